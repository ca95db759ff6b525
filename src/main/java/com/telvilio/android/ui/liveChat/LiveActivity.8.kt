package com.telvilio.android.ui.liveChat

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.likeComment.model.LikeResponse.Results
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtc.RtcEngine
import java.io.File
import java.util.ArrayList

@AndroidEntryPoint
class LiveActivity : BaseActivity(), View.OnClickListener,
    LikesAdapter.Listener, ShowOptionListAdapter.OnCheckBoxClickListener,
    MyZZPendingAdapter.OnItemClickListener, GiftAdapter.OnGiftClickListener,
    GiftStorageAdapter.OnGiftStorageClickListener, InstantGiftAdapter.InstantGiftClickListener {
    private lateinit var tv_attach: TextView
    var userList: ArrayList<Results> = ArrayList()

    lateinit var mDialog: BottomSheetDialog

    private lateinit var mShowOptionListAdapter: ShowOptionListAdapter
    lateinit var video: ImageView
    private val sendcolorcode = ArrayList<Drawable>()
    private var isAudioMuted = false
    private var isVideoMuted = false
    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.cl_video -> {
                clvideocheck()
            }

            // A tap while isAudioMuted is true stops sending local audio, shows the mute icon and
            // clears the flag. A tap while it is false resumes sending, shows the mic icon and
            // sets the flag.
            R.id.cl_mute -> {


                //Mute Unmute

                if(isAudioMuted){
                    mRtcEngine.muteLocalAudioStream(true)
                    mic.setImageResource(R.drawable.mute)
                    isAudioMuted = false
                }else{

                    isAudioMuted = true
                    mRtcEngine.muteLocalAudioStream(false)
                    mic.setImageResource(R.drawable.mic)
                }



            }

            R.id.leave -> {
                // The join-stream call with 1 is made before the channel is left and the engine
                // destroyed.
                hitJoinStreamApi(1)
                mRtcEngine.leaveChannel()
                // After destroy, mRtcEngine must not be used again, so this runs just before
                // leaving the screen.
                RtcEngine.destroy()
                onBackPressedbutton()
            }
            R.id.tv_review -> {

                // Each tap builds a new sheet, capped at 40% of the screen height (e.g. 2000 px
                // tall gives 800 px).
                val mBottomSheetDialog = BottomSheetDialog(this)
                mBottomSheetDialog.behavior.maxHeight =
                    (resources.displayMetrics.heightPixels * 0.4).toInt()
                val sheetView =
                    this.layoutInflater.inflate(R.layout.fragment_my_z_z_history_details, null)
                // The question-history layout is reused here, so the parts that only belong to the
                // history screen are hidden and the details block is shown.
                sheetView.findViewById<ConstraintLayout>(R.id.layoutDetails).visibility = View.VISIBLE
                sheetView.findViewById<ConstraintLayout>(R.id.toolbarLayout).visibility = View.GONE
                sheetView.findViewById<LinearLayout>(R.id.mTimeTakenLayout).visibility = View.GONE

                val closeDesign = sheetView.findViewById<ImageView>(R.id.tv_close)

                sheetView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev).visibility = View.GONE
                closeDesign.visibility = View.VISIBLE

                sheetView.findViewById<PieChart>(R.id.pieChart_view).visibility = View.GONE
                val mPencilButton: ImageView =
                    sheetView.findViewById<View>(R.id.mPencilButton) as ImageView
                val mMyMembers: TextView = sheetView.findViewById<View>(R.id.mMy_members) as TextView

                mPencilButton.visibility = View.GONE
                mMyMembers.visibility = View.GONE

                sheetView.findViewById<RecyclerView>(R.id.recycler_history_person).visibility = View.GONE

                val border = sheetView.findViewById<View>(R.id.mborder)
                val border2 = sheetView.findViewById<View>(R.id.mBorder2)
                border.visibility = View.GONE
                border2.visibility = View.GONE
                val profile_image = sheetView.findViewById<ImageView>(R.id.userImg)
                val name = sheetView.findViewById<TextView>(R.id.userName)
                val level = sheetView.findViewById<TextView>(R.id.userLevel)
                val userQuestion = sheetView.findViewById<TextViewDrawable>(R.id.userQuestion)
                val rvOptionList = sheetView.findViewById<RecyclerView>(R.id.qhistoryRV)
                // The question image is shown only when the image string is non-empty.
                if(userDetial.image.length > 0){
                    sheetView.findViewById<ImageView>(R.id.mQueImgPrev).visibility = View.VISIBLE
                    sheetView.findViewById<LinearLayout>(R.id.qhistory_image_Layout).visibility = View.VISIBLE
                    // The image is fetched as a file and then set by URI, not as a drawable.
                    Glide.with(this).asFile().load(userDetial!!.image).into(object : CustomTarget<File>() {
                        override fun onResourceReady(file: File, transition: Transition<in File>?) {
                            if (file != null && file.exists()) {
                                val fileUri: Uri = Uri.fromFile(file)
                                sheetView.findViewById<ImageView>(R.id.mQueImgPrev).setImageURI(fileUri)

                            }
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                        }
                        // Nothing is released here, because the file is already handed to the
                        // ImageView.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                }
                // The video preview, and its tap to play, appear only for a non-null, non-empty
                // video.
                if (userDetial.video!=null &&userDetial.video!!.isNotEmpty()) {
                    sheetView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev).visibility = View.VISIBLE
                    sheetView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev).setOnClickListener(View.OnClickListener {
                        Bottomsheet_dialogue.playvideo(this, userDetial.video, this)
                    })

                    CommonUtils.getMediaPlayerAllQ(this,
                        sheetView.findViewById(R.id.mSchIVQueVidPrev),
                        Uri.parse(userDetial.video_thumb),
                        sheetView.findViewById(R.id.joint_q__Layout), sheetView.findViewById(R.id.progressBar)
                    )

                }

                // Any failure while filling the sheet is only logged; the sheet is still shown
                // with whatever was set before the failure.
                try {
                    closeDesign.setOnClickListener {
                        mBottomSheetDialog.dismiss()
                    }

                    rvOptionList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    rvOptionList.hasFixedSize()
                    rvOptionList.addItemDecoration(
                        DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
                    )


                    mShowOptionListAdapter = ShowOptionListAdapter(this, userDetial.option, listOf(data), this, "0", sendcolorcode,userDetial.scheduleTime)

                    rvOptionList.adapter = mShowOptionListAdapter
                    userQuestion.text = userDetial.question
                    level.text = userDetial.user.rankName

                    // Privacy "2" shows "Anonymous" and loads no profile image.
                    if (userDetial.privacy != "2") {

                        Glide.with(this)
                            .load(userDetial.user.image)
                            .error(R.drawable.user)
                            .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(profile_image)
                        name.text = userDetial.user.empId
                    } else {
                        name.text = "Anonymous"
                    }
                } catch (e: Exception) {
                    Log.e("exceptionss", "---" + e.message)

                }
                mBottomSheetDialog.setContentView(sheetView)
                mBottomSheetDialog.show()
            }


            // This opens the list only when there are audience entries, while tv_audience_count
            // opens it with no check.
            R.id.imageView24 -> {
                if(userList.size>0){
                    showAudienceList()
                }



            }
            R.id.tv_audience_count -> {
                showAudienceList()
            }
            R.id.Iv_profile -> {
                viewProfile()
            }
            R.id.tv_name -> {
                viewProfile()
            }
            R.id.tv_follow -> {
   hitFollowApi()
            }
            R.id.tv_like -> {
                viewProfile()
            }
            R.id.iv_report -> {
                try {
                    // A new dialog is built on every tap and replaces the earlier one held in
                    // mDialog.
                    mDialog = BottomSheetDialog(this)

                    mDialog.behavior.maxHeight =
                        (resources.displayMetrics.heightPixels * 0.4).toInt()
                    mDialog.setContentView(R.layout.report)
                    // The sheet resizes for the keyboard so the complaint field stays visible.
                    mDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    // A transparent window lets the layout's own background show.
                    mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    mDialog.window?.setLayout(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    val rl_close = mDialog.findViewById<ImageView>(R.id.close)
                    val iv_attach = mDialog.findViewById<ImageView>(R.id.iv_attach);
                    // This throws if the layout lacks tv_attach; the catch below then logs it and
                    // the dialog is never shown.
                    tv_attach = mDialog.findViewById<TextView>(R.id.tv_attach)!!;

                    iv_attach?.setOnClickListener {
                        imageclick()
                    }

                    rl_close?.setOnClickListener {
                        mDialog.dismiss()
                    }
                    val et_complaint = mDialog.findViewById<EditText>(R.id.et_complaint);
                    val tv_submitComplaint =
                        mDialog.findViewById<TextView>(R.id.tv_submitComplaint)
                    tv_submitComplaint?.setOnClickListener {
                        // Only an exactly empty field is rejected; text of just spaces is still
                        // sent.
                        if (et_complaint?.text.toString() == "") {
                            CommonUtils.showToast(this, "Please write something...")
                        } else {
                            reportApi(et_complaint?.text, mDialog)

                        }
                    }
                    mDialog.show()

                } catch (e: Exception) {
                    Log.e("iv_report", e.localizedMessage)
                }


            }


        }
    }

    /**
     * A tap while isVideoMuted is true stops sending local video, shows the muted-video icon and
     * clears the flag. A tap while it is false resumes sending, shows the video icon and sets the
     * flag.
     */
    private fun clvideocheck() {
        if(isVideoMuted){

            mRtcEngine.muteLocalVideoStream(true)

            video.setImageResource(R.drawable.mute_video)
            isVideoMuted = false
        }else{
            isVideoMuted = true
            video.setImageResource(R.drawable.video)
            mRtcEngine.muteLocalVideoStream(false)
        }
    }

}
