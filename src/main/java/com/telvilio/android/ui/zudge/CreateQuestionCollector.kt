/*
 * Reacts to each state of a flow of question-detail responses for Zudge24HoursFragment. Loading
 * shows the create-style progress dialog. Success navigates to the question main tab screen,
 * passing the fragment's mFrom under "mfrom". Failure only hides the dialog, and any other state
 * is ignored.
 */
package com.telvilio.android.ui.zudge

import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CreateQuestionCollector(
    private val fragment: Zudge24HoursFragment
) : FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(state: ApiState<QuestionDetailResponse>) {

        when (state) {

            is ApiState.Success -> {

                // A navigation error, such as a fragment with no NavController, is only logged, so
                // the dialog below is hidden either way.
                try {

                    val bndl = Bundle()
                    bndl.putString("mfrom", fragment.mFrom)

                    fragment.findNavController().navigate(
                        R.id.action_global_questionMainTabFragment2,
                        bndl
                    )

                } catch (e: Exception) {

                    Log.e("err", "$e")

                }

                ZZProgressBar.hideProgress()
            }

            is ApiState.Failure -> ZZProgressBar.hideProgress()

            is ApiState.Loading -> {

                ZZProgressBar.showProgressCreate(fragment.requireContext())

            }

            else -> {}
        }
    }
}
