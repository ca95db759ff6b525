/*
 * Handles the states of a share-question request from Zury24HoursFragment99, showing the progress
 * dialog while loading and hiding it on success or failure. Only a successful response whose code
 * is 1 opens the question tab screen, with mfrom set to inviteQue. A failure shows no message.
 */
package com.telvilio.android.ui.zury.zury99

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class CreateShareQuestionCollector<T>(private val fragment: Zury24HoursFragment99):
    FlowCollector<ApiState<QuestionDetailResponse?>> {
     override suspend fun emit(value: ApiState<QuestionDetailResponse?>) {

        when (value) {
            is ApiState.Success -> {
                // The progress dialog is hidden before the code is checked, so it closes whether
                // or not navigation follows.
                ZZProgressBar.hideProgress()
                val data: QuestionDetailResponse = value.data!!

                // For any other code the screen does not change.
                if (data.code == 1) {

                    val bundle = Bundle()
                    bundle.putString("mfrom", "inviteQue")

                    fragment.findNavController()
                        .navigate(R.id.action_global_questionMainTabFragment2, bundle)
                }
            }
            is ApiState.Failure -> {


                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {


                ZZProgressBar.showProgressCreate(fragment.requireContext())
            }
        }
    }
}
