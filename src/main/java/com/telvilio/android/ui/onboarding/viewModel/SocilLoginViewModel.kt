/*
 * Forwards a social-login request, with profile fields and a device token, to MainRepository and
 * returns its result.
 */
package com.telvilio.android.ui.onboarding.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class SocilLoginViewModel @Inject constructor(
    application: Application,
    private val mPref: ZZPref,
    private val mainRepository: MainRepository
) : AndroidViewModel(application) {

    /**
     * All seven string parameters are passed by position, so their order must match the
     * repository's Socillogin; a swap still compiles but sends fields to the wrong slots.
     */
    fun Socillogin(
        login_type: String,
        type_id: String,
        email: String,
        username: String,
        first_name: String,
        last_name: String,
        devicetoken: String


    ) =
        mainRepository.Socillogin(
            login_type,
            type_id,
            email,
            username,
            first_name,
            last_name,
            devicetoken
        )
}
