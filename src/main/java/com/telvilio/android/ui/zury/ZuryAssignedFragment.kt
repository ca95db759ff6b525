/*
 * Shows a question's member choices as four pages in a pager whose swiping is turned off. The
 * first three pages are built with the counts "9", "19" and "99", and the fourth with a number the
 * user types. The fragment's inputs come either from a full question bundle or from navigation
 * arguments, and they are stored in fields. setupViewPager copies those fields into new page
 * fragments each time it runs, so every field must be set before it is called. Tab clicks store
 * the chosen tab in ZZPref and rebuild the pager. The fourth tab opens a dialog, and its accepted
 * number becomes both the fourth page's count and its tab label.
 */
package com.telvilio.android.ui.zury

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zury.zury19.ZuryMemberFragment19
import com.telvilio.android.ui.zury.zury19.ZuryMemberFragment99
import com.telvilio.android.ui.zury.zuryEnter.ZuryMemberFragmentEnter

class ZuryAssignedFragment : Fragment() {
    private lateinit var mView: View
    private lateinit var viewPager: CustomTabLayout
    private var mOptionsListItem: OptionsListItem? = null
    private var mQuestion = ""
    private var mQuestionImg = ""
    private var mQuestionVideo = ""
    private var mQuestionVideoThumb = ""
    private var mCategory = ""
    private var mPrivacy = ""
    private var mFROM = ""
    /**
     * Label of the fourth tab until the dialog accepts a number, after which it holds the typed
     * text.
     */
    private var title = "Enter No."
    /**
     * Count passed to the fourth page; it stays empty until the dialog accepts a value.
     */
    private var zuryMembers = ""
    private var Customzury = ""
    private var jointFrom = ""
    private var jointQUesID = ""
    private var reselect_user_ids = ""
    /**
     * Together with userRejectedQues, this value is subtracted to get the number that decides
     * which tabs stay enabled and which page is selected.
     */
    private var assignedUsersCount = 0
    private var userRejectedQues = 0
    private var assignedzuryUserid = ""
    private var maxtime = 0
    /**
     * Resolved lazily, so a failure to read the arguments shows up only when a property is first
     * read inside the try block in onCreateView.
     */
    private val navArgs by navArgs<ZuryAssignedFragmentArgs>()
    private lateinit var zzPref: ZZPref


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field because the dialog and setupViewPager look up the pager and tab layout
        // through it after this method returns.
        mView = inflater.inflate(R.layout.fragment_zury_assigned, container, false)

        zzPref = ZZPref(requireContext())
        // Clears any stored member count each time the view is created, so a number typed on an
        // earlier visit is not carried over.
        zzPref.setZuryMember("")

        mView.findViewById<ImageView>(R.id.backbtn).setOnClickListener {
            findNavController().popBackStack()
        }
        mView.findViewById<TextView>(R.id.zury_back).setOnClickListener {
            findNavController().popBackStack()
        }
        Log.d("zuryMember", "-----aas----")
        // If any of these four bundle entries is missing, the fragment is treated as opened
        // through navigation arguments instead of with a full question.
        if (arguments?.getSerializable("optionsItems") == null
            || arguments?.getString("question") == null
            || arguments?.getString("category") == null
            || arguments?.getString("privacy") == null
        ) {
            // Any exception here is swallowed, and the fields keep their defaults of empty strings
            // and zeros. An empty jointFrom then skips the tab-enabling block below.
            try {
                jointFrom = navArgs.from
                jointQUesID = navArgs.id
                reselect_user_ids = navArgs.reselectuserids
                assignedUsersCount = navArgs.assignedUsersCount
                userRejectedQues = navArgs.userRejectedQues
                assignedzuryUserid = navArgs.assignedzuryUserid
                maxtime = navArgs.maxtime
            } catch (e: Exception) {
            }

        } else {
            mOptionsListItem =
                arguments?.getSerializable("optionsItems") as OptionsListItem
            // These keys, and the four read after them, must all be present when this branch runs.
            // The condition above checks only question, category and privacy, plus optionsItems.
            mQuestion = arguments?.getString("question")!!
            mCategory = arguments?.getString("category")!!
            mPrivacy = arguments?.getString("privacy")!!
            mFROM = arguments?.getString("from_fragment")!!
            mQuestionImg = arguments?.getString("question_img")!!
            mQuestionVideo = arguments?.getString("question_video")!!
            mQuestionVideoThumb = arguments?.getString("video_thumb")!!

        }

