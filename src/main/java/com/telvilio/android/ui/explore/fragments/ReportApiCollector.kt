/*
 * Handles the report request for AllExploreFragment. Loading is ignored, and a failure logs and
 * toasts the message. Any success response first dismisses mDialogg; with error 0 it toasts the
 * server message and reloads the question list.
 */
package com.telvilio.android.ui.explore.fragments

import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class ReportApiCollector(
    private val fragment: AllExploreFragment
) : FlowCollector<ApiState<UpdateProfileResponse>> {

    override suspend fun emit(value: ApiState<UpdateProfileResponse>) {
        when (value) {
            is ApiState.Failure -> {
                Log.e("Fail", "Fail")
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }
            is ApiState.Loading -> {

            }
            is ApiState.Success -> {
                fragment.mDialogg.dismiss()
                if (value.data!!.error == 0) {
                    Log.e("success", "success")
                    CommonUtils.showToast(fragment.requireContext(), value.data.msg)
                    // page is reset to 1 and mQuestionList is cleared before the call, so the
                    // reload starts from the first page with an empty list.
                    fragment.page = 1
                    fragment.mQuestionList.clear()
                    fragment.getAllQueList("", "", false, "", false)
                } else {
                    Log.e("msggg", value.data.msg)
                    CommonUtils.showToast(fragment.requireContext(), value.data.msg)
                }
            }
            else -> Unit
        }
    }
}
