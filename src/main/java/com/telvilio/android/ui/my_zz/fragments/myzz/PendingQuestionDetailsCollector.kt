/*
 * Fills MyZZPendingDetailsFragment from the question detail reply. It shows no progress: Loading
 * is ignored, Failure shows a toast, and a Success whose error is not 0 does nothing. On error 0
 * it copies the schedule time, data, options and user id into the fragment. It then builds the
 * option list adapter and binds it to qDetailRV.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class PendingQuestionDetailsCollector(private val fragment: MyZZPendingDetailsFragment) : FlowCollector<ApiState<QuestionDetailResponse>> {

    override suspend fun emit(questionDetailState: ApiState<QuestionDetailResponse>) {
        if (questionDetailState is ApiState.Success<QuestionDetailResponse>) {
            val response = questionDetailState.data!!
            if (response.error == 0) {
                val responseData = response.data
                // isSchedule is set before the adapter is built, because the adapter takes the
                // fragment's isSchedule and sendcolorcode as they are at construction.
                fragment.isSchedule = responseData.questionsDetail.scheduleTime
                fragment.questionDetail(responseData)
                fragment.data = responseData
                // The options are copied into a mutable list, which the fragment and the adapter
                // share.
                fragment.mOptionList = responseData.questionsDetail.option.toMutableList()
                fragment.userid = responseData.questionsDetail.user.id.toString()
                fragment.mShowOptionListAdapter = ShowOptionListAdapter(
                    fragment.requireActivity(),
                    fragment.mOptionList,
                    listOf(responseData),
                    fragment,
                    "1",
                    fragment.sendcolorcode,
                    fragment.isSchedule
                )
                fragment.mView.findViewById<RecyclerView>(R.id.qDetailRV).adapter = fragment.mShowOptionListAdapter
            }
        } else if (questionDetailState is ApiState.Failure) {
            CommonUtils.showToast(fragment.requireContext(), questionDetailState.msg)
        }
    }
}
