package com.telvilio.android.network

import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import com.telvilio.android.ui.profile.model.SwapModel.SwapResponse
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Repository functions that send buy, report, profile update and swap requests through
// the API interface and wrap each call's result in a Flow.
class MainRepository(
    private val apiInterface: ApiInterface
) {


    /**
     * Unlike the other calls, this one takes plain Strings rather than multipart RequestBody
     * parts.
     */
    fun buyzudgepassSave(
        api_key: String,
        id: String
    ): Flow<ApiState<BuyResponse>> = Constant.result {
        apiInterface.buyzudgepasssave(
            api_key,
            id
        )
    }


    /**
     * attachment may be null, so a report can be sent with no file.
     */
    fun report_it(
        api_key: RequestBody,
        id: RequestBody,
        attachment: MultipartBody.Part?,
        detail: RequestBody,
        type: RequestBody,
        report_type: RequestBody
    ): Flow<ApiState<UpdateProfileResponse>> = Constant.result {
        apiInterface.reportIt(
            api_key,
            id,
            attachment,
            detail,
            type,
            report_type
        )
    }


    /**
     * Every field after api_key is passed by position, and all but image share the RequestBody
     * type, so swapping two arguments still compiles but sends the wrong form fields. The order
     * must match apiInterface.updateprofile. image may be null, so a profile update can go without
     * a new picture.
     */
    fun updateProfile(
        api_key: RequestBody,
        first_name: RequestBody,
        last_name: RequestBody,
        mobile: RequestBody,
        gender: RequestBody,
        age_range: RequestBody,
        race: RequestBody,
        is_available: RequestBody,
        av_duration: RequestBody,
        is_live: RequestBody,
        live_duration: RequestBody,
        image: MultipartBody.Part?,
        region: RequestBody,
        about: RequestBody,
        update_type: RequestBody,
        username: RequestBody,
        is_deleted: RequestBody
    ): Flow<ApiState<UpdateProfileResponse>> = Constant.result {
        apiInterface.updateprofile(
            api_key,
            first_name,
            last_name,
            mobile,
            gender,
            age_range,
            race,
            is_available,
            av_duration,
            is_live,
            live_duration,
            image,
            region,
            about,
            update_type,
            username,
            is_deleted
        )
    }


    /**
     * All fourteen parts are RequestBody and are forwarded by position, so the order must match
     * apiInterface.SwapTelviLio exactly.
     */
    fun SwapTelviLio(
        api_key: RequestBody,
        swap_users_ids: RequestBody,
        category_id: RequestBody,
        user_type: RequestBody,
        max_time: RequestBody,
        schedule_time: RequestBody,
        live_z11: RequestBody,
        user_id: RequestBody,
        following: RequestBody,
        followers: RequestBody,
        suggestions: RequestBody,
        search: RequestBody,
        activity_72_filter: RequestBody,
        assigned_users: RequestBody
    ): Flow<ApiState<SwapResponse>> = Constant.result {
        apiInterface.SwapTelviLio(
            api_key,
            swap_users_ids,
            category_id,
            user_type,
            max_time,
            schedule_time,
            live_z11,
            user_id,
            following,
            followers,
            suggestions,
            search,
            activity_72_filter,
            assigned_users
        )
    }


}
