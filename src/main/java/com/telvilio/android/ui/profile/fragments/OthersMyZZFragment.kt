/*
 * Shows another user's question history as a paged list with search, sort, filter, likes, reports
 * and gifting. onCreateView reads the navigation args for the user id and name, wires the search
 * field, back buttons, sort and filter dialogs and the scroll listener, then requests page 1.
 * Every list load goes through getHistoryQuestion, which reads and updates the shared fields page,
 * mQuestionList, searchValue, currentSort and currentFilter, and hands the resulting flow to
 * HistoryQuestionCollector. Adapter callbacks lead back into navigation, the like, report and gift
 * requests, or a fresh reload. Gift choices build up in mGiftStoreList, which getGiftList empties
 * and giftSendButtonApi turns into JSON.
 */
package com.telvilio.android.ui.profile.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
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
import com.telvilio.android.ui.liveChat.maxHeight
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZHistoryAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.Questions
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyZZHistoryPendingViewModel
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_othermyzz.view.*
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class OthersMyZZFragment : Hilt_OthersMyZZFragment(), MyZZHistoryAdapter.OnItemClickListener,
    FilterSortAdapter.OnItemClickListener, GiftAdapter.OnGiftClickListener ,
    GiftStorageAdapter.OnGiftStorageClickListener{

    /**
     * Shared by sortingby and filterSearch, so it holds whichever dialog was opened last;
     * itemClick dismisses it and is only reached from the adapters those dialogs create.
     */
    private lateinit var mDialog: Dialog
    lateinit var mPref: ZZPref
    private val mMyZZHistoryPendingViewModel: MyZZHistoryPendingViewModel by viewModels()
    private val mShopViewModule: ShopViewModule by viewModels()
    lateinit var mHistoryAdapter: MyZZHistoryAdapter
    lateinit var mView: View

    /**
     * Cleared together with page being reset to 1 whenever a new search, sort or filter starts, so
     * old results never mix with the new ones.
     */
    val mQuestionList = ArrayList<Questions>()
    var loading = true
    /**
     * Sent to the view model as a string; the list fetches 10 questions per page.
     */
    var page = 1
    /**
     * Keys "0".."5" map to the labels that are sent to the server as the sort value; toList()
     * lists them in HashMap iteration order, not key order.
     */
    private val sortBy = HashMap<String, String>()
    private val filterSearch = HashMap<String, String>()
    private lateinit var mFilterSortAdapter: FilterSortAdapter
    /**
     * Set by searchapi and blanked by any getHistoryQuestion call whose isScroll is false.
     */
    private var searchValue:String = ""
    /**
     * Track the sort and filter of the current result set; scroll continuations leave them
     * unchanged.
     */
    var currentSort = ""
    var currentFilter = ""
    private val args : OthersMyZZFragmentArgs by navArgs()
    private var userid:String = ""
    private var username:String = ""
    lateinit var mDialogg: BottomSheetDialog
    private lateinit var attach: ImageView
    private lateinit var tv_attach: TextView
    var image_1: MultipartBody.Part? = null

    private var plus: ImageView? = null
    var rand = ""
    var option = ""

    /**
     * Gifts picked in the gift sheet; getGiftList must run first, since it initializes this list
     * before any click or send reads it.
     */
    lateinit var mGiftStoreList: ArrayList<Gift>
    lateinit var mGiftStorageAdapter: GiftStorageAdapter
    lateinit var mGiftAdapter: GiftAdapter


    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_othermyzz, container, false)

        // Creates a fresh ZZPref and blanks the stored intro page and question id each time the
        // view is built.
        mPref = ZZPref(requireContext())
        mPref.setIntroPage("")
        mPref.setQuesId("")

        userid = args.userID
        username = args.userName
        var firstCharCap = username.substring(0, 1).toUpperCase()
        var remStringDecap = username.substring(1).toLowerCase()
        firstCharCap += remStringDecap
        mView.toolbarTitle.text = username

        // The first tap swaps the title for the search field; later taps search from page 1, and
        // with an empty field they also restore the title and reload the unfiltered list.
        mView.searchicon.setOnClickListener {
            var searchValue = mView.searhText.text.toString()
            if (mView.toolbarTitle.visibility == View.VISIBLE) {
                mView.searhText.visibility = View.VISIBLE
                mView.toolbarTitle.visibility = View.GONE
            } else {
                if (mView.searhText.text.toString().isNotEmpty()) {
                    getHistoryQuestion(searchValue,"","",true,true)
                } else {
                    mView.searhText.visibility = View.GONE
                    mView.toolbarTitle.visibility = View.VISIBLE
                    getHistoryQuestion(searchValue,"","",true,true)
                }
            }
        }

        mView.searhText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Acts only when the text becomes empty: if the search field is showing, it is hidden
            // and the full list is reloaded from page 1.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    var searchValue = mView.searhText.text.toString()
                    if (mView.toolbarTitle.visibility == View.VISIBLE) {

                    } else {
                        if (mView.searhText.text.toString().isNotEmpty()) {
                            getHistoryQuestion(searchValue,"","",true,true)
                        } else {
                            mView.searhText.visibility = View.GONE
                            mView.toolbarTitle.visibility = View.VISIBLE
                            getHistoryQuestion(searchValue,"","",true,true)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The IME search action runs the same page-1 search; returning true consumes every editor
        // action, not only search.
        mView.searhText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getHistoryQuestion(mView.searhText.text.toString(),"","",true,true)
                }
                return true
            }

        })

        mView.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        mView.lineartoolbar.setOnClickListener {
            findNavController().popBackStack()
        }

        // Keys "0".."7" map to labels; itemClick sends the label itself, for example picking
        // "Zudge" calls getHistoryQuestion("", "", "Zudge", false, false).
        filterSearch.put("0", "All")
        filterSearch.put("1", "Zury")
        filterSearch.put("2", "Zudge")
        filterSearch.put("3", "Live Hearing")
        filterSearch.put("4", "Likes >=10")
        filterSearch.put("5", "Likes <10")
        filterSearch.put("6", "Comments >=10")
        filterSearch.put("7", "Comments <10")


        // The "Latest " label keeps its trailing space, and that exact string is what a sort
        // request sends.
        sortBy.put("0", "Latest ")
        sortBy.put("1", "Oldest")
        sortBy.put("2", "Likes (Highest)")
        sortBy.put("3", "Likes (Lowest)")
        sortBy.put("4", "Comment (Highest)")
        sortBy.put("5", "Comment (Lowest)")

        val layoutManager = LinearLayoutManager(requireContext())
        mView.recycler_views.layoutManager = layoutManager
        mView.recycler_views.addOnScrollListener(
            HistoryScrollListener(
                layoutManager,
                this@OthersMyZZFragment
            )
        )
        mView.recycler_views.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))

        mView.fitler.setOnClickListener {
            filterSearch()
        }

        mView.sorting.setOnClickListener{
            sortingby()
        }

        // First load: empty list, page 1, and isScroll false, so searchValue, currentSort and
        // currentFilter all start blank.
        mQuestionList.clear()
        page = 1
        getHistoryQuestion("","","",false,false)


        return mView
    }

    /**
     * Three call shapes occur: (false,false) from setup and itemClick, whose callers reset page
     * and list themselves; (true,true) from the search paths, which reset page and list here; and
     * isSearch false with isScroll true, which keeps page, sort, filter and searchValue as they
     * are.
     */
    fun getHistoryQuestion(search:String,sortby:String,filter:String,isSearch: Boolean,isScroll: Boolean) {
        if(!isScroll){
            searchValue = ""
        }
        // Every call other than a scroll continuation sets the sort and filter later pages reuse.
        if (isSearch || !isScroll) {
            currentSort = sortby
            currentFilter = filter
        }

        // A new search always restarts at page 1; for example, page 3 with 30 loaded questions
        // goes back to page 1 with an empty list before the request.
        if(isSearch){
            page = 1
            mQuestionList.clear()
        }
        // The coroutine waits until the fragment is at least STARTED; each call launches a
        // separate collection of a fresh request flow with the fixed values "3" and "10".
        lifecycleScope.launchWhenStarted {
            mMyZZHistoryPendingViewModel.getAllPendingHistoryQuestions(
                "3",
                page.toString(),
                "10",
                sortby,
                filter,
                search,
                userid
            ).collect(HistoryQuestionCollector(this@OthersMyZZFragment))
        }
    }

    override fun onClickItem(id: Int, url: String) {
        // Opens the question details in "myZZHistory" mode for the tapped id, with the other
        // arguments fixed.
        val toaster =OthersMyZZFragmentDirections.actionOtherMyZZFragmentToMyZZHistoryDetailsFragment("myZZHistory",id ,0,"no","","")
        findNavController().navigate(toaster)
    }

    override fun onRecodedItem(id: Int) {
        // Hands the question id as a string under "question_id" to the recorded stream screen.
        val mBundle = Bundle()
        mBundle.putString("question_id", id.toString())
        findNavController().navigate(R.id.action_myZZMainTabFragment2_to_recordedStreamFragment, mBundle)
    }

    override fun likesave(id: Int,position: Int,likestatus : String) {
        // Forwards to likeable, reordering the arguments to id, status, position.
        likeable(id,likestatus,position)
    }

    override fun countclick(id: Int,position: Int,status: String) {
        // The "like" status opens the likes list for the question; any other status opens its
        // comments.
        if (status == "like"){
            val toastear =  OthersMyZZFragmentDirections.actionOtherMyZZFragmentToLike(id.toString(),"0")
            findNavController().navigate(toastear)
        }
        else{
            val toastear =  OthersMyZZFragmentDirections.actionOtherMyZZFragmentToComment2(id.toString(),"0","")
            findNavController().navigate(toastear)
        }
    }

    override fun onQShare(id: Int) {
        // Appends the question id to a fixed deep-link URL and lets CommonUtils.shortLink handle
        // the shortened link.
        val url = "https://share-link.example/?apn=com.example.android&ibi=com.example.ios&link=https://www.sample-site.example/explore_verdict_detail/$id"
        CommonUtils.shortLink(requireContext(),url)
    }

    override fun Pendinf_report(id: Int, subTabDots: ImageView) {
        Log.e("dhfyeg","njgfe")

        try {

            mDialogg =
                BottomSheetDialog(requireContext())
            // Caps the sheet at 40% of the screen height, for example 800 px on a 2000 px tall
            // display.
            mDialogg.behavior.maxHeight = (resources.displayMetrics.heightPixels * 0.4).toInt()
            mDialogg.setContentView(R.layout.report)

            mDialogg.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialogg.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val close = mDialogg.findViewById<ImageView>(R.id.close)
            // The !! calls throw when the layout lacks these views; the catch below then logs the
            // error and no sheet is shown.
            attach = mDialogg.findViewById<ImageView>(R.id.iv_attach)!!
            tv_attach = mDialogg.findViewById<TextView>(R.id.tv_attach)!!

            close?.setOnClickListener {

                // Closing re-enables the dots icon passed in by the adapter before dismissing.
                subTabDots.setEnabled(true)

                mDialogg.dismiss()

            }

            val other_message = mDialogg.findViewById<EditText>(R.id.et_complaint)
            val complaint_iagree = mDialogg.findViewById<TextView>(R.id.complaint_iagree)

            complaint_iagree?.setOnClickListener {
                // Blocks a report with empty complaint text and shows a toast instead.
                if (other_message?.text.toString() == "") {
                    CommonUtils.showToast(requireContext(), "Please write something...")
                } else {
                    reportApi(other_message?.text , mDialogg,id)
                }
            }

            mDialogg.show() // show bottomSheetDialog

        } catch (e: Exception) {
            Log.e("iv_report", e.localizedMessage)
        }
    }
    /**
     * Builds multipart parts for the question id, answer id "0", paid flag "0" and the complaint
     * text, then sends them through reportApiRequest with a lazily resolved ReportViewModel.
     */
    private fun reportApi(other_message:Editable?, mDialog: BottomSheetDialog, id:Int) {
        val reportViewModle:ReportViewModel by viewModels()

        val mQueID: RequestBody = CommonUtils.createPartFromString("$id")
        val mAnsID: RequestBody = CommonUtils.createPartFromString("0")
        val mIsPaid: RequestBody = CommonUtils.createPartFromString("0")
        val mOtherMessage: RequestBody = CommonUtils.createPartFromString(other_message.toString())
        lifecycleScope.launchWhenStarted {
            reportApiRequest(mQueID, mOtherMessage, mAnsID, mIsPaid, lazy { reportViewModle })
        }
    }

    override fun profileCLick(id: Int,privacy:String) {
        // Privacy "2" does nothing; otherwise the logged-in user's own id opens their own profile,
        // and any other id opens the other-profile screen.
        if (privacy == "2"){

        }
        else{
            if(mPref.getUserLoginID("userloginid").toString() == id.toString())
            {

                findNavController().navigate(R.id.action_otherMyZZFragment_to_profileFragment2)
            }else{
                var bundle = Bundle()
                // Passes the id, an empty follow state and the origin "24" as serializable
                // strings.
                bundle.putSerializable("id", id.toString())
                bundle.putSerializable("isfollow","")
                bundle.putSerializable("from","24")
                findNavController().navigate(R.id.action_otherMyZZFragment_to_OtherProfile,bundle)
            }
        }
    }

    override fun searchapi(searchb: String) {
        // Keeps the adapter's search text and reloads from page 1 with no sort or filter.
        searchValue = searchb
        getHistoryQuestion(searchValue,"","",true,true)
    }

    override fun sendGift(user_id: Int) {
        getGiftList(user_id)
    }

    /**
     * Each selected gift becomes one JSON object, so two picks send
     * [{"gift_type":..,"gift_qty":..},{..}], together with the fixed values "0" and "" and the
     * receiver's id.
     */
    fun giftSendButtonApi(userid: Int) {
        val giftObject = JSONArray()
        for (i in 0 until mGiftStoreList.size) {
            val new_gift = JSONObject()
            new_gift.put("gift_type",mGiftStoreList[i].gift_type)
            new_gift.put("gift_qty",mGiftStoreList[i].itemCount)
            giftObject.put(new_gift)
        }
        lifecycleScope.launchWhenStarted {
            val giftSend = mShopViewModule.getGiftSend(
                giftObject.toString(),
                "0",
                userid.toString(),
                ""
            )
            giftSend.collect(OthersMyZZGiftSendCollector(this@OthersMyZZFragment))
        }
    }

    private fun getGiftList(postId: Int) {
        // Starts every gift session with an empty selection; the collector receives the target id
        // passed in from sendGift.
        mGiftStoreList = arrayListOf()

        lifecycleScope.launchWhenStarted {
            val giftList = mShopViewModule.getGiftList()
            giftList.collect(OthersMyZZGiftListCollector(this@OthersMyZZFragment,postId))
        }
    }

    override fun onGiftClick(giftModel: Gift, isSelected: Boolean) {
        // isSelected true means the gift was already chosen and this click removes it; false adds
        // it.
        if(isSelected){
            mGiftStoreList.remove(giftModel)
        }else{
            mGiftStoreList.add(giftModel)
        }
        // Shows the clicked gift's total as an integer, then forces "0" once nothing is selected.
        with(Bottomsheet_dialogue) { requireContext().totalcredits() }.text = giftModel.total.toInt().toString()
        if(mGiftStoreList.size == 0){
            with(Bottomsheet_dialogue) { requireContext().totalcredits() }.text = "0"
        }
        mGiftStorageAdapter.notifyDataSetChanged()
    }

    override fun onGiftStorageClick(pos: Int) {
        mGiftStorageAdapter.notifyDataSetChanged()
    }


    fun likeable( id : Int,like_status : String,position: Int) {
        // Inside a lifecycle coroutine, calls saveLike with the id, status, list position, this
        // fragment and a lazily resolved LikeViewModel.
        val likeViewModle:LikeViewModel by viewModels()

        lifecycleScope.launchWhenStarted {
            var mLike_notification_id : RequestBody
            mLike_notification_id = CommonUtils.createPartFromString("$id")

            var mLike_status: RequestBody= CommonUtils.createPartFromString("$like_status")

            var mLike_type: RequestBody = CommonUtils.createPartFromString("0")

            var mNotification_id: RequestBody = CommonUtils.createPartFromString("0")

            saveLike(id, like_status, lazy { likeViewModle }, this@OthersMyZZFragment, position)
        }
    }

    fun sortingby(){
        // Each call builds a new dialog over the sortfilter layout and stores it in mDialog, so
        // itemClick can close it.
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val ImgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val recyclerview = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        recyclerview.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        recyclerview.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // false marks the adapter as a sort list, so itemClick treats the chosen value as a sort.
        mFilterSortAdapter = FilterSortAdapter(requireContext(), sortBy.toList(),this,false)
        recyclerview.adapter = mFilterSortAdapter

        mDialog.show()

        ImgBtn.setOnClickListener {
            mDialog.dismiss()
        }
    }
    fun filterSearch(){
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val ImgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val recyclerview = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        recyclerview.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        recyclerview.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // true marks the adapter as a filter list, so itemClick sends the chosen value as a
        // filter.
        mFilterSortAdapter = FilterSortAdapter(requireContext(), filterSearch.toList(),this,true)
        recyclerview.adapter = mFilterSortAdapter

        mDialog.show()

        ImgBtn.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * Starts over from page 1; sort and filter never combine, since choosing one sends the other
     * as "", for example "Oldest" gives sortby "Oldest" and filter "". isScroll false also clears
     * searchValue and records the new currentSort and currentFilter.
     */
    override fun itemClick(key: String, value: String, isFilter: Boolean) {
        page = 1
        mQuestionList.clear()
        if(isFilter){
            getHistoryQuestion("","",value,false,false)
        }else{
            getHistoryQuestion("",value,"",false,false)

        }
        mDialog.dismiss()
    }

    override fun totalupdate(total: String) {


    }
}
