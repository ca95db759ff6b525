/*
 * Handles each state of a question-detail request started from the 24-hour screen. Loading opens
 * the create-style progress overlay. Success navigates to the question main tab with the origin
 * marker "inviteQue". Failure shows the message as a toast. Both the success and failure branches
 * hide the overlay, so it closes whatever the outcome.
 */
package com.telvilio.android.ui.zudge

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

// ── CreateShareQuestionCollector ──────────────────────────────────────────────

internal class CreateShareQuestionCollector(private val fragment: Zudge24HoursFragment)
    : FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Loading -> ZZProgressBar.showProgressCreate(fragment.requireContext())
            is ApiState.Success -> {
                // The joint collector uses the same key and navigation action, so the value
                // written here is the only thing that tells the two flows apart.
                val bundle = Bundle()
                bundle.putString("mfrom", "inviteQue")
                fragment.findNavController()
                    .navigate(R.id.action_global_questionMainTabFragment2, bundle)
                ZZProgressBar.hideProgress()
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), value.msg)
                ZZProgressBar.hideProgress()
            }
        }
    }
}
