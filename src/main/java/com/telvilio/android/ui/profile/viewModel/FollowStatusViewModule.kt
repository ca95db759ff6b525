/*
 * Sends a follow-status request to the repository, adding the API key read from ZZPref to the
 * given user id and follow type on each call.
 */
package com.telvilio.android.ui.profile.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class FollowStatusViewModule @Inject constructor (
    application: Application,
    private val mainRepository: MainRepository,
    val zzPref: ZZPref) : AndroidViewModel(application)  {

    /**
     * Throws before any request if ZZPref holds no API key.
     */
    fun followstatus(user_id: String, follow_type: String) = mainRepository.followstatus(
        zzPref.getApiKey("api_key")!!,user_id, follow_type
    )

}
