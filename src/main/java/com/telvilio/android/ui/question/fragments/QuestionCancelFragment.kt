/*
 * Shows a paged list of questions with sort and filter dialogs and sends item actions to
 * navigation. Each fresh load sets page to 1, clears mQuestionList and calls getCancelList, which
 * collects the view model's flow into a CancelListCollector that fills the list, builds or
 * notifies the adapter and advances page. CancelScrollListener calls getCancelList with isScroll
 * true for following pages. The public fields page, loading, currentSort, currentFilter, mView and
 * the adapter are shared state read or written by both helper classes.
 */
package com.telvilio.android.ui.question.fragments

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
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
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.question.adapter.AllQuestionsAdapter
import com.telvilio.android.ui.question.model.myQuestions.Questions
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_schedule_questions.view.*

@AndroidEntryPoint
class QuestionCancelFragment : Hilt_QuestionCancelFragment(), AllQuestionsAdapter.OnQuestionListener, FilterSortAdapter.OnItemClickListener {

    lateinit var mView: View
    lateinit var mScheduleQuestionAdapter: AllQuestionsAdapter
    private var mp1: MediaPlayer? = null
    private lateinit var mDialog: Dialog
    // Backing list handed to AllQuestionsAdapter; the collector appends each page to it, and every
    // reset clears it and notifies the adapter if one exists.
    val mQuestionList = ArrayList<Questions>()
    private val mMyQuestionSharedViewModel: MyQuestionSharedViewModel by viewModels()
    private var mFilterSortAdapter:FilterSortAdapter?=null
    // Pagination guard: CancelScrollListener clears it before a page request and
    // CancelListCollector sets it again after a successful page or a failure.
    var loading = true
    // One-based page number sent as a string; set to 1 on each reset and incremented by the
    // collector after each success.
    var page = 1
    private val sortBy = HashMap<String, String>()
    private val filterSearch = HashMap<String, String>()
    // Search text sent with every request; kept for scroll-triggered pages and cleared by any call
    // with isScroll false.
    private var searchValue = ""
    // Last sort and filter keys passed to getCancelList, reused by the scroll listener so later
    // pages keep the same criteria.
    var currentSort = ""
    var currentFilter = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fragment_schedule_questions, container, false)
        // Keys are the ids handed back through itemClick; values are the labels listed in the
        // dialogs.
        filterSearch.put("0", "All")
        filterSearch.put("1", "Zury")
        filterSearch.put("2", "Zudge")
        filterSearch.put("3", "Live Hearing")
        sortBy.put("0", "Latest ")
        sortBy.put("1", "Oldest")
        mView.scheduleRV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mView.scheduleRV.setHasFixedSize(true)
        mView.scheduleRV.layoutManager = LinearLayoutManager(requireContext())
        // The scroll listener gets the manager assigned last, so it reads positions from the same
        // manager the list uses.
        val layout = mView.scheduleRV.layoutManager as LinearLayoutManager
        mView.scheduleRV.addOnScrollListener(
            CancelScrollListener(layout, this)
        )

        mView.mPencilButton1.setOnClickListener {
            findNavController().navigate(R.id.action_questionMainTabFragment2_to_askFragment2)
        }
        mView.fitler.setOnClickListener {
            filterSearch()

        }
        mView.sorting.setOnClickListener {
            sortingby()
        }
        return mView
    }

    // Each time the page becomes visible the list restarts from page 1 with no sort, filter or
    // search; the isInitialized check covers the case where no response has built the adapter yet.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mQuestionList.clear()
            if (::mScheduleQuestionAdapter.isInitialized) mScheduleQuestionAdapter.notifyDataSetChanged()
            page = 1
            getCancelList("","","",false,false)
        }
    }

    // The search text sent comes from searchValue, set by searchapisQues before calling; isScroll
    // false clears it first, and isSearch restarts from page 1 with an empty list.
    fun getCancelList(sortby:String,filter:String,search:String,isSearch:Boolean,isScroll:Boolean){
        if (!isScroll){
            searchValue=""
        }
        if(isSearch){
            page=1
            mQuestionList.clear()
            if (::mScheduleQuestionAdapter.isInitialized) mScheduleQuestionAdapter.notifyDataSetChanged()
        }
        currentSort = sortby
        currentFilter = filter
        // Each call launches a new coroutine that collects only while the fragment is at least
        // started; page is read when the block runs, after any reset above.
        lifecycleScope.launchWhenStarted {
            mMyQuestionSharedViewModel.getAllQuestionByFilter(searchValue,page.toString(), "10", "6",sortby,filter,"")
                .collect(CancelListCollector(this@QuestionCancelFragment))
        }
    }

    override fun onQuestionItemClick(
        position: Int,
        secnd: Long,
        assignedzuryUserid: String,
        zuryUserid: String
    ) {

        // position indexes mQuestionList, the same list the adapter was built over.
        val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment("AllQue",
            mQuestionList.get(position).id,secnd,"no",assignedzuryUserid,zuryUserid)
        findNavController().navigate(action)
    }

    override fun comment(position: Int) {

    }

    override fun like(position: Int, firstValue: String, secondValue: String, id: Int) {

    }

    override fun delete(position: Int) {

    }

    override fun live(position: Int) {

    }

    override fun zertificateDownload(position: Int, uri: String) {

    }

    // Navigates only when from is "askzudge" or "askzury"; any other value does nothing. The
    // askzury route passes 0 as its last argument where the askzudge route passes islive.
    override fun reselectZudge(id: Int, from: String,zuryUserid:String,assignedUsersCount:Int,userRejectedQues:Int,assignedzuryUserid:String,inviteuser:Int,islive:Int,index:Int) {
        if (from == "askzudge"){
            val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(
                    "askzudge",
                    id.toString(),
                    zuryUserid,
                    assignedUsersCount,
                    userRejectedQues,
                    assignedzuryUserid,
                    inviteuser,
                    islive
            )
            findNavController().navigate(action)

        }else if(from=="askzury"){
            val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZuryAssignedFragment2(
                    "askzury",
                    id.toString(),
                    zuryUserid,
                    assignedUsersCount,
                    userRejectedQues,
                    assignedzuryUserid,
                    inviteuser,
                    0)
            findNavController().navigate(action)
        }

    }

    // Calls with isScroll true so the search text survives later pages, and isSearch true to
    // restart from page 1; sort and filter go back to empty.
    override fun searchapisQues(search: String) {
        searchValue = search
        getCancelList("","",search,true,true)
    }

    fun sortingby() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val mSortFilterImgbtn = mDialog.findViewById<View>(R.id.ImgBtn) as ImageView
        val mSortFilterRview = mDialog.findViewById<View>(R.id.sortfilterRv) as RecyclerView

        mSortFilterRview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mSortFilterRview.addItemDecoration(DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL))
        // Passes false as the adapter's last argument, while filterSearch passes true.
        mFilterSortAdapter = FilterSortAdapter(requireContext(),sortBy.toList(),this,false)
        mSortFilterRview.adapter = mFilterSortAdapter

        mDialog.show()

        mSortFilterImgbtn.setOnClickListener {
            mDialog.dismiss()
        }
    }

    // Builds the same dialog layout as sortingby over the filterSearch entries; both assign
    // mDialog, which itemClick dismisses after a choice.
    fun filterSearch() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val mSortFilterImgbtn = mDialog.findViewById<View>(R.id.ImgBtn) as ImageView
        val mSortFilterRview = mDialog.findViewById<View>(R.id.sortfilterRv) as RecyclerView

        mSortFilterRview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mSortFilterRview.addItemDecoration(DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL))
        mFilterSortAdapter = FilterSortAdapter(requireContext(),filterSearch.toList(),this,true)

        mSortFilterRview.adapter = mFilterSortAdapter
        mDialog.show()
        mSortFilterImgbtn.setOnClickListener {
            mDialog.dismiss()
        }

    }

    // A choice restarts from page 1 with only that key applied: a filter is sent with an empty
    // sort and a sort with an empty filter, and isScroll false also clears the search text.
    // mDialog must already hold the dialog opened by sortingby or filterSearch.
    override fun itemClick(name: String, id: String,isFilter:Boolean) {
        page = 1
        mQuestionList.clear()
        if (::mScheduleQuestionAdapter.isInitialized) mScheduleQuestionAdapter.notifyDataSetChanged()
        if (isFilter){
            getCancelList("",id,"",false,false)
        }else{
            getCancelList(id,"","",false,false)
        }
        mDialog.dismiss()
    }


}
