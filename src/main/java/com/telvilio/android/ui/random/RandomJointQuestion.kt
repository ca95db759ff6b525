/*
 * Screen for building a joint question: the question text, an optional question image or video,
 * and two to four option rows. The rows live in mOptionsList and are drawn by JointOptionsAdapter;
 * every row after the first is an invite row that needs a chosen friend. A media pick goes from
 * imageclick or videoClick through the permission gate and onActivityResult into uploadImage,
 * steered by the shared fields pos and from. Submitting checks the category and privacy kept in
 * Random_main, the question and option 1, then builds optionItem and multipart parts and sends
 * them through ZudgeQuestionCreateViewModel.
 */
package com.telvilio.android.ui.random

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonArray
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.question.viewModel.DeleteOption
import com.telvilio.android.ui.random.Random_main.Companion.catagory
import com.telvilio.android.ui.random.Random_main.Companion.mCategoryID
import com.telvilio.android.ui.random.Random_main.Companion.mPrivacy
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zudge.viewModel.ZudgeQuestionCreateViewModel
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt entry point. The adapter callbacks (imageclick, videoClick, onInviteCall, crossItem) and
 * the EasyPermissions callbacks all land in this fragment, and they talk to each other through the
 * mutable fields below rather than through parameters.
 */
@AndroidEntryPoint
class RandomJointQuestion : Hilt_RandomJointQuestion(), JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {

    /**
     * Root view returned by getPersistentView. Every findViewById in this class searches from it,
     * so it must be set before any listener or result handler runs.
     */
    lateinit var mView: View
    /**
     * Per-row scratch objects: each submit path assigns a new JSONObject for every row before
     * filling it and putting it into the arrays below.
     */
    private lateinit var itemOptionsJsonObject: JSONObject
    /**
     * Options payload sent to the server (item) and the richer copy that also carries values and
     * invite data (preview). Each submit or invite path first replaces both with new empty arrays,
     * so their contents come from a single pass over mOptionsList.
     */
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var previewOptionsArray: JSONArray

    /**
     * Tells uploadImage where the next picked media goes: "clicked" for the question image,
     * "clickedvideo" for the question video, "click" for an option video, and any other value for
     * an option image.
     */
    private var from: String? = null

    /**
     * Server id of the option whose optionNo matches in imageslink. When nothing in mOptionVal
     * matches, it keeps its previous value, which starts as "".
     */
    var optionId: String = ""
    /**
     * Number of addOptions calls, used as the 1-based number of the row being added. crossItem
     * lowers it when it removes a row.
     */
    private var mTotalOptions = 0
    private var ischeck = false

    /**
     * Views of the option row that a pick targets. imageclick and videoClick set them, and
     * uploadImage, onActivityResult and processVideo read them after the picker returns.
     */
    private lateinit var mopt_Layout: LinearLayout
    private lateinit var mopt_question_Layout: LinearLayout
    private lateinit var mshow_question_image: ImageView

    lateinit var mShow_preview: VideoView

    /**
     * Capture target set by openCamera. mPhotoFile is read back when the REQUESTTAKEPHOTO result
     * arrives, because the camera app writes the photo there rather than returning data.
     */
    private var photoURI: Uri? = null
    private lateinit var mPref: ZZPref

    private lateinit var optionItem: OptionsListItem

    /**
     * Request code for the still-photo capture; GALLERY and CAMERA below are the codes of the two
     * video intents, and onActivityResult branches on all three.
     */
    private val REQUESTTAKEPHOTO = 1224

    private val GALLERY = 1
    private val CAMERA = 2

    private var mPhotoFile: File? = null

    /**
     * Buttons of the row that last called onInviteCall. They are stored there and their visibility
     * is changed inside its loop.
     */
    lateinit var btnInviteLink: MaterialButton
    lateinit var btnInvite: MaterialButton
    lateinit var btnAwaitfriend: MaterialButton

    /**
     * Set to true by onInviteCall when a link is shared for an invite row that has no user yet.
     */
    private var invite:Boolean =false

    /**
     * Created in setupRV with mOptionsList itself as its data. Every change to the list must
     * therefore be followed by a notify call on it.
     */
    private var mJointAdapter: JointOptionsAdapter? = null
    /**
     * The rows of the screen, shared with the adapter. Index 0 is option 1. Index 1 and later are
     * invite rows (layoutType 1) that the submit checks require to have a user.
     */
    private lateinit var mOptionsList: ArrayList<JointOptionsList>

    /**
     * Path of the processed video. It is used as the fallback when the compressed path is null.
     */
    private var playableVideoPath: String? = null


    /**
     * Form parts handed to createZudgeQuestion. images(), imageslink and uploadImageorVideo fill
     * them, and a part that was never filled is passed as null.
     */
    var image_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null
    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null

    var video_1: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null

    var video_thumb_1: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null

    /**
     * Existing options of the question. imageslink scans them by optionNo to find the server id of
     * the option being shared.
     */
    var mOptionVal: List<Option> = ArrayList()

    /**
     * Ids of friends picked through the friend list, in pick order. crossItem removes every id
     * listed in listOfStringdelete from here, and mswapId is rebuilt from what remains.
     */
    val listOfString: ArrayList<String> = ArrayList()
    var listOfStringdelete: ArrayList<String> = java.util.ArrayList()

    lateinit var progressValue: TextView
    lateinit var mprogressBar: ProgressBar
    /**
     * Trimmed question text. Every submit and invite path re-reads it from edQuestionText before
     * validating.
     */
    private var mQuestion: String = ""
    /**
     * Server id of a question that already exists; empty until set. A non-empty value enables the
     * invite submit in the companion and the first branch of imageslink, and it is sent by
     * CreateShareQuestion and DeleteOption.
     */
    var InviteQuestionId: String = ""


    private var inviteUsersJsonObject: JSONObject? = null
    private var inviteUsersArray: JSONArray? = null

    /**
     * Target of the current pick: 44 means the question image, 45 the question video, and any
     * other value is an option row index.
     */
    var pos: Int = 0
    /**
     * Action waiting on the storage and camera permissions. onPermissionsGranted runs it once and
     * then clears it.
     */
    private var pendingPermissionAction: (() -> Unit)? = null
    private lateinit var mimgLyt: ConstraintLayout
    lateinit var maudioVideoLyt: ConstraintLayout
    /**
     * URI strings of the question image, the question video and the video's thumbnail. An empty
     * string means none, and images() and imageslink skip empty ones.
     */
    private var mQuestionImg: String = ""
    private var random_assign_option: String? = null
    /**
     * User id from the last friend-list result.
     */
    private var backuserID: String = ""
    /**
     * Ids of friends already chosen, joined with commas. It is sent to the friend list as
     * "invites".
     */
    private var mswapId: String = ""
    private var mQuestionVideo: String = ""
    private var mQuestionVideothumb: String = ""

    /**
     * Fragment-scoped view model used by every create and share request in this class.
     */
    val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()

