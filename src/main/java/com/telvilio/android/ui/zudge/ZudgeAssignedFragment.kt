/*
 * Shows a four-page, non-swipeable tab pager in which every page is a Zudge24HoursFragment built
 * from the same question data but given a different time value. The constructor values travel
 * through the arguments bundle and are read back in onCreateView. The pager is then built, and
 * each tab click stores a minute value in ZZPref. setupViewPager reads that stored value again to
 * decide which page opens. The title field and the ZZPref values are shared between the
 * custom-duration dialog and setupViewPager, so mView and mZZPref must be set in onCreateView
 * before either of them runs.
 */
package com.telvilio.android.ui.zudge

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter
import kotlinx.android.synthetic.main.fragment_zudge_assigned.view.*

class ZudgeAssignedFragment(
    var mQuestion: String,
    var mCatID: String,
    var mPrivacy: String,
    var mFROM: String,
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
)
    : Fragment() {

    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored below, which onCreateView reads.
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", 0, "", 0, 0)

    // init runs for both constructors, so the bundle always holds all fifteen keys; the key
    // strings here must match the ones read back in onCreateView.
    init {
        arguments = bundleOf("mQuestion" to mQuestion, "mCatID" to mCatID, "mPrivacy" to mPrivacy, "mFROM" to mFROM, "mQuestionImg" to mQuestionImg, "mQuestionVideo" to mQuestionVideo, "mQuestionVideoThumb" to mQuestionVideoThumb, "mIslive" to mIslive, "jointFrom" to jointFrom, "jointQUesID" to jointQUesID, "reselect_user_ids" to reselect_user_ids, "userRejectedQues" to userRejectedQues, "assignedzuryUserid" to assignedzuryUserid, "maxtime" to maxtime, "inviteusers" to inviteusers)
    }

    private lateinit var viewPager: CustomTabLayout
    private lateinit var mView: View
    private var title = ""
    private lateinit var mDialog: Dialog
    private lateinit var mZZPref: ZZPref

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every string key is read with a non-null assertion, which throws if a key is missing or
        // null; getInt yields 0 for a missing key, which leaves maxtime matching none of the
        // restricted cases below.
        requireArguments().run {
            mQuestion = getString("mQuestion")!!
            mCatID = getString("mCatID")!!
            mPrivacy = getString("mPrivacy")!!
            mFROM = getString("mFROM")!!
            mQuestionImg = getString("mQuestionImg")!!
            mQuestionVideo = getString("mQuestionVideo")!!
            mQuestionVideoThumb = getString("mQuestionVideoThumb")!!
            mIslive = getString("mIslive")!!
            jointFrom = getString("jointFrom")!!
            jointQUesID = getString("jointQUesID")!!
            reselect_user_ids = getString("reselect_user_ids")!!
            userRejectedQues = getInt("userRejectedQues")
            assignedzuryUserid = getString("assignedzuryUserid")!!
            maxtime = getInt("maxtime")
            inviteusers = getInt("inviteusers")
        }
        mView = inflater.inflate(R.layout.fragment_zudge_assigned, container, false)
        viewPager = mView.assignedVP
        // With swiping off, the page changes only through tab clicks or by code setting
        // currentItem.
        viewPager.setSwipeable(false)
        // title must be set before setupViewPager runs, because it becomes the label of the fourth
        // tab; customdialoge later replaces it with the chosen duration's text.
        title = getString(R.string.Custom)
        mZZPref = ZZPref(requireContext())
        // Both stored values are cleared each time the view is created; customdialoge writes the
        // chosen custom time back through setCtime.
        mZZPref.SchDuleLive("")
        mZZPref.setCtime("")
        setupViewPager(mView.assignedVP)
        // Tabs are created from the adapter's page titles, so the getTabAt calls below only find
        // tabs after this line has run.
        mView.assignedTabLyt.setupWithViewPager(mView.assignedVP)
        // The third page is added with an empty title, so its tab shows this drawable instead of
        // text.
        mView.assignedTabLyt.getTabAt(2)?.view?.setBackgroundResource(R.drawable.zq)
        // The fourth tab opens the custom-duration dialog, and that dialog rebuilds the pager with
        // a new title.
        mView.assignedTabLyt.getTabAt(3)?.view?.setOnClickListener {  customdialoge()  }
        // Tab clicks store minutes as strings ("5", "30", "1440"); setupViewPager compares the
        // stored value with these same strings to pick the page.
        mView.assignedTabLyt.getTabAt(2)?.view?.setOnClickListener {
            mZZPref.setSelectedTab("5")
        }
        mView.assignedTabLyt.getTabAt(1)?.view?.setOnClickListener {
            mZZPref.setSelectedTab("30")
        }
        mView.assignedTabLyt.getTabAt(0)?.view?.setOnClickListener {
            mZZPref.setSelectedTab("1440")
        }
        // Only the tab matching the fixed maximum time stays usable
        if (maxtime==1440){
            viewPager.setSwipeable(false)
            mView.assignedTabLyt.getTabAt(1)?.view?.isEnabled = false
            mView.assignedTabLyt.getTabAt(2)?.view?.isEnabled = false
            mView.assignedTabLyt.getTabAt(3)?.view?.isEnabled = false
        }else if (maxtime==30){
            viewPager.setSwipeable(false)
            mView.assignedTabLyt.getTabAt(0)?.view?.isEnabled = false
            mView.assignedTabLyt.getTabAt(2)?.view?.isEnabled = false
            mView.assignedTabLyt.getTabAt(3)?.view?.isEnabled = false
        }else if(maxtime==5){
            viewPager.setSwipeable(false)
            mView.assignedTabLyt.getTabAt(1)?.view?.isEnabled = false
            mView.assignedTabLyt.getTabAt(3)?.view?.isEnabled = false
            mView.assignedTabLyt.getTabAt(0)?.view?.isEnabled = false
        }

        Log.e("mfrom", "assigned----" + mFROM)
        return mView
    }

    // Builds a pricing dialog that is not cancelable, so only the close, buy or cancel views can
    // dismiss it; all three just dismiss it, and the price text is a fixed string.
    private fun featurepriceing(){
        mDialog = Dialog(requireContext())
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.zuryfeaturepricing)

        // The transparent window background lets the layout's own shape show, and the window spans
        // the full width with its height fitting the content.
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val close = mDialog.findViewById<ImageView>(R.id.close)
        val price = mDialog.findViewById<TextView>(R.id.Price)
        val buy = mDialog.findViewById<CardView>(R.id.cvBuy)
        val cancel = mDialog.findViewById<CardView>(R.id.cvCancel)
        price.text="You have to pay tokens"
        buy.setOnClickListener { mDialog.dismiss() }
        cancel.setOnClickListener { mDialog.dismiss() }
        close.setOnClickListener { mDialog.dismiss() }

        mDialog.show()
    }

    // Shows six fixed durations. Each option dismisses the dialog, sets the fourth tab's title,
    // stores the duration in minutes, rebuilds the pager and selects the fourth tab. Each value is
    // days × 1440, so three days is 3 × 1440 = 4320, and two weeks is 14 × 1440 = 20160.
    private fun customdialoge() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.customdialoge)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val threeDays: TextView = dialog.findViewById(R.id.dialog_3d)
        val fiveDays: TextView = dialog.findViewById(R.id.dialog_5d)
        val sevenDays: TextView = dialog.findViewById(R.id.dialog_7d)
        val twoWeeks : TextView = dialog.findViewById(R.id.dialog_2w)
        val threeWeeks : TextView = dialog.findViewById(R.id.dialog_3w)
        val fourWeeks : TextView = dialog.findViewById(R.id.dialog_4w)


         // The close icon dismisses without changing the title or the stored time.
         val close = dialog.findViewById<ImageView>(R.id.dialog_close_btn)

        close.setOnClickListener {
            dialog.dismiss()
        }
        // Each option stores its duration in minutes and shows it on the custom tab
        threeDays.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.three_Days)
            mZZPref.setCtime("4320")
           // The pager has to be rebuilt because title is read only while setupViewPager adds the
           // pages; the rebuild also sets the current page from the stored tab, and the select()
           // on the next line then moves to the fourth tab.
           setupViewPager(mView.assignedVP)
           mView.assignedTabLyt.getTabAt(3)!!.select()
        }
        fiveDays.setOnClickListener{
            dialog.dismiss()
            title = getString(R.string.five_Days)
            mZZPref.setCtime("7200")
            setupViewPager(mView.assignedVP)
            mView.assignedTabLyt.getTabAt(3)!!.select()
        }
        sevenDays.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.seven_Days)
            mZZPref.setCtime("10080")
            setupViewPager(mView.assignedVP)
            mView.assignedTabLyt.getTabAt(3)!!.select()
        }
        twoWeeks.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.two_Weeks)
            mZZPref.setCtime("20160")
            setupViewPager(mView.assignedVP)
            mView.assignedTabLyt.getTabAt(3)!!.select()
        }
        threeWeeks.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.three_Weeks)
            mZZPref.setCtime("30240")
            setupViewPager(mView.assignedVP)
            mView.assignedTabLyt.getTabAt(3)!!.select()
        }
        fourWeeks.setOnClickListener {
            dialog.dismiss()
            title = getString(R.string.four_Weeks)
            mZZPref.setCtime("40320")
            setupViewPager(mView.assignedVP)
            mView.assignedTabLyt.getTabAt(3)!!.select()
        }
        // Unlike the pricing dialog, this one can be dismissed with back or an outside tap, which
        // leaves the title and the stored time unchanged.
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    // Creates a fresh adapter with four pages in fixed order. The pages differ only in the time
    // string passed as the eighth argument: "1440", "30", "5", and "1441" for the custom page.
    // Positions 0 to 3 must stay in this order because the tab listeners and the page selection
    // below use them by index.
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = TabViewPagerAdapter(childFragmentManager)
        // Keeps up to two pages on each side of the current one alive, so from page 0, pages 1 and
        // 2 stay created.
        viewPager.offscreenPageLimit = 2
        adapter.addFragment(
            Zudge24HoursFragment(
                mQuestion,
                mCatID,
                mPrivacy,
                mFROM,
                mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                "1440",
                "",
                mIslive,
                jointFrom,
                jointQUesID,
                "0",
                "",
                reselect_user_ids,
                userRejectedQues,
                assignedzuryUserid,
                inviteusers
            ),
            getString(R.string.twenty_four_hr)
        )
        adapter.addFragment(
            Zudge24HoursFragment(
                mQuestion,
                mCatID,
                mPrivacy,
                mFROM,
                mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                "30",
                "",
                mIslive,
                jointFrom,
                jointQUesID,
                "0",
                "",
                reselect_user_ids,
                userRejectedQues,
                assignedzuryUserid,
                inviteusers
            ),
            getString(R.string.thirty_min)
        )
        adapter.addFragment(
            Zudge24HoursFragment(
                mQuestion,
                mCatID,
                mPrivacy,
                mFROM,
                mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                "5",
                "",
                mIslive,
                jointFrom,
                jointQUesID,
                "0",
                "",
                reselect_user_ids,
                userRejectedQues,
                assignedzuryUserid,
                inviteusers
            ),
            ""
        )
        adapter.addFragment(
            Zudge24HoursFragment(
                mQuestion,
                mCatID,
                mPrivacy,
                mFROM,
                mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                "1441",
                "",
                mIslive,
                jointFrom,
                jointQUesID,
                "0",
                "",
                reselect_user_ids,
                userRejectedQues,
                assignedzuryUserid,
                inviteusers
            ),
            title
        )
        viewPager.adapter = adapter
        // When jointFrom is "zudge", a fixed maxtime takes priority over the stored tab. Example:
        // maxtime 0 with stored "30" fails the first test, passes the second (0 is not 5 and
        // stored is "30"), and opens page 1. maxtime 30 opens page 1 whatever is stored. If
        // nothing matches, the new adapter stays on page 0.
        if (jointFrom.equals("zudge")) {
            if (maxtime==1440||(maxtime!=30&&maxtime!=5&&mZZPref.getsetSelectedTab("setSelectedTab").toString()=="1440")){

            viewPager.currentItem = 0
            }else {
                if (maxtime==30||(maxtime!=5&&mZZPref.getsetSelectedTab("setSelectedTab").toString()=="30")){
                    viewPager.currentItem = 1
                }else{
                    if (maxtime==5||mZZPref.getsetSelectedTab("setSelectedTab").toString()=="5"){
                        viewPager.currentItem = 2
                    }

                }
            }


        } else {
            // Outside the "zudge" case maxtime is ignored, and only the stored tab value chooses
            // the page; any other stored value, including empty, opens page 0.
            if (mZZPref.getsetSelectedTab("setSelectedTab")=="1440"){
                viewPager.currentItem=0
            }else if (mZZPref.getsetSelectedTab("setSelectedTab")=="30"){
                viewPager.currentItem=1
            }
            else if (mZZPref.getsetSelectedTab("setSelectedTab")=="5"){
                viewPager.currentItem=2
            }
            else{
                viewPager.currentItem=0
            }
            // Logs the stored tab value after the page has been chosen.
            Log.e("SELECTEDTEB3", mZZPref.getsetSelectedTab("setSelectedTab").toString())

        }

    }


}
