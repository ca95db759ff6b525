/*
 * Shows pending questions in a RecyclerView list, one row per Questions item, and sends every tap
 * back through OnItemClickListener. Each bind fills the row's text and author area, loads an image
 * or video preview, sets the Accept/Review/Reject labels and starts a one-second CountDownTimer.
 * That timer counts down to the scheduled time, to a 24-hour window after a finished call, or to
 * the answer deadline. The holder keeps its own timer and the remaining milliseconds (secnd), and
 * secnd is what the click callbacks report. The adapter-wide linkUrl carries a tapped web link
 * from the link handler to the question's click handler.
 */
package com.telvilio.android.ui.my_zz.adapter.myzzAdapters

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.CountDownTimer
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestions.Questions

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * Owns userArrayList, so changes to the list only show after a notify call such as the one in
 * remove.
 */
class MyZZPendingAdapter(
    var mContext: Activity,
    var userArrayList: ArrayList<Questions>,
    var listener: OnItemClickListener
) :
    RecyclerView.Adapter<MyZZPendingAdapter.MyZZPendingViewHolder>() {

    /**
     * Loaded once and shared by every row, so each row whose countdown is under 30 seconds starts
     * this same Animation instance on its tvTime.
     */
    val animBlink: Animation = AnimationUtils.loadAnimation(mContext, R.anim.blink);
    /**
     * Holds the possibly shortened question of the row being bound, and is overwritten on every
     * bind.
     */
    var charLimit = ""
    /**
     * Shared by all rows: set when a web link inside a question is tapped, then read and reset to
     * "" by the question's click handler.
     */
    var linkUrl = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyZZPendingViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.myzz_pending_layout_itemview, parent, false)
        return MyZZPendingViewHolder(view)
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each of them cancels and restarts its
     * countdown. A pos outside the list makes removeAt throw IndexOutOfBoundsException.
     */
    fun remove(pos: Int) {
        userArrayList.removeAt(pos)
        notifyDataSetChanged()
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: MyZZPendingViewHolder, position: Int) {
        val data = userArrayList[position]

        // The limit is read from a string resource and parsed with toInt, so that resource must
        // hold digits. With a limit of 100, a 150-character question keeps its first 100
        // characters and a 90-character question is left whole.
        charLimit = (if (data.question.length >= mContext.getString(R.string.Qshow_char_limit).toInt()
        )
            data.question.substring(0, mContext.getString(R.string.Qshow_char_limit).toInt()) + ""
        else data.question)

        showVideoOrImage(data,holder)

        holder.tvQuestion.text = charLimit
        // Both listeners return true, so BetterLinkMovementMethod takes the link tap or long press
        // itself and does not open the URL. The click handler on tvQuestion further down decides
        // what happens with the stored URL.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, holder.tvQuestion)
            .setOnLinkClickListener { _: TextView?, url: String ->
                linkUrl = url
                Log.e("sdfds", url)
                true
            }
            .setOnLinkLongClickListener { _: TextView?, _: String? -> true }
        // Copies the text as displayed, so a question cut by the character limit is copied cut.
        holder.tvQuestion.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(arg0: View?): Boolean {
                CommonUtils.setClipboard(mContext, holder.tvQuestion.text.toString())
                return true
            }
        })
        // A first value only, because the questionFor branch at the end of the bind sets tvZudge
        // in each of its three cases.
        holder.tvZudge.text = data.user.rankName

        holder.tvlike.text = data.likeCount.toString()
        holder.tvcomment.text = data.commentCount.toString()

        holder.tvLevel.text = data.user.rankName
        // A recycled holder still carries listeners from an earlier row, so a deleted author's row
        // sets them to null to make those taps do nothing.
        if (data.user.is_deleted) {
            holder.tvUserName.text = "TelviLio User"
            holder.tvZudge.text = ""
            holder.userImg.setOnClickListener(null)
            holder.likeicon.setOnClickListener(null)
            holder.tvlike.setOnClickListener(null)
            holder.commenticon.setOnClickListener(null)
            holder.btnAttend.setOnClickListener(null)
            holder.parentLyt.setOnClickListener(null)
            holder.tvQuestion.setOnClickListener(null)
            holder.tvCancel.setOnClickListener(null)
        } else {
            // When privacy is "2", Glide.clear stops any load still running into this recycled
            // ImageView before the generic user drawable is shown, so an earlier row's avatar
            // cannot arrive on top of it. The profile tap still passes privacy to the listener.
            if (data.privacy != "2") {
                CommonUtils.imageprogressbarCircular(mContext, data.user.image, holder.userImg)
                holder.tvUserName.text = data.user.username
            } else {
                Glide.with(mContext).clear(holder.userImg)
                holder.userImg.setImageResource(R.drawable.user)
                holder.tvUserName.text = "Anonymus"
            }

            holder.userImg.setOnClickListener {
                listener.profileCLick(data.user.id, data.privacy)
            }

            // Sends the requested new state ("0" to unlike when is_like is 1, otherwise "1"). The
            // adapter never changes is_like itself, so the heart icon set below only changes after
            // the listener updates the item and rebinds it.
            holder.likeicon.setOnClickListener {
                if (data.is_like == 1) {
                    listener.likesave(data!!.id, position, "0")
                } else {
                    listener.likesave(data!!.id, position, "1")
                }
            }
            holder.tvlike.setOnClickListener {
                listener.countclick(data!!.id, position, "like")
            }
            holder.commenticon.setOnClickListener {
                listener.countclick(data!!.id, position, "comment")
            }
            holder.share.setOnClickListener {
                with(Bottomsheet_dialogue) { mContext.shareData() }
            }

            // Type "1" opens or attends, and "2" from tvCancel rejects. holder.secnd is read when
            // the tap happens, not at bind, so the listener gets the milliseconds left on the
            // running countdown, or 0 once it has ended.
            holder.btnAttend.setOnClickListener {
                listener.onClickItem(data.id, "1", position, holder.secnd)
            }
            holder.parentLyt.setOnClickListener {
                listener.onClickItem(data.id, "1", position, holder.secnd)
            }
            // If a link was tapped just before, the listener gets the URL as the type with zero
            // id, position and time, and linkUrl is cleared so the next plain tap opens the
            // question.
            holder.tvQuestion.setOnClickListener {
                if (linkUrl == "") {
                    listener.onClickItem(data.id, "1", position, holder.secnd)
                } else {
                    listener.onClickItem(0, linkUrl, 0, 0)
                    linkUrl = ""
                }
            }
            holder.tvCancel.setOnClickListener {
                listener.onClickItem(data.id, "2", position, holder.secnd)
            }
        }

        if (data.is_like == 1) {
            holder.likeicon.setImageResource(R.drawable.heart)
        } else {
            holder.likeicon.setImageResource(R.drawable.heart_btn)
        }


        // Uses the default locale and time zone. Formatting the current time and parsing it back
        // drops the milliseconds, so both sides of each difference below are whole-second local
        // times.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDateandTime: String = df.format(Calendar.getInstance().time)
        var diffs: Long
        // A non-empty scheduleTime takes the scheduled path (Review/Reject). An empty one takes
        // the deadline path (Accept/Reject) further down.
        if (data.scheduleTime != "") {
            holder.tvCancel.text = "Reject"
            holder.tvCancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
            holder.btnAttend.text = "Review"
            holder.btnAttend.setBackgroundResource(R.drawable.back_btn_green_color)
            val endate = data.scheduleTime
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            // scheduleTime is read as UTC and written back out in the device zone, so df reads the
            // same instant. For example, 10:00:00 UTC on a device at UTC+5:30 becomes 15:30:00.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val value: Date = simpleDateFormat.parse(endate)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val dt1 = simpleDateFormat.format(value).toString()
            val dateStart: Date = df.parse(currentDateandTime)
            val dateStop: Date = df.parse(dt1)
            // Milliseconds until the scheduled time, negative once it has passed.
            diffs = dateStop.time - dateStart.time
            Log.d("logtiems", (diffs / 1000).toString())
            // Applies only when the scheduled time passed less than a day ago. Earlier or later
            // times keep the Review/Reject labels and the original diffs.
            if (diffs < 0 && diffs > -24 * 60 * 60 * 1000) {
                if (data.call_finish) {
                    val endate = data.call_end_time
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

                    val value: Date = simpleDateFormat.parse(endate)
                    simpleDateFormat.timeZone = TimeZone.getDefault()
                    val dt1 = simpleDateFormat.format(value).toString()
                    val dateStop: Date = df.parse(dt1)
                    val dateStart: Date = df.parse(currentDateandTime)
                    // Turns diffs into what is left of a 24-hour window from call_end_time. A call
                    // that ended 2 hours ago gives 86,400,000 − 7,200,000 = 79,200,000 ms, so the
                    // countdown runs for 22 more hours.
                    diffs = (24 * 60 * 60 * 1000) - Math.abs(dateStop.getTime() - dateStart.getTime())
                    holder.tvCancel.text = ""
                    holder.btnAttend.setBackgroundResource(R.drawable.back_btn_green_color)
                    // Only a finished call that is_recorded marks with 1 changes the button to
                    // "Live Pending". Otherwise it keeps "Review" with an empty cancel label.
                    if (data.is_recorded == 1 && data.call_finish) {
                        holder.btnAttend.text = "Live Pending"
                    }
                }else{
                    holder.tvCancel.text = "Reject"
                    holder.tvCancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                    holder.btnAttend.text = "Review"
                    holder.btnAttend.setBackgroundResource(R.drawable.back_btn_green_color)
                }
            } else {
                holder.tvCancel.text = "Reject"
                holder.tvCancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                holder.btnAttend.text = "Review"
                holder.btnAttend.setBackgroundResource(R.drawable.back_btn_green_color)
            }
            // Positive for a schedule still ahead, or for a finished call still inside its 24-hour
            // window.
            if (diffs > 0) {
                // A holder can be bound again without being recycled, for example through remove's
                // notifyDataSetChanged. Cancelling here stops the old timer from writing into the
                // same views alongside the new one.
                holder.timer?.cancel()
                Log.e("difff", diffs.toString())
                holder.timer = object : CountDownTimer(diffs, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val seconds = millisUntilFinished / 1000
                        val secondss = seconds % 60
                        holder.secnd =millisUntilFinished
                        // Hours are not wrapped at 24, so whole days are counted as hours.
                        // For example, 90,061,000 ms shows as "25h 1m 1s".
                        val minutes = millisUntilFinished / (1000 * 60) % 60
                        val hours = millisUntilFinished / (1000 * 60 * 60)
                        holder.tvTime.text = "${hours}h ${minutes}m ${secondss}s"
                        // Below 900 seconds (15 minutes) the schedule label turns red. Nothing in
                        // onTick turns it back.
                        if (seconds < 900) {
                            holder.tvSchedule.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                        }
                        // startAnimation runs again on every tick under 30 seconds, so the shared
                        // blink restarts once a second.
                        if (seconds < 30) {
                            holder.tvTime.startAnimation(animBlink)
                            holder.tvTime.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                        } else {
                            holder.tvTime.setTextColor(mContext.resources.getColor(R.color.greylightcolor))
                        }
                    }

                    // secnd goes back to 0 so that later taps report that no time is left.
                    override fun onFinish() {
                        holder.tvTime.clearAnimation()
                        holder.tvSchedule.clearAnimation()
                        holder.secnd = 0
                        holder.tvTime.text = "Late"
                        if (data.call_finish) {
                            holder.btnAttend.text = "Live Pending"
                        }
                        holder.btnAttend.setBackgroundResource(R.drawable.back_btn_green_color)
                        holder.tvSchedule.setTextColor(mContext.resources.getColor(R.color.greylightcolor))
                        holder.tvTime.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                    }
                }.start()
            } else {
                // The time has passed with no 24-hour window left, so the row shows "Late" at once
                // without starting a timer.
                holder.secnd = 0
                holder.timer?.cancel()
                holder.tvTime.setText("Late")
                if (data.call_finish) {
                    holder.tvCancel.text = ""
                    holder.btnAttend.text = "Live Pending"
                }
                holder.tvTime.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                holder.tvSchedule.setTextColor(mContext.resources.getColor(R.color.lightblack))
            }
        }
        else {
            // diffs is reassigned in both branches before the shared check, which is why it is
            // declared without a value above.
            holder.tvCancel.text = "Reject"
            holder.tvCancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
            holder.btnAttend.text = "Accept"
            holder.btnAttend.setBackgroundResource(R.drawable.back_btn_green_color)

            // The result is parsed with df, so getUTCtoLocal must return "yyyy-MM-dd HH:mm:ss"
            // text, or parse throws ParseException.
            var max_time: String = CommonUtils.getUTCtoLocal(data.exp_time, data.max_time)

            val dateStart: Date = df.parse(currentDateandTime)
            val dateStop: Date = df.parse(max_time)
            diffs = dateStop.time - dateStart.time
            Log.e("Rgergeg", diffs.toString())
            Log.e("dfsdd", data.max_time.toString())
            if (diffs > 0) {
                Log.d(
                    "userquesiton",
                    data.question + "--" + diffs + "--s" + data.scheduleTime + "--0"
                )
                holder.timer?.cancel()
                holder.timer = object : CountDownTimer(diffs, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val seconds = millisUntilFinished / 1000
                        val secondss = seconds % 60
                        holder.secnd = millisUntilFinished
                        val minutes = millisUntilFinished / (1000 * 60) % 60
                        // Hours wrap at 24 here, unlike the scheduled countdown. For example,
                        // 90,061,000 ms shows as "1h 1m 1s".
                        val hours = millisUntilFinished / (1000 * 60 * 60) % 24
                        if (seconds < 30) {
                            holder.tvTime.startAnimation(animBlink)
                            holder.tvTime.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                        }else{
                            // Uses green above 30 seconds, where the scheduled countdown uses
                            // grey.
                            holder.tvTime.setTextColor(mContext.resources.getColor(R.color.greencolor1))
                        }
                        holder.tvTime.text = "${hours}h ${minutes}m ${secondss}s"
                    }

                    override fun onFinish() {
                        holder.tvTime.clearAnimation()
                        holder.tvSchedule.clearAnimation()
                        holder.secnd = 0
                        holder.tvTime.text = "Late"
                        holder.tvSchedule.setTextColor(mContext.resources.getColor(R.color.lightblack))
                        holder.tvTime.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                    }
                }.start()
            } else {
                holder.secnd = 0
                holder.timer?.cancel()
                holder.tvTime.text = "Late"
                holder.tvTime.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                holder.tvSchedule.setTextColor(mContext.resources.getColor(R.color.lightblack))
            }
        }
        // Puts back the text and visibility the layout had when the holder was created, so a
        // schedule label from an earlier row does not carry over.
        holder.tvSchedule.text = holder.tvScheduleDefaultText
        holder.tvSchedule.visibility = holder.tvScheduleDefaultVisibility
        // "0" reads assignedUsers[0], so such a question needs at least one assigned user, or the
        // index throws. The schedule line is hidden when the button label set above reads "Live
        // Pending".
        if (data.questionFor == "0") {
            holder.tvZudge.text = data.assignedUsers[0].rankName
            if (data.scheduleTime.length > 0) {
                holder.tvSchedule.text =
                    "Scheduled Time " + CommonUtils.getTime(data.scheduleTime, "SCH")
                if (holder.btnAttend.text == "Live Pending") {
                    holder.tvSchedule.visibility = GONE
                } else {
                    holder.tvSchedule.visibility = VISIBLE
                }
            }
        } else if (data.questionFor == "1") {
            // "1" shows the assigned-user count. Any other value shows "Random".
            holder.tvZudge.text = "Zury Member (" + data.assigned_users_count + ")"
        } else {
            holder.tvZudge.text = "Random"
        }
    }

    override fun getItemCount(): Int {
        return userArrayList.size
    }

    // A recycled row's countdown stops; the row's next bind starts its own.
    override fun onViewRecycled(holder: MyZZPendingViewHolder) {
        holder.timer?.cancel()
    }

    /**
     * Looks up each view once per inflated row. secnd and timer are per-row state that each bind
     * replaces.
     */
    inner class MyZZPendingViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Milliseconds left as of the last tick, or 0 before any countdown and after one ends.
         * Click handlers pass it to onClickItem.
         */
        var secnd: Long = 0
        var timer: CountDownTimer? = null
        var parentLyt: ConstraintLayout = itemView.findViewById(R.id.parentLyt)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        var qhistory_image_Layout: LinearLayout = itemView.findViewById(R.id.qhistory_image_Layout)
        var btnAttend: TextView = itemView.findViewById(R.id.btnAttend)
        var mLinearQuesLayout: LinearLayout = itemView.findViewById(R.id.LinearQuesLayout)
        var tvSchedule: TextView = itemView.findViewById(R.id.tvSchedule)
        /**
         * Taken at inflation, before any bind changes tvSchedule, so the bind can restore these
         * layout defaults.
         */
        val tvScheduleDefaultText: CharSequence = tvSchedule.text
        val tvScheduleDefaultVisibility: Int = tvSchedule.visibility
        var tvZudge: TextView = itemView.findViewById(R.id.tvZudge)
        var tvCancel: TextView = itemView.findViewById(R.id.tvCancel)
        var tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        var tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        var tvlike: TextView = itemView.findViewById(R.id.like)
        var tvcomment: TextView = itemView.findViewById(R.id.comment)
        var tvTime: TextView = itemView.findViewById(R.id.tvTime)
        var userImg: ImageView = itemView.findViewById(R.id.userImg)
        var likeicon: ImageView = itemView.findViewById(R.id.likeicon)
        var commenticon: ImageView = itemView.findViewById(R.id.commenticon)
        var share: TextView = itemView.findViewById(R.id.share)
        var tvLevel: TextView = itemView.findViewById(R.id.tvLevel)
        var mSchQueImgPrev: ImageView = itemView.findViewById(R.id.mSchQueImgPrev)
        var mSchQueVidPrev: ConstraintLayout = itemView.findViewById(R.id.mSchQueVidPrev)
        var all_quest_Layout: LinearLayout = itemView.findViewById(R.id.all_quest_Layout)
        var mSchIVQueVidPrev: VideoView = itemView.findViewById(R.id.mSchIVQueVidPrev)
    }

    /**
     * onClickItem gets type "1" to open or attend and "2" to reject, or a tapped URL with zeros
     * for the other arguments. likesave and countclick get the item id and its adapter position.
     */
    interface OnItemClickListener {
        fun onClickItem(item: Int, type: String, position: Int, secnd: Long)
        fun likesave(id: Int, position: Int, status: String)
        fun countclick(id: Int, position: Int, status: String)
        fun profileCLick(id: Int, privacy: String)
        fun searchapi(search: String)
        fun refresh()
    }

    /**
     * Shows or hides the image and video areas of a row from the item's image and video fields.
     * The two areas are handled on their own, so a row can show both.
     */
    private fun showVideoOrImage(data: Questions, holder: MyZZPendingViewHolder) {
        if (data.image.isNotEmpty()) {
            holder.qhistory_image_Layout.visibility = VISIBLE
            holder.mSchQueImgPrev.visibility = VISIBLE
            // Glide fetches the image as a File, and CommonUtils.bitmapChangeAspect turns its path
            // into a bitmap sized against the preview views. The full-image tap is only wired
            // after the load finishes.
            Glide.with(mContext).asFile().load(data.image)
                .into(object : SimpleTarget<File?>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File?>?
                    ) {
                        holder.mSchQueImgPrev.setImageBitmap(
                            CommonUtils.bitmapChangeAspect(
                                resource.absolutePath,  holder.mSchQueImgPrev,holder.qhistory_image_Layout,mContext
                            )
                        )

                        holder.mSchQueImgPrev.setOnClickListener {
                            with(Bottomsheet_dialogue) { mContext.showImage(data.image) }
                        }

                    }
                })
        } else {
            holder.qhistory_image_Layout.visibility = GONE
            holder.mSchQueImgPrev.visibility = GONE
        }


        if (data.video.isNotEmpty()) {
            holder.mSchQueVidPrev.visibility = VISIBLE
            // The preview player gets the thumbnail URL, while a tap on the preview plays the
            // video URL through the bottom sheet.
            var videoUri: Uri = Uri.parse(data.video_thumb)
            CommonUtils.getMediaPlayerAllQ(
                mContext, holder.mSchIVQueVidPrev, videoUri, holder.all_quest_Layout,  holder.progressBar
            )
            holder.mSchQueVidPrev.setOnClickListener{
                with(Bottomsheet_dialogue) { mContext.playvideo(data.video,mContext) }
            }
        } else {
            holder.mSchQueVidPrev.visibility = GONE
        }
    }

}
