/*
 * Counts down 200000 ms in 1000 ms steps, about 200 ticks, logging the current local date and time
 * on each tick; finishing does nothing.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.os.CountDownTimer
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar

class CurrentDateTimer : CountDownTimer(200000, 1000){
        override fun onTick(millisUntilFinished: Long) {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var date = format.format(Calendar.getInstance().time).toString()
            Log.d("currentdate-","-$date")
        }

        override fun onFinish() {

        }
    }
