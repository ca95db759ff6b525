/*
 * Turns a successful question-detail response into a shareable link for Zury24HoursFragment19, in
 * the same steps as InviteUpdateQuestionCollector but with a different host in the link and
 * fallback URLs. Success swaps the visible buttons to ShareZury and saves the question id. It then
 * builds a Firebase dynamic link, appends qid, rand and an empty option, and passes the result to
 * CommonUtils.shortLink. Loading and Failure only toggle the progress dialog.
 */
package com.telvilio.android.ui.zury.zury19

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

internal class ShareQuestionCollector(
    private val fragment: Zury24HoursFragment19,
    private val number: Long
): FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when(value){
            is ApiState.Success->{
                fragment.mView.findViewById<MaterialButton>(R.id.ShareZury).visibility=View.VISIBLE
                fragment.mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility=View.GONE
                fragment.mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility=View.GONE
                fragment.InviteQuestionId = value.data!!.data.questionsDetail.id.toString()

                // The builder sets the target link, the link domain prefix and the fallback pages
                // for Android and iPad. dynamicLink.uri below is the link assembled from them.
                val dynamicLink = Firebase.dynamicLinks.dynamicLink {
                    link = Uri.parse("https://www.app.example/myzz-history/")
                    domainUriPrefix = "https://links.example"
                    androidParameters {
                        fallbackUrl=Uri.parse("https://www.app.example/")
                    }
                    iosParameters("com.example.ios"){
                        ipadFallbackUrl =Uri.parse("https://www.app.example/")
                    }

                }

                val dynamicLinkUri = dynamicLink.uri
                Log.e("dynamicLinkUri", dynamicLinkUri.toString())
                // The long link is extended by plain string concatenation, so id 15 and number 300
                // put ?qid=15%26rand=300%26option= after it.
                val question_url= dynamicLinkUri.toString()+"?qid="+value.data.data.questionsDetail.id+"%26rand="+number+"%26option="
                CommonUtils.shortLink(fragment.requireContext(), question_url)
                ZZProgressBar.hideProgress()
            }
            is ApiState.Failure->{
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading->{
                // Shown when Loading arrives, and both other branches end by hiding it.
                ZZProgressBar.showProgressCreate(fragment.requireContext())
            }

        }
    }
}
