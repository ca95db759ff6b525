/*
 * Shows a tab strip bound to a ViewPager whose single page is the custom options fragment.
 * onCreateView inflates the layout, fills the pager through setupViewPager, then links the tabs to
 * the same pager.
 */
package com.telvilio.android.ui.zury

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter

class ZuryOptionsMainTabFragment : Fragment() {
    private lateinit var mView: View

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_zury_options_main_tab, container, false)

        // Filling the pager first lets setupWithViewPager build tabs from the adapter's page
        // titles right away.
        setupViewPager(mView.findViewById(R.id.zuryOptionVP))
        val tabLayout = mView.findViewById<TabLayout>(R.id.zuryOptionTabLyt)
        tabLayout.setupWithViewPager(mView.findViewById(R.id.zuryOptionVP))


        return mView
    }


    private fun setupViewPager(viewPager: ViewPager) {
        // childFragmentManager keeps the pages nested under this fragment's lifecycle.
        val adapter = TabViewPagerAdapter(childFragmentManager)
        // The string resource becomes this page's tab title.
        adapter.addFragment(ZuryCustomFragment(), getString(R.string.Custom))


        viewPager.adapter = adapter
    }


}
