/*
 * Handles the states of a delete request on the joint-questions screen. Only a failure has a
 * visible effect: a toast with its message, shown through the hosting activity.
 */
package com.telvilio.android.ui.zudge

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.question.model.delete.DeleteResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteOptionCollector constructor(private val fragment: JointQuestionsFragment) :
    FlowCollector<ApiState<DeleteResponse>> {

    override suspend fun emit(value: ApiState<DeleteResponse>) {
        if (value is ApiState.Success) {
            val response = value.data!!
            if (response.error == 0) {
            }
        } else if (value is ApiState.Failure) {
            CommonUtils.showToast(fragment.requireActivity(), value.msg)
        } else if (value is ApiState.Loading) {
        }
    }

}
