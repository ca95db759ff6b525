/*
 * Hosts a two-tab, non-swipeable pager whose pages are AllExploreFragment children for one
 * category, Live and Verdict. Each time the view is created, it may redirect to the chat screen
 * based on a stored flag, then clears a set of stored preference values and builds the pager. The
 * category reaches onCreateView through the fragment arguments. Search text received through the
 * adapter listener is forwarded to the child fragment chosen by the selected tab.
 */
package com.telvilio.android.ui.explore.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.explore.adapter.SubExploresAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter

class SubExploreMainFragment(var categoryID: String): Fragment(),SubExploresAdapter.SubExploresListener {

    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored below, which onCreateView reads.
    constructor() : this("")

    /**
     * The init block runs for both constructors, so the no-argument form stores an empty
     * categoryID.
     */
    init {
        arguments = bundleOf("categoryID" to categoryID)
    }

    private lateinit var mView: View
    private lateinit var mZZPref: ZZPref
    private lateinit var viewPager: CustomTabLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View {

        // The `!!` throws if the "categoryID" key is missing from the arguments.
        categoryID = requireArguments().getString("categoryID")!!
        mView = inflater.inflate(R.layout.fragment_sub_explore_main, container, false)
        mZZPref = ZZPref(requireContext())
        // The flag is cleared right after navigating so the next view creation does not redirect
        // again; the rest of onCreateView still runs.
        if (mZZPref.getIsGPT("is_gpt") == "yes"){
            findNavController().navigate(R.id.userChat)
            mZZPref.setIsGPT("")
        }
        viewPager = mView.findViewById(R.id.subExploreVP) as CustomTabLayout;
        // With swiping off, the page changes only through tab taps or setCurrentItem.
        viewPager!!.setSwipeable(false);

        // Resets the stored selections for the unsuffixed, 19 and 99 groups and the zury tab on
        // every view creation.
        mZZPref.setTelviLioClick(0)
        mZZPref.setTelviLioUserlist("")
        mZZPref.setTelviLio30m("")
        mZZPref.setTelviLio5m("")
        mZZPref.setSelectedTab("")

        mZZPref.setTelviLioUserlist19("")
        mZZPref.setTelviLio30m19("")
        mZZPref.setTelviLio5m19("")
        mZZPref.setSelectedTab19("")

        mZZPref.setTelviLioUserlist99("")
        mZZPref.setTelviLio30m99("")
        mZZPref.setTelviLio5m99("")
        mZZPref.setSelectedTab99("")

        mZZPref.setZurySelectedTab("")

        // Uses the default page 1, so the screen first opens on Verdict.
        setupViewPager(viewPager)

        val tabLayout = mView.findViewById<TabLayout>(R.id.subExploreTabLyt);
        // The tabs take their titles from the adapter's page titles, Live and Verdict.
        tabLayout.setupWithViewPager(mView.findViewById(R.id.subExploreVP))

        // Tapping either tab rebuilds the pager with new child fragments, and setupViewPager then
        // moves to the tapped tab's page.
        mView.findViewById<TabLayout>(R.id.subExploreTabLyt).getTabAt(0)?.view?.setOnClickListener {
            Log.e("cd", "cdsa")
            setupViewPager(viewPager, 0)
        }

        mView.findViewById<TabLayout>(R.id.subExploreTabLyt).getTabAt(1)?.view?.setOnClickListener {
            // Without a page argument, this rebuild lands on page 1.
            setupViewPager(viewPager)
        }



        return mView
    }

    /**
     * Position 0 is "Live" (type "1") and position 1 is "Verdict" (type "3"); the pager opens on
     * Verdict unless another page is given.
     */
    private fun setupViewPager(viewPager: ViewPager, page: Int = 1) {
        Log.e("cdff", "cdsa")
        // A new adapter and new child fragments are created on every call, and they are attached
        // through childFragmentManager so they are nested in this fragment.
        val adapter = TabViewPagerAdapter(childFragmentManager)
        adapter.addFragment(AllExploreFragment(categoryID,"1"), "Live")
        adapter.addFragment(AllExploreFragment(categoryID,"3"), "Verdict")
        viewPager.adapter = adapter
        viewPager!!.setCurrentItem(page,)
    }


    /**
     * Example: with tab 1 selected, tabResult is "Verdict", and the loop finds the child whose
     * string form contains that word. If no child matches, id1 stays 0. If the selected position
     * is neither 0 nor 1, tabResult stays empty, every child matches, and the last one is chosen.
     */
    override fun searchapi(search: String) {

        val selectedTabPosition = mView.findViewById<TabLayout>(R.id.subExploreTabLyt).selectedTabPosition
        var tabResult: String = ""
        when (selectedTabPosition) {
            0 -> {
                tabResult = "Live"
            }
            1 -> {
                tabResult = "Verdict"
            }

        }

        // Pick the child fragment whose description matches the selected tab title
        var id1 = 0
        // Later matches overwrite earlier ones, so the last matching child wins.
        for (i in 0 until childFragmentManager.fragments.size) {
            if(childFragmentManager.fragments[i].toString().contains(tabResult))
            {
                id1 = i
            }
        }

        (childFragmentManager.fragments[id1] as AllExploreFragment).searchapi(
            search
        )
    }


}
