/*
 * Forwards a forgotten-password request for an email straight to the injected MainRepository, and
 * it keeps no state.
 */
package com.telvilio.android.ui.onboarding.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.telvilio.android.network.MainRepository

import javax.inject.Inject

class ForgotViewModel @Inject constructor(
    application: Application,
    private val mainRepository: MainRepository
) :
    AndroidViewModel(application) {

    /**
     * The repository's result is returned as is.
     */
    fun forgetPassword(email: String)= mainRepository.forgetPassword(email)

}
