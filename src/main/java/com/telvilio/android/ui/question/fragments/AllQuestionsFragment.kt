/*
 * Shows a paged list of questions that can be filtered, sorted and searched, and sends each row
 * action to a view model call or a navigation action. getAllQueList is the one loading path: it
 * records the sort and filter, resets the list when asked, then collects an ApiState flow and
 * appends each successful page to mQuestionList, which is the list given to the adapter. The
 * fields page and loading hold the paging state: the scroll listener asks for the next page only
 * while loading is true, and every Success or Failure sets it back to true. A tab becoming
 * visible, a dialog choice or a search resets page to 1 and clears the list before loading again.
 * Certificate downloads go through DownloadManager, asking for storage permission first only below
 * Android 10 when it is not yet granted.
 */
package com.telvilio.android.ui.question.fragments

import android.Manifest
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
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
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel
import com.telvilio.android.ui.question.model.myQuestions.Questions
import com.telvilio.android.ui.question.viewModel.DeleteItem
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects through the generated base class, and the fragment implements both adapters'
 * listener interfaces, so rows of the question list and of the sort/filter dialog call back into
 * it.
 */
@AndroidEntryPoint
class AllQuestionsFragment : Hilt_AllQuestionsFragment(), AllQuestionsAdapter.OnQuestionListener,
    FilterSortAdapter.OnItemClickListener {

    private lateinit var mPref: ZZPref
    lateinit var mView: View
    /**
     * Pages are appended here, and this same list object is passed to AllQuestionsAdapter; the
     * click callbacks look rows up by position in it, so it is cleared together with resetting
     * page to 1.
     */
    val mQuestionList = ArrayList<Questions>()
    private val mMyQuestionSharedViewModel: MyQuestionSharedViewModel by viewModels()
    lateinit var mAllQuestionsAdapter: AllQuestionsAdapter
    /**
     * Gate for the scroll listener: it is set false when a next-page request starts and true again
     * after any Success or Failure, so a burst of scroll events sends one request.
     */
    var loading = true
    /**
     * Next page number to request, starting at 1; page 1 builds a new adapter, and later pages
     * only notify the existing one.
     */
    var page = 1
    /**
     * Filled by live(); the same Bundle instance is reused across calls, so a key not written by a
     * later call keeps its earlier value.
     */
    val bundle = Bundle()
    /**
     * Saved by zertificateDownload so that onRequestPermissionsResult can start the download after
     * the permission dialog returns.
     */
    private var zertificateUri = ""
    private lateinit var mFilterSortAdapter: FilterSortAdapter
    private lateinit var mDialog: Dialog
    /**
     * Sort labels keyed "0" to "5"; the whole map is handed to FilterSortAdapter as a list of
     * pairs.
     */
    private val sortBy = HashMap<String, String>()
    /**
     * Filter labels keyed "0" to "7", handed to FilterSortAdapter as pairs in the same way.
     */
    private val filterSearch = HashMap<String, String>()
    /**
     * Search text sent with every request; getAllQueList clears it on any non-scroll call, so a
     * sort or filter choice or a tab refresh drops an earlier search, while scroll loads keep it.
     */
    private var searchValue = ""
    /**
     * Last sort and filter given to getAllQueList; the scroll listener sends them again so later
     * pages keep the same query.
     */
    private var currentSort = ""
    private var currentFilter = ""

    /**
     * On back, pops the stack up to and including askFragment2; it is registered with
     * viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    private val backPressedDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack(R.id.askFragment2, true)
        }
    }

    /**
     * Inflates the layout, fills the two label maps, registers the back callback, and wires the
     * pencil, filter and sort buttons and the paging scroll listener; no request is made here, so
     * the first page comes from setUserVisibleHint or a dialog choice.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_all_questions, container, false)
        filterSearch["0"] = "All"
        filterSearch["1"] = "Zury"
        filterSearch["2"] = "Zudge"
        filterSearch["3"] = "Live Hearing"
        filterSearch["4"] = "Likes >=10"
        filterSearch["5"] = "Likes <10"
        filterSearch["6"] = "Comments >=10"
        filterSearch["7"] = "Comments <10"

        sortBy["0"] = "Latest "
        sortBy["1"] = "Oldest"
        sortBy["2"] = "Likes (Highest)"
        sortBy["3"] = "Likes (Lowest)"
        sortBy["4"] = "Comment (Highest)"
        sortBy["5"] = "Comment (Lowest)"
        mPref = ZZPref(requireContext())
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedDispatcher
        )
        val questionRV = mView.findViewById<RecyclerView>(R.id.questionRV)
        questionRV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        questionRV.setHasFixedSize(true)


        mView.findViewById<ImageView>(R.id.mPencilButton).setOnClickListener {
            findNavController().navigate(R.id.action_questionMainTabFragment2_to_askFragment2)

        }


        mView.findViewById<ImageView>(R.id.fitler).setOnClickListener {
            filterSearch()
        }
        mView.findViewById<ImageView>(R.id.sorting).setOnClickListener {
            sortingby()
        }

        val linearLayoutManager = LinearLayoutManager(requireContext())

        // This manager replaces the one set above; the scroll listener reads its counts from
        // linearLayoutManager, so that must be the manager attached to the list.
        mView.findViewById<RecyclerView>(R.id.questionRV).layoutManager = linearLayoutManager
        // Loads the next page once the list is scrolled down to its end
        mView.findViewById<RecyclerView>(R.id.questionRV).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Only downward scrolls count; dy of zero or below, from scrolling up or a layout
                // pass, never triggers a load.
                if (dy > 0) {
                    val visibleItemCount: Int = linearLayoutManager.childCount
                    val totalItemCount: Int = linearLayoutManager.itemCount
                    val firstVisibleItemPosition: Int =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    // Example: with 10 rows loaded, 4 visible and the first visible at position 6,
                    // 4 + 6 >= 10 is true, so the next page is requested.
                    if (loading && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        // Cleared before the request so that further scroll events do nothing
                        // until a response sets it again.
                        loading = false
                        getAllQueList(
                            currentSort, currentFilter, "",
                            isSearch = false,
                            isScroll = true
                        )
                    }
                }
            }
        })
        return mView
    }

    override fun onResume() {
        Log.e("onresume", "kjf")
        super.onResume()
    }

    /**
     * Loads one page for the given sort and filter and appends it to mQuestionList. The request
     * sends searchValue, not the search argument, along with page, a page size of "10" and fixed
     * "0" and "" values. isSearch restarts at page 1 with an empty list, and isScroll keeps
     * searchValue from being cleared.
     */
    fun getAllQueList(
        sortby: String,
        filter: String,
        search: String,
        isSearch: Boolean,
        isScroll: Boolean
    ) {
        if (!isScroll) {
            searchValue = ""
        }
        currentSort = sortby
        currentFilter = filter
        // A search restarts paging, so its results replace the earlier rows instead of being added
        // after them.
        if (isSearch) {
            page = 1
            mQuestionList.clear()
            if (::mAllQuestionsAdapter.isInitialized) mAllQuestionsAdapter.notifyDataSetChanged()
        }
        // Each call starts a new collector in the fragment's lifecycleScope; it is suspended while
        // the fragment is below STARTED and cancelled when the fragment is destroyed.
        lifecycleScope.launchWhenStarted {
            mMyQuestionSharedViewModel.getAllQuestionByFilter(
                searchValue, page.toString(), "10",
                "0", sortby, filter, ""
            ).collect { state ->
                when (state) {
                    is ApiState.Success -> {
                        Log.d(
                            "checkdata",
                            "AllQuestion-----" + page + ",----" + mQuestionList.size
                        )
                        // The !! throws if a Success carries no data; error 0 means the page
                        // loaded, and any other value shows the server msg as a toast.
                        if (state.data!!.error == 0) {

                            ZZProgressBar.hideProgress()
                            // Rows are always appended here; any reset has to happen before the
                            // call.
                            mQuestionList.addAll(state.data.data.questionsList)

                            // The empty state is judged on the whole list, so an empty later page
                            // still leaves the earlier rows visible.
                            if (mQuestionList.isEmpty()) {
                                mView.findViewById<ImageView>(R.id.data_not_foundd).visibility =
                                    View.VISIBLE
                                mView.findViewById<RecyclerView>(R.id.questionRV).visibility =
                                    View.GONE
                            } else {
                                mView.findViewById<ImageView>(R.id.data_not_foundd).visibility =
                                    View.GONE
                                mView.findViewById<RecyclerView>(R.id.questionRV).visibility =
                                    View.VISIBLE
                            }

                            // Page 1 builds a new adapter over mQuestionList and attaches it.
                            // Later pages only notify the existing adapter, so a page-1 load must
                            // have succeeded first, or the lateinit access throws.
                            if (page < 2) {
                                mAllQuestionsAdapter =
                                    AllQuestionsAdapter(
                                        requireActivity(),
                                        mQuestionList,
                                        this@AllQuestionsFragment
                                    )
                                mView.findViewById<RecyclerView>(R.id.questionRV)
                                    .adapter = mAllQuestionsAdapter

                            } else {
                                mAllQuestionsAdapter.notifyDataSetChanged()
                            }
                            // Drops the cached row views, so rows shown after the change get newly
                            // created views.
                            mView.findViewById<RecyclerView>(R.id.questionRV).recycledViewPool.clear()
                            // page moves on only after a page loads with error == 0. After a
                            // failure or an error response, page stays as it was and loading is
                            // set again, so a later scroll requests the same page.
                            page++
                            loading = true
                        } else {
                            CommonUtils.showToast(
                                requireActivity(),
                                state.data.msg
                            )
                            ZZProgressBar.hideProgress()
                            loading = true
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(
                            requireActivity(),
                            state.msg
                        )
                        loading = true
                    }
                    is ApiState.Loading -> {
                        // Show progress here
                        ZZProgressBar.showProgressCreate(requireContext())
                    }
                }
            }
        }
    }

    /**
     * When the tab becomes visible, the list is emptied and paging restarts at 1, then the first
     * page loads with no sort, filter or search.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Refresh tab data:
            mQuestionList.clear()
            if (::mAllQuestionsAdapter.isInitialized) mAllQuestionsAdapter.notifyDataSetChanged()
            page = 1
            getAllQueList("", "", "", false, false)

        }
    }


    /**
     * Picks the destination from the string arguments: zuryUserid "link" opens the privacy policy
     * route with assignedzuryUserid as its argument, assignedzuryUserid "Ai" opens the user chat,
     * and anything else opens the history details for the question at position.
     */
    override fun onQuestionItemClick(
        position: Int,
        secnd: Long,
        assignedzuryUserid: String,
        zuryUserid: String
    ) {
        if (zuryUserid == "link") {
            Log.e("mnfrbvn", assignedzuryUserid.toString())
            val action =
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToPrivacyPolicy2(
                    assignedzuryUserid,
                )
            findNavController().navigate(action)
        } else if (assignedzuryUserid == "Ai") {
            findNavController().navigate(R.id.action_questionMainTabFragment2_to_userChat)
        } else {
            // Any exception from the list lookup or from navigation is swallowed, so an
            // out-of-range position leaves the screen unchanged.
            try {
                val action =
                    QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment(
                        "AllQue",
                        mQuestionList[position].id,
                        secnd,
                        "no",
                        assignedzuryUserid,
                        zuryUserid
                    )
                findNavController().navigate(action)

            } catch (e: Exception) {
            }
        }

    }

    override fun delete(position: Int) {
        hitCancelApi(position)
    }

    /**
     * When s is "save", a like request is sent; any other value opens the like screen for id with
     * "0".
     */
    override fun like(position: Int, s: String,like_status: String, id: Int) {
        if (s == "save") {
            hitLikeApi(position,like_status, id)


        } else {
            val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToLike(
                id.toString(), "0"
            )
            findNavController().navigate(action)
        }

    }

    /**
     * The viewModels() delegate here is local to the method; it returns the ViewModel stored for
     * LikeViewModel in this fragment's store, so repeated likes use the same instance.
     */
    private fun hitLikeApi(position:Int,like_status: String, id: Int) {
        val likeViewModel: LikeViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            likeViewModel.likeSave(id.toString(), "0",like_status)
                .collect { state ->
                    when (state) {
                        is ApiState.Success -> {
                            // An exception in this block, such as a position no longer in the list
                            // after a reset, is only logged.
                            try {

                                if (state.data!!.error == 0) {
                                    // The row is flipped from its own current state, not from
                                    // like_status, and is not reloaded: is_like 0 with likeCount 4
                                    // becomes is_like 1 with likeCount 5, and any other is_like
                                    // becomes 0 with the count lowered by one.
                                    if (mQuestionList[position].is_like == 0) {
                                         mQuestionList[position].is_like = 1
                                         mQuestionList[position].likeCount = mQuestionList[position].likeCount + 1
                                    } else {
                                         mQuestionList[position].is_like = 0
                                         mQuestionList[position].likeCount = mQuestionList[position].likeCount - 1
                                    }


                                    mAllQuestionsAdapter.notifyDataSetChanged()
                                } else {
                                    CommonUtils.showToast(
                                        requireContext(),
                                        state.data.msg
                                    )
                                }

                                ZZProgressBar.hideProgress()
                            } catch (e: Exception) {
                                Log.d("kb", "" + e.message)
                            }
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(
                                requireActivity(),
                                state.msg
                            )
                        }
                        is ApiState.Loading -> {
                            ZZProgressBar.showProgress(requireContext())
                        }
                    }
                }
        }
    }

    override fun comment(id: Int) {

        // Opens the comment screen for the question id, with "0" and an empty string as the other
        // arguments.
        val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToComment2(
            id.toString(),
            "0",
            ""
        )
        findNavController().navigate(action)
    }

    /**
     * Fetches live video tokens for the question at position and stores the result in the shared
     * bundle under RTC_Token, RTM_TOKEN, uid, zudge_channel_name, appID, mFrom and role.
     */
    override fun live(position: Int) {
        val liveToken: LiveVideoViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            liveToken.getLiveVideoToken(mQuestionList[position].id.toString())
                .collect { state ->
                    when (state) {
                        is ApiState.Success -> {
                            try {
                                bundle.putString(
                                    "RTC_Token",
                                    state.data?.data?.RTC_Token)
                                bundle.putString(
                                    "RTM_TOKEN",
                                    state.data?.data?.RTM_Token
                                )
                                // uid and role are put only when present, because putInt takes a
                                // non-null Int; when one is missing, the value from an earlier
                                // call stays in bundle.
                                state.data?.data?.uid?.let {
                                    bundle.putInt("uid", it)
                                }
                                bundle.putString(
                                    "zudge_channel_name",
                                    state.data?.data?.zudge_channel_name
                                )

                                bundle.putString(
                                    "appID",
                                    state.data?.data?.appID
                                )
                                bundle.putString(
                                    "mFrom",
                                    "schedule"
                                )
                                state.data?.data?.role?.let {
                                    bundle.putInt("role", it)
                                }


                                ZZProgressBar.hideProgress()
                            } catch (e: java.lang.Exception) {
                                Log.d("kb", "" + e.message)
                            }
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(
                                requireActivity(),
                                state.msg
                            )
                        }
                        is ApiState.Loading -> {
                            ZZProgressBar.showProgress(requireContext())
                        }
                    }
                }
        }
    }

    /**
     * Routes on from: "askzury" and "zury" go to ZuryAssignedFragment2 with zuryIsLive, and
     * "askzudge" and "zudge" go to ZudgeOptionsMainTabFragment2 with islive. The first argument
     * passes the case on, with "zury" sent as "normalreselectzury". Any other value of from does
     * nothing.
     */
    override fun reselectZudge(
        id: Int,
        from: String,
        zuryUserid: String,
        assignedUsersCount: Int,
        userRejectedQues: Int,
        assignedzuryUserid: String,
        inviteuser: Int,
        islive: Int,
        zuryIsLive: Int
    ) {
        Log.e("maxtime", assignedUsersCount.toString())
        when (from) {
            "askzury" -> {
                val action =
                    QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZuryAssignedFragment2(
                        "askzury",
                        id.toString(),
                        zuryUserid,
                        assignedUsersCount,
                        userRejectedQues,
                        assignedzuryUserid,
                        inviteuser,
                        zuryIsLive
                    )
                findNavController().navigate(action)
            }
            "askzudge" -> {
                val action =
                    QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(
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
            }
            "zury" -> {
                val action =
                    QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZuryAssignedFragment2(
                        "normalreselectzury",
                        id.toString(),
                        zuryUserid,
                        assignedUsersCount,
                        userRejectedQues,
                        assignedzuryUserid,
                        inviteuser,
                        zuryIsLive
                    )
                findNavController().navigate(action)
            }
            "zudge" -> {
                Log.e("snfk", userRejectedQues.toString())
                val action =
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
                findNavController().navigate(action)
            }
        }

    }


    private fun hitCancelApi(position: Int) {
        val deleteItem: DeleteItem by viewModels()
        // The Questions object is captured before the request, so removing it by object finds the
        // right row even if positions shift while the call runs.
        val question = mQuestionList[position]
        lifecycleScope.launchWhenStarted {
            deleteItem.deleteItem(question.id.toString(), "0")
                .collect { state ->
                    when (state) {
                        is ApiState.Success -> {
                            try {
                                // The question at position at click time is removed, if it is
                                // still listed. Any exception is only logged.
                                if (state.data!!.error == 0) {
                                    mQuestionList.remove(question)
                                    mAllQuestionsAdapter.notifyDataSetChanged()
                                } else {
                                    CommonUtils.showToast(requireActivity(), state.data.msg)
                                }
                                ZZProgressBar.hideProgress()

                            } catch (e: Exception) {
                                Log.d("kb", "" + e.message)
                            }
                        }
                        is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(
                                requireActivity(),
                                state.msg
                            )
                        }
                        is ApiState.Loading -> {
                            ZZProgressBar.showProgress(requireContext())
                        }
                    }
                }
        }
    }

    /**
     * Builds a new Dialog on each call and stores it in mDialog, which itemClick dismisses. The
     * adapter gets the sort pairs and false as its last argument, while the filter dialog passes
     * true, and itemClick branches on the flag it receives.
     */
    fun sortingby() {

        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        // The window background is made transparent so that only the layout's own background
        // shows, and the window is set to full width and content height.
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val imgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val sortfilterRv = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        sortfilterRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        sortfilterRv.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // A new adapter is built each time the dialog opens, so mFilterSortAdapter always belongs
        // to the latest dialog.
        mFilterSortAdapter =
            FilterSortAdapter(requireContext(), sortBy.toList(), this, false)
        sortfilterRv.adapter = mFilterSortAdapter
        mDialog.show()

        imgBtn.setOnClickListener {
            mDialog.dismiss()

        }
    }

    fun filterSearch() {

        // Same dialog setup as sortingby, but with the filter labels.
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val imgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val sortfilterRv = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        sortfilterRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        sortfilterRv.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        mFilterSortAdapter =
            FilterSortAdapter(requireContext(), filterSearch.toList(), this, true)
        sortfilterRv.adapter = mFilterSortAdapter
        mDialog.show()

        imgBtn.setOnClickListener {
            mDialog.dismiss()

        }


    }


    /**
     * A filter choice sends an empty sort, and a sort choice sends an empty filter, so only one of
     * them is active, with id as its value. Paging restarts, and searchValue is cleared because
     * isScroll is false.
     */
    override fun itemClick(name: String, id: String, isfilter: Boolean) {
        page = 1
        mQuestionList.clear()
        if (::mAllQuestionsAdapter.isInitialized) mAllQuestionsAdapter.notifyDataSetChanged()
        if (isfilter) {
            getAllQueList("", id, "", false, false)
        } else {
            getAllQueList(id, "", "", false, false)
        }
        // mDialog is the dialog from the latest sortingby or filterSearch call, so the open one is
        // closed.
        mDialog.dismiss()
    }

    override fun zertificateDownload(position: Int, uri: String) {
        Log.d("zertificate","zertificateDownload" + uri)
        zertificateUri = uri
        // From Android 10 (Q) the permission is not checked and the download starts at once. Below
        // that, it starts only if WRITE_EXTERNAL_STORAGE is granted; otherwise permission is
        // requested and the URI waits in zertificateUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkWriteExternalPermission()) {
            startDownload(uri)
        } else {
            requestReadStoragePermission()
        }
    }

    /**
     * Sets searchValue, then loads with isSearch and isScroll both true: isSearch resets to page 1
     * and clears the list, and isScroll stops getAllQueList from clearing the search text it
     * sends.
     */
    override fun searchapisQues(search: String) {
        searchValue = search
        getAllQueList("", "", search, true, true)
    }

    /**
     * Queues the file with DownloadManager, which shows a notification while downloading and after
     * it completes. The file is saved in the public Downloads directory under the current time in
     * milliseconds, with no extension.
     */
    private fun startDownload(url: String) {
        Log.d("zertificate","startDownload" + url)
        val request =
            DownloadManager.Request(Uri.parse(url))

        // The download may use Wi-Fi or mobile data.
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        )
        request.setTitle("Zertificate")
        request.setDescription("Zertificate is Downloading")
        @Suppress("DEPRECATION")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            System.currentTimeMillis().toString()
        )
        val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
    }

    private fun requestReadStoragePermission() {
        // onRequestPermissionsResult handles the result without checking this request code.
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 888)
    }

    private fun checkWriteExternalPermission(): Boolean {
        // PermissionChecker also checks the app-op state, not only the manifest grant.
        return PermissionChecker.checkCallingOrSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true only when every listed permission is granted; an empty array gives true.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // requestReadStoragePermission asks for a single permission, so one pass of this loop
        // normally decides the outcome.
        for (permission in permissions) {

            // When a rationale can be shown, a message is shown. If all permissions
            // are granted, the download starts for the URI saved by zertificateDownload. Otherwise
            // the result is only logged.
            val check = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
            if (check) {
                CommonUtils.showToast(requireActivity(), "Storage permission is needed to download the Zertificate")
            } else if (hasPermissions(permissions)) {
                startDownload(zertificateUri)


            } else {
                Log.e("set to never ask again", permission)
            }
        }
    }
}