    /**
     * mPref is made here, before onCreateView, because setupRV hands it to the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPref = ZZPref(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The gate below builds the arrays, rows and adapter only once per root view. Later passes
        // keep mOptionsList and the adapter as they are and only register the observer for a user
        // returned from the friend list.
        mView = getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_random_joint_question)!!
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            mOptionsList = ArrayList()
            initComponents()
            setupRV()
        } else {
            // Receives the user chosen for the option at "position" when coming back to this screen
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("user_id")
                ?.observe(viewLifecycleOwner) { bundle ->
                    if (bundle.getString("user_id") != null &&
                        bundle.getString("position") != null &&
                        bundle.getString("first_name") != null &&
                        bundle.getString("last_name") != null &&
                        bundle.getString("user_level") != null &&
                        bundle.getString("user_image") != null
                    ) {


                        // The bundle is used only when all six keys are present. position is the
                        // row index sent by onInviteCall; a value that is not a number throws
                        // NumberFormatException here.
                        val pos1: Int = bundle.getString("position")!!.toInt()

                        backuserID = bundle.getString("user_id")!!
                        val userName: String? = bundle.getString("first_name")
                        val lastName: String? = bundle.getString("last_name")

                        val userLevel: String? = bundle.getString("user_level")
                        val userImage: String? = bundle.getString("user_image")




                        Log.e("useriddd", backuserID.toString())

                        if (backuserID != "") {
                            listOfString.add(backuserID.toString())
                            // The whole list is joined again after the old value. Example: mswapId
                            // "" with listOfString ["7"] gives "7"; a second pick "9" makes the
                            // list ["7","9"] and mswapId "7,7, 9".
                            mswapId = if (mswapId.isEmpty()) {
                                TextUtils.join(", ", listOfString).toString()
                            } else {
                                mswapId + "," + TextUtils.join(", ", listOfString)
                            }
                            // A position past the end of the list is absorbed by the catch.
                            // Otherwise the row takes the user, its layoutVisibility becomes 1,
                            // and only that row is redrawn.
                            try {
                                mOptionsList[pos1].userId = backuserID.toString()
                                mOptionsList[pos1].userName = userName.toString()
                                mOptionsList[pos1].layoutVisibility = 1
                                mOptionsList[pos1].inviteUserImage = userImage.toString()
                                mOptionsList[pos1].inviteUserName = "$userName $lastName"
                                mOptionsList[pos1].inviteUserLevel = userLevel.toString()
                                mJointAdapter?.notifyItemChanged(pos1)
                            } catch (ex: java.lang.IndexOutOfBoundsException) {
                            }

                        } else {
                            // An empty user id clears the row's option number and unique key
                            // instead. This index is not inside the try, so a bad position throws
                            // here.
                            mOptionsList[pos1].optionNo = ""
                            mOptionsList[pos1].random_no = ""
                        }

                    }
                }
        }


        // Removing the question image clears its URI, so images() and imageslink skip it. The tint
        // moves back to the text button.
        mView.findViewById<ImageView>(R.id.mcrossimg).setOnClickListener {

            mQuestionImg = ""
            mView.findViewById<ConstraintLayout>(R.id.imgLyt).isVisible = false
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sea_green
                ), PorterDuff.Mode.MULTIPLY
            )

        }
        // Removing the question video clears both the video and thumbnail URIs and hides the video
        // layout. The tint moves back to the text button, the same way as for the image.
        mView.findViewById<ImageView>(R.id.mcrossvideo).setOnClickListener {
            mQuestionVideo = ""
            mQuestionVideothumb = ""
            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).isVisible = false
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sea_green
                ), PorterDuff.Mode.MULTIPLY
            )

        }

        return mView
    }


    /**
     * Wires the three media-type buttons, adds the first two rows and hooks up both submit
     * buttons. It runs once per root view. A sea_green MULTIPLY tint marks the active type, so
     * each handler clears the other two tints.
     */
    private fun initComponents() {
        mView.findViewById<MaterialCardView>(R.id.cardEdit).isVisible = true
        mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.sea_green),
            PorterDuff.Mode.MULTIPLY
        )
        mView.findViewById<ImageView>(R.id.btnTextType).setOnClickListener {
            mView.findViewById<MaterialCardView>(R.id.cardEdit).isVisible = true
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )
        }

        mView.findViewById<ImageView>(R.id.btnVideoType).setOnClickListener {
            CommonUtils.hideKeyboard(mView)
            // pos 45 makes videoClick keep this "clickedvideo", so uploadImage later stores the
            // pick as the question video rather than an option video.
            from = "clickedvideo"
            videoClick(mView.findViewById(R.id.video_preview), mView.findViewById(R.id.zudge_joint_Layout), mView.findViewById(R.id.audioVideoLyt),mView.findViewById(R.id.progress), 45, "Gallery", mView.findViewById(R.id.progressBar))
            mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnVideoType).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )
        }

        mView.findViewById<ImageView>(R.id.zudge_btnGallery).setOnClickListener {
            // pos 44 makes imageclick keep this "clicked", so the pick becomes the question image.
            from = "clicked"
            imageclick(mView.findViewById(R.id.uploadimg), mView.findViewById(R.id.imgLyt), mView.findViewById(R.id.jointuploadimg_Layout), 44)
            mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )
        }

        /* Adds view for options */
        for (i in 0..1) {
            // The loop runs twice, so the screen starts with row 1 (layoutType 0) and row 2
            // (layoutType 1).
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }

        //uploaded image onclick
        mView.findViewById<ImageView>(R.id.uploadimg).setOnClickListener {
            // With no image yet, a tap starts a pick. Once an image is set, it opens in the bottom
            // sheet helper; with(Bottomsheet_dialogue) is what brings that object's member
            // extension showImage into scope.
            if (mQuestionImg == "") {
                from = "clicked"
                imageclick(mView.findViewById(R.id.uploadimg), mView.findViewById(R.id.imgLyt), mView.findViewById(R.id.jointuploadimg_Layout), 44)
                CommonUtils.hideKeyboard(mView)
            } else {
                with(Bottomsheet_dialogue) { requireContext().showImage(mQuestionImg!!) }
            }
        }

        /* Video onclick */
        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).setOnClickListener {
            // With no question video yet, a tap starts a video pick. Otherwise the stored URI is
            // played through the same helper object.
            if (mQuestionVideo == "") {
                CommonUtils.hideKeyboard(mView)
                from = "clickedvideo"
                videoClick(mView.findViewById(R.id.video_preview), mView.findViewById(R.id.zudge_joint_Layout), mView.findViewById(R.id.audioVideoLyt),mView.findViewById(R.id.progress), 45, "Gallery", mprogressBar.findViewById(R.id.progressBar))
            } else {
                with(Bottomsheet_dialogue) { requireContext().playvideo(mQuestionVideo, requireContext()) }
            }
        }

        /* AddMore Options */
        mView.findViewById<TextView>(R.id.tvAddMore).setOnClickListener {
            // Each tap adds a row. addOptions hides this link once the fourth row exists.
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }

        // btnNextInvite goes to the companion onSubmitClick, which only acts on an existing
        // question id. btnNext goes to the member onSubmitClick, which creates a new question.
        mView.findViewById<MaterialButton>(R.id.btnNextInvite).setOnClickListener {
            onSubmitClick(it, this)
        }

        mView.findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            onSubmitClick(it)
        }
    }


    /**
     * Holds the invite-path submit, which reaches the fragment's private fields through rootView,
     * and a factory with no arguments.
     */
    companion object {
        //Click listeners
        private fun onSubmitClick(it: View, rootView: RandomJointQuestion) {
            // Nothing happens unless InviteQuestionId is set. After the category, privacy,
            // question and option-1 checks, each row with no optionNo shows a toast and raises
            // cnt, while rows that have one are written with option_no i+1. CreateShareQuestion
            // runs only if cnt stays 0.
            try {
                Log.e("invitequestionidddd", rootView.InviteQuestionId)
                if (rootView.InviteQuestionId != "") {
                    rootView.itemOptionsArray = JSONArray()
                    rootView.previewOptionsArray = JSONArray()
                    val editStr =
                        (rootView.mView.findViewById(R.id.edQuestionText) as TextInputEditText).text.toString().trim()
                    Base64.encode(editStr.toByteArray(), Base64.DEFAULT)
                    rootView.mQuestion =
                        (rootView.mView.findViewById(R.id.edQuestionText) as TextInputEditText).text.toString()
                            .trim()
                    if ((Random_main.mCategoryID.length == 0) || (Random_main.mCategoryID == "")) {
                        CommonUtils.showToast(
                            rootView.requireContext(),
                            rootView.getString(R.string.please_select_category)
                        )
                    } else if ((Random_main.mPrivacy.isEmpty() || (Random_main.mPrivacy == ""))) {
                        CommonUtils.showToast(
                            rootView.requireContext(),
                            rootView.getString(R.string.please_select_visibility)
                        )
                    } else if ((rootView.mQuestion.isEmpty()) || (rootView.mQuestion == "")) {
                        CommonUtils.showToast(
                            rootView.requireContext(),
                            rootView.getString(R.string.please_enter_question)
                        )
                    } else if ((rootView.mOptionsList[0].textValue.isEmpty()) && ((rootView.mOptionsList[0].imageValue.isEmpty()) && (rootView.mOptionsList[0].videoValue.isEmpty()))) {
                        CommonUtils.showToast(
                            rootView.requireContext(),
                            rootView.getString(R.string.Please_Enter_Option1_option)
                        )
                    } else {
                        // Example: with three rows where row 2 has an empty optionNo, a toast ends
                        // in "2", cnt becomes 1, the arrays hold rows 1 and 3, and no request is
                        // sent.
                        var cnt = 0
                        for (i in 0 until rootView.mOptionsList.size) {
                            if (rootView.mOptionsList[i].optionNo.isEmpty()) {
                                cnt++
                                CommonUtils.showToast(
                                    rootView.requireContext(),
                                    rootView.getString(R.string.Please_Invite_Friend) + "  " + (i + 1)
                                )
                            } else {
                                rootView.itemOptionsJsonObject = JSONObject()
                                rootView.previewOptionsJsonObject = JSONObject()
                                rootView.itemOptionsJsonObject.put(
                                    "option_no", (i + 1).toString()
                                )
                                rootView.itemOptionsJsonObject.put(
                                    "option_text", rootView.mOptionsList[i].optionText
                                )
                                rootView.itemOptionsJsonObject.put(
                                    "video", rootView.mOptionsList[i].video
                                )
                                rootView.itemOptionsJsonObject.put(
                                    "video_thumb", rootView.mOptionsList[i].video_thumb
                                )
                                rootView.itemOptionsJsonObject.put(
                                    "image", rootView.mOptionsList[i].image
                                )
                                rootView.itemOptionsJsonObject.put(
                                    "user_id", rootView.mOptionsList[i].userId
                                )

                                rootView.itemOptionsArray.put(rootView.itemOptionsJsonObject)

                                rootView.previewOptionsJsonObject.put(
                                    "option_no",
                                    (i + 1).toString()
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "option_text",
                                    rootView.mOptionsList[i].optionText
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "video",
                                    rootView.mOptionsList[i].video
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "video_thumb",
                                    rootView.mOptionsList[i].video_thumb
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "image",
                                    rootView.mOptionsList[i].image
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "image_value",
                                    rootView.mOptionsList[i].imageValue
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "video_value",
                                    rootView.mOptionsList[i].videoValue
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "video_thumb_value",
                                    rootView.mOptionsList[i].video_thumb_value
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "user_id",
                                    rootView.mOptionsList[i].userId
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "layout_type",
                                    rootView.mOptionsList[i].layoutType.toString()
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "invite_name",
                                    rootView.mOptionsList[i].inviteUserName
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "invite_img",
                                    rootView.mOptionsList[i].inviteUserImage
                                )
                                rootView.previewOptionsJsonObject.put(
                                    "invite_level",
                                    rootView.mOptionsList[i].inviteUserLevel
                                )

                                rootView.previewOptionsArray.put(rootView.previewOptionsJsonObject)

                                // isValidationOk holds the 1-based row number, so the equality
                                // below is true only on the last row. optionItem is therefore
                                // built once, after every row has been written.
                                rootView.mOptionsList[i].isValidationOk = i + 1
                                if (rootView.mOptionsList.size == rootView.mOptionsList[i].isValidationOk) {
                                    // Keys are the last row's field names, so equal keys collapse.
                                    // For example, a row whose three names are all "" ends with a
                                    // single entry "" mapped to its imageValue, because that put
                                    // comes last.
                                    val map: HashMap<String, String> = HashMap()
                                    map[rootView.mOptionsList[i].video] =
                                        rootView.mOptionsList[i].videoValue
                                    map[rootView.mOptionsList[i].video_thumb] =
                                        rootView.mOptionsList[i].video_thumb_value
                                    map[rootView.mOptionsList[i].image] =
                                        rootView.mOptionsList[i].imageValue

                                    // Drop surplus leading entries so both arrays match the option count
                                    if (rootView.mOptionsList.size != rootView.previewOptionsArray.length()) {
                                        // Example: length 5 and size 3 give i from 1 down to 0,
                                        // removing index 1 and then index 0 so the last three
                                        // remain. When the length is smaller than the size the
                                        // range is empty and nothing is removed.
                                        for (i in rootView.previewOptionsArray.length() - rootView.mOptionsList.size - 1 downTo 0) {
                                            rootView.previewOptionsArray.remove(i)
                                            rootView.itemOptionsArray.remove(i)
                                        }
                                    }
                                    rootView.optionItem = OptionsListItem(
                                        item_details = rootView.itemOptionsArray,
                                        item_preview_details = rootView.previewOptionsArray,
                                        serverDynamicsFields = map
                                    )
                                    Log.e(
                                        "invitequestionidddd",
                                        rootView.optionItem.toString()
                                    )
                                }
                            }
                        }

                        if (cnt == 0) {
                            rootView.CreateShareQuestion()
                        }
                    }


                }
            } catch (e: Exception) {
                throw e
            }
        }
        /**
         * Factory with no arguments; the apply block sets nothing.
         */
        @JvmStatic
        fun newInstance() =
            RandomJointQuestion().apply {

            }
    }

    /**
     * Creates a new question. After the category, privacy, question and option-1 checks, it walks
     * the rows in order and stops at the first invite row (layoutType 1) that has no user. Each
     * row that passes goes into both arrays with its own optionNo. After the last row, optionItem
     * is built and images() turns the media into parts and sends the request.
     */
    private fun onSubmitClick(view: View) {
        itemOptionsArray = JSONArray()
        previewOptionsArray = JSONArray()
        val bytes: ByteArray = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(charset("UTF-8"))
        Base64.encode(bytes, Base64.DEFAULT)
        mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
        if (Random_main.mCategoryID.isEmpty()) {
            CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
            // A missing category also makes the category label in Random_main blink and turn red,
            // to point at the field to fill.
            val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
            Random_main.catagory.startAnimation(animation)
            Random_main.catagory.setTextColor(resources.getColor(R.color.liveredcolor))
        } else if (Random_main.mPrivacy.isEmpty()) {
            CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
        }

        else if (mQuestion.isNotEmpty()) {
            if (mOptionsList[0].textValue.isEmpty() && mOptionsList[0].imageValue.isEmpty() && mOptionsList[0].videoValue.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))
            }else{

                /* Validate that every invite option has an invited friend */
                var count = 0
                for (opt in mOptionsList) {


                    // count equals this row's index, because it counts the rows already passed and
                    // the loop ends here. The toast shows count+1, so it reads "3" for the third
                    // row. Rows put into the arrays before the stop remain until the next submit
                    // resets them.
                    if (opt.layoutType == 1 && opt.userId.isEmpty()) {

                        CommonUtils.showToast(
                            requireContext(), "${getString(R.string.Please_Invite_Friend)} ${count + 1}"
                        )
                        return
                    } else {

                        /*
                         * Option is valid:
                         * add its data to the item and preview arrays
                         * */

                        itemOptionsJsonObject = JSONObject()
                        previewOptionsJsonObject = JSONObject()
                        itemOptionsJsonObject.put("option_no", opt.optionNo)
                        itemOptionsJsonObject.put("option_text", opt.optionText)
                        itemOptionsJsonObject.put("video", opt.video)
                        itemOptionsJsonObject.put("video_thumb", opt.video_thumb)
                        itemOptionsJsonObject.put("image", opt.image)
                        itemOptionsJsonObject.put("user_id", opt.userId)
                        itemOptionsArray.put(itemOptionsJsonObject)
                        previewOptionsJsonObject.put("option_no", opt.optionNo)
                        previewOptionsJsonObject.put("option_text", opt.optionText)
                        previewOptionsJsonObject.put("video", opt.video)
                        previewOptionsJsonObject.put("video_thumb", opt.video_thumb)
                        previewOptionsJsonObject.put("image", opt.image)
                        previewOptionsJsonObject.put("image_value", opt.imageValue)
                        previewOptionsJsonObject.put("video_value", opt.videoValue)
                        previewOptionsJsonObject.put("video_thumb_value", opt.video_thumb_value)
                        previewOptionsJsonObject.put("user_id", opt.userId)
                        previewOptionsJsonObject.put("layout_type", opt.layoutType.toString())
                        previewOptionsJsonObject.put("invite_name", opt.inviteUserName)
                        previewOptionsJsonObject.put("invite_img", opt.inviteUserImage)
                        previewOptionsJsonObject.put("invite_level", opt.inviteUserLevel)
                        previewOptionsArray.put(previewOptionsJsonObject)

                        // Once raised, count is the 1-based number of this row, so the check below
                        // fires only on the last row.
                        count++
                        opt.isValidationOk = count

                        if (mOptionsList.size == opt.isValidationOk) {

                            /* Map the last option's file keys to their values */
                            val map = HashMap<String, String>()
                            map[opt.video] = opt.videoValue
                            map[opt.video_thumb] = opt.video_thumb_value
                            map[opt.image] = opt.imageValue

                            /* Remove Extra Option List If Created */
                            if (mOptionsList.size != previewOptionsArray.length()) {
                                var i = previewOptionsArray.length() - mOptionsList.size - 1
                                while (i > -1) {
                                    previewOptionsArray.remove(i)
                                    itemOptionsArray.remove(i)
                                    i--
                                }
                            }

                            optionItem = OptionsListItem(
                                item_details = itemOptionsArray,
                                item_preview_details = previewOptionsArray,
                                serverDynamicsFields = map
                            )
                            Log.e("jsgbjhy", mOptionsList.toString())

                            // images() ends by calling createQuestion, so the request is sent from
                            // here and only after all rows passed.
                            images()

                        }
                    }
                }
            }
        } else {
            CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))

        }
    }


    /**
     * Submits the existing question InviteQuestionId with is_submitted "1" and deduct_credits "1";
     * most text parts are empty. It first asks DeleteOption to remove option "2". No media is
     * built in this method, so the media parts are whatever the fields already hold. The local
     * random_assign_option shadows the field of the same name.
     */
    private fun CreateShareQuestion() {
        DeleteOption("2")
        Log.d("Invitecreatequstion", mQuestion)
        Log.d("Invteoption", "${optionItem.item_details}")
        val question_for = CommonUtils.createPartFromString("")
        val question_types = CommonUtils.createPartFromString("")
        val pric_type = CommonUtils.createPartFromString("")
        val category = CommonUtils.createPartFromString("")
        val question = CommonUtils.createPartFromString(mQuestion)
        val options = CommonUtils.createPartFromString("${optionItem.item_details}")
        val random_assign_option = CommonUtils.createPartFromString("")
        val invite_other_user = CommonUtils.createPartFromString("")
        val anonymous_user = CommonUtils.createPartFromString("")
        val shedule_time = CommonUtils.createPartFromString("")
        val questionORvideoTime = CommonUtils.createPartFromString("")
        val live_z11 = CommonUtils.createPartFromString("0")
        val question_id = CommonUtils.createPartFromString(InviteQuestionId)
        val t_invite_other_user = CommonUtils.createPartFromString("")
        val is_submitted = CommonUtils.createPartFromString("1")
        val accept_all_users = CommonUtils.createPartFromString("")
        val deduct_credits = CommonUtils.createPartFromString("1")
        val all_user = CommonUtils.createPartFromString("0")

        // launchWhenStarted suspends the block while the fragment is below STARTED. The request is
        // therefore made only with the screen visible, and CreateShareQuestionCollector handles
        // each state.
        lifecycleScope.launchWhenStarted {
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                question_for,
                question_types,
                pric_type,
                category,
                question,
                options,
                invite_other_user,
                anonymous_user,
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
                question_video_thumb,
                shedule_time,
                live_z11,
                questionORvideoTime,
                question_id,
                random_assign_option,
                t_invite_other_user,
                invite_other_user,
                is_submitted,
                accept_all_users,
                deduct_credits,
                all_user
            ).collect(CreateShareQuestionCollector(this@RandomJointQuestion))
        }
    }
    /**
     * Four slots, one per option. uploadImageorVideo reads them with !!, so a slot must be filled
     * before its position is used, or a NullPointerException is thrown.
     */
    val images = arrayOfNulls<String>(4) //Take Image
    val videos = arrayOfNulls<String>(4) //Take Video
    val thumbs = arrayOfNulls<String>(4) //Take Video thumbs

    var progressVal = 0

    /**
     * Turns one position into form parts: 0–3 are option images, 4 is the question image from
     * file_, 5–8 are an option video plus its thumbnail, and 9 is the question video taken from
     * slot 0. For example, position 6 reads videos[1] and thumbs[1] into video_2 and
     * video_thumb_2. Any other position changes no part.
     */
    private fun uploadImageorVideo(position: Int) {

        if (position == 0) {
            image_1 =
                CommonUtils.createMultiPartFromUrl(
                    "option_images_1",
                    images[0]!!
                )

        } else if (position == 1) {

            image_2 =
                CommonUtils.createMultiPartFromUrl(
                    "option_images_2",
                    images[1]!!
                )

        } else if (position == 2) {
            image_3 =
                CommonUtils.createMultiPartFromUrl(
                    "option_images_3",
                    images[2]!!
                )

        } else if (position == 3) {
            image_4 =
                CommonUtils.createMultiPartFromUrl(
                    "option_images_4",
                    images[3]!!
                )

        } else if (position == 4) {

            question_image =
                CommonUtils.createMultiPartFromUrl(
                    "question_images",
                    file_!!.absolutePath
                )

        } else if (position == 5) {
            video_1 =
                CommonUtils.createMultiPartFromUrl(
                    "option_video_1",
                    videos[0]!!
                )

            video_thumb_1 =
                CommonUtils.createMultiPartFromUrl(
                    "thumbnail_1",
                    thumbs[0]!!
                )

        } else if (position == 6) {

            video_2 =
                CommonUtils.createMultiPartFromUrl(
                    "option_video_2",
                    videos[1]!!
                )

            video_thumb_2 =
                CommonUtils.createMultiPartFromUrl(
                    "thumbnail_2",
                    thumbs[1]!!
                )

        } else if (position == 7) {
            video_3 =
                CommonUtils.createMultiPartFromUrl(
                    "option_video_3",
                    videos[2]!!
                )

            video_thumb_3 =
                CommonUtils.createMultiPartFromUrl(
                    "thumbnail_3",
                    thumbs[2]!!
                )
        } else if (position == 8) {
            video_4 =
                CommonUtils.createMultiPartFromUrl(
                    "option_video_4",
                    videos[3]!!
                )

            video_thumb_4 =
                CommonUtils.createMultiPartFromUrl(
                    "thumbnail_4",
                    thumbs[3]!!
                )
        } else if (position == 9) {
            question_video =
                CommonUtils.createMultiPartFromUrl(
                    "question_video",
                    videos[0]!!
                )

            question_video_thumb =
                CommonUtils.createMultiPartFromUrl(
                    "question_video_thumbnail",
                    thumbs[0]!!
                )
        }
    }

    /**
     * Shared entry point for question and option images. It stores the position and the target
     * views for onActivityResult and uploadImage. For option rows it clears from, so uploadImage
     * treats the pick as an option image; for 44 the caller's "clicked" stays. Both sheet choices
     * wait on the storage and camera permissions.
     */
    override fun imageclick(show_question_image: ImageView, imgLyt: ConstraintLayout, opt_question_Layout: LinearLayout, position: Int){

        Log.d("imageclick","---imageclicked2")
        if (position != 44){
            from = ""
        }
        pos = position
        mimgLyt = imgLyt
        mopt_question_Layout = opt_question_Layout
        mshow_question_image = show_question_image
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry, null)
        val camera = view.findViewById<LinearLayout>(R.id.camera_open)
        val gallery = view.findViewById<LinearLayout>(R.id.gallery_open)
        val img_cross = view.findViewById<ImageView>(R.id.vid_cross)
        img_cross.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        dialog.show()
        camera.setOnClickListener {
            dialog.dismiss()
            // When permission is missing, the tapped choice is kept and onPermissionsGranted runs
            // it once both permissions are granted.
            if (hasReadStoragePermission()) {
                openCamera(position)
            } else {
                pendingPermissionAction = { openCamera(position) }
                requestReadStoragePermission()
            }
        }

        gallery.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                openGallery(position)
            } else {
                pendingPermissionAction = { openGallery(position) }
                requestReadStoragePermission()
            }
        }

    }

    /**
     * Stores the target row views, progress text and bar that processVideo and uploadImage use
     * later. For option rows from becomes "click"; for 45 the caller's "clickedvideo" stays.
     * setCancelable(false) means back and outside taps leave the sheet open, so only the cross or
     * a choice closes it.
     */
    override fun videoClick(show_video_preview: VideoView, opt_Layout: LinearLayout, audioVideoLyt: ConstraintLayout, progress: TextView, position: Int, isCamera: String, progressBar: ProgressBar) {

        if (position != 45){
            from = "click"
        }
        pos = position
        mopt_Layout = opt_Layout
        maudioVideoLyt = audioVideoLyt
        mShow_preview = show_video_preview
        progressValue = progress
        mprogressBar = progressBar
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry_video, null)
        val camera = view.findViewById<LinearLayout>(R.id.camera_open_video)
        val gallery = view.findViewById<LinearLayout>(R.id.gallery_open_video)
        val img_cross = view.findViewById<ImageView>(R.id.vid_cross)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        dialog.show()

        // Without permission, the choice is kept in pendingPermissionAction, so the same intent
        // starts once onPermissionsGranted sees both permissions.
        camera.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                chooseVideoFromGallary(position)
            } else {
                pendingPermissionAction = { chooseVideoFromGallary(position) }
                requestReadStoragePermission()
            }

        }

        gallery.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                takeVideoFromCamera(position)
            } else {
                pendingPermissionAction = { takeVideoFromCamera(position) }
                requestReadStoragePermission()
            }
        }
        img_cross.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Question image file read by position 4 of uploadImageorVideo; the !! there throws while this
     * is null.
     */
    private var file_: File? = null
    val file = Uri.parse("https://media.example/")

    /**
     * The adapter gets mOptionsList itself, not a copy, so addOptions, crossItem and the
     * friend-list observer edit the list in place and then notify it.
     */
    private fun setupRV(){
        mView.findViewById<RecyclerView>(R.id.optionsRV).apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            hasFixedSize()
            mJointAdapter =
                JointOptionsAdapter(requireActivity(), mOptionsList, this@RandomJointQuestion, mPref)
        }

        mView.findViewById<RecyclerView>(R.id.optionsRV).adapter = this.mJointAdapter
    }

    /**
     * Adds one row while fewer than four exist. Row 1 gets layoutType 0; rows 2 to 4 get
     * layoutType 1, which the submit checks treat as invite rows. Once the fourth row exists, the
     * add link is hidden. The counter is raised before the check, so it grows even when no row is
     * added.
     */
    private fun addOptions()
    {
        mTotalOptions++

        if(mTotalOptions<=4)
        {
            when (mTotalOptions) {
                1 -> {
                    ischeck = false
                    mOptionsList.add(JointOptionsList())
                    mOptionsList[mTotalOptions-1].layoutType = 0
                    mJointAdapter?.notifyItemInserted(mTotalOptions - 1)
                }
                in 2..4 -> {
                    ischeck = false
                    mOptionsList.add(JointOptionsList())
                    mOptionsList[mTotalOptions-1].layoutType = 1
                    mJointAdapter?.notifyItemInserted(mTotalOptions - 1)
                    Log.e("gr",mOptionsList.toString())
                }
            }
            if(mTotalOptions==4)
            {
                mView.findViewById<TextView>(R.id.tvAddMore).visibility=View.GONE
            }
        }

    }

    /**
     * Stores the three row buttons in fields for later use. "friend" opens the friend list; any
     * other type builds the option payloads and hands the option at position to imageslink.
     */
    override fun onInviteCall(position: Int, type: String, hbtnInvite: MaterialButton, hbtnInviteLink: MaterialButton, hbtnAwaitfriend: MaterialButton) {

        // The three buttons are kept in fields because the link branch below changes their
        // visibility while it walks the rows.
        btnInvite = hbtnInvite
        btnInviteLink = hbtnInviteLink
        btnAwaitfriend = hbtnAwaitfriend
        // On "friend", after the same four checks, it opens the friend list with this row's
        // position and the ids already chosen. The pick returns through the savedStateHandle
        // observer in onCreateView, which writes the user into this row.
        if (type == "friend"){

            ischeck = true
            val data = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(charset("UTF-8"))
            Base64.encode(data, Base64.DEFAULT)
            mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()

            if (mCategoryID.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                catagory.startAnimation(anim)
                catagory.setTextColor(resources.getColor(R.color.liveredcolor))
            } else if (mPrivacy.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
            } else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            } else if (mOptionsList[0].textValue.isEmpty() && mOptionsList[0].imageValue.isEmpty() && mOptionsList[0].videoValue.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))
            } else {
                Log.e("jrhg",mCategoryID)
                val bundle = Bundle()
                bundle.putString("title", "Friend List")
                bundle.putString("joint_from", "joint_from")
                bundle.putString("position", position.toString())
                bundle.putString("invites", mswapId)
                findNavController().navigate(R.id.action_random_main2_to_zudgeListFragment, bundle)
            }
        }else{
            // Any other type rebuilds both arrays from every row, including unique_key from
            // random_no, which the two submit paths do not send.
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            val data = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(charset("UTF-8"))
            Base64.encode(data, Base64.DEFAULT)
            mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()

            if (mCategoryID.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                catagory.startAnimation(anim)
                catagory.setTextColor(resources.getColor(R.color.liveredcolor))

            } else if (mPrivacy.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
            } else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            } else if (mOptionsList[0].textValue.isEmpty() && mOptionsList[0].imageValue.isEmpty() && mOptionsList[0].videoValue.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))
            } else {
                Log.e("jrhg",mCategoryID)
                for ((index, options) in mOptionsList.withIndex()) {
                    btnInvite.visibility = View.GONE
                    btnInviteLink.visibility = View.GONE

                    // For "link", an invite row with no user shows the waiting button and sets
                    // invite; a row that has a user hides it.
                    if (type == "link" && options.layoutType == 1) {
                        if (options.userId.isEmpty()) {
                            btnAwaitfriend.visibility = View.VISIBLE
                            invite = true
                            Log.e("ht","vis")
                        } else {
                            btnAwaitfriend.visibility = View.GONE
                            Log.e("ht","gon")
                        }
                    }

                    itemOptionsJsonObject = JSONObject()
                    previewOptionsJsonObject = JSONObject()

                    itemOptionsJsonObject.put("option_no", options.optionNo)
                    itemOptionsJsonObject.put("option_text", options.optionText)
                    itemOptionsJsonObject.put("video", options.video)
                    itemOptionsJsonObject.put("video_thumb", options.video_thumb)
                    itemOptionsJsonObject.put("image", options.image)
                    itemOptionsJsonObject.put("user_id", options.userId)
                    itemOptionsJsonObject.put("unique_key", options.random_no)
                    itemOptionsArray.put(itemOptionsJsonObject)

                    previewOptionsJsonObject.put("option_no", options.optionNo)
                    previewOptionsJsonObject.put("option_text", options.optionText)
                    previewOptionsJsonObject.put("video", options.video)
                    previewOptionsJsonObject.put("video_thumb", options.video_thumb)
                    previewOptionsJsonObject.put("image", options.image)
                    previewOptionsJsonObject.put("image_value", options.imageValue)
                    previewOptionsJsonObject.put("video_value", options.videoValue)
                    previewOptionsJsonObject.put("unique_key", options.random_no)
                    previewOptionsJsonObject.put("video_thumb_value", options.video_thumb_value)
                    previewOptionsJsonObject.put("user_id", options.userId)
                    previewOptionsJsonObject.put("layout_type", options.layoutType.toString())
                    previewOptionsJsonObject.put("invite_name", options.inviteUserName)
                    previewOptionsJsonObject.put("invite_img", options.inviteUserImage)
                    previewOptionsJsonObject.put("invite_level", options.inviteUserLevel)

                 previewOptionsArray.put(previewOptionsJsonObject)

                    // Marks how many options have been processed; the last one triggers the upload
                    options.isValidationOk = index + 1
                    // Only the last row reaches this block, so optionItem and the call to
                    // imageslink happen once, after both arrays hold every row.
                    if (mOptionsList.size == options.isValidationOk) {

                        val fileMap = HashMap<String, String>()
                        fileMap[options.video] = options.videoValue
                        fileMap[options.video_thumb] = options.video_thumb_value
                        fileMap[options.image] = options.imageValue

                    if (!(mOptionsList.size == previewOptionsArray.length())){
                        var mCount = previewOptionsArray.length() - mOptionsList.size - 1
                        while (mCount >= 0) {
                            previewOptionsArray.remove(mCount)
                            itemOptionsArray.remove(mCount)
                            mCount--
                        }
                    }
                        optionItem = OptionsListItem(
                            item_details = itemOptionsArray, item_preview_details = previewOptionsArray,
                            serverDynamicsFields = fileMap
                        )

                        // Uses the tapped option's key, number and user id together with the
                        // tapped type.
                        imageslink(mOptionsList[position].random_no, mOptionsList[position].optionNo, mOptionsList[position].userId,
                            type
                        )
                    }


                }

            }

        }



    }

    private fun chooseVideoFromGallary(position: Int) {
        val intent = Intent(
            Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
        intent.type = "video/*"
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        startActivityForResult(intent, GALLERY)
    }

    /**
     * Starts the system video recorder with the same quality, 15-second and 52,428,800-byte
     * extras. The result comes back under CAMERA.
     */
    private fun takeVideoFromCamera(position: Int) {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L)
        startActivityForResult(intent, CAMERA)
    }

    /**
     * Goes ahead only if some app handles ACTION_IMAGE_CAPTURE and the temp file can be made. If
     * createImageFile throws, the stack trace is printed and no camera opens. The photo is written
     * through the FileProvider URI, whose authority is the package name plus ".fileprovider".
     */
    private fun openCamera(position: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile(requireContext())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                val photoURI: Uri =
                    FileProvider.getUriForFile(
                        requireContext(), requireContext().packageName + ".fileprovider",
                        photoFile
                    )
                this.photoURI = photoURI
                mPhotoFile = photoFile
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUESTTAKEPHOTO)
            }
        }
    }

    /**
     * Makes an empty .jpg in the app's external Pictures folder. The prefix is "JPEG_" plus a
     * 14-digit yyyyMMddHHmmss stamp and "_", and createTempFile adds digits so names stay unique.
     * When getExternalFilesDir returns null, createTempFile falls back to the system temp folder.
     */
    private fun createImageFile(context: Context): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(
            Date()
        )
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * After the toast, it shows the settings dialog if the first denied permission is permanently
     * denied; otherwise it asks again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permission_is_denied))
        if (EasyPermissions.somePermissionPermanentlyDenied(this, listOf(perms.first()))) {
            SettingsDialog.Builder(requireActivity()).build().show()
        } else
            requestReadStoragePermission()

    }

    /**
     * EasyPermissions can report a partial grant, so the pending choice runs only when both
     * permissions are held. With nothing pending, the image picker opens for pos.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permision_is_granted))
        // Once both permissions are held, the choice that asked for them runs.
        if (hasReadStoragePermission()) {
            val action = pendingPermissionAction
            pendingPermissionAction = null
            if (action != null) action() else openGallery(pos)
        }
    }

    /**
     * True only when both storage read and camera are granted; every media choice waits on both.
     */
    private fun hasReadStoragePermission(): Boolean = EasyPermissions.hasPermissions(
        requireContext(),
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * Asks for both permissions under request code 786, with this text as the rationale.
     */
    private fun requestReadStoragePermission() {
        EasyPermissions.requestPermissions(
            this,
            "This application cant work without this permission",
            786, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    /**
     * Opens the document picker for one image; the result comes back under Constant.SELECT_IMAGE.
     */
    private fun openGallery(position: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, Constant.SELECT_IMAGE)
    }

    /**
     * Handles each picker result. For images, the target layout is shown on success and hidden on
     * cancel: the fixed imgLyt for pos 44, or mimgLyt for rows. For videos, the file size is
     * checked, and processVideo handles the rest.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.SELECT_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (pos == 44) {
                        val llMedia = mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                        llMedia.visibility = View.VISIBLE
                    } else
                        mimgLyt.visibility = View.VISIBLE
                    try {
                        // The stream is opened only so that an unreadable URI throws
                        // FileNotFoundException, an IOException, before uploadImage runs. The
                        // catch then prints it and nothing is stored.
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                        uploadImage(data.data!!, "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (pos == 44) {
                    val llMedia = mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                    llMedia.visibility = View.GONE
                } else
                    mimgLyt.visibility = View.GONE
            }

        } else if (requestCode == REQUESTTAKEPHOTO) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    if (pos == 44) {
                        val llMedia = mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                        llMedia.visibility = View.VISIBLE
                    } else
                        mimgLyt.visibility = View.VISIBLE
                    // The camera app wrote the photo to mPhotoFile, so its file URI goes through
                    // the same uploadImage path as a picked image.
                    mPhotoFile?.absolutePath
                    requireActivity().contentResolver.openInputStream(
                        Uri.fromFile(
                            mPhotoFile
                        )
                    )!!
                    uploadImage(Uri.fromFile(mPhotoFile), "")
                } else {
                    if (pos == 44) {
                        val llMedia = mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                        llMedia.visibility = View.GONE
                    } else
                        mimgLyt.visibility = View.GONE
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else if (requestCode == GALLERY) {
            // Any exception in this branch, such as a null data URI or path, is swallowed and
            // nothing is shown.
            try {
                if (data != null) {
                    val videoURI = data.data!!
                    val selectedUrl =
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                    var videopath = CommonUtils.getVideoPath(requireContext(), videoURI)
                    if (videopath != null) {
                        Log.d("Videopath", videopath)
                    }
                    val path = CommonUtils.getMediaPath(requireContext(), videoURI)
                    val file = File(path)
                    val len = file.length() / 1024
                    // Sizes are whole megabytes after integer division. A 40.9 MB file gives 40
                    // and passes; 41 MB is refused, the toast shows, and the layout is hidden.
                    val fileSize = file.length() / 1024 / 1024
                    if (fileSize > 20 * 2) {

                        CommonUtils
                            .showToast(
                                requireContext(),
                                getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                            )
                        if (pos == 45) {
                            val llMedia = mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                            llMedia.visibility = View.GONE
                        } else
                            maudioVideoLyt.visibility = View.GONE

                    } else {

                        processVideo(videoURI)
                    }

                } else {
                    if (pos == 45) {
                        val llMedia = mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                        llMedia.visibility = View.GONE
                    } else
                        maudioVideoLyt.visibility = View.GONE

                }
            } catch (e: Exception) {

            }
        } else if (requestCode == CAMERA) {

            // Recorded video gets the same size check, and exceptions are swallowed in the same
            // way; a recording that passes goes to processVideo.
            try {
                if (data != null) {
                    val videoURI = data.data!!
                    val selectedUrl =
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                    var videopath = CommonUtils.getVideoPath(requireContext(), videoURI)
                    Log.d("VideoCamera", videopath.toString())
                    val path = CommonUtils.getMediaPath(requireContext(), videoURI)
                    val file = File(path)

                    val fileSize = file.length() / 1024 / 1024
                    if (fileSize > 20 * 2) {

                        CommonUtils
                            .showToast(
                                requireContext(),
                                getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                            )
                        if (pos == 45) {
                            val llMedia = mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                            llMedia.visibility = View.GONE
                        } else
                            maudioVideoLyt.visibility = View.GONE

                    } else {
                        processVideo(videoURI)
                    }

                } else {
                    if (pos == 45) {
                        val llMedia = mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                        llMedia.visibility = View.GONE
                    } else
                        maudioVideoLyt.visibility = View.GONE

                }
            } catch (e: java.lang.Exception) {

            }
        }else if(requestCode==11){
            // Request code 11 only logs whether data came back.
            try {
                if(data==null){
                    Log.e("nfn", "n")
                }else{
                    Log.e("RESULT_OK", "n");
                }
            } catch (e: Exception) {
            }
        }
    }


    private val intentValue = 0


    // Stores the picked image or video URI for the question or the option at pos, depending on "from".
    fun uploadImage(imageUri: Uri, bytes: String) {
        Log.d("testignclick", "-------$from------$pos")
        // from selects the target. processVideo's success path also calls this, with the
        // compressed file's URI.
        if (from == "clicked") {
            Log.d("testignclick", "---------1")
            mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.VISIBLE
            val filePath = CommonUtils.getImageFilePath(imageUri, requireContext())

            // A null from bitmapChangeAspect means the image could not be shown. The URI is then
            // not stored, and the toast asks for another image.
            val realBitmap = if (filePath != null) {
                CommonUtils.bitmapChangeAspect(
                    filePath,
                    mView.findViewById<ImageView>(R.id.uploadimg),
                    mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout),
                    requireContext()
                )
            } else {

                null
            }
            if (realBitmap != null) {
                val filePathupload =
                    CommonUtils.getImageFilePath(imageUri, requireContext())
                val realBitmap =
                    if (filePathupload != null) {
                        CommonUtils.bitmapChangeAspect(
                            filePathupload,
                            mView.findViewById<ImageView>(R.id.uploadimg),
                            mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout),
                            requireContext()
                        )
                    } else {
                        null
                    }
                mView.findViewById<ImageView>(R.id.uploadimg).setImageBitmap(realBitmap)
                // Only the URI string is kept; images() or imageslink read the bytes when the
                // question is submitted.
                mQuestionImg = imageUri.toString()
            } else {
                val errText = getString(R.string.select_another_image)
                CommonUtils.showToast(requireActivity(), errText)
            }
        } else if (from == "clickedvideo") {
            Log.d("testignclick", "---------2")

            // Cuts the first two seconds of the video to produce a thumbnail file
            val mPreviewVideothumb = with(Constant) { requireContext().executeCutVideoCommand(
                "00:00:00",
                "00:00:02",
                imageUri,
                mView.findViewById<VideoView>(R.id.video_preview),
                mView.findViewById<LinearLayout>(R.id.zudge_joint_Layout)
            ) }
            if (!mPreviewVideothumb.isNullOrEmpty()) {
                var thumb = File(mPreviewVideothumb)

                val thumbUrl = thumb.let { Uri.fromFile(it) }.toString()
                mQuestionVideothumb = thumbUrl
                Log.e("questthumb", mQuestionVideothumb!!)
            }
            // The video URI is stored even when no thumbnail came back; in that case
            // mQuestionVideothumb keeps its old value.
            mQuestionVideo = imageUri.toString()
        } else {
            if (from == "click") {
                Log.d("testignclick", "---------3")
                // Names are 1-based: pos 2 gives "video_3" and, if a thumbnail is made,
                // "video_thumb_3". The values are file URIs that are read at submit time.
                mOptionsList[pos].videoValue = imageUri.toString()
                mOptionsList[pos].video = "video_" + (pos + 1)

                val mPreviewVideothumb = with(Constant) { requireContext().executeCutVideoCommand(
                    "00:00:00",
                    "00:00:02",
                    imageUri,
                    mShow_preview,
                    mopt_Layout
                ) }

                if (!mPreviewVideothumb.isNullOrEmpty()) {
                    var thumb = File(mPreviewVideothumb)
                    val thumbUrl = thumb.let { Uri.fromFile(it) }.toString()
                    mOptionsList[pos].video_thumb_value = thumbUrl
                    mOptionsList[pos].video_thumb = "video_thumb_" + (pos + 1)


                }

            } else {
                Log.d("testignclick", "---------4")
                // pos 0 gives "image_1". The URI is stored before the bitmap check, so it stays on
                // the row even when the toast asks for another image.
                mOptionsList[pos].imageValue = imageUri.toString()
                mOptionsList[pos].image = "image_" + (pos + 1)

                val filePath = CommonUtils.getImageFilePath(imageUri, requireContext())
                var realBitmap = if (filePath != null) {

                    CommonUtils.bitmapChangeAspect(
                        filePath, mshow_question_image, mopt_question_Layout, requireContext()
                    )
                } else {

                    null
                }
                if (realBitmap != null) {
                    val filePathupload = CommonUtils.getImageFilePath(imageUri, requireContext())
                    realBitmap = if (filePathupload != null) {

                        CommonUtils.bitmapChangeAspect(
                            filePathupload, mshow_question_image, mopt_question_Layout, requireContext()
                        )
                    } else {

                        null
                    }
                    mshow_question_image.setImageBitmap(realBitmap)

                } else {
                    val errText = getString(R.string.select_another_image)
                    CommonUtils.showToast(requireActivity(), errText)
                }


            }
        }
    }



    private var mViewID: Int = 0
    private var startTimestamp_img: Long = 0
    private lateinit var valueAnimator_img: ValueAnimator
    private var startTimestamp_opt: Long = 0
    var RefreshInternet = 2
    var isOptionAvailQuestion = false
    private var mswapImage: String? = null
    var strCopy: String = ""
    var LayoutVisibulityVideo = false
    private var selectedUriVideo: Uri? = null
    lateinit var mOptionsAc: FragmentActivity
    private lateinit var mOptions: JsonArray
    private lateinit var valueAnimator_opt: ValueAnimator
    lateinit var jsonArray: JSONArray


    /**
     * Hides the target layout, shows a progress dialog and prepares the video in a coroutine.
     * processVideoJob gives a base path, saveVideoToInternalStorage gives the destination and
     * streamable paths, and VideoCompressor writes the output. onSuccess then checks the duration
     * and stores the result for the question or the row.
     */
    private fun processVideo(uri: Uri) {
        // Hide the audio/video layout while the video is processed
        if (pos == 45) {
            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
        } else {
            maudioVideoLyt.visibility = View.GONE
        }
        // progressbar in the layout
        ZZProgressBar.VideoProgress(requireContext())
        // Assigned inside the coroutine and read later by the listener callbacks, which is why it
        // is a captured var.
        var destinationCompressPath: File? = null
        // Taken while the fragment is attached: the work below may outlive it.
        val context = requireContext()

        // This runs in GlobalScope, so it is not cancelled with the fragment; it uses the context
        // taken above, and the listener leaves the result alone once the fragment has no view.
        GlobalScope.launch {
            // async followed by await runs processVideoJob inside the same scope and waits for its
            // path before any copies are made.
            val job = async { processVideoJob(uri, this@RandomJointQuestion) }
            var basePath: String? = job.await()

            CommonUtils.saveVideoToInternal(context)
            val destinationPath = CommonUtils.saveVideoToInternalStorage(
                basePath,
                context
            )
            destinationCompressPath =
                CommonUtils.saveVideoToInternalStorage(basePath, context)
            // When destinationCompressPath is null, this falls back to basePath's text, which is
            // "null" if basePath is null.
            playableVideoPath = destinationCompressPath?.path
                ?: basePath.toString()

            // With no destination path the compressor is not started.
            if (destinationPath != null) {
                var startTime: Long = 0

                VideoCompressor.start(
                    context = context,
                    srcUri = uri,
                    // Store the compressed file at this path
                    destPath = destinationPath.path,
                    streamableFile = destinationCompressPath?.path,
                    listener = object : CompressionListener {
                        override fun onProgress(percent: Float) {
                        }

                        override fun onStart() {
                            // Compression start
                            startTime = System.currentTimeMillis()
                        }

                        override fun onSuccess() {
                            ZZProgressBar.hideProgress()
                            // The screen may have been left while the video was prepared; then
                            // there is no view to show it in, and uploadImage would fail on the
                            // detached fragment.
                            if (view == null) return
                            // On Compression success
                            val endTime = System.currentTimeMillis()
                            // Example: 75,250 ms elapsed is logged as 1:15:250, meaning minutes,
                            // seconds and milliseconds.
                            val secondas = endTime - startTime
                            val mills = secondas % 1000
                            val sec = (secondas / 1000) % 60
                            val min = (secondas / 1000) / 60
                            Log.e(
                                "TAG",
                                "onSuccess: Coomprsed ${min}:${sec}:${mills}",
                                null
                            )
                            // Duration in milliseconds from the output file's metadata, or 0 when
                            // the key is missing.
                            val duration = MediaMetadataRetriever().run {
                                setDataSource(requireContext(), Uri.parse(destinationPath.path))
                                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                    ?.toLong()
                                    ?: 0
                            }

                            Log.e("file_duration", "Video Duration is " + TimeUnit.MILLISECONDS.toHours(duration) + "hours")

                            // Over 120 whole minutes: a toast is shown, both output files are
                            // deleted if present, and nothing is stored.
                            if (TimeUnit.MILLISECONDS.toMinutes(duration) > 120) {
                                Log.e("file_duration", "Video Duration is" + TimeUnit.MILLISECONDS.toMinutes(duration))
                                Log.e("file_duration", "Video Duration is" + TimeUnit.MILLISECONDS.toMinutes(duration))

                                Toast.makeText(
                                    requireContext(),
                                    "Selected Video size is more than 2 minutes.please select another video.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                val file = File(destinationPath.path)
                                val file1 = File(destinationCompressPath?.path)
                                if (destinationCompressPath?.exists()!!) {
                                    file1.delete()
                                }
                                if (file.exists()) {
                                    file.delete()
                                }
                            } else if (pos == 45) {
                                // The question's own video (no option row): stored through
                                // uploadImage, as the Zudge and Zury joint screens' listeners do.
                                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.VISIBLE
                                uploadImage(Uri.fromFile(File(destinationCompressPath?.path ?: destinationPath.path)), "")
                            } else {
                                // For an option row, the row is marked with layoutVisibility 1 and
                                // its layout is shown before uploadImage fills its fields.
                                with(mOptionsList[pos]) {
                                    if (pos == 45) {
                                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.VISIBLE
                                    } else {
                                        maudioVideoLyt.visibility = View.VISIBLE
                                    }
                                    layoutVisibility = 1
                                    // The compressed path is preferred, with playableVideoPath as
                                    // the fallback. uploadImage (from is "click") then stores its
                                    // file URI as videoValue, "video_N" as video and a thumbnail
                                    // cut from it, if one is made.
                                    video = destinationCompressPath?.path ?: playableVideoPath!!
                                    var v1 = getVideoSize(Uri.parse(video), requireContext())

                                    Log.e("file_size_52", "Video size is =$v1")

                                    uploadImage(Uri.fromFile(File(video)), "")
                                }

                                // Every row is redrawn because this row's fields were changed
                                // outside the adapter.
                                mJointAdapter!!.notifyDataSetChanged()
                            }
                        }

                        // A failure only hides the progress and shows the library's message, using
                        // the context taken before launch.
                        override fun onFailure(failureMessage: String) {
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(context, failureMessage)
                        }

                        override fun onCancelled() {
                        }
                    },
                    configureWith = Configuration(
                        VideoQuality.VERY_LOW,
                        24,
                        false
                    )
                )
            }
        }

    }


    /**
     * Adapter callback for a row's cross buttons. "img" and "video" clear both the names and
     * values of that media. "option" removes the row's invite.
     */
    override fun crossItem(from: String, position: Int, optionNo: String) {
        when (from) {
            "img" -> {
                mOptionsList[position].image = ""
                mOptionsList[position].imageValue = ""
            }
            "video" -> {
                mOptionsList[position].video = ""
                mOptionsList[position].videoValue = ""
                mOptionsList[position].video_thumb = ""
                mOptionsList[position].video_thumb_value = ""
            }
            "option" -> {

                // The removed user's id is added to listOfStringdelete once. Every such id then
                // leaves listOfString, and mswapId is rebuilt from what remains.
                val dd = mOptionsList[position].userId
                if (dd != "") {

                    if (!listOfStringdelete.contains(dd)) {

                        listOfStringdelete.add(dd.toString())
                    }

                }
                // Drop every id that has been marked for deletion
                listOfString.removeAll(listOfStringdelete.toSet())
                if (dd != "") {
                    val result: String = TextUtils.join(",", listOfString)
                    mswapId = result
                } else {
                    // With no user on the row, the list's toString is stripped of brackets: ["7",
                    // "9"] prints as [7, 9] and becomes "7, 9".
                    mswapId = listOfString.toString().replace("[", "").replace("]", "")
                }
                Log.e(
                    "dfgerrg",
                    mswapId.toString() + ".." + mOptionsList[position].userId + "" + "" +
                            listOfString + "" + listOfStringdelete
                )
                mOptionsList[position].layoutVisibility = 0
                // Index 1 stays in the list, with its option number cleared and mswapId reset. Any
                // other index removes the row, lowers the count and shows the add link again. Both
                // cases ask the server to delete optionNo.
                when (position) {
                    1 -> {

                        DeleteOption(optionNo)
                        mswapId = ""
                        mOptionsList[position].optionNo = ""

                    }
                    else -> {
                        mTotalOptions--
                        mOptionsList.removeAt(position)
                        mJointAdapter!!.notifyDataSetChanged()
                        mView.findViewById<TextView>(R.id.tvAddMore).visibility = View.VISIBLE
                        Log.e("listtttt", mOptionsList.toString())
                        DeleteOption(optionNo)
                    }

                }
            }
        }
    }

    /**
     * Byte count of the file at the URI's path. File.length returns 0 when the file does not
     * exist.
     */
    private fun getVideoSize(uri: Uri, context: Context): Long = File(uri.path ?: "").length()

    /**
     * Asks the server to delete option optionNo of InviteQuestionId and shows the server's message
     * on success; other states are ignored. viewModels() gives the fragment's single DeleteOption
     * instance, so repeated calls reuse it.
     */
    private fun DeleteOption(optionNo: String) {
        val deleteOptionViewModel: DeleteOption by viewModels()

        lifecycleScope.launchWhenStarted {
            deleteOptionViewModel.OptionDelete(InviteQuestionId, optionNo).collect {

                when (it) {
                    is ApiState.Success -> {
                        Toast.makeText(
                            requireContext(),
                            it.data!!.msg,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    is ApiState.Failure -> {
                    }
                    is ApiState.Loading -> {
                    }
                    is ApiState.Empty -> {}
                }
            }
        }

    }




    // Builds the multipart parts for the question media and the first four options,
    // then creates the question. Unreadable media is skipped silently.
    private fun images() {
        // The whole image is read into memory and sent as multipart/form-data under
        // "question_image". Any failure leaves question_image as it was.
        if (mQuestionImg.length > 0) {
            try {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                val paramsResolver: ContentResolver =
                    requireActivity().getContentResolver()
                val inputStream: InputStream? =
                    paramsResolver.openInputStream(Uri.parse(mQuestionImg))
                val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                val requestFile: RequestBody =
                    bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                question_image =
                    MultipartBody.Part.createFormData(
                        "question_image",
                        "image.jpg",
                        requestFile
                    )
            } catch (e: Exception) {
            }
        }

        // A failure on the video also skips its thumbnail
        try {
            if (mQuestionVideo.length > 0) {
                val paramsResolver: ContentResolver =
                    requireActivity().getContentResolver()
                val inputStream: InputStream? =
                    paramsResolver.openInputStream(Uri.parse(mQuestionVideo))
                val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                val requestFile: RequestBody =
                    bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                question_video = MultipartBody.Part.createFormData(
                    "question_video",
                    "video.mp4",
                    requestFile
                )
            }

            if (mQuestionVideothumb.length > 0) {
                val paramsResolver: ContentResolver =
                    requireActivity().getContentResolver()
                val inputStream: InputStream? =
                    paramsResolver.openInputStream(Uri.parse(mQuestionVideothumb))
                val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                val requestFile: RequestBody =
                    bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                question_video_thumb = MultipartBody.Part.createFormData(
                    "question_video_thumb",
                    "video_thumb.mp4",
                    requestFile
                )
            }
        } catch (e: Exception) {
        }

        // Reads each preview row's stored value URIs. Row i feeds image_(i+1), video_(i+1) and
        // video_thumb_(i+1); for example, row 2 with an image_value fills image_3. Empty values
        // are skipped.
        for (i in 0 until optionItem.item_preview_details!!.length()) {

            var image: String =
                optionItem.item_preview_details!!.getJSONObject(i).getString("image_value")
            var video: String =
                optionItem.item_preview_details!!.getJSONObject(i).getString("video_value")
            var video_thumb: String =
                optionItem.item_preview_details!!.getJSONObject(i).getString("video_thumb_value")

            Log.d("createqustion", "options" + image + "-------" + i + "----" + image + "--")
            if (image.length > 0) {

                if (i == 0) {

                    try {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(image))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        image_1 =
                            MultipartBody.Part.createFormData(
                                "image_1",
                                "image.jpg",
                                requestFile
                            )
                    } catch (e: Exception) {
                    }

                }

                if (i == 1) {

                    try {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(image))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        image_2 =
                            MultipartBody.Part.createFormData(
                                "image_2",
                                "image.jpg",
                                requestFile
                            )
                    } catch (e: Exception) {
                    }

                }
                if (i == 2) {

                    try {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(image))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        image_3 =
                            MultipartBody.Part.createFormData(
                                "image_3",
                                "image.jpg",
                                requestFile
                            )
                    } catch (e: Exception) {
                    }

                }
                if (i == 3) {

                    try {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(image))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        image_4 =
                            MultipartBody.Part.createFormData(
                                "image_4",
                                "image.jpg",
                                requestFile
                            )
                    } catch (e: Exception) {
                    }

                }

            }

            // A failure on an option video also skips its thumbnail
            if (i == 0) {

                try {
                    if (video.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_1 =
                            MultipartBody.Part.createFormData(
                                "video_1",
                                "video.mp4",
                                requestFile
                            )
                    }
                    if (video_thumb.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video_thumb))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_thumb_1 =
                            MultipartBody.Part.createFormData(
                                "video_thumb_1",
                                "video_thumb.mp4",
                                requestFile
                            )
                    }
                } catch (e: Exception) {
                }

            }

            if (i == 1) {

                try {
                    if (video.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_2 =
                            MultipartBody.Part.createFormData(
                                "video_2",
                                "video.mp4",
                                requestFile
                            )
                    }
                    if (video_thumb.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video_thumb))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_thumb_2 =
                            MultipartBody.Part.createFormData(
                                "video_thumb_2",
                                "video_thumb.mp4",
                                requestFile
                            )
                    }
                } catch (e: Exception) {
                }

            }
            if (i == 2) {

                try {
                    if (video.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_3 =
                            MultipartBody.Part.createFormData(
                                "video_3",
                                "video.mp4",
                                requestFile
                            )
                    }
                    if (video_thumb.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video_thumb))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_thumb_3 =
                            MultipartBody.Part.createFormData(
                                "video_thumb_3",
                                "video_thumb.mp4",
                                requestFile
                            )
                    }
                } catch (e: Exception) {
                }

            }
            if (i == 3) {

                try {
                    if (video.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_4 =
                            MultipartBody.Part.createFormData(
                                "video_4",
                                "video.mp4",
                                requestFile
                            )
                    }
                    if (video_thumb.length > 0) {
                        val paramsResolver: ContentResolver =
                            requireActivity().getContentResolver()
                        val inputStream: InputStream? =
                            paramsResolver.openInputStream(Uri.parse(video_thumb))
                        val bytes: ByteArray = CommonUtils.getBytes(inputStream!!)!!

                        val requestFile: RequestBody =
                            bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                        video_thumb_4 =
                            MultipartBody.Part.createFormData(
                                "video_thumb_4",
                                "video_thumb.mp4",
                                requestFile
                            )
                    }
                } catch (e: Exception) {
                }

            }
        }
        // Runs after every part has been tried, so the request carries whatever parts succeeded.
        createQuestion()
    }


    // Reads the chosen question and option media into upload parts, then shares the chosen option.
    private fun imageslink(randomNo: String, optionNo: String, userId: String, type: String) {
        try {
            if (mQuestionImg!!.length > 0) {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                val asset = mQuestionImg
                val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_image = MultipartBody.Part.createFormData("question_image", "" + ("image" + ".jpg"), requestfile)

            }
        } catch (e: Exception) {

        }
        try {
            if (mQuestionVideo!!.length > 0) {
                val asset = mQuestionVideo
                val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video = MultipartBody.Part.createFormData("question_video", "" + ("video" + ".mp4"), requestfile)

            }
            if (mQuestionVideothumb!!.length > 0) {
                val asset = mQuestionVideothumb
                val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video_thumb = MultipartBody.Part.createFormData("question_video_thumb", "" + ("video_thumb" + ".mp4"), requestfile)

            }
        } catch (e: Exception) {

        }
        // Same mapping as images(): row i feeds the parts numbered i+1. Each read has its own try,
        // so one failure skips only that part, and a failed video also skips its thumbnail.
        for (i in 0 until optionItem.item_preview_details!!.length()) {
            val objDetail: JSONObject = optionItem.item_preview_details!!.getJSONObject(i)
            var img = objDetail.getString("image_value")
            var video = objDetail.getString("video_value")
            var video_thumb = objDetail.getString("video_thumb_value")
            Log.d("createqustion", "options" + img + "-------" + i + "----" + img + "--")
            try {
                if (img.length > 0 && i == 0) {
                    val asset = img
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_1 = MultipartBody.Part.createFormData("image_1", "" + ("image" + ".jpg"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (video.length > 0 && i == 0) {
                    val asset = video
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_1 = MultipartBody.Part.createFormData("video_1", "" + ("video" + ".mp4"), requestfile)

                }
                if (video_thumb.length > 0 && i == 0) {
                    val asset = video_thumb
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_1 = MultipartBody.Part.createFormData("video_thumb_1", "" + ("video_thumb" + ".mp4"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (img.length > 0 && i == 1) {
                    val asset = img
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_2 = MultipartBody.Part.createFormData("image_2", "" + ("image" + ".jpg"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (video.length > 0 && i == 1) {
                    val asset = video
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_2 = MultipartBody.Part.createFormData("video_2", "" + ("video" + ".mp4"), requestfile)

                }
                if (video_thumb.length > 0 && i == 1) {
                    val asset = video_thumb
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_2 = MultipartBody.Part.createFormData("video_thumb_2", "" + ("video_thumb" + ".mp4"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (img.length > 0 && i == 2) {
                    val asset = img
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_3 = MultipartBody.Part.createFormData("image_3", "" + ("image" + ".jpg"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (video.length > 0 && i == 2) {
                    val asset = video
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_3 = MultipartBody.Part.createFormData("video_3", "" + ("video" + ".mp4"), requestfile)

                }
                if (video_thumb.length > 0 && i == 2) {
                    val asset = video_thumb
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_3 = MultipartBody.Part.createFormData("video_thumb_3", "" + ("video_thumb" + ".mp4"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (img.length > 0 && i == 3) {
                    val asset = img
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_4 = MultipartBody.Part.createFormData("image_4", "" + ("image" + ".jpg"), requestfile)

                }
            } catch (e: Exception) {

            }
            try {
                if (video.length > 0 && i == 3) {
                    val asset = video
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_4 = MultipartBody.Part.createFormData("video_4", "" + ("video" + ".mp4"), requestfile)

                }
                if (video_thumb.length > 0 && i == 3) {
                    val asset = video_thumb
                    val imageStream = requireActivity().contentResolver.openInputStream(Uri.parse(asset))
                    val requestfile = CommonUtils.getBytes(imageStream!!)!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_4 = MultipartBody.Part.createFormData("video_thumb_4", "" + ("video_thumb" + ".mp4"), requestfile)

                }
            } catch (e: Exception) {

            }
        }

        // With a question id, the option's server id is looked up by optionNo, and the last match
        // wins.
        if(InviteQuestionId!=""){
            val optionsArray = JSONArray()
            val jsonObject = JSONObject()
            for (item in mOptionVal?.indices!!) {
                if (mOptionVal!![item].optionNo == optionNo) {
                    Log.e("hgetg", mOptionVal!![item].id.toString())
                    optionId = mOptionVal!![item].id.toString();
                }
            }
            jsonObject.put("id", optionId)
            jsonObject.put("option_no", optionNo)
            jsonObject.put("option_text", "")
            jsonObject.put("video", "")
            jsonObject.put("video_thumb", "")
            jsonObject.put("image", "")
            // Only "getfriend" sends the user id; every other type sends an empty user_id.
            if (type == "getfriend") {
                jsonObject.put("user_id", userId)
            } else {
                jsonObject.put("user_id", "")
            }
            jsonObject.put("unique_key", randomNo)
            optionsArray.put(jsonObject)
            Log.e("OptionsArray", optionsArray.toString())

            // For types other than "getfriend", the buttons switch to btnNextInvite, and a dynamic
            // link carrying qid, rand and option is built. Its parameters are joined by %26, the
            // percent-encoded form of &, and CommonUtils.shortLink takes the result.
            if(type!="getfriend") {
                mView.findViewById<MaterialButton>(R.id.btnNextInvite)
                    .visibility = View.VISIBLE
                mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                    View.GONE

                val dynamicLink1 = Firebase.dynamicLinks.dynamicLink {
                    link = Uri.parse("https://share.example/")
                    domainUriPrefix = "https://share.example/link"
                }
                val firstURL = dynamicLink1.uri.toString() + "?qid=" + InviteQuestionId + "%26rand=" + randomNo + "%26option=" + optionNo;
                CommonUtils.shortLink(requireContext(), firstURL);
            }else{
                mView.findViewById<MaterialButton>(R.id.btnNextInvite)
                    .visibility = View.VISIBLE
                mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                    View.GONE
            }
        }else{
            // With no question id yet, the single-option array goes to ShareQuestion, which
            // creates the question. optionId is looked up here but not put into this object.
            val optionsArray = JSONArray()
            val jsonObject = JSONObject()
            for (item in mOptionVal?.indices!!) {
                if (mOptionVal!![item].optionNo == optionNo) {
                    Log.e("hgetg", mOptionVal!![item].id.toString())
                    optionId = mOptionVal!![item].id.toString();
                }
            }
            jsonObject.put("option_no", optionNo)
            jsonObject.put("option_text", "")
            jsonObject.put("video", "")
            jsonObject.put("video_thumb", "")
            jsonObject.put("image", "")
            if (type == "getfriend") {
                jsonObject.put("user_id", userId)
            } else {
                jsonObject.put("user_id", "")
            }
            jsonObject.put("unique_key", randomNo)
            optionsArray.put(jsonObject)
            ShareQuestion(randomNo, optionNo, type, optionsArray)
        }
    }



    /**
     * Sends the whole new question. It carries method "2", a second part "1", privacy and category
     * from Random_main, the text and optionItem.item_details as the options string. All media
     * parts go along, the story flag is "1", and CreateQuestionCollector handles the response.
     */
    private fun createQuestion() {
        lifecycleScope.launchWhenStarted {

            val questionMethod = CommonUtils.createPartFromString("2")

            val questionPrivacy = CommonUtils.createPartFromString(Random_main.mPrivacy)
            val questionCategoryID=CommonUtils.createPartFromString(Random_main.mCategoryID)

            val question = CommonUtils.createPartFromString(mQuestion)


            val optionDetails = CommonUtils.createPartFromString(optionItem.item_details.toString())

            val questionImage_link = CommonUtils.createPartFromString("")

            val questionVideoLink = CommonUtils.createPartFromString("")
            val questionVideoId = CommonUtils.createPartFromString("0")
            val questionVideoThumb = CommonUtils.createPartFromString("")
            val alternateDuration = CommonUtils.createPartFromString("0")
            val modifyDuration = CommonUtils.createPartFromString("0")
            val storyText=CommonUtils.createPartFromString("");
            val storyVideo = CommonUtils.createPartFromString("");
            val hasToAddOnStory= CommonUtils.createPartFromString("1");
            val variationId=CommonUtils.createPartFromString("0");
            val varationName=CommonUtils.createPartFromString("");
            val TotalQuestionSize=CommonUtils.createPartFromString("0");
            val CreatorsPreviousQuestionId=CommonUtils.createPartFromString("0");

            Log.d("createqustion", "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image + "---" +
                    "\n---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" +
                    question_video + "--" + question_video_thumb + "----\n" + optionItem.item_details)

            mZudgeQuestionCreateViewModel.createZudgeQuestion(questionMethod,CommonUtils.createPartFromString("1"), questionPrivacy,questionCategoryID,question, optionDetails, questionVideoLink, questionVideoId,
                image_1, image_2, image_3, image_4, question_image,
                video_1, video_thumb_1, video_2, video_thumb_2, video_3, video_thumb_3, video_4, video_thumb_4, question_video,
                question_video_thumb, questionVideoThumb, modifyDuration, alternateDuration, storyText,questionImage_link,variationId,storyVideo,hasToAddOnStory,varationName,TotalQuestionSize,CreatorsPreviousQuestionId
            ).collect(CreateQuestionCollector(this@RandomJointQuestion))

        }

    }


    /**
     * Runs submitShareOption with the options array, this fragment and the row data once the
     * fragment is started.
     */
    private fun ShareOption(number: String, optionNo: String, options: JSONArray, type: String) {
        lifecycleScope.launchWhenStarted {

            submitShareOption(options, this@RandomJointQuestion, type, number, optionNo)
        }
    }

    /**
     * Creates the question with only the shared option in its options part and the story flag "0".
     * The media parts built by imageslink go along, and ShareQuestionCollector receives type,
     * number and optionNo to carry on the share.
     */
    private fun ShareQuestion(number: String, optionNo: String, type: String, OptionsArray: JSONArray) {
        lifecycleScope.launchWhenStarted {

           val questionMethodBody = CommonUtils.createPartFromString("2")

            val questionPrivacy = CommonUtils.createPartFromString(Random_main.mPrivacy)
           val  questionCategoryID=CommonUtils.createPartFromString(Random_main.mCategoryID);
            val question = CommonUtils.createPartFromString(mQuestion)

            val optionDetails = CommonUtils.createPartFromString(OptionsArray.toString())
            val questionImage_link = CommonUtils.createPartFromString("")
            val questionVideoLink = CommonUtils.createPartFromString("")
            val questionVideoId = CommonUtils.createPartFromString("0")
            val questionVideoThumb = CommonUtils.createPartFromString("")
            val alternateDuration = CommonUtils.createPartFromString("0")
            val modifyDuration = CommonUtils.createPartFromString("0")
            val storyText=CommonUtils.createPartFromString("");
            val storyVideo = CommonUtils.createPartFromString("");
            val hasToAddOnStory= CommonUtils.createPartFromString("0");
            val storyId=CommonUtils.createPartFromString("0");
            val varationName=CommonUtils.createPartFromString("");
            val TotalQuestionSize=CommonUtils.createPartFromString("0");
            val CreatorsPreviousQuestionId=CommonUtils.createPartFromString("0");

            Log.e("createqustion", "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image + "---" +
                "\n---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" +
                question_video + "--" + question_video_thumb + "----\n" + optionItem.item_details)

            mZudgeQuestionCreateViewModel.createZudgeQuestion(questionMethodBody,CommonUtils.createPartFromString("1"), questionPrivacy,questionCategoryID,question, optionDetails, questionVideoLink, questionVideoId,
                image_1, image_2, image_3, image_4, question_image,
                video_1, video_thumb_1, video_2, video_thumb_2, video_3, video_thumb_3, video_4, video_thumb_4, question_video,
                question_video_thumb, questionVideoThumb, alternateDuration, modifyDuration, storyText,questionImage_link,storyId,storyVideo,hasToAddOnStory,varationName,TotalQuestionSize,CreatorsPreviousQuestionId)
                .collect(ShareQuestionCollector(this@RandomJointQuestion, type, number, optionNo))

        }
    }



}
