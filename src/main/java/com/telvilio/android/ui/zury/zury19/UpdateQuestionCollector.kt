/*
 * Reacts to each state of the question detail request as the flow emits it. Loading shows a
 * progress dialog, and failure hides it. Success hides it and, only when the response code is 1,
 * opens the question tabs screen. The destination is the same either way; the "mfrom" argument
 * differs, chosen by the fragment's jointFrom value. Any other state is ignored.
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
 * Handles the question detail API state for both normal and joint questions
 */

internal class UpdateQuestionCollector (private val fragment : Zury24HoursFragment19) : FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(it: ApiState<QuestionDetailResponse>) {
        when (it) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // A success whose code is not 1 only closes the dialog and stays on this screen.
                if (it.data!!.code == 1) {
                    // For example, "normalreselectzury" sends "zury_normal_question"; any other
                    // value, null included, sends "jointQue".
                    if(fragment.jointFrom=="normalreselectzury"){
                        val bundle = Bundle()
                        bundle.putString("mfrom","zury_normal_question")
                        
                        fragment.findNavController().navigate(
                            R.id.action_global_questionMainTabFragment2,
                            bundle
                        )
                    }else{
                        val bundle = Bundle()
                        bundle.putString("mfrom","jointQue")
                        
                        fragment.findNavController().navigate(
                            R.id.action_global_questionMainTabFragment2,
                            bundle
                        )
                    }
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                // requireContext throws if the fragment is detached when Loading arrives.
                ZZProgressBar.showProgressCreate(fragment.requireContext())

            }
            else -> {

            }
        }
    }
}
