/*
 * Reacts to each state of the answer-save request on the shared MeAndOtherDetailPage. Loading
 * raises the global progress bar, and success or failure lowers it again after acting. Success
 * with error flag 1 shows the server message and resets the form in place. Any other flag also
 * clears the page's chosen image, video and thumbnail fields and pops back. Views are read through
 * page.view!!, so states must arrive while the fragment's view exists.
 */
package com.telvilio.android.ui.question.fragments

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.zudge.model.createQuestions.CreateQuestionResponse
import kotlinx.coroutines.flow.FlowCollector

/** Collects the [ApiState] of the answer submission: shows progress while saving and navigates back once the option is accepted. */
class SaveOptionCollector(private val page: MeAndOtherDetailPage) :
    FlowCollector<ApiState<CreateQuestionResponse>> {
    override suspend fun emit(value: ApiState<CreateQuestionResponse>) {
        when (value) {
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(page.requireContext())
            }

            is ApiState.Success -> {
                // An error flag of 1 keeps the user on the page. The answer text is cleared and
                // the form pieces hidden, but mQuestionImg, mQuestionVideo and mQuestionVideothumb
                // keep their values.
                if (value.data!!.error == 1) {
                    CommonUtils.showToast(page.requireContext(), value.data!!.msg)
                    page.mView.findViewById<EditText>(R.id.qDanswer).text.clear()
                    page.view!!.findViewById<CardView>(R.id.qDsubmit).visibility = View.GONE
                    page.view!!.findViewById<ConstraintLayout>(R.id.imgLytOther).visibility =
                        View.GONE
                    page.audioVideoLytOther.setVisibility(View.GONE)
                    page.view!!.findViewById<LinearLayout>(R.id.linearLayout12).visibility =
                        View.GONE
                } else {
                    // These fields are cleared before navigating up so no chosen media stays on
                    // the page.
                    page.mQuestionImg = ""
                    page.mQuestionVideo = ""
                    page.mQuestionVideothumb = ""
                    page.mView.findViewById<EditText>(R.id.qDanswer).text.clear()
                    page.view!!.findViewById<CardView>(R.id.qDsubmit).visibility = View.GONE
                    page.view!!.findViewById<ConstraintLayout>(R.id.imgLytOther).visibility =
                        View.GONE
                    page.audioVideoLytOther.setVisibility(View.GONE)
                    page.view!!.findViewById<LinearLayout>(R.id.linearLayout12).visibility =
                        View.GONE
                    page.findNavController().navigateUp()
                }
                // Runs after either branch, so the progress bar shown on loading is always hidden
                // on success.
                ZZProgressBar.hideProgress()
            }

            is ApiState.Failure -> {
                CommonUtils.showToast(page.requireContext(), value.msg)
                ZZProgressBar.hideProgress()
            }
        }
    }
}
