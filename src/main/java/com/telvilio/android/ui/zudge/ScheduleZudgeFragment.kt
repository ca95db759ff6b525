/*
 * Lets the user pick when a question goes out. The fragment takes the question's details through
 * its constructor, keeps them in its arguments bundle, and reads them back in onCreateView before
 * inflating the layout. setupViewPager then fills a non-swipeable pager with Zudge24HoursFragment
 * pages, and each page gets the same question details plus a time string. A live question gets one
 * untitled page at the current time, with the tab strip hidden. Otherwise eight pages titled by
 * upcoming quarter-hour times are added and linked to the tab strip.
 */
package com.telvilio.android.ui.zudge

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScheduleZudgeFragment : Fragment {
    var jointFrom: String
    var jointQUesID: String
    var mCategory: String
    var mFROM: String
    private var mIslive: String
    var mPrivacy: String
    var mQuestion: String
    var mQuestionImg: String
    var mQuestionVideo: String
    var mQuestionVideoThumb: String
    var assignedzuryUserid: String
    var inviteusers: Int = 0
    var livefrom: String
    private lateinit var mView: View
    var userRejectedQues: Int = 0
    var reselect_user_ids: String
    private lateinit var viewPager: CustomTabLayout

    constructor(mQuestion: String, mCategory: String, mPrivacy: String, mFROM: String, mQuestionImg: String, mQuestionVideo: String, mQuestionVideoThumb: String, livefrom: String, mIslive: String, jointFrom: String, jointQUesID: String, reselect_user_ids: String, userRejectedQues: Int, assignedzuryUserid: String, inviteusers: Int) {
        this.mQuestion = mQuestion
        this.mCategory = mCategory
        this.mPrivacy = mPrivacy
        this.mFROM = mFROM
        this.mQuestionImg = mQuestionImg
        this.mQuestionVideo = mQuestionVideo
        this.mQuestionVideoThumb = mQuestionVideoThumb
        this.livefrom = livefrom
        this.mIslive = mIslive
        this.jointFrom = jointFrom
        this.jointQUesID = jointQUesID
        this.reselect_user_ids = reselect_user_ids
        this.userRejectedQues = userRejectedQues
        this.assignedzuryUserid = assignedzuryUserid
        this.inviteusers = inviteusers
        // Every constructor value is also stored in the arguments bundle under its own field name,
        // because the fields alone do not survive the fragment being recreated. A key added here
        // must also be read back in onCreateView.
        arguments = bundleOf("mQuestion" to mQuestion, "mCategory" to mCategory, "mPrivacy" to mPrivacy, "mFROM" to mFROM, "mQuestionImg" to mQuestionImg, "mQuestionVideo" to mQuestionVideo, "mQuestionVideoThumb" to mQuestionVideoThumb, "livefrom" to livefrom, "mIslive" to mIslive, "jointFrom" to jointFrom, "jointQUesID" to jointQUesID, "reselect_user_ids" to reselect_user_ids, "userRejectedQues" to userRejectedQues, "assignedzuryUserid" to assignedzuryUserid, "inviteusers" to inviteusers)
    }

    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored above, which onCreateView reads.
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", 0, "", 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reads each field back from the arguments. The string keys use !!, so a key missing from
        // the bundle throws instead of leaving the field empty.
        requireArguments().run {
            mQuestion = getString("mQuestion")!!
            mCategory = getString("mCategory")!!
            mPrivacy = getString("mPrivacy")!!
            mFROM = getString("mFROM")!!
            mQuestionImg = getString("mQuestionImg")!!
            mQuestionVideo = getString("mQuestionVideo")!!
            mQuestionVideoThumb = getString("mQuestionVideoThumb")!!
            livefrom = getString("livefrom")!!
            mIslive = getString("mIslive")!!
            jointFrom = getString("jointFrom")!!
            jointQUesID = getString("jointQUesID")!!
            reselect_user_ids = getString("reselect_user_ids")!!
            userRejectedQues = getInt("userRejectedQues")
            assignedzuryUserid = getString("assignedzuryUserid")!!
            inviteusers = getInt("inviteusers")
        }
        val view = inflater.inflate(R.layout.fragment_schedule_zudge, container, false)
        mView = view
        viewPager = view.findViewById<View>(R.id.scheduleTimeVP) as CustomTabLayout
        viewPager.setSwipeable(false)
        setupViewPager(mView.findViewById<CustomTabLayout>(R.id.scheduleTimeVP))
        // The tabs are linked after setupViewPager has set the adapter, so the strip is built from
        // the pages already added there.
        view.findViewById<TabLayout>(R.id.scheduleTimeTabLyt).setupWithViewPager(mView.findViewById<CustomTabLayout>(R.id.scheduleTimeVP))
        return mView
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val viewPagerAdapter = TabViewPagerAdapter(getChildFragmentManager())
        if (livefrom == "live") {
            // Live questions are sent right away, so only a single page without tabs is shown
            val calendar = Calendar.getInstance()
            // The current time in 24-hour form, such as 16:37, which is passed to the single page.
            val str2 = SimpleDateFormat("HH:mm").format(calendar.time)
            Log.d("sendTime", "------$str2")
            mView.findViewById<TabLayout>(R.id.scheduleTimeTabLyt).setVisibility(View.GONE)
            mView.findViewById<View>(R.id.view).setVisibility(View.GONE)

            // Differs from the scheduled pages only in its time argument, and in passing "1" and
            // "isSendTime" where they pass "0" and an empty string.
            val zudge24HoursFragment = Zudge24HoursFragment(mQuestion, mCategory, mPrivacy, mFROM, mQuestionImg, mQuestionVideo, mQuestionVideoThumb, "", str2, mIslive, jointFrom, jointQUesID, "1", "isSendTime", reselect_user_ids, userRejectedQues, assignedzuryUserid, inviteusers)
            viewPagerAdapter.addFragment(zudge24HoursFragment, "")
        } else {
            mView.findViewById<TabLayout>(R.id.scheduleTimeTabLyt).setVisibility(View.VISIBLE)
            // The 12-hour pattern with an AM/PM marker formats tab titles such as 04:45 PM, and it
            // uses the default locale.
            val dateFormat = SimpleDateFormat("hh:mm a")
            var str2 = dateFormat.format(Calendar.getInstance().time)
            var date1 = dateFormat.parse(str2)
            val date2 = SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse("11:55 pm")
            val currentTime = date2.time
            val time = date1.time
            // Minutes up to the next quarter hour
            val i = Calendar.getInstance().get(12)
            // Calendar field 12 is MINUTE. At minute 37, 37 % 15 is 7 and j becomes 8. At minute
            // 30, j stays 0, so the first slot is the current time itself.
            var j = i % 15
            j = if (j > 0) 15 - j else j

            // One tab per quarter hour slot, eight slots in total
            for (index in 0..7) {
                val calendar2 = Calendar.getInstance()
                // Each pass reparses the previous label, so only its hour and minute carry over.
                // Starting from 4:37 PM, the slots run 4:45 PM, 5:00 PM and on to 6:30 PM, and a
                // step past 11:45 PM gives 12:00 AM.
                date1 = dateFormat.parse(str2)
                calendar2.time = date1
                if (index == 0) {
                    calendar2.add(12, j)
                } else {
                    calendar2.add(12, 15)
                }
                str2 = dateFormat.format(calendar2.time)
                // The page gets the same slot in 24-hour form, such as 16:45, while the 12-hour
                // label becomes the tab title.
                val str4 = SimpleDateFormat("HH:mm").format(calendar2.time)
                Log.d("scheduletime", "---$str2---$str4---$str2")
                val zudge24HoursFragment = Zudge24HoursFragment(mQuestion, mCategory, mPrivacy, mFROM, mQuestionImg, mQuestionVideo, mQuestionVideoThumb, "", str4, mIslive, jointFrom, jointQUesID, "0", "", reselect_user_ids, userRejectedQues, assignedzuryUserid, inviteusers)
                viewPagerAdapter.addFragment(zudge24HoursFragment, str2)
            }
        }
        // In both branches the adapter is set only after all pages have been added.
        viewPager.setAdapter(viewPagerAdapter)
    }
}
