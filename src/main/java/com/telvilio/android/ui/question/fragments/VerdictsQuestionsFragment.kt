/*
 * Shows a paged list of verdict questions, requesting ten at a time from the shared question view
 * model and appending rows as the user scrolls down. Paging, search, sort and filter share one
 * state (page, loading, mQuestionList, searchValue and the current sort and filter keys), which
 * getVerdictQueList reads and updates before it collects the API state flow. Tab visibility, a
 * sort or filter choice, or a search resets that state and reloads from page one. Adapter
 * callbacks navigate to other screens, toggle likes through LikeViewModel, and download
 * zertificate files with DownloadManager, asking for storage write permission first below Android
 * 10.
 */
package com.telvilio.android.ui.question.fragments

import android.Manifest
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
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
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.question.adapter.AllQuestionsAdapter
import com.telvilio.android.ui.question.model.myQuestions.Questions
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Serves as the question adapter's listener and as the sort/filter chooser's listener, so taps in
 * both lists come back to this fragment.
 */
@AndroidEntryPoint
class VerdictsQuestionsFragment : Hilt_VerdictsQuestionsFragment(), AllQuestionsAdapter.OnQuestionListener, FilterSortAdapter.OnItemClickListener {

    /**
     * Root view inflated in onCreateView; every later view lookup goes through it, so it must be
     * set before any list callback runs.
     */
    lateinit var mView:View

    private var mp1: MediaPlayer? = null

    /**
     * Rows gathered across pages; each reset clears it before page one is fetched again.
     */
    var mQuestionList = ArrayList<Questions>()
    private val mMyQuestionSharedViewModel:MyQuestionSharedViewModel by viewModels()
    lateinit var mVerdictQuestionsAdapter:AllQuestionsAdapter

    /**
     * Gate for the scroll listener: false while a page request is in flight, set true again by
     * success or failure.
     */
    var loading = true
    /**
     * Number of the next page to request; 1 means the list is starting over.
     */
    var page=1
    /**
     * Sort or filter chooser dialog, rebuilt on each open and dismissed by itemClick.
     */
    lateinit var mDialog: Dialog
    /**
     * Blocking progress dialog shown while a page loads.
     */
    lateinit var mDialogs: Dialog
    private var mFilterSortAdapter: FilterSortAdapter? = null

    /**
     * Kept so a download can resume after the storage permission prompt returns.
     */
    private var zertificateUri = ""
    /**
     * Maps a sort key to its label; the key is what gets sent as sort_by.
     */
    private var sortBy = HashMap<String,String>()
    /**
     * Maps a filter key to its label; the key is what gets sent as filter_search.
     */
    private var filterSearch = HashMap<String,String>()

