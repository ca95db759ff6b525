/*
 * Builds a question with two to four answer options: the user types a question, may attach one
 * image or one video to it, and fills each option with text, an image or a video. Each media pick
 * goes through a bottom sheet, then a storage-and-camera permission check that can park the action
 * in pendingPermissionAction, then an activity launch whose result returns in onActivityResult.
 * There the shared fields pos and from tell which target and which kind of media the result is
 * for. Videos are compressed in a coroutine before their path and thumbnail are stored. The Next
 * button validates, serialises the options into two JSON arrays and navigates on with them.
 */
package com.telvilio.android.ui.zury

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.BaseFragment
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.zudge.adapter.OptionsAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_zury_question.view.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements EasyPermissions.PermissionCallbacks so that granting or denying storage and camera
 * access comes back to onPermissionsGranted or onPermissionsDenied, where a parked pick is resumed
 * or the request is repeated.
 */
class ZuryQuestionFragment : BaseFragment(),OptionsAdapter.OnItemClickListener,
    EasyPermissions.PermissionCallbacks  {
    lateinit var mView: View
    lateinit var mShow_preview: VideoView
    /**
     * Count of option rows, kept in step with mOptionsList by addOptions (up) and crossItem
     * (down); rows are only added while it stays at or below 4.
     */
    private var mTotalOptions: Int = 0
    /**
     * Backing list handed by reference to OptionsAdapter in setupRV, so items added or edited here
     * are what the adapter shows; media results write into it by row index pos.
     */
    private lateinit var mOptionsList: ArrayList<OptionsListItem>
    private lateinit var mOptionsAdapter: OptionsAdapter
    /**
     * Server-side option payload, created once in onCreateView and appended to on every press of
     * Next that passes validation, which is why that handler trims older entries before
     * navigating.
     */
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var itemOptionsJsonObject: JSONObject
    /**
     * Parallel to itemOptionsArray with the same number of entries, plus the local media values
     * and layout fields needed for a preview.
     */
    private lateinit var previewOptionsArray: JSONArray
    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var mQuestion: String
    /**
     * Output file given to the camera through EXTRA_OUTPUT; it is kept here because the
     * REQUESTTAKEPHOTO result is read back from this file, not from the returned Intent.
     */
    private var mPhotoFile: File? = null
    private var playableVideoPath: String? = null
    private lateinit var photoURI : Uri
    private lateinit var mimgLyt: ConstraintLayout
    private lateinit var mopt_Layout: LinearLayout
    private lateinit var mopt_question_Layout: LinearLayout
    private lateinit var mshow_question_image: ImageView
    private lateinit var imgedMessage: TextInputEditText
    private lateinit var videoedMessage: TextInputEditText
    lateinit var maudioVideoLyt: ConstraintLayout
    lateinit var mprogressBar: ProgressBar
    private lateinit var mPref: ZZPref
    /**
     * Target of the current media pick: fragmnetlaunch (44) for the question image, 45 for the
     * question video, and any other value is treated as an option row index into mOptionsList.
     */
    var pos = 0
    /**
     * Kind of the current pick, which uploadImage switches on: "clicked" is the question image,
     * "clickedvideo" the question video, "click" an option video, "" an option image; processVideo
     * sets "video" after a successful compression.
     */
    private var from = ""
    /**
     * Pick that was waiting on permissions; onPermissionsGranted runs it once and clears it.
     */
    private var pendingPermissionAction: (() -> Unit)? = null
    /**
     * Coroutine started by processVideo; cancelled in onDestroy.
     */
    private var videoJob: Job? = null
    /**
     * Request code for the photo capture in openCamera, distinct from GALLERY and CAMERA, which
     * are the video pick and video capture codes.
     */
    val REQUESTTAKEPHOTO = 1224
    lateinit var progressValue: TextView
    /**
     * Sentinel position that marks an image pick as being for the question itself rather than for
     * an option row.
     */
    private var fragmnetlaunch = 44
    /**
     * Empty means no question image is attached; the uploadimg tap opens the picker when empty and
     * the viewer otherwise, and mcrossimg resets it to empty.
     */
    private var mQuestionImg = ""
    /**
     * Empty means no question video; the audioVideoLyt tap branches on this the same way, and
     * processVideo or uploadImage fill it.
     */
    private var mQuestionVideo = ""
    private var mQuestionVideothumb = ""
    /**
     * Request codes for picking a video from storage and recording one; onActivityResult matches
     * on them.
     */
    private val GALLERY = 1
    private val CAMERA = 2




    /**
     * The preferences wrapper is built once here and read during the Next press for the user id
     * written into each option.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPref = ZZPref(requireContext())
    }

    /**
     * Cancels the video coroutine before teardown, so that work stops together with the fragment.
     */
    override fun onDestroy() {
        videoJob?.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The non-null assertion turns a null view from getPersistentView into an immediate crash
        // rather than a later one.
        mView = getPersistentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_zury_question
        )!!
        // Setup runs only while hasInitializedRootView is false, so the lists, JSON arrays,
        // listeners and the two starting options are not built a second time once they exist.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true

            mOptionsList = ArrayList<OptionsListItem>()
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()

            // Must follow creation of mOptionsList, because the adapter keeps that list, and must
            // precede addOptions below, which notifies the adapter.
            setupRV()

            mView.let {

                mView.zuryaichat.setOnClickListener {
                    findNavController().navigate(R.id.action_zuryMainFragment_to_userChat)
                }

                // Checks run in order: category, visibility, question, option 1, option 2, then
                // any other empty option. The
                // first failure shows its toast and nothing further happens on this press.
                it.cvNextBtn.setOnClickListener {
                    val inputText = mView.edQuestionText.text.toString().trim()
                    val encodedBytes = Base64.encode(inputText.toByteArray(), Base64.DEFAULT)
                    mQuestion = mView.edQuestionText.text.toString().trim()
                    Log.d("mQuestion", "--------" + ZuryMainFragment.mCategoryIDs)
                    // Index of the first option that has no text, image or video, or -1 when all
                    // are filled; with options [filled, filled, empty] it is 2, and the toast then
                    // names option 3.
                    val emptyOption = mOptionsList.indexOfFirst { item -> item.textValue.isEmpty() && item.imageValue.isEmpty() && item.videoValue.isEmpty() }

                    if (ZuryMainFragment.mCategoryIDs.isEmpty()) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_select_category)
                        )
                    } else if (ZuryMainFragment.mPrivacys.isEmpty()) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_select_visibility)
                        )
                    } else if (mQuestion.isEmpty()) {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
                    } else if (mOptionsList[0].textValue.isEmpty() && mOptionsList[0].imageValue.isEmpty() && mOptionsList[0].videoValue.isEmpty()) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.Please_Enter_Option1_option)
                        )
                    } else if (mOptionsList[1].textValue.isEmpty() && mOptionsList[1].imageValue.isEmpty() && mOptionsList[1].videoValue.isEmpty()) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.Please_Enter_Option2_option)
                        )
                    } else if (emptyOption >= 0) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.Please_Enter_option) + " " + (emptyOption + 1)
                        )
                    } else {
                        // Every option is filled at this point, so each one is appended to both
                        // arrays.
                        mOptionsList.forEachIndexed { index, optionsListItem ->
                            if (optionsListItem.textValue.isEmpty() && optionsListItem.imageValue.isEmpty() && optionsListItem.videoValue.isEmpty()) {
                                CommonUtils.showToast(
                                    requireContext(),
                                    getString(R.string.Please_Enter_option) + " " + (index + 1)
                                )
                            } else {
                                // Fresh objects are made for each option, so every array entry is
                                // its own object and later puts do not alter earlier entries.
                                itemOptionsJsonObject = JSONObject()
                                previewOptionsJsonObject = JSONObject()
                                itemOptionsJsonObject.put("option_no", optionsListItem.optionNo)
                                itemOptionsJsonObject.put("option_text", optionsListItem.optionText)
                                itemOptionsJsonObject.put("video", optionsListItem.video)
                                itemOptionsJsonObject.put(
                                    "video_thumb",
                                    optionsListItem.video_thumb
                                )
                                itemOptionsJsonObject.put("image", optionsListItem.image)
                                // The server payload takes the user id from preferences, while the
                                // preview object below takes it from the option item itself.
                                itemOptionsJsonObject.put("user_id",
                                    mPref.getUserID("user_id"))

                                itemOptionsArray.put(itemOptionsJsonObject)

                                previewOptionsJsonObject.put(
                                    "option_no",
                                    optionsListItem.optionNo
                                )
                                previewOptionsJsonObject.put(
                                    "option_text",
                                    optionsListItem.optionText
                                )
                                previewOptionsJsonObject.put("video", optionsListItem.video)
                                previewOptionsJsonObject.put("image", optionsListItem.image)
                                previewOptionsJsonObject.put("user_id", optionsListItem.userId)
                                previewOptionsJsonObject.put(
                                    "image_value",
                                    optionsListItem.imageValue
                                )
                                previewOptionsJsonObject.put(
                                    "video_value",
                                    optionsListItem.videoValue
                                )

                                previewOptionsJsonObject.put(
                                    "video_thumb_value",
                                    optionsListItem.video_thumb_value
                                )
                                // The layout type goes in as a string, so a reader of the preview
                                // must parse it back.
                                previewOptionsJsonObject.put(
                                    "layout_type",
                                    optionsListItem.layoutType.toString()
                                )
                                previewOptionsJsonObject.put(
                                    "invite_name",
                                    optionsListItem.inviteUserName
                                )
                                previewOptionsJsonObject.put(
                                    "invite_img",
                                    optionsListItem.inviteUserImage
                                )
                                previewOptionsJsonObject.put(
                                    "invite_level",
                                    optionsListItem.inviteUserLevel
                                )

                                previewOptionsArray.put(previewOptionsJsonObject)

                                // Holds the 1-based position of the option just processed; it
                                // equals the list size only on the last option, which is how
                                // navigation is delayed until every option has been appended.
                                optionsListItem.isValidationOk = index + 1

                                if (mOptionsList.size == optionsListItem.isValidationOk) {
                                    // Maps each option's media field names (video, video_thumb,
                                    // image) to their local values; options whose name fields are
                                    // equal share one entry and the later write wins.
                                    val videoDetails = HashMap<String, String>()
                                    mOptionsList.forEach { option ->
                                        videoDetails[option.video] = option.videoValue
                                        videoDetails[option.video_thumb] = option.video_thumb_value
                                        videoDetails[option.image] = option.imageValue
                                    }

                                    // drop entries left over from earlier attempts, keeping only the latest set
                                    if (mOptionsList.size != previewOptionsArray.length()) {
                                        // Removes the oldest entries from the front, highest index
                                        // first so the remaining indices do not shift; with 3
                                        // options on a second press both arrays hold 6, the loop
                                        // runs from 2 down to 0, and the 3 newest entries stay.
                                        for (item in previewOptionsArray.length() - mOptionsList.size - 1 downTo 0) {
                                            previewOptionsArray.remove(item)
                                            itemOptionsArray.remove(item)
                                        }
                                    }
                                    // The model carries both JSON arrays and the media map; it
                                    // goes into the Bundle as a Serializable under "optionsItems".
                                    val model = OptionsListItem(
                                        item_details = itemOptionsArray,
                                        item_preview_details = previewOptionsArray,
                                        serverDynamicsFields = videoDetails
                                    )
                                    val bundle = Bundle()
                                    bundle.putSerializable("optionsItems", model)
                                    bundle.putString("question", mQuestion)
                                    bundle.putString("category", ZuryMainFragment.mCategoryIDs)
                                    bundle.putString("privacy", ZuryMainFragment.mPrivacys)
                                    // The receiving screen gets category and privacy from
                                    // ZuryMainFragment's shared fields, read at the moment of the
                                    // press.
                                    bundle.putString("from_fragment", "zury_normal_question")
                                    bundle.putString("question_img", mQuestionImg)
                                    bundle.putString("question_video", mQuestionVideo)
                                    bundle.putString("video_thumb", mQuestionVideothumb)
                                    findNavController().navigate(
                                        R.id.action_zuryMainFragment_to_zuryAssignedFragment2,
                                        bundle
                                    )
                                }
                            }
                        }
                    }
                }
                // With no question image yet, from is set to "clicked" before opening the picker
                // so that uploadImage routes the result to the question image; otherwise the
                // attached image is shown.
                it.uploadimg.setOnClickListener {
                    if (mQuestionImg == "") {
                        from = "clicked"
                        imageclick(
                            mView.uploadimg,
                            mView.imgLyt,
                            mView.zury_uploadimg_Layout,
                            fragmnetlaunch,
                            imgedMessage
                        )
                    } else {
                        // Shows the attached question image from its stored URI string instead of
                        // picking again.
                        with(Bottomsheet_dialogue) { requireContext().showImage(mQuestionImg
                        ) }
                    }
                }

                it.audioVideoLyt.setOnClickListener {
                    Log.d("jhhjjhjhj", "---" + mQuestionVideo)
                    // Same pattern for video: pick when none is attached, otherwise play the
                    // stored one.
                    if (mQuestionVideo == "") {
                        from = "clickedvideo"
                        CommonUtils.hideKeyboard(mView)
                        // Position 45 marks the pick as the question video, so videoClick leaves
                        // from as "clickedvideo".
                        videoClick(
                            mView.video_preview,
                            mView.zury_Layout,
                            mView.audioVideoLyt,
                            mView.progress,
                            45,
                            "Gallery",
                            mView.progressBarr,
                            videoedMessage
                        )
                    } else {
                        with(Bottomsheet_dialogue) { requireContext().playvideo(mQuestionVideo,
                            requireContext()
                        ) }
                    }
                }
                // Initial state is text mode: the edit card is shown and only the text button is
                // tinted.
                mView.cardEdit.visibility = View.VISIBLE
                mView.btnTextType.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sea_green
                    ), android.graphics.PorterDuff.Mode.MULTIPLY
                )
                // Removing the question image empties mQuestionImg, so the next uploadimg tap
                // opens the picker again, and the tint returns to the text button.
                mView.mcrossimg.setOnClickListener {
                    mQuestionImg = ""
                    mView.imgLyt.visibility = View.GONE
                    mView.btnVideoType.clearColorFilter()
                    mView.btnGallery.clearColorFilter()
                    mView.btnTextType.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sea_green
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                }
                // Clears both the video and its thumbnail so neither is sent in the Bundle on
                // Next.
                mView.mcrossvideo.setOnClickListener {
                    mQuestionVideo = ""
                    mQuestionVideothumb = ""
                    mView.audioVideoLyt.visibility = View.GONE
                    mView.btnVideoType.clearColorFilter()
                    mView.btnGallery.clearColorFilter()
                    mView.btnTextType.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sea_green
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                }

                // The three type buttons act as a group: each tap clears the tint of the other two
                // and tints its own with sea_green in MULTIPLY mode.
                mView.btnTextType.setOnClickListener {
                    mView.cardEdit.visibility = View.VISIBLE
                    mView.btnVideoType.clearColorFilter()
                    mView.btnGallery.clearColorFilter()
                    mView.btnTextType.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sea_green
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                }
                mView.btnVideoType.setOnClickListener {
                    // The question text field becomes the target whose "You tell me" placeholder
                    // text onActivityResult clears once a video arrives.
                    videoedMessage = mView.edQuestionText
                    from = "clickedvideo"
                    CommonUtils.hideKeyboard(mView)
                    videoClick(
                        mView.video_preview,
                        mView.zury_Layout,
                        mView.audioVideoLyt,
                        mView.progress,
                        45,
                        "Gallery",
                        mView.progressBarr,
                        videoedMessage
                    )
                    mView.btnTextType.clearColorFilter()
                    mView.btnGallery.clearColorFilter()
                    mView.btnVideoType.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sea_green
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )

                }
                mView.btnGallery.setOnClickListener {
                    // Same for images: onActivityResult later clears the placeholder in this
                    // field.
                    imgedMessage = mView.edQuestionText
                    from = "clicked"
                    imageclick(
                        mView.uploadimg,
                        mView.imgLyt,
                        mView.zury_uploadimg_Layout,
                        fragmnetlaunch,
                        imgedMessage
                    )
                    mView.btnTextType.clearColorFilter()
                    mView.btnVideoType.clearColorFilter()
                    mView.btnGallery.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sea_green
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )

                }

                // The range is fixed once from the current count, so from 0 it calls addOptions
                // twice and the screen starts with two option rows.
                for (index in mTotalOptions until 2) {
                    CommonUtils.hideKeyboard(mView)
                    addOptions()
                }

                // Each tap adds one row until addOptions reaches 4 and hides this button.
                mView.tvAddMore.setOnClickListener {
                    CommonUtils.hideKeyboard(mView)
                    addOptions()
                }
            }
        }
        return mView
    }

    /**
     * Attaches a vertical list to mOptionsList and stores the adapter so addOptions and crossItem
     * can notify it of changes.
     */
    private fun setupRV() {
        mView.optionsRV.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            hasFixedSize()
            mOptionsAdapter =
                OptionsAdapter(requireActivity(), mOptionsList, this@ZuryQuestionFragment)
            adapter = mOptionsAdapter
        }
    }

    /**
     * Increments first and adds only when the new count is at most 4; for example, the count going
     * from 3 to 4 inserts at index 3 and hides tvAddMore, so the button cannot be pressed a fifth
     * time.
     */
    fun addOptions() {
        mTotalOptions++
        if (mTotalOptions <= 4) {
            mOptionsList.add(OptionsListItem())
            mOptionsAdapter.notifyItemInserted(mTotalOptions - 1)
            if (mTotalOptions == 4) mView.tvAddMore.visibility = View.GONE
        }
    }

    /**
     * Opens the camera-or-gallery sheet for an image pick and records where its result should go;
     * the fragment's own buttons pass fragmnetlaunch, and any other position names an option row.
     */
    override fun imageclick(
        show_question_image: ImageView,
        imgLyt: ConstraintLayout,
        opt_question_Layout: LinearLayout,
        position: Int,
        edMessage: TextInputEditText
    ) {
        // For an option row, from becomes "", which sends the result to the option branch of
        // uploadImage; for the question, the caller has already set "clicked".
        if (position != fragmnetlaunch) {
            from = ""
        }

        // These fields outlive this call: onActivityResult and uploadImage read them after the
        // external activity returns.
        pos = position
        mimgLyt = imgLyt
        mopt_question_Layout = opt_question_Layout
        mshow_question_image = show_question_image
        imgedMessage = edMessage

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val bottomSheetView = LayoutInflater.from(requireContext())
            .inflate(R.layout.open_camera_gallry, null)
        val mopencamera = bottomSheetView.findViewById<LinearLayout>(R.id.camera_open)
        val mopengallery = bottomSheetView.findViewById<LinearLayout>(R.id.gallery_open)
        val mcross = bottomSheetView.findViewById<ImageView>(R.id.vid_cross)
        mcross.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent);
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
        mopencamera.setOnClickListener {
            bottomSheetDialog.dismiss()
            // Both sheet actions check the permissions; when they are missing, the chosen action
            // is parked and the request is made, and onPermissionsGranted runs it.
            if (hasReadStoragePermission()) {
                openCamera(position)
            } else {
                pendingPermissionAction = { openCamera(position) }
                requestReadStoragePermission()
            }

        }
        mopengallery.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (hasReadStoragePermission()) {
                openGallery(position)
            } else {
                pendingPermissionAction = { openGallery(position) }
                requestReadStoragePermission()
            }
        }

    }

    /**
     * Opens the video source sheet and records the target views and position for the later result
     * and compression; 45 marks the question video, any other position an option row.
     */
    override fun videoClick(
        show_video_preview: VideoView,
        opt_Layout: LinearLayout,
        audioVideoLyt: ConstraintLayout,
        progress: TextView,
        position: Int,
        isCamera: String,
        progressBar: ProgressBar,
        edMessage: TextInputEditText
    ) {

        // An option video sets from to "click"; for the question video the caller has already set
        // "clickedvideo".
        if (position != 45) {
            from = "click"
        }
        pos = position
        mShow_preview = show_video_preview
        videoedMessage = edMessage
        mopt_Layout = opt_Layout
        maudioVideoLyt = audioVideoLyt
        progressValue = progress
        mprogressBar = progressBar
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val bottomSheetView = LayoutInflater.from(requireContext())
            .inflate(R.layout.open_camera_gallry_video, null)
        val mchoose = bottomSheetView.findViewById<LinearLayout>(R.id.camera_open_video)
        val mtake = bottomSheetView.findViewById<LinearLayout>(R.id.gallery_open_video)
        val mcross = bottomSheetView.findViewById<ImageView>(R.id.vid_cross)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(bottomSheetView)
        dialog.show()
        // The row with id camera_open_video starts the stored-video picker, and the row with id
        // gallery_open_video starts recording.
        mchoose.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                chooseVideoFromGallary()
            } else {
                pendingPermissionAction = { chooseVideoFromGallary() }
                requestReadStoragePermission()
            }
        }
        mtake.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                takeVideoFromCamera(position)
            } else {
                pendingPermissionAction = { takeVideoFromCamera(position) }
                requestReadStoragePermission()
            }
        }
        mcross.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Asks for any video through ACTION_GET_CONTENT; the result arrives in onActivityResult under
     * GALLERY, where the file size is checked again.
     */
    private fun chooseVideoFromGallary() {
        val galleryIntent = Intent(
            Intent.ACTION_GET_CONTENT,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
        galleryIntent.type = "video/*"
        // The extras ask for quality 1 and a limit of 15 seconds and 40 MB (1024 * 1024 * 40 =
        // 41943040 bytes).
        galleryIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        galleryIntent.putExtra(
            MediaStore.EXTRA_DURATION_LIMIT, 15
        ) //Limit video duration by 15 seconds

        galleryIntent.putExtra(
            MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 40L
        ) //Limit video size by 40 MB
        startActivityForResult(galleryIntent, GALLERY)
    }

    /**
     * Starts recording with the same quality, duration and size extras; no output file is given,
     * so the result branch reads the video URI from the returned Intent.
     */
    private fun takeVideoFromCamera(position: Int) {
        val takevideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        takevideoIntent.putExtra(
            MediaStore.EXTRA_VIDEO_QUALITY, 1
        )
        takevideoIntent.putExtra(
            MediaStore.EXTRA_DURATION_LIMIT, 15
        ) //Limit video duration by 15 seconds
        takevideoIntent.putExtra(
            MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 40L
        ) //Limit video size by 40 MB
        startActivityForResult(takevideoIntent, CAMERA)

    }


    /**
     * Launches photo capture only when some activity can handle it and the temp file was created;
     * otherwise nothing happens and no result arrives.
     */
    private fun openCamera(position: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile(requireContext())
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            if (photoFile != null) {

                // The authority must match the FileProvider declared for the package as
                // packageName plus ".fileprovider"; a mismatch makes getUriForFile throw.
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireContext().packageName}.fileprovider",
                    photoFile
                )
                this.photoURI = photoURI
                mPhotoFile = photoFile
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, REQUESTTAKEPHOTO)
            }
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures folder; the name is
     * "JPEG_", a yyyyMMddHHmmss timestamp and "_", then the random part that createTempFile adds.
     */
    private fun createImageFile(context: Context): File {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
        return File.createTempFile(
            "JPEG_" + timeStamp + "_", ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    /**
     * Shows a toast, then opens the app settings dialog when a permission is permanently denied,
     * or asks again otherwise, so a plain denial leads straight into another request.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permission_is_denied))
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) {

            SettingsDialog.Builder(requireActivity()).build().show()
        } else {

            requestReadStoragePermission()
        }
    }

    /**
     * Once both permissions are held, the action that started the request runs.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permision_is_granted))
        // Checked again because the callback can report a partial grant; the pick resumes only
        // once both permissions are held.
        if (hasReadStoragePermission()) {
            val action = pendingPermissionAction
            // Cleared before running so the same action cannot run a second time; with no parked
            // action it opens the image picker for pos.
            pendingPermissionAction = null
            if (action != null) action() else openGallery(pos)
        }
    }

    /**
     * True only when both READ_EXTERNAL_STORAGE and CAMERA are granted, so every pick, even one
     * from storage, needs the camera permission too.
     */
    private fun hasReadStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    /**
     * The rationale text and the request code 786 are passed to EasyPermissions; the callbacks
     * here do not look at the code.
     */
    private fun requestReadStoragePermission() {
        EasyPermissions.requestPermissions(
            this,
            "This application cant work without this permission",
            786,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        );
    }

    /**
     * Picks one image through the document picker; the result comes back under
     * Constant.SELECT_IMAGE, and the position parameter is not used.
     */
    private fun openGallery(position: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, Constant.SELECT_IMAGE)
    }


    /**
     * Routes each result by request code: SELECT_IMAGE and REQUESTTAKEPHOTO end in uploadImage,
     * while GALLERY and CAMERA check the video size and go to processVideo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.SELECT_IMAGE) {
            // -1 is Activity.RESULT_OK; any other result hides the image layout of the current
            // target.
            if (resultCode == -1) {
                if (data != null) {
                    if (imgedMessage.text.toString() == "You tell me") {
                        imgedMessage.setText("")
                    }
                    // pos decides which layout is shown: the question image layout for
                    // fragmnetlaunch, otherwise the option layout saved by imageclick.
                    if (pos == fragmnetlaunch) {
                        mView.imgLyt.visibility = View.VISIBLE
                    } else {
                        mimgLyt.visibility = View.VISIBLE
                    }
                    try {
                        // The stream is opened and closed at once only to confirm that the URI can
                        // be read; a failure throws and skips uploadImage.
                        val imageStream = requireActivity().contentResolver.openInputStream(
                            data.data!!
                        )!!
                        imageStream.close()

                        uploadImage(data.data!!, "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                if (pos == fragmnetlaunch) {
                    mView.imgLyt.visibility = View.GONE
                } else {
                    mimgLyt.visibility = View.GONE
                }
            }
        } else if (requestCode == REQUESTTAKEPHOTO) {
            try {
                if (resultCode == -1) {
                    if (pos == fragmnetlaunch) {
                        mView.imgLyt.visibility = View.VISIBLE
                    } else {
                        mimgLyt.visibility = View.VISIBLE
                    }
                    mPhotoFile?.absolutePath
                    // The photo is read back from mPhotoFile, the file given to the camera in
                    // openCamera.
                    val imageStream = requireActivity().contentResolver.openInputStream(
                        Uri.fromFile(
                            mPhotoFile
                        )
                    )!!
                    imageStream.close()
                    uploadImage(Uri.fromFile(mPhotoFile), "")
                    if (imgedMessage.text.toString() == "You tell me") {
                        imgedMessage.setText("")
                    }
                } else {
                    if (pos == fragmnetlaunch) {
                        mView.imgLyt.visibility = View.GONE
                    } else {
                        mimgLyt.visibility = View.GONE
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else if (requestCode == GALLERY) {
            try {
                if (data != null) {
                    val contentURI: Uri = data.data!!
                    val imageStream =
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                    imageStream.close()
                    val path = CommonUtils.getVideoPath(requireContext(), contentURI)
                    if (path != null) {
                        Log.d("Videopath", path)
                    }

                    val mediapath = CommonUtils.getMediaPath(requireContext(), contentURI)
                    val file = File(mediapath)
                    // Sizes come from integer division, so fractions are dropped.
                    val size: Long = file!!.length() / 1024 //size in kb
                    val fileSize = file.length() / 1024 / 1024
                    // Compares whole megabytes: a 42,000,000-byte file gives 41015 KB and then 40,
                    // which passes, while 43,000,000 bytes gives 41993 and then 41, which is
                    // rejected.
                    if (fileSize > 40) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                        )
                        mView.audioVideoLyt.visibility = View.GONE
                        // On rejection both the question and the option video layouts are hidden,
                        // whatever pos is.
                        maudioVideoLyt.visibility = View.GONE
                    } else {
                        // Within the limit, the URI is handed to compression, which also updates
                        // the model and preview later.
                        processVideo(contentURI)
                    }
                    if (videoedMessage.text.toString() == "You tell me") {
                        videoedMessage.setText("")
                    }
                } else {
                    // A null Intent means nothing was picked; only the layout for the current
                    // target is hidden.
                    if (pos == 45) {
                        mView.audioVideoLyt.visibility = View.GONE
                    } else {
                        maudioVideoLyt.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                // failures while reading the picked video are ignored
            }

        } else if (requestCode == CAMERA) {
            try {
                if (data != null) {
                    // Recording returns its content URI in the Intent; it then passes the same 40
                    // MB check as a picked video.
                    val contentURI: Uri = data.data!!
                    val imageStream =
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                    imageStream.close()
                    val videopath = CommonUtils.getVideoPath(requireContext(), contentURI)
                    Log.d("VideoCamera", videopath.toString())
                    val mediapath = CommonUtils.getMediaPath(requireContext(), contentURI)
                    val file = File(mediapath)
                    val fileSize = file.length() / 1024 / 1024

                    if (fileSize > 40) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                        )
                        // Unlike the GALLERY branch, a rejected recording hides only the layout
                        // for the current target.
                        if (pos == 45) {
                            mView.audioVideoLyt.visibility = View.GONE
                        } else {
                            maudioVideoLyt.visibility = View.GONE
                        }
                    } else {
                        processVideo(contentURI)
                    }
                    if (videoedMessage.text.toString() == "You tell me") {
                        videoedMessage.setText("")
                    }
                } else {
                    if (pos == 45) {
                        mView.audioVideoLyt.visibility = View.GONE
                    } else {
                        maudioVideoLyt.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                // failures while reading the recorded video are reported to the user
                e.printStackTrace()
                CommonUtils.showToast(requireContext(), "Unable to read the recorded video")
            }
        }
    }

    /**
     * Compresses a picked or recorded video and, on success, stores the output path and a
     * thumbnail for the question (pos 45) or for option row pos, then shows a preview.
     */
    private fun processVideo(contentURI: Uri) {

        // The target layout stays hidden while compression runs and is shown again in onSuccess.
        if (pos == 45) {
            mView.audioVideoLyt.visibility = View.GONE
        } else {
            maudioVideoLyt.visibility = View.GONE
        }

        ZZProgressBar.VideoProgress(requireContext())
        var streamableFile: File? = null
        // Taken while the fragment is attached: the work below may outlive it.
        val context = requireContext()
        videoJob = GlobalScope.launch {

            // QuestionMediaPathJob runs in async and is awaited at once, so the file steps below
            // run only after its path is ready.
            val compressedFilePath = async {
                QuestionMediaPathJob(
                    contentURI,
                    this@ZuryQuestionFragment
                )()
            }
            var videoCompresspath = compressedFilePath.await();
            val desVideoFile = CommonUtils.saveVideoToInternal(context)
            // Two separate calls give two files: desCompressFile is where the compressor writes,
            // and streamableFile is passed as its second output path.
            val desCompressFile =
                CommonUtils.saveVideoToInternalStorage(videoCompresspath, context)

            streamableFile =
                CommonUtils.saveVideoToInternalStorage(videoCompresspath, context)
            // Falls back to the job's path when no streamable file was created.
            playableVideoPath = streamableFile?.path ?: videoCompresspath.toString()

            // Compression starts only when a destination file exists; the callbacks close over it
            // as it, that is, desCompressFile.
            desCompressFile?.let { it ->
                VideoCompressor.start(
                    context,
                    contentURI,
                    null,
                    it.path,
                    streamableFile?.path,
                    object : CompressionListener {
                        override fun onProgress(percent: Float) {
                        }

                        override fun onStart() { // Compression start
                        }

                        // Runs when compression has finished writing it.path; the target's fields
                        // are updated from that file, not from the original URI.
                        override fun onSuccess() {
                            ZZProgressBar.hideProgress()
                            // The page may have been left while the video was prepared; then
                            // there is no view to show it in.
                            if (view == null) return

                            // it is desCompressFile, so the question video, or the option video at
                            // pos, now points at the compressed output rather than the picked URI.
                            if (pos == 45) {
                                // The question video keeps a plain file path, while options below
                                // keep a file URI string.
                                mQuestionVideo = it.path
                            } else {
                                // Option media names are 1-based: row 0 becomes "video_1" and row
                                // 2 "video_3".
                                mOptionsList[pos].videoValue = Uri.fromFile(File(it.path)).toString()
                                mOptionsList[pos].video = "video_" + (pos + 1)
                            }

                            from = "video"
                            // A MINI_KIND frame is taken from the compressed file; when it is
                            // null, the thumbnail fields are left as they were.
                            val videothumb = ThumbnailUtils.createVideoThumbnail(
                                it.path,
                                MediaStore.Video.Thumbnails.MINI_KIND
                            )
                            if (videothumb != null) {
                                val thumb = CommonUtils.uploadImage(videothumb, streamableFile)
                                if (pos == 45) {
                                    mQuestionVideothumb = thumb
                                } else {
                                    mOptionsList[pos].video_thumb_value = thumb
                                    mOptionsList[pos].video_thumb = "video_thumb_" + (pos + 1)
                                }
                            }

                            Log.d("Videocommpupload", "Hello" +   it.path)
                            // The layout hidden at the start of processVideo is shown again for
                            // the same target.
                            if (pos == 45) {
                                mView.audioVideoLyt.visibility = View.VISIBLE
                            } else {
                                maudioVideoLyt.visibility = View.VISIBLE
                            }
                            val fileS = File(it.path)
                            // The preview is given a content URI from the FileProvider for the
                            // compressed file.
                            val photoURI = FileProvider.getUriForFile(
                                requireContext(),
                                "${requireContext().packageName}.fileprovider",
                                fileS
                            )

                            if (pos == 45) {
                                mShow_preview.setVideoURI(photoURI)
                                if (from == "clickedvideo") {
                                    CommonUtils.calculateTime(
                                        requireContext(),
                                        mShow_preview,
                                        mView.zury_Layout
                                    )
                                } else {
                                    CommonUtils.calculateTime(
                                        requireContext(),
                                        mShow_preview,
                                        mopt_Layout
                                    )
                                }
                            } else {
                                mShow_preview.setVideoURI(photoURI)
                                CommonUtils.calculateTime(
                                    requireContext(),
                                    mShow_preview,
                                    mopt_Layout
                                )
                            }
                        }

                        // On failure the progress is hidden and the message is shown; a thumbnail
                        // is still attempted from the destination path and stored as the question
                        // thumbnail.
                        override fun onFailure(failureMessage: String) {
                            ZZProgressBar.hideProgress()
                            if (view == null) return
                            val videothumb = ThumbnailUtils.createVideoThumbnail(
                                it.path,
                                MediaStore.Video.Thumbnails.MINI_KIND
                            )
                            if (videothumb != null) {
                                mQuestionVideothumb = CommonUtils.uploadImage(videothumb, streamableFile)
                            }
                            CommonUtils.showToast(requireContext(), failureMessage)
                        }

                        // A cancellation only hides the progress and leaves every field unchanged.
                        override fun onCancelled() { // On Cancelled
                            ZZProgressBar.hideProgress()
                        }
                    },
                    Configuration(VideoQuality.VERY_LOW, 24, false)
                )
            }
        }
    }

    /**
     * Handles removals by kind: a whole option row, or only its image or video fields.
     */
    override fun crossItem(from: String, position: Int) {
        when (from) {
            "option" -> {
                // Later rows shift down one index, so the whole list is redrawn; the count falls,
                // and since fewer than 4 rows are left, the add button is shown.
                mOptionsList.removeAt(position)
                mOptionsAdapter.notifyDataSetChanged()
                mTotalOptions--
                mView.tvAddMore.visibility = View.VISIBLE
            }
            "img" -> {
                // Clearing both the field name and the value makes the row count as empty in the
                // Next checks unless it still has text or a video.
                mOptionsList[position].image = ""
                mOptionsList[position].imageValue = ""
            }
            "video" -> {
                // Thumbnail fields are cleared with the video so no thumbnail is left behind
                // without its video.
                mOptionsList[position].video = ""
                mOptionsList[position].videoValue = ""

                mOptionsList[position].video_thumb = ""
                mOptionsList[position].video_thumb_value = ""

            }
        }
    }

    /**
     * Stores a picked image or video URI on the target chosen by from and pos, decodes and shows
     * images, and builds video thumbnails; the bytes parameter is not used.
     */
    fun uploadImage(imageUri: Uri, bytes: String) {
        Log.d("testignclick", "-------" + from + "------" + pos)
        when (from) {
            "clickedvideo" -> {
                Log.d("testignclick", "---------2")
                // Constant.executeCutVideoCommand is given the range 00:00:00 to 00:00:02 and the
                // preview views; a non-empty path it returns becomes the question thumbnail as a
                // file URI.
                var videothumb =
                    with(Constant) { requireContext().executeCutVideoCommand("00:00:00",
                        "00:00:02",
                        imageUri,
                        mView.video_preview,
                        mView.zury_Layout
                    ) };

                if (!videothumb.isNullOrEmpty()) {
                    mQuestionVideothumb = Uri.fromFile(File(videothumb)).toString()
                    Log.e("questthumb", mQuestionVideothumb)
                }
                // The question video keeps the picked URI as given, with no compression on this
                // path.
                mQuestionVideo = imageUri.toString()
            }
            "clicked" -> {
                Log.d("testignclick", "---------1")
                mView.imgLyt.visibility = View.VISIBLE

                // The image is decoded and fitted to the question image view; null from
                // getImageFilePath or from bitmapChangeAspect leads to the toast.
                val imagefinal = CommonUtils.getImageFilePath(imageUri, requireContext())?.let {
                    CommonUtils.bitmapChangeAspect(
                        it,
                        mView.uploadimg,
                        mView.zury_uploadimg_Layout,
                        requireContext()
                    )
                }

                // The bitmap is decoded a second time for display, and mQuestionImg is set only
                // here, so a failed decode leaves the question without an image.
                if (imagefinal != null) {
                    mView.uploadimg.setImageBitmap(
                        CommonUtils.getImageFilePath(imageUri, requireContext())?.let {
                            CommonUtils.bitmapChangeAspect(
                                it,
                                mView.uploadimg,
                                mView.zury_uploadimg_Layout,
                                requireContext()
                            )
                        }
                    )
                    mQuestionImg = imageUri.toString()
                } else {
                    CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
                }
            }
            "click" -> {
                Log.d("testignclick", "---------3")
                // The option video's URI and its 1-based name are stored before the thumbnail is
                // attempted, so they stay set even when no thumbnail path comes back.
                mOptionsList[pos].videoValue = imageUri.toString()
                mOptionsList[pos].video = "video_" + (pos + 1)
                // Same two-second call as for the question video, given the option's preview views
                // saved by videoClick.
                var videothumb =
                    with(Constant) { requireContext().executeCutVideoCommand("00:00:00",
                        "00:00:02",
                        imageUri,
                        mShow_preview,
                        mopt_Layout
                    ) };

                if (!videothumb.isNullOrEmpty()) {
                    mOptionsList[pos].video_thumb_value = Uri.fromFile(File(videothumb)).toString()
                    mOptionsList[pos].video_thumb = "video_thumb_" + (pos + 1)
                    Log.e("optiontthumb", videothumb)
                }
            }
            else -> {
                Log.d("testignclick", "---------4")
                // The option image fields are set before decoding and stay set even when the toast
                // asks for another image.
                mOptionsList[pos].imageValue = imageUri.toString()
                mOptionsList[pos].image = "image_" + (pos + 1)
                //Set img into imageview
                val imagefinal = CommonUtils.getImageFilePath(imageUri, requireContext())?.let {
                    CommonUtils.bitmapChangeAspect(
                        it,
                        mshow_question_image,
                        mopt_question_Layout,
                        requireContext()
                    )
                }

                // On success the bitmap is decoded again and set on the option image view that
                // imageclick saved.
                if (imagefinal != null) {
                    mshow_question_image.setImageBitmap(
                        CommonUtils.getImageFilePath(imageUri, requireContext())?.let {
                            CommonUtils.bitmapChangeAspect(
                                it,
                                mshow_question_image,
                                mopt_question_Layout,
                                requireContext()
                            )
                        }
                    )
                } else {
                    CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
                }

            }
        }
    }


}
