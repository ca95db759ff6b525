/*
 * Sends an OTP, a user ID and a new password to MainRepository to complete a reset.
 */
package com.telvilio.android.ui.onboarding.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class ResetPasswordViewModel @Inject constructor(
    application: Application,
    private val mainRepository: MainRepository,
    var mPref: ZZPref
)
    : AndroidViewModel(application) {
    /**
     * Arguments keep their order, and the repository's result is returned unchanged.
     */
    fun resetPassword(otp:String, userID:String, password:String) = mainRepository.resetPassword(otp,userID,password)
}
