/*
 * Shows a list of Questions as RecyclerView rows, choosing one of four row layouts per item from
 * its questionStatus and questionType, and turns every tap into an OnQuestionListener call instead
 * of acting on the data itself. onCreateViewHolder inflates the layout for the type,
 * onBindViewHolder fills one shared CustomViewHolder class branch by branch, and showVideoOrImage
 * loads an item's picture or video preview in every branch. Scheduled rows run a CountDownTimer
 * stored on the holder, whose remaining time travels with clicks; when it finishes it calls
 * notifyDataSetChanged so all rows are judged again against the clock. The LinkUrl field is shared
 * by all rows: a tapped link in any title stores its URL, and the next title click in a linkified
 * branch reports and clears it.
 */
package com.telvilio.android.ui.question.adapter

import android.app.Activity
import android.content.ClipData
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.text.ClipboardManager
import android.text.format.DateUtils
import android.text.util.Linkify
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
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.playvideo
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.shareData
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.ui.question.model.myQuestions.Questions

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import kotlin.concurrent.schedule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * mList is read by position and never changed here, so whoever edits it must notify the adapter.
 * mContext must be an Activity because binding checks isDestroyed and calls the shareData and
 * playvideo extensions on it.
 */
class AllQuestionsAdapter(var mContext: Activity, val mList: MutableList<Questions>, var listener: OnQuestionListener) : RecyclerView.Adapter<AllQuestionsAdapter.CustomViewHolder>() {

    /**
     * onCreateViewHolder calls stop() on this player, when one is set, each time it inflates a
     * pending or cancelled row.
     */
    var mp1: MediaPlayer? = null
    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null
    /**
     * Private and only given its initial value, so the schedule, cancelled and verdict branches
     * pass that value to the listener; the pending branch declares a local of the same name that
     * hides this field.
     */
    private var zuryUserid: String = ""
    /**
     * Written by the link-click callback of every linkified title and read by the title click
     * listeners; it is one value for the whole adapter, not one per row.
     */
    private var LinkUrl: String =""

    /**
     * Receives every user action from the rows; the adapter changes no item and does none of the
     * work for these actions itself.
     */
    interface OnQuestionListener {
        /**
         * The meaning of the last three arguments depends on the caller: a normal tap passes the
         * remaining countdown milliseconds and two comma-joined id strings, a link tap passes 0,
         * the URL and "link", and the AI button passes 0, "Ai" and the full question text.
         */
        fun onQuestionItemClick(position: Int, secnd: Long, assignedzuryUserid: String,zuryUserid:String)
        /**
         * Callers fill the slots differently: the "askzudge" and "askzury" calls pass the constant
         * 2 in several count slots, and only the "zury" call gives the last parameter something
         * other than 0, namely item.max_time.
         */
        fun reselectZudge(quesId: Int, type: String, zuryUserid: String, maxTime: Int, live_zudge: Int, assignedzuryUserid: String, isInvite: Int, is_live: Int, maxtime:Int)
        fun delete(position: Int)
        fun zertificateDownload(position: Int, uri: String)
        fun like(position: Int,action:String,text:String,postId:Int)
        fun comment(id:Int)
        fun searchapisQues(keyword:String)
        fun live(position: Int)

    }


    /**
     * Loaded once from mContext when the adapter is built; the bind branches load fresh local
     * animations, also named animBlink, that hide this field.
     */
    val animBlink : Animation = AnimationUtils.loadAnimation(mContext, R.anim.blink);

