/*
 * Lets the user pick a time limit for a question on four pager pages, each a Zury24HoursFragment19
 * built from the same question fields plus a duration string. The constructor values are copied
 * into the arguments bundle when the fragment is created. onCreateView reads them back, builds the
 * pager, and wires tab clicks so the chosen minutes are stored in ZZPref. When joining, it also
 * disables the tabs that don't match maxtime. The fourth tab opens a dialog whose choices store a
 * custom minute count through setCtime, rename that tab and rebuild the pager, and setupViewPager
 * picks the starting page from jointFrom, maxtime or the stored tab choice.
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

/**
 * Properties are vars because onCreateView reassigns each one from the arguments bundle, and
 * setupViewPager forwards all of them except maxtime to every page.
 */
class ZuryMemberFragment19(
    var mOptionsListItem: OptionsListItem?,
    var mQuestion: String,
    var mCatID: String,
    var mPrivacy: String,
    var mFrom: String,
    var mQuestionImg: String,
    var mQuestionVideo: String,
    var mQuestionVideoThumb: String,
    var zuryMember: String,
    var jointFrom: String,
    var jointQUesID: String,
    var reselect_user_ids: String,
    var userRejectedQues: Int,
    var assignedzuryUserid: String,
    var maxtime:Int
) : Fragment() {
    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored below, which onCreateView reads.
    constructor() : this(null, "", "", "", "", "", "", "", "", "", "", "", 0, "", 0)

    init {
        // Keys here must match the ones read in onCreateView; a key missing from the bundle would
        // make the matching getString(...)!! throw.
        arguments = bundleOf("mOptionsListItem" to mOptionsListItem, "mQuestion" to mQuestion, "mCatID" to mCatID, "mPrivacy" to mPrivacy, "mFrom" to mFrom, "mQuestionImg" to mQuestionImg, "mQuestionVideo" to mQuestionVideo, "mQuestionVideoThumb" to mQuestionVideoThumb, "zuryMember" to zuryMember, "jointFrom" to jointFrom, "jointQUesID" to jointQUesID, "reselect_user_ids" to reselect_user_ids, "userRejectedQues" to userRejectedQues, "assignedzuryUserid" to assignedzuryUserid, "maxtime" to maxtime)
    }

    private lateinit var mView: View
    private lateinit var viewPager: CustomTabLayout
    private lateinit var mZZPref: ZZPref
    /**
     * Title of the fourth tab; each custom choice in the dialog replaces it, and setupViewPager
     * reads it when rebuilding the pages.
     */
    private var title: String = "Custom"

    /**
     * Minutes of the last custom choice; ZZPref receives this value only when a dialog option is
     * picked, not from this default.
     */
    private var customTime: String = "10080"




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Overwrites every constructor property from the arguments, so the values in use always
        // come from the bundle rather than from whichever constructor ran.
        requireArguments().run {
            // The cast accepts null, matching the nullable constructor parameter.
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

        mZZPref= ZZPref(requireContext())

        // Clears any custom time left over from an earlier screen, so only a dialog pick made in
        // this view sets one.
        mZZPref.setCtime("")
        viewPager.setSwipeable(false)
        // Must run before setupWithViewPager so the tabs are built from this adapter's four page
        // titles.
        setupViewPager((viewPager))

        val tabLayout = mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt)
        tabLayout.setupWithViewPager(mView.findViewById<CustomTabLayout>(R.id.zuryMemebrVP))

        // Tab 2 gets an empty title in setupViewPager, so this drawable is what that tab shows.
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view
            ?.setBackgroundResource(R.drawable.zq)

        // The last tab opens the custom duration picker
       mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view?.setOnClickListener {
           customdialoge()
       }
        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view?.setOnClickListener {
            // Each fixed tab stores its duration in minutes; setupViewPager reads this back to
            // choose the start page when jointFrom is empty.
            mZZPref.setSelectedTab19("5")
        }

        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(1)?.view?.setOnClickListener {
            mZZPref.setSelectedTab19("30")
        }

        mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(0)?.view?.setOnClickListener {
            mZZPref.setSelectedTab19("1440")
        }
        Log.e("fdf",jointFrom)
        // When joining an existing question, only the tab matching its max time stays enabled
        if (jointFrom=="askzury" || jointFrom==""){

        }else {
            // Example: maxtime 1440 leaves only tab 0 enabled, and a maxtime other than 1440, 30
            // or 5 disables nothing.
            if (maxtime==1440){
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(1)?.view
                    ?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view
                    ?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view
                    ?.setEnabled(false)
            }else if (maxtime==30){
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(0)?.view
                    ?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(2)?.view
                    ?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view
                    ?.setEnabled(false)
            }else if (maxtime==5){
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(0)?.view
                    ?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(1)?.view
                    ?.setEnabled(false)
                mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)?.view
                    ?.setEnabled(false)
            }
        }


        return mView
    }


    /**
     * Each choice records the title and minutes, stores the minutes with setCtime, rebuilds the
     * pager so tab 3 shows the new title, and then selects tab 3. Selecting last matters because
     * the rebuild sets its own current page first.
     */
    private fun customdialoge() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.customdialoge)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val dialogb = dialog.findViewById<TextView>(R.id.dialog_3d)
        val dialogc = dialog.findViewById<TextView>(R.id.dialog_5d)
        val dialogd = dialog.findViewById<TextView>(R.id.dialog_7d)
        val dialog2w = dialog.findViewById<TextView>(R.id.dialog_2w)
        val dialog3w = dialog.findViewById<TextView>(R.id.dialog_3w)
        val dialog4w = dialog.findViewById<TextView>(R.id.dialog_4w)

        val dialogclose = dialog.findViewById<ImageView>(R.id.dialog_close)
        dialogclose.setOnClickListener {
            // Closing resets the title but leaves the stored custom time as it was, and still
            // rebuilds and selects tab 3.
            title= getString(R.string.Custom)
            setupViewPager((mView.findViewById(R.id.zuryMemebrVP)))
            // getTabAt(3)!! relies on setupViewPager always adding four pages, so index 3 exists
            // after every rebuild.
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()

            dialog.dismiss()
        }

        // Custom times are in minutes
        dialogb.setOnClickListener {
            dialog.dismiss()
            title= getString(R.string.three_Days)
            // Three days is 3 × 1440 = 4320 minutes; the other options follow the same rule, e.g.
            // two weeks is 14 × 1440 = 20160 and four weeks is 28 × 1440 = 40320.
            customTime="4320"
            mZZPref.setCtime(customTime)
            setupViewPager((mView.findViewById(R.id.zuryMemebrVP)))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()
        }
        dialogc.setOnClickListener {
            dialog.dismiss()
            title= getString(R.string.five_Days)
            customTime="7200"
            mZZPref.setCtime(customTime)
            setupViewPager((mView.findViewById(R.id.zuryMemebrVP)))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()

        }
        dialogd.setOnClickListener{
            dialog.dismiss()
            title= getString(R.string.seven_Days)
            customTime="10080"
            mZZPref.setCtime(customTime)
            setupViewPager((mView.findViewById(R.id.zuryMemebrVP)))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()

        }
        dialog2w.setOnClickListener {
            dialog.dismiss()
            title= getString(R.string.two_Weeks)
            customTime="20160"
            mZZPref.setCtime(customTime)
            setupViewPager((mView.findViewById(R.id.zuryMemebrVP)))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()

        }
        dialog3w.setOnClickListener {
            dialog.dismiss()
            title= getString(R.string.three_Weeks)
            customTime="30240"
            mZZPref.setCtime(customTime)
            setupViewPager((mView.findViewById(R.id.zuryMemebrVP)))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()

        }
        dialog4w.setOnClickListener {
            dialog.dismiss()
            title= getString(R.string.four_Weeks)
            customTime="40320"
            mZZPref.setCtime(customTime)
            setupViewPager((mView.findViewById(R.id.zuryMemebrVP)))
            mView.findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(3)!!.select()

        }

        // Tapping outside or pressing back dismisses without running any handler, so title and
        // stored time stay unchanged.
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show()
    }



    /**
     * Called from onCreateView and again after each dialog choice; each call builds a fresh
     * adapter with fresh page fragments on childFragmentManager and replaces the pager's adapter.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter =
            TabViewPagerAdapter(
                childFragmentManager
            )
        // With four pages, a limit of 3 keeps every page alive while any one of them is shown.
        viewPager.offscreenPageLimit = 3
        // Every page gets the same question fields and differs only in the duration string: 1440,
        // 30, 5, then 1441 for the custom page.
        adapter.addFragment(
            Zury24HoursFragment19(mOptionsListItem,mQuestion,mCatID,mPrivacy,mFrom,mQuestionImg,mQuestionVideo,mQuestionVideoThumb,"1440",zuryMember,jointFrom,jointQUesID,reselect_user_ids,userRejectedQues,assignedzuryUserid), getString(
                R.string.twenty_four_hr
            )
        )
        adapter.addFragment(
            Zury24HoursFragment19(mOptionsListItem,mQuestion,mCatID,mPrivacy,mFrom,mQuestionImg,mQuestionVideo,mQuestionVideoThumb,"30",zuryMember,jointFrom,jointQUesID,reselect_user_ids,userRejectedQues,assignedzuryUserid), getString(
                R.string.thirty_min
            )
        )
        adapter.addFragment(
            Zury24HoursFragment19(mOptionsListItem,mQuestion,mCatID,mPrivacy,mFrom,mQuestionImg,mQuestionVideo,mQuestionVideoThumb,"5",zuryMember,jointFrom,jointQUesID,reselect_user_ids,userRejectedQues,assignedzuryUserid), ""
        )

        // Its tab title comes from the title field, which is why the dialog rebuilds the pager
        // after changing it.
        adapter.addFragment(
            Zury24HoursFragment19(mOptionsListItem,mQuestion,mCatID,mPrivacy,mFrom,mQuestionImg,mQuestionVideo,mQuestionVideoThumb,"1441",zuryMember,jointFrom,jointQUesID,reselect_user_ids,userRejectedQues,assignedzuryUserid), title
        )
        viewPager.adapter = adapter

        // With jointFrom "askzury" no page is chosen here, so the adapter's first page shows.
        if (jointFrom=="askzury"){

        }else {
            if (jointFrom!=""){
                // Joining: maxtime picks the page, e.g. 30 goes to page 1, and any other value
                // such as 60 goes to the custom page 3.
                if (maxtime==1440){
                    viewPager.currentItem=0

                }else if(maxtime==30){
                    viewPager.currentItem=1

                }else if(maxtime==5){
                    viewPager.currentItem=2
                }else {
                    viewPager.currentItem=3
                }
            }else{
                // New question: the tab stored by the click listeners picks the page, and "1440"
                // or no match both fall back to page 0. The custom tab's click stores nothing, so
                // it is never restored this way.
                if(mZZPref.getsetSelectedTab19("setSelectedTab19")=="1440"){
                    viewPager.currentItem=0
                }else{
                    if(mZZPref.getsetSelectedTab19("setSelectedTab19")=="30"){
                        viewPager.currentItem=1
                    }else{
                        if (mZZPref.getsetSelectedTab19("setSelectedTab19")=="5") {
                            viewPager.currentItem = 2
                        }else{
                            viewPager.currentItem = 0

                        }
                    }
                }
                Log.e("SELECTEfweaDTEB3",mZZPref.getsetSelectedTab19("setSelectedTab19").toString())
            }
        }

    }




}
