/*
 * Handles each state of an invite-question update request for Zury24HoursFragment. On Success it
 * hides the submit and refresh buttons and shows only the share button. It also stores the
 * question id on the fragment and builds an invite link carrying that id and the collector's
 * number. Loading shows the progress dialog, and Failure hides it with no message.
 */
package com.telvilio.android.ui.zury

import android.util.Log
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InviteUpdateQuestionCollector(
    private val fragment: Zury24HoursFragment,
    private val number: Long
) : FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {

            is ApiState.Success -> {
                fragment.mView.findViewById<MaterialButton>(R.id.ShareZury).visibility = View.VISIBLE
                fragment.mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility = View.GONE
                fragment.mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility = View.GONE

                val response = value.data!!
                // The id is stored as text before the link is built, so the fragment already holds
                // it when sharing starts.
                fragment.InviteQuestionId = response.data.questionsDetail.id.toString()
                // Assembles the long link locally from the InviteDynamicLink builder block, with
                // no network call.
                val dynamicLinkUri = Firebase.dynamicLinks.dynamicLink(InviteDynamicLink).uri
                Log.e("dynamicLinkUri", dynamicLinkUri.toString())
                // %26 is the percent-encoded '&'. For example, id 42 and number 7 give
                // '<uri>?qid=42%26rand=7%26option=', with option left empty.
                val sample = "$dynamicLinkUri?qid=${response.data.questionsDetail.id}%26rand=$number%26option="

                CommonUtils.shortLink(fragment.requireContext(), sample)
                ZZProgressBar.hideProgress()

            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }

            is ApiState.Loading -> {
                ZZProgressBar.showProgressCreate(fragment.requireContext())
            }

        }

    }
}
