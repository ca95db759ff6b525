/*
 * Updates the question's like icon, count and flag in MyZZHistoryDetailsFragment after a like
 * request. Loading shows the progress bar, and success or failure hides it. On error 0 the
 * likeStatus given at construction picks the direction. "1" sets R.drawable.heart, raises
 * likeCount and sets is_like to 1. Any other value sets R.drawable.heart_btn, lowers the count and
 * sets is_like to 0. The view and the shared Data object change together, so later reads of
 * questionsDetail match the screen. A nonzero error or a failure shows the message as a toast.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.widget.ImageView
import android.widget.TextView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import kotlinx.coroutines.flow.FlowCollector

internal class LikesCollector(private val likeStatus: String, private val fragment: MyZZHistoryDetailsFragment, private val questionData: Data): FlowCollector<ApiState<LikeResponseList>> {
    override suspend fun emit(value: ApiState<LikeResponseList>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // Any exception in the success branch, including null data or a missing view, is
                // shown as a toast when the fragment still has a context.
                try {
                    val response = value.data!!
                    if (response.error == 0) {
                        // The direction follows the status that was sent, not the response: with
                        // likeCount 7, "1" shows 8 and anything else shows 6.
                        if (likeStatus == "1") {
                            fragment.mView.findViewById<ImageView>(R.id.likeicon).setImageResource(R.drawable.heart)
                            questionData.questionsDetail.likeCount += 1
                            // The label is set from the updated model, so it only changes after
                            // the increment above.
                            fragment.mView.findViewById<TextView>(R.id.like).text = questionData.questionsDetail.likeCount.toString()
                            questionData
                                .questionsDetail.is_like = 1
                        } else {
                            fragment.mView.findViewById<ImageView>(R.id.likeicon).setImageResource(R.drawable.heart_btn)
                            questionData.questionsDetail.likeCount -= 1
                            fragment.mView.findViewById<TextView>(R.id.like).text = questionData.questionsDetail.likeCount.toString()
                            questionData
                                .questionsDetail.is_like = 0

                        }

                    } else {
                        CommonUtils.showToast(
                            fragment.requireContext(),
                            response.msg
                        )
                    }
                } catch (exception: Exception){
                    // If the fragment is detached, nothing is shown.
                    fragment.context?.let { CommonUtils.showToast(it, exception.toString()) }
                }

            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireActivity(), value.msg)

            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
        }    }
}
