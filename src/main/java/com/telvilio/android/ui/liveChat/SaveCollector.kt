/*
 * Handles the answer-save API result without reading its body. On success it stops mp1 if present,
 * calls hitJoinStreamApi(1) and then onBackPressedbutton. On failure it only hides the progress
 * bar.
 */
package com.telvilio.android.ui.liveChat

import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.AnswerSaveModel
import kotlinx.coroutines.flow.FlowCollector

internal class SaveCollector(
    private val activity: LiveActivity,
) : FlowCollector<ApiState<AnswerSaveModel?>> {
    override suspend fun emit(value: ApiState<AnswerSaveModel?>) {
        if (value is ApiState.Success) {
            if (activity.mp1 != null) {
                activity.mp1!!.stop()
            }
            // The join-stream call with step 1 is started before the screen is left.
            activity.hitJoinStreamApi(1)
            activity.onBackPressedbutton()
        } else if (value is ApiState.Failure) {
            ZZProgressBar.hideProgress()
        }
    }
}
