/*
 * Lets the user pick other users for a question, then sends it as a new, re-asked, updated or
 * invite-link question through multipart requests. Constructor values are stored in the arguments
 * and read back in onCreate. onCreateView turns media URIs into parts, wires the tabs and buttons,
 * and loads users through getAllZudge, whose results go to collector classes. onItemSelected turns
 * the adapter's selection into mUserIds, which onSubmitClick routes to AskAgain, updatequestion or
 * a credit-checked createQuestion. Too few credits opens a Play Billing dialog whose consumed
 * purchase is recorded by saveBuyCredit. Swipes and refreshes append ids to mOptionsListItem's
 * swap strings.
 */
package com.telvilio.android.ui.zudge

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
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
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.databinding.FragmentZudge24HoursBinding
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.BuyCreditResponse
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
import com.telvilio.android.ui.profile.model.BuyModel.BuyResponse
import com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import com.telvilio.android.ui.zudge.model.OptionPreviewModel
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zudge.model.zudgeList.Userslist
import com.telvilio.android.ui.zudge.viewModel.UserListSharedViewModel
import com.telvilio.android.ui.zudge.viewModel.ZudgeAskAgainViewModel
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.random.asKotlinRandom
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The primary constructor carries the question draft and the flags that choose the flow: jointFrom
 * picks new versus joint or ask-again handling, mIslive and live_z11 pick live pricing and
 * scheduling, isSendTime asks for a send-now schedule, and inviteusers picks the tab mode. The
 * override methods further down answer the list adapter's selection and profile callbacks and the
 * credit-pack adapter's tap callback.
 */
@AndroidEntryPoint
class Zudge24HoursFragment(mQuestion: String, mCategory: String, mPrivacy: String, mFrom: String, mQuestionImg: String, mQuestionVideo: String, mQuestionVideoThumb: String, time: String,schtime: String, mIslive: String,jointFrom: String, jointQUesID:String, live_z11: String, isSendTime: String, reselect_user_ids: String, userRejectedQues: Int, assignedzuryUserid: String, inviteusers:Int) : Hilt_Zudge24HoursFragment(), ZudgeListAdapter.OnCheckBoxClickListener, BuyCredAdapter.OnItemClickListener {

    /**
     * These properties are filled twice: first in init from the constructor, then again in
     * onCreate from the arguments bundle. After the system re-creates the fragment through the
     * empty constructor, the bundle therefore puts the real values back.
     */
    var mQuestion: String
    var mCategory: String
    var mPrivacy: String
    var mFrom: String
    var mQuestionImg: String
    var mQuestionVideo: String
    var mQuestionVideoThumb: String
    var time: String
    var schtime: String
    var mIslive: String
    var jointFrom: String
    var jointQUesID: String
    var live_z11: String
    var isSendTime: String
    var reselect_user_ids: String
    /**
     * Restored in onCreate like the others; no method in this class reads it afterwards.
     */
    var userRejectedQues: Int
    var assignedzuryUserid: String
    var Inviteusers: Int


    /**
     * Set in onCreateView. The lazy mBinding binds to this view on first use, so mBinding may only
     * be read after onCreateView has run, which getAllZudge's collectors satisfy.
     */
    lateinit var mView: View
    /**
     * Holds the same object as ZudgeOptionsMainTabFragment.mOptionsListItemm, so the swap id
     * strings edited here are visible through that reference too.
     */
    var mOptionsListItem: OptionsListItem? = null
    lateinit var mZZPref: ZZPref

    /**
     * Shared by the buy-credit dialog and the progress dialog in showProgress; whichever was
     * created last is the one handleConsumedPurchases passes to saveBuyCredit for dismissal.
     */
    lateinit var mDialog: Dialog
    lateinit var mBuyCredAdapter: BuyCredAdapter
    /**
     * The live_hearing_price of the last user in the most recent selection list, because
     * onItemSelected overwrites it on every loop pass. In live mode the price checks add it to
     * totalcr.
     */
    private var credits: Double = 0.0
    /**
     * Compared with the stored credits only after roundToInt, so a total of 2.5 is checked as 3
     * and 2.4 as 2.
     */
    var totalcr = 0.0
    private val mBinding by lazy { FragmentZudge24HoursBinding.bind(mView) }
    /**
     * The id of the tapped credit pack, as text; saveBuyCredit sends it to the server after the
     * purchase is consumed.
     */
    var buyid = ""
    /**
     * The most recent product details returned by the billing query; the plan card launches a
     * purchase only while this is non-null.
     */
    private var skuDetails: SkuDetails? = null
    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    var mCredits: List<Credits> = emptyList()
    /**
     * The pricing dialog built in onItemSelected; onItemSelectedLambda19 dismisses it after
     * deciding the selection.
     */
    private lateinit var mmDialog: Dialog

    private val mZudgeListViewModel: UserListSharedViewModel by viewModels()

    private var mZudgesList: ArrayList<Userslist>? = null

    private var mOptionsList: ArrayList<String>? = null
    /**
     * Selected user ids joined with a comma and a space, for example ids 4 and 9 give "4, 9".
     * Empty means nothing is chosen, which onSubmitClick rejects with a toast, and every submit
     * path sends this string as the user id part.
     */
    private var mUserIds: String = ""
    /**
     * Either empty or a UTC "yyyy-MM-dd HH:mm:ss" text. getAllZudge sets it for the list request,
     * and each submit path overwrites it with the next five-minute mark when isSendTime is
     * "isSendTime".
     */
    private var scheduletime: String = ""
    lateinit var mZudgeListAdapter: ZudgeListAdapter
    /**
     * Counts refreshes counted in this instance only; the limit that survives re-creation is the
     * ZZPref value under "zudgezuryclick".
     */
    var refreshcoundt:Int=0
    /**
     * Sent to getUserList; the following tab sets "1" with activity_72_filter "0", the select tab
     * sets "0" with "1".
     */
    var mFollowing: String = "0"
    var activity_72_filter: String = "1"
    /**
     * Counts swipes in this instance. Once it reaches 2, getSwipeDirs returns 0 and rows can no
     * longer be swiped.
     */
    var swapcoundt:Int=0

    /**
     * Sent as the swap id argument of getUserList. getAllZudge and getrefereshAllZudge rebuild it
     * from swap_users_ids at the start of every call.
     */
    private var mSwapid: String = ""
  /**
   * "1" when jointFrom is non-empty and "0" otherwise, set in onCreateView; createQuestion and the
   * update paths send it as their reselect flag.
   */
  var  reselect_users:String="0"
    /**
     * While this is empty, the share button and an OK result for request code 11 do nothing;
     * otherwise both call CreateShareQuestion.
     */
    var InviteQuestionId: String = ""
    private var random_assign_option: String = ""
    /**
     * Starts at "1". The select tab sets it to "0" and it stays so for later getAllZudge calls,
     * while getrefereshAllZudge sends "1" regardless.
     */
    private var is_random: String = "1"
    /**
     * The rows that swipes and refreshes read their ids from; swapedIds and swapedIdsRefresh
     * receive this list.
     */
    var marray: ArrayList<Userslist> = ArrayList<Userslist>()
    var mselectarray: ArrayList<Userslist> = ArrayList<Userslist>()
    var msavearray: ArrayList<Userslist> = ArrayList<Userslist>()

    /**
     * Each part stays null unless onCreateView could read its URI, and nulls are passed through to
     * createZudgeQuestion as they are. Only a new question (empty jointFrom) fills any of them.
     */
    private var question_video: MultipartBody.Part? = null
    private var question_image: MultipartBody.Part? = null
    private var image_1: MultipartBody.Part? = null
    private var image_2: MultipartBody.Part? = null
    private var image_3: MultipartBody.Part? = null
    private var image_4: MultipartBody.Part? = null
    private var video_1: MultipartBody.Part? = null
    private var video_2: MultipartBody.Part? = null
    private var video_3: MultipartBody.Part? = null
    private var video_4: MultipartBody.Part? = null
    private var video_thumb: MultipartBody.Part? = null
    private var video_thumb_1: MultipartBody.Part? = null
    private var video_thumb_2: MultipartBody.Part? = null
    private var video_thumb_3: MultipartBody.Part? = null
    private var video_thumb_4: MultipartBody.Part? = null
    /**
     * Assigned only inside ShareQuestion and createQuestion; CreateShareQuestion and
     * Inviteupdatequestion build their own local of the same name instead.
     */
    private lateinit var questionTypes: RequestBody

    private var mOptionsArrayList: ArrayList<OptionPreviewModel>? = null
    private val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()
    private val mZudgeAskAgainViewModel: ZudgeAskAgainViewModel by viewModels()
    private val mSwapViewModule: SwapViewModel by viewModels()
    /**
     * Holds at most one product id, chosen by pack position in buycredclick and sent by
     * queryAvaliableProducts.
     */
    val skuList = ArrayList<String>()

