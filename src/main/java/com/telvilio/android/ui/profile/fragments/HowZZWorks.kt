/*
 * Builds a help screen whose rows either move within the navigation graph or open the IntroPage
 * activity. onCreateView inflates the layout, makes a ZZPref from the context, clears logintype
 * and wires every click listener. Topic rows pass their choice through the ZZPref.introPage
 * preference instead of Intent extras, so each handler writes it before calling startActivity. The
 * back arrow and the back text both pop the back stack.
 */
package com.telvilio.android.ui.profile.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.onboarding.activity.IntroPage

class HowZZWorks : Fragment() {
    private lateinit var mView: View
    private lateinit var plus:ImageView
    /**
     * Set in onCreateView; the click handlers can only run after that, so the lateinit property is
     * always initialised when they read it.
     */
    private lateinit var mPref:ZZPref

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        mView =  inflater.inflate(R.layout.fragment_how_z_z_works, container, false)

        mPref = ZZPref(requireContext())
        // Runs each time the view is created, so logintype is blanked on every visit to this
        // screen, not just the first.
        mPref.logintype = ""
        plus= mView.findViewById(R.id.mPencilButton)

        plus.setOnClickListener {
           // Navigates by destination id directly, while the FAQ row below uses an action id.
           findNavController().navigate(R.id.askFragment2)
        }

        mView.findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            findNavController().navigateUp()
        }

        mView.findViewById<TextView>(R.id.how_zz_work_back).setOnClickListener {
            findNavController().navigateUp()
        }

        // Each section stores its key so IntroPage knows which intro to show
        mView.findViewById<LinearLayout>(R.id.ask_question_my_q).setOnClickListener {
            // The keys are bare string literals with no shared constant, so each handler's text
            // alone decides what is stored.
            mPref.introPage = "ask_question_my_q"
            startActivity(Intent(requireContext(),IntroPage::class.java))
        }
        mView.findViewById<LinearLayout>(R.id.ans_q_myzz).setOnClickListener {
            mPref.introPage = "ans_q_myzz"
            startActivity(Intent(requireContext(),IntroPage::class.java))

        }
        mView.findViewById<LinearLayout>(R.id.live_hearing).setOnClickListener {
            mPref.introPage = "live_hearing"
            startActivity(Intent(requireContext(),IntroPage::class.java))
        }
        mView.findViewById<LinearLayout>(R.id.my_profile).setOnClickListener {
            mPref.introPage = "my_profile"
            startActivity(Intent(requireContext(),IntroPage::class.java))
        }
        mView.findViewById<LinearLayout>(R.id.rand_reword).setOnClickListener {
            mPref.introPage = "rand_reword"
            startActivity(Intent(requireContext(),IntroPage::class.java))
        }
        mView.findViewById<LinearLayout>(R.id.shop).setOnClickListener {
                mPref.introPage = "shop"
            startActivity(Intent(requireContext(),IntroPage::class.java))
        }
        mView.findViewById<LinearLayout>(R.id.explore).setOnClickListener {
                mPref.introPage = "explore"
            startActivity(Intent(requireContext(),IntroPage::class.java))
        }
        mView.findViewById<LinearLayout>(R.id.faq).setOnClickListener {
            findNavController().navigate(R.id.action_howZZWorks_to_FAQ)

        }

        // A new view and new listeners are built on every onCreateView, and mView is replaced each
        // time.
        return mView
    }
}
