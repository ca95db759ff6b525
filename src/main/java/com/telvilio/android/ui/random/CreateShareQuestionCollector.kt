package com.telvilio.android.ui.random

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the question-detail request states into UI. Success navigates to the question tab without
 * reading the response body, and passes mfrom = "jointQ" in the arguments.
 */
class CreateShareQuestionCollector(

    private val question: RandomJointQuestion
) : FlowCollector<ApiState<QuestionDetailResponse>> {


    override suspend fun emit(result: ApiState<QuestionDetailResponse>) {
        when (result) {
            is ApiState.Success -> {
                val bundle = Bundle()
                bundle.putString("mfrom", "jointQ")

               question.findNavController()
                    .navigate(R.id.action_global_questionMainTabFragment2, bundle)

                // The overlay shown on Loading is hidden on both Success and Failure, so either
                // outcome clears it.
                ZZProgressBar.hideProgress()
            }
            is ApiState.Failure -> {
                // this normally calls when then exception is occurs during API call
                CommonUtils.showToast(question.requireContext(), result.msg)
                ZZProgressBar.hideProgress()


            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(question.requireContext())
                // this normally calls before starting API call so we can do stuff like start
                // showing progressbar or any animation to users
            }
            else -> Unit
        }
    }

}
