/*
 * Shows a paged list of questions fetched through MyQuestionSharedViewModel, with sort, filter and
 * search, and sends taps to detail, history or link screens. getJointOtherQuestion is the single
 * loader. setUserVisibleHint, the scroll listener, search and the sort/filter dialogs each reset
 * or advance the shared page, loading, currentSort, currentFilter and searchValue fields before
 * calling it. Each successful page is appended to mQuestionList; the first page creates the
 * adapter and later pages only notify it. mChangeStatus sends a status change for one listed
 * question, then either opens its detail page or updates the row in place.
 */
package com.telvilio.android.ui.question.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.question.adapter.JointQuestionOtherAdapter
import com.telvilio.android.ui.question.model.myQuestions.Questions
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel
import com.telvilio.android.ui.question.viewModel.StatusChange
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JointOtherQuestionFragment : Hilt_JointOtherQuestionFragment(), JointQuestionOtherAdapter.OnQuestionListener,
    FilterSortAdapter.OnItemClickListener {

    /**
     * Created in onCreateView, so any member that reads preferences must run after the view
     * exists.
     */
    lateinit var mPref: ZZPref
    /**
     * Holds every loaded page in order. Positions passed back by the adapter callbacks index into
     * this list, so it must match what the adapter shows.
     */
    val mQuestionList = arrayListOf<Questions>()
    lateinit var mJointQuestionOtherAdapter: JointQuestionOtherAdapter
    lateinit var mView: View
 private val mMyQuestionSharedViewModel by viewModels<MyQuestionSharedViewModel>()
    private val mChangeStatus by viewModels<StatusChange>()
    private var mFilterSortAdapter: FilterSortAdapter? = null
    lateinit var mDialog: Dialog

    var loading = true
    /**
     * Next page to request, starting at 1. It is reset to 1 before any fresh load and incremented
     * only after a successful page.
     */
    var page = 1
    /**
     * The key/value pairs of these maps are listed in the sort and filter dialogs built by
     * sortingby and filterSearch.
     */
    private  val sortBy=HashMap<String,String>()
    private  val filterSearch=HashMap<String,String>()
    /**
     * Kept in fields so a scroll-triggered page uses the same query, sort and filter as the pages
     * before it.
     */
    private var searchValue=""
    private var currentSort=""
    private var currentFilter=""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mPref = ZZPref(requireContext())
        mView = inflater.inflate(R.layout.fragment_joint_other_question, container, false)
        filterSearch["0"]="All"
        filterSearch["1"]="Zury"
        filterSearch["2"]="Zudge"
        filterSearch["3"]="Live Hearing"
        sortBy["0"]="Latest "
        sortBy["1"]="Oldest"

        mView.findViewById<RecyclerView>(R.id.otherQuestionRV).apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }

        // This manager replaces the one set just above. The scroll listener reads its counts from
        // this instance, so it must be the one attached to the list.
        val layoutManager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.otherQuestionRV).layoutManager = layoutManager
        // Loads the next page once the list is scrolled down to its end
        mView.findViewById<RecyclerView>(R.id.otherQuestionRV).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val visibleItemCount = layoutManager.getChildCount()
                    val totalItemCount = layoutManager.getItemCount()
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // The loading flag lets only one next-page request start per scroll. It is set
                    // back to true once the request ends. Example: 5 children shown
                    // from position 15 of 20 items gives 5 + 15 >= 20, so the next page is
                    // requested.
                    if (loading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        loading = false
                        // isSearch false keeps the current list and page, so the result is
                        // appended as the next page.
                        getJointOtherQuestion(currentSort,currentFilter,"",false,true)
                    }
                }
            }
        })
        mView.findViewById<ImageView>(R.id.fitler).setOnClickListener{
            filterSearch()
        }
        mView.findViewById<ImageView>(R.id.sorting).setOnClickListener{
            sortingby()
        }

        // A question id left in ZZPref opens that question's detail page at once, and the id is
        // cleared so it is used only once. If navigation throws, the exception is swallowed and
        // the id stays stored.
        if(mPref.getQuesId("quesId")!="" && mPref.getQuesId("quesId") !=null){
            try {
                val action = QuestionMainTabFragmentDirections.actionMyZZMainTabFragment2ToMeAndOtherDetailPage(
                    "ByOther",
                    mPref.getQuesId("quesId")!!.toString())
                findNavController().navigate(action)
                mPref.setQuesId("")

            } catch (e: java.lang.Exception) {

            }
        }
        return mView
    }

    /**
     * Loads one page of 20 questions for the given sort and filter and appends it to
     * mQuestionList. The text query is read from searchValue, not from the search argument. Any
     * call with isScroll false clears searchValue first, so picking a sort or filter drops an
     * active search. isSearch restarts from page 1 with an emptied list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun getJointOtherQuestion(sortby: String,filter:String,search:String,isSearch:Boolean,isScroll:Boolean){

        if(!isScroll){
            searchValue=""
        }
        if(isSearch){
            page=1
            clearQuestions()
        }
        // Stored so the scroll listener can request the next page with the same sort and filter.
        currentSort=sortby
        currentFilter=filter
        // The flow is collected only while the fragment is at least started. Loading shows the
        // progress bar; Failure hides it, shows the message and allows another scroll load.
        lifecycleScope.launchWhenStarted {
            mMyQuestionSharedViewModel.getAllQuestionByFilter(searchValue,page.toString(),"20","4",sortby,filter,"").collect{
                when(it){
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireActivity(), it.msg)
                        loading = true
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgressCreate(requireContext())
                    }
                    is ApiState.Success -> {
                        // A response whose error is not 0 only hides progress and re-enables
                        // loading. Nothing is appended and page does not advance.
                        if(it.data!!.error==0) {
                            try {
                                // A pending share of this type opens the shared question's detail
                                // page. The share type is then cleared, so later pages do not
                                // navigate again.
                                if (mPref.geShareType("share_type")
                                        .equals("my-question/?", false)
                                ) {
                                    mPref.setStatus("Pending")
                                    val action =
                                        QuestionMainTabFragmentDirections.actionMyZZMainTabFragment2ToMeAndOtherDetailPage(
                                            "ByOther",
                                            mPref.getQueId("que_id")!!.toString()
                                        )
                                    findNavController().navigate(action)
                                    mPref.setShareType("")
                                }
                                mQuestionList.addAll(it.data!!.data.questionsList)

                                // The empty state is judged on the whole list, so an empty later
                                // page keeps the list visible.
                                if (mQuestionList.isEmpty()) {
                                    mView.findViewById<ImageView>(R.id.data_not_foundd).visibility =
                                        View.VISIBLE
                                    mView.findViewById<RecyclerView>(R.id.otherQuestionRV).visibility =
                                        View.GONE
                                } else {
                                    mView.findViewById<ImageView>(R.id.data_not_foundd).visibility =
                                        View.GONE
                                    mView.findViewById<RecyclerView>(R.id.otherQuestionRV).visibility =
                                        View.VISIBLE
                                }
                                // Example: the first load runs with page 1, creates the adapter
                                // and moves page to 2. A scroll then fetches page 2, which only
                                // notifies the adapter and moves page to 3.
                                if (page < 2) {
                                    mJointQuestionOtherAdapter =
                                        JointQuestionOtherAdapter(requireActivity(), mQuestionList,this@JointOtherQuestionFragment)
                                    mView.findViewById<RecyclerView>(R.id.otherQuestionRV).adapter =
                                        mJointQuestionOtherAdapter
                                }
                                else {

                                    mJointQuestionOtherAdapter.notifyDataSetChanged()
                                }
                                page++
                                loading = true
                                ZZProgressBar.hideProgress()
                            } catch (e: Exception) {
                                ZZProgressBar.hideProgress()
                                loading = true
                            }

                        }else{
                            ZZProgressBar.hideProgress()
                            loading = true
                        }
                    }
                }
            }
        }
    }
    /**
     * Each time the fragment becomes visible, the list is emptied and reloaded from page 1 with no
     * sort, filter or search.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            clearQuestions()
            page=1
            getJointOtherQuestion("","","",false,false)
        }
    }

    /**
     * text carries either a link or a status label. If text is non-empty and the stored status is
     * link, the link screen opens and the status is cleared. Otherwise text is saved as the
     * status. A case-sensitive match on Verdict or Live Verdict opens the history details page,
     * which is the only place secnd is passed; any other status opens the detail page.
     */
    override fun onQuestionItemClick(position: Int,text:String,secnd :Long) {
        if(text !="" && mPref.geStatus("status").equals("link",false)) {
            Log.e("mnfrbvn", text)
            val action =
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToPrivacyPolicy2(
                    text
                )
            findNavController().navigate(action)
            mPref.setStatus("")
        }else {
            mPref.setStatus(text)
            if (mPref.geStatus("status").equals("Verdict",false) || mPref.geStatus("status").equals("Live Verdict",false)) {
                try {


                        val action =
                            QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment(
                                "AllQue",
                                mQuestionList[position].id,secnd,"no",
                                "",
                                ""
                            )
                        findNavController().navigate(action)

                } catch (e: java.lang.Exception) {

                }
            }else {
                val action = QuestionMainTabFragmentDirections.actionMyZZMainTabFragment2ToMeAndOtherDetailPage(
                    "ByOther",mQuestionList[position].id.toString())
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Finds the current user's option on the question and sends the new status for it. If several
     * options match, the last one wins; if none match, an empty option id is sent.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun mChangeStatus(position: Int,status: String) {
        lifecycleScope.launchWhenStarted {
            val get_user_id=mPref.getUserID("user_id")
            var option_id=""
            var option_id_size=mQuestionList[position].option.size
            // Picks the option that belongs to the current user
          for (i in 0 until option_id_size){
                if(mQuestionList[position].option[i].user.id.toString()==get_user_id){
                    option_id=mQuestionList[position].option[i].id.toString()
                }
          }
            mChangeStatus.changeStatus(mQuestionList[position].id.toString(),status,option_id).collect {
                when(it){
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireActivity(), it.msg)
                        Log.e("Failure",it.msg)
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())
                    }
                    is ApiState.Success -> {

                        // An error value of 1 shows the server message and changes nothing. Any
                        // other value is treated as success: status 1 marks the question Accepted
                        // and opens its detail page, and other statuses are written onto the row
                        // before the list is redrawn.
                        if(it.data!!.error==1) {
                            CommonUtils.showToast(requireActivity(), it.data!!.msg)
                        } else {
                            if(status=="1"){
                                mPref.setStatus("Accepted")
                                findNavController().navigate(
                                    QuestionMainTabFragmentDirections.actionMyZZMainTabFragment2ToMeAndOtherDetailPage(
                                        "ByOther",mQuestionList[position].id.toString()
                                    )
                                )
                            }else {

                                try {
                                    mQuestionList[position].status = status
                                    mJointQuestionOtherAdapter.notifyDataSetChanged()
                                } catch (e: java.lang.Exception) {

                                }
                            }
                        }
                        // Runs after both branches, so the message is logged and progress hidden
                        // whether or not the change succeeded.
                        Log.e("succ",it.data!!.msg)
                        ZZProgressBar.hideProgress()
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearQuestions() {
        mQuestionList.clear()
        // The adapter exists only after the first page has loaded. This check avoids touching an
        // uninitialized lateinit.
        if (::mJointQuestionOtherAdapter.isInitialized) {
            mJointQuestionOtherAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The query is saved in searchValue before loading because the loader reads it from there.
     * isScroll true keeps it from being cleared, and isSearch true restarts at page 1.
     */
    override fun search(search: String) {
        searchValue=search
        getJointOtherQuestion("","",search,true,true)

    }

    /**
     * sortingby and filterSearch build the same dialog. They differ only in the list shown and the
     * boolean passed to FilterSortAdapter; itemClick branches on its isFilter argument.
     */
    fun sortingby(){
        // mDialog is reassigned on each open, so itemClick dismisses the most recently opened
        // dialog.
        mDialog= Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val dismiss=mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val recyclerView =mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(),RecyclerView.VERTICAL))
        mFilterSortAdapter = FilterSortAdapter(requireContext(),sortBy.toList(),this,false)
        recyclerView.adapter = mFilterSortAdapter
        mDialog.show()
        dismiss.setOnClickListener {
            mDialog.dismiss()
        }
    }

    fun filterSearch(){
        mDialog= Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val dismiss=mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val recyclerView =mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(),RecyclerView.VERTICAL))
        mFilterSortAdapter = FilterSortAdapter(requireContext(),filterSearch.toList(),this,true)
        recyclerView.adapter = mFilterSortAdapter
        mDialog.show()
        dismiss.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * Choosing any entry restarts from page 1. A filter choice is sent with an empty sort, and a
     * sort choice with an empty filter, so only the latest choice applies.
     */
    override fun itemClick(name: String, id: String,isFilter:Boolean) {
        page=1
        clearQuestions()
         if(isFilter){
             getJointOtherQuestion("",id,"",false,false)
         }else {
             getJointOtherQuestion(id,"","",false,false)
         }
        mDialog.dismiss()
    }
}
