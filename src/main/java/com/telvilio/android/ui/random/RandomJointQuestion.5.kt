package com.telvilio.android.ui.random

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.question.viewModel.ZudgeQuestionCreateViewModel
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import java.io.File

@AndroidEntryPoint
class RandomJointQuestion : Hilt_RandomJointQuestion(),
    JointOptionsAdapter.InviteZudgeListener, EasyPermissions.PermissionCallbacks
{

    //region member variables
    private lateinit var mPref: ZZPref
    val mZudgeQuestionCreateViewModel by viewModels<ZudgeQuestionCreateViewModel>()

    lateinit var mView: View
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    private var mTotalOptions = 0
    private var mJointAdapter: JointOptionsAdapter? = null

    private lateinit var optionItem: OptionsListItem
    private var ischeck = false
    private var mQuestion: String = ""
    var pos: Int = 0
    var InviteQuestionId: String = ""
    private lateinit var mimgLyt: ConstraintLayout
    private lateinit var mopt_Layout: LinearLayout
    lateinit var maudioVideoLyt: ConstraintLayout
    private lateinit var mopt_question_Layout: LinearLayout
    private lateinit var mshow_question_image: ImageView
    lateinit var mShow_preview: VideoView
    lateinit var progressValue: TextView
    lateinit var mprogressBar: ProgressBar
    private var from: String? = null
    
    private fun CreateShareQuestion() {
        DeleteOption("2")
        Log.d("Invitecreatequstion", mQuestion)
        // optionItem is lateinit, so this line and the options part throw if it was never
        // assigned.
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
        // These fixed strings and the blank parts above are sent as-is. Only question, options and
        // question_id carry values from this screen.
        val live_z11 = CommonUtils.createPartFromString("0")
        val question_id = CommonUtils.createPartFromString(InviteQuestionId)
        val t_invite_other_user = CommonUtils.createPartFromString("")
        val is_submitted = CommonUtils.createPartFromString("1")
        val accept_all_users = CommonUtils.createPartFromString("")
        val deduct_credits = CommonUtils.createPartFromString("1")
        val all_user = CommonUtils.createPartFromString("0")

        // Collection starts only once the fragment reaches STARTED and is suspended while it is
        // below that state.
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
            ).collect(createShareQuestionCollector(this@RandomJointQuestion))
        }
    }
    // Slot i holds the file path for option i+1, so images[2] is option 3. uploadImageorVideo
    // turns these paths into parts.
    val images = arrayOfNulls<String>(4) //Take Image
    val videos = arrayOfNulls<String>(4) //Take Video
    val thumbs = arrayOfNulls<String>(4) //Take Video thumbs

    // Parts stay null until uploadImageorVideo builds them. CreateShareQuestion passes whatever
    // they hold when it runs, including null.
    var image_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null
    var question_image: MultipartBody.Part? = null

    var video_1: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null

    var video_thumb_1: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null
    var question_video_thumb: MultipartBody.Part? = null
    var progressVal = 0

    // Maps a picker position to the multipart field it fills. 0–3 are option images from
    // images[0..3], 4 is the question image from file_, 5–8 are option videos with their
    // thumbnails from videos[] and thumbs[], and 9 is the question video. Any other position sets
    // nothing. Each `!!` throws if that slot was never filled, so the path must be stored before
    // calling.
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
            // The question video reads slot 0 of videos and thumbs, the same slot that position 5
            // uses for option video 1.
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

    override fun imageclick(show_question_image: ImageView, imgLyt: ConstraintLayout, opt_question_Layout: LinearLayout, position: Int){

        Log.d("imageclick","---imageclicked2")
        // from is left unchanged only for position 44; every other position resets it.
        if (position != 44){
            from = ""
        }
        pos = position
        // These lateinit view fields are assigned here, and reading them before any click throws.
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
            // When permission is missing, only the request is made. onPermissionsGranted is empty,
            // so the user has to tap the option again after granting.
            if (hasReadStoragePermission()) {
                openCamera(position)
            } else {
                requestReadStoragePermission()
            }
        }

        gallery.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                openGallery(position)
            } else {
                requestReadStoragePermission()
            }
        }

    }

    override fun videoClick(show_video_preview: VideoView, opt_Layout: LinearLayout, audioVideoLyt: ConstraintLayout, progress: TextView, position: Int, isCamera: String, progressBar: ProgressBar) {

        // from keeps its value only for position 45; every other position sets it to "click".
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
        // Unlike the image sheet, this sheet cannot be cancelled by tapping outside it, so the
        // cross button is the only way to close it without choosing.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        dialog.show()

        camera.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                chooseVideoFromGallary(position)
            } else {
                requestReadStoragePermission()
            }

        }

        gallery.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                takeVideoFromCamera(position)
            } else {
                requestReadStoragePermission()
            }
        }
        img_cross.setOnClickListener {
            dialog.dismiss()
        }
    }

    private var file_: File? = null
    val file = Uri.parse("https://media.example/")

    companion object {

        // Takes no arguments and the apply block sets nothing, so every instance starts with the
        // default field values.
        @JvmStatic
        fun newInstance() =
            RandomJointQuestion().apply {

            }
    }


    // mOptionsList and mPref must be initialised before this runs, because both are lateinit and
    // are passed to the adapter.
    private fun setupRV(){
        mView.findViewById<RecyclerView>(R.id.optionsRV).apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            hasFixedSize()
            mJointAdapter =
                JointOptionsAdapter(requireActivity(), mOptionsList, this@RandomJointQuestion, mPref)
        }

        // The adapter is attached after the block because the block only builds it into
        // mJointAdapter.
        mView.findViewById<RecyclerView>(R.id.optionsRV).adapter = this.mJointAdapter
    }

    private fun addOptions()
    {
        // The counter is incremented before the limit check, so calls after the fourth still raise
        // it past 4 but add nothing. For example, the third call gives count 3, appends at index 2
        // and sets layoutType 1.
        mTotalOptions++

        if(mTotalOptions<=4)
        {
            when (mTotalOptions) {
                1 -> {
                    ischeck = false
                    mOptionsList.add(JointOptionsList())
                    // Indexing with mTotalOptions-1 reaches the new item only while the list size
                    // equals the counter. The first option gets layout 0 and options 2–4 get
                    // layout 1.
                    mOptionsList[mTotalOptions-1].layoutType = 0 as Int?
                    mJointAdapter?.notifyItemInserted(mTotalOptions - 1)
                }
                in 2..4 -> {
                    ischeck = false
                    mOptionsList.add(JointOptionsList())
                    mOptionsList[mTotalOptions-1].layoutType = 1 as Int?
                    mJointAdapter?.notifyItemInserted(mTotalOptions - 1)
                    Log.e("gr",mOptionsList.toString())
                }
            }
            // At four options the add-more control is hidden, because addOptions refuses a fifth.
            if(mTotalOptions==4)
            {
                mView.findViewById<TextView>(R.id.tvAddMore).visibility=View.GONE
            }
        }

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onOptionstextchange(item_details: String, position: Int) {
        // position indexes mOptionsList directly, so a position at or beyond its size throws. The
        // position is also stored as a string on the item.
        mOptionsList[position].item_details = item_details
        mOptionsList[position].item_position = position.toString()
        Log.e("gr", item_details + position.toString())

    }

    override fun onQuestiontextchange(question: String) {
        // mQuestion starts as "" and is sent unchanged as the question part, so an untouched field
        // sends an empty question.
        mQuestion = question
    }

}
