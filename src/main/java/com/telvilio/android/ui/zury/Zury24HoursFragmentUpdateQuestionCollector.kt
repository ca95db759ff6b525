/*
 * Reacts to each state of the question-detail update request. Loading shows a progress indicator,
 * Failure hides it, and Success hides it and, only when the response code is 1, navigates to the
 * question main tab with an "mfrom" argument chosen from the fragment's jointFrom value.
 */
package com.telvilio.android.ui.zury

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class Zury24HoursFragmentUpdateQuestionCollector(private val fragment: Zury24HoursFragment) : FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Success -> {
                // Progress is hidden before the code is checked, so it is dismissed even when no
                // navigation follows.
                ZZProgressBar.hideProgress()
                // A Success with null data throws here. Only code 1 navigates.
                if (value.data!!.code == 1) {
                    // Only the exact value "normalreselectzury" gives "zury_normal_question";
                    // every other value gives "jointQue".
                    if (fragment.jointFrom == "normalreselectzury") {
                        val bundle = Bundle()
                        bundle.putString("mfrom", "zury_normal_question")
                        fragment.findNavController().navigate(
                            R.id.action_global_questionMainTabFragment2, bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("mfrom", "jointQue")
                        fragment.findNavController().navigate(
                            R.id.action_global_questionMainTabFragment2, bundle)
                    }
                }
            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }

            is ApiState.Loading -> {
                // requireContext throws if the fragment is no longer attached when a Loading state
                // arrives.
                ZZProgressBar.showProgressCreate(fragment.requireContext())
            }

        }
    }
}
