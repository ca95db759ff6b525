/*
 * Shows a swipeable set of intro slides for one intro type, with a row of dots under them that
 * marks the current slide. The type is read from the saved state first and otherwise from the
 * preferences. The stored value is then cleared, and the same type picks both the number of dots
 * and the adapter's slides. A page-change listener redraws the dots on each swipe. The skip and
 * menu buttons are the ways out, and they differ in what they clear and whether this screen stays
 * open.
 */
package com.telvilio.android.ui.onboarding.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.adapter.SliderAdapter

import java.util.Timer

class IntroPage : AppCompatActivity() {

    lateinit var mSlideViewPager: ViewPager
    lateinit var dotLayout: LinearLayout
    lateinit var sliderAdapter: SliderAdapter
    private lateinit var mPref: ZZPref
    private var Current_Page = 0



    var timer: Timer? = null

    var currentPage = 0
    private var Num_Pages = 0
    var type: String = ""
    var mDots: Array<TextView?> = arrayOfNulls(8)
    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_intro_page)
      mPref = ZZPref(this)

      // slide
        //view
        mSlideViewPager = findViewById(R.id.slideViewPager)

        //indicator
        dotLayout = findViewById(R.id.dotLayout)

        // After a recreation the bundle holds the type that onSaveInstanceState wrote, so the
        // cleared preference is never needed again.
        type= savedInstanceState?.getString("intro_page") ?: (mPref.getIntroPage("intro_page")).toString()

        Log.e("khfvjg",type)


        // Each known type gets its own dot count, for example "live_hearing" gives 2 dots. Any
        // other type keeps the 8 set in the field.
        if (type=="ask_question_my_q"){
            mDots = arrayOfNulls(8)
        }
        else if (type=="ans_q_myzz"){
            mDots = arrayOfNulls(6)
        }
        else if (type=="live_hearing"){
            mDots = arrayOfNulls(2)
        }
        else if (type=="my_profile"){
            mDots = arrayOfNulls(3)
        }
        else if (type=="rand_reword"){
            mDots = arrayOfNulls(3)
        }
        else if (type=="shop"){
            mDots = arrayOfNulls(1)
        }
        else if (type=="explore"){
            mDots = arrayOfNulls(3)
        }
        else if (type=="signup"){
            mDots = arrayOfNulls(21)
        }

        // The stored type is used up by this launch. A recreated activity gets its type from the
        // saved bundle instead.
        mPref.setIntroPage("")
        sliderAdapter = SliderAdapter(this, type)
        // Draws the dots with the first one lit before the adapter shows page 0.
        addDotsIndicator(0)
        mSlideViewPager!!.addOnPageChangeListener(viewListner)
        mSlideViewPager!!.adapter = sliderAdapter

  // Skip always opens MyZZActivity, closes this screen and clears both the intro type and the
  // login type.
  findViewById<TextView>(R.id.btnskip).setOnClickListener {
      startActivity(Intent(this,MyZZActivity::class.java))
      finish()
      mPref.setIntroPage("")
      mPref.setLogintype("")
  }
        findViewById<TextView>(R.id.btnmenu).setOnClickListener {
            // For a signup login this opens MyZZActivity but leaves this screen and the login type
            // in place. Otherwise it only closes this screen and clears both values.
            if (mPref.getLogintype("login_type").toString()=="signup"){
                mPref.setIntroPage("")
                startActivity(Intent(this,MyZZActivity::class.java))
            }
            else{
                finish()
                mPref.setIntroPage("")
                mPref.setLogintype("")
            }

        }
    }



    /**
     * Rebuilds every dot on each call: old views are removed, and new grey TextViews are made and
     * added. Only the dot at position is then turned white. With 3 dots and position 1, the middle
     * dot is lit.
     */
    fun addDotsIndicator(position: Int) {
        dotLayout.removeAllViews()
        val length = mDots.size
        for (i in 0 until length) {
            mDots[i] = TextView(this)
            mDots[i]!!.text = Html.fromHtml("&#8226")
            mDots[i]!!.textSize = 35f
            mDots[i]!!.setTextColor(resources.getColor(R.color.greylightcolor))
            dotLayout.addView(mDots[i])
        }
        // Skips the highlight when the array holds no dots.
        if (mDots.isNotEmpty()) {
            mDots[position]!!.setTextColor(resources.getColor(R.color.white))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("intro_page", type)
    }

    /**
     * Only page selection is handled. It redraws the dots and records the selected page.
     */
    var viewListner: OnPageChangeListener = object : OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            addDotsIndicator(position)
            Current_Page = position
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }



}
