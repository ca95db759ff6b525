/*
 * Loading shows the progress overlay, and Failure shows value.msg as a toast before hiding it.
 * Success reads the response body, and when its error is 0 it writes into the fragment's fields
 * and views through mView. In the share branch it then passes a query built from the question id,
 * number and optionNo to CommonUtils.shortLink. The fragment must be attached and mView inflated,
 * since requireContext and findViewById are called on it.
 */
package com.telvilio.android.ui.zudge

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

/**
 * Handles question-detail API states. On success it stores the option and question id on the
 * fragment and swaps to the invite button. Any type other than "getfriend" also builds a share
 * link.
 */
class JointShareQuestionCollector<T>(
    private val fragment: JointQuestionsFragment,
    private val type: String,
    private val number: String,
    private val optionNo: String
) : FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Success -> {
                // The !! throws NullPointerException when a Success carries no body, before any
                // view changes.
                val data = value.data!!
                // Only error 0 updates the fragment; any other value shows data.msg as a toast and
                // changes no views.
                if (data.error == 0) {
                    // Sets the question text to black.
                    fragment.mView.findViewById<TextInputEditText>(R.id.edQuestionText).setTextColor(Color.parseColor("#000000"))
                    fragment.mOptionVal = data.data.questionsDetail.option
                    fragment.InviteQuestionId = data.data.questionsDetail.id.toString()
                    // Both branches show btnNextInvite and hide btnNext; only the else branch goes
                    // on to build a link.
                    if (type == "getfriend") {
                        ZZProgressBar.hideProgress()
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility = View.VISIBLE
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNext).visibility = View.GONE
                    } else {
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility = View.VISIBLE
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNext).visibility = View.GONE
                        ZZProgressBar.hideProgress()

                        // ShareQuestionDynamicLink is the builder block given to dynamicLink; only
                        // the resulting uri is used.
                        val dynamicLinkUri = Firebase.dynamicLinks.dynamicLink(ShareQuestionDynamicLink).uri
                        Log.e("dynamicLinkUri", "" + dynamicLinkUri)
                        // "%26" is a percent-encoded '&'. For example, id 12, number "7" and
                        // optionNo "2" give "<uri>?qid=12%26rand=7%26option=2".
                        val aa = dynamicLinkUri.toString()+ "?" + "qid=" +
                                "${data.data.questionsDetail.id}" + "%26rand=" + number  + "%26" + "option=" + optionNo
                        Log.e("bdgvfh", "$aa")
                        // requireContext throws IllegalStateException if the fragment has detached
                        // by the time this state arrives.
                        CommonUtils.shortLink(fragment.requireContext(), "$aa")
                        ZZProgressBar.hideProgress()
                    }
                } else {
                    // mOptionVal and InviteQuestionId keep whatever values they held before.
                    CommonUtils.showToast(fragment.requireContext(), data.msg)
                    ZZProgressBar.hideProgress()
                }
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), value.msg)
                ZZProgressBar.hideProgress()
            }

            is ApiState.Loading -> {
                // Shown on each Loading; every Success and Failure path below calls hideProgress.
                ZZProgressBar.showProgress(fragment.requireContext())
            }
        }
    }
}
