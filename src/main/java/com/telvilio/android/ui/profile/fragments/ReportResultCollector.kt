/*
 * Handles the report request's states. Any Success dismisses the profile's dialog first. Error 0
 * then toasts the server message and reloads the profile, and other codes toast the message
 * without reloading. Failure toasts its message but leaves the dialog open, and Loading does
 * nothing.
 */
package com.telvilio.android.ui.profile.fragments

import android.util.Log

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse

import kotlinx.coroutines.flow.FlowCollector

class ReportResultCollector(private val profile: OtherProfile): FlowCollector<ApiState<UpdateProfileResponse>> {
    override suspend fun emit(value: ApiState<UpdateProfileResponse>) {
        when (value) {
            is ApiState.Success -> {
                // Dismissal comes before the error check, so a rejected report also closes the
                // dialog.
                profile.mDialogg.dismiss()
                if (value.data!!.error == 0) {
                    Log.e("success", "success")
                    CommonUtils.showToast(profile.requireContext(), value.data.msg)
                    profile.getUserProfile()
                } else {
                    Log.e("msggg", value.data.msg)
                    CommonUtils.showToast(profile.requireContext(), value.data.msg)
                }
            }
            is ApiState.Failure -> {
                Log.e("Fail", "Fail")
                CommonUtils.showToast(profile.requireContext(), value.msg)
            }
            is ApiState.Loading -> {

            }
        }
    }
}
