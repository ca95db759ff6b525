/*
 * Tracks a help request sent from a dialog: the progress bar is shown while loading and hidden on
 * any result. The dialog is closed only when the server returns error code 0. Otherwise the server
 * or failure message is toasted and the dialog stays open.
 */
package com.telvilio.android.ui.profile.fragments

import android.app.Dialog
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.HelpModel.HelpResponse
import kotlinx.coroutines.flow.FlowCollector

class HelpCollector (
    private val dialog: Dialog,
    private val fragment: ProfileFragment
): FlowCollector<ApiState<HelpResponse>> {
    override suspend fun emit(value: ApiState<HelpResponse>) {
        when (value) {
            is ApiState.Success -> {
                // Hide Progress
                ZZProgressBar.hideProgress()
                if (value.data!!.error == 0) {
                    // A successful request closes the dialog without a toast.
                    dialog.dismiss()
                } else {
                    CommonUtils.showToast(fragment.requireContext(), value.data!!.msg)
                }
            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }

            ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireActivity())
            }
        }
    }
}
