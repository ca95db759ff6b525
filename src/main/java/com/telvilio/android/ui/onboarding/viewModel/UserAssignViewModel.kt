/*
 * Sends a user-assignment request to MainRepository, adding the stored API key ahead of the
 * caller's arguments.
 */
package com.telvilio.android.ui.onboarding.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class UserAssignViewModel @Inject constructor(
    application: Application,
    val mPref: ZZPref,
    private val mainRepository: MainRepository
) : AndroidViewModel(application) {

    /**
     * The key is read from ZZPref under "api_key" on each call and passed first, converted with
     * toString.
     */
    fun assignUser(queID: String, unique_key: String, url: String, type: String, option_no: String) =
            mainRepository.assignUser(mPref.getApiKey("api_key").toString(), queID, unique_key, url, type, option_no)
}
