/*
 * Submits a multipart profile update: the caller supplies each field as a RequestBody and the
 * image as an optional part, and the view model adds the API key read from ZZPref as the first
 * part.
 */
package com.telvilio.android.ui.profile.viewModel.UpdateProfile

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

class UpdateProfileViewModel @Inject constructor(
    application: Application,
    private val mainRepository: MainRepository,
    val zzPref: ZZPref


) : AndroidViewModel(application)  {

    /**
     * image is the only nullable parameter and is forwarded as given, null included. All other
     * fields share the RequestBody type, so only keeping this order identical to updateProfile's
     * keeps values in their intended fields.
     */
    fun getUpdateProfile(
        first_name: RequestBody, last_name: RequestBody,
        mobile: RequestBody, gender: RequestBody, age_range: RequestBody,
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

    ) = mainRepository.updateProfile(
        CommonUtils.createPartFromString(zzPref.getApiKey("api_key")!!), first_name, last_name, mobile, gender, age_range, race,
        is_available, av_duration, is_live, live_duration, image, region,about,update_type,username,is_deleted

    )

}
