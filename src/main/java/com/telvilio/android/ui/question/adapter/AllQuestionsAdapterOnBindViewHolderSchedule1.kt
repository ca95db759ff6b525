/*
 * A TimerTask runs on its Timer's background thread, so run switches to the main dispatcher before
 * changing pending_attend's background to back_btn_green_color.
 */
package com.telvilio.android.ui.question.adapter

import com.telvilio.android.R
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AllQuestionsAdapterOnBindViewHolderSchedule1(private val holder: AllQuestionsAdapter.CustomViewHolder) : TimerTask() {
    override fun run() {
        GlobalScope.launch(Dispatchers.Main){
            holder.pending_attend.setBackgroundResource(R.drawable.back_btn_green_color)
        }
    }
}
