/*
 * Handles the like request's states for one row of the profile's question list. Loading shows the
 * progress bar, and Success and Failure hide it. A success with error 0 flips that row's like
 * state and counter in mQuestionList and redraws the list, while any other error code shows the
 * server message instead.
 */
package com.telvilio.android.ui.profile.fragments

import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList

import kotlinx.coroutines.flow.FlowCollector

class LikeResultCollector(private val profile: OtherProfile,private val position:Int): FlowCollector<ApiState<LikeResponseList>> {

    override suspend fun emit(value: ApiState<LikeResponseList>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                // Only error 0 counts as accepted; for any other code the row is left untouched.
                if (value.data!!.error == 0){
                    // Toggle the like state locally and adjust the counter
                    if (profile.mQuestionList[position].is_like == 0){
                        // For example, is_like 0 with like_count 4 becomes is_like 1 with
                        // like_count 5.
                        profile.mQuestionList[position].is_like = 1
                        profile.mQuestionList[position].like_count = profile.mQuestionList[position].like_count+1
                    }else{
                        profile.mQuestionList[position].is_like = 0
                        profile.mQuestionList[position].like_count = profile.mQuestionList[position].like_count-1
                    }

                    profile.mOtherProfileAdapter.notifyDataSetChanged()
                }else{
                    CommonUtils.showToast(profile.requireContext(),value.data.msg)
                }

            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(profile.requireContext())
            }
        }
    }
}
