/*
 * Sends a multipart swap request: the caller builds every field as a RequestBody, and the view
 * model adds the API key as the first part, read fresh from ZZPref on each call.
 */
package com.telvilio.android.ui.profile.viewModel.SwapViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

import okhttp3.RequestBody

class SwapViewModel @Inject constructor(
        application: Application,
        private val mainRepository: MainRepository,
        val zzPref: ZZPref) : AndroidViewModel(application)  {

    /**
     * The key goes through CommonUtils.createPartFromString so it has the same type as the other
     * parts. Because every argument shares one type, a reordering would still compile, so the
     * order must match SwapTelviLio.
     */
    fun getSwape(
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
        assigned_users: RequestBody,

    ) = mainRepository.SwapTelviLio(
        CommonUtils.createPartFromString(zzPref.getApiKey("api_key")!!),swap_users_ids,category_id,user_type,
        max_time,schedule_time,live_z11,user_id,following,followers,suggestions,search,
        activity_72_filter, assigned_users
    )

}