    /**
     * The schedule and cancelled types share one layout, so the cancelled bind branch hides the
     * schedule-only views itself. Every view type other than the first three constants,
     * VERDICT_LAYOUT included, falls to the last branch and gets the verdict layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view: View
        if (viewType == SCHDULE_LAYOUT) {
            view = LayoutInflater.from(mContext).inflate(R.layout.my_question_schedule_itemview, parent, false)
        }else if (viewType == PENDING_LAYOUT){
            mp1?.stop()
            view = LayoutInflater.from(mContext).inflate(R.layout.my_question_pending_itemview, parent, false)
        }else if (viewType == CANCELLED_LAYOUT){
            mp1?.stop()
            view = LayoutInflater.from(mContext).inflate(R.layout.my_question_schedule_itemview, parent, false)
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.my_question_verdict_itemview, parent, false)
        }
        return CustomViewHolder(view)

    }

    /**
     * Works in one pass per row: shorten the title, then run the branch for the row's view type.
     * The click lambdas made in each branch capture position, item and the local assignZuryUserId;
     * Kotlin lambdas see later writes to a captured var, so ids appended after a listener is set
     * still reach it. position is the value at bind time, so a click reports that index until the
     * row is bound again.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = mList[position]

        Log.e("limitsize",item.question.length.toString())

        // Qshow_char_limit is a string resource parsed with toInt, which throws if it is not a
        // number. Titles at least that long are cut to the first limit characters: with a limit of
        // 100, a 250-character question shows characters 0 to 99 and a 100-character one comes
        // back whole. Shorter titles pass unchanged.
        var showChar = if(item.question.length >= mContext.getString(R.string.Qshow_char_limit).toInt()){
            (item.question.substring(0, mContext.getString(R.string.Qshow_char_limit).toInt())).toString() + ""
        }
        else {
            item.question
        }
        // Each branch reads the title from here, so the title on screen and the text a long press
        // copies are the shortened version.
        holder.CharLimit = showChar

        val itemViewType = getItemViewType(position)
        if (itemViewType == SCHDULE_LAYOUT) {
            // Stays empty unless the questionFor "0" check further down finds the first assigned
            // user in status "2" or "3" and joins all ids into it.
            var assignZuryUserId = ""
            holder.mCask_again.visibility = View.GONE
            holder.tvQuestionTitle.text = holder.CharLimit

            // Linkify turns web URLs in the title into spans handled by BetterLinkMovementMethod;
            // returning true from the click callback marks the click as handled, so the library
            // does not open the URL and only LinkUrl is set. The long-click callback returning
            // true likewise consumes long presses on a link.
            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, holder.tvQuestionTitle)
                .setOnLinkClickListener { textView1, url ->
                    LinkUrl = url
                    true
                }
                .setOnLinkLongClickListener { _, _ ->
                    true
                }
            // A pending URL wins over the row: the listener gets 0, the URL and "link", and
            // LinkUrl is reset so the next plain tap reports the question again. Because LinkUrl
            // is adapter-wide, a URL stored from one row is reported by whichever linkified title
            // is clicked next.
            holder.tvQuestionTitle.setOnClickListener {
                if (LinkUrl == "") {
                    listener.onQuestionItemClick(position, holder.secnd, assignZuryUserId, zuryUserid)
                }else{
                    listener.onQuestionItemClick(position, 0, LinkUrl , "link")
                    LinkUrl = ""
                }

            }

            // Copies the shown, possibly shortened, title through CommonUtils.setClipboard;
            // returning true keeps the long press from also firing the click listener.
            holder.tvQuestionTitle.setOnLongClickListener {
                CommonUtils.setClipboard(mContext,holder.tvQuestionTitle.text.toString())
                true
            }

            showVideoOrImage(item, holder)
            // Uses the default locale and time zone. Formatting now and parsing it back drops the
            // milliseconds, so both ends of every comparison below are whole seconds of local
            // time.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val ttt = Calendar.getInstance().getTime()
            val startMillies = dateFormat.format(ttt)
            Log.e("jhfi", item.scheduleTime)
            // A non-empty scheduleTime counts down to that time; otherwise the deadline comes from
            // createdAt plus max_time.
            if (item.scheduleTime != "") {
                holder.schedule_time.visibility = View.VISIBLE
                // schedule time arrives in UTC and is compared in local time
                val utcTime = item.scheduleTime
                // Parsing with the zone set to UTC, then formatting after switching to the default
                // zone, turns the UTC wall-clock string into local wall-clock text, which
                // dateFormat then reads as local time; at UTC+2, 10:00:00 becomes 12:00:00. parse
                // throws ParseException on text in any other pattern.
                val dat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                dat.timeZone = TimeZone.getTimeZone("UTC")
                val todayDate = dat.parse(utcTime)
                dat.timeZone = TimeZone.getDefault()
                val endmillis = dat.format(todayDate).toString()
                val startDate = dateFormat.parse(startMillies)
                val endDate = dateFormat.parse(endmillis)
                // Positive while the schedule is ahead of now; 90 seconds ahead gives 90,000. It
                // is a var because a finished call replaces it just below.
                var millis = endDate.time - startDate.time
                Log.e("dgs", millis.toString())


                // Labels for the three cases are set first; the countdown block and the call
                // checks after it can overwrite them.
                if (millis > 0) {
                    holder.cancel.text = "Cancel"
                    holder.cancel.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.btnredcolor
                        )
                    )
                    holder.tvsTime.visibility = View.GONE
                    holder.mTvAttendBtn.text = "Review"
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                } else if (millis < 0) {
                    holder.tvsTime.visibility = View.GONE
                    holder.cancel.text = "Reselect Zudge"
                    holder.cancel.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.btnredcolor
                        )
                    )
                    holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_grey)
                } else {
                    // Reached only when millis is exactly 0, and labelled the same as the past
                    // case.
                    holder.tvsTime.visibility = View.GONE
                    holder.cancel.text = "Reselect Zudge"
                    holder.cancel.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.btnredcolor
                        )
                    )
                    holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_grey)
                }


                // within a day after the scheduled time, a finished call counts down 24 hours from its end
                if (millis < 0 && millis > -24 * 60 * 60 * 1000 && item.call_end_time != "") {
                    // Only a finished call gets the 24-hour window; with call_end_time set but
                    // call_finish false, millis stays negative and the row falls to the
                    // no-countdown block.
                    if (item.call_finish) {
                        val utcTime = item.call_end_time
                        val dat =
                            SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.ENGLISH
                            )
                        dat.timeZone = TimeZone.getTimeZone("UTC")
                        val todayDate = dat.parse(utcTime)
                        dat.timeZone = TimeZone.getDefault()
                        val endmillis = dat.format(todayDate).toString()

                        // startDate holds the call end and endDate holds now, so timezoneDiff is
                        // negative after the call. A call that ended 2 hours ago gives 86,400,000
                        // − 7,200,000 = 79,200,000 ms, 22 hours left; one that ended over 24 hours
                        // ago gives a negative value, and Math.abs shortens an end time ahead of
                        // now the same way.
                        val startDate = dateFormat.parse(endmillis)
                        val endDate = dateFormat.parse(startMillies)
                        val timezoneDiff: Long = startDate.time - endDate.time
                        millis = 24 * 60 * 60 * 1000 - Math.abs(timezoneDiff)
                    }
                }


                // Any timer left on this holder from an earlier bind is cancelled first, so it
                // cannot keep writing its countdown into this row.
                if (millis > 0) {
                    if (holder.timer != null) {
                        holder.timer?.cancel()
                    }
                    // Ticks every 1000 ms. secnd keeps the remaining milliseconds for the click
                    // listeners, and formatElapsedTime shows whole seconds: 3,725,000 ms is 3,725
                    // s, shown as 1:02:05.
                    holder.timer = object : CountDownTimer(millis, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Once the Activity is destroyed, cancel stops further ticks instead
                            // of touching its views.
                            if (mContext.isDestroyed) { cancel(); return }
                            holder.secnd = millisUntilFinished
                            holder.tvsTime.text = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                        }

                        // Resets secnd and rebinds every row, so this row is judged again, now
                        // past its deadline.
                        override fun onFinish() {
                            holder.secnd = 0
                            if (!mContext.isDestroyed) notifyDataSetChanged()
                        }
                    }.start()

                } else if (millis < 0 && millis > -60 * 1000) {
                    // millis is negative here, so adding it leaves the rest of the late minute.
                    // Being 20 s late gives 60,000 - 20,000 = 40,000 ms.
                    val lateMillis = (60 * 1000) + millis
                    holder.timer?.cancel()
                    // Unlike the main countdown, this one updates only secnd, so a click during
                    // the late minute still carries remaining time while no countdown text
                    // changes.
                    holder.timer = object : CountDownTimer(lateMillis, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (mContext.isDestroyed) { cancel(); return }
                            holder.secnd = millisUntilFinished
                        }

                        override fun onFinish() {
                            holder.secnd = 0
                            if (!mContext.isDestroyed) notifyDataSetChanged()
                        }
                    }.start()

                } else {
                    // No countdown applies: secnd goes to 0 and any running timer stops; the three
                    // cases below pick the labels from the call fields.
                    holder.secnd = 0
                    holder.timer?.cancel()

                    holder.tvsTime.visibility = View.GONE

                    holder.schedule_time.visibility = View.GONE
                    holder.tvsTime.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                    val animBlink =
                        AnimationUtils.loadAnimation(mContext, R.anim.blink)
                    holder.cancel.startAnimation(animBlink)
                    holder.cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))

                    // A call that ended but is not finished shows Review, a finished call shows
                    // Live Pending, and with no call the row stays cancelled with Reselect Zudge
                    // offered.
                    if (item.call_end_time != "" && !item.call_finish) {
                        holder.tvsTime.visibility = View.GONE
                        holder.mTvAttendBtn.text = "Review"
                        holder.cancel.visibility = View.GONE
                        holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                    } else if (item.call_finish) {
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
            } else {


                // CommonUtils.getUTCtoLocal must return text in dateFormat's pattern, or the parse
                // below throws ParseException.
                val KilledTime = CommonUtils.getUTCtoLocal(item.createdAt, item.max_time)


                val startDate = dateFormat.parse(startMillies)

                val endDate = dateFormat.parse(KilledTime)

                // Positive while the question's time limit is ahead; the handling then mirrors the
                // scheduled countdown.
                val millis = endDate.time - startDate.time

                if (millis > 0) {
                    if (holder.timer != null) {
                        holder.timer?.cancel()
                    }

                    holder.timer = object : CountDownTimer(millis, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (mContext.isDestroyed) { cancel(); return }
                            holder.secnd = millisUntilFinished
                            holder.tvsTime.text = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                        }

                        override fun onFinish() {
                            holder.secnd = 0
                            if (!mContext.isDestroyed) notifyDataSetChanged()
                        }
                    }.start()


                } else {
                    // Deadline reached or passed: the row shows Time Passed in red with a blinking
                    // Reselect Zudge and a cancelled attend button.
                    holder.secnd = 0
                    if (holder.timer != null) {
                        holder.timer?.cancel()
                    }

                    holder.tvsTime.text = "Time Passed"
                    holder.tvsTime.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                    holder.cancel.text = "Reselect Zudge"
                    val animBlink =
                        AnimationUtils.loadAnimation(mContext, R.anim.blink)
                    holder.cancel.startAnimation(animBlink)
                    holder.cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                    holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_grey)
                }
            }

            if (!item.scheduleTime.isNullOrEmpty()){
                holder.schedule_time.text = mContext.getString(R.string.schtime) +
                        CommonUtils.getTime(
                            item.scheduleTime,
                            "SCH"
                        )
            }
            holder.timeAgo.text = CommonUtils.dayAgo(item.createdAt)
            // Tapping anywhere on the row reports the same data as the attend button.
            holder.schequestionLinear.setOnClickListener {
                listener.onQuestionItemClick(
                    position,
                    holder.secnd,
                    assignZuryUserId,
                    zuryUserid
                )
            }

            // Runs after all the time handling, so it brings the countdown text back even where a
            // case above hid it; only the status and call checks below can hide it again.
            holder.tvsTime.visibility = View.VISIBLE
            holder.liveBtn.visibility = View.GONE
            // Dispatches on the label set during binding: "Cancel" asks to delete and "Reselect
            // Zudge" asks to reselect with type "zudge"; any other label does nothing.
            holder.cancel.setOnClickListener {
                if (holder.cancel.text.toString() == "Cancel"){
                    listener.delete(position)
                }else if(holder.cancel.text.toString() == "Reselect Zudge"){
                    listener.reselectZudge(
                        item.id,
                        "zudge",
                        zuryUserid,
                        item.max_time,
                        item.live_z11.toInt(),
                        assignZuryUserId,
                        item.t_invite_users,
                        item.isLive.toInt(),
                        0
                    )
                }
            }

            Log.e("exp_time", CommonUtils.dayAgo(item.exp_time))

            holder.liveBtn.setOnClickListener{
                listener.live(position)
            }

            // Schedule rows with questionFor "0" need at least one assigned user, since the first
            // one is read without a size check.
            if(item.questionFor == "0"){
                Log.e("mfhuher",item.assigned_users[0].assigned_user_status)
                if ((item.assigned_users[0].assigned_user_status == "2") || (item.assigned_users[0].assigned_user_status == "3")) {
                    holder.tvsTime.visibility = View.GONE
                    holder.schedule_time.visibility = View.GONE

                 var   assignedtZudeCount = item.assigned_users.size

                    // Ids join in list order with " ," between them: ids 12 and 34 give "12 ,34".
                    // The label and blink are reapplied on each pass with the same result.
                    for (i in 0 until assignedtZudeCount){
                        Log.e("snfk00",item.assigned_users[i].id.toString())
                        assignZuryUserId = if(assignZuryUserId=="") item.assigned_users[i].id.toString() else assignZuryUserId + " ," + item.assigned_users[i].id

                        Log.e("snf0000",assignZuryUserId)
                        holder.cancel.text = "Reselect Zudge"
                        val animBlink =
                        AnimationUtils.loadAnimation(mContext, R.anim.blink)
                        holder.cancel.startAnimation(animBlink)
                        }
                }
            }


            // These call checks run after everything above, so whenever a call has ended they
            // override the time-based labels.
            if(item.call_finish){
                holder.cancel.visibility = View.GONE
                holder.mTvAttendBtn.text = "Live Pending"
                holder.schedule_time.visibility = View.GONE
                holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)

            }else if (item.call_end_time != "" && !item.call_finish){
                holder.cancel.visibility = View.GONE
                holder.tvsTime.visibility = View.GONE
                holder.mTvAttendBtn.text = "Review"
                holder.schedule_time.visibility = View.GONE
                holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)

            }else{
                // Otherwise the attend button follows whatever cancel label the earlier steps
                // left: Reselect Zudge means cancelled, Cancel means Review.
                if (item.questionFor == "0" && item.scheduleTime != "") {
                    holder.cancel.visibility = View.VISIBLE
                }
                if (holder.cancel.text == "Reselect Zudge"){
                    holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_grey)
                }else if (holder.cancel.text == "Cancel"){
                    holder.mTvAttendBtn.text = "Review"
                    holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_green_color)
                }


            }

            // secnd is read inside the lambda, so the listener gets the countdown as it stands at
            // click time.
            holder.mTvAttendBtn.setOnClickListener {
                listener.onQuestionItemClick(position, holder.secnd, assignZuryUserId, zuryUserid)
            }

        } else if (itemViewType == CANCELLED_LAYOUT) {

            // Cancelled rows get no linkify and no title click listener; RecyclerView reuses
            // holders only within a view type, so this holder never carries the schedule branch's
            // listeners.
            var assignZuryUserId = ""
            holder.tvQuestionTitle.text = holder.CharLimit

            holder.tvQuestionTitle.setOnLongClickListener {
                CommonUtils.setClipboard(mContext,holder.tvQuestionTitle.text.toString())
                true
            }

            showVideoOrImage(item, holder)
            if (item.scheduleTime.length > 0) {
                holder.schedule_time.text = mContext.getString(R.string.schtime) +
                        CommonUtils.getTime(
                            item.scheduleTime,
                            "SCH"
                        )
            }
            holder.tvsTime.text = CommonUtils.dayAgo(item.createdAt)
            // These views belong to the shared schedule layout and are hidden here, since the
            // cancelled branch starts no countdown and offers no live action.
            holder.tvsTime.visibility = View.GONE
            holder.liveBtn.visibility = View.GONE
            holder.schedule_time.visibility = View.GONE

            holder.timeAgo.text = CommonUtils.dayAgo(item.createdAt)
            // An empty listener keeps the row clickable but makes taps do nothing.
            holder.schequestionLinear.setOnClickListener { }

            holder.cancel.setTextColor(Color.parseColor("#065219"))

            holder.mTvAttendBtn.text = mContext.getString(R.string.cancelled)
            holder.mTvAttendBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
            holder.mTvAttendBtn.setBackgroundResource(R.drawable.back_btn_grey)

            // Both questionFor values build the same " ,"-joined id list from all assigned users;
            // any other value leaves it empty.
            if (item.questionFor == "0") {
                var assignedtZudeCount = item.assigned_users.size

                for (i in 0 until  assignedtZudeCount){
                    Log.e("snfk22",item.assigned_users[i].id.toString())
                    assignZuryUserId = if(assignZuryUserId=="") item.assigned_users[i].id.toString() else assignZuryUserId + " ,"+item.assigned_users[i].id
                }

            }else if(item.questionFor == "1"){
                var assignedtZudeCount = item.assigned_users.size

                for (i in 0 until  assignedtZudeCount){
                    assignZuryUserId = if(assignZuryUserId=="") item.assigned_users[i].id.toString() else assignZuryUserId + " ,"+item.assigned_users[i].id
                }

            }


            // Asks again with fixed arguments: "askzudge" with an empty id and 2 in the count
            // slots for questionFor "0", "askzury" with the adapter-level zuryUserid and the
            // assigned user count for "1". Other questionFor values make the button do nothing.
            holder.mCask_again.setOnClickListener {
                Log.e("hgdyfe",assignZuryUserId)
                if(item.questionFor == "0") {
                    Log.e("hgdyfe", assignZuryUserId)
                    listener.reselectZudge(
                        item.id,
                        "askzudge",
                        "",
                        2,
                        2,
                        assignZuryUserId,
                        2,
                        2,
                        0
                    )
                }else if(item.questionFor == "1") {
                    Log.e("111","nbnsdhg")
                    listener.reselectZudge(
                        item.id,
                        "askzury",
                        zuryUserid,
                        item.assigned_users_count,
                        2,
                        assignZuryUserId,
                        2,
                        2,
                        0
                    )
                }
            }

        } else if (itemViewType == PENDING_LAYOUT) {
            var assignZuryUserId = ""
            // Filled only by the questionFor "1" loop below, for users in status "2" or "3", after
            // the click listeners that read it are set.
            var zuryUserid = ""

            holder.tvQuestionTitle.text = holder.CharLimit

            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, holder.tvQuestionTitle)
                .setOnLinkClickListener { textView1, url ->
                    LinkUrl = url
                    true
                }
                .setOnLinkLongClickListener { _, _ ->
                    true
                }

            holder.tvQuestionTitle.setOnClickListener {
                if (LinkUrl == "") {
                    listener.onQuestionItemClick(position, holder.secnd, assignZuryUserId, zuryUserid)
                }else{
                    listener.onQuestionItemClick(position, 0, LinkUrl , "link")
                    LinkUrl = ""
                }
                Log.e("dfr",assignZuryUserId)
            }

            holder.tvQuestionTitle.setOnLongClickListener {
                CommonUtils.setClipboard(mContext,holder.tvQuestionTitle.text.toString())
                true
            }

            showVideoOrImage(item, holder)
            holder.tvTime.text = CommonUtils.dayAgo(item.createdAt)
            holder.pendquestionLinear.setOnClickListener {
                listener.onQuestionItemClick(
                    position,
                    holder.secnd,
                    assignZuryUserId,
                    zuryUserid
                )
            }

            Log.e("dcds",item.answer_perc.toString())

            // This second cancel control always asks to delete, whatever the labels say.
            holder.pendingzury_cancel.setOnClickListener{
                listener.delete(position)
            }

            // contains is used for the zury label because it ends with a count, such as "Reselect
            // Zury (2)". The zury call passes holder.userRejectedQues read at click time, the
            // count from this holder's latest bind.
            holder.pending_cancel.setOnClickListener {
                if (holder.pending_cancel.text.toString() == "Cancel"){
                    listener.delete(position)
                }else if(holder.pending_cancel.text.toString() == "Reselect Zudge"){
                    listener.reselectZudge(
                        item.id, "zudge", "", item.max_time,
                        item.live_z11.toInt(), assignZuryUserId, item.t_invite_users, item.isLive.toInt(),0

                    )

                }else  if (holder.pending_cancel.text.toString().contains("Reselect Zury")){
                    listener.reselectZudge(
                        item.id,
                        "zury",
                        zuryUserid,
                            item.assigned_users_count,
                        holder.userRejectedQues,
                        assignZuryUserId,
                        item.t_invite_users,
                            2,
                            item.max_time,

                    )

                }
            }

            // With no assigned users the whole status block, and its reads of assigned_users[0],
            // is skipped.
            if(item.assigned_users.isNotEmpty()){
                if (item.questionFor == "0") {
                    var assignedtZudeCount = item.assigned_users.size
                    // A local counter, separate from the holder field of the same name, counting
                    // users in status "1".
                    var userRejectedQues = 0
                    for (i in 0 until assignedtZudeCount ){
                        Log.e("snfk22",item.assigned_users[i].id.toString())
                        assignZuryUserId = if(assignZuryUserId=="") item.assigned_users[i].id.toString() else assignZuryUserId + " ,"+item.assigned_users[i].id

                        // Status "2" or "3" switches the label to a blinking Reselect Zudge; the
                        // check after the loop can undo that.
                        if (item.assigned_users[i].assigned_user_status == "1"){
                            userRejectedQues ++
                        }else if((item.assigned_users[i].assigned_user_status == "2") ||
                            (item.assigned_users[i].assigned_user_status == "3")){
                            Log.e("snfk11",assignZuryUserId)
                            holder.pending_cancel.text = "Reselect Zudge"
                            holder.pendingzury_cancel.visibility = View.GONE
                            val animBlink =
                                AnimationUtils.loadAnimation(mContext, R.anim.blink)
                            holder.pending_cancel.startAnimation(animBlink)
                        }

                    }
                    // A single user in status "1" outweighs any "2" or "3": the row goes back to
                    // Pending with a plain Cancel and the blink is cleared.
                    if (userRejectedQues > 0){
                        holder.pending_attend.text ="Pending"
                        holder.pending_cancel.text = "Cancel"
                        holder.pendingzury_cancel.visibility = View.GONE
                        holder.pending_cancel.clearAnimation()
                    }
                } else if (item.questionFor == "1") {
                   var assignedZuryCount = item.assigned_users.size
                    // The holder is reused across rows, so both counters restart at 0 on every
                    // bind before counting.
                    holder.userRejectedQues = 0
                    holder.InvuserAssign = 0
                   for (i in 0 until assignedZuryCount){
                       // With invites (t_invite_users above 0) only status "1" users are counted
                       // and no ids are collected; without them, ids are joined and users in
                       // status "2" or "3" are examined.
                       if (item.t_invite_users > 0){
                           if (item.assigned_users[i].assigned_user_status == "1"){
                               holder.InvuserAssign += 1
                           }
                       }else {
                           assignZuryUserId = if(assignZuryUserId=="") item.assigned_users[i].id.toString() else assignZuryUserId + " ,"+item.assigned_users[i].id
                           if((item.assigned_users[i].assigned_user_status == "2") ||
                               (item.assigned_users[i].assigned_user_status == "3")){
                                   holder.userRejectedQues += 1
                               // A user with a url sets the AwaitZury text; otherwise answer_perc
                               // below 50 offers a blinking Reselect Zury with the running count,
                               // and 50 or more a plain Cancel. Each qualifying user overwrites
                               // the label, so the last one decides the text while the count keeps
                               // growing: two status "2" users without url and answer_perc 40 give
                               // "Reselect Zury (1)", then "Reselect Zury (2)".
                               if (item.assigned_users[i].url != ""){

                                   holder.pending_attend.text = mContext.getString(R.string.AwaitZury)
                                   holder.pending_cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))

                               }else{
                                   Log.e("sdfsf",holder.userRejectedQues.toString())
                                   if (item.answer_perc < 50.0){
                                       holder.pending_cancel.text = "Reselect Zury (${holder.userRejectedQues})"
                                       holder.pendingzury_cancel.visibility = View.VISIBLE
                                       holder.pending_cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                                       val animBlink =
                                           AnimationUtils.loadAnimation(mContext, R.anim.blink)
                                       holder.pending_cancel.startAnimation(animBlink)
                                   }else{
                                       holder.pending_cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                                       holder.pending_cancel.text = "Cancel"
                                       holder.pendingzury_cancel.visibility = View.GONE

                                   }
                               }
                               // zuryUserid is a local of this bind. Ids appended here reach
                               // only this row's click lambdas.
                               zuryUserid = if(zuryUserid == "") item.assigned_users[i].id.toString() else
                               "$zuryUserid ,${item.assigned_users[i].id}"

                           }
                       }

                   }
                    Log.e("fwg",holder.InvuserAssign.toString())

                    // Without invites InvuserAssign stays 0 and equals t_invite_users, so the
                    // pending text replaces any AwaitZury text and the reselect label survives.
                    // With invites they match only when the status "1" count reaches
                    // t_invite_users: three invites and two status "1" users give 2 against 3, so
                    // AwaitZury text and a Cancel label.
                    if (holder.InvuserAssign == item.t_invite_users) {
                        holder.pending_attend.text = mContext.getString(R.string.pending)
                        holder.pending_cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                    } else {
                        holder.pending_attend.text = mContext.getString(R.string.AwaitZury)
                        holder.pending_cancel.setTextColor(mContext.resources.getColor(R.color.btnredcolor))
                        holder.pending_cancel.text = "Cancel"
                    }



                }


                // 'Z' is a quoted literal, so the zone is set to UTC explicitly.
                val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                df.timeZone = TimeZone.getTimeZone("UTC")
                // Epoch milliseconds, which do not depend on the time zone, the same as the parsed
                // createdAt.
                val currentTime = Date().time

                // max_time is added here directly as milliseconds.
                val ct: Long = df.parse(item.createdAt).time + item.max_time
                // minutes elapsed since the question's max time ran out
                val lastTime = (currentTime - ct) / 1000 / 60
                Log.e("maxTime", lastTime.toString())
                // lastTime is negative before the deadline, so this holds from creation until five
                // minutes after; 330,000 ms past gives 5 after integer division and still
                // qualifies. For such rows with the first user in status "2", the view is redrawn
                // now on the main thread and again 2 seconds later from the Timer's thread, where
                // postInvalidate is the call allowed off the UI thread. These calls only redraw
                // and do not rebind data.
                if (lastTime <= 5) {
                    if ((item.assigned_users[0].status) == "2") {
                        GlobalScope.launch(Dispatchers.Main) {
                            holder.itemView.invalidate()
                        }
                        // Timer(false) runs a non-daemon thread; cancelling it inside the task
                        // ends that thread after the single run.
                        val timer = Timer(false)
                        timer.schedule(2000L) {
                            holder.itemView.postInvalidate()
                            timer.cancel()
                        }
                    }
                }

                if (lastTime <= 5) {
                    if ((item.assigned_users[0].status) == "2") {
                        GlobalScope.launch(Dispatchers.Main) {
                            holder.itemView.invalidate()
                        }
                        val timer = Timer(false)
                        timer.schedule(2000L) {
                            holder.itemView.postInvalidate()
                            timer.cancel()
                        }
                    }
                }

            }

            // Runs after the status block and overrides its pending text when no users are
            // assigned: "Await Zudge" for questionFor "0", the AwaitZury string for "1".
            if (item.assigned_users_count == 0) {
                if (item.questionFor == "0") {
                    holder.pending_attend.text = "Await Zudge"
                }
                if (item.questionFor == "1") {
                    holder.pending_attend.text = mContext.getString(R.string.AwaitZury)
                }

            }

            holder.like.text = item.likeCount.toString()
            holder.comment.text = item.commentCount.toString()
            // The icon shows is_like at bind time; tapping does not flip it here, so it changes
            // only after the item is updated and the row is bound again.
            if (item.is_like == 1) {
                holder.saveLike.setImageResource(R.drawable.heart)
            }else {
                holder.saveLike.setImageResource(R.drawable.heart_btn)
            }
            // Sends the wanted new state: "0" to unlike when liked, "1" to like otherwise.
            holder.saveLike.setOnClickListener{
                if (item.is_like == 1)
                listener.like(position, "save", "0", item.id)
                else
                   listener.like(position, "save", "1", item.id)

            }
            // shareData is called on the Activity with no data from this row.
            holder.share.setOnClickListener {
                mContext.shareData()
            }
            // Tapping the like count sends "moveToNext" with empty text instead of toggling the
            // like.
            holder.like.setOnClickListener {
                listener.like(position, "moveToNext", "",item.id)
            }
            // The comment count and the comment icon both open comments for the item id.
            holder.comment.setOnClickListener{
                listener.comment(item.id)
            }
            holder.commenticon.setOnClickListener{
                listener.comment(item.id)
            }
        } else if (itemViewType == VERDICT_LAYOUT) {
            var assignZuryUserId = ""
            // questionFor "2" has no ask-again action, so the button is hidden; any other value
            // shows it.
            if(item.questionFor == "2"){
                holder.ask_again.visibility = View.GONE
            }else {
                holder.ask_again.visibility = View.VISIBLE
            }

            holder.tvQuestionTitle.text = holder.CharLimit

            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, holder.tvQuestionTitle)
                .setOnLinkClickListener { textView1, url ->
                    LinkUrl = url
                    true
                }
                .setOnLinkLongClickListener { _, _ ->
                    true
                }

            holder.tvQuestionTitle.setOnClickListener {
                if (LinkUrl == "") {
                    listener.onQuestionItemClick(position, holder.secnd, assignZuryUserId, zuryUserid)
                }else{
                    listener.onQuestionItemClick(position, 0, LinkUrl , "link")
                    LinkUrl = ""
                }

            }

            holder.tvQuestionTitle.setOnLongClickListener {
                CommonUtils.setClipboard(mContext,holder.tvQuestionTitle.text.toString())
                true
            }

            showVideoOrImage(item, holder)
            holder.tvTime.text = CommonUtils.dayAgo(item.createdAt)
            val optionSize = item.option.size

            // The label names the last option, counted from 1, with a positive optPercentage:
            // percentages 0, 30 and 70 give "Option 3". If none is positive the label keeps the
            // layout's text or that of this holder's previous bind.
            for (i in 0 until optionSize){
                if (item.option[i].optPercentage > 0){
                    holder.option.text = "Option ${i+1}"

                }

            }

            // The view comes from R.id.mTvCancel; with an empty zertificate the tap only logs.
            holder.mzertificate.setOnClickListener {

                if(item.zertificate.length > 0) {
                    listener.zertificateDownload(
                        position,
                        item.zertificate
                    )
                }else{
                    Log.e("khfjkg","null")
                }
            }

            // A recorded call on a questionFor "0" question is labelled Live Verdict, which the
            // status click below uses to decide whether to play the recording.
            if (item.call_end_time != "" && item.questionFor == "0" && item.is_recorded == 1 ){
                holder.mStatus.text = "Live Verdict"
            }else{
                holder.mStatus.text = "Verdict"
            }

                // A non-empty random_assign_option overrides the option worked out from the
                // percentages.
                if(item.random_assign_option.length > 0){
                    holder.option.text = "Option ${item.random_assign_option}"
                }


            if(item.questionFor == "0"){
                var assignedtZudeCount = item.assigned_users.size

                for (i in 0 until  assignedtZudeCount){
                    Log.e("snfk22",item.assigned_users[i].id.toString())
                    assignZuryUserId = if(assignZuryUserId=="") item.assigned_users[i].id.toString() else assignZuryUserId + " ,"+item.assigned_users[i].id
                }

            }else if(item.questionFor == "1"){
                var assignedtZudeCount = item.assigned_users.size

                for (i in 0 until  assignedtZudeCount){
                    assignZuryUserId = if(assignZuryUserId=="") item.assigned_users[i].id.toString() else assignZuryUserId + " ,"+item.assigned_users[i].id
                }

            }


            // questionFor "0" sends "askzudge" with an empty id, "1" sends "askzury" with the
            // adapter-level zuryUserid; both pass 2 in the count slots and 0 last.
            holder.ask_again.setOnClickListener {
                Log.e("hgdyfe",assignZuryUserId)
                if(item.questionFor == "0") {
                    Log.e("hgdyfe", assignZuryUserId)
                    if(item.questionFor == "0") {
                        Log.e("hgdyfeaaaaa", assignZuryUserId)
                        listener.reselectZudge(
                            item.id,
                            "askzudge",
                            "",
                            2,
                            2,
                            assignZuryUserId,
                            2,
                            2, 0

                        )
                    }else if(item.questionFor == "1") {
                        Log.e("111","nbnsdhg")
                        listener.reselectZudge(
                            item.id,
                            "askzury",
                            "",
                            2,
                            2,
                            assignZuryUserId,
                            2,
                            2, 0

                        )
                    }
                }else if(item.questionFor == "1") {
                    Log.e("111","nbnsdhg")
                    listener.reselectZudge(
                        item.id,
                        "askzury",
                        zuryUserid,
                        2,
                        2,
                        assignZuryUserId,
                        2,
                        2, 0
                    )
                }
            }


            // Copies the full question, not the shortened title, then reports the "Ai" marker with
            // that same text.
            holder.qai_chat.setOnClickListener{
                CommonUtils.setClipboard(mContext, item.question)

                listener.onQuestionItemClick(position, 0, "Ai", item.question)
            }

            holder.verdictquestionLinear.setOnClickListener {
                Log.e("hgdyfe",item.questionFor)
                listener.onQuestionItemClick(position, holder.secnd, assignZuryUserId, zuryUserid)
            }

            // The verdict layout has its own like, comment and share views, wired the same way as
            // the pending ones.
            if(item.is_like == 1 ) {
                holder.saveLikev.setImageResource(R.drawable.heart)
            }else {
                holder.saveLikev.setImageResource(R.drawable.heart_btn)
            }

            holder.saveLikev.setOnClickListener{
                if(item.is_like == 1 )
                    listener.like(position, "save", "0", item.id)
                else
                    listener.like(position, "save", "1", item.id)
            }

            holder.sharev.setOnClickListener {
                mContext.shareData()
            }

            holder.likev.setOnClickListener {
                listener.like(position, "moveToNext", "",item.id)
            }
            holder.commentv.setOnClickListener{
                listener.comment(item.id)
            }

            holder.commenticonv.setOnClickListener{
                listener.comment(item.id)
            }
            // Plays the recording only for a Live Verdict label with a non-empty recorded_url;
            // every other tap reports the item.
            holder.mStatus.setOnClickListener {
                if (holder.mStatus.text.toString() == "Live Verdict" && item.recorded_url != "") {
                    mContext.playvideo(item.recorded_url,mContext)
                }else{
                    listener.onQuestionItemClick(position, holder.secnd, assignZuryUserId, zuryUserid)
                }
            }
        }

    }

    /**
     * Loads the image in two Glide steps, first fetching it as a File and then loading that file
     * into schQueImage, with the progress bar shown until the file is ready. The layout's tag
     * holds the URL being loaded so a finished download can be matched to the holder's current
     * item. The video case only prepares a preview from video_thumb through
     * CommonUtils.getMediaPlayerAllQ; the video itself plays on tapping play.
     */
    private fun showVideoOrImage(
        data: Questions,
        holder: CustomViewHolder
    ) {
        if (!data.image.isNullOrEmpty()){
            holder.allq_image_Layout.visibility = View.VISIBLE
            holder.allq_image_Layout.tag = data.image
            holder.Img_progressBar.visibility = View.VISIBLE
            Glide.with(mContext)
                .asFile()
                .load(data.image)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        // The holder may have been rebound while the file downloaded; if the tag
                        // now holds another URL or null, this result is dropped. A holder moved
                        // from image a to image b before a arrives carries b's tag, so a is
                        // ignored.
                        if (holder.allq_image_Layout.tag != data.image) return
                        holder.Img_progressBar.visibility = View.GONE
                        holder.schQueImage.visibility = View.VISIBLE
                        Glide.with(mContext).load(resource).into(holder.schQueImage)
                    }

                    // Nothing to clear: this target holds no view, and the image view is filled by
                    // the second request.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

        }else {
            holder.allq_image_Layout.visibility = View.GONE
            // Clearing the tag makes any download still running for an earlier image return
            // without showing it.
            holder.allq_image_Layout.tag = null
            holder.schQueImage.visibility = View.GONE

        }

