/*
 * Reacts to each state of a question-detail request. Loading shows a progress dialog built from
 * the fragment's context and Failure hides it. Success hides it and, depending on the response
 * code, navigates from the fragment to the question tab screen.
 */
package com.telvilio.android.ui.zury.zuryEnter

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class QuestionFlowCollector(private val fragment: Zury24HoursFragmentEnter) :
    FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Success -> {
                // Success hides the progress first, so it is gone even when the code is not 1 and
                // nothing else happens.
                ZZProgressBar.hideProgress()
                // Only code 1 navigates. The destination gets "mfrom" set to
                // "zury_normal_question".
                if (value.data!!.code == 1) {
                    val bundle = Bundle()
                    bundle.putString(
                        "mfrom",
                        "zury_normal_question"
                    )
                    fragment.findNavController()
                        .navigate(R.id.action_global_questionMainTabFragment2, bundle)
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                // Loading uses the context-based progress call, unlike the swap collector, which
                // passes the activity.
                ZZProgressBar.showProgressCreate(fragment.requireContext())
            }
        }
    }
}
