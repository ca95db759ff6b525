/*
 * Gives the fragment's btnLive view the green background and makes it clickable, then shows the
 * fragment's root view mView.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.view.View
import android.widget.TextView
import com.telvilio.android.R

fun MyZZHistoryDetailsFragment.enableLiveButton() {
    mView.findViewById<TextView>(R.id.btnLive).setBackgroundResource(R.drawable.back_btn_green_color)
    mView.findViewById<TextView>(R.id.btnLive).isClickable = true
    mView.visibility = View.VISIBLE
}
