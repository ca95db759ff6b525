package com.telvilio.android.network

import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.onboarding.model.unique.UniqueResponse
import com.telvilio.android.ui.profile.model.FollowStatus.FollowStatusResponse
import com.telvilio.android.ui.profile.model.HelpModel.HelpResponse
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse
import com.telvilio.android.ui.shop.model.CartList.CartListResponse
import com.telvilio.android.ui.shop.model.CartSave.CartSaveResponse
import com.telvilio.android.ui.shop.model.ProductListmodel.ShopListResponse
import com.telvilio.android.ui.shop.model.RatingList.RatingResponse

import kotlinx.coroutines.flow.Flow

// Requests data through the API interface and exposes each result
// as a flow of state.
class MainRepository (private val apiInterface: ApiInterface) {
    /**
     * Each method forwards its arguments to a single apiInterface call inside Constant.result. The
     * repository keeps no state between calls.
     */
    fun getUniques(search_Type: String, search: String): Flow<ApiState<UniqueResponse>> {
        return Constant.result { apiInterface.getUniques(search_Type,search) }
    }

    fun followstatus(
        api_key: String,
        user_id: String,
        follow_type: String
    ): Flow<ApiState<FollowStatusResponse>> {
        return Constant.result {
            apiInterface.followstatus(
                api_key,
                user_id,
                follow_type
            )
        }
    }

    fun userProfile(user_id: String): Flow<ApiState<UserProfileResponse>> {
        return Constant.result { apiInterface.userprofile(user_id) }
    }
    /**
     * All seven arguments are Strings, forwarded by position without checks, so an empty or
     * malformed email or phone reaches the API unchanged.
     */
    fun helpSupport(api_key: String,
            title: String,
            desc: String,
            email: String,
            phone: String,
            type: String,
            username: String): Flow<ApiState<HelpResponse>> {
        return Constant.result { apiInterface.helpSupport(api_key,title,desc,email,phone,type,username) }
    }
    /**
     * Returns the same response type as userProfile, but this request also carries api_key.
     */
    fun otheruserProfile(api_key: String,user_id: String): Flow<ApiState<UserProfileResponse>> {
        return Constant.result { apiInterface.otheruserprofile(api_key,user_id) }
    }

    /**
     * page and limit stay Strings and are not parsed here, so callers must pass them already in
     * the form the API expects.
     */
    fun getShopList(
        api_key: String,
        search: String,
        page: String,
        limit: String
    ): Flow<ApiState<ShopListResponse>> {
        return Constant.result {
            apiInterface.getShopList(
                api_key,
                search,
                page,
                limit
            )
        }
    }

    fun getCartList(
        api_key: String,
        page: String,
        limit: String
    ): Flow<ApiState<CartListResponse>> {
        return Constant.result {
            apiInterface.getCartList(
                api_key,
                page,
                limit
            )
        }
    }

    fun getRatingList(
        api_key: String,
        page: String,
        limit: String
    ): Flow<ApiState<RatingResponse>> {
        return Constant.result {
            apiInterface.getRatingList(
                api_key,
                page,
                limit
            )
        }
    }

    /**
     * All five arguments are Strings and are forwarded by position, so swapping qty and product_id
     * would still compile. Keep this order matched to apiInterface.getCartSave.
     */
    fun getCartSave(
        api_key: String,
        product_id: String,
        qty: String,
        delete_cart_id: String,
        pay_type: String
    ): Flow<ApiState<CartSaveResponse>> {
        return Constant.result {
            apiInterface.getCartSave(
                api_key,
                product_id,
                qty,
                delete_cart_id,
                pay_type
            )
        }
    }
}
