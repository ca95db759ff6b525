/*
 * Follows a share-question request for Zury24HoursFragmentEnter. The progress dialog shows on
 * Loading and hides on Failure or Success. A Success whose response code is 1 opens the question
 * tab screen with mfrom set to inviteQue. Failure gives the user no message.
 */
package com.telvilio.android.ui.zury.zuryEnter

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class CreateShareQuestionCollector (  private val enter: Zury24HoursFragmentEnter
) : FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when(value){
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgressCreate(enter.requireContext())
            }
            is ApiState.Success -> {
                // Hidden before the code check, so the dialog closes even when a non-1 code means
                // no navigation follows.
                ZZProgressBar.hideProgress()
                // Only code 1 navigates. value.data!! throws if Success carries null data.
                if (value.data!!.code==1)
                {
                    var bundle2 = Bundle()
                    bundle2.putString("mfrom", "inviteQue")
                    enter.findNavController().navigate(R.id.action_global_questionMainTabFragment2, bundle2)
                }
            }
        }
    }

}
