/*
 * Builds the screen for writing a question with up to four answer options, each of which can carry
 * text, an image or a video, and checks and packs them for the next screen. The question controls
 * and the option rows in OptionsAdapter both go through imageclick and videoClick, which remember
 * the target views and position in fields before starting a picker or camera. The result comes
 * back in onActivityResult, and uploadImage then stores it on the question or on mOptionsList[pos]
 * depending on the from state. Videos are first copied and compressed on a background coroutine
 * before uploadImage is reached. Pressing Next validates everything, builds two JSON arrays of
 * options, and navigates with them in a Bundle.
 */
package com.telvilio.android.ui.zudge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.DisplayMetrics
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
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.zudge.adapter.OptionsAdapter
import com.telvilio.android.ui.zudge.model.OptionsListItem

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException
import java.util.HashMap

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt-injected fragment that also serves as the adapter's row click listener and as the
 * EasyPermissions callback target, so imageclick, videoClick and crossItem are reached both from
 * adapter rows and from this fragment's own question controls.
 */
@AndroidEntryPoint
class ZudgeQuestionFragment() : Hilt_ZudgeQuestionFragment(),
    OptionsAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {
    // The system recreates the fragment with the no-argument constructor; the host is not kept.
    constructor(zudgeMainFragment: ZudgeMainFragment) : this()
    /**
     * URI string of the question's own video. Empty means none has been chosen yet, so a tap on
     * the video area starts a new pick instead of playing the video.
     */
    private var mQuestionVideo: String = ""
    /**
     * File URI string of the thumbnail cut from the question video in uploadImage. It is cleared
     * together with mQuestionVideo.
     */
    private var mQuestionVideothumb: String = ""
    private lateinit var mzudge_Layout: LinearLayout
    private lateinit var mOptionsAdapter: OptionsAdapter
    /**
     * One entry per option row, where the index is the row position. It is read by the Next
     * validation and written by uploadImage, crossItem and addOptions.
     */
    private lateinit var mOptionsList: ArrayList<OptionsListItem>
    /**
     * Number of rows added so far. It is raised by addOptions and lowered by crossItem, and
     * addOptions only adds a row while it stays at 4 or below.
     */
    private var mTotalOptions = 0
    /**
     * URI string of the question image. Empty means none, so tapping the image starts a pick
     * instead of showing it.
     */
    private var mQuestionImg: String = ""
    private lateinit var mQuestion: String
    lateinit var mView: View
    lateinit var maudioVideoLyt: ConstraintLayout
    lateinit var mShow_preview: VideoView
    lateinit var mprogressBar: ProgressBar
    lateinit var progressValue: TextView
    /**
     * The four JSON holders are created once and filled on each Next press, so the arrays keep
     * rows from earlier presses until the trim step inside the Next handler removes them.
     */
    private lateinit var itemOptionsArray: JSONArray
    private lateinit var previewOptionsArray: JSONArray
    private lateinit var itemOptionsJsonObject: JSONObject
    private lateinit var previewOptionsJsonObject: JSONObject

    /**
     * Position passed to the latest imageclick or videoClick. For an option row it indexes
     * mOptionsList; the question controls pass 44 for the image and 45 for the video, and
     * onActivityResult checks those values to choose the fixed question views.
     */
    var pos=0
    /**
     * Picker or camera action that was chosen while the storage permission was missing.
     * onPermissionsGranted runs it once and then clears it.
     */
    private var pendingPermissionAction: (() -> Unit)? = null
    private lateinit var photoURI: Uri
    /**
     * The file the camera app writes into. It is kept because ACTION_IMAGE_CAPTURE with
     * EXTRA_OUTPUT returns no URI in its result Intent.
     */
    private var mPhotoFile: File? = null
    /**
     * Request codes that onActivityResult matches to tell photo, gallery-video and camera-video
     * results apart.
     */
    private val REQUESTTAKEPHOTO = 1224
    private lateinit var mshow_question_image: ImageView
    private lateinit var mimgLyt: ConstraintLayout
    private lateinit var mopt_question_Layout: LinearLayout
    private val GALLERY = 1
    private val CAMERA = 2
    private lateinit var videoedMessage: TextInputEditText
    private lateinit var edMessage: TextInputEditText
    /**
     * Path of the compressed streamable copy of the latest video, or the raw media path if no such
     * copy was created.
     */
    private var playableVideoPath: String? = null

    private lateinit var mPref: ZZPref
    /**
     * Selects the uploadImage branch: "clicked" is the question image, "clickedvideo" the question
     * video, "click" an option video, and an empty string an option image.
     */
    private var from=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences are read on Next to put the current user id into each option object.
        mPref = ZZPref(requireContext())

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // The view comes from getPersistentView, and the setup below is guarded so listeners and
        // lists are built only once.
        mView=getPersistentView(inflater,container,savedInstanceState,R.layout.fragment_zudge_question)!!
        // The flag is set before any setup runs, so a later call that finds it true skips the
        // whole block and keeps the rows and media already entered.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            mOptionsList = ArrayList()
            itemOptionsArray= JSONArray()
            previewOptionsArray= JSONArray()
            setupRV()
            mView.findViewById<ImageView>(R.id.ai_chat).setOnClickListener {
                findNavController().navigate(R.id.action_zudgeMainFragment_to_userChat)
            }
            // Next checks the inputs in order: category, visibility, question text, the first two
            // rows, and then every row. The first failing check shows a toast and stops.
            mView.findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
                Log.d("crossoption","-"+mOptionsList)
                val byteOpEdt = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim().toByteArray()
                Base64.encode(byteOpEdt, Base64.DEFAULT)
                mQuestion = mView.findViewById<TextInputEditText>(R.id.edQuestionText).text.toString().trim()

                // Category and privacy are shared values held on ZudgeMainFragment and set on that
                // screen.
                if (ZudgeMainFragment.mCategoryID.isEmpty()) {
                    CommonUtils.showToast(requireContext(), getString(R.string.please_select_category))
                } else if (ZudgeMainFragment.mPrivacy.isEmpty()) {
                    CommonUtils.showToast(requireContext(), getString(R.string.please_select_visibility))
                } else if (mQuestion.isEmpty()) {
                    CommonUtils.showToast(requireContext(), getString(R.string.please_enter_question))
                } else if (mOptionsList.get(0).optionText.isEmpty()&&mOptionsList.get(0).imageValue.isEmpty()&&mOptionsList.get(0).videoValue.isEmpty()) {
                    CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option1_option))
                }
                else if (mOptionsList.get(1).optionText.isEmpty()&&mOptionsList.get(1).imageValue.isEmpty()&&mOptionsList.get(1).videoValue.isEmpty()) {
                    CommonUtils.showToast(requireContext(), getString(R.string.Please_Enter_Option2_option))
                }
                else {
                    Log.e("zsdwef",mOptionsList.toString())
                    var bundle=Bundle()
                    // Counts the empty rows found by the loop. Each empty row also gets a toast
                    // with its 1-based number; for example, an empty third row reports "... 3".
                    var x=0
                    for (j in mOptionsList.indices) {
                        val mOptionList: OptionsListItem = mOptionsList.get(j)
                        if (mOptionList.textValue.isEmpty() &&mOptionList.imageValue.isEmpty()&&mOptionList.videoValue.isEmpty()) {
                            x++
                            CommonUtils.showToast(
                                requireContext(),
                                getString(R.string.Please_Enter_option)  + "  " + (j + 1)
                            )
                        }


                        else  {
                            // Fresh objects are made for each row. The item object holds the field
                            // keys and the signed-in user id, and the preview object also holds
                            // the local URIs, layout type and invite details for display.
                            itemOptionsJsonObject= JSONObject()
                            previewOptionsJsonObject= JSONObject()

                            itemOptionsJsonObject.put("option_no", (j + 1).toString())
                            itemOptionsJsonObject.put("option_text", mOptionList.optionText)
                            itemOptionsJsonObject.put("video", mOptionList.video)
                            itemOptionsJsonObject.put("video_thumb", mOptionList.video_thumb)
                            itemOptionsJsonObject.put("image", mOptionList.image)
                            itemOptionsJsonObject.put("user_id", mPref.getUserID("user_id"))
                            itemOptionsArray.put(itemOptionsJsonObject)


                            previewOptionsJsonObject.put("option_no", (j + 1).toString())
                            previewOptionsJsonObject.put("option_text", mOptionList.optionText)
                            previewOptionsJsonObject.put("video", mOptionList.video)
                            previewOptionsJsonObject.put("video_thumb", mOptionList.video_thumb)
                            previewOptionsJsonObject.put("image", mOptionList.image)
                            previewOptionsJsonObject.put("image_value", mOptionList.imageValue)
                            previewOptionsJsonObject.put("video_value", mOptionList.videoValue)
                            previewOptionsJsonObject.put("video_thumb_value", mOptionList.video_thumb_value)
                            previewOptionsJsonObject.put("user_id", mOptionList.userId)
                            previewOptionsJsonObject.put("layout_type", mOptionList.layoutType.toString())
                            previewOptionsJsonObject.put("invite_name", mOptionList.inviteUserName)
                            previewOptionsJsonObject.put("invite_img", mOptionList.inviteUserImage)
                            previewOptionsJsonObject.put("invite_level", mOptionList.inviteUserLevel)

                            previewOptionsArray.put(previewOptionsJsonObject)

                            // Set to the 1-based row position, so it equals the list size only for
                            // the last row; the bundle below is built once per press, after all
                            // rows have been appended.
                            mOptionList.isValidationOk= (j + 1)

                            if(mOptionsList.size== mOptionList.isValidationOk){


                                // Maps the last row's field keys, such as "video_3", to their
                                // local URI values.
                                var itemPreview=HashMap<String,String>()
                                itemPreview.put(mOptionList.video,mOptionList.videoValue)
                                itemPreview.put(mOptionList.video_thumb,mOptionList.video_thumb_value)
                                itemPreview.put(mOptionList.image,mOptionList.imageValue)


                                // Drops the older entries left at the front of the arrays by
                                // earlier presses. For example, a second press with 2 rows leaves
                                // 4 entries, so lastIndex is 4-2-1 = 1; indices 1 and then 0 are
                                // removed, which leaves the 2 entries from this press in both
                                // arrays.
                                if (mOptionsList.size!=previewOptionsArray.length())
                                {
                                    val lastIndex=previewOptionsArray.length()-mOptionsList.size-1
                                    for (i in lastIndex downTo 0) {
                                        previewOptionsArray.remove(i)
                                        itemOptionsArray.remove(i)

                                    }


                                }

                                // Wraps both arrays and the key-to-URI map in one serializable
                                // item for the next screen.
                                var items = OptionsListItem(
                                    serverDynamicsFields = itemPreview,
                                    item_details = itemOptionsArray,
                                    item_preview_details = previewOptionsArray
                                )

                                // The next screen receives the question text, category, privacy,
                                // the question media URIs and a tag naming this screen as the
                                // source.
                                bundle = Bundle()
                                bundle!!.putSerializable(
                                    "optionsItems",
                                    items
                                )
                                bundle!!.putString("question",  mQuestion)
                                bundle!!.putString("category",  ZudgeMainFragment.mCategoryID)
                                bundle!!.putString("privacy",  ZudgeMainFragment.mPrivacy)
                                bundle!!.putString("from_fragment","zudge_normal_question")
                                bundle!!.putString("question_img", mQuestionImg)
                                bundle!!.putString("question_video", mQuestionVideo)
                                bundle!!.putString("video_thumb", mQuestionVideothumb)
                                Log.d("mquesionvideo","--get----"+items.item_preview_details)
                                Log.d("crossoption","-"+items)
                            }




                        }
                    }
                    // Navigation only happens when no row was empty. Otherwise the bundle built in
                    // the loop is discarded and the user fixes the reported rows.
                    if (x == 0) {
                        findNavController().navigate(R.id.action_zudgeMainFragment_to_zudgeOptionsMainTabFragment,bundle)
                    }

                }
            }
            // With no question image the tap opens the camera/gallery choice for position 44; once
            // an image is set, the tap shows it in a bottom-sheet preview instead.
            mView.findViewById<ImageView>(R.id.uploadimg).setOnClickListener {
                if (mQuestionImg.equals("")) {
                    from="clicked"
                    imageclick(mView.findViewById(R.id.uploadimg), mView.findViewById(R.id.imgLyt), mView.findViewById(R.id.uploadimg_Layout),44, edMessage)
                } else {
                    with(Bottomsheet_dialogue) { requireContext().showImage(mQuestionImg) }
                }
            }


            // With no question video the tap opens the video choice for position 45; once a video
            // is set, the tap plays it in a bottom sheet.
            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).setOnClickListener {
                if (mQuestionVideo.equals("")) {
                    from="clickedvideo"
                    CommonUtils.hideKeyboard(mView)
                    videoClick(mView.findViewById(R.id.video_preview), mView.findViewById(R.id.zudge_Layout), mView.findViewById(R.id.audioVideoLyt), mView.findViewById(R.id.progress),45,"Gallery",mView.findViewById(R.id.progressBar),videoedMessage) }
                else
                {
                    with(Bottomsheet_dialogue) { requireContext().playvideo(mQuestionVideo, requireContext()) }
                }

            }
            // The text type starts out active. A sea-green MULTIPLY tint marks whichever of the
            // three type buttons is the current one.
            val editCard = mView.findViewById<MaterialCardView>(R.id.cardEdit)

            editCard.visibility = View.VISIBLE
            mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.sea_green),
                PorterDuff.Mode.MULTIPLY
            )
            // Shows the edit card and moves the tint to the text button without clearing any
            // chosen media.
            mView.findViewById<ImageView>(R.id.btnTextType).setOnClickListener {
                mView.findViewById<MaterialCardView>(R.id.cardEdit).visibility = View.VISIBLE
                mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnGallery).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(ContextCompat.getColor(requireContext(), R.color.sea_green), PorterDuff.Mode.MULTIPLY)

            }
            // The question's edit text is stored first because videoClick keeps it, and
            // onActivityResult later clears its placeholder text.
            mView.findViewById<ImageView>(R.id.btnVideoType).setOnClickListener {
                from="clickedvideo"
                CommonUtils.hideKeyboard(mView)
                videoedMessage = mView.findViewById(R.id.edQuestionText)
                videoClick(mView.findViewById(R.id.video_preview), mView.findViewById(R.id.zudge_Layout), mView.findViewById(R.id.audioVideoLyt), mView.findViewById(R.id.progress), 45,"Gallery",mView.findViewById(R.id.progressBar),videoedMessage)

                mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnGallery).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnVideoType).setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.sea_green),
                    PorterDuff.Mode.MULTIPLY
                )

            }

            // Same as the video button, but for the question image, at position 44.
            mView.findViewById<ImageView>(R.id.btnGallery).setOnClickListener {
                from="clicked"
                edMessage = mView.findViewById(R.id.edQuestionText)
                imageclick(mView.findViewById(R.id.uploadimg), mView.findViewById(R.id.imgLyt), mView.findViewById(R.id.uploadimg_Layout), 44, edMessage)

                mView.findViewById<ImageView>(R.id.btnTextType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnGallery).setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.sea_green),
                    PorterDuff.Mode.MULTIPLY
                )

            }
            // Removing the question image clears its URI so the next tap picks again, hides the
            // preview, and moves the tint back to text.
            mView.findViewById<ImageView>(R.id.mcrossimg).setOnClickListener(View.OnClickListener {
                mQuestionImg = ""
                mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility =
                    View.GONE
                mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnGallery).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.sea_green),
                    PorterDuff.Mode.MULTIPLY
                )
            })
            // Removing the question video clears both the video and thumbnail URIs before hiding
            // the preview.
            mView.findViewById<ImageView>(R.id.mcrossvideo).setOnClickListener(View.OnClickListener {
                mQuestionVideo = ""
                mQuestionVideothumb=""
                mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                    View.GONE
                mView.findViewById<ImageView>(R.id.btnVideoType).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnGallery).clearColorFilter()
                mView.findViewById<ImageView>(R.id.btnTextType).setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.sea_green),
                    PorterDuff.Mode.MULTIPLY
                )
            })

            // The screen starts with two option rows, because Next always requires the first two.
            for (i in 0 until 2) {
                CommonUtils.hideKeyboard(mView)
                addOptions()
            }
            // Each tap adds one more row, up to the limit applied in addOptions.
            mView.findViewById<TextView>(R.id.tvAddMore).setOnClickListener {
                CommonUtils.hideKeyboard(mView)
                addOptions()
            }

        }