        Log.e(
            "sdwf",
            "${assignedzuryUserid}...${assignedUsersCount}...${userRejectedQues}...${maxtime}...${assignedUsersCount}-${userRejectedQues}"
        )

        viewPager = mView.findViewById(R.id.assignedOptionVP)

        // Page changes can then come only from tab clicks or from setting currentItem in
        // setupViewPager.
        viewPager.setSwipeable(false)
        setupViewPager(mView.findViewById(R.id.assignedOptionVP))
        mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt)
            .setupWithViewPager(mView.findViewById(R.id.assignedOptionVP))

        // Each tap on the fourth tab opens the number dialog again, even when a number was already
        // entered.
        mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(3)?.view?.setOnClickListener {
            customdialogezuryMember()
        }
        mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(2)?.view?.setOnClickListener {
            // The stored tab is read back by setupViewPager only when jointFrom is empty. The
            // rebuild then recreates all four pages from the current fields.
            zzPref.setZurySelectedTab("99")
            setupViewPager(mView.findViewById(R.id.assignedOptionVP))
        }
        mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(1)?.view?.setOnClickListener {
            zzPref.setZurySelectedTab("19")
            setupViewPager(mView.findViewById(R.id.assignedOptionVP))
        }
        mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(0)?.view?.setOnClickListener {
            zzPref.setZurySelectedTab("9")
            setupViewPager(mView.findViewById(R.id.assignedOptionVP))
        }

        // Applies only when arguments came with a non-empty from other than "askzury". Exactly one
        // of the first three tabs is left enabled. For example, 30 assigned with 5 rejected gives
        // 25, which falls in 20..99, so only tab 2 stays enabled. A difference above 99 leaves all
        // four tabs enabled.
        if (jointFrom != "askzury" && jointFrom != "") {
            if ((assignedUsersCount - userRejectedQues) <= 9) {
                mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(1)?.view?.isEnabled =
                    false
                mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(2)?.view?.isEnabled =
                    false
                mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(3)?.view?.isEnabled =
                    false
            } else if ((assignedUsersCount - userRejectedQues) in 10..19) {
                mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(0)?.view?.isEnabled =
                    false
                mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(2)?.view?.isEnabled =
                    false
                mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(3)?.view?.isEnabled =
                    false
            } else if ((assignedUsersCount - userRejectedQues) in 20..99) {
                mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(0)?.view?.isEnabled =
                    false
                mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(1)?.view?.isEnabled =
                    false
                mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(3)?.view?.isEnabled =
                    false
            }
        }

        return mView
    }

    /**
     * Builds a new dialog on every call. Only the add and close buttons act on the fragment; the
     * dialog can also be dismissed by cancelling.
     */
    private fun customdialogezuryMember() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.customdialogezurymember)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val close = dialog.findViewById<ImageView>(R.id.close)
        val item_price = dialog.findViewById<EditText>(R.id.zurynumber)
        val add = dialog.findViewById<CardView>(R.id.add)
        add.setOnClickListener {
            val value = item_price.text.toString()
            // Accepts only text of at least two characters, so "5" shows the toast and "12" is
            // accepted. No numeric check is made here.
            if (value != "" && value.length > 1) {
                dialog.dismiss()
                title = item_price.text.toString()
                zuryMembers = item_price.text.toString()
                // The value is stored in ZZPref and then read back with the key "zury" into
                // Customzury.
                zzPref.setZuryMember(zuryMembers)
                Customzury = "${zzPref.getZuryMember("zury")}"

                // The pager is rebuilt so that the fourth page receives the new zuryMembers and
                // its tab shows the new title.
                setupViewPager(mView.findViewById(R.id.assignedOptionVP))

                // Selects the fourth tab after the rebuild, because setupViewPager may have moved
                // the pager to another page.
                mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(3)!!.select()

            } else {
                CommonUtils.showToast(requireContext(), getString(R.string.enter_valid_zury_number))
            }


        }
        close.setOnClickListener {
            dialog.dismiss()
            // Closing also returns the selection to the fourth tab, without changing the stored
            // count or the title.
            mView.findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(3)!!.select()
        }
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.show()
    }

    /**
     * Creates a new adapter on each call using childFragmentManager. The order of the addFragment
     * calls fixes pages 0 to 3, and these must match the tab indices used for the click listeners
     * and for enabling tabs.
     */
    private fun setupViewPager(viewPager: androidx.viewpager.widget.ViewPager) {
        val adapter = TabViewPagerAdapter(childFragmentManager)

        // Each page gets the same question and argument fields; only the count string and the tab
        // label differ between pages.
        adapter.addFragment(
            ZuryMemberFragment(
                mOptionsListItem,
                mQuestion,
                mCategory,
                mPrivacy,
                mFROM,
                mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                "9",
                jointFrom,
                jointQUesID,
                reselect_user_ids,
                userRejectedQues,
                assignedzuryUserid,
                maxtime
            ), getString(R.string.nine)
        )

        adapter.addFragment(
            ZuryMemberFragment19(
                mOptionsListItem,
                mQuestion,
                mCategory,
                mPrivacy,
                mFROM,
                mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                "19",
                jointFrom,
                jointQUesID,
                reselect_user_ids,
                userRejectedQues,
                assignedzuryUserid,
                maxtime
            ), getString(R.string.ninty)
        )

        adapter.addFragment(
            ZuryMemberFragment99(
                mOptionsListItem,
                mQuestion,
                mCategory,
                mPrivacy,
                mFROM,
                mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                "99",
                jointFrom,
                jointQUesID,
                reselect_user_ids,
                userRejectedQues,
                assignedzuryUserid,
                maxtime
            ), getString(R.string.ninty_nine)
        )

        // Unlike the first three pages, this page receives the typed zuryMembers instead of a
        // fixed count, and it is labelled with title.
        adapter.addFragment(
            ZuryMemberFragmentEnter(
                mOptionsListItem,
                mQuestion,
                mCategory,
                mPrivacy,
                mFROM,
                mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                zuryMembers,
                jointFrom,
                jointQUesID,
                reselect_user_ids,
                userRejectedQues,
                assignedzuryUserid,
                maxtime
            ), title
        )

        viewPager.adapter = adapter

        //**** Select UserRejectedQues ****
        if (userRejectedQues <= 9) {
            viewPager.currentItem = 0
        } else if (userRejectedQues in 10..19) {
            viewPager.currentItem = 1
        } else if (userRejectedQues in 20..99) {
            viewPager.currentItem = 2
        } else if (userRejectedQues > 99) {
            viewPager.currentItem = 3
        }

        // This overrides the choice made from userRejectedQues. Here the same difference used to
        // enable tabs is bucketed, so the selected page matches the enabled tab. For example, 25
        // assigned with 10 rejected enables tab 1 and selects page 1.
        if (jointFrom != "askzury") {
            if (jointFrom != "") {
                if ((assignedUsersCount - userRejectedQues) <= 9) {
                    viewPager.currentItem = 0
                } else if ((assignedUsersCount - userRejectedQues) in 10..19) {
                    viewPager.currentItem = 1
                } else if ((assignedUsersCount - userRejectedQues) in 20..99) {
                    viewPager.currentItem = 2
                } else {
                    viewPager.currentItem = 3
                }
            } else {
                // With no from value, the tab last stored by a click decides the page. If no tab
                // is stored, or its value is not one of the three listed, the page chosen from
                // userRejectedQues stays. When jointFrom is "askzury", none of this block runs and
                // that first choice is kept as well.
                if (zzPref.getZurysetSelectedTab("zurysetSelectedTab") == "9") {
                    viewPager.currentItem = 0
                } else if (zzPref.getZurysetSelectedTab("zurysetSelectedTab") == "19") {
                    viewPager.currentItem = 1
                } else if (zzPref.getZurysetSelectedTab("zurysetSelectedTab") == "99") {
                    viewPager.currentItem = 2
                }
                Log.e("ndff", "${zzPref.getZurysetSelectedTab("zurysetSelectedTab")}")
            }
        }
    }

}
