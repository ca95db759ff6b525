/*
 * Changes pending_attend's text color from a TimerTask; the change is posted through GlobalScope
 * onto Dispatchers.Main, because views must be changed on the main thread.
 */
package com.telvilio.android.ui.question.adapter

import android.graphics.Color
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AllQuestionsAdapterOnBindViewHolderSchedule2(private val holder: AllQuestionsAdapter.CustomViewHolder) : TimerTask() {
    override fun run() {
        GlobalScope.launch(Dispatchers.Main){
            holder.pending_attend.setTextColor(Color.parseColor("#FF0000"))
        }
    }
}
