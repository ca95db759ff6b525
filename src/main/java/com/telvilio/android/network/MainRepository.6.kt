package com.telvilio.android.network

import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import com.telvilio.android.ui.profile.model.BuyZudgePassModule.BuyZudgePassResponse
import com.telvilio.android.ui.profile.model.ChangePasswordModule.ChangePasswordResponse
import com.telvilio.android.ui.shop.model.GiftListModel.GiftListResponse
import com.telvilio.android.ui.shop.model.GiftSend.GiftSendResponse
import com.telvilio.android.ui.shop.model.ProductBuyModel.ProductBuyResponse
import com.telvilio.android.ui.shop.model.ProductDetailModel.ProductDetailResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Each method passes one ApiInterface call to Constant.result and returns its Flow of ApiState as
 * is. Nothing is checked or converted here, so values such as page and limit reach the API exactly
 * as given.
 */
class MainRepository @Inject constructor(private val apiInterface: ApiInterface) {

    fun changePassword(
        api_key: String,
        old_password: String,
        new_password: String,
        repeat_password: String
    ): Flow<ApiState<ChangePasswordResponse>> =
        Constant.result {
            // All four arguments are Strings passed by position, so swapping the old, new and
            // repeat passwords still compiles. Keep this order matched to changepassword's
            // parameters.
            apiInterface.changepassword(
                api_key,
                old_password,
                new_password,
                repeat_password
            )
        }


    /**
     * This delegates to zudgepasslist, whose name differs from this method's.
     */
    fun buyzudgepasslist(api_key: String, page: String, limit: String): Flow<ApiState<BuyZudgePassResponse>> =
        Constant.result { apiInterface.zudgepasslist(api_key, page, limit) }


    fun buycreditlist(api_key: String, page: String, limit: String): Flow<ApiState<BuyCreditResponse>> =
        Constant.result { apiInterface.buycreditlist(api_key, page, limit) }


    //-----SAVE CREDIT API-------
    fun buycreditSave(api_key: String, credit_token: String, id: String): Flow<ApiState<BuyResponse>> =
        Constant.result { apiInterface.buycreditsave(api_key, credit_token, id) }

    //--------SHOP------------

    //---------PRODUCT DETAIL--------
    fun getProductDetail(
        api_key: String,
        id: String,
    ): Flow<ApiState<ProductDetailResponse>> {
        return Constant.result {
            apiInterface.getProductDetail(
                api_key,
                id
            )
        }
    }

    //----------GET GIFT LIST-----------
    fun getGiftList(api_key: String): Flow<ApiState<GiftListResponse>> {
        return Constant.result {
            apiInterface.getGiftList(
                api_key
            )
        }
    }

    //-----------GET GIFT SEND--------
    fun getGiftSend(
        api_key: String,
        user_id: String,
        gifts: String,
        type: String,
        question_id: String
    ): Flow<ApiState<GiftSendResponse>> {
        return Constant.result {
            // The compiler cannot catch a reordering of these five String arguments, including
            // user_id and question_id.
            apiInterface.getGiftSend(
                api_key,
                user_id,
                gifts,
                type,
                question_id
            )
        }
    }

    //----------GET GIFT REDDEM-----------
    fun getGiftReddem(
        api_key: String,
        user_id: String,
        gifts: String,
    ): Flow<ApiState<GiftSendResponse>> {
        return Constant.result {
            // Redeem returns the same GiftSendResponse model as sending, so a change to that model
            // affects both gift calls.
            apiInterface.getGiftReddem(
                api_key,
                user_id,
                gifts
            )
        }
    }

    //----------BUY PRODUCT-----------
    fun getProductBuy(
        api_key: String,
        product: String,
    ): Flow<ApiState<ProductBuyResponse>> {
        return Constant.result {
            apiInterface.getBuyProduct(
                api_key,
                product
            )
        }
    }

}
