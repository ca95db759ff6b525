/*
 * Shows a paged intro whose slides depend on a one-shot type string read from ZZPref, with a row
 * of bullet dots marking the current page. onCreateView reads the type and passes it to
 * SliderAdapter. It then builds the dots for page 0 and clears the stored type so the same intro
 * is not picked up again. Each page selection goes through viewListner, which rebuilds the whole
 * dot row and records the page index.
 */
package com.telvilio.android.ui.onboarding.fragment

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.onboarding.adapter.SliderAdapter

class IntroActivity : Fragment() {

    private lateinit var mView: View
    lateinit var mDotLayout: LinearLayout
    var btnskip: TextView?= null
    var btnNext: TextView? = null
    var btnPre: TextView? = null
    var type: String = ""
    private lateinit var mPref: ZZPref

    lateinit var sliderAdapter: SliderAdapter

    /**
     * Holds the dot views; addDotsIndicator replaces it with an array sized to the adapter's page
     * count each time it runs.
     */
    var mDots = arrayOfNulls<TextView>(8)
    private var mCurrentPage = 0
    private var count = 0
    lateinit var mSlideViewPager:ViewPager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
     mView = inflater.inflate(R.layout.fragment_intro_activity, container, false)
        mPref = ZZPref(requireContext())

        mSlideViewPager = mView.findViewById(R.id.slideViewPager)
        mDotLayout = mView.findViewById(R.id.dotLayout)

        type = mPref.getIntroPage("intro_page").toString()
        Log.e("khfvjg",type)

        sliderAdapter = SliderAdapter(requireContext(), type)
        // The adapter must exist before this call, because the number of dots comes from
        // sliderAdapter.count.
        addDotsIndicator(0)


        mSlideViewPager.addOnPageChangeListener(viewListner)
        mSlideViewPager.adapter = sliderAdapter
        // Resizes mDots by type, e.g. "shop" gives two empty slots; the dots already on screen
        // from the call above are not touched, and the next page selection swaps the array again.
        if (type == "ask_question_my_q"){
            mDots= arrayOfNulls<TextView>(8)
        }else if (type == "ans_q_myzz"){
            mDots= arrayOfNulls<TextView>(6)
        }else if (type == "live_hearing"){
            mDots= arrayOfNulls<TextView>(3)
        }else if (type == "my_profile"){
            mDots= arrayOfNulls<TextView>(4)
        }else if (type == "rand_reword"){
            mDots= arrayOfNulls<TextView>(3)
        }else if (type == "shop"){
            mDots= arrayOfNulls<TextView>(2)
        }else if (type == "explore"){
            mDots= arrayOfNulls<TextView>(4)
        }
        else if (type == "signup"){
            Log.e("fgf","dsdsf")
        }



        // Clears the stored type, so the type read above applies to this one opening only.
        mPref.setIntroPage("")

        btnskip = mView.findViewById(R.id.btn_skip)

              return mView
    }

    var viewListner:ViewPager.OnPageChangeListener= object :ViewPager.OnPageChangeListener{
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {


        }

        override fun onPageSelected(position: Int) {
            addDotsIndicator(position)
            mCurrentPage = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
    /**
     * Rebuilds the indicator from scratch: it removes the existing views and creates one dot per
     * adapter page. The position must be a valid page index, or the highlight lookup throws.
     */
    fun addDotsIndicator(position:Int){
        mDots = arrayOfNulls(sliderAdapter.count)
        mView.findViewById<LinearLayout>(R.id.dotLayout).removeAllViews()
        for (i in mDots.indices){
            mDots[i] = TextView(requireContext())
            // Each dot is the HTML bullet entity rendered as text, drawn green until it is
            // highlighted.
            mDots[i]!!.text= Html.fromHtml("&#8226")
            mDots[i]!!.textSize= 35F
            mDots[i]!!.setTextColor(resources.getColor(R.color.greencolor1))
            mDotLayout.addView(mDots[i])
        }

        // Guards against an adapter with no pages; e.g. with four pages and position 2, the third
        // dot turns colorPrimary.
        if (mDots.size > 0){
            mDots[position]!!.setTextColor(resources.getColor(R.color.colorPrimary))
        }
    }

}
