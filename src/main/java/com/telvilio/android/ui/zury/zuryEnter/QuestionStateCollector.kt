/*
 * Turns question-detail API states from a flow into progress-bar and navigation actions on the
 * hosting Zury24HoursFragmentEnter. Loading shows the progress bar, while Success and Failure hide
 * it. A Success whose code is 1 opens the question tab screen, passing an "mfrom" tag.
 */
package com.telvilio.android.ui.zury.zuryEnter

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class QuestionStateCollector<T>(
    private val enter: Zury24HoursFragmentEnter
) : FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(state: ApiState<QuestionDetailResponse>) {
        when (state) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // Data is assumed non-null here, and any code other than 1 only hides the progress
                // and leaves the user on this screen.
                if (state.data!!.code == 1) {
                    val bundle = Bundle()
                    // Only a jointFrom of exactly "normalreselectzury" sends the normal-question
                    // tag; every other value, null included, sends "jointQue".
                    if (enter.jointFrom == "normalreselectzury") {
                        bundle.putString("mfrom", "zury_normal_question")
                        enter.findNavController().navigate(R.id.action_global_questionMainTabFragment2, bundle)
                    } else {
                        bundle.putString("mfrom", "jointQue")
                        enter.findNavController().navigate(R.id.action_global_questionMainTabFragment2, bundle)
                    }
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgressCreate(enter.requireContext())
            }
            else -> {}
        }
    }
}
