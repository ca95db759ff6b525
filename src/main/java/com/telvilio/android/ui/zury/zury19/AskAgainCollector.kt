/*
 * Reacts to each state of a question-detail request for Zury24HoursFragment19. Loading shows a
 * progress dialog. Failure toasts the server message and hides the dialog. Success clears four
 * stored preference values, navigates to the question tab screen and then hides the progress.
 */
package com.telvilio.android.ui.zury.zury19

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AskAgainCollector
    constructor
    (private val fragment:Zury24HoursFragment19): FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Success -> {

                // The four values are set to empty strings before leaving, so later reads of them
                // see no leftover state from this screen.
                fragment.mZZPref.setTelviLioUserlist19("")
                fragment.mZZPref.setTelviLio30m19("")
                fragment.mZZPref.setTelviLio5m19("")
                fragment.mZZPref.setSelectedTab19("")
                val bundle = Bundle()
                bundle.putString("mfrom", "zudge_normal_question")
                fragment.findNavController().navigate(R.id.action_global_questionMainTabFragment2, bundle)
                ZZProgressBar.hideProgress()
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), value.msg)
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                // requireContext throws if the fragment is detached when Loading arrives.
                ZZProgressBar.showProgressCreate(fragment.requireContext())
            }

        }

    }
}
