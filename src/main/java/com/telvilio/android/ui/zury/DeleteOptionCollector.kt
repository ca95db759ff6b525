/*
 * Handles each state of a delete request flow for ZuryJointQuestionsFragment: a failure shows its
 * message as a toast from the fragment's activity, success only writes a log line, and loading and
 * empty states change nothing.
 */
package com.telvilio.android.ui.zury

import android.util.Log

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.question.model.delete.DeleteResponse

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteOptionCollector(private val fragment:ZuryJointQuestionsFragment) :
    FlowCollector<ApiState<DeleteResponse>> {
    override suspend fun emit(deleteOption: ApiState<DeleteResponse>) {
        when (deleteOption) {
            is ApiState.Success -> {
                try {
                    Log.e("successsssss", "arfqe")
                } catch (e: Exception) {
                    Log.d("kb", "" + e.message)
                }
            }

            is ApiState.Failure -> {
                // requireActivity throws if the fragment is detached when the failure arrives.
                CommonUtils.showToast(fragment!!.requireActivity(), deleteOption.msg)
            }


            is ApiState.Loading -> {

            }
            ApiState.Empty -> {

            }
        }
    }
}
