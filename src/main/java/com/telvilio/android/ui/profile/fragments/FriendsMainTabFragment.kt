/*
 * Builds a friends screen: a swipeable pager with five tabs (suggestion, friends, followers,
 * following, blocked), toolbar back navigation, a pencil button that opens another destination,
 * and a search field that takes the title's place. Text from the search icon or the keyboard
 * search action goes to currentPage, which finds the child fragment for the selected tab and calls
 * its searchapi. setupViewPager must attach the adapter before the TabLayout is linked to the same
 * pager. The status navigation argument picks the starting tab.
 */
package com.telvilio.android.ui.profile.fragments

import android.os.Bundle
import android.util.Log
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
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter

class FriendsMainTabFragment : Fragment() {

    /**
     * Root of the inflated layout. The click and editor listeners call findViewById on it later,
     * so it must be set before any of them can fire.
     */
    private lateinit var mView : View
    private lateinit var viewPager : CustomTabLayout
    /**
     * Read only inside setupViewPager, where an error from reading it is caught.
     */
    private val args : FriendsMainTabFragmentArgs by navArgs()
    private lateinit var status : String

    private  lateinit var  plus : ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView =  inflater.inflate(R.layout.fragment_friends_main_tab, container, false)
        plus = mView.findViewById(R.id.mPencilButton)!!
        plus.setOnClickListener {
            findNavController().navigate(R.id.askFragment2)
        }
        mView.findViewById<TextView>(R.id.toolbarTitle).text = "Friends"
       mView.findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
       mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
          findNavController().navigateUp()
       }
       mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
           findNavController().navigateUp()
       }
        viewPager= mView.findViewById<CustomTabLayout>(R.id.friendsVP)
        viewPager.setSwipeable(true)
        setupViewPager(mView.findViewById<CustomTabLayout>(R.id.friendsVP))
        val tabLayout = mView.findViewById<TabLayout>(R.id.friendsTabLyt)
        tabLayout.setupWithViewPager(mView.findViewById<CustomTabLayout>(R.id.friendsVP))
        mView.findViewById<ImageView>(R.id.searchicon).setOnClickListener {
           val text = mView.findViewById<EditText>(R.id.searhText).text.toString()
            val tabPosition = mView.findViewById<TabLayout>(R.id.friendsTabLyt).selectedTabPosition
            // The first tap only swaps the title for the search field. Later taps search with the
            // current text, and if that text is empty, they also hide the field and show the title
            // again.
            if (mView.findViewById<TextView>(R.id.toolbarTitle).visibility==View.VISIBLE) {
                mView.findViewById<EditText>(R.id.searhText).visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
            }
            else {
                if (mView.findViewById<EditText>(R.id.searhText).text.toString().isNotEmpty()){
                    currentPage(tabPosition, text)
                }
                else {
                    // Empty text is still passed on before the field collapses.
                    currentPage(tabPosition, text)
                    mView.findViewById<EditText>(R.id.searhText).visibility = View.GONE
                    mView.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
                }


            }


        }
        // Only IME_ACTION_SEARCH runs a search, but returning true consumes every editor action.
        mView.findViewById<EditText>(R.id.searhText).setOnEditorActionListener { p0, p1, p2 ->
            if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                val text = mView.findViewById<EditText>(R.id.searhText).text.toString()
                val tabPosition = mView.findViewById<TabLayout>(R.id.friendsTabLyt).selectedTabPosition
                if (mView.findViewById<EditText>(R.id.searhText).text.toString().isNotEmpty()) {
                    currentPage(tabPosition, text)
                } else{
                    Log.e("fdf","fdf")
                    currentPage(tabPosition,text)
                }

            }

            return@setOnEditorActionListener true
        }
        return mView
    }


    /**
     * Maps the tab index to a label, finds the child fragment whose toString contains it, and
     * calls searchapi on that fragment cast to the tab's class. Example: tab 2 gives "Followers",
     * and the child whose string contains it supplies myposition.
     */
    private fun currentPage(tabPosition: Int,text : CharSequence) {
        var mypage = ""
        when (tabPosition) {
            0 -> {
                mypage="Suggestion"
            }
            1 -> {
                mypage="Friends"
            }
            2 -> {
                mypage="Followers"
            }
            3 -> {
                mypage="Following"
            }
            4 -> {
                mypage="Blocked Users"
            }
        }
        // Stays 0 if nothing matches. If several children match, the last one wins.
        var myposition=0
        for (item in 0 until childFragmentManager!!.fragments.size) {
           val  getfragment=childFragmentManager!!.fragments[item].toString()
            if (getfragment.contains(mypage)) {
                myposition=item
            }
        }

        try {

            // Tab 4 and any other index make no call. A failed cast or a bad index is caught and
            // only logged.
            when (tabPosition) {
                0 -> {
                    (childFragmentManager!!.fragments[myposition] as SuggestionFragment).searchapi(text.toString())
                }
                1 -> {
                    (childFragmentManager!!.fragments[myposition] as FriendsFragment).searchapi(text.toString())
                }
                2 -> {
                    (childFragmentManager!!.fragments[myposition] as FollowersFragment).searchapi(text.toString())
                }
                3 -> {
                    (childFragmentManager!!.fragments[myposition] as FollowingFragment).searchapi(text.toString())
                }
            }

        }catch (e : Exception)
        {
            Log.d("cxhecks","----"+e.message)
        }
    }

    /**
     * The order of addFragment calls sets the tab indices 0 to 4 that currentPage and the status
     * check depend on.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = TabViewPagerAdapter(childFragmentManager)
        adapter.addFragment(SuggestionFragment(), "Suggestion")
        adapter.addFragment(FriendsFragment(), "Friends")
        adapter.addFragment(FollowersFragment(), "Followers")
        adapter.addFragment(FollowingFragment(), "Following")
        adapter.addFragment(BlockedUsers(), "Blocked")
        viewPager.adapter = adapter

        // "following" opens index 3 and "follower" opens index 2. Any other value leaves the first
        // page, and any exception is ignored.
        try {
            status = args.status
            if (status=="following")
            {
                viewPager.currentItem = 3
            }
            else if (status=="follower")
            {
                viewPager.currentItem = 2
            }
        }catch (e : Exception)
        {
        }

    }
}
