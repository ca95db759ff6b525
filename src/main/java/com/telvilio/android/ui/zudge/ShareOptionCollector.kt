/*
 * Handles the states of the share-option request: loading shows the progress overlay, and failure
 * shows a toast and hides it. On a success whose error code is zero, it stores the returned option
 * value and question id on the fragment and swaps btnNext for btnNextInvite. For any type other
 * than "getfriend", it also builds a dynamic link, appends query parameters and passes the result
 * to CommonUtils.shortLink.
 */
package com.telvilio.android.ui.zudge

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

/**
 * The type argument decides whether a link is built; number and optionNo are used only in that
 * link's query string.
 */
internal class ShareOptionCollector constructor(
    private val fragment: JointQuestionsFragment,
    private val type: String,
    private val number: String,
    private val optionNo: String
) :
    FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        if (value is ApiState.Success) {
            // A successful response with a non-zero error code leaves the fragment fields and the
            // buttons unchanged; it shows the message and hides the overlay.
            if (value.data!!.error == 0) {
                fragment.mOptionVal = value.data!!.data.questionsDetail.option
                // Stored so that the next sendShareOption call sends this id as question_id.
                fragment.InviteQuestionId = "${value.data!!.data.questionsDetail.id}"
                Log.e("dfhger","${fragment.mOptionVal}")
                // Both branches make the same button swap. They differ only in the link step and
                // in whether the overlay is hidden before or after the swap.
                if (type == "getfriend") {
                    ZZProgressBar.hideProgress()
                    fragment.mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility =
                        View.VISIBLE
                    fragment.mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                        View.GONE

                    fragment.InviteQuestionId = "${value.data!!.data.questionsDetail.id}"
                } else {
                    fragment.mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility =
                        View.VISIBLE
                    fragment.mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                        View.GONE
                    ZZProgressBar.hideProgress()
                    // The query is appended to the generated URI string after the builder has run,
                    // so it is not part of the deep link itself. The separators are
                    // percent-encoded ampersands; for example, id 42, number 7 and option 2 yield
                    // "?qid=42%26rand=7%26option=2".
                    val dynamicLink =
                        Firebase.dynamicLinks.dynamicLink {
                            link =
                                Uri.parse("https://www.quizapp.example/my-question/")
                            domainUriPrefix = "https://links.quizapp.example"

                            // Open links with this app on Android
                            androidParameters {
                                fallbackUrl = Uri.parse("https://www.quizapp.example/")
                            }

                            // Open links with the iOS app
                            iosParameters("com.quizapp.ios") {
                                ipadFallbackUrl = Uri.parse("https://www.quizapp.example/")
                            }

                        }.uri.toString() + "?qid=" + value.data!!.data.questionsDetail.id + "%26rand=" + number + "%26option=" + optionNo

                    CommonUtils.shortLink(fragment.requireContext(), dynamicLink)


                }
            } else {
                CommonUtils.showToast(fragment.requireContext(), value.data!!.msg)
                ZZProgressBar.hideProgress()
            }
        } else if (value is ApiState.Failure) {
            CommonUtils.showToast(fragment.requireContext(), value.msg)
            ZZProgressBar.hideProgress()
        } else if (value is ApiState.Loading) {
            ZZProgressBar.showProgress(fragment.requireContext())
        }
    }

}
