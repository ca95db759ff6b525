/*
 * Applies the result of a like request to one question row of OthersMyZZFragment. Loading shows
 * progress and Success and Failure hide it. Only a zero error code flips that row's like flag and
 * count and then redraws the history list, while other codes and failures just toast the message.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import kotlinx.coroutines.flow.FlowCollector

class SaveLikeCollector(private val fragment: OthersMyZZFragment, private val position: Int) : FlowCollector<ApiState<LikeResponseList>> {
    override suspend fun emit(value: ApiState<LikeResponseList>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                if (value.data?.error == 0) {
                    // Any value other than 0 counts as liked, so is_like 0 with likeCount 4
                    // becomes 1 and 5, and is_like 1 with 5 becomes 0 and 4.
                    if (fragment.mQuestionList[position].is_like == 0) {
                        fragment.mQuestionList[position].is_like = 1
                        fragment.mQuestionList[position].likeCount = fragment.mQuestionList[position].likeCount + 1
                    } else {
                        fragment.mQuestionList[position].is_like = 0
                        fragment.mQuestionList[position].likeCount = fragment.mQuestionList[position].likeCount - 1
                    }

                    // Redraws the whole list, since the row position is not passed to the adapter.
                    fragment.mHistoryAdapter.notifyDataSetChanged()
                } else {
                    CommonUtils.showToast(fragment.requireContext(), value.data!!.msg)
                }
            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireActivity(), value.msg)
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
            else -> {
            }
        }
    }
}
