/*
 * Builds a screen with two tabs, Assign and Live, whose child fragments receive the same question
 * fields and differ only by a "0" or "1" flag. onCreateView fills those fields from one of two
 * sources: an arguments bundle carrying a serialized OptionsListItem plus question strings, or
 * else the generated navigation args. setupViewPager reads the fields, so the argument parsing has
 * to run before it. The tab the user taps is stored in ZZPref, and it is read back to pick the
 * opening tab unless jointFrom is "zudge".
 */
package com.telvilio.android.ui.zudge

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.EditText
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
import com.telvilio.android.ui.zudge.model.OptionsListItem

class ZudgeOptionsMainTabFragment : Fragment() {

    /**
     * Holds the pager view. setupViewPager takes it as a ViewPager, and swiping is switched off
     * through setSwipeable(false).
     */
    private lateinit var viewPager: CustomTabLayout
    private lateinit var mView: View
    private lateinit var mZZPref: ZZPref
    /**
     * These question fields stay empty when the navigation-args path runs.
     */
    private var mQuestion = ""
    private var mQuestionImg = ""
    private var mQuestionVideo = ""
    private var mQuestionVideoThumb = ""

    private var mCategory = ""
    private var mPrivacy = ""
    private var mFROM = ""
    private var mOptionsListItem: OptionsListItem? = null
    private var jointFrom = ""
    private var jointQUesID = ""
    private var reselect_user_ids = ""
    private var assignedzuryUserid = ""
    /**
     * These four keep the default 2 when the bundle path runs or when reading the navigation args
     * fails. Because islive then is not 1, the "zudge" branches treat the screen as Assign.
     */
    private var maxtime=2
    private var inviteusers=2
    private var islive = 2
    private var userRejectedQues = 2

    companion object {
        /**
         * Shared by all instances through the companion. It is written only on the bundle path, so
         * it keeps its last value across screens.
         */
        var mOptionsListItemm: OptionsListItem? = null
    }

