/*
 * Reacts to each state of the question update request. Loading shows a progress indicator, and
 * Success or Failure hides it. A Success whose code is 1 navigates to the question main tab, with
 * an origin tag chosen from the fragment's jointFrom.
 */
package com.telvilio.android.ui.zury.zury99

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the question update flow of updateQuestion
 */
internal class Zury24HoursFragment99UpdateQuestionCollector(private val fragment: Zury24HoursFragment99) :
    FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Success -> {
                // Progress is hidden before the code check, so a response with another code leaves
                // the user on this screen.
                ZZProgressBar.hideProgress()

                // Success data is asserted non-null, and only code 1 navigates.
                if (value.data!!.code == 1) {
                    // Only the exact value "normalreselectzury" sends zury_normal_question; any
                    // other value sends jointQue.
                    if (fragment.jointFrom == "normalreselectzury") {
                        val bundle = Bundle()
                        bundle.putString("mfrom", "zury_normal_question")
                        fragment.findNavController()
                            .navigate(R.id.action_global_questionMainTabFragment2, bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("mfrom", "jointQue")
                        fragment.findNavController()
                            .navigate(R.id.action_global_questionMainTabFragment2, bundle)
                    }

                }
            }

            is ApiState.Failure -> {
                // Failure only hides progress, with no message or navigation here.
                ZZProgressBar.hideProgress()

            }

            is ApiState.Loading -> {
                // requireContext throws if the fragment is detached when Loading arrives.
                ZZProgressBar.showProgressCreate(fragment.requireContext())
            }
        }
    }
}
