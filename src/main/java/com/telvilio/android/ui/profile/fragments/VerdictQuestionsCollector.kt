/*
 * Loads pages of the verdict questions list into OtherMyQFragment. Success appends the page to
 * mQuestionList and switches between the empty-state image and the list. It then creates the
 * adapter on the first page or refreshes it on later ones, and advances page. Failure dismisses
 * the dialog and shows a toast. The fragment's loading flag is set back to true on every Success
 * or Failure path, so another page may be requested.
 */
package com.telvilio.android.ui.profile.fragments

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.OtherAllQuestionsAdapter
import com.telvilio.android.ui.question.model.myQuestions.MyQuestionsResponse
import kotlinx.coroutines.flow.FlowCollector

class VerdictQuestionsCollector(private val fragment: OtherMyQFragment) :
    FlowCollector<ApiState<MyQuestionsResponse>> {
    override suspend fun emit(value: ApiState<MyQuestionsResponse>) {
        if (value is ApiState.Success) {
            fragment.mDialogs.dismiss()
            try {
                Log.d("checkdata", "verdict-----${fragment.page},----${fragment.mQuestionList.size}")
                // Items are appended, never replaced, so the list keeps every page loaded so far
                // and is empty only if no page has returned anything.
                fragment.mQuestionList.addAll(value.data!!.data.questionsList)
                if (fragment.mQuestionList.isEmpty()) {
                    fragment.mView.findViewById<ImageView>(R.id.data_not_foundd).visibility =
                        View.VISIBLE;
                    fragment.mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict).visibility =
                        View.GONE;
                } else {
                    fragment.mView.findViewById<ImageView>(R.id.data_not_foundd).visibility =
                        View.GONE;
                    fragment.mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict).visibility =
                        View.VISIBLE;
                }

                // A page below 2 counts as the first load and binds a new adapter over
                // mQuestionList. Later pages reuse that adapter, so it must already exist: page 1
                // builds it and page 2 only calls notifyDataSetChanged.
                if (fragment.page < 2) {
                    fragment.mVerdictQuestionsAdapter = OtherAllQuestionsAdapter(
                        fragment.requireActivity(),
                        fragment.mQuestionList,
                        fragment
                    )
                    fragment.mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict).adapter =
                        fragment.mVerdictQuestionsAdapter;
                } else {
                    fragment.mVerdictQuestionsAdapter.notifyDataSetChanged();
                }

                // An exception anywhere above skips both updates; the catch logs it and re-enables
                // loading so the page can be requested again.
                fragment.page++;
                fragment.loading = true;
            } catch (e: Exception) {
                Log.e("checkdata", "verdict questions page ${fragment.page} failed", e)
                fragment.loading = true;
            }
        } else if (value is ApiState.Failure) {
            fragment.mDialogs.dismiss()
            fragment.loading = true
            CommonUtils.showToast(fragment.requireActivity(), value.msg)

        } else if (value is ApiState.Loading) {
            fragment.showProgress()
        }
    }
}
