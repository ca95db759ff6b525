/*
 * Consumes the result of creating a shared question for ZuryJointQuestionsFragment. Loading shows
 * the progress bar, and failure toasts the message. A success with error code 0 copies the created
 * question's id and option into the fragment and swaps the next button for the invite button.
 * Unless type is getfriend, it then builds a Firebase Dynamic Link and hands a URL carrying the
 * question id, number and optionNo to CommonUtils.shortLink. Every outcome except loading and
 * empty hides the progress bar.
 */
package com.telvilio.android.ui.zury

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

/**
 * type decides whether a link is made, and number and optionNo become the link's rand and option
 * values.
 */
internal class ShareOptionCollector(private val fragment:ZuryJointQuestionsFragment,private val type:String,private val number:String,private val optionNo:String) : FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(fetchCustomersListResult: ApiState<QuestionDetailResponse>) {
        when (fetchCustomersListResult) {
            is ApiState.Success -> {
                val data = fetchCustomersListResult.data!!
                // A nonzero error code skips every update below except hiding the progress
                // bar.
                if (data.error == 0) {
                    // Storing the id means the next shareOptionRequest sends it as the invite
                    // question id.
                    fragment.InviteQuestionId =
                        data.data.questionsDetail.id.toString()
                    fragment.mOptionVal = data.data.questionsDetail.option

                    if (type == "getfriend") {
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNexInvite).visibility =
                            View.VISIBLE
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                            View.GONE

                        ZZProgressBar.hideProgress()
                    } else {
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNexInvite).visibility =
                            View.VISIBLE
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                            View.GONE
                        ZZProgressBar.hideProgress()
                        // The link's target and platform settings come from
                        // ShareOptionDynamicLinkInit.
                        val dynamicLink =
                            Firebase.dynamicLinks.dynamicLink(ShareOptionDynamicLinkInit)
                        val dynamicLinkUri = dynamicLink.uri
                        // the extra query separators are passed pre-encoded as %26
                        val call = "$dynamicLinkUri?qid=${data.data.questionsDetail.id}%26rand=$number%26option=$optionNo"

                        CommonUtils.shortLink(
                            fragment!!.requireContext(),
                            call
                        )
                        // hideProgress is called a second time here, after shortLink returns.
                        ZZProgressBar.hideProgress()
                    }
                } else {
                    ZZProgressBar.hideProgress()
                }
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(fragment!!.requireContext(), fetchCustomersListResult.msg)
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment!!.requireContext())
            }
            ApiState.Empty -> {

            }
        }
    }
}
