/*
 * Builds a joint multiple-choice question: question text, an optional image or video for the
 * question and for each of up to four option rows, and a friend chosen for each row after the
 * first. Media pickers report back through onActivityResult, and uploadImage routes each result
 * into the question fields or into the row of mOptionsList named by `from` and `pos`. The
 * JointOptionsAdapter renders that list and calls back into onInviteCall, imageclick, videoClick
 * and crossItem. On submit, the code checks the category and visibility picks held in
 * ZuryMainFragment, turns the rows into two parallel JSONArrays wrapped in optionItem, reads the
 * media URIs into multipart parts and sends them through the view model. optionItem must be built
 * before images, imagesLink, createQuestion or CreateShareQuestion reads it.
 */
package com.telvilio.android.ui.zury

import android.Manifest
import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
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
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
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
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.question.model.delete.DeleteResponse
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
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.text.Charsets
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fragment that is also the option adapter's listener. Every row action the adapter reports
 * arrives here with the row position and edits mOptionsList in place, so the list and the adapter
 * must always refer to the same object.
 */
@AndroidEntryPoint
class ZuryJointQuestionsFragment : Hilt_ZuryJointQuestionsFragment(), EasyPermissions.PermissionCallbacks,
    JointOptionsAdapter.InviteZudgeListener {

    /**
     * These views belong to the row last passed to imageclick. uploadImage and onActivityResult
     * use them for option-row pictures. They are lateinit, so reading them before the first
     * imageclick call throws UninitializedPropertyAccessException.
     */
    private lateinit var mimgLyt: ConstraintLayout
    private lateinit var mshow_question_image: ImageView
    /**
     * Set by videoClick and read by uploadImage's option-video branch as the layout for thumbnail
     * extraction, so it is valid only after a videoClick call.
     */
    private lateinit var mopt_Layout: LinearLayout
    private lateinit var mopt_question_Layout: LinearLayout
    /**
     * Assigned only when the last option row has been serialized. images, imagesLink,
     * createQuestion and CreateShareQuestion all read it, so each of them must run after that
     * step, or the lateinit read throws.
     */
    lateinit var optionItem: OptionsListItem
    lateinit var mView: View
    /**
     * Content URI produced by FileProvider for the camera's output file. It is handed to the
     * camera app as EXTRA_OUTPUT, so the captured photo is written into mPhotoFile rather than
     * returned in the result intent.
     */
    private var photoURI: Uri? = null
    private lateinit var mPref: ZZPref
    /**
     * Number of rows added by addOptions minus rows removed in crossItem. Its value picks the
     * layout type of a new row, and reaching 4 hides the add-more control.
     */
    private var mTotalOptions = 0
    /**
     * Scratch objects reused while rows are serialized. Each build assigns new arrays first, so
     * entries from an earlier submit never leak into the next payload.
     */
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var previewOptionsArray: JSONArray
    private lateinit var previewOptionsJsonObject: JSONObject
    /**
     * Backing list passed by reference to JointOptionsAdapter. Additions, removals and field edits
     * here reach the screen only after the matching notify call on mJointAdapter.
     */
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    lateinit var btnInviteLink: MaterialButton
    /**
     * File of the latest camera capture, or of a bitmap written out by htmlListToBitmap. The
     * btnNext handler builds a question image part from it when it is non-null.
     */
    private var mPhotoFile: File? = null
    /**
     * Routing key read by uploadImage. "clicked" means question image, "clickedvideo" means
     * question video, "click" means option video, and any other value, including "", means an
     * option image for row `pos`.
     */
    var from: String? = null
    /**
     * Row index of the pending media pick. The question pickers pass 44 for the image and 45 for
     * the video instead of a row index, and onActivityResult and processVideo test for those
     * values.
     */
    var pos = 0
    /**
     * Picker call deferred until both permissions are granted. onPermissionsGranted clears it
     * before running it, so each deferred pick runs at most once.
     */
    private var pendingPermissionAction: (() -> Unit)? = null
    lateinit var btnAwaitfriend: MaterialButton
    lateinit var btnInvite: MaterialButton
    private var mJointAdapter: JointOptionsAdapter? = null

    /**
     * Ids of the invited friends, one appended per friend result. crossItem strips deleted ids
     * from it before mswapId is rebuilt.
     */
    val listOfString = ArrayList<String>()
    /**
     * Ids of options removed through crossItem. The contains check keeps each id in it at most
     * once, and its whole content is removed from listOfString on every option delete.
     */
    var listOfStringdelete = ArrayList<String>()

    /**
     * Server id of the option whose number matches the tapped option. imagesLink searches
     * mOptionVal for it; when several match, the last match wins.
     */
    var optionId = ""
    var mOptionVal: List<Option> = ArrayList()
    var backuserID = ""

    /**
     * Multipart parts passed unchanged to createZudgeQuestion; any that were never built stay null
     * in the call. The _1 to _4 suffixes belong to option rows 0 to 3, matching the "image_n" and
     * "video_n" names that uploadImage stores in each row.
     */
    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null
    var image_1: MultipartBody.Part? = null
    var video_1: MultipartBody.Part? = null
    var video_thumb_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null

    /**
     * Selects the share path. When empty, imagesLink creates a new joint question through
     * SharecreateQuestion. When set, imagesLink swaps the buttons and builds a share link, and
     * onShareQuestionClick does its work only in this case.
     */
    var InviteQuestionId = ""

    /**
     * Trimmed text of edQuestionText, refreshed at the start of each validation pass and sent as
     * the question name.
     */
    private var mQuestion = ""
    /**
     * Request codes that tell the pickers apart in onActivityResult. GALLERY and CAMERA are the
     * video picks, GALLERY_SELECT and REQUESTTAKEPHOTO the image picks.
     */
    private val REQUESTTAKEPHOTO = 1224
    lateinit var mprogressBar: ProgressBar
    lateinit var progressValue: TextView

    private val GALLERY = 1
    private val CAMERA = 2
    private val GALLERY_SELECT = 400
    lateinit var mShow_preview: VideoView
    /**
     * Written from the background coroutine in processVideo. Its last path segment becomes the
     * upload file name of the question video in the btnNext handler.
     */
    private var playableVideoPath: String? = null
    lateinit var maudioVideoLyt: ConstraintLayout
    /**
     * URI strings of the question media. An empty string means nothing is chosen: the click
     * handlers then open a picker instead of showing or playing the current media.
     */
    var mQuestionImg = ""
    var mQuestionVideo = ""
    var mQuestionVideothumb = ""
    /**
     * Comma-joined ids of the invited friends. btnNext does nothing while it is empty, and
     * onInviteCall passes it to the friend list as "invites".
     */
    private var mswapId = ""

    /**
     * View model scoped to this fragment. Each create call returns a flow that the callers collect
     * inside lifecycleScope.
     */
    internal val mZudgeQuestionCreateViewModel: ZudgeQuestionCreateViewModel by viewModels()

    /**
     * Type string from the last onInviteCall. The link-type branch uses it to decide the
     * await-friend button state, and it is forwarded to imagesLink.
     */
    var invtype = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The preference helper is created once per fragment instance. setupRV hands it to the
        // adapter, which relies on onCreate having run before onCreateView.
        mPref = ZZPref(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inherited helper returns the root view. hasInitializedRootView lets the one-time
        // setup run only on the first call. Later calls keep the existing rows and picks and only
        // attach the friend-result observer.
        mView = getPersistentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_zury_joint_questions
        )!!


        if (!hasInitializedRootView) {
            hasInitializedRootView = true

            // The arrays and the list must exist before initComponents, because its final
            // addOptions calls append to mOptionsList. setupRV runs afterwards, so the adapter
            // starts with those two rows; the earlier notify calls found mJointAdapter still null
            // and were skipped by the safe call.
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            mOptionsList = ArrayList()
            initComponents()
            setupRV()
        } else {
            // The user picked for an option comes back through the saved state handle
            val navBackStackEntry = findNavController().currentBackStackEntry
            // The friend list hands its pick back through this entry's saved state under the key
            // "user_id". The observer is bound to viewLifecycleOwner, so it stops when this view
            // is destroyed.
            val savedStateHandle = navBackStackEntry?.savedStateHandle
            savedStateHandle?.getLiveData<Bundle>("user_id")
                ?.observe(viewLifecycleOwner)
                {
                    // All six strings must be present; a bundle missing any of them is ignored and
                    // no row changes.
                    if (it.getString("user_id") != null &&
                        it.getString("position") != null &&
                        it.getString("first_name") != null &&
                        it.getString("last_name") != null &&
                        it.getString("user_level") != null &&
                        it.getString("user_image") != null
                    ) {
                        // The position arrives as a string. A non-numeric value throws
                        // NumberFormatException, and the index must lie within mOptionsList.
                        val position = it.getString("position")!!.toInt()
                        backuserID = it.getString("user_id")!!
                        val firstname = it.getString("first_name")!!
                        val lastname = it.getString("last_name")!!
                        val userlevel = it.getString("user_level")!!
                        val Profileimg = it.getString("user_image")!!
                        if (backuserID != "") {
                            // Records the friend and extends mswapId. With nothing chosen yet, a
                            // first pick of id 7 gives "7". Later picks append a comma and the
                            // joined listOfString to the existing value.
                            listOfString.add(backuserID)
                            mswapId = if (mswapId == "") {
                                TextUtils.join(", ", listOfString)
                            } else {
                                mswapId + "," + TextUtils.join(", ", listOfString)
                            }

                            // Fills the invited row and sets layoutVisibility to 1.
                            // notifyItemChanged then redraws only that row.
                            mOptionsList[position].userId = backuserID.toString()
                            mOptionsList[position].userName = firstname
                            mOptionsList[position].layoutVisibility = 1
                            mOptionsList[position].inviteUserImage = Profileimg
                            mOptionsList[position].inviteUserName = "$firstname $lastname"
                            mOptionsList[position].inviteUserLevel = userlevel
                            mJointAdapter?.notifyItemChanged(position)
                        } else {
                            // An empty user id clears the row's optionNo and random_no, so
                            // onShareQuestionClick treats the row as not yet invited.
                            mOptionsList[position].optionNo = ""
                            mOptionsList[position].random_no = ""
                        }
                    }
                }
        }
        Log.e("dfdfvfs", mswapId)
        return mView
    }


    private fun initComponents() {
        // Starting state: the edit card is shown and the text-type button is tinted sea green to
        // mark text mode.
        mView.findViewById<MaterialCardView>(R.id.cardEdit).visibility = View.VISIBLE
        mView.findViewById<ImageView>(R.id.btnTextType)
            .setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                android.graphics.PorterDuff.Mode.MULTIPLY
            );
        // The AI icon opens the chat screen through the main fragment's navigation action.
        mView.findViewById<ImageView>(R.id.zuryjointai)
            .setOnClickListener { view: View? ->
                findNavController().navigate(R.id.action_zuryMainFragment_to_userChat)
            }
        // First tap picks a question image. from "clicked" plus position 44 sends the result to
        // uploadImage's question-image branch. Once an image is set, the tap shows it in a bottom
        // sheet instead.
        mView.findViewById<ImageView>(R.id.uploadimg).setOnClickListener {
            if (mQuestionImg == "") {
                from = "clicked"
                imageclick(
                    mView.findViewById<ImageView>(R.id.uploadimg),
                    mView.findViewById<ConstraintLayout>(R.id.imgLyt),
                    mView.findViewById<LinearLayout>(R.id.zury_question_Layout), 44
                )
            } else {
                with(Bottomsheet_dialogue) { requireContext().showImage(mQuestionImg) }
            }
        }
        // Same toggle for the question video. from "clickedvideo" plus position 45 keeps from
        // unchanged inside videoClick. When a video is set, the tap plays it.
        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).setOnClickListener {
            if (mQuestionVideo == "") {
                from = "clickedvideo"
                videoClick(
                    mView.findViewById(R.id.video_preview),
                    mView.findViewById(R.id.zury_joint_Layout), mView.findViewById(R.id.audioVideoLyt),mView.findViewById(R.id.progress),45,"Gallery",mView.findViewById(R.id.progressBar))
            } else {
                with(Bottomsheet_dialogue) { requireContext().playvideo(mQuestionVideo, requireContext()) }
            }
        }

        // Passes position 0. Because 0 is not 44, imageclick resets from to "", and the picked
        // image is stored on option row 0 using the layouts passed here.
        mView.findViewById<ImageView>(R.id.btnTextType).setOnClickListener {
            imageclick(
                mView.findViewById<ImageView>(R.id.btnTextType),
                mView.findViewById<ConstraintLayout>(R.id.imgLyt),
                mView.findViewById<LinearLayout>(R.id.optionLayout), 0
            )
        }
        // Clears the question image URI and the picture shown in uploadimg. Loading "" through
        // Glide replaces any image shown earlier.
        mView.findViewById<ImageView>(R.id.mcrossimg).setOnClickListener {
            mQuestionImg = ""
            mView.findViewById<ImageView>(R.id.uploadimg).setImageURI(null)

            Glide.with(this)
                .load("")
                .circleCrop()
                .into(mView.findViewById<ImageView>(R.id.uploadimg))
            mView.findViewById<ConstraintLayout>(R.id.maudioVideoLyt).setVisibility(View.GONE)
        }

        // Clears mQuestionVideo and the picture shown in maudiovideo, then hides the
        // maudioVideoLyt block.
        mView.findViewById<ImageView>(R.id.mcrossvideo).setOnClickListener {
            mQuestionVideo = ""
            mView.findViewById<ImageView>(R.id.maudiovideo).setImageURI(null)

            Glide.with(this)
                .load("")
                .circleCrop()
                .into(mView.findViewById<ImageView>(R.id.maudiovideo))
            mView.findViewById<ConstraintLayout>(R.id.maudioVideoLyt).setVisibility(View.GONE)
        }





        // Pick a video when none is set yet, otherwise play the uploaded one
        mView.findViewById<VideoView>(R.id.video_preview).setOnClickListener {

            if (mQuestionVideo=="") {
                // The keyboard is hidden before the bottom sheet opens, so the sheet is not
                // covered.
                CommonUtils.hideKeyboard(mView)
                from = "clickedvideo"
                videoClick(
                    mView.findViewById(R.id.video_preview),
                    mView.findViewById(R.id.zury_joint_Layout), mView.findViewById(R.id.audioVideoLyt),mView.findViewById(R.id.progress),45,"Gallery",mView.findViewById(R.id.progressBar))
            }else{
                with(Bottomsheet_dialogue) { requireContext().playvideo(mQuestionVideo, requireContext()) }
            }
        }

        // Tapping the card switches back to text mode: the video and gallery tints are cleared and
        // the text button is tinted.
        mView.findViewById<MaterialCardView>(R.id.cardEdit).apply {
            setOnClickListener {
                visibility=View.VISIBLE
                mView.findViewById<ImageView>(R.id.btnVideoType).apply {
                    clearColorFilter()
                }
                mView.findViewById<ImageView>(R.id.btnGallery).apply {
                    clearColorFilter()
                }
                mView.findViewById<ImageView>(R.id.btnTextType).apply {
                    setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
                }

            }
        }
        /*
        Joint Question Section
         */

        mView.findViewById<ImageView>(R.id.btnVideoType).setOnClickListener {
            // Unlike the audioVideoLyt tap, this button opens the video picker even when a
            // question video is already set, and it moves the highlight to the video button.
            CommonUtils.hideKeyboard(mView)
            from = "clickedvideo"
            videoClick(
                mView.findViewById(R.id.video_preview),
                mView.findViewById(R.id.zury_joint_Layout), mView.findViewById(R.id.audioVideoLyt),mView.findViewById(R.id.progress),45,"Gallery",mView.findViewById(R.id.progressBar))
            mView.findViewById<ImageView>(R.id.btnTextType).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnGallery).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnVideoType).setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sea_green
                ), android.graphics.PorterDuff.Mode.MULTIPLY
            )
        }

        // Opens the image picker for the question image even when one is already set, and moves
        // the highlight to the gallery button.
        mView.findViewById<ImageView>(R.id.btnGallery).setOnClickListener {
                from = "clicked"
                imageclick(
                    mView.findViewById(R.id.uploadimg),
                    mView.findViewById(R.id.imgLyt),
                    mView.findViewById(R.id.zury_question_Layout), 44)
                    mView.findViewById<ImageView>(R.id.btnTextType).apply {
                        clearColorFilter()
                    }
                    mView.findViewById<ImageView>(R.id.btnVideoType).apply {
                        clearColorFilter()
                    }
                    mView.findViewById<ImageView>(R.id.btnGallery).setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sea_green
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
        }

        //Button Cancel Image
        mView.findViewById<ImageView>(R.id.img_delete).setOnClickListener {
            // Removes the question image and returns the tint to text mode. mPhotoFile is left as
            // it is.
            mQuestionImg = ""
            mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.GONE
            mView.findViewById<ImageView>(R.id.btnVideoType).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnGallery).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnTextType).apply {
                setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sea_green
                    ), android.graphics.PorterDuff.Mode.MULTIPLY
                )
            }
        }

        // Removes both the question video and its thumbnail URI, so neither is uploaded by images
        // or imagesLink.
        mView.findViewById<ImageView>(R.id.img_deletevideo).setOnClickListener {
            mQuestionVideo=""
            mQuestionVideothumb=""
            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility=View.GONE
            mView.findViewById<ImageView>(R.id.btnVideoType).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnGallery).apply {
                clearColorFilter()
            }
            mView.findViewById<ImageView>(R.id.btnTextType).apply {
                setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sea_green
                    ), android.graphics.PorterDuff.Mode.MULTIPLY
                )
            }
        }

        // Button Save Option
        mView.findViewById<ImageView>(R.id.addOpt).setOnClickListener {
            // addOpt and tvAddMore share addOptions, so both are bound by the four-row limit.
            addOptions()
        }

        /** UI for add options process**/
        mView.findViewById<TextView>(R.id.tvAddMore).setOnClickListener {
            // Adds one blank option row (at most four).
            addOptions()
        }

        /** UI for navigating add Audience fragment **/
        mView.findViewById<MaterialButton>(R.id.btnNexInvite).setOnClickListener {
            // Inflates main_graph, makes the audience screen its start destination, installs the
            // graph and then navigates to that screen.
            val navHostFragment =
                NavHostFragment.findNavController(this@ZuryJointQuestionsFragment)
            val navGraph = navHostFragment.navInflater.inflate(R.navigation.main_graph)
            navGraph.setStartDestination(R.id.zuryJointAddAudianceFragment)
            navHostFragment.setGraph(navGraph)

            navHostFragment.navigate(R.id.zuryJointAddAudianceFragment)
        }

        /** UI for navigating add Question Fragment **/
        mView.findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            // Submitting needs at least one invited friend. While mswapId is empty, the tap does
            // nothing.
            if (mswapId != "") {
                // Runs when the last pick was not a question image. A question image set earlier
                // is reloaded through Glide from its URI and written to a file before the question
                // is sent.
                if (!from.equals("clicked")) {
                    if (mQuestionImg != "") {
                        Glide.with(this)
                            .asBitmap()
                            .load(mQuestionImg)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap?>?
                                ) {
                                    // The bitmap Glide delivers is written to a new file. That
                                    // file becomes the "multi_choice_question_img" part.
                                    mPhotoFile = htmlListToBitmap(resource)

                                    val reqFile: RequestBody
                                    reqFile = mPhotoFile!!.asRequestBody("image/*".toMediaType())
                                    question_image =
                                        MultipartBody.Part.createFormData(
                                            "multi_choice_question_img",
                                            mPhotoFile!!.name,
                                            reqFile
                                        )
                                    // Called from the Glide callback, so the question is sent only
                                    // after the image file exists.
                                    addQuestion()
                                }

                                // Nothing holds the bitmap outside this callback, so there is
                                // nothing to release here.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // this is called when imageView is cleared on lifecycle call or for
                                    // some other reason.
                                    // if you are referencing the bitmap somewhere else too other than this imageView
                                    // clear it here as you can no longer have the bitmap
                                }
                            })
                    } else if (mQuestionVideo != "") {
                        // The file comes from the media path of the picked URI. The part's file
                        // name is the last segment of playableVideoPath: ".../out/clip.mp4" gives
                        // "clip.mp4". If processVideo never ran, the name is null.
                        val reqFile =
                            File(CommonUtils.getMediaPath(requireContext(), mQuestionVideo.toUri()))
                                .asRequestBody("video/*".toMediaTypeOrNull())
                        question_video = MultipartBody.Part.createFormData(
                            "multi_choice_question_video",
                            playableVideoPath?.split("/")?.let { it[it.size - 1] },
                            reqFile
                        )
                        // With a thumbnail, the Glide callback builds the thumbnail part and sends
                        // the question. The return that follows stops a second send from this
                        // handler.
                        if (mQuestionVideothumb != "") {
                            Glide.with(this)
                                .asBitmap()
                                .load(mQuestionVideothumb)
                                .into(object : CustomTarget<Bitmap?>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap?>?
                                    ) {
                                        mPhotoFile = htmlListToBitmap(resource)
                                        video_thumb_1 =
                                            MultipartBody.Part.createFormData(
                                                "multi_choice_question_video_thumbnail",
                                                mPhotoFile!!.name,
                                                mPhotoFile!!.asRequestBody("image/*".toMediaType())
                                            )
                                        addQuestion()
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        // this is called when imageView is cleared on lifecycle call or for
                                        // some other reason.
                                        // if you are referencing the bitmap somewhere else too other than this imageView
                                        // clear it here as you can no longer have the bitmap
                                    }
                                })
                            // The Glide callback adds the question once the thumbnail is ready.
                            return@setOnClickListener
                        }
                        // No thumbnail: send right away with just the video part.
                        addQuestion()
                    } else {
                        // No question media: send the text and options only.
                        addQuestion()
                    }
                } else {
                    // File name for the image part: the current time in "dd-MM-yyyy-mm-ss" (mm is
                    // minutes here), a dash, then the text after the last "/" of mQuestionImg. If
                    // there is no "/", lastIndexOf gives -1 and the whole string is used.
                    val c: Calendar = Calendar.getInstance()
                    val mytime = SimpleDateFormat("dd-MM-yyyy-mm-ss")
                    val index = mQuestionImg.lastIndexOf("/")
                    val formattedDate1 = mytime.format(c.getTime())
                    val png = formattedDate1 + "-" + mQuestionImg.substring(index + 1)
                    Log.e("fvghsvcs", from.toString() + "--" + mPhotoFile)

                    // A non-null mPhotoFile wins over a question video: in that case no video part
                    // is built on this path.
                    if (mPhotoFile != null) {
                        val reqFile: RequestBody
                        reqFile = mPhotoFile!!.asRequestBody("image/*".toMediaType())
                        question_image = MultipartBody.Part.createFormData(
                            "multi_choice_question_img",
                            png,
                            reqFile
                        )
                    } else if (mQuestionVideo != "") {
                        val reqFile =
                            File(CommonUtils.getMediaPath(requireContext(), mQuestionVideo.toUri()))
                                .asRequestBody("video/*".toMediaTypeOrNull())
                        question_video = MultipartBody.Part.createFormData(
                            "multi_choice_question_video",
                            playableVideoPath?.split("/")?.let { it[it.size - 1] },
                            reqFile
                        )
                        if (mQuestionVideothumb != "") {
                            Glide.with(this)
                                .asBitmap()
                                .load(mQuestionVideothumb)
                                .into(object : CustomTarget<Bitmap?>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap?>?
                                    ) {
                                        mPhotoFile = htmlListToBitmap(resource)
                                        video_thumb_1 =
                                            MultipartBody.Part.createFormData(
                                                "multi_choice_question_video_thumbnail",
                                                mPhotoFile!!.name,
                                                mPhotoFile!!.asRequestBody("image/*".toMediaType())
                                            )
                                        addQuestion()
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        // this is called when imageView is cleared on lifecycle call or for
                                        // some other reason.
                                        // if you are referencing the bitmap somewhere else too other than this imageView
                                        // clear it here as you can no longer have the bitmap
                                    }
                                })
                            return@setOnClickListener
                        }
                    }
                    // Reached when there is no video thumbnail to wait for; it runs after any
                    // image or video part has been set.
                    addQuestion()
                }
            }
        }

        for (i in 0 until 2) {
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }
    }

    /**
     * Hands this fragment and its view to the companion's validation and payload builder.
     */
    private fun addQuestion() = initComponentsClick(this, mView)

    /**
     * CommonUtils.uploadImage gets the bitmap and a new temp file from createImageFile. Its string
     * result is parsed as a URI and turned back into a File. A URI without a path makes the !!
     * throw.
     */
    private fun htmlListToBitmap(bitmap: Bitmap) = File(Uri.parse(CommonUtils.uploadImage(bitmap, createImageFile(requireContext()))).path!!)

    // Validates the question form, builds the option and preview JSON payloads and shares the question.
    private fun onShareQuestionClick(view: View) {
        // Does nothing unless InviteQuestionId is set.
        Log.e("invitequestionidddd", InviteQuestionId)
        if (InviteQuestionId != "") {
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            Base64.encode(
                mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
                    .toByteArray(Charsets.UTF_8), Base64.DEFAULT
            )
            mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
            // Checks run in order: category, visibility, question text, then option 1 content. A
            // missing category also blinks the category label in ZuryMainFragment and turns it
            // red.
            if (ZuryMainFragment.mCategoryIDs.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                ZuryMainFragment.zurycatagory.startAnimation(animation)
                ZuryMainFragment.zurycatagory.setTextColor(resources.getColor(R.color.liveredcolor))
            } else if (ZuryMainFragment.mPrivacys.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
            } else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            } else {
                // Option 1 needs text, an image or a video; otherwise the method shows a toast and
                // stops before any payload is built.
                if (mOptionsList[0].textValue.isEmpty() && mOptionsList[0].imageValue.isEmpty()
                    && mOptionsList[0].videoValue.isEmpty()
                ) {
                    CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))
                    return
                }
                // i counts the rows without an optionNo. Each such row gets a toast numbered from
                // 1, and sharing happens only when the count stays 0.
                val size = mOptionsList.size
                var i = 0
                for (item in 0 until size) {
                    val list: JointOptionsList = mOptionsList[item]
                    if (list.optionNo.isEmpty()) {
                        i++
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.Please_Invite_Friend) + "  " + (item + 1)
                        )
                    } else {
                        itemOptionsJsonObject = JSONObject()
                        previewOptionsJsonObject = JSONObject()
                        // Here option_no comes from the row index, not from the row's own
                        // optionNo: the row at index 2 is sent as "3".
                        val optionNo = item + 1
                        itemOptionsJsonObject.put("option_no", optionNo.toString())
                        itemOptionsJsonObject.put("option_text", list.optionText)
                        itemOptionsJsonObject.put("video", list.video)
                        itemOptionsJsonObject.put("video_thumb", list.video_thumb)
                        itemOptionsJsonObject.put("image", list.image)
                        itemOptionsJsonObject.put("user_id", list.userId)
                        itemOptionsJsonObject.put("unique_key", list.random_no)
                        itemOptionsArray.put(itemOptionsJsonObject)
                        previewOptionsJsonObject.put("option_no", optionNo.toString())
                        previewOptionsJsonObject.put("option_text", list.optionText)
                        previewOptionsJsonObject.put("video", list.video)
                        previewOptionsJsonObject.put("video_thumb", list.video_thumb)
                        previewOptionsJsonObject.put("image", list.image)
                        previewOptionsJsonObject.put("image_value", list.imageValue)
                        previewOptionsJsonObject.put("video_value", list.videoValue)
                        previewOptionsJsonObject.put("unique_key", list.random_no)
                        previewOptionsJsonObject.put("video_thumb_value", list.video_thumb_value)
                        previewOptionsJsonObject.put("user_id", list.userId)
                        previewOptionsJsonObject.put("layout_type", list.layoutType.toString())
                        previewOptionsJsonObject.put("invite_name", list.inviteUserName)
                        previewOptionsJsonObject.put("invite_img", list.inviteUserImage)
                        previewOptionsJsonObject.put("invite_level", list.inviteUserLevel)
                        previewOptionsArray.put(previewOptionsJsonObject)
                        // isValidationOk equals the list size only for the last row, so the
                        // payload is wrapped once. With 3 rows that happens at item 2, where
                        // optionNo is 3.
                        list.isValidationOk = optionNo
                        if (mOptionsList.size == list.isValidationOk) {
                            // Maps the last row's field names, such as "image_3", to their URIs.
                            // Empty field names all share the "" key, so only the last put among
                            // them remains.
                            val map = HashMap<String, String>()
                            map[list.video] = list.videoValue
                            map[list.video_thumb] = list.video_thumb_value
                            map[list.image] = list.imageValue
                            // Trims surplus entries from the front of both arrays. With 6 entries
                            // and 4 rows, indices 1 and 0 are removed and 4 remain. When fewer
                            // entries than rows were added, the range is empty and nothing is
                            // removed.
                            if (mOptionsList.size != previewOptionsArray.length()) {
                                // drop surplus entries so both arrays match the option count
                                for (index in previewOptionsArray.length() - mOptionsList.size - 1 downTo 0) {
                                    previewOptionsArray.remove(index)
                                    itemOptionsArray.remove(index)
                                }
                            }
                            optionItem = OptionsListItem(
                                item_details = itemOptionsArray,
                                item_preview_details = previewOptionsArray,
                                serverDynamicsFields = map
                            )
                            Log.e("invitequestionidddd", optionItem.toString())
                        }
                    }
                }
                // Creates the shared question only when every row had an invited friend.
                if (i == 0) {
                    CreateShareQuestion()
                }
            }
        }
    }

    private fun setupRV() {
        // Vertical list of option rows. The adapter receives mOptionsList itself, this fragment as
        // listener, and mPref.
        val optionsRV = mView.findViewById<RecyclerView>(R.id.optionsRV)
        optionsRV.layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.VERTICAL, false)
        optionsRV.hasFixedSize()
        mJointAdapter = JointOptionsAdapter(requireActivity(), mOptionsList, this, mPref)
        mView.findViewById<RecyclerView>(R.id.optionsRV).adapter = mJointAdapter
    }
    companion object {
        // Validates the question, category, visibility and options, then builds the option payloads.
        private fun initComponentsClick(mFragment: ZuryJointQuestionsFragment, mView: View) {
                // The arrays are renewed on every submit, so a submit that stopped early leaves
                // nothing behind for the next one.
                mFragment.itemOptionsArray = JSONArray()
                mFragment.previewOptionsArray = JSONArray()
                // Category, visibility and the question text are checked in that order. If option
                // 1 is empty, nothing is built and a toast is shown.
                val queString = mFragment.mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
                val encodedQue = Base64.encode(queString.toByteArray(), Base64.DEFAULT)
                mFragment.mQuestion = mFragment.mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
                if (ZuryMainFragment.mCategoryIDs.isEmpty()) {
                    CommonUtils.showToast(
                        mFragment.requireContext(),
                        mFragment.getString(R.string.please_select_category)
                    )
                    val animation = AnimationUtils.loadAnimation(mFragment.requireContext(), R.anim.blink)
                    ZuryMainFragment.zurycatagory.startAnimation(animation)
                    ZuryMainFragment.zurycatagory.setTextColor(mFragment.resources.getColor(R.color.liveredcolor))
                } else if (ZuryMainFragment.mPrivacys.isEmpty()) {
                    CommonUtils.showToast(
                        mFragment.requireContext(),
                        mFragment.getString(R.string.please_select_visibility)
                    )
                } else if(mFragment.mQuestion.isNotEmpty()) {
                    if ((mFragment.mOptionsList[0].textValue.isNotEmpty())||(mFragment.mOptionsList[0].imageValue.isNotEmpty())
                        ||(mFragment.mOptionsList[0].videoValue.isNotEmpty())){
                        val size = mFragment.mOptionsList.size
                        for (i in 0 until size) {
                            val jointOptionsList = mFragment.mOptionsList[i]
                            // Rows of layout type 1, all rows after the first, need an invited
                            // friend. The break ends the loop before the last-row block, so
                            // nothing is sent; rows added before the break stay until the next
                            // submit resets the arrays.
                            if (jointOptionsList.layoutType == 1) {
                                if (jointOptionsList.userId.isEmpty()) {
                                    CommonUtils.showToast(
                                        mFragment.requireContext(),
                                        mFragment.getString(R.string.Please_Invite_Friend) + ' ' + (i + 1)
                                    )
                                    break
                                }
                            }
                            mFragment.itemOptionsJsonObject = JSONObject()
                            mFragment.previewOptionsJsonObject = JSONObject()

                            // This payload uses the row's own optionNo and has no unique_key,
                            // unlike the payload built in onInviteCall.
                            mFragment.itemOptionsJsonObject.put("option_no", jointOptionsList.optionNo)
                            mFragment.itemOptionsJsonObject.put("option_text", jointOptionsList.optionText)
                            mFragment.itemOptionsJsonObject.put("video", jointOptionsList.video)
                            mFragment.itemOptionsJsonObject.put("video_thumb", jointOptionsList.video_thumb)
                            mFragment.itemOptionsJsonObject.put("image", jointOptionsList.image)
                            mFragment.itemOptionsJsonObject.put("user_id", jointOptionsList.userId)

                            mFragment.itemOptionsArray.put(mFragment.itemOptionsJsonObject)

                            mFragment.previewOptionsJsonObject.put("option_no", jointOptionsList.optionNo)
                            mFragment.previewOptionsJsonObject.put("option_text", jointOptionsList.optionText)
                            mFragment.previewOptionsJsonObject.put("video", jointOptionsList.video)
                            mFragment.previewOptionsJsonObject.put("image", jointOptionsList.image)
                            mFragment.previewOptionsJsonObject.put("image_value", jointOptionsList.imageValue)
                            mFragment.previewOptionsJsonObject.put("video_value", jointOptionsList.videoValue)
                            mFragment.previewOptionsJsonObject.put("video_thumb_value", jointOptionsList.video_thumb_value)
                            mFragment.previewOptionsJsonObject.put("user_id", jointOptionsList.userId)
                            mFragment.previewOptionsJsonObject.put("layout_type", jointOptionsList.layoutType.toString())
                            mFragment.previewOptionsJsonObject.put("invite_name", jointOptionsList.inviteUserName)
                            mFragment.previewOptionsJsonObject.put("invite_img", jointOptionsList.inviteUserImage)
                            mFragment.previewOptionsJsonObject.put("invite_level", jointOptionsList.inviteUserLevel)

                            mFragment.previewOptionsArray.put(mFragment.previewOptionsJsonObject)

                            // Same last-row test as onShareQuestionClick: with 4 rows, only i = 3
                            // gives isValidationOk 4.
                            jointOptionsList.isValidationOk = i + 1
                            if (mFragment.mOptionsList.size == jointOptionsList.isValidationOk) {

                                val previeMediaMapto = HashMap<String, String>()
                                previeMediaMapto[jointOptionsList.video] = jointOptionsList.videoValue
                                previeMediaMapto[jointOptionsList.video_thumb] = jointOptionsList.video_thumb_value
                                previeMediaMapto[jointOptionsList.image] = jointOptionsList.imageValue

                                if (mFragment.mOptionsList.size != mFragment.previewOptionsArray.length()) {
                                    // leng is the number of surplus entries minus 1, and (-1 + 1)
                                    // is 0. With 5 entries and 4 rows, leng is 0 and only index 0
                                    // is removed.
                                    val leng = mFragment.previewOptionsArray.length() - mFragment.mOptionsList.size - 1
                                    for (j in leng downTo (-1 + 1)) {
                                        mFragment.previewOptionsArray.remove(j)
                                        mFragment.itemOptionsArray.remove(j)
                                    }
                                }

                                mFragment.optionItem = OptionsListItem(
                                    item_details = mFragment.itemOptionsArray,
                                    item_preview_details = mFragment.previewOptionsArray,
                                    serverDynamicsFields = previeMediaMapto)

                                // images reads the optionItem just built, turns the media into
                                // parts, then calls createQuestion.
                                mFragment.images()
                            }
                        }
                    }else{
                        CommonUtils.showToast(
                            mFragment.requireContext(),
                            mFragment.getString(R.string.Please_Enter_Option1_option)
                        )
                    }

                } else{
                    CommonUtils.showToast(
                        mFragment.requireContext(),
                        mFragment.getString(R.string.please_enter_question)
                    )
                }
        }
    }


    /**
     * Adds an option row (at most four); the first row uses layout type 0, the others
     * layout type 1. The add-more control is hidden once the fourth row is added.
     */
    private fun addOptions() {
        // The counter goes up before the test. The third call inserts at index 2 with layout type
        // 1, and the fourth call also hides tvAddMore.
        if (++mTotalOptions <= 4) {
            if (mTotalOptions == 1) {
                mOptionsList.add(JointOptionsList())
                mOptionsList[mTotalOptions - 1].layoutType = 0
                mJointAdapter?.notifyItemInserted(mTotalOptions - 1)
            } else if (mTotalOptions in 2..4) {
                mOptionsList.add(JointOptionsList())
                mOptionsList[mTotalOptions - 1].layoutType = 1
                mJointAdapter?.notifyItemInserted(mTotalOptions - 1)
            }

            if (mTotalOptions == 4) {
                mView.findViewById<TextView>(R.id.tvAddMore).visibility = View.GONE
            }
        }
    }


    // Validates the question and options; "friend" opens the friend list, any other type
    // builds the option and preview JSON data and continues with the image links.
    override fun onInviteCall(
        position: Int,
        type: String,
        hbtnInvite: MaterialButton,
        hbtnInviteLink: MaterialButton,
        hbtnAwaitfriend: MaterialButton
    ) {
        // The tapped row's buttons are kept in fields so the loop below can change their
        // visibility.
        btnInvite=hbtnInvite
        btnInviteLink=hbtnInviteLink
        btnAwaitfriend=hbtnAwaitfriend
        invtype=type
        // "friend" runs the same checks, then opens the friend list. Here the option-1 check shows
        // a toast only; navigation still goes ahead.
        if (type=="friend"){
            val encodedText = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
                .toByteArray(Charsets.UTF_8)
            val base64EncodedStr = Base64.encode(encodedText, Base64.DEFAULT)
            mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
            if (ZuryMainFragment.mCategoryIDs.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val anim: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                ZuryMainFragment.zurycatagory.startAnimation(anim)
                ZuryMainFragment.zurycatagory.setTextColor(resources.getColor(R.color.liveredcolor))
            } else if (ZuryMainFragment.mPrivacys.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
            } else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            } else {
                if (mOptionsList[0].textValue.isEmpty()) {
                    if (mOptionsList[0].imageValue.isEmpty()) {
                        if (mOptionsList[0].videoValue.isEmpty()) {
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Enter_Option1_option)
                            )
                        }
                    }
                }
                // The friend list gets the row position and the ids already invited. Its answer
                // comes back through the "user_id" saved-state key that onCreateView observes.
                val bundle = Bundle()
                bundle.putString("title", "Friend List")
                bundle.putString("joint_from", "joint_from")
                bundle.putString("position", position.toString())
                bundle.putString("invites", mswapId)
                findNavController().navigate(
                    R.id.action_zuryMainFragment_to_zudgeListFragment,
                    bundle
                )
            }
        }else{
            // Every other type rebuilds the option payload from scratch and then hands it to
            // imagesLink.
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            val encodedText = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray(Charsets.UTF_8)
            val base64EncodedStr = Base64.encode(encodedText, Base64.DEFAULT)
            mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()
            if (ZuryMainFragment.mCategoryIDs.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                val anim: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
                ZuryMainFragment.zurycatagory.startAnimation(anim)
                ZuryMainFragment.zurycatagory.setTextColor(resources.getColor(R.color.liveredcolor))
            } else if (ZuryMainFragment.mPrivacys.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
            } else if (mQuestion.isEmpty()) {
                CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
            } else {
                // In this branch a missing option 1 ends the call before any row is serialized.
                if (mOptionsList[0].textValue.isEmpty()) {
                    if (mOptionsList[0].imageValue.isEmpty()) {
                        if (mOptionsList[0].videoValue.isEmpty()) {
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Enter_Option1_option)
                            )
                            return
                        }
                    }
                }

                // Each pass hides the same two stored buttons. For the "link" type, the await
                // button follows each layout-1 row in turn, so the last such row decides whether
                // it is shown.
                for ((count, obj) in mOptionsList.withIndex()) {
                    btnInvite.visibility=View.GONE
                    btnInviteLink.visibility=View.GONE
                    if (invtype == "link") {
                        if (obj.layoutType==1) {
                            if (obj.userId.isNotEmpty()) {
                                btnAwaitfriend.visibility = View.GONE
                            } else {
                                btnAwaitfriend.visibility = View.VISIBLE
                            }
                        }
                    }
                    // adding all options in one json array
                    itemOptionsJsonObject = JSONObject()
                    previewOptionsJsonObject = JSONObject()
                    // option_no is the row's own optionNo. unique_key goes only into the item
                    // payload, not into the preview.
                    itemOptionsJsonObject.put("option_no", obj.optionNo)
                    itemOptionsJsonObject.put("option_text", obj.optionText)
                    itemOptionsJsonObject.put("video", obj.video)
                    itemOptionsJsonObject.put("video_thumb", obj.video_thumb)
                    itemOptionsJsonObject.put("image", obj.image)
                    itemOptionsJsonObject.put("user_id", obj.userId)
                    itemOptionsJsonObject.put("unique_key", obj.random_no)
                    itemOptionsArray.put(itemOptionsJsonObject)

                    // adding all preview options in one json array
                    previewOptionsJsonObject.put("option_no", obj.optionNo)
                    previewOptionsJsonObject.put("option_text", obj.optionText)
                    previewOptionsJsonObject.put("video", obj.video)
                    previewOptionsJsonObject.put("image", obj.image)
                    previewOptionsJsonObject.put("image_value", obj.imageValue)
                    previewOptionsJsonObject.put("video_value", obj.videoValue)
                    previewOptionsJsonObject.put("video_thumb_value", obj.video_thumb_value)
                    previewOptionsJsonObject.put("user_id", obj.userId)
                    previewOptionsJsonObject.put("layout_type", obj.layoutType.toString())
                    previewOptionsJsonObject.put("invite_name",obj.inviteUserName)
                    previewOptionsJsonObject.put("invite_img",obj.inviteUserImage)
                    previewOptionsJsonObject.put("invite_level",obj.inviteUserLevel)
                    previewOptionsArray.put(previewOptionsJsonObject)

                    // The last row wraps the payload. imagesLink then gets the tapped row's
                    // optionNo, random_no and userId, not the last row's.
                    obj.isValidationOk = count+1
                    if (mOptionsList.size == obj.isValidationOk){

                        val mImgMap = HashMap<String, String>()
                        mImgMap[obj.video] = obj.videoValue
                        mImgMap[obj.video_thumb] = obj.video_thumb_value
                        mImgMap[obj.image] = obj.imageValue

                        if (mOptionsList.size != previewOptionsArray.length()){
                            for (i in  previewOptionsArray.length()-mOptionsList.size-1 downTo 0){
                                previewOptionsArray.remove(i)
                                itemOptionsArray.remove(i)
                            }
                        }

                        optionItem=
                            OptionsListItem(
                                item_details = itemOptionsArray,
                                item_preview_details = previewOptionsArray,
                                serverDynamicsFields = mImgMap
                            )

                        // Receives the option number, unique key and user id of the tapped
                        // option, plus the invite type saved above.
                        imagesLink(mOptionsList[position].optionNo,mOptionsList[position].random_no,mOptionsList[position].userId,invtype)

                    }
                }
            }
        }



    }


    override fun imageclick(
        show_question_image: ImageView,
        imgLyt: ConstraintLayout,
        opt_question_Layout: LinearLayout,
        position: Int,
    ) {

        Log.d("imageclick", "---imageclicked4")
        // Position 44 keeps the "clicked" set by the question-image callers. Any row position
        // clears from, so uploadImage takes the option-image branch.
        if (position != 44) {
            from = ""
        }


        // These targets are kept for uploadImage and onActivityResult, which run after the picker
        // returns.
        pos = position
        mopt_question_Layout = opt_question_Layout
        mshow_question_image = show_question_image
        mimgLyt = imgLyt

        // Bottom sheet offering camera or gallery. Its window background is made transparent, and
        // the cross button or an outside tap closes it.
        val mBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry, null)
        val mCamera: LinearLayout  = sheetView.findViewById(R.id.camera_open)
        val mgallery: LinearLayout = sheetView.findViewById(R.id.gallery_open)
        val crossbtn: ImageView = sheetView.findViewById(R.id.vid_cross)
        crossbtn.setOnClickListener{
            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()


        // Each choice closes the sheet first. Without both permissions, the choice is saved in
        // pendingPermissionAction and the permission request is made.
        mCamera.setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (hasReadStoragePermission()) {
                openCamera(position)
            } else {
                pendingPermissionAction = { openCamera(position) }
                requestReadStoragePermission()
            }
        }

        mgallery.setOnClickListener {
            mBottomSheetDialog.dismiss()

            if (hasReadStoragePermission()) {
                openGallery(position)
            } else {
                pendingPermissionAction = { openGallery(position) }
                requestReadStoragePermission()
            }
        }
    }

    override fun videoClick(
        show_video_preview: VideoView,
        opt_Layout: LinearLayout,
        audioVideoLyt: ConstraintLayout,
        progress: TextView,
        position: Int,
        isCamera: String,
        progressBar: ProgressBar,
    ) {

        // Any position other than 45 means an option row, so from becomes "click" and uploadImage
        // stores the video on row `pos`.
        if (position != 45) {
            from = "click"
        }

        // Stored for uploadImage's option-video branch and for the size-rejection path in
        // onActivityResult.
        pos = position
        mShow_preview = show_video_preview
        mopt_Layout = opt_Layout
        maudioVideoLyt = audioVideoLyt
        progressValue = progress
        mprogressBar = progressBar

        val mBottomSheetDialog = BottomSheetDialog(
            requireContext(), R.style.BottomSheetDialogTheme
        )
        val sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry_video, null)
        val mCamera = sheetView.findViewById<LinearLayout>(R.id.camera_open_video)
        val mgallery = sheetView.findViewById<LinearLayout>(R.id.gallery_open_video)
        val crossbtn = sheetView.findViewById<ImageView>(R.id.vid_cross)


        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()


        // The row with id camera_open_video runs chooseVideoFromGallary, and gallery_open_video
        // runs takeVideoFromCamera. Both wait for permissions the same way as imageclick.
        mCamera.setOnClickListener {
            mBottomSheetDialog.dismiss()

            if (hasReadStoragePermission()) {
                chooseVideoFromGallary(position)
            } else {
                pendingPermissionAction = { chooseVideoFromGallary(position) }
                requestReadStoragePermission()
            }
        }


        mgallery.setOnClickListener {
            mBottomSheetDialog.dismiss()

            if (hasReadStoragePermission()) {
                takeVideoFromCamera(position)
            } else {
                pendingPermissionAction = { takeVideoFromCamera(position) }
                requestReadStoragePermission()
            }
        }

        crossbtn.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
    }

    private fun chooseVideoFromGallary(position: Int) {
        val galleryIntent: Intent
        galleryIntent = Intent(
            Intent.ACTION_GET_CONTENT,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
        galleryIntent.type = "video/*"
        // Picker hints: quality 1, a 15-second duration limit, and a size limit of 1024 × 1024 ×
        // 50 = 52,428,800 bytes.
        galleryIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        galleryIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        galleryIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024 * 50)

        startActivityForResult(galleryIntent, GALLERY)
    }

    private fun takeVideoFromCamera(position: Int) {

        // No EXTRA_OUTPUT is given, so the recorded video's URI comes back in the result intent's
        // data, which the CAMERA branch reads.
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024 * 50)
        startActivityForResult(takeVideoIntent, CAMERA)


    }


    private fun openCamera(position: Int) {
        val callCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Only runs when some app can handle image capture; otherwise the tap has no effect.
        if (callCameraIntent.resolveActivity(requireContext().packageManager) != null) {

            var photoFile: File? = null

            // If the file cannot be created, the IOException is printed and the camera is not
            // launched.
            try {
                photoFile = createImageFile(requireContext())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider". It must match the
                // provider declared for the app, or getUriForFile throws IllegalArgumentException.
                photoURI = FileProvider.getUriForFile(requireContext(),  requireContext().packageName + ".fileprovider", photoFile)

                // The file is remembered because the result intent carries no image. The
                // REQUESTTAKEPHOTO branch reads the photo back from this file.
                mPhotoFile = photoFile
                callCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(callCameraIntent, REQUESTTAKEPHOTO)
            }

        }
    }


    @Throws(IOException::class)
    private fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permission_is_denied))
        // Only the first denied permission is checked. If it was denied permanently, the settings
        // dialog is shown; otherwise the request is made again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, listOf(perms.first()))) {
            SettingsDialog.Builder(requireActivity()).build().show()
        } else {
            requestReadStoragePermission()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permision_is_granted))
        // Once both permissions are held, the choice that asked for them runs.
        if (hasReadStoragePermission()) {
            val action = pendingPermissionAction
            pendingPermissionAction = null
            if (action != null) action() else openGallery(pos)
        }
    }

    private fun hasReadStoragePermission(): Boolean {
        // True only when both READ_EXTERNAL_STORAGE and CAMERA are held.
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    private fun requestReadStoragePermission() {
        // One request covers both permissions, with code 786 and the shown rationale.
        EasyPermissions.requestPermissions(
            this,
            "This application cant work without this permission",
            786,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }


    private fun openGallery(position: Int) {
        // ACTION_OPEN_DOCUMENT restricted to openable images. The result comes back under
        // GALLERY_SELECT.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, GALLERY_SELECT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Picked image: on RESULT_OK with data, the target layout is shown and the URI goes to
            // uploadImage. On cancel, the layout is hidden.
            requestCode == GALLERY_SELECT -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {

                            // Position 44 targets the question image layout; any other position
                            // targets the row layout saved by imageclick.
                            if (pos == 44) {
                                val imgLyt =
                                    mView.findViewById<ConstraintLayout>(R.id.imgLyt)

                                imgLyt.visibility = View.VISIBLE
                            } else {
                                mimgLyt.visibility = View.VISIBLE
                            }

                            // Opening a stream checks that the URI can be read. A
                            // FileNotFoundException is an IOException, so the catch skips the
                            // upload.
                            requireActivity().contentResolver.openInputStream(data.data!!)!!
                            uploadImage(data.data!!, "")
                        }


                    } else {
                        if (pos == 44) {
                            val imgLyt =
                                mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                            imgLyt.visibility = View.GONE
                        } else {
                            mimgLyt.visibility = View.GONE
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            requestCode == REQUESTTAKEPHOTO -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {

                        if (pos == 44) {
                            val imgLyt =
                                mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                            imgLyt.visibility = View.VISIBLE
                        } else {
                            mimgLyt.visibility = View.VISIBLE
                        }

                        // The camera wrote into mPhotoFile through photoURI. A file URI for it
                        // goes to uploadImage the same way a gallery URI does.
                        val mediaPath: String? = mPhotoFile?.absolutePath
                        requireActivity().contentResolver.openInputStream(Uri.fromFile(mPhotoFile))!!

                        val photoURI = Uri.fromFile(mPhotoFile)

                        uploadImage(photoURI, "")


                    } else {


                        if (pos == 44) {
                            val imgLyt =
                                mView.findViewById<ConstraintLayout>(R.id.imgLyt)
                            imgLyt.visibility = View.GONE
                        } else {
                            mimgLyt.visibility = View.GONE
                        }
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Picked video. Only data is checked here, not resultCode. Any exception is swallowed,
            // which leaves the pick without effect.
            requestCode == GALLERY -> {
                try {
                    if (data != null) {
                        val contentURI = data.data!!
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                        val realPath = CommonUtils.getVideoPath(requireContext(), contentURI)
                        if (realPath != null) {
                            Log.d("Videopath", realPath)
                        }

                       val mediaPath = CommonUtils.getMediaPath(requireContext(),contentURI)
                        // Integer division from bytes to whole MiB. 43,000,000 bytes gives 41,
                        // which is over 40 and rejected. 42,000,000 bytes gives 40, which is kept.
                        if((File(mediaPath).length() / 1024)/1024 > 40){ //file more than 40 mb
                            CommonUtils.showToast(requireContext(),getString(R.string.please_select_video_less_than_or_equal_to_20mb))
                            if (pos == 45) {
                                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
                            } else {
                                maudioVideoLyt.visibility = View.GONE
                            }
                        }else{
                            // Videos within the limit are copied and compressed in processVideo.
                            processVideo(contentURI)
                        }

                    } else {
                        if (pos == 45) {
                            val audioVideoLyt =
                                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                            audioVideoLyt.visibility = View.GONE
                        } else {
                            maudioVideoLyt.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                }
            }

            requestCode == CAMERA -> {
                try {
                    // Recorded video: same size check and processing as the gallery pick, using
                    // the URI returned in data.
                    if (data != null) {
                        val contentURI = data.data!!
                        requireActivity().contentResolver.openInputStream(data.data!!)!!


                        Log.d("VideoCamera", CommonUtils.getVideoPath(requireContext(), contentURI).toString())
                        val mediaPath = CommonUtils.getMediaPath(requireContext(),contentURI)

                        if((File(mediaPath).length() / 1024)/1024 > 40){ //file more than 40 mb
                            CommonUtils.showToast(requireContext(),getString(R.string.please_select_video_less_than_or_equal_to_20mb))
                            if (pos == 45) {
                                val audioVideoLyt =
                                    mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                                audioVideoLyt.visibility = View.GONE
                            } else {
                                maudioVideoLyt.visibility = View.GONE
                            }
                        }else{
                            processVideo(contentURI)
                        }

                    } else {
                        if (pos == 45) {
                            val audioVideoLyt =
                                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt)
                            audioVideoLyt.visibility = View.GONE
                        } else {
                            maudioVideoLyt.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Request code 11 only writes the result to the log.
            requestCode == 11 -> {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        Log.e("RESULT_OK", "n")
                    } else {
                        Log.e("nfn", "n")
                    }
                } catch (e: Exception) {
                }
            }
        }
    }



    private fun processVideo(uri: Uri) {
        // The target layout is hidden while compression runs. Position 45 means the question
        // video; any other position uses the row layout saved by videoClick.
        when (pos) {
            45 -> {
                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
            }
            else -> {
                maudioVideoLyt.visibility = View.GONE
            }
        }
        var streamableFile :File?= null

        // Shows the video progress indicator. The compression listener receives the state needed
        // for the next steps.
        ZZProgressBar.VideoProgress(requireContext())
        // Taken while the fragment is attached: the work below may outlive it.
        val context = requireContext()
        GlobalScope.launch {


            // The path job runs in a child coroutine and is awaited right away, so the steps below
            // always see its result.
            val pathDeffered = async {
                JointQuestionsMediaPathJob(uri, this@ZuryJointQuestionsFragment)()
            }
            val videoPath = pathDeffered.await()
            CommonUtils.saveVideoToInternal(context)
            // saveVideoToInternalStorage is called twice with the same arguments. new_file is the
            // compressor's output path; streamableFile is its second output and also supplies
            // playableVideoPath.
            val new_file = CommonUtils.saveVideoToInternalStorage(videoPath , context)
            streamableFile = CommonUtils.saveVideoToInternalStorage(videoPath , context)
            // Falls back to the path job's result when no streamable file was produced.
            playableVideoPath = streamableFile?.path ?: videoPath.toString()

            if (new_file != null) {
                // Compression starts only when new_file exists. The listener gets streamableFile
                // and the start time in milliseconds in Ref boxes, plus new_file.
                VideoCompressor.start(context,
                    uri,
                    null,
                    new_file.path,
                    streamableFile?.path,
                    JointVideoCompressionListener(this@ZuryJointQuestionsFragment, Ref.ObjectRef<File>().also { it.element = streamableFile }, new_file, Ref.LongRef().also { it.element = System.currentTimeMillis() }),
                    Configuration(
                        VideoQuality.VERY_LOW,
                        24,
                        false
                    )


                )
            }

        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun crossItem(from: String, position: Int, optionNo: String) {
        // "video" and "img" clear that row's media fields so images and imagesLink skip them.
        // "option" withdraws the row's invite.
        when (from) {
            "video" -> {

                mOptionsList[position].video = ""
                mOptionsList[position].videoValue = ""
                mOptionsList[position].video_thumb = ""
                mOptionsList[position].video_thumb_value = ""
            }

            "img" -> {
                mOptionsList[position].image = ""
                mOptionsList[position].imageValue = ""
            }


            "option" -> {

                // A non-empty id goes into listOfStringdelete at most once, and every deleted id
                // is then removed from listOfString.
                val swapId = mOptionsList[position].userId


                Log.e("mswapId", mswapId.toString())
                if (swapId != "") {
                    if (!listOfStringdelete.contains(swapId)) {
                        listOfStringdelete.add(swapId.toString())
                    }
                }

                // Drop the ids of deleted options from the selected ids
                listOfString.removeAll(listOfStringdelete.toSet())

                // With an id, the rest are joined by ",". Without one, the list's toString loses
                // its brackets: [7, 9] becomes "7, 9".
                mswapId =
                    if (swapId != "") {

                        TextUtils.join(",", this.listOfString)
                    } else {
                        listOfString.toString().replace("[", "").replace("]", "")
                    }

                Log.e("mswapIdmkjjh", mswapId.toString())

                mOptionsList[position].layoutVisibility = 0;
                // Position 1 keeps its row and only clears the invite: mswapId and the row's
                // optionNo become empty. Other positions remove the row and show add-more again.
                if (position == 1) {
                    DeleteOption(optionNo)
                    mswapId = ""
                    mOptionsList[position].optionNo = ""
                } else {
                    mTotalOptions--
                    mOptionsList.removeAt(position)
                    mJointAdapter!!.notifyDataSetChanged()
                    mView.findViewById<TextView>(R.id.tvAddMore).visibility = View.VISIBLE
                    Log.e("listtttt", mOptionsList.toString())


                    // After removing index 3 from four rows, the new last row at index 2 gets
                    // optionNo "3".
                    if (position == 3) {
                        mOptionsList[position - 1].optionNo = position.toString()
                    }

                    DeleteOption(optionNo)
                }

            }

        }
    }

    private fun DeleteOption(optionNo: String) {
        // Asks the server to delete the option under InviteQuestionId. The collection starts only
        // while the fragment is at least STARTED.
        val deleteResponse = viewModels<DeleteOption>()
        lifecycleScope.launchWhenStarted {
            deleteResponse.value.OptionDelete(InviteQuestionId, optionNo).collect(
                deleteResponseCollector
            )
        }
    }


    private val deleteResponseCollector =
        object : FlowCollector<ApiState<DeleteResponse>> {
            override suspend fun emit(value: ApiState<DeleteResponse>) {
                // Loading does nothing. Success and every other state hide the progress indicator.
                when (value) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        ZZProgressBar.hideProgress()
                    }

                    else -> {
                        ZZProgressBar.hideProgress()
                    }
                }
            }
        }



    // Routes the picked media by `from`: question image, question video, option video or option image.
    fun uploadImage(imageUri: Uri, bytes: String) {
        Log.d("testignclick","-------"+from+"------"+pos)
        // Question image: the picture is scaled to the question layout. A null result means the
        // image cannot be used, and mQuestionImg is left unchanged.
        if (from == "clicked") {
            Log.d("testignclick","---------1")
            mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility = View.VISIBLE
            var bitmap: Bitmap? = null
            val realPath = CommonUtils.getImageFilePath(imageUri, requireContext())
            if (realPath != null) {
                bitmap =
                    CommonUtils.bitmapChangeAspect(realPath,
                        mView.findViewById<ImageView>(R.id.uploadimg),
                        mView.findViewById<LinearLayout>(R.id.zury_question_Layout),requireContext())
            }

            // The scaling is done a second time to get the bitmap that is shown. The URI string is
            // stored for upload later.
            if (bitmap != null) {
                val cameraImgImg = CommonUtils.getImageFilePath(imageUri, requireContext())
                val bitmap1 = if (cameraImgImg != null) {
                    CommonUtils.bitmapChangeAspect(cameraImgImg,
                        mView.findViewById<ImageView>(R.id.uploadimg),
                        mView.findViewById<LinearLayout>(R.id.zury_question_Layout),requireContext())
                } else {
                    null
                }
                this.mView.findViewById<ImageView>(R.id.uploadimg).setImageBitmap(bitmap1)
                mQuestionImg = imageUri.toString()
            } else {
                CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
            }
        } else if (from == "clickedvideo") {
            Log.d("testignclick","---------2")

            // Cuts the first two seconds of the video. A non-empty returned path is stored as a
            // file URI in mQuestionVideothumb.
            val videoThum = with(Constant) { requireContext().executeCutVideoCommand("00:00:00","00:00:02",imageUri,mView.findViewById<VideoView>(R.id.video_preview),mView.findViewById<LinearLayout>(R.id.zury_joint_Layout)) }
            if(!videoThum.isNullOrEmpty()){
                mQuestionVideothumb=Uri.fromFile(File(videoThum)).toString()
                Log.e("questthumb",mQuestionVideothumb!!)
            }
            mQuestionVideo=imageUri.toString()
        }

        else if(from=="click")
        {
            Log.d("testignclick","---------3")
            // Option video: row names follow pos + 1, so row 2 gets "video_3" and "video_thumb_3".
            // These match the part names built in images.
            mOptionsList[pos].videoValue = imageUri.toString()
            mOptionsList[pos].video = "video_" + (pos + 1)
            val videoThum=with(Constant) { requireContext().executeCutVideoCommand("00:00:00","00:00:02",imageUri,mShow_preview,mopt_Layout) }
            if(!videoThum.isNullOrEmpty()){
                mOptionsList[pos].video_thumb_value=Uri.fromFile(File(videoThum)).toString()
                mOptionsList[pos].video_thumb = "video_thumb_" + (pos + 1)
            }
        }

        else {
            Log.d("testignclick","---------4")
            var bitmap: Bitmap? = null
            val realPath = CommonUtils.getImageFilePath(imageUri, requireContext())
            if (realPath != null) {
                // Option image: scaled to the row views saved by imageclick. On success, the row
                // gets its URI and the name "image_" + (pos + 1).
                bitmap = CommonUtils.bitmapChangeAspect(realPath, mshow_question_image, mopt_question_Layout,requireContext())
            }
            if (bitmap != null) {
                val cameraImgImg = CommonUtils.getImageFilePath(imageUri, requireContext())
                val bitmap1 = if (cameraImgImg != null) {
                    CommonUtils.bitmapChangeAspect(cameraImgImg, mshow_question_image, mopt_question_Layout,requireContext())
                } else {
                    null
                }
                this.mshow_question_image.setImageBitmap(bitmap1)
                mOptionsList[pos].imageValue = imageUri.toString()
                mOptionsList[pos].image = "image_" + (pos + 1)
            } else {
                CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
            }
        }
    }



    // Reads the question media and the media of the first four options into
    // multipart parts, then creates the question. Unreadable media are skipped.
    private fun images() {
        try {
            // Each media read is wrapped in try. A failure leaves that part null and moves on, so
            // the question is still sent without it.
            if (mQuestionImg.isNotEmpty()) {
                Log.d("mquesionvideo", "--detail----" + mQuestionImg)
                val imageStream: InputStream? =
                    requireActivity().getContentResolver().openInputStream(
                        Uri.parse(
                            mQuestionImg
                        )
                    )

                val buf = CommonUtils.getBytes(imageStream!!)
                // The whole file is read into memory, then wrapped from offset 0 as a multipart
                // body.
                val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                question_image =
                    MultipartBody.Part.createFormData(
                        "question_image",
                        "image.jpg",
                        file
                    )
            }
        } catch (e: Exception) {
        }

        try {
            if (mQuestionVideo.isNotEmpty()) {

                val imageStream: InputStream? =
                    requireActivity().getContentResolver().openInputStream(
                        Uri.parse(
                            mQuestionVideo
                        )
                    )

                val buf = CommonUtils.getBytes(imageStream!!)
                val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                question_video = MultipartBody.Part.createFormData(
                    "question_video",
                    "video.mp4",
                    file
                )
            }
            if (mQuestionVideothumb.isNotEmpty()) {
                val imageStream: InputStream? =
                    requireActivity().getContentResolver().openInputStream(
                        Uri.parse(
                            mQuestionVideothumb
                        )
                    )

                val buf = CommonUtils.getBytes(imageStream!!)
                val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                question_video_thumb = MultipartBody.Part.createFormData(
                    "question_video_thumb",
                    "video_thumb.mp4",
                    file
                )
            }
        } catch (e: Exception) {
        }


        // Preview entries are read by index. Index m maps to image_(m + 1), video_(m + 1) and
        // video_thumb_(m + 1). Entries past index 3 are ignored.
        for (m in 0 until optionItem.item_preview_details!!.length()) {

            var get = optionItem.item_preview_details!!.getJSONObject(m)
            var img: String = get.getString("image_value")
            var vdo: String = get.getString("video_value")
            var vdo_thumb: String = get.getString("video_thumb_value")
            Log.d("createqustion", "options" + img + "-------" + m + "----" + img + "--")


            // m == 0 is option 1. The same block repeats below for m = 1, 2 and 3 with their own
            // part names.
            if (img != null && m == 0 && img != "") {
                try {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                img
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    image_1 = MultipartBody.Part.createFormData("image_1", "image.jpg", file)
                } catch (e: Exception) {
                }
            }

            // A failed video read also skips its thumbnail.
            try {
                if (vdo != null && m == 0 && vdo != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_1 = MultipartBody.Part.createFormData("video_1", "video.mp4", file)
                }
                if (vdo_thumb != null && m == 0 && vdo_thumb != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo_thumb
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_thumb_1 = MultipartBody.Part.createFormData(
                        "video_thumb_1",
                        "video_thumb.mp4",
                        file
                    )
                }
            } catch (e: Exception) {
            }

            if (img != null && m == 1 && img != "") {
                try {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                img
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    image_2 = MultipartBody.Part.createFormData("image_2", "image.jpg", file)
                } catch (e: Exception) {
                }
            }

            try {
                if ((vdo != null && m == 1) && vdo != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_2 = MultipartBody.Part.createFormData("video_2", "video.mp4", file)
                }
                if ((vdo_thumb != null && m == 1) && vdo_thumb != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo_thumb
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_thumb_2 = MultipartBody.Part.createFormData(
                        "video_thumb_2",
                        "video_thumb.mp4",
                        file
                    )
                }
            } catch (e: Exception) {
            }

            if (img != null && m == 2 && img != "") {

                try {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                img
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    image_3 = MultipartBody.Part.createFormData("image_3", "image.jpg", file)
                } catch (e: Exception) {
                }

            }

            try {
                if ((vdo != null && m == 2 ) && vdo != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_3 = MultipartBody.Part.createFormData("video_3", "video.mp4", file)
                }
                if (vdo_thumb!=null && m == 2  && vdo_thumb != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo_thumb
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_thumb_3 = MultipartBody.Part.createFormData(
                        "video_thumb_3",
                        "video_thumb.mp4",
                        file
                    )
                }
            } catch (e: Exception) {
            }

            if (img != null && m == 3 && img != "") {
                try {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                img
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    image_4 = MultipartBody.Part.createFormData("image_4", "image.jpg", file)
                } catch (e: Exception) {
                }
            }

            try {
                if ((vdo != null && m == 3 && vdo != "") ) {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_4 = MultipartBody.Part.createFormData("video_4", "video.mp4", file)
                }

                if ( (vdo_thumb != null && m == 3 ) && vdo_thumb != "") {
                    val imageStream: InputStream? =
                        requireActivity().getContentResolver().openInputStream(
                            Uri.parse(
                                vdo_thumb
                            )
                        )

                    val buf = CommonUtils.getBytes(imageStream!!)
                    val file = buf!!.toRequestBody("multipart/form-data".toMediaTypeOrNull(), 0)
                    video_thumb_4 = MultipartBody.Part.createFormData(
                        "video_thumb_4",
                        "video_thumb.mp4",
                        file
                    )
                }
            } catch (e: Exception) {
            }
        }
        createQuestion()
    }




    // Builds the upload parts for the question and option media, then either creates the
    // question for the chosen option or shows the invite button and shares a link to it.
    private fun imagesLink(optionNo: String, randomNo: String, userid: String,  type: String) {

        // Same part building as images, without the offset argument. After that, the share step
        // depends on InviteQuestionId and the invite type.
        try {

            if (mQuestionImg.length > 0) {
                Log.d("mquesionvideo", "--detail----" +mQuestionImg)

                val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionImg)
                )

                val mFile =
                    CommonUtils.getBytes(
                        file_path!!
                    )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_image = MultipartBody.Part.createFormData(
                    "question_image",
                    "image.jpg",
                    mFile
                )

            }
        } catch (e: Exception) {

        }

        try {
            if (mQuestionVideo.length > 0) {

                val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionVideo)
                )

                val mFile =
                    CommonUtils.getBytes(
                        file_path!!
                    )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video = MultipartBody.Part.createFormData(
                    "question_video",
                    "video.mp4",
                    mFile
                )

            }
            if (mQuestionVideothumb.length > 0) {


                val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                    Uri.parse(mQuestionVideothumb)
                )

                val mFile =
                    CommonUtils.getBytes(
                        file_path!!
                    )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                question_video_thumb = MultipartBody.Part.createFormData(
                    "question_video_thumb",
                    "video_thumb.mp4",
                    mFile
                )


            }
        } catch (e: Exception) {

        }

        // Each preview entry must contain the keys image_value, video_value and video_thumb_value;
        // getString throws JSONException when a key is missing.
        for (i in 0 until optionItem.item_preview_details!!.length()) {
            val json_data = optionItem.item_preview_details!!.getJSONObject(i)
            val optionImage = json_data.getString("image_value")
            val optionVideo = json_data.getString("video_value")
            val optionThumb= json_data.getString("video_thumb_value")
            Log.d("createqustion", "options" + optionImage + "-------" + i + "----" + optionImage + "--")


                try {
                    if (optionImage.length > 0&&i==0) {

                        val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                            Uri.parse(optionImage)
                        )

                        val mFile =
                            CommonUtils.getBytes(
                                file_path!!
                            )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        image_1 = MultipartBody.Part.createFormData(
                            "image_1",
                            "image.jpg",
                            mFile
                        )

                    }
                } catch (e: Exception) {

                }
                try {
                    if (optionVideo.length > 0&&i==0) {

                        val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                            Uri.parse(optionVideo)
                        )

                        val mFile =
                            CommonUtils.getBytes(
                                file_path!!
                            )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_1 = MultipartBody.Part.createFormData(
                            "video_1",
                            "video.mp4",
                            mFile
                        )

                    }
                    if (optionThumb.length > 0&&i==0) {

                        val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                            Uri.parse(optionThumb)
                        )

                        val mFile =
                            CommonUtils.getBytes(
                                file_path!!
                            )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                        video_thumb_1 = MultipartBody.Part.createFormData(
                            "video_thumb_1",
                            "video_thumb.mp4",
                            mFile
                        )

                    }
                } catch (e: Exception) {

                }

            try {
                if (optionImage.length > 0&&i==1) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionImage)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_2 = MultipartBody.Part.createFormData(
                        "image_2",
                        "image.jpg",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
            try {
                if (optionVideo.length > 0&&i==1) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionVideo)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_2 = MultipartBody.Part.createFormData(
                        "video_2",
                        "video.mp4",
                        mFile
                    )

                }
                if (optionThumb.length > 0&&i==1) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionThumb)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_2 = MultipartBody.Part.createFormData(
                        "video_thumb_2",
                        "video_thumb.mp4",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
            try {
                if (optionImage.length > 0&&i==2) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionImage)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_3 = MultipartBody.Part.createFormData(
                        "image_3",
                        "image.jpg",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
            try {
                if (optionVideo.length > 0&&i==2) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionVideo)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_3 = MultipartBody.Part.createFormData(
                        "video_3",
                        "video.mp4",
                        mFile
                    )

                }
                if (optionThumb.length > 0&&i==2) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionThumb)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_3 = MultipartBody.Part.createFormData(
                        "video_thumb_3",
                        "video_thumb.mp4",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
            try {
                if (optionImage.length > 0&&i==3) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionImage)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    image_4 = MultipartBody.Part.createFormData(
                        "image_4",
                        "image.jpg",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
            try {
                if (optionVideo.length > 0&&i==3) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionVideo)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_4 = MultipartBody.Part.createFormData(
                        "video_4",
                        "video.mp4",
                        mFile
                    )

                }
                if (optionThumb.length > 0&&i==3) {

                    val file_path: InputStream? = requireActivity().contentResolver.openInputStream(
                        Uri.parse(optionThumb)
                    )

                    val mFile =
                        CommonUtils.getBytes(
                            file_path!!
                        )!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    video_thumb_4 = MultipartBody.Part.createFormData(
                        "video_thumb_4",
                        "video_thumb.mp4",
                        mFile
                    )

                }
            } catch (e: Exception) {

            }
        }

            // No question id yet: a new joint question is created carrying only the tapped option.
            if (InviteQuestionId == "") {
                var optionsArray = JSONArray()
                var options = JSONObject()
                // Looks for the server option with the same number. The last match sets optionId.
                for(i in mOptionVal?.indices!!){
                    if(mOptionVal!![i].optionNo.equals(optionNo)){
                     Log.e("hgetg",mOptionVal!![i].id.toString())
                    optionId= mOptionVal!![i].id.toString()}
                }
                options.put("option_no", optionNo)
                options.put("option_text", "")
                options.put("video", "")
                options.put("video_thumb", "")
                options.put("image", "")
                // Only the "getfriend" type sends the friend's id; every other type sends an empty
                // user_id.
                if (type == "getfriend") {
                    options.put("user_id", userid)
                } else {
                    options.put("user_id", "")
                }
                options.put("unique_key", randomNo)


                optionsArray.put(options)

                    // Sends the single-option array together with the question media parts built
                    // above.
                    SharecreateQuestion(randomNo, optionNo, type, optionsArray)

            } else {
                var optionsArray = JSONArray()
                var options = JSONObject()
                for(i in mOptionVal?.indices!!){
                    if(mOptionVal!![i].optionNo.equals(optionNo)){
                        Log.e("hgetg",mOptionVal!![i].id.toString())
                        optionId= mOptionVal!![i].id.toString()}
                }
                // With an existing question, the option entry also carries its server id from
                // mOptionVal.
                options.put("id", optionId)
                options.put("option_no", optionNo)
                options.put("option_text", "")
                options.put("video", "")
                options.put("video_thumb", "")
                options.put("image", "")
                if (type == "getfriend") {
                    options.put("user_id", userid)
                } else {
                    options.put("user_id", "")
                }
                options.put("unique_key", randomNo)


                optionsArray.put(options)
                Log.e("OptionsArray",optionsArray.toString())

                    // Both types show the invite-next button and hide the submit button.
                    if (type == "getfriend") {

                                    mView.findViewById<MaterialButton>(R.id.btnNexInvite).visibility =
                                        View.VISIBLE
                                    mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                                        View.GONE

                    } else {


                        mView.findViewById<MaterialButton>(R.id.btnNexInvite).visibility =
                            View.VISIBLE
                        mView.findViewById<MaterialButton>(R.id.btnNext).visibility =
                            View.GONE

                        // Non-friend types build a dynamic link from a fixed share address.
                        val dynamicLink =
                            Firebase.dynamicLinks.dynamicLink {
                                link = Uri.parse("https://links.example/share")
                            }

                        // Appends qid, rand and option. The separators are written as %26, the
                        // percent-encoded "&".
                        val shareLink = dynamicLink.uri.toString() + "?qid=" + InviteQuestionId+"%26rand="+randomNo+"%26option="+optionNo
                        // CommonUtils.shortLink receives the long link together with the context.
                        CommonUtils.shortLink(requireContext(), shareLink)

                    }
                }


        }



    // sends the create question request
    private fun createQuestion() {
        // All fields become plain-text parts. Privacy and category come from ZuryMainFragment's
        // selections, and the options are sent as the item_details JSON string.
        lifecycleScope.launchWhenStarted {

            val l_description_flag = CommonUtils.createPartFromString("1")
            val description_flag = CommonUtils.createPartFromString("1")

            val question_flag = CommonUtils.createPartFromString(ZuryMainFragment.mPrivacys)
            val answer_flag = CommonUtils.createPartFromString(ZuryMainFragment.mCategoryIDs)
            val question_name = CommonUtils.createPartFromString(mQuestion)
            val question_details = CommonUtils.createPartFromString(optionItem.item_details.toString())
            val answer_id = CommonUtils.createPartFromString("")

            val img_time_1 = CommonUtils.createPartFromString("")

            val video_time_1 = CommonUtils.createPartFromString("0")
            var expires_time = CommonUtils.createPartFromString("1440")

            val color1_image_time = CommonUtils.createPartFromString("")
            val color1_video_time = CommonUtils.createPartFromString("")
            val color2_image_time = CommonUtils.createPartFromString("")

            val top_flag = CommonUtils.createPartFromString("1")
            val color1 = CommonUtils.createPartFromString("0")

            val invite_option_id = CommonUtils.createPartFromString("")

            val color1_type = CommonUtils.createPartFromString("0")
            val color2_type = CommonUtils.createPartFromString("0")

            Log.d("createqustion", "options" + image_1 + "-------" + image_2 + "------" + image_3 + "------" + image_4 + "-------" + question_image + "---\n---" + video_1 + "---" + video_thumb_1 + "-------" + video_2 + "---" + video_thumb_2 + "------" + video_3 + "---" + video_thumb_3 + "------" + video_4 + "---" + video_thumb_4 + "------" + question_video + "--" + question_video_thumb + "----\n" + optionItem.item_details)


            // The view model gets 34 arguments in a fixed order that the call requires. Results go
            // to CreateQuestionStateCollector with this fragment.
            val flow = mZudgeQuestionCreateViewModel.createZudgeQuestion(l_description_flag,description_flag,question_flag,answer_flag,question_name,question_details,answer_id,video_time_1,image_1,image_2,image_3,image_4,question_image,video_1,video_thumb_1,video_2,video_thumb_2,video_3,video_thumb_3,video_4,video_thumb_4,question_video,question_video_thumb,CommonUtils.createPartFromString(""),img_time_1,expires_time,color1_image_time,color1_video_time,color1,color2_image_time,top_flag,invite_option_id,color1_type,color2_type)
            flow.collect(CreateQuestionStateCollector(this@ZuryJointQuestionsFragment))

        }

    }


    // creates the shared question for the invited question id
    private fun CreateShareQuestion() {

        Log.d("Invitecreatequstion", "tss")
        // Sends the delete request for option "2" first. The create request below runs in a
        // separate coroutine.
        DeleteOption("2")

        val question_flag = CommonUtils.createPartFromString("")
        val answer_flag = CommonUtils.createPartFromString("")
        val question_name = CommonUtils.createPartFromString("")
        val question_details = CommonUtils.createPartFromString("")
        val question_invite = CommonUtils.createPartFromString(mQuestion)
        val option_invite_details =
            CommonUtils.createPartFromString(optionItem.item_details.toString())
        val color1 = CommonUtils.createPartFromString("")
        val color2 = CommonUtils.createPartFromString("")
        val flag = CommonUtils.createPartFromString("")
        val color3 = CommonUtils.createPartFromString("")
        val color4 = CommonUtils.createPartFromString("")
        val video_flag = CommonUtils.createPartFromString("")
        // The category_id part carries InviteQuestionId.
        val category_id = CommonUtils.createPartFromString(InviteQuestionId)
        val question_id = CommonUtils.createPartFromString("")
        val top_flag = CommonUtils.createPartFromString("1")
        val invite_flag = CommonUtils.createPartFromString("")
        val hidden_field = CommonUtils.createPartFromString("")
        val sender_id = CommonUtils.createPartFromString("1")
        val video_flag2 = CommonUtils.createPartFromString("0")

        lifecycleScope.launchWhenStarted {

            val flow = mZudgeQuestionCreateViewModel.createZudgeQuestion(
                question_flag,
                answer_flag,
                question_name,
                question_details,
                question_invite,
                option_invite_details,
                color2,
                flag,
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
                color3, video_flag, color4, category_id, color1, invite_flag, question_id, top_flag,
                hidden_field,
                sender_id,
                video_flag2

            )
            // Results go to JointCreateShareQuestionCollector with this fragment.
            flow.collect(JointCreateShareQuestionCollector(this@ZuryJointQuestionsFragment))
        }
    }

    
    private fun ShareOption(
        QuestionNo: String,
        OptionNo: String,
        images: JSONArray,
        OptionName: String
    ) {
        // Runs shareOptionRequest once the fragment reaches STARTED.
        lifecycleScope.launchWhenStarted {
            shareOptionRequest(images, OptionName, QuestionNo, OptionNo)
        }
    }





    // Builds the multipart request for a joint question and collects the creation result.
    private fun SharecreateQuestion(
        number: String,
        optionNo: String,
        type: String,
        OptionsArray: JSONArray
    ) {

        lifecycleScope.launchWhenStarted {

            // Fixed flags plus the current privacy, category and question text, with the
            // single-option array from imagesLink as the options part.
            val askingTo: RequestBody = CommonUtils.createPartFromString("1")
            val continuous: RequestBody = CommonUtils.createPartFromString("1")
            val privacy: RequestBody = CommonUtils.createPartFromString(ZuryMainFragment.mPrivacys)
            val category: RequestBody = CommonUtils.createPartFromString(ZuryMainFragment.mCategoryIDs)
            val question: RequestBody = CommonUtils.createPartFromString(mQuestion)
            val options: RequestBody = CommonUtils.createPartFromString(OptionsArray.toString())
            val tags: RequestBody = CommonUtils.createPartFromString("")

            val timeNeeded: RequestBody = CommonUtils.createPartFromString("0")
            val locationReq: RequestBody = CommonUtils.createPartFromString("0")
            val limitTime: RequestBody = CommonUtils.createPartFromString("1440")

            val hashTag: RequestBody = CommonUtils.createPartFromString("")
            val gender: RequestBody = CommonUtils.createPartFromString("")
            val urls: RequestBody = CommonUtils.createPartFromString("")
            val geoHash: RequestBody = CommonUtils.createPartFromString("0")
            val ageRange: RequestBody = CommonUtils.createPartFromString("0")
            val tagUser: RequestBody = CommonUtils.createPartFromString("")
            val sugestRes: RequestBody = CommonUtils.createPartFromString("0")
            val shortlist: RequestBody = CommonUtils.createPartFromString("0")

            Log.d("createqustion", "options$image_1-------$image_2------$image_3------$image_4-------$question_image" +
                    "---\n" +
                    "---$video_1---$video_thumb_1-------$video_2---$video_thumb_2------$video_3---$video_thumb_3------$video_4---$video_thumb_4" +
                    "------$question_video--$question_video_thumb----\n" +
                    optionItem.item_details)
            // The media parts are the ones imagesLink has just built; parts from an earlier call
            // that were not rebuilt keep their old values.
            mZudgeQuestionCreateViewModel.createZudgeQuestion(
                askingTo,
                continuous,
                privacy,
                category,
                question,
                options,
                tags,
                locationReq,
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
                CommonUtils.createPartFromString(""),
                timeNeeded,
                limitTime,
                hashTag,
                gender,
                ageRange,
                urls,
                geoHash,
                tagUser,
                sugestRes,
                shortlist
            ).collect {
                // The new draft's id, its options and the invite link are handled as in ShareOption.
                ShareOptionCollector(this@ZuryJointQuestionsFragment, type, number, optionNo).emit(it)
                // Each state is first given to ShareOptionCollector with the type, random number
                // and option number.
                when (it) {

                    is ApiState.Loading -> {
                    }

                    is ApiState.Failure -> {
                    }

                    is ApiState.Success -> {
                        when (type) {
                            "0" -> {
                            }
                            "1" -> {
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
