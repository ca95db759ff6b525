/*
 * Shows a list of Questions as four kinds of rows: schedule, pending, cancelled and verdict.
 * getItemViewType picks the kind from questionStatus and questionType, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills each row and hands opening, cancelling,
 * reselecting, liking, commenting, gifting and certificate downloads to the OnQuestionListener
 * given by the host; video playback and sharing go through Bottomsheet_dialogue. Each
 * CustomViewHolder keeps per-row state across recycling: the trimmed title, the running
 * CountDownTimer, the remaining seconds and rejection counters. Button labels such as "Cancel" or
 * "Reselect Zudge" also act as state, because the click handlers read the current text to decide
 * which listener call to make.
 */
package com.telvilio.android.ui.profile.adapter

import android.app.Activity
import android.content.ClipData
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.text.ClipboardManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.question.model.myQuestions.Questions

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer

import kotlin.concurrent.schedule
import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The adapter only reads mList, by position, in getItemViewType, onBindViewHolder and
 * getItemCount. Click callbacks report the position and data.id captured when the row was bound,
 * so the host has to refresh the adapter whenever it changes the data behind mList.
 */
class OtherAllQuestionsAdapter(
    var mContext: Activity,
    val mList: List<Questions>,
    var listener: OnQuestionListener
) : RecyclerView.Adapter<OtherAllQuestionsAdapter.CustomViewHolder>() {


    var mp1: MediaPlayer? = null
    /**
     * Created only at the start of the verdict branch of onBindViewHolder, which is also the only
     * place that reads it. Reading it from any other branch first would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPref: ZZPref
    val animBlink = AnimationUtils.loadAnimation(mContext, R.anim.blink)
    /**
     * The schedule, cancelled and verdict branches pass this field to the listener as the zury
     * user id. The pending branch declares its own local with the same name, which shadows it.
     */
    private var zuryUserid: String = ""
    private var myClip: ClipData? = null

    private var myClipboard: ClipboardManager? = null

    /**
     * Schedule and cancelled rows both inflate my_question_schedule_itemview and differ only in
     * how they are bound. The verdict type, and any other value, falls to the else branch and gets
     * the verdict item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return when (viewType) {
            SCHDULE_LAYOUT -> {
                CustomViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.my_question_schedule_itemview, parent,
                            false
                        )
                )
            }
            PENDING_LAYOUT -> {
                mp1?.stop()
                CustomViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.my_question_pending_itemview, parent,
                            false
                        )
                )

            }
            CANCELLED_LAYOUT -> {
                mp1?.stop()
                CustomViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.my_question_schedule_itemview, parent,
                            false
                        )
                )

            }
            else -> {
                CustomViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(
                            R.layout.other_my_question_verdict_itemview, parent,
                            false
                        )
                )
            }
        }
    }

    /**
     * Builds the shortened title first, then branches on getItemViewType(position). It re-reads
     * the type rather than relying on the holder's type, so a row is always bound by the same rule
     * that created it.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val data = mList[position]

        Log.e("limitsize", data.question.length.toString())
        // The limit comes from a string resource parsed as an integer, so that resource must hold
        // digits or parseInt throws. With a limit of 100, a 150-character question becomes its
        // first 100 characters plus "...". Because the test is >=, a question of exactly 100
        // characters also gets "..." appended.
        if (data.question.length >= Integer.parseInt(mContext.getString(R.string.Qshow_char_limit))) {
            holder.charLimit =
                data.question.substring(0, Integer.parseInt(mContext.getString(R.string.Qshow_char_limit)))
                    .toString() + "..."

        } else {
            holder.charLimit = data.question

        }
        when (getItemViewType(position)) {
            SCHDULE_LAYOUT -> {
                // Holds the joined ids of assigned users. The click lambdas below capture this var
                // by reference, so they send whatever value the loop further down leaves in it,
                // even though they are registered before that loop runs.
                var snf = ""

                holder.mCask_again.visibility = View.GONE
                holder.tvQuestionTitle.text = holder.charLimit
                holder.tvQuestionTitle.setOnClickListener {
                    listener.onQuestionItemClick(
                        position,
                        holder.secnd,
                        snf,
                        zuryUserid
                    )
                }
                holder.tvQuestionTitle.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(p0: View?): Boolean {
                        CommonUtils.setClipboard(mContext, holder.tvQuestionTitle.text.toString())
                        return true
                    }
                })
                showVideoOrImage(data, holder)

                // Uses the device's default zone and locale. Formatting the current time with it
                // and then parsing it back drops the milliseconds, so both sides of the time
                // difference are whole seconds in local time.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val currentDateandTime = sdf.format(Calendar.getInstance().time)
                Log.e("jhfi", data.scheduleTime)



                // A non-empty scheduleTime means the question has a fixed slot. An empty one falls
                // to the else branch, which counts down to a deadline worked out from createdAt
                // and max_time.
                if (data.scheduleTime != "") {
                    val scheduledTime = data.scheduleTime

                    // The schedule time comes in UTC; convert it to local time
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    // Parsing with the zone set to UTC and formatting after switching to the
                    // default zone moves the wall-clock text into local time. For example,
                    // 10:00:00 UTC becomes 15:30:00 on a device at UTC+5:30. parse throws
                    // ParseException if scheduleTime does not match the pattern.
                    val date = dateFormat.parse(scheduledTime)
                    dateFormat.timeZone = TimeZone.getDefault()
                    val schedTIme = dateFormat.format(date).toString()



                    val d1 = sdf.parse(currentDateandTime)
                    val d2 = sdf.parse(schedTIme)
                    // Milliseconds from now until the scheduled slot. A positive value means the
                    // slot is still ahead; zero or negative means it has arrived or passed.
                    var timeDiff = d2.time - d1.time
                    Log.e("dgs", timeDiff.toString())
                    // Before the slot the row offers "Cancel" and a green "Review" button. Once
                    // the slot is reached or passed, the row offers "Reselect Zudge" and a grey
                    // cancelled button. The final block after the question-for check can still
                    // change these.
                    if (timeDiff > 0) {
                        holder.cancel.text = "Cancel"
                        holder.cancel.setTextColor(ContextCompat.getColor(mContext, R.color.btnredcolor))
                        holder.tvsTime.visibility = View.GONE
                        holder.mTvAttendBtn.text = "Review"
                        holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                    } else if (timeDiff < 0) {
                        holder.tvsTime.visibility = View.GONE
                        holder.cancel.text = "Reselect Zudge"
                        holder.cancel.setTextColor(ContextCompat.getColor(mContext, R.color.btnredcolor))
                        holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
                        holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_grey)

                    } else {
                        holder.tvsTime.visibility = View.GONE
                        holder.cancel.text = "Reselect Zudge"
                        holder.cancel.setTextColor(ContextCompat.getColor(mContext, R.color.btnredcolor))
                        holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
                        holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_grey)

                    }
                    // Within a day after a finished call, count down the rest of that day from the call end
                    if (timeDiff < 0 && timeDiff > -86400000 && data.call_end_time != "" && data.call_finish) {
                        val call_end_time = data.call_end_time
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        val date = dateFormat.parse(call_end_time)
                        dateFormat.timeZone = TimeZone.getDefault()
                        val crrentTime = sdf.parse(dateFormat.format(date).toString())
                        val currenttiparse = sdf.parse(currentDateandTime)
                        // The result is the part of a 24-hour window left since the call ended. If
                        // the call ended 3 hours ago: 86400000 − 10800000 = 75600000 ms, so 21
                        // hours remain. Because of abs, an end time in the future is measured the
                        // same way.
                        timeDiff = 86400000 - abs(crrentTime.time - currenttiparse.time)

                    }


                    // holder.timer is cancelled before a new one starts, so a recycled holder
                    // never keeps ticking for a question it no longer shows. Every later branch
                    // also cancels it.
                    if (timeDiff > 0) {
                        holder.timer?.cancel()
                        holder.timer = object : CountDownTimer(timeDiff, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                // secnd is the value the click listeners pass to
                                // onQuestionItemClick. It holds the remaining whole seconds and is
                                // updated on each tick.
                                holder.secnd = millisUntilFinished / 1000
                                // Whole hours are compared, so the label stays hidden until 24
                                // hours or less remain. 90000000 ms is 25 hours and stays hidden;
                                // 7500000 ms gives "Time Left 02:05 hrs".
                                if (millisUntilFinished / 1000 / 60 / 60 > 24) {
                                    holder.tvsTime.visibility = View.GONE
                                } else {
                                    val diffHrs = String.format("%02d", millisUntilFinished / 1000 / 60 / 60)
                                    val diffMin = String.format("%02d", millisUntilFinished / 1000 / 60 % 60)
                                    holder.tvsTime.text = "Time Left $diffHrs:$diffMin hrs"
                                }

                            }

                            override fun onFinish() {

                            }
                        }.start()
                    } else if (timeDiff < 0 && timeDiff > -60000) {
                        holder.timer?.cancel()
                        holder.timer = object : CountDownTimer(60000 + timeDiff, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                holder.tvsTime.text =
                                    "Time Passed ${60 - millisUntilFinished / 1000} sec"
                            }

                            override fun onFinish() {

                            }
                        }.start()

                    } else {
                        // More than a minute past the slot, with no call window left: secnd is
                        // zeroed so listeners get 0, and the row's labels are chosen from the call
                        // state.
                        holder.secnd = 0
                        holder.timer?.cancel()
                        holder.tvsTime.visibility = View.GONE
                        holder.schedule_time.visibility = View.GONE
                        holder.tvsTime.setTextColor(mContext.getResources().getColor(R.color.btnredcolor))
                        val animation: Animation =
                            AnimationUtils.loadAnimation(mContext, R.anim.blink)
                        holder.cancel.startAnimation(animation)
                        holder.cancel.setTextColor(mContext.getResources().getColor(R.color.btnredcolor))
                        // A call end time without call_finish is shown as reviewable. call_finish
                        // is shown as "Live Pending", which the attend button's click handler
                        // treats as a request to play the recording.
                        if (data.call_end_time != "" && !data.call_finish) {
                            holder.tvsTime.visibility = View.GONE
                            holder.mTvAttendBtn.text = "Review"
                            holder.cancel.visibility = View.GONE
                            holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                        } else if (data.call_finish) {
                            holder.mTvAttendBtn.text = "Live Pending"
                            holder.cancel.visibility = View.GONE
                            holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                        } else {
                            holder.cancel.visibility = View.VISIBLE
                            holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
                            holder.mTvAttendBtn.setBackgroundResource(R.drawable.backgroud_color_gray)
                            holder.cancel.text = "Reselect Zudge"
                        }
                    }
                }
                else {
                    // CommonUtils.getUTCtoLocal's result is parsed with sdf, so it has to use the
                    // yyyy-MM-dd HH:mm:ss form or parse throws.
                    val noTime = CommonUtils.getUTCtoLocal(data.createdAt, data.max_time)
                    val d1 = sdf.parse(currentDateandTime)
                    val d2 = sdf.parse(noTime)
                    val timeDiff = d2.time - d1.time
                    if (timeDiff > 0) {
                        holder.timer?.cancel()
                        holder.timer = object : CountDownTimer(timeDiff, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                holder.secnd = millisUntilFinished / 1000
                                if (millisUntilFinished / 1000 / 60 / 60 > 24) {
                                    holder.tvsTime.visibility = View.GONE
                                } else {
                                    val diffHrs = String.format("%02d", millisUntilFinished / 1000 / 60 / 60)
                                    val diffMin = String.format("%02d", millisUntilFinished / 1000 / 60 % 60)
                                    // This countdown, unlike the schedule-time one, forces tvsTime
                                    // visible on each tick once 24 hours or less remain.
                                    holder.tvsTime.visibility = View.VISIBLE
                                    holder.tvsTime.text = "Time Left $diffHrs:$diffMin hrs"
                                }
                            }

                            override fun onFinish() {

                            }
                        }.start()

                    } else {
                        // The deadline has passed: the row switches to the blinking red "Reselect
                        // Zudge" action and the grey cancelled button.
                        holder.secnd = 0
                        holder.timer?.cancel()
                        holder.tvsTime.text = "Time Passed"
                        holder.tvsTime.setTextColor(mContext.getResources().getColor(R.color.btnredcolor))
                        holder.cancel.text = "Reselect Zudge"
                        val animation: Animation =
                            AnimationUtils.loadAnimation(mContext, R.anim.blink)
                        holder.cancel.startAnimation(animation)
                        holder.cancel.setTextColor(mContext.getResources().getColor(R.color.btnredcolor))
                        holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
                        holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_grey)

                    }

                }



                if (!data.scheduleTime.isNullOrEmpty()) {

                    holder.schedule_time.text =
                        mContext.getString(R.string.schtime) + CommonUtils.getTime(
                            data.scheduleTime,
                            "SCH"
                        )
                }
                holder.timeAgo.text = CommonUtils.dayAgo(data.createdAt)
                holder.schequestionLinear.setOnClickListener {
                    listener.onQuestionItemClick(
                        position,
                        holder.secnd,
                        snf,
                        zuryUserid
                    )
                }
                // These run after all the timing branches above. tvsTime becomes visible here even
                // where those branches hid it, and the liveBtn is always hidden for schedule rows.
                holder.tvsTime.visibility = View.VISIBLE
                holder.liveBtn.visibility = View.GONE
                // The handler compares the label at click time, not the data. Any code that
                // renames these labels has to keep "Cancel" and "Reselect Zudge" exactly as
                // written, or the click does nothing.
                holder.cancel.setOnClickListener {
                    if (holder.cancel.text.toString() == "Cancel") {
                        listener.delete(
                            position
                        )
                    } else if (holder.cancel.text.toString() == "Reselect Zudge") {
                        // live_z11 and isLive arrive as strings and are converted with parseInt.
                        // Either one holding a non-numeric value throws NumberFormatException when
                        // the user taps.
                        listener.reselectZudge(
                            data.id,
                            "zudge",
                            zuryUserid,
                            data.max_time,
                            Integer.parseInt(data.live_z11),
                            snf,
                            data.t_invite_users,
                            Integer.parseInt(data.isLive)
                        )

                    }
                }
                Log.e("exp_time", CommonUtils.dayAgo(data.exp_time))

                holder.liveBtn.setOnClickListener {
                    listener.live(position)
                }
                // Only the first assigned user's status is checked, and reading index 0 requires
                // assigned_users to be non-empty for questionFor "0". Status "2" or "3" hides the
                // timers and rebuilds snf. For ids 4, 7 and 9, snf becomes "4 ,7 ,9".
                if (data.questionFor == "0") {
                    Log.e("mfhuher", data.assigned_users[0].assigned_user_status)
                    if (data.assigned_users[0].assigned_user_status == "2" || data.assigned_users[0].assigned_user_status == "3") {
                        holder.tvsTime.visibility = View.GONE
                        holder.schedule_time.visibility = View.GONE
                        for (i in data.assigned_users.indices) {
                            Log.e("snfk00", data.assigned_users[i].id.toString())
                            snf = if (snf == "") {
                                data.assigned_users[i].id.toString()
                            } else {
                                snf + " ," + data.assigned_users[i].id
                            }
                            Log.e("snf0000", snf)
                            holder.cancel.text = "Reselect Zudge"
                            holder.cancel.startAnimation(
                                AnimationUtils.loadAnimation(mContext, R.anim.blink)
                            )
                        }
                    }
                }

                // This last block decides the final call state and overrides the labels set above.
                // A finished call shows "Live Pending"; an ended but unfinished call shows
                // "Review". Otherwise, the attend button follows whichever cancel label is
                // current.
                if (data.call_finish) {
                    holder.cancel.visibility = View.GONE
                    holder.mTvAttendBtn.text = "Live Pending"
                    holder.schedule_time.visibility = View.GONE
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                } else if (data.call_end_time != "" && !data.call_finish) {
                    holder.cancel.visibility = View.GONE
                    holder.tvsTime.visibility = View.GONE
                    holder.mTvAttendBtn.text = "Review"
                    holder.schedule_time.visibility = View.GONE
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                }
                else {
                    if (data.questionFor == "0" && data.scheduleTime != "") {
                        holder.cancel.visibility = View.VISIBLE
                    }
                    if (holder.cancel.text == "Reselect Zudge") {
                        holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
                        holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_grey)
                    } else if (holder.cancel.text == "Cancel") {
                        holder.mTvAttendBtn.text = "Review"
                        holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                    }
                }

                // What the attend button does depends on its current text. "Live Pending" with a
                // recorded_url plays the recording, and "Review" opens the question. Any other
                // label, such as the cancelled text, is ignored.
                holder.mTvAttendBtn.setOnClickListener {
                    val attend = holder.mTvAttendBtn.text.toString()
                    if (attend == "Live Pending" && data.recorded_url != "") {
                        with(Bottomsheet_dialogue) { mContext.playvideo(data.recorded_url, mContext) }

                    } else if (attend == "Review") {
                        listener.onQuestionItemClick(
                            position,
                            holder.secnd,
                            snf,
                            zuryUserid
                        )
                    }
                }
            }


            CANCELLED_LAYOUT -> {
                var snf = ""
                // Cancelled rows reuse the schedule layout but turn off its timers, the live
                // button and the row click. Only the title's long-press copy and the ask-again
                // action stay active.
                holder.tvQuestionTitle.text = holder.charLimit
                holder.tvQuestionTitle.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(p0: View?): Boolean {
                        CommonUtils.setClipboard(mContext, holder.tvQuestionTitle.text.toString())
                        return true
                    }
                })
                showVideoOrImage(data, holder)

                if (data.scheduleTime.length > 0) {
                    holder.schedule_time.text =
                        mContext.getString(R.string.schtime) + CommonUtils.getTime(
                            data.scheduleTime,
                            "SCH"
                        )
                }

                holder.tvsTime.text =
                    CommonUtils.dayAgo(data.createdAt)
                holder.tvsTime.visibility = View.GONE
                holder.liveBtn.visibility = View.GONE
                holder.schedule_time.visibility = View.GONE
                holder.timeAgo.text = CommonUtils.dayAgo(data.createdAt)
                holder.schequestionLinear.setOnClickListener { }
                holder.cancel.setTextColor(Color.parseColor("#065219"))
                holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
                holder.mTvAttendBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_grey)

                 // The id joins for "0" and "1" are identical. Any other questionFor value leaves
                 // snf empty, which the ask-again handler then never sends.
                 if (data.questionFor == "0") {

                     for (i in data.assigned_users.indices) {
                         Log.e("snfk22", data.assigned_users[i].id.toString())
                         snf = if (snf == "") {
                             data.assigned_users[i].id.toString()
                         } else {
                             snf + " ," + data.assigned_users[i].id
                         }

                     }

                } else if (data.questionFor == "1") {
                     for (i in data.assigned_users.indices) {
                         snf = if (snf == "") {
                             data.assigned_users[i].id.toString()
                         } else {
                             snf + " ," + data.assigned_users[i].id
                         }

                     }
                }
                // Asking again passes fixed counts of 2 and the joined snf ids. "askzury" also
                // sends the field zuryUserid and the question's assigned_users_count.
                holder.mCask_again.setOnClickListener {
                    Log.e("hgdyfe", snf)

                    if (data.questionFor == "0") {
                        Log.e("hgdyfe", snf)
                        listener.reselectZudge(data.id, "askzudge", "", 2, 2, snf, 2, 2)
                    } else if (data.questionFor == "1") {
                        Log.e("111", "nbnsdhg")
                        listener.reselectZudge(data.id, "askzury", zuryUserid, data.assigned_users_count, 2, snf, 2, 2)
                    }

                }
            }

            PENDING_LAYOUT -> {
                var snf = ""
                // Local to this bind: the rejecting zury ids are joined into it further down, and
                // the click lambdas above capture this local, not the adapter field.
                var zuryUserid = ""
                holder.tvQuestionTitle.text = holder.charLimit
                holder.tvQuestionTitle.setOnClickListener {
                    listener.onQuestionItemClick(
                        position,
                        holder.secnd,
                        snf,
                        zuryUserid
                    )
                    Log.e("dfr", snf)
                }
                holder.tvQuestionTitle.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(p0: View?): Boolean {
                        CommonUtils.setClipboard(mContext, holder.tvQuestionTitle.text.toString())
                        return true
                    }
                })
                showVideoOrImage(data, holder)
                holder.tvTime.text = CommonUtils.dayAgo(data.createdAt)

                holder.pendquestionLinear.setOnClickListener {
                    listener.onQuestionItemClick(
                        position,
                        holder.secnd,
                        snf,
                        zuryUserid
                    )
                }
                // The "Reselect Zury" label carries a count in brackets, for example "Reselect
                // Zury (2)", so it is matched with contains rather than by equality. Its call
                // passes holder.userRejectedQues as read at click time.
                holder.pending_cancel.setOnClickListener {
                    if (holder.pending_cancel.text.toString() == "Cancel") {
                        listener.delete(
                            position
                        )
                    } else if (holder.pending_cancel.text.toString() == "Reselect Zudge") {
                        listener.reselectZudge(
                            data.id,
                            "zudge",
                            "",
                            data.max_time,
                            Integer.parseInt(data.live_z11),
                            snf,
                            data.t_invite_users,
                            Integer.parseInt(data.isLive)
                        )
                    } else if (holder.pending_cancel.text.toString()
                            .contains("Reselect Zury")
                    ) {
                        listener.reselectZudge(
                            data.id,
                            "zury",
                            zuryUserid,
                            data.assigned_users_count,
                            holder.userRejectedQues,
                            snf,
                            data.t_invite_users,
                            2
                        )
                    }
                }

                // The empty branch skips all status work for questions with no assigned users. The
                // assigned_users_count check further down still runs.
                if (data.assigned_users.isNullOrEmpty()) {
                } else {
                    // Each assigned user is added to snf. A status of "2" or "3" sets the blinking
                    // "Reselect Zudge". If any user has status "1", the row goes back to
                    // "Pending"/"Cancel" and the blink is cleared, so a single accepting user is
                    // enough to override rejections.
                    if (data.questionFor == "0") {
                        var zudecount = 0
                        for (i in data.assigned_users.indices) {
                            Log.e("snfk22", data.assigned_users[i].id.toString())
                            snf = if (snf == "") {
                                data.assigned_users[i].id.toString()
                            } else {
                                snf + " ," + data.assigned_users[i].id
                            }
                            if (data.assigned_users[i].assigned_user_status == "1") {
                                zudecount += 1
                            } else if (data.assigned_users[i].assigned_user_status == "2" || data.assigned_users[i].assigned_user_status == "3")  {
                                Log.e("snfk11", snf)
                               holder.pending_cancel.text = "Reselect Zudge"
                                holder.pending_cancel.startAnimation(
                                    AnimationUtils.loadAnimation(mContext, R.anim.blink)
                                )

                            }
                        }
                        if (zudecount > 0) {
                            holder.pending_attend.text = "Pending"
                            holder.pending_cancel.text = "Cancel"
                            holder.pending_cancel.clearAnimation()
                        }

                    } else if (data.questionFor == "1") {
                        // Both counters are reset because the holder may carry totals from a
                        // question it showed before.
                        holder.userRejectedQues = 0
                        holder.invuserAssign = 0
                        for (i in data.assigned_users.indices) {

                            // When t_invite_users is above 0, only accepted ("1") users are
                            // counted. Otherwise ids are joined into snf and rejections ("2" or
                            // "3") are counted. A rejecting user with a url leaves the row
                            // awaiting; without a url, the row offers a counted reselect.
                            if (data.t_invite_users > 0) {
                                if (data.assigned_users[i].assigned_user_status == "1") {
                                    holder.invuserAssign += 1
                                }

                            } else {
                                snf = if (snf == "") {
                                    data.assigned_users[i].id.toString()
                                } else {
                                    snf + " ," + data.assigned_users[i].id
                                }

                                if (data.assigned_users[i].assigned_user_status == "2" || data.assigned_users[i].assigned_user_status == "3") {
                                    holder.userRejectedQues += 1
                                    if (data.assigned_users[i].url != "") {
                                        holder.pending_attend.text =
                                            mContext.getString(R.string.AwaitZury)
                                        holder.pending_cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                                    } else {

                                        Log.e("sdfsf", holder.userRejectedQues.toString())
                                        holder.pending_cancel.text =
                                            "Reselect Zury (" + holder.userRejectedQues.toString() + ")"
                                        holder.pending_cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                                        holder.pending_cancel.startAnimation(
                                            AnimationUtils.loadAnimation(mContext, R.anim.blink)
                                        )
                                    }

                                    // zuryUserid here is local to this row, so only this
                                    // question's rejecting users are joined for its listeners.
                                    zuryUserid = if (zuryUserid =="") {
                                        data.assigned_users[i].id.toString()
                                    } else {
                                        zuryUserid + " ," + data.assigned_users[i].id
                                    }
                                }
                            }
                        }
                        Log.e("fwg", holder.invuserAssign.toString())
                        // Pending is shown when the number of accepted invitees equals
                        // t_invite_users. For example, 2 invited and 2 with status "1" gives
                        // pending. With t_invite_users 0 the counter stays 0 and also matches, so
                        // that case shows pending too.
                        if (holder.invuserAssign == data.t_invite_users) {

                            holder.pending_attend.text = mContext.getString(R.string.pending)
                            holder.pending_cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))

                        } else {
                            holder.pending_attend.text = mContext.getString(R.string.AwaitZury)
                            holder.pending_cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))

                        }
                    }


                    // createdAt must be in UTC ISO form with milliseconds and a literal Z. Without
                    // the zone line, the trailing Z would be read as text and the time taken as
                    // local.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val d1 = Date().time
                    val d2 = sdf.parse(data.createdAt)
                    // max_time is added to an epoch-millisecond value, so it is treated as
                    // milliseconds. Example: created 58 minutes ago with max_time 3600000 gives
                    // diff1 = 3480000 − 3600000 = −120000, so maxTime is −2 and passes the ≤ 5
                    // test.
                    val diff1 = d1 - (d2.time + data.max_time)
                    val maxTime = diff1 / 1000 / 60
                    Log.e("maxTime", maxTime.toString())
                    if (maxTime <= 5) {
                        // Index 0 is safe here because this code sits in the non-empty branch. The
                        // Timer runs its task on a background thread, so the view changes are sent
                        // back to the main dispatcher to be applied on the UI thread.
                        if (data.assigned_users[0].status == "2") {
                            GlobalScope.launch(Dispatchers.Main) {
                                holder.tvsTime.visibility =
                                    View.VISIBLE
                                holder.tvTime.visibility = View.GONE
                            }
                            Timer(false).schedule(2000) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    holder.tvsTime.visibility = View.GONE
                                    holder.tvTime.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    if (maxTime <= 5) {
                        if (data.assigned_users[0].status == "2") {
                            GlobalScope.launch(Dispatchers.Main) {
                                holder.tvsTime.visibility =
                                    View.GONE
                                holder.tvTime.visibility = View.VISIBLE
                            }
                            Timer(false).schedule(2000) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    holder.tvsTime.visibility = View.VISIBLE
                                    holder.tvTime.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                // With no assigned users counted, the awaiting label for questionFor "0" or "1"
                // replaces any label chosen above.
                if (data.assigned_users_count == 0) {
                    if (data.questionFor == "0") {
                        holder.pending_attend.text = "Await Zudge"
                    }
                    if (data.questionFor == "1") {
                        holder.pending_attend.text = mContext.getString(R.string.AwaitZury)
                    }
                }
                holder.like.text = data.likeCount.toString()
                holder.comment.text = data.commentCount.toString()
                if (data.is_like == 1) {
                    holder.saveLike.setImageResource(R.drawable.heart)
                } else {
                    holder.saveLike.setImageResource(R.drawable.heart_btn)
                }
                // The listener gets the flipped like state: "0" when already liked, "1" otherwise,
                // along with the question id.
                holder.saveLike.setOnClickListener {
                    if (data.is_like == 1) {
                        listener.like(
                            position,
                            "save",
                            "0",
                            data.id
                        )

                    } else {
                        listener.like(
                            position,
                            "save",
                            "1",
                            data.id
                        )
                    }
                }
                holder.share.setOnClickListener {
                    with(Bottomsheet_dialogue) { mContext.shareData() }
                }
                // The like count text sends "moveToNext" with an empty like status, not a like
                // toggle.
                holder.like.setOnClickListener {
                    listener.like(
                        position,
                        "moveToNext",
                        "",
                        data.id
                    )
                }

                holder.comment.setOnClickListener {
                    listener.comment(data.id)
                }
                holder.commenticon.setOnClickListener {
                    listener.comment(data.id)
                }
            }
            VERDICT_LAYOUT -> {
                mPref = ZZPref(mContext)
                holder.myq_likesharlayout.visibility = View.VISIBLE
                var assignedzuryUserid = ""

                holder.tvQuestionTitle.text = holder.charLimit
                holder.tvQuestionTitle.setOnClickListener {
                    listener.onQuestionItemClick(
                        position,
                        holder.secnd,
                        assignedzuryUserid,
                        zuryUserid
                    )
                }
                holder.tvQuestionTitle.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(p0: View?): Boolean {
                        CommonUtils.setClipboard(mContext, holder.tvQuestionTitle.text.toString())
                        return true
                    }
                })
                showVideoOrImage(data, holder)
                holder.tvTime.text = CommonUtils.dayAgo(data.createdAt)

                // The last option with a percentage above zero wins the label. For percentages [0,
                // 40, 60] it shows "Option 3". A non-empty random_assign_option below overrides
                // this.
                for (i in data.option.indices) {
                    if (data.option[i].optPercentage > 0) {
                        holder.option.text = "Option " + (i + 1)
                    }
                }
                holder.mzertificate.setOnClickListener {
                    if (data.zertificate.length > 0) {

                        listener.zertificateDownload(position, data.zertificate)
                    } else {
                        Log.e("khfjkg", "null")
                    }
                }
                // "Live Verdict" needs a call end time, questionFor "0" and is_recorded equal to
                // 1. The mStatus click handler checks this same text to decide between playback
                // and opening the question.
                if (data.call_end_time != "" && data.questionFor == "0" && data.is_recorded == 1) {
                    holder.mStatus.text = "Live Verdict"

                } else {
                    holder.mStatus.text = "Verdict"

                }

                if (data.random_assign_option.length > 0) {
                    holder.option.text = "Option " + data.random_assign_option

                }

                if (data.questionFor == "0") {
                    for (i in data.assigned_users.indices) {
                        Log.e("snfk22", data.assigned_users[i].id.toString())
                        assignedzuryUserid = if (assignedzuryUserid == "") {
                            data.assigned_users[i].id.toString()
                        } else {
                            assignedzuryUserid + " ," + data.assigned_users[i].id
                        }

                    }

                } else if (data.questionFor == "1") {
                    for (i in data.assigned_users.indices) {
                        assignedzuryUserid = if (assignedzuryUserid == "") {
                            data.assigned_users[i].id.toString()
                        } else {
                            assignedzuryUserid + " ," + data.assigned_users[i].id
                        }

                    }
                }
                // questionFor "0" sends "askzudge" with an empty user id. "1" sends "askzury" with
                // the zuryUserid field. Both send fixed counts of 2 and the joined assigned ids.
                holder.ask_again.setOnClickListener {
                    if (data.questionFor == "0") {
                        Log.e("hgdyfe", assignedzuryUserid)
                        if (data.questionFor == "0") {
                            Log.e("hgdyfeaaaaa", assignedzuryUserid)
                            listener.reselectZudge(
                                data.id,
                                "askzudge",
                                "",
                                2,
                                2,
                                assignedzuryUserid,
                                2,
                                2
                            )
                        } else if (data.questionFor == "1") {
                            Log.e("111", "nbnsdhg")
                            listener.reselectZudge(data.id, "askzury", "", 2, 2, assignedzuryUserid, 2, 2)
                        }
                    } else if (data.questionFor == "1") {
                        Log.e("111", "nbnsdhg")
                        listener.reselectZudge(data.id, "askzury", zuryUserid, 2, 2, assignedzuryUserid, 2, 2)
                    }

                }
                holder.verdictquestionLinear.setOnClickListener {
                    Log.e("hgdyfe",data.questionFor)

                        listener.onQuestionItemClick(
                            position,
                            holder.secnd,
                            assignedzuryUserid,
                            zuryUserid
                        )

                }
                //comment like share
                holder.likeCount.text = data.likeCount.toString()
                holder.commentCount.text = data.commentCount.toString()
                // likesave receives the icon and count views as well as the values, so the host
                // can update this row in place after its request.
                holder.likeicon.setOnClickListener {
                    if (data.is_like == 1) {
                        listener.likesave(
                            data.id,
                            position,
                            "0",
                            holder.likeicon,
                            data.likeCount,
                            holder.likeCount,
                            data.is_like
                        )
                    } else {
                        listener.likesave(
                            data.id,
                            position,
                            "1",
                            holder.likeicon,
                            data.likeCount,
                            holder.likeCount,
                            data.is_like
                        )
                    }
                }
                holder.likeCount.setOnClickListener {
                    listener.countclick(data.id, position, "like")
                }
                if (data.is_like == 1) {
                    holder.likeicon.setImageResource(R.drawable.heart)
                } else {
                    holder.likeicon.setImageResource(R.drawable.heart_btn)
                }
                holder.commenticon.setOnClickListener {
                    listener.countclick(data.id, position, "comment")
                }
                holder.commentCount.setOnClickListener {
                    listener.countclick(data.id, position, "comment")
                }

                //gift code
                holder.gifticon.setOnClickListener {
                    listener.shareGift(data.id, position, "1", data.user.id)
                }
                // Both ids are compared as strings, so the gift icon is hidden only on the
                // logged-in user's own question.
                if (mPref.getUserLoginID("userloginid").toString() == data.user.id
                        .toString()
                ) {
                    holder.gifticon.visibility = View.GONE
                } else {
                    holder.gifticon.visibility = View.VISIBLE
                }
                holder.shareicon.setOnClickListener {
                    listener.onQShare(data.id)
                }
                /***************************************Share Likeicon Layout****************************************/
                holder.saveLikev.setOnClickListener {
                    if (data.is_like == 1) {
                        listener.like(
                            position,
                            "save",
                            "0",
                            data.id
                        )
                    } else {
                        listener.like(
                            position,
                            "save",
                            "1",
                            data.id
                        )
                    }
                }
                holder.sharev.setOnClickListener {
                    with(Bottomsheet_dialogue) { mContext.shareData() }
                }
                holder.likev.setOnClickListener {
                    listener.like(
                        position,
                        "moveToNext",
                        "",
                        data.id
                    )
                }
                holder.commentv.setOnClickListener {
                    listener.comment(data.id)
                }
                holder.commenticonv.setOnClickListener {
                    listener.comment(data.id)
                }
                /***************************Share Like comment layout end****************************************************/
                holder.mStatus.setOnClickListener {
                    // Playback needs both the "Live Verdict" label and a non-empty recorded_url.
                    // Any other case opens the question with the current secnd and ids.
                    if (holder.mStatus.text.toString() == "Live Verdict" && data.recorded_url != "") {
                        with(Bottomsheet_dialogue) { mContext.playvideo(data.recorded_url, mContext) }
                    } else {
                        listener.onQuestionItemClick(position, holder.secnd, assignedzuryUserid, zuryUserid)
                    }

                }
            }

        }
    }

    /**
     * Shared by all four row kinds. It shows the image when data.image is set, hides the image
     * views when it is not, and does the same for the video's play overlay.
     */
    private fun showVideoOrImage(data: Questions, holder: CustomViewHolder) {

        if (!data.image.isNullOrEmpty()) {
            // The tag records which image this holder is waiting for. Glide finishes
            // asynchronously, and if the holder has been rebound to another question by then, the
            // tag differs and the stale result is dropped.
            holder.allq_image_Layout.tag = data.image
            Glide.with(mContext).asFile().load(data.image)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        if (holder.allq_image_Layout.tag != data.image) return
                        holder.allq_image_Layout.visibility = View.VISIBLE
                        holder.schQueImage.visibility = View.VISIBLE
                        // Glide is called a second time on the same URL to draw into the
                        // ImageView. The first request only confirms that the file loaded before
                        // the views are made visible.
                        Glide.with(mContext).load(data.image).into(holder.schQueImage)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })


        } else {
            holder.allq_image_Layout.visibility = View.GONE
            holder.allq_image_Layout.tag = null
            holder.schQueImage.visibility = View.GONE

        }
        if (!data.video.isNullOrEmpty()) {
            holder.play.visibility = View.VISIBLE
            // The !! assertions throw if the inflated layout has no video view, container or
            // progress bar. Any layout that can show a video has to contain all three.
            CommonUtils.getMediaPlayerAllQ(
                mContext,
                holder.schQueVideo!!,
                Uri.parse(data.video_thumb),
                holder.all_quest_Layout!!,
                holder.progressBar!!
            )

            // The listener is set again on every bind, so the play overlay always opens the video
            // of the question currently bound.
            holder.play.setOnClickListener {
                with(Bottomsheet_dialogue) { mContext.playvideo(data.video, mContext) }
            }
        } else {
            holder.play.visibility = View.GONE
        }
    }


    /**
     * Every layout is searched by the same set of ids. Fields with inferred platform types hold
     * null when a layout has no view with that id. The fields typed explicitly at the end are
     * checked for null when assigned, so any inflated layout without those ids makes construction
     * throw.
     */
    inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvQuestionTitle = itemView.findViewById<TextViewDrawable>(R.id.tvQuestionTitle)
        val schedule_time = itemView.findViewById<TextView>(R.id.mSchedule_time)
        val timeAgo = itemView.findViewById<TextView>(R.id.mTimeAgo)
        var cancel = itemView.findViewById<TextView>(R.id.mCancel)
        var ask_again = itemView.findViewById<TextView>(R.id.ask_again)
        var mCask_again = itemView.findViewById<TextView>(R.id.Cask_again)
        var mTvAttendBtn = itemView.findViewById<TextView>(R.id.TvAttendBtn)
        /**
         * Count of rejecting zury users, recomputed in the pending branch and passed to
         * reselectZudge when the user taps "Reselect Zury".
         */
        var userRejectedQues: Int = 0
        var charLimit: String = ""

        val option = itemView.findViewById<TextView>(R.id.mOption)
        val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
        val tvsTime = itemView.findViewById<TextView>(R.id.tvsTime)
        var invuserAssign = 0
        /**
         * Remaining seconds from the latest countdown tick. It is 0 when time has run out and
         * keeps its old value in branches that do not touch it.
         */
        var secnd: Long = 0
        /**
         * The countdown running for this holder. Each schedule bind cancels it before starting or
         * skipping a new one, so at most one timer updates this row.
         */
        var timer: CountDownTimer? = null

        val verdictquestionLinear = itemView.findViewById<LinearLayout>(R.id.verdictquestionLinear)
        val pendquestionLinear = itemView.findViewById<LinearLayout>(R.id.pendquestionLinear)
        val schequestionLinear = itemView.findViewById<LinearLayout>(R.id.schequestionLinear)
        val schQueImage = itemView.findViewById<ImageView>(R.id.imageView_sch_question)
        val play = itemView.findViewById<ConstraintLayout>(R.id.play)
        val allq_image_Layout = itemView.findViewById<LinearLayout>(R.id.allq_image_Layout)
        val schQueVideo = itemView.findViewById<VideoView>(R.id.vediview_sch_question)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.pb)
        val like = itemView.findViewById<TextView>(R.id.like)
        val comment = itemView.findViewById<TextView>(R.id.comment)
        val all_quest_Layout = itemView.findViewById<LinearLayout>(R.id.all_quest_Layout)
        val myq_likesharlayout = itemView.findViewById<LinearLayout>(R.id.myq_likesharlayout)
        val saveLike = itemView.findViewById<ImageView>(R.id.SaveLike)
        val pending_cancel = itemView.findViewById<TextView>(R.id.pending_cancel)
        val share = itemView.findViewById<ImageView>(R.id.share)
        val pending_attend = itemView.findViewById<TextView>(R.id.pending_attend)

        val mLikeLayout = itemView.findViewById<LinearLayout>(R.id.mLikeLayout)
        val liveBtn = itemView.findViewById<Button>(R.id.liveBtn)

        val saveLikev = itemView.findViewById<ImageView>(R.id.saveLikev)
        val likev = itemView.findViewById<TextView>(R.id.likev)
        val commenticonv = itemView.findViewById<ImageView>(R.id.commenticonv)
        val commentv = itemView.findViewById<TextView>(R.id.commentv)
        val sharev = itemView.findViewById<ImageView>(R.id.sharev)
        val mStatus = itemView.findViewById<TextView>(R.id.mStatus)
        val mzertificate = itemView.findViewById<TextView>(R.id.mTvCancel)
        var likeicon: ImageView = itemView.findViewById(R.id.likeicon)
        var likeCount: TextView = itemView.findViewById(R.id.likeCount)
        var commentCount: TextView = itemView.findViewById(R.id.commentCount)
        var commenticon: ImageView = itemView.findViewById(R.id.commenticon)
        var shareicon: ImageView = itemView.findViewById(R.id.shareicon)
        var gifticon: ImageView = itemView.findViewById(R.id.gifticon)

    }

    /**
     * questionType "0" maps by status: "1" is schedule, "2" pending, "5" verdict, "0" cancelled.
     * Any other question (in this verdicts-only list, a joint question's verdict) gets the
     * verdict layout that onCreateViewHolder inflates for it.
     */
    override fun getItemViewType(position: Int): Int {
        if (mList[position].questionStatus == "1" && mList[position].questionType == "0") {
            return SCHDULE_LAYOUT
        } else if (mList[position].questionStatus == "2" && mList[position].questionType == "0") {
            return PENDING_LAYOUT
        } else if (mList[position].questionStatus == "5" && mList[position].questionType == "0") {
            return VERDICT_LAYOUT
        } else if (mList[position].questionStatus == "0" && mList[position].questionType == "0") {
            return CANCELLED_LAYOUT
        } else {
            Log.d("kb========>", "Layout is not available")
            return VERDICT_LAYOUT
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The host does every network or navigation action through this interface. The adapter only
     * chooses which method to call and with which ids and counts.
     */
    interface OnQuestionListener {
        fun delete(position: Int)
        fun live(position: Int)
        fun like(position: Int, status: String, likestatus: String, id: Int)
        fun onQuestionItemClick(
            position: Int,
            secon: Long,
            assignedzuryUserid: String,
            zuryUserid: String
        )

        fun shareGift(id: Int, position: Int, type: String, userid: Int)
        /**
         * from is "zudge" or "zury" from pending and schedule rows, and "askzudge" or "askzury"
         * from cancelled and verdict rows. assign is the " ,"-joined string of assigned user ids.
         */
        fun reselectZudge(
            id: Int,
            from: String,
            telvilioUserid: String,
            zudgecount: Int,
            zuryCount: Int,
            assign: String,
            inviteuser: Int,
            likestatus: Int
        )

        fun comment(id: Int)
        fun countclick(
            id: Int,
            position: Int,
            status: String
        )

        fun likesave(
            id: Int,
            position: Int,
            likestatus: String,
            likeicon: ImageView,
            likeCount: Int,
            likeText: TextView,
            like: Int
        )


        fun zertificateDownload(position: Int, zertificate: String)

        fun searchapisQues(search: String)

        fun onQShare(id: Int)

    }

    companion object {
        /**
         * These values only need to be distinct from each other. onCreateViewHolder has no case
         * for VERDICT_LAYOUT, so 300 reaches the verdict layout through its else branch.
         */
        private const val SCHDULE_LAYOUT = 100
        private const val CANCELLED_LAYOUT = 400
        private const val PENDING_LAYOUT = 200
        private const val VERDICT_LAYOUT = 300
    }
}