        if (!data.video.isNullOrEmpty()){
            holder.play.visibility = View.VISIBLE
            CommonUtils.getMediaPlayerAllQ(
                mContext,
                holder.schQueVideo,
                Uri.parse(data.video_thumb),
                holder.all_quest_Layout,
                holder.progressBar
            )

            // playvideo gets the video URL itself, while the preview above uses video_thumb.
            holder.play.setOnClickListener {
                mContext.playvideo(data.video,mContext)
            }
        } else {
            holder.play.visibility = View.GONE
        }
    }



    /**
     * One holder class serves all four layouts. findViewById gives null for an id the inflated
     * layout lacks, so each bind branch must touch only views that exist in its own layout. timer
     * and secnd live on the holder; the timer is cancelled when the holder is recycled.
     */
    inner class CustomViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val tvQuestionTitle = itemView.findViewById<TextViewDrawable>(R.id.tvQuestionTitle)
        /**
         * Count of status "1" users when a questionFor "1" pending question has invites, compared
         * with t_invite_users.
         */
        var InvuserAssign = 0
        /**
         * Count of status "2" or "3" users in the questionFor "1" pending case; it appears in the
         * Reselect Zury label and the reselect click reads it when tapped.
         */
        var userRejectedQues = 0
        val schedule_time = itemView.findViewById<TextView>(R.id.mSchedule_time)
        val timeAgo = itemView.findViewById<TextView>(R.id.mTimeAgo)
        /**
         * Its text also works as state: the click handlers and later checks compare against the
         * labels set during binding.
         */
        var cancel = itemView.findViewById<TextView>(R.id.mCancel)
        var ask_again = itemView.findViewById<TextView>(R.id.ask_again)
        var qai_chat = itemView.findViewById<TextView>(R.id.qai_chat)
        var mCask_again = itemView.findViewById<TextView>(R.id.Cask_again)
        var mTvAttendBtn = itemView.findViewById<TextView>(R.id.TvAttendBtn)

        val option = itemView.findViewById<TextView>(R.id.mOption)


        val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
        val tvsTime = itemView.findViewById<TextView>(R.id.tvsTime)
        val verdictquestionLinear = itemView.findViewById<LinearLayout>(R.id.verdictquestionLinear)
        val pendquestionLinear = itemView.findViewById<LinearLayout>(R.id.pendquestionLinear)
        val schequestionLinear = itemView.findViewById<LinearLayout>(R.id.schequestionLinear)

        val schQueImage = itemView.findViewById<ImageView>(R.id.allq_Image)
        val Img_progressBar = itemView.findViewById<ProgressBar>(R.id.Img_progressBar)
        val play = itemView.findViewById<ConstraintLayout>(R.id.play)
        val allq_image_Layout = itemView.findViewById<LinearLayout>(R.id.allq_image_Layout)
        val schQueVideo = itemView.findViewById<VideoView>(R.id.mediaImgallq)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.allq_video_progressBar)
        val like = itemView.findViewById<TextView>(R.id.Like)
        val comment = itemView.findViewById<TextView>(R.id.comment)
        val all_quest_Layout = itemView.findViewById<LinearLayout>(R.id.allq_video_Layout)

        val saveLike = itemView.findViewById<ImageView>(R.id.SaveLike)
        val commenticon = itemView.findViewById<ImageView>(R.id.commenticon)
        val pending_cancel = itemView.findViewById<TextView>(R.id.pending_cancel)
        val pendingzury_cancel = itemView.findViewById<TextView>(R.id.pendingzury_cancel)
        val share = itemView.findViewById<ImageView>(R.id.share)
        val pending_attend = itemView.findViewById<TextView>(R.id.pending_attend)
        var findlink: String = ""

        var timer: CountDownTimer? = null
        /**
         * Remaining milliseconds from the running timer, 0 when none runs; clicks pass it to the
         * listener.
         */
        var secnd = 0L
        /**
         * Shortened title set at the start of onBindViewHolder.
         */
        var CharLimit: String = ""
        val mLikeLayout = itemView.findViewById<LinearLayout>(R.id.mLikeLayout)

        val liveBtn = itemView.findViewById<Button>(R.id.liveBtn)

        val saveLikev = itemView.findViewById<ImageView>(R.id.saveLikev)
        val likev  = itemView.findViewById<TextView>(R.id.likev)
        val commenticonv  = itemView.findViewById<ImageView>(R.id.commenticonv)

        val commentv  = itemView.findViewById<TextView>(R.id.commentv)

        val sharev  = itemView.findViewById<ImageView>(R.id.sharev)


        val mStatus  = itemView.findViewById<TextView>(R.id.mStatus)


        val mzertificate  = itemView.findViewById<TextView>(R.id.mTvCancel)


    }

    /**
     * Without this, a timer from a recycled row would keep ticking and write its countdown into
     * views that now show another item.
     */
    override fun onViewRecycled(holder: CustomViewHolder) {
        holder.timer?.cancel()
        super.onViewRecycled(holder)
    }

    /**
     * onCreateViewHolder gives the fallback value the verdict layout, and onBindViewHolder, which
     * tests each constant, sets only holder.CharLimit for it and fills no view.
     */
    override fun getItemViewType(position: Int): Int {

        // questionType "0" with questionStatus "1", "2" or "0" maps to one of the other three
        // layout constants, and questionStatus "5" of any type (a joint question's verdict too) to
        // VERDICT_LAYOUT. Any other item gets the Int that Log.d returns, which matches none of
        // them.
        return if (mList[position].questionStatus == "1" && mList[position].questionType == "0") SCHDULE_LAYOUT
        else if (mList[position].questionStatus == "2" && mList[position].questionType =="0") PENDING_LAYOUT
        else if (mList[position].questionStatus == "5") VERDICT_LAYOUT
        else if (mList[position].questionStatus == "0" && mList[position].questionType =="0") CANCELLED_LAYOUT
        else Log.d("kb========>","Layout is not available")

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Compared only by equality in getItemViewType, onCreateViewHolder and onBindViewHolder, so
     * all they need is to differ from one another.
     */
    companion object {
        private const val SCHDULE_LAYOUT = 100
        private const val PENDING_LAYOUT = 200
        private const val VERDICT_LAYOUT = 300
        private const val CANCELLED_LAYOUT = 400
    }

}
