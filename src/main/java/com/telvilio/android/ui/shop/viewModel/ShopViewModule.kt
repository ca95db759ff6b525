/*
 * Connects shop, cart, gift and rating screens to MainRepository. Each get method reads the stored
 * api key from ZZPref and passes it, with the caller's arguments, to the matching repository call.
 * It then returns the repository's Flow of ApiState unchanged for the caller to collect.
 * getShopLists is the only method that collects a Flow itself: it loads page 1 of ten products
 * with an empty search into the shared mArrayList and returns that same list. Every method needs a
 * stored api key before it is called.
 */
package com.telvilio.android.ui.shop.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.shop.model.CartList.CartListResponse
import com.telvilio.android.ui.shop.model.CartSave.CartSaveResponse
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import com.telvilio.android.ui.shop.model.GiftSend.GiftSendResponse
import com.telvilio.android.ui.shop.model.ProductBuyModel.ProductBuyResponse
import com.telvilio.android.ui.shop.model.ProductDetailModel.ProductDetailResponse
import com.telvilio.android.ui.shop.model.ProductListmodel.Product
import com.telvilio.android.ui.shop.model.ProductListmodel.ShopListResponse
import com.telvilio.android.ui.shop.model.RatingList.RatingResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow

class ShopViewModule @Inject constructor(
    application: Application,
    private val mainRepository: MainRepository,
    val zzPref: ZZPref,
) : AndroidViewModel(application) {
    fun getShopList(
        search: String,
        page: String,
        limit: String,
    ): Flow<ApiState<ShopListResponse?>> {
        // The !! makes a missing api key throw NullPointerException here, before the repository is
        // called; the same holds for every method below that reads the key.
        return mainRepository.getShopList(
            api_key = zzPref.getApiKey("api_key")!!,
            search = search,
            page = page,
            limit = limit
        )
    }

    fun getProductDetail(id: String): Flow<ApiState<ProductDetailResponse?>> {
        return mainRepository.getProductDetail(
            api_key = zzPref.getApiKey("api_key")!!, id = id
        )
    }

    fun getProductBuy(product: String): Flow<ApiState<ProductBuyResponse?>> {
        return mainRepository.getProductBuy(
            api_key = zzPref.getApiKey("api_key")!!, product = product
        )
    }

    fun getGiftList(): Flow<ApiState<GiftListResponse?>> {
        return mainRepository.getGiftList(
            api_key = zzPref.getApiKey("api_key")!!
        )
    }

    fun getGiftSend(
        gifts: String,
        type: String,
        user_id: String,
        question_id: String
    ): Flow<ApiState<GiftSendResponse?>> {
        return mainRepository.getGiftSend(
            api_key = zzPref.getApiKey("api_key")!!, user_id = user_id,
            gifts = gifts, type = type, question_id = question_id
        )
    }

    fun getGiftReddem(
        gifts: String
    ): Flow<ApiState<GiftSendResponse?>> {
        // Unlike getGiftSend, the user id comes from ZZPref instead of the caller, so both the api
        // key and the stored user id must be present or !! throws.
        return mainRepository.getGiftReddem(
            api_key = zzPref.getApiKey("api_key")!!,
            user_id = zzPref.getUserID("user_id")!!,
            gifts = gifts
        )
    }

    fun getCartList(page: String, limit: String): Flow<ApiState<CartListResponse?>> {
        return mainRepository.getCartList(
            api_key = zzPref.getApiKey("api_key")!!, page = page, limit = limit
        )
    }

    fun getRatingList(page: String, limit: String): Flow<ApiState<RatingResponse?>> {
        return mainRepository.getRatingList(
            api_key = zzPref.getApiKey("api_key")!!, page = page, limit = limit
        )
    }

    fun getCartSave(
        product_id: String,
        qty: String,
        delete_cart_id: String,
        pay_type: String
    ): Flow<ApiState<CartSaveResponse?>> {
        return mainRepository.getCartSave(
            api_key = zzPref.getApiKey("api_key")!!,
            product_id = product_id,
            qty = qty,
            delete_cart_id = delete_cart_id,
            pay_type = pay_type
        )
    }

    /**
     * Filled by getShopLists before it returns.
     */
    var mArrayList: ArrayList<Product> = ArrayList()

    // Loads the first page into mArrayList and returns the list once that load has finished. It
    // blocks the calling thread meanwhile; on a device Retrofit answers on the main thread, so it
    // must be called from another thread.
    @Throws(InterruptedException::class)
    fun getShopLists(): ArrayList<Product> {
        // runBlocking waits for its own children, so this block returns once the load is done.
        runBlocking {
            launch {
                // collect suspends until the Flow completes, so launch, and with it runBlocking,
                // finishes only after the repository's last emission.
                getShopList("", "1", "10").collect {
                    // Loading and any other state leave mArrayList as it was. Failure only hides
                    // the progress bar, so a failed reload returns whatever the list held from an
                    // earlier call, or an empty list on the first call.
                    when (it) {
                        is ApiState.Success -> {
                            ZZProgressBar.hideProgress()
                            // The list is cleared before the first page is appended, so repeated
                            // calls to getShopLists do not add duplicate copies.
                            mArrayList.clear()
                            // it.data!! throws if a Success arrives with a null body; the products
                            // are read from the nested data.product_list field.
                            mArrayList.addAll(it.data!!.data.product_list)
                            Log.d("mArrayListmArrayList", "$mArrayList--" + it.data.data.product_list)
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                        }
                        is ApiState.Loading -> {
                        }
                        else -> {}
                    }
                }
            }
        }
        // The field itself is returned, not a copy, so a later getShopLists call clears and
        // refills the list that earlier callers still hold.
        return mArrayList
    }

}
