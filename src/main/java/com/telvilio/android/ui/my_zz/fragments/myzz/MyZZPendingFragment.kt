/*
 * Loads the pending questions into a paged list, unless a stored invite link or question id sends
 * the user straight to that question's detail screen. getPendingQuestion is the single loading
 * path. It collects the view model's flow, appends each page to mQuestionList, and either builds
 * the adapter on the first page or notifies it on later ones. Visibility, scrolling, sort, filter
 * and search all call it with different flags, sharing the page, loading, searchValue and mLoadJob
 * fields. Row callbacks navigate, change a question's status or toggle a like, updating the shared
 * list and adapter in place.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.Questions
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyZZHistoryPendingViewModel
import com.telvilio.android.ui.question.viewModel.StatusChange
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_my_z_z_pending.view.*
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * Acts as the listener for both the row adapter and the sort/filter dialog adapter, so row taps
 * and option picks both arrive here.
 */
@AndroidEntryPoint
class MyZZPendingFragment : Hilt_MyZZPendingFragment(), MyZZPendingAdapter.OnItemClickListener,
    FilterSortAdapter.OnItemClickListener {


    /**
     * The synthetic view accessors read children off this root, so it must be inflated before any
     * load result touches the list or empty-state views.
     */
    lateinit var mView: View
    /**
     * Full-screen progress dialog: created here in onCreateView and replaced by showProgress; load
     * results dismiss it under the same preference checks that guard showing it.
     */
    lateinit var mDialogs: Dialog
    /**
     * Created only when a first-page result arrives; later pages, removals and like toggles act on
     * this instance.
     */
    lateinit var mPendingAdapter: MyZZPendingAdapter
    lateinit var mPref: ZZPref
    /**
     * Shared by the sort and filter dialogs; itemClick dismisses whichever of them was opened
     * last.
     */
    private lateinit var mDialog: Dialog
    private lateinit var plus: ImageView

    // All the Pending Data will be Stored in This List
    var mQuestionList = ArrayList<Questions>()
    private val mMyZZHistoryPendingViewModel: MyZZHistoryPendingViewModel by viewModels()
    private lateinit var mFilterSortAdapter: FilterSortAdapter
    /**
     * Both maps key option ids to labels; the key string is what itemClick sends as the sort or
     * filter value of the request.
     */
    private var sortBy = HashMap<String, String>()
    private var filterSearch = HashMap<String, String>()
    /**
     * Scroll gate: cleared when a scroll-triggered load starts and set again only after a page
     * comes back with error 0, so scrolling asks for one page at a time and stops paging after a
     * failed page.
     */
    var loading = true
    /**
     * Page number sent with the next request; advanced after each successful page and reset to 1
     * by visibility, search and sort/filter picks.
     */
    var page = 1
    /**
     * The request takes its search text from this field, set by searchapi; every non-scroll load
     * clears it.
     */
    private var searchValue = ""
    /**
     * The most recent load coroutine, kept so a fresh or search load can cancel the previous
     * collection before it appends stale rows.
     */
    private var mLoadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_my_z_z_pending, container, false)

        plus = mView.mPencilButton
        plus.setOnClickListener {
            findNavController().navigate(R.id.askFragment2)
        }

        filterSearch.put("0", "All")
        filterSearch.put("1", "Zury")
        filterSearch.put("2", "Zudge")
        filterSearch.put("3", "Live Hearing")

        sortBy.put("0", "Latest ")
        sortBy.put("1", "Oldest")

        mPref = ZZPref(requireContext())

        mDialogs = Dialog(requireContext(), android.R.style.ThemeOverlay_Material_Light)
        // When the invite-link preference equals its own key, the screen skips the list and opens
        // the stored question's details at zero seconds; none of the list setup below runs on this
        // path.
        if (mPref.getInviteLink("invite_link").equals("invite_link")) {
            val arg = Bundle()
            arg.putString("question_id", mPref.getQueId("que_id").toString())
            arg.putLong("seconds",  0)
            findNavController().navigate(R.id.action_myZZMainTabFragment2_to_myZZPendingDetailsFragment, arg)

        } else if (mPref.getQuesId("quesId") != "" && mPref.getQuesId("quesId") != null
        ) {
            Log.d(
                "quesition",
                "--" + mPref.getQuesId("quesId").toString()
            )
            val arg = Bundle()
            arg.putString("question_id", mPref.getQuesId("quesId").toString())
            arg.putLong("seconds",  0)

            findNavController().navigate(R.id.action_myZZMainTabFragment2_to_myZZPendingDetailsFragment, arg)
            // Cleared after navigating, so the redirect happens once and the next creation shows
            // the list.
            mPref.setQuesId("")
        } else {

            val layoutManager = LinearLayoutManager(requireContext())
            // Rows are recycled when the list leaves the window, which stops their countdowns.
            layoutManager.recycleChildrenOnDetach = true
            mView.recycler_view.setLayoutManager(layoutManager)

            // Load-more trigger, for example: with 10 items loaded, the first visible position at
            // 4 and 6 rows on screen, 6 + 4 >= 10, so the next page is requested.
            mView.recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {
                        val visibleItemCount = layoutManager.getChildCount()
                        val totalItemCount = layoutManager.getItemCount()
                        val pastItem = layoutManager.findFirstVisibleItemPosition()

                        if (loading) {
                            if ((visibleItemCount + pastItem) >= totalItemCount) {
                                loading = false

                                // isScroll true keeps searchValue and leaves the running job
                                // alone; sort and filter go out empty here.
                                getPendingQuestion("", "", false, "", true)
                            }
                        }

                    }

                }
            })


            mView.recycler_view.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )

            mView.fitler.setOnClickListener {
                filterSearch()
            }

            mView.sorting.setOnClickListener {
                sortingby()
            }
        }

        return mView
    }


    /**
     * Flags, for example: searchapi calls this with isSearch and isScroll both true, so
     * searchValue is kept, page returns to 1, the list is cleared and the previous job is
     * cancelled before the new request.
     */
    fun getPendingQuestion(
        sortby: String,
        filter: String,
        isSearch: Boolean,
        search: String,
        isScroll: Boolean,
    ) {


        if (!isScroll) {
            searchValue = ""
        }

        if (isSearch) {
            page = 1
            mQuestionList.clear()
        }

        if (!isScroll || isSearch) {
            mLoadJob?.cancel()
        }
        // launchWhenStarted holds collection until the fragment is started, which is after
        // onCreateView has set mView and mPref.
        mLoadJob = lifecycleScope.launchWhenStarted {

            mMyZZHistoryPendingViewModel.getAllPendingHistoryQuestions(
                "1",
                page.toString(),
                "10", sortby, filter, searchValue, ""
            ).collect {


                when (it) {

                    is ApiState.Loading -> {

                        // The progress dialog is used only when the invite-link preference differs
                        // from its key and no notification type is stored; every dismissal below
                        // repeats this check.
                        if (!mPref.getInviteLink("invite_link")
                                .equals("invite_link")
                        ) {
                            if (mPref.getNotiType("notitype").toString() == "") {
                                showProgress()
                            }
                        }
                    }

                    is ApiState.Success -> {
                        // The non-null assertion throws if a Success carries no data; error 0 is
                        // the only value treated as a good page.
                        if (it.data!!.error == 0) {
                            if (!mPref.getInviteLink("invite_link")
                                    .equals("invite_link")
                            ) {
                                if (mPref.getNotiType("notitype").toString() == "") {
                                    mDialogs.dismiss()
                                }
                            }


                            Log.d(
                                "checkdata",
                                "myZZPending-----" + page + ",----" + mQuestionList.size
                            )


                            // The user id is emitted on the socket after every successful page,
                            // scroll pages included.
                            val obj = JSONObject()
                            obj.put("user_id", mPref.getUserID("user_id").toString())
                            SocketHandler.mSocket.emit(
                                "assign_new_user",
                                obj.toString()
                            )

                            Log.d("asdsdsdd", "-----" + obj)

                            // Appends the page; search and sort/filter calls cleared the list
                            // first, so their results replace the old rows.
                            mQuestionList.addAll(it.data!!.data.questionsList)


                            if (mQuestionList.isEmpty()) {
                                mView.data_not_foundd.visibility = View.VISIBLE
                                mView.recycler_view.visibility = View.GONE
                            } else {
                                mView.data_not_foundd.visibility = View.GONE
                                mView.recycler_view.visibility = View.VISIBLE
                            }


                            // The first page builds an adapter over mQuestionList itself, so later
                            // pages only need addAll plus a notify. Example: page 1 creates the
                            // adapter, page becomes 2, and the next page just notifies.
                            if (page < 2) {

                                mPendingAdapter =
                                    MyZZPendingAdapter(requireActivity(), mQuestionList, this@MyZZPendingFragment)
                                mView.recycler_view.setAdapter(mPendingAdapter)
                            } else {
                                mPendingAdapter.notifyDataSetChanged()
                            }



                            // Moves to the next page and reopens the scroll gate.
                            page += 1
                            loading = true

                        } else {
                            // A page with a nonzero error leaves the list, page and scroll gate
                            // unchanged apart from closing the dialog.
                            if (!mPref.getInviteLink("invite_link")
                                    .equals("invite_link")
                            ) {
                                if (mPref.getNotiType("notitype").toString() == "") {
                                    mDialogs.dismiss()
                                }
                            }
                        }

                    }


                    is ApiState.Failure -> {
                        if (!mPref.getInviteLink("invite_link")
                                .equals("invite_link")
                        ) {
                            if (mPref.getNotiType("notitype").toString() == "") {
                                mDialogs.dismiss()
                            }
                        }
                        CommonUtils.showToast(requireContext(), it.msg)
                    }

                    else -> {

                    }

                }

            }
        }

    }


    /**
     * Each time the tab becomes visible, this clears the list and refreshes any existing adapter,
     * then reloads from page 1 with no search; onCreateView itself starts no load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {

            mQuestionList.clear()
            if (::mPendingAdapter.isInitialized) {
                mPendingAdapter.notifyDataSetChanged()
            }
            page = 1
            getPendingQuestion("", "", false, "", false)

        }
    }

 /**
  * The s value selects the action: "1" opens the details with the row's remaining seconds, an id
  * of 0 passes s to the policy screen, and anything else changes the question's status through
  * hitApi.
  */
 override fun onClickItem(id: Int, s: String, position: Int,secnd: Long) {
        if (s == "1") {
            Log.e("sdjfj","kfui")
            val bundle = bundleOf("question_id" to id.toString(),"seconds" to secnd)
            findNavController().navigate(
                R.id.action_myZZMainTabFragment2_to_myZZPendingDetailsFragment,
                bundle
            )
        } else if (id==0){

            val dire= MyZZMainTabFragmentDirections.actionMyZZMainTabFragment2ToPrivacyPolicy2(s)
            findNavController().navigate(dire)
        }else{
            hitApi(id,position)

        }
    }

    /**
     * Sends a status change and, on success, removes the row at position. Progress uses
     * ZZProgressBar here rather than mDialogs.
     */
    private fun hitApi(id: Int, position: Int) {

        // The delegate resolves the fragment-scoped StatusChange view model on first access inside
        // the coroutine.
        val cancelQuestionViewModel by viewModels<StatusChange>()
        lifecycleScope.launchWhenStarted {
            cancelQuestionViewModel.changeStatus(id.toString(),"3","").collect {
                when (it) {

                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())

                    }

                    is ApiState.Success -> {


                        // Any error value other than 1 counts as success here, unlike the page
                        // load, which requires 0.
                        if (it.data!!.error != 1) {

                            // Any exception from the removal is caught and ignored, so the status
                            // change still ends with the progress hidden.
                            try {
                                mPendingAdapter.remove(position)


                            } catch (e: Exception) {

                            }
                        } else {
                            CommonUtils.showToast(requireActivity(), it.data.msg)
                        }
                        ZZProgressBar.hideProgress()
                    }


                    is ApiState.Failure -> {
                            ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireActivity(), it.msg)
                    }
                }
            }
        }

    }

    /**
     * Reorders the arguments: the adapter passes position before status, while likeable takes
     * status before position.
     */
    override fun likesave(id: Int, position: Int, s: String) {
        likeable(id, s, position)
    }

    /**
     * On success, flips the row's like state locally instead of reloading. Example: is_like 0 with
     * likeCount 4 becomes 1 with 5. The position must still index the same question in
     * mQuestionList.
     */
    fun likeable(id: Int, like_status: String, position: Int) {
        val likeViewModel by viewModels<LikeViewModel>()
        lifecycleScope.launchWhenStarted {
            likeViewModel.likeSave(id.toString(), "0", like_status).collect {


                when (it) {

                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())
                    }

                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                        if (it.data!!.error == 0) {

                            if (mQuestionList[position].is_like == 0) {
                                mQuestionList[position].is_like = 1
                                mQuestionList[position].likeCount+=1
                            } else {
                                mQuestionList[position].is_like = 0
                                mQuestionList[position].likeCount-=1
                            }
                            mPendingAdapter.notifyDataSetChanged()
                        } else {
                            CommonUtils.showToast(requireContext(), it.data.msg)

                        }
                    }

                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireActivity(), it.msg)
                    }
                }
            }
        }
    }

 /**
  * A status of "like" opens the likes list; any other status opens the comments, both for this
  * question id.
  */
 override fun countclick(id: Int, position: Int, status: String) {
        if (status == "like") {
            val sam =
                MyZZMainTabFragmentDirections.actionMyZZMainTabFragment2ToLike(id.toString(), "0")
            findNavController().navigate(sam)
        } else {
            val sam =
                MyZZMainTabFragmentDirections.actionMyZZMainTabFragment2ToComment2(id.toString(), "0","")
            findNavController().navigate(sam)
        }
    }

  /**
   * Privacy "2" does nothing. The user's own id opens their own profile; any other id opens the
   * other-profile screen with the listed bundle keys.
   */
  override fun profileCLick(id: Int, privacy: String) {
        if (privacy != "2") {
            if (mPref.getUserLoginID("userloginid").toString() == id.toString()) {
                findNavController().navigate(R.id.action_myZZMainTabFragment2_to_profileFragment2)
            } else {
                val bundle = Bundle().apply {
                    putSerializable("id", id.toString())
                    putSerializable("isfollow", "")
                    putSerializable("from", "24")

                }
                findNavController().navigate(R.id.action_myZZMainTabFragment2_to_OtherProfile, bundle)
            }
        }

    }

    /**
     * Stores the text first, because getPendingQuestion reads searchValue rather than its search
     * argument.
     */
    override fun searchapi(search: String) {
        searchValue = search
        getPendingQuestion("", "", true, search, true)

    }

    /**
     * Builds a new dialog on each call; the false flag marks the picks as sort options, so
     * itemClick sends the id as the sort value.
     */
    fun sortingby() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val ima: ImageView = mDialog.findViewById(R.id.ImgBtn)
        val rv: RecyclerView = mDialog.findViewById(R.id.sortfilterRv)
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        mFilterSortAdapter = FilterSortAdapter(requireContext(), sortBy.toList().toMutableList(), this, false)
        rv.setAdapter(mFilterSortAdapter)
        mDialog.show()
        ima.setOnClickListener {

            mDialog.dismiss()
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Same dialog as sortingby, with the true flag, so itemClick sends the picked id as the filter
     * value.
     */
    fun filterSearch() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val ima: ImageView = mDialog.findViewById(R.id.ImgBtn)
        val rv: RecyclerView = mDialog.findViewById(R.id.sortfilterRv)
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        mFilterSortAdapter = FilterSortAdapter(requireContext(), filterSearch.toList().toMutableList(), this, true)
        rv.setAdapter(mFilterSortAdapter)
        mDialog.show()
        ima.setOnClickListener {

            mDialog.dismiss()
        }

    }

    /**
     * Restarts from page 1 with an empty list; the non-scroll call cancels any running load, and
     * the chosen sort or filter applies to this request.
     */
    override fun itemClick(name: String, id: String, isFilter: Boolean) {
        page = 1
        mQuestionList.clear()
        if (isFilter) {
            getPendingQuestion("", id, false, "", false)
        } else {
            getPendingQuestion(id, "", false, "", false)
        }
        mDialog.dismiss()
    }


    /**
     * Dismisses a dialog that is still showing, then builds a fresh non-cancelable one. The new
     * dialog is never showing yet, so the final check always shows it.
     */
    fun showProgress() {
        if (::mDialogs.isInitialized && mDialogs.isShowing) {
            mDialogs.dismiss()
        }
        mDialogs =
            Dialog(requireContext(), android.R.style.ThemeOverlay_Material_Light)
        mDialogs.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialogs.setContentView(R.layout.progressbar_layout)
        val progressBar = mDialogs.findViewById<View>(R.id.progress_bar) as ProgressBar
        progressBar.visibility = View.VISIBLE
        mDialogs.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialogs.setCancelable(false)
        mDialogs.setCanceledOnTouchOutside(false)
        if (mDialogs.isShowing) {
            mDialogs.dismiss()
        } else {
            mDialogs.show()
        }
    }

  

  override fun refresh() {

    }
}
