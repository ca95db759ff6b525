/*
 * Builds a two-page screen (Pending and History) in a pager joined to a TabLayout, with a toolbar
 * that switches between a title and a search field. The title's visibility is the shared mode
 * flag: visible means normal mode and gone means search mode, and the back button, search icon and
 * keyboard action all read it. Search text goes through currentPage, which finds the selected
 * tab's child fragment and calls its searchapi. The adapter must be set before the TabLayout is
 * joined to the pager, and mFrom must be set before setupViewPager reads it.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter

class MyZZMainTabFragment : Fragment() {
    private lateinit var mView: View
    /**
     * Navigation arguments; only their from value is read, once, into mFrom.
     */
    private val args by navArgs<MyZZMainTabFragmentArgs>()
    private lateinit var viewPager: CustomTabLayout
    private lateinit var mPref: ZZPref
    private lateinit var mFrom:String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_my_z_z_main_tab, container, false)
        viewPager = mView.findViewById(R.id.myzz_viewPager)
        viewPager.setSwipeable(false)
        mPref = ZZPref(requireContext())
        // Set before setupViewPager, which compares it with "history".
        mFrom = args.from
        setupViewPager(viewPager)
        val tabLayout = mView.findViewById<TabLayout>(R.id.myzz_tabLayout)
        // Tabs take their titles from the adapter's pages, so this must follow setupViewPager.
        tabLayout.setupWithViewPager(viewPager)
        mView.findViewById<TextView>(R.id.toolbarTitle).text = "MY ZZ"
        // Back works in two steps: in search mode it only closes the search field, and a second
        // tap navigates up.
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            if(mView.findViewById<TextView>(R.id.toolbarTitle).visibility == View.VISIBLE)
                findNavController().navigateUp()
            else {
                mView.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
                mView.findViewById<EditText>(R.id.searhText).visibility = View.GONE
            }
        }
        mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
            findNavController().navigateUp()
        }

        // The first tap only opens the search field, so the text read here is unused on that tap;
        // later taps search the selected tab.
        mView.findViewById<ImageView>(R.id.searchicon).setOnClickListener {
            var searchText = mView.findViewById<EditText>(R.id.searhText).text.toString()
            var tablayout = mView.findViewById<TabLayout>(R.id.myzz_tabLayout)
            var position = tablayout.selectedTabPosition
            if(mView.findViewById<TextView>(R.id.toolbarTitle).visibility == View.VISIBLE)
            {
                mView.findViewById<EditText>(R.id.searhText).visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
            }
            else
            {
                if(mView.findViewById<EditText>(R.id.searhText).text.toString().isNotEmpty()) {
                    /** search with the entered text **/
                    currentPage(position,searchText)
                }
                else {
                    /** empty text: reset the search and close the search field **/
                    currentPage(position,searchText)
                    mView.findViewById<EditText>(R.id.searhText).visibility = View.GONE
                    mView.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
                }
            }
        }

        // Returns true for every editor action, so each action is consumed, including ones that
        // are not a search.
        mView.findViewById<EditText>(R.id.searhText).setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                /** search action from the keyboard **/
                var searchText = mView.findViewById<EditText>(R.id.searhText).text.toString()
                var tablayout = mView.findViewById<TabLayout>(R.id.myzz_tabLayout)
                var position = tablayout.selectedTabPosition
                currentPage(position,searchText)
            }
            true
        }
        return mView
    }

    /**
     * Tab 0 maps to "Pending" and tab 1 to "History", and the child fragments are scanned for one
     * whose toString contains that word. The last match wins, and with no match index 0 is used.
     * For example, with fragments [Pending, History] and position 1, index 1 is cast to
     * MyZZHistoryFragment. Any other position leaves the word empty and the second when does
     * nothing.
     */
    private fun currentPage(position: Int, strSearch: String?) {
        var selectedFragment = ""
        when(position)
        {
            0 -> selectedFragment  = "Pending"
            1 -> selectedFragment  = "History"
        }
        var fragmentPosition = 0
        childFragmentManager.fragments.forEachIndexed{ index, t ->
            if(t.toString().contains(selectedFragment))
                fragmentPosition = index
        }
        when(position)
        {
            0 -> {
                // The fragment at the found index must be of this tab's type, or the cast throws.
                val fragment = childFragmentManager.fragments[fragmentPosition] as MyZZPendingFragment
                fragment.searchapi(strSearch.toString())
            }
            1 -> {
                val fragment = childFragmentManager.fragments[fragmentPosition] as MyZZHistoryFragment
                fragment.searchapi(strSearch.toString())
            }
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {


        // The order of addFragment sets the tab positions, Pending at 0 and History at 1, and
        // currentPage depends on that order.
        val adapter = TabViewPagerAdapter(childFragmentManager)
        adapter.addFragment(MyZZPendingFragment(), "Pending")
        adapter.addFragment(MyZZHistoryFragment(), "History")
        viewPager.adapter = adapter
        if (mFrom == "history") {
            viewPager.currentItem = 2
        }

    }

}
