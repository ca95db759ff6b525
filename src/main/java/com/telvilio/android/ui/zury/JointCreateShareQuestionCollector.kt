/*
 * Reacts to the create-question flow for ZuryJointQuestionsFragment. Loading shows the shared
 * progress bar, and failure toasts the message and hides the bar. Success navigates to the
 * question tab screen with an origin tag, then hides the bar. Empty does nothing.
 */
package com.telvilio.android.ui.zury

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse

import kotlinx.coroutines.flow.FlowCollector

internal class JointCreateShareQuestionCollector(private val fragment:ZuryJointQuestionsFragment) :
    FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(createUserQuestions: ApiState<QuestionDetailResponse>) {
        when (createUserQuestions) {
            is ApiState.Success -> {
                val bundle = Bundle()
                // The mfrom entry tags this navigation with the joint questions screen as its
                // origin.
                bundle.putString("mfrom", "ZuryjointQ")
                // Navigation runs before the progress bar is hidden, and both happen only on
                // success.
                fragment.findNavController().navigate(R.id.action_global_questionMainTabFragment2,bundle)
                ZZProgressBar.hideProgress()
            }

            is ApiState.Failure -> {
                CommonUtils.showToast(fragment!!.requireContext(), createUserQuestions.msg)
                ZZProgressBar.hideProgress()
            }

            is ApiState.Loading -> { ZZProgressBar.showProgress(fragment!!.requireContext()) }
            ApiState.Empty -> {
            }
        }
    }
}
