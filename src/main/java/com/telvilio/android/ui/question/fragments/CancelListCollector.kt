/*
 * Applies each API state of the question-list request to a QuestionCancelFragment, reading and
 * writing its fields directly. On success it appends the page to mQuestionList and toggles the
 * empty view against the list. It then attaches a new adapter or notifies the existing one,
 * advances page and sets loading again so the scroll listener may request more. Loading shows the
 * progress bar; failure hides it and shows a toast.
 */
package com.telvilio.android.ui.question.fragments

import android.util.Log
import android.view.View
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.question.adapter.AllQuestionsAdapter
import com.telvilio.android.ui.question.model.myQuestions.MyQuestionsResponse
import kotlinx.android.synthetic.main.fragment_schedule_questions.view.*
import kotlinx.coroutines.flow.FlowCollector

class CancelListCollector(private val fragment: QuestionCancelFragment): FlowCollector<ApiState<MyQuestionsResponse>> {
    override suspend fun emit(value: ApiState<MyQuestionsResponse>) {
        when (value) {
            is ApiState.Success -> {
                try {
                    Log.d(
                        "checkdata",
                        "cancel-----" + fragment.page + ",----" + fragment.mQuestionList.size
                    )

                    // Appends rather than replaces; callers wanting a fresh list clear
                    // mQuestionList and set page to 1 before requesting.
                    fragment.mQuestionList.addAll(value.data!!.data.questionsList)
                    if (fragment.mQuestionList.isEmpty()) {
                        fragment.mView.mNoData.visibility = View.VISIBLE
                        fragment.mView.scheduleRV.visibility = View.GONE

                    } else {
                        fragment.mView.mNoData.visibility = View.GONE
                        fragment.mView.scheduleRV.visibility = View.VISIBLE
                    }
                    // page still holds the number of the page just received, e.g. the first
                    // response at page 1 attaches a new adapter and page becomes 2, while the next
                    // scroll response only notifies and page becomes 3.
                    if (fragment.page < 2) {
                        if (fragment.mQuestionList.isEmpty())
                            fragment.mView.mNoData.visibility = View.VISIBLE
                        else
                            fragment.mView.mNoData.visibility = View.GONE
                        fragment.mScheduleQuestionAdapter =
                            AllQuestionsAdapter(
                                fragment.requireActivity(),
                                fragment.mQuestionList, fragment
                            )
                        fragment.mView.scheduleRV.adapter = fragment.mScheduleQuestionAdapter
                    } else {
                        fragment.mScheduleQuestionAdapter.notifyDataSetChanged()
                    }
                    // Advancing page and setting loading only after the data is in stops the
                    // scroll listener from asking for the same page twice.
                    fragment.page++
                    fragment.loading = true
                    ZZProgressBar.hideProgress()

                } catch (e: Exception) {
                    Log.d("kb", "" + e.message)
                }
            }
            is ApiState.Failure -> {
                // A failure leaves page unchanged and sets loading again.
                ZZProgressBar.hideProgress()
                CommonUtils.showToast(fragment.requireActivity(), value.msg)
                fragment.loading = true
            }
            is ApiState.Loading -> {
                ZZProgressBar.showProgress(fragment.requireContext())
            }
            else -> {
            }
        }

    }


}
