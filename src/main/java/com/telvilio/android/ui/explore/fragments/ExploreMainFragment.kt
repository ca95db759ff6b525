/*
 * Builds the explore screen: a toolbar that switches between a title and a search field, and a tab
 * pager with an "All" page plus one page per category loaded through IntrestListViewModel. On
 * creation it first reads ZZPref flags and may navigate to other destinations before wiring the
 * views. Searches from the search icon, the keyboard search action, the refresh icon or clearing
 * the field all go through searchtext, which finds the child SubExploreMainFragment for the
 * selected tab and calls its searchapi. mCategoryArray is filled in the same order as the pager's
 * pages, so a tab position indexes it directly; until categories load it is empty and searches
 * return early.
 */
package com.telvilio.android.ui.explore.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.CustomTabLayout
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.IntrestListViewModel
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryItem
import com.telvilio.android.ui.zudge.model.questionCategory.CategoryRespose

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExploreMainFragment : Hilt_ExploreMainFragment() {

    /**
     * Replaced by the category list from a successful response; setupViewPager reads it to build
     * one page per entry.
     */
    var userList: ArrayList<CategoryItem> = ArrayList()
    private lateinit var refres: ImageView
    private val mIntrestListViewModels: IntrestListViewModel by viewModels()
    private var plus: ImageView? = null
    private lateinit var mPref: ZZPref
    lateinit var viewPager: CustomTabLayout
    lateinit var mView: View
    private var mDialogs: Dialog? = null
    /**
     * Tab titles in pager order, appended only in setupViewPager; index i is the title of tab i.
     */
    private val mCategoryArray:ArrayList<String> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_explore_main, container, false)
        mPref = ZZPref(requireContext())
        // The flag is cleared right after navigating, so this redirect happens once per set; the
        // rest of onCreateView still runs after any navigate call here.
        val isFromLive = mPref.getIsFromLive("isLive")
        if (isFromLive) {
            findNavController().navigate(R.id.askFragment2)
            mPref.setIsFromLive(false)
        }
        Log.e("fvsdx", mPref.getLogintype("is_gpt").toString())
        if (mPref.getLogintype("login_type") == "chatGPT") {
            findNavController().navigate(R.id.withoutLoginSubcription)
        }

        // Traced: an empty value reaches the inner check, which is then false, so nothing happens;
        // a non-empty value takes the else branch. Navigation to userChat therefore happens only
        // for a non-empty value, and the !! throws if the stored value is null.
        if(mPref.getIsGPT("is_gpt")!!.isEmpty()){
            if(mPref.getIsGPT("is_gpt")!=""){
                findNavController().navigate(R.id.userChat)
            }
        }
        else{
            findNavController().navigate(R.id.userChat)
        }
        refres=mView.findViewById(R.id.mrefresh)

        // Refresh reruns the current tab's search with an empty query.
        mView.findViewById<ImageView>(R.id.mrefresh).setOnClickListener {
            searchtext("")
        }


        // The back button is hidden, yet its click listener below is still set.
        mView.findViewById<ImageView>(com.telvilio.android.R.id.btnBack).visibility=View.INVISIBLE
        mView.findViewById<TextView>(com.telvilio.android.R.id.toolbarTitle).text="Explore"

        // In search mode this closes the search field and shows the title again without running a
        // search; otherwise it leaves the screen.
        mView.findViewById<ImageView>(com.telvilio.android.R.id.btnBack).setOnClickListener {

            if(mView.findViewById<TextView>(com.telvilio.android.R.id.toolbarTitle).visibility==View.VISIBLE)
            {
                findNavController().navigateUp()
            }
            else
            {
                mView.findViewById<TextView>(com.telvilio.android.R.id.toolbarTitle).visibility=View.VISIBLE
                mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).visibility=View.GONE
            }
        }
        mView.findViewById<TextView>(com.telvilio.android.R.id.toolbarTitle).setOnClickListener {
            findNavController().navigateUp()
        }



        // First tap while the title shows only opens the search field; a later tap with text
        // searches it, and a tap with an empty field closes search mode and runs an empty-string
        // search.
        mView.findViewById<ImageView>(com.telvilio.android.R.id.searchicon).setOnClickListener {
            val searchstr=mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).text.toString()

            if(mView.findViewById<TextView>(com.telvilio.android.R.id.toolbarTitle).visibility==View.VISIBLE) {
                mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).visibility=View.VISIBLE
                mView.findViewById<TextView>(com.telvilio.android.R.id.toolbarTitle).visibility=View.GONE
            }
            else
            {
                if(mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).text.toString().length>0)
                {
                    currentPage(searchstr)
                }
                else
                {
                    mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).visibility=View.GONE
                    mView.findViewById<TextView>(com.telvilio.android.R.id.toolbarTitle).visibility=View.VISIBLE
                    currentPage(searchstr)
                }

            }

        }



        categoryItem()
        mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Only reacts when the field becomes empty; then the length check is false, so in
                // search mode the field is hidden and an empty search runs, and while the title
                // shows nothing happens.
                if(s == null || s.isEmpty()){

                    val searchstr=mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).text.toString()


                    if(mView.findViewById<TextView>(com.telvilio.android.R.id.toolbarTitle).visibility==View.VISIBLE) {

                    }
                    else
                    {
                        if(mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).text.toString().length>0)
                        {
                            currentPage(searchstr)
                        }
                        else
                        {
                            mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).visibility=View.GONE
                            mView.findViewById<TextView>(com.telvilio.android.R.id.toolbarTitle).visibility=View.VISIBLE
                            currentPage(searchstr)
                        }

                    }
                }


            }

            override fun afterTextChanged(s: Editable?) {}
        })


        // Returns true for every action, so all editor actions are consumed, but only
        // IME_ACTION_SEARCH starts a search.
        mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                currentPage(mView.findViewById<EditText>(com.telvilio.android.R.id.searhText).text.toString())
            }
            true
        }


        return mView
    }

    /**
     * Converts the CharSequence to a String and delegates to searchtext.
     */
    private fun currentPage(mSTitle:CharSequence){
        searchtext(mSTitle.toString())


    }

    private fun searchtext(searchString: String) {

        // selectedTabPosition is -1 when no tab is selected, which the indices check below also
        // rejects.
        var mTabPos =mView.findViewById<TabLayout>(R.id.exporeTabLyt).selectedTabPosition

        // Tabs are not set up until the category list has loaded
        if (mTabPos !in mCategoryArray.indices) {
            return
        }

        var selectedTab =mCategoryArray[mTabPos]


        // Pick the child fragment whose description contains the selected tab's category name
        var mFragIndex =0
        // The last matching fragment wins; if none matches, index 0 is used.
        val fragCount = childFragmentManager.fragments.size
        for (i in 0 .. fragCount - 1){

            val currFrage  =childFragmentManager.fragments[i].toString()

            if(currFrage.contains(selectedTab)){
                mFragIndex= i
            }

        }


        // An empty child list or a fragment that is not SubExploreMainFragment throws here; the
        // exception is only logged, so the search does nothing.
        try{
            var mCurrentFrag = childFragmentManager.fragments[mFragIndex] as SubExploreMainFragment

            mCurrentFrag.searchapi(searchString)
        }catch (ex:Exception){
            Log.d("expectionnnn","---"+ex.message)
        }


    }
    /**
     * Page 0 is "All" with an empty id; each category follows with its id, and mCategoryArray gets
     * the same titles in the same order. The offscreen limit of 1 keeps only neighbouring pages
     * alive.
     */
    fun setupViewPager(viewPager: ViewPager) {
        viewPager.setOffscreenPageLimit(1)
        val adapter = TabViewPagerAdapter(childFragmentManager)
        adapter.addFragment(SubExploreMainFragment(""), "All")
        mCategoryArray.add("All")
        for (m in 0 until userList.size) {
            adapter.addFragment(SubExploreMainFragment(userList[m].id.toString()), userList[m].name)
            mCategoryArray.add(userList[m].name)
        }

        viewPager.adapter = adapter
    }
    private fun categoryItem() {


        // launchWhenStarted suspends collection while the fragment is below STARTED and resumes it
        // afterwards.
        lifecycleScope.launchWhenStarted {
            mIntrestListViewModels.getIntrestLlist("", "1", "20").collect { values ->
                when (values) {
                    is ApiState.Success<CategoryRespose> -> {
                        // error == 0 is treated as success; the !! throws if the response has no
                        // data.
                        if (values.data!!.error == 0) {

                            userList.clear()
                            // clear() empties the old list before it is replaced by a cast of the
                            // response list.
                            userList = values.data.data.list as ArrayList<CategoryItem>
                            viewPager=(mView.findViewById<View>(R.id.exploreVP) as CustomTabLayout)
                            viewPager.setSwipeable(false)
                            setupViewPager(viewPager)
                            val tabLayout=mView.findViewById<View>(R.id.exporeTabLyt) as TabLayout

                            // Called after the adapter is set, so the tabs take their titles from
                            // the adapter's pages.
                            tabLayout.setupWithViewPager(mView.findViewById<View>(R.id.exploreVP) as CustomTabLayout)

                        } else {
                            // A non-zero error shows the response message as a toast.
                            CommonUtils.showToast(requireContext(), values.data.msg)
                        }
                    }
                    is ApiState.Failure -> CommonUtils.showToast(requireActivity(),
                        values.msg
                    )
                    is ApiState.Loading -> {

                    }
                }
            }
        }
    }



}
