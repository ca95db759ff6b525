/*
 * Turns each state of a question-detail request from Zury24HoursFragmentEnter into UI. Loading
 * shows the progress dialog. Failure toasts the message and hides the dialog. Success clears four
 * saved preference values, then opens the question tab screen with mfrom set to
 * zudge_normal_question.
 */
package com.telvilio.android.ui.zury.zuryEnter

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class AskAgainCollector (  private val enter: Zury24HoursFragmentEnter
) : FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when(value){
            is ApiState.Failure -> {
                CommonUtils.showToast(enter.requireContext(), value.msg)
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgressCreate(enter.requireContext())
            }
            is ApiState.Success -> {
                // The four values are blanked before navigating, so nothing saved before this
                // request survives into the next screen through them.
                enter.mZZPref.setTelviLioUserlist19("")
                enter.mZZPref.setTelviLio30m19("")
                enter.mZZPref.setTelviLio5m19("")
                enter.mZZPref.setSelectedTab19("")
                var bundle2 = Bundle()
                bundle2.putString("mfrom", "zudge_normal_question")
                enter.findNavController().navigate(R.id.action_global_questionMainTabFragment2, bundle2)
                // Hidden only after navigate returns, so an exception from navigate leaves the
                // dialog showing.
                ZZProgressBar.hideProgress()
            }
        }
    }

}
