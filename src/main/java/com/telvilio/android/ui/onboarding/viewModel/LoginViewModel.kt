/*
 * Passes login credentials and a device token to MainRepository and returns its result without any
 * checks or caching.
 */
package com.telvilio.android.ui.onboarding.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.network.MainRepository
import com.telvilio.android.ui.onboarding.model.login.LoginResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class LoginViewModel @Inject constructor(
    application: Application,
    private val mPref: ZZPref,
    private val mainRepository: MainRepository
) : AndroidViewModel(application) {

    private var data: Flow<ApiState<LoginResponse>>? = null
    /**
     * Arguments go through in the same order, so the repository receives the email, then the
     * password, then the device token.
     */
    fun login(email: String, password: String, deviceToken: String) =
            mainRepository.login(email, password, deviceToken)
}
