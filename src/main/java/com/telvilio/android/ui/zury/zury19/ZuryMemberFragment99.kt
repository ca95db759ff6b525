/*
 * Shows a four-page, tab-driven pager in which every page is a Zury24HoursFragment99 built from
 * the same question data plus its own duration string ("1440", "30", "5", "1441"). The constructor
 * values are copied into the arguments bundle by init, and onCreateView reads them back before it
 * inflates the layout and builds the pager. Tab clicks store the chosen minute string in ZZPref.
 * setupViewPager reads that value back to choose the page whenever the pager is rebuilt. A dialog
 * on the fourth tab picks a custom length, stores it through ZZPref.setCtime, renames that tab,
 * and rebuilds the pager. When jointFrom is neither "askzury" nor empty, maxtime fixes the page
 * and disables the other tabs.
 */
package com.telvilio.android.ui.zury.zury19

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
import com.telvilio.android.ui.zury.zury99.Zury24HoursFragment99

class ZuryMemberFragment99(
    var mOptionsListItem: OptionsListItem?,
    var mQuestion: String,
    var mCatID: String,
    var mPrivacy: String,
    var mFrom: String,
    var mQuestionImg: String,
    var mQuestionVideo: String,
    var mQuestionVideoThumb: String,
    var zuryMember: String, var jointFrom: String, var jointQUesID: String, var reselect_user_ids: String, var userRejectedQues: Int, var assignedzuryUserid: String, var maxtime: Int
) :
    Fragment() {
    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored below, which onCreateView reads.
    constructor() : this(null, "", "", "", "", "", "", "", "", "", "", "", 0, "", 0)

    init {
        // This runs for both constructors, so the keys written here must match the ones read in
        // onCreateView. A null mOptionsListItem is stored as a null entry, and getSerializable
        // later returns null for it.
        arguments = bundleOf("mOptionsListItem" to mOptionsListItem, "mQuestion" to mQuestion, "mCatID" to mCatID, "mPrivacy" to mPrivacy, "mFrom" to mFrom, "mQuestionImg" to mQuestionImg, "mQuestionVideo" to mQuestionVideo, "mQuestionVideoThumb" to mQuestionVideoThumb, "zuryMember" to zuryMember, "jointFrom" to jointFrom, "jointQUesID" to jointQUesID, "reselect_user_ids" to reselect_user_ids, "userRejectedQues" to userRejectedQues, "assignedzuryUserid" to assignedzuryUserid, "maxtime" to maxtime)
    }

    private lateinit var mView: View
    private lateinit var mZZPref: ZZPref
    /**
     * This is the label of the fourth page. The dialog buttons replace it, and setupViewPager
     * reads it again on every rebuild.
     */
    private var title= "Custom"
    /**
     * The default matches the seven-day value that btn7d sets, 7 × 1440 = 10080 minutes.
     */
    private var customTime = "10080"
    /**
     * The field is typed CustomTabLayout but is passed to setupViewPager(ViewPager), so it is a
     * pager that also offers setSwipeable.
     */
    private lateinit var viewPager: CustomTabLayout
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        requireArguments().run {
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
            // getInt yields 0 when the key is absent, and 0 matches none of the maxtime branches
            // below.
            userRejectedQues = getInt("userRejectedQues")
            assignedzuryUserid = getString("assignedzuryUserid")!!
            maxtime = getInt("maxtime")
        }
        mView = inflater.inflate(R.layout.fragment_zury_member, container, false)
        viewPager = mView.findViewById(R.id.zuryMemebrVP)
        mZZPref = ZZPref(requireContext())
        // Each new view starts with no stored custom time, and only a dialog choice sets one
        // again.
        mZZPref.setCtime("")
        // Swiping is turned off, so pages change only through tab clicks.
        viewPager.setSwipeable(false)
        setupViewPager(viewPager)
        val tablayout = mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt)
        // The tabs are created from the adapter's page titles, so this must follow setupViewPager.
        // The ?. calls below then tolerate a missing tab index.
        tablayout.setupWithViewPager(mView.findViewById(R.id.zuryMemebrVP))
        // The third page's title is empty, so this drawable is all that tab shows.
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view?.setBackgroundResource(R.drawable.zq)
        // Tab 3 opens the custom duration picker
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view?.setOnClickListener{
            customdialoge()
        }
        // Each stored string names a page. setupViewPager maps it back to a page index when
        // jointFrom is empty.
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view?.setOnClickListener{
            mZZPref.setSelectedTab99("5")
        }
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(1)?.view?.setOnClickListener{
            mZZPref.setSelectedTab99("30")
        }
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(0)?.view?.setOnClickListener{
            mZZPref.setSelectedTab99("1440")

        }

        Log.e("fdf",jointFrom)
        // For example, with jointFrom "x" and maxtime 30, tabs 0, 2 and 3 are disabled and only
        // the 30-minute tab stays usable. Any other maxtime disables nothing here.
        if (jointFrom!="askzury" && jointFrom!="")
        {
            if(maxtime==1440)
            {
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(1)?.view?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view?.setEnabled(false)


            }
            else if(maxtime==30)
            {
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(0)?.view?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view?.setEnabled(false)
            }
            else if(maxtime==5)
            {
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(0)?.view?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(1)?.view?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view?.setEnabled(false)
            }

        }

        return mView
    }

    /**
     * A new dialog is built on each call. Each duration button dismisses it, sets title, stores
     * the minute count (for example 2 weeks = 14 × 1440 = 20160), rebuilds the pager so the fourth
     * tab shows the new label, and then selects that tab.
     */
    private fun customdialoge() {

        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.customdialoge)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val btn3d = dialog.findViewById<TextView>(R.id.dialog_3d)
        val btn5d = dialog.findViewById<TextView>(R.id.dialog_5d)
        val btn7d = dialog.findViewById<TextView>(R.id.dialog_7d)
        val btn2w = dialog.findViewById<TextView>(R.id.dialog_2w)
        val btn3w = dialog.findViewById<TextView>(R.id.dialog_3w)
        val btn4w = dialog.findViewById<TextView>(R.id.dialog_4w)
        val btnCancel = dialog.findViewById<ImageView>(R.id.dialog_cancel)

        // Cancel restores the default label but leaves customTime and the stored Ctime as they
        // were. It still rebuilds the pager and reselects the fourth tab.
        btnCancel.setOnClickListener {
            title = getString(R.string.Custom)
            // The !! on getTabAt(3) depends on the rebuilt adapter still having four pages.
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
            dialog.dismiss()
        }


        btn3d.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.three_Days)
            customTime = "4320"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()

        }

        btn5d.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.five_Days)
            customTime = "7200"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }

        btn7d.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.seven_Days)
            customTime = "10080"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }


        btn2w.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.two_Weeks)
            customTime = "20160"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }


        btn3w.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.three_Weeks)
            customTime = "30240"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }

        btn4w.setOnClickListener {
            dialog.dismiss()
            title =  getString(R.string.four_Weeks)
            customTime = "40320"
            mZZPref.setCtime(customTime)
            setupViewPager(mView.findViewById(R.id.zuryMemebrVP))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }




        // Because the dialog is cancelable, back or an outside tap closes it without changing
        // title, customTime or the pager.
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }



    /**
     * A fresh adapter on childFragmentManager is created on every call, from onCreateView and
     * after each dialog choice. All four pages receive the same question fields and differ only in
     * the duration string.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = TabViewPagerAdapter(childFragmentManager)
        // A limit of 3 keeps all four pages alive: the current page plus three others.
        viewPager.offscreenPageLimit = 3
        adapter.addFragment(
            Zury24HoursFragment99(
                mOptionsListItem,
                mQuestion,
                mCatID,
                mPrivacy, mFrom, mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                "1440" , zuryMember, jointFrom, jointQUesID, reselect_user_ids, userRejectedQues, assignedzuryUserid

            ), getString(R.string.twenty_four_hr)

        )
        adapter.addFragment(
            Zury24HoursFragment99(
                mOptionsListItem,
                mQuestion,
                mCatID,
                mPrivacy, mFrom, mQuestionImg, mQuestionVideo,
                mQuestionVideoThumb,
                "30", zuryMember, jointFrom, jointQUesID, reselect_user_ids, userRejectedQues, assignedzuryUserid
            ), getString(R.string.thirty_min)
        )
        // The empty title leaves this tab's look to the drawable set in onCreateView.
        adapter.addFragment(
            Zury24HoursFragment99(
                mOptionsListItem,
                mQuestion,
                mCatID,
                mPrivacy, mFrom, mQuestionImg, mQuestionVideo,
                mQuestionVideoThumb,
                "5",zuryMember, jointFrom, jointQUesID, reselect_user_ids, userRejectedQues, assignedzuryUserid
            ), ""
        )
        // The label comes from title, so a rebuild after a dialog choice shows the chosen duration
        // here.
        adapter.addFragment(
            Zury24HoursFragment99(
                mOptionsListItem,
                mQuestion,
                mCatID,
                mPrivacy, mFrom, mQuestionImg, mQuestionVideo,
                mQuestionVideoThumb,
                "1441",zuryMember, jointFrom, jointQUesID, reselect_user_ids, userRejectedQues, assignedzuryUserid
            ), title
        )
        viewPager.adapter = adapter


        // When jointFrom is "askzury", no page is chosen explicitly here.
        if (jointFrom!="askzury")
        {
            if (jointFrom!="")
            {

                // For example, maxtime 1440 selects page 0, 30 selects page 1 and 5 selects page
                // 2. Any other value, such as 0, selects the fourth page.
                if(maxtime==1440)
                {

                    viewPager.currentItem = 0

                }
                else if(maxtime==30)
                {
                    viewPager.currentItem = 1
                }
                else if(maxtime==5)
                {
                    viewPager.currentItem = 2
                }
                else{
                    viewPager.currentItem = 3
                }

            }
            else{
                // The stored string comes from the tab click listeners. Since the fourth tab never
                // stores one, this branch lands on page 0, 1 or 2, and page 0 is also used when
                // nothing matches.
                if(mZZPref.getsetSelectedTab99("setSelectedTab99") == "1440")
                {
                    viewPager.currentItem = 0
                }
                else if(mZZPref.getsetSelectedTab99("setSelectedTab99")=="30")
                {
                    viewPager.currentItem = 1
                }
                else if(mZZPref.getsetSelectedTab99("setSelectedTab99")=="5")
                {
                    viewPager.currentItem = 2
                }
                else{
                    viewPager.currentItem = 0
                }

                Log.e("SELECTEfweaDTEB3",mZZPref.getsetSelectedTab99("setSelectedTab99").toString())
            }
        }


    }

}
