/*
 * Applies the result of a like toggle to one question row. It flips the shared isLikes flag
 * between 0 and 1 and mirrors it into the matching Questions entry of mQuestionList. It then moves
 * the visible counter and heart icon to match. Because the flag and count are held in Ref.IntRef
 * fields, the caller sees the new values after emit returns.
 */
package com.telvilio.android.ui.profile.fragments

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import com.telvilio.android.ui.question.model.myQuestions.Questions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class LikeCollector(
    private val isLikes: Ref.IntRef,
    private val outer: OtherMyQFragment,
    private val position: Int,
    private val likeCounts: Ref.IntRef,
    private val likeCount1: TextView,
    private val likeIcon: ImageView
) : FlowCollector<ApiState<LikeResponseList>> {
    override suspend fun emit(value: ApiState<LikeResponseList>) {
        when (value) {
            is ApiState.Loading -> {

            }
            is ApiState.Success -> {
                if (value.data!!.error == 0) {
                    // The local flag decides the direction, not the server response. A flag of 0
                    // means this call was a like, so the count goes up, for example from 4 to 5.
                    if (isLikes.element == 0) {
                        isLikes.element = 1
                        (outer.mQuestionList[position] as Questions).is_like = 1
                        // The new count comes from the TextView's current text, which must parse
                        // as an integer or toInt throws.
                        likeCounts.element = (likeCount1.text.toString()
                            .toInt() + 1)
                        likeCount1.text = likeCounts.element.toString()
                        likeIcon.setImageResource(R.drawable.heart)

                        Log.e("likecount1", likeCounts.element.toString())
                    } else {
                        isLikes.element = 0
                        (outer.mQuestionList[position] as Questions).is_like = 0
                        likeCounts.element = (likeCount1.text.toString()
                            .toInt() - 1)
                        likeCount1.text = likeCounts.element.toString()
                        likeIcon.setImageResource(R.drawable.heart_btn)

                        Log.e("likecount", likeCounts.element.toString())
                    }
                } else {
                    CommonUtils.showToast(outer.requireContext(), value.data.msg)
                }
            }
            is ApiState.Failure -> {
                CommonUtils.showToast(outer.requireActivity(), value.msg)
            }
        }
    }

}
