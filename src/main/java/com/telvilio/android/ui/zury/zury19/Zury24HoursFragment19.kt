/*
 * A screen that lets the user choose who will answer a question and then sends that question to
 * the server. It can pick people from a list, refresh the list, swipe a person away to swap them,
 * or share an invite link instead. When the screen is built for a new question, it reads the
 * question's media and the media of up to four options from local content URIs. It turns them into
 * multipart parts and keeps them in fields that every later send call reuses. The select,
 * following and invite tabs set filter fields and then reload the list through getAllZury. The
 * user's choice comes back through onItemSelected as mUserIds. Submit picks a request from
 * jointFrom, mZuryMember and mTime, and a lack of credits leads through a pricing dialog into a
 * Play Billing purchase that ends in saveBuyCredit.
 */
package com.telvilio.android.ui.zury.zury19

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
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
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

import java.io.InputStream

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.fragment_zury24_hours.view.*
import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt entry point whose fifteen constructor values describe the question being sent. They are
 * copied into the fragment arguments so the same values can be read back after the system
 * recreates the fragment. The class also receives list callbacks (checkbox selection and profile
 * taps) and credit-pack taps from the two adapter listener interfaces it implements.
 */
@AndroidEntryPoint
class Zury24HoursFragment19(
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
    var assignedzuryUserid: String
) : Hilt_Zury24HoursFragment19(),ZudgeListAdapter.OnCheckBoxClickListener,BuyCredAdapter.OnItemClickListener {
    // The system recreates the fragment with this constructor and then hands back the arguments
    // stored below, which onCreate reads.
    constructor() : this(null, "", "", "", "", "", "", "", "", "", "", "", "", 0, "")

    /**
     * Each constructor value is stored under a key equal to its property name, and onCreate reads
     * them back with the same keys and types. Renaming or retyping a value therefore has to be
     * done in both places, or onCreate will read null and its !! will throw. mOptionsListItem is
     * read back with getSerializable, so it has to go into the bundle as a Serializable.
     */
    init {
        arguments = bundleOf("mOptionsListItem" to mOptionsListItem, "mQuestion" to mQuestion, "mCategory" to mCategory, "mPrivacy" to mPrivacy, "mFROM" to mFROM, "mQuestionImg" to mQuestionImg, "mQuestionVideo" to mQuestionVideo, "mQuestionVideoThumb" to mQuestionVideoThumb, "mTime" to mTime, "mZuryMember" to mZuryMember, "jointFrom" to jointFrom, "jointQUesID" to jointQUesID, "reselect_user_ids" to reselect_user_ids, "userRejectedQues" to userRejectedQues, "assignedzuryUserid" to assignedzuryUserid)
    }

    /**
     * Root view inflated in onCreateView. Every synthetic view lookup (zudge24RV, CvSubmit, the
     * tab labels and so on) goes through it, so those lookups are only valid after onCreateView
     * has run.
     */
    lateinit var mView: View
    /**
     * Set by SetPref. profileCLick and MMDailogs read it, so SetPref must run before either of
     * them. onCreateView calls it before wiring any listener.
     */
    lateinit var zzPref: ZZPref

    /**
     * Option image parts for option slots 1 to 4, filled in onCreateView from preview entries 0 to
     * 3. A slot stays null when that option has no image, when the screen is for an existing
     * question, or when reading failed. The slots are passed unchanged to every
     * createZudgeQuestion call.
     */
    private var image_1: MultipartBody.Part? = null
    private var image_2: MultipartBody.Part? = null
    private var image_3: MultipartBody.Part? = null
    private var image_4: MultipartBody.Part? = null

    /**
     * Option video parts, filled by index in the same way as the image slots. They are null when
     * there is no video or when the read failed.
     */
    private var video_1: MultipartBody.Part? = null
    private var video_2: MultipartBody.Part? = null
    private var video_3: MultipartBody.Part? = null
    private var video_4: MultipartBody.Part? = null

    /**
     * Option thumbnail parts, one for each option slot. video_thumb is separate and holds the
     * thumbnail of the question's own video, not an option's.
     */
    private var video_thumb_1: MultipartBody.Part? = null
    private var video_thumb_2: MultipartBody.Part? = null
    private var video_thumb_3: MultipartBody.Part? = null
    private var video_thumb_4: MultipartBody.Part? = null
    private var video_thumb: MultipartBody.Part? = null

    /**
     * Parts for the question's own image and video. They are built only when jointFrom is empty,
     * which is the new-question path.
     */
    private var question_image: MultipartBody.Part? = null
    private var question_video: MultipartBody.Part? = null

    /**
     * Created in onCreateView and reset there to a BuyCredit value of "0". getAllZury reads the
     * custom time from it, and buycredclick checks the BuyCredit flag through it.
     */
    lateinit var mZZPref: ZZPref

    lateinit var mZudgeListAdapter: ZudgeListAdapter
    lateinit var mBuyCredAdapter: BuyCredAdapter
    private lateinit var mOptionsArrayList: ArrayList<OptionPreviewModel>
    private lateinit var mOptionsList: ArrayList<String>

    /**
     * Raw stored value read by SetPref. It replaces mZuryMember when mZuryMember is not one of the
     * three fixed values.
     */
    private var ent_zury: String = ""


    /**
     * Shared by showProgress and showCustomDialogage, and each call replaces the dialog held
     * before. handleConsumedPurchases passes whichever dialog is current to saveBuyCredit. Reading
     * it before either method has run throws UninitializedPropertyAccessException.
     */
    lateinit var mDialog: Dialog

    /**
     * Holds the list last reported by onItemSelected. Its size is only logged by the two
     * invite-request builders.
     */
    lateinit var mZudgesList: ArrayList<Userslist>
    private lateinit var mmDialog: Dialog


    /**
     * Set only when mFROM is "zury_normal_question" (part "0") or "zury_joint_question" (part
     * "1"). Both ShareQuestion and createQuestion read it right after that check. With any other
     * mFROM on the first call, the read throws UninitializedPropertyAccessException.
     */
    private lateinit var questionTypes: RequestBody
    private var myIsVisibleToUser: Boolean = false
    /**
     * Product ids for the next SKU details query. buycredclick clears the list and puts at most
     * one id into it on each tap.
     */
    val skuList = ArrayList<String>()
    /**
     * The list behind the refresh button and swipe swaps. Its ids are the ones added to the
     * exclusion strings in swaped_ids_refresh and swapitem.
     */
    var marray= ArrayList<Userslist>()
    var mselectarray= ArrayList<Userslist>()
    private val mZudgeListViewModel: UserListSharedViewModel by viewModels()
    /**
     * The selected user ids joined with ", ", for example "7, 12". An empty string means nothing
     * is selected. That blocks Submit and Proceed, and the invite tab clears it on purpose.
     */
    internal var mUserIds: String = ""
    /**
     * "0" or "1", passed to getUserList as the following filter. The select tab sets it to "0" and
     * the following tab sets it to "1".
     */
    internal var mFollowing: String = "0"
    /**
     * Passed to getUserList. It starts at "1", the following tab sets it to "0", and the select
     * tab sets it back to "1".
     */
    private var activity_72_filter: String = "1"
    /**
     * "1" whenever jointFrom is non-empty, which means an existing question. It is sent as the
     * reselect part on every question request.
     */
    private var reselect_users: String = "0"
    private var assign_users: String = ""
    /**
     * Empty until something outside this class sets it. ShareZury and the request-code-11 result
     * call CreateShareQuestion only when it is non-empty.
     */
    internal var InviteQuestionId: String = ""
    /**
     * Random flag for getUserList. It starts at "1", and only the select tab changes it to "0".
     * The following tab leaves it as it is.
     */
    private var is_random: String = "1"
    /**
     * Comma-separated ids to exclude from the user list. getAllZury rebuilds it, and the swap and
     * refresh paths extend it when jointFrom is non-empty.
     */
    private var mSwapid: String = ""
    var from: String = ""
    /**
     * Id of the credit pack last tapped. saveBuyCredit sends it after a purchase has been
     * consumed.
     */
    internal var buyid: String = ""
    /**
     * The most recent SKU details returned by queryAvaliableProducts. It stays null until a query
     * succeeds, and the purchase button launches the billing flow only when it is set.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Rebuilt by setUpBillingClient each time the credit dialog opens. While it is null,
     * startConnection, the query and consume calls, and the billing flow do nothing.
     */
    private var billingClient: BillingClient? = null

    private val mUserProfileViewModule: UserProfileViewModule by viewModels()
    private val mZudgeAskAgainViewModel: ZudgeAskAgainViewModel by viewModels()
    internal var mCredits: List<Credits> = emptyList()
    /**
     * Price of the pricing dialog, compared after roundToInt against the stored balance. For
     * example, 2.5 rounds to 3 and 2.4 rounds to 2.
     */
    internal var credits: Double = 0.0

    var msavearray= ArrayList<Userslist>()
    private val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()
    val gson = Gson()
    private lateinit var inviteUsersArray: JSONArray
    private lateinit var inviteUsersJsonObject: JSONObject
    /**
     * Counts refresh presses. After two, swaped_ids_refresh stops adding ids and greys out the
     * refresh button.
     */
    internal var refreshcoundt: Int=0
    /**
     * Counts swipe swaps. getSwipeDirs compares it with mZuryMember to allow or block further
     * swipes, and swaped_ids stops swapping once it reaches 10.
     */
    internal var swapcoundt: Int=0

    /**
     * Reads the arguments back into the properties, which restores them after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            // A missing key gives null here. Later code that uses mOptionsListItem!! outside a try
            // will then throw.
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
            // getInt returns 0 when the key is absent, so this one value never throws on read.
            userRejectedQues = getInt("userRejectedQues")
            assignedzuryUserid = getString("assignedzuryUserid")!!
        }
    }

    /**
     * Builds the view, prepares the upload parts once, wires the tab, submit, refresh and invite
     * buttons, and attaches swipe handling to the list.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_zury24_hours, container, false)
        Log.e("Zury24", "dfkjjfhushuhujio")
        mZZPref = ZZPref(requireContext())
        // Clears the buy-credit flag, so credit-pack taps do not mark a row selected until
        // something sets the flag to another value.
        mZZPref.setBuyCredit("0")

        assign_users=mZuryMember
        // An empty jointFrom means a new question, and any other value means an existing one. Many
        // branches below and in the request builders rely on this same test.
        if (jointFrom==""){
            reselect_users="0"
        }else{
            reselect_users="1"
        }

        // Repeats the last visibility hint. If it is true and an activity is attached, the list
        // loads right away through getAllZury.
        setUserVisibleHint(myIsVisibleToUser)
        mZudgesList = ArrayList()

        mView.zudge24RV.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mView.zudge24RV.hasFixedSize()


        // Resets the exclusion ids to the fixed ids each time the view is built, so earlier
        // list-only swaps are dropped. If mOptionsListItem is null, the !! throws and the catch
        // skips the reset.
        try {
            mOptionsListItem!!.swap_users_ids = ""
            mOptionsListItem!!.swap_users_ids = mOptionsListItem!!.swap_fixed_ids
        }catch (e:Exception){

        }
        // Only a new question uploads media. For an existing question all parts stay null and the
        // request builders send them as null.
        if (jointFrom=="") {
            try {
                // Each non-empty URI string is opened through the content resolver and read fully
                // into memory. The bytes are wrapped as a multipart/form-data body and named
                // question_image with file name image.jpg. A null stream or null bytes throws
                // through !! and lands in the catch.
                if (mQuestionImg.isNotEmpty()) {
                    val qLocalImage: InputStream =
                        requireActivity().contentResolver.openInputStream(
                            Uri.parse(
                                mQuestionImg
                            )
                        )!!
                    val qbytes: ByteArray = CommonUtils.getBytes(qLocalImage)!!
                    val qrequestFile: RequestBody =
                        qbytes.toRequestBody(
                            "multipart/form-data".toMediaTypeOrNull(),
                            0,
                            qbytes.size
                        )
                    this.question_image =
                        MultipartBody.Part.createFormData(
                            "question_image",
                            "image.jpg",
                            qrequestFile
                        )
                }
            } catch (e: Exception) {
                // On failure question_image stays null, so the question is still sent, only
                // without its image.
                Log.e("createqustion", "question image could not be read", e)
                CommonUtils.showToast(requireContext(), "Unable to read question image")
            }
            // The video and its thumbnail share one try. If reading the video fails, the thumbnail
            // is not tried, and nothing is shown to the user.
            try {
                if (mQuestionVideo.isNotEmpty()) {
                    val qLocalvideo: InputStream =
                        requireActivity().contentResolver.openInputStream(
                            Uri.parse(
                                mQuestionVideo
                            )
                        )!!
                    val qbytesv: ByteArray = CommonUtils.getBytes(qLocalvideo)!!
                    val qrequestvideo: RequestBody =
                        qbytesv.toRequestBody(
                            "multipart/form-data".toMediaTypeOrNull(),
                            0,
                            qbytesv.size
                        )
                    this.question_video =
                        MultipartBody.Part.createFormData(
                            "question_video",
                            "video.mp4",
                            qrequestvideo
                        )
                }
                if (mQuestionVideoThumb.isNotEmpty()) {
                    val qLocalvideot: InputStream = requireActivity().contentResolver.openInputStream(
                        Uri.parse(
                            mQuestionVideoThumb
                        )
                    )!!
                    val qbytesvt: ByteArray = CommonUtils.getBytes(qLocalvideot)!!
                    val qrequestvideot: RequestBody =
                        qbytesvt.toRequestBody(
                            "multipart/form-data".toMediaTypeOrNull(),
                            0,
                            qbytesvt.size
                        )

                    this.video_thumb = MultipartBody.Part.createFormData(
                        "video_thumb",
                        "video_thumb.mp4",
                        qrequestvideot
                    )
                }
            } catch (e: Exception) {

            }

            mOptionsList = java.util.ArrayList()
            mOptionsArrayList = java.util.ArrayList()

            // The !! on item_preview_details is outside any try. A new question therefore needs a
            // non-null mOptionsListItem with preview details, or onCreateView throws.
            Log.d(
                "createqustion",
                "options" + mOptionsListItem?.item_preview_details!!.length() + "-------"
            )
            // Walks every preview entry, and the index decides which of the four slots an entry
            // fills. With three entries, slots 1 to 3 are filled and slot 4 stays null. Entries at
            // index 4 or higher match no branch and are ignored.
            for (index in 0 until mOptionsListItem?.item_preview_details?.length()!!) {

                val iten = mOptionsListItem?.item_preview_details!!.getJSONObject(index)
                // getString throws JSONException when a key is missing, and this is outside the
                // try blocks. Each entry must therefore carry image_value, video_value and
                // video_thumb_value, even if a value is empty.
                val mImageUrl = iten.getString("image_value")
                val mVideoUrl = iten.getString("video_value")
                val mVideoThumb = iten.getString("video_thumb_value")
                // Each slot has its own try, so a failed image read does not stop that option's
                // video. The option's video and thumbnail still share one try, as with the
                // question's media.
                try {
                    if (mImageUrl!!.isNotEmpty() && index == 0) {
                        val localImage: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mImageUrl
                                )
                            )!!
                        val bytes: ByteArray = CommonUtils.getBytes(localImage)!!
                        val requestFile: RequestBody =
                            bytes.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytes.size
                            )
                        this.image_1 =
                            MultipartBody.Part.createFormData("image_1", "image.jpg", requestFile)
                    }
                } catch (e: Exception) {

                }
                try {
                    if (mVideoUrl!!.isNotEmpty() && index == 0) {
                        val localvideo: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mVideoUrl
                                )
                            )!!
                        val bytesv: ByteArray = CommonUtils.getBytes(localvideo)!!
                        val requestvideo: RequestBody =
                            bytesv.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytesv.size
                            )
                        this.video_1 =
                            MultipartBody.Part.createFormData("video_1", "video.mp4", requestvideo)
                    }
                    if (mVideoThumb!!.isNotEmpty() && index == 0) {
                        val localvideot: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mVideoThumb
                                )
                            )!!
                        val bytesvt: ByteArray = CommonUtils.getBytes(localvideot)!!
                        val requestvideot: RequestBody =
                            bytesvt.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytesvt.size
                            )

                        this.video_thumb_1 = MultipartBody.Part.createFormData(
                            "video_thumb_1",
                            "video_thumb.mp4",
                            requestvideot
                        )
                    }
                } catch (e: Exception) {

                }
                try {
                    if (mImageUrl!!.isNotEmpty() && index == 1) {
                        val localImage: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mImageUrl
                                )
                            )!!
                        val bytes: ByteArray = CommonUtils.getBytes(localImage)!!
                        val requestFile: RequestBody =
                            bytes.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytes.size
                            )
                        this.image_2 =
                            MultipartBody.Part.createFormData("image_2", "image.jpg", requestFile)
                    }
                } catch (e: Exception) {

                }
                try {
                    if (mVideoUrl!!.isNotEmpty() && index == 1) {
                        val localvideo: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mVideoUrl
                                )
                            )!!
                        val bytesv: ByteArray = CommonUtils.getBytes(localvideo)!!
                        val requestvideo: RequestBody =
                            bytesv.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytesv.size
                            )
                        this.video_2 =
                            MultipartBody.Part.createFormData("video_2", "video.mp4", requestvideo)
                    }
                    if (mVideoThumb!!.isNotEmpty() && index == 1) {
                        val localvideot: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mVideoThumb
                                )
                            )!!
                        val bytesvt: ByteArray = CommonUtils.getBytes(localvideot)!!
                        val requestvideot: RequestBody =
                            bytesvt.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytesvt.size
                            )
                        this.video_thumb_2 = MultipartBody.Part.createFormData(
                            "video_thumb_2",
                            "video_thumb.mp4",
                            requestvideot
                        )
                    }
                } catch (e: Exception) {

                }
                try {
                    if (mImageUrl!!.isNotEmpty() && index == 2) {
                        val localImage: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mImageUrl
                                )
                            )!!
                        val bytes: ByteArray = CommonUtils.getBytes(localImage)!!
                        val requestFile: RequestBody =
                            bytes.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytes.size
                            )
                        this.image_3 =
                            MultipartBody.Part.createFormData("image_3", "image.jpg", requestFile)
                    }
                } catch (e: Exception) {

                }
                try {
                    if (mVideoUrl!!.isNotEmpty() && index == 2) {
                        val localvideo: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mVideoUrl
                                )
                            )!!
                        val bytesv: ByteArray = CommonUtils.getBytes(localvideo)!!
                        val requestvideo: RequestBody =
                            bytesv.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytesv.size
                            )
                        this.video_3 =
                            MultipartBody.Part.createFormData("video_3", "video.mp4", requestvideo)
                    }
                    if (mVideoThumb!!.isNotEmpty() && index == 2) {
                        val localvideot: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mVideoThumb
                                )
                            )!!
                        val bytesvt: ByteArray = CommonUtils.getBytes(localvideot)!!
                        val requestvideot: RequestBody =
                            bytesvt.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytesvt.size
                            )
                        this.video_thumb_3 = MultipartBody.Part.createFormData(
                            "video_thumb_3",
                            "video_thumb.mp4",
                            requestvideot
                        )
                    }
                } catch (e: Exception) {

                }
                try {
                    if (mImageUrl!!.isNotEmpty() && index == 3) {
                        val localImage: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mImageUrl
                                )
                            )!!
                        val bytes: ByteArray = CommonUtils.getBytes(localImage)!!
                        val requestFile: RequestBody =
                            bytes.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytes.size
                            )
                        this.image_4 =
                            MultipartBody.Part.createFormData("image_4", "image.jpg", requestFile)
                    }
                } catch (e: Exception) {

                }
                try {
                    if (mVideoUrl!!.isNotEmpty() && index == 3) {
                        val localvideo: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mVideoUrl
                                )
                            )!!
                        val bytesv: ByteArray = CommonUtils.getBytes(localvideo)!!
                        val requestvideo: RequestBody =
                            bytesv.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytesv.size
                            )
                        this.video_4 =
                            MultipartBody.Part.createFormData("video_4", "video.mp4", requestvideo)
                    }
                    if (mVideoThumb!!.isNotEmpty() && index == 3) {
                        val localvideot: InputStream =
                            requireActivity().contentResolver.openInputStream(
                                Uri.parse(
                                    mVideoThumb
                                )
                            )!!
                        val bytesvt: ByteArray = CommonUtils.getBytes(localvideot)!!
                        val requestvideot: RequestBody =
                            bytesvt.toRequestBody(
                                "multipart/form-data".toMediaTypeOrNull(),
                                0,
                                bytesvt.size
                            )
                        this.video_thumb_4 = MultipartBody.Part.createFormData(
                            "video_thumb_4",
                            "video_thumb.mp4",
                            requestvideot
                        )
                    }
                } catch (e: Exception) {

                }

                Log.d("createqustion", "options" + mImageUrl + "-------")

            }
        }
        // Sharing needs a question id first. Until InviteQuestionId is set, a tap only logs.
        mView.ShareZury.setOnClickListener{
            Log.e("invitequestionidddd", InviteQuestionId)
            if(InviteQuestionId!=""){
                CreateShareQuestion()
            }
        }
        // Decides which request to send. Nothing is sent without a selection. An existing question
        // goes to AskAgain or updateQuestion. A new question goes straight to createQuestion only
        // when mZuryMember is "9" and mTime is "1440". Otherwise the pricing dialog opens with
        // "createQ", and its Proceed button also ends in createQuestion.
        mView.CvSubmit.setOnClickListener{
            if (mUserIds.isEmpty()) {
                CommonUtils.showToast(
                    requireContext(),
                    getString(R.string.please_select_zury)
                )
            } else {

                if (jointFrom!=""){
                    mView.lay_inviteTv.visibility = View.GONE
                    // For existing questions, "askzudge" and "askzury" use the ask-again endpoint,
                    // and every other non-empty jointFrom updates the question.
                    if(jointFrom=="askzudge" || jointFrom=="askzury") {
                        AskAgain()
                    }else{
                        updateQuestion()
                    }
                }else{
                    Log.e("dsfr", "${mZuryMember}${mTime}")
                    if(mZuryMember=="9" && mTime=="1440") {
                        Log.e("mUserIds", mUserIds)
                        createQuestion()
                    }else{
                        MMDailogs("createQ")
                    }
                }

            }
        }


        // SetPref may replace mZuryMember with the stored value, so assign_users is copied again
        // afterwards to match it.
        SetPref()
        assign_users=mZuryMember
        // A refresh adds the users now shown to the exclusions and reloads the list. In
        // "normalreselectzury" mode the current selection is cleared first, so ids from the old
        // list are not submitted.
        mView.Cvrefresh.setOnClickListener{
            if (jointFrom=="normalreselectzury"){
                mUserIds=""
            }

            swaped_ids_refresh(marray)
        }
        // The select tab shows submit and refresh again after the invite tab hid the list. It
        // turns off the following filter and random mode, sets the activity filter to "1", and
        // reloads.
        mView.selectTv.setOnClickListener{
            mView.ShareZury.visibility = View.GONE
            mView.CvSubmit.visibility = View.VISIBLE
            mView.Cvrefresh.visibility = View.VISIBLE
            mView.selectTv.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            mView.followingTv.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mView.inviteTv.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )

            mFollowing = "0"
            is_random="0"
            activity_72_filter="1"
            getAllZury()
        }
        // The following tab limits the list to followed users and sets the activity filter to "0".
        // is_random keeps whatever value it had.
        mView.followingTv.setOnClickListener{
            mView.ShareZury.visibility = View.GONE
            mView.CvSubmit.visibility = View.VISIBLE
            mView.Cvrefresh.visibility = View.VISIBLE
            mView.selectTv.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mView.followingTv.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            mView.inviteTv.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mFollowing = "1"
            activity_72_filter = "0"


            assign_users=mZuryMember
            getAllZury()
        }
        // The invite tab hides the list and makes a random 10-digit key. floor(random ×
        // 9000000000) + 1000000000 lies between 1000000000 and 9999999999, so a random value of
        // 0.5 gives 5500000000. The key is put into the link and also stored as unique_key in a
        // single-object JSON array that is sent with the question.
        mView.inviteTv.setOnClickListener{
            mView.zudge24RV.visibility=View.GONE
            mView.insuff_zury.visibility=View.GONE
            mView.selectTv.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mView.followingTv.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.lightblack
                )
            )
            mView.inviteTv.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            var number: Long = Math.floor(Math.random() * 9000000000L).toLong() + 1000000000L
            val onelinkLink = "https://links.example/?link=https://www.app.example/myzz-history/qid-,rand-" +
                    "$number" +
                    ",optiono-" +
                    "&apn=com.telvilio.android"
            inviteUsersArray = JSONArray()

            inviteUsersJsonObject = JSONObject()
            inviteUsersJsonObject.put("url", onelinkLink)
            inviteUsersJsonObject.put("unique_key", number)
            inviteUsersArray.put(inviteUsersJsonObject)
            Log.e("inviteUsersArray", inviteUsersArray.toString())
            // An invite goes out with no selected users, so any earlier selection is dropped here.
            mUserIds = ""
            // An existing question is updated with the invite, and a new question is created with
            // it. Both builders pass the same key on to their collectors.
            if (jointFrom!=""){
                Log.e("fge", jointFrom)
                Inviteupdatequestion(inviteUsersArray,number)
            }
            else {
                ShareQuestion(inviteUsersArray, number)
            }

        }

        //Attach ItemTouchHelper to RecyclerView
        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(mView.zudge24RV)
        return mView
    }

    /**
     * Maps the tapped row position 0 to 4 to one product id. Any other position leaves skuList
     * empty, and the query then returns nothing. The pack id is stored for saveBuyCredit. The
     * tapped row is highlighted only when the buy-credit flag is not "0". position must be a valid
     * index into mCredits.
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
        Log.d("checkskulist", "$skuList")
        buyid = "$id"
        if (mZZPref.getBuyCredit("BuyCredit") != "0") {
            for (i in 0 until mCredits.size) {
                mCredits[i].isSelect = false
            }
            mCredits[position].isSelect = true
            mBuyCredAdapter.notifyDataSetChanged()
        }
        // A new connection is started on each tap, and it does nothing until setUpBillingClient
        // has run in showCustomDialogage.
        startConnection()
    }

    /**
     * Called by Play Billing when a purchase finishes. Only an OK result with a purchase list goes
     * on to consuming. Other codes, such as a cancelled purchase, are only logged.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
            Log.v(
                "TAG_INAPP", "billingResult responseCode : " + billingResult.responseCode
            )
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (purchase in list) {
                    handleConsumedPurchases(purchase)
                }
            }
        }

    /**
     * The builder needs pending purchases enabled before build. The purchase listener is attached
     * here, so purchases made through this client reach purchaseUpdateListener.
     */
    private fun setUpBillingClient() {
        billingClient =
            BillingClient.newBuilder(requireContext()).setListener(purchaseUpdateListener)
                .enablePendingPurchases().build()
    }

    /**
     * The connection is asynchronous. Product details are queried only after setup reports OK. A
     * disconnect leaves the client as it is and does not retry.
     */
    internal fun startConnection() {
        if (billingClient != null) {
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val billingResponse = billingResult.responseCode
                    if (billingResponse == BillingClient.BillingResponseCode.OK) {
                        Log.v(
                            "TAG_INAPP", "Setup Billing Done"
                        )
                        // The billing client is ready.
                        queryAvaliableProducts()
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    /**
     * Queries in-app product details for skuList. Every returned item goes through updateUI, so
     * the last one is kept, and with one id in the list that is the only one. Non-OK responses and
     * empty results leave skuDetails unchanged.
     */
    private fun queryAvaliableProducts() {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
        skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        if (billingClient != null) {
            billingClient!!.querySkuDetailsAsync(
                skuDetailsParams.build()
            ) { billingResult: BillingResult, skuDetailsList: List<SkuDetails>? ->
                val response = billingResult.responseCode
                when (response) {
                    BillingClient.BillingResponseCode.OK -> {
                        if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                            for (skuDetails in skuDetailsList) {
                                Log.v(
                                    "TAG_INAPP",
                                    "skuDetailsList : $skuDetailsList"
                                )
                                updateUI(skuDetails)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the newest non-null details, and a null argument leaves the previous value in place.
     */
    private fun updateUI(skuDetails: SkuDetails?) {
        if (skuDetails != null) {
            this.skuDetails = skuDetails
        }
    }

    private fun noSKUMessage() {}

    /**
     * Consumes the purchase so the same pack can be bought again. Only after Play reports OK is
     * the credit recorded on the server through saveBuyCredit, using buyid and the current
     * mDialog.
     */
    private fun handleConsumedPurchases(purchase: Purchase) {
        Log.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is ${purchase.orderId}")
        val params =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        if (billingClient != null) {
            billingClient!!.consumeAsync(
                params
            ) { billingResult: BillingResult, purchaseToken: String ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Update the appropriate tables/databases to grant user the items
                    saveBuyCredit(mDialog)
                    Log.d(
                        "TAG_INAPP", " Update the appropriate tables/databases to grant user the items"
                    )
                } else {
                    Log.w("TAG_INAPP", billingResult.debugMessage)
                }
            }
        }
    }

    /**
     * Sends an invite for an existing question. It carries jointQUesID, the invite array and
     * userRejectedQues, and leaves most other fields empty. launchWhenStarted holds the request
     * until the fragment is at least started. The result goes to InviteUpdateQuestionCollector
     * together with the invite key.
     */
    private fun Inviteupdatequestion(inviteUsersArray: JSONArray, number: Long) {
        Log.e("mzurylist", "${mZudgesList.size}")
        lifecycleScope.launchWhenStarted {
            val exclude_users: RequestBody = CommonUtils.createPartFromString("")
            val is_reassign_que: RequestBody = CommonUtils.createPartFromString("")
            val is_join_ques: RequestBody = CommonUtils.createPartFromString("")
            val poll_type: RequestBody = CommonUtils.createPartFromString("")
            val question_type: RequestBody = CommonUtils.createPartFromString("")
            val selected_users_ids: RequestBody = CommonUtils.createPartFromString("")
            // The local val is not in scope in its own initializer, so mUserIds on the right reads
            // the property. Because the invite tab cleared it just before, it is empty here.
            val mUserIds: RequestBody = CommonUtils.createPartFromString(mUserIds)
            val mCgid: RequestBody = CommonUtils.createPartFromString("")
            val max_time: RequestBody = CommonUtils.createPartFromString("")
            val new_answers: RequestBody = CommonUtils.createPartFromString("0")
            val question_id: RequestBody = CommonUtils.createPartFromString(jointQUesID)
            val question_privacy: RequestBody = CommonUtils.createPartFromString("")
            val inviteUsersArrays: RequestBody =
                CommonUtils.createPartFromString(inviteUsersArray.toString())
            val question_for: RequestBody = CommonUtils.createPartFromString("")
            val ansfrm: RequestBody = CommonUtils.createPartFromString("$userRejectedQues")
            val reSelect_userids: RequestBody = CommonUtils.createPartFromString("")
            // This local assign_users ("0") hides the property of the same name within this block.
            val assign_users: RequestBody = CommonUtils.createPartFromString("0")
            val reselect_zudge: RequestBody = CommonUtils.createPartFromString(reselect_users)
            Log.d(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image + "---\n---" + video_1 + "--" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" + question_video + "--" + video_thumb + "----\n" + mOptionsListItem?.item_details + "---maxtime-" + mTime + "---" + ansfrm
            )

            // The view model takes these values by position, so reordering the list changes which
            // server field each value fills, whatever the local names say.
            val response2 =
                mZudgeQuestionCreateViewModel.createZudgeQuestion(
                    exclude_users,
                    is_reassign_que,
                    is_join_ques,
                    question_type,
                    selected_users_ids,
                    mCgid,
                    mUserIds,
                    max_time,
                    image_1, image_2, image_3, image_4,
                    question_image, video_1, video_thumb_1,
                    video_2, video_thumb_2,
                    video_3, video_thumb_3, video_4, video_thumb_4,
                    question_video, video_thumb, CommonUtils.createPartFromString(""),
                    new_answers, question_privacy, question_id,
                    poll_type, ansfrm,
                    inviteUsersArrays,
                    question_for,
                    reSelect_userids,
                    assign_users,
                    reselect_zudge
                )
            response2.collect(InviteUpdateQuestionCollector(this@Zury24HoursFragment19,number))
        }
    }

    /**
     * Creates a new question as an invite. exclude_users and exclude_selected_users are "1",
     * question_for carries mZuryMember, no users are selected, and the invite array goes with all
     * the media parts. The result goes to ShareQuestionCollector together with the invite key.
     */
    private fun ShareQuestion(inviteUsersArray: JSONArray, number: Long) {

        Log.e("mzurylist", "${mZudgesList.size}")
        lifecycleScope.launchWhenStarted {
            val exclude_users: RequestBody = CommonUtils.createPartFromString("1")
            if (mFROM == "zury_normal_question") {
                questionTypes = CommonUtils.createPartFromString("0")

            } else if (mFROM == "zury_joint_question") {
                questionTypes = CommonUtils.createPartFromString("1")
            }
            val question_privacy: RequestBody = CommonUtils.createPartFromString(mPrivacy)
            val max_response: RequestBody = CommonUtils.createPartFromString("")
            val question_category: RequestBody = CommonUtils.createPartFromString(mCategory)
            val question_message: RequestBody = CommonUtils.createPartFromString(mQuestion)
            val poll_options: RequestBody =
                CommonUtils.createPartFromString(mOptionsListItem?.item_details.toString())
            val question_rfor: RequestBody = CommonUtils.createPartFromString("")
            val orb_deduction: RequestBody = CommonUtils.createPartFromString("0")
            val max_waiting_time: RequestBody = CommonUtils.createPartFromString(mTime)
            val referral_code: RequestBody = CommonUtils.createPartFromString("")
            val join_question_id: RequestBody = CommonUtils.createPartFromString("")
            val inviteUsersArrays: RequestBody =
                CommonUtils.createPartFromString(inviteUsersArray.toString())
            val is_join_ques: RequestBody = CommonUtils.createPartFromString("0")
            val question_for: RequestBody =
                CommonUtils.createPartFromString(mZuryMember)
            val question_joining_visibility: RequestBody =
                CommonUtils.createPartFromString("")
            val exclude_selected_users: RequestBody =
                CommonUtils.createPartFromString("1")
            val reselect_zudge: RequestBody = CommonUtils.createPartFromString(reselect_users)

            Log.d(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image + "---\n---" + video_1 + "--" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" + question_video + "--" + video_thumb + "----\n" + mOptionsListItem?.item_details + "---maxtime-" + mTime + "---" + question_for
            )

            val response2 =
                mZudgeQuestionCreateViewModel.createZudgeQuestion(exclude_users,
                    questionTypes,
                    question_privacy,
                    question_category,
                    question_message,
                    poll_options,
                    question_rfor,
                    orb_deduction,
                    image_1, image_2, image_3, image_4,
                    question_image, video_1, video_thumb_1,
                    video_2, video_thumb_2,
                    video_3, video_thumb_3, video_4, video_thumb_4,
                    question_video, video_thumb, CommonUtils.createPartFromString(""),
                    referral_code,
                    max_waiting_time,
                    join_question_id,
                    max_response,
                    question_for,
                    inviteUsersArrays,
                    is_join_ques,
                    question_joining_visibility,
                    exclude_selected_users,
                    reselect_zudge
                )
            response2.collect(
                ShareQuestionCollector(
                    this@Zury24HoursFragment19,
                    number
                )
            )
        }
    }

    /**
     * A result for request code 11 with RESULT_OK creates the shared question, but only once
     * InviteQuestionId is set. Any other code or result is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            11 -> when(resultCode) {
                Activity.RESULT_OK -> {

                    if (InviteQuestionId!="") {
                        CreateShareQuestion()
                    }
                    Log.e("RESULT_OK", "jjhnv")
                }
               else -> {
                    Log.e("nbfbf", "jjhnv")

                }
            }
        }
    }

    /**
     * Creates a new question for the selected users. question_rfor carries mUserIds, question_for
     * is fixed at "0", and all option and question media parts are attached. It runs from Submit
     * for the "9"/"1440" case, or from the pricing dialog's Proceed.
     */
    private fun createQuestion() {
        lifecycleScope.launchWhenStarted {
            val exclude_users: RequestBody = CommonUtils.createPartFromString("1")
            if (mFROM == "zury_normal_question") {
                questionTypes = CommonUtils.createPartFromString("0")

            } else if (mFROM == "zury_joint_question") {
                questionTypes = CommonUtils.createPartFromString("1")
            }
            val question_privacy: RequestBody = CommonUtils.createPartFromString(mPrivacy)
            val max_response: RequestBody = CommonUtils.createPartFromString("")
            val question_category: RequestBody = CommonUtils.createPartFromString(mCategory)
            val question_message: RequestBody = CommonUtils.createPartFromString(mQuestion)
            val poll_options: RequestBody =
                CommonUtils.createPartFromString(mOptionsListItem?.item_details.toString())
            val question_rfor: RequestBody = CommonUtils.createPartFromString(mUserIds)
            val orb_deduction: RequestBody = CommonUtils.createPartFromString("0")
            val max_waiting_time: RequestBody = CommonUtils.createPartFromString(mTime)
            val question_age_min: RequestBody = CommonUtils.createPartFromString("0")
            val question_age_max: RequestBody = CommonUtils.createPartFromString("")
            val delete_method: RequestBody = CommonUtils.createPartFromString("")
            val question_zipcodes: RequestBody = CommonUtils.createPartFromString("1")
            val question_for: RequestBody = CommonUtils.createPartFromString("0")
            val question_joining_visibility: RequestBody = CommonUtils.createPartFromString("")
            val exclude_selected_users: RequestBody = CommonUtils.createPartFromString("1")
            val reselect_zudge: RequestBody = CommonUtils.createPartFromString(reselect_users)

            Log.d(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image + "---\n---" + video_1 + "--" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" + question_video + "--" + video_thumb + "----\n" + mOptionsListItem?.item_details + "---maxtime-" + mTime
            )

            val response2 =
                mZudgeQuestionCreateViewModel.createZudgeQuestion(exclude_users,
                    questionTypes,
                    question_privacy,
                    question_category,
                    question_message,
                    poll_options,
                    question_rfor,
                    orb_deduction,
                    image_1, image_2, image_3, image_4,
                    question_image, video_1, video_thumb_1,
                    video_2, video_thumb_2,
                    video_3, video_thumb_3, video_4, video_thumb_4,
                    question_video, video_thumb, CommonUtils.createPartFromString(""),
                    question_age_min,
                    max_waiting_time,
                    question_age_max,
                    max_response,
                    question_for,
                    delete_method,
                    question_zipcodes,
                    question_joining_visibility,
                    exclude_selected_users,
                    reselect_zudge
                )
            response2.collect(
                CreateQuestionCollector(
                    this@Zury24HoursFragment19
                )
            )

        }
    }

    /**
     * Records the hint. When the fragment becomes visible while attached, it reads the member
     * setting again and reloads the list. onCreateView replays it once through myIsVisibleToUser.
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
     * Keeps mZuryMember when it is "9", "19" or "99". Any other value is replaced by the stored
     * setting, and an empty stored value becomes "0". For example, "5" with an empty stored value
     * becomes "0", and "5" with a stored "19" becomes "19".
     */
    private fun SetPref() {
        zzPref = ZZPref(requireContext())
        Log.e("mzury", mZuryMember)
        if (mZuryMember == "9" || mZuryMember == "19" || mZuryMember == "99") {

        } else {
            ent_zury = "${zzPref.getZuryMember("zury")}"
            if (ent_zury == "") {
                mZuryMember = "0"
            } else {
                mZuryMember = ent_zury

            }
            Log.e("mZuryMember", ent_zury)
        }

    }
    /**
     * Builds the exclusion ids and the time value, then asks the view model for the user list with
     * the current tab filters. The result goes to ZuryListCollector. mZZPref must already exist,
     * so this needs onCreateView to have run.
     */
    internal fun getAllZury(){
        Log.e("xgerh",mZuryMember)
        try{
         // When mOptionsListItem is null, the catch keeps the previous mSwapid instead of clearing
         // it.
         mSwapid=mOptionsListItem!!.swap_users_ids
        }catch (e:Exception){

        }
        // In the three reselect modes the assigned user is always excluded. For example, swap ids
        // "12, 15" and assigned "40" give "12, 15,40", and an empty swap list gives just "40".
        if(jointFrom=="reselectzury" || jointFrom=="askzury" || jointFrom=="normalreselectzury"){
            from=jointFrom
            mSwapid=if (mSwapid=="") {
                assignedzuryUserid
            }else {
                "$mSwapid,$assignedzuryUserid"
            }
        }else{
            from="zury"
        }
        Log.e("getAllZudge",mSwapid)
         val time=mZZPref.getCtime("custom_time")
        Log.e("fds",time+mTime)
            // The stored custom time is used only when mTime is "1441". For example, a stored "90"
            // with mTime "1441" gives "90", while mTime "60" stays "60" whatever is stored.
            val cTime= if (time != "" && mTime == "1441") {
                "$time"
            } else {
                mTime
            }
        lifecycleScope.launchWhenStarted {
            val response2 = mZudgeListViewModel.getUserList(
                "2",
                "",
                cTime,
                mFollowing,
                "",
                "",
                "",
                mZuryMember,
                mCategory,
                mSwapid,
                "",
                "",
                assign_users,
                "1",
                activity_72_filter,
                "",
                is_random
            )
            // The time actually sent is boxed in a Kotlin Ref so the collector receives the same
            // value.
            response2.collect(
                ZuryListCollector(
                    this@Zury24HoursFragment19, Ref.ObjectRef<String>().apply { element = cTime }
                )
            )

        }
    }

    /**
     * Allows left swipes only and no dragging, since the drag directions are 0. A completed swipe
     * swaps the user in that row.
     */
    var simpleItemTouchCallback: ItemTouchHelper.SimpleCallback =
        object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // A swipe is allowed while (count < 2 or member > 11) and (count < 4 or member > 23)
            // and (count < 10 or member ≤ 99). With member 9, two swaps are allowed. With member
            // 19, four are allowed. With member 99, there is no limit at the gesture level.
            // parseInt throws if mZuryMember is not numeric.
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
                var swiping = 0
                if (((swapcoundt<2) || (Integer.parseInt(mZuryMember)>11))
                    && ((swapcoundt<4) || (Integer.parseInt(mZuryMember)>23))
                    && ((swapcoundt<10) || (Integer.parseInt(mZuryMember)<=99))) {
                    swiping = super.getSwipeDirs(recyclerView, viewHolder)
                }
                return swiping
            }

            // Returns false, so rows are never reordered. With no drag directions, ItemTouchHelper
            // does not start a drag anyway.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: ViewHolder,
                target: ViewHolder
            ): Boolean {
                Toast.makeText(
                    requireContext(),
                    "on Move",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }


            // The row is handed over by its adapter position. The replacement user comes from the
            // getSwape request that swapitem starts.
            override fun onSwiped(viewHolder: ViewHolder, swipeDir: Int) {
                val position = viewHolder.adapterPosition
                  swaped_ids(marray,position)

            }

            // Draws a tinted strip and the swap icon behind the row, and limits how far the row
            // slides. For a left swipe, newDX is max(dX, −width/4.2). On a 420-pixel row, a dX of
            // −250 becomes −100, while the strip still follows the full dX.
            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Only a swipe moves the row; any other state draws it in place
                var newDX = 0f
                val icon: Bitmap
                val p = Paint()
                p.setARGB(152, 152, 214,
                    170)
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    val itemView = viewHolder.itemView
                    // The icon is a square one third of the row height, drawn one third in from
                    // the edge. For a 90-pixel row, it is 30 by 30, inset 30 from the top, the
                    // bottom and the edge.
                    val height = itemView.bottom.toFloat() - itemView.top.toFloat()
                    val width = height / 3
                    if (dX > 0) {
                        newDX = Math.min(-dX, (viewHolder.itemView.width / 4.2).toFloat())
                        c.drawRect(
                            RectF(
                                itemView.left.toFloat(),
                                itemView.top.toFloat(),
                                dX,
                                itemView.bottom.toFloat()
                            ),
                            p
                        )
                        icon = BitmapFactory.decodeResource(
                            resources, R.drawable.swapee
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
                    } else {
                        newDX = Math.max(dX, (viewHolder.itemView.width * -1 / 4.2).toFloat())
                        c.drawRect(
                            RectF(
                                itemView.right.toFloat() + dX,
                                itemView.top.toFloat(),
                                itemView.right.toFloat(),
                                itemView.bottom.toFloat()
                            ),
                            p
                        )
                        icon = BitmapFactory.decodeResource(
                            resources, R.drawable.swapee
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
                // Passing the limited newDX instead of dX makes the default translation stop at
                // the same limit as the drawing.
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    newDX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }

    override fun onItemClick(mUserInfo: Userslist) {
    }

    /**
     * Turns the adapter's selection into mUserIds. For example, users 7 and 12 give "7, 12", and
     * an empty list clears mUserIds, which blocks Submit. Any exception is swallowed and the
     * previous value is kept.
     */
    override fun onItemSelected(mList: ArrayList<Userslist>) {
        Log.e("hfhf", "${mList.size}")
        try {
            if (mList.size != 0) {
                var swaped_ids = java.util.ArrayList<String>()
                for (index in 0 until mList.size) {
                    swaped_ids.add("${mList.get(index).id}")

                }
                mUserIds = TextUtils.join(", ", swaped_ids)
                mZudgesList=mList
                Log.e("swaped_ids", TextUtils.join(", ", swaped_ids) + "---" + mUserIds)
            } else {
                mUserIds = ""
            }
        }catch (e:Exception){

        }
    }
    /**
     * Allows two refreshes. Each adds every id in the shown list to the exclusions, which are
     * swap_users_ids for a new question and mSwapid otherwise, and also to swap_fixed_ids. For
     * example, ids 3 and 4 on an empty list give "3, 4", and a second refresh with 8 and 9 gives
     * "3, 4,8, 9". The list is reloaded every time.
     */
    private fun swaped_ids_refresh(mList: ArrayList<Userslist>) {
        Log.d("swaped_ids", "${mList.size}----")
        try {
            if (mList.size != 0) {
                if(refreshcoundt<2) {
                    refreshcoundt=refreshcoundt+1
                    var swaped_ids = java.util.ArrayList<String>()
                    for (index in 0 until mList.size) {
                        swaped_ids.add("${mList.get(index).id}")

                    }

                    if(jointFrom==""){
                        // If mOptionsListItem is null, the !! throws into the catch. By then the
                        // refresh count has already gone up.
                        if (mOptionsListItem!!.swap_users_ids == "")
                            mOptionsListItem!!.swap_users_ids = TextUtils.join(", ", swaped_ids)
                        else
                            mOptionsListItem!!.swap_users_ids =
                                mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(", ", swaped_ids)

                    }else{
                        mSwapid=if (mSwapid=="") {
                                 TextUtils.join(", ", swaped_ids)
                        }else {
                            "$mSwapid,${TextUtils.join(", ", swaped_ids)}"
                           }
                    }
                    if (mOptionsListItem!!.swap_fixed_ids == "")
                        mOptionsListItem!!.swap_fixed_ids = TextUtils.join(", ", swaped_ids)
                    else
                        mOptionsListItem!!.swap_fixed_ids =
                            mOptionsListItem!!.swap_fixed_ids + "," + TextUtils.join(", ", swaped_ids)
                }
            }
        }catch (e:Exception){

        }
        // This check is outside the try, so the button is greyed and made unclickable even when
        // the list was empty or an exception occurred.
        if(refreshcoundt>=2) {
            mView.Cvrefresh.setClickable(false)
            mView.Cvrefresh.background.setTint(ContextCompat.getColor(requireContext(),R.color.greylightcolor))
        }
        getAllZury()
    }
    /**
     * Every branch that swaps calls the same swapitem, so any non-empty list swaps while the count
     * is under 10. At 10 or more, or with an empty list, a toast shows the count, for example "Max
     * 10 Zury Swap", and the list reloads. An invalid position throws inside swapitem and is
     * swallowed here.
     */
    fun swaped_ids(mList: ArrayList<Userslist>,pos:Int) {
        try {
            if ((mList.size != 0) && (swapcoundt<2)) {
               swapitem(mList,pos)
            } else if ((mList.size != 0) && (swapcoundt<4)){
                swapitem(mList,pos)
            } else if ((mList.size != 0) && (swapcoundt<10)){
                swapitem(mList,pos)
            } else {
                CommonUtils.showToast(requireContext(), "Max $swapcoundt Zury Swap")
                getAllZury()
            }

        }catch (e:Exception){

        }

    }

    /**
     * The count goes up before any work, so a failed swap still uses up one swap. All shown ids
     * become exclusions. For a new question, the swiped user's id is also added to swap_fixed_ids.
     * getSwape then asks for a replacement for that position.
     */
    private fun swapitem(mList: ArrayList<Userslist>,pos: Int) {
        swapcoundt=swapcoundt+1
        var swaped_ids = java.util.ArrayList<String>()
        for (index in 0 until mList.size) {
            swaped_ids.add("${mList.get(index).id}")

        }

        if(jointFrom==""){

            if (mOptionsListItem!!.swap_users_ids == "")
                mOptionsListItem!!.swap_users_ids = TextUtils.join(", ", swaped_ids)
            else
                mOptionsListItem!!.swap_users_ids =
                    mOptionsListItem!!.swap_users_ids + "," + TextUtils.join(", ", swaped_ids)

            Log.e("mSwapid", mOptionsListItem!!.swap_users_ids)

            if (mOptionsListItem!!.swap_fixed_ids == "")
                // pos comes from adapterPosition. It must be a valid index into mList, or get
                // throws and the swap stops after the count was already raised.
                mOptionsListItem!!.swap_fixed_ids = "${mList.get(pos).id}"
            else
                mOptionsListItem!!.swap_fixed_ids =
                    mOptionsListItem!!.swap_fixed_ids + "," + mList.get(pos).id


            getSwape(mOptionsListItem!!.swap_users_ids,pos)

        }else{

            mSwapid=if (mSwapid=="") {
                TextUtils.join(", ", swaped_ids)
            }else {
                "$mSwapid,${TextUtils.join(", ", swaped_ids)}"
            }
            getSwape(mSwapid,pos)
        }
    }

    /**
     * Shows a full-screen transparent dialog with a spinner and stores it in mDialog. It replaces
     * any credit dialog held there, and the caller must dismiss it through mDialog.
     */
    fun showProgress() {
        mDialog = Dialog(requireContext(), android.R.style.ThemeOverlay_Material_Light)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(R.layout.progressbar_layout)
        mDialog.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        val window = mDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.show()
    }
    /**
     * Creates the shared question linked to InviteQuestionId for the selected users. It leaves the
     * text, category and time fields empty and sends whatever media parts are held.
     */
    private fun CreateShareQuestion() {
        lifecycleScope.launchWhenStarted {
            val question_type: RequestBody = CommonUtils.createPartFromString("")
            val question_privacy: RequestBody = CommonUtils.createPartFromString("")
            val max_response: RequestBody = CommonUtils.createPartFromString("")
            val question_category: RequestBody = CommonUtils.createPartFromString("")
            val question_message: RequestBody = CommonUtils.createPartFromString("")
            val poll_options: RequestBody = CommonUtils.createPartFromString("")
            val question_rfor: RequestBody = CommonUtils.createPartFromString(mUserIds)
            val orb_deduction: RequestBody = CommonUtils.createPartFromString("")
            val max_waiting_time: RequestBody = CommonUtils.createPartFromString("")
            val question_age_min: RequestBody = CommonUtils.createPartFromString("")
            val question_age_max: RequestBody = CommonUtils.createPartFromString("")
            val delete_method: RequestBody = CommonUtils.createPartFromString("")
            val question_joining_visibility: RequestBody = CommonUtils.createPartFromString("")
            val exclude_selected_users: RequestBody = CommonUtils.createPartFromString("1")
            val join_question_id: RequestBody = CommonUtils.createPartFromString(InviteQuestionId)
            val inviteUsersusers: RequestBody = CommonUtils.createPartFromString("")
            val is_join_ques: RequestBody = CommonUtils.createPartFromString("0")
            val reselect_zudge: RequestBody = CommonUtils.createPartFromString(reselect_users)

            val response2 =
                mZudgeQuestionCreateViewModel.createZudgeQuestion(question_type,
                    question_privacy,
                    max_response,
                    question_category,
                    question_message,
                    poll_options,
                    question_rfor,
                    orb_deduction,
                    image_1, image_2, image_3, image_4,
                    question_image, video_1, video_thumb_1,
                    video_2, video_thumb_2,
                    video_3, video_thumb_3, video_4, video_thumb_4,
                    question_video, video_thumb, CommonUtils.createPartFromString(""),
                    max_waiting_time,
                    question_age_min,
                    join_question_id,
                    question_age_max,
                    question_joining_visibility,
                    delete_method,
                    exclude_selected_users,
                    inviteUsersusers,
                    is_join_ques,
                    reselect_zudge
                )
            response2.collect(
                CreateShareQuestionCollector(
                    this@Zury24HoursFragment19
                )
            )

        }
    }
    /**
     * The request parts are built before launch, so the mUserIds and mTime values at tap time are
     * sent even if they change before the fragment starts. mTime goes in the orb_deduction part,
     * and reselect is fixed at "1".
     */
    private fun AskAgain() {
        val question_id: RequestBody = CommonUtils.createPartFromString(jointQUesID)
        val orb_deduction: RequestBody = CommonUtils.createPartFromString(mTime)
        val waiting_time: RequestBody = CommonUtils.createPartFromString("0")
        val referral_code: RequestBody = CommonUtils.createPartFromString("")
        val selected_zipcodes: RequestBody = CommonUtils.createPartFromString("0")
        val reselect_zudge_ids: RequestBody = CommonUtils.createPartFromString(mUserIds)
        val question_gender: RequestBody = CommonUtils.createPartFromString("")
        val reselect_zudge: RequestBody = CommonUtils.createPartFromString("1")
        val askagainfrom: RequestBody = CommonUtils.createPartFromString("0")

        lifecycleScope.launchWhenStarted {
            val response2 =
                mZudgeAskAgainViewModel.askAgain(
                    question_id,
                    orb_deduction,
                    waiting_time,
                    referral_code,
                    selected_zipcodes,
                    reselect_zudge_ids,
                    askagainfrom,
                    question_gender,
                    reselect_zudge
                )
            response2.collect(
                AskAgainCollector(
                    this@Zury24HoursFragment19
                )
            )
        }
    }

    /**
     * Updates an existing question. It sends jointQUesID, the new selection, mTime as the maximum
     * time and the reselect_user_ids passed in. The local mUserIds reads the property in the same
     * way as in Inviteupdatequestion.
     */
    private fun updateQuestion() {
        lifecycleScope.launchWhenStarted {

            val exclude_users: RequestBody = CommonUtils.createPartFromString("")
            val is_reassign_que: RequestBody = CommonUtils.createPartFromString("")
            val is_join_ques: RequestBody = CommonUtils.createPartFromString("")
            val poll_type: RequestBody = CommonUtils.createPartFromString("")
            val question_type: RequestBody = CommonUtils.createPartFromString("")
            val selected_users_ids: RequestBody = CommonUtils.createPartFromString("")
            val mUserIds: RequestBody = CommonUtils.createPartFromString(mUserIds)
            val mCgid: RequestBody = CommonUtils.createPartFromString("")
            val max_time: RequestBody = CommonUtils.createPartFromString(mTime)
            val new_answers: RequestBody = CommonUtils.createPartFromString("0")
            val question_id: RequestBody = CommonUtils.createPartFromString(jointQUesID)
            val question_privacy: RequestBody = CommonUtils.createPartFromString("")
            val inviteUsers: RequestBody = CommonUtils.createPartFromString("")
            val question_for: RequestBody = CommonUtils.createPartFromString("")
            val ansfrm: RequestBody = CommonUtils.createPartFromString("")
            val reSelect_userids: RequestBody = CommonUtils.createPartFromString(reselect_user_ids)
            val assign_users: RequestBody = CommonUtils.createPartFromString("0")
            val reselect_zudge: RequestBody = CommonUtils.createPartFromString(reselect_users)

            val response2 =
                mZudgeQuestionCreateViewModel.createZudgeQuestion(
                    exclude_users,
                    is_reassign_que,
                    is_join_ques,
                    poll_type,
                    question_type,
                    selected_users_ids,
                    mUserIds,
                    mCgid,
                    image_1, image_2, image_3, image_4,
                    question_image, video_1, video_thumb_1,
                    video_2, video_thumb_2,
                    video_3, video_thumb_3, video_4, video_thumb_4,
                    question_video, video_thumb, CommonUtils.createPartFromString(""),
                    new_answers, max_time, question_id,
                    question_privacy, inviteUsers,
                    question_for,
                    ansfrm,
                    reSelect_userids,
                    assign_users,
                    reselect_zudge
                )
            response2.collect(
                UpdateQuestionCollector(
                    this@Zury24HoursFragment19
                )
            )

        }
    }
    /**
     * The exclusion list goes in the swape_zipcodes part, and the row index goes to SwapCollector.
     * viewModels() is scoped to this fragment, so every call reuses one SwapViewModel instance
     * instead of creating a new one.
     */
    private fun getSwape(swapids: String,index: Int) {
        Log.d("swapUsersIds", "$swapids")
        val viewModel: SwapViewModel by viewModels()
        val swape_users_ids: RequestBody = CommonUtils.createPartFromString("")
        val swape_zipcodes: RequestBody = CommonUtils.createPartFromString(swapids)
        val redius_coverage: RequestBody = CommonUtils.createPartFromString("2")
        val orb_deduction: RequestBody = CommonUtils.createPartFromString(mTime)
        val new_users: RequestBody = CommonUtils.createPartFromString("")
        val rand_zudges: RequestBody = CommonUtils.createPartFromString("0")
        val current_time_millis: RequestBody = CommonUtils.createPartFromString("")
        val send_dont_swape_ids: RequestBody = CommonUtils.createPartFromString("")
        val dont_swape_ids: RequestBody = CommonUtils.createPartFromString("")
        val fixed_users: RequestBody = CommonUtils.createPartFromString("")
        val waiting_time: RequestBody = CommonUtils.createPartFromString("")
        val is_assignedzury: RequestBody = CommonUtils.createPartFromString("1")
        val is_reselectzury: RequestBody = CommonUtils.createPartFromString("1")

        lifecycleScope.launchWhenStarted {
            val response2 = viewModel.getSwape(
                swape_users_ids,
                swape_zipcodes,
                redius_coverage,
                orb_deduction,
                new_users,
                rand_zudges,
                current_time_millis,
                send_dont_swape_ids,
                dont_swape_ids,
                fixed_users,
                waiting_time,
                is_assignedzury,
                is_reselectzury
            )
            response2.collect(
                SwapCollector(
                    this@Zury24HoursFragment19,index
                )
            )
        }
    }


    /**
     * A tap on the logged-in user's own id opens their own profile. Any other id opens the
     * other-profile screen with the id, the follow state and "24" as strings. zzPref must already
     * be set by SetPref.
     */
    override fun profileCLick(id: Int,isFollow:Boolean) {
      if ("${zzPref.getUserLoginID("userloginid")}" == id.toString()) {
                findNavController().navigate(R.id.action_zuryAssignedFragment2_to_profileFragment2)
            } else {
                val bundle = Bundle()
                bundle.putSerializable("id", "$id")
                bundle.putSerializable("isfollow", "$isFollow")
                bundle.putSerializable("from", "24")
                findNavController().navigate(
                    R.id.action_zuryAssignedFragment2_to_OtherProfile,
                    bundle
                )
            }
    }
    /**
     * Loads the profile through the view model and hands the result to UserProfileCollector.
     */
    internal fun getUserProfile() {
        lifecycleScope.launchWhenStarted {
            val userProfile = mUserProfileViewModule.getUserProfile()
            userProfile.collect(UserProfileCollector(this@Zury24HoursFragment19))
        }
    }
    /**
     * Shows the price and chooses the button label from the stored balance: with enough credit it
     * reads Proceed, otherwise Buy Credits. For example, a price of 4.6 rounds to 5, and a balance
     * of 5 is enough. type chooses the request: "askagain" uses AskAgain, "updateQ" uses
     * updateQuestion, and anything else uses createQuestion.
     */
    private fun MMDailogs(type: String) {
        mmDialog = Dialog(requireContext())
        mmDialog.setContentView(R.layout.zuryfeaturepricing)
        val window = mmDialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        mmDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val close = mmDialog.findViewById<ImageView>(R.id.close)
        val AzamSubmit = mmDialog.findViewById<TextView>(R.id.Price)
        val Pay = mmDialog.findViewById<TextView>(R.id.btn_text)
        val CVPay = mmDialog.findViewById<CardView>(R.id.CVPay)
        val CvCancel = mmDialog.findViewById<CardView>(R.id.cvCancel)

        if (credits.roundToInt() <= zzPref.getCredits("credits")) {
            AzamSubmit.setText("You have to pay ${credits.roundToInt()} Credits")
            Pay.text = "Proceed"
        } else {
            AzamSubmit.setText("You have to pay ${credits.roundToInt()} Credits")
            Pay.text = "Buy Credits"
        }
        // The balance is checked again on tap, so a change since the dialog opened is taken into
        // account. A missing selection keeps the dialog open with a toast.
        CVPay.setOnClickListener {
            if (mUserIds.isEmpty()) {
                CommonUtils.showToast(
                    requireContext(),
                    getString(R.string.please_select_zury)
                )

            }else{
                if (credits.roundToInt() <= zzPref.getCredits("credits")) {
                    mmDialog.dismiss()
                    if (type == "askagain") {
                        AskAgain()
                    } else {
                        if (type == "updateQ") {
                            updateQuestion()
                        } else {
                            Log.e("mUserIds", mUserIds)
                            createQuestion()
                        }

                    }
                } else {
                    // Without enough credit, the pricing dialog closes and the credit-pack dialog
                    // opens.
                    mmDialog.dismiss()
                    showCustomDialogage()
                }

            }


        }
        CvCancel.setOnClickListener {
            mmDialog.dismiss()

        }

        close.setOnClickListener {
            mmDialog.dismiss()

        }
        mmDialog.show()
    }
    /**
     * A non-cancelable dialog that lists credit packs. It builds a new billing client and starts
     * loading the pack list. Closing it resets the buy-credit flag. The buy button launches the
     * Play purchase flow only when SKU details have already arrived, and the dialog closes in
     * either case.
     */
    private fun showCustomDialogage() {

        mDialog = Dialog(requireContext())
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.buy_credit_dialouge)
        val window = mDialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        mDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val buyCredRv = mDialog.findViewById<RecyclerView>(R.id.buyCredRv)

        val AzamSubmit = mDialog.findViewById<CardView>(R.id.AzamSubmit)

        val close_btn = mDialog.findViewById<ImageView>(R.id.close_btn)
        buyCredRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        setUpBillingClient()
        getbuycredlist(buyCredRv)

        close_btn.setOnClickListener {
            mDialog.dismiss()
            mZZPref.setBuyCredit("0")
        }
        AzamSubmit.setOnClickListener {
            if (skuDetails != null) {

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails!!)
                    .build()

                // The result is null when there is no billing client, because of the safe calls.
                val openat = billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)?.responseCode
                if(openat==null){
                    noSKUMessage()
                }

            } else {
                noSKUMessage()
            }

            mDialog.dismiss()


        }

    }
    /**
     * Loads the credit packs and hands them, together with the list view, to BuyCredListCollector
     * to be shown.
     */
    private fun getbuycredlist(buycredRv: RecyclerView) {
        lifecycleScope.launchWhenStarted {
            val userProfile = mUserProfileViewModule.getbuycreditlist("", "")
            userProfile.collect(
                BuyCredListCollector(
                    this@Zury24HoursFragment19,
                    buycredRv
                )
            )
        }
    }
    /**
     * Records the bought pack on the server using buyid and hands the result and the dialog to
     * SaveBuyCreditCollector. The try covers only starting the coroutine. Errors thrown later
     * while collecting happen inside the coroutine, not in this try.
     */
    private fun saveBuyCredit(mDialog: Dialog) {
        try {
            lifecycleScope.launchWhenStarted {
                val buyCredit: Flow<ApiState<BuyResponse>> =
                    mUserProfileViewModule.getbuycreditSave(buyid)
                buyCredit.collect(SaveBuyCreditCollector(mDialog, this@Zury24HoursFragment19))
            }
        } catch (e: Exception) {
            CommonUtils.showToast(requireContext(), "error ${e}--" + "${e.message}" + "--")
        }
    }

}
