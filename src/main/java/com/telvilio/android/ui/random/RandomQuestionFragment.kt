/*
 * Builds a question with a category, a visibility, an optional image or video and two to four
 * answer options, then opens a detail screen with all of it packed into a Bundle. onCreateView
 * wires the listeners once and tops mOptionsList up to two items, which OptionsAdapter shows and
 * reports back on through imageclick, videoClick and crossItem. Each media pick goes through a
 * bottom sheet, a permission gate that can defer the pick in pendingPermissionAction, and
 * startActivityForResult. onActivityResult hands images straight to uploadImage and routes videos
 * through processVideo's background compression first. The shared fields from and pos, set before
 * the picker opens, tell uploadImage whether a result belongs to the question or to option pos.
 */
package com.telvilio.android.ui.random

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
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
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.zudge.adapter.CategoryAdapter
import com.telvilio.android.ui.zudge.adapter.OptionsAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem
import com.telvilio.android.ui.zudge.viewModel.ZudgeCategoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_random_question.view.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The overridden imageclick, videoClick and crossItem are how option rows ask for media or
 * removal; onCategoryClick receives the category pick, and the two permission callbacks resume a
 * deferred pick.
 */
@AndroidEntryPoint
class RandomQuestionFragment : Hilt_RandomQuestionFragment() , CategoryAdapter.OnCategoryListener,
    OptionsAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set from processVideo's background coroutine: the streamable copy's path when one was made,
     * otherwise the resolved media path as text.
     */
    private var playableVideoPath: String? = null
    lateinit var mCategoryAdapter: CategoryAdapter
    lateinit var mDialog: Dialog
    lateinit var mView :View

    /**
     * Built in onCreate so it exists before any click handler runs; Next reads the user id from it
     * into every option sent onward.
     */
    lateinit var mPref: ZZPref
    private lateinit var mOptionsAdapter: OptionsAdapter
    /**
     * Either the index in mOptionsList of the option whose media is being picked, or the marker 44
     * (question image) or 45 (question video); uploadImage indexes mOptionsList with it in its
     * option branches, and onActivityResult uses it to choose which layout to show or hide.
     */
    var pos =0
    /**
     * The picker launch that waits for permission; onPermissionsGranted clears it before running
     * it, so a later grant callback cannot launch the same picker twice.
     */
    private var pendingPermissionAction: (() -> Unit)? = null
    /**
     * This field and mShow_preview, mran_Layout, progressValue and mprogressBar hold the views
     * passed to the latest videoClick, so onActivityResult, processVideo and uploadImage can reach
     * that row after the picker returns.
     */
    lateinit var maudioVideoLyt :ConstraintLayout
    lateinit var mShow_preview :VideoView
    private lateinit var photoURI: Uri
    private lateinit var edMessage: TextInputEditText
    private lateinit var videoedMessage: TextInputEditText
    lateinit var mran_Layout: LinearLayout
    lateinit var progressValue: TextView
    lateinit var mprogressBar: ProgressBar
    /**
     * Count of options added, kept in step with mOptionsList by addOptions and crossItem;
     * addOptions stops adding once it passes 4.
     */
    private var mTotalOptions = 0
    /**
     * Shared with OptionsAdapter in setupRV; every change made here is announced to the adapter
     * with notifyItemInserted or notifyDataSetChanged.
     */
    private lateinit var mOptionsList: ArrayList<OptionsListItem>
    /**
     * Route flag for uploadImage: "clicked" is the question image, "clickedvideo" the question
     * video, "click" an option video, and any other value an option image.
     */
    private var from = ""
    internal val mZudgeQuestionViewModel: ZudgeCategoryViewModel by viewModels()
    private lateinit var mQuestion: String
    private lateinit var mimgLyt :ConstraintLayout
    private lateinit var mopt_question_Layout :LinearLayout
    private lateinit var mshowQuestionImage :ImageView
    /**
     * "1" means public and "2" private; onCreateView resets it to "1" every time the view is
     * created.
     */
    private var mPrivacy = ""
    /**
     * Temp file the camera app writes the photo into; the REQUESTTAKEPHOTO branch turns it back
     * into a file Uri.
     */
    private var mPhotoFile: File? = null
    /**
     * Request code for still photos, matched in onActivityResult; GALLERY and CAMERA below serve
     * the two video pickers.
     */
    private val REQUESTTAKEPHOTO = 1224
    /**
     * Question media as Uri strings, empty when none; the taps on uploadimg and audioVideoLyt open
     * a picker when empty and preview the media otherwise.
     */
    private var  mQuestionImg = ""
    private var  mQuestionVideo = ""
    private var  mQuestionVideothumb = ""
    /**
     * Passed as position by the question-image button; imageclick and onActivityResult read 44 as
     * the question's own image rather than an option index, as 45 stands for the question's video.
     */
    private var fragmnetlaunch: Int = 44


    /**
     * Started afresh on every Next and filled with that pass's non-blank options only.
     */
    private lateinit var itemOptionsJsonObject: JSONObject
    /**
     * Per-option entries holding field names and the user id from mPref; previewOptionsArray holds
     * the same keys plus the local Uri values, layout type and invitee fields.
     */
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var previewOptionsJsonObject: JSONObject
    private lateinit var previewOptionsArray: JSONArray

    /**
     * Runs before onCreateView, so mPref is ready for the Next handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPref = ZZPref(requireContext())
    }

    /**
     * Steps before the hasInitializedRootView guard run on every call; the listeners, lists and
     * adapter are created only on the first call, and the options are topped up to two at the end
     * each time.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = getPersistentView(inflater, container, savedInstanceState, R.layout.fragment_random_question)!!
        mView.toolbarTitle.text = getString(R.string.Random)
        mView.searchicon.visibility = View.GONE
        mView.btnBack.setOnClickListener {
            this.findNavController().popBackStack()
        }
        mView.toolbarTitle.setOnClickListener {
            this.findNavController().popBackStack()
        }

        // While no category is chosen, the label blinks in red; onCategoryClick stops the
        // animation and restores black.
        if (Random_main.mCategoryID.isEmpty()){
            val go: Animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.blink
            )
            mView.tvCategory.startAnimation(go)
            mView.tvCategory.setTextColor(resources.getColor(R.color.liveredcolor))

        }
        // Reset on every call, even when the earlier choice was private.
        mPrivacy = "1"
        mView.tvPrivacy.text = getString(R.string.Visibility_Public)
        // First call only: later calls keep the existing list, JSON arrays and adapter, so options
        // already entered stay in place.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            mOptionsList = arrayListOf()
            itemOptionsArray = JSONArray()
            previewOptionsArray = JSONArray()
            // A new Dialog is made on each tap and kept in mDialog so onCategoryClick can dismiss
            // it; loadCategories fills the list once the fragment is started.
            mView.tvCategoryimg.setOnClickListener {
                mDialog = Dialog(requireContext())
                mDialog.setContentView(R.layout.category_dialog)
                mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val category_rv = mDialog.findViewById<RecyclerView>(R.id.categoryRV)
                val btn_close_dialog = mDialog.findViewById<ImageView>(R.id.ImgBtn)
                category_rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
                btn_close_dialog.setOnClickListener { mDialog.dismiss() }
                this.lifecycleScope.launchWhenStarted { loadCategories(this@RandomQuestionFragment, category_rv) }
            }
            // Each choice writes mPrivacy and the label, then dismisses; the close button leaves
            // the previous choice.
            mView.tvPrivacyimg.setOnClickListener {
                mDialog = Dialog(requireContext())
                mDialog.setContentView(R.layout.privacy_type)
                mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val tv_public = mDialog.findViewById<TextView>(R.id.tvPublic)
                val tv_private = mDialog.findViewById<TextView>(R.id.tvPrivate)
                val btn_close_dialog = mDialog.findViewById<ShapeableImageView>(R.id.btnClose)
                tv_public.setOnClickListener {
                    mPrivacy = "1"
                    mView.tvPrivacy.text = getString(R.string.Visibility_Public)
                    mDialog.dismiss()
                }
                tv_private.setOnClickListener {
                    mPrivacy = "2"
                    mView.tvPrivacy.text = getString(R.string.Visibility_Private)
                    mDialog.dismiss()
                }
                btn_close_dialog.setOnClickListener {
                    mDialog.dismiss()
                }

                mDialog.show()
            }
            // Adds one empty option; addOptions hides this button when the fourth is added.
            mView.tvAddMore.setOnClickListener {
                addOptions()
            }
            // Text is the default mode; only one of the text, video and gallery buttons carries
            // the sea_green tint, and every handler below moves it.
            mView.cardEdit.visibility = View.VISIBLE
            mView.btnTextType.setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
            // Clearing mQuestionImg makes the next tap on uploadimg open the picker again instead
            // of previewing, and the tint falls back to text.
            mView.mcrossimg.setOnClickListener {
                mQuestionImg = ""
                mView.imgLyt.visibility = View.GONE
                mView.btnVideoType.clearColorFilter()
                mView.btnGallery.clearColorFilter()
                mView.btnTextType.setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
            }
            // Clears the video and its thumbnail together, so Next sends neither, and moves the
            // tint back to text.
            mView.mcrossvideo.setOnClickListener {
                mQuestionVideo = ""
                mQuestionVideothumb = ""
                mView.audioVideoLyt.visibility = View.GONE
                mView.btnVideoType.clearColorFilter()
                mView.btnGallery.clearColorFilter()
                mView.btnTextType.setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
            }

            mView.btnTextType.setOnClickListener {
                mView.cardEdit.visibility = View.VISIBLE
                mView.btnVideoType.clearColorFilter()
                mView.btnGallery.clearColorFilter()
                mView.btnTextType.setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
            }
            // Position 45 and from "clickedvideo" mark the pick as the question's own video all
            // the way to uploadImage; the question field is kept in videoedMessage so its
            // placeholder can be cleared on return.
            mView.btnVideoType.setOnClickListener {
                videoedMessage = mView.edQuestionText
                CommonUtils.hideKeyboard(mView)
                from ="clickedvideo"
                var video_preview = mView.video_preview
                var rand_Layout = mView.rand_Layout
                var audioVideoLyt = mView.audioVideoLyt
                var progress = mView.progress
                var progressBar = mView.progressBar
                videoClick(video_preview,rand_Layout,audioVideoLyt,progress,45,"Gallery",progressBar,videoedMessage)
                mView.btnTextType.clearColorFilter()
                mView.btnGallery.clearColorFilter()
                mView.btnVideoType.setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
            }

            // fragmnetlaunch (44) keeps from at "clicked", so the result is stored as the question
            // image rather than an option's.
            mView.btnGallery.setOnClickListener {
                edMessage = mView.edQuestionText
                from ="clicked"
                val uploadimg = mView.uploadimg
                val imgLyt = mView.imgLyt
                val rand_img_Layout = mView.rand_img_Layout
                imageclick(uploadimg ,imgLyt,rand_img_Layout,fragmnetlaunch,edMessage)
                mView.btnTextType.clearColorFilter()
                mView.btnVideoType.clearColorFilter()
                mView.btnGallery.setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), android.graphics.PorterDuff.Mode.MULTIPLY)
            }
            // With no image yet, a tap opens the same picker as btnGallery; with one,
            // Bottomsheet_dialogue previews it.
            mView.uploadimg.setOnClickListener {
                if (mQuestionImg == ""){
                   CommonUtils.hideKeyboard(mView)
                    from ="clicked"
                    var uploadimg = mView.uploadimg
                    var imgLyt = mView.imgLyt
                    var rand_img_Layout = mView.rand_img_Layout
                  imageclick(uploadimg ,imgLyt,rand_img_Layout,fragmnetlaunch,edMessage)
                }else{
                    with(Bottomsheet_dialogue) { requireContext().showImage(mQuestionImg) }
                }
            }
            // Same pattern for the question video: pick when empty, otherwise play mQuestionVideo.
            mView.audioVideoLyt.setOnClickListener {
                if (mQuestionVideo == ""){
                    CommonUtils.hideKeyboard(mView)
                    from ="clickedvideo"
                    var video_preview = mView.video_preview
                    var rand_Layout = mView.rand_Layout
                    var audioVideoLyt = mView.audioVideoLyt
                    var progress = mView.progress
                    var progressBar = mView.progressBar
                    videoClick(video_preview,rand_Layout,audioVideoLyt,progress,45,"Gallery",progressBar,videoedMessage)

                }else{
                    with(Bottomsheet_dialogue) { requireContext().playvideo(mQuestionVideo,requireContext()) }
                }
            }
            // Checks run in order (category, visibility, question text, first option, second
            // option) and stop at the first failure with its own toast.
            mView.btnNext.setOnClickListener {
                mQuestion = mView.edQuestionText.text.toString().trim()
                if (Random_main.mCategoryID.isEmpty()) {
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.please_select_category)
                    )
                } else if (mPrivacy.isEmpty()) {
                    CommonUtils.showToast(
                        requireContext(),
                        getString(R.string.please_select_visibility)
                    )
                }
                else {
                    if (mQuestion.isEmpty()) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_enter_question)
                        )
                    }else {
                        // An option counts as filled when any of its text, image or video value is
                        // set; the first two are required, and the top-up loop in onCreateView
                        // puts two items in place.
                        if ((mOptionsList[0].textValue.isEmpty()) && (mOptionsList[0].imageValue.isEmpty()) && (mOptionsList[0].videoValue.isEmpty())
                        ) {
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Enter_Option1_option)
                            )
                            return@setOnClickListener
                        } else if ((mOptionsList[1].textValue.isEmpty()) && (mOptionsList[1].imageValue.isEmpty()) && (mOptionsList[1].videoValue.isEmpty())
                        ) {
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Enter_Option2_option)
                            )
                            return@setOnClickListener
                        }

                        // Rebuilt on every tap, so pressing Next again after going back does not
                        // stack old entries.
                        itemOptionsArray = JSONArray()
                        previewOptionsArray = JSONArray()
                        for (i in 0 until mOptionsList.size) {
                            val data = mOptionsList[i]
                            // Blank options after the first two are reported and left out of both
                            // arrays; for example, with four options and the third blank, a toast
                            // names option 3 and the arrays get three entries.
                            if ((data.textValue.isEmpty()) && (data.imageValue.isEmpty()) && (data.videoValue.isEmpty())
                            ) {
                                CommonUtils.showToast(
                                    requireContext(),
                                    getString(R.string.Please_Enter_option) + " " + (i + 1)
                                )
                                continue
                            }else{
                                itemOptionsJsonObject = JSONObject()
                                previewOptionsJsonObject = JSONObject()

                                // Holds field names such as "image_2" and "video_thumb_2", which
                                // uploadImage assigns, not the media itself; the preview object
                                // below also carries the Uri values.
                                itemOptionsJsonObject.put("option_no", data.optionNo)
                                itemOptionsJsonObject.put("option_text", data.optionText)
                                itemOptionsJsonObject.put("video", data.video)
                                itemOptionsJsonObject.put("video_thumb", data.video_thumb)
                                itemOptionsJsonObject.put("image", data.image)
                                itemOptionsJsonObject.put("user_id", mPref.getUserID("user_id"))
                                itemOptionsArray.put(itemOptionsJsonObject)
                                previewOptionsJsonObject.put("option_no", data.optionNo)
                                previewOptionsJsonObject.put("option_text", data.optionText)
                                previewOptionsJsonObject.put("video", data.video)
                                previewOptionsJsonObject.put("video_thumb", data.video_thumb)
                                previewOptionsJsonObject.put("image", data.image)
                                previewOptionsJsonObject.put("image_value", data.imageValue)
                                previewOptionsJsonObject.put("video_value", data.videoValue)
                                previewOptionsJsonObject.put("video_thumb_value", data.video_thumb_value)
                                previewOptionsJsonObject.put("user_id", data.userId)
                                previewOptionsJsonObject.put("layout_type", data.layoutType.toString())
                                previewOptionsJsonObject.put("invite_name", data.inviteUserName)
                                previewOptionsJsonObject.put("invite_img", data.inviteUserImage)
                                previewOptionsJsonObject.put("invite_level", data.inviteUserLevel)
                                previewOptionsArray.put(previewOptionsJsonObject)
                                // Equals the list size only for the last option, so navigation
                                // happens once, after the last option is added; when the last
                                // option is blank the loop continues past it and the screen stays.
                                data.isValidationOk = i+1

                                if (mOptionsList.size == data.isValidationOk) {
                                    // Built from the last option alone, mapping its field names to
                                    // its local Uri values.
                                    val map = HashMap<String, String>()
                                    map[data.video] = data.videoValue
                                    map[data.video_thumb] = data.video_thumb_value
                                    map[data.image] = data.imageValue

                                    // The arrays hold this pass's entries only, never more than
                                    // the options, so this drops nothing.
                                    if (mOptionsList.size != previewOptionsArray.length()) {

                                        val len = previewOptionsArray.length()
                                        for (k in len - mOptionsList.size - 1 downTo 0) {
                                            previewOptionsArray.remove(k)
                                            itemOptionsArray.remove(k)
                                        }
                                    }
                                    // Both arrays and the map travel in one OptionsListItem;
                                    // putSerializable only accepts it because that type is
                                    // Serializable.
                                    val data= OptionsListItem(item_details = itemOptionsArray, item_preview_details = previewOptionsArray, serverDynamicsFields = map)
                                    val bundle = Bundle()
                                    bundle.putSerializable("optionsItems", data)
                                    bundle.putString("question", mQuestion)
                                    bundle.putString("category", Random_main.mCategoryID)
                                    bundle.putString("privacy", mPrivacy)
                                    bundle.putString("question_img", mQuestionImg)
                                    bundle.putString("question_video", mQuestionVideo)
                                    bundle.putString("video_thumb", mQuestionVideothumb)

                                    this.findNavController().navigate(
                                        R.id.action_random_main2_to_randomQuestionDetailFragment,
                                        bundle
                                    )
                                }
                            }


                        }
                    }
                }
            }

            setupRV()
        }
        // Tops the list up to two: on a first call with mTotalOptions at 0 it adds two items, and
        // when two or more already exist the loop does nothing.
        for (i in mTotalOptions until 2) {
            CommonUtils.hideKeyboard(mView)
            addOptions()
        }
        return mView
    }

    /**
     * The adapter gets this fragment as its listener and the same mOptionsList instance the
     * fragment edits.
     */
    private fun setupRV() {
        mView.optionsRV.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            hasFixedSize()
            mOptionsAdapter = OptionsAdapter(requireActivity(), mOptionsList, this@RandomQuestionFragment)
            adapter = mOptionsAdapter
        }
    }

    /**
     * The count rises before the check; a new item gets layoutType 0 and the adapter is told of
     * index mTotalOptions - 1, so going from 2 to 3 inserts at index 2.
     */
    fun addOptions() {
        if (++mTotalOptions <= 4) {
            mOptionsList.add(OptionsListItem())
            mOptionsList[mTotalOptions - 1].layoutType = 0
            mOptionsAdapter.notifyItemInserted(mTotalOptions - 1)
            if (mTotalOptions == 4) mView.tvAddMore.visibility = View.GONE
        }
    }

    /**
     * Stores the pick where the Next check and the Bundle read it, then undoes the red blink set
     * in onCreateView.
     */
    override fun onCategoryClick(catID: String, categoryName: String) {
        Random_main.mCategoryID = catID
        mView.tvCategory.text = "Category  :  " + categoryName
        mView.tvCategory.clearAnimation()
        mView.tvCategory.setTextColor(resources.getColor(R.color.black))
        mDialog.dismiss()
    }


    /**
     * Records which views and index the pick is for, then offers camera or gallery; each choice
     * runs at once if both permissions are held, otherwise it is stored in pendingPermissionAction
     * and the permissions are requested.
     */
    override fun imageclick(
        show_question_image: ImageView,
        imgLyt: ConstraintLayout,
        opt_question_Layout: LinearLayout,
        position: Int,
        edMessages: TextInputEditText
    ) {
        // Any position other than 44 is an option index, so from is cleared to send the result to
        // uploadImage's option-image branch.
        if (position!=44){
            from =""
        }
        pos = position
        mimgLyt  =imgLyt
        mopt_question_Layout  =opt_question_Layout
        mshowQuestionImage  =show_question_image
        edMessage  =edMessages
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val bottomSheetView =
            LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry, null)
        val camera = bottomSheetView.findViewById<LinearLayout>(R.id.camera_open)
        val gallery = bottomSheetView.findViewById<LinearLayout>(R.id.gallery_open)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
        camera.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (hasReadStoragePermission()) {
                openCamera(position)
            } else {
                pendingPermissionAction = { openCamera(position) }
                requestReadStoragePermission()

            }

        }
        gallery.setOnClickListener {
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
     * Captures the row's views and position for later callbacks; 45 keeps the question-video
     * route, any other position sets from to "click" for an option video.
     */
    override fun videoClick(
        show_video_preview: VideoView,
        ran_Layout: LinearLayout,
        audioVideoLyt: ConstraintLayout,
        progress: TextView,
        position: Int,
        isCamera: String,
        progressBar: ProgressBar,
        edMessage: TextInputEditText
    ) {

        if (position!=45){
            from ="click"
        }
        pos = position
        mShow_preview = show_video_preview
        mran_Layout = ran_Layout
        maudioVideoLyt = audioVideoLyt
        progressValue = progress
        mprogressBar = progressBar
        videoedMessage = edMessage
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val bottomSheetView =
            LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry_video, null)
        val camera = bottomSheetView.findViewById<LinearLayout>(R.id.camera_open_video)
        val gallery = bottomSheetView.findViewById<LinearLayout>(R.id.gallery_open_video)
        val cross_img = bottomSheetView.findViewById<ImageView>(R.id.vid_cross)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
        // As in imageclick, each choice runs now when both permissions are held and otherwise
        // waits for onPermissionsGranted.
        camera.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (hasReadStoragePermission()) {
                chooseVideoFromGallary(position)
            } else {
                pendingPermissionAction = { chooseVideoFromGallary(position) }
                requestReadStoragePermission()
            }

        }
        gallery.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (hasReadStoragePermission()) {
                takeVideoFromCamera(position)
            } else {
                pendingPermissionAction = { takeVideoFromCamera(position) }
                requestReadStoragePermission()
            }
        }
        cross_img.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Request codes for the two video picks, matched in onActivityResult.
     */
    private val GALLERY = 1
    private val CAMERA = 2
    private fun chooseVideoFromGallary(position: Int) {
        val videoPickerIntent =
            Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        videoPickerIntent.type = "video/*"
        videoPickerIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1) // 0-lowest , 1-highest
        videoPickerIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        videoPickerIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (1024 * 1024 * 50).toLong())
        startActivityForResult(videoPickerIntent, GALLERY)
    }

    /**
     * No EXTRA_OUTPUT is given, so the recording's location comes back as the result Intent's data
     * Uri.
     */
    private fun takeVideoFromCamera(position: Int) {
        val videoPickerIntent =
            Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        videoPickerIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        videoPickerIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        videoPickerIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (1024 * 1024 * 50).toLong())
        startActivityForResult(videoPickerIntent, CAMERA)
    }

    /**
     * Launches only when an app can take the photo and a temp file was created; the file is shared
     * through a FileProvider whose authority is the package name plus ".fileprovider", and an
     * IOException means no camera is opened.
     */
    private fun openCamera(position: Int) {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(requireContext().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile(requireContext())
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (photoFile != null) {
                photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".fileprovider", photoFile
                )
                mPhotoFile = photoFile
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(cameraIntent, REQUESTTAKEPHOTO)

            }
        }
    }

    /**
     * The name is "JPEG_" plus a 14-digit timestamp; createTempFile adds a unique part before
     * ".jpg". The folder is the app's external Pictures dir, or the default temp dir when that is
     * null.
     */
    @Throws(IOException::class)
    private fun createImageFile(context: Context): File {
        @SuppressLint("SimpleDateFormat") val timeStamp =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        )
    }


    /**
     * Only the first denied permission is tested for permanent denial; if so, the settings dialog
     * opens, otherwise the request repeats at once, and any pending action stays stored.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permission_is_denied))
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                listOf(perms.first())
            )
        ) {
            SettingsDialog.Builder(requireActivity()).build().show()
        } else {
            requestReadStoragePermission()
        }
    }

    /**
     * This can be called after only part of the request is granted, hence the recheck; with
     * nothing stored, it falls back to the gallery for pos.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(requireActivity(), getString(R.string.permision_is_granted));

        // Once both permissions are held, the choice that asked for them runs.
        if (hasReadStoragePermission()) {
            val action = pendingPermissionAction
            pendingPermissionAction = null
            if (action != null) action() else openGallery(pos)
        }
    }


    /**
     * True only when both storage read and camera are held; every picker above needs this.
     */
    private fun hasReadStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    /**
     * Both permissions are requested together under code 786, with the given text as the
     * rationale.
     */
    private fun requestReadStoragePermission() {
        EasyPermissions.requestPermissions(
            this,
            "This application cant work without this permission",
            786,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }


    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a Uri that can be opened as a stream;
     * the result arrives under Constant.SELECT_IMAGE.
     */
    private fun openGallery(position: Int) {
        val perf = Intent(Intent.ACTION_OPEN_DOCUMENT);
        perf.addCategory(Intent.CATEGORY_OPENABLE);
        perf.type = "image/*"
        startActivityForResult(perf, Constant.SELECT_IMAGE)
    }



    /**
     * Dispatches by request code: SELECT_IMAGE and REQUESTTAKEPHOTO go to uploadImage, and GALLERY
     * and CAMERA go through the size check to processVideo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.SELECT_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // "You tell me" is treated as placeholder text and cleared once media is
                    // attached.
                    if (edMessage.text.toString() == "You tell me") {
                        edMessage.setText("")
                    }
                    // 44 means the question's image layout; any other value means the option
                    // layout saved by imageclick, and a cancelled pick hides it again.
                    if (pos==44){
                        mView.imgLyt.visibility = View.VISIBLE
                    }else{
                        mimgLyt.visibility = View.VISIBLE
                    }
                    try {
                        uploadImage(data.data!!)
                    } catch (e: IOException) {
                        Log.d("uploadimg", e.message.toString())
                    }
                }
            } else {
                if (pos==44){
                    mView.imgLyt.visibility = View.GONE
                }else{
                    mimgLyt.visibility = View.GONE
                }
            }

        } else if (requestCode == REQUESTTAKEPHOTO) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    if (pos==44){
                        mView.imgLyt.visibility = View.VISIBLE
                    }else{
                        mimgLyt.visibility = View.VISIBLE
                    }
                    val imagePath = mPhotoFile?.absolutePath
                    // The camera wrote into mPhotoFile, so its file Uri is what uploadImage
                    // receives.
                    val imgUri = Uri.fromFile(mPhotoFile)
                    uploadImage(imgUri)
                    if (edMessage.text.toString() == "You tell me") {
                        edMessage.setText("")
                    }
                } else {
                    if (pos==44){
                        mView.imgLyt.visibility = View.GONE
                    }else{
                        mimgLyt.visibility = View.GONE
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else if (requestCode == GALLERY) {
            try {
                if (data != null) {
                    val contentURI = data.data!!

                    val videoPath = CommonUtils.getVideoPath(requireContext(), contentURI)
                    if (videoPath != null) {
                        Log.d("Videopath", videoPath)
                    }

                    val contentPath = CommonUtils.getMediaPath(requireContext(), contentURI)

                    val file = File(contentPath)
                    val fileSize = file.length() / 1024 // Size in KB

                    // Whole megabytes by integer division: a 41.0 MB file gives 41 and is
                    // rejected, while 40.9 MB gives 40 and goes on to compression.
                    if (file.length() / 1024 / 1024 > 40) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                        )
                        mView.audioVideoLyt.visibility = View.GONE
                        maudioVideoLyt.visibility = View.GONE
                    } else {
                        processVideo(contentURI)
                    }
                    // The placeholder is cleared whether the video was accepted or rejected.
                    if (videoedMessage.text.toString() == "You tell me") {
                        videoedMessage.setText("")
                    }
                } else {
                    // No data means the pick was cancelled, so the layout for that target is
                    // hidden.
                    if (pos==45){
                        mView.audioVideoLyt.visibility = View.GONE
                    }else{
                        maudioVideoLyt.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {

            }

        } else if (requestCode == CAMERA) {
            try {
                if (data != null) {
                    val contentURI = data.data
                    val contentPath = CommonUtils.getMediaPath(requireContext(), contentURI!!)

                    val file = File(contentPath)

                    // Same whole-megabyte limit for recordings; a rejected video leaves the layout
                    // for that target hidden.
                    if (file.length() / 1024 / 1024 > 40) {
                        CommonUtils.showToast(
                            requireContext(),
                            getString(R.string.please_select_video_less_than_or_equal_to_20mb)
                        )

                        if (pos==45){
                            mView.audioVideoLyt.visibility = View.GONE
                        }else{
                            maudioVideoLyt.visibility = View.GONE
                        }
                    } else {
                        processVideo(contentURI)
                    }
                    if (videoedMessage.text.toString() == "You tell me") {
                        videoedMessage.setText("")
                    }
                } else {
                    if (pos==45){
                        mView.audioVideoLyt.visibility = View.GONE
                    }else{
                        maudioVideoLyt.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {

            }

        }
    }
/**
 * Hides the target layout and shows progress, then copies and compresses off the main thread; only
 * a successful compression calls uploadImage, which is where the video is finally attached.
 */
private fun processVideo(contentURI: Uri){
        if (pos==45){
            mView.audioVideoLyt.visibility = View.GONE
        }else{
            maudioVideoLyt.visibility = View.GONE
        }
    ZZProgressBar.VideoProgress(requireContext())

    var mRecordFilePath : File? = null
    // Taken while the fragment is attached: the work below may outlive it.
    val context = requireContext()
    // With no dispatcher given, GlobalScope.launch runs on Dispatchers.Default, so the path lookup
    // and file copies stay off the main thread.
    GlobalScope.launch() {
        val job = async { CommonUtils.getMediaPath(context, contentURI) }
        val videoPath = job.await()

        CommonUtils.saveVideoToInternal(context)
        // Called twice with the same source: desFile becomes the compression target, and the
        // second result is passed as streamableFile and stored as the playable path.
        val desFile = CommonUtils.saveVideoToInternalStorage(videoPath, context)

        mRecordFilePath = CommonUtils.saveVideoToInternalStorage(videoPath, context)
        playableVideoPath = if (mRecordFilePath!=null){
            mRecordFilePath!!.path
        } else{
            videoPath.toString()
        }

         // Compression starts only when a destination file came back.
         if (desFile != null) {
             var startTime = 0L
                // The source is the original Uri, the output goes to desFile, and that same file
                // is what onSuccess passes to uploadImage.
                VideoCompressor.start(
                    context = context,
                    srcUri = contentURI,
                    destPath = desFile.path,
                    streamableFile = mRecordFilePath?.path,
                    listener = object : CompressionListener {
                        override fun onProgress(percent: Float) {
                        }

                        override fun onStart() {
                            startTime = System.currentTimeMillis()
                        }

                        // Either end hides the progress. Only a successful compression hands the
                        // compressed file to uploadImage, and only while the screen still has its
                        // view; a failure shows its message, no media is attached and the layout
                        // hidden at the start stays hidden.
                        override fun onSuccess() {
                            ZZProgressBar.hideProgress()
                            if (view == null) return
                            uploadImage(Uri.fromFile(desFile))
                        }

                        // The message is both logged and shown; context is the one captured before
                        // launch, so this does not need the fragment to be attached.
                        override fun onFailure(failureMessage: String) {
                            Log.e("failureMessage", failureMessage)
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
                    ),
                )

        }


    }

}

    /**
     * "option" removes the row and reshows Add more; "img" and "video" clear both the field name
     * and the value, so Next treats the media as absent.
     */
    override fun crossItem(from: String, position: Int) {
        when (from) {
            "option" -> {
                mOptionsList.removeAt(position)
                mOptionsAdapter.notifyDataSetChanged()
                mTotalOptions--
                mView.tvAddMore.visibility = View.VISIBLE
            }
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
        }

    }

 /**
  * Routes on from, set before the picker opened: the question image, the question video, an option
  * video at pos, or an option image at pos.
  */
 fun uploadImage(imageUri: Uri) {
     Log.d("testignclick","-------"+imageUri +"------"+pos)
     when (from) {
         "clicked", "clickedvideo" -> {
             when (from) {
                 "clicked" -> {
                     Log.d("testignclick","---------1")
                     mView.imgLyt.visibility = View.VISIBLE
                    // A null result from bitmapChangeAspect counts as an unusable image: a toast
                    // asks for another and mQuestionImg stays as it was.
                    val source = CommonUtils.getImageFilePath(imageUri, requireContext())
                     val bitmap11 = source?.let {
                         CommonUtils.bitmapChangeAspect(it, mView.uploadimg, mView.rand_img_Layout, requireContext())
                     }

                     if (bitmap11 != null) {
                         val source = CommonUtils.getImageFilePath(imageUri, requireContext())
                         val bitmap1 = source?.let {
                             CommonUtils.bitmapChangeAspect(it, mView.uploadimg, mView.rand_img_Layout, requireContext())
                         }

                         mView.uploadimg.setImageBitmap(bitmap1)

                         mQuestionImg = imageUri.toString()
                     } else {
                         CommonUtils.showToast(
                             requireActivity(),
                             getString(R.string.select_another_image)
                         );
                     }
                 }
                 "clickedvideo" -> {
                     Log.d("testignclick","---------2")
                     // Called for the first two seconds of the video with the preview views; a
                     // non-empty returned path becomes the thumbnail Uri.
                     val downloadImg = with(Constant) { requireContext().executeCutVideoCommand("00:00:00","00:00:02",imageUri,mView.video_preview,mView.rand_Layout) }
                     if (downloadImg.isNullOrEmpty()) {

                     } else {
                         val imageUri: Uri = (Uri.fromFile(File(downloadImg)))
                         val data = imageUri.toString()
                         mQuestionVideothumb =data
                         Log.e("questthumb", data)                    }
                     // Set whether or not a thumbnail path came back.
                     mQuestionVideo = imageUri.toString()
                 }
             }

         }
         "click" -> {
             Log.d("testignclick","---------3")
             // Names use pos + 1: pos 1 gives "video_2" and, when a thumbnail path comes back,
             // "video_thumb_2".
             mOptionsList[pos].videoValue = imageUri.toString()
             mOptionsList[pos].video = "video_" + (pos + 1)
             val downloadImg = with(Constant) { requireContext().executeCutVideoCommand("00:00:00","00:00:02",imageUri,mShow_preview,mran_Layout) }
             if (!downloadImg.isNullOrEmpty()) {
                 mOptionsList[pos].video_thumb_value = Uri.fromFile(File(downloadImg)).toString()
                 mOptionsList[pos].video_thumb = "video_thumb_" + (pos + 1)
                 Log.e("optiontthumb", downloadImg)
             }
         }
         else -> {
             Log.d("testignclick","---------4")
             // The Uri and "image_N" name are stored before the bitmap check, so they stay set
             // even when the toast asks for another image.
             mOptionsList[pos].imageValue = imageUri.toString()
             mOptionsList[pos].image = "image_" + (pos + 1 )
             val source = CommonUtils.getImageFilePath(imageUri, requireContext())
             val bitmap11 = source?.let {
                 CommonUtils.bitmapChangeAspect(it, mshowQuestionImage, mopt_question_Layout, requireContext())
             }
             if (bitmap11 != null) {
                 val source = CommonUtils.getImageFilePath(imageUri, requireContext())
                 val bitmap1 = source?.let {
                     CommonUtils.bitmapChangeAspect(it, mshowQuestionImage, mopt_question_Layout, requireContext())
                 }
                 mshowQuestionImage.setImageBitmap(bitmap1)
             } else {
                 CommonUtils.showToast(
                     requireActivity(),
                     getString(R.string.select_another_image)
                 );
             }

         }
     }
}

}
