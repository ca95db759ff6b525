package com.telvilio.android.ui.zudge

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vmadalin.easypermissions.EasyPermissions
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils.createPartFromString
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
import com.telvilio.android.ui.zudge.model.JointOptionsList
import com.telvilio.android.ui.zudge.model.OptionsListItem
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import okhttp3.MultipartBody

@AndroidEntryPoint
class JointQuestionsFragment : Fragment(), JointOptionsAdapter.InviteZudgeListener,
    EasyPermissions.PermissionCallbacks {

    lateinit var mView: View
    var pos = 0

    private var mQuestion: String = ""
    private lateinit var mOptionsList: ArrayList<JointOptionsList>
    private var mJointAdapter: JointOptionsAdapter? = null
    private lateinit var optionItem: OptionsListItem
    private lateinit var mPref: ZZPref

    var question_image: MultipartBody.Part? = null
    var question_video: MultipartBody.Part? = null
    private var mTotalOptions: Int = 0
    private var mopt_Layout: LinearLayout? = null
    private var mopt_question_Layout: LinearLayout? = null
    private var from: String? = null

    var video_thumb_1: MultipartBody.Part? = null
    var video_1: MultipartBody.Part? = null
    var video_thumb_2: MultipartBody.Part? = null
    var video_2: MultipartBody.Part? = null
    var video_thumb_3: MultipartBody.Part? = null
    var video_3: MultipartBody.Part? = null
    var video_thumb_4: MultipartBody.Part? = null
    var video_4: MultipartBody.Part? = null

    var question_video_thumb: MultipartBody.Part? = null

    var image_1: MultipartBody.Part? = null
    var image_2: MultipartBody.Part? = null
    var image_3: MultipartBody.Part? = null
    var image_4: MultipartBody.Part? = null

    var progressValue: TextView? = null
    var maudioVideoLyt: ConstraintLayout? = null
    var mShow_preview: VideoView? = null
    var mprogressBar: ProgressBar? = null
    private var mimgLyt: ConstraintLayout? = null
    private var mshow_question_image: ImageView? = null

    private var ischeck: Boolean = false
    var InviteQuestionId = ""


    /**
     * Sends the question text, the options string and all media parts in one request. Most text
     * fields go as empty strings, and the results are passed to CreateShareQuestionCollector.
     */
    private fun CreateShareQuestion() {
        // Runs before the options part is built, so the request carries whatever optionItem holds
        // after this call.
        DeleteOption("2")
        Log.d("Invitecreatequstion", mQuestion)
        Log.d("Invteoption", optionItem.item_details.toString())
        val req_question_for = createPartFromString("")
        val req_question_type = createPartFromString("")
        val req_question_privacy_type = createPartFromString("")
        val req_category_ids = createPartFromString("")
        val req_question = createPartFromString(mQuestion)
        // The options are sent as the toString() of item_details, so the format the server
        // receives is whatever that type's toString() produces.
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

        // The req_ parts are built now, but the image_, video_ and thumb fields are read only when
        // this block runs. The block waits until the fragment is at least STARTED.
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
                shouldNotReSelectZudgers).collect(CreateShareQuestionCollector(this@JointQuestionsFragment))
        }

    }

    override fun imageclick(
        show_question_image: ImageView,
        imgLyt: ConstraintLayout,
        opt_question_Layout: LinearLayout,
        position: Int
    ) {
        Log.d("imageclick", "---imageclicked2")
        // Position 44 keeps the previous value of from. Every other position resets it to an empty
        // string.
        if (position != 44) {
            from = ""
        }
        // The tapped row's views and position are kept in fields because the picked image arrives
        // after this method has returned.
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
        vid_cross.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        // This sheet can be dismissed by tapping outside it. The video sheet in videoClick cannot.
        dialog.setCancelable(true)
        val window: Window? = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(bottomSheetView)
        dialog.show()
        camera_open.setOnClickListener {
            // The sheet is dismissed first so it does not stay open behind the camera or the
            // permission prompt.
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                openCamera(position)
            } else {
                // Without permission, only the request is made. The camera is not opened in this
                // branch.
                requestReadStoragePermission()
            }
        }
        gallery_open.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                openGallery(position)
            } else {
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
        progressBar: ProgressBar
    ) {
        // Works like imageclick, but position 45 keeps from and every other position sets it to
        // "click".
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
        // Not cancelable, so only the cross or one of the two options closes this sheet.
        dialog.setCancelable(false)
        val window: Window? = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setContentView(sheetView)
        dialog.show()
        camera_open_video.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                chooseVideoFromGallary(position)
            } else {
                requestReadStoragePermission()
            }
        }
        gallery_open_video.setOnClickListener {
            dialog.dismiss()
            if (hasReadStoragePermission()) {
                takeVideoFromCamera(position)
            } else {
                requestReadStoragePermission()
            }
        }
        vid_cross.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun setupRV() {
        val rv = mView.findViewById<RecyclerView>(R.id.optionsRV)
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv.hasFixedSize()
        // The adapter reports imageclick and videoClick back to this fragment. addOptions adds to
        // the same mOptionsList and then notifies this adapter.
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
        // The counter is incremented before the bound check, so calls after the fourth keep
        // raising mTotalOptions without adding rows. For example, a fifth call makes it 5 and adds
        // nothing.
        mTotalOptions++

        if (mTotalOptions <= 4) {
            // The first option uses layoutType 0 and options 2 to 4 use layoutType 1.
            // mTotalOptions - 1 is the new row's index only while the list size matches the
            // counter. For example, the third call adds at index 2 and notifies index 2.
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

            // Once the fourth option exists, the add-more control is hidden, so no further options
            // can be requested from it.
            if (mTotalOptions == 4) // MAx number of options
                mView.findViewById<TextView>(R.id.tvAddMore).visibility = View.GONE

        }
    }

}
