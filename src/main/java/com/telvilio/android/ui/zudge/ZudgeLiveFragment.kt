/*
 * Shows a question in a two-page pager with a "schedule" page and a "live" page, both
 * ScheduleZudgeFragment instances built from the same question fields. The constructor values are
 * copied into the fragment's arguments, and onCreateView reads them back, so an instance the
 * system recreates with the empty constructor still gets the real values. Only after that are the
 * pager and tab row built. userRejectedQues decides which tab is disabled, and jointFrom together
 * with that flag picks the opening page.
 */
package com.telvilio.android.ui.zudge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter

class ZudgeLiveFragment(
    var mQuestion: String,
    var mCategory: String,
    var mPrivacy: String, var mFROM: String,
    var mQuestionImg: String,
    var mQuestionVideo: String,
    var mQuestionVideoThumb: String,
    var mIslive: String,
    var jointFrom: String,
    var jointQUesID: String,
    var reselect_user_ids: String,
    var userRejectedQues: Int,
    var assignedzuryUserid: String,
    var maxtime: Int,
    var inviteusers: Int

) : Fragment() {

    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored below, which onCreateView reads.
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", 0, "", 0, 0)

    init {
        // This runs for both constructors, so the no-argument one first stores empty strings and
        // zeros; the system then replaces them with the saved bundle before onCreateView runs.
        arguments = bundleOf("mQuestion" to mQuestion, "mCategory" to mCategory, "mPrivacy" to mPrivacy, "mFROM" to mFROM, "mQuestionImg" to mQuestionImg, "mQuestionVideo" to mQuestionVideo, "mQuestionVideoThumb" to mQuestionVideoThumb, "mIslive" to mIslive, "jointFrom" to jointFrom, "jointQUesID" to jointQUesID, "reselect_user_ids" to reselect_user_ids, "userRejectedQues" to userRejectedQues, "assignedzuryUserid" to assignedzuryUserid, "maxtime" to maxtime, "inviteusers" to inviteusers)
    }

    private lateinit var mView: View
    /**
     * This holds the pager (R.id.liveVP); it is passed to setupViewPager, which expects a
     * ViewPager, and it offers setSwipeable.
     */
    private lateinit var viewPager: CustomTabLayout
    private lateinit var mZZPref: ZZPref
    var livefrom = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each `!!` throws if a key is missing; init writes every key with a non-null value.
        requireArguments().run {
            mQuestion = getString("mQuestion")!!
            mCategory = getString("mCategory")!!
            mPrivacy = getString("mPrivacy")!!
            mFROM = getString("mFROM")!!
            mQuestionImg = getString("mQuestionImg")!!
            mQuestionVideo = getString("mQuestionVideo")!!
            mQuestionVideoThumb = getString("mQuestionVideoThumb")!!
            mIslive = getString("mIslive")!!
            jointFrom = getString("jointFrom")!!
            jointQUesID = getString("jointQUesID")!!
            reselect_user_ids = getString("reselect_user_ids")!!
            // getInt gives 0 for a missing key, which is the same as the "live tab disabled" case
            // below.
            userRejectedQues = getInt("userRejectedQues")
            assignedzuryUserid = getString("assignedzuryUserid")!!
            maxtime = getInt("maxtime")
            inviteusers = getInt("inviteusers")
        }
        mView = inflater.inflate(R.layout.fragment_zudge_live, container, false)
        viewPager = mView.findViewById(R.id.liveVP)
        viewPager.setSwipeable(false)
        // The adapter must be set before setupWithViewPager, because the tab row builds its tabs
        // from the adapter's page titles.
        setupViewPager(viewPager)
        mView.findViewById<TabLayout>(R.id.liveTabLyt)
            .setupWithViewPager(mView.findViewById(R.id.liveVP))
        // Tab 1 was added with an empty title, so this drawable is its only visible label.
        mView.findViewById<TabLayout>(R.id.liveTabLyt)
            .getTabAt(1)?.view?.setBackgroundResource(R.drawable.zq)

        // For example, 0 disables tab 1 (live) and 1 disables tab 0 (schedule); any other value
        // leaves both tabs enabled.
        if (userRejectedQues == 0) {

            viewPager.setSwipeable(false)
            mView.findViewById<TabLayout>(R.id.liveTabLyt)
                .getTabAt(1)?.view?.setEnabled(false)

        }
        else if (userRejectedQues == 1) {
            viewPager.setSwipeable(false)
            mView.findViewById<TabLayout>(R.id.liveTabLyt)
                .getTabAt(0)?.view?.setEnabled(false)

        }


        return mView

    }

    private fun setupViewPager(viewPager: ViewPager) {
        // Page order is fixed: index 0 is "schedule" and index 1 is "live", which the tab indices
        // in onCreateView rely on.
        val adapter = TabViewPagerAdapter(childFragmentManager)
        adapter.addFragment(
            ScheduleZudgeFragment(
                mQuestion, mCategory,
                mPrivacy, mFROM, mQuestionImg, mQuestionVideo, mQuestionVideoThumb,
                "schedule", mIslive, jointFrom, jointQUesID, reselect_user_ids,
                userRejectedQues, assignedzuryUserid,inviteusers
            ), getString(R.string.Schedule)
        )
        adapter.addFragment(
            ScheduleZudgeFragment(
                mQuestion, mCategory,
                mPrivacy, mFROM, mQuestionImg, mQuestionVideo, mQuestionVideoThumb, "live",
                mIslive, jointFrom, jointQUesID, reselect_user_ids, userRejectedQues,
                assignedzuryUserid, inviteusers
            ), ""
        )
        viewPager.setAdapter(adapter)
        // The opening page is chosen only when jointFrom is "zudge". When userRejectedQues is 1 it
        // opens the live page, the tab left enabled in that case. In every other case the pager
        // stays on page 0.
        if (jointFrom == "zudge") {
            if (userRejectedQues == 1) {
                viewPager.setCurrentItem(1)
            } else {
                viewPager.setCurrentItem(0)
            }
        }
    }


}
