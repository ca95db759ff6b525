/*
 * Runs the entry screen, where a background image cycles through fifteen drawables while stored
 * preference flags decide whether to jump straight to sign-up or login. onCreateView starts the
 * slideshow, checks the flags in a fixed order and then wires the buttons. Each button writes a
 * login type or explore flag to ZZPref before navigating or opening MyZZActivity. The explore
 * button stores the same flag that the first check reads, so a later creation of this screen goes
 * to sign-up.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity

class OnBoardingFragment : Fragment() {

    private lateinit var mView: View
    private lateinit var mPref: ZZPref

    /**
     * Drawable ids shown in this order by animate; index 0 is displayed first.
     */
    var ints = intArrayOf(
        R.drawable.zudge_back,
        R.drawable.bg3,
        R.drawable.bg4,
        R.drawable.bg5,
        R.drawable.bg6,
        R.drawable.bg7,
        R.drawable.bg8,
        R.drawable.bg9,
        R.drawable.bg10,
        R.drawable.bg11,
        R.drawable.bg12,
        R.drawable.bg13,
        R.drawable.bg14,
        R.drawable.bg15,
        R.drawable.bg16)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_on_boarding, container, false)

        val imageView = mView.findViewById<ImageView>(R.id.main_img)

        // Starts the slideshow at the first drawable and repeats it without end.
        animate(imageView, ints, 0, true )



        mPref = ZZPref(requireContext())
        Log.d("sdsdsd","----"+mPref.getUserID("user_id"))
        // The flags are checked in priority order: the explore flag wins over the is_gpt values,
        // which win over the invite link, and only the first matching branch navigates. Each
        // branch tints joinZury sea green with MULTIPLY before leaving.
        if(mPref.getExplore("Explore") == "Explore"){
            mView.findViewById<ImageView>(R.id.joinZury).setColorFilter(ContextCompat.getColor(requireContext(),R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)

            findNavController().navigate(R.id.action_onBoardingFragment_to_signUpFragment)
        }
        else if(mPref.getIsGPT("is_gpt") == "gpt_login"){

            mView.findViewById<ImageView>(R.id.joinZury).setColorFilter(ContextCompat.getColor(requireContext(),R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
            findNavController().navigate(R.id.action_onBoardingFragment_to_loginFragment)
        }
        else if(mPref.getIsGPT("is_gpt") == "gpt_signup"){
            mView.findViewById<ImageView>(R.id.joinZury).setColorFilter(ContextCompat.getColor(requireContext(),R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
            findNavController().navigate(R.id.action_onBoardingFragment_to_signUpFragment)

        }
        else if(mPref.getInviteLink("invite_link") == "invite_link"){
            mView.findViewById<ImageView>(R.id.joinZury).setColorFilter(ContextCompat.getColor(requireContext(),R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
            findNavController().navigate(R.id.action_onBoardingFragment_to_loginFragment)

        }
        else if(mPref.getUserID("user_id") == null) {

            Log.e("xdfgrfs", mPref.getExplore("Explore").toString() + "")
        }

        mView.findViewById<TextView>(R.id.loginbtn).setOnClickListener {
            // Resets the stored login type to empty before going to login, unlike joinZury, which
            // stores "chatGPT".
            mPref.setLogintype("")
            findNavController().navigate(R.id.action_onBoardingFragment_to_loginFragment)
        }

        mView.findViewById<ImageView>(R.id.joinZury).setOnClickListener {
            mPref.setLogintype("chatGPT")
            startActivity(Intent(requireContext(),MyZZActivity::class.java))
        }

        mView.findViewById<ImageView>(R.id.askQuestion).setOnClickListener {
            mPref.setLogintype("")
            mView.findViewById<ImageView>(R.id.askQuestion).setColorFilter(ContextCompat.getColor(requireContext(),R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
            findNavController().navigate(R.id.action_onBoardingFragment_to_loginFragment)
        }

        mView.findViewById<ImageView>(R.id.explore_now).setOnClickListener {
            mPref.setExplore("Explore")
            mPref.setLogintype("")
            startActivity(Intent(requireContext(),MyZZActivity::class.java))
        }

        // Persists the checkbox as "checked" or as an empty string on every click.
        mView.findViewById<CheckBox>(R.id.askmecheckBox).setOnClickListener {
            if (mView.findViewById<CheckBox>(R.id.askmecheckBox).isChecked){
                mPref.setAskme("checked")
            }else{
                mPref.setAskme("")
            }
        }

        CommonUtils.hideKeyboard(mView)
        return mView
    }
   /**
    * Shows one image and fades it from 0.3 to full alpha over 500 ms, holds it, then fades it back
    * to 0.3 starting at 5500 ms for another 500 ms, so each image lasts about 6 seconds. When the
    * set ends, the listener calls animate again with the next index, so the slideshow is a chain
    * of calls rather than a loop.
    */
   private fun animate(
        imageView: ImageView,
        images: IntArray,
        imageIndex: Int,
        forever: Boolean
    ) {

        //imageView <-- The View which displays the images
        //images[] <-- Holds R references to the images to display
        //imageIndex <-- index of the first image to show in images[]
        //forever <-- If equals true then after the last image it starts all over again with the first image resulting in an infinite loop. You have been warned.
        imageView.visibility = View.INVISIBLE
        imageView.setImageResource(images[imageIndex])
        val animation1 = AlphaAnimation(0.3f, 1.0f)
        animation1.interpolator = DecelerateInterpolator()
        animation1.duration = 500
        val animation2 = AlphaAnimation(1.0f, 0.3f)
        animation2.interpolator = AccelerateInterpolator()

        // The offset is measured from the start of the set, so the fade-out begins 5 seconds after
        // the fade-in finishes.
        animation2.startOffset = 5500
        animation2.duration = 500
        val animation = AnimationSet(true)

        animation.addAnimation(animation1)
        animation.addAnimation(animation2)
        imageView.animation = animation
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Wraps after the last drawable: with fifteen images, index 14 gives 15 > 14, so
                // the next call restarts at 0 when forever is true, and otherwise the chain stops.
                if (imageIndex + 1 > images.size - 1) {
                    if (forever == true) {
                        animate(imageView, images, 0, forever)
                    }
                } else {
                    animate(imageView, images, imageIndex + 1, forever)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }

        })
    }
}
