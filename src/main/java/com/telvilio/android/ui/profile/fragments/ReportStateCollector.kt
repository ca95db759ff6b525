/*
 * Reacts to each state of the report request on behalf of OthersMyZZFragment. Loading states do
 * nothing; Success dismisses mDialogg and always shows the server message as a toast; Failure only
 * shows its message. A success whose error code is 0 also reloads the question history from the
 * first page.
 */
package com.telvilio.android.ui.profile.fragments

import android.util.Log

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UpdateProfileModule.UpdateProfileResponse

import kotlinx.coroutines.flow.FlowCollector

internal class ReportStateCollector(
    private val fragment: OthersMyZZFragment
) : FlowCollector<ApiState<UpdateProfileResponse>> {
    override suspend fun emit(state: ApiState<UpdateProfileResponse>) {
        when (state) {
            is ApiState.Loading -> { }
            is ApiState.Success -> {
                fragment.mDialogg.dismiss()
                if (state.data!!.error == 0) {
                    Log.e("success", "success")
                    CommonUtils.showToast(fragment.requireContext(), state.data!!.msg)
                    // The page is reset to 1 and the list is emptied before refetching, so the
                    // reload replaces the old entries instead of appending to them.
                    fragment.page = 1
                    fragment.mQuestionList.clear()
                    fragment.getHistoryQuestion("", "", "", false, false)
                } else {
                    Log.e("msggg", state.data!!.msg)
                    CommonUtils.showToast(fragment.requireContext(), state.data!!.msg)
                }
            }
            is ApiState.Failure -> {
                Log.e("Fail", "Fail")
                CommonUtils.showToast(fragment.requireContext(), state.msg)
            }
        }
    }
}
