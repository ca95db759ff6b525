/*
 * Shows one explore category's question feed, loads it through MyQuestionSharedViewModel, and
 * turns the adapters' item callbacks into navigation, likes, gifts, reports and credit purchases.
 * Every feed load goes through getAllQueList, which shares its paging state with the rest of the
 * class: page, mQuestionList, mSwapids and searcValue are changed by filter and sort picks,
 * search, scroll loads and onCreateView. Buying credits runs in this order: InsuffCreditsPopUp
 * opens showCustomDialogage, which builds the billing client and loads the pack list. buycredclick
 * then picks a product id and connects, and queryAvaliableProducts stores skuDetails. The buy
 * button launches the flow, and purchaseUpdateListener consumes the purchase and reports it to the
 * server. Actions that need an account check the stored api key first and send the user to
 * onboarding when it is missing.
 */
package com.telvilio.android.ui.explore.fragments

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.explore.adapter.MainExploreAdapter
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.liveChat.ReportViewModel
import com.telvilio.android.ui.liveChat.maxHeight
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.FilterSortAdapter
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import com.telvilio.android.ui.question.model.myQuestions.Questions
import com.telvilio.android.ui.question.viewModel.MyQuestionSharedViewModel
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.viewModel.ShopViewModule

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * The five listener interfaces let every adapter built here call back with `this`. Both
 * constructor values are vars because onCreateView overwrites them from the arguments bundle.
 */
