/*
 * Shows a four-tab pager of answer-time options for a question, where every page comes from page()
 * with a minute value as a string. The constructor values are copied into the arguments bundle in
 * init and read back into the same properties in onCreateView, so a recreated instance gets them
 * back. Tab clicks record the chosen minutes in ZZPref. The custom tab opens a dialog that stores
 * a custom time, retitles that tab and rebuilds the whole pager. When jointFrom is neither
 * "askzury" nor empty, maxtime decides which tab is preselected and which tabs are disabled.
 */
package com.telvilio.android.ui.zury

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem

open class ZuryMemberFragment(var mOptionsListItem: OptionsListItem?, var mQuestion: String, var mCatID: String,
                         var mPrivacy: String, var mFrom: String, var mQuestionImg: String, var mQuestionVideo: String,
                         var mQuestionVideoThumb: String, var zuryMember: String, var jointFrom: String, var jointQUesID: String,
                         var reselect_user_ids: String, var userRejectedQues: Int, var assignedzuryUserid: String, var maxtime: Int) : Fragment() {

    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored below, which onCreateView reads.
    constructor() : this(null, "", "", "", "", "", "", "", "", "", "", "", 0, "", 0)

    init {
        arguments = bundleOf("mOptionsListItem" to mOptionsListItem, "mQuestion" to mQuestion, "mCatID" to mCatID, "mPrivacy" to mPrivacy, "mFrom" to mFrom, "mQuestionImg" to mQuestionImg, "mQuestionVideo" to mQuestionVideo, "mQuestionVideoThumb" to mQuestionVideoThumb, "zuryMember" to zuryMember, "jointFrom" to jointFrom, "jointQUesID" to jointQUesID, "reselect_user_ids" to reselect_user_ids, "userRejectedQues" to userRejectedQues, "assignedzuryUserid" to assignedzuryUserid, "maxtime" to maxtime)
    }

    /**
     * Lateinit fields are set in onCreateView, so the dialog and setupViewPager may run only after
     * the view exists.
     */
    private lateinit var mView: View
    private lateinit var mZZPref: ZZPref
    private lateinit var viewPager: CustomTabLayout
    /**
     * Label of the fourth tab: it is "Custom" until a dialog option replaces it, and the close
     * icon resets it to "Custom".
     */
    private var title: String = "Custom"
    /**
     * Last custom duration in minutes; the default 10080 is 7 × 24 × 60, seven days.
     */
    private var customTime: String = "10080"

    /**
     * Inflates the layout, sets up the tabs and, when coming from an existing question,
     * disables the tabs other than the one matching its max time
     * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        requireArguments().run {
            // The cast keeps null as null, so the no-argument constructor's null item passes
            // through; a non-null item must have been stored as Serializable.
            mOptionsListItem = getSerializable("mOptionsListItem") as OptionsListItem?
            mQuestion = getString("mQuestion")!!
            mCatID = getString("mCatID")!!
            mPrivacy = getString("mPrivacy")!!
            mFrom = getString("mFrom")!!
            mQuestionImg = getString("mQuestionImg")!!
            mQuestionVideo = getString("mQuestionVideo")!!
            mQuestionVideoThumb = getString("mQuestionVideoThumb")!!
            zuryMember = getString("zuryMember")!!
            jointFrom = getString("jointFrom")!!
            jointQUesID = getString("jointQUesID")!!
            reselect_user_ids = getString("reselect_user_ids")!!
            userRejectedQues = getInt("userRejectedQues")
            assignedzuryUserid = getString("assignedzuryUserid")!!
            maxtime = getInt("maxtime")
        }
        mView = inflater.inflate(R.layout.fragment_zury_member, container, false)

        viewPager = mView.findViewById(R.id.zuryMemebrVP)
        mZZPref = ZZPref(requireContext())
        // The stored custom time is emptied before any page is built, so only a dialog choice made
        // on this screen sets it.
        mZZPref.setCtime("")
        title = getString(R.string.Custom)

        viewPager.setSwipeable(false)
        // This must come after mZZPref is created, because setupViewPager reads the selected tab
        // from it.
        setupViewPager(viewPager)

        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).setupWithViewPager(mView.findViewById(R.id.zuryMemebrVP))
        // Tab 2 is added with an empty title, so a drawable background stands in for its label.
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view?.setBackgroundResource(R.drawable.zq)

        // the last tab opens the custom duration picker
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view?.setOnClickListener {
            customdialoge()
        }


        // Each listener stores the minutes of its tab, with index 2 as "5", 1 as "30" and 0 as
        // "1440". setupViewPager reads this back when jointFrom is empty; tab 3 stores nothing
        // here.
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view?.setOnClickListener {
            mZZPref.setSelectedTab("5")
        }
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(1)?.view?.setOnClickListener {
            mZZPref.setSelectedTab("30")
        }
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(0)?.view?.setOnClickListener {
            mZZPref.setSelectedTab("1440")
        }

        Log.e("fdf",jointFrom)
        // "askzury" and empty leave every tab enabled. Any other value keeps only the tab matching
        // maxtime: for example, maxtime 30 disables tabs 0, 2 and 3. A maxtime outside 1440, 30
        // and 5 disables none.
        if (jointFrom == "askzury"){

        }else if (jointFrom == "")
        {

        }else{
            if(maxtime == 1440){
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(1)?.view?.isEnabled=false
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view?.isEnabled=false
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view?.isEnabled = false
            }else if(maxtime == 30){
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(0)?.view?.isEnabled=false
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view?.isEnabled=false
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view?.isEnabled = false
            }else if(maxtime == 5){
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(0)?.view?.isEnabled=false
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(1)?.view?.isEnabled=false
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view?.isEnabled = false
            }
        }


        return mView
    }

    /**
     * Each of the six options follows the same steps. It dismisses the dialog, sets the title and
     * the minutes, for example 3 days as 3 × 1440 = 4320, stores them with setCtime, rebuilds the
     * pager so tab 3 shows the new title, then selects tab 3.
     */
    private fun customdialoge() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.customdialoge)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val dialog3d = dialog.findViewById<TextView>(R.id.dialog_3d)
        val dialog5d = dialog.findViewById<TextView>(R.id.dialog_5d)
        val dialog7d = dialog.findViewById<TextView>(R.id.dialog_7d)
        val dialog2w = dialog.findViewById<TextView>(R.id.dialog_2w)
        val dialog3w = dialog.findViewById<TextView>(R.id.dialog_3w)
        val dialog4w = dialog.findViewById<TextView>(R.id.dialog_4w)
        // The close icon restores the "Custom" title but leaves customTime and the stored custom
        // time as they were.
        dialog.findViewById<ImageView>(R.id.dialog_x)!!.setOnClickListener {
            title = getString(R.string.Custom);
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))
            // select() runs after the rebuild because setupViewPager may have moved the current
            // page elsewhere.
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
            dialog.dismiss()
        }
        dialog3d.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.three_Days);
            customTime = "4320"
            mZZPref.setCtime(customTime)
            // Rebuilding replaces the adapter and creates new page fragments, since the tab titles
            // come from the adapter.
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }
        dialog5d.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.five_Days);
            customTime = "7200"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))

            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }
        dialog7d.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.seven_Days);
            customTime = "10080"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))

            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }
        dialog2w.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.two_Weeks);
            customTime = "20160"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))

            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }
        dialog3w.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.three_Weeks);
            customTime = "30240"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))

            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }
        dialog4w.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.four_Weeks);
            customTime = "40320"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))

            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }
        dialog.setCancelable(true)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Setup viewpager for all tab menu screens
     * */
    /** The page of one time tab ("1440", "30", "5" or the custom "1441"). */
    open fun page(mTime: String): Fragment = Zury24HoursFragment(
        mOptionsListItem, mQuestion, mCatID, mPrivacy, mFrom,
        mQuestionImg, mQuestionVideo, mQuestionVideoThumb, mTime,
        zuryMember, jointFrom, jointQUesID, reselect_user_ids, userRejectedQues, assignedzuryUserid
    )

    /**
     * Adds pages in the fixed order 0 "1440", 1 "30", 2 "5", 3 "1441". The tab indices in the
     * click listeners and the maxtime checks depend on this order.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = TabViewPagerAdapter(childFragmentManager)
        // A limit of 3 keeps all four pages alive, the current one plus three others, so switching
        // tabs does not recreate them.
        viewPager.offscreenPageLimit = 3
        adapter.addFragment(
            page("1440"), getString(R.string.twenty_four_hr)
        )

        adapter.addFragment(
            page("30"), getString(R.string.thirty_min)
        )
        adapter.addFragment(
            page("5"), ""
        )
        adapter.addFragment(
            page("1441"), title
        )

        viewPager.adapter = adapter

        // For "askzury" no page is chosen here and the pager keeps the page it shows after the
        // adapter is set.
        if (jointFrom == "askzury")
            return
        else if (jointFrom == "")
        {

            // A stored "1440", "30" or "5" picks page 0, 1 or 2. Anything else, including a value
            // never set, falls back to page 0; page 3 is never chosen on this path.
            if(mZZPref.getsetSelectedTab("setSelectedTab") == "1440") {
                viewPager.currentItem = 0
            } else if (mZZPref.getsetSelectedTab("setSelectedTab") == "30") {
                viewPager.currentItem = 1
            }else if (mZZPref.getsetSelectedTab("setSelectedTab") == "5") {
                viewPager.currentItem = 2
            }else{
                viewPager.currentItem = 0
            }

            Log.e("SELECTEDTEB3","${mZZPref.getsetSelectedTab("setSelectedTab")}");

        }else {
            // Any maxtime other than 1440, 30 or 5 opens the custom page, for example maxtime 4320
            // selects page 3.
            if(maxtime == 1440){
                viewPager.currentItem = 0
            }else if(maxtime == 30){
                viewPager.currentItem = 1
            }else if(maxtime == 5){
                viewPager.currentItem = 2
            }else{
                viewPager.currentItem = 3
            }
        }
    }
}
