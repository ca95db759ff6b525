/*
 * Forwards OTP checks and resend requests to MainRepository and returns its results unchanged.
 */
package com.telvilio.android.ui.onboarding.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class VerifyOtpViewModel @Inject constructor(
    application: Application,
    private val mainRepository: MainRepository
) :
    AndroidViewModel(application) {
    /**
     * Delegates to verifiedOtp and keeps the argument order.
     */
    fun verifyOTP(email: String, otp: String, deviceToken: String, otpType: String) =
            mainRepository.verifiedOtp(email, otp, deviceToken, otpType)

    /**
     * A resend is keyed by user ID, not by email.
     */
    fun resendOTP(userID: String) = mainRepository.resendOTP(userID)
}
