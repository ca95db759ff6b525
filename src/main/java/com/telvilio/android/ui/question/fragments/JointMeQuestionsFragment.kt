/*
 * Shows a paged list of the user's joint questions fetched through MyQuestionSharedViewModel and
 * routes taps on its rows to other screens through the navigation graph. Every way of loading goes
 * through getJointMeQuestion: becoming visible, scrolling to the end, searching, and picking an
 * option in the sort or filter dialog. getJointMeQuestion asks for page `page` with 20 items,
 * appends the result to mQuestionList, and then either binds a new adapter (first page) or
 * refreshes the current one. The fields page, loading, searchValue, currentSort and currentFilter
 * are shared across these paths, so callers reset the page and the list before any fresh listing.
 * Certificate downloads go to DownloadManager; below Android Q the write permission is requested
 * first and the URI is kept until the result comes back.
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
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.question.adapter.JointQuestionMeAdapter
import com.telvilio.android.ui.question.model.myQuestions.Questions
import com.telvilio.android.ui.question.viewModel.DeleteItem
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The fragment acts as the listener for both the question list adapter and the sort/filter dialog
 * adapter, so taps in either one call back into the overrides below.
 */
@AndroidEntryPoint
class JointMeQuestionsFragment : Hilt_JointMeQuestionsFragment(),
    JointQuestionMeAdapter.OnQuestionListener, FilterSortAdapter.OnItemClickListener {
    /**
     * Root view from onCreateView; every later findViewById goes through it, so any method that
     * touches views needs onCreateView to have run first.
     */
    lateinit var mView: View
    /**
     * Created only by a successful page-one response in getJointMeQuestion; the paths that can run
     * before that check isInitialized before notifying.
     */
    lateinit var mJointQuestionMeAdapter: JointQuestionMeAdapter
    /**
     * Holds every page loaded so far, in order. The adapter is given this same list object, so
     * clearing it or appending to it and then calling notifyDataSetChanged is how the list on
     * screen changes.
     */
    var mQuestionList = ArrayList<Questions>()
    private val mMyQuestionSharedViewModel: MyQuestionSharedViewModel by viewModels()
    lateinit var mPref: ZZPref
    private lateinit var mFilterSortAdapter: FilterSortAdapter
    private lateinit var mDialog: Dialog
    /**
     * Starts true so that the first scroll to the end of the list can request a page.
     */
    var loading: Boolean = true
    /**
     * The next page to request, counting from 1. It is reset to 1 before each fresh listing and
     * goes up only after a response with error 0. For example, after pages 1 and 2 have loaded it
     * holds 3.
     */
    var page: Int = 1
    /**
     * Maps an option id to its label. The id is what itemClick receives and sends as the sort or
     * filter value. toList() gives the HashMap's own order, not the order of insertion.
     */
    private var sortBy = HashMap<String, String>()
    private var filterSearch = HashMap<String, String>()
    /**
     * Kept so that onRequestPermissionsResult can still start the download after the permission
     * prompt closes.
     */
    private var zertificateUri:String = ""
    /**
     * The search text reused by scroll-triggered pages, so that later pages keep matching the same
     * search.
     */
    private var searchValue:String = ""
    /**
     * The sort and filter from the last non-scroll or search call; the scroll listener passes them
     * again so later pages keep the same query.
     */
    private var currentSort:String = ""
    private var currentFilter:String = ""

    /**
     * Inflates the layout, fills the option maps, sets up the list and its scroll paging, wires
     * the filter and sort buttons, then acts on a pending notification stored in ZZPref. The maps
     * are filled again on every call, but put with the same keys overwrites, so no options are
     * duplicated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_joint_me_questions, container, false)
        mPref = ZZPref(requireContext())
        filterSearch.put("0", "All")
        filterSearch.put("1", "Zury")
        filterSearch.put("2", "Zudge")
        filterSearch.put("3", "Live Hearing")
        sortBy.put("0", "Latest ")
        sortBy.put("1", "Oldest")
        mView.findViewById<RecyclerView>(R.id.meQuestionRV).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mView.findViewById<RecyclerView>(R.id.meQuestionRV).setHasFixedSize(true)

        // This layout manager is the one the scroll listener reads its counts from; it replaces
        // the one set above.
        val manager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.meQuestionRV).layoutManager = manager

        mView.findViewById<RecyclerView>(R.id.meQuestionRV).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // load the next page once the end of the list is reached while scrolling down
                if (dy > 0)
                {
                    val visibleItemCount = manager.childCount
                    val totalItemCount = manager.itemCount
                    val pastVisibleItem = manager.findFirstVisibleItemPosition()
                    // loading is a one-shot gate: it goes false before a page request and back to
                    // true once the request ends, whatever its result. This stops repeated scroll
                    // events from requesting the same page twice.
                    if (loading) {
                        // Example: childCount 8, first visible position 12 and itemCount 20 give
                        // 20 >= 20, so the next page is requested.
                        if (visibleItemCount + pastVisibleItem >= totalItemCount) {
                            loading = false
                            // isScroll is true, so the saved searchValue is kept and currentSort
                            // and currentFilter are not overwritten.
                            getJointMeQuestion(currentSort,currentFilter,"",false, true)
                        }
                    }
                }
            }
        })

        mView.findViewById<ImageView>(R.id.fitler).setOnClickListener {
            filterSearch()
        }

        mView.findViewById<ImageView>(R.id.sorting).setOnClickListener {
            sortingby()
        }
        Log.d("testingsds","---"+mPref.getQuesId("quesId")+"--"+mPref.getNotiType("notitype"))
        // A non-empty stored quesId with notitype "10" opens the details screen for that question
        // straight away. A non-numeric id or a navigation error is thrown inside the try and
        // swallowed.
        if (mPref.getQuesId("quesId") != "" && mPref.getQuesId("quesId") != null) {
            if(mPref.getNotiType("notitype") == "10") {
                Log.d("testingsds","--saas-"+mPref.getQuesId("quesId")+"--"+mPref.getNotiType("notitype"))
                try {
                    val action =
                        QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment(
                            "AllQue",
                            mPref.getQuesId("quesId").toString().toInt(),
                            0,
                            "no",
                            "",
                            ""
                        )
                    findNavController().navigate(action)
                } catch (e: java.lang.Exception) {
                }
                // Both prefs are cleared after the try whether or not navigation worked, so the
                // same notification is acted on only once.
                mPref.setNotiType("")
                mPref.setQuesId("")
            }
        }

        return mView
    }

    /**
     * isScroll false clears searchValue. A call that is not a scroll, or that is a search, records
     * sortby and filter as the current query. A search also restarts at page 1 with an empty list.
     * The request itself sends the searchValue field, not the search argument. Example:
     * search("abc") sets searchValue, then this call with isSearch and isScroll both true keeps
     * "abc", sets currentSort and currentFilter to "", and clears the list.
     */
    fun getJointMeQuestion(sortby:String,filter:String,search: String,isSearch:Boolean,isScroll: Boolean) {
        if(isScroll == false){
            searchValue = ""
        }
        if(!isScroll || isSearch){
            currentSort = sortby
            currentFilter = filter
        }

        if(isSearch){
            page = 1
            mQuestionList.clear()
            if (::mJointQuestionMeAdapter.isInitialized) mJointQuestionMeAdapter.notifyDataSetChanged()
        }

        // launchWhenStarted holds collection while the fragment is below STARTED; each call
        // launches its own collector.
        lifecycleScope.launchWhenStarted {
            mMyQuestionSharedViewModel.getAllQuestionByFilter(searchValue, page.toString(),
                "20", "3", sortby, filter,
                "").collect { state ->
                when (state) {
                    is ApiState.Success -> {
                        if (state.data!!.error == 0) {
                            try {
                                // Results are appended, not replaced. Resetting the list is left
                                // to callers, which do it before a page-one request.
                                mQuestionList.addAll(state.data!!.data.questionsList)

                                // The check covers the whole list, so an empty later page leaves
                                // the rows already loaded on screen.
                                if (mQuestionList.isEmpty()) {
                                    mView.findViewById<ImageView>(R.id.data_not_foundd).visibility = View.VISIBLE
                                    mView.findViewById<RecyclerView>(R.id.meQuestionRV).visibility = View.GONE
                                } else {
                                    mView.findViewById<ImageView>(R.id.data_not_foundd).visibility = View.GONE
                                    mView.findViewById<RecyclerView>(R.id.meQuestionRV).visibility = View.VISIBLE
                                }
                                // On page 1 a new adapter is bound to mQuestionList. Later pages
                                // only notify, because they share the same list.
                                if(page < 2){
                                    mJointQuestionMeAdapter = JointQuestionMeAdapter(requireActivity(), mQuestionList, this@JointMeQuestionsFragment)
                                    mView.findViewById<RecyclerView>(R.id.meQuestionRV).adapter =
                                        mJointQuestionMeAdapter
                                }else{
                                    mJointQuestionMeAdapter.notifyDataSetChanged()
                                }
                                // Moving the page forward here means the next scroll asks for the
                                // following page.
                                page++
                                loading = true
                                ZZProgressBar.hideProgress()
                            }catch (e:Exception){}
                        } else {
                            // A server error reopens loading but does not move the page forward,
                            // so the next scroll asks for the same page again.
                            ZZProgressBar.hideProgress()
                            loading = true
                        }
                    }

                    is ApiState.Failure -> {
                        // Same recovery as a server error: loading is reopened and the page is
                        // unchanged.
                        loading = true
                        CommonUtils.showToast(requireActivity(), state.msg)
                        ZZProgressBar.hideProgress()
                    }
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgressCreate(requireContext())
                    }


                }
            }
        }
    }

    /**
     * Each time this tab becomes visible, the list is cleared and page 1 is reloaded with no sort,
     * filter or search. Because isScroll is false, searchValue is cleared and currentSort and
     * currentFilter are reset to "".
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mQuestionList.clear()
            if (::mJointQuestionMeAdapter.isInitialized) mJointQuestionMeAdapter.notifyDataSetChanged()
            page = 1
            getJointMeQuestion("","","",false, false)
        }

    }

    /**
     * If text is non-empty and the stored status is "link", the privacy-policy destination is
     * opened with text and the status is cleared. Otherwise text is stored as the status and the
     * screen is chosen from it: "Verdict", "Live Verdict" and any unmatched value open the history
     * details, "Cancelled" does nothing, "  Next  " (spaces included) opens the random question
     * view with secnd, and "Await Friend" opens the detail page as "ByMe".
     */
    override fun onQuestionItemClick(position: Int, text: String, secnd: Long) {
        if(text != "" && mPref.geStatus("status")=="link") {
            Log.e("mnfrbvn", text)
            val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToPrivacyPolicy2(text)
            findNavController().navigate(action)
            mPref.setStatus("")
        }else{

            // The comparisons below read back the value stored here, so in effect they test text.
            mPref.setStatus(text.toString())


            if(mPref.geStatus("status")=="Verdict" || mPref.geStatus("status")=="Live Verdict"){
                try {
                    val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment("AllQue",mQuestionList[position].id, 0, "no", "", "")
                    findNavController().navigate(action)
                } catch (e: java.lang.Exception) {

                }
            }else if(mPref.geStatus("status")=="Cancelled"){

            }else if(mPref.geStatus("status")=="  Next  "){
                val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToJointRandomQuestionView("AllQue",mQuestionList[position].id, secnd, "no")
                findNavController().navigate(action)
            }else if(mPref.geStatus("status")=="Await Friend"){
                val action = QuestionMainTabFragmentDirections.actionMyZZMainTabFragment2ToMeAndOtherDetailPage("ByMe",mQuestionList[position].id.toString())
                findNavController().navigate(action)
            }else{
                try {
                    val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment("AllQue",mQuestionList[position].id, 0, "no", "", "")
                    findNavController().navigate(action)
                } catch (e: java.lang.Exception) {

                }
            }
            }
    }

    /**
     * Cancelling is handed to hitCancelApi, which removes the row only after the server confirms.
     */
    override fun onCancel(position: Int) {
        hitCancelApi(position)
    }

    /**
     * from is parsed as an Int in each branch; a non-numeric value throws NumberFormatException,
     * which is not caught here. 0 leads to "zudge_joint_question", 2 to "askzudge" and 5 to
     * "zudge", all on the zudge options screen with a final argument of 2. 1 leads to
     * "reselectzury", 3 to "askzury", 4 to "selectzury" and 6 to "zury", all on the zury assigned
     * screen with 0. Any other value does nothing.
     */
    override fun nextClick(
        position: Int,
        from: String,
        QuesID: String,
        zuryUserid: String,
        assignedUsersCount: Int,
        userRejectedQues: Int,
        assignedzuryUserid: String,
        inviteuser: Int
    ) {
        Log.e("dgesrhyy", from)
        if (from.toInt() == 0) {
            findNavController().navigate(
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(
                    "zudge_joint_question",
                    QuesID,
                    zuryUserid,
                    assignedUsersCount,
                    userRejectedQues,
                    assignedzuryUserid,
                    inviteuser,
                    2
                )
            )

        } else if (from.toInt() == 1) {
            findNavController().navigate(
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZuryAssignedFragment2(
                    "reselectzury",
                    QuesID,
                    zuryUserid,
                    assignedUsersCount,
                    userRejectedQues,
                    assignedzuryUserid,
                    inviteuser,
                    0
                )
            )

        } else if (from.toInt() == 2) {
            findNavController().navigate(
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(
                    "askzudge",
                    QuesID,
                    zuryUserid,
                    assignedUsersCount,
                    userRejectedQues,
                    assignedzuryUserid,
                    inviteuser,
                    2
                )
            )

        }else if (from.toInt() == 3) {
            findNavController().navigate(
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZuryAssignedFragment2(
                    "askzury",
                    QuesID,
                    zuryUserid,
                    assignedUsersCount,
                    userRejectedQues,
                    assignedzuryUserid,
                    inviteuser,
                    0
                )
            )
        } else if (from.toInt() == 4) {
            findNavController().navigate(
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZuryAssignedFragment2(
                    "selectzury",
                    QuesID,
                    zuryUserid,
                    assignedUsersCount,
                    userRejectedQues,
                    assignedzuryUserid,
                    inviteuser,
                    0
                )
            )
        }
        else if (from.toInt() == 6) {
            findNavController().navigate(
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZuryAssignedFragment2(
                    "zury",
                    QuesID,
                    zuryUserid,
                    assignedUsersCount,
                    userRejectedQues,
                    assignedzuryUserid,
                    inviteuser,
                    0
                )
            )
        }else if (from.toInt() == 5) {
            findNavController().navigate(
                QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(
                    "zudge",
                    QuesID,
                    zuryUserid,
                    assignedUsersCount,
                    userRejectedQues,
                    assignedzuryUserid,
                    inviteuser,
                    2
                )
            )
        }
    }

    /**
     * searchValue is set before the call because the request reads the field. isScroll is passed
     * as true so the call does not clear it again.
     */
    override fun search(search: String) {
        searchValue = search
        getJointMeQuestion("","",search,true,true)
    }

    /**
     * The question object is captured before the request starts, so the later removal targets that
     * object even if the list shifts while waiting. remove removes the first element equal to it.
     */
    private fun hitCancelApi(position: Int) {
        val deleteItem: DeleteItem by viewModels()
        val question = mQuestionList[position]
        lifecycleScope.launchWhenStarted {
            // The list entry is removed only after the server reports success with error 0: the
            // question found at position when cancel was tapped, if it is still listed.
            deleteItem.deleteItem(question.id.toString(), "0").collect {
                when (it) {
                    is ApiState.Loading -> {
                        ZZProgressBar.showProgress(requireContext())

                    }

                    is ApiState.Success -> {
                        try {

                            ZZProgressBar.hideProgress()
                            if (it.data!!.error == 0) {
                                mQuestionList.remove(question)
                                mJointQuestionMeAdapter.notifyDataSetChanged()
                            } else {
                                // When the server reports an error, its message is shown and the
                                // list is left unchanged.
                                CommonUtils.showToast(requireActivity(), it.data.msg)
                            }


                        }catch (e:java.lang.Exception){
                            // Any exception raised while handling the success response is only
                            // logged.
                            Log.d("kb",""+e.message)

                        }
                    }

                    is ApiState.Failure -> {

                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(
                            requireActivity(),
                            it.msg
                        )
                    }
                }
            }
        }
    }
    /**
     * Builds a new sort dialog on each call and stores it in mDialog so that itemClick can dismiss
     * it. The false flag passed to the adapter comes back as isFilter in itemClick.
     */
    fun sortingby(){
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val imgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val sortFilterRv: RecyclerView = mDialog.findViewById(R.id.sortfilterRv)

        sortFilterRv.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        sortFilterRv.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        mFilterSortAdapter =
            FilterSortAdapter(
                requireContext(),
                sortBy.toList(),
                this@JointMeQuestionsFragment,
                false

            )
        sortFilterRv.adapter = mFilterSortAdapter
        mDialog.show()
        imgBtn.setOnClickListener {
            mDialog.dismiss()
        }
    }
    /**
     * Same dialog as sortingby, but it lists the filter options and passes true, so itemClick
     * treats the chosen id as a filter.
     */
    fun filterSearch(){
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val imgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val sortFilterRv: RecyclerView = mDialog.findViewById(R.id.sortfilterRv)

        sortFilterRv.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        sortFilterRv.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        mFilterSortAdapter =
            FilterSortAdapter(
                requireContext(),
                filterSearch.toList(),
                this@JointMeQuestionsFragment,
                true

            )
        sortFilterRv.adapter = mFilterSortAdapter
        mDialog.show()
        imgBtn.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * Resets paging and the list, then fetches with the chosen id as either the filter or the
     * sort. The other value is passed as "", so choosing one clears the other. Example: filter id
     * "2" leads to getJointMeQuestion("", "2", ...), which sets currentFilter to "2" and
     * currentSort to "". The dialog dismissed is the one opened most recently.
     */
    override fun itemClick(name: String, id: String, isFilter: Boolean) {
        page = 1
        mQuestionList.clear()
        if (::mJointQuestionMeAdapter.isInitialized) mJointQuestionMeAdapter.notifyDataSetChanged()
        if(isFilter){
            getJointMeQuestion("",id,"",false,false)
        }else{

            getJointMeQuestion(id,"","",false,false)
        }
        mDialog.dismiss()
    }

    /**
     * On Android Q and above the download starts without a permission check. Below Q it starts
     * only if write permission is already granted; otherwise the permission is requested and the
     * saved URI is used once the result arrives.
     */
    override fun zertificateDownload(position: Int, uri: String) {
        Log.d("zertificate", "zertificateDownload$uri")
        zertificateUri = uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkWriteExternalPermission())
        {
            startDownload(uri)
        }
        else
        {
            requestReadStoragePermission()
        }
    }

    /**
     * Queues the file with DownloadManager over Wi-Fi or mobile data into the public Downloads
     * folder. The file is named by the current time in milliseconds, with no extension added, and
     * a notification is shown when the download finishes.
     */
    private fun startDownload(url: String) {
        Log.d("zertificate", "startDownload$url")
        val request =  DownloadManager.Request(Uri.parse(url))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle("Zertificate")
        request.setDescription("Zertificate is Downloading")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "" + System.currentTimeMillis())
        val manager =
            (requireContext().getSystemService(Context.DOWNLOAD_SERVICE)) as DownloadManager
        manager.enqueue(request)
    }
    private fun requestReadStoragePermission()
    {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 888
        )
    }

    /**
     * Checks the permission for the calling process or this app itself; only PERMISSION_GRANTED
     * counts as true.
     */
    private fun checkWriteExternalPermission(): Boolean
    {
        return PermissionChecker.checkCallingOrSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PermissionChecker.PERMISSION_GRANTED
    }

    /**
     * Returns false at the first permission not granted. An empty array returns true.
     */
    private fun hasPermissions(permissions: Array<out String>): Boolean
    {
        for (permission in permissions)
        {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        }
        return true
    }

    /**
     * hasPermissions checks the whole array, so startDownload can run once for each permission
     * that has no rationale to show. The request above asks for one permission, so it runs at most
     * once.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Each permission is handled separately. If a rationale should be shown, the denial is
        // only logged. Otherwise the download starts only when every requested permission is
        // granted, and a denial is only logged.
        for (permission in permissions)
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    permission
                )
            )
            {
                Log.e("permission denied", permission)
            }
            else
            {
                if (hasPermissions(permissions))
                {
                    startDownload(zertificateUri)
                }
                else
                {
                    Log.e("set to never ask again", permission)
                }
            }
        }
    }
}
