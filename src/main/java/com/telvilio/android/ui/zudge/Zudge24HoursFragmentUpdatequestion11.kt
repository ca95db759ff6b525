/*
 * Handles each question-detail API state for a Zudge24HoursFragment. On success it navigates to
 * the question main tab screen with an "mfrom" argument chosen from the fragment's jointFrom, then
 * hides the progress indicator. On failure it shows the message as a toast and hides progress. On
 * loading it shows progress.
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

internal class Zudge24HoursFragmentUpdatequestion11(
    private val `fragment`: Zudge24HoursFragment
) : FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(response: ApiState<QuestionDetailResponse>) {
        if (response is ApiState.Success<QuestionDetailResponse>) {
            // For example, "zudge" gives "zudge_normal_question" and "reselectzury" gives
            // "zury_normal_question". Any other value, including null, gives "jointQ".
            if (fragment.jointFrom == "zudge") {
                val bundle = Bundle()
                bundle.putString("mfrom", "zudge_normal_question")
                fragment.findNavController().navigate(R.id.action_global_questionMainTabFragment2, bundle)
            } else if (fragment.jointFrom == "reselectzury") {
                val bundle = Bundle()
                bundle.putString("mfrom", "zury_normal_question")
                fragment.findNavController().navigate(R.id.action_global_questionMainTabFragment2, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("mfrom", "jointQ")
                fragment.findNavController().navigate(R.id.action_global_questionMainTabFragment2, bundle)
            }
            ZZProgressBar.hideProgress()
        } else if (response is ApiState.Failure) {
            // requireContext throws if the fragment is no longer attached when this state arrives.
            CommonUtils.showToast(fragment.requireContext(), response.msg)
            ZZProgressBar.hideProgress()
        } else if (response is ApiState.Loading) {
            // Any other state type is ignored.
            ZZProgressBar.showProgressCreate(fragment.requireContext())
        }
    }
}
