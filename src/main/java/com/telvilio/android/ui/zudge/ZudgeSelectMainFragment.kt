/*
 * Shows a tab strip bound to a ViewPager whose pages come from TabViewPagerAdapter, with two back
 * controls that both navigate up. The view is inflated, the pager gets its adapter, and only then
 * is the TabLayout linked to that pager.
 */
package com.telvilio.android.ui.zudge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter

class ZudgeSelectMainFragment(var mCatID: String = "", var mPrivacy: String = "") : Fragment() {
    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_zudge_select_main, container, false)
        mView.findViewById<ImageView>(R.id.back_btn).setOnClickListener { findNavController().navigateUp() }
        mView.findViewById<TextView>(R.id.zudge_back).setOnClickListener { findNavController().navigateUp() }

        val viewPager =
            mView.findViewById<View>(R.id.zudgeSelectVP) as ViewPager
        // The adapter is set before setupWithViewPager below, so the TabLayout can build its tabs
        // from the adapter's pages.
        setupViewPager(viewPager)

        val zudgeSelectTab = mView.findViewById(R.id.zudgeSelctTabLyt) as TabLayout
        // Looks the pager up again by the same id, which returns the view already passed to
        // setupViewPager.
        zudgeSelectTab.setupWithViewPager(mView.findViewById<View>(R.id.zudgeSelectVP) as ViewPager)
        return mView
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter =
            TabViewPagerAdapter(childFragmentManager)
        viewPager.adapter = adapter
    }
}
