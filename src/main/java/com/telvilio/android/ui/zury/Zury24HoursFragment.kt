/*
 * Drives the screen where a user picks which members will answer a question and then submits it.
 * Constructor values are parked in the arguments bundle and read back in onCreate. onCreateView
 * turns the media URIs of the question and of up to four options into multipart parts, and wires
 * the buttons. getAllZury loads candidates, onItemSelected records the picked ids in mUserIds, and
 * refresh or swipe actions extend comma-joined exclusion lists before reloading. Submission goes
 * to a create, update, ask-again or invite request chosen by jointFrom; some member-count and time
 * combinations first pass a credit dialog that can launch a Google Play Billing purchase.
 */
package com.telvilio.android.ui.zury

import android.app.Activity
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
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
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
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.profile.model.BuyCreditModule.Credits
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

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment's constructor takes every value the screen needs and keeps them as mutable
 * properties, so onCreate can overwrite them from the arguments. The fragment receives selection
 * callbacks from ZudgeListAdapter and credit-pack taps from BuyCredAdapter. jointFrom is the main
 * switch: empty means a new question whose media is prepared here, while each non-empty value
 * routes submission and exclusion handling differently.
 */
@AndroidEntryPoint
open class Zury24HoursFragment(
    var mOptionsListItem: OptionsListItem?,
    var mQuestion: String,
    var mCategory: String,
    var mPrivacy: String,
    var mFROM: String,
    var mQuestionImg: String,
    var mQuestionVideo: String,
    var mQuestionVideoThumb: String,
    var mTime: String,
    var mZuryMember: String,
    var jointFrom: String,
    var jointQUesID: String,
    var reselect_user_ids: String,
    var userRejectedQues: Int,
    var assignedzuryUserid: String,
) :
    Hilt_Zury24HoursFragment(),
    ZudgeListAdapter.OnCheckBoxClickListener,
    BuyCredAdapter.OnItemClickListener {
    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored below, which onCreate reads.
    constructor() : this(null, "", "", "", "", "", "", "", "", "", "", "", "", 0, "")

    /**
     * bundleOf only accepts types a Bundle can hold, so mOptionsListItem has to be Serializable
     * (onCreate reads it with getSerializable) and userRejectedQues is stored as an Int. A null
     * mOptionsListItem is stored as null. The keys written here must match, exactly, the keys read
     * in onCreate.
     */
    init {
        arguments = bundleOf("mOptionsListItem" to mOptionsListItem, "mQuestion" to mQuestion, "mCategory" to mCategory, "mPrivacy" to mPrivacy, "mFROM" to mFROM, "mQuestionImg" to mQuestionImg, "mQuestionVideo" to mQuestionVideo, "mQuestionVideoThumb" to mQuestionVideoThumb, "mTime" to mTime, "mZuryMember" to mZuryMember, "jointFrom" to jointFrom, "jointQUesID" to jointQUesID, "reselect_user_ids" to reselect_user_ids, "userRejectedQues" to userRejectedQues, "assignedzuryUserid" to assignedzuryUserid)
    }

    /**
     * Assigned in SetPref, which onCreateView calls. MMDailogs and profileCLick read it, so they
     * must only be reached after the view has been created.
     */
    lateinit var zzPref: ZZPref
    /**
     * Member count read from preferences by SetPref; when it is empty, mZuryMember becomes "0".
     */
    private var ent_zury = ""

    lateinit var mView: View
    /**
     * Rows reported by the last onItemSelected call. Its size is compared with userRejectedQues
     * before updateQuestion runs.
     */
    lateinit var mZudgesList: ArrayList<Userslist>
    lateinit var mZudgeListAdapter: ZudgeListAdapter
    /**
     * Source of the candidate member list requested in getAllZury.
     */
    private val mZudgeListViewModel: UserListSharedViewModel by viewModels()

    /**
     * Multipart parts for the question's own media. Each stays null when no URI was given or
     * reading failed, and is passed as is to every create call.
     */
    private var question_image: MultipartBody.Part? = null
    private var question_video: MultipartBody.Part? = null
    private var video_thumb: MultipartBody.Part? = null
    /**
     * Ids of the picked rows joined with ", ", for example "3, 8". Empty means nothing is picked,
     * which blocks both the Submit action and the credit-dialog action.
     */
    var mUserIds: String = ""
    /**
     * "1" while the following tab is active; sent as the fourth argument of getUserList.
     */
    var mFollowing: String = "0"
    /**
     * "0" for a new question and "1" whenever jointFrom is set; sent as the last argument of every
     * create call.
     */
    private var reselect_users: String = "0"
    /**
     * Copy of mZuryMember passed to getUserList. It is refreshed from mZuryMember after SetPref
     * and again on the following tab.
     */
    private var assign_users: String = ""
    /**
     * 72-hour activity filter flag for getUserList: "1" on the select tab, "0" on the following
     * tab.
     */
    private var activity_72_filter: String = "1"
    /**
     * Random-pick flag for getUserList. The select tab sets it to "0", and no path here sets it
     * back to "1".
     */
    private var is_random: String = "1"
    /**
     * Set only when mFROM is "zury_normal_question" ("0") or "zury_joint_question" ("1").
     * ShareQuestion and createQuestion read it, so any other mFROM leaves it uninitialized and
     * reading it throws.
     */
    private lateinit var questionTypes: RequestBody
    /**
     * Comma-joined ids sent as the exclusion list in getAllZury and, for joint flows, in swap
     * requests.
     */
    private var mSwapid: String = ""
    /**
     * "zury" for a new question; for the reselect and ask flows it holds the jointFrom value.
     * Rewritten on every getAllZury call.
     */
    var from: String = ""
    /**
     * Option media parts numbered from one: entry 0 of item_preview_details fills image_1, video_1
     * and video_thumb_1, and so on up to entry 3, which fills the _4 parts.
     */
    private var image_1: MultipartBody.Part? = null
    private var image_2: MultipartBody.Part? = null
    private var image_3: MultipartBody.Part? = null
    private var image_4: MultipartBody.Part? = null
    private var video_1: MultipartBody.Part? = null
    private var video_2: MultipartBody.Part? = null
    private var video_3: MultipartBody.Part? = null
    private var video_4: MultipartBody.Part? = null
    private var video_thumb_1: MultipartBody.Part? = null
    private var video_thumb_2: MultipartBody.Part? = null
    private var video_thumb_3: MultipartBody.Part? = null
    private var video_thumb_4: MultipartBody.Part? = null
    /**
     * Created in onCreateView, and only for a new question (jointFrom empty).
     */
    private lateinit var mOptionsList: ArrayList<String>
    private lateinit var mOptionsArrayList: ArrayList<OptionPreviewModel>
    lateinit var mZZPref: ZZPref
    /**
     * Created by setUpBillingClient each time the buy-credit dialog opens. It is null until then,
     * so the ?. calls on it do nothing before that.
     */
    private var billingClient: BillingClient? = null
    /**
     * Credit packs shown in the buy dialog; buycredclick clears isSelect on all of them and sets
     * it only on the tapped pack.
     */
    var mCredits: List<Credits> = listOf()
    /**
     * Shared by showProgress and showCustomDialogage, each of which replaces it.
     * handleConsumedPurchases passes whatever it holds at that moment to saveBuyCredit.
     */
    lateinit var mDialog: Dialog
    private lateinit var mmDialog: Dialog
    /**
     * Last visibility hint received. onCreateView re-applies it, so a hint given before the view
     * existed still triggers loading.
     */
    private var myIsVisibleToUser = false
    /**
     * Id of the tapped credit pack, as a string; saveBuyCredit sends it after a purchase has been
     * consumed.
     */
    var buyid: String = ""
    lateinit var mBuyCredAdapter: BuyCredAdapter
    /**
     * Price of the chosen option in credits. MMDailogs rounds it (12.5 becomes 13) and compares
     * the result with the stored balance.
     */
    var credits = 0.0
    /**
     * After buycredclick it holds exactly one product id, or none for an unmapped position.
     * queryAvaliableProducts asks Play for the details of these ids.
     */
    val skuList = ArrayList<String>()
    var msavearray = ArrayList<Userslist>()

    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    private val mZudgeAskAgainViewModel: ZudgeAskAgainViewModel by viewModels()

    /**
     * Number of refreshes used so far; swaped_ids_refresh caps it at 2.
     */
    var refreshcoundt = 0
    /**
     * Number of swipes used so far. getSwipeDirs and swaped_ids compare it with limits, and the
     * limits in getSwipeDirs depend on mZuryMember.
     */
    var swapcoundt = 0

    /**
     * Shows a full-screen transparent dialog that contains only a progress bar. The dialog is
     * stored in mDialog, so opening the buy-credit dialog afterwards replaces that reference.
     */
    fun showProgress() {
        mDialog = Dialog(requireContext(), android.R.style.ThemeOverlay_Material_Light)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(R.layout.progressbar_layout)
        mDialog.findViewById<ProgressBar>(R.id.progressbar_).visibility = View.VISIBLE
        val window = mDialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mDialog.show()
    }

    /**
     * Reads back every value that init put in the arguments. The !! calls rely on each key being
     * present, which holds because init always writes all keys. userRejectedQues falls back to 0
     * if its key is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            mOptionsListItem = getSerializable("mOptionsListItem") as OptionsListItem?
            mQuestion = getString("mQuestion")!!
            mCategory = getString("mCategory")!!
            mPrivacy = getString("mPrivacy")!!
            mFROM = getString("mFROM")!!
            mQuestionImg = getString("mQuestionImg")!!
            mQuestionVideo = getString("mQuestionVideo")!!
            mQuestionVideoThumb = getString("mQuestionVideoThumb")!!
            mTime = getString("mTime")!!
            mZuryMember = getString("mZuryMember")!!
            jointFrom = getString("jointFrom")!!
            jointQUesID = getString("jointQUesID")!!
            reselect_user_ids = getString("reselect_user_ids")!!
            userRejectedQues = getInt("userRejectedQues")
            assignedzuryUserid = getString("assignedzuryUserid")!!
        }
    }

    /**
     * Builds the view on each creation. It resets the buy-credit flag, derives reselect_users,
     * turns media URIs into upload parts for a new question, wires the tab, refresh, submit and
     * share buttons, and attaches swipe handling to the list.
     */
    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment//
        mView = inflater.inflate(R.layout.fragment_zury24_hours, container, false)
        Log.e("reselect_user_ids", reselect_user_ids)
        // Resets the buy-credit flag to "0". buycredclick only highlights a tapped pack when this
        // flag is not "0".
        mZZPref = ZZPref(requireContext())
        mZZPref.setBuyCredit("0")
        assign_users = mZuryMember
        // Any non-empty jointFrom gives "1", which every create call sends as its last field.
        reselect_users = if (jointFrom == "") {
            "0"
        } else {
            "1"
        }
        // Replays the stored hint: if it is true and an activity is attached, SetPref and
        // getAllZury run now.
        setUserVisibleHint(myIsVisibleToUser)
        mZudgesList = ArrayList()
        val mZudge24RV = mView.findViewById<RecyclerView>(R.id.zudge24RV)
        mZudge24RV.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mZudge24RV.hasFixedSize()
        // Starts each view with swap_users_ids equal to swap_fixed_ids, so exclusions fixed by
        // earlier refreshes or swipes carry over. A null mOptionsListItem throws inside the try
        // and is ignored.
        try {
            mOptionsListItem!!.swap_users_ids = ""
            mOptionsListItem!!.swap_users_ids = mOptionsListItem!!.swap_fixed_ids
        } catch (e: java.lang.Exception) {
        }
        // Media parts are built only for a new question. Joint and reselect flows send every media
        // part as null.
        if (jointFrom == "") {
            if (mQuestionImg.isNotEmpty()) {
                try {
                    // Reads the whole content URI into memory through CommonUtils.getBytes and
                    // wraps it as form field "question_image" with file name image.jpg. Any
                    // failure shows a toast and leaves question_image null.
                    val file = requireActivity().contentResolver.openInputStream(
                        Uri.parse(mQuestionImg)
                    )!!
                    val `is` = CommonUtils.getBytes(file)!!
                    val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), `is`)
                    question_image = MultipartBody.Part.createFormData("question_image", "image.jpg", requestFile)
                } catch (e: Exception) {
                    CommonUtils.showToast(requireContext(), "error " + e.message)
                }
            }
            // The video and its thumbnail share one try, so a failure reading the video also skips
            // the thumbnail, with no message.
            try {
                if (mQuestionVideo.isNotEmpty()) {
                    val file = requireActivity().contentResolver.openInputStream(
                        Uri.parse(mQuestionVideo)
                    )!!
                    val `is` = CommonUtils.getBytes(file)!!
                    val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), `is`)
                    question_video = MultipartBody.Part.createFormData("question_video", "video.mp4", requestFile)
                }
                if (mQuestionVideoThumb.isNotEmpty()) {
                    val file1 = requireActivity().contentResolver.openInputStream(
                        Uri.parse(mQuestionVideoThumb)
                    )!!
                    val is1 = CommonUtils.getBytes(file1)!!
                    val RequestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), is1)
                    video_thumb = MultipartBody.Part.createFormData("video_thumb", "video_thumb.mp4", RequestFile)
                }
            } catch (e: Exception) {
            }
            mOptionsList = ArrayList()
            mOptionsArrayList = ArrayList()
            // item_preview_details is a JSONArray. A null mOptionsListItem or a null array throws
            // here outside any try, so a new question must arrive with option previews.
            Log.d("createqustion", "options" + mOptionsListItem?.item_preview_details!!.length() + "-------")
            // Each entry maps by its index to one group of parts: index 0 to image_1, video_1 and
            // video_thumb_1, up to index 3 for the _4 parts. Entries from index 4 on are read but
            // produce no parts. Example: with three options where only entry 1 has an image, only
            // image_2 is filled.
            for (i in 0 until mOptionsListItem?.item_preview_details!!.length()) {
                val mOptionObj01 = mOptionsListItem?.item_preview_details!!.getJSONObject(i)

                // getString throws if a key is absent, so every entry needs image_value,
                // video_value and video_thumb_value, even if they hold empty strings.
                val q_image = mOptionObj01.getString("image_value")
                val q_video = mOptionObj01.getString("video_value")
                val q_video_thumb = mOptionObj01.getString("video_thumb_value")
                // An empty URI string means the option has no media of that kind. Each image read
                // has its own try, so a bad image does not stop that option's video parts.
                if (q_image.isNotEmpty()) {
                    if (i == 0) {
                        try {
                            val file = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_image)
                            )!!
                            val `is` = CommonUtils.getBytes(file)!!
                            val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), `is`)
                            image_1 = MultipartBody.Part.createFormData("image_1", "image.jpg", requestFile)
                        } catch (e: Exception) {
                        }
                    }
                }
                try {
                    if (q_video.isNotEmpty()) {
                        if (i == 0) {
                            val file = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_video)
                            )!!
                            val `is` = CommonUtils.getBytes(file)!!
                            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), `is`)
                            video_1 = MultipartBody.Part.createFormData("video_1", "video.mp4", requestFile)
                        }
                    }
                    // Thumbnails are sent with file name video_thumb.mp4, under field names
                    // video_thumb_1 to video_thumb_4.
                    if (q_video_thumb.isNotEmpty()) {
                        if (i == 0) {
                            val file1 = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_video_thumb)
                            )!!
                            val is1 = CommonUtils.getBytes(file1)!!
                            val RequestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), is1)
                            video_thumb_1 = MultipartBody.Part.createFormData("video_thumb_1", "video_thumb.mp4", RequestFile)
                        }
                    }
                } catch (e: Exception) {
                }
                if (q_image.isNotEmpty()) {
                    try {
                        if (i == 1) {
                            val file = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_image)
                            )!!
                            val `is` = CommonUtils.getBytes(file)!!
                            val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), `is`)
                            image_2 = MultipartBody.Part.createFormData("image_2", "image.jpg", requestFile)
                        }
                    } catch (e: Exception) {
                    }
                }
                try {
                    if (q_video.isNotEmpty()) {
                        if (i == 1) {
                            val file = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_video)
                            )!!
                            val `is` = CommonUtils.getBytes(file)!!
                            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), `is`)
                            video_2 = MultipartBody.Part.createFormData("video_2", "video.mp4", requestFile)
                        }
                    }
                    if (q_video_thumb.isNotEmpty()) {
                        if (i == 1) {
                            val file1 = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_video_thumb)
                            )!!
                            val is1 = CommonUtils.getBytes(file1)!!
                            val RequestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), is1)
                            video_thumb_2 = MultipartBody.Part.createFormData("video_thumb_2", "video_thumb.mp4", RequestFile)
                        }
                    }
                } catch (e: Exception) {
                }
                if (q_image.isNotEmpty()) {
                    try {
                        if (i == 2) {
                            val file = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_image)
                            )!!
                            val `is` = CommonUtils.getBytes(file)!!
                            val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), `is`)
                            image_3 = MultipartBody.Part.createFormData("image_3", "image.jpg", requestFile)
                        }
                    } catch (e: Exception) {
                    }
                }
                try {
                    if (q_video.isNotEmpty()) {
                        if (i == 2) {
                            val file = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_video)
                            )!!
                            val `is` = CommonUtils.getBytes(file)!!
                            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), `is`)
                            video_3 = MultipartBody.Part.createFormData("video_3", "video.mp4", requestFile)
                        }
                    }
                    if (q_video_thumb.isNotEmpty()) {
                        if (i == 2) {
                            val file1 = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_video_thumb)
                            )!!
                            val is1 = CommonUtils.getBytes(file1)!!
                            val RequestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), is1)
                            video_thumb_3 = MultipartBody.Part.createFormData("video_thumb_3", "video_thumb.mp4", RequestFile)
                        }
                    }
                } catch (e: Exception) {
                }
                if (q_image.isNotEmpty()) {
                    try {
                        if (i == 3) {
                            val file = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_image)
                            )!!
                            val `is` = CommonUtils.getBytes(file)!!
                            val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), `is`)
                            image_4 = MultipartBody.Part.createFormData("image_4", "image.jpg", requestFile)
                        }
                    } catch (e: Exception) {
                    }
                }
                try {
                    if (q_video.isNotEmpty()) {
                        if (i == 3) {
                            val file = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_video)
                            )!!
                            val `is` = CommonUtils.getBytes(file)!!
                            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), `is`)
                            video_4 = MultipartBody.Part.createFormData("video_4", "video.mp4", requestFile)
                        }
                    }
                    if (q_video_thumb.isNotEmpty()) {
                        if (i == 3) {
                            val file1 = requireActivity().contentResolver.openInputStream(
                                Uri.parse(q_video_thumb)
                            )!!
                            val is1 = CommonUtils.getBytes(file1)!!
                            val RequestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), is1)
                            video_thumb_4 = MultipartBody.Part.createFormData("video_thumb_4", "video_thumb.mp4", RequestFile)
                        }
                    }
                } catch (e: Exception) {
                }
                Log.d("createqustion", "options" + q_image + "-------")
            }
        }
        // Share resends through CreateShareQuestion only once InviteQuestionId is non-empty;
        // before that, a tap only logs.
        mView.findViewById<MaterialButton>(R.id.ShareZury).setOnClickListener {
            Log.e("invitequestionidddd", InviteQuestionId)
            if (InviteQuestionId != "") {
                CreateShareQuestion()
            }
        }
        // Submit needs at least one picked member and then routes by jointFrom. Ask flows call
        // AskAgain, other joint flows call updateQuestion, and a new question is either created
        // directly or goes through the credit dialog first.
        mView.findViewById<MaterialButton>(R.id.CvSubmit).setOnClickListener {
            Log.e("mUserIds", "" + mZudgesList.size + "" + userRejectedQues)
            if (mUserIds.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_zury))
            } else {
                if (jointFrom != "") {
                    mView.findViewById<LinearLayout>(R.id.lay_inviteTv).visibility = View.GONE
                    if (jointFrom == "askzudge" || jointFrom == "askzury") {
                        AskAgain()
                    } else {
                        // Reselect flows must pick exactly as many members as were rejected. For
                        // example, userRejectedQues 2 needs two picked rows; any other count shows
                        // a toast naming the required number.
                        if (mZudgesList.size == userRejectedQues) {
                            updateQuestion()
                        } else {
                            CommonUtils.showToast(requireContext(), getString(R.string.please_select) + "  " + userRejectedQues + "  " + getString(R.string.zury))
                        }
                    }
                } else {
                    Log.e("dsfr", mZuryMember.toString() + mTime.toString())
                    // Only the combination of "9" members and "1440" minutes skips the credit
                    // dialog. Every other new question goes through MMDailogs("createQ"), whose
                    // Proceed path ends in createQuestion.
                    if (mZuryMember == "9" && mTime == "1440") {
                        Log.e("mUserIds", mUserIds)
                        createQuestion()
                    } else {
                        MMDailogs("createQ")
                    }
                }
            }
        }
        // SetPref may replace mZuryMember from preferences (unless it is 9, 19 or 99), so
        // assign_users is copied again right after it.
        SetPref()
        assign_users = mZuryMember
        // Refresh excludes the ids now in marray and reloads. For normalreselectzury it also
        // clears the current picks.
        mView.findViewById<MaterialButton>(R.id.Cvrefresh).setOnClickListener {
            if (jointFrom == "normalreselectzury") {
                mUserIds = ""
            }
            swaped_ids_refresh(marray)
        }
        // Select tab: shows submit and refresh, hides share, and highlights itself. It turns off
        // following and random picks, turns on the 72-hour filter, and reloads.
        mView.findViewById<TextView>(R.id.selectTv).setOnClickListener {
            mView.findViewById<View>(R.id.ShareZury).visibility = View.GONE
            mView.findViewById<View>(R.id.CvSubmit).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.Cvrefresh).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.selectTv).setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            mView.findViewById<TextView>(R.id.followingTv).setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mView.findViewById<TextView>(R.id.inviteTv).setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mFollowing = "0"
            is_random = "0"
            activity_72_filter = "1"
            getAllZury()
        }
        // Following tab: shows the same buttons as the select tab, but turns following on and the
        // 72-hour filter off. is_random keeps whatever value it had.
        mView.findViewById<TextView>(R.id.followingTv).setOnClickListener {
            mView.findViewById<View>(R.id.ShareZury).visibility = View.GONE
            mView.findViewById<View>(R.id.CvSubmit).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.Cvrefresh).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.selectTv).setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mView.findViewById<TextView>(R.id.followingTv).setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            mView.findViewById<TextView>(R.id.inviteTv).setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mFollowing = "1"
            activity_72_filter = "0"
            assign_users = mZuryMember
            getAllZury()
        }
        // Invite tab: hides the list and the shortage message, builds a one-entry invite payload
        // with a random key, and clears the picks. It then sends the payload through
        // Inviteupdatequestion for joint flows or ShareQuestion for a new question.
        mView.findViewById<TextView>(R.id.inviteTv).setOnClickListener {

            mView.findViewById<RecyclerView>(R.id.zudge24RV).visibility = View.GONE
            mView.findViewById<TextView>(R.id.insuff_zury).visibility = View.GONE
            mView.findViewById<TextView>(R.id.selectTv).setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mView.findViewById<TextView>(R.id.followingTv).setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mView.findViewById<TextView>(R.id.inviteTv).setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            // Ten-digit key: floor(random * 9000000000) ranges from 0 to 8999999999, so adding
            // 1000000000 gives a value from 1000000000 to 9999999999.
            val min = Math.floor(Math.random() * (9000000000L)).toLong() + 1000000000L
            // The link carries the key in its rand- segment. Both are stored as "url" and
            // "unique_key" in the single JSON object below.
            val url = "https://links.example/?link=https://www.app.example/myzz-history/qid-,rand-$min,optiono-&apn=com.telvilio.android"
            inviteUsersArray = JSONArray()
            inviteUsersJsonObject = JSONObject()
            inviteUsersJsonObject.put("url", url)
            inviteUsersJsonObject.put("unique_key", min)
            inviteUsersArray.put(inviteUsersJsonObject)
            Log.e("inviteUsersArray", inviteUsersArray.toString() + "")
            // Picks are cleared first, so this request carries no selected ids, and a later Submit
            // asks for a new selection.
            mUserIds = ""
            if (jointFrom != "") {
                Log.e("fge", jointFrom)
                Inviteupdatequestion(inviteUsersArray, min)
            } else {
                ShareQuestion(inviteUsersArray, min)
            }
        }
        // Attaches the swipe behaviour defined in simpleItemTouchCallback to the member list.
        val helper: ItemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        helper.attachToRecyclerView(mView.findViewById<RecyclerView>(R.id.zudge24RV))
        return mView
    }

    /**
     * Swipe handler for member rows. Drag directions are 0 and only LEFT is enabled as a swipe
     * direction, so a left swipe on a row hands its position to swaped_ids.
     */
    var simpleItemTouchCallback: ItemTouchHelper.SimpleCallback =
        object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Shows a toast and refuses the move. With no drag directions set, ItemTouchHelper
                // does not start drags from this callback.
                Toast.makeText(requireContext(), "on Move", Toast.LENGTH_SHORT).show()
                return false
            }

            // Paints a tinted strip and a swap icon behind the swiped row. It then lets the
            // default drawing move the row by a clamped offset instead of the raw dX.
            override fun onChildDraw(
                c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
            ) {

                // Stays 0 for states other than swipe, so in those states the row is drawn
                // unmoved.
                var dXx = 0f
                val icon: Bitmap
                val p = Paint()
                // Translucent green fill: alpha 152 out of 255, with RGB 152, 214, 170.
                p.setARGB(152, 152, 214, 170)
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    val itemView: View = viewHolder.itemView
                    val height = itemView.bottom.toFloat() - itemView.top.toFloat()
                    // The icon is a square one third of the row height, inset by one third from
                    // the top, the bottom and the edge. Example: a 90 px row gets a 30 px icon
                    // placed 30 px in from the edge.
                    val width = height / 3
                    // A positive dX means movement to the right. The fill then spans from the left
                    // edge to dX, and the icon sits near the left edge.
                    if (dX > 0) {
                        dXx = Math.min(-dX, (viewHolder.itemView.width / 4.2).toFloat())
                        c.drawRect(
                            RectF(
                                itemView.left.toFloat(), itemView.top.toFloat(), dX,
                                itemView.bottom.toFloat()
                            ), p
                        )
                        icon = BitmapFactory.decodeResource(resources, R.drawable.swapee)
                        c.drawBitmap(
                            icon,
                            null,
                            RectF(
                                itemView.left.toFloat() + width, itemView.top.toFloat() + width,
                                itemView.left.toFloat() + 2 * width, itemView.bottom.toFloat() - width
                            ),
                            p
                        )
                    } else {
                        // Leftward clamp: the row moves at most its width divided by 4.2. Example:
                        // a 420 px wide row with dX −250 is drawn at −100, while the fill still
                        // stretches 250 px in from the right edge.
                        dXx = Math.max(dX, (viewHolder.itemView.width * -1 / 4.2).toFloat())
                        c.drawRect(
                            RectF(
                                itemView.right.toFloat() + dX, itemView.top.toFloat(),
                                itemView.right.toFloat(), itemView.bottom
                                    .toFloat()
                            ), p
                        )
                        icon = BitmapFactory.decodeResource(resources, R.drawable.swapee)
                        c.drawBitmap(
                            icon,
                            null,
                            RectF(
                                itemView.right.toFloat() - 2 * width, itemView.top.toFloat() + width,
                                itemView.right.toFloat() - width, itemView.bottom
                                    .toFloat() - width
                            ),
                            p
                        )
                    }
                }
                // Passing dXx instead of dX stops the row from following the finger past the
                // clamp, while the fill still shows the full swipe.
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dXx,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            // Turns swiping off once the swap limit for the member count is reached: up to 11
            // members allow 2 swaps, up to 23 allow 4, and above 99 allow 10. Example: "19" fails
            // the first test (19 > 11) and is disabled at 4 swaps. Values from 24 to 99 match no
            // rule here and stay swipeable until swaped_ids stops at 10. mZuryMember must be
            // numeric, or toInt throws.
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

                return if ((swapcoundt >= 2) && (mZuryMember.toInt() <= 11))
                    0
                else {
                    if ((swapcoundt >= 4) && (mZuryMember.toInt() <= 23))
                        0
                    else {
                        if ((swapcoundt >= 10) && (mZuryMember.toInt() > 99))
                            0
                        else {
                            super.getSwipeDirs(recyclerView, viewHolder)
                        }
                    }
                }
            }

            // Hands the holder's adapter position to swaped_ids; the row is not removed from the
            // list here.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                val pos = viewHolder.adapterPosition
                swaped_ids(marray, pos)
            }
        }

    /**
     * Builds a non-cancelable dialog listing credit packs. It creates a new billing client and
     * requests the pack list into buycredRv. Tapping a pack (buycredclick) picks the product and
     * connects; Proceed launches the purchase with the last product details received.
     */
    private fun showCustomDialogage() {
        mDialog = Dialog(requireContext())
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.buy_credit_dialouge)
        val window = mDialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val window1 = mDialog.window
        if (window1 != null) {
            window1.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val buycredRv = mDialog.findViewById<RecyclerView>(R.id.buycredRv)
        val procedBtn = mDialog.findViewById<CardView>(R.id.procedBtn)
        val close_btn = mDialog.findViewById<ImageView>(R.id.close_btn)
        buycredRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) //set layout of buycredRv
        setUpBillingClient()//CALL GOOGLE BILLING INIT
        getbuycredlist(buycredRv) //CALL BUY CREDIT API CALL

        close_btn.setOnClickListener {
            mDialog.dismiss()
            mZZPref.setBuyCredit("0")
        }

        // skuDetails is filled asynchronously after a pack is tapped, so a Proceed tap before that
        // answer arrives reaches noSKUMessage. The dialog closes either way, and any purchase
        // result comes back through purchaseUpdateListener.
        procedBtn.setOnClickListener {
            if (skuDetails != null) {
                val params = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails!!)
                    .build()
                //OPEN GOOGLE BILLING WALLET UI
                billingClient?.launchBillingFlow(requireActivity(), params)?.responseCode ?: noSKUMessage()
            } else noSKUMessage()
            mDialog.dismiss()
        }
    }

    /**
     * Collects the credit pack list from UserProfileViewModule into BuyCreditListStateCollector,
     * which receives the fragment and the RecyclerView. Collection runs while the fragment is at
     * least started.
     */
    private fun getbuycredlist(buycredRv: RecyclerView) {
        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getbuycreditlist("", "").collect(BuyCreditListStateCollector(this@Zury24HoursFragment, buycredRv))
        }
    }

    /**
     * Runs after a purchase is consumed. It sends buyid through getbuycreditSave and passes the
     * dialog to SaveBuyCreditStateCollector. The try only covers launching the coroutine, not
     * errors raised later inside it.
     */
    private fun saveBuyCredit(mDialog: Dialog) {
        try {
            lifecycleScope.launchWhenStarted {
                mUserProfileViewModule.getbuycreditSave(buyid).collect(SaveBuyCreditStateCollector(mDialog, this@Zury24HoursFragment))
            }
        } catch (e: Exception) {
            CommonUtils.showToast(requireContext(), "error " + e + "--" + e.message + "--")
        }
    }

    /**
     * Maps the tapped position to one Play product id: positions 0 to 4 pick the five packs in
     * order, and any other position leaves skuList empty. It then records the pack id, marks the
     * pack as selected when the flag allows, and connects the billing client, which queries the
     * product once setup succeeds.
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
        // The highlight only applies when the buy-credit flag is not "0"; onCreateView and the
        // close button set the flag to "0". mCredits[position] throws if position is outside the
        // list.
        if (mZZPref.getBuyCredit("BuyCredit") != "0") {
            for (i in 0 until mCredits.size) {
                mCredits[i].isSelect = false
            }
            mCredits[position].isSelect = true
            mBuyCredAdapter.notifyDataSetChanged()
        }
        startConnection() //setup connection and check product list
    }

    /**************************************************** API CALLING INAPP PURCHASE *****************************************************/

    private fun setUpBillingClient() {
        // The client reports purchases to purchaseUpdateListener. Pending purchases are enabled,
        // which Play Billing requires when the client is built.
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Connects the client and queries product details only when setup returns OK. Other results
     * and disconnects are ignored, so a failed connection leaves skuDetails as it was.
     */
    fun startConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.v("TAG_INAPP", "Setup Billing Done")
                    // The BillingClient is ready. You can query purchases here.
                    queryAvaliableProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Called by Play Billing after a purchase flow. On OK, each returned purchase is consumed;
     * cancellations and errors only log the response code.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, list ->
        //if purchase was a success
        Log.v("TAG_INAPP", "billingResult responseCode : ${billingResult.responseCode}")


        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                handleConsumedPurchases(purchase)
            }
        }
    }

    private var skuDetails: SkuDetails? = null

    /**
     * Asks Play for the in-app product details of the ids in skuList. The callback runs
     * asynchronously and keeps the result through updateUI.
     */
    private fun queryAvaliableProducts() {
        //SetupSkuDetailsParams (contain skuList and productType)
        val skuDetailsParams = SkuDetailsParams.newBuilder().apply {
            setSkusList(skuList).setType(BillingClient.SkuType.INAPP)//setSkusList assign our products (skuList)
        }

        billingClient?.querySkuDetailsAsync(skuDetailsParams.build()) { billingResult, skuDetails ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetails.isNullOrEmpty()) {
                // Each returned item overwrites skuDetails, so with several ids the last one wins;
                // buycredclick puts at most one id in the list.
                for (item in skuDetails) {
                    Log.v("TAG_INAPP", "skuDetailsList : $skuDetails")
                    updateUI(item)
                }
            }
        }
    }

    private fun updateUI(skuDetails: SkuDetails?) {
        skuDetails?.let {
            this.skuDetails = it
        }
    }

    /**
     * Consumes the purchase token, which lets the same pack be bought again. Only a consume result
     * of OK records the credit, by calling saveBuyCredit with the current mDialog.
     */
    private fun handleConsumedPurchases(purchase: Purchase) {
        Log.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is $purchase")
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient?.consumeAsync(params) { billingResult, _ -> //it = PurchaseToken
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    //Update DataBase
                    saveBuyCredit(mDialog)
                    Log.d("TAG_INAPP", " Update the appropriate tables/databases to grant user the items")
                }
                else -> {
                    Log.w("TAG_INAPP", billingResult.debugMessage)
                }
            }
        }
    }

    /**************************************************** API CALLING INAPP PURCHASE *****************************************************/

    var marray = ArrayList<Userslist>()
    var mselectarray = ArrayList<Userslist>()
    /**
     * Invite payload built by the invite tab: one object holding url and unique_key. It is set
     * before either share call reads it.
     */
    private lateinit var inviteUsersArray: JSONArray
    private lateinit var inviteUsersJsonObject: JSONObject
    /**
     * Sends an invite for an existing question. Most text fields are empty; the call carries the
     * picked ids (already cleared by the invite tab), all media parts, jointQUesID, the rejected
     * count and the invite JSON. The response goes to InviteUpdateQuestionCollector together with
     * the random key.
     */
    private fun Inviteupdatequestion(inviteUsersArray: JSONArray, min: Long) {
        Log.e("mzurylist", mZudgesList.size.toString() + "")
        lifecycleScope.launchWhenStarted {
            val user_rejected_ques = CommonUtils.createPartFromString(userRejectedQues.toString())
            Log.d(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" +
                        question_image + "---\n---" + video_1 + "--" + video_thumb_1 + "-------" + video_2 + "---" +
                        video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" +
                        video_thumb_4 + "------" + question_video + "--" + video_thumb + "----\n" +
                        mOptionsListItem?.item_details + "---maxtime-" + mTime + "---" + user_rejected_ques
            )
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(mUserIds),
                CommonUtils.createPartFromString(""),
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
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(jointQUesID),
                CommonUtils.createPartFromString(""),
                user_rejected_ques,
                CommonUtils.createPartFromString(inviteUsersArray.toString()),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(reselect_users)
            ).collect(InviteUpdateQuestionCollector(this@Zury24HoursFragment, min))
        }
    }

    /**
     * Creates a new question that invites people instead of assigning picked members. It sends the
     * question text, category, privacy, option details, media, time, member count and invite JSON,
     * with an empty id list. questionTypes must already be set from mFROM. The collector receives
     * the random key.
     */
    private fun ShareQuestion(inviteUsersArray: JSONArray, min: Long) {
        Log.e("mzurylist", mZudgesList.size.toString() + "")
        lifecycleScope.launchWhenStarted {
            if (mFROM == "zury_normal_question") {
                questionTypes = CommonUtils.createPartFromString("0")
            } else if (mFROM == "zury_joint_question") {
                questionTypes = CommonUtils.createPartFromString("1")
            }
            val zury_member = CommonUtils.createPartFromString(mZuryMember)
            Log.d(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" +
                        question_image + "---\n---" + video_1 + "--" + video_thumb_1 + "-------" + video_2 + "---" +
                        video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" +
                        video_thumb_4 + "------" + question_video + "--" + video_thumb + "----\n" +
                        mOptionsListItem?.item_details + "---maxtime-" + mTime + "---" + zury_member
            )
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                CommonUtils.createPartFromString("1"),
                questionTypes,
                CommonUtils.createPartFromString(mPrivacy),
                CommonUtils.createPartFromString(mCategory),
                CommonUtils.createPartFromString(mQuestion),
                CommonUtils.createPartFromString(mOptionsListItem?.item_details.toString()),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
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
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(mTime),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                zury_member,
                CommonUtils.createPartFromString(inviteUsersArray.toString()),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("1"),
                CommonUtils.createPartFromString(reselect_users)
            ).collect(ShareQuestionCollector(this@Zury24HoursFragment, min))
        }
    }


    /**
     * Id of the shared question. While it is empty, neither the share button nor onActivityResult
     * sends anything.
     */
    var InviteQuestionId = ""
    /**
     * Request code 11 with RESULT_OK resends the share when an id is known; any other result only
     * logs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("nbfbf", "jjhnv")
            } else {
                if (InviteQuestionId != "") {
                    CreateShareQuestion()
                }
                Log.e("RESULT_OK", "jjhnv")
            }
        }
    }

    /**
     * Creates a new question for the picked members. It differs from ShareQuestion by sending
     * mUserIds, no invite JSON, and "0" in place of the member count. It runs directly from Submit
     * or from the credit dialog's Proceed.
     */
    private fun createQuestion() {
        lifecycleScope.launchWhenStarted {
            if (mFROM == "zury_normal_question") {
                questionTypes = CommonUtils.createPartFromString("0")
            } else if (mFROM == "zury_joint_question") {
                questionTypes = CommonUtils.createPartFromString("1")
            }
            Log.d(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" +
                        question_image + "---\n---" + video_1 + "--" + video_thumb_1 + "-------" + video_2 + "---" +
                        video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" +
                        video_thumb_4 + "------" + question_video + "--" + video_thumb + "----\n" +
                        mOptionsListItem?.item_details + "---maxtime-" + mTime
            )
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                CommonUtils.createPartFromString("1"),
                questionTypes,
                CommonUtils.createPartFromString(mPrivacy),
                CommonUtils.createPartFromString(mCategory),
                CommonUtils.createPartFromString(mQuestion),
                CommonUtils.createPartFromString(mOptionsListItem?.item_details.toString()),
                CommonUtils.createPartFromString(mUserIds),
                CommonUtils.createPartFromString("0"),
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
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(mTime),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("1"),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("1"),
                CommonUtils.createPartFromString(reselect_users)
            ).collect(CreateQuestionCollector(this@Zury24HoursFragment))
        }
    }

    /**
     * Records the hint. When the fragment is visible and an activity is attached, it re-reads the
     * member count and reloads the candidates.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        myIsVisibleToUser = isVisibleToUser
        if (isVisibleToUser && activity != null) {
            SetPref()
            getAllZury()
        }
    }

    /**
     * Keeps the fixed counts 9, 19 and 99 as passed in. Any other value is replaced by the count
     * stored in preferences, or by "0" when none is stored; for example, a passed "50" with a
     * stored "30" becomes "30".
     */
    private fun SetPref() {
        zzPref = ZZPref(requireContext())
        Log.e("mzury", mZuryMember.toString())
        if (mZuryMember != "9" && mZuryMember != "19" && mZuryMember != "99") {
            ent_zury = zzPref.getZuryMember("zury").toString()

            if (ent_zury == "") mZuryMember = "0" else mZuryMember = ent_zury
            Log.e("mZuryMember", ent_zury.toString())
        }
    }

    /**
     * Requests candidates for the current tab. Exclusions start from swap_users_ids; for the
     * reselect and ask flows the already assigned member is appended, so "4, 7" and "12" give "4,
     * 7,12". A time of "1441" means a custom time read from preferences, which is used only when
     * that stored value is non-empty.
     */
    fun getAllZury() {
        Log.e("xgerh", mZuryMember)
        var time = ""
        try {
            mSwapid = mOptionsListItem!!.swap_users_ids
        } catch (e: java.lang.Exception) {
        }
        if (jointFrom == "reselectzury" || jointFrom == "askzury" || jointFrom == "normalreselectzury") {
            from = jointFrom
            mSwapid = if (mSwapid == "") {
                assignedzuryUserid
            } else {
                "$mSwapid,$assignedzuryUserid"
            }
        } else {
            from = "zury"
        }
        Log.e("getAllZudge", mSwapid)
        var newTime: String? = mZZPref.getCtime("custom_time")
        Log.e("fds", newTime + mTime.toString() + "")
        if (newTime != "" && mTime == "1441") {
            time = newTime.toString()
        } else {
            time = mTime!!
        }
        // The request's time is also handed to ZuryAllCollector, wrapped in a Ref.ObjectRef.
        lifecycleScope.launchWhenStarted {
            mZudgeListViewModel.getUserList(
                "2", "", time,
                mFollowing, "", "", "", mZuryMember, mCategory, mSwapid, "",
                "", assign_users, "1", activity_72_filter, "", is_random
            )
                .collect(ZuryAllCollector(this@Zury24HoursFragment, Ref.ObjectRef<String>().apply { element = time }))
        }
    }

    /**
     * Called by the adapter with all currently checked rows. It joins their ids (ids 3 and 8 give
     * "3, 8") and keeps the list for the count check in Submit. An empty list clears mUserIds but
     * leaves mZudgesList as it was.
     */
    override fun onItemSelected(mList: ArrayList<Userslist>) {
        Log.e("hfhf", mList.size.toString() + "")
        try {
            if (mList.size != 0) {
                val list = ArrayList<String>()
                for (i in mList.indices) {
                    list.add(mList[i].id.toString())
                }
                mUserIds = TextUtils.join(", ", list)
                mZudgesList = mList
                Log.e("swaped_ids", TextUtils.join(", ", list) + "---" + mUserIds)
            } else {
                mUserIds = ""
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Refresh, allowed twice. Each use appends every id in mList to the exclusion lists:
     * swap_users_ids for a new question or mSwapid for joint flows, plus swap_fixed_ids in both
     * cases so that onCreateView restores them. After the second use the button is greyed and made
     * unclickable. A reload runs on every call, even past the limit or with an empty list.
     */
    private fun swaped_ids_refresh(mList: ArrayList<Userslist>) {
        Log.d("swaped_ids", mList.size.toString() + "----")
        try {
            if (mList.size != 0) {
                if (refreshcoundt < 2) {
                    refreshcoundt += 1
                    val list: ArrayList<String> = ArrayList()
                    for (i in mList.indices) {
                        list.add(mList[i].id.toString())
                    }
                    if (jointFrom == "") {
                        if (mOptionsListItem!!.swap_users_ids == "") {
                            mOptionsListItem!!.swap_users_ids = TextUtils.join(", ", list)
                        } else {
                            mOptionsListItem!!.swap_users_ids = mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(", ", list)
                        }
                    } else {
                        mSwapid = if (mSwapid == "") {
                            TextUtils.join(", ", list)
                        } else {
                            "$mSwapid,${TextUtils.join(", ", list)}"
                        }
                    }
                    if (mOptionsListItem!!.swap_fixed_ids == "") {
                        mOptionsListItem!!.swap_fixed_ids = TextUtils.join(", ", list)
                    } else {
                        mOptionsListItem!!.swap_fixed_ids = mOptionsListItem!!.swap_fixed_ids + "," + TextUtils.join(", ", list)
                    }
                }
            }
        } catch (e: Exception) {
        }
        if (refreshcoundt >= 2) {
            mView.findViewById<MaterialButton>(R.id.Cvrefresh).isClickable = false
            mView.findViewById<MaterialButton>(R.id.Cvrefresh).background.setTint(ContextCompat.getColor(requireContext(), R.color.greylightcolor))
        }
        getAllZury()
    }

    private val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()


    /**
     * Every branch below 10 calls swapitem, so a swipe swaps while the list is non-empty and fewer
     * than 10 swaps have been used. The lower limits for each member count come from getSwipeDirs.
     * At the cap, or with an empty list, a toast shows the count and the list reloads.
     */
    fun swaped_ids(mList: ArrayList<Userslist>, pos: Int) {
        try {
            if (mList.size != 0 && swapcoundt < 2) {
                swapitem(mList, pos)
            } else if (mList.size != 0 && swapcoundt < 4) {
                swapitem(mList, pos)
            } else if (mList.size != 0 && swapcoundt < 10) {
                swapitem(mList, pos)
            } else {
                CommonUtils.showToast(requireContext(), "Max " + swapcoundt + " Zury Swap")
                getAllZury()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Counts the swap, then excludes every listed id from the next fetch. For a new question, only
     * the swiped row's id is also added to swap_fixed_ids, so only that id survives a view
     * rebuild. Example: rows 3, 8 and 5 with row 1 swiped add "3, 8, 5" to swap_users_ids and "8"
     * to swap_fixed_ids. An invalid pos such as −1 throws here, after swapcoundt has grown, and is
     * caught in swaped_ids.
     */
    private fun swapitem(mList: ArrayList<Userslist>, pos: Int) {
        swapcoundt += 1
        val list = ArrayList<String>()
        for (i in mList.indices) {
            list.add(mList[i].id.toString())
        }
        if (jointFrom == "") {
            if (mOptionsListItem!!.swap_users_ids == "") {
                mOptionsListItem!!.swap_users_ids = TextUtils.join(", ", list)
            } else {
                mOptionsListItem!!.swap_users_ids = mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(", ", list)
            }
            Log.e("mSwapid", mOptionsListItem!!.swap_users_ids)
            if (mOptionsListItem!!.swap_fixed_ids == "") {
                mOptionsListItem!!.swap_fixed_ids = mList[pos].id.toString()
            } else {
                mOptionsListItem!!.swap_fixed_ids = mOptionsListItem!!.swap_fixed_ids + "," + mList[pos].id.toString()
            }
            getSwape(mOptionsListItem!!.swap_users_ids, pos)
        } else {
            mSwapid = if (mSwapid == "") {
                TextUtils.join(", ", list)
            } else {
                "$mSwapid,${TextUtils.join(", ", list)}"
            }
            getSwape(mSwapid, pos)
        }
    }

    val gson = Gson()
    /**
     * Sends the exclusion string, the stored time and fixed flags to swapRequest. It passes the
     * fragment-scoped SwapViewModel lazily, along with the swiped position. The parameter shadows
     * the field mSwapid, so the new-question path sends swap_users_ids here.
     */
    private fun getSwape(mSwapid: String, pos: Int) {
        Log.d("swapUsersIds", mSwapid)
        val mSwapViewModel: SwapViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            swapRequest(
                CommonUtils.createPartFromString(mSwapid),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("2"),
                CommonUtils.createPartFromString(mTime),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("1"),
                CommonUtils.createPartFromString("1"),
                lazy { mSwapViewModel }, this@Zury24HoursFragment, pos
            )
        }
    }

    override fun onItemClick(mUserInfo: Userslist) {
    }

    /**
     * The user's own id opens their own profile. Any other id opens the other-profile screen with
     * id, follow state and origin "24", all passed as strings.
     */
    override fun profileCLick(id: Int, isFollow: Boolean) {
        if (zzPref.getUserLoginID("userloginid").toString() == id.toString()) {
            findNavController().navigate(R.id.action_zuryAssignedFragment2_to_profileFragment2)
        } else {
            val bundle = Bundle()
            bundle.putSerializable("id", id.toString())
            bundle.putSerializable("isfollow", isFollow.toString())
            bundle.putSerializable("from", "24")
            findNavController().navigate(R.id.action_zuryAssignedFragment2_to_OtherProfile, bundle)
        }
    }

    /**
     * Collects the current user's profile into UserProfileStateCollector while the fragment is
     * started.
     */
    fun getUserProfile() {
        lifecycleScope.launchWhenStarted {
            mUserProfileViewModule.getUserProfile().collect(UserProfileStateCollector(this@Zury24HoursFragment))
        }
    }

    /**
     * Pricing dialog. The text shows the rounded price in both cases; the button reads Proceed
     * when the stored balance covers the price and Buy Credits otherwise. Example: credits 12.4
     * rounds to 12, so a balance of 15 shows Proceed.
     */
    private fun MMDailogs(type: String) {
        mmDialog = Dialog(requireContext())
        mmDialog.setContentView(R.layout.zuryfeaturepricing)
        val window = mmDialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val window1 = mmDialog.window
        if (window1 != null) {
            window1.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val close = mmDialog.findViewById<ImageView>(R.id.close)
        val Price = mmDialog.findViewById<TextView>(R.id.Price)
        val btn_text = mmDialog.findViewById<TextView>(R.id.btn_text)
        val cvCreate = mmDialog.findViewById<CardView>(R.id.cvCreate)
        val cvCancel = mmDialog.findViewById<CardView>(R.id.cvCancel)
        if (credits.roundToInt() <= zzPref.getCredits("credits").toInt()) {
            Price.text = "You have to pay " + credits.roundToInt() + " Credits"
            btn_text.text = "Proceed"
        } else {
            Price.text = "You have to pay " + credits.roundToInt() + " Credits"
            btn_text.text = "Buy Credits"
        }

        // Rechecks the selection and the balance on each tap. With enough credits it runs the flow
        // named by type ("askagain", "updateQ", or anything else for create); otherwise it opens
        // the buy-credit dialog.
        cvCreate.setOnClickListener {
            if (mUserIds.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_zury))
            } else {
                if (credits.roundToInt() <= zzPref.getCredits("credits").toInt()) {
                    mmDialog.dismiss()
                    if (type == "askagain") {
                        AskAgain()
                    } else if (type == "updateQ") {
                        updateQuestion()
                    } else {
                        Log.e("mUserIds", mUserIds)
                        createQuestion()
                    }
                } else {
                    mmDialog.dismiss()
                    showCustomDialogage()
                }
            }
        }

        cvCancel.setOnClickListener {
            mmDialog.dismiss()
        }
        close.setOnClickListener {
            mmDialog.dismiss()
        }
        mmDialog.show()

    }

    private fun noSKUMessage() {
    }

    /**
     * Resends the shared question identified by InviteQuestionId, with the picked ids and media;
     * the other text fields are sent empty.
     */
    private fun CreateShareQuestion() {
        lifecycleScope.launchWhenStarted {
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(mUserIds),
                CommonUtils.createPartFromString(""),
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
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(InviteQuestionId),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("1"),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(reselect_users)
            ).collect(CreateShareQuestionCollector(this@Zury24HoursFragment))
        }
    }

    /**
     * Reposts question jointQUesID to the picked members through ZudgeAskAgainViewModel. It sends
     * the same time, is_live "0", an empty schedule time and no invites.
     */
    private fun AskAgain() {
        val old_question_id = CommonUtils.createPartFromString(jointQUesID)
        val max_time = CommonUtils.createPartFromString(mTime)
        val is_live = CommonUtils.createPartFromString("0")
        val schedule_time = CommonUtils.createPartFromString("")
        val live_z11 = CommonUtils.createPartFromString("0")
        val user_ids = CommonUtils.createPartFromString(mUserIds)
        val invite_users = CommonUtils.createPartFromString("")
        val is_submitted = CommonUtils.createPartFromString("1")
        val t_invite_users = CommonUtils.createPartFromString("0")
        lifecycleScope.launchWhenStarted {
            mZudgeAskAgainViewModel.askAgain(
                old_question_id,
                max_time,
                is_live,
                schedule_time,
                live_z11,
                user_ids,
                t_invite_users,
                invite_users,
                is_submitted
            ).collect(AskAgainCollector(this@Zury24HoursFragment))
        }
    }

    /**
     * Reassigns members on an existing question, sending the picked ids, media, time, jointQUesID
     * and reselect_user_ids. Submit calls it only when the number of picked rows equals
     * userRejectedQues.
     */
    private fun updateQuestion() {
        lifecycleScope.launchWhenStarted {
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(mUserIds),
                CommonUtils.createPartFromString(""),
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
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(mTime),
                CommonUtils.createPartFromString(jointQUesID),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(""),
                CommonUtils.createPartFromString(reselect_user_ids),
                CommonUtils.createPartFromString("0"),
                CommonUtils.createPartFromString(reselect_users)
            ).collect(Zury24HoursFragmentUpdateQuestionCollector(this@Zury24HoursFragment))
        }
    }
}
