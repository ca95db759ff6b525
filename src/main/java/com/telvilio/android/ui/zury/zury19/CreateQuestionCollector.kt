/*
 * Collects the states of a question-create request for the owning fragment. It toggles the shared
 * progress bar and, when the response reports success, navigates the owner to the question main
 * tab.
 */
package com.telvilio.android.ui.zury.zury19

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to the question-create request: on Loading it shows the progress bar; on Failure or on
 * any Success it hides it.
 */
class CreateQuestionCollector(private val owner: Zury24HoursFragment19)
    : FlowCollector<ApiState<QuestionDetailResponse?>> {
    override suspend fun emit(apiState : ApiState<QuestionDetailResponse?>) {
        when (apiState) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // Only a response code of 1 navigates; any other code ends with the progress bar
                // hidden and the screen unchanged.
                if (apiState.data!!.code == 1) {

                    val navigateBundle = Bundle()
                    navigateBundle.putString("mfrom", "zury_normal_question")
                    owner.findNavController().navigate(R.id.action_global_questionMainTabFragment2, navigateBundle)
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                // requireContext throws if the owner is not attached to a context when Loading
                // arrives.
                ZZProgressBar.showProgressCreate(owner.requireContext())
            }
            else -> {}
        }
    }
}
