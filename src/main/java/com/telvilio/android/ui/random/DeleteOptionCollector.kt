package com.telvilio.android.ui.random

import android.util.Log
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.question.model.delete.DeleteResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles delete-option states. Success only hides the progress overlay and never inspects the
 * DeleteResponse.
 */
class DeleteOptionCollector(

    private val question: RandomJointQuestion
) : FlowCollector<ApiState<DeleteResponse>> {



    override suspend fun emit(result: ApiState<DeleteResponse>) {



        when (result) {
            is ApiState.Success -> {


                // Any exception thrown while hiding the overlay is logged and swallowed, so emit
                // returns normally.
                try {

                    Log.e("successsssss", "arfqe")

                    ZZProgressBar.hideProgress()

                } catch (e: Exception) {
                    Log.d("kb", "" + e.message)
                }

            }
            is ApiState.Failure -> {
                // this normally calls when then exception is occurs during API call
                ZZProgressBar.hideProgress()
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                CommonUtils.showToast(question.requireActivity(), result.msg)

            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(question.requireContext())
                // this normally calls before starting API call so we can do stuff like start
                // showing progressbar or any animation to users
            }
            else -> Unit
        }
    }

}
