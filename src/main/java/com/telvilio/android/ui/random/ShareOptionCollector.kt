/*
 * Handles each state emitted by the create-question request that submitShareOption starts. Loading
 * shows the progress indicator and Failure shows a toast and hides it. Success with error code 0
 * stores the returned option and question id on the RandomJointQuestion fragment and swaps the
 * next buttons. Unless type is "getfriend", it also builds a share link. A nonzero error code
 * shows the server message instead. The fragment's view and context must still be attached when
 * states arrive, because requireContext and mView are used directly.
 */
package com.telvilio.android.ui.random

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
 * The number and optionNo values are used only as query values in the share URL.
 */
class ShareOptionCollector(
    private val question: RandomJointQuestion,
    private val type: String,
    private val number: String,
    private val optionNo: String
) : FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(result: ApiState<QuestionDetailResponse>) {


        when (result) {
            is ApiState.Success -> {
                // A Success must carry data, because a null payload throws here.
                val response = result.data!!

                // An error of 0 is the only case treated as success; any other value falls through
                // to the toast branch.
                if (response.error == 0) {
                    // Both fields are written before either branch, so the "getfriend" path also
                    // leaves them updated.
                    question.mOptionVal = response.data.questionsDetail.option
                    question.InviteQuestionId = response.data.questionsDetail.id.toString()
                    Log.e("dfhger", question.mOptionVal.toString())

                    // The "getfriend" path only toggles the buttons and never builds a link.
                    if (type == "getfriend") {
                        ZZProgressBar.hideProgress()
                        question.mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility =
                            View.VISIBLE
                        question.mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                            View.GONE
                        question.InviteQuestionId = response.data.questionsDetail.id.toString()
                    } else {


                        question.mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility =
                            View.VISIBLE
                        question.mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                            View.GONE
                        ZZProgressBar.hideProgress()


                        // The builder assembles the link on the device from the prefix, target
                        // link and platform fallbacks; no short link is requested at this point.
                        val dynamicLink = Firebase.dynamicLinks.dynamicLink {

                            link =
                                Uri.parse("https://www.quizapp.example/my-question/"
                                )


                            domainUriPrefix = "https://links.quizapp.example"
                            androidParameters {
                                this.setFallbackUrl(Uri.parse("https://www.quizapp.example/"))
                            }
                            iosParameters(bundleId = "com.example.quizapp.ios") {
                                this.setIpadFallbackUrl(Uri.parse("https://www.quizapp.example/"))
                            }


                        }

                        val dynamicLinkUri = dynamicLink.uri

                        // For example, id 42, number "7" and optionNo "2" give
                        // "<uri>?qid=42%26rand=7%26option=2", where %26 is the percent-encoded
                        // ampersand.
                        val shareURl =
                            dynamicLinkUri.toString() + "?qid=" + response.data.questionsDetail.id + "%26rand=" + number + "%26option=" + optionNo

                        // The assembled long URL is handed to CommonUtils.shortLink with the
                        // fragment's context.
                        CommonUtils.shortLink(question.requireContext(), shareURl)


                    }


                } else {
                    // The progress indicator is hidden after the toast, so it is cleared on both
                    // the error-code path and the Failure path.
                    CommonUtils.showToast(question.requireContext(), response.msg)
                    ZZProgressBar.hideProgress()
                }


            }
            is ApiState.Failure -> {
                // this normally calls when then exception is occurs during API call
                CommonUtils.showToast(question.requireContext(), result.msg)
                ZZProgressBar.hideProgress()

            }
            is ApiState.Loading -> {
                // The progress indicator stays visible until a Success or Failure state hides it.
                ZZProgressBar.showProgress(question.requireContext())
                // this normally calls before starting API call so we can do stuff like start
                // showing progressbar or any animation to users
            }
            else -> Unit
        }
    }

}
