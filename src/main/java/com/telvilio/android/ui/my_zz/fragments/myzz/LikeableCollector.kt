/*
 * Applies the result of a like toggle to one answer in the fragment's mAnswerList, found by the
 * position given at construction. Loading shows the progress bar, and success or failure hides it.
 * On error 0 the answer's is_like flips between 0 and 1, likes_count moves with it, and the
 * adapter is refreshed. A nonzero error or a failure shows the message as a toast.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import kotlinx.coroutines.flow.FlowCollector

internal class LikeableCollector(private val fragment: MyZZHistoryDetailsFragment, private val position: Int):FlowCollector<ApiState<LikeResponseList>> {
    override suspend fun emit(value: ApiState<LikeResponseList>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                val response = value.data!!
                if (response.error == 0) {
                    // The direction comes from the local is_like, not from the response: is_like 0
                    // with likes_count 4 becomes 1 and 5. Position must still index the list when
                    // the reply arrives.
                    if (fragment.mAnswerList!![position].is_like == 0) {
                        fragment.mAnswerList!![position].is_like = 1
                        fragment.mAnswerList!![position].likes_count =
                            fragment.mAnswerList!![position].likes_count + 1
                    } else {
                        fragment.mAnswerList!![position].is_like = 0
                        fragment.mAnswerList!![position].likes_count =
                            fragment.mAnswerList!![position].likes_count - 1
                    }

                    // notifyDataSetChanged redraws every row, not only the changed one.
                    fragment.mZuryMembersAdapter.notifyDataSetChanged()

                } else {
                    CommonUtils.showToast(
                        fragment.requireContext(),
                        value.data.msg
                    )
                }


            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireActivity(), value.msg)

            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
        }
    }
}
