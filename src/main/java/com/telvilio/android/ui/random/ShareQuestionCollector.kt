/*
 * Handles the states of the share-question request for RandomJointQuestion. Loading shows the
 * progress bar, and Failure toasts the message. A Success whose response error is 0 stores the
 * returned option and question id on the fragment, then shows the invite button in place of the
 * next button. Unless type is getfriend, it also builds a Firebase dynamic link, appends the
 * question id, number and optionNo, and passes the result to CommonUtils.shortLink. A nonzero
 * error toasts the response message.
 */
package com.telvilio.android.ui.random

import android.graphics.Color
import android.util.Log
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ShareQuestionCollector(private val question: RandomJointQuestion, private val type: String, private val number: String,private val optionNo:String) :
        FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        if (value is ApiState.Success) {
            // The non-null assertion throws if a Success arrives without data.
            value.data!!.let {
                if (it.error == 0) {
                    question.mView.findViewById<TextInputEditText>(R.id.edQuestionText).setTextColor(Color.parseColor("#000000"))
                    // These values are saved before the branch, so both the getfriend path and the
                    // share path keep them.
                    question.mOptionVal=it.data.questionsDetail.option
                    question.InviteQuestionId=it.data.questionsDetail.id.toString()
                    if (type=="getfriend"){
                        ZZProgressBar.hideProgress()
                        question.mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility=View.VISIBLE
                        question.mView.findViewById<MaterialButton>(R.id.btnNext).visibility=View.GONE
                    }else{
                        question.mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility=View.VISIBLE
                        question.mView.findViewById<MaterialButton>(R.id.btnNext).visibility=View.GONE
                        ZZProgressBar.hideProgress()

                        val dynamicLinkUri = Firebase.dynamicLinks.dynamicLink(ShareQuestionDynamicLink)
                        Log.e("dynamicLinkUri", dynamicLinkUri.uri.toString())
                        // %26 is a percent-encoded ampersand, so rand and option stay inside the
                        // qid value instead of becoming separate parameters. For example, id 12,
                        // number 3 and option 2 give ?qid=12%26rand=3%26option=2.
                        val dynamicLinks = "${dynamicLinkUri.uri}?qid=${it.data.questionsDetail.id}%26rand=$number%26option=$optionNo"
                        Log.e("bdgvfh", dynamicLinks)
                        CommonUtils.shortLink(question.requireContext(),dynamicLinks)
                        ZZProgressBar.hideProgress()
                    }

                }else{
                    CommonUtils.showToast(question.requireContext(),it.msg)
                    ZZProgressBar.hideProgress()
                }

            }
        } else if (value is ApiState.Failure) {
            CommonUtils.showToast(question.requireContext(),value.msg)
            ZZProgressBar.hideProgress()
        } else if (value is ApiState.Loading) {
            ZZProgressBar.showProgress(question.requireContext())
        }
    }
}
