/*
 * Collects a like or unlike request made from MyZZHistoryFragment's list for the row at position.
 * The reply carries no new count, so on error 0 the row's local state is flipped and the whole
 * adapter is redrawn. Loading shows the progress, Success and Failure hide it, and an error reply
 * or a failure shows a toast.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import kotlinx.coroutines.flow.FlowCollector

class HistoryLikeableCollector(
    private val host: MyZZHistoryFragment,
    private val position: Int
) : FlowCollector<ApiState<LikeResponseList>> {
    override suspend fun emit(value: ApiState<LikeResponseList>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                when (value.data!!.error) {
                    0 -> {
                        // Example: a row with is_like 0 and likeCount 4 becomes is_like 1 and 5.
                        // Any nonzero is_like counts as liked and goes back to 0 with one fewer.
                        if (host.mQuestionList[position].is_like == 0) {
                            host.mQuestionList[position].is_like = 1
                            host.mQuestionList[position].likeCount = host.mQuestionList[position].likeCount + 1
                        } else {
                            host.mQuestionList[position].is_like = 0
                            host.mQuestionList[position].likeCount = host.mQuestionList[position].likeCount - 1
                        }
                        host.mHistoryAdapter.notifyDataSetChanged()
                    }
                    else -> CommonUtils.showToast(
                        host.requireContext(),
                        value.data.msg
                    )
                }
            }

            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(
                    host.requireActivity(),
                    value.msg
                )
            }

            is ApiState.Loading -> {
                ZZProgressBar.showProgress(host.requireContext())
            }
            else -> {}
        }
    }
}
