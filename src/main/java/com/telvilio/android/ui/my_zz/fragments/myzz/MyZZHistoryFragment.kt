/*
 * Shows a paged list of the user's history questions and reacts to taps on its rows, the sort and
 * filter dialogs, and report and gift bottom sheets. getHistoryQuestion asks
 * MyZZHistoryPendingViewModel for one page of ten, appends the result to mQuestionList and stores
 * the next page number. Scrolling to the end, the fragment becoming visible, a search, or a sort
 * or filter pick all go through that method. The page, loading, currentSort, currentFilter and
 * searchValue fields carry the list's state between those calls. The report and gift sheets both
 * live in mDialogg, so a dismiss always closes whichever sheet was opened last.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.liveChat.ReportViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZHistoryAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.Questions
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyZZHistoryPendingViewModel
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class MyZZHistoryFragment : Hilt_MyZZHistoryFragment(), MyZZHistoryAdapter.OnItemClickListener,
    FilterSortAdapter.OnItemClickListener,
    GiftAdapter.OnGiftClickListener, GiftStorageAdapter.OnGiftStorageClickListener {

    /**
     * Holds whichever sort or filter dialog was opened last; itemClick dismisses it after a pick.
     */
    private lateinit var mDialog: Dialog
    private val mMyZZHistoryPendingViewModel: MyZZHistoryPendingViewModel by viewModels()
    private lateinit var mFilterSortAdapter: FilterSortAdapter
    lateinit var mView: View
    private val mShopViewModule: ShopViewModule by viewModels()

    /**
     * Backing list handed to MyZZHistoryAdapter; pages are appended here and it is cleared
     * whenever the list restarts from page 1.
     */
    val mQuestionList = ArrayList<Questions>()
    lateinit var mHistoryAdapter: MyZZHistoryAdapter
    /**
     * Scroll gate: the scroll listener sets it false before requesting a page, and only a
     * successful response sets it true again, so one page is requested at a time.
     */
    var loading = true
    /**
     * Page number sent with the next request, replaced after each success by the server's
     * next_page.
     */
    var page = 1
    private val sortBy = HashMap<String, String>()
    private val filterSearch = HashMap<String, String>()
    var rand: String = ""
    var option: String = ""

    /**
     * Gifts the user has picked in the gift sheet; getGiftList replaces it with a new empty list
     * each time the sheet opens.
     */
    lateinit var mGiftStoreList: ArrayList<Gift>

    /**
     * The search text actually sent to the server; searchapi sets it, and any call with isScroll
     * false clears it.
     */
    private var searchValue: String = ""
    private var currentSort: String = ""
    private var currentFilter: String = ""
    private lateinit var plus: ImageView
    lateinit var mPref: ZZPref


    lateinit var mGiftAdapter: GiftAdapter
    lateinit var mGiftStorageAdapter: GiftStorageAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        mView = inflater.inflate(R.layout.fragment_my_z_z_history, container, false)
        plus = mView.findViewById(R.id.mPencilButton)
        // Each time the view is built, the intro-page and question-id preferences are reset to
        // empty strings.
        mPref = ZZPref(requireContext())
        mPref.setIntroPage("")
        mPref.setQuesId("")
        plus.setOnClickListener {
            findNavController()
                .navigate(R.id.askFragment2)
        }


        // The keys are what gets sent as the filter value, and the labels are what the dialog rows
        // show. For example, picking "Likes >=10" sends "4".
        filterSearch.put("0", "All")
        filterSearch.put("1", "Zury")
        filterSearch.put("2", "Zudge")
        filterSearch.put("3", "Live Hearing")
        filterSearch.put("4", "Likes >=10")
        filterSearch.put("5", "Likes <10")
        filterSearch.put("6", "Comments >=10")
        filterSearch.put("7", "Comments <10")

        // The keys are sent as the sort value, for example "1" for Oldest, and the labels are
        // shown in the dialog.
        sortBy.put("0", "Latest ")
        sortBy.put("1", "Oldest")
        sortBy.put("2", "Likes (Highest)")
        sortBy.put("3", "Likes (Lowest)")
        sortBy.put("4", "Comment (Highest)")
        sortBy.put("5", "Comment (Lowest)")

        // The same layout manager instance is kept so the scroll listener can read positions from
        // it.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.recycler_views).layoutManager = linearLayoutManager
        mView.findViewById<RecyclerView>(R.id.recycler_views)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load the next page once the end of the list is reached.
                    if (dy > 0 && loading) {
                        val lastVisible = linearLayoutManager.findLastVisibleItemPosition()
                        // With ten rows loaded, the last visible index 9 gives 9 + 1 >= 10, so the
                        // next page is requested. Scrolling upward (dy <= 0) never triggers a
                        // load.
                        if (lastVisible + 1 >= linearLayoutManager.itemCount) {
                            loading = false
                            // Passes the stored sort and filter with isScroll true, so the next
                            // page keeps both the search text and the current ordering.
                            getHistoryQuestion("", currentSort, currentFilter, false, true)
                        }
                    }
                }
            })




        mView.findViewById<RecyclerView>(R.id.recycler_views).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        mView.findViewById<ImageView>(R.id.fitler).setOnClickListener {
            filterSearch()
        }
        mView.findViewById<ImageView>(R.id.sorting).setOnClickListener {
            sortingby()
        }

        return mView
    }


    //      Fetches history questions for the current page.

    fun getHistoryQuestion(
        search: String,
        sortby: String,
        filter: String,
        isSearch: Boolean,
        isScroll: Boolean
    ) {
        // The query sent below is always the searchValue field. A continuation scroll or a search
        // keeps it, and every other call clears it.
        if (isScroll == false) {
            searchValue = ""
        }

        // Every call other than a scroll continuation sets the sort and filter later pages reuse.
        if (isSearch || !isScroll) {
            // For example, itemClick with filter "4" passes an empty sort. Both values are stored,
            // so later scroll pages use filter "4" with no sort, and sort and filter never
            // combine.
            currentSort = sortby
            currentFilter = filter
        }

        if (isSearch) {
            // A search restarts from the first page with an empty list, so results are not
            // appended after the old ones.
            page = 1
            mQuestionList.clear()

        }


        // Each call launches its own collector, which runs only while the fragment is at least
        // started.
        lifecycleScope.launchWhenStarted {
            mMyZZHistoryPendingViewModel.getAllPendingHistoryQuestions(
                "2",
                page.toString(),
                "10",
                sortby,
                filter,
                searchValue,
                ""
            )
                .collect { state ->
                    if (state is ApiState.Success) {
                        val g = state.data
                        if (g != null) {
                            // Only a Success with non-null data changes anything. Other states
                            // leave loading false, so scrolling does not request again until a
                            // later success.
                            mQuestionList.addAll(g.data.questionsList)

                            // The next request uses the page number the server returns, not page +
                            // 1.
                            page = g.data.next_page.toString().toInt()
                            loading = true

                            // The adapter is built once per list view and reused for later pages.
                            val recycler = mView.findViewById<RecyclerView>(R.id.recycler_views)
                            // The adapter is reused only if it exists and is still attached to
                            // this RecyclerView. Otherwise a new adapter is built over the same
                            // mQuestionList.
                            val reuse = ::mHistoryAdapter.isInitialized && recycler.adapter === mHistoryAdapter
                            if (!reuse) {
                                mHistoryAdapter = MyZZHistoryAdapter(
                                    requireActivity(),
                                    mQuestionList, this@MyZZHistoryFragment
                                )
                            }

                            // The empty-state layout shows only when no rows have been collected
                            // across all loaded pages.
                            if (mQuestionList.size == 0) {
                                mView.findViewById<LinearLayout>(R.id.nodata_l).visibility =
                                    View.VISIBLE

                            } else {
                                mView.findViewById<LinearLayout>(R.id.nodata_l).visibility =
                                    View.GONE

                            }
                            if (reuse) {
                                // A reused adapter already points at mQuestionList, so a full
                                // refresh shows the appended rows.
                                mHistoryAdapter.notifyDataSetChanged()
                            } else {
                                recycler.apply {
                                    setHasFixedSize(true)
                                    adapter = mHistoryAdapter
                                }
                            }
                        }
                    }
                }

        }

    }

    /**
     * Each time the fragment becomes visible, the list is emptied and reloaded from page 1 with no
     * search, sort or filter. The adapter is refreshed first so old rows disappear straight away.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mQuestionList.clear()
            if (::mHistoryAdapter.isInitialized) {
                mHistoryAdapter.notifyDataSetChanged()
            }
            page = 1
            getHistoryQuestion("", "", "", false, false)
        }
    }


    override fun onClickItem(id: Int, url: String) {
        // An id of 0 means the row carries a link, which opens in the privacy-policy destination.
        // Any other id opens that question's detail screen, marked as coming from "myZZHistory".
        if (id == 0) {
            val action =
                MyZZMainTabFragmentDirections.actionMyZZMainTabFragment2ToPrivacyPolicy2(url)
            findNavController().navigate(action

            )
        } else {
            val action =
                MyZZMainTabFragmentDirections.actionMyZZMainTabFragment2ToMyZZHistoryDetailsFragment(
                    "myZZHistory",
                    id, 0.toLong(), "no", "", ""
                )
            findNavController().navigate(action)
        }
    }

    override fun onRecodedItem(id: Int) {
        // The recorded stream screen receives the question id as a string under "question_id".
        val bundle = bundleOf("question_id" to id.toString())

        findNavController().navigate(R.id.action_myZZMainTabFragment2_to_recordedStreamFragment,bundle)
    }

    override fun likesave(id: Int, position: Int, likestatus: String) {
        // Delegates to likeable, which updates the like and then refreshes only that row.
        likeable(id, likestatus, position)
    }

    override fun countclick(id: Int, position: Int, status: String) {
        // Only the exact status "like" opens the likes list. Every other value opens the comments
        // screen for the question.
        if (status == "like") {
            val action = MyZZMainTabFragmentDirections.actionMyZZMainTabFragment2ToLike(
                id.toString(),
                "0"
            )
            findNavController().navigate(action)

        } else {
            val action =
                MyZZMainTabFragmentDirections.actionMyZZMainTabFragment2ToComment2(
                    id.toString(),
                    "0",
                    ""
                )
            findNavController().navigate(action
            )
        }
    }

    override fun totalupdate(position: String) {

    }

    override fun onQShare(id: Int) {
        // Embeds the question id in a deep link and hands it to CommonUtils.shortLink.
        val url = "https://links.example/?apn=com.example.app&ibi=com.example.ios&link=https://www.verdicts.example/explore_verdict_detail/$id"

        CommonUtils.shortLink(requireContext(), url)


    }






    lateinit var mDialogg: BottomSheetDialog
    private lateinit var attach: ImageView
    private lateinit var tv_attach: TextView
    /**
     * Attachment part sent with a report. It is passed as-is and may be null.
     */
    var image_1: MultipartBody.Part? = null

    override fun Pendinf_report(id: Int, subTabDots: ImageView) {
        Log.e("dhfyeg", "njgfe")
        try {
           // Replaces mDialogg, so the gift sheet and the report sheet cannot both be tracked at
           // once.
           mDialogg = BottomSheetDialog(requireContext())
            val window = mDialogg.behavior
            // Sets the collapsed sheet to 40% of the screen height. For example, a screen 2000 px
            // tall gives a peek height of 800 px.
            val height = (requireContext().resources.displayMetrics.heightPixels * 0.4).toInt()
            window.peekHeight = height
            mDialogg.setContentView(R.layout.report)
            mDialogg.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialogg.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val close = mDialogg.findViewById<ImageView>(R.id.close)
            // These lookups use !!, so if a view is missing the NullPointerException goes to the
            // catch below, which logs it and does not show the sheet.
            attach = mDialogg.findViewById<ImageView>(R.id.iv_attach)!!
            tv_attach = mDialogg.findViewById<TextView>(R.id.tv_attach)!!

            close?.setOnClickListener {
                // Closing re-enables the row's dots button that opened this sheet.
                subTabDots.isEnabled = true
                mDialogg.dismiss()
            }
            val userInput = mDialogg.findViewById<EditText>(R.id.et_complaint)
            val submit = mDialogg.findViewById<TextView>(R.id.submit)
            submit?.setOnClickListener {
                // Blocks empty complaints with a toast. Any other text is sent as the report's
                // description.
                if (userInput?.text.toString() == "") {
                    CommonUtils.showToast(requireContext(), "Please write something...")
                } else {

                    reportApi(userInput?.text, mDialogg, id)

                }
            }





            mDialogg.show()
        } catch (e: Exception) {
            Log.e("iv_report", e.localizedMessage ?: e.toString())
        }

    }
        private fun reportApi(text: Editable?, mDialog: BottomSheetDialog, mQueID: Int) {
            // A viewModels() delegate returns the view model held in this fragment's
            // ViewModelStore, so repeated reports share one ReportViewModel.
            val mReportViewModel: ReportViewModel by viewModels()
            val question_id_ = CommonUtils.createPartFromString(mQueID.toString())
            // Reports from this screen target a question, so the comment id and report type are
            // sent as "0".
            val comment_id_ = CommonUtils.createPartFromString("0")
            val report_type_ = CommonUtils.createPartFromString("0")
            val about_ = CommonUtils.createPartFromString(text.toString())

            lifecycleScope.launchWhenStarted {
                mReportViewModel.report(question_id_, image_1, about_, comment_id_, report_type_)
                    .collect { state ->
                        if (state is ApiState.Success) {
                            // Closes the sheet only on success, so a failed request leaves the
                            // complaint text in place.
                            mDialogg.dismiss()
                        }
                    }
            }
        }



    override fun profileCLick(id: Int, privacy: String) {
        // Rows with privacy "2" do nothing when tapped.
        if(privacy != "2"){
            // Compares the stored login id with the tapped id as strings. A match opens the user's
            // own profile, and any other id opens the other-profile screen with that id, an empty
            // isfollow and from "24".
            if (mPref.getUserLoginID("userloginid").toString() == id.toString()) {
                findNavController()
                    .navigate(R.id.action_myZZMainTabFragment2_to_profileFragment2)
            } else {
                val bundle = Bundle()
                bundle.putSerializable("id", id.toString())
                bundle.putSerializable("isfollow", "")
                bundle.putSerializable("from", "24")
                findNavController()
                    .navigate(R.id.action_myZZMainTabFragment2_to_OtherProfile, bundle)
            }
        }

    }

    override fun searchapi(search: String) {
        searchValue = search

        // Passes isSearch true so the list restarts at page 1 and sort and filter are reset to
        // empty. Because isScroll is true, the searchValue set just above is kept.
        getHistoryQuestion(searchValue,"","",true,true)

    }

    override fun sendGift(user_id: Int) {
        getGiftList(user_id)
    }

    fun giftSendButtonApi(user_id: Int) {
        val jsonArray = JSONArray()


        // Sends one object per picked gift. For example, two picks produce
        // [{"gift_type":…,"gift_qty":…},{…}], with quantities taken from each gift's itemCount.
        for (i in 0 until mGiftStoreList.size) {
            val jsonObject = JSONObject()
            jsonObject.put("gift_type", mGiftStoreList[i].gift_type)
            jsonObject.put("gift_qty", mGiftStoreList[i].itemCount)
            jsonArray.put(jsonObject)
        }

        lifecycleScope.launchWhenStarted() {
                mShopViewModule.getGiftSend(jsonArray.toString(), "0", user_id.toString(), "")
                    .collect { state ->
                        if (state is ApiState.Success) {
                            val message_op = state.data?.msg

                            // "Success" closes the sheet, and "Zapwallet" closes it and shows a
                            // toast. Any other message leaves the sheet open.
                            if (message_op.toString() == "Success") {
                                mDialogg.dismiss()

                            } else if (message_op == "Zapwallet") {
                                mDialogg.dismiss()

                                Toast.makeText(requireContext(),"not have enough zapwallet", Toast.LENGTH_SHORT).show()

                            }
                        }

                    }
            }
    }

    private fun getGiftList(user_id: Int) {
        // Drops earlier picks so each opening of the sheet starts with an empty selection.
        mGiftStoreList = ArrayList()
        lifecycleScope.launchWhenStarted() {
            mShopViewModule.getGiftList()
                .collect { state ->

                    val map = if (state is ApiState.Success) state.data else null

                    // The sheet is built only when the response succeeds and reports error 0.
                    // Otherwise nothing is shown.
                    if (map != null && map.error == 0) {

                        mDialogg = BottomSheetDialog(requireContext())
                        val window = mDialogg.behavior
                        val height =
                            (requireContext().resources.displayMetrics.heightPixels * 0.6).toInt()
                        window.peekHeight = height
                        mDialogg.setContentView(R.layout.dialog_gift_store)
                        mDialogg.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        mDialogg.window?.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        val close = mDialogg.findViewById<ImageView>(R.id.close)

                        val rc_gift = mDialogg.findViewById<RecyclerView>(R.id.gift_store)
                        val rc_gift_storage =
                            mDialogg.findViewById<RecyclerView>(R.id.my_gift_storage)

                        // The store shows three gifts per row.
                        rc_gift?.layoutManager = GridLayoutManager(requireContext(), 3)

                        mGiftAdapter = GiftAdapter(
                            requireContext(), map.data.gift_list as ArrayList<Gift>,
                            this@MyZZHistoryFragment, "shop"
                        )

                        rc_gift?.setAdapter(mGiftAdapter)


                        rc_gift_storage?.layoutManager =
                            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        rc_gift_storage?.addItemDecoration(
                            DividerItemDecoration(
                                requireContext(),
                                DividerItemDecoration.VERTICAL
                            )
                        )



                        // Uses the same list instance as mGiftStoreList, so adding or removing in
                        // onGiftClick shows up once the adapter is notified.
                        mGiftStorageAdapter = GiftStorageAdapter(
                            requireContext(), mGiftStoreList,
                            this@MyZZHistoryFragment, "shop"
                        )

                        rc_gift_storage?.setAdapter(mGiftStorageAdapter)

                        close?.setOnClickListener {
                            mDialogg.dismiss()
                        }

                        mDialogg.findViewById<TextView>(R.id.gift_send)?.setOnClickListener {
                            // Sends whatever is picked at the moment of the tap to the user this
                            // sheet was opened for.
                            giftSendButtonApi(user_id)
                        }

                        mDialogg.show()

                    }


                }
        }
    }

    override fun onGiftClick(gift: Gift, check: Boolean) {
        // The check flag decides the direction: true removes the gift from the picks, and false
        // adds it.
        if (check) {
            mGiftStoreList.remove(gift)

        } else {
            mGiftStoreList.add(gift)
        }
        // Writes the tapped gift's total to the credits view, then overrides it with "0" once
        // nothing is picked.
        with(Bottomsheet_dialogue) { requireContext().totalcredits() }.setText(gift.total.toInt().toString())
        if (mGiftStoreList.size == 0) {
            with(Bottomsheet_dialogue) { requireContext().totalcredits() }.setText("0")
        }

        mGiftStorageAdapter.notifyDataSetChanged()
    }

    override fun onGiftStorageClick(position: Int) {
        mGiftStorageAdapter.notifyDataSetChanged()

    }

    fun likeable(
        id: Int,
        like_status: String,
        position: Int
    ) {
        val mLikeViewModel: LikeViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            // Calls the overload that takes a lazy view model, then refreshes only the tapped row.
            likeable(id, like_status, lazyOf(mLikeViewModel), this@MyZZHistoryFragment, position)
            mHistoryAdapter.notifyItemChanged(position)
        }

    }


    /**
     * Builds the sort dialog from the sortBy pairs. It matches filterSearch except for the map
     * used and the false passed to the adapter.
     */
    fun sortingby() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val imgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val sortRv = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        sortRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayout.VERTICAL, false)



        sortRv.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // Turns each key and label into a pair for the adapter.
        val headlineList = sortBy.toList().toMutableList()

        mFilterSortAdapter = FilterSortAdapter(
            requireContext(),
            headlineList,
            this@MyZZHistoryFragment,
            false
        )
        sortRv.adapter = mFilterSortAdapter


        mDialog.show()
        imgBtn.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * Builds the filter dialog from the filterSearch pairs, passing true to the adapter where
     * sortingby passes false.
     */
    fun filterSearch() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val imgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)

        val sortRv = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        sortRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayout.VERTICAL, false)



        sortRv.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        val headlineList = filterSearch.toList().toMutableList()

        mFilterSortAdapter = FilterSortAdapter(
            requireContext(),
            headlineList,
            this@MyZZHistoryFragment,
            true
        )



        sortRv.adapter = mFilterSortAdapter


        mDialog.show()
        imgBtn.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * Restarts the list at page 1 with the picked key as either the filter or the sort, and the
     * other left empty. Because isScroll is false, the search text is cleared and the choice is
     * stored for later pages.
     */
    override fun itemClick(name: String, id: String, isFilter: Boolean) {
        page = 1
        mQuestionList.clear()

        if (isFilter) {
            getHistoryQuestion("", "", id, false, false)
        } else {
            getHistoryQuestion("", id, "", false, false)
        }

        mDialog.dismiss()
    }


}
