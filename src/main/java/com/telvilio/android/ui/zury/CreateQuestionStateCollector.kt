/*
 * Turns each state of a question request from ZuryJointQuestionsFragment into UI work. Loading
 * shows the shared progress indicator and Failure hides it. A Success whose response code is 1
 * opens the question main tab with an "mfrom" argument, and any other code only hides the
 * indicator.
 */
package com.telvilio.android.ui.zury

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class CreateQuestionStateCollector(
    private val fragment: ZuryJointQuestionsFragment
) : FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
            is ApiState.Success -> {
                // The !! throws a NullPointerException if a Success arrives with null data, so the
                // progress indicator is then not hidden here.
                if (value.data!!.code == 1) {
                    val obj = Bundle()
                    obj.putString("mfrom", "ZuryjointQ")
                    fragment.findNavController()
                        .navigate(R.id.action_global_questionMainTabFragment2, obj)
                    // Progress is hidden only after navigate has been called.
                    ZZProgressBar.hideProgress()
                } else {
                    ZZProgressBar.hideProgress()
                }
            }

        }
    }
}
