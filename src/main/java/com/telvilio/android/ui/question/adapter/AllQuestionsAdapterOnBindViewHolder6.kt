/*
 * Runs a row's lateness countdown of l milliseconds in one-second ticks. Each tick repeats the
 * same Late display, red colors and Review button. The finish step hides the time views, starts a
 * blink on cancel and picks the final button from call_end_time and call_finish.
 */
package com.telvilio.android.ui.question.adapter

import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import com.telvilio.android.R
import com.telvilio.android.ui.question.model.myQuestions.Questions

internal class AllQuestionsAdapterOnBindViewHolder6(
    l: Long,
    private val holder: AllQuestionsAdapter.CustomViewHolder,
    private val adapter: AllQuestionsAdapter,
    private val data: Questions)
    : CountDownTimer(l, 1000) {
    /**
     * Every tick writes the same values, so the views are reset each second even if something else
     * changed them in the meantime; cancel is labelled Cancel until the finish step relabels it.
     */
    override fun onTick(millisUntilFinished: Long) {
        holder.tvsTime.text = "Late"
        holder.schedule_time.visibility = android.view.View.GONE;
        holder.tvsTime.setTextColor(adapter.mContext.resources.getColor(R.color.btnredcolor))
        holder.mTvAttendBtn.text = "Review"
        holder.cancel.text = "Cancel"
        holder.schedule_time.setTextColor(adapter.mContext.resources.getColor(R.color.btnredcolor))
        holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
        holder.tvsTime.clearAnimation()
    }

    override fun onFinish() {
        // Zeroing secnd means a later click on this row sends 0 as the time.
        holder.secnd = 0
        holder.tvsTime.visibility = View.GONE;
        holder.tvsTime.setTextColor(adapter.mContext.resources.getColor(R.color.btnredcolor))
        holder.schedule_time.visibility = View.GONE;
        holder.schedule_time.setTextColor(adapter.mContext.resources.getColor(R.color.lightblack))
        holder.tvsTime.clearAnimation()
        holder.schedule_time.clearAnimation()

        val animblink = AnimationUtils.loadAnimation(adapter.mContext, R.anim.blink)
        holder.cancel.startAnimation(animblink)


        // The same three-way choice as in OnBindViewHolder5: Review when call_end_time is
        // non-empty and the call is not finished, Live Pending when call_finish is true, otherwise
        // the cancelled state with cancel visible.
        if (data.call_end_time != "" && !data.call_finish) {
            holder.tvsTime.visibility = View.GONE;
            holder.mTvAttendBtn.text = ("Review")
            holder.cancel.visibility = View.GONE;
            holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
        } else if (data.call_finish) {
            holder.mTvAttendBtn.text = ("Live Pending")
            holder.cancel.visibility = View.GONE;
            holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
        } else {
            holder.cancel.visibility = View.VISIBLE;
            holder.mTvAttendBtn.text = adapter.mContext.resources.getString(R.string.cancelled)
            holder.mTvAttendBtn.setBackgroundResource(R.drawable.backgroud_color_gray)
            holder.cancel.text = "Reselect Zudge"
        }
    }
}
