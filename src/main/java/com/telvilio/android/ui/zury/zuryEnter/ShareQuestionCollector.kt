/*
 * Handles the states of a question-sharing request for Zury24HoursFragmentEnter in the same way as
 * the invite-update flow, but with its own link and fallback addresses. Loading shows the progress
 * dialog and Failure hides it. Success shows the share button in place of submit and refresh, and
 * records the question id on the fragment. It then builds a dynamic link carrying that id and
 * number and passes it to CommonUtils.shortLink.
 */
package com.telvilio.android.ui.zury.zuryEnter

import android.util.Log
import android.net.Uri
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

/**
 * number is written into the link as the rand value, exactly as passed in.
 */
class ShareQuestionCollector (  private val enter: Zury24HoursFragmentEnter, val number:Long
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
                // The share button becomes visible as the submit and refresh buttons are removed
                // from the layout with GONE, so only sharing remains available.
                enter.mView.findViewById<MaterialButton>(R.id.ShareZury).visibility = View.VISIBLE
                enter.mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility = View.GONE
                enter.mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility = View.GONE

                // Stored as a string for later use by the fragment; the !! throws on a Success
                // with null data and stops the rest of this branch.
                enter.InviteQuestionId = value.data!!.data.questionsDetail.id.toString()

                // Only the long link is composed here, locally; its uri string is the base to
                // which the query parameters are added.
                val dynamicLinkUri = Firebase.dynamicLinks.dynamicLink {
                    link = Uri.parse("https://www.app-site.example/myzz-history/")
                    domainUriPrefix = "https://links.app-site.example"
                    androidParameters {
                        fallbackUrl = Uri.parse("https://www.app-site.example/")
                    }
                    iosParameters("YOUR_IOS_BUNDLE_ID") {
                        ipadFallbackUrl = Uri.parse("https://www.app-site.example/")
                    }


                }.uri
                Log.e("dynamicLinkUri", dynamicLinkUri.toString())
                // '&' between the extra parameters is sent encoded as %26
              var link= dynamicLinkUri.toString()+"?qid="+value.data!!.data.questionsDetail.id+"%26rand="+number+"%26option="
                CommonUtils.shortLink(enter.requireContext(),link)

                // Runs after shortLink returns, so the dialog stays up for the whole link step.
                ZZProgressBar.hideProgress()
            }
        }
    }

}
