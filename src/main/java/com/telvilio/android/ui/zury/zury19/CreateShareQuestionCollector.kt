/*
 * Collects a question-detail request for the same fragment. Loading shows progress and Failure
 * only hides it. Success hides it and, when the response code is 1, opens the question tab screen
 * with mfrom set to inviteQue.
 */
package com.telvilio.android.ui.zury.zury19

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CreateShareQuestionCollector(private val fragment: Zury24HoursFragment19): FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when(value){
            is ApiState.Success->{
                // Hiding comes first so the progress closes even when the code check below skips
                // navigation. A null data body throws on the next line.
                ZZProgressBar.hideProgress()

                // Only response code 1 navigates. Any other code on Success stays on this screen.
                if(value.data!!.code == 1){
                    val bundle = Bundle()
                    bundle.putString("mfrom", "inviteQue")
                    fragment.findNavController()
                        .navigate(R.id.action_global_questionMainTabFragment2, bundle)
                }
            }
            is ApiState.Failure->{
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading->{
                ZZProgressBar.showProgressCreate(fragment.requireContext())
            }

        }
    }
}
