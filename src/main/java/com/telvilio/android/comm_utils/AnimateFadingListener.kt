/*
 * Removes the given image view from its frame layout when the animation this listener is attached
 * to ends.
 */
package com.telvilio.android.comm_utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.FrameLayout
import android.widget.ImageView

class AnimateFadingListener(private val flayout: FrameLayout, private val image: ImageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        flayout.removeView(image)
    }
}
