/*
 * Builds a tab screen from a ViewPager and a TabLayout linked to it. The pager holds a single
 * page, a Zudge30MinutesFragment titled "30M", so the tabs mirror that page. newInstance stores
 * its arguments in companion fields instead of building a fragment, so every instance shares them.
 * Nothing in this class reads them, and reading one before newInstance runs throws.
 */
package com.telvilio.android.ui.zudge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem

class ZudgeCustomFragment : Fragment() {

    private lateinit var mView: View

    companion object {
        private lateinit var mCatID: String
        private lateinit var mOptionsListItem: OptionsListItem
        private lateinit var mQuestion: String
        private lateinit var mPrivacy: String
        private lateinit var mFROM: String

        /**
         * Returns Unit, and each call overwrites the values set by the previous one.
         */
        fun newInstance(
            optionsListItem: OptionsListItem,
            question: String,
            catID: String,
            privacy: String,
            from: String
        ) {
            mOptionsListItem = optionsListItem
            mQuestion = question
            mCatID = catID
            mPrivacy = privacy
            mFROM = from
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_zudge_custom, container, false)

        val viewPager: ViewPager = mView.findViewById(R.id.customVP)
        setupViewPager(viewPager)

        val tabLayout: TabLayout = mView.findViewById(R.id.customTabLyt)
        // Runs after the adapter is set, so the tabs are filled from its page titles right away.
        tabLayout.setupWithViewPager(mView.findViewById(R.id.customVP))

        return mView
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // The child fragment manager ties the pages to this fragment's lifecycle.
        val mViewPagerAdapter = TabViewPagerAdapter(this.childFragmentManager)

        mViewPagerAdapter.addFragment(Zudge30MinutesFragment(), "30M")
        viewPager.adapter = mViewPagerAdapter
    }
}