@AndroidEntryPoint
class AllExploreFragment(var categoryID: String, var filter_by: String) : Hilt_AllExploreFragment(), MainExploreAdapter.OnItemClickListener,
    FilterSortAdapter.OnItemClickListener, GiftAdapter.OnGiftClickListener, GiftStorageAdapter.OnGiftStorageClickListener, BuyCredAdapter.OnItemClickListener {
    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored below, which onCreateView reads.
    constructor() : this("", "")

    /**
     * Both constructors run this block. On the no-argument path the bundle first holds two empty
     * strings, which is why onCreateView reads the bundle and not these fields.
     */
    init {
        arguments = bundleOf("categoryID" to categoryID, "filter_by" to filter_by)
    }

    /**
     * Root view returned by getPersistentView. It is reassigned on every onCreateView call, even
     * when the same view object comes back.
     */
    lateinit var mView: View
    private lateinit var action: NavDirections
    lateinit var mMainExploreAdapter: MainExploreAdapter
    lateinit var mPref: ZZPref
    /**
     * Progress dialog. onCreateView assigns it and showProgress replaces it each time it runs.
     */
    lateinit var mDialogs: Dialog
    /**
     * Shared by the filter, sort and buy-credit dialogs, so itemClick's dismiss and the dialog
     * passed to saveBuyCredit refer to whichever of these was assigned last.
     */
    lateinit var mDialog: Dialog
    lateinit var mDialogg: BottomSheetDialog
    private lateinit var mFilterSortAdapter: FilterSortAdapter
    lateinit var mGiftStorageAdapter: GiftStorageAdapter
    /**
     * Gifts currently picked for sending. getGiftList replaces it with a new list, onGiftClick
     * adds and removes entries, and giftSendButtonApi serialises it.
     */
    lateinit var mGiftStoreList: ArrayList<Gift>
    lateinit var mGiftAdapter: GiftAdapter
    lateinit var mBuyCredAdapter: BuyCredAdapter
    private lateinit var attach: ImageView
    private lateinit var tv_attach: TextView
    /**
     * Open attachment for a report. onActivityResult opens it, reportApi reads and closes it, and
     * the report sheet's close button also closes it; each opener first closes the previous
     * stream.
     */
    private var inputStream: InputStream? = null
    private var photoURI: Uri? = null
    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    private var billingClient: BillingClient? = null
    /**
     * Product details from the latest query. updateUI sets it, and the buy button uses it to
     * launch the purchase flow. While it is null the button does not launch anything.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Server id of the chosen credit pack as a string. buycredclick sets it and saveBuyCredit
     * sends it after a purchase has been consumed.
     */
    var buyid = ""
    private lateinit var InsufficientDialog: Dialog
    /**
     * Packs shown in the buy-credit list. buycredclick indexes it by adapter position, so that
     * position must be below its size.
     */
    var mCredits = emptyList<Credits>()
    /**
     * Holds at most one product id, because buycredclick clears it before adding one.
     */
    val skuList = ArrayList<String>()
    private val mMyQuestionSharedViewModel: MyQuestionSharedViewModel by viewModels()
    var mQuestionList = ArrayList<Questions>()
    /**
     * Sort codes mapped to labels. Because it is a HashMap, the dialog lists the entries in hash
     * iteration order, not in insertion order.
     */
    private val sortBy = HashMap<String, String>()
    private val filterSearch = HashMap<String, String>()
    /**
     * Ids of the questions already loaded. checkids rebuilds it, and only scroll loads without a
     * search send it.
     */
    val mSwapids = ArrayList<Int>()
    var loading = true
    /**
     * Reset to 1 by onCreateView, by search loads and by itemClick, always together with clearing
     * mQuestionList.
     */
    var page = 1
    var rand = ""
    private var mPhotoFile: File? = null
    /**
     * Request code that onActivityResult compares to recognise a camera result for mPhotoFile.
     */
    private val REQUESTTAKEPHOTO = 1224
    var image_1: MultipartBody.Part? = null
    private val mShopViewModule: ShopViewModule by viewModels()
    var option = ""
    /**
     * Search text sent to getExplore. searchapi sets it, and any load with isScroll false clears
     * it.
     */
    var searcValue = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! throws if a key is missing. Both constructors put both keys, so they are present
        // whenever the bundle comes from this class.
        categoryID = requireArguments().getString("categoryID")!!
        filter_by = requireArguments().getString("filter_by")!!
        Log.e("dsf","fge")
        // The !! throws if getPersistentView returns null.
        mView = getPersistentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_all_explore
        )!!
        mDialogs = Dialog(requireContext(), android.R.style.ThemeOverlay_Material_Light)


        // One-time setup for a reused root view. Adding a second scroll listener or rebuilding the
        // maps on each onCreateView would duplicate them.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true

            mPref = ZZPref(requireContext())

            // Resets the buy-credit flag. buycredclick only moves the selected pack while this
            // flag is not "0", and the buy dialog's close button resets it again.
            mPref.setBuyCredit("0")

            // Code "1" and code "2" are added only when filter_by is "3", and code "3" is never
            // added, so the filter dialog lists either 6 or 8 entries.
            filterSearch["0"] =  "All"
            if(filter_by == "3") {
                filterSearch["1"] = "Zury"
                filterSearch["2"] = "Zudge"
            }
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

            // Without an api key this opens onboarding and finishes the host activity; with one it
            // opens the ask screen.
            mView.findViewById<ImageView>(R.id.mPencilButton).setOnClickListener {
                if (mPref.getApiKey("api_key").isNullOrEmpty()){
                    startActivity(Intent(requireContext(),OnBoardingActivity::class.java))
                    requireActivity().finish()
                }
                else {
                    findNavController().navigate((R.id.askFragment2))
                }
            }
            val linearLayoutManager = LinearLayoutManager(requireContext())
            mView.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
            // The pager gets the same layout manager that the list uses, plus this fragment, so it
            // can read the scroll position and call back for more pages.
            mView.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(
                ScrollPagingListener(
                    linearLayoutManager,
                    this
                )
            )
            mView.findViewById<ImageView>(R.id.filter).setOnClickListener {
                filterSearch()
            }
            mView.findViewById<ImageView>(R.id.sorting).setOnClickListener {
                sortingby()
            }
        }

        // Every onCreateView restarts the feed from page 1 with no sort, filter or search, even
        // when the root view was reused.
        mQuestionList.clear()
        page = 1
        getAllQueList("", "",false,"",false)

        return mView
    }
    /**
     * The flags decide how the load behaves. isScroll false clears searcValue, isSearch true
     * resets page and list, and only isScroll true with isSearch false sends mSwapids. For
     * example, itemClick passes false/false, so the search is cleared and no ids are sent.
     * searchapi passes true/true, so the search is kept, the list is cleared and no ids are sent.
     * The query text is read from searcValue, not from the search parameter.
     */
    internal fun getAllQueList(sortby: String, filter: String,isSearch:Boolean,search:String,isScroll:Boolean) {


        var swapids = ""
        if(!isScroll){
            searcValue = ""
        }
        if(isSearch){
            page=1
            mQuestionList.clear()
        }
        if(!isSearch &&isScroll){
            // Turns the list's text form into a comma list. For example, [3, 7, 9] becomes "3, 7,
            // 9".
            swapids = mSwapids.toString().replace("[","").replace("]","")
        }

        Log.d("swapids","--"+swapids)

        // The request waits until the lifecycle is at least STARTED. Each call launches its own
        // collection, which is handed to AllQueListCollector.
        lifecycleScope.launchWhenStarted {
            // Arguments in order: category, empty, sort code, search text, filter_by, empty,
            // empty, filter code, then the loaded ids.
            val getAlllist = mMyQuestionSharedViewModel.getExplore(
                categoryID, "",sortby,searcValue,filter_by,"","", filter,swapids)
            getAlllist.collect(AllQueListCollector(this@AllExploreFragment))
        }
    }

    /**
     * Builds a new dialog into mDialog each time. The adapter's final flag is true, so its picks
     * reach itemClick as filter codes.
     */
    fun filterSearch() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val mImgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val mRecyclerView = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)

        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRecyclerView.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))

        // toList turns the map into (code, label) pairs for the adapter.
        mFilterSortAdapter = FilterSortAdapter(requireContext(), filterSearch.toList().toMutableList(), this,true)
        mRecyclerView.adapter = mFilterSortAdapter
        mDialog.show()

        mImgBtn.setOnClickListener {
            mDialog.dismiss()
        }
    }

    /**
     * Same dialog as filterSearch, but it uses the sort map and passes false, so picks reach
     * itemClick as sort codes.
     */
    fun sortingby() {
        mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.sortfilter)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val mImgBtn = mDialog.findViewById<ImageView>(R.id.ImgBtn)
        val mRecyclerView = mDialog.findViewById<RecyclerView>(R.id.sortfilterRv)

        mRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL
            )
        )

        mFilterSortAdapter = FilterSortAdapter(requireContext(), sortBy.toList().toMutableList(), this,false)
        mRecyclerView.adapter = mFilterSortAdapter
        mDialog.show()

        mImgBtn.setOnClickListener {
            mDialog.dismiss()
        }
    }


    /**
     * s is checked before from, so "review" or "Ai" wins even when from is "link". "review" opens
     * the details screen with "yes", "Ai" opens the chat, "link" opens the policy screen with s as
     * its argument, and anything else opens the details screen with "no".
     */
    override fun onItemClick(from: String?, id: Int, s: String) {

                    Log.e("sfdsf", s)
                    if(s == "review"){
                        action=ExploreMainFragmentDirections.actionExploreMainFragment2ToMyZZHistoryDetailsFragment(
                            "explore", id,0L,"yes","","")
                        findNavController().navigate(action)
                    }else if (s == "Ai"){
                        findNavController().navigate(R.id.action_exploreMainFragment2_to_userChat)

                    }else if(from == "link"){
                        val action =ExploreMainFragmentDirections.actionExploreMainFragment2ToPrivacyPolicy2(s)
                        findNavController().navigate(action)
                    }
                    else {
                        action =
                            ExploreMainFragmentDirections.actionExploreMainFragment2ToMyZZHistoryDetailsFragment(
                                "explore", id, 0L, "no","","")
                        findNavController().navigate(action)
                    }

    }

    override fun onQShare(id: Int) {
        // The question id is appended at the end of the link, and CommonUtils.shortLink receives
        // the full string.
        val link = "https://links.example/?apn=com.telvilio.android&ibi=com.ZudzeZury.ios&link=https://www.app.example/explore_verdict_detail/"+id
       CommonUtils.shortLink(requireContext(),link)
    }

    /**
     * After the login check, all arguments go unchanged to likeable.
     */
    override fun likesave(
        id: Int,
        position: Int,
        s: String,
        likeicon: ImageView,
        likeCount: Int,
        likeCount1: TextView,
        isLike: Int,
    ) {
        if (mPref.getApiKey("api_key").isNullOrEmpty()){
            startActivity(Intent(requireContext(),OnBoardingActivity::class.java))
            requireActivity().finish()
        }
        else {
            likeable(id, s, position, likeicon, likeCount, likeCount1, isLike)
        }
    }

    /**
     * After the login check, only user_id is used: it loads the gift list for that user.
     */
    override fun shareGift(id: Int, position: Int, s: String, user_id: Int) {
        if (mPref.getApiKey("api_key").isNullOrEmpty()){
            startActivity(Intent(requireContext(),OnBoardingActivity::class.java))
            requireActivity().finish()
        }
        else {
            getGiftList(user_id)
        }
    }

    /**
     * The popup cannot be cancelled, so the user must press Yes, which opens the buy-credit
     * dialog, or No, which closes it. Any exception while building it is caught, and then no popup
     * appears.
     */
    internal fun InsuffCreditsPopUp(msg: String) {
        try {
            InsufficientDialog = Dialog(requireContext());
            InsufficientDialog.setCancelable(false)
            InsufficientDialog.setContentView(R.layout.insuffi_credits);
            InsufficientDialog.getWindow()
                ?.setBackgroundDrawableResource(android.R.color.transparent)
            InsufficientDialog.getWindow()?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val lable = InsufficientDialog.findViewById<TextView>(R.id.lable)
            val cvYes = InsufficientDialog.findViewById<CardView>(R.id.cvYes)
            val cvNo = InsufficientDialog.findViewById<CardView>(R.id.cvNo)
            lable.text = msg

            cvYes.setOnClickListener {
                InsufficientDialog.dismiss()
                showCustomDialogage()
            }
            cvNo.setOnClickListener {
                InsufficientDialog.dismiss()
            }
            InsufficientDialog.show()
        } catch (ee: java.lang.Exception) {
        }
    }
    /**
     * The billing client is built before the pack list loads, so a pack tap can connect right
     * away. The buy button dismisses the dialog whether or not a purchase flow started.
     */
    private fun showCustomDialogage() {
        mDialog = Dialog(requireContext())
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.buy_credit_dialouge)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val buycredRv = mDialog.findViewById<RecyclerView>(R.id.credit_rv)
        val buy = mDialog.findViewById<CardView>(R.id.buy)
        val close_btn = mDialog.findViewById<ImageView>(R.id.close_btn)

        buycredRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        setUpBillingClient()
        getbuycredlist(buycredRv)
        close_btn.setOnClickListener {
            mDialog.dismiss()
            mPref.setBuyCredit("0")
        }
        buy.setOnClickListener {
            if (skuDetails != null) {
                val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
                // The result is null only when billingClient is null. A non-null result can still
                // carry an error code.
                val responseCode = billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
                if (responseCode == null) {
                    noSKUMessage()
                }
            } else {
                noSKUMessage()
            }
            mDialog.dismiss()
        }
    }
    private fun noSKUMessage() {}

    private fun getbuycredlist(buycredRv: RecyclerView) {
        lifecycleScope.launchWhenStarted {
            val getbuycredits = mUserProfileViewModule.getbuycreditlist("","")
            getbuycredits.collect(BuyCredListCollector<Any>(this@AllExploreFragment,buycredRv))
        }
    }
    /**
     * Every purchase passes to handleConsumedPurchases only when the code is OK and the list is
     * not null. Other results are only logged.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        Log.v("TAG_INAPP", "billingResult responseCode : ${billingResult.responseCode}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (i in purchases) {
                handleConsumedPurchases(i)
            }
        } else {
            when(billingResult.responseCode){
            }
        }
    }
    /**
     * Rebuilds mSwapids in list order. The index from withIndex equals the loop value, so each add
     * lands at the end; for example, ids 12 and 8 give [12, 8].
     */
    internal fun checkids() {
        mSwapids.clear()
        val i = mQuestionList.size
        for ((count, j) in (0 until i).withIndex()) {
            mSwapids.add(count, mQuestionList[j].id)
        }
    }
    override fun totalupdate(position: String) {
    }
    /**
     * Registered in onResume and unregistered in onPause, so broadcasts only arrive while the
     * fragment is resumed. Each one runs FilterRefreshCoroutine on the main thread.
     */
    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            CoroutineScope(Dispatchers.Main).launch {
                FilterRefreshCoroutine(this@AllExploreFragment)()
            }
        }
    }

    /**
     * Sends buyid to the server once the purchase has been consumed. The collector receives the
     * dialog it may need to close.
     */
    private fun saveBuyCredit(mDialogue: Dialog) {
        try {
            lifecycleScope.launchWhenStarted {
                val chaeckMobileNumber = mUserProfileViewModule.getbuycreditSave(buyid)
                chaeckMobileNumber.collect(
                    SaveBuyCreditCollector<Any>(
                        mDialogue,
                        this@AllExploreFragment
                    )
                )
            }
        } catch (ex: Exception) {
            CommonUtils.showToast(requireContext(), "error $ex--${ex.message}--")
        }
    }

    /**
     * Positions 0 to 4 each map to one product id, and any other position leaves skuList empty.
     * The selection mark moves only when the BuyCredit flag is not "0", and mCredits[position]
     * throws when position is outside the list. The connection then queries whatever skuList
     * holds.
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
        Log.d("checkskulist",skuList.toString())
        buyid = id.toString()
        if (mPref.getBuyCredit("BuyCredit") != "0") {
            for (i in 0 until mCredits.size) {
                mCredits[i].isSelect = false
            }
            mCredits[position].isSelect = true
            mBuyCredAdapter.notifyDataSetChanged()
        }
        startConnection()
    }

    /**
     * A new client is built each time the buy dialog opens, and it routes purchase results to
     * purchaseUpdateListener.
     */
    private fun setUpBillingClient() {
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
    }

     /**
      * Products are queried only when setup returns OK. A disconnect does nothing, so the next
      * pack tap has to connect again.
      */
     internal fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.v("TAG_INAPP", "Setup Billing Done")
                    queryAvaliableProducts()
                }
            }
            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Each returned product passes to updateUI, so with several results the last one stays in
     * skuDetails.
     */
    private fun queryAvaliableProducts() {
        val skuDetailsParam = SkuDetailsParams
            .newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        billingClient?.querySkuDetailsAsync(skuDetailsParam) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                for (skuDetails in skuDetailsList) {
                    Log.v("TAG_INAPP", "skuDetailsList : $skuDetailsList")
                    updateUI(skuDetails)
                }
            }
        }
    }

    private fun updateUI(skuDetails: SkuDetails?) {
        skuDetails?.let {
            this.skuDetails = skuDetails
        }
    }

    /**
     * Only PURCHASED items are consumed; pending ones return early. Consuming lets the same pack
     * be bought again, and only after a successful consume is the credit saved to the server.
     */
    private fun handleConsumedPurchases(purchase: Purchase) {
        Log.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is ${purchase.orderId}")
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Log.v("TAG_INAPP", "purchase not completed, state : ${purchase.purchaseState}")
            return
        }
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.consumeAsync(params) { billingResult, pToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                saveBuyCredit(mDialog)
                Log.d("TAG_INAPP", " Update the appropriate tables/databases to grant user the items")
            } else {
                Log.w("TAG_INAPP", billingResult.debugMessage)
            }
        }
    }

    /**
     * Acknowledges a purchase that is not yet acknowledged. The result is only logged.
     */
    private fun handleNonConcumablePurchase(purchase: Purchase) {
        Log.v("TAG_INAPP", "handlePurchase : ${purchase.orderId}")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    Log.v("TAG_INAPP", "response code: $responseCode")
                    Log.v("TAG_INAPP", "debugMessage : $debugMessage")
                }
            }
        }
    }

    /**
     * Starts a new empty selection before loading, so gifts picked for a previous user are
     * dropped.
     */
    private fun getGiftList(user_id:Int) {
        mGiftStoreList = ArrayList()
        lifecycleScope.launchWhenStarted {
            val getlist = mShopViewModule.getGiftList()
            getlist.collect(GiftListCollector(this@AllExploreFragment, user_id))
        }
    }

    /**
     * Builds a JSON array with one object per picked gift, each holding gift_type and gift_qty
     * taken from itemCount. Two picked gifts give a two-element array.
     */
    internal fun giftSendButtonApi(user_id: Int) {
        val jsonObject: JSONArray = JSONArray()
        for (i in 0 until mGiftStoreList.size) {
            val j = JSONObject()
            j.put("gift_type", mGiftStoreList[i].gift_type).toString()
            j.put("gift_qty", mGiftStoreList[i].itemCount).toString()
            jsonObject.put(j)
        }
        Log.d("asaasaassas","---"+jsonObject)
        lifecycleScope.launchWhenStarted {
            val manageGift = mShopViewModule.getGiftSend(jsonObject.toString(), "0", user_id.toString(), "")
            manageGift.collect(GiftSendCollector(this@AllExploreFragment))
        }
    }

    /**
     * check true removes the gift and false adds it. The total label then shows the gift's total
     * as an int, and shows "0" when nothing is left.
     */
    override fun onGiftClick(gift: Gift, check: Boolean) {
        if (check) {
            this.mGiftStoreList.remove(gift)
        } else {
            this.mGiftStoreList.add(gift)
        }
        // Writes to the text view returned by Bottomsheet_dialogue's totalcredits for this
        // context.
        with(Bottomsheet_dialogue) { requireContext().totalcredits() }.setText(gift.total.toInt().toString())
        if(mGiftStoreList.size == 0){
            with(Bottomsheet_dialogue) { requireContext().totalcredits() }.setText("0")
        }
        this.mGiftStorageAdapter.notifyDataSetChanged()
    }

    override fun onGiftStorageClick(position: Int) {
        mGiftStorageAdapter.notifyDataSetChanged()
    }

    /**
     * A status of "like" opens the likes list, and any other status opens the comments.
     */
    override fun countclick(
        id: Int,
        position: Int,
        status: String,
    ) {
        if (mPref.getApiKey("api_key").isNullOrEmpty()) {
            startActivity(Intent(requireContext(),OnBoardingActivity::class.java))
            requireActivity().finish()
        } else {
            if (status == "like") {
                val action = ExploreMainFragmentDirections.actionExploreMainFragment2ToLike(id.toString(),"0")
                findNavController().navigate(action)
            } else {
                val action = ExploreMainFragmentDirections.actionExploreMainFragment2ToComment2(id.toString(),"0","")
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Privacy "2" does nothing. The user's own id opens their own profile; any other id opens that
     * profile with id, isfollow and from in the bundle.
     */
    override fun profileCLick(id: Int, isFollow: String,privacy: String) {
        if (mPref.getApiKey("api_key").isNullOrEmpty()){
            startActivity(Intent(requireContext(),OnBoardingActivity::class.java))
            requireActivity().finish()
        }
        else {
            if (privacy != "2") {
                if (mPref.getUserLoginID("userloginid").toString() == id.toString()) {
                    findNavController().navigate((R.id.action_exploreMainFragment2_to_profileFragment2))
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("id", id.toString())
                    bundle.putSerializable("isfollow", isFollow)
                    bundle.putSerializable("from", "24")
                    findNavController().navigate(R.id.action_exploreMainFragment2_to_OtherProfile, bundle)
                }
            }
        }
    }

    /**
     * The report sheet is capped at 40% of the screen height; for example, a height of 2000 px
     * caps it at 800 px. It cannot be cancelled, so it closes through its close button.
     */
    override fun report(id: Int, doticon: ImageView) {
        if (mPref.getApiKey("api_key").toString() == "") {
            startActivity(Intent(requireContext(),OnBoardingActivity::class.java))
            requireActivity().finish()
        }else {
            try {
                mDialogg = BottomSheetDialog(
                    (requireContext())
                )

                val displayMetrics = resources.displayMetrics
                val height = (displayMetrics.heightPixels * 0.40).toInt()
                mDialogg.behavior.maxHeight = height
                mDialogg.setContentView(R.layout.report)
                mDialogg.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                mDialogg.setCancelable(false)
                mDialogg.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialogg.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val dismis = mDialogg?.findViewById<ImageView>(R.id.close)
                // The !! throws if the layout lacks these views. The catch below logs that error,
                // and then the sheet is not shown.
                attach = mDialogg.findViewById<ImageView>(R.id.iv_attach)!!
                tv_attach = mDialogg.findViewById<TextView>(R.id.tv_attach)!!

                dismis?.setOnClickListener {
                    inputStream?.close()
                    inputStream = null
                    mDialogg.dismiss()
                }
                val message = mDialogg?.findViewById<EditText>(R.id.et_complaint)
                val submit = mDialogg?.findViewById<TextView>(R.id.submit)
                submit?.setOnClickListener {
                    // An empty complaint only shows a toast. Any text, even spaces, goes on to
                    // reportApi.
                    if (  message?.text.toString() =="" ){
                        CommonUtils.showToast(requireContext(), "Please write something...")
                    }else{
                        reportApi(message?.text.toString(), id)
                    }
                }
                mDialogg.show()
            }catch (e:java.lang.Exception){
                Log.e("iv_report",e.localizedMessage)
            }
        }
    }
    /**
     * A gallery pick opens its uri, hides the attach icon and shows the file name. A camera result
     * opens mPhotoFile instead. Both paths close the earlier stream first, so at most one stream
     * is open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.SELECT_IMAGE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        try {
                            inputStream?.close()
                            inputStream = requireContext().getContentResolver()?.openInputStream(data?.data!!)!!
                            attach.visibility = View.GONE
                            tv_attach.setText(data?.data?.lastPathSegment + " ")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    Log.e("Result", "cancelled")
                }
            }
        } else if (requestCode == REQUESTTAKEPHOTO && resultCode == Activity.RESULT_OK) {
            val photoFilePath = mPhotoFile?.getAbsolutePath()
            try {
                inputStream?.close()
                inputStream = requireContext().getContentResolver()?.openInputStream(Uri.fromFile(mPhotoFile!!))!!
                tv_attach.setText(Uri.fromFile(mPhotoFile!!).getLastPathSegment() + " ")
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

    }
    /**
     * Reads the whole attachment, closes it and wraps the bytes as an "attachment" part named
     * image.jpg. If reading fails, it shows a toast and sends nothing. The answer id and audio id
     * are sent as "0".
     */
    private fun reportApi(edStr: String, questionId: Int) {
        val myReportViewModule: ReportViewModel by viewModels()
        try {
            if (inputStream != null) {
                val bytes = CommonUtils.getBytes(inputStream!!)!!
                inputStream?.close()
                inputStream = null
                val reqFile = bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                image_1 = MultipartBody.Part.createFormData("attachment", "image.jpg", reqFile)
            }
        } catch (ex: java.lang.Exception) {
            CommonUtils.showToast(requireContext(), "Unable to read the attachment")
            return
        }
        Log.e("er", questionId.toString())
        val mQues = CommonUtils.createPartFromString(questionId.toString())
        val mAns = CommonUtils.createPartFromString("0")
        val mAudioId = CommonUtils.createPartFromString("0")
        val mMsg = CommonUtils.createPartFromString(edStr)
        lifecycleScope.launchWhenStarted {
            // The view model is passed lazily, so it is resolved inside the coroutine and not
            // here.
            ReportApiCall(mQues, this@AllExploreFragment, mMsg, mAns, mAudioId, lazy { myReportViewModule }).execute()
        }
    }

    /**
     * The field is set before the load because getAllQueList reads searcValue. Both flags are
     * true, so the list is cleared and no ids are sent.
     */
    override fun searchapi(search: String) {
        searcValue = search
        getAllQueList("", "",true,search,true)
    }

    /**
     * Ads load only for filter_by "3". The native ad is applied to the template view with the
     * default style.
     */
    override fun loadAds(adView: TemplateView) {
        if(filter_by == "3") {
            MobileAds.initialize(requireContext())
            val builder = AdLoader.Builder(requireContext(), getString(R.string.banner_ad_unit_id))
                .forNativeAd { ad: NativeAd ->
                    val styles = NativeTemplateStyle.Builder().build()
                    adView.setStyles(styles)
                    adView.setNativeAd(ad)
                }
                .withAdListener(LoadAdsListener()).build()

            builder.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * The chosen code becomes either the filter or the sort and the other is sent empty, so
     * picking a sort drops an active filter and picking a filter drops an active sort.
     */
    override fun itemClick(name: String, id: String, isFilter:Boolean) {
        page =1
        mQuestionList.clear()
        if(isFilter) {
            getAllQueList("", id,false,"",false)
        }else{
            getAllQueList(id, "",false,"",false)
        }
        mDialog.dismiss()
    }

    /**
     * isLike and likeCount are boxed in Ref.IntRef, so collectLikeSave receives mutable holders
     * instead of plain ints.
     */
    fun likeable(id: Int, like_status: String,position: Int,likeicon: ImageView,likeCount: Int,likeCount1: TextView,isLike:Int) {
        Log.d("mQuestionList", "mQuestionList")
        val myViewModel: LikeViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            collectLikeSave(
                id,
                ""+like_status,
                lazy { myViewModel }, Ref.IntRef().apply { element = isLike },this@AllExploreFragment,position,Ref.IntRef().apply { element = likeCount },likeCount1,likeicon
            )
        }
    }

    /**
     * A freshly built dialog is not showing yet, so the show branch is the one that runs here.
     */
    fun showProgress() {
        mDialogs = Dialog(requireContext(), android.R.style.ThemeOverlay_Material_Light)
        mDialogs.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialogs.setContentView(R.layout.progressbar_layout)
        val progressBar = mDialogs.findViewById<View>(R.id.progress_bar) as ProgressBar
        progressBar.visibility = View.VISIBLE
        mDialogs.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialogs.setCancelable(false)
        if (mDialogs.isShowing) {
            mDialogs.dismiss()
        } else {
            mDialogs.show()
        }

    }
    /**
     * Pairs with the registration in onResume.
     */
    override fun onPause() {
        requireContext().unregisterReceiver(broadcastReceiver)
        super.onPause()
    }
    override fun onResume() {
        CommonUtils.registerUiUpdateReceiver(requireContext(), broadcastReceiver)
        super.onResume()
    }
}
