/*
 * Shows another user's questions in a paged list, with search, sort and filter, and also handles
 * certificate downloads, gift sending and buying credits through Google Play Billing. onCreateView
 * wires the views and makes the first call to getVerdictQueList, which sends a request through the
 * shared view model and passes the result to VerdictQuestionsCollector. The fields page,
 * mQuestionList, currentSort, currentFilter and searchValue are shared between that method, the
 * scroll listener and the adapter callbacks. A credit purchase runs in this order:
 * showCustomDialogage creates the billing client, buycredclick chooses one product and connects,
 * the product query stores skuDetails, the Buy button launches the billing flow, and
 * purchaseUpdateListener consumes the purchase before saveBuyCredit reports it to the server.
 */
package com.telvilio.android.ui.profile.fragments

import android.Manifest
import android.annotation.SuppressLint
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
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.adapter.OtherAllQuestionsAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import com.telvilio.android.ui.question.model.myQuestions.Questions
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.viewModel.ShopViewModule

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.fragment_other_my_q.view.*

import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment implements the callbacks of the question, filter/sort, gift, gift storage and
 * buy-credit adapters, so every row tap in those lists comes back to this instance.
 */
@AndroidEntryPoint
class OtherMyQFragment() : Hilt_OtherMyQFragment(), OtherAllQuestionsAdapter.OnQuestionListener,
    FilterSortAdapter.OnItemClickListener, GiftAdapter.OnGiftClickListener,
    GiftStorageAdapter.OnGiftStorageClickListener, BuyCredAdapter.OnItemClickListener {
    private var mp1: MediaPlayer? = null
    lateinit var mView: View

    /**
     * Backing list for the question rows. It is cleared at the start of every fresh load, and
     * onQuestionItemClick and checkids index it by adapter position, so it has to match what the
     * adapter shows.
     */
    var mQuestionList: ArrayList<Questions> = ArrayList()

    private val mMyQuestionSharedViewModel: MyQuestionSharedViewModel by viewModels()

    lateinit var mVerdictQuestionsAdapter: OtherAllQuestionsAdapter
    var loading = true

    private val args: OtherMyQFragmentArgs by navArgs()
    /**
     * One-based page number sent to the server as a string. Every fresh load in this file resets
     * it to 1.
     */
    var page: Int = 1

    /**
     * One field is shared by the sort, filter and buy-credit dialogs, so opening one replaces the
     * reference. itemClick and the purchase handler act on whichever dialog was assigned last.
     */
    lateinit var mDialog: Dialog
    lateinit var mDialogs: Dialog

    /**
     * Keeps the requested certificate URL so the download can start after the permission result
     * arrives.
     */
    private var zertificateUri: String = ""
    lateinit var mPref: ZZPref
    lateinit var mGiftAdapter: GiftAdapter
    lateinit var mGiftStorageAdapter: GiftStorageAdapter
    /**
     * Code-to-label maps. toList() turns them into the key/label pairs that FilterSortAdapter
     * shows, in HashMap iteration order.
     */
    private val sortBy = HashMap<String, String>()
    private val filterSearch = HashMap<String, String>()
    private var searchValue: String = ""
    var currentSort = ""
    var currentFilter = ""
    private var userid = ""
    private var username = ""
    private lateinit var mFilterSortAdapter: FilterSortAdapter
    lateinit var mGiftStoreList: ArrayList<Gift>
    private val mShopViewModule: ShopViewModule by viewModels()
    private val mUserProfileViewModule: UserProfileViewModule by viewModels()

    private lateinit var InsufficientDialog: Dialog
    /**
     * Credit pack id from the last buycredclick. saveBuyCredit sends it once a purchase has been
     * consumed.
     */
    var buyid: String = ""
    /**
     * buycredclick indexes this list by row position when it moves the isSelect flag.
     */
    var mCredits: List<Credits> = emptyList()
    lateinit var mBuyCredAdapter: BuyCredAdapter

    //inapp purshase
    val skuList = ArrayList<String>()

    /**
     * Stays null until setUpBillingClient runs. Every call on it uses ?., so billing calls made
     * earlier do nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * The last product details returned by queryAvaliableProducts. The Buy button starts a
     * purchase only when this is set.
     */
    private var skuDetails: SkuDetails? = null

    private var mSwapids = ArrayList<Int>()
    /**
     * Play Billing calls this after a purchase flow. With OK and a non-null list, each purchase is
     * consumed and credited. Any other code is only logged.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
            Log.v("TAG_INAPP", "billingResult responseCode : ${billingResult.responseCode}")

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {

                    handleConsumedPurchases(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            }
        }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(
            R.layout.fragment_other_my_q, container, false
        )

        // Filter and sort choices. FilterSortAdapter receives them as key/label pairs from
        // filterSearch() and sortingby().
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




        // Sets an initial vertical layout manager and a fixed size, because adapter content
        // changes do not resize the list.
        mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict)
            .layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict)
            .setHasFixedSize(true)
        // userID and userName come from the navigation arguments. userid is sent with every
        // question request.
        userid = args.userID
        username = args.userName
        mPref = ZZPref(requireContext())
        // Resets the buy-credit preference to "0". buycredclick moves the row selection only when
        // this preference is not "0".
        mPref.setBuyCredit("0")
        // Capitalises the name, for example "aLIce" becomes "A" + "lice" = "Alice". substring(0,
        // 1) throws on an empty userName.
        val abc = username.substring(0, 1)
        val abc1 = abc.uppercase()
        val aaa = username.substring(1)
        val aaa3 = aaa.lowercase()
        val aaa4 = abc1 + aaa3

        mView.findViewById<TextView>(R.id.toolbarTitle).text = username

        // Tapping the title leaves the screen.
        mView.toolbarTitle.setOnClickListener {
            findNavController().popBackStack()
        }

        // The search icon first swaps the title for the search field, then runs the search
        mView.searchicon.setOnClickListener {
            // The text is read before the visibility check. On the second tap, non-empty text runs
            // a search, and empty text brings the title back and reloads with no search.
            val searchtext = mView.searhText.text.toString()
            if (mView.toolbarTitle.visibility == View.VISIBLE) {
                mView.searhText.visibility = View.VISIBLE
                mView.toolbarTitle.visibility = View.GONE

            } else {
                if (mView.searhText.text.toString().isNotEmpty()) {
                    getVerdictQueList("", "", searchtext, true, true)
                } else {
                    mView.searhText.visibility = View.GONE
                    mView.toolbarTitle.visibility = View.VISIBLE
                    getVerdictQueList("", "", searchtext, true, true)
                }
            }
        }

        // Reacts only when the text becomes empty. If the field is showing, the title comes back
        // and the list reloads from page 1 with an empty search.
        mView.searhText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    val searchtext = mView.searhText.text.toString()
                    if (mView.toolbarTitle.visibility == View.VISIBLE) {

                    } else {
                        if (mView.searhText.text.toString().isNotEmpty()) {
                            getVerdictQueList("", "", searchtext, true, true)
                        } else {
                            mView.searhText.visibility = View.GONE
                            mView.toolbarTitle.visibility = View.VISIBLE
                            getVerdictQueList("", "", searchtext, true, true)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The keyboard's search action runs a fresh search. Returning true consumes every editor
        // action, not only search.
        mView.searhText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getVerdictQueList("", "", mView.searhText.text.toString(), true, true)
            }
            true
        }

        // This manager replaces the one set above. The same instance goes to the scroll listener
        // so it can read the visible positions.
        val layoutManager = LinearLayoutManager(requireContext())
        mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict)
            .layoutManager =
            layoutManager

        // OtherMyQScrollListener gets this fragment so it can request more pages as the user
        // scrolls.
        mView.findViewById<RecyclerView>(R.id.recycler_my_question_verdict)
            .addOnScrollListener(OtherMyQScrollListener(layoutManager, this))
        mView.mPencilButton2.setOnClickListener {
            findNavController().navigate(R.id.action_questionMainTabFragment2_to_askFragment2)
        }
        mView.fitler.setOnClickListener {
            filterSearch()
        }
        mView.sorting.setOnClickListener {
            sortingby()
        }
        // First load: isScroll is false, so searchValue is cleared and empty sort and filter
        // values are stored.
        mQuestionList.clear()
        page = 1
        getVerdictQueList("", "", "", false, false)


        return mView

    }


    /**
     * Loads a page of this user's questions with the given sort, filter and search text.
     * */
    fun getVerdictQueList(
        sortby: String,
        filter: String,
        search: String,
        load: Boolean,
        isScroll: Boolean
    ) {
        // How the two flags act: (false, false) is a fresh sort or filter pick and clears
        // searchValue. (true, true) is a search, which keeps searchValue and resets page and list.
        // (false, true) is a scroll continuation and leaves every field as it is.
        if (!isScroll) {
            searchValue = ""
        }
        // Every call other than a scroll continuation sets the sort and filter later pages reuse.
        if (load || !isScroll) {
            currentSort = sortby
            currentFilter = filter
        }
        if (load) {
            page = 1

            mQuestionList.clear()
        }
        // launchWhenStarted suspends collection while the fragment is below STARTED. The page
        // number is sent as a string next to fixed values, and VerdictQuestionsCollector handles
        // each emission.
        lifecycleScope.launchWhenStarted {
            mMyQuestionSharedViewModel.getAllQuestionByFilter(
                search,
                page.toString(),
                "10",
                "5",
                sortby, filter, userid
            ).collect(VerdictQuestionsCollector(this@OtherMyQFragment))
        }

    }

    /**
     * Opens the detail screen for mQuestionList[position]. The position must be valid in that
     * list.
     */
    override fun onQuestionItemClick(
        position: Int,
        secnd: Long,
        assignedzuryUserid: String,
        zuryUserid: String
    ) {

        val action =
            OtherMyQFragmentDirections.actionOtherMyQFragmentToMyZZHistoryDetailsFragment(
                "other",
                mQuestionList[position].id,
                secnd,
                "no",
                assignedzuryUserid, zuryUserid
            )
        findNavController().navigate(action)
    }

    /**
     * "save" sends the like or unlike at once. Any other value opens the list of people who liked
     * the question.
     */
    override fun like(position: Int, s: String, like_status: String, id: Int) {
        if (s == "save") {
            hitLikeApi(position, like_status, id)
        } else {
            val action =
                OtherMyQFragmentDirections.actionOtherMyQFragmentToLike(
                    id.toString(),
                    "0"
                )
            findNavController().navigate(action)
        }
    }

    /**
     * Delegates to a suspend overload with the same name. That overload receives the view model
     * lazily, plus this fragment and the row position.
     */
    private fun hitLikeApi(position: Int, like_status: String, id: Int) {
        val likeViewModel: LikeViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            hitLikeApi(
                id,
                like_status,
                lazy { likeViewModel },
                this@OtherMyQFragment,
                position
            )
        }
    }

    /**
     * Transparent full-screen progress dialog. Back presses and outside taps cannot close it, so
     * whatever shows it has to dismiss mDialogs.
     */
    @SuppressLint("WrongConstant")
    fun showProgress() {
        mDialogs = Dialog(requireContext(), android.R.style.ThemeOverlay_Material_Light)
        mDialogs.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialogs.setContentView(R.layout.progressbar_layout)
        val imgProgress =
            mDialogs.findViewById<View>(R.id.img_progressBar) as ProgressBar
        imgProgress.visibility = View.VISIBLE
        val window = mDialogs.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialogs.setCancelable(false)
        mDialogs.setCanceledOnTouchOutside(false)
        mDialogs.show()
    }

    override fun comment(id: Int) {
        val action =
            OtherMyQFragmentDirections.actionOtherMyQFragmentToComment2(id.toString(), "0",
                "")
        findNavController().navigate(action)
    }

    /**
     * Opens the sort list. The false flag tells itemClick that the chosen id is a sort value.
     */
    fun sortingby() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)

        val window = mDialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val p = mDialog.window
        p?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val mArrowBack = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val mRecyclerView = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(), LinearLayoutManager.VERTICAL))

        mFilterSortAdapter =
            FilterSortAdapter(
                requireContext(),
                sortBy.toList(),
                this, false )
        mRecyclerView.adapter = mFilterSortAdapter

        mDialog.show()
        mArrowBack.setOnClickListener {
            mDialog.dismiss()
        }}

    /**
     * Same dialog layout as sortingby. The true flag makes itemClick use the chosen id as the
     * filter.
     */
    fun filterSearch() {
        mDialog = Dialog(requireContext())


        mDialog.setContentView(R.layout.sortfilter)
        val window = mDialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val p = mDialog.window
        p?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val mArrowBack = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val mRecyclerView = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL)
        )
        mFilterSortAdapter =
            FilterSortAdapter(
                requireContext(),
                filterSearch.toList()
                , this, true)
        mRecyclerView.adapter = mFilterSortAdapter
        mDialog.show()
        mArrowBack.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * The chosen id is sent as either the sort or the filter, and the other becomes empty. For
     * example, filter id "3" calls getVerdictQueList("", "3", "", false, false), which stores
     * currentSort "" and currentFilter "3" and loads page 1.
     */
    override fun itemClick(name: String, id: String, isFilter: Boolean) {
        page = 1
        mQuestionList.clear()
        if (isFilter) {
            getVerdictQueList("", id, "", false, false)
        } else {
            getVerdictQueList(id, "", "", false, false)

        }
        mDialog.dismiss()

    }

    /**
     * From Android Q on, DownloadManager can write to public Downloads without a storage
     * permission. Older versions need WRITE_EXTERNAL_STORAGE first, which is requested when it is
     * missing.
     */
    override fun zertificateDownload(position: Int, uri: String) {
        Log.d("zertificate", "zertificateDownload$uri");
        zertificateUri = uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkWriteExternalPermission()) {
            startDownload(uri);
        } else {
            requestReadStoragePermission();
        }
    }

    /**
     * Empty: deleting, going live and reselecting do nothing on this screen.
     */
    override fun delete(position: Int) {
    }

    /**
     * Keeps the adapter's search text and reloads from page 1 with it.
     */
    override fun searchapisQues(search: String) {
        searchValue = search
        getVerdictQueList("", "", search, true, true)
    }

    override fun live(position: Int) {
    }

    override fun reselectZudge(
        id: Int, from: String, zuryUserid: String, assignedUsersCount: Int,
        userRejectedQues: Int, assignedzuryUserid: String,
        inviteuser: Int,
        islive: Int
    ) {
    }

    /**
     * The file is saved in public Downloads, named after the current time in milliseconds, with no
     * extension. It can use mobile or Wi-Fi, and a notification stays after it completes.
     */
    private fun startDownload(url: String) {
        Log.d("zertificate", "startDownload$url");
        val request =
            DownloadManager.Request(Uri.parse(url))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setTitle("Zertificate")
        request.setDescription("Zertificate is Downloading")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            System.currentTimeMillis().toString()
        )
        val manager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
    }

    /**
     * The request code 888 is matched in onRequestPermissionsResult.
     */
    private fun requestReadStoragePermission() {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            888
        )
    }

    private fun checkWriteExternalPermission(): Boolean {
        return PermissionChecker.checkCallingOrSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PermissionChecker.PERMISSION_GRANTED
    }

    /**
     * Returns false at the first permission that is not granted. An empty array gives true.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        for (str in permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), str) != PackageManager.PERMISSION_GRANTED) {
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
        // The download continues only for request 888, with a URL waiting and every result
        // granted. An empty result array counts as cancelled.
        if (requestCode == 888 && zertificateUri.isNotEmpty() && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            startDownload(zertificateUri)
        }
        // For each permission, a rationale flag means a plain denial. With no rationale and some
        // permission still missing, the denial is logged as permanent. A grant with no rationale
        // logs nothing, because hasPermissions is true.
        permissions.forEach { string ->
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), string)) {
                Log.d("permission denied", string)
            } else if (!hasPermissions(permissions)) {

                Log.e("set to never ask again", string)
            }
        }
    }

    /**
     * Hands the like request, with the row's icon and count views, to likeable.
     */
    override fun likesave(
        id: Int,
        position: Int,
        s: String,
        likeicon: ImageView,
        likeCount: Int,
        likeCount1: TextView,
        isLike: Int
    ) {
        likeable(id, s, position, likeicon, likeCount, likeCount1, isLike)
    }

    /**
     * isLike and likeCount go into new Ref.IntRef boxes, so the suspend overload can change them,
     * but those changes stay inside that call.
     */
    fun likeable(
        id: Int, like_status: String, position: Int, likeicon: ImageView,
        likeCount: Int,
        likeCount1: TextView,
        isLike: Int
    ) {
        Log.d("mQuestionList", "mQuestionList")
        val likeViewModel: LikeViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            likeable(
                id,
                like_status,
                lazy { likeViewModel },
                Ref.IntRef().apply { element = isLike },
                this@OtherMyQFragment,
                position, Ref.IntRef().apply { element = likeCount }, likeCount1,
                likeicon
            )
        }
    }

    /**
     * "like" opens the likes list. Any other status opens the comments.
     */
    override fun countclick(id: Int, position: Int, status: String) {
        if (status == "like") {
            val action =
                OtherMyQFragmentDirections.actionOtherMyQFragmentToLike(
                    id.toString(),
                    "0"
                )
            findNavController().navigate(action)
        } else {
            val action1 =
                OtherMyQFragmentDirections.actionOtherMyQFragmentToComment2(
                    id.toString(),
                    "0", ""
                )
            findNavController().navigate(action1)
        }

    }

    /**
     * Builds the share link from two fixed base strings plus the question id and passes it to
     * CommonUtils.shortLink.
     */
    override fun onQShare(id: Int) {
        val domainUrl = "https://links.example/?apn=com.example.android&ibi=com.example.ios"
        val shareUrl = "https://www.site.example/explore_verdict_detail/"

        CommonUtils.shortLink(requireContext(), domainUrl + "&link=" + shareUrl + id)
    }

    /**
     * Only user_id is used. It opens the gift list for that recipient.
     */
    override fun shareGift(
        id: Int,
        position: Int,
        s: String,
        user_id: Int
    ) {
        getGiftList(user_id)
    }


    /**
     * Starts a new, empty gift selection before loading the list. GiftListCollector receives
     * user_id for the later send.
     */
    private fun getGiftList(user_id: Int) {
        mGiftStoreList = ArrayList()
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftList()
                .collect(GiftListCollector(this@OtherMyQFragment, user_id))
        }
    }

    /**
     * Builds one JSON object per selected gift. Two gifts give [{"gift_type":…,"gift_qty":…},{…}],
     * and an empty selection sends "[]".
     */
    internal fun giftSendButtonApi(user_id: Int) {
        val jsonArray = JSONArray()
        for (i in mGiftStoreList.indices) {
            val jsonObject = JSONObject()
            jsonObject.put("gift_type", mGiftStoreList[i].gift_type)
            jsonObject.put("gift_qty", mGiftStoreList[i].itemCount)
            jsonArray.put(jsonObject)
        }
        Log.d("asaasaassas", "---$jsonArray")

        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftSend(jsonArray.toString(), "0", user_id.toString(), "")
                .collect(GiftSendCollector(this@OtherMyQFragment))
        }
    }

    /**
     * check true removes the gift from the selection, and false adds it. The total label shows
     * gift.total as a whole number, or "0" once nothing is selected.
     */
    override fun onGiftClick(gift: Gift, check: Boolean) {
        if (check) {
            mGiftStoreList.remove(gift)
        } else {
            mGiftStoreList.add(gift)
        }

        with(Bottomsheet_dialogue) { requireContext().totalcredits() }.text =
            gift.total.toInt().toString()
        if (mGiftStoreList.size == 0) {
            with(Bottomsheet_dialogue) { requireContext().totalcredits() }.text = "0"
        }


        mGiftStorageAdapter.notifyDataSetChanged()
    }

    /**
     * A storage row tap only redraws the storage list.
     */
    override fun onGiftStorageClick(position: Int) {
        mGiftStorageAdapter.notifyDataSetChanged()
    }

    // popup offering to buy credits
    @SuppressLint("SetTextI18n")
    internal fun InsuffCreditsPopUp(msg: String?) {
        // Any exception, for example requireContext on a detached fragment, is swallowed, and then
        // no dialog appears.
        try {
            InsufficientDialog = Dialog(requireContext())
            InsufficientDialog.setCancelable(false)
            InsufficientDialog.setContentView(R.layout.insuffi_credits)
            val window = InsufficientDialog.window
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            val p = InsufficientDialog.window
            p?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val mLable = InsufficientDialog.findViewById<TextView>(R.id.lable)
            val mBuyButton = InsufficientDialog.findViewById<CardView>(R.id.cvYes)
            val mCancelButton = InsufficientDialog.findViewById<CardView>(R.id.cvNo)
            mLable.text = msg

            // Buy closes this popup and then opens the credit pack dialog.
            mBuyButton.setOnClickListener {
                InsufficientDialog.dismiss()
                showCustomDialogage()
            }
            mCancelButton.setOnClickListener { InsufficientDialog.dismiss() }
            InsufficientDialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * A new billing client is created each time this dialog opens, before the pack list loads.
     * buycredclick needs that client to connect.
     */
    private fun showCustomDialogage() {
        mDialog = Dialog(requireContext())
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.buy_credit_dialouge)
        val window = mDialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val p = mDialog.window
        p?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val buycredRv = mDialog.findViewById<RecyclerView>(R.id.buycredRvID)
        val mBuyButton = mDialog.findViewById<CardView>(R.id.btn_buy)
        val close_btn = mDialog.findViewById<ImageView>(R.id.close_btn)
        buycredRv.layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.VERTICAL, false)
        setUpBillingClient()
        getbuycredlist(buycredRv)


        close_btn.setOnClickListener {
            mDialog.dismiss()
            // Resets the buy-credit preference so row selection stops until the next purchase
            // flow.
            mPref.setBuyCredit("0")
        }
        mBuyButton.setOnClickListener {
            //inApp buy click

            if (skuDetails != null) {
                // A purchase launches only when the query for the chosen pack has returned
                // details. The dialog closes after this click in every case.
                val billingFlowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
                val responseCode = billingClient?.launchBillingFlow(requireActivity(),
                    billingFlowParams)?.responseCode
                if (responseCode == null) noSKUMessage()
            } else {
                noSKUMessage()
            }


            mDialog.dismiss()


        }
    }


    /**
     * Loads the credit packs. BuyCreditListCollector receives the RecyclerView so it can attach
     * the adapter.
     */
    private fun getbuycredlist(buycredRv: RecyclerView) {


        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getbuycreditlist("",
                "").collect(BuyCreditListCollector(this@OtherMyQFragment, buycredRv))
        }
    }

    /**
     * Copies the question ids in list order. add(i, …) right after clear() appends, so index i
     * matches mQuestionList[i].
     */
    private fun checkids() {
        mSwapids.clear()
        for (i in mQuestionList.indices) {
            mSwapids.add(i, mQuestionList[i].id)
        }
    }

    /**
     * Positions 0 to 4 map to one product id each. Any other position leaves skuList empty, and
     * the query finds nothing. For example, position 2 adds the third id, marks mCredits[2] as
     * selected when the preference allows, and then connects.
     */
    override fun buycredclick(id: Int, position: Int) {
        skuList.clear()
        when (position) {
            0 -> {
                skuList.add("com.zudzezury.ios.crpack1")


            }
            1 -> {
                skuList.add("com.zudzezury.ios.crpack5")

            }
            2 -> {
                skuList.add("com.zudzezury.ios.crpack10")

            }
            3 -> {
                skuList.add("com.zudzezury.ios.crpack50")

            }
            4 -> {
                skuList.add("com.zudzezury.ios.crpack100")

            }
        }
        Log.d("checkskulist", skuList.toString())
        buyid = id.toString()
        if (mPref.getBuyCredit("BuyCredit") != "0") {
            for (i in mCredits.indices) {
                mCredits[i].isSelect = false
            }
            mCredits[position].isSelect = true
            mBuyCredAdapter.notifyDataSetChanged()

        }
        startConnection()
    }

    @SuppressLint("CheckResult")
    private fun setUpBillingClient() {
        // enablePendingPurchases is needed before build. The shared listener receives every
        // purchase result.
        billingClient =
            BillingClient.newBuilder(requireContext()).setListener(purchaseUpdateListener)
                .enablePendingPurchases().build()

    }

    /**
     * After setup succeeds, the products in skuList are queried. A lost connection is ignored
     * until buycredclick connects again.
     */
    internal fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.v("TAG_INAPP", "Setup Billing Done")
                    queryAvaliableProducts()
                }
            }
        })
    }

    /**
     * Queries in-app product types. With several results the last one wins, because each result
     * overwrites skuDetails.
     */
    private fun queryAvaliableProducts() {

        val skuDetailsParams = SkuDetailsParams.newBuilder()
        skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(
            skuDetailsParams.build()
        ) { billingResult, skuDetailsList ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {

                    for (skuDetails in skuDetailsList) {
                        Log.v("TAG_INAPP", "skuDetailsList : $skuDetailsList")
                        updateUI(skuDetails)
                    }
                }

            }
        }

    }

    /**
     * A null argument leaves the stored details unchanged.
     */
    private fun updateUI(skuDetails: SkuDetails?) {
        skuDetails?.let {
            this.skuDetails = skuDetails
        }

    }

    /**
     * Consuming the purchase lets the same consumable pack be bought again. The server is credited
     * only after consumption succeeds.
     */
    private fun handleConsumedPurchases(purchase: Purchase) {
        Log.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is ${purchase.orderId}")

        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.consumeAsync(
            consumeParams
        ) { billingResult: BillingResult, s: String ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Passes whichever dialog mDialog holds at this moment.
                saveBuyCredit(mDialog)
                Log.d("TAG_INAPP", " Update the appropriate tables/databases to grant user the items")

            } else {
                Log.w("TAG_INAPP", billingResult.debugMessage)
            }
        }
    }

    /**
     * Sends buyid to the server. BuyCreditCollector receives the dialog and this fragment to
     * handle the reply.
     */
    private fun saveBuyCredit(mDialog: Dialog) {
        try {
            lifecycleScope.launchWhenStarted {
                mUserProfileViewModule.getbuycreditSave(
                    buyid,
                ).collect(BuyCreditCollector(mDialog, this@OtherMyQFragment))
            }
        } catch (e: Exception) {
            CommonUtils.showToast(requireContext(), "error $e--${e.message}--")
        }

    }

    private fun noSKUMessage() {
    }

    override fun totalupdate(position: String) {

    }

}
