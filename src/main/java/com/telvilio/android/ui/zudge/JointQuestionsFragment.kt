/*
 * Lets a user build a joint question with one to four answer options. The first option (layoutType
 * 0) is the author's own, and each further option (layoutType 1) must have an invited friend
 * before it can be submitted. Option rows live in mOptionsList, which JointOptionsAdapter renders
 * and reports back on through imageclick, videoClick, onInviteCall and crossItem. Those clicks set
 * pos and from, which later tell onActivityResult and uploadImage whether a picked image or video
 * belongs to the question itself (44 or 45) or to the option row at that index. On submit the rows
 * are checked and turned into two parallel JSON arrays held in optionItem: one for the server, one
 * for preview that also carries local media URIs. images() or imageslink() then read those URIs
 * into multipart part fields, and createQuestion, ShareQuestion or CreateShareQuestion send
 * everything through ZudgeQuestionCreateViewModel, with friend picks coming back through the
 * navigation back stack's saved state under "user_id".
 */
package com.telvilio.android.ui.zudge

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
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
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.CommonUtils.createPartFromString
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.question.viewModel.DeleteOption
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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Ref


/**
 * Receives row events from JointOptionsAdapter as its InviteZudgeListener and permission results
 * from EasyPermissions as its PermissionCallbacks. Most state lives in mutable fields that one
 * callback writes and a later one reads, such as pos and from set on a click and read when the
 * picker returns, so the order of those callbacks matters.
 */
