/*
 * Handles the states of a question-detail request on the joint-questions screen, in the same way
 * as the 24-hour collector. Loading shows the standard progress overlay. Success navigates to the
 * question main tab with origin marker "jointQ". Failure toasts the message. Each terminal branch
 * then hides the overlay.
 */
package com.telvilio.android.ui.zudge

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class JointCreateShareQuestionCollector(private val fragment: JointQuestionsFragment) :
    FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        if (value is ApiState.Success) {
            val bundle = Bundle()
            // The key and action match the invite flow; only this value differs between the two
            // collectors.
            bundle.putString("mfrom", "jointQ")
            fragment.findNavController().navigate(R.id.action_global_questionMainTabFragment2, bundle)

            ZZProgressBar.hideProgress()
        } else if (value is ApiState.Failure) {
            CommonUtils.showToast(fragment.requireContext(), value.msg)
            ZZProgressBar.hideProgress()
        } else if (value is ApiState.Loading) {
            ZZProgressBar.showProgress(fragment.requireContext())
        }
    }

}
