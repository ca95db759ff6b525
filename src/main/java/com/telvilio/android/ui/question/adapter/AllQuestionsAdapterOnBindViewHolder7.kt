/*
 * Counts down interval milliseconds by the second for a row, mirroring the remaining time into
 * holder.secnd and tvsTime, with a sound, a blink and red text in the last 30 seconds; at the end
 * it shows Time Passed in red.
 */
package com.telvilio.android.ui.question.adapter

import android.media.MediaPlayer
import android.os.CountDownTimer
import com.telvilio.android.R

internal class AllQuestionsAdapterOnBindViewHolder7(interval: Long, private val holder: AllQuestionsAdapter.CustomViewHolder, private val adapter: AllQuestionsAdapter) : CountDownTimer(interval, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        holder.secnd = millisUntilFinished
        // Under 30 seconds, each tick releases any previous player and creates and starts a new
        // player in adapter.mp1; above that, any existing player is stopped.
        if (millisUntilFinished / 1000 < 30) {
            adapter.mp1?.release()
            adapter.mp1 = MediaPlayer.create(adapter.mContext, R.raw.digdong)
            adapter.mp1?.start()
            holder.tvsTime.startAnimation(adapter.animBlink)
            holder.tvsTime.setTextColor(adapter.mContext.resources.getColor(R.color.btnredcolor))
        } else {
            if (adapter.mp1 != null) {
                adapter.mp1!!.stop()
            }
            holder.tvsTime.setTextColor(adapter.mContext.resources.getColor(R.color.greylightcolor))
        }
        // The text is computed from holder.secnd, which was just set from millisUntilFinished; for
        // example, 45,000 ms shows 0h 0m 45s.
        holder.tvsTime.text = "" + holder.secnd / (1000 * 60 * 60) % 24 + "h " + holder.secnd / (1000 * 60) % 60 + "m " + holder.secnd / 1000 % 60 + "s"
    }

    override fun onFinish() {
        // Zeroing secnd makes any later click on this row send 0.
        holder.secnd = 0
        holder.tvsTime.text = "Time Passed"
        holder.tvsTime.setTextColor(adapter.mContext.resources.getColor(R.color.btnredcolor))
        holder.tvsTime.clearAnimation()
    }

}
