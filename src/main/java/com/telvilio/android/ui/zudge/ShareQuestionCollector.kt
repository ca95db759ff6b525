/*
 * Handles the states of a question-detail request made for sharing from Zudge24HoursFragment. On
 * success it swaps the submit and refresh buttons for the share button and stores the question id
 * in InviteQuestionId. It then builds a long Firebase dynamic link, appends the id and the number
 * given at construction, and hands the result to CommonUtils.shortLink. Loading and Failure only
 * show or hide the progress dialog.
 */
package com.telvilio.android.ui.zudge

import android.net.Uri
import android.util.Log
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.firebase.ktx.Firebase
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles state emitted while sharing a question.
 */
internal class ShareQuestionCollector(
    private val fragment: Zudge24HoursFragment,
    private val number: Long
) : FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Loading -> ZZProgressBar.showProgressCreate(fragment.requireContext())

            is ApiState.Success -> {
                fragment.mView.findViewById<MaterialButton>(R.id.ShareSubmit).visibility = View.VISIBLE
                fragment.mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility = View.GONE
                fragment.mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility = View.GONE

                // A Success without data throws here, and the dialog is then left showing.
                fragment.InviteQuestionId = value.data!!.data.questionsDetail.id.toString()
                // The dynamicLink builder composes the long link locally, so no network call is
                // made before shortLink.
                val dynamicLinkUri = Firebase.dynamicLinks.dynamicLink {
                    link = Uri.parse("https://www.app-host.example/myzz-history/")
                    domainUriPrefix = "https://app-links.example"
                    androidParameters { fallbackUrl = Uri.parse("https://www.app-host.example/") }
                    iosParameters("com.example.app.ios") { ipadFallbackUrl = Uri.parse("https://www.app-host.example/") }
                }.uri
                Log.e("dynamicLinkUri", dynamicLinkUri.toString())

                var DeepLink = dynamicLinkUri.toString()
                // %26 is an encoded '&', so the separators stay encoded inside the link; for
                // example, id 42 with number 7 appends ?qid=42%26rand=7%26option= with option left
                // empty.
                DeepLink += "?qid=" + value.data!!.data.questionsDetail.id + "%26rand=" + number + "%26option="
                CommonUtils.shortLink(fragment.requireContext(), DeepLink)
                ZZProgressBar.hideProgress()
            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
        }
    }
}
