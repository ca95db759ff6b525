/*
 * Shows two question lists, "Initiated By Me" and "Initiated By Others", as pages of a pager that
 * cannot be swiped and is bound to a tab strip. The page shown first is picked from flags stored
 * in ZZPref, and some of those flags are cleared once they are used. Search text that
 * JointSearchAdapter passes to searchApiQuestion goes to whichever page's fragment is selected.
 */
package com.telvilio.android.ui.question.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.explore.adapter.JointSearchAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter

/**
 * Implements SubExploresListener so that search callbacks reach searchApiQuestion.
 */
class JointMainTabFragment : Fragment(), JointSearchAdapter.SubExploresListener {

    private lateinit var viewPager: CustomTabLayout
    private lateinit var mPref: ZZPref
    private lateinit var mView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_joint_main_tab, container, false)

        viewPager = mView.findViewById(R.id.jointMainVP)
        mPref = ZZPref(requireContext())
        // With swiping off, pages change only when a tab is tapped.
        viewPager.setSwipeable(false)
        // Must run after mPref is assigned, because setupViewPager reads the stored flags.
        setupViewPager(viewPager)

        // Runs after the adapter is set, so the tabs are built from the adapter's two pages.
        mView.findViewById<TabLayout>(R.id.jointMainTab).setupWithViewPager(mView.findViewById<CustomTabLayout>(R.id.jointMainVP))
        mView.findViewById<ImageView>(R.id.mPencilButton).setOnClickListener {
            this.findNavController().navigate(R.id.askFragment2)
        }

        return mView
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // The pages are children of this fragment, which is why searchApiQuestion looks them up in
        // childFragmentManager.
        val adapter = TabViewPagerAdapter(childFragmentManager)
        adapter.addFragment(JointMeQuestionsFragment(), "Initiated By Me")
        adapter.addFragment(JointOtherQuestionFragment(), "Initiated By Others")

        viewPager.adapter = adapter
        Log.d(
            "testingsds",
            "------" + mPref.getQuesId("quesId") + "--" + mPref.getNotiType("notitype")
        )
        // A stored type of "5" opens page 1 and clears the type. "7" clears both the type and the
        // question id and opens page 0. "10" opens page 0 but clears nothing, so it applies again
        // each time the view is created. Any other value leaves the pager on its default page.
        if (mPref.getNotiType("notitype") == "5") {
            mPref.setNotiType("")
            viewPager.currentItem = 1
        } else if (mPref.getNotiType("notitype") == "7") {
            mPref.setNotiType("")
            mPref.setQuesId("")
            viewPager.currentItem = 0
        } else if (mPref.getNotiType("notitype") == "10") {
            viewPager.currentItem = 0
        }

        // Runs after the type check, so a stored invite marker overrides it and opens page 1.
        // Clearing the marker makes it apply only once.
        if (mPref.getInviteLink("invite_link") == "invite_link") {
            viewPager.currentItem = 1
            mPref.setInviteLink("")
        }
    }

    override fun searchApiQuestion(search: String) {
        val tabLayout: TabLayout = mView.findViewById(R.id.jointMainTab)
        // Position 0 is Me and 1 is Others, following the addFragment order; each child is found by
        // its class name. Any other position leaves the message empty and the when below does nothing.
        val position = tabLayout.selectedTabPosition
        var viewMessage = ""

        if (position == 0) {
            viewMessage = "JointMe"
        } else if (position == 1) {
            viewMessage = "JointOther"
        }
        // Scans every child fragment, so the last one whose toString contains the name wins. If
        // nothing matches, index stays 0.
        val size = childFragmentManager.fragments.size
        var index = 0
        for (i in 0 until size) {
            val fragmentd = childFragmentManager.fragments[i].toString()
            if (fragmentd.contains(viewMessage)) {
                index = i
            }
        }
        when (position) {
            0 -> {
                val fragmentd = childFragmentManager.fragments[index] as JointMeQuestionsFragment
                fragmentd.search(search)
            }
            1 -> {
                val fragmentd = childFragmentManager.fragments[index] as JointOtherQuestionFragment
                fragmentd.search(search)
            }
        }
    }

}
