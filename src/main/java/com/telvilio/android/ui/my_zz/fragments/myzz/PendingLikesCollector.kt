/*
 * Applies the reply to a like or unlike on MyZZPendingDetailsFragment's question detail.
 * likeStatus is the action that was sent: "1" means like, and any other value means unlike. On
 * error 0 the heart image, the visible count and questionData's likeCount and is_like are changed
 * together, so the screen and the model stay in step. An error reply shows its message. Loading
 * shows the progress, and Success and Failure hide it.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.widget.ImageView
import android.widget.TextView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import kotlinx.coroutines.flow.FlowCollector

class PendingLikesCollector(
    private val likeStatus: String,
    private val fragment: MyZZPendingDetailsFragment,
    private val questionData: Data
) : FlowCollector<ApiState<com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList>> {

    override suspend fun emit(likeResponseState: ApiState<com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList>) {
        when (likeResponseState) {
            is ApiState.Success<com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList> -> {
                // Progress is hidden before parsing, so any exception caught below still leaves it
                // dismissed.
                ZZProgressBar.hideProgress()
                try {
                    // Any exception while reading the reply or updating the views is caught below
                    // and shown as a toast. When the exception has no message, its text is shown
                    // instead.
                    val response = likeResponseState.data!!
                    if (response.error == 0) {
                        // Example: likeStatus "1" with likeCount 7 shows R.drawable.heart and 8.
                        // Any other status shows heart_btn and 6.
                        if (likeStatus == "1") {
                            fragment.mView.findViewById<ImageView>(R.id.like).setImageResource(R.drawable.heart)
                            questionData.questionsDetail.likeCount += 1
                            fragment.mView.findViewById<TextView>(R.id.qDlikeCount).text =
                                questionData.questionsDetail.likeCount.toString()
                            questionData.questionsDetail.is_like = 1
                        } else {
                            fragment.mView.findViewById<ImageView>(R.id.like).setImageResource(R.drawable.heart_btn)
                            questionData.questionsDetail.likeCount -= 1
                            fragment.mView.findViewById<TextView>(R.id.qDlikeCount).text =
                                questionData.questionsDetail.likeCount.toString()
                            questionData.questionsDetail.is_like = 0
                        }
                    } else {
                        CommonUtils.showToast(fragment.requireContext(), response.msg)
                    }
                } catch (e: Exception) {
                    CommonUtils.showToast(fragment.requireContext(), e.message ?: e.toString())
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireActivity(), likeResponseState.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
        }
    }
}
