/*
 * A three-minute countdown, 180000 ms, ticking every 1000 ms, whose tick and finish callbacks do
 * nothing.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.os.CountDownTimer

class MyZZCountDownTimer: CountDownTimer(180000,1000) {
    override fun onTick(millisUntilFinished: Long) {

    }
    override fun onFinish() { }
}
