/*
 * Reacts to each state of a question-detail request for JointQuestionsFragment. Loading shows the
 * plain progress dialog. Failure toasts the state's msg and hides the dialog. Success hides the
 * dialog before navigating to the question main tab screen.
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

class JointCreateQuestionCollector<T>(private val fragment: JointQuestionsFragment): FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when(value){
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                val b = Bundle()
                // The origin is the fixed "jointQ" rather than a field of the fragment, so every
                // arrival through this collector carries the same value.
                b.putString("mfrom", "jointQ")
                fragment.findNavController().navigate(R.id.action_global_questionMainTabFragment2, b)
            }

            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), value.msg)
                ZZProgressBar.hideProgress()
            }

            is ApiState.Loading -> {ZZProgressBar.showProgress(fragment.requireContext())}
        }
    }
}
