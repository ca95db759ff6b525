/*
 * Handles the states of a like request for one row of OtherMyQFragment's question list. Loading
 * shows the progress overlay and Failure hides it and toasts the message. Success with error 0
 * flips the row's like and adjusts its count by one, then redraws the list; any other error toasts
 * the server's message. The row is found by the position given at construction, so if
 * mQuestionList changes before the answer arrives, whatever row is at that index is the one
 * flipped.
 */
package com.telvilio.android.ui.profile.fragments

import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.LikeResponse.LikeResponseList
import kotlinx.coroutines.flow.FlowCollector

class HitLikeApiCollector(private val fragment: OtherMyQFragment,private val position: Int) :
    FlowCollector<ApiState<LikeResponseList>> {
    override suspend fun emit(value: ApiState<LikeResponseList>) {
        if (value is ApiState.Success){
            // Errors here, such as a position outside mQuestionList, are logged under tag
            // "kb" and the progress overlay is hidden.
            try {
                if (value.data!!.error==0){
                    // Only is_like 0 counts as unliked: 0 with likeCount 4 becomes 1 with 5, while
                    // 1 with 5 (or any other nonzero value) becomes 0 with 4.
                    if (fragment.mQuestionList.get(position).is_like==0){
                        fragment.mQuestionList.get(position).is_like = 1;
                        fragment.mQuestionList.get(position).likeCount =fragment.mQuestionList.get(position).likeCount+1;
                    }
                    else{
                        fragment.mQuestionList.get(position).is_like = 0;
                        fragment.mQuestionList.get(position).likeCount =fragment.mQuestionList.get(position).likeCount -1;
                    }
                    // The row was changed in place, so the adapter must be told before the screen
                    // shows the new state.
                    fragment.mVerdictQuestionsAdapter.notifyDataSetChanged()
                }
                else{
                    CommonUtils.showToast(fragment.requireContext(),value.data.msg)
                }
                // Reached after either branch, so the overlay from Loading is hidden whether or
                // not the server accepted the like.
                ZZProgressBar.hideProgress();
            } catch ( e :Exception) {
                Log.d("kb",""+e.message)
                ZZProgressBar.hideProgress()
            }
        }
        else if (value is ApiState.Failure){
            ZZProgressBar.hideProgress()
            CommonUtils.showToast(fragment.requireActivity(),value.msg)
        }
        else if (value is ApiState.Loading){
            ZZProgressBar.showProgress(fragment.requireContext())
        }
    }
}
