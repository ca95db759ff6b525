/*
 * Shows a paged, sortable and filterable list of questions in a RecyclerView, loaded through
 * MyQuestionSharedViewModel.getAllQuestionByFilter. Every load goes through getSchduleQueList,
 * which stores the sort and filter in currentSort and currentFilter so the scroll listener can
 * fetch later pages with the same criteria. The page and loading fields together control
 * pagination. Becoming visible, choosing a sort or filter entry, and searching each reset page to
 * 1 and clear mQuestionList before loading. Adapter callbacks navigate to other screens, delete a
 * question through DeleteItem, or copy live-video token fields into bundle.
 */
package com.telvilio.android.ui.question.fragments

import android.app.Dialog
import android.media.MediaPlayer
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
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.question.adapter.AllQuestionsAdapter
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel
import com.telvilio.android.ui.question.model.myQuestions.Questions
import com.telvilio.android.ui.question.viewModel.DeleteItem
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_schedule_questions.view.*

@AndroidEntryPoint
class ScheduleQuestionsFragment : Hilt_ScheduleQuestionsFragment(), AllQuestionsAdapter.OnQuestionListener,
    FilterSortAdapter.OnItemClickListener {

    // Created when the first page loads successfully and reused after that. Callers check
    // isInitialized before notifying it, because it does not exist until a load succeeds.
    internal lateinit var mScheduleQuestionAdapter: AllQuestionsAdapter
    internal lateinit var mView: View
    // The adapter gets this same list object, so it is changed in place and the adapter is
    // notified rather than rebuilt.
    internal val mQuestionList = ArrayList<Questions>()
    private val mMyQuestionSharedViewModel: MyQuestionSharedViewModel by viewModels()
    // Gates page requests: the scroll listener sets it to false before asking for another page,
    // and every Success, error or Failure result sets it back to true.
    internal var loading = true
    // The next page number to request. It is reset to 1 whenever the list is rebuilt and
    // incremented after each successful page.
    internal var page = 1
    // Holds the sort or filter dialog that was opened last, so itemClick can dismiss it.
    private lateinit var mDialog: Dialog
    // Keys are the ids returned to itemClick and sent as the sort argument; values are the labels
    // shown in the dialog.
    private val sortBy = HashMap<String, String>()

    private var mFilterSortAdapter: FilterSortAdapter? = null
    // Same key and label shape as sortBy, but the chosen key is sent as the filter argument.
    private val filterSearch = HashMap<String, String>()
    private var mp1: MediaPlayer? = null
    // Filled by live() with the fields of the live-video token response.
    internal var bundle = Bundle()
    // Sent as the search argument of every request. It is kept across scroll pages and cleared by
    // any load that is not a scroll.
    internal var searchValue = ""
    // currentSort and currentFilter hold the last criteria so the scroll listener can reuse them
    // for the next page.
    private var currentSort = ""
    private var currentFilter = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_schedule_questions, container, false)

        filterSearch["0"] = "All"
        filterSearch["1"] = "Zury"
        filterSearch["2"] = "Zudge"
        filterSearch["3"] = "Live Hearing"

        sortBy["0"] = "Latest "
        sortBy["1"] = "Oldest"

        mView.scheduleRV.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL,
            false
        )
        mView.scheduleRV.setHasFixedSize(true)
        // This manager replaces the one set just above, and the scroll listener reads its counts
        // from this instance.
        val manager = LinearLayoutManager(requireContext())
        mView.scheduleRV.layoutManager = manager
        mView.scheduleRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll can trigger a page load.
                if (dy > 0) {
                    val visibleItemCount = manager.childCount
                    val totalItemCount = manager.itemCount
                    val pastItemCount = manager.findFirstVisibleItemPosition()
                    // Load the next page once the end of the list is reached
                    if (loading) {
                        // Example: with 10 items loaded, first visible position 6 and 4 children
                        // on screen, 4 + 6 >= 10, so the next page is requested.
                        if (visibleItemCount + pastItemCount >= totalItemCount) {
                            loading = false
                            // isScroll true keeps searchValue, and isSearch false keeps the
                            // current items, so the new page is appended.
                            getSchduleQueList(currentSort, currentFilter, "", false, true)
                        }
                    }
                }
            }
        })

        mView.mPencilButton1.setOnClickListener {
            findNavController().navigate(R.id.action_questionMainTabFragment2_to_askFragment2)
        }

        mView.fitler.setOnClickListener { filterSearch() }
        mView.sorting.setOnClickListener { sortingby() }

        return mView
    }

    // Loads one page for the given sort and filter and appends it to mQuestionList. The search
    // parameter is not read; the request sends searchValue, which callers set beforehand.
    internal fun getSchduleQueList(
        sortby: String, filter: String, search: String,
        isSearch: Boolean, isScroll: Boolean
    ) {

        // Any load that is not a scroll drops the active search text.
        if (!isScroll) {
            searchValue = ""
        }
        // A search starts a new result set at page 1 with an empty list.
        if (isSearch) {
            page = 1
            mQuestionList.clear()
            if (::mScheduleQuestionAdapter.isInitialized) mScheduleQuestionAdapter.notifyDataSetChanged()
        }
        currentSort = sortby
        currentFilter = filter
        // launchWhenStarted pauses collection while the fragment is below STARTED, and the job
        // ends when lifecycleScope is cancelled.
        lifecycleScope.launchWhenStarted {
            mMyQuestionSharedViewModel.getAllQuestionByFilter(
                searchValue,
                page.toString(),
                "10",
                "1",
                sortby,
                filter,
                ""
            )
                .collect { state ->
                    when (state) {
                        is ApiState.Success -> {

                            // Error code 0 counts as success. Any other code shows the server
                            // message.
                            if (state.data!!.error == 0) {

                                ZZProgressBar.hideProgress()
                                try {
                                    Log.d("checkdata", "schedules-----$page,----${mQuestionList.size}")
                                    // New items are appended, so the list holds every page fetched
                                    // since the last reset.
                                    mQuestionList.addAll(state.data!!.data.questionsList.toMutableList())

                                    // This check runs after appending, so the placeholder image
                                    // shows only when no page fetched so far has returned a
                                    // question.
                                    if (mQuestionList.isEmpty()) {
                                        mView.findViewById<ImageView>(R.id.mNoData).visibility = View.VISIBLE
                                        mView.findViewById<RecyclerView>(R.id.scheduleRV).visibility = View.GONE
                                    } else {
                                        mView.findViewById<ImageView>(R.id.mNoData).visibility = View.GONE
                                        mView.findViewById<RecyclerView>(R.id.scheduleRV).visibility = View.VISIBLE
                                    }

                                    // Example: after a reset, page is 1, so the first success
                                    // builds and attaches a new adapter and page becomes 2. Later
                                    // successes only notify that adapter.
                                    if (page < 2) {
                                        mScheduleQuestionAdapter =
                                            AllQuestionsAdapter(
                                                requireActivity(),
                                                mQuestionList,
                                                this@ScheduleQuestionsFragment
                                            )
                                        mView.findViewById<RecyclerView>(R.id.scheduleRV).adapter = mScheduleQuestionAdapter

                                    } else {
                                        mScheduleQuestionAdapter.notifyDataSetChanged()

                                    }
                                    // The page advances only here. After a Failure or a nonzero
                                    // error code, loading is re-armed so a later scroll requests
                                    // the same page again.
                                    page++
                                    loading = true

                                } catch (e: Exception) {
                                    // Exceptions in the success branch are only logged, and page
                                    // and loading are then left unchanged.
                                    Log.d("kb", "" + e.message)
                                }
                            } else {
                                CommonUtils.showToast(requireActivity(), state.data.msg)
                                ZZProgressBar.hideProgress()
                                loading = true
                            }

                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(requireActivity(), state.msg)
                            loading = true
                        }
                        is ApiState.Loading -> {
                            // The progress indicator stays up until a Success or Failure state
                            // hides it.
                            ZZProgressBar.showProgress(requireContext())
                        }
                        else -> {

                        }
                    }
                }
        }
    }

    // Each time the tab becomes visible, the list is rebuilt from page 1 with no sort, filter or
    // search.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mQuestionList.clear()
            if (::mScheduleQuestionAdapter.isInitialized) mScheduleQuestionAdapter.notifyDataSetChanged()
            page = 1
            getSchduleQueList("", "", "", false, false)


        }
    }


    override fun onQuestionItemClick(
        position: Int,
        secnd: Long,
        assignedzuryUserid: String,
        zuryUserid: String
    ) {

        // The question id is read from mQuestionList at the clicked position; the other values
        // come from the adapter, plus the fixed "schedule" and "no" arguments.
        val direction =
            QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment(
                "schedule",
                mQuestionList[position].id,
                secnd,
                "no",
                assignedzuryUserid,
                zuryUserid
            )
        findNavController().navigate(direction)

    }

    override fun like(position: Int, like: String, session_id: String, id: Int) {
    }

    override fun delete(position: Int) {
        hitDeleteApi(position)

    }

    override fun live(position: Int) {
        // viewModels resolves through the fragment's ViewModelStore, so repeated taps share one
        // LiveVideoViewModel instance.
        val liveVideoViewModel by viewModels<LiveVideoViewModel>()
        lifecycleScope.launchWhenStarted {
            liveVideoViewModel.getLiveVideoToken(mQuestionList[position].id.toString())
                .collect { state ->
                    when (state) {
                        is ApiState.Success -> {
                            try {
                                // Safe calls store null for missing string fields; uid and role
                                // are stored only when data is non-null.
                                bundle.putString("RTC_Token", state.data?.data?.RTC_Token)
                                bundle.putString("RTM_TOKEN", state.data?.data?.RTM_Token)
                                state.data?.data?.let { bundle.putInt("uid", it.uid) }
                                bundle.putString("zudge_channel_name", state.data?.data?.zudge_channel_name)
                                bundle.putString("appID", state.data?.data?.appID)
                                bundle.putString("mFrom", "schedule")
                                state.data?.data?.let { bundle.putInt("role", it.role) }

                                ZZProgressBar.hideProgress()

                            } catch (e: Exception) {
                                Log.d("kb", "" + e.message)
                            }

                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(requireActivity(), state.msg)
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

    override fun comment(position: Int) {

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
        qPosition: Int
    ) {

        // Forwards the adapter's values unchanged, except that id is converted to a string.
        val direction =
            QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(
                "zudge",
                id.toString(),
                zuryUserid,
                assignedUsersCount,
                userRejectedQues,
                assignedzuryUserid,
                inviteuser,
                islive
            )
        findNavController().navigate(direction)
    }

    override fun searchapisQues(search: String) {
        // Stored first because getSchduleQueList sends searchValue. isScroll true keeps it from
        // being cleared, and isSearch true resets paging and the list.
        searchValue = search
        getSchduleQueList("", "", search, true, true)
    }

    override fun zertificateDownload(position: Int, uri: String) {
        // No implementation
    }

    // position is captured when delete is tapped. On success with error 0, the question found at
    // that index at tap time is removed from mQuestionList.
    private fun hitDeleteApi(position: Int) {
        // Resolved through the fragment's ViewModelStore, like the live-video ViewModel in live().
        val deleteItemViewModel by viewModels<DeleteItem>()
        // Read before the request starts, so removal later matches this object by equality rather
        // than by an index that may have shifted.
        val question = mQuestionList[position]
        lifecycleScope.launchWhenStarted {
            deleteItemViewModel.deleteItem(
                question.id.toString(), "0"
            ).collect { state ->
                when (state) {
                    is ApiState.Success -> {
                        try {
                            ZZProgressBar.hideProgress()
                            if (state.data!!.error == 0) {
                                // Removes the first element equal to question. page is not
                                // changed.
                                mQuestionList.remove(question)
                                mScheduleQuestionAdapter.notifyDataSetChanged()
                            } else {
                                CommonUtils.showToast(requireActivity(), state.data.msg)
                            }
                        } catch (e: Exception) {
                            Log.d("kb", "" + e.message)
                        }

                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireActivity(), state.msg)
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

    // Builds a new dialog on each call from the sortfilter layout. It lists the sortBy entries
    // with isFilter false, so itemClick treats the choice as a sort.
    fun sortingby() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        // The transparent background and full-width layout apply to the dialog's window, not to
        // its content.
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val ibtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)

        val sort = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        sort.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )

        sort.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        mFilterSortAdapter = FilterSortAdapter(requireContext(), sortBy.toList(), this, false)
        sort.adapter = mFilterSortAdapter
        mDialog.show()
        ibtn.setOnClickListener { mDialog.dismiss() }
    }

    // Same dialog as sortingby, but it lists the filterSearch entries with isFilter true, so the
    // choice is sent as a filter.
    fun filterSearch() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val ibtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val filter = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        filter.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )

        filter.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        mFilterSortAdapter = FilterSortAdapter(requireContext(), filterSearch.toList(), this, true)
        filter.adapter = mFilterSortAdapter

        mDialog.show()

        ibtn.setOnClickListener { mDialog.dismiss() }
    }

    // Resets paging and the list, then loads with only the chosen id, so picking a sort clears the
    // filter and picking a filter clears the sort. isScroll false also clears the search. Example:
    // picking key "1" in the sort dialog calls getSchduleQueList("1", "", "", false, false).
    override fun itemClick(name: String, id: String, isFilter: Boolean) {
        page = 1
        mQuestionList.clear()
        if (::mScheduleQuestionAdapter.isInitialized) mScheduleQuestionAdapter.notifyDataSetChanged()
        if (isFilter) {
            getSchduleQueList("", id, "", false, false)
        } else {
            getSchduleQueList(id, "", "", false, false)
        }
        // Dismisses whichever dialog was opened last, because sortingby and filterSearch both
        // store theirs in mDialog.
        mDialog.dismiss()

    }

}
