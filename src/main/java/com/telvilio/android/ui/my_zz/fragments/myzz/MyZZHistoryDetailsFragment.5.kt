package com.telvilio.android.ui.my_zz.fragments.myzz

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ZuryMembersAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.profile.adapter.BuyCredAdapter
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.math.roundToInt
import me.saket.bettermovementmethod.BetterLinkMovementMethod

// Renders a question's details on screen: the like, comment and rating controls, the poster's info,
// the status label, the media previews and the verdict members.
@AndroidEntryPoint
class MyZZHistoryDetailsFragment : Fragment(), ShowOptionListAdapter.OnCheckBoxClickListener, ZuryMembersAdapter.OnCheckBoxClickListener,
    GiftAdapter.OnGiftClickListener,
    GiftStorageAdapter.OnGiftStorageClickListener,
    BuyCredAdapter.OnItemClickListener {

    lateinit var mView: View

    /**
     * Compared against "AllQue", "pending", "myZZHistory" and "explore".
     */
    var mFrom: String? = null
    /**
     * Only the value "5" changes behaviour here.
     */
    var isVerdict: String? = null

  /**
   * This and the next three views must be set before questionDetail runs with a non-empty video.
   */
  private lateinit var mSchIVQueVidPrev: VideoView

    private lateinit var mSchQueVidPrev: ConstraintLayout
    private lateinit var joint_q__Layout: LinearLayout
   private lateinit var progressBar: ProgressBar

    /**
     * Countdown length in milliseconds for the live label.
     */
    private var msecond: Long = 0
    var currentRatng: Float = 0f



    /**
     * populate question details on screen
     **/
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun questionDetail(data: Data) {

        // Loaded once per call and shared by every tick of the timer.
        val animBlink: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
        // Only is_like == 1 shows the filled heart; any other value shows the empty one.
        if (data.questionsDetail.is_like == 1) {
            (mView.findViewById(R.id.likeicon) as ImageView).setImageResource(R.drawable.heart)
        }else{
            (mView.findViewById(R.id.likeicon) as ImageView).setImageResource(R.drawable.heart_btn)
        }
        (mView.findViewById(R.id.live_text) as TextView).text =
            CommonUtils.dayAgo(data.questionsDetail.createdAt)
        // The countdown length comes from msecond, which starts at 0. With 0 or less,
        // CountDownTimer calls onFinish at once, so the label goes straight back to the dayAgo
        // text. The timer is not kept in a field, so nothing in this class cancels it. Its
        // callbacks keep using mView and requireContext() until it finishes.
        object : CountDownTimer(msecond, 1000) {
            // Callback function, fired on regular interval
            override fun onTick(millisUntilFinished: Long) {
                // For example, 3,725,000 ms left gives 3725 s, shown as "1h 2m 5s". Hours wrap at
                // 24, so 25 hours left also shows as "1h".
                val seconds = millisUntilFinished / 1000 % 60
                val minutes = millisUntilFinished / (60 * 1000) % 60
                val hours = millisUntilFinished / (60 * 60 * 1000) % 24

                (mView.findViewById(R.id.live_text) as TextView).text = "${hours}h ${minutes}m ${seconds}s"

                // blink in red during the last 30 seconds
                if (millisUntilFinished / 1000 <= 30)
                {
                    (mView.findViewById(R.id.live_text) as TextView).startAnimation(animBlink)
                    (mView.findViewById(R.id.live_text) as TextView).setTextColor(
                        requireContext().getResources()
                            .getColor(R.color.btnredcolor))
                }else {
                    (mView.findViewById(R.id.live_text) as TextView).setTextColor(
                        requireContext().getResources()
                            .getColor(R.color.greylightcolor)
                    )
                }
            }
            // Callback function, fired
            // when the time is up
            override fun onFinish() {
               (mView.findViewById(R.id.live_text) as TextView).clearAnimation()
               (mView.findViewById(R.id.live_text) as TextView).text =  CommonUtils.dayAgo(data.questionsDetail.createdAt)
                (mView.findViewById(R.id.live_text) as TextView).setTextColor(
                    requireContext().getResources()
                        .getColor(R.color.greylightcolor)

                )
            }
        }.start()

        (mView.findViewById(R.id.qualityrating) as RatingBar).rating = data.questionsDetail.rating_avg
        (mView.findViewById(R.id.timerating) as RatingBar).rating = data.questionsDetail.t_rating_avg
        // Keeps the quality average, not the time rating.
        currentRatng = data.questionsDetail.rating_avg
        (mView.findViewById(R.id.likeicon) as ImageView).setOnClickListener {
            // setOnClickListener replaces any earlier listener, so each call binds the handlers to
            // the newest data.
            onLikeIconClick(this, data, it)
        }
        (mView.findViewById(R.id.like) as TextView).setOnClickListener {
            onLikeCountClick(this, it)
        }
        (mView.findViewById(R.id.commenticon) as ImageView).setOnClickListener {
            onCommentIconClick(this, it)
        }
        (mView.findViewById(R.id.comment) as TextView).setOnClickListener {
            onCommentCountClick(this, it)
        }

        // When privacy is "2", the avatar is neither loaded nor clickable. The real name shows
        // only if the question is not reported and isLive is "1". Otherwise it shows "Anonymous".
        if (data.questionsDetail.privacy != "2") {

            Glide.with(requireContext())
                .load(data.questionsDetail.user.image)
                .error(R.drawable.user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into( (mView.findViewById(R.id.userImg)) as ImageView)

            (mView.findViewById(R.id.userName) as TextView).text = data.questionsDetail.user.empId
            (mView.findViewById(R.id.userImg)as ImageView).isClickable = true

        } else {
            (mView.findViewById(R.id.userImg)as ImageView).isClickable = false
            if (!data.questionsDetail.is_reported) {
                if (data.questionsDetail.isLive == "1" ) {
                    (mView.findViewById(R.id.userName) as TextView).text = data.questionsDetail.user.empId

                } else {
                    (mView.findViewById(R.id.userName) as TextView).text = "Anonymous"
                }
            } else {

                (mView.findViewById(R.id.userName) as TextView).text = "Anonymous"

            }

        }
         // A deleted user overrides the name set by either privacy branch. The userLevel text
         // cleared here is replaced by rankName right after this block.
         if(data.questionsDetail.user.is_deleted){
            (mView.findViewById(R.id.userName) as TextView).text = "TelviLio User"
            (mView.findViewById(R.id.userLevel) as TextView).text = ""
            Glide
                .with(requireContext())
                .load(mView.findViewById<ImageView>(R.id.userImg))

                .error(R.drawable.user)
                .circleCrop()
               .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into( (mView.findViewById(R.id.userImg))  as ImageView)
        }

        (mView.findViewById(R.id.userLevel) as TextView).text = data.questionsDetail.user.rankName
        (mView.findViewById(R.id.userQuestion) as TextViewDrawable).text = data.questionsDetail.question

        // Linkify scans the text already in the view, so this must come after the question text is
        // set.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, *arrayOf(mView.findViewById(R.id.userQuestion)as TextViewDrawable)).setOnLinkClickListener { textView, url ->
           onQuestionLinkClick(this, textView, url)
        }.setOnLinkLongClickListener { textView, url ->
            onQuestionLinkLongClick(textView, url)
        }

        (mView.findViewById(R.id.userQuestion)as TextViewDrawable).setOnLongClickListener { v ->
            CommonUtils.setClipboard(requireContext(), (mView.findViewById(R.id.userQuestion)as TextViewDrawable).text.toString())
            // Returning true marks the long press as handled after the question is copied.
            true
        }


        when {
            (data.questionsDetail.questionStatus == "2") or (data.questionsDetail.questionStatus == "1") -> {
                // Statuses "1" and "2" are handled the same way. With no assigned users, a
                // questionFor other than "0" or "1" leaves the label text from any earlier call.
                if (data.assignedUsersCount == 0){
                    if(data.questionsDetail.questionFor == "0") {
                        (mView.findViewById(R.id.status_text) as TextView).text = "Await Zudge"
                        (mView.findViewById(R.id.status_text) as TextView).background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.back_btn_green_color
                            )
                    }
                    if(data.questionsDetail.questionFor == "1") {
                        (mView.findViewById(R.id.status_text) as TextView).text = "Await Zury"
                        (mView.findViewById(R.id.status_text) as TextView).background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.back_btn_green_color
                            )
                    }
                }else if(data.questionsDetail.call_end_time != "" && data.questionsDetail.is_recorded == 1 && data.questionsDetail.call_finish){
                    (mView.findViewById(R.id.status_text) as TextView).text = "Live pending"
                    (mView.findViewById(R.id.status_text) as TextView).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.back_btn_green_color
                        )
                }else {
                    (mView.findViewById(R.id.status_text) as TextView).text = "Pending"
                    (mView.findViewById(R.id.status_text) as TextView).background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.back_btn_green_color
                        )
                }
            }
            (data.questionsDetail.questionStatus == "5") -> {
                // "Live Verdict" needs all three: a non-empty call end time, questionFor "0" and a
                // recorded call.
                if(data.questionsDetail.call_end_time != "" && data.questionsDetail.questionFor == "0" && data.questionsDetail.is_recorded == 1) {
                    (mView.findViewById(R.id.status_text) as TextView).text = "Live Verdict"

                }else {

                    (mView.findViewById(R.id.status_text) as TextView).text = "Verdict"
                }
                (mView.findViewById(R.id.status_text) as TextView).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.back_btn_green_color)
                // The time taken is filled in only for statuses "5" and "3".
                calculatetime(data, mView.findViewById(R.id.timetaken) as TextView)
            }
            (data.questionsDetail.questionStatus == "0") -> {
                (mView.findViewById(R.id.status_text) as TextView).text = "Cancelled"
                (mView.findViewById(R.id.status_text) as TextView).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.back_btn_grey)
            }
            (data.questionsDetail.questionStatus == "3") -> {
                (mView.findViewById(R.id.status_text) as TextView).text = "Pending"
                (mView.findViewById(R.id.status_text) as TextView).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.back_btn_green_color)
                calculatetime(data, mView.findViewById(R.id.timetaken) as TextView)
            }

        }
        Log.e("jiff",data.questionsDetail.questionStatus)
        // This runs after the status when-block and changes only the text, not the background. For
        // example, a status "5" question with no assigned users from "AllQue" shows "Await Zudge"
        // on the green background.
        if ((mFrom == "AllQue") or (mFrom == "pending")) {

            if (data.assignedUsersCount == 0){
                if(data.questionsDetail.questionFor == "0") {
                    (mView.findViewById(R.id.status_text) as TextView).text = "Await Zudge"
                }
                if(data.questionsDetail.questionFor == "1") {
                    (mView.findViewById(R.id.status_text) as TextView).text = "Await Zury"
                }
            }

        }

        // Glide fetches the image as a file because bitmapChangeAspect reads it by path. The tap
        // listener is set only once the file is ready.
        if (data.questionsDetail.image.isNotEmpty()) {
            (mView.findViewById(R.id.mQueImgPrev)as ImageView).visibility = View.VISIBLE
            (mView.findViewById(R.id.qhistory_image_Layout)as LinearLayout).visibility = View.VISIBLE
            Glide
                .with(requireContext())
                .asFile()
                .load(data.questionsDetail.image)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                     (mView.findViewById(R.id.mQueImgPrev)as ImageView).setOnClickListener{
                            // The bottom sheet gets the image URL, not the downloaded file.
                            Bottomsheet_dialogue.showImage(  requireContext(),data.questionsDetail.image)
                        }
                      (mView.findViewById(R.id.mQueImgPrev)as ImageView)
                            .setImageBitmap(
                                CommonUtils.bitmapChangeAspect(
                                    resource.absolutePath,
                                    (mView.findViewById(R.id.mQueImgPrev)as ImageView),
                                    (mView.findViewById(R.id.qhistory_image_Layout)as LinearLayout),
                                    requireContext()
                                )
                            )
                    }
                })

        }

        if (data.questionsDetail.video.isNotEmpty()) {
            mSchQueVidPrev.visibility = View.VISIBLE
            mSchQueVidPrev.setOnClickListener{
                onVideoPreviewClick(this, data, it)

            }
      // The player gets the thumbnail URI, not the video URL. It also needs the lateinit video
      // views to be set before this call.
      CommonUtils.getMediaPlayerAllQ(
                requireActivity() as Activity,
          mSchIVQueVidPrev,
          Uri.parse(data.questionsDetail.video_thumb),
          joint_q__Layout,
          progressBar,
            )
        }

        // For questionFor "0", only the first assigned user is shown. A rankName containing "Zury"
        // is labelled as a guest. Assigned statuses "2" or "3" hide that user's name.
        when (data.questionsDetail.questionFor) {
            "0" -> {
                // An empty list clears both texts and sets a white background, so nothing stays
                // from an earlier call.
                if (data.assignedUsers.isNotEmpty()) {

                    if (data.assignedUsersCount == 0) {
                        (mView.findViewById(R.id.userMemberlist) as TextView).text = data.assignedUsers[0].rankName
                        (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                        (mView.findViewById(R.id.mMy_members)as TextView).text = "Verdict By ${data.assignedUsers[0].rankName}"
                        (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#E5E5EA"))
                    } else if(data.assignedUsers[0].rankName.contains("Zury")) {
                        // The `or` and `and` infix functions evaluate both sides; the result is
                        // the same as || and &&.
                        if ((data.assignedUsers[0].assigned_user_status == "2") or (data.assignedUsers[0].assigned_user_status == "3")) {
                            (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                            (mView.findViewById(R.id.mMy_members)as TextView).text = "Verdict By Guest Zudge "
                        }else{
                            (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                            (mView.findViewById(R.id.mMy_members)as TextView).text ="Verdict By ${data.assignedUsers[0].rankName}"+" (Guest Zudge)"
                        }
                        (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#E5E5EA"))
                    }else{

                        (mView.findViewById(R.id.userMemberlist) as TextView).text = data.assignedUsers[0].rankName
                        // With status "2" or "3", mMy_members is not touched here and keeps its
                        // previous visibility and text.
                        if ((data.assignedUsers[0].assigned_user_status != "2") and (data.assignedUsers[0].assigned_user_status != "3")) {
                            (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                            (mView.findViewById(R.id.mMy_members)as TextView).text ="Verdict By ${data.assignedUsers[0].rankName}"
                            (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#E5E5EA"))
                        }
                    }
                } else {
                    (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.GONE
                    (mView.findViewById(R.id.userMemberlist) as TextView).text = ""
                    (mView.findViewById(R.id.mMy_members)as TextView).text = ""
                    (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            }
            "1" -> {
                (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                (mView.findViewById(R.id.userMemberlist) as TextView).text = "Zury Members (${data.assignedUsersCount})"
                (mView.findViewById(R.id.mMy_members)as TextView).text = "Verdict By Zury Members : "+ data.answers.size.toString()
                (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#E5E5EA"))
            }
            "2" -> {
                (mView.findViewById(R.id.mMy_members)as TextView).visibility = View.VISIBLE
                (mView.findViewById(R.id.userMemberlist) as TextView).text = "Random"
                (mView.findViewById(R.id.mMy_members)as TextView).text ="Random"
                (mView.findViewById(R.id.mMy_members)as TextView).setBackgroundColor(Color.parseColor("#E5E5EA"))
            }
        }
        (mView.findViewById(R.id.like) as TextView).text = data.questionsDetail.likeCount.toString()
        (mView.findViewById(R.id.comment) as TextView).text =
            data.questionsDetail.commentCount.toString()

        Log.e("tokens_earned",data.questionsDetail.tokens_earned.toString())
        (mView.findViewById(R.id.tokenearned) as TextView).text = data.questionsDetail.tokens_earned.roundToInt().toString()

        // This only hides recimg; nothing here makes it visible again.
        if(isVerdict == "5" && data.questionsDetail.scheduleTime != ""){
            (mView.findViewById(R.id.recimg) as ImageView).visibility = View.GONE
        }
        Log.e("sdv",data.questionsDetail.max_time.toString()+data.questionsDetail.isLive)
        // The time/token row shows in three cases: a verdict ("5") opened from "myZZHistory", or
        // max_time of 1 or 5. From "explore", visibility is left as it was. "AllQue" or max_time
        // 1440 hides it. 1440 can only match through the first clause.
        if(((isVerdict == "5") and (mFrom == "myZZHistory")) or  (data.questionsDetail.max_time == 1) or  (data.questionsDetail.max_time == 5)){
            if(mFrom != "explore") {
                if (mFrom == "AllQue" || data.questionsDetail.max_time == 1440) {
                    (mView.findViewById(R.id.timeToken) as LinearLayout).visibility = View.GONE
                } else {
                    (mView.findViewById(R.id.timeToken) as LinearLayout).visibility = View.VISIBLE
                }
            }
        }else{
            (mView.findViewById(R.id.timeToken) as LinearLayout).visibility = View.GONE
        }



        (mView.findViewById(R.id.status_text) as TextView).setOnClickListener{
           onStatusTextClick(this, data, it)
        }

    }

}
