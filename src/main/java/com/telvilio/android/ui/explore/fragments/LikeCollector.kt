/*
 * Applies the result of a like toggle to one row of the explore list. isLikes and likeCounts are
 * Ref cells passed in by the caller, so the updated values are visible to the caller after emit
 * returns. On success, the row's is_like in mQuestionList, the count TextView and the heart icon
 * are updated together. Loading is ignored, and a failure only shows a toast.
 */
package com.telvilio.android.ui.explore.fragments

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LikeCollector(
  private val isLikes: Ref.IntRef,
  private val fragment: AllExploreFragment,
  private val position: Int,
  private val likeCounts: Ref.IntRef,
  private val likeCount1: TextView,
  private val likeicon: ImageView,
) : FlowCollector<ApiState<LikeResponseList>> {

  override suspend fun emit(value: ApiState<LikeResponseList>) {
    when (value) {
      is ApiState.Failure -> {
        CommonUtils.showToast(fragment.requireActivity(), value.msg)
      }
      is ApiState.Loading -> {

      }
      is ApiState.Success -> {
        if (value.data!!.error == 0) {
          if (isLikes.element == 0) {
            isLikes.element = 1
            fragment.mQuestionList.get(position).is_like = 1

            // The current count is parsed from the TextView, so its text must be a plain integer.
            // For example, "12" becomes 13 here and 11 in the unlike branch.
            var likesCount = likeCount1.text.toString().toInt()
            likeCounts.element = likesCount + 1
            likeCount1.text = likeCounts.element.toString()
            likeicon.setImageResource(R.drawable.heart)

            Log.e("likecount1",likeCounts.element.toString())

          } else {
            isLikes.element = 0
            fragment.mQuestionList.get(position).is_like = 0

            var likesCount = likeCount1.text.toString().toInt()
            likeCounts.element = likesCount - 1
            likeCount1.text = likeCounts.element.toString()
            likeicon.setImageResource(R.drawable.heart_btn)

            Log.e("likecount",likeCounts.element.toString())
          }
        } else {
          CommonUtils.showToast(fragment.requireContext(), value.data.msg)
        }

      }
      else -> Unit
    }
  }
}
