/*
 * Builds the question screen: a toolbar whose title can swap with a search field, above a pager of
 * six question-list tabs linked to a TabLayout. All of this is set up only when a stored api key
 * is non-empty; otherwise the inflated layout is returned with no listeners or pager. The starting
 * tab is chosen in steps that override one another: the invite-link preference in setupViewPager,
 * then the stored notification type, then the "mfrom" argument or the intro-page preference. Text
 * typed in the toolbar goes through currentPage, which finds the selected tab's child fragment and
 * calls its search method.
 */
package com.telvilio.android.ui.question.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuestionMainTabFragment : Hilt_QuestionMainTabFragment(), View.OnClickListener {

    /**
     * Root of the inflated layout; the listeners below capture it and look up their views through
     * it on each event.
     */
    private lateinit var mView: View
    private lateinit var viewPager: CustomTabLayout
    private lateinit var mPref: ZZPref

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_question_main_tab, container, false)


        // Built fresh on every view creation, and telviLioClick is reset to 0 each time.
        mPref = ZZPref(requireContext())
        Log.e("dfjhjf", "jhfhef")
        mPref.telviLioClick = 0
        if (!mPref.getApiKey("api_key").isNullOrEmpty()) {

            mView.findViewById<TextView>(R.id.toolbarTitle).text = "My Question"

            mView.findViewById<ImageView>(R.id.btnBack).visibility = View.INVISIBLE
            // Shows the title and the search field as two modes: with the title visible this
            // leaves the screen, otherwise the search field is open, so it closes the field and
            // brings the title back instead.
            mView.findViewById<ImageView>(R.id.btnBack)
                .setOnClickListener {
                    if (mView.findViewById<TextView>(R.id.toolbarTitle).visibility
                        == View.VISIBLE
                    ) {
                        findNavController().navigateUp()
                    } else {
                        mView.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
                        mView.findViewById<EditText>(R.id.searhText).visibility = View.GONE

                    }
                }
            mView.findViewById<TextView>(R.id.toolbarTitle)
                .setOnClickListener {
                    findNavController().navigateUp()
                }

            // Acts as a toggle: the first press only opens the search field, and later presses run
            // the search.
            mView.findViewById<ImageView>(R.id.searchicon)
                .setOnClickListener {
                    val text = mView.findViewById<EditText>(R.id.searhText).text.toString()
                    val current: Int = mView.findViewById<TabLayout>(R.id.questionTabLyt).selectedTabPosition
                     val typyyy=   mView.findViewById<TextView>(R.id.toolbarTitle).visibility

                   if (typyyy==View.VISIBLE){
                        mView.findViewById<EditText>(R.id.searhText).visibility =
                            View.VISIBLE
                        mView.findViewById<TextView>(R.id.toolbarTitle).visibility =
                            View.GONE
                    } else {
                        // Both branches search with the current text; an empty text also closes
                        // the field. Example: field open and blank, so currentPage(current, "")
                        // runs and then the title returns.
                        if(mView.findViewById<EditText>(R.id.searhText).text.toString().length>0){
                            currentPage(current, text)

                        }else{
                            currentPage(current, text)

                            mView.findViewById<EditText>(R.id.searhText).visibility =
                                View.GONE
                            mView.findViewById<TextView>(R.id.toolbarTitle).visibility =
                                View.VISIBLE
                        }


                   }
                }
            // Only the search action runs the query and it keeps the field open; true is returned
            // for every action, so the keyboard event is always consumed.
            mView.findViewById<EditText>(R.id.searhText).setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val text = mView.findViewById<EditText>(R.id.searhText).text.toString()
                    val current: Int = mView.findViewById<TabLayout>(R.id.questionTabLyt).selectedTabPosition

                       currentPage(current, text)
                    mView.findViewById<EditText>(R.id.searhText).visibility =

                        View.VISIBLE
                    mView.findViewById<TextView>(R.id.toolbarTitle).visibility =
                        View.GONE
                }
                return@setOnEditorActionListener true
            }

            mView.findViewById<LinearLayout>(R.id.myQlay).visibility = View.VISIBLE
            // questionVP is declared as CustomTabLayout yet passed to setupViewPager as a
            // ViewPager, so that type is a ViewPager subtype.
            viewPager = mView.findViewById<CustomTabLayout>(R.id.questionVP)
            viewPager.setSwipeable(false)
            // The adapter must be in place before the currentItem assignments below.
            setupViewPager(viewPager)

            Log.d("testingsds", "------"+mPref.getNotiType("notitype"))

            // Notification types "5", "7" and "10" open tab 3 (Joint), and "9" opens tab 0 (All);
            // any other value keeps the tab chosen in setupViewPager.
            if(mPref.getNotiType("notitype")=="5"||mPref.getNotiType("notitype")=="7"||mPref.getNotiType("notitype")=="10"){
                viewPager.currentItem = 3

            }else if(mPref.getNotiType("notitype")=="9"){
                viewPager.currentItem=0
            }
            // With a non-empty "mfrom", the listed values pick tab 0 or 3 and any other value
            // falls to tab 1 (Scheduled). Example: "jointQ" gives tab 3, "abc" gives tab 1,
            // overriding the notification choice either way.
            if ( arguments?.getString("mfrom")!=null&&arguments?.getString("mfrom") != "") {
                Log.e("resu",  arguments?.getString("mfrom").toString())

            if( arguments?.getString("mfrom") == "zudge_normal_question") {
                viewPager.currentItem = 0
                Log.e("resutlll",  arguments?.getString("mfrom").toString())

            }else  if( arguments?.getString("mfrom") == "zury_normal_question") {
                viewPager.currentItem = 0
                Log.e("resutlll",  arguments?.getString("mfrom").toString())


            }else  if( arguments?.getString("mfrom") == "zudge_joint_question") {
                viewPager.currentItem = 3
                Log.e("resutlll",  arguments?.getString("mfrom").toString())


            }else  if( arguments?.getString("mfrom") == "jointQ") {
                viewPager.currentItem = 3


            } else  if( arguments?.getString("mfrom") == "ZuryjointQ") {
                viewPager.currentItem = 3


            }else  if( arguments?.getString("mfrom") == "jointQue") {
                viewPager.currentItem = 3

            }else  if( arguments?.getString("mfrom") == "inviteQue") {
                viewPager.currentItem = 0

            } else {
                viewPager.currentItem = 1
            }

        } else {
            // Reached only when "mfrom" is null or empty: "MyzzQ" opens tab 4 (Verdict), otherwise
            // the earlier choice stands.
            if(mPref.getIntroPage("intro_page").toString()=="MyzzQ"){
                viewPager.currentItem = 4
            }

                Log.e("elseresutlll",  "njdbfad")
            }
            // Linked after the pager has its adapter, so the tabs take their titles and selection
            // from it.
            val tabLayout = mView.findViewById<TabLayout>(R.id.questionTabLyt)
            tabLayout.setupWithViewPager(mView.findViewById<CustomTabLayout>(R.id.questionVP))
        }

        return mView
    }

    // Finds the child fragment of the selected tab by its name and runs its search.
    private fun currentPage(current:Int,text:String){
        // These names are matched against each child fragment's toString text, not the tab titles,
        // which differ ("Schedule" versus "Scheduled", "Cancel" versus "Cancelled").
        var fragment=""
        when (current) {
            0 -> fragment = "All"
            1 -> fragment = "Schedule"
            2 -> fragment = "Pending"
            3 -> fragment = "Joint"
            4 -> fragment = "Verdict"
            5 -> fragment = "Cancel"
            else -> {
            }
        }
        // pos starts at 0 and the loop keeps the last match. For an index outside 0 to 5 the name
        // stays "", which every string contains, so pos lands on the last fragment while the when
        // below does nothing.
        var  pos=0
        for (i in childFragmentManager.fragments.indices) {
            val names = childFragmentManager.fragments[i].toString()
            if (names.contains(fragment)) {
                pos=i
            }
        }

        // A fragment of the wrong type at pos, or no child fragments at all, throws here; the
        // exception is only logged, so the search is skipped without notice. Example: tab 3 needs
        // a JointMainTabFragment and calls searchApiQuestion rather than searchapisQues.
        try {
            when (current) {
                0 -> (childFragmentManager.fragments[pos] as AllQuestionsFragment).searchapisQues(text)

                1 ->   (childFragmentManager.fragments[pos] as ScheduleQuestionsFragment).searchapisQues(
                    text
                )

               2 ->  (childFragmentManager.fragments[pos] as PendingQuestionsFragment).searchapisQues(
                    text
                )

                  3  ->  (childFragmentManager.fragments[pos] as JointMainTabFragment) .searchApiQuestion(
                        text
                    )

                4 ->   (childFragmentManager.fragments[pos] as VerdictsQuestionsFragment).searchapisQues(
                    text
                )

                5 -> (childFragmentManager.fragments[pos] as QuestionCancelFragment).searchapisQues(
                    text
                )
                else -> {
                }
            }


        } catch (exception: Exception) {
            Log.d("searchssd", "---"+  exception.message)

        }
    }

    /**
     * The order of addFragment calls sets tab indices 0 to 5, which must stay in step with both
     * when tables in currentPage and the tab numbers chosen in onCreateView.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter =
            TabViewPagerAdapter(childFragmentManager)
        adapter.addFragment(
            AllQuestionsFragment(),
            "All"
        )
        adapter.addFragment(
            ScheduleQuestionsFragment(),
            "Scheduled"
        )
        adapter.addFragment(
            PendingQuestionsFragment(),
            "Pending"
        )
        adapter.addFragment(
            JointMainTabFragment(),
            "Joint"
        )
        adapter.addFragment(
            VerdictsQuestionsFragment(),
            "Verdict"
        )
        adapter.addFragment(
            QuestionCancelFragment(),
            "Cancelled"
        )
        viewPager.adapter = adapter

        // A stored invite_link value equal to "invite_link" preselects the Joint tab; the
        // assignments in onCreateView run later and may replace it.
        if(mPref.getInviteLink("invite_link")=="invite_link"){
            viewPager.currentItem=3
        }

    }

    /**
     * Only the mBackButton id is handled; every other view id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mBackButton -> {
                findNavController().navigateUp()

            }

            else -> {}
        }
    }

}
