/*
 * Reacts to each state of the question-create request on behalf of RandomQuestionViewFragment.
 * Loading shows the progress dialog, and Failure toasts the message and hides the dialog. Success
 * navigates to the question main tab, hides progress and clears the activity's fragment back
 * stack. Any other state is ignored.
 */
package com.telvilio.android.ui.random

import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class QuestionCreateCollector(
    private val randViewFrag: RandomQuestionViewFragment
) : FlowCollector<ApiState<QuestionDetailResponse>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse>) {
        when (value) {
            is ApiState.Success<QuestionDetailResponse> -> {
                randViewFrag.findNavController().navigate(R.id.action_global_questionMainTabFragment2)
                ZZProgressBar.hideProgress()
                val fm = randViewFrag.requireActivity().supportFragmentManager
                // The count is read once before the loop, and popBackStack only queues a pop, so
                // the loop queues one pop per entry; three entries give three pops.
                for (it in 0 until fm.backStackEntryCount) {
                    fm.popBackStack()
                }

            }
            is ApiState.Failure -> {
                CommonUtils.showToast(randViewFrag.requireContext(), value.msg)
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgressCreate(randViewFrag.requireContext())

            }
            else -> {
            }
        }
    }

}