// Return the fragment view/layout
        return mView
    }

    /**
     * Lays the option rows out vertically. The adapter gets mOptionsList and this fragment as its
     * click listener, and addOptions and crossItem change the list and then notify it.
     */
    private fun setupRV() {

        mView.findViewById<RecyclerView>(R.id.optionsRV)
            .apply {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                hasFixedSize()
                // add adapter
                mOptionsAdapter = OptionsAdapter(
                    requireActivity(),
                    mOptionsList,
                    this@ZudgeQuestionFragment
                )
                // setting the adapter to RV
                adapter = mOptionsAdapter
            }
    }

    /**
     * The count is raised before the limit check. For example, with 3 rows the count goes to 4, a
     * row is added at index 3, the adapter is told of index 3, and the add-more link is hidden
     * because the limit has been reached.
     */
    fun addOptions() {
        Log.e("addposition", (++mTotalOptions).toString())
        if (mTotalOptions <= 4) {
            // Add a new option to the list of options
            mOptionsList.add(OptionsListItem())
            // New options start with the default layout type
            mOptionsList[mTotalOptions - 1].layoutType = 0
            // Notify the adapter of the position of the new option
            mOptionsAdapter.notifyItemInserted(mTotalOptions - 1)
            Log.e("mOptionsAdapter", mOptionsList.toString())
            if (mTotalOptions == 4) {
                mView.findViewById<TextView>(R.id.tvAddMore).visibility = View.GONE
            }
        }
    }

    /**
     * Stores the target views, position and edit text in fields, because the picked image arrives
     * later in onActivityResult and uploadImage must know where to put it.
     */
    override fun imageclick(
        show_question_image: ImageView,
        imgLyt: ConstraintLayout,
        opt_question_Layout: LinearLayout,
        position: Int,
        edMessages: TextInputEditText,
    ) {
        Log.d("imageclick","---imageclicked3")
        // For option rows the from state is reset to empty so uploadImage takes the option-image
        // branch, while 44 keeps the "clicked" that the question controls set first.
        if(position!=44 ) {
            from = ""
        }
        pos=position
        mimgLyt=imgLyt
        mopt_question_Layout=opt_question_Layout
        mshow_question_image=show_question_image
        edMessage=edMessages

        // Bottom sheet that offers camera or gallery; each choice closes the sheet before doing
        // anything else.
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry, null)
        val camera_open = view.findViewById<LinearLayout>(R.id.camera_open)
        val gallery_open = view.findViewById<LinearLayout>(R.id.gallery_open)
        dialog.setCancelable(true)
        dialog.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<ImageView>(R.id.vid_cross).setOnClickListener {
            dialog.dismiss()
        }
        // If the storage permission is missing, the chosen action is saved and the permission is
        // requested, and onPermissionsGranted runs the action later; otherwise it runs straight
        // away.
        camera_open.setOnClickListener {
            dialog.dismiss()
            if (!CommonUtils.hasReadStoragePermission(requireContext())) {
                pendingPermissionAction = { openCamera(position) }
                CommonUtils.requestReadStoragePermission(requireActivity())
            } else {
                openCamera(position)
            }
        }

        gallery_open.setOnClickListener {
            dialog.dismiss()
            if (!CommonUtils.hasReadStoragePermission(requireContext())) {
                pendingPermissionAction = { openGallery(position) }
                CommonUtils.requestReadStoragePermission(requireActivity())
            } else {
                openGallery(position)
            }
        }
    }

    /**
     * Video counterpart of imageclick. It keeps the preview, container, progress views and edit
     * text for use after the result and after compression.
     */
    override fun videoClick(
        show_video_preview: VideoView,
        opt_Layout: LinearLayout,
        audioVideoLyt: ConstraintLayout,
        progress: TextView,
        position: Int,
        isCamera: String,
        progressBar: ProgressBar,
        edMessage: TextInputEditText,
    ) {
        // Any position other than 45 is an option row, so from becomes "click" and uploadImage
        // later writes the video into mOptionsList[pos].
        if (position != 45) {
            from="click"

        }
        pos=position
        mShow_preview=show_video_preview
        mzudge_Layout=opt_Layout
        maudioVideoLyt=audioVideoLyt
        progressValue=progress
        mprogressBar=progressBar
        videoedMessage=edMessage
        val dialog = BottomSheetDialog(requireContext(),R.style.BottomSheetDialogTheme)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.open_camera_gallry_video, null)
        val video_open = view.findViewById<LinearLayout>(R.id.camera_open_video)
        val slect_video = view.findViewById<LinearLayout>(R.id.gallery_open_video)
        val vid_cross = view.findViewById<ImageView>(R.id.vid_cross)
        dialog.setCancelable(true)
        dialog.getWindow()?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        dialog.show()
        // Both sheet choices use the same pattern: run now when the permission is held, or save
        // the action as pending and request the permission.
        video_open.setOnClickListener {
           dialog.dismiss()
           if (CommonUtils.hasReadStoragePermission(requireContext())) {
                chooseVideoFromGallary()
           }
            else {
                pendingPermissionAction = { chooseVideoFromGallary() }
                CommonUtils.requestReadStoragePermission(requireActivity())
                        }
        }
        slect_video.setOnClickListener {
            dialog.dismiss()
            if (CommonUtils.hasReadStoragePermission(requireContext())) {
                takeVideoFromCamera()
                }
            else {
                    pendingPermissionAction = { takeVideoFromCamera() }
                    CommonUtils.requestReadStoragePermission(requireActivity())
            }
        }
        vid_cross.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })


    }

    //method to choose video from gallery
    private fun chooseVideoFromGallary() {
        // Opens a content picker for videos. The extras ask for high quality, at most 15 seconds
        // and at most 40 MiB (1024*1024*40 = 41,943,040 bytes), and the result comes back under
        // GALLERY.
        val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024 * 40)
        startActivityForResult(intent, GALLERY)

    }

    //method to take video from camera
    private fun takeVideoFromCamera() {
        // Records a video with the camera app using the same quality, duration and size extras,
        // and the result comes back under CAMERA.
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024 * 40)
        startActivityForResult(intent, CAMERA)

    }

    /**
     * Starts the camera only if some app can handle ACTION_IMAGE_CAPTURE. If the file cannot be
     * created, nothing is started and the user gets no message.
     */
    private fun openCamera(position: Int) {
        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePicture.resolveActivity(requireContext().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = CommonUtils.createImageFile(requireContext())
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ex.printStackTrace()
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app is given a FileProvider content URI under this package's
                // ".fileprovider" authority instead of a raw file path.
                photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".fileprovider",
                    photoFile
                )
                mPhotoFile = photoFile


                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePicture, REQUESTTAKEPHOTO)
            }
        }
    }


    /**
     * Shows a toast and then either opens the system settings dialog, when a permission is
     * permanently denied, or asks again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(
            requireActivity(),
            getString(R.string.permission_is_denied)
        )
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(requireActivity()).build().show()
        } else {
            CommonUtils.requestReadStoragePermission(requireActivity())
        }
    }

    /**
     * Runs the saved pending action only if the storage permission is now actually held.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        CommonUtils.showToast(
            requireActivity(),
            getString(R.string.permision_is_granted)
        )
        // Once both permissions are held, the choice that asked for them runs.
        if (CommonUtils.hasReadStoragePermission(requireContext())) {
            val action = pendingPermissionAction
            pendingPermissionAction = null
            // With no saved action, the image picker opens for the last stored position.
            if (action != null) action() else openGallery(pos)
        }


    }

    /**
     * Opens the image picker with CATEGORY_OPENABLE, so only content that can be opened as a
     * stream is offered; the result arrives under Constant.SELECT_IMAGE.
     */
    private fun openGallery(position: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, Constant.SELECT_IMAGE)
    }

    /**
     * Sends each result to its handler by request code, using the pos and views stored by
     * imageclick or videoClick. Picked media ends up in uploadImage, either directly or after
     * processVideo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.SELECT_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Position 44 is the question image, which has a fixed container in this
                    // layout; option rows use the container stored in mimgLyt.
                    if (pos==44)
                    {
                        mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility=View.VISIBLE

                    }
                    else
                    {
                        mimgLyt.visibility=View.VISIBLE

                    }
                    try {
                        // Opening the stream makes sure the picked URI can be read. A failure
                        // throws an IOException, and the catch below then skips uploadImage.
                        requireActivity().contentResolver.openInputStream(data.data!!)!!
                        uploadImage(data.data!!, "")
                     if (edMessage.text.toString()=="You tell me")
                        {
                            edMessage.setText("")
                        }

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Clears the placeholder "You tell me" from the edit text if it is still
                    // there, so that it is not kept as real text once media has been added.
                    if (edMessage.text.toString()=="You tell me")
                    {
                        edMessage.setText("")

                    }

                }
            } else {

                // A cancelled pick hides the container again. An OK result that carries no data
                // changes nothing.
                if (pos==44)
                {
                    mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility=View.GONE

                }
                else
                {
                    mimgLyt.visibility=View.GONE

                }

            }
        } else if (requestCode == REQUESTTAKEPHOTO) {

            try {
                if (resultCode == Activity.RESULT_OK) {
                    if (pos==44)
                    {
                        mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility=View.VISIBLE
                    }
                    else
                    {
                        mimgLyt.visibility=View.VISIBLE

                    }

                    // The photo is read from the saved mPhotoFile, because the camera result holds
                    // no URI.
                    requireActivity().contentResolver.openInputStream(Uri.fromFile(mPhotoFile))!!
                    val selectedImage: Uri = Uri.fromFile(mPhotoFile)


                    uploadImage(selectedImage, "")

                    Log.e("mdfhjgt", selectedImage.toString())
                    if (edMessage.text.toString()=="You tell me")
                    {
                        edMessage.setText("")
                    }

                } else {
                    if (pos==44)
                    {
                        mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility=View.GONE
                    }
                    else
                    {
                        mimgLyt.visibility=View.GONE

                    }
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        else if (requestCode == GALLERY) {

            // Gallery video: a missing data URI or any other exception ends the handling with no
            // message, because the catch below is empty.
            try {
                if(data!=null) {
                    val videoUri:Uri = data.data!!
                    requireActivity().contentResolver.openInputStream(data.data!!)!!
                    val videoPath = CommonUtils.getVideoPath(requireContext(), videoUri)
                    videoPath?.let { Log.d("Videopath", it) }

                    val filePath = CommonUtils.getMediaPath(requireContext(), videoUri)
                    val file = File(filePath)
                    // The size is cut down to whole MiB by integer division, so the check rejects
                    // from 41 MiB. For example, 42,900,000 bytes gives 40 and is accepted, while
                    // 43,000,000 bytes gives 41 and is rejected with a toast and a hidden
                    // container.
                    if (file.length() / 1024 / 1024 > 40) {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_select_video_less_than_or_equal_to_20mb))
                        if(pos==45) {
                            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
                        }
                        else
                        {
                            maudioVideoLyt.visibility = View.GONE
                        }
                    }
                    else
                    {
                        processVideo(videoUri)

                    }

                    // Clears the placeholder text on the edit text stored by videoClick.
                    if (videoedMessage.text.toString()=="You tell me")
                    {
                        videoedMessage.setText("")
                    }

                } else {
                    if(pos==45) {
                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
                    }
                    else
                    {
                        maudioVideoLyt.visibility = View.GONE
                    }
                }
            } catch(e: Exception) {
            }

        }
        else if (requestCode == CAMERA) {

            // Camera video takes the same route as a gallery video: a size check, then
            // processVideo, then the placeholder is cleared.
            try {
                if(data!=null) {
                    val videoUri:Uri = data.data!!
                    requireActivity().contentResolver.openInputStream(data.data!!)!!
                    val videoPath = CommonUtils.getVideoPath(requireContext(), videoUri)
                    val filePath = CommonUtils.getMediaPath(requireContext(), videoUri)
                    val file = File(filePath)

                    if (file.length() / 1024 / 1024 > 40) {
                        CommonUtils.showToast(requireContext(), getString(R.string.please_select_video_less_than_or_equal_to_20mb))
                        if(pos==45) {
                            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
                        }
                        else
                        {
                            maudioVideoLyt.visibility = View.GONE
                        }

                    }
                    else
                    {
                        processVideo(videoUri)
                    }


                    if (videoedMessage.text.toString()=="You tell me")
                    {
                        videoedMessage.setText("")

                    }
                    Log.d("VideoCamera",videoPath.toString())
                }else {
                    if(pos==45) {
                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                            View.GONE
                    }
                    else
                    {
                        maudioVideoLyt.visibility = View.GONE
                    }
                }
               } catch(e: Exception) {
            }

        }

    }
    /**
     * Hides the container and shows the progress indicator, then copies and compresses the video
     * off the main thread. Only when compression finishes does uploadImage get the result.
     */
    private fun processVideo(uri: Uri){
        if(pos==45) {
            mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility =
                View.GONE
        }
        else
        {
            maudioVideoLyt.visibility = View.GONE
        }

        // The progress indicator stays up until one of the compression callbacks hides it.
        ZZProgressBar.VideoProgress(requireContext())
        // Taken while the fragment is attached: the work below may outlive it.
        val context = requireContext()
        // The coroutine is not tied to the fragment's lifecycle, which is why the callbacks check
        // view for null before touching the UI.
        GlobalScope.launch {

            val job = async {
                CommonUtils.getMediaPath(context, uri)
            }

            // The media path has to be resolved before the internal-storage files can be made from
            // it.
            val path = job.await()
           CommonUtils.saveVideoToInternal(context)
            // dir and strm are two results of the same call; compression only runs when dir is not
            // null.
            val dir = CommonUtils.saveVideoToInternalStorage(path,context)
            val strm=CommonUtils.saveVideoToInternalStorage(path,context)

                // default fallback to old path
                playableVideoPath = strm?.path ?: path.toString()
                    // Written in onStart and read in onSuccess to log how long compression took.
                    var startTime = 0L
                    if (dir!=null) {
                        // Compresses the picked URI and writes the output to dir's path and strm's
                        // path. The listener's results then drive both the UI and uploadImage.
                        VideoCompressor.start(
                            context,
                            uri,
                            null,
                            dir.path,
                            strm?.path,

                            object : CompressionListener {
                                override fun onStart() {
                                    startTime = System.currentTimeMillis()
                                }

                                override fun onSuccess() {
                                    val duration = System.currentTimeMillis() - startTime
                                    Log.d("Compression", "Huff Success in ${duration}ms")
                                    ZZProgressBar.hideProgress()
                                    // The page may have been left while the video was prepared;
                                    // then there is no view to show it in, and uploadImage would
                                    // fail on the detached page.
                                    if (view == null) return
                                    // The streamable copy is handed to uploadImage, where the from
                                    // state decides whether it becomes the question video or an
                                    // option video.
                                    uploadImage(Uri.fromFile(strm!!.getAbsoluteFile()), path)

                                    // The question video uses its fixed container. An option row
                                    // uses the stored container and also hides its row progress
                                    // views.
                                    if (from == "clickedvideo") {
                                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.VISIBLE
                                    } else {
                                        maudioVideoLyt.visibility = View.VISIBLE
                                        mprogressBar.visibility = View.GONE
                                        progressValue.visibility = View.GONE
                                    }
                                }

                                // Failure takes the same steps as success, so the strm file is
                                // still passed on to uploadImage.
                                override fun onFailure(failureMessage: String) {
                                    Log.d("Compression", "Huff Failure: $failureMessage")
                                    ZZProgressBar.hideProgress()
                                    if (view == null) return
                                    uploadImage(Uri.fromFile(strm!!.getAbsoluteFile()), path)

                                    if (from == "clickedvideo") {
                                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.VISIBLE
                                    } else {
                                        maudioVideoLyt.visibility = View.VISIBLE
                                        mprogressBar.visibility = View.GONE
                                        progressValue.visibility = View.GONE
                                    }
                                }

                                // Cancellation only hides the progress indicator and leaves the
                                // media container hidden.
                                override fun onCancelled() {
                                    Log.d("Compression", "Huff Cancelled")
                                    ZZProgressBar.hideProgress()
                                }

                                // On each progress report the indicator is shown again and the
                                // target container kept hidden, as long as the view still exists.
                                override fun onProgress(percent: Float,) {
                                    //Update UI
                                    Log.d("Compression", "Huff Progress: $percent")
                                    // A page that was left has nothing to show the progress on.
                                    if (view == null) return
                                    ZZProgressBar.VideoProgress(requireContext())
                                    if (from == "clickedvideo") {
                                        mView.findViewById<ConstraintLayout>(R.id.audioVideoLyt).visibility = View.GONE
                                    } else {
                                        maudioVideoLyt.visibility = View.GONE
                                    }
                                }
                            },
                            // very low quality at 24 fps, minimum bitrate check disabled
                            Configuration(
                                VideoQuality.VERY_LOW,
                                24,
                                false
                            )
                        )
                    }
        }

    }

    /**
     * Called from a row's remove buttons. "video" clears the row's four video fields, "img" clears
     * its two image fields, and "option" deletes the row; any other value does nothing.
     */
    override fun crossItem( from: String,position: Int) {

        if (from.equals("video"))
        {
            mOptionsList[position].video=""
            mOptionsList[position].videoValue=""
            mOptionsList[position].video_thumb_value=""
            mOptionsList[position].video_thumb=""

        }
        else if (from.equals("img"))
        {
            mOptionsList[position].image=""
            mOptionsList[position].imageValue=""

        }
        else if (from.equals("option"))
        {
            // The count drops together with the list, so addOptions keeps indexing correctly; for
            // example, removing one of 4 rows lets the next add go to index 3 again.
            mTotalOptions--
            Log.d("crossoptionn","--"+mOptionsList+" -"+position)

            mOptionsList.removeAt(position)
            Log.d("crossoption","---"+mOptionsList+" -"+position)

            // The whole list is refreshed because every row after the removed one moves up by one
            // index. The add-more link comes back because there is now room under the limit.
            mOptionsAdapter.notifyDataSetChanged()
            mView.findViewById<TextView>(R.id.tvAddMore).visibility=View.VISIBLE
            Log.e("position",mTotalOptions.toString())
        }

    }

    /**
     * Stores a picked image or a compressed video according to the from state: it is either saved
     * to the question fields or written into mOptionsList[pos]. In the image branches it also
     * shows the image.
     */
    fun uploadImage( imageUri: Uri,bytes:String?) {
        Log.d("testignclick","-------"+from+"------"+pos)

        if (from.equals("clickedvideo"))
        {
            Log.d("testignclick","---------2")
            // Cuts the first two seconds of the video to make a thumbnail. If no thumbnail path
            // comes back, the video is still stored, just without a thumbnail.
            val videoThumb = with(Constant) { requireContext().executeCutVideoCommand("00:00:00", "00:00:02", imageUri, mView.findViewById(R.id.video_preview),mView.findViewById(R.id.zudge_Layout)) }
            if(!videoThumb.isNullOrEmpty())
            {
                val thumbnail = Uri.fromFile(File(videoThumb)).toString()
                mQuestionVideothumb = thumbnail
                Log.e("questthumb", thumbnail)
            }
            mQuestionVideo = imageUri.toString()
        }
        else if (from.equals("clicked"))
        {
            Log.d("testignclick","---------1")
            // The aspect-adjusted bitmap is only a check here. When it is null, a toast asks for
            // another image and mQuestionImg stays unchanged.
            mView.findViewById<ConstraintLayout>(R.id.imgLyt).visibility=View.VISIBLE

            val displayMetrics = DisplayMetrics()
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)

            val getPath = CommonUtils.getImageFilePath(imageUri, requireContext())
            val bitmap = getPath?.let {
                CommonUtils.bitmapChangeAspect(
                    it,
                    mView.findViewById(R.id.uploadimg),mView.findViewById(R.id.uploadimg_Layout),
                    requireContext()

                )
            }

            // The bitmap is built a second time and this one is shown, and only then is the
            // question image URI stored.
            if (bitmap != null) {
                val getPath1 = CommonUtils.getImageFilePath(imageUri, requireContext() as Context)
                val bitmap1: Bitmap? = getPath1?.let { CommonUtils.bitmapChangeAspect(it, mView.findViewById(R.id.uploadimg),mView.findViewById(R.id.uploadimg_Layout), requireContext() as Context) }
                mView.findViewById<ImageView>(R.id.uploadimg).setImageBitmap(bitmap1)
                mQuestionImg = imageUri.toString()
            } else {
               CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
            }

        }
        else if (from.equals("click"))
        {


            Log.d("testignclick","---------3")
                  // Option video: the thumbnail is cut into the stored preview views, and the row
                  // gets keys built from its 1-based position.
                  val videoThumb = with(Constant) { requireContext().executeCutVideoCommand("00:00:00", "00:00:02", imageUri, mShow_preview,mzudge_Layout) }
              if(!videoThumb.isNullOrEmpty())
              {
                  mOptionsList[pos].video_thumb_value = Uri.fromFile(File(videoThumb)).toString()
                  // For example, pos 1 gives the keys "video_thumb_2" and "video_2", the same
                  // names Next puts into its JSON and key-to-URI map.
                  mOptionsList[pos].video_thumb = "video_thumb_" + (pos + 1).toString()
                  Log.e("optiontthumb", videoThumb)
              }
            mOptionsList[pos].videoValue = imageUri.toString()
            mOptionsList[pos].video = "video_" + (pos + 1).toString()

                   }
       else {
            Log.d("testignclick","---------4")
            // Option image, reached when from is empty: the same bitmap check is applied to the
            // row's stored image view and container.
            val getPath = CommonUtils.getImageFilePath(imageUri, requireContext())
            val bitmap = getPath?.let {
                CommonUtils.bitmapChangeAspect(
                    it,
                    mshow_question_image,
                    mopt_question_Layout,
                    requireContext()

                )
            }

            if (bitmap != null) {
                val getPath1 = CommonUtils.getImageFilePath(imageUri, requireContext())
                val bitmap1: Bitmap? = getPath1?.let { CommonUtils.bitmapChangeAspect(it,
                    mshow_question_image,
                    mopt_question_Layout,
                    requireContext()) }
                mshow_question_image.setImageBitmap(bitmap1)
            // A row only stores the image URI and the "image_N" key when its bitmap could be
            // built, so a rejected image leaves any earlier image on the row in place.
            mOptionsList[pos].imageValue = imageUri.toString()
            mOptionsList[pos].image = "image_" + (pos + 1).toString()
            } else {
                CommonUtils.showToast(requireActivity(), getString(R.string.select_another_image))
            }
        }
    }

}
