/*
 * Turns each state of a question-detail request into changes on Zury24HoursFragment99. Loading
 * shows the progress dialog, Failure shows the server message as a toast, and Success resets
 * stored preferences and navigates away. It holds nothing but the fragment, so the fragment must
 * still be attached when values arrive.
 */
package com.telvilio.android.ui.zury.zury99

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class AskAgainCollector<T>(private val fragment: Zury24HoursFragment99) :
    FlowCollector<ApiState<QuestionDetailResponse?>> {
    override suspend fun emit(value: ApiState<QuestionDetailResponse?>) {

        when (value) {
            is ApiState.Success -> {
                // Success sets these preference fields, and the selected tab below, to empty
                // strings before it navigates.
                fragment.mZZPref.telviLioUserlist99 = ""
                fragment.mZZPref.telviLio30m99 = ""
                fragment.mZZPref.telviLio5m99 = ""

                fragment.mZZPref.selectedTab99 =
                    ""


                val bundle = Bundle()

                // The question tab screen receives mfrom set to this value, so it can tell which
                // path opened it.
                bundle.putString("mfrom", "zudge_normal_question")

                fragment.findNavController()
                    .navigate(R.id.action_global_questionMainTabFragment2, bundle)

                ZZProgressBar.hideProgress()

            }
            is ApiState.Failure -> {
                CommonUtils.showToast(fragment.requireContext(), value.msg)
                ZZProgressBar.hideProgress()
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgressCreate(fragment.requireContext())
            }
        }
    }
}
