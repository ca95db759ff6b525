/*
 * Reacts to each state of a question-detail request for a RandomJointQuestion fragment. Loading
 * shows the shared progress bar. Failure shows the state's message as a toast, then hides the bar.
 * Success hides the bar and navigates to the question tab screen. Any other ApiState subtype is
 * ignored.
 */
package com.telvilio.android.ui.random

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CreateQuestionCollector(private val question: RandomJointQuestion) :
        FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        if (value is ApiState.Success) {
            ZZProgressBar.hideProgress()
            val bundle = Bundle()
            // Tags the navigation with mfrom set to jointQ; the response data itself is not passed
            // to the next screen.
            bundle.putString("mfrom", "jointQ")
            question.findNavController().navigate(R.id.action_global_questionMainTabFragment2, bundle)

        } else if (value is ApiState.Failure) {
            CommonUtils.showToast(question.requireContext(),value.msg)
            ZZProgressBar.hideProgress()
        } else if (value is ApiState.Loading) {
            ZZProgressBar.showProgress( question.requireContext())
        }
    }
}
