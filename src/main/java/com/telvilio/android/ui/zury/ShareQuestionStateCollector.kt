/*
 * Handles the states of a question request for ZuryJointQuestionsFragment. Loading shows the
 * progress indicator and Failure hides it. A Success with code 1 locks the question inputs, stores
 * the returned question id and option on the fragment, and swaps the Next button for the invite
 * button. When type is "getfriend" it stops there. For any other type it also builds a dynamic
 * link, appends the question id together with the number and optionNo given to the constructor,
 * and passes the result to CommonUtils.shortLink.
 */
package com.telvilio.android.ui.zury

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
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

class ShareQuestionStateCollector(
    private val fragment: ZuryJointQuestionsFragment,
    private val type: String,
    private val number: String,
    private val optionNo: String
) :
    FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
            is ApiState.Success -> {
                // The !! throws if a Success carries null data, and the indicator then stays
                // visible.
                if (value.data!!.code == 1) {
                    // The question text is turned black and disabled along with the gallery and
                    // video buttons, so the saved question can no longer be edited.
                    fragment.mView.findViewById<TextInputEditText>(R.id.edQuestionText).setTextColor(Color.parseColor("#000000"))
                    fragment.mView.findViewById<ImageView>(R.id.btnGallery).isEnabled = false
                    fragment.mView.findViewById<ImageView>(R.id.btnVideoType).isEnabled = false
                    fragment.mView.findViewById<TextInputEditText>(R.id.edQuestionText).isEnabled = false
                    // The id and option are stored before the type check, so both branches leave
                    // them set on the fragment.
                    fragment.InviteQuestionId = value.data.data.questionsDetail.id.toString()
                    fragment.mOptionVal = value.data.data.questionsDetail.option
                    // In this branch the fragment only gets the invite button and stored id, and
                    // no share link is built.
                    if (type == "getfriend") {
                        ZZProgressBar.hideProgress()
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNexInvite).visibility = View.VISIBLE
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNext).visibility = View.GONE
                    } else {
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNexInvite).visibility = View.VISIBLE
                        fragment.mView.findViewById<MaterialButton>(R.id.btnNext).visibility = View.GONE
                        ZZProgressBar.hideProgress()
                        fragment.InviteQuestionId = value.data.data.questionsDetail.id.toString()

                        // The builder assembles the long link locally, and .uri reads it back
                        // without any network call.
                        val dynamicLinkUri = Firebase.dynamicLinks.dynamicLink {
                            link =
                                Uri.parse("https://www.app-site.example/my-question/") //Main app link or URL
                            // App URI prefix starts with below
                            domainUriPrefix = "https://app-links.example"

                            // The Android part comes from the shared
                            // shareQuestionAndroidParameters block. The iOS part is set inline
                            // with its own iPad fallback.
                            androidParameters(shareQuestionAndroidParameters)
                            iosParameters("com.example.app.ios") {
                                ipadFallbackUrl = Uri.parse("https://www.app-site.example/")
                            }
                        }.uri


                        // %26 is the percent-encoded "&", so the values are joined without literal
                        // query separators. For example, id 12, number "7" and optionNo "2" append
                        // "?qid=12%26rand=7%26option=2".
                        val shareLink =
                            dynamicLinkUri.toString() + "?qid=" + value.data.data.questionsDetail.id + "%26rand=" + number + "%26option=" + optionNo
                        CommonUtils.shortLink(fragment.requireContext(), shareLink)

                    }

                } else {
                    ZZProgressBar.hideProgress()
                }
            }
        }
    }
}
