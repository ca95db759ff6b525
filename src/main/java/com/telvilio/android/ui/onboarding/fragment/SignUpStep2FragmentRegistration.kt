/*
 * Sends the fragment's collected sign-up fields to the register view model and reacts to each
 * state the returned flow emits. Progress shows while loading and hides on failure or success; an
 * error code of zero navigates to the OTP screen, and any other code shows the response message as
 * a toast.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.util.Log
import androidx.navigation.fragment.findNavController
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.onboarding.model.register.RegisterResponse

internal suspend fun SignUpStep2Fragment.registerUser() {
    // Empty strings, "0" and mEdPhone fill positional slots, so their order must match register's
    // parameter list.
    mRegisterViewModel.register(
        mEmail, mPassword,
        mFirstName, mLastName, mUserId,
        mAge, mGender, mRegion, mDescribe,
        "", "", "", "", "",
        "0", "",
        mEdPhone, "", mPromoCode

    ).collect {
        when (it) {
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(requireContext())
            }
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                when (it.data!!.error) {
                    0 -> {
                        Log.e("tvCountry", mRegion)
                        // The new user's id goes as a string along with the fixed "from_register"
                        // and "0" arguments.
                        val action =
                            SignUpStep2FragmentDirections.actionSignUpStep2FragmentToOtpFragment(
                                it.data.data.id.toString(), "from_register", "0"
                            )
                        findNavController().navigate(action)
                    }
                    else -> {
                        CommonUtils.showToast(requireContext(), it.data.msg)
                    }
                }
            }
        }
    }
}
