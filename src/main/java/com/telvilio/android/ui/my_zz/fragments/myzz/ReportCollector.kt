/*
 * Handles each state of a report submission for the history details fragment, closing its dialogs
 * and refreshing the question on success and showing the server message otherwise.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.util.Log
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class ReportCollector(val fragment:MyZZHistoryDetailsFragment,
                      val mDialog:BottomSheetDialog) : FlowCollector<ApiState<UpdateProfileResponse>> {
    override suspend fun emit(value: ApiState<UpdateProfileResponse>) {
        when (value) {
            is ApiState.Success -> {
                // Runs on any Success before error is checked, so this dialog closes even when the
                // server rejects the report.
                fragment.mDialogg.dismiss()
                val data = value.data!!
                if (data.error == 0) {
                    Log.e("success", "success")
                    // Only an error code of 0 closes the report sheet; other codes leave it open
                    // so the user can retry.
                    mDialog.dismiss()
                    CommonUtils.showToast(fragment.requireContext(), data.msg)
                    fragment.getQuestionDetails(true,true)
                } else {
                    Log.e("msggg", data.msg)
                    CommonUtils.showToast(fragment.requireContext(), data.msg)
                }
            }
            is ApiState.Failure -> {
                Log.e("Fail","Fail")
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }
            else -> {

            }
        }

    }
}
