/*
 * Shows the user's pending questions as a paged list: MyQuestionSharedViewModel returns page after
 * page, each is appended to mQuestionList, and AllQuestionsAdapter displays that list. The first
 * page is requested by setUserVisibleHint when the tab becomes visible. After that, a scroll
 * listener asks for each next page, while search, the filter and sort pickers and itemClick reset
 * paging and reload from page 1. The fields page, loading, searchValue, currentSort and
 * currentFilter are shared by these paths and carry the query from one page request to the next.
 * Adapter callbacks cancel or like a question through separate view models and patch the list in
 * place, or navigate to detail, comment, like and reselection screens.
 */
package com.telvilio.android.ui.question.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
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
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.question.adapter.AllQuestionsAdapter
import com.telvilio.android.ui.question.model.myQuestions.Questions
import com.telvilio.android.ui.question.viewModel.DeleteItem
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PendingQuestionsFragment : Hilt_PendingQuestionsFragment(), AllQuestionsAdapter.OnQuestionListener,
    FilterSortAdapter.OnItemClickListener {
    internal lateinit var mView: View
    private lateinit var mPef: ZZPref
    internal lateinit var mPendingQuestionAdapter: AllQuestionsAdapter
    private val mMyQuestionSharedViewModel: MyQuestionSharedViewModel by viewModels()
    /**
     * Backing list handed to AllQuestionsAdapter when page 1 arrives; later pages append to it and
     * only notify the adapter, so every reset clears it in place instead of assigning a new list.
     */
    internal var mQuestionList = ArrayList<Questions>()
    internal var loading: Boolean = true
    /**
     * Next page to request: starts at 1, grows by one after each successful page, and goes back to
     * 1 on tab visibility, search or a picker choice; a value below 2 at response time rebuilds
     * the adapter.
     */
    internal var page = 1

    private lateinit var mFilterSortAdapter: FilterSortAdapter
    private lateinit var mDialog: Dialog
    private var mp1: MediaPlayer? = null
    /**
     * Both maps are filled in onCreateView and handed as key/value pairs to FilterSortAdapter by
     * sortingby and filterSearch.
     */
    private var sortBy: HashMap<String, String> = HashMap()
    private var filterSearch: HashMap<String, String> = HashMap()
    /**
     * Search text sent with every page request; set only by searchapisQues and cleared by any
     * request that is not a scroll, so scrolled pages keep the active search.
     */
    private var searchValue = ""
    /**
     * Sort and filter stored by the last fresh or search request, so that pages loaded by
     * scrolling reuse them.
     */
    private var currentSort = ""
    private var currentFilter = ""

    /**
     * Blocking progress dialog for list loading, created by showProgress and dismissed by the list
     * request's Success or Failure; separate from mDialog, which holds the sort or filter picker.
     */
    internal lateinit var mDialogs: Dialog
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_pending_questions, container, false)
        mPef = ZZPref(requireContext())

        filterSearch.put("0", "All")
        filterSearch.put("1", "Zury")
        filterSearch.put("2", "Zudge")
        filterSearch.put("3", "Live Hearing")

        sortBy.put("0", "Latest ")
        sortBy.put("1", "Oldest")
        mView.findViewById<RecyclerView>(R.id.pendingRV).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mView.findViewById<RecyclerView>(R.id.pendingRV).setHasFixedSize(true)


        // Replaces the vertical manager set just above; the scroll listener reads its item counts
        // from this instance.
        val manager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.pendingRV).layoutManager = manager
        mView.findViewById<RecyclerView>(R.id.pendingRV)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) { //check for scroll down
                        val visibleItemCount = manager.childCount
                        val totalItemCount = manager.itemCount
                        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                        // loading guards against firing a second page request while one is in
                        // flight; a successful or failed response sets it back to true.
                        if (loading) {
                            // True once the last loaded item is on screen: with 10 items loaded,
                            // first visible position 4 and 6 children visible, 4 + 6 >= 10
                            // requests the next page.
                            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                                loading = false
                                // Scroll requests reuse the stored sort, filter and search text
                                // and append to the list rather than resetting it.
                                getPendingQueList(currentSort, currentFilter, "", false, true)
                            }
                        }
                    }
                }
            })
        mView.findViewById<ImageView>(R.id.mPencilButton).setOnClickListener {
            findNavController().navigate(R.id.action_questionMainTabFragment2_to_askFragment2)
        }

        mView.findViewById<ImageView>(R.id.fitler).setOnClickListener {

            filterSearch()
        }
        mView.findViewById<ImageView>(R.id.sorting).setOnClickListener {

            sortingby()
        }
        return mView
    }

    /**
     * Requests one page of pending questions and merges it into the list. With isScroll false the
     * request starts fresh: it clears searchValue and stores sortby and filter as current. With
     * isSearch true it also stores them, then resets page and list before the call. The query text
     * sent is searchValue, not the search argument.
     */
    internal fun getPendingQueList(
        sortby: String,
        filter: String,
        search: String,
        isSearch: Boolean,
        isScroll: Boolean
    ) {
        if (!isScroll)
            searchValue = ""
        if (!isScroll || isSearch) {
            currentSort = sortby
            currentFilter = filter
        }
        // Search resets paging here because its caller does not; setUserVisibleHint and itemClick
        // clear the list and set page to 1 themselves before calling.
        if (isSearch) {
            page = 1
            mQuestionList.clear()
            if (::mPendingQuestionAdapter.isInitialized) mPendingQuestionAdapter.notifyDataSetChanged()
        }

        // Collection runs only while the lifecycle is at least STARTED and pauses below it.
        lifecycleScope.launchWhenStarted {

            mMyQuestionSharedViewModel.getAllQuestionByFilter(
                searchValue,
                page.toString(),
                "10",
                "2",
                sortby,
                filter,
                ""
            ).collect {
                when (it) {
                    is ApiState.Success -> {
                        try {
                            Log.d("checkdata", """verdict-----$page,----${mQuestionList.size}""")
                            // Appends the new page. An empty first page leaves the list empty and
                            // shows the not-found image, while an empty later page keeps the rows
                            // already shown.
                            mQuestionList.addAll(it.data!!.data.questionsList)
                            if (mQuestionList.isEmpty()) {
                                mView.findViewById<ImageView>(R.id.data_not_foundd).visibility =
                                    View.VISIBLE
                                mView.findViewById<RecyclerView>(R.id.pendingRV).visibility =
                                    View.GONE

                            } else {
                                mView.findViewById<ImageView>(R.id.data_not_foundd).visibility =
                                    View.GONE
                                mView.findViewById<RecyclerView>(R.id.pendingRV).visibility =
                                    View.VISIBLE
                            }
                            // Page 1 builds a fresh adapter around mQuestionList and attaches it;
                            // later pages only notify the existing adapter, which shares the same
                            // list.
                            if (page < 2) {

                                mPendingQuestionAdapter =
                                    AllQuestionsAdapter(
                                        requireActivity(),
                                        mQuestionList, this@PendingQuestionsFragment
                                    )
                                mView.findViewById<RecyclerView>(R.id.pendingRV).adapter =
                                    mPendingQuestionAdapter

                            } else {
                                mPendingQuestionAdapter.notifyDataSetChanged()
                            }

                            // Moves to the next page and reopens the scroll guard only on success:
                            // after the first page, page becomes 2, so the next scroll to the
                            // bottom asks for page 2.
                            page += 1
                            loading = true
                            mDialogs.dismiss()
                        } catch (e: Exception) {
                            Log.d("kb", "" + e.localizedMessage)
                        }
                    }
                    is ApiState.Failure -> {
                        // A failure leaves page unchanged, so the next scroll to the bottom asks
                        // for the same page again.
                        loading = true
                        mDialogs.dismiss()
                        CommonUtils.showToast(requireActivity(), it.msg)
                    }
                    is ApiState.Loading -> {
                        // Loading opens the blocking dialog that Success and Failure later
                        // dismiss.
                        showProgress()
                    }
                    else -> {
                    }
                }
            }

        }
    }

    /**
     * Each time the host reports this tab as visible, the list is rebuilt from page 1 with empty
     * sort, filter and search text; hiding the tab changes nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mQuestionList.clear()
            if (::mPendingQuestionAdapter.isInitialized) mPendingQuestionAdapter.notifyDataSetChanged()
            page = 1
            getPendingQueList("", "", "", false, false)

        }
    }

    override fun onQuestionItemClick(
        position: Int,
        secnd: Long,
        assignedzuryUserid: String,
        zuryUserid: String
    ) {
        // Opens the detail screen tagged "pending" for the tapped question's id, passing on the
        // values the adapter supplied.
        val action =
            QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment(
                "pending",
                mQuestionList[position].id, secnd, "no", assignedzuryUserid, zuryUserid
            )
        findNavController().navigate(action)
    }

    override fun delete(position: Int) {
        hitCancelApi(position)

    }

    override fun zertificateDownload(position: Int, uri: String) {
    }

    /**
     * Cancels the question at position through DeleteItem and, if the server reports error 0,
     * drops it from the list.
     */
    private fun hitCancelApi(position: Int) {
        // viewModels() scopes DeleteItem to this fragment, so repeated cancels reuse one instance.
        val deleteResponse: DeleteItem by viewModels()
        val question = mQuestionList[position]

        lifecycleScope.launchWhenStarted {
            deleteResponse.deleteItem(
                question.id.toString(),
                "0"
            ).collect {
                // Progress here uses the ZZProgressBar overlay rather than mDialogs: Loading shows
                // it, and Success or Failure hide it.
                when (it) {
                    is ApiState.Success -> {
                        try {
                            ZZProgressBar.hideProgress()
                            // With error 0, removes the question chosen at click time, if it is
                            // still listed.
                            if (it.data!!.error == 0) {
                                mQuestionList.remove(question)
                                mPendingQuestionAdapter.notifyDataSetChanged()
                            } else {
                                CommonUtils.showToast(requireActivity(), it.data.msg)
                            }
                        } catch (e: Exception) {
                            Log.d("kb", "" + e.message)
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireActivity(), it.msg)
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())
                    }
                    else -> {
                    }
                }
            }
        }

    }


    /**
     * The action "save" sends the like toggle to the server; any other action opens the likes
     * screen for the question id.
     */
    override fun like(position: Int, action: String, like_status: String, id: Int) {
        if (action == "save") {
            hitLikeApi(position, like_status, id)
        } else {
            val action =
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToLike(
                    id.toString(), "0"
                )
            findNavController().navigate(action)
        }
    }

    /**
     * Sends like_status for question id and, on error 0, updates the row locally instead of
     * reloading: is_like 0 with likeCount 4 becomes is_like 1 with likeCount 5, and a second
     * toggle brings it back to 0 and 4.
     */
    private fun hitLikeApi(position: Int, like_status: String, id: Int) {
        // Scoped to this fragment by viewModels(), like DeleteItem in hitCancelApi.
        val likeResponse: LikeViewModel by viewModels()

        lifecycleScope.launchWhenStarted {
            likeResponse.likeSave(id.toString(), "0", like_status).collect {
                when (it) {
                    is ApiState.Success -> {
                        try {
                            if (it.data!!.error == 0) {
                                if (mQuestionList[position].is_like == 0) {
                                    mQuestionList[position].is_like = 1
                                    mQuestionList[position].likeCount =
                                        mQuestionList[position].likeCount + 1
                                } else {
                                    mQuestionList[position].is_like = 0
                                    mQuestionList[position].likeCount =
                                        mQuestionList[position].likeCount - 1
                                }

                                mPendingQuestionAdapter.notifyDataSetChanged()
                            } else
                                CommonUtils.showToast(requireContext(), it.data.msg)

                            ZZProgressBar.hideProgress()
                        } catch (e: Exception) {
                            Log.d("kb", "" + e.message)
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireActivity(), it.msg)
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Opens the comment screen for the question id.
     */
    override fun comment(id: Int) {
        val action =
            QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToComment2(
                id.toString(), "0", ""
            )
        findNavController().navigate(action)
    }

    override fun live(position: Int) {
        TODO("Not yet implemented")
    }

    override fun reselectZudge(
        id: Int,
        from: String,
        zuryUserid: String,
        assignedUsersCount: Int,
        userRejectedQues: Int,
        assignedzuryUserid: String,
        inviteuser: Int,
        islive: Int,
        extra: Int
    ) {
        // Only "zudge" and "zury" navigate; any other value of from does nothing. The zudge route
        // opens the options screen with islive in its last slot, while the zury route opens the
        // assignment screen in "reselectzury" mode with 0 in that slot.
        if (from == "zudge") {
            val action =
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(
                    "zudge",
                    id.toString(), zuryUserid, assignedUsersCount, userRejectedQues,
                    assignedzuryUserid, inviteuser, islive
                )
            findNavController().navigate(action)
        } else if (from == "zury") {

            val action =
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZuryAssignedFragment2(
                    "reselectzury", id.toString(), zuryUserid, assignedUsersCount, userRejectedQues,
                    assignedzuryUserid, inviteuser, 0
                )
            findNavController().navigate(action)
        }
    }

    /**
     * Stores the text first because getPendingQueList reads searchValue. Passing isScroll true
     * keeps that text from being cleared, and isSearch true resets paging and sets sort and filter
     * to empty.
     */
    override fun searchapisQues(search: String) {
        searchValue = search
        getPendingQueList("", "", search, true, true)
    }

    /**
     * Dismisses any earlier progress dialog before building a new one, so repeated Loading states
     * leave a single dialog. The dialog cannot be closed by back or by touching outside, which
     * leaves the response handlers to close it.
     */
    fun showProgress() {
        if (::mDialogs.isInitialized) mDialogs.dismiss()
        mDialogs = Dialog(
            requireContext(),
            android.R.style.ThemeOverlay_Material_Light
        )
        mDialogs.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialogs.setContentView(R.layout.progressbar_layout)
        mDialogs.findViewById<ProgressBar>(R.id.indeterminateBar).visibility = View.VISIBLE
        mDialogs.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialogs.setCancelable(false)
        mDialogs.setCanceledOnTouchOutside(false)
        mDialogs.show()
    }

    /**
     * Opens the sort picker listing the sortBy entries, with this fragment as the adapter's click
     * listener; mDialog is replaced each time a picker opens.
     */
    fun sortingby() {

        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        val cancel = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val sortfilterRv = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        sortfilterRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        sortfilterRv.addItemDecoration(DividerItemDecoration(requireContext(),
            DividerItemDecoration.VERTICAL))
        // Last argument is false here and true in filterSearch, the only difference between the
        // two pickers apart from the entries listed.
        mFilterSortAdapter = FilterSortAdapter(requireContext(), sortBy.toList(), this, false)
        sortfilterRv.adapter = mFilterSortAdapter

        mDialog.show()
        cancel.setOnClickListener {

            mDialog.dismiss()

        }


    }

    /**
     * Same picker layout as sortingby, listing the filterSearch entries with the flag set to true.
     */
    fun filterSearch() {

        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        val cancel = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val sortfilterRv = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        sortfilterRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        sortfilterRv.addItemDecoration(DividerItemDecoration(requireContext(),
            DividerItemDecoration.VERTICAL))
        mFilterSortAdapter =
            FilterSortAdapter(requireContext(), filterSearch.toList(), this, true)
        sortfilterRv.adapter = mFilterSortAdapter

        mDialog.show()
        cancel.setOnClickListener {

            mDialog.dismiss()

        }


    }


    /**
     * Applies a picked option: clears the list, resets page to 1, then reloads with the id as
     * filter or as sort and sends the other one empty. Picking a sort therefore drops an active
     * filter and the reverse, and any search text is cleared. For example, filter id "2" requests
     * sort "" with filter "2".
     */
    override fun itemClick(name: String, id: String, isFilter: Boolean) {
        page = 1
        mQuestionList.clear()
        if (::mPendingQuestionAdapter.isInitialized) mPendingQuestionAdapter.notifyDataSetChanged()
        if (isFilter)
            getPendingQueList("", id, "", false, false)
        else
            getPendingQueList(id, "", "", false, false)
        // Closes whichever picker mDialog currently holds, which is the one the option was picked
        // from.
        mDialog.dismiss()

    }

}