@AndroidEntryPoint
class JointQuestionsFragment : Hilt_JointQuestionsFragment(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks {

    /**
     * Nullable because initComponents calls addOptions twice before setupRV creates the adapter;
     * those early notifyItemInserted calls are skipped by the safe call, and the adapter later
     * starts from the two rows already in mOptionsList.
     */
    private var mJointAdapter: JointOptionsAdapter? = null
    /**
     * progressValue, mprogressBar, mShow_preview, mopt_Layout and maudioVideoLyt are captured by
     * the latest videoClick and used when the picked video comes back; as lateinit fields, reading
     * one before any videoClick throws UninitializedPropertyAccessException.
     */
    lateinit var progressValue: TextView
    lateinit var mprogressBar: ProgressBar
    /**
     * mshow_question_image, mimgLyt and mopt_question_Layout are captured by imageclick so that
     * onActivityResult and the default branch of uploadImage update the row that asked for an
     * image, not whichever row is on screen.
     */
    private lateinit var mshow_question_image: ImageView
    lateinit var mShow_preview: VideoView
    private lateinit var mimgLyt: ConstraintLayout
    lateinit var mView: View
    /**
     * Answer option rows, at most four. Created in onCreateView on the first pass and handed to
     * the adapter in setupRV; every change made here is followed by a notify call on mJointAdapter
     * so the list on screen stays in step.
     */
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    /**
     * Rebuilt for each row during a submit. itemOptionsArray collects the fields sent to the
     * server, previewOptionsArray the same fields plus local media URIs and the invited friend's
     * name, image and level.
     */
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var previewOptionsArray: JSONArray
    private lateinit var mopt_Layout: LinearLayout
    private lateinit var mopt_question_Layout: LinearLayout
    lateinit var maudioVideoLyt: ConstraintLayout
    /**
     * File the camera writes the photo into. Set by openCamera and read back when the
     * REQUESTTAKEPHOTO result arrives, because a capture given EXTRA_OUTPUT writes to that file
     * instead of returning the image in the result data.
     */
    private var mPhotoFile: File? = null
    private var random_assign_option: String? = null
    /**
     * Multipart parts for the question's own media, filled by images() or imageslink() and passed
     * as they are, null or not, to every create call.
     */
    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null
    /**
     * Per-option media parts: suffix n holds the media of row index n - 1. The form-data names
     * match the field names uploadImage stores on the rows, such as "video_3" for index 2.
     */
    var video_1: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null
    var image_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null


    var video_thumb_1: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null
    /**
     * Set false whenever addOptions adds a row and true when onInviteCall handles a "friend"
     * invite.
     */
    private var ischeck = false
    /**
     * User id last returned from the friend list screen. An empty value clears that row's optionNo
     * and random_no instead of assigning a friend.
     */
    var backuserID=""
    var mOptionVal: List<Option> = ArrayList()
    /**
     * listOfString collects invited user ids as they come back from the friend list. crossItem
     * records removed ids in listOfStringdelete and strips those ids from listOfString before
     * rebuilding mswapId.
     */
    var listOfString=ArrayList<String>()
    var listOfStringdelete=ArrayList<String>()
    private var mQuestion: String = ""
    /**
     * Number of rows added so far. addOptions uses it both as the cap of four and, minus one, as
     * the index of the new row; crossItem lowers it when a row is actually removed.
     */
    private var mTotalOptions: Int = 0
    private var invite = false
    private var inviteUsersJsonObject: JSONObject? = null
    private var inviteUsersArray: JSONArray? = null
    /**
     * Empty while there is no question to invite for. A non-empty id lets btnFinishQuestion act,
     * sends imageslink down its link-building branch, and names the question that DeleteOption
     * deletes options from.
     */
    var InviteQuestionId = ""
    var optionId: String = ""
    /**
     * Request code of the photo capture. onActivityResult tells results apart only by request
     * code, so it must differ from GALLERY, CAMERA, Constant.SELECT_IMAGE and 11.
     */
    private val REQUESTTAKEPHOTO = 1224

    /**
     * GALLERY and CAMERA are the request codes of video picking and video capture, not of images;
     * image picks come back under Constant.SELECT_IMAGE and REQUESTTAKEPHOTO.
     */
    private val GALLERY = 1
    private val CAMERA = 2
    /**
     * URI strings of the question's own image, video and video thumbnail. An empty string means
     * none: the cross buttons reset them to it, and images() and imageslink() test for it before
     * reading.
     */
    private var mQuestionImg: String = ""
    private var mQuestionVideo: String = ""
    private var mQuestionVideothumb: String = ""
    /**
     * Comma-joined invited user ids, sent as "invites" to the friend list screen. Grown from
     * listOfString in the friend-pick observer in onCreateView and rebuilt in crossItem.
     */
    private var mswapId = ""
    private var mswapIdeleted = ""

    private lateinit var mPref : ZZPref
    /**
     * Set inside processVideo's background coroutine, from the internal copy's path or, failing
     * that, the processed media path.
     */
    private var playableVideoPath: String? = null
    private var photoURI: Uri? = null
    /**
     * Fragment-scoped view model; every create and share call here collects its
     * createZudgeQuestion flow.
     */
    internal val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()
    var invtype = ""
    private lateinit var optionItem: OptionsListItem
    lateinit var btnAwaitfriend: MaterialButton
    /**
     * Target of the next picked media: a row index from 0 to 3, or 44 for the question image and
     * 45 for the question video. Written by imageclick and videoClick, read when the picker result
     * returns and by uploadImage.
     */
    var pos = 0
    /**
     * Picker call parked while permissions are requested; onPermissionsGranted runs it once and
     * clears it.
     */
    private var pendingPermissionAction: (() -> Unit)? = null

  /**
   * Chooses the uploadImage branch: "clicked" fills the question image, "clickedvideo" the
   * question video, "click" a row's video, and any other value, including "" and null, a row's
   * image.
   */
  private var from: String?= null
    lateinit var btnInviteLink: MaterialButton
    lateinit var btnInvite: MaterialButton


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here so that it exists before onCreateView runs setupRV, which passes it to the
        // adapter.
        mPref = ZZPref(requireContext())


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        mView = getPersistentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_joint_questions
        )!!

        // On the first pass the lists are created and two rows are added before the adapter
        // exists. On any later pass the lists, rows and adapter are kept, and only the observer
        // for friend picks is registered.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            mOptionsList = ArrayList()
            initComponents()
            setupRV()

        } else {

            // Result of the invite screen: the user chosen for the option at "position"
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("user_id")?.observe(
                viewLifecycleOwner
            ) {
                // A result is used only when all six keys are present; a bundle missing any of
                // them is ignored with no message.
                if (it.getString("user_id") != null && it.getString("position") != null &&it.getString("first_name") != null && it.getString("last_name") != null && it.getString(
                        "user_level") != null && it.getString("user_image") !=null) {

                     // position is the row index onInviteCall sent to the friend list as a string;
                     // a non-numeric value would make toInt throw here.
                     val pos=it.getString("position")?.toInt()
                   val  userID = it.getString("user_id")!!
                     val first = it.getString("first_name")
                    val last = it.getString("last_name")

                    val level = it.getString("user_level")
                     val image = it.getString("user_image")

                    backuserID=userID

                    Log.e("sdfes", "$mswapId--$backuserID")
                    // An empty id clears the row's optionNo and random_no but leaves its userId
                    // and the invite data shown on the row as they were.
                    if (backuserID=="" ){
                        mOptionsList[pos!!].optionNo=""
                        mOptionsList[pos!!].random_no=""
                    }else{
                        // The new id is appended and the whole list is joined again: after picks
                        // "a" then "b", mswapId goes from "a" to "a," plus "a, b", that is "a,a,
                        // b".
                        listOfString.add(backuserID!!)
                        if (mswapId == "") {
                            Log.e("useriddd",backuserID!!)

                            mswapId = listOfString.joinToString(", ")
                        } else {
                            Log.e("useridd==d",backuserID!!)
                            mswapId = "$mswapId," + listOfString.joinToString(", ")
                        }
                        Log.e("userID", userID!!)

                        // Copies the pick into the row, sets layoutVisibility to 1 and refreshes
                        // only that row through notifyItemChanged.
                        try {
                            mOptionsList[pos!!].userId = userID!!
                            mOptionsList[pos!!].userName = first.toString()
                            mOptionsList[pos!!].layoutVisibility = 1
                            mOptionsList[pos!!].inviteUserImage = image.toString()
                            mOptionsList[pos!!].inviteUserName = "$first $last"
                            mOptionsList[pos!!].inviteUserLevel = level.toString()
                            mJointAdapter?.notifyItemChanged(pos!!)
                        }catch (e: IndexOutOfBoundsException){
                            // Position is no longer in the options list; ignore the result
                        }
                    }

                }

            }

        }

        // Opens the chat screen through a global navigation action, so it works from any
        // destination.
        mView.findViewById<ImageView>(R.id.aichat).setOnClickListener {
            findNavController().navigate(R.id.action_global_userChat)
        }
        // Removing the question image empties mQuestionImg, so the next images() or imageslink()
        // skips question_image, and the type icons return to the text state.
        mView.findViewById<ImageView>(R.id.mcrossimg).setOnClickListener {
            mQuestionImg = ""

            mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility =
                View.GONE
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )
        }

        // Same for the question video: the video and thumbnail URIs are both emptied, so neither
        // is read on the next submit.
        mView.findViewById<ImageView>(R.id.mcrossvideo).setOnClickListener {
            mQuestionVideo = ""
            mQuestionVideothumb = ""

            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                View.GONE
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )

        }

        return mView
    }

    /**
     * Wires the type buttons, the media pickers, the add-option link and the three submit buttons,
     * and adds the two starting rows. It runs only on the first pass of onCreateView, so these
     * listeners are set once per view.
     */
    private fun initComponents() {
        mView.findViewById<MaterialCardView>(R.id.cardEdit).visibility = View.VISIBLE
        mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), PorterDuff.Mode.MULTIPLY)
        mView.findViewById<ImageView>(R.id.btnTextType).setOnClickListener {
            mView.findViewById<MaterialCardView>(R.id.cardEdit).visibility = View.VISIBLE
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(ContextCompat.getColor(this.requireContext(), R.color.sea_green), PorterDuff.Mode.MULTIPLY)

        }
        // from is set before videoClick because position 45 leaves it untouched, so the returned
        // video is applied by the question-video branch of uploadImage.
        mView.findViewById<ImageView>(R.id.btnVideoType).setOnClickListener {
            CommonUtils.hideKeyboard(mView)
            from = "clickedvideo"
            // 45 is the request position for a picked video
            videoClick(mView.findViewById<VideoView>(R.id.video_preview), mView.findViewById<LinearLayout>(R.id.zudge_joint_Layout),
                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt),
                mView.findViewById<TextView>(R.id.progress), 45, "Gallery", mView.findViewById<ProgressBar>(R.id.progressBar))
            mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnVideoType).setColorFilter(ContextCompat.getColor(this.requireContext(), R.color.sea_green), PorterDuff.Mode.MULTIPLY)
        }
        // Likewise "clicked" survives imageclick for position 44, so the picked image becomes the
        // question image.
        mView.findViewById<ImageView>(R.id.zudge_btnGallery).setOnClickListener {
            from = "clicked"
            // 44 is the request position for a picked image
            imageclick(mView.findViewById<ImageView>(R.id.uploadimg), mView.findViewById<ConstraintLayout>(R.id.imgLyt),
                mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout), 44)
            mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
            mView.findViewById<ImageView>(R.id.zudge_btnGallery).setColorFilter(ContextCompat.getColor(this.requireContext(), R.color.sea_green), PorterDuff.Mode.MULTIPLY)
        }

        // start with two answer options
        for (i in 0 until 2) {
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }

        // A tap on the question image picks one when none is set, and otherwise shows the current
        // URI in a sheet.
        mView.findViewById<ImageView>(R.id.uploadimg).setOnClickListener {
            if (mQuestionImg == "") {
                from = "clicked"
                imageclick(mView.findViewById<ImageView>(R.id.uploadimg), mView.findViewById<ConstraintLayout>(R.id.imgLyt),
                    mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout), 44)
                CommonUtils.hideKeyboard(mView)
            } else {
                with(Bottomsheet_dialogue) { requireContext().showImage(mQuestionImg) }
            }
        }

        // Same pattern for the question video: pick when mQuestionVideo is empty, otherwise play
        // the chosen URI.
        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).setOnClickListener {
            if (mQuestionVideo == "") {
                CommonUtils.hideKeyboard(mView)
                from = "clickedvideo"
                videoClick(mView.findViewById<VideoView>(R.id.video_preview), mView.findViewById<LinearLayout>(R.id.zudge_joint_Layout),
                    mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt),
                    mView.findViewById<TextView>(R.id.progress), 45, "Gallery", mView.findViewById<ProgressBar>(R.id.progressBar))
            } else {
                with(Bottomsheet_dialogue) { requireContext().playvideo(mQuestionVideo, requireContext()) }
            }
        }

        // Adds one row; addOptions hides this link once the fourth row exists.
        mView.findViewById<TextView>(R.id.tvAddMore).setOnClickListener {
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }
        //After filling questions facing invite
        mView.findViewById<MaterialButton>(R.id.btnNextInvite).setOnClickListener {
            // Once every option has its friend, Next finishes the question the invites were sent for.
            mView.findViewById<View>(R.id.btnFinishQuestion).performClick()
        }

        // Submit path for a question that does not exist yet; the work is in
        // onSubmitQuestionClick.
        mView.findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            onSubmitQuestionClick(it)
        }

        // Finishing path for an existing question; it does nothing while InviteQuestionId is
        // empty. Unlike onSubmitQuestionClick, it requires an optionNo on every row, the first
        // included, and it toasts each missing row instead of stopping at the first.
        mView.findViewById<View>(R.id.btnFinishQuestion).setOnClickListener {
            Log.e("invitequestio", mOptionsList.toString())
            if (InviteQuestionId != "") {
                itemOptionsArray = JSONArray()
                previewOptionsArray = JSONArray()
                // Counts options that still have no invited friend; 1 means none is missing
                var validateFromOptionNo = 1
                val bytes = (mView.findViewById<View>(R.id.edQuestionText) as TextInputEditText).text.toString().trim().toByteArray()
                Base64.encode(bytes, Base64.DEFAULT)
                mQuestion = (mView.findViewById<View>(R.id.edQuestionText) as TextInputEditText).text.toString().trim()
                // The checks run in order and stop at the first failure: category, visibility,
                // question text, then some text, image or video in the first row.
                if (ZudgeMainFragment.mCategoryID.length == 0) {
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.please_select_category)
                    )
                    val startAnimation: Animation? =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                    ZudgeMainFragment.catagory.startAnimation(startAnimation)
                    ZudgeMainFragment.catagory.setTextColor(
                        resources.getColor(R.color.liveredcolor)
                    )
                } else if (ZudgeMainFragment.mPrivacy.length == 0) {
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.please_select_visibility)
                    )
                } else if (mQuestion.length == 0) {
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.please_enter_question)
                    )
                } else if (mOptionsList[0].textValue.length == 0 && mOptionsList[0].imageValue.length == 0 && mOptionsList[0].videoValue.length == 0) {
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.Please_Enter_Option1_option)
                    )
                } else {
                    // Trace with three rows where index 1 has no optionNo: the counter ends at 2,
                    // a toast names option 2, index 2 still builds optionItem from two entries,
                    // and CreateShareQuestion is not called.
                    val count = mOptionsList.size
                    for (i in 0 until count) {
                        if (mOptionsList.get(i).optionNo.length == 0) {
                            validateFromOptionNo = validateFromOptionNo + 1
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Invite_Friend) + "  " + (i + 1)
                            )

                        } else {
                            itemOptionsJsonObject = JSONObject()
                            previewOptionsJsonObject = JSONObject()
                            // option_no here is the 1-based row position, not the row's own
                            // optionNo field; unique_key carries the row's random_no.
                            itemOptionsJsonObject.put("option_no", (i + 1).toString())
                            itemOptionsJsonObject.put("option_text", mOptionsList.get(i).optionText)
                            itemOptionsJsonObject.put("video", mOptionsList.get(i).video)
                            itemOptionsJsonObject.put("video_thumb", mOptionsList.get(i).video_thumb)
                            itemOptionsJsonObject.put("image", mOptionsList.get(i).image)
                            itemOptionsJsonObject.put("user_id", mOptionsList.get(i).userId)
                            itemOptionsJsonObject.put("unique_key", mOptionsList.get(i).random_no)
                            itemOptionsArray.put(itemOptionsJsonObject)
                            // The preview object repeats the server fields and adds the local URIs
                            // and the invite display data; images() and imageslink() read media
                            // URIs from this array, not from the rows.
                            previewOptionsJsonObject.put("option_no", (i + 1).toString())
                            previewOptionsJsonObject.put("option_text",mOptionsList .get(i).optionText)
                            previewOptionsJsonObject.put("video", mOptionsList.get(i).video)
                            previewOptionsJsonObject.put("video_thumb", mOptionsList.get(i).video_thumb)
                            previewOptionsJsonObject.put("image", mOptionsList.get(i).image)
                            previewOptionsJsonObject.put("image_value", mOptionsList.get(i).imageValue)
                            previewOptionsJsonObject.put("video_value", mOptionsList.get(i).videoValue)
                            itemOptionsJsonObject.put("unique_key", mOptionsList.get(i).random_no)
                            previewOptionsJsonObject.put("video_thumb_value", mOptionsList.get(i).video_thumb_value)
                            previewOptionsJsonObject.put("user_id", mOptionsList.get(i).userId)
                            previewOptionsJsonObject.put("layout_type", mOptionsList.get(i).layoutType.toString())
                            previewOptionsJsonObject.put("invite_name", mOptionsList.get(i).inviteUserName)
                            previewOptionsJsonObject.put("invite_img", mOptionsList.get(i).inviteUserImage)
                            previewOptionsJsonObject.put("invite_level", mOptionsList.get(i).inviteUserLevel)
                            previewOptionsArray.put(previewOptionsJsonObject)
                            // isValidationOk becomes the 1-based index, so it equals the list size
                            // only on the last row: with three rows, i = 2 gives 3, and that
                            // iteration builds optionItem.
                            mOptionsList.get(i).isValidationOk = i + 1
                            if (mOptionsList.size == mOptionsList.get(i).isValidationOk) {
                                // Maps only the last row's field names to its local URIs. Empty
                                // names all share the key "", which ends up with the last value
                                // put, so a row with no video and no image leaves a single ""
                                // entry holding imageValue.
                                val mBitmaps = HashMap<String, String>()
                                mBitmaps.put(
                                    mOptionsList.get(i).video,
                                    mOptionsList.get(i).videoValue
                                )
                                mBitmaps.put(
                                    mOptionsList.get(i).video_thumb,
                                    mOptionsList.get(i).video_thumb_value
                                )
                                mBitmaps.put(
                                    mOptionsList.get(i).image,
                                    mOptionsList.get(i).imageValue
                                )
                                // The trim runs only when the arrays are longer than the list:
                                // length 5 with 3 rows gives j = 1, removing index 1 and then 0
                                // and leaving 3. When rows were skipped the arrays are shorter, j
                                // is negative and nothing is removed.
                                if (mOptionsList.size != previewOptionsArray.length()) {
                                    var j = previewOptionsArray.length() - mOptionsList.size - 1
                                    while (j >= 0) {
                                        previewOptionsArray.remove(j)
                                        itemOptionsArray.remove(j)
                                        j--
                                    }
                                }
                                // Built only when the last row has an optionNo.
                                // CreateShareQuestion is reached only when no row was missing, so
                                // by then this holds the arrays of the current attempt.
                                optionItem = OptionsListItem(item_details = itemOptionsArray,
                                    item_preview_details = previewOptionsArray,
                                    serverDynamicsFields = mBitmaps)
                                    Log.e("invitequestionidddd", optionItem.toString())

                            }
                        }
                    }
                    // 1 means no row was missing; otherwise the toasts have already named each
                    // missing option and nothing is sent.
                    if (validateFromOptionNo == 1) {
                        CreateShareQuestion()


                    }
                }


            }


        }


    }

    // Click handler: validates category, visibility, question and options, builds the item and
    // preview JSON payloads, and continues with images() once the last option is processed.
    private fun onSubmitQuestionClick(view: View) {
        // Fresh arrays on each click, so a repeated submit never carries entries from an earlier
        // attempt.
        itemOptionsArray = JSONArray()
        previewOptionsArray = JSONArray()

        // The let block returns its last expression, so mQuestion ends up as the trimmed text of
        // the field itself.
        mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(charset("UTF-8"))
            .let {
                android.util.Base64.encode(it, android.util.Base64.DEFAULT)
                mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
            }

        if (ZudgeMainFragment.mCategoryID.isEmpty()) {
            CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
            val fadeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
            ZudgeMainFragment.catagory.startAnimation(fadeAnimation)
            ZudgeMainFragment.catagory.setTextColor(resources.getColor(R.color.liveredcolor))
        } else if (ZudgeMainFragment.mPrivacy.isEmpty()) {
            CommonUtils.showToast(
                requireContext(),
                getString(R.string.please_select_visibility)
            )
        } else if (mQuestion.isNotEmpty()) {
            // The first row needs text, an image or a video. This check reads textValue, while the
            // payload below sends optionText.
            if (!(mOptionsList[0].textValue.isNotEmpty() ||
                        mOptionsList[0].imageValue.isNotEmpty() ||
                        mOptionsList[0].videoValue.isNotEmpty())
            ) {

                CommonUtils.showToast(
                    requireContext(),
                    getString(R.string.Please_Enter_Option1_option)
                )
            } else {
                for (i in mOptionsList.indices) {
                    // Only invited rows (layoutType 1) need an optionNo. The first one missing
                    // stops the whole submit with a toast, before images() can run, so no partial
                    // upload starts.
                    if (mOptionsList[i].layoutType == 1) {

                        if (mOptionsList[i].optionNo.isEmpty()) {
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Invite_Friend) + " " + (i + 1)
                            )
                            return
                        }

                    }

                    itemOptionsJsonObject = JSONObject()
                    previewOptionsJsonObject = JSONObject()

                    // Unlike the finishing path, option_no here is the row's own optionNo and no
                    // unique_key is put.
                    itemOptionsJsonObject.put("option_no", mOptionsList[i].optionNo)
                    itemOptionsJsonObject.put("option_text", mOptionsList[i].optionText)
                    itemOptionsJsonObject.put("video", mOptionsList[i].video)
                    itemOptionsJsonObject.put("video_thumb", mOptionsList[i].video_thumb)
                    itemOptionsJsonObject.put("image", mOptionsList[i].image)
                    itemOptionsJsonObject.put("user_id", mOptionsList[i].userId)

                    itemOptionsArray.put(itemOptionsJsonObject)

                    previewOptionsJsonObject.put("option_no", mOptionsList[i].optionNo)
                    previewOptionsJsonObject.put("option_text", mOptionsList[i].optionText)
                    previewOptionsJsonObject.put("video", mOptionsList[i].video)
                    previewOptionsJsonObject.put("video_thumb", mOptionsList[i].video_thumb)
                    previewOptionsJsonObject.put("image", mOptionsList[i].image)
                    previewOptionsJsonObject.put("image_value", mOptionsList[i].imageValue)
                    previewOptionsJsonObject.put("video_value", mOptionsList[i].videoValue)
                    previewOptionsJsonObject.put(
                        "video_thumb_value",
                        mOptionsList[i].video_thumb_value
                    )
                    previewOptionsJsonObject.put("user_id", mOptionsList[i].userId)
                    previewOptionsJsonObject.put("layout_type", mOptionsList[i].layoutType.toString())
                    previewOptionsJsonObject.put("invite_name", mOptionsList[i].inviteUserName)
                    previewOptionsJsonObject.put("invite_img", mOptionsList[i].inviteUserImage)
                    previewOptionsJsonObject.put("invite_level", mOptionsList[i].inviteUserLevel)

                    previewOptionsArray.put(previewOptionsJsonObject)




                    // Same last-row trigger as the finishing path: the iteration where i + 1
                    // equals the list size builds optionItem and calls images().
                    mOptionsList[i].isValidationOk = i + 1

                    if (mOptionsList.size == mOptionsList[i].isValidationOk) {

                        // Maps the last row's media field names, such as "video_2", to their local
                        // URIs for serverDynamicsFields.
                        val tripleImageVideo = HashMap<String, String>()

                        tripleImageVideo[mOptionsList[i].video] = mOptionsList[i].videoValue
                        tripleImageVideo[mOptionsList[i].video_thumb] =
                            mOptionsList[i].video_thumb_value
                        tripleImageVideo[mOptionsList[i].image] = mOptionsList[i].imageValue

                        // Every row adds one entry to each array on this path, so at the last row
                        // both lengths equal the size and the trim does not run; with two rows the
                        // check is 2 != 2.
                        if (mOptionsList.size != previewOptionsArray.length()) {
                            var index = previewOptionsArray.length() - mOptionsList.size - 1
                            while (index > -1) {
                                previewOptionsArray.remove(index)
                                itemOptionsArray.remove(index)
                                index--
                            }
                        }


                        optionItem = OptionsListItem(
                            item_preview_details = previewOptionsArray,
                            item_details = itemOptionsArray,
                            serverDynamicsFields = tripleImageVideo
                        )
                        Log.e("jsgbjhy", mOptionsList.toString())

                        // Called once per successful submit; it reads the media into parts and
                        // then calls createQuestion.
                        images()
                    }
                }


            }
        } else {
            CommonUtils.showToast(
                requireContext(),
                getString(R.string.please_enter_question)
            )
        }
    }


    /**
     * Completes a question that already exists. It first launches a delete of option "2" through
     * DeleteOption, then sends mQuestion, optionItem's server array and all media part fields with
     * InviteQuestionId as the answer question id and is_submitted "1", leaving most other fields
     * as empty parts. The arguments of createZudgeQuestion are positional, so this list must keep
     * the view model's parameter order.
     */
    private fun CreateShareQuestion() {
        DeleteOption("2")
        Log.d("Invitecreatequstion", mQuestion)
        Log.d("Invteoption", optionItem.item_details.toString())
        val req_question_for = createPartFromString("")
        val req_question_type = createPartFromString("")
        val req_question_privacy_type = createPartFromString("")
        val req_category_ids = createPartFromString("")
        val req_question = createPartFromString(mQuestion)
        val req_options = createPartFromString(optionItem.item_details.toString())
        val req_random_users = createPartFromString("")
        val req_users = createPartFromString("")
        val req_is_live = createPartFromString("")
        val req_schedule_date = createPartFromString("")
        val req_max_time = createPartFromString("1440")
        val req_vote_for_z11 = createPartFromString("0")
        val req_answer_question_id = createPartFromString(InviteQuestionId)
        val t_invite_users = createPartFromString("")
        val is_submitted = createPartFromString("1")
        val app_invite_users = createPartFromString("")
        val shouldReSelectZudgers = createPartFromString("")
        val calculateCredits = createPartFromString("1")
        val shouldNotReSelectZudgers = createPartFromString("0")

        // launchWhenStarted runs the block only while the fragment is at least STARTED and
        // suspends it otherwise; the flow's results go to JointCreateShareQuestionCollector.
        lifecycleScope.launchWhenStarted {
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                req_question_for,
                req_question_type,
                req_question_privacy_type,
                req_category_ids,
                req_question,
                req_options, req_users, req_is_live,
                image_1, image_2, image_3, image_4,
                question_image,
                video_1, video_thumb_1, video_2, video_thumb_2, video_3, video_thumb_3, video_4, video_thumb_4,
                question_video,
                question_video_thumb,
                req_schedule_date,
                req_vote_for_z11,
                req_max_time,
                req_answer_question_id,
                req_random_users,
                t_invite_users,
                app_invite_users,
                is_submitted,
                shouldReSelectZudgers,
                calculateCredits,
                shouldNotReSelectZudgers).collect(JointCreateShareQuestionCollector(this@JointQuestionsFragment))
        }

    }

    /**
     * Opens the camera-or-gallery sheet for an image and records where the result belongs.
     * Position 44 keeps from as the caller set it, so the question image is filled; any other
     * position clears from, sending the result to uploadImage's row branch for that index. Both
     * choices need storage and camera permission, and without it the choice is parked in
     * pendingPermissionAction until onPermissionsGranted runs it.
     */
    override fun imageclick(
        show_question_image: ImageView,
        imgLyt: ConstraintLayout,
        opt_question_Layout: LinearLayout,
        position: Int
    ) {
        Log.d("imageclick", "---imageclicked2")
        if (position != 44) {
            from = ""
        }
        // pos and the three views must be stored before any picker starts, because
        // onActivityResult and uploadImage read them only when the result returns.
        pos = position
        mimgLyt = imgLyt
        mopt_question_Layout = opt_question_Layout
        mshow_question_image = show_question_image
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val bottomSheetView: View = LayoutInflater.from(requireContext()).inflate(
            R.layout.open_camera_gallry, null)
        val camera_open = bottomSheetView.findViewById<LinearLayout>(R.id.camera_open)
        val gallery_open = bottomSheetView.findViewById<LinearLayout>(R.id.gallery_open)
        val vid_cross = bottomSheetView.findViewById<ImageView>(R.id.vid_cross)
        // Closing the sheet this way starts no picker, but pos and the stored views keep the
        // values set above.
        vid_cross.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        // Cancelable, so a tap outside or back also closes the sheet with nothing picked.
        dialog.setCancelable(true)
        val window: Window? = dialog.window
        // Transparent window background so only the inflated layout's own background shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(bottomSheetView)
        dialog.show()
        // The sheet is dismissed before the permission check, so a permission prompt never appears
        // over it.
        camera_open.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                openCamera(position)
            } else {
                // Without permission, the camera is kept for onPermissionsGranted to open once
                // both permissions are granted.
                pendingPermissionAction = { openCamera(position) }
                requestReadStoragePermission()
            }
        }
        gallery_open.setOnClickListener {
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
     * Video counterpart of imageclick. Position 45 keeps from for the question video; any other
     * position sets it to "click", so uploadImage writes into that row. The preview, layouts and
     * progress views are stored for when the video returns, and each choice in the sheet either
     * starts at once or is parked in pendingPermissionAction.
     */
    override fun videoClick(
        show_video_preview: VideoView,
        opt_Layout: LinearLayout,
        audioVideoLyt: ConstraintLayout,
        progress: TextView,
        position: Int,
        isCamera: String,
        progressBar: ProgressBar
    ) {
        // Must run before the picker starts, because the returned video is applied according to
        // from.
        if (position != 45) {
            from = "click"
        }
        pos = position
        mopt_Layout = opt_Layout
        maudioVideoLyt = audioVideoLyt
        mShow_preview = show_video_preview
        progressValue = progress
        mprogressBar = progressBar
        val dialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val sheetView: View = LayoutInflater.from(requireContext()).inflate(
            R.layout.open_camera_gallry_video,
            null
        )
        val camera_open_video =
            sheetView.findViewById<LinearLayout>(R.id.camera_open_video)
        val gallery_open_video =
            sheetView.findViewById<LinearLayout>(R.id.gallery_open_video)
        val vid_cross =
            sheetView.findViewById<ImageView>(R.id.vid_cross)
        // Not cancelable: the sheet closes only through vid_cross or one of the two choices.
        dialog.setCancelable(false)
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setContentView(sheetView)
        dialog.show()
        // Each choice dismisses the sheet, then starts its picker at once when both permissions
        // are held, and otherwise parks it and asks for them.
        camera_open_video.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                chooseVideoFromGallary(position)
            } else {
                pendingPermissionAction = { chooseVideoFromGallary(position) }
                requestReadStoragePermission()
            }
        }
        gallery_open_video.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                takeVideoFromCamera(position)
            } else {
                pendingPermissionAction = { takeVideoFromCamera(position) }
                requestReadStoragePermission()
            }
        }
        vid_cross.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Attaches a vertical list showing mOptionsList, with this fragment as row listener and mPref,
     * to the adapter it creates.
     */
    private fun setupRV() {
        val rv = mView.findViewById<RecyclerView>(R.id.optionsRV)
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv.hasFixedSize()
        mJointAdapter = JointOptionsAdapter(
            requireActivity() as Activity,
            mOptionsList,
            this,
            mPref
        )
        mView.findViewById<RecyclerView>(R.id.optionsRV).adapter = mJointAdapter
    }

    /**
     * Change type according to total options.
     */
    private fun addOptions() {
        // The counter is raised first and then used as the new row's 1-based number. The first
        // call adds index 0 as layoutType 0, the author's row; calls two to four add layoutType 1
        // rows, which need an invite before submit.
        mTotalOptions++

        if (mTotalOptions <= 4) {
            when (mTotalOptions) {
                1 -> {
                    ischeck = false
                    mOptionsList.add(JointOptionsList())

                    mOptionsList[mTotalOptions - 1].layoutType = 0

                    mJointAdapter?.notifyItemInserted(mTotalOptions - 1)

                }
                in 2..4 -> {
                    ischeck = false
                    mOptionsList.add(JointOptionsList())
                    mOptionsList[mTotalOptions - 1].layoutType = 1

                    mJointAdapter?.notifyItemInserted(mTotalOptions - 1)
                    Log.e("gr", mOptionsList.toString())

                }
            }

            // At four rows the add link disappears; crossItem shows it again when it removes a
            // row.
            if (mTotalOptions == 4) // MAx number of options
                mView.findViewById<TextView>(R.id.tvAddMore).visibility = View.GONE

        }
    }




    /**
     * Handles a row's invite buttons. For "friend" it checks the form and opens the friend list
     * with the row position and the current mswapId; the pick comes back through the observer in
     * onCreateView. For any other type it builds both option arrays from every row and calls
     * imageslink for the tapped row. The three buttons are kept in fields so later steps can
     * change their visibility.
     */
    override fun onInviteCall(position: Int, type: String, hbtnInvite: MaterialButton, hbtnInviteLink: MaterialButton, hbtnAwaitfriend: MaterialButton) {
        Log.e("nbfgstype", type)
        btnInvite = hbtnInvite
        btnInviteLink = hbtnInviteLink
        btnAwaitfriend = hbtnAwaitfriend
        invtype=type
        if(type=="friend"){
            ischeck=true
            val dataB: ByteArray = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(Charsets.UTF_8)
            Base64.encode(dataB, Base64.DEFAULT)
            mQuestion=mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()

            // The same four checks as the submit paths, each ending with a toast and no
            // navigation.
            if (ZudgeMainFragment.mCategoryID.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val startAnimation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                ZudgeMainFragment.catagory.startAnimation(startAnimation)
                ZudgeMainFragment.catagory.setTextColor(resources.getColor(R.color.liveredcolor));
            }
            else if (ZudgeMainFragment.mPrivacy.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))

            }
            else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            }
            else if (mOptionsList.get(0).textValue.isEmpty()&&mOptionsList.get(0).imageValue.isEmpty()&&mOptionsList.get(0).videoValue.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))

            }else{
                Log.e("mswapId",mswapId)
                // All values travel as strings; the observer in onCreateView reads position back
                // with toInt and uses it as the row index.
                var mBundle: Bundle = Bundle()
                mBundle.putString("title", "Friend List")
                mBundle.putString("joint_from","joint_from")
                mBundle.putString("position",position.toString())
                mBundle.putString("invites",mswapId)
                findNavController().navigate(R.id.action_zudgeMainFragment_to_zudgeListFragment, mBundle)
            }

        }else{
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            val dataB: ByteArray = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(Charsets.UTF_8)
            Base64.encode(dataB, Base64.DEFAULT)
            mQuestion=mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
            if (ZudgeMainFragment.mCategoryID.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val startAnimation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                ZudgeMainFragment.catagory.startAnimation(startAnimation)
                ZudgeMainFragment.catagory.setTextColor(resources.getColor(R.color.liveredcolor));
            }
            else if (ZudgeMainFragment.mPrivacy.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))

            }
            else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            }
            else if (mOptionsList.get(0).textValue.isEmpty()&&mOptionsList.get(0).imageValue.isEmpty()&&mOptionsList.get(0).videoValue.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))

            }
            else{
                Log.e("mOptionVal",mOptionVal.toString())
                for (item in 0 until mOptionsList.size) {
                    val i = mOptionsList[item]
                    // The tapped row's invite and link buttons are hidden on every pass of the
                    // loop.
                    btnInvite.visibility = View.GONE
                    btnInviteLink.visibility = View.GONE
                    // For "link", btnAwaitfriend belongs to the tapped row but is set once for
                    // each layoutType 1 row in turn, so its final visibility follows the last such
                    // row: rows with userId "" and then "u" leave it GONE.
                    if(type=="link"){
                        if(i.layoutType==1){
                            if (i.userId.length == 0) {
                                btnAwaitfriend.visibility = View.VISIBLE
                                Log.e("ht", "vis")
                                invite=true
                            } else {
                                btnAwaitfriend.visibility = View.GONE
                                Log.e("ht", "gon")
                            }
                        }
                    }

                    // Same two objects as the submit paths, with option_no taken from the row's
                    // optionNo and unique_key from its random_no.
                    itemOptionsJsonObject = JSONObject()
                    previewOptionsJsonObject = JSONObject()
                    itemOptionsJsonObject.put("option_no", i.optionNo)
                    itemOptionsJsonObject.put("option_text", i.optionText)
                    itemOptionsJsonObject.put("video", i.video)
                    itemOptionsJsonObject.put("video_thumb", i.video_thumb)
                    itemOptionsJsonObject.put("image", i.image)
                    itemOptionsJsonObject.put("user_id", i.userId)
                    itemOptionsJsonObject.put("unique_key", i.random_no)
                    itemOptionsArray.put(itemOptionsJsonObject)
                    previewOptionsJsonObject.put("option_no", i.optionNo)
                    previewOptionsJsonObject.put("option_text", i.optionText)
                    previewOptionsJsonObject.put("video", i.video)
                    previewOptionsJsonObject.put("video_thumb", i.video_thumb)
                    previewOptionsJsonObject.put("image", i.image)
                    previewOptionsJsonObject.put("image_value", i.imageValue)
                    previewOptionsJsonObject.put("video_value", i.videoValue)
                    previewOptionsJsonObject.put("video_thumb_value", i.video_thumb_value)
                    previewOptionsJsonObject.put("user_id", i.userId)
                    previewOptionsJsonObject.put("layout_type", i.layoutType.toString())
                    previewOptionsJsonObject.put("invite_name", i.inviteUserName)
                    previewOptionsJsonObject.put("invite_img", i.inviteUserImage)
                    previewOptionsJsonObject.put("invite_level", i.inviteUserLevel)
                    previewOptionsArray.put(previewOptionsJsonObject)
                    // marks how many options have been processed so far; the last one triggers the upload
                    i.isValidationOk = item + 1
                    if (mOptionsList.size == i.isValidationOk) {
                        val mImgUrls =
                            java.util.HashMap<String, String>()
                        mImgUrls[i.video] = i.videoValue
                        mImgUrls[i.video_thumb] = i.video_thumb_value
                        mImgUrls[i.image] = i.imageValue
                        // The downTo range starts at length - size - 1, which is negative whenever
                        // the arrays are not longer than the list, so nothing is removed then.
                        if (mOptionsList.size != previewOptionsArray.length()) {
                            for (pc in previewOptionsArray.length() - mOptionsList.size - 1 downTo 0) {
                                previewOptionsArray.remove(pc)
                                itemOptionsArray.remove(pc)
                            }
                        }


                        optionItem = OptionsListItem(
                            item_details = itemOptionsArray,
                            item_preview_details = previewOptionsArray,
                            serverDynamicsFields = mImgUrls
                        )



                        // Uses the tapped row: optionNo is sent as position + 1, for example "2"
                        // for row 1, together with that row's random_no, userId and the invite
                        // type.
                        imageslink(mOptionsList[position].random_no,((position + 1).toString()),mOptionsList[position].userId,invtype.toString())
                    }
                }

            }
        }
    }



    /**
     * method is used for choosing video from gallery
     */
    private fun chooseVideoFromGallary(position: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        // Size limit 50 * 1024 * 1024 = 52,428,800 bytes, duration limit 15 seconds, quality 1;
        // onActivityResult also checks the picked file's size itself.
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        startActivityForResult(intent, GALLERY)
    }


    /**
     * method is used for take video from camera
     */
    private fun takeVideoFromCamera(position: Int) {
        // Capture intent with the same 15-second, quality 1 and 52,428,800-byte limits; the result
        // comes back under CAMERA and goes through the same size check.
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L)
        startActivityForResult(intent, CAMERA)
    }

    /**
     * Starts a full-size photo capture into an app file. If no app handles ACTION_IMAGE_CAPTURE,
     * or the file can't be created, nothing starts and no message is shown. The URI comes from
     * FileProvider with the authority packageName + ".fileprovider", which must match a provider
     * declared in the manifest, and mPhotoFile keeps the file for onActivityResult.
     */
    private fun openCamera(position: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile(requireContext())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".fileprovider",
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
     * Names the file JPEG_ plus a yyyyMMddHHmmss stamp and an underscore, with a .jpg suffix, in
     * the app's external pictures directory; Locale.ENGLISH keeps the digits ASCII on any device
     * locale. createTempFile appends a unique part, so two photos in the same second still get
     * different files, and if getExternalFilesDir returns null it uses the default temporary
     * directory.
     */
    private fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
        )
    }

    /**
     * Shows a toast, then looks only at the first denied permission: if it is permanently denied,
     * the app settings dialog opens; otherwise both permissions are requested again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permission_is_denied))
        if (EasyPermissions.somePermissionPermanentlyDenied(this, listOf(perms.first()))) {
            SettingsDialog.Builder(requireActivity()).build().show()
        } else {
            requestReadStoragePermission()
        }
    }

    /**
     * EasyPermissions may call this with only part of the request granted, so nothing runs until
     * hasReadStoragePermission confirms both are held.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permision_is_granted))
        // Once both permissions are held, the choice that asked for them runs.
        if (hasReadStoragePermission()) {
            // The action is cleared before it runs, so a later grant can't start the same picker
            // twice; with nothing parked, the image gallery opens for the current pos.
            val action = pendingPermissionAction
            pendingPermissionAction = null
            if (action != null) action() else openGallery(pos)
        }
    }
    /**
     * True only when both READ_EXTERNAL_STORAGE and CAMERA are held; every picker here, gallery
     * ones included, waits on both.
     */
    private fun hasReadStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    /**
     * Asks for both permissions in one request with the rationale text shown; the answer comes
     * back through onPermissionsGranted or onPermissionsDenied.
     */
    private fun requestReadStoragePermission() {
        EasyPermissions.requestPermissions(
            this,
            "This application cant work without this permission",
            786,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
        )
    }

    /**
     * open gallery to choose image from library
     */
    private fun openGallery(position: Int) {
        // OPEN_DOCUMENT with CATEGORY_OPENABLE returns a document URI that
        // contentResolver.openInputStream can read; the result comes back under
        // Constant.SELECT_IMAGE.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, Constant.SELECT_IMAGE)
    }

    /**
     * Routes each returned picker result by request code. Images show the waiting layout, the
     * question one for pos 44 and otherwise the row's mimgLyt, and go to uploadImage; videos pass
     * a size check and go to processVideo. A cancelled or empty result hides the layout that was
     * waiting for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Constant.SELECT_IMAGE is tested first, so it must not equal any of the other request
        // codes or those results would be handled here.
        if (requestCode == Constant.SELECT_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (pos == 44) {
                        mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.VISIBLE
                    } else {
                        mimgLyt?.visibility = View.VISIBLE
                    }
                    try {
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                        uploadImage(data.data!!, "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (pos == 44) {
                    mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.GONE
                } else {
                    mimgLyt?.visibility = View.GONE

                }
            }
        } else if (requestCode == REQUESTTAKEPHOTO) {
            // The photo is taken from mPhotoFile rather than from data, because the capture wrote
            // into the EXTRA_OUTPUT file set in openCamera.
            try {
                if (resultCode == Activity.RESULT_OK) {
                    if (pos == 44) {
                        mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.VISIBLE
                    } else {
                        mimgLyt?.visibility = View.VISIBLE
                    }
                    mPhotoFile?.absolutePath
                    requireActivity().contentResolver.openInputStream(Uri.fromFile(mPhotoFile))!!
                    val filename = Uri.fromFile(mPhotoFile)


                    uploadImage(filename, "")

                } else {
                    if (pos == 44) {
                        mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.GONE
                    } else {
                        mimgLyt?.visibility = View.GONE
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (requestCode == GALLERY) {
            // Any exception in this branch, such as from a null media path, is caught and dropped,
            // leaving the layouts as they were.
            try {
                if (data != null) {
                    val contentURI = data.data!!
                    requireActivity().contentResolver.openInputStream(data.data!!)!!


                    val videoPath = CommonUtils.getVideoPath(requireContext(), contentURI)
                    if (videoPath != null) {
                        Log.d("Videopath", videoPath)
                    }

                    val path = CommonUtils.getMediaPath(requireContext(), contentURI)

                    val file = File(path!!)
                    // Integer division in two steps: 43,000,000 bytes gives 41992 KiB and then 41
                    // MiB, which is over 40 and rejected; 42,000,000 bytes gives 41015 KiB and
                    // then 40, which passes.
                    val lengthKb: Long = file.length() / 1024
                    val sizeC: Long = (file.length() / 1024) / 1024

                    if (sizeC > 40) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                        )
                        // On rejection the waiting video layout is hidden: the question one for
                        // pos 45, otherwise the row's maudioVideoLyt.
                        if (pos == 45) {
                            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                                View.GONE

                        } else {
                            maudioVideoLyt?.visibility = View.GONE
                        }
                    } else {
                        processVideo(contentURI)

                    }

                } else {
                    if (pos == 45) {
                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                            View.GONE
                    } else {
                        maudioVideoLyt?.visibility = View.GONE
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        } else if (requestCode == CAMERA) {
            // Captured videos take the same path as picked ones: resolve the media path, check the
            // size, then processVideo.
            try {
                if (data != null) {
                    val contentURI = data.data!!
                    requireActivity().contentResolver.openInputStream(data.data!!)!!
                    Log.d(
                        "VideoCamera",
                        CommonUtils.getVideoPath(requireContext(), contentURI).toString()
                    )

                    val path = CommonUtils.getMediaPath(requireContext(), contentURI)

                    val file = File(path!!)
                    // Same two-step division as the gallery branch, with the names swapped: sizeC
                    // holds KiB here and lengthMb whole MiB.
                    val sizeC = file.length() / 1024
                    val lengthMb = (sizeC / 1024)
                    if (lengthMb > 40) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                        )
                        if (pos == 45) {
                            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                                View.GONE
                        } else {
                            maudioVideoLyt?.visibility = View.GONE
                        }
                    } else {
                        processVideo(contentURI)
                    }
                } else {
                    if (pos == 45) {
                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                            View.GONE
                    } else {
                        maudioVideoLyt?.visibility = View.GONE
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        } else if (requestCode == 11) {
            // Request code 11 only logs whether data came back.
            try {
                if (data == null) {
                    Log.e("nfn", "n")
                } else {
                    Log.e("RESULT_OK", "n")
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Hides the waiting layout and shows the video progress dialog, then on a GlobalScope
     * coroutine resolves the media path, saves internal copies and starts VideoCompressor on the
     * original uri with an internal file as destination. The listener gets the streamable file,
     * the destination file and a starting time of 0.
     */
    private fun processVideo(uri: Uri){
        if (pos==45){
            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
        }else{
            // maudioVideoLyt is lateinit, so this branch relies on an earlier videoClick having
            // stored it.
            maudioVideoLyt.visibility= View.GONE
        }
        ZZProgressBar.VideoProgress(requireContext())
        var thum: File?=null
        // Taken while the fragment is attached: the work below may outlive it.
        val context = requireContext()
        GlobalScope.launch {

            // async followed at once by await runs processVideoMediaPath to completion before the
            // saves below start.
            var res= async {
                processVideoMediaPath(uri,this@JointQuestionsFragment)
            }
            val res_path=res.await()

            CommonUtils.saveVideoToInternal(context)
            // saveVideoToInternalStorage is called twice with the same path; thum_nail becomes the
            // compression destination, and thum the streamable file and playable path.
            val thum_nail=CommonUtils.saveVideoToInternalStorage(res_path,context)
            thum=CommonUtils.saveVideoToInternalStorage(res_path,context)
            // Falls back to the processed path when no internal file came back.
            playableVideoPath=thum?.path?:res_path.toString()


            // Compression starts only when the destination file has a path; otherwise nothing
            // further is started here.
            thum_nail?.path?.let {


                var time = 0L

                // Compress the picked content uri into the internal destination file
                VideoCompressor.start(
                    context = context,
                    uri ,
                    null,
                    destPath =it,
                    streamableFile = thum?.path,
                    listener = ProcessVideoCompressionListener(this@JointQuestionsFragment, Ref.ObjectRef<File?>().also { r -> r.element = thum }, thum_nail!!, Ref.LongRef().also { r -> r.element = time })
                    ,
                    configureWith = Configuration(
                        quality = VideoQuality.VERY_LOW,
                        frameRate = 24,
                        isMinBitrateCheckEnabled = false,
                    )
                )
            }}

    }

    /**
     * Handles a row's remove buttons. "video" and "img" clear that row's media fields, so the
     * submit paths send nothing for them. "option" drops the row's invited user from the id lists,
     * rebuilds mswapId, then either clears row 1's invite in place or removes the row, and asks
     * the server to delete optionNo through DeleteOption.
     */
    override fun crossItem(from: String, position: Int, optionNo: String) {

        when(from){
            "video"->{
                mOptionsList[position].video = ""
                mOptionsList[position].videoValue = ""
                mOptionsList[position].video_thumb = ""
                mOptionsList[position].video_thumb_value = ""

            }

            "img"->{
                mOptionsList[position].image = ""
                mOptionsList[position].imageValue =""
            }

            "option"->{


                Log.e("fde",listOfString.toString())
                val userId = mOptionsList[position].userId
                // Each removed id is recorded once, and an empty userId is never recorded.
                if(userId!=""&& !listOfStringdelete.contains(userId)){
                    listOfStringdelete.add(userId.toString())
                }
                try{
                // Any exception thrown while walking the two lists is swallowed, so the option
                // removal below still runs. The walk goes from the end, so a removal does not shift
                // the ids still to be checked.
                for (i in listOfString.size-1 downTo 0){
                    if(listOfStringdelete.contains(listOfString[i])){
                        listOfString.removeAt(i)
                    }
                }
                }catch (e:java.lang.Exception){}
                // The two forms join differently: ["a", "b"] gives "a,b" through TextUtils.join
                // and "a, b" through toString with the brackets removed.
                mswapId = if(userId!=""){
                    TextUtils.join(",", listOfString)
                }else{
                    listOfString.toString().replace("[","").replace("]","")
                }


                Log.e("dfgerrg",
                    "$mswapId..${mOptionsList[position].userId}" +
                            "${listOfString}" +
                            "$listOfStringdelete")

                // Row 1 is never removed: the delete starts first, then its optionNo, userId and
                // random_no are cleared in place without a notify call.
                if(position==1){
                    DeleteOption(optionNo)
                   mOptionsList[position].optionNo = ""
                    mOptionsList[position].userId = ""
                    mOptionsList[position].random_no = ""
                }else{
                    // Removal shifts later rows down, hence the full notifyDataSetChanged and the
                    // add link shown again for the freed slot.
                    mTotalOptions--
                    mOptionsList.removeAt(position)
                    mJointAdapter!!.notifyDataSetChanged()

                    mView.findViewById<TextView>(R.id.tvAddMore).visibility=View.VISIBLE

                    Log.e("listtttt",mOptionsList.toString())
                    // After index 3 is removed, the new last row at index 2 gets optionNo "3", its
                    // 1-based position.
                    if(position == 3){
                        mOptionsList[position-1].optionNo = position.toString()

                    }
                    DeleteOption(optionNo)
                }
            }

        }
    }

    /**
     * Deletes option optionNo of InviteQuestionId. The by viewModels() delegate resolves the
     * fragment-scoped DeleteOption view model from the fragment's ViewModelStore, so repeated
     * calls share one instance, but each call launches its own collection into
     * DeleteOptionCollector, which runs only while the fragment is at least STARTED.
     */
    private fun  DeleteOption (optionNo:String){
        val deleteResponse: DeleteOption by viewModels()

        lifecycleScope.launchWhenStarted {
            deleteResponse.OptionDelete(InviteQuestionId,optionNo).collect(DeleteOptionCollector(this@JointQuestionsFragment))
        }


    }









    /**
     * Applies a picked image or video URI to its target, chosen by from. Question media go into
     * mQuestionImg, mQuestionVideo and mQuestionVideothumb; row media go into the row at pos as a
     * URI plus a field name such as "image_2" or "video_thumb_2", the same names images() uses for
     * the form-data parts.
     */
    fun uploadImage(imageUri: Uri, bytes: String) {
        Log.d("testignclick", "-------$from------$pos")

        when {
            from == "clicked" -> {
                Log.d("testignclick", "---------1")
                mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.VISIBLE
                // The scaled bitmap is computed once to test for null and again to display; a null
                // result shows a toast and leaves mQuestionImg unchanged.
                val reducedbitmap = CommonUtils.getImageFilePath(imageUri, requireContext())
                    ?.let {
                        CommonUtils.bitmapChangeAspect(
                            it,
                            mView.findViewById<ImageView>(R.id.uploadimg),
                            mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout),
                            requireContext()
                        )
                    }
                if (reducedbitmap != null) {
                    val bm = CommonUtils.getImageFilePath(imageUri, requireContext())?.let { it1 ->
                        CommonUtils.bitmapChangeAspect(
                            it1,
                            mView.findViewById<ImageView>(R.id.uploadimg),
                            mView.findViewById<LinearLayout>(R.id.jointuploadimg_Layout),
                            requireContext()
                        )
                    }
                    mView.findViewById<ImageView>(R.id.uploadimg).setImageBitmap(bm)
                    mQuestionImg = imageUri.toString()
                } else {
                    CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
                }
            }
            from == "clickedvideo" -> {

                Log.d("testignclick", "---------2")

                // executeCutVideoCommand is given the range 00:00:00 to 00:00:02 and returns a
                // file path; when it is non-empty, that file's URI becomes the thumbnail.
                // mQuestionVideo is set either way.
                val videoPath = with(Constant) { requireContext().executeCutVideoCommand(
                    "00:00:00",//start time
                    "00:00:02",//end time
                    imageUri,
                    mView.findViewById<VideoView>(R.id.video_preview),
                    mView.findViewById<LinearLayout>(R.id.zudge_joint_Layout)
                ) };


                if (!videoPath.isNullOrEmpty()){
                    val imageFile = File(videoPath)

                    val photoURI = Uri.fromFile(imageFile)
                    mQuestionVideothumb = photoURI.toString()
                    Log.e("questthumb",photoURI.toString())
                }
                mQuestionVideo = imageUri.toString()

            }
            from == "click" -> {
                Log.d("testignclick", "---------3")

                // Field names are 1-based: pos 2 stores "video_3" and, when a thumbnail path comes
                // back, "video_thumb_3".
                mOptionsList[pos].videoValue = imageUri.toString()
                mOptionsList[pos].video = "video_" + (pos + 1)

                val videoPath = with(Constant) { requireContext().executeCutVideoCommand(
                    "00:00:00",//start time
                    "00:00:02",//end time
                    imageUri,
                    mShow_preview,
                    mopt_Layout
                ) };


                var photoURI: Uri
                if (!videoPath.isNullOrEmpty()) {
                    val imageFile = File(videoPath)

                    photoURI = Uri.fromFile(imageFile)

                    mOptionsList[pos].video_thumb_value = photoURI.toString()
                    mOptionsList[pos].video_thumb = "video_thumb_" + (pos + 1)
                }

            }

            else -> {
                // Default branch for rows: imageclick sets from to "" for any position other than
                // 44, which lands here.
                Log.d("testignclick", "---------4")
                val reducedbitmap = CommonUtils.getImageFilePath(imageUri, requireContext())
                    ?.let {
                        CommonUtils.bitmapChangeAspect(
                            it,
                            mshow_question_image,
                            mopt_question_Layout,
                            requireContext()
                        )
                    }
                if (reducedbitmap != null) {
                    val bm = CommonUtils.getImageFilePath(imageUri, requireContext())?.let { it1 ->
                        CommonUtils.bitmapChangeAspect(
                            it1,
                            mshow_question_image,
                            mopt_question_Layout,
                            requireContext()
                        )
                    }
                    mshow_question_image.setImageBitmap(bm)

                    // pos 1 stores "image_2"; the URI is read again later by images() or
                    // imageslink() from the preview array.
                    mOptionsList[pos].imageValue = imageUri.toString()
                    mOptionsList[pos].image = "image_" + (pos + 1)
                } else {
                    CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
                }

            }
        }
    }

    /**
     * Reads the question media and the media of the first four options into multipart
     * parts, then creates the question. Media that cannot be read is skipped.
     */
    private fun images() {

        // Each media read has its own try, so one unreadable file does not block the others; a
        // failed read leaves that part field unchanged.
        try {
            if (mQuestionImg.isNotEmpty()) {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                val photoUri: Uri? = mQuestionImg.toUri()
                // The whole file is read into memory by CommonUtils.getBytes and sent with the
                // media type multipart/form-data under a fixed file name.
                val photoStream: InputStream? =
                    requireActivity().contentResolver.openInputStream(photoUri!!)
                val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                // Create RequestBody instance from file
                val requestPhoto: RequestBody =
                    photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_image =
                    MultipartBody.Part.createFormData("question_image", "image.jpg", requestPhoto)
            }

        } catch (e: Exception) {

        }

        // The video and its thumbnail share one try: if the video can't be read, the thumbnail is
        // skipped too.
        try {
            if (mQuestionVideo.isNotEmpty()) {
                val photoUri: Uri? = mQuestionVideo.toUri()
                val photoStream: InputStream? =
                    requireActivity().contentResolver.openInputStream(photoUri!!)
                val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                // Create RequestBody instance from file
                val requestPhoto: RequestBody =
                    photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video =
                    MultipartBody.Part.createFormData("question_video", "video.mp4", requestPhoto)
            }

            if (mQuestionVideothumb.isNotEmpty()) {
                val videoUri: Uri? = mQuestionVideothumb.toUri()
                val videoStream: InputStream? =
                    requireActivity().contentResolver.openInputStream(videoUri!!)
                val videoBytes: ByteArray = CommonUtils.getBytes(videoStream!!)!!
                // Create RequestBody instance from file
                val requestVideo: RequestBody =
                    videoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video_thumb =
                    MultipartBody.Part.createFormData(
                        "question_video_thumb",
                        "video_thumb.mp4",
                        requestVideo
                    )
            }

        } catch (e: Exception) {

        }
        // Reads from the preview array because only it carries the local URIs; index i fills the
        // parts with suffix i + 1, and indexes from 4 on fill none.
        val optionPoll = optionItem.item_preview_details!!.length()
        for (i in 0 until optionPoll) {
            val obj: JSONObject = optionItem.item_preview_details!!.getJSONObject(i);
            // getString would throw JSONException on a missing key; the preview objects built by
            // the submit paths and onInviteCall all carry these three keys.
            val mOptionImg = obj.getString("image_value")
            val mOptionVideo = obj.getString("video_value")
            val mOptionVideoThumb = obj.getString("video_thumb_value")

            Log.d("createqustion","options"+mOptionImg+"-------"+i+"----"+mOptionImg+"--")
            try {
                if (mOptionImg.isNotEmpty() && i==0) {
                    val photoUri: Uri? = mOptionImg.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_1 =
                        MultipartBody.Part.createFormData("image_1", "image.jpg", requestPhoto)
                }
            } catch (e: Exception) {

            }

            try {
                if (mOptionVideo.isNotEmpty() && i==0) {
                    val photoUri: Uri? = mOptionVideo.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_1 =
                        MultipartBody.Part.createFormData("video_1", "video.mp4", requestPhoto)
                }

                if (mOptionVideoThumb.isNotEmpty() && i==0) {
                    val photoVideoUri: Uri? = mOptionVideoThumb.toUri()
                    val videoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoVideoUri!!)
                    val videoBytes: ByteArray = CommonUtils.getBytes(videoStream!!)!!
                    // Create RequestBody instance from file
                    val requestVideo: RequestBody =
                        videoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_1 =
                        MultipartBody.Part.createFormData(
                            "video_thumb_1",
                            "video_thumb.mp4",
                            requestVideo
                        )
                }

            } catch (e: Exception) {

            }



            try {
                if (mOptionImg.isNotEmpty() && i==1) {
                    val photoUri: Uri? = mOptionImg.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_2 =
                        MultipartBody.Part.createFormData("image_2", "image.jpg", requestPhoto)
                }
            } catch (e: Exception) {

            }
            try {
                if (mOptionVideo.isNotEmpty() && i==1) {
                    val photoUri: Uri? = mOptionVideo.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_2 =
                        MultipartBody.Part.createFormData("video_2", "video.mp4", requestPhoto)
                }

                if (mOptionVideoThumb.isNotEmpty() && i==1) {
                    val photoVideoUri: Uri? = mOptionVideoThumb.toUri()
                    val videoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoVideoUri!!)
                    val videoBytes: ByteArray = CommonUtils.getBytes(videoStream!!)!!
                    // Create RequestBody instance from file
                    val requestVideo: RequestBody =
                        videoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_2 =
                        MultipartBody.Part.createFormData(
                            "video_thumb_2",
                            "video_thumb.mp4",
                            requestVideo
                        )
                }

            } catch (e: Exception) {

            }
            try {
                if (mOptionImg.isNotEmpty() && i==2) {
                    val photoUri: Uri? = mOptionImg.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_3 =
                        MultipartBody.Part.createFormData("image_3", "image.jpg", requestPhoto)
                }
            } catch (e: Exception) {

            }
            try {
                if (mOptionVideo.isNotEmpty() && i==2) {
                    val photoUri: Uri? = mOptionVideo.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_3 =
                        MultipartBody.Part.createFormData("video_3", "video.mp4", requestPhoto)
                }

                if (mOptionVideoThumb.isNotEmpty() && i==2) {
                    val photoVideoUri: Uri? = mOptionVideoThumb.toUri()
                    val videoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoVideoUri!!)
                    val videoBytes: ByteArray = CommonUtils.getBytes(videoStream!!)!!
                    // Create RequestBody instance from file
                    val requestVideo: RequestBody =
                        videoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_3 =
                        MultipartBody.Part.createFormData(
                            "video_thumb_3",
                            "video_thumb.mp4",
                            requestVideo
                        )
                }

            } catch (e: Exception) {

            }
            try {
                if (mOptionImg.isNotEmpty() && i==3) {
                    val photoUri: Uri? = mOptionImg.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_4 =
                        MultipartBody.Part.createFormData("image_4", "image.jpg", requestPhoto)
                }
            } catch (e: Exception) {

            }
            try {
                if (mOptionVideo.isNotEmpty() && i==3) {
                    val photoUri: Uri? = mOptionVideo.toUri()
                    val photoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoUri!!)
                    val photoBytes: ByteArray = CommonUtils.getBytes(photoStream!!)!!
                    // Create RequestBody instance from file
                    val requestPhoto: RequestBody =
                        photoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_4 =
                        MultipartBody.Part.createFormData("video_4", "video.mp4", requestPhoto)
                }

                if (mOptionVideoThumb.isNotEmpty() && i==3) {
                    val photoVideoUri: Uri? = mOptionVideoThumb.toUri()
                    val videoStream: InputStream? =
                        requireActivity().contentResolver.openInputStream(photoVideoUri!!)
                    val videoBytes: ByteArray = CommonUtils.getBytes(videoStream!!)!!
                    // Create RequestBody instance from file
                    val requestVideo: RequestBody =
                        videoBytes.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_4 =
                        MultipartBody.Part.createFormData(
                            "video_thumb_4",
                            "video_thumb.mp4",
                            requestVideo
                        )
                }

            } catch (e: Exception) {

            }
        }

        // Runs once every part has been tried, whether or not each read succeeded.
        createQuestion()

    }





    /**
     * Turns the chosen question and option media into multipart upload parts, then either
     * stores the option id and shares the question, or builds and shares an invite link.
     * Media that can't be read is skipped.
     */
    private fun imageslink(
        randomNo: String, optionNo: String, userId: String, type: String
    ) {

        // Same reading scheme as images(): whole files into memory, one try per media, and an
        // unreadable video also skips its thumbnail.
        try {
            if (mQuestionImg!!.length > 0) {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                val inputStream: InputStream = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionImg)
                )!!
                val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                val requestBody = byteArray.toRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
                question_image =
                    MultipartBody.Part.createFormData("question_image", "image.jpg", requestBody)
            }
        } catch (e: Exception) {
        }
        try {
            if (mQuestionVideo!!.length > 0) {
                val inputStream: InputStream = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionVideo)
                )!!
                val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                val requestBody = byteArray.toRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
                question_video =
                    MultipartBody.Part.createFormData("question_video", "video.mp4", requestBody)

            }
            if (mQuestionVideothumb!!.length > 0) {
                val inputStream: InputStream = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionVideothumb)
                )!!
                val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                val requestBody = byteArray.toRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
                question_video_thumb = MultipartBody.Part.createFormData(
                    "question_video_thumb",
                    "video_thumb.mp4",
                    requestBody
                )

            }
        } catch (e: Exception) {
        }


        // Only the first four options get upload parts
        for (j in 0 until optionItem.item_preview_details!!.length()) {

            val jsonObject: JSONObject = optionItem.item_preview_details!!.getJSONObject(j)
            val image: String = jsonObject.getString("image_value")
            val video: String = jsonObject.getString("video_value")
            val video_thumb: String = jsonObject.getString("video_thumb_value")
            Log.d("createqustion", "options" + image + "-------" + j + "----" + image + "--")

            try {
                if (image.length > 0 && j == 0) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(image))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    image_1 =
                        MultipartBody.Part.createFormData("image_1", "image.jpg", requestBody)
                }

            } catch (e: Exception) {
            }

            try {
                if (video.length > 0 && j == 0) {

                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_1 =
                        MultipartBody.Part.createFormData("video_1", "video.mp4", requestBody)
                }
                if (video_thumb.length > 0 && j == 0) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video_thumb))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_thumb_1 = MultipartBody.Part.createFormData(
                        "video_thumb_1",
                        "video_thumb.mp4",
                        requestBody
                    )
                }
            } catch (e: Exception) {
            }

            try {
                if (image.length > 0 && j == 1) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(image))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    image_2 =
                        MultipartBody.Part.createFormData("image_2", "image.jpg", requestBody)
                }

            } catch (e: Exception) {
            }

            try {
                if (video.length > 0 && j == 1) {

                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_2 =
                        MultipartBody.Part.createFormData("video_2", "video.mp4", requestBody)
                }
                if (video_thumb.length > 0 && j == 1) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video_thumb))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_thumb_2 = MultipartBody.Part.createFormData(
                        "video_thumb_2",
                        "video_thumb.mp4",
                        requestBody
                    )
                }
            } catch (e: Exception) {
            }

            try {
                if (image.length > 0 && j == 2) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(image))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    image_3 =
                        MultipartBody.Part.createFormData("image_3", "image.jpg", requestBody)
                }

            } catch (e: Exception) {
            }

            try {
                if (video.length > 0 && j == 2) {

                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_3 =
                        MultipartBody.Part.createFormData("video_3", "video.mp4", requestBody)
                }
                if (video_thumb.length > 0 && j == 2) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video_thumb))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_thumb_3 = MultipartBody.Part.createFormData(
                        "video_thumb_3",
                        "video_thumb.mp4",
                        requestBody
                    )
                }
            } catch (e: Exception) {
            }

            try {
                if (image.length > 0 && j == 3) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(image))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    image_4 =
                        MultipartBody.Part.createFormData("image_4", "image.jpg", requestBody)
                }

            } catch (e: Exception) {
            }

            try {
                if (video.length > 0 && j == 3) {

                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_4 =
                        MultipartBody.Part.createFormData("video_4", "video.mp4", requestBody)
                }
                if (video_thumb.length > 0 && j == 3) {
                    val inputStream: InputStream = requireActivity().contentResolver
                        .openInputStream(Uri.parse(video_thumb))!!
                    val byteArray: ByteArray = CommonUtils.getBytes(inputStream)!!
                    val requestBody = byteArray.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )
                    video_thumb_4 = MultipartBody.Part.createFormData(
                        "video_thumb_4",
                        "video_thumb.mp4",
                        requestBody
                    )
                }
            } catch (e: Exception) {
            }


        }



        // An empty InviteQuestionId means no question exists yet, so a one-row option array is
        // built and sent through ShareQuestion. Otherwise only the buttons change and, for types
        // other than "getfriend", a share link is built.
        if (InviteQuestionId.equals("")) {
            val jsonArray = JSONArray()
            val jsonObject_questions = JSONObject()


            // When several entries share the optionNo, the last match sets optionId.
            for (i in mOptionVal?.indices!!) {
                if (mOptionVal!!.get(i).optionNo.equals(optionNo)) {
                    Log.e("hgetg", mOptionVal!!.get(i).id.toString())
                    optionId = mOptionVal!!.get(i).id.toString()
                }
            }


            // The row carries no media, only option_no, unique_key and, for "getfriend", the user
            // id.
            jsonObject_questions.put("option_no", optionNo)
            jsonObject_questions.put("option_text", "")
            jsonObject_questions.put("video", "")
            jsonObject_questions.put("video_thumb", "")
            jsonObject_questions.put("image", "")

            if (type.equals("getfriend")) {
                jsonObject_questions.put("user_id", userId)
            } else {
                jsonObject_questions.put("user_id", "")
            }
            jsonObject_questions.put("unique_key", randomNo)
            jsonArray.put(jsonObject_questions)
            // type goes into ShareQuestion's shareEmail parameter and from there to
            // JointShareQuestionCollector.
            ShareQuestion(randomNo, optionNo, type, jsonArray)

        } else {
            // Both branches swap btnNext for btnNextInvite, whose click runs the btnFinishQuestion
            // handler.
            if (type.equals("getfriend")) {
                mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility = View.VISIBLE
                mView.findViewById<MaterialButton>(R.id.btnNext).visibility = View.GONE
            } else {
                mView.findViewById<MaterialButton>(R.id.btnNextInvite).visibility = View.VISIBLE
                mView.findViewById<MaterialButton>(R.id.btnNext).visibility = View.GONE

                val dynamicLink = Firebase.dynamicLinks.dynamicLink {
                    link = Uri.parse("https://app.example/")
                    domainUriPrefix = "https://links.example/link"
                }

                // The query separators are written as %26, the percent-encoded form of &, giving
                // for example ?qid=Q%26rand=R%26option=2 appended to the link before
                // CommonUtils.shortLink receives it.
                CommonUtils.shortLink(
                    requireContext(),
                    dynamicLink.uri.toString() +
                            "?qid=" + InviteQuestionId.toString() + "%26rand=" + randomNo + "%26option=" + optionNo
                )

            }

        }
    }


    /**
     * Sends a new question from the submit path: category and visibility from ZudgeMainFragment,
     * mQuestion, optionItem's server array and all media part fields, collected into
     * JointCreateQuestionCollector. The second argument is the literal "1" and share_friend is
     * "1"; the arguments are positional, so their order must follow createZudgeQuestion's
     * parameter list.
     */
    private fun createQuestion() {
        // The parts are built inside the coroutine, so they take the values current when it
        // starts, which can be later than this call if the fragment is not yet STARTED.
        lifecycleScope.launchWhenStarted {
            val question_is_poll = createPartFromString("0")
            val privacy = createPartFromString(ZudgeMainFragment.mPrivacy)
            val category_id = createPartFromString(ZudgeMainFragment.mCategoryID)
            val question = createPartFromString(mQuestion)
            val item_details = createPartFromString(optionItem.item_details.toString())
            val PollQuestion = createPartFromString("")
            val pollData = createPartFromString("")
            val wantNotification = createPartFromString("0")
            val wantEmail = createPartFromString("")
            val wantSms = createPartFromString("0")
            val joint = createPartFromString("0")
            val share_to = createPartFromString("")
            val share_id = createPartFromString("")
            val share_friend = createPartFromString("1")
            val compiled_details = createPartFromString("0")
            val shared_email = createPartFromString("")
            val battle_type = createPartFromString("0")
            val transaction_type = createPartFromString("0")
            Log.d(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image +
                        "---\n" + "---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" + question_video + "--" + question_video_thumb + "----\n" + optionItem.item_details
            )
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                question_is_poll,
                createPartFromString("1"),
                privacy,
                category_id,
                question,
                item_details,
                pollData,
                wantNotification,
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
                wantEmail,
                joint,
                wantSms,
                share_to,
                PollQuestion,
                compiled_details,
                share_id,
                share_friend,
                shared_email,
                battle_type,
                transaction_type
            )
                .collect(JointCreateQuestionCollector<Any>(this@JointQuestionsFragment))
        }
    }

    /**
     * Starts sendShareOption with the arguments reordered to compiledDetails, shareEmail,
     * share_friend, share_id; the lambda inside the parentheses is the same block
     * launchWhenStarted usually takes as a trailing lambda.
     */
    private fun ShareOption(
        share_friend: String,
        share_id: String,
        compiledDetails: JSONArray,
        shareEmail: String
    ) {
        lifecycleScope.launchWhenStarted(
            { sendShareOption(
                compiledDetails,
                shareEmail,
                share_friend,
                share_id
            ) }

        )
    }

    /**
     * Creates the question with compiledDetails, the single invite row from imageslink, as item
     * details instead of optionItem's array, and with share_friend "0". The media parts are
     * whatever images() or imageslink() last set. The collector also gets shareEmail, number and
     * optionNo, which imageslink fills with the invite type, the random number and the option
     * number.
     */
    private fun ShareQuestion(
        number: String,
        optionNo: String,
        shareEmail: String,
        compiledDetails: JSONArray
    ) {
        // Nothing in the block runs until the fragment is at least STARTED, and it suspends again
        // whenever the fragment drops below that.
        lifecycleScope.launchWhenStarted {
            val question_is_poll = createPartFromString("0")
            val privacy = createPartFromString(ZudgeMainFragment.mPrivacy)
            val category_id = createPartFromString(ZudgeMainFragment.mCategoryID)
            val question = createPartFromString(mQuestion)
            val item_details = CommonUtils.createPartFromString(compiledDetails.toString())
            val PollQuestion = createPartFromString("")
            val pollData = createPartFromString("")
            val wantNotification = createPartFromString("0")
            val wantEmail = createPartFromString("")
            val wantSms = createPartFromString("0")
            val joint = createPartFromString("0")
            val share_to = createPartFromString("")
            val share_id = createPartFromString("")
            val share_friend = createPartFromString("0")
            val compiled_details = createPartFromString("0")
            val shared_email = createPartFromString("")
            val battle_type = createPartFromString("0")
            val transaction_type = createPartFromString("0")
            Log.e(
                "createqustion",
                "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image +
                        "---\n" + "---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" + question_video + "--" + question_video_thumb + "----\n" + optionItem.item_details
            )
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                question_is_poll,
               createPartFromString("1"),
                privacy,
                category_id,
                question,
                item_details,
                pollData,
                wantNotification,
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
                wantEmail,
                wantSms,
                joint,
                share_to,
                PollQuestion,
                compiled_details,
                share_id,
                share_friend,
                shared_email,
                battle_type,
                transaction_type
            ).collect(
                JointShareQuestionCollector<Any>(this@JointQuestionsFragment, shareEmail, number, optionNo))
        }
    }
}
