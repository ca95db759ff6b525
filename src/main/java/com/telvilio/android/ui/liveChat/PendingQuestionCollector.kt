/*
 * Fills the given RecyclerView with LiveActivity's pending questions from a questions API state.
 * On success it hides the progress bar, filters the returned list and installs a fresh
 * MyZZPendingAdapter that replaces any earlier one, with the activity as item-click listener.
 * Failure hides the progress bar and logs the message, and Loading does nothing.
 */
package com.telvilio.android.ui.liveChat

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.Questions
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.ZZQuestionsResponse
import kotlinx.coroutines.flow.FlowCollector

// Collects the pending questions inside getPendingQuestion(). Captures
// `obs` (LiveActivity) and `intrestListRV` (RecyclerView).
class PendingQuestionCollector(private val obs: LiveActivity, private val intrestListRV: RecyclerView) : FlowCollector<ApiState<ZZQuestionsResponse>> {
    override suspend fun emit(value: ApiState<ZZQuestionsResponse>) {
        if (value is ApiState.Success) {
            ZZProgressBar.hideProgress()
            Log.e("success ", "success")
            val data = value.data!!.data.questionsList
            val newList = arrayListOf<Questions>()

            // Keep scheduled questions other than the current one
            for (i in data) {
                // The id is compared as a string against obs.mQueID. With mQueID "7", a scheduled
                // question 7 is dropped and a scheduled question 8 is kept, and any question with
                // an empty scheduleTime is dropped.
                if (i.scheduleTime != "" && i.id.toString() != obs.mQueID) {
                    newList.add(i)
                }
            }

            intrestListRV.adapter = MyZZPendingAdapter(obs, newList, obs as MyZZPendingAdapter.OnItemClickListener)

        } else if (value is ApiState.Failure) {
            ZZProgressBar.hideProgress()
            Log.e("failure", value.msg)

        } else if (value is ApiState.Loading) {

        }
    }
}
