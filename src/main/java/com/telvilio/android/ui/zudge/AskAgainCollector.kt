/*
 * Reacts to each state of a question-detail request for Zudge24HoursFragment. Loading shows the
 * progress spinner and failure toasts the message. Success clears four stored preference values,
 * then navigates to the question main tab screen with "mfrom" set to "zudge_normal_question". The
 * spinner is hidden on both terminal states, so each spinner that loading shows is closed again.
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

// ── AskAgainCollector ─────────────────────────────────────────────────────────

internal class AskAgainCollector(private val fragment: Zudge24HoursFragment)
    : FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Loading -> ZZProgressBar.showProgressCreate(fragment.requireContext())
            is ApiState.Success -> {
                // On success these four preference entries are reset to empty strings, and this
                // happens before navigation.
                fragment.mZZPref.telviLioUserlist = ""
                fragment.mZZPref.telviLio30m = ""
                fragment.mZZPref.telviLio5m = ""
                fragment.mZZPref.selectedTab = ""

                val bundle = Bundle()
                bundle.putString("mfrom", "zudge_normal_question")
                fragment.findNavController()
                    .navigate(R.id.action_global_questionMainTabFragment2, bundle)
                // The spinner is hidden only after navigate has been called.
                ZZProgressBar.hideProgress()
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), value.msg)
                ZZProgressBar.hideProgress()
            }
        }
    }
}
