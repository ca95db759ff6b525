/*
 * Inflates a layout whose button, on each tap, copies the heart image into a clone container,
 * moves the copy along a short random arc and fades it out, removing it once the fade ends.
 * heartOnClick drives the flow: it turns off clipping on the heart's ancestors, makes the copy,
 * then starts the flight and the fade, which run at the same time on the same copy. Every step
 * reads the shared mView, so nothing here can run before onCreateView assigns it.
 */
package com.telvilio.android.ui.profile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.telvilio.android.R
import kotlin.random.Random

class AnimFragment : Fragment() {

    /**
     * Set in onCreateView; since it is lateinit, reading it before then throws.
     */
    private lateinit var mView: View


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_anim, container, false)

        mView.findViewById<Button>(R.id.text).setOnClickListener {
            heartOnClick()
        }

        return mView
    }

    private fun heartOnClick() {
        val image = mView.findViewById<ImageView>(R.id.heart_image)
        // The ancestor walk starts from the original heart image, not from the copy.
        disableAllParentsClip(image)
        val cloneImage = cloneImage()
        animateFlying(cloneImage)
        animateFading(cloneImage)
    }

    private fun cloneImage(): ImageView {
        val view = ImageView(context)
        // The copy takes the heart's own LayoutParams object, so both views share one instance and
        // the copy gets the heart's size settings.
        view.layoutParams = mView.findViewById<ImageView>(R.id.heart_image).layoutParams
        view.setImageDrawable(mView.findViewById<ImageView>(R.id.heart_image).drawable)
        mView.findViewById<FrameLayout>(R.id.clone_container).addView(view)
        return view
    }

    private fun animateFlying(image: ImageView) {
        // Radius between 6000 inclusive and 12000 exclusive; its parity picks the arc direction.
        val rndRange = Random.nextInt(6000, 12000)
        val path = Path()
        if (rndRange % 2 == 0) {
            // Even case: the oval is centred at (r, 0) and the arc starts at 180°, the point (0,
            // 0), sweeping 25° clockwise; for r = 6000 it ends near (566, -2536), so the copy
            // moves up and right.
            path.arcTo(RectF(0f, 0f - rndRange, (rndRange * 2).toFloat() + 0f, rndRange.toFloat() + 0f), 180f, 25f)

        } else {
            // Odd case mirrors it: centre (-r, 0), start at 0° (again (0, 0)), sweep -25°, so the
            // copy moves up and left by the same amounts.
            path.arcTo(RectF(0f - rndRange * 2, 0f - rndRange, 0f, rndRange.toFloat() + 0f), 0f, -25f)
        }

        // X follows the path's x and Y its y, so the copy starts at its parent's origin (0, 0)
        // rather than where it was laid out.
        val animator = ObjectAnimator.ofFloat(image, View.X, View.Y, path)
        animator.duration = 3500
        animator.start()
    }


    private fun animateFading(image: ImageView) {
        // The 25 s fade outlasts the 3.5 s flight, so the copy rests at the arc's end while still
        // fading; a ViewPropertyAnimator starts on its own without start().
        image.animate()
            .alpha(0f)
            .setDuration(25000)
            .setListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    // Removing each copy when its fade ends keeps repeated taps from piling up
                    // views in the container.
                    mView.findViewById<FrameLayout>(R.id.clone_container).removeView(image)
                }
            })
    }

    private fun disableAllParentsClip(view: View) {
        if (view.parent != null) {
            var parent = view.parent
            // The loop stops at the first parent that is not a ViewGroup, so it covers every
            // ViewGroup ancestor up to the top of the view tree.
            while (parent is ViewGroup) {
                val group = parent as ViewGroup?
                group!!.clipChildren = false
                group.clipToPadding = false
                parent = parent.parent
            }
        }
    }
}