    private lateinit var inviteUsersJsonObject: JSONObject
    /**
     * A one-element array holding the short link and its key, rebuilt on every invite tap and sent
     * as the invite users part.
     */
    private lateinit var inviteUsersArray: JSONArray
    /**
     * Created afresh by setUpBillingClient each time the buy-credit dialog opens; until then the
     * safe calls on it do nothing.
     */
    private var billingClient: BillingClient? = null
    val gson: Gson = Gson()

    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored below, which onCreate reads.
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, "", 0)

    /**
     * The constructor arguments are copied into mutable properties, so later code can change them,
     * and kept as the fragment's arguments. inviteusers is stored as Inviteusers.
     */
    init {
        this.mQuestion = mQuestion
        this.mCategory = mCategory
        this.mPrivacy = mPrivacy
        this.mFrom = mFrom
        this.mQuestionImg = mQuestionImg
        this.mQuestionVideo = mQuestionVideo
        this.mQuestionVideoThumb = mQuestionVideoThumb
        this.time = time
        this.schtime = schtime
        this.mIslive = mIslive
        this.jointFrom = jointFrom
        this.jointQUesID = jointQUesID
        this.live_z11 = live_z11
        this.isSendTime = isSendTime
        this.reselect_user_ids = reselect_user_ids
        this.userRejectedQues = userRejectedQues
        this.assignedzuryUserid = assignedzuryUserid
        this.Inviteusers = inviteusers
        // These keys must match the ones onCreate reads, including "Inviteusers" with a capital I.
        // A missing string key makes the !! there throw, while a missing int key reads as 0.
        arguments = bundleOf("mQuestion" to mQuestion, "mCategory" to mCategory, "mPrivacy" to mPrivacy, "mFrom" to mFrom, "mQuestionImg" to mQuestionImg, "mQuestionVideo" to mQuestionVideo, "mQuestionVideoThumb" to mQuestionVideoThumb, "time" to time, "schtime" to schtime, "mIslive" to mIslive, "jointFrom" to jointFrom, "jointQUesID" to jointQUesID, "live_z11" to live_z11, "isSendTime" to isSendTime, "reselect_user_ids" to reselect_user_ids, "userRejectedQues" to userRejectedQues, "assignedzuryUserid" to assignedzuryUserid, "Inviteusers" to inviteusers)

    }

    /**
     * Only a purchase update with response OK is handled, and then only the first purchase in the
     * list is consumed. Cancellation and every other code are ignored, so no credits are recorded
     * for them.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.let { handleConsumedPurchases(it.get(0)) }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
            }
            else -> {
            }
        }
    }


    // Swiping a row to the left swaps that user, at most twice.
    private var simpleItemTouchCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.LEFT
    ) {
        // Returning false tells ItemTouchHelper that no move took place, so rows are not
        // reordered.
        override fun onMove(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            Toast.makeText(requireContext(), "on Move", Toast.LENGTH_SHORT).show()
            return false
        }

        override fun getSwipeDirs(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
// Stops further swipes after two counted ones by reporting no swipe direction; below two, the LEFT
// direction from the constructor applies.
if (swapcoundt >= 2)
{
    return 0
}else
{
    return super.getSwipeDirs(recyclerView, viewHolder)

}
        }

        // The row is not removed here. swapedIds either requests replacement users through
        // getSwape or refreshes the adapter so the swiped row returns.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.adapterPosition
           swapedIds(marray,position)
        }

        // Paints a translucent box and the swap icon behind the row and limits how far the row
        // slides. The icon sits in a square whose side is one third of the row height: a 150 px
        // row gives a 50 px side, inset 50 px from the top, bottom and edge.
        override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
                                 actionState: Int, isCurrentlyActive: Boolean) {

            val icon: Bitmap
            val p = Paint()
            // Alpha 152 of 255 makes the box roughly 60 percent opaque, so the row content behind
            // it still shows.
            p.setARGB(152, 152, 214, 170)

            var newdx = 0f
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                val itemView = viewHolder.itemView
                val height = itemView.bottom.toFloat() - itemView.top.toFloat()
                val width = height / 3

                if (dX > 0) {
                    newdx = Math.min(-dX, (viewHolder.itemView.width / 4.2).toFloat())

                    c.drawRect(
                        RectF(
                            itemView.left.toFloat(),
                            itemView.top.toFloat(),
                            dX, itemView.bottom.toFloat()
                        ), p
                    )
                    icon = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.swapee
                    )
                    c.drawBitmap(
                        icon,
                        null,
                        RectF(
                            itemView.left.toFloat() + width,
                            itemView.top.toFloat() + width,
                            itemView.left.toFloat() + 2 * width,
                            itemView.bottom.toFloat() - width
                        ),
                        p
                    )
                }
                else {
                    // For a leftward swipe the offset stops at width / 4.2: on a 1080 px row,
                    // max(dX, -257.1) holds the row at about 257 px however far the finger moves.
                    newdx = Math.max (dX, (viewHolder.itemView.width * -1 / 4.2).toFloat())

                    // The box runs from the row's right edge back by the finger's dX, so it can be
                    // wider than the clamped slide of the row itself.
                    c.drawRect(
                        RectF(
                            itemView.right.toFloat() + dX,
                            itemView.top.toFloat(),
                            itemView.right.toFloat(),
                            itemView.bottom.toFloat()
                        ), p
                    )
                    icon = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.swapee
                    )
                    c.drawBitmap(
                        icon,
                        null,
                        RectF(
                            itemView.right.toFloat() - 2 * width,
                            itemView.top.toFloat() + width,
                            itemView.right.toFloat() - width,
                            itemView.bottom.toFloat() - width
                        ),
                        p
                    )
                }

            }
            // The row moves by the clamped newdx rather than the raw dX. For any action state
            // other than swipe, newdx stays 0, so the row is drawn without offset.
            super.onChildDraw(c, recyclerView, viewHolder, newdx, dY, actionState, isCurrentlyActive)

        }

    }


    /**
     * Reads every value back from the arguments, which also covers re-creation through the empty
     * constructor. A missing string key throws at its !!, while getInt yields 0 for a missing key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            mQuestion = getString("mQuestion")!!
            mCategory = getString("mCategory")!!
            mPrivacy = getString("mPrivacy")!!
            mFrom = getString("mFrom")!!
            mQuestionImg = getString("mQuestionImg")!!
            mQuestionVideo = getString("mQuestionVideo")!!
            mQuestionVideoThumb = getString("mQuestionVideoThumb")!!
            time = getString("time")!!
            schtime = getString("schtime")!!
            mIslive = getString("mIslive")!!
            jointFrom = getString("jointFrom")!!
            jointQUesID = getString("jointQUesID")!!
            live_z11 = getString("live_z11")!!
            isSendTime = getString("isSendTime")!!
            reselect_user_ids = getString("reselect_user_ids")!!
            userRejectedQues = getInt("userRejectedQues")
            assignedzuryUserid = getString("assignedzuryUserid")!!
            Inviteusers = getInt("Inviteusers")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
            mView = inflater.inflate(R.layout.fragment_zudge24_hours, container, false)
            mZZPref = ZZPref(requireContext())
            mOptionsListItem = ZudgeOptionsMainTabFragment.mOptionsListItemm
            // Reset on every view creation; buycredClick highlights the tapped pack only while the
            // "BuyCredit" preference is not "0".
            mZZPref.buyCredit = "0"
            Log.e("time24", time)
            Log.e("swaopidd", mSwapid)
            Log.e("mOptionsListItem", mOptionsListItem.toString())
            Log.e("jointFrom", jointFrom)
            // Any non-empty jointFrom, such as "askzudge" or "zudge", marks the request as a
            // reselection with reselect_users "1".
            if (jointFrom == "") {
                reselect_users = "0"
            } else {
                reselect_users = "1"
            }

            // Pending swap ids are thrown away and replaced by the fixed ids from earlier swipes
            // and refreshes. If mOptionsListItem is null, the !! throws and the catch leaves
            // everything unchanged.
            try {
                Log.d("userficed", mOptionsListItem!!.swap_users_ids)
                mOptionsListItem!!.swap_users_ids = ""
                mOptionsListItem!!.swap_users_ids = mOptionsListItem!!.swap_fixed_ids

                Log.d("userficed", mOptionsListItem!!.swap_users_ids)
            } catch (e:Exception){

            }


            mZudgesList = ArrayList()
            val zudge24RV = mView.findViewById<RecyclerView>(R.id.zudge24RV)
            zudge24RV.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            zudge24RV.hasFixedSize()
            Log.d("scheduletime", "----"+schtime)
        // Media parts are built only for a new question; for joint and ask-again flows every part
        // stays null.
        if (jointFrom == "") {
            try {
                // The whole file is read into memory before it becomes a part. If it cannot be
                // opened or read, a toast appears and question_image stays null.
                if(!mQuestionImg.isNullOrEmpty()){
                    val contentResolver = requireActivity().contentResolver
                    val inputStream = contentResolver.openInputStream(Uri.parse(mQuestionImg))!!
                    val byte = CommonUtils.getBytes(inputStream)!!
                    val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                    question_image = MultipartBody.Part.createFormData("question_image", "image.jpg", requestFile)
                }
            }catch (e:Exception){
                Toast.makeText(requireContext(), "Unable to read the question image", Toast.LENGTH_LONG).show()
            }
            try {
                // The video and its thumbnail share one try, so a failure on the video skips the
                // thumbnail, and both fail without any message.
                if(!mQuestionVideo.isNullOrEmpty() ){
                    val contentResolver = requireActivity().contentResolver
                    val  inputStream = contentResolver.openInputStream(Uri.parse(mQuestionVideo))!!
                    val byte = CommonUtils.getBytes(inputStream)!!
                    val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                    question_video = MultipartBody.Part.createFormData("question_video", "video.mp4", requestFile)

                }
                if(!mQuestionVideoThumb.isNullOrEmpty() ){
                    val contentResolver = requireActivity().contentResolver
                    val  inputStream = contentResolver.openInputStream(Uri.parse(mQuestionVideoThumb))!!
                    val byte = CommonUtils.getBytes(inputStream)!!
                    val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                    video_thumb = MultipartBody.Part.createFormData("video_thumb", "video_thumb.mp4", requestFile)
                    Log.e("video_thumb=====",video_thumb.toString())

                }
            }catch (e:Exception){}

            mOptionsList = ArrayList()
            mOptionsArrayList = ArrayList()
            // For a new question, mOptionsListItem and its item_preview_details must be non-null
            // here, since this line and the loop bound use !! outside any try.
            Log.d("createqustion", "options" + mOptionsListItem?.item_preview_details!!.length().toString() + "-------")
            // Each of the first four options gets its own image, video and thumbnail parts
            for (i in 0 until mOptionsListItem?.item_preview_details!!.length()) {
                // Each option object must contain image_value, video_value and video_thumb_value:
                // getString throws for a missing key, and that happens outside the inner tries.
                // Options after index 3 are read but produce no parts, so a fifth option's media
                // is dropped.
                val obj = mOptionsListItem?.item_preview_details!!.getJSONObject(i)
                val items = obj.getString("image_value")
                val video_original = obj.getString("video_value")
                var video_thumb_original = obj.getString("video_thumb_value")
                Log.e("video_thumb_value",video_thumb_original)

                try {
                    // Each block acts for one index only: at i = 2, for example, only image_3,
                    // video_3 and video_thumb_3 can be filled. An empty URI string leaves the part
                    // null.
                    if (items.isNotEmpty() && i == 0) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(items))!!
                        val byte = CommonUtils.getBytes(inputStream)!!
                        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                        image_1 = MultipartBody.Part.createFormData("image_1", "image.jpg", requestFile)
                    }
                }catch (e:Exception){}
                try {
                    if (video_original.isNotEmpty() && i == 0) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_1 = MultipartBody.Part.createFormData("video_1", "video.mp4", requestFile1)
                    }
                    if (video_thumb_original.isNotEmpty() && i == 0) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_thumb_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_thumb_1 = MultipartBody.Part.createFormData("video_thumb_1", "video_thumb.mp4", requestFile1)
                    }
                }catch (e:Exception){}
                try {
                    if (items.isNotEmpty() && i == 1) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(items))!!
                        val byte = CommonUtils.getBytes(inputStream)!!
                        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                        image_2 = MultipartBody.Part.createFormData("image_2", "image.jpg", requestFile)
                    }

                }catch (e:Exception){}
                try {
                    if (video_original.isNotEmpty() && i == 1) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_2 = MultipartBody.Part.createFormData("video_2", "video.mp4", requestFile1)
                    }
                    if (video_thumb_original.isNotEmpty() && i == 1) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_thumb_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_thumb_2 = MultipartBody.Part.createFormData("video_thumb_2", "video_thumb.mp4", requestFile1)
                    }
                }catch (e:Exception){}
                try {
                    if (items.isNotEmpty() && i == 2) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(items))!!
                        val byte = CommonUtils.getBytes(inputStream)!!
                        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                        image_3 = MultipartBody.Part.createFormData("image_3", "image.jpg", requestFile)
                    }

                }catch (e:Exception){}
                try {
                    if (video_original.isNotEmpty() && i == 2) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_3 = MultipartBody.Part.createFormData("video_3", "video.mp4", requestFile1)
                    }
                    if (video_thumb_original.isNotEmpty() && i == 2) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_thumb_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_thumb_3 = MultipartBody.Part.createFormData("video_thumb_3", "video_thumb.mp4", requestFile1)
                    }
                }catch (e:Exception){}
                try {
                    if (items.isNotEmpty() && i == 3) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(items))!!
                        val byte = CommonUtils.getBytes(inputStream)!!
                        val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte)
                        image_4 = MultipartBody.Part.createFormData("image_4", "image.jpg", requestFile)
                    }
                }catch (e:Exception){}
                try {
                    if (video_original.isNotEmpty() && i == 3) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_4 = MultipartBody.Part.createFormData("video_4", "video.mp4", requestFile1)
                    }
                    if (video_thumb_original.isNotEmpty() && i == 3) {
                        val contentResolver = requireActivity().contentResolver
                        val  inputStream = contentResolver.openInputStream(Uri.parse(video_thumb_original))!!
                        val byte1 = CommonUtils.getBytes(inputStream)!!
                        val requestFile1: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), byte1)
                        video_thumb_4= MultipartBody.Part.createFormData("video_thumb_4", "video_thumb.mp4", requestFile1)
                    }
                }catch (e:Exception){}
                Log.e("createqustion", "options" + items + "-------")
            }

      }
            // A throwing first call is retried once; if the retry throws too, the tap does
            // nothing.
            mView.findViewById<MaterialButton>(R.id.ShareSubmit).setOnClickListener {
                try{
                onInviteQuestionIdClick(it)
                }catch (e:Exception){
                    try{
                        onInviteQuestionIdClick(it)
                    }catch (e:Exception){

                    }
                }
            }

            // A live question hides the invite tab entirely.
            if (mIslive == "1") {
                mView.findViewById<TextView>(R.id.inviteTv).visibility = View.GONE
            } else {
                mView.findViewById<TextView>(R.id.inviteTv).visibility = View.VISIBLE
            }

            mView.findViewById<MaterialButton>(R.id.CvSubmit).setOnClickListener {

                // The refresh counter limits only the refresh button; every tap submits.
                onSubmitClick(it)
            }
            Log.e("ddf", mZZPref.getTelviLioClick("zudgezuryclick").toString())
            // The counter is read once, when the view is created. At 2 or more the refresh button
            // is greyed; below that it refreshes the list.
            if (mZZPref.getTelviLioClick("zudgezuryclick") >= 2) {
                mView.findViewById<MaterialButton>(R.id.Cvrefresh).isClickable = false
                mView.findViewById<MaterialButton>(R.id.Cvrefresh).background.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.greylightcolor
                    )
                )
            } else {
                mView.findViewById<MaterialButton>(R.id.Cvrefresh).setOnClickListener {
                    onRefreshClick(it)
                }

            }

            mView.findViewById<TextView>(R.id.selectTv).setOnClickListener {
                // Inviteusers 2 is link-only mode, so the select tab ignores taps there. Otherwise
                // it reloads the list and re-enables ShareSubmit taps.
                if (Inviteusers != 2) {
                    onSelectTabClick(it)
                    // to enable
                    mView.findViewById<MaterialButton>(R.id.ShareSubmit).isClickable = true
                    mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.VISIBLE
                    mView.findViewById<TextView>(R.id.selectTv)
                        .setTextColor(requireContext().resources.getColor(R.color.colorPrimary))
                    mView.findViewById<TextView>(R.id.followingTv)
                        .setTextColor(requireContext().resources.getColor(R.color.lightblack))
                    mView.findViewById<TextView>(R.id.inviteTv)
                        .setTextColor(requireContext().resources.getColor(R.color.lightblack))
                }

            }
            mView.findViewById<TextView>(R.id.followingTv).setOnClickListener {
                // Same guard as the select tab. Here ShareSubmit taps are turned off, so only
                // CvSubmit can act on a following-list selection.
                if (Inviteusers != 2) {
                    onFollowingTabClick(it)
                    // to disable
                    mView.findViewById<MaterialButton>(R.id.ShareSubmit).isClickable = false
                    mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.VISIBLE
                    mView.findViewById<TextView>(R.id.selectTv)
                        .setTextColor(requireContext().resources.getColor(R.color.lightblack))
                    mView.findViewById<TextView>(R.id.followingTv)
                        .setTextColor(requireContext().resources.getColor(R.color.colorPrimary))
                    mView.findViewById<TextView>(R.id.inviteTv)
                        .setTextColor(requireContext().resources.getColor(R.color.lightblack))

                }

            }


        // Mode 1 is invite-only: the list is hidden, and no getAllZudge call is made for it here.
        if (Inviteusers == 1) {
            mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.GONE
            mView.findViewById<TextView>(R.id.selectTv)
                .setTextColor(requireContext().resources.getColor(R.color.lightblack))
            mView.findViewById<TextView>(R.id.followingTv)
                .setTextColor(requireContext().resources.getColor(R.color.lightblack))
            mView.findViewById<TextView>(R.id.inviteTv)
                .setTextColor(requireContext().resources.getColor(R.color.colorPrimary))

            // to invite individually
            mView.findViewById<TextView>(R.id.selectTv).isClickable = false
            mView.findViewById<TextView>(R.id.followingTv).isClickable = false

            mView.findViewById<TextView>(R.id.inviteTv).setOnClickListener {
                onInviteTabClick(it)
            }


        }


        // Mode 2 turns the invite tab into the link generator, mode 0 into the invite tab; both
        // then load the first list of users. Any exception from the invite handlers is swallowed.
        if (Inviteusers == 2 || Inviteusers == 0) {
            mView.findViewById<TextView>(R.id.inviteTv).setOnClickListener {

                try {
                    if (Inviteusers == 2) {
                        onInviteLinkClick(it)
                    } else {
                        onInviteTabClick(it)
                    }
                } catch (e: Exception) {

                }

            }
            getAllZudge()
        }

        // Swiping is attached in every mode, including mode 1, where the list is hidden.
        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(mView.findViewById<RecyclerView>(R.id.zudge24RV))
        return mView
    }


    /**
     * Creates the share question only once InviteQuestionId has been set; before that the share
     * button does nothing.
     */
    private fun onInviteQuestionIdClick(view: View) {
        Log.e("invitequestionidddd", InviteQuestionId)
        if (InviteQuestionId != "") {
            CreateShareQuestion()
        }
    }

    /**
     * With jointFrom "askzudge" or "askzury" the question is asked again; any other non-empty
     * jointFrom updates the joint question. Only a new question is checked against stored credits.
     * Non-live: totalcr 2.6 rounds to 3, so 3 stored credits create it and 2 open the buy dialog.
     * Live adds credits first: 1.2 + 2.6 = 3.8 rounds to 4.
     */
    private fun onSubmitClick(view: View) {
        if (mUserIds.isEmpty()) {
            CommonUtils.showToast(
                requireContext(),
                getString(R.string.please_select_zudge)
            )
        } else {
            if(jointFrom != ""){
                Log.e("fge", jointFrom)
                if(jointFrom == "askzudge" || jointFrom == "askzury"){
                    Log.e("jointFromffd", jointFrom)
                    AskAgain()
                }
                else{
                    updatequestion()
                }
            }
            else {
                Log.e("dfwee", mZZPref.getCredits("credits").toString())
                if (mIslive == "0") {
                    if (totalcr.roundToInt() <= mZZPref.getCredits("credits")) {
                        Log.e("mUserIds", mUserIds)
                        createQuestion()
                    } else {
                        showCustomDialogage()
                    }
                } else {
                    if ((credits + totalcr).roundToInt() <= mZZPref.getCredits("credits")) {
                        Log.e("mUserIds", mUserIds)
                        createQuestion()
                    } else {
                        showCustomDialogage()
                    }
                }
            }

        }
    }

    /**
     * Passes the current rows to swapedIdsRefresh, which decides whether the refresh counts and
     * reloads.
     */
    private fun onRefreshClick(view: View) {
        Log.e("sdfa", mZZPref.getTelviLioClick("zudgezuryclick").toString())
        swapedIdsRefresh(marray)
    }

    /**
     * Shows the submit and refresh buttons instead of share, resets the filters to mFollowing "0"
     * and activity_72_filter "1", clears the selection, and reloads.
     */
    private fun onSelectTabClick(view: View) {
        mView.findViewById<MaterialButton>(R.id.ShareSubmit).visibility = View.GONE
        mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility = View.VISIBLE
        mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.selectTv).setTextColor(
            requireContext().resources.getColor(
                R.color.colorPrimary
            )
        )
        mView.findViewById<TextView>(R.id.followingTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        mView.findViewById<TextView>(R.id.inviteTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        mFollowing = "0"
        activity_72_filter = "1"
        is_random = "0"
        mUserIds = ""
        getAllZudge()
    }

    /**
     * Unlike the select tab, this leaves is_random as it was.
     */
    private fun onFollowingTabClick(view: View) {
        mView.findViewById<MaterialButton>(R.id.ShareSubmit).visibility = View.GONE
        mView.findViewById<MaterialButton>(R.id.CvSubmit).visibility = View.VISIBLE
        mView.findViewById<MaterialButton>(R.id.Cvrefresh).visibility = View.VISIBLE

        mView.findViewById<TextView>(R.id.selectTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        mView.findViewById<TextView>(R.id.followingTv).setTextColor(
            requireContext().resources.getColor(
                R.color.colorPrimary
            )
        )
        mView.findViewById<TextView>(R.id.inviteTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        mFollowing = "1"
        activity_72_filter = "0"
        mUserIds = ""
        getAllZudge()
    }

    /**
     * The same key is put into the link text and into the invite entry. A joint question is
     * updated at once with the invite; a new question first shows the link in the share dialog.
     */
    private fun onInviteLinkClick(view: View) {
        // the same random key goes into the link and into the invite entry
        val unique_key = newInviteKey()
        inviteUsersArray = JSONArray()
        inviteUsersJsonObject = JSONObject()
        // CommonUtils.shortLink's result is used both as the entry's "url" and as the text shown
        // in the dialog.
        val url = CommonUtils.shortLink(
            requireContext(), "https://links.example/?link=https://www.shareapp.example/myzz-history/qid=%26rand=" + unique_key + "&optiono=&apn=com.google.firebase.dynamiclinks.ktx"
        )
        inviteUsersJsonObject.put("url", url)
        inviteUsersJsonObject.put("unique_key", unique_key)
        inviteUsersArray.put(inviteUsersJsonObject)
        Log.e("inviteUsersArray", inviteUsersArray.toString())
        if(jointFrom != ""){
            Log.e("fge", jointFrom)
            Inviteupdatequestion(inviteUsersArray,unique_key)
        }
        else {
            // The link is shown in the share dialog; its Share button saves the question with the invite.
            customdialoge(inviteUsersArray, unique_key, url)
        }
    }

    /**
     * Highlights the invite tab and hides the list, then builds the same key, link and invite
     * entry as onInviteLinkClick. Any non-empty jointFrom takes the first branch, so only an empty
     * jointFrom reaches the share dialog.
     */
    private fun onInviteTabClick(view: View) {
        mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.GONE
        mView.findViewById<TextView>(R.id.selectTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        mView.findViewById<TextView>(R.id.followingTv).setTextColor(
            requireContext().resources.getColor(
                R.color.lightblack
            )
        )
        mView.findViewById<TextView>(R.id.inviteTv).setTextColor(
            requireContext().resources.getColor(
                R.color.colorPrimary
            )
        )
        // the same random key goes into the link and into the invite entry
        val unique_key = newInviteKey()
        inviteUsersArray = JSONArray()
        inviteUsersJsonObject = JSONObject()
        val url = CommonUtils.shortLink(
            requireContext(), "https://links.example/?link=https://www.shareapp.example/myzz-history/qid=%26rand=" + unique_key + "&optiono=&apn=com.google.firebase.dynamiclinks.ktx"
        )
        inviteUsersJsonObject.put("url", url)
        inviteUsersJsonObject.put("unique_key", unique_key)
        inviteUsersArray.put(inviteUsersJsonObject)
        Log.e("inviteUsersArray", inviteUsersArray.toString())
        if(jointFrom != ""){
            Log.e("fge", jointFrom)
            Inviteupdatequestion(inviteUsersArray,unique_key)
        }
       else if(jointFrom == "zudge_joint_question"){
            Inviteupdatequestion(inviteUsersArray,unique_key)
        }
        else {
            customdialoge(inviteUsersArray, unique_key, url)
        }
    }


    /**
     * nextLong's lower bound is inclusive and the upper bound exclusive, so keys run from
     * 1000000000 to 9999999999 and always have ten digits.
     */
    private fun newInviteKey(): Long =
        SecureRandom().asKotlinRandom().nextLong(1_000_000_000L, 10_000_000_000L)

    // buy-credit dialog
    private fun showCustomDialogage() {
        // Builds a non-cancelable dialog, so it closes only through the close button or the plan
        // card. A new billing client is made and the pack list is loaded each time it opens.
        mDialog = Dialog(requireContext())
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.buy_credit_dialouge)
        mDialog.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.getWindow()
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // buy cred Recyclerview
        val buycredRv = mDialog.findViewById<RecyclerView>(R.id.cred_available)
        val planCard = mDialog.findViewById<CardView>(R.id.plan)
        val close_btn = mDialog.findViewById<ImageView>(R.id.close_btn)

        buycredRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        setUpBillingClient()
        getbuycredlist(buycredRv)

        // Closing also reloads the user list and resets the buy-credit preference to "0".
        close_btn.setOnClickListener(View.OnClickListener { view: View? ->
            mDialog.dismiss()
            getAllZudge()
            mZZPref.setBuyCredit("0")
        })
        // Launches the purchase for the last queried product. Whether or not it launched, the
        // dialog is dismissed right after.
        planCard.setOnClickListener(View.OnClickListener {
            if (skuDetails != null) {
                val billingFlowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
                val responseCode =
                    billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)?.responseCode
                // responseCode is null only when billingClient is null, because the safe-call
                // chain stops there.
                if (responseCode == null) noSKUMessage()
            } else noSKUMessage()
            mDialog.dismiss()
        })
        mDialog.show()

    }

    /**
     * Loads the credit packs into the dialog's list. The response must be a BuyCreditResponse: the
     * as? cast followed by !! throws for anything else. An error code other than 0 shows the
     * server message instead of the list.
     */
    private fun getbuycredlist(buycredRv:RecyclerView) {
        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getbuycreditlist("","").collect { result ->
                when(result){
                    is ApiState.Loading -> {

                    }
                    is ApiState.Success -> {
                        val response = result.data!! as? BuyCreditResponse
                        if(response!!.error == 0){
                            mCredits = response.data.credits_list
                            // The fragment is passed as the tap listener, so each pack tap comes
                            // back through buycredclick.
                            mBuyCredAdapter = BuyCredAdapter(requireContext(),mCredits,this@Zudge24HoursFragment,mZZPref)
                            buycredRv.adapter = mBuyCredAdapter
                            mBuyCredAdapter.notifyDataSetChanged()
                        }else{
                            CommonUtils.showToast(requireContext(),response.msg)
                        }
                    }
                    is ApiState.Error -> {
                        CommonUtils.showToast(requireContext(),result.message.toString())
                    }
                }
            }
        }
    }


    /**
     * Records the purchase on the server under buyid. The dialog is dismissed on success, on a
     * server error and on failure alike, each time with a toast. The surrounding try covers only
     * the launch; an exception inside the coroutine is not caught by it.
     */
    private fun saveBuyCredit(mDialog: Dialog) {
        try {
            lifecycleScope.launchWhenStarted {
                mUserProfileViewModule.getbuycreditSave(buyid).collect { result ->
                    when (result) {
                        is ApiState.Loading -> {

                        }

                        is ApiState.Success -> {
                            val response = result.data!! as BuyResponse
                            if (response.error == 0) {
                                mDialog.dismiss()
                                val context = requireContext()
                                CommonUtils.showToast(context, response.msg)
                            }
                            else {
                                mDialog.dismiss()
                                val context = requireContext()
                                CommonUtils.showToast(context, response.msg)
                            }
                        }
                        is ApiState.Error -> {
                            mDialog.dismiss()
                            val errorResponse = result.message!!
                            val context = requireContext()
                            CommonUtils.showToast(context, errorResponse)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val context = requireContext()
            CommonUtils.showToast(context, "error "+e+"--"+e.message+"--")
        }
    }

    /**
     * Positions 0 to 4 each map to one product id, and any other position leaves skuList empty.
     * The pack highlight moves only when the "BuyCredit" preference is not "0". Each tap starts a
     * new billing connection, which queries the chosen product.
     */
    override fun buycredclick(id: Int, position: Int) {
        skuList.clear()
        when(position){
            0->{
                skuList.add("com.zudzezury.ios.crpack1")
            }
            1->{
                skuList.add("com.zudzezury.ios.crpack5")
            }
            2->{
                skuList.add("com.zudzezury.ios.crpack10")
            }
            3->{
                skuList.add("com.zudzezury.ios.crpack50")
            }
            4->{
                skuList.add("com.zudzezury.ios.crpack100")
            }
        }
        Log.d("checkskulist",skuList.toString())
        buyid = id.toString()
        // Clears isSelect on every pack and sets it on the tapped one; position must be a valid
        // index into mCredits.
        if(!mZZPref.getBuyCredit("BuyCredit").equals("0")){
            for(i in 0 until mCredits.size){
                mCredits[i].isSelect = false
            }
            mCredits[position].isSelect = true
            mBuyCredAdapter.notifyDataSetChanged()
        }
        startConnection()
    }

    /**
     * Purchase results go to purchaseUpdateListener. The Billing library's builder requires
     * enablePendingPurchases before build.
     */
    private fun setUpBillingClient() {
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Only a successful setup leads to the product query; a failed setup or a disconnect is
     * ignored, so nothing retries.
     */
    internal fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.v("TAG_INAPP","Setup Billing Done")
                    // The BillingClient is ready. You can query purchases here.
                    queryAvaliableProducts()
                }
            }
            override fun onBillingServiceDisconnected() {
            }
        })
    }
    /**
     * Queries the ids in skuList as in-app products. Every returned detail goes through updateUI,
     * so with several results the last one is kept.
     */
    private fun queryAvaliableProducts() {

        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()

        skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

        billingClient?.querySkuDetailsAsync(skuDetailsParamsBuilder.build())
        { billingResult, skuDetailsList ->

            // Process the result.

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {

                    for (skuDetails in skuDetailsList) {
                        Log.v("TAG_INAPP", "skuDetailsList : ${skuDetailsList}")
                        updateUI(skuDetails)
                    }

                }
            }
        }

    }

    /**
     * A null detail keeps the previous value, so a product queried earlier stays launchable from
     * the plan card.
     */
    private fun updateUI(skuDetails: SkuDetails?) {
        if (skuDetails != null) {
            this.skuDetails = skuDetails
        }
    }

    /**
     * Consuming the purchase allows the same pack to be bought again. Only a successful consume
     * records it through saveBuyCredit, which needs mDialog already initialized; the buy dialog
     * has set it by then.
     */
    private fun handleConsumedPurchases(purchase: Purchase) {

        Log.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is $purchase")

        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        this.billingClient?.consumeAsync(consumeParams) {
                billingResult, purchaseToken ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK ->{
                    saveBuyCredit(mDialog)
                    Log.d("TAG_INAPP", " Update the appropriate tables/databases to grant user the items")
                }
                else -> {
                    Log.w("TAG_INAPP", billingResult.debugMessage)
                }
            }
        }
    }

    /**
     * Acknowledges a purchase that is PURCHASED and not yet acknowledged; the result is only
     * logged.
     */
    private fun handleNonConcumablePurchase(purchase: Purchase) {
        Log.v("TAG_INAPP","handlePurchase : ${purchase}")

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) { billingResult ->
                    val billingResponseCode = billingResult.responseCode
                    val billingDebugMessage = billingResult.debugMessage
                    Log.v("TAG_INAPP","response code: ${billingResponseCode}")
                    Log.v("TAG_INAPP","debugMessage : ${billingDebugMessage}")
                }
            }
        }
    }

    /**
     * Shows the link text in a non-cancelable dialog. Share dismisses it and saves the question
     * with the invite through ShareQuestion; close puts the submit and refresh buttons back in
     * place of the share button.
     */
    private fun customdialoge(inviteUsersArray: JSONArray, number: Long,title:String) {

        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.customdialogesharelink)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val shareLinkButton: CardView = dialog.findViewById(R.id.btn_sharelink)
        val zudgeLinkText: TextView = dialog.findViewById(R.id.zudge_link)
        val close: ImageView = dialog.findViewById(R.id.close)
        close.setOnClickListener {
            dialog.dismiss()
            mView.findViewById<MaterialButton>(R.id.ShareSubmit).isVisible = false
            mView.findViewById<MaterialButton>(R.id.CvSubmit).isVisible = true
            mView.findViewById<MaterialButton>(R.id.Cvrefresh).isVisible = true
        }
        zudgeLinkText.text = title
        shareLinkButton.setOnClickListener {
            dialog.dismiss()
            ShareQuestion(inviteUsersArray, number)
        }
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Replacing the callback with the setter below does not affect the ItemTouchHelper already
     * attached in onCreateView, which keeps the object it was built with.
     */
    fun getSimpleItemTouchCallback(): ItemTouchHelper.SimpleCallback {
        return simpleItemTouchCallback
    }

    fun setSimpleItemTouchCallback(simpleItemTouchCallback: ItemTouchHelper.SimpleCallback) {
        this.simpleItemTouchCallback = simpleItemTouchCallback
    }

    /**
     * Builds the filters, then requests the user list. Each call launches its own coroutine and
     * does not cancel earlier ones. Collection waits while the fragment is below STARTED.
     */
    fun getAllZudge(){
        var sheduletime1=""
        try {
            // If mOptionsListItem is null, mSwapid keeps its previous value.
            mSwapid=mOptionsListItem!!.swap_users_ids
        }catch (e:Exception){
        }

        // The condition comes down to jointFrom being "zudge" or "askzudge". The assigned user id
        // is then added: "4, 9" with "12" becomes "4, 9,12", and an empty mSwapid becomes just
        // "12".
        if (jointFrom=="zudge" || (jointFrom=="askzudge" && jointFrom != "")){
            mSwapid=if(mSwapid=="") assignedzuryUserid else "${mSwapid},${assignedzuryUserid}"
        }
        Log.e("jointFrom",jointFrom)
        Log.e("getAllZudge",mSwapid)

        // schtime is expected as "HH:mm" and is read as today's time in the device zone, then
        // written in UTC. For a device at UTC+5:30, "14:30" becomes today's date with "09:00:00".
        // Text that does not parse throws here, outside any try.
        if (schtime!="") {
            val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
            val mydate = "$currentDate $schtime:00"
            val mDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mydate)

            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            df.timeZone = TimeZone.getTimeZone("UTC")
            sheduletime1 = df.format(mDate)
            Log.e("sheduletime1111111111", sheduletime1)
        }else{
            sheduletime1=""
        }
        // A send-now request drops the schedule; each submit path then computes its own next
        // five-minute mark.
        if(isSendTime=="isSendTime"){ sheduletime1="" }
        // Live questions with live_z11 "1" are scheduled at the next five-minute mark, seconds
        // kept: at 10:42:17, 42 % 5 = 2, so 3 minutes are added, giving 10:45:17 local time,
        // written in UTC. An exact mark adds a full 5: 10:40 becomes 10:45.
        if(mIslive=="1" && live_z11=="1") {
            // minutes until the next 5-minute mark
            val datee = Calendar.getInstance().get(Calendar.MINUTE)
            var markmin = datee % 5
            markmin = if (markmin > 0) {
                5 - markmin
            } else if (markmin == 0) {
                5
            } else
                datee
            val mintcal = Calendar.getInstance()
            mintcal.add(Calendar.MINUTE, markmin)
            val appl = mintcal.time
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            df.timeZone = TimeZone.getTimeZone("UTC")
            sheduletime1 = df.format(appl)
        }
        scheduletime = sheduletime1

        // For time "1441", a stored custom_time replaces it: time "1441" with custom_time "5"
        // sends "5". Any other time is sent unchanged.
        var ctmtime=mZZPref.getCtime("custom_time")
        Log.e("fds","$ctmtime" +time)
        val realtime = if(ctmtime!="" && time=="1441"){"$ctmtime"} else{time}
        Log.e("scheduletimeLLLLLLLL",realtime)
        Log.e("differencebetween","$live_z11--${Calendar.getInstance().time}------$scheduletime----------$realtime")
        lifecycleScope.launchWhenStarted {
            // The arguments are positional, so their order must match getUserList's parameters
            // exactly.
            mZudgeListViewModel.getUserList(
                    "3",
                    "",
                    realtime,
                    mFollowing,
                    "",
                    "",
                    scheduletime,
                    "9",
                    mCategory,
                    mSwapid,
                    live_z11,
                    "",
                    "",
                    "1",
                    activity_72_filter,
                    "",
                    is_random
            ).collect {
                // The loading animation is hidden on every emission, Loading included.
                mBinding.animationView.visibility = View.GONE
                when (it) {
                    // The collector shows the progress dialog that its Success then dismisses.
                    is ApiState.Loading -> GetAllZudgeCollector(realtime, this@Zudge24HoursFragment).emit(it)
                    is ApiState.Success -> {
                        if(mBinding.swipeRefresh.isVisible){
                            mBinding.swipeRefresh.isRefreshing=false
                        }
                        // Success needs non-null data because of the !!. An empty list sends a
                        // non-live question back to askFragment2 with a toast; a live question
                        // stays on this screen silently.
                        if (it.data!!.data.userslist.isNotEmpty()) {
                            GetAllZudgeCollector(realtime, this@Zudge24HoursFragment).emit(it)
                        }else{
                            when(mIslive){
                                "1"->{}
                                else->{pushtostartFragment()
                                    Toast.makeText(requireContext(), "Listener Not Found", Toast.LENGTH_LONG).show()}
                            }
                        }
                    }
                    is ApiState.Failure -> {
                        // A failure only stops the refresh spinner and logs; the list keeps what
                        // it had.
                        if(mBinding.swipeRefresh.isVisible){
                            mBinding.swipeRefresh.isRefreshing=false
                        }
                        Log.w("Zudge24Fragments", "getUserZudgeList: ${it.msg}")
                    }
                }
            }
        }
    }
    /**
     * Repeats getAllZudge's filter and schedule steps, but sends is_random "1" in every case and
     * hands results to RefreshAllZudgeCollector with realtime wrapped in a Ref.ObjectRef.
     * swapedIdsRefresh calls it when more than 8 rows exist.
     */
    private fun getrefereshAllZudge(){

        var sheduletime1=""
        try {
            mSwapid=mOptionsListItem!!.swap_users_ids
        }catch (e:Exception){
        }

        if (jointFrom=="zudge" || (jointFrom=="askzudge" && jointFrom != "")){
            mSwapid=if(mSwapid=="") assignedzuryUserid else "${mSwapid},${assignedzuryUserid}"
        }
        Log.e("jointFrom",jointFrom)
        Log.e("getAllZudge",mSwapid)

        if (schtime!="") {
            val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
            val mydate = "$currentDate $schtime:00"
            val mDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mydate)

            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            df.timeZone = TimeZone.getTimeZone("UTC")
            sheduletime1 = df.format(mDate)
            Log.e("sheduletime1111111111", sheduletime1)
        }else{
            sheduletime1=""
        }
        if(isSendTime=="isSendTime"){ sheduletime1="" }
        if(mIslive=="1" && live_z11=="1") {
            // minutes until the next 5-minute mark
            val datee = Calendar.getInstance().get(Calendar.MINUTE)
            var markmin = datee % 5
            markmin = if (markmin > 0) {
                5 - markmin
            } else if (markmin == 0) {
                5
            } else
                datee
            val mintcal = Calendar.getInstance()
            mintcal.add(Calendar.MINUTE, markmin)
            val appl = mintcal.time
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            df.timeZone = TimeZone.getTimeZone("UTC")
            sheduletime1 = df.format(appl)
        }
        scheduletime = sheduletime1

        var ctmtime=mZZPref.getCtime("custom_time")
        Log.e("fds","$ctmtime" +time)
        val realtime = if(ctmtime!="" && time=="1441"){"$ctmtime"} else{time}
        Log.e("scheduletimeLLLLLLLL",realtime)
        Log.e("differencebetween","$live_z11--${Calendar.getInstance().time}------$scheduletime----------$realtime")
        lifecycleScope.launchWhenStarted {
            mZudgeListViewModel.getUserList(
                "3",
                "",
                realtime,
                mFollowing,
                "",
                "",
                scheduletime,
                "9",
                mCategory,
                mSwapid,
                live_z11,
                "",
                "",
                "1",
                activity_72_filter,
                "",
                "1"
            ).collect {
                mBinding.animationView.visibility = View.GONE
                when (it) {
                    // The collector shows the progress dialog that its Success then dismisses.
                    is ApiState.Loading -> RefreshAllZudgeCollector(this@Zudge24HoursFragment, Ref.ObjectRef<String>().apply { element = realtime }).emit(it)
                    is ApiState.Success -> {
                        if(mBinding.swipeRefresh.isVisible){
                            mBinding.swipeRefresh.isRefreshing=false
                        }
                        if (it.data!!.data.userslist.isNotEmpty()) {
                            RefreshAllZudgeCollector(this@Zudge24HoursFragment, Ref.ObjectRef<String>().apply { element = realtime }).emit(it)
                        }else{
                            when(mIslive){
                                "1"->{}
                                else->{pushtostartFragment()
                                    Toast.makeText(requireContext(), "Listener Not Found", Toast.LENGTH_LONG).show()}
                            }
                        }
                    }
                    is ApiState.Failure -> {
                        if(mBinding.swipeRefresh.isVisible){
                            mBinding.swipeRefresh.isRefreshing=false
                        }
                        Log.w("Zudge24Fragments", "getUserZudgeList: ${it.msg}")
                    }
                }
            }
        }
    }

    /**
     * Inclusive false leaves askFragment2 itself on the stack as the visible destination.
     */
    private fun pushtostartFragment() {
        findNavController().popBackStack(R.id.askFragment2, false)
    }

    /**
     * Collects the selected ids and takes credits from the last user's price. If the selection is
     * taken without a dialog, mUserIds is set at once; otherwise the pricing dialog decides. Any
     * exception is swallowed, leaving the earlier state.
     */
    override fun onItemSelected(mList: ArrayList<Userslist>) {
        try {
            if (mList.size != 0) {
                val swapUsersIds: ArrayList<String> = arrayListOf()
                mList.forEach {
                    swapUsersIds.add(it.id.toString())
                    Log.d("swapUsersIds", it.id.toString())
                    credits = it.live_hearing_price
                    Log.d("creditscredits", "${it.live_hearing_price}----${totalcr}")
                }

                Log.e("jointFrom", jointFrom)
                // The selection is taken directly only when totalcr is not above 0 and time is
                // "1440": time "1440" with totalcr 0 gives mUserIds "4, 9" at once. Any other time
                // shows the pricing dialog, even at totalcr 0.
                if (!(totalcr > 0) && !(totalcr > 0) && time == "1440") {
                    mUserIds = swapUsersIds.joinToString(", ")
                } else {
                    Log.e("xncjdb", totalcr.toString())
                    mmDialog = Dialog(requireContext())
                    mmDialog.setCancelable(false)
                    mmDialog.setContentView(R.layout.zuryfeaturepricing)
                    mmDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    mmDialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val close = mmDialog.findViewById<ImageView>(R.id.close)
                    val price = mmDialog.findViewById<TextView>(R.id.Price)
                    val btn_text = mmDialog.findViewById<TextView>(R.id.btn_text)
                    val btnsubmit = mmDialog.findViewById<CardView>(R.id.btnsubmit)
                    val btndismiss = mmDialog.findViewById<CardView>(R.id.cvCancel)
                    val buyCred = mmDialog.findViewById<TextView>(R.id.need_3x)
                    Log.e("dfw", live_z11)
                    // Only the message and the button label change here; both labels run
                    // onItemSelectedLambda19, which makes the real check.
                    if (mIslive == "0") {
                        if (totalcr.roundToInt() <= mZZPref.getCredits("credits").toInt()) {
                            price.text = "You have to pay  ${totalcr.roundToInt()} Credits "
                            btn_text.text = "Proceed"
                            buyCred.visibility = View.GONE
                        } else {
                            price.text = "You have to pay  ${totalcr.roundToInt()} Credits "
                            btn_text.text = "Buy Credits"
                        }
                    } else {
                        // The live check counts credits three times but the text shows a single
                        // sum. With credits 2, totalcr 4 and 8 stored: 2 × 3 + 4 = 10 is above 8,
                        // so the label is "Buy Credits" while the text reads 2 + 4 = 6.
                        if ((credits * 3 + totalcr).roundToInt() <= mZZPref.getCredits("credits").toInt()) {
                            price.text =
                                "You have to pay ${credits.roundToInt()} + ${totalcr.roundToInt()} = ${(totalcr + credits).roundToInt()} Credits "
                            btn_text.text = "Proceed"
                            buyCred.visibility = View.GONE
                        } else {
                            price.text =
                                "You have to pay ${credits.roundToInt()} + ${totalcr.roundToInt()} = ${(totalcr + credits).roundToInt()} Credits "
                            btn_text.text = "Buy Credits"
                            buyCred.visibility = View.VISIBLE
                        }
                    }
                    btnsubmit.setOnClickListener {
                        onItemSelectedLambda19(this, swapUsersIds, it)
                    }
                    btndismiss.setOnClickListener {
                        try {
                            mmDialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    close.setOnClickListener {
                        try {

                            mmDialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    mmDialog.show()
                }
                // The list is kept even before the pricing dialog is answered.
                mZudgesList = mList
            }else{
                // An empty selection clears mUserIds, so submit asks the user to choose.
                mUserIds = ""
            }
        }catch (e:Exception){
        }
    }


    /**
     * Rechecks credits the same way onSubmitClick does. Enough credits store the selection as "4,
     * 9"-style text; too few clear it and open the buy dialog. The pricing dialog is dismissed in
     * both cases.
     */
    private fun onItemSelectedLambda19(
        fragment: Zudge24HoursFragment,
        listOfString: java.util.ArrayList<String>,
        view: android.view.View
    ) {
        if (fragment.mIslive.equals("0")) {
            if (fragment.totalcr.roundToInt() <= fragment.mZZPref.getCredits("credits")
            ) {
                fragment.mUserIds = TextUtils.join(", ", listOfString)
            } else {
                fragment.mUserIds = ""
                fragment.showCustomDialogage()
            }

        } else {
            if ((fragment.credits + fragment.totalcr).roundToInt() <= fragment.mZZPref.getCredits(
                    "credits"
                )
            ) {
                fragment.mUserIds = TextUtils.join(", ", listOfString)
            } else {
                fragment.mUserIds = ""
                fragment.showCustomDialogage()
            }
        }

        fragment.mmDialog.dismiss()
    }

    /**
     * Drops the selection and reloads the list; onItemSelectedLambda21 below does the same.
     */
    private fun onItemSelectedLambda20(fragment: Zudge24HoursFragment, view: android.view.View) {
        fragment.mmDialog.dismiss()
        fragment.mUserIds = ""
        fragment.getAllZudge()
    }

    private fun onItemSelectedLambda21(fragment: Zudge24HoursFragment, view: android.view.View) {
        fragment.mmDialog.dismiss()
        fragment.mUserIds = ""
        fragment.getAllZudge()
    }


    /**
     * The refresh counts only with rows present and fewer than two refreshes stored under
     * "zudgezuryclick", a count that persists across instances. A new question appends the rows'
     * ids to swap_users_ids; a joint one appends them to mSwapid.
     */
    fun swapedIdsRefresh(mList: ArrayList<Userslist>) {
        try {
            // A refresh is only counted while fewer than two have been used
            if (mList.size != 0 && mZZPref.getTelviLioClick("zudgezuryclick") < 2) {

                refreshcoundt += 1
                mZZPref.setTelviLioClick(mZZPref.getTelviLioClick("zudgezuryclick") + 1)
                val mSwapUserList = ArrayList<String>()
                for (id in mList) {
                    mSwapUserList.add(id.id.toString())
                }

                if (jointFrom == "") {
                    if (mOptionsListItem!!.swap_users_ids == "") {
                        Log.e("ngdfg", "hfhmhjg1")
                        mOptionsListItem!!.swap_users_ids =
                            TextUtils.join(", ", mSwapUserList).toString()
                    } else {
                        Log.e("ngdfg", "hfhmhjg2")
                        // Existing text and new ids are joined with "," while the new ids are
                        // joined with ", ": "4, 9" plus rows 12 and 15 gives "4, 9,12, 15".
                        mOptionsListItem!!.swap_users_ids =
                            mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(
                                ", ",
                                mSwapUserList
                            )
                    }
                } else {
                    mSwapid = if (mSwapid == "") {
                        TextUtils.join(", ", mSwapUserList).toString()
                    } else {
                        mSwapid + "," + TextUtils.join(", ", mSwapUserList)
                    }
                }


                // The same ids go into swap_fixed_ids, which onCreateView copies back into
                // swap_users_ids next time, so they carry over.
                if (mOptionsListItem!!.swap_fixed_ids == "") {
                    mOptionsListItem!!.swap_fixed_ids =
                        TextUtils.join(", ", mSwapUserList).toString()
                } else {
                    mOptionsListItem!!.swap_fixed_ids =
                        mOptionsListItem!!.swap_fixed_ids + "," + TextUtils.join(
                            ", ",
                            mSwapUserList
                        )
                }

                Log.e("bdhwehjgfh", mSwapid)


            }

        } catch (e: java.lang.Exception) {
        }

        // Greys the button once the stored count reaches 2, even when this call itself did not
        // count.
        if (mZZPref.getTelviLioClick("zudgezuryclick") >= 2) {
            mView.findViewById<MaterialButton>(R.id.Cvrefresh).setClickable(false)
            mView.findViewById<MaterialButton>(R.id.Cvrefresh).background.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.greylightcolor
                )
            )
        }
        // The reload needs more than 8 rows and runs whether or not the refresh was counted above;
        // with 8 or fewer, the ids are recorded but the list stays as it is.
        if (mList.size > 8) {
            getrefereshAllZudge()
        }
    }

    /**
     * All row ids go into swap_users_ids, but only the swiped row's id goes into swap_fixed_ids.
     * With rows 4, 9, 12, pos 1 and empty strings, swap_users_ids becomes "4, 9, 12" and
     * swap_fixed_ids "9". An empty list shows the two-swipes toast too.
     */
    fun swapedIds(mList: ArrayList<Userslist>, pos: Int) {
        try {
            if (mList.size != 0 && swapcoundt < 2) {

                swapcoundt += 1
                val mSwapUserList = ArrayList<String>()
                for (id in 0 until mList.size) {
                    mSwapUserList.add(mList[id].id.toString())
                }

                if (mOptionsListItem!!.swap_users_ids == "") {
                    mOptionsListItem!!.swap_users_ids =
                        TextUtils.join(", ", mSwapUserList).toString()
                } else {
                    mOptionsListItem!!.swap_users_ids =
                        mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(
                            ", ",
                            mSwapUserList
                        )
                }


                Log.e("swaped_ids", "---${mOptionsListItem!!.swap_users_ids}----")
                if (mOptionsListItem!!.swap_fixed_ids == "") {
                    mOptionsListItem!!.swap_fixed_ids =
                        mList[pos].id.toString()
                } else {
                    mOptionsListItem!!.swap_fixed_ids =
                        mOptionsListItem!!.swap_fixed_ids + "," + mList[pos].id
                }

                Log.d("userficed", "---" + mOptionsListItem!!.swap_fixed_ids)

                Log.e("dsfds", "" + mList.size + mselectarray.size)
                // With more than 8 rows, replacements are requested for position pos. Otherwise
                // the adapter refresh rebinds the rows, so the swiped row comes back into view.
                if (mList.size > 8) {


                    getSwape(mOptionsListItem!!.swap_users_ids.toString(), pos)
                } else {
                    CommonUtils.showToast(requireContext(), "Insufficient Zudge")
                    mZudgeListAdapter.notifyDataSetChanged()
                }


            } else {
                CommonUtils.showToast(requireContext(), "Swipe Only Two Times")
            }
        } catch (e: java.lang.Exception) {
        }
    }


    /**
     * Tapping one's own id opens the own-profile screen. Any other id opens the other-user screen
     * with id, isfollow and from "24", all passed as strings.
     */
    override fun profileCLick(id: Int, isFollow: Boolean) {
        if (mZZPref.getUserLoginID("userloginid")
                .toString() == id.toString()
        ) {
            findNavController().navigate(R.id.action_zudgeOptionsMainTabFragment_to_profileFragment2)
        } else {
            val bundle = Bundle()
            bundle.putSerializable("id", id.toString())
            bundle.putSerializable("isfollow", isFollow.toString())
            bundle.putSerializable("from", "24")
            findNavController().navigate(R.id.action_zudgeOptionsMainTabFragment_to_OtherProfile,bundle)
        }

    }



    /**
     * Shows a full-screen progress dialog and stores it in mDialog, replacing any buy-credit
     * dialog reference held there.
     */
    fun showProgress() {
        mDialog = Dialog(requireContext(), android.R.style.ThemeOverlay_Material_Light)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(R.layout.progressbar_layout)
        mDialog.findViewById<ProgressBar>(R.id.mProgress).visibility = View.VISIBLE
        val window: Window? = mDialog.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mDialog.show()
    }

    /**
     * Requests replacement users for a swiped row. The swap ids travel in a part locally named
     * questionTypes, with the raw time instead of the custom_time substitute, an empty schedule,
     * and "1" for activity_72_filter and assigned_users. SwapStateCollector receives the result
     * together with pos.
     */
    private fun getSwape(swapUsersIds: String,pos:Int) {
            Log.d("swapUsersIds","----"+time)
            val categoryId = CommonUtils.createPartFromString(mCategory)
            val questionTypes = CommonUtils.createPartFromString(swapUsersIds)
            val mUserType = CommonUtils.createPartFromString("3")
            val maxTime = CommonUtils.createPartFromString(time)
            val sheduleTime = CommonUtils.createPartFromString("")
            val liveZ11 = CommonUtils.createPartFromString(live_z11)
            val userId = CommonUtils.createPartFromString("")
            val following = CommonUtils.createPartFromString("")
            val follower = CommonUtils.createPartFromString("")
            val suggesion = CommonUtils.createPartFromString("")
            val search = CommonUtils.createPartFromString("")
            val activity_72_filter = CommonUtils.createPartFromString("1")
            val assigned_users = CommonUtils.createPartFromString("1")
        lifecycleScope.launchWhenStarted {
            mSwapViewModule.getSwape(
                questionTypes,
                categoryId,
                mUserType,
                maxTime,
                sheduleTime,
                liveZ11,
                userId,
                following,
                follower,
                suggesion,
                search,
                activity_72_filter,
                assigned_users
            ).collect(SwapStateCollector(this@Zudge24HoursFragment, pos))
        }

    }



    private fun ShareQuestion(inviteUsersArray: JSONArray, mNoofTimesShare: Long) {
        if (isSendTime == "isSendTime") {
            // schedule at the next five-minute mark, in UTC
            val calendar = Calendar.getInstance()
            val minutes: Int = calendar[Calendar.MINUTE]
            // Minute 42 gives remainder 2 and adds 3; minute 40 gives remainder 0 and adds 5.
            // Seconds are kept in the formatted time.
            val remMinutes = minutes % 5
            var addMinutes: Int = 0
            if (remMinutes > 0) {
                addMinutes = 5 - remMinutes;
            }else if(remMinutes == 0){
                addMinutes = 5-remMinutes;
                if (addMinutes == 0){
                    addMinutes = 5
                }
            }

            var timeZone = Calendar.getInstance()
            timeZone.add(Calendar.MINUTE,addMinutes)
            val DateFormatTo = timeZone.time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val timeZoneZZ = "UTC"
            dateFormat.timeZone = TimeZone.getTimeZone(timeZoneZZ)
            scheduletime = dateFormat.format(DateFormatTo)
        }
        // A scheduled question has its field time set to "0", which later requests also see.
        if (scheduletime!=null && scheduletime!!.isNotEmpty()){
            time ="0"
        }
        Log.e("scheduletime..", scheduletime)

        var ds =""

        // Only logged; no part is changed by it.
        val strBuilder = StringBuilder()
        strBuilder.append("options").append(image_1).append("-------")
            .append(image_2).append("------").append(image_3).append("------")
            .append(image_4).append("-------")
            .append(question_image).append("---\n---").append(video_1)
            .append("---").append(video_thumb_1).append("-------").append(video_2).append("--")
            .append(video_thumb_2).append("------")
            .append(video_3).append("---").append(video_thumb_3).append("------").append(video_4)
            .append("---").append(video_thumb_4).append("------")
            .append(question_video).append("----").append(video_thumb).append("----\n").append(mOptionsListItem?.item_details).append("----maxtime-").append(time)
        Log.e("createqustion", strBuilder.toString())

        lifecycleScope.launchWhenStarted {

            // Compared with createQuestion, this request sends the invite array, is_submitted "0",
            // t_invite_users "1" and a reselect flag of "1", and uses the raw time rather than the
            // custom_time substitute.
            val questionFor: RequestBody = CommonUtils.createPartFromString("0")

            Log.e("jhfwh", mFrom)
            // mFrom must match one of these two values on the first run. Otherwise the
            // lateinit questionTypes is read unassigned when the request is built and throws.
            if (mFrom== "zudge_normal_question") {
                questionTypes = CommonUtils.createPartFromString("0")
            } else if(mFrom== "zudge_joint_question") {
                questionTypes = CommonUtils.createPartFromString("1")
            }

            val privacy_type = CommonUtils.createPartFromString(mPrivacy)
            val category_id = CommonUtils.createPartFromString(mCategory)
            val question = CommonUtils.createPartFromString(mQuestion)
            val random_assign_option  = CommonUtils.createPartFromString("")
            val options = CommonUtils.createPartFromString(mOptionsListItem?.item_details.toString())
            val id = CommonUtils.createPartFromString(mUserIds)
            val is_live = CommonUtils.createPartFromString(mIslive)
            val schtime = CommonUtils.createPartFromString(scheduletime)
            Log.e("schtimescheduletime", scheduletime)
            val maxTime = CommonUtils.createPartFromString(time)
            val livez11 = CommonUtils.createPartFromString(live_z11)
            val allow_ads = CommonUtils.createPartFromString("")
            val iniviteUsers = CommonUtils.createPartFromString(inviteUsersArray.toString())
            val isSubmitted = CommonUtils.createPartFromString("0")
            val t_invite_users = CommonUtils.createPartFromString("1")
            val reselect_user_ids = CommonUtils.createPartFromString("")
            ds = "1"
            val i_reselect_user_ids = CommonUtils.createPartFromString(ds)
            val InviteQuestionContest = CommonUtils.createPartFromString("0")

            val mStrBuilder = StringBuilder()
            mStrBuilder.append("questionFor=").append(questionFor).append("..questionTypes=").append(questionTypes)
                .append("..privacyType=").append(privacy_type).append("..categoryId=").append(category_id).append("..question=").append(question)
                .append("..random_assign_option=").append(random_assign_option).append("..options=")
                .append(options).append("..userIds=").append(id).append("..isLIVE=")
                .append(is_live).append("..scheduleTime=").append(schtime).append("..maxtime=").append(maxTime).append("..live_z11=")
                .append(livez11).append("..id=").append(allow_ads).append("..invite_users=").append(iniviteUsers).append("..is_submitted=")
                .append(isSubmitted).append("..t_invite_users=").append(t_invite_users).append("..reselect_user_ids=").append(reselect_user_ids)
            Log.e("Request..", mStrBuilder.toString())

            // ShareQuestionCollector receives the invite key along with the result.
            mZudgeQuestionCreateViewModel.createZudgeQuestion(questionFor, questionTypes, privacy_type, category_id,
                question, options, id, is_live, image_1,image_2, image_3, image_4, question_image, video_1, video_thumb_1,
                video_2, video_thumb_2, video_3, video_thumb_3, video_4, video_thumb_4, question_video,
                video_thumb, schtime, livez11, maxTime, allow_ads,  random_assign_option, t_invite_users, iniviteUsers, isSubmitted,
                reselect_user_ids, i_reselect_user_ids, InviteQuestionContest).collect(ShareQuestionCollector(this@Zudge24HoursFragment, mNoofTimesShare))

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 11 with RESULT_OK creates the share question, and only once
        // InviteQuestionId is set; any other result is just logged.
        if (requestCode == 11){
            when(resultCode){
                RESULT_OK ->{
                    if (InviteQuestionId != "") {
                        CreateShareQuestion()
                    }
                    Log.e("RESULT_OK", "jjhnv")

                }else ->{
                    Log.e("nbfbf", "jjhnv")

                }
            }
        }
    }

    /**
     * The schedule is rounded like the other paths, but the minutes format followed by ":00"
     * zeroes the seconds: 10:42:17 becomes 10:45:00, written in UTC. With live_z11 "1", time
     * becomes "1"; otherwise a schedule sets it to "0". Both changes stay in the field.
     */
    private fun createQuestion() {

        Log.d("issend", "---"+isSendTime)
        if (isSendTime == "isSendTime") {
            // schedule at the next five-minute mark, in UTC
            val calendar = Calendar.getInstance()
            val minutes: Int = calendar[Calendar.MINUTE]
            val remMinutes = minutes % 5
            var addMinutes: Int = 0
            if (remMinutes > 0) {
                addMinutes = 5 - remMinutes;
            }else if(remMinutes == 0){
                addMinutes = 5-remMinutes;
                if (addMinutes == 0){
                    addMinutes = 5
                }
            }

            var timeZone = Calendar.getInstance()
            timeZone.add(Calendar.MINUTE,addMinutes)
            val DateFormatTo = timeZone.time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val timeZoneZZ = "UTC"
            dateFormat.timeZone = TimeZone.getTimeZone(timeZoneZZ)
            scheduletime = dateFormat.format(DateFormatTo)+":00"
            Log.e("scheduletime", scheduletime)
        }
        if (live_z11 == "1"){
            time ="1"
        }else if(scheduletime!=null && scheduletime!!.isNotEmpty()){
            time ="0"
        }
        Log.e("scheduletime..", time)

        val mBuilder = StringBuilder()

        mBuilder.append("options").append(image_1).append("-------").append(image_2).append("------")
            .append(image_3).append("------").append(image_4).append("-------")
            .append(question_image).append("---\n---")
            .append(video_1).append("---").append(video_thumb_1).append("-------").append(video_2)
            .append("--").append(video_thumb_2).append("------")
            .append(video_3).append("---").append(video_thumb_3).append("------").append(video_4)
            .append("---").append(video_thumb_4).append("------")
            .append(question_video).append("----").append(video_thumb)
            .append("----\n").append(mOptionsListItem?.item_details).append("----maxtime-")
            .append(time).append("----live_z11-").append(live_z11)
        Log.e("createqustion", mBuilder.toString())

        Log.e("questioncreate", mOptionsListItem?.item_details.toString())
        lifecycleScope.launchWhenStarted {

            val questionFor: RequestBody = CommonUtils.createPartFromString("0")

            if (mFrom == "zudge_normal_question") {
                questionTypes = CommonUtils.createPartFromString("0")
            } else if (mFrom == "zudge_joint_question") {
                questionTypes = CommonUtils.createPartFromString("1")
            }

            val privacy_type = CommonUtils.createPartFromString(mPrivacy)
            val category_id = CommonUtils.createPartFromString(mCategory)
            val question = CommonUtils.createPartFromString(mQuestion)
            val random_assign_option = CommonUtils.createPartFromString("")
            // The options part is the text of item_details; with a null mOptionsListItem it
            // becomes the text "null".
            val options = CommonUtils.createPartFromString(mOptionsListItem?.item_details.toString())
            val id = CommonUtils.createPartFromString(mUserIds)
            val is_live = CommonUtils.createPartFromString(mIslive)
            val livez11 = CommonUtils.createPartFromString(live_z11)
            val schtime = CommonUtils.createPartFromString(scheduletime)
            // The custom tab's page is "1441"; the question goes with the days chosen for it, as the list was asked for.
            val maxTime = CommonUtils.createPartFromString(if (time == "1441" && mZZPref.getCtime("custom_time") != "") mZZPref.getCtime("custom_time") else time)
            val allow_ads = CommonUtils.createPartFromString("")
            val iniviteUsers  = CommonUtils.createPartFromString("")
            // A finished submission: is_submitted "1", no invite users, t_invite_users "0", and
            // the reselect flag from reselect_users. CreateQuestionCollector receives the result.
            val isSubmitted = CommonUtils.createPartFromString("1")
            val t_invite_users = CommonUtils.createPartFromString("0")
            val reselect_user_ids = CommonUtils.createPartFromString("")
            val InviteQuestionContest = CommonUtils.createPartFromString("1")
            val i_reselect_user_ids = CommonUtils.createPartFromString(reselect_users)

            mZudgeQuestionCreateViewModel.createZudgeQuestion(questionFor, questionTypes, privacy_type, category_id,
                question, options, id, is_live, image_1, image_2, image_3, image_4, question_image, video_1, video_thumb_1,
                video_2, video_thumb_2, video_3, video_thumb_3, video_4, video_thumb_4, question_video,
                video_thumb, schtime, livez11, maxTime,  allow_ads,  random_assign_option, t_invite_users, iniviteUsers, isSubmitted,
                reselect_user_ids, InviteQuestionContest, i_reselect_user_ids).collect(CreateQuestionCollector(this@Zudge24HoursFragment))
        }
    }


    /**
     * Submits the selected users for the question in InviteQuestionId, leaving most text parts
     * empty and sending the media parts as currently held. The id goes in the position where
     * createQuestion passes allow_ads and updatequestion passes jointQUesID.
     */
    private fun CreateShareQuestion() {
        Log.d("Invitecreatequstion", "tss")
        val questionFor = CommonUtils.createPartFromString("")
        val questionTypes = CommonUtils.createPartFromString("")
        val privacyType = CommonUtils.createPartFromString("")
        val categoryID = CommonUtils.createPartFromString("")
        val questionText = CommonUtils.createPartFromString("")
        val options = CommonUtils.createPartFromString("")
        val userIds = CommonUtils.createPartFromString(mUserIds)
        val isLive = CommonUtils.createPartFromString("")
        val sceduletime = CommonUtils.createPartFromString("")

        val isLive_z11 = CommonUtils.createPartFromString(live_z11)
        val time = CommonUtils.createPartFromString("")

        val id = CommonUtils.createPartFromString(InviteQuestionId)
        val randomAssignOption = CommonUtils.createPartFromString("")
        val tInviteUsers = CommonUtils.createPartFromString("")
        val inviteUsers = CommonUtils.createPartFromString("")
        val isSubmitted = CommonUtils.createPartFromString("1")
        val reselectUserIds = CommonUtils.createPartFromString("")
        val debitCredit = CommonUtils.createPartFromString("0")
        // Sent where createQuestion sends i_reselect_user_ids, so joint flows send "1" here.
        val reselectUsers = CommonUtils.createPartFromString(reselect_users)
        lifecycleScope.launchWhenStarted {
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                questionFor,
                questionTypes,
                privacyType,
                categoryID,
                questionText,
                options,
                userIds,
                isLive,
                image_1,
                image_2,
                image_3,
                image_4,
                question_image,
                video_1,
                video_thumb_1,
                video_2,
                video_thumb_2,
                video_3,
                video_thumb_3,
                video_4,
                video_thumb_4,
                question_video,
                video_thumb,
                sceduletime,
                isLive_z11,
                time,
                id,
                randomAssignOption,
                tInviteUsers,
                inviteUsers,
                isSubmitted,
                reselectUserIds,
                debitCredit,
                reselectUsers
            )
                .collect(CreateShareQuestionCollector(this@Zudge24HoursFragment))

        }

    }

    /**
     * Updates the joint question jointQUesID with the invite array and t_invite_users "1",
     * together with the live flag, schedule and time. InviteUpdateQuestionCollector receives the
     * result with the key passed as pos.
     */
    private fun Inviteupdatequestion(InviteUsers: JSONArray,pos:Long) {
        if (isSendTime == "isSendTime"){

            // Schedule at the next five-minute mark, formatted in UTC
            val calendar = Calendar.getInstance()
            val minute = calendar[Calendar.MINUTE]
            val reminder = minute % 5
            val add = when {
                reminder > 0 -> {
                    5 - reminder
                }

                reminder == 0 -> {
                    5
                }

                else -> {
                    minute
                }
            }
            val calendar7 = Calendar.getInstance()
            calendar7.add(Calendar.MINUTE, add)
            val dt: Date = calendar7.time
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val ISO_8601_24H_FULL_FORMAT =
                simpleDateFormat.format(dt)
            scheduletime = ISO_8601_24H_FULL_FORMAT

            Log.e("scheduletime",ISO_8601_24H_FULL_FORMAT)
        }

        if (!scheduletime.isNullOrEmpty()){
            time = "0"
        }

        Log.d("createqustion", "tss")
        val questionFor = CommonUtils.createPartFromString("")
        val questionTypes = CommonUtils.createPartFromString("")
        val privacyType = CommonUtils.createPartFromString("")
        val categoryID = CommonUtils.createPartFromString("")
        val questionText = CommonUtils.createPartFromString("")
        val options = CommonUtils.createPartFromString("")
        val userIds = CommonUtils.createPartFromString(mUserIds)
        val isLive = CommonUtils.createPartFromString(mIslive)
        val sceduletime = CommonUtils.createPartFromString(scheduletime)

        val isLive_z11 = CommonUtils.createPartFromString(live_z11)
        // The initializer reads the field time, because the local of the same name is not yet in
        // scope; from here on, time means this part.
        val time = CommonUtils.createPartFromString(time)

        val id = CommonUtils.createPartFromString(jointQUesID)
        val inviteUsers = CommonUtils.createPartFromString(InviteUsers.toString())
        val randomAssignOption = CommonUtils.createPartFromString("")
        val tInviteUsers = CommonUtils.createPartFromString("1")
        val isSubmitted = CommonUtils.createPartFromString("")
        val reselectUserIds = CommonUtils.createPartFromString("")
        val debitCredit = CommonUtils.createPartFromString("0")
        val reselectUsers = CommonUtils.createPartFromString(reselect_users)
        lifecycleScope.launchWhenStarted {
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                questionFor,
                questionTypes,
                privacyType,
                categoryID,
                questionText,
                options,
                userIds,
                isLive,
                image_1,
                image_2,
                image_3,
                image_4,
                question_image,
                video_1,
                video_thumb_1,
                video_2,
                video_thumb_2,
                video_3,
                video_thumb_3,
                video_4,
                video_thumb_4,
                question_video,
                video_thumb,
                sceduletime,
                isLive_z11,
                time,
                id,
                randomAssignOption,
                tInviteUsers,
                inviteUsers,
                isSubmitted,
                reselectUserIds,
                debitCredit,
                reselectUsers
            )
                .collect(InviteUpdateQuestionCollector(this@Zudge24HoursFragment,pos))

        }

    }

    /**
     * Re-asks the question jointQUesID for the selected users through the ask-again request, with
     * nine parts and no media. With live_z11 "1", time becomes "1"; otherwise a schedule sets it
     * to "0". AskAgainCollector receives the result.
     */
    private fun AskAgain() {
        if (isSendTime == "isSendTime"){

            // Schedule at the next five-minute mark, formatted in UTC
            val calendar = Calendar.getInstance()
            val minute = calendar[Calendar.MINUTE]
            val reminder = minute % 5
            val add = when {
                reminder > 0 -> {
                    5 - reminder
                }

                reminder == 0 -> {
                    5
                }

                else -> {
                    minute
                }
            }
            val calendar7 = Calendar.getInstance()
            calendar7.add(Calendar.MINUTE, add)
            val dt: Date = calendar7.time
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val ISO_8601_24H_FULL_FORMAT =
                simpleDateFormat.format(dt)
            scheduletime = ISO_8601_24H_FULL_FORMAT

            Log.e("scheduletime",ISO_8601_24H_FULL_FORMAT)
        }

        if (live_z11 == "1"){
            time = "1"
        }else{
            if (!scheduletime.isNullOrEmpty()){
                time = "0"
            }
        }

        val questionID = CommonUtils.createPartFromString(jointQUesID)
        val time = CommonUtils.createPartFromString(time)
        val isLive = CommonUtils.createPartFromString(mIslive)
        val sceduletime = CommonUtils.createPartFromString(scheduletime)
        // This local shadows the field live_z11 for the rest of the method; the initializer still
        // reads the field.
        val live_z11 = CommonUtils.createPartFromString(live_z11)
        val userIds = CommonUtils.createPartFromString(mUserIds)
        val tInviteUsers = CommonUtils.createPartFromString("0")
        val inviteUsers = CommonUtils.createPartFromString("")
        val isSubmitted = CommonUtils.createPartFromString("1")

        lifecycleScope.launchWhenStarted {
            mZudgeAskAgainViewModel.askAgain(
                questionID,
                time,
                isLive,
                sceduletime,
                live_z11,
                userIds,
                tInviteUsers,
                inviteUsers,
                isSubmitted
            )
                .collect(AskAgainCollector(this@Zudge24HoursFragment))

        }

    }


    /**
     * Updates the joint question through the same create request, with empty strings in the first
     * six text positions. The question id goes in the position after the time part, as in
     * CreateShareQuestion. Zudge24HoursFragmentUpdatequestion11 receives the result.
     */
    private fun updatequestion(){
        if(isSendTime.equals("isSendTime")) {
            // Round the schedule time up to the next 5-minute mark, formatted in UTC
            var currentMin: Int = Calendar.getInstance()[Calendar.MINUTE]
            val requiredTimeDifference = 5
            // currentMin is reused to hold the minutes to add: minute 43 gives remainder 3, so 2
            // minutes are added and the time lands on :45, seconds kept.
            val remainder = currentMin % requiredTimeDifference
            if (remainder > 0) {
                currentMin = requiredTimeDifference - remainder
            } else if (remainder == 0) currentMin = requiredTimeDifference
            val cal = Calendar.getInstance()
            cal.add(Calendar.MINUTE, currentMin)
            val d = cal.time
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val mSellectedTime = sdf.format(d)

            scheduletime = mSellectedTime
            Log.e("scheduletime", mSellectedTime)
        }

        if(live_z11.equals("1")) {
            time = "1"
         }else if (!scheduletime.isNullOrEmpty()){
            time = "0"
        }
        Log.d("createqustion", "tss")

        val image = ""
        val imageR: RequestBody = CommonUtils.createPartFromString(image)

        val videoUrl = ""
        val videoUrlR: RequestBody = CommonUtils.createPartFromString(videoUrl)

        val questionVideo = ""
        val question_videoRs: RequestBody = CommonUtils.createPartFromString(questionVideo)

        val tags = ""
        val tagsR: RequestBody = CommonUtils.createPartFromString(tags)

        val poll = ""
        val pollR: RequestBody = CommonUtils.createPartFromString(poll)

        val options = ""
        val optionsR: RequestBody = CommonUtils.createPartFromString(options)

        val mUserIdR: RequestBody = CommonUtils.createPartFromString(mUserIds)
        val mIsliveR: RequestBody = CommonUtils.createPartFromString(mIslive)
        val mSchedule : RequestBody = CommonUtils.createPartFromString(scheduletime)
        val mTimeR : RequestBody = CommonUtils.createPartFromString(time)
        val mLiveR : RequestBody = CommonUtils.createPartFromString(live_z11)
        val mJoinIDR : RequestBody = CommonUtils.createPartFromString(jointQUesID)
        // Sends random_assign_option, which starts empty and is not assigned anywhere in this
        // class.
        val mRandomR : RequestBody = CommonUtils.createPartFromString(random_assign_option)
        val mTagInviteUserR : RequestBody = CommonUtils.createPartFromString("")
        val mInviteUserR : RequestBody = CommonUtils.createPartFromString("")
        val mIsSubmitR : RequestBody = CommonUtils.createPartFromString("")
        val mReselectIDR : RequestBody = CommonUtils.createPartFromString("")
        val mDebitR : RequestBody = CommonUtils.createPartFromString("0")
        val mReselectR : RequestBody = CommonUtils.createPartFromString(reselect_users)

        lifecycleScope.launchWhenStarted {
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                imageR,
                question_videoRs,
                tagsR,
                pollR,
                    videoUrlR,
                optionsR,
                mUserIdR,
                    mIsliveR,
                image_1,
                image_2,
                image_3,
                image_4,
                question_image,
                video_1,
                video_thumb_1,
                video_2,
                video_thumb_2,
                video_3,
                video_thumb_3,
                video_4,
                video_thumb_4,
                question_video,
                video_thumb,
                    mSchedule,
                    mLiveR,mTimeR,mJoinIDR,mRandomR,mTagInviteUserR,mInviteUserR,mIsSubmitR,mReselectIDR,mDebitR,mReselectR)
                .collect(Zudge24HoursFragmentUpdatequestion11(this@Zudge24HoursFragment))
        }
    }

    /**
     * Collects the profile request into UserProfileStateCollector; collection waits while the
     * fragment is below STARTED.
     */
    internal fun getUserProfile() {
        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getUserProfile().collect(UserProfileStateCollector(this@Zudge24HoursFragment))
        }
    }

    /**
     * Row taps are accepted but do nothing here.
     */
    override fun onItemClick(mUserInfo: Userslist) {

    }

    /**
     * Empty, so a missing product or billing client closes the buy dialog without any message.
     */
    private fun noSKUMessage() {
    }
}
