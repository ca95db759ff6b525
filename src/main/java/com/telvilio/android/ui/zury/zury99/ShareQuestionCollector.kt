/*
 * Handles the states of a share-question request from Zury24HoursFragment99 and turns a successful
 * one into a shareable link. On success the share button replaces the submit and refresh buttons,
 * and the returned question id is saved to the fragment. A Firebase dynamic link is then built
 * with that id and the constructor's number in its query, and passed to CommonUtils.shortLink.
 * Loading shows the progress dialog, and failure hides it without a message.
 */
package com.telvilio.android.ui.zury.zury99

import android.net.Uri
import android.util.Log
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.ktx.Firebase
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class ShareQuestionCollector<T>(private val fragment: Zury24HoursFragment99,private val number: Long):
    FlowCollector<ApiState<QuestionDetailResponse?>> {
     override suspend fun emit(value: ApiState<QuestionDetailResponse?>) {
        when (value) {
            is ApiState.Success -> {
                // These lookups run on every success, so each of the three button ids must exist
                // in the layout held by mView.
                fragment.mView.findViewById<MaterialButton>(R.id.ShareZury).visibility = View.VISIBLE

                fragment.mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility = View.GONE
                fragment.mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility = View.GONE

                val data: QuestionDetailResponse = value.data!!
                fragment.InviteQuestionId = data.data.questionsDetail.id.toString()

                // The long link comes from the builder's uri property, which combines the domain
                // prefix, the target link and the fallback URLs.
                val dynamicLinkUri = Firebase.dynamicLinks.dynamicLink {
                    link = Uri.parse("https://www.questions.example/myzz-history/")
                    domainUriPrefix = "https://links.example"
                    androidParameters {
                        fallbackUrl = Uri.parse("https://www.questions.example/")
                    }
                    iosParameters("com.example.ios") {
                        ipadFallbackUrl = Uri.parse("https://www.questions.example/")
                    }
                }.uri
                Log.e("dynamicLinkUri", dynamicLinkUri.toString())
                // Query separators are written pre-encoded as %26
                val link1 =
                    dynamicLinkUri.toString() + "?qid=" + value.data!!.data.questionsDetail.id + "%26rand=" + number + "%26option="

                CommonUtils.shortLink(fragment.requireContext(), link1)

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
