/*
 * Reacts to a review rating request for the history details fragment, showing a progress bar while
 * loading and, on success, storing the new rating and reloading question details.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog
import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.model.Review.ReviewResponse
import kotlinx.coroutines.flow.FlowCollector

class ReviewRatingCollector(val dialog: Dialog, val fragment:MyZZHistoryDetailsFragment,
                            val rating:String, val position:Int) :  FlowCollector<ApiState<ReviewResponse>>{
    override suspend fun emit(value: ApiState<ReviewResponse>) {
        when (value) {
            is ApiState.Success -> {
                ZZProgressBar.hideProgress()
                val data = value.data!!
                if (data.error == 0) {
                    dialog.dismiss()
                    // The rating string must parse as a float, for example "4.5" gives 4.5f;
                    // position is only logged.
                    fragment.currentRatng=rating.toFloat()
                    Log.d("teslsd", "--$position")
                    fragment.getQuestionDetails(true,true)

                    // Redraws every row of the members list, not only the one at position.
                    fragment.mZuryMembersAdapter.notifyDataSetChanged()
                } else {
                    CommonUtils.showToast(fragment.requireContext(), data.msg)
                    // A rejected rating also closes the dialog, unlike a Failure, which leaves it
                    // open.
                    dialog.dismiss()
                }

            }
            is ApiState.Failure -> {
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireContext(), value.msg)
            }
            is ApiState.Loading -> ZZProgressBar.showProgress(fragment.requireContext())
            else -> {}
        }

    }


}