    private var searchValue = ""
    private var currentSort = ""
    private var currentFilter = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_verdicts_questions, container, false)
        // Filled on each onCreateView; put replaces an existing key, so a recreated view does not
        // duplicate entries.
        filterSearch.put("0","All")
        filterSearch.put("1","Zury")
        filterSearch.put("2","Zudge")
        filterSearch.put("3","Live Hearing")
        filterSearch.put("4","Likes >=10")
        filterSearch.put("5","Likes <10")
        filterSearch.put("6","Comments >=10")
        filterSearch.put("7","Comments <10")
        sortBy.put("0","Latest ")
        sortBy.put("1","Oldest")
        sortBy.put("2","Likes (Highest)")
        sortBy.put("3","Likes (Lowest)")
        sortBy.put("4","Comment (Highest)")
        sortBy.put("5","Comment (Lowest)")


        /// setup adapter
        mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict)
            .setLayoutManager(LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false))
        mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict).setHasFixedSize(true)


        /// Pagination
        val manager = LinearLayoutManager(requireContext())
        // This manager replaces the one set above and is kept in a local so the scroll listener
        // can read its counts.
        mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict).layoutManager = manager
        mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolling can trigger the next page.
                if(dy > 0) {
                    val visibleItemCount: Int = manager.childCount
                    val totalItemCount: Int = manager.itemCount
                    val pastVisibleItem: Int = manager.findFirstVisibleItemPosition()
                    if (loading) {
                        // Fires when the last item is on screen, e.g. 10 items loaded, 6 visible,
                        // first visible at 4: 6 + 4 = 10 >= 10.
                        if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
                            // Cleared before the request so later scroll events cannot start a
                            // second fetch of the same page.
                            loading = false
                            // isScroll true keeps the current search text and the saved sort and
                            // filter keys as they are.
                            getVerdictQueList(currentSort,currentFilter,"",false,true)
                        }
                    }
                }

            }
        })

        mView.findViewById<ImageView>(R.id.mPencilButton2).setOnClickListener {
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
     * isScroll false clears the search text, isSearch true restarts from page one with an empty
     * list, and either of those saves sortby and filter as the current keys. The request sends
     * searchValue rather than the search argument, so callers set searchValue first.
     */
    fun getVerdictQueList(sortby:String,filter:String,search:String,isSearch:Boolean,isScroll:Boolean){

        if(!isScroll)
            searchValue = ""
        if(isSearch){page=1
            mQuestionList.clear()
            if (::mVerdictQuestionsAdapter.isInitialized) mVerdictQuestionsAdapter.notifyDataSetChanged()}
        if(!isScroll || isSearch) {
            currentSort = sortby
            currentFilter = filter
        }
        // Collection pauses whenever the fragment drops below STARTED and resumes when it is
        // started again.
        lifecycleScope.launchWhenStarted {
            // Page size is fixed at 10 and the filter argument at "5"; the chosen filter key goes
            // in filter_search.
            mMyQuestionSharedViewModel.getAllQuestionByFilter(search = searchValue,page = page.toString(), limit = "10",filter = "5", sort_by = sortby, filter_search = filter, user_id = "").collect { mAllQuestionResults ->
                when(mAllQuestionResults) {
                    is ApiState.Success -> {
                        mDialogs.dismiss()
                        try {
                            Log.d("checkdata","verdict"+"-----"+page+","+"----"+mQuestionList.size)
                            // A null body throws here; the catch below swallows it, and page is
                            // not advanced.
                            mQuestionList.addAll(mAllQuestionResults.data!!.data.questionsList)
                            // Checked after appending, so the empty image shows only when no page
                            // has returned any rows.
                            if(mQuestionList.isEmpty()){
                                mView.findViewById<ImageView>(R.id.data_not_foundd).visibility = View.VISIBLE
                                mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict).visibility = View.GONE
                            }
                            else{
                                mView.findViewById<ImageView>(R.id.data_not_foundd).visibility = View.GONE
                                mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict).visibility = View.VISIBLE
                            }
                            // The first page builds and attaches a new adapter; later pages only
                            // tell the existing adapter that its data changed.
                            if(page<2) {
                                mVerdictQuestionsAdapter = AllQuestionsAdapter(requireActivity(), mQuestionList, this@VerdictsQuestionsFragment)
                                mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict).adapter = mVerdictQuestionsAdapter
                            }
                            else {
                                mVerdictQuestionsAdapter.notifyDataSetChanged()
                            }
                           // The page counter moves on only after a success. Re-enabling loading
                           // here lets the scroll listener fetch the next page; a failure re-enables
                           // it too, for the same page.
                           page++
                            loading = true
                        } catch (e: Exception) {
                        }

                    }

                    is ApiState.Failure -> {
                        mDialogs.dismiss()
                        CommonUtils.showToast(requireActivity(),mAllQuestionResults.msg)
                        // Re-enables paging so scrolling retries the same page number.
                        loading = true

                    }

                    is ApiState.Loading -> {
                        // A Loading state replaces any open progress dialog with a new one.
                        showProgress()
                    }

                    is ApiState.Empty -> {}
                }
            }
        }
    }

    /**
     * Each time the tab becomes visible, the list is emptied and page one is fetched with no sort,
     * filter or search.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mQuestionList.clear()
            if (::mVerdictQuestionsAdapter.isInitialized) mVerdictQuestionsAdapter.notifyDataSetChanged()
            page=1
            getVerdictQueList("","","",false,false)
        }
    }

    /**
     * An assigned user of "Ai" opens the chat screen; anything else opens the history detail for
     * the row's question id.
     */
    override fun onQuestionItemClick(
        position: Int,
        secnd: Long,
        assignedzuryUserid: String,
        zuryUserid: String
    ) {
        if(assignedzuryUserid=="Ai"){
            findNavController().navigate(R.id.action_questionMainTabFragment2_to_userChat)
        }
        else {
            val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToMyZZHistoryDetailsFragment(
                "Verdicts",
                mQuestionList[position].id,secnd,"no",assignedzuryUserid,zuryUserid
            )

            findNavController().navigate(action)
        }

    }

    /**
     * A likeType of "save" toggles the like; any other value opens the list of likes for that id.
     */
    override fun like(position: Int, likeType: String, like_status: String, id: Int) {
        if (likeType== "save")
        hitLikeApi(position,like_status,id)
        else {
            val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToLike(id.toString(), "0")
            findNavController().navigate(action)
        }
    }
    /**
     * On error 0 the row is toggled locally with no reload, e.g. is_like 0 with likeCount 9
     * becomes is_like 1 with likeCount 10, and liking again gives 0 and 9. Any other error code
     * shows the server message.
     */
    private fun hitLikeApi(position:Int, like_status:String, id:Int){
        // Declared inside the method, but the delegate still resolves to the fragment-scoped
        // LikeViewModel.
        val likeResponse by viewModels<LikeViewModel>()
        lifecycleScope.launchWhenStarted {
            likeResponse.likeSave(id.toString(),"0",like_status).collect { mResults ->
                when(mResults) {
                    is ApiState.Success -> {

                        try {
                            if(mResults.data!!.error==0){


                                // position is the index captured when the tap happened, so the
                                // list must not have been reset in between.
                                if(mQuestionList[position].is_like==0){
                                    mQuestionList[position].is_like = 1
                                    mQuestionList[position].likeCount=mQuestionList[position].likeCount+1

                                }
                                else{
                                    mQuestionList[position].is_like = 0
                                   mQuestionList[position].likeCount=mQuestionList[position].likeCount-1

                                }

                                mVerdictQuestionsAdapter.notifyDataSetChanged()

                            }
                            else
                                CommonUtils.showToast(requireContext(),mResults.data.msg)

                            ZZProgressBar.hideProgress()
                        }
                        catch (e:Exception){
                            Log.d("kb",""+e.message)
                        }
                    }
                    is ApiState.Failure -> {
                        ZZProgressBar.hideProgress()
                        CommonUtils.showToast(requireActivity(),mResults.msg)
                    }
                    is ApiState.Loading -> ZZProgressBar.showProgress(requireContext())
                    is ApiState.Empty -> {}
                }
            }
        }
    }

    /**
     * Any earlier progress dialog is dismissed before the field is replaced, so at most one stays
     * on screen.
     */
    fun showProgress() {

        if (this::mDialogs.isInitialized) mDialogs.dismiss()
        // Full-screen overlay theme; its transparent background leaves only the progress bar
        // visible.
        mDialogs = Dialog(requireContext(),android.R.style.ThemeOverlay_Material_Light)
        mDialogs.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialogs.setContentView(R.layout.progressbar_layout)
        mDialogs.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        val window = mDialogs.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Neither back press nor a tap outside can close the progress dialog.
        mDialogs.setCancelable(false)
        mDialogs.setCanceledOnTouchOutside(false)
        mDialogs.show()
    }

    override fun comment(position: Int) {
        // The row position, not a question id, is passed as the first argument.
        val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToComment2(
            position.toString(),
            "0","")
        findNavController().navigate(action)
    }

    /**
     * Only "askzudge" and "askzury" navigate; any other value of from does nothing.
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
        zudgeinviteuser: Int
    ) {
        if(from== "askzudge"){
            val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2(
                "askzudge",id.toString(),zuryUserid,assignedUsersCount,userRejectedQues,assignedzuryUserid,inviteuser,islive)
            findNavController().navigate(action)
        }



        else if(from == "askzury"){
            // The askzury route passes 0 as the last argument instead of islive.
            val action = QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZuryAssignedFragment2("askzury",id.toString(),zuryUserid,assignedUsersCount,userRejectedQues,assignedzuryUserid,inviteuser,0)
            findNavController().navigate(action)
        }

    }

    /**
     * The uri is stored first so onRequestPermissionsResult can start the download once the user
     * grants permission.
     */
    override fun zertificateDownload(position: Int, uri: String) {
        Log.d("zertificate","zertificateDownload"+uri)
        zertificateUri = uri
        // Before Android 10 the download starts only once write permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || this.checkWriteExternalPermission()) {
            this.startDownload(uri)
        } else {
            this.requestReadStoragePermission()
        }
    }

    /**
     * Opens the chooser with the sort labels and isFilter false; a tap reaches itemClick as a sort
     * key.
     */
    fun sortingby() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        mDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)


        val back = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val sortRecylerView = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        sortRecylerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        sortRecylerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        mFilterSortAdapter = FilterSortAdapter(requireContext(), sortBy.toList(), this,false)
        sortRecylerView.adapter = mFilterSortAdapter

        mDialog.show()

        back.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * Same chooser as sortingby, but with filter labels and isFilter true, so a tap reaches
     * itemClick as a filter key.
     */
    fun filterSearch() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        mDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)


        val back = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val sortRecylerView = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        sortRecylerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        sortRecylerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        mFilterSortAdapter = FilterSortAdapter(requireContext(), filterSearch.toList(), this,true)
        sortRecylerView.adapter = mFilterSortAdapter

        mDialog.show()

        back.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * Choosing one clears the other: picking filter "3" sends sort "" and filter "3", and isScroll
     * false also drops any search text.
     */
    override fun itemClick(name: String, id: String,isFilter:Boolean) {
        page=1
        mQuestionList.clear()
        if (::mVerdictQuestionsAdapter.isInitialized) mVerdictQuestionsAdapter.notifyDataSetChanged()
        if(isFilter)
            getVerdictQueList("",id,"",false,false)
        else
            getVerdictQueList(id,"","",false,false)
        mDialog.dismiss()
    }

    override fun delete(position: Int) {

    }

    override fun live(position: Int) {
    }

    /**
     * isScroll true keeps the search text just stored, and isSearch true restarts from page one
     * with sort and filter cleared.
     */
    override fun searchapisQues(search: String) {
        searchValue = search
        getVerdictQueList("","",search,true,true)
    }

    /**
     * The file is saved under public Downloads with the current time in milliseconds as its name,
     * and a notification shows once it completes.
     */
    private fun startDownload(url: String) {
        Log.d("zertificate","startDownload"+url)
        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle("Zertificate")
        request.setDescription("Zertificate is Downloading")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // A time-based name keeps repeated downloads from sharing one file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,System.currentTimeMillis().toString())

        val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
    }

    /**
     * Request code 888 is the value onRequestPermissionsResult checks before it resumes the
     * download.
     */
    private fun requestReadStoragePermission() {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 888
        )
    }

    private fun checkWriteExternalPermission(): Boolean {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // Checks the permission for this app or its caller, which tells whether it may write to
        // shared storage.
        val res = PermissionChecker.checkCallingOrSelfPermission(this.requireContext(), permission)
        return res == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True only if every listed permission is granted; an empty array also gives true.
     */
    private fun hasPermissions(permissions: Array<out String>): Boolean {
        return permissions.none {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The download resumes only for request 888 when the first permission was granted and a
        // zertificate uri was saved.
        if (requestCode == 888 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && zertificateUri.isNotEmpty()) {
            startDownload(zertificateUri)
        }

        for (perm in permissions) {
            // A rationale is shown after a denial that is not permanent, so the permission is
            // asked again on the next download tap. Otherwise a refusal is treated as "never ask again".
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), perm)) {
                Log.d("zertificate", "permission denied: $perm")
            } else if (!hasPermissions(permissions)) {
                Log.e("set to never ask again", perm)
            }
        }

    }
}
