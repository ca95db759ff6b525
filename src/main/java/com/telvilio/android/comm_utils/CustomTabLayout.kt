/*
 * A ViewPager whose swiping can be switched off. While swipeable is false, both touch callbacks
 * return false without reaching ViewPager, so the user cannot drag between pages.
 */
package com.telvilio.android.comm_utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomTabLayout : ViewPager {
    private var swipeable = false

    constructor(context: Context?) : super(context!!) {}
    /**
     * Built from code it starts unswipeable, while inflated from XML it starts swipeable.
     * setSwipeable changes either case.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        swipeable = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Page swiping only when enabled
        return if (swipeable) {
            super.onTouchEvent(event)
        } else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Page swiping only when enabled
        return if (swipeable) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }

}
