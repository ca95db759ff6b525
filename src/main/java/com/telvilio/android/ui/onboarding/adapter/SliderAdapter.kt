/*
 * Supplies onboarding slides to a ViewPager, where each page is one inflated slide_layout1 view
 * showing one drawable. The constructor's type string picks which drawable array backs the pager,
 * and getCount and instantiateItem branch on that same string, so the two chains must stay in
 * step. The pager calls getCount for the page total, calls instantiateItem to build and attach
 * each page, and later passes that page back to destroyItem to detach it.
 */
package com.telvilio.android.ui.onboarding.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.telvilio.android.R

/**
 * The type is read on every call, so changing it takes effect only once the pager asks for the
 * count or pages again.
 */
class SliderAdapter(var context: Context, var type: String) : PagerAdapter() {

    /**
     * Backs the "signup" type, which pages through all 21 entries in this order.
     */
    var slide_imageAll = intArrayOf(
        R.drawable.intro23,
        R.drawable.intro6,
        R.drawable.intro7,
        R.drawable.intro8,
        R.drawable.intro9,
        R.drawable.intro10,
        R.drawable.intro11,
        R.drawable.intro25,
        R.drawable.intro24,
        R.drawable.intro12,
        R.drawable.intro13,
        R.drawable.intro14,
        R.drawable.intro15,
        R.drawable.intro16,
        R.drawable.intro5,
        R.drawable.intro19,
        R.drawable.intro20,
        R.drawable.intro2,
        R.drawable.intro3,
        R.drawable.intro21,
        R.drawable.intro22
    )

    /**
     * The arrays below map in order to "ask_question_my_q" (8 pages), "ans_q_myzz" (6),
     * "live_hearing" (2), "my_profile" (3), "rand_reword" (3), "shop" (1) and "explore" (3).
     */
    var slide_image1 = intArrayOf(
        R.drawable.intro23,
        R.drawable.intro6,
        R.drawable.intro7,
        R.drawable.intro8,
        R.drawable.intro9,
        R.drawable.intro10,
        R.drawable.intro11, R.drawable.intro25
    )

    var slide_image2 = intArrayOf(
        R.drawable.intro24,
        R.drawable.intro12,
        R.drawable.intro13,
        R.drawable.intro14,
        R.drawable.intro15,
        R.drawable.intro16
    )
    var slide_image3 = intArrayOf(R.drawable.intro15, R.drawable.intro16)
    var slide_image4 = intArrayOf(R.drawable.intro5, R.drawable.intro19, R.drawable.intro20)
    var slide_image5 = intArrayOf(R.drawable.intro19, R.drawable.intro17, R.drawable.intro18)
    var slide_image6 = intArrayOf(R.drawable.intro2)
    var slide_image7 = intArrayOf(R.drawable.intro3, R.drawable.intro21, R.drawable.intro22)

    /**
     * Reassigned on every instantiateItem call, so it is null until the first page is built.
     */
    var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int {
        // A type that matches no branch keeps size at 0, so the pager shows no pages. For example,
        // "shop" returns 1.
        var size = 0
        if (type.equals("ask_question_my_q")) {
            size = slide_image1.size
        } else if (type.equals("ans_q_myzz")) {
            size = slide_image2.size
        } else if (type.equals("live_hearing")) {
            size = slide_image3.size
        } else if (type.equals("my_profile")) {
            size = slide_image4.size
        } else if (type.equals("rand_reword")) {
            size = slide_image5.size
        } else if (type.equals("shop")) {
            size = slide_image6.size
        } else if (type.equals("explore")) {
            size = slide_image7.size
        } else if (type.equals("signup")) {
            size = slide_imageAll.size
        }

        // Logs the type joined directly to the count, such as "shop1", under the tag "sdfer".
        Log.e("sdfer", type + size)
        return size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Casts to RelativeLayout, so the root of slide_layout1 must be a RelativeLayout or this
        // throws ClassCastException.
        return view == `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates without attaching to the container, because the view is added explicitly
        // further down.
        val view = layoutInflater!!.inflate(R.layout.slide_layout1, container, false)
        val slideImageView = view.findViewById<View>(R.id.slide_image) as ImageView
        // The position stays in range only because getCount used the same array. With "explore",
        // positions 0 to 2 map to intro3, intro21 and intro22.
        if (type.equals("ask_question_my_q")) {
            slideImageView.setImageResource(slide_image1[position])
        } else if (type.equals("ans_q_myzz")) {
            slideImageView.setImageResource(slide_image2[position])
        } else if (type.equals("live_hearing")) {
            slideImageView.setImageResource(slide_image3[position])
        } else if (type.equals("my_profile")) {
            slideImageView.setImageResource(slide_image4[position])
        } else if (type.equals("rand_reword")) {
            slideImageView.setImageResource(slide_image5[position])
        } else if (type.equals("shop")) {
            slideImageView.setImageResource(slide_image6[position])
        } else if (type.equals("explore")) {
            slideImageView.setImageResource(slide_image7[position])
        } else if (type.equals("signup")) {
            slideImageView.setImageResource(slide_imageAll[position])
        }
        // The pager expects the page to be attached before it is returned, and the returned view
        // is the key it later passes to isViewFromObject and destroyItem.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Receives the view that instantiateItem returned for this position.
        container.removeView(`object` as RelativeLayout)
    }

}