    private val navArgs by navArgs<ZudgeOptionsMainTabFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_zudge_option_main_tab, container, false)
        mZZPref = ZZPref(requireContext())

        val parse = arguments?.getSerializable("optionsItems")

        // A complete question bundle takes precedence; otherwise fall back to the navigation args
        if (arguments?.getSerializable("optionsItems") != null && arguments?.getString("question") != null && arguments?.getString(
                "category"
            )
            != null && arguments?.getString("privacy")
            != null
        ) {
            // The cast throws if "optionsItems" holds any other Serializable type.
            mOptionsListItem = (parse as OptionsListItem)
            Log.e("mhhjfdrdfghjkdfgh","---"+mOptionsListItem+" ---")
            mOptionsListItemm = mOptionsListItem
            // The condition above checks only optionsItems, question, category and privacy. The
            // keys from_fragment, question_img, question_video and video_thumb must also be
            // present, or the !! throws here.
            mQuestion = arguments?.getString("question")!!
            mCategory = arguments?.getString("category")!!
            mPrivacy = arguments?.getString("privacy")!!
            mFROM = arguments?.getString("from_fragment")!!
            mQuestionImg = arguments?.getString("question_img")!!
            mQuestionVideo = arguments?.getString("question_video")!!
            mQuestionVideoThumb = arguments?.getString("video_thumb")!!
            Log.e("audoptionthumb",mQuestionVideoThumb)

        } else {
            // Any exception from the navigation args is swallowed. Fields assigned before the
            // failure keep their new values, and the rest keep their defaults.
            try {
                jointFrom = navArgs.from
                jointQUesID = navArgs.id
                reselect_user_ids = navArgs.reselectuserids
                maxtime = navArgs.assignedUsersCount
                userRejectedQues = navArgs.userRejectedQues
                assignedzuryUserid = navArgs.assignedzuryUserid
                inviteusers = navArgs.inviteusers
                islive = navArgs.islive
                Log.e("assignedzuryUserid",assignedzuryUserid.toString())
                Log.e("maxtime", "" + maxtime+userRejectedQues+islive)
            } catch (e: Exception) {
            }
        }

        Log.e("gvhgf", jointFrom)

        // The search controls in the shared toolbar layout are hidden because this screen has no
        // search.
        mView.findViewById<ImageView>(R.id.searchicon).visibility = View.GONE
        mView.findViewById<EditText>(R.id.searhText).visibility = View.GONE
        mView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().popBackStack()
        }
        mView.findViewById<TextView>(R.id.toolbarTitle).setOnClickListener {
            findNavController().popBackStack()
        }

        viewPager = mView.findViewById(R.id.zudgeOptionVP)
        viewPager.setSwipeable(false)

        setupViewPager(viewPager)

        // This runs after setupViewPager has set the adapter, so the tabs take their Assign and
        // Live titles from it.
        mView.findViewById<TabLayout>(R.id.zudgeOptionTabLyt)
            .setupWithViewPager(mView.findViewById<CustomTabLayout>(R.id.zudgeOptionVP))

        // Both names point to the same TabLayout. Tab 0 is Assign and tab 1 is Live, matching the
        // adapter order.
        val zudgeTabLayout = mView.findViewById<TabLayout>(R.id.zudgeOptionTabLyt)
        val liveTabLayout = mView.findViewById<TabLayout>(R.id.zudgeOptionTabLyt)

        // Each tap stores the chosen tab in ZZPref, and the else branch in setupViewPager reads it
        // back on a later visit.
        zudgeTabLayout.getTabAt(0)?.view?.setOnClickListener {
            mZZPref.setSelectedTab("assign")

        }
        liveTabLayout.getTabAt(1)?.view?.setOnClickListener {
            mZZPref.setSelectedTab("live")

        }

        // This locks the screen to one tab. For example, islive 1 opens Live and disables the
        // Assign tab, while islive 2 (the default) opens Assign and disables the Live tab.
        if (jointFrom == "zudge") {
            if (islive ==1) {
                viewPager.setSwipeable(false)

                mView.findViewById<TabLayout>(R.id.zudgeOptionTabLyt).getTabAt(0)?.view?.isEnabled =
                    false
            } else {
                viewPager.setSwipeable(false)
                mView.findViewById<TabLayout>(R.id.zudgeOptionTabLyt).getTabAt(1)?.view?.isEnabled =
                    false

            }
        }


        return mView
    }

    /**
     * Adds Assign at index 0 and Live at index 1. Both fragments get identical arguments except
     * the "0" or "1" flag.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = TabViewPagerAdapter(childFragmentManager)
        adapter.addFragment(
            ZudgeAssignedFragment(
                mQuestion,
                mCategory,
                mPrivacy,
                mFROM,
                mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                "0",
                jointFrom,
                jointQUesID,
                reselect_user_ids,userRejectedQues,assignedzuryUserid,maxtime,inviteusers
            ), getString(R.string.Assign)
        )
        adapter.addFragment(
            ZudgeLiveFragment(
                mQuestion,
                mCategory,
                mPrivacy,
                mFROM,
                mQuestionImg,
                mQuestionVideo,
                mQuestionVideoThumb,
                "1",
                jointFrom,
                jointQUesID,
                reselect_user_ids,userRejectedQues,assignedzuryUserid,maxtime,inviteusers
            ), getString(R.string.Live)
        )
        viewPager.setAdapter(adapter)

        // This opening-tab choice agrees with the tab left enabled in onCreateView.
        if (jointFrom == "zudge") {
            if (islive == 1) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }else{
            // Only the stored values "assign" and "live" are matched. With any other value or
            // none, the pager keeps its default position.
            if (mZZPref.getsetSelectedTab("setSelectedTab")=="assign") {
                viewPager.setCurrentItem(0)
            }else if (mZZPref.getsetSelectedTab("setSelectedTab")=="live") {
                viewPager.setCurrentItem(1)
            }
        }
    }

}
