/*
 * Counts down the live session in one-second ticks and, for users whose mFrom is not "audience",
 * shows elapsed minutes and seconds in tv_timer and passes them to updatedata. Elapsed time comes
 * from diff minus the remaining milliseconds, plus gapdiffs and the seconds stored on the activity
 * from earlier extensions, chosen by extendCount. Each tick writes mSecfirst, mSecSecond or
 * mSecThird back to the activity, so later ticks and later extensions depend on these values. When
 * the countdown ends it leaves the RTC channel, calls onBackPressedbutton and stops both players,
 * whatever the user type.
 */
package com.telvilio.android.ui.liveChat

import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import com.telvilio.android.R

/**
 * diff is the whole countdown in milliseconds, and CountDownTimer calls onTick about every 1000 ms
 * until it runs out.
 */
class LiveActivityCountdownTimer(private val diff: Long, private val activity: LiveActivity) :
    CountDownTimer(diff, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Audience members get no timer text and no offset bookkeeping, so for them only onFinish
        // has any effect.
        if (activity.mFrom != "audience") {
            Log.d(
                "secons", "--" + millisUntilFinished / 1000 + "---" + (diff - millisUntilFinished) / 1000 + "---"
                        + activity.sdf.parse(activity.currentdate)
            )

            // Whole seconds elapsed since this timer started. For example, diff 300000 with 240500
            // ms left gives (300000 - 240500) / 1000 = 59.
            var livedtiem = (diff - millisUntilFinished) / 1000
            Log.d("livedtiemrss", " " + livedtiem)
            var sec = 0L
            var min = 0L
            // Elapsed time is offset by the seconds already spent in earlier extensions
            when (activity.extendCount) {
                0 -> {
                    // Saved on every tick, so that after the first extension the time spent in
                    // this phase can be added as an offset.
                    activity.mSecfirst = livedtiem
                    sec = (activity.gapdiffs + livedtiem) % 60
                    // Minutes wrap at 60, so an hour or more drops out of the display, and the
                    // digits are not zero-padded. For example, gapdiffs 30 and livedtiem 59 give
                    // 89 seconds, shown as "1 : 29".
                    min = (activity.gapdiffs + livedtiem) / 60 % 60
                    activity.findViewById<TextView>(R.id.tv_timer)
                        .setText(min.toString() + " : " + sec.toString())
                    activity.updatedata(sec, min)
                    Log.d(
                        "livedtiemrss",
                        "--- " + livedtiem + "--" + activity.mSecfirst + "--" + activity.gapdiffs
                    )
                }
                1 -> {
                    Log.d(
                        "livedtiemrss",
                        " " + livedtiem + "--" + activity.mSecfirst + "--" + activity.gapdiffs + "--" + activity.mSecSecond)
                    // mSecSecond is still zero on the first tick after the first extension; the
                    // total still includes mSecfirst then.
                    if (activity.mSecSecond.toInt() == 0) {
                        sec = (activity.mSecfirst + activity.gapdiffs + livedtiem) % 60
                        min = (activity.mSecfirst + activity.gapdiffs + livedtiem) / 60 % 60
                        activity.findViewById<TextView>(R.id.tv_timer)
                            .setText(min.toString() + " : " + sec.toString())
                        activity.updatedata(sec, min)
                    } else {
                        sec = (activity.mSecfirst + livedtiem + activity.gapdiffs) % 60
                        min = (activity.mSecfirst + livedtiem + activity.gapdiffs) / 60 % 60
                        activity.findViewById<TextView>(R.id.tv_timer)
                            .setText(min.toString() + " : " + sec.toString())
                        activity.updatedata(sec, min)
                    }
                    // Keeps a running total without gapdiffs, which the extendCount 2 branch reads
                    // as its offset.
                    activity.mSecSecond = livedtiem + activity.mSecfirst
                }
                2 -> {
                    // Until mSecThird is set, the first tick after the second extension shows
                    // mSecSecond plus gapdiffs, without this timer's elapsed seconds.
                    if (activity.mSecThird.toInt() == 0) {
                        sec = (activity.mSecSecond + activity.gapdiffs) % 60
                        min = (activity.mSecSecond + activity.gapdiffs) / 60 % 60
                        activity.findViewById<TextView>(R.id.tv_timer).setText("$min : $sec")
                        activity.updatedata(sec, min)
                        Log.d(
                            "livedtiemrss",
                            "-----" + livedtiem + "--" + activity.mSecThird + "--" + activity.gapdiffs + "--" + activity.mSecSecond + "--" + sec + "--" + min
                        )


                    } else {
                        sec = (activity.mSecSecond + livedtiem + activity.gapdiffs) % 60
                        min = (activity.mSecSecond + livedtiem + activity.gapdiffs) / 60 % 60
                        activity.findViewById<TextView>(R.id.tv_timer).setText("$min : $sec")
                        Log.d(
                            "livedtiemrss",
                            " " + livedtiem + "--" + activity.mSecThird + "--" + activity.gapdiffs
                        )
                        activity.updatedata(sec, min)
                    }
                    // Keeps the total for this phase after each tick, so later ticks take the else
                    // branch.
                    activity.mSecThird = activity.mSecSecond + livedtiem
                    Log.d("livedtiemrss", " " + livedtiem + "--" + activity.mSecThird + "--" + activity.gapdiffs)
                }
            }
            // If extendCount is anything other than 0, 1 or 2, the when matches no branch and the
            // timer text stays unchanged.
            Log.d("livedtiemrs", "-------" + activity.mSecfirst + "---" + activity.mSecSecond)
        }
    }

    override fun onFinish() {
        if (activity.mFrom != "audience") {
            activity.findViewById<TextView>(R.id.tv_timer).setText("")
        }
        // Runs for every user type: it leaves the channel and closes the screen, then stops mp and
        // mp1, either of which may be null.
        activity.mRtcEngine.leaveChannel()
        activity.onBackPressedbutton()
        activity.mp?.stop()
        activity.mp1?.stop()
    }

}
