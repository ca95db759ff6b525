/*
 * Shows a row's countdown: it ticks every second from f.element down, storing the remaining
 * milliseconds in holder.secnd and printing them as hours, minutes and seconds, with red and
 * blinking warnings near the end. When it ends, a one-minute follow-up timer shows Late, then sets
 * the row's button and cancel views from the question's call_end_time and call_finish, leaving the
 * views alone once the holder shows another position.
 */
package com.telvilio.android.ui.question.adapter

import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.telvilio.android.R
import com.telvilio.android.ui.question.model.myQuestions.Questions
import kotlin.jvm.internal.Ref

/**
 * f.element is read once here, so later changes to the ref do not change the length of this
 * countdown.
 */
internal class AllQuestionsAdapterOnBindViewHolder5(f: Ref.LongRef,
                                                    private val holder: AllQuestionsAdapter.CustomViewHolder,
                                                    private val adapter: AllQuestionsAdapter,
                                                    private val data: Questions): CountDownTimer(f.element, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        holder.secnd = millisUntilFinished
        // Example: 3,725,000 ms gives 1h 2m 5s; hours wrap at 24, so 90,000,000 ms shows 1h.
        val seconds = (millisUntilFinished / 1000) % 60
        val minutes = (millisUntilFinished / (1000 * 60) % 60)
        val hours = (millisUntilFinished / (1000 * 60 * 60) % 24)

        // Under 900 seconds schedule_time turns red; this check is independent of the 30-second
        // one below.
        if (millisUntilFinished / 1000 < 900) {
            holder.schedule_time.setTextColor(ContextCompat.getColor(adapter.mContext, R.color.btnredcolor))
        }

        // In the last 30 seconds each tick restarts the blink and keeps tvsTime red; above that,
        // tvsTime is grey.
        if (millisUntilFinished / 1000 < 30) {
            holder.tvsTime.startAnimation(adapter.animBlink)
            holder.tvsTime.setTextColor(adapter.mContext.resources.getColor(R.color.btnredcolor))

        } else {
            holder.tvsTime.setTextColor(adapter.mContext.resources.getColor(R.color.greylightcolor))
        }
        holder.tvsTime.text = "" + hours + "h " + minutes + "m " + seconds + "s"
    }

    override fun onFinish() {
        // Captured so the follow-up timer can detect that the holder has been rebound to another
        // row.
        val position = holder.adapterPosition
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (holder.adapterPosition != position) {
                    cancel()
                    return
                }
                holder.tvsTime.text = "Late"

                holder.schedule_time.visibility = android.view.View.GONE;
                holder.tvsTime.clearAnimation()
            }

            override fun onFinish() {
                // Checked again because rebinding can happen after the last tick, when no tick is
                // left to cancel the timer.
                if (holder.adapterPosition != position) return
                holder.secnd = 0
                holder.tvsTime.visibility = View.GONE;
                holder.tvsTime.setTextColor(adapter.mContext.resources.getColor(R.color.btnredcolor))
                holder.schedule_time.visibility = View.GONE;
                holder.schedule_time.setTextColor(adapter.mContext.resources.getColor(R.color.lightblack))
                holder.tvsTime.clearAnimation()
                holder.schedule_time.clearAnimation()

                val animblink = AnimationUtils.loadAnimation(adapter.mContext, R.anim.blink)
                holder.cancel.startAnimation(animblink)

                // Non-empty call_end_time with call_finish false gives Review; call_finish true
                // gives Live Pending; otherwise the row shows the cancelled string and a visible
                // cancel view.
                if (data.call_end_time != "" && !data.call_finish) {
                    holder.cancel.visibility = View.GONE;
                    holder.tvsTime.visibility = View.GONE;

                    holder.mTvAttendBtn.text = ("Review")
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                }

                else if (data.call_finish) {
                    holder.mTvAttendBtn.text = "Live Pending"
                    holder.cancel.visibility = View.GONE;
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                }
                else {
                    holder.cancel.visibility = View.VISIBLE;
                    holder.mTvAttendBtn.text = adapter.mContext.resources.getString(R.string.cancelled)
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.backgroud_color_gray)
                    holder.cancel.text = "Reselect Zudge"
                }


            }


        }.start()
    }
}
