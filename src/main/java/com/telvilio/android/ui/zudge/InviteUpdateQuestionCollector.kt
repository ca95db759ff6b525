/*
 * Reacts to each state of a question-detail request in the invite flow of Zudge24HoursFragment.
 * Loading shows the spinner and failure toasts the message. On success with error 0, it makes the
 * share button the only visible one and stores the returned question id on the fragment. It then
 * builds a long dynamic link, appends query values from jointQUesID and the constructor's number,
 * and passes the result to CommonUtils.shortLink. Any other error code only hides the spinner.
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

internal class InviteUpdateQuestionCollector(
    private val fragment: Zudge24HoursFragment,
    private val number: Long
) : FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Loading -> ZZProgressBar.showProgressCreate(fragment.requireContext())

            is ApiState.Success -> {
                // Both data and error are force-unwrapped, so a null in either throws here instead
                // of reaching the else branch.
                val mResource = value.data!!
                if (mResource.error!!.equals(0)) {
                    fragment.mView.findViewById<MaterialButton>(R.id.ShareSubmit).visibility = View.VISIBLE
                    fragment.mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility = View.GONE
                    fragment.mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility = View.GONE

                    fragment.InviteQuestionId = mResource.data.questionsDetail.id.toString()
                    // The Firebase builder assembles a long link locally from these parameters,
                    // and .uri reads it.
                    val dynamicLinkUri = Firebase.dynamicLinks.dynamicLink {
                        link = Uri.parse("https://www.app-host.example/myzz-history/")
                        domainUriPrefix = "https://app-links.example"
                        androidParameters { fallbackUrl = Uri.parse("https://www.app-host.example/") }
                        iosParameters("com.example.app.ios") { ipadFallbackUrl = Uri.parse("https://www.app-host.example/") }
                    }.uri
                    Log.e("dynamicLinkUri", dynamicLinkUri.toString())

                    var DeepLink = dynamicLinkUri.toString()
                    // Separators are written as %26, the encoded '&'. For jointQUesID "12" and
                    // number 345, this appends "?qid=12%26rand=345%26option=", with option left
                    // empty.
                    DeepLink += "?qid=" + fragment.jointQUesID + "%26rand=" + number + "%26option="
                    CommonUtils.shortLink(fragment.requireContext(), DeepLink)
                    ZZProgressBar.hideProgress()
                } else {
                    ZZProgressBar.hideProgress()
                }
            }

            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), value.msg)
                ZZProgressBar.hideProgress()
            }
        }
    }
}
