/*
 * Handles the result of a question-update request by putting the fragment into its share state and
 * producing a share link. On Success it shows ShareZury, hides CvSubmit and Cvrefresh and records
 * the question id on the fragment. It then builds a Firebase dynamic link, appends the question id
 * and the number passed at construction, and hands the text to CommonUtils.shortLink. Loading and
 * Failure only show or hide the progress dialog.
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

internal class InviteUpdateQuestionCollector(
    private val fragment: Zury24HoursFragment19,
    private val number: Long
): FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when(value){

            is ApiState.Success->{
                fragment.mView.findViewById<MaterialButton>(R.id.ShareZury).visibility=View.VISIBLE
                fragment.mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility=View.GONE
                fragment.mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility=View.GONE
                // InviteQuestionId is stored as text before the link is built. A null data body
                // throws here, and hideProgress below is then not reached.
                fragment.InviteQuestionId = value.data!!.data.questionsDetail.id.toString()

                val dynamicLink = Firebase.dynamicLinks.dynamicLink {
                    link = Uri.parse("https://web-staging.example/myzz-history/")
                    domainUriPrefix = "https://links.example"
                    androidParameters {
                        fallbackUrl=Uri.parse("https://web-staging.example/")
                    }
                    iosParameters("com.example.ios"){
                        ipadFallbackUrl =Uri.parse("https://web-staging.example/")
                    }

                }

                val dynamicLinkUri = dynamicLink.uri
                Log.e("dynamicLinkUri", dynamicLinkUri.toString())
                // For example, id 42 and number 7 give the link followed by
                // ?qid=42%26rand=7%26option=. The rand and option pairs are joined with the
                // percent-encoded ampersand, and option ends empty.
                val question_url= dynamicLinkUri.toString()+"?qid="+value.data.data.questionsDetail.id+"%26rand="+number+"%26option="
                CommonUtils.shortLink(fragment.requireContext(), question_url)
                ZZProgressBar.hideProgress()
            }
            is ApiState.Failure->{
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading->{
                ZZProgressBar.showProgressCreate(fragment.requireContext())
            }

        }
    }
}
