/*
 * Wraps the repository's password-change call, adding the API key read from ZZPref at call time
 * and passing the three entered passwords through unchanged.
 */
package com.telvilio.android.ui.profile.viewModel.ChangePassword

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor (
    application: Application,
    private val mainRepository: MainRepository,
    val zzPref: ZZPref) : AndroidViewModel(application)  {

    /**
     * The !! throws before any request if no key is saved under "api_key".
     */
    fun getUpdatePassword(old_password: String,new_password: String,repeat_password: String) = mainRepository.changePassword(
          zzPref.getApiKey("api_key")!!, old_password,new_password, repeat_password)
}
