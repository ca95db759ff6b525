/*
 * Binds a list of Questions into rows that show a truncated question title, a pair of status
 * labels (text1 as the main action and text2 as the second action), a horizontal list of other
 * users' options, optional image or video media and, for scheduled questions, a live countdown.
 * onBindViewHolder picks the labels in stages. It starts from option fill and reject counts and
 * the question's status fields, then compares scheduleTime with the device clock, then checks the
 * assigned users' statuses, and a later stage may overwrite what an earlier one set. The text1,
 * text2, title and row click listeners read the label text at tap time and pass the bind position
 * and id strings built during the bind to OnQuestionListener. Each holder carries its own
 * CountDownTimer, which is cancelled on every rebind, while LinkUrl, CharLimit, animBlink and the
 * nested view pool are shared by all rows.
 */
package com.telvilio.android.ui.question.adapter

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.CountDownTimer
import android.text.util.Linkify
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.playvideo
import com.telvilio.android.comm_utils.Bottomsheet_dialogue.Companion.showImage
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.question.model.Joint_question_model
import com.telvilio.android.ui.question.model.myQuestions.Option
import com.telvilio.android.ui.question.model.myQuestions.Questions
import com.telvilio.android.ui.question.viewModel.Joint_question_modelview

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * The constructor arguments are assigned to the fields below in init. userArrayList keeps the
 * reference the caller passed, so getItemCount and every bind read that same list.
 */
class JointQuestionMeAdapter(mContext: Activity, userArrayList: List<Questions>, listener: OnQuestionListener) :
    RecyclerView.Adapter<JointQuestionMeAdapter.JointQuestionMeViewHolder>() {
    /**
     * Used for inflation, string and color lookups, Glide requests, the CommonUtils helpers and as
     * the receiver of the showImage and playvideo calls.
     */
    var mContext: Activity
    val userArrayList: List<Questions>
    var listener: OnQuestionListener
    /**
     * Read in onBindViewHolder for the current user's id, which separates that user's options from
     * everyone else's. It is written with a status when a link in a title is tapped, and it is
     * passed to every nested JointQuestionAdapter.
     */
    val mPref: ZZPref
    lateinit var viewModel: Joint_question_modelview
    /**
     * Scratch value for the truncated title of the row being bound. It is overwritten on each bind
     * and read right after it is set.
     */
    private lateinit var CharLimit: String
    /**
     * Shared by all rows. A link tap in any title stores the URL here, and the next title click
     * forwards it and resets the field to an empty string. While it is non-empty, a title click
     * sends the URL instead of acting on the row's label.
     */
    private lateinit var LinkUrl: String
    /**
     * One Animation instance, loaded once and started on a row's countdown text in its last 30
     * seconds, so rows that blink at the same time share it.
     */
    val animBlink: Animation
    lateinit var recyclerView: RecyclerView
    /**
     * Shared by all nested option lists, so option views that scroll out of one row's horizontal
     * list can be reused in another row's list.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Both lateinit strings are set here, so reading LinkUrl in the title click listener before
     * any link tap sees an empty string instead of throwing UninitializedPropertyAccessException.
     */
    init {
        CharLimit = ""
        LinkUrl = ""
        this.mContext = mContext
        this.userArrayList = userArrayList
        this.listener = listener
        mPref = ZZPref(mContext)
        animBlink = AnimationUtils.loadAnimation(mContext, R.anim.blink)
    }

    /**
     * Every row inflates the same layout, and no view types are told apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JointQuestionMeViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.my_question_by_me_itemview, parent, false)
        return JointQuestionMeViewHolder(view)
    }

    /**
     * Rebuilds a row from scratch because holders are recycled. It cancels the holder's timer,
     * resets the holder's counters, sets labels in stages, and attaches listeners that capture
     * position i and the local id strings. Those listeners close over the vars zuryUserid and
     * assignedzuryUserid, so on a tap they see the values left after the whole method ran, not the
     * values at the moment each listener was set.
     */
    override fun onBindViewHolder(holder: JointQuestionMeViewHolder, i: Int) {
        val questions: Questions = userArrayList.get(i)
        // A recycled holder may still carry a timer from its previous row. Without this cancel,
        // that timer would keep writing countdown text and labels into the row now being bound.
        holder.timer?.cancel()
        // The holder counters persist across binds, so they restart at zero before the questionFor
        // "1" loop further down increments them.
        holder.InvuserAssign = 0
        holder.userRejectedQues = 0
        // Only the verdict branch below shows ask_again, so it starts hidden.
        holder.ask_again.visibility = View.GONE
        // Each string holds assigned user ids joined by " ,"; ids 7 and 9 give "7 ,9". Different
        // branches fill the two strings, and both are sent through nextClick.
        var zuryUserid = ""
        var assignedzuryUserid = ""


        val len: Int = userArrayList[i].question.length
        // The limit comes from a string resource parsed with Integer.parseInt. With a limit of
        // 100, a 250-character question shows its first 100 characters, a question of exactly 100
        // characters takes the substring branch and shows all of it, and shorter ones are shown
        // whole. No ellipsis is appended.
        CharLimit = if (len >= Integer.parseInt(mContext.getString(R.string.Qshow_char_limit))) {
            "" + userArrayList.get(i).question
                .substring(0, Integer.parseInt(mContext.getString(R.string.Qshow_char_limit)))
        } else {
            userArrayList.get(i).question
        }
        holder.queTitle.text = CharLimit
        // A long press copies the shown, possibly truncated, title to the clipboard and returns
        // true to mark the long press as handled.
        holder.queTitle.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                CommonUtils.setClipboard(mContext, holder.queTitle.text.toString())
                return true
            }
        })
        holder.time_ago.text =
            CommonUtils.dayAgo(userArrayList.get(i).createdAt)
        Log.e("schedule", userArrayList[i].scheduleTime)

        // The current user's id from preferences. It is compared as a string with each option's
        // user id after toString.
        val user_id: String = mPref.getUserID("user_id")
        var FilledUser: Int = 0
        var otherUnfilled = false

        // Only options owned by other users are counted. An unfilled one sets FilledUser to 0
        // after the loop, so it ends above zero only when every such option is filled. It stays 0
        // when there are none.
        for (x in 0 until userArrayList.get(i).option.size) {
            if (user_id != userArrayList.get(i).option.get(x).user.id.toString()) {
                if (userArrayList.get(i).option.get(x).isFilled == "1") {
                    FilledUser++
                } else {
                    otherUnfilled = true
                }
            }
        }
        if (otherUnfilled) {
            FilledUser = 0
        }

        // Counts options with status "2", whoever owns them.
        var userRejectedQues: Int = 0
        for (x in 0 until userArrayList.get(i).option.size) {
            if (userArrayList.get(i).option.get(x).status == "2") {
                userRejectedQues++
            }
        }
        // When every option has status "2", the row is marked Rejected and the status branches
        // below are skipped. An empty option list also lands here, since a count of 0 equals a
        // size of 0. The schedule checks later in this bind can still overwrite the label.
        if (userRejectedQues == userArrayList.get(i).option.size) {
            holder.text1.text = "Rejected"
            holder.text1.setBackgroundResource(R.drawable.back_btn_grey)
            holder.text2.visibility = View.GONE
        } else {
            // Reached only when not all options are rejected. questionStatus "5" with questionType
            // "1" takes the verdict look: the certificate and ask-again buttons appear and the
            // countdown text is hidden.
            if (userArrayList.get(i).questionStatus == "5" && userArrayList.get(i).questionType == "1") {
                Log.e("fhshg", "jhgs")
                // For questionFor "2" the assigned option number is shown; random_assign_option 3
                // shows "Option 3".
                if (userArrayList.get(i).questionFor.equals("2")) {
                    holder.mOption.visibility = View.VISIBLE
                    holder.mOption.text =
                        "Option " + userArrayList.get(i).random_assign_option
                } else {
                    holder.mOption.visibility = View.GONE
                }

                // isLive "1" picks the "Live Verdict" label. Both verdict labels route to
                // onQuestionItemClick from the text1 listener.
                if (userArrayList.get(i).isLive == "1") {
                    holder.text1.text = "Live Verdict"
                } else {
                    holder.text1.text = "Verdict"
                }

                holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                holder.text2.visibility = View.GONE
                holder.zertificat.visibility = View.VISIBLE
                holder.ask_again.visibility = View.VISIBLE
                holder.tvsTime.visibility = View.GONE

            } else if (userArrayList.get(i).questionStatus == "0" && userArrayList.get(i).questionType == "1") {

                // questionStatus "0" with questionType "1" shows Cancelled, with text2 emptied and
                // hidden. No branch of the text1 listener matches "Cancelled", so a tap on text1
                // does nothing in this state.
                Log.e("fhshg", "11111")
                holder.tvsTime.visibility = View.GONE
                holder.ll_timer.visibility = View.GONE
                holder.text1.setText("Cancelled")
                holder.text2.text = ""
                holder.mLinearLayout.isClickable = false
                holder.text1.setBackgroundResource(R.drawable.back_btn_grey)
                holder.text2.visibility = View.GONE
                holder.zertificat.visibility = View.GONE
                holder.mOption.visibility = View.GONE

            } else {
                // In every other case the certificate is hidden, and zuryUserid collects every
                // assigned user's id in list order.
                holder.zertificat.visibility = View.GONE
                for (t in 0 until userArrayList.get(i).assigned_users.size) {
                    if (zuryUserid == "") {
                        zuryUserid = userArrayList.get(i).assigned_users.get(t).id.toString()
                    } else {
                        zuryUserid =
                            "" + zuryUserid + " ," + userArrayList.get(i).assigned_users.get(t).id
                    }
                }

                // FilledUser is 0 when another user's option is unfilled or when no other user has
                // an option. The row then waits on friends and offers a cancel action. The text2
                // listener matches the literal "Cancel", so this resource string reaches onCancel
                // only if it reads exactly that; otherwise the fallback nextClick branch handles
                // the tap.
                if (FilledUser == 0) {
                    holder.text2.visibility = View.VISIBLE
                    holder.text1.text = "Await Friend"
                    holder.text2.text = mContext.getString(R.string.cancel)
                    holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                } else if (FilledUser > 0) {
                    if (userArrayList.get(i).questionFor.equals("0")) {
                        if (userArrayList.get(i).assigned_users_count == 0) {
                            if (userArrayList.get(i).t_invite_users > 0) {
                                holder.text1.text = "Await Zudge"
                                holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                                holder.text2.text = mContext.getString(R.string.cancel)
                            } else {
                                holder.text1.text = "Select Zudge"
                                holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                                holder.text2.visibility = View.VISIBLE
                                holder.text2.text = mContext.getString(R.string.cancel)
                            }
                        } else {
                            if (userArrayList.get(i).questionStatus != "5") {
                                holder.text1.text = "Pending"
                            }
                            holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                            holder.text2.visibility = View.VISIBLE
                            holder.tvsTime.visibility = View.GONE
                        }
                    } else if (userArrayList.get(i).questionFor.equals("1")) {
                        holder.tvsTime.visibility = View.GONE
                        if (userArrayList.get(i).assigned_users_count == 0) {
                            if (userArrayList.get(i).t_invite_users > 0) {
                                holder.text1.text = "Await Zury"
                                holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                                holder.text2.text = mContext.getString(R.string.cancel)
                            } else {
                                holder.text1.text = "Select Zury"
                                holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                                holder.text2.visibility = View.VISIBLE
                                holder.text2.text = mContext.getString(R.string.cancel)

                                // This loop runs only in the "Select Zury" case. It adds nothing
                                // when assigned_users is empty, leaving the string as it was.
                                for (a in 0 until userArrayList.get(i).assigned_users.size) {
                                    assignedzuryUserid =
                                        if (assignedzuryUserid == "") userArrayList.get(i).assigned_users
                                            .get(a).id.toString() else assignedzuryUserid + " ," + userArrayList.get(
                                            i
                                        ).assigned_users.get(a).id
                                }
                            }
                        } else {
                            if (userArrayList.get(i).questionStatus != "5") {
                                holder.text1.text = "Pending"
                            }
                            holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                            holder.text2.visibility = View.VISIBLE
                            holder.tvsTime.visibility = View.GONE
                        }
                    } else if (userArrayList.get(i).questionFor.equals("2")) {
                        if (userArrayList.get(i).assigned_users_count == 0) {
                            // The label is padded with spaces, and the text1 and title listeners
                            // compare against the same padded string, so all of them must change
                            // together.
                            holder.text1.text = "  Next  "
                            holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                            holder.text2.visibility = View.VISIBLE
                            holder.text2.text = mContext.getString(R.string.cancel)
                        } else {
                            if (userArrayList.get(i).questionStatus != "5") {
                                holder.text1.text = "Pending"
                            }
                            holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                            holder.text2.visibility = View.VISIBLE
                            holder.tvsTime.visibility = View.GONE
                        }
                    }
                }
            }
        }


        //....................download cerificate............

        Log.e("khfjkg", userArrayList.get(i).zertificate)
        // Reacts only when the zertificate string is non-empty, passing the position and that
        // string to zertificateDownload.
        holder.zertificat.setOnClickListener {
            if (userArrayList.get(i).zertificate.length > 0) {
                listener.zertificateDownload(i, userArrayList.get(i).zertificate)
            } else {
                Log.e("khfjkg", "null")
            }
        }



        // Routes by the label text at tap time, so it follows whatever later stages of this bind
        // or a running timer last wrote. The two Select labels go to nextClick with questionFor as
        // the from code and fixed values of 2. Five other labels (Await Friend, Verdict, Live
        // Verdict, Review and "  Next  ") go to onQuestionItemClick with the holder's remaining
        // countdown. Any other label, such as Pending or Cancelled, does nothing.
        holder.text1.setOnClickListener {
            if (holder.text1.text == "Select Zudge" || holder.text1.text == "Select Zury") {
                listener.nextClick(
                    i,
                    userArrayList.get(i).questionFor,
                    userArrayList.get(i).id.toString(),
                    zuryUserid,
                    2,
                    2,
                    assignedzuryUserid,
                    2
                )
            } else if (holder.text1.text == "Await Friend") {
                listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
            } else if (holder.text1.text == "Verdict") {
                listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
            } else if (holder.text1.text == "Live Verdict") {
                listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
            } else if (holder.text1.text == "Review") {
                listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
            } else if (holder.text1.text == "  Next  ") {
                listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
            }
        }

        // Makes web URLs in the title clickable on every bind. A link tap stores the URL in the
        // shared LinkUrl, writes the status "link" to mPref and returns true; the title click
        // handler below forwards the URL later. A long press on a link is consumed with no action.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, holder.queTitle)
            .setOnLinkClickListener { textView, url ->
                LinkUrl = url
                mPref.setStatus("link")
                true
            }
            .setOnLinkLongClickListener(object : BetterLinkMovementMethod.OnLinkLongClickListener {
                override fun onLongClick(textView: TextView?, url: String?): Boolean {
                    return true
                }
            })


        // With no pending link, this behaves exactly like the text1 listener. With one pending, it
        // sends the URL as the text argument with position 0 and secnd 0, then clears LinkUrl so
        // the next plain tap acts on the row again.
        holder.queTitle.setOnClickListener {
            if (LinkUrl == "") {
                if (holder.text1.text == "Select Zudge" || holder.text1.text.toString() == "Select Zury") {
                    listener.nextClick(
                        i,
                        userArrayList.get(i).questionFor,
                        userArrayList.get(i).id.toString(),
                        zuryUserid,
                        2,
                        2,
                        assignedzuryUserid,
                        2
                    )
                } else if (holder.text1.text == "Await Friend") {
                    listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
                } else if (holder.text1.text == "Verdict") {
                    listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
                } else if (holder.text1.text == "Live Verdict") {
                    listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
                } else if (holder.text1.text == "Review") {
                    listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
                } else if (holder.text1.text == "  Next  ") {
                    listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
                }
            } else {
                listener.onQuestionItemClick(0, LinkUrl, 0)
                LinkUrl = ""
            }
        }


        // A new horizontal LayoutManager and a new nested adapter are created on every bind. The
        // shared viewPool lets their item views be reused between rows.
        val layoutManager = LinearLayoutManager(
            holder.recyclerView.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        val jointQuestionModel: Joint_question_model = Joint_question_model()
        jointQuestionModel.setTitle("");
        val dataList: MutableList<Joint_question_model> = ArrayList()
        dataList.add(jointQuestionModel)
        dataList.add(jointQuestionModel)
        dataList.add(jointQuestionModel);

        // A tap anywhere on the row container forwards the current text1 label without filtering.
        // This includes labels the text1 listener ignores, such as Pending or Cancelled.
        holder.mLinearLayout.setOnClickListener() {
            listener.onQuestionItemClick(i, holder.text1.text.toString(), holder.secnd)
        }



        val recyclerView: RecyclerView = holder.recyclerView
        recyclerView.setLayoutManager(layoutManager)
        val user_id1: String = mPref.getUserID("user_id")
        // Keeps only options whose owner is not the current user, in their original order. This is
        // the same ownership rule the FilledUser loop uses.
        val dataList1: MutableList<Option> = ArrayList()

        for (y in 0 until userArrayList.get(i).option.size) {
            if (userArrayList.get(i).option.get(y).user.id
                    .toString() != user_id1
            ) {
                dataList1.add(userArrayList.get(i).option.get(y))
            }
        }

        val mJointQuestionAdapter: JointQuestionAdapter =
            JointQuestionAdapter(mContext, dataList1, mPref)
        recyclerView.setAdapter(mJointQuestionAdapter)
        recyclerView.setRecycledViewPool(viewPool)

        // Media is set after the labels. An image load finishes asynchronously and first checks
        // that the holder still shows this question.
        showVideoOrImage(userArrayList.get(i), holder)


        // The current time is formatted and parsed back with df, which drops the milliseconds and
        // uses the default time zone. Both sides of the schedule difference below are therefore
        // whole-second local times.
        val c: Date = Calendar.getInstance().getTime()
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var time = df.format(c)


        val currentdate: Date
        val scheduleddate: Date
        // A non-empty scheduleTime makes the row a scheduled one. The schedule text is shown, and
        // the labels set above are largely replaced depending on how far the schedule lies from
        // now.
        if (userArrayList.get(i).scheduleTime != "") {

            Log.e("efwg", userArrayList.get(i).scheduleTime)
            holder.schedule_time.setText(mContext.getString(R.string.schtime)+ CommonUtils.getTime(userArrayList.get(i).scheduleTime, "SCH"))
            holder.schedule_time.visibility = View.VISIBLE


            // scheduleTime is read as UTC, formatted in the device zone and parsed again with df,
            // which gives the same instant as a local Date. A schedule 10 minutes ahead gives
            // millisecond 600000, so the row shows Review, a red Cancel and a 10-minute countdown.
            val final_date = userArrayList.get(i).scheduleTime
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val oneWayTripDate = sdf.parse(final_date)

            sdf.timeZone = TimeZone.getDefault()

            val final_date1 = sdf.format(oneWayTripDate).toString()
            currentdate = df.parse(time)
            scheduleddate = df.parse(final_date1)

            var millisecond = scheduleddate.time - currentdate.time

            // A future schedule gets Review with a red Cancel. The countdown itself is started
            // further down, once millisecond is final.
            if (millisecond > 0) {
                holder.text2.text = "Cancel"
                holder.text2.setTextColor(ContextCompat.getColor(mContext, R.color.btnredcolor))
                holder.text1.text = "Review"
                holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
            } else if (millisecond < 0) {
                // A past schedule within the last 24 hours (86400000 ms) with call_finish set
                // switches to a countdown measured from call_end_time: millisecond becomes
                // 86400000 minus the distance between the end time and now. A call that ended 2
                // hours ago gives 86400000 - 7200000 = 79200000, a 22-hour countdown. Because of
                // Math.abs, an end time 2 hours ahead gives the same value.
                if (millisecond > -86400000 && userArrayList.get(i).call_finish) {

                    // call_end_time goes through the same UTC-to-local conversion as scheduleTime,
                    // so the difference compares two local Dates.
                    val end_time = userArrayList.get(i).call_end_time
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val oneWayTripDate = sdf.parse(end_time)

                    sdf.timeZone = TimeZone.getDefault()

                    val end_final_date = sdf.format(oneWayTripDate).toString()
                    val enddate: Date = df.parse(end_final_date)

                    millisecond =
                        86400000 - Math.abs(enddate.time - currentdate.time)

                    // During the post-call countdown, both text2 and the schedule text are hidden.
                    holder.text2.visibility = View.GONE
                    holder.schedule_time.visibility = View.GONE

                    // A recorded and finished call shows Live Verdict, and the timer text is
                    // hidden.
                    if (userArrayList.get(i).is_recorded == 1 && userArrayList.get(i)
                            .call_finish
                    ) {

                        holder.tvsTime.visibility = View.GONE
                        holder.text1.text = "Live Verdict"
                        holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                    }

                } else {
                    // A past schedule older than 24 hours, or one without call_finish, offers a
                    // red Reselect Zudge, which the text2 listener sends with from code "5". text1
                    // becomes the cancelled string unless questionStatus is "5".
                    holder.tvsTime.visibility = View.GONE
                    holder.text2.text = "Reselect Zudge"
                    holder.text2.setTextColor(ContextCompat.getColor(mContext, R.color.btnredcolor))

                    if (userArrayList.get(i).questionStatus != "5") {
                        holder.text1.text = mContext.getString(R.string.cancelled)
                        holder.text1.setBackgroundResource(R.drawable.back_btn_grey)
                    }
                }

            } else {
                // A difference of exactly 0 ms lands here and is treated like an expired schedule,
                // and no timer is started for it.
                holder.tvsTime.visibility = View.GONE
                holder.text2.text = "Reselect Zudge"
                holder.text2.setTextColor(ContextCompat.getColor(mContext, R.color.btnredcolor))
                if (userArrayList.get(i).questionStatus != "5") {
                    holder.text1.text = mContext.getString(R.string.cancelled)
                    holder.text1.setBackgroundResource(R.drawable.back_btn_grey)
                }

            }

            // When the first conversion did not run, or left a value below zero, the same 24-hour
            // formula runs again with the added condition that call_end_time is non-empty.
            if (millisecond < 0) {
                if (millisecond > -86400000 && userArrayList.get(i).call_end_time != "" && userArrayList.get(i)
                        .call_finish
                ) {
                    val end_time = userArrayList.get(i).call_end_time
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val oneWayTripDate = sdf.parse(end_time)

                    sdf.timeZone = TimeZone.getDefault()

                    val end_final_date = sdf.format(oneWayTripDate).toString()
                    val enddate: Date = df.parse(end_final_date)

                    millisecond =  86400000 - Math.abs(enddate.time - currentdate.time)

                }
            }

            // Any positive remainder starts a countdown on this holder that ticks once per second.
            // Any timer already on the holder is cancelled first.
            if (millisecond > 0) {
                holder.timer?.cancel()

                // The timer is stored on the holder so the next bind of this holder can cancel it.
                holder.timer = object :
                    CountDownTimer(millisecond, 1000) {
                    override fun onTick(p0: Long) {
                        // secnd holds the remaining milliseconds, and onQuestionItemClick receives
                        // it as its third argument.
                        holder.secnd = p0
                        holder.tvsTime.visibility = View.VISIBLE
                        holder.ll_timer.visibility = View.VISIBLE
                        // Worked example: p0 = 3725000 shows "1h 2m 5s". Whole days count as
                        // hours, so 90000000 ms (25 hours) shows as "25h 0m 0s".
                        val seconds: Long = (p0 / 1000) % 60
                        val minutes: Long = (p0 / (1000 * 60)) % 60
                        val hours: Long = (p0 / (1000 * 60 * 60))

                        // With fewer than 900 seconds (15 minutes) left, the schedule time text
                        // turns red.
                        if ((p0 / 1000) < 900) {
                            holder.schedule_time.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.btnredcolor
                                )
                            )
                        }

                        // In the last 30 seconds the shared blink animation is restarted on every
                        // tick and the text is red. Above 30 seconds the text is grey.
                        if ((p0 / 1000) < 30) {
                            holder.tvsTime.startAnimation(animBlink)
                            holder.tvsTime.setTextColor(
                                mContext.getResources()
                                    .getColor(R.color.btnredcolor)
                            )
                        } else {
                            holder.tvsTime.setTextColor(
                                mContext.getResources()
                                    .getColor(R.color.greylightcolor)
                            )
                        }
                        holder.tvsTime.text = hours.toString() + "h " + minutes.toString() + "m " + seconds.toString() + "s"

                        // questions is the Questions object captured at bind, so this check uses
                        // the data as it was when the timer was created.
                        if (questions.is_recorded == 1 && questions.call_finish) {

                            holder.tvsTime.visibility = View.GONE
                            holder.text1.text = "Live Verdict"
                            holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)

                        }
                    }

                    // When the countdown ends, a one-minute timer shows "Late". It replaces
                    // holder.timer so a rebind can still cancel it.
                    override fun onFinish() {
                        val timers1: CountDownTimer =
                            object : CountDownTimer(60000, 1000) {
                                override fun onTick(p0: Long) {
                                    // Each tick of the late minute shows "Late" and stops the
                                    // blink left over from the last 30 seconds.
                                    holder.tvsTime.text = "Late"
                                    holder.tvsTime.clearAnimation()
                                }

                                // After the late minute, the timer views are hidden, colors are
                                // reset and text2 starts blinking, then the call fields choose
                                // text1. An end time without call_finish gives Review; call_finish
                                // gives Live Verdict; a questionFor "0" question whose first
                                // assigned user has status "2" or "3" gives the cancelled string
                                // with Reselect Zudge. In any other case the labels stay as they
                                // were.
                                override fun onFinish() {
                                    holder.secnd = 0
                                    holder.tvsTime.visibility = View.GONE
                                    holder.ll_timer.visibility = View.GONE
                                    holder.tvsTime.setTextColor(
                                        mContext.getResources().getColor(
                                            R.color.btnredcolor
                                        )
                                    )
                                    holder.schedule_time.visibility = View.GONE
                                    holder.schedule_time.setTextColor(
                                        mContext.getResources()
                                            .getColor(R.color.lightblack)
                                    )

                                    holder.tvsTime.clearAnimation()
                                    holder.schedule_time.clearAnimation()

                                    // A fresh Animation is loaded here instead of animBlink, so
                                    // this blink runs apart from the countdown blink.
                                    val anim =
                                        AnimationUtils.loadAnimation(
                                            mContext,
                                            R.anim.blink
                                        )
                                    holder.text2.startAnimation(anim)
                                    if (userArrayList.get(i).call_end_time != "" && !userArrayList.get(
                                            i
                                        )
                                            .call_finish
                                    ) {
                                        holder.text2.visibility = View.GONE
                                        holder.tvsTime.visibility = View.GONE

                                        holder.text1.text = "Review"
                                        holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                                    } else if (userArrayList.get(i).call_finish) {
                                        holder.text1.text = "Live Verdict"
                                        holder.text2.visibility = View.GONE
                                        holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                                    } else if (userArrayList.get(i).questionFor == "0" &&
                                        !userArrayList.get(i).assigned_users.isEmpty() &&
                                        (userArrayList.get(i)
                                            .assigned_users
                                            .get(0)
                                            .assigned_user_status == "2" ||
                                                userArrayList.get(i)
                                                    .assigned_users
                                                    .get(0)
                                                    .assigned_user_status == "3")
                                    ) {
                                        holder.text1.text =
                                            mContext.getString(R.string.cancelled)
                                        holder.text1.setBackgroundResource(R.drawable.backgroud_color_gray)
                                        holder.text2.setTextColor(
                                            ContextCompat.getColor(
                                                mContext,
                                                R.color.btnredcolor
                                            )
                                        )
                                        holder.text2.text = "Reselect Zudge"
                                    }
                                }
                            }
                        holder.timer = timers1
                        timers1.start()
                    }
                }
                holder.timer!!.start()
            } else if (millisecond < 0 && millisecond > -60000) {
                val millisecond1 = 60000 + millisecond
                // CountDownTimer.start returns the timer itself, so holder.timer keeps a reference
                // a rebind can cancel.
                holder.timer = object : CountDownTimer(millisecond1, 1000) {
                    // Each tick writes the same Late state again, so labels changed elsewhere come
                    // back within a second.
                    override fun onTick(p0: Long) {
                        holder.ll_timer.visibility = View.VISIBLE
                        holder.tvsTime.text = "Late"
                        holder.tvsTime.visibility = View.VISIBLE
                        holder.schedule_time.visibility = View.GONE
                        holder.tvsTime.setTextColor(
                            mContext.getResources()
                                .getColor(R.color.btnredcolor)
                        )

                        holder.text1.text = "Review"
                        holder.text2.text = "Cancel"
                        holder.schedule_time.setTextColor(
                            mContext.getResources().getColor(R.color.btnredcolor)
                        )
                        holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)

                        holder.tvsTime.clearAnimation()
                    }

                    // Unlike the finish of the long countdown, this fallback sets the cancelled
                    // string in every remaining case without checking questionFor or the assigned
                    // users. text2 keeps the Cancel text set by the ticks.
                    override fun onFinish() {
                        holder.secnd = 0
                        holder.ll_timer.visibility = View.GONE
                        holder.tvsTime.visibility = View.GONE
                        holder.tvsTime.setTextColor(
                            mContext.getResources().getColor(
                                R.color.btnredcolor
                            )
                        )
                        holder.schedule_time.visibility = View.GONE
                        holder.schedule_time.setTextColor(
                            mContext.getResources().getColor(
                                R.color.lightblack
                            )
                        )

                        holder.tvsTime.clearAnimation()
                        holder.schedule_time.clearAnimation()
                        val anim = AnimationUtils.loadAnimation(mContext, R.anim.blink)
                        holder.text2.startAnimation(anim)

                        if (userArrayList.get(i).call_end_time != "" && !userArrayList.get(
                                i
                            )
                                .call_finish
                        ) {
                            holder.tvsTime.visibility = View.GONE
                            holder.text1.text = "Review"
                            holder.text2.visibility = View.GONE
                            holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                        } else if (userArrayList.get(i).call_finish) {
                            holder.text1.text = "Live Verdict"
                            holder.text2.visibility = View.GONE
                            holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                        } else {
                            holder.text1.text = mContext.getString(R.string.cancelled)
                            holder.text1.setBackgroundResource(R.drawable.backgroud_color_gray)
                            holder.text2.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.btnredcolor
                                )
                            )
                        }
                    }
                }.start()
            }
        } else {
            // Without a schedule, the assigned users decide the labels and the timer text is
            // hidden. Nothing changes here when assigned_users is empty.
            if (!userArrayList.get(i).assigned_users.isEmpty()) {
                holder.tvsTime.visibility = View.GONE

                // For questionFor "0", each assigned user's id is appended and status "1" is
                // counted. text2 is set per user in list order, so the last user decides it: a
                // status other than "1", "2" or "3" gives the cancel string, and "2" or "3" gives
                // a blinking Reselect Zudge.
                if (userArrayList.get(i).questionFor == "0") {
                    var assignedUsersCount: Int = 0
                    for (t in 0 until userArrayList.get(i).assigned_users.size) {
                        Log.e(
                            "snfk22",
                            "" + userArrayList.get(i).assigned_users.get(t).id
                        )
                        assignedzuryUserid =
                            if (assignedzuryUserid == "") userArrayList.get(i).assigned_users
                                .get(t).id.toString() else assignedzuryUserid + " ," + userArrayList.get(
                                i
                            ).assigned_users.get(t).id

                        if (userArrayList.get(i).assigned_users
                                .get(t).assigned_user_status == "1"
                        ) {
                            assignedUsersCount++
                        } else if (!(userArrayList.get(i).assigned_users
                                .get(t).assigned_user_status == "2" ||
                                    userArrayList.get(i).assigned_users.get(t)
                                        .assigned_user_status == "3")
                        ) {
                            holder.text2.text = (mContext.getString(R.string.cancel))
                        } else if (
                            userArrayList.get(i).assigned_users.get(t)
                                .assigned_user_status == "2" ||
                            userArrayList.get(i).assigned_users
                                .get(t).assigned_user_status == "3"
                        ) {
                            Log.e("snfk11", "" + assignedzuryUserid)
                            holder.text2.text = "Reselect Zudge"
                            val anim = AnimationUtils.loadAnimation(mContext, R.anim.blink)
                            holder.text2.startAnimation(anim)
                        }
                    }

                    // Any accepted user overrides the text2 result of the loop with Pending
                    // (unless questionStatus is "5") and a Cancel that does not blink.
                    // clearAnimation stops a Reselect Zudge blink started earlier in the loop.
                    if (assignedUsersCount > 0) {
                        if (userArrayList.get(i).questionStatus != "5") {
                            holder.text1.text = "Pending"
                        }
                        holder.text2.text = "Cancel"
                        holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                        holder.text2.clearAnimation()
                    }
                } else if (userArrayList.get(i).questionFor == "1") {
                    // For questionFor "1", each user is handled one of two ways. With invites
                    // pending (t_invite_users above 0), only accepted users (status "1") are
                    // counted into InvuserAssign. With no invites, ids are appended and rejected
                    // users (status "2" or "3") are handled.
                    for (m in 0 until userArrayList.get(i).assigned_users.size) {
                        if (userArrayList.get(i).t_invite_users > 0) {
                            if (userArrayList.get(i).assigned_users.get(m)
                                    .assigned_user_status == "1"
                            ) {
                                holder.InvuserAssign = holder.InvuserAssign + 1
                            }
                        } else {
                            assignedzuryUserid =
                                if (assignedzuryUserid == "") userArrayList.get(i).assigned_users
                                    .get(m).id.toString() else assignedzuryUserid + " ," + userArrayList.get(
                                    i
                                ).assigned_users.get(m).id

                            if (userArrayList.get(i).assigned_users
                                    .get(m).assigned_user_status == "2" ||
                                userArrayList.get(i).assigned_users.get(m)
                                    .assigned_user_status == "3"
                            ) {
                                // For a rejected user, a non-empty url keeps the Await Zury label,
                                // an answer_perc below 50 offers Cancel, and otherwise text2
                                // offers reselection with the running count. Two rejected users
                                // without a url and answer_perc 60 end with "Reselect Zury (2)".
                                holder.userRejectedQues = holder.userRejectedQues + 1
                                if (userArrayList.get(i).assigned_users
                                        .get(m).url != ""
                                ) {
                                    holder.text1.text = mContext.getString(R.string.AwaitZury)
                                    holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                                    holder.text2.setTextColor(
                                        mContext.getResources()
                                            .getColor(R.color.btnredcolor)
                                    )
                                } else if (questions.answer_perc < 50.00) {
                                    holder.text2.text = "Cancel"
                                    holder.text2.setTextColor(
                                        mContext.getResources()
                                            .getColor(R.color.btnredcolor)
                                    )
                                } else {
                                    holder.text2.text =
                                        "Reselect Zury" + " (" + holder.userRejectedQues + ")"
                                    holder.text2.setTextColor(
                                        mContext.getResources()
                                            .getColor(R.color.btnredcolor)
                                    )
                                    val anim =
                                        AnimationUtils.loadAnimation(mContext, R.anim.blink)
                                    holder.text2.startAnimation(anim)
                                }
                                // zuryUserid gains only the rejected users' ids here, appended
                                // after any ids collected earlier in this bind.
                                zuryUserid =
                                    if (zuryUserid == "") userArrayList.get(i).assigned_users
                                        .get(m).id
                                        .toString() else zuryUserid + " ," + userArrayList.get(
                                        i
                                    ).assigned_users.get(m).id
                            }
                        }
                    }

                    Log.e("fwg", "" + holder.InvuserAssign)
                    // When every invite is accepted, the row shows Pending unless questionStatus
                    // is "0" or questionType is "1". With t_invite_users 0 the counter stays 0 and
                    // also matches, so the no-invite case reaches this branch as well. Otherwise
                    // the row awaits Zury.
                    if (holder.InvuserAssign == userArrayList.get(i).t_invite_users) {
                        if (userArrayList.get(i).questionStatus != "0" && userArrayList.get(
                                i
                            )
                                .questionType != "1"
                        ) {
                            holder.text1.text = mContext.getString(R.string.pending)
                            holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                            holder.text2.setTextColor(
                                mContext.getResources().getColor(
                                    R.color.btnredcolor
                                )
                            )
                        }
                    } else {
                        holder.text1.text = mContext.getString(R.string.AwaitZury)
                        holder.text1.setBackgroundResource(R.drawable.back_btn_green_color)
                        holder.text2.setTextColor(mContext.getResources().getColor(R.color.btnredcolor))
                    }
                }
            }
        }
        // text2 is matched on its text, ignoring a count suffix on the Zury reselect label. "Cancel" goes to onCancel, and the two reselect
        // labels send fixed from codes. Any other text sends the question's own questionFor value.
        holder.text2.setOnClickListener {
            if (holder.text2.text == "Cancel") {
                listener.onCancel(i)
            } else if (holder.text2.text == "Reselect Zudge") {
                // Unlike the text1 path, both reselect calls pass max_time, the holder's rejection
                // count and t_invite_users instead of fixed 2s. The holder count is read at tap
                // time.
                listener.nextClick(
                    i,
                    "5",
                    userArrayList.get(i).id.toString(),
                    zuryUserid,
                    userArrayList.get(i).max_time,
                    holder.userRejectedQues,
                    assignedzuryUserid,
                    userArrayList.get(i).t_invite_users
                )
            } else if (holder.text2.text.startsWith("Reselect Zury")) {
                listener.nextClick(
                    i,
                    "6",
                    userArrayList.get(i).id.toString(),
                    zuryUserid,
                    userArrayList.get(i).max_time,
                    holder.userRejectedQues,
                    assignedzuryUserid,
                    userArrayList.get(i).t_invite_users
                )
            } else {
                listener.nextClick(
                    i,
                    userArrayList.get(i).questionFor,
                    userArrayList.get(i).id.toString(),
                    zuryUserid,
                    userArrayList.get(i).max_time,
                    holder.userRejectedQues,
                    assignedzuryUserid,
                    userArrayList.get(i).t_invite_users
                )
            }
        }
        // Appends every assigned user's id to assignedzuryUserid for questionFor "0" and "1",
        // continuing from whatever the branches above left in it. The listeners set above capture
        // this var, so their nextClick calls send the string as it stands after this loop.
        if (userArrayList.get(i).questionFor == "0") {
            for (b in 0 until userArrayList.get(i).assigned_users.size) {
                Log.e("snfk22", "" + userArrayList.get(i).assigned_users.get(b).id)
                assignedzuryUserid =
                    if (assignedzuryUserid == "") userArrayList.get(i).assigned_users
                        .get(b).id.toString() else assignedzuryUserid + " ," + userArrayList.get(
                        i
                    ).assigned_users.get(b).id
            }
        } else if (userArrayList.get(i).questionFor == "1") {
            for (b in 0 until userArrayList.get(i).assigned_users.size) {
                assignedzuryUserid =
                    if (assignedzuryUserid == "") userArrayList.get(i).assigned_users
                        .get(b).id.toString() else assignedzuryUserid + " ," + userArrayList.get(
                        i
                    ).assigned_users.get(b).id
            }
        }
        // ask_again is visible only in the verdict state. questionFor "0" sends from code "2" with
        // the literal "2" in the zuryUserid slot, and "1" sends "3" with zuryUserid. Any other
        // questionFor does nothing.
        holder.ask_again.setOnClickListener {
            Log.e("hgdyfe", "" + assignedzuryUserid)
            if (userArrayList.get(i).questionFor == "0") {
                Log.e("hgdyfe", "" + assignedzuryUserid)
                listener.nextClick(
                    i,
                    "2",
                    userArrayList.get(i).id.toString(),
                    "2",
                    2,
                    2,
                    assignedzuryUserid,
                    2
                )
            } else if (userArrayList.get(i).questionFor == "1") {
                Log.e("111", "nbnsdhg")
                listener.nextClick(
                    i,
                    "3",
                    userArrayList.get(i).id.toString(),
                    zuryUserid,
                    2,
                    2,
                    assignedzuryUserid,
                    2
                )
            }
        }
    }

    /**
     * Handles the image and video areas separately. Each is visible only when its URL is
     * non-empty, so a question can show both, either or neither.
     */
    private fun showVideoOrImage(data: Questions, holder: JointQuestionMeViewHolder) {

        if (!data.image.isNullOrEmpty()) {
            Log.e("dfwef", "fdf")
            holder.joint_image_Layout.visibility = View.VISIBLE
            holder.imgLytOther.visibility = View.VISIBLE

            // Glide downloads the image to a file. The target drops the result if the holder has
            // since been rebound to a different Questions object (compared by reference) or has no
            // position, because getOrNull returns null for -1.
            Glide.with(mContext).asFile()
                .load(data.image)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        if (userArrayList.getOrNull(holder.adapterPosition) !== data) return
                        val img_path = resource.toString()
                        // The decoded bitmap feeds only the size logs. The bitmap actually shown
                        // comes from CommonUtils.bitmapChangeAspect, which gets the file path and
                        // the target views.
                        val fullBitmap = BitmapFactory.decodeFile(img_path)

                        Log.e("getWidth", "" + fullBitmap.getWidth())
                        Log.e("getHeight", "" + fullBitmap.getHeight())
                        holder.uploadimgOther.setImageBitmap(
                            CommonUtils.bitmapChangeAspect(
                                resource.absolutePath,
                                holder.uploadimgOther,
                                holder.joint_image_Layout,
                                mContext
                            )
                        )

                        // The click listener is attached only after the image has loaded, and it
                        // opens the image URL, not the downloaded file.
                        holder.uploadimgOther.setOnClickListener {
                            mContext.showImage(data.image)
                        }
                    }
                })
        } else {
            // Hiding the layouts here clears an image a recycled holder showed for its previous
            // row.
            holder.joint_image_Layout.visibility = View.GONE
            holder.imgLytOther.visibility = View.GONE

        }

        if (!data.video.isNullOrEmpty()) {
            // A tap on the preview plays data.video. The inline VideoView is set up from
            // video_thumb, parsed as a Uri, together with the layout and the progress bar.
            holder.mSchQueVidPrev.visibility = View.VISIBLE
            holder.mSchQueVidPrev.setOnClickListener() {
                mContext.playvideo(data.video, mContext)

            }

            CommonUtils.getMediaPlayerAllQ(
                mContext,
                holder.mSchIVQueVidPrev,
                Uri.parse(data.video_thumb),
                holder.joint_q__Layout,
                holder.progressBar
            )

        } else {
            holder.mSchQueVidPrev.visibility = View.GONE

        }

    }


    override fun getItemCount(): Int {
        return userArrayList.size
    }

    /**
     * Per-row state lives on the holder: the running countdown, its remaining milliseconds and the
     * counters behind the status labels.
     */
    inner class JointQuestionMeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The main action label. Its exact text is the routing key for the text1, title and row
         * click listeners.
         */
        var text1: TextView = itemView.findViewById(R.id.by_me_text1)
        var ask_again: TextView = itemView.findViewById(R.id.ask_again)
        /**
         * The second action. Its text ("Cancel", "Reselect Zudge" or "Reselect Zury (n)") picks
         * the branch of the text2 listener.
         */
        var text2: TextView = itemView.findViewById(R.id.by_me_text2)
        var mOption: TextView = itemView.findViewById(R.id.mOption)

        var zertificat: TextView = itemView.findViewById(R.id.zertificat)
        /**
         * The horizontal list of other users' options, which gets a new adapter on each bind.
         */
        var recyclerView: RecyclerView = itemView.findViewById(R.id.by_me_subrecyclerview)
        var queTitle = itemView.findViewById<TextView>(R.id.my_question_title)
        var time_ago = itemView.findViewById<TextView>(R.id.mTimeAgo)
        val mLinearLayout = itemView.findViewById<LinearLayout>(R.id.mLinearLayout)

        val imgLytOther = itemView.findViewById<ConstraintLayout>(R.id.imgLytOther)
        val uploadimgOther = itemView.findViewById<ImageView>(R.id.uploadimgOther)
        val joint_q__Layout = itemView.findViewById<LinearLayout>(R.id.joint_q__Layout)
        val progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)
        val mSchIVQueVidPrev = itemView.findViewById<VideoView>(R.id.mSchIVQueVidPrev)
        val mSchQueVidPrev = itemView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev)
        val joint_image_Layout = itemView.findViewById<LinearLayout>(R.id.joint_image_Layout)

        /**
         * The schedule text is turned red near the deadline and reset to lightblack when the late
         * phase ends.
         */
        val schedule_time = itemView.findViewById<TextView>(R.id.mSchedule_time)
        val tvsTime = itemView.findViewById<TextView>(R.id.tvsTime)
        /**
         * The container for the countdown text; it is shown by timer ticks and hidden by the
         * finish handlers.
         */
        val ll_timer = itemView.findViewById<LinearLayout>(R.id.ll_timer)


        //.......................Timer Declaration...............
        var timer: CountDownTimer? = null
        /**
         * Remaining countdown milliseconds from the last tick. It is reset to 0 when the late
         * phase ends and passed to onQuestionItemClick.
         */
        var secnd: Long = 0
        /**
         * Counts rejected assigned users for questionFor "1" without invites. The count appears in
         * the Reselect Zury label and is sent through nextClick.
         */
        var userRejectedQues: Int = 0
        /**
         * Counts accepted assigned users for questionFor "1" with invites, and is compared with
         * t_invite_users.
         */
        var InvuserAssign: Int = 0
    }

    /**
     * Callbacks the hosting screen implements. Every position passed is the adapter position
     * captured when the row was bound.
     */
    interface OnQuestionListener {
        /**
         * text is the text1 label, or a tapped URL with position 0. secnd is the holder's
         * remaining countdown in milliseconds.
         */
        fun onQuestionItemClick(position: Int, text: String, secnd: Long)
        fun onCancel(position: Int)
        /**
         * from carries either the question's questionFor or a fixed code from the reselect and
         * ask-again buttons. assignedUsersCount receives max_time or the fixed value 2, not a
         * count of users.
         */
        fun nextClick(
            position: Int,
            from: String,
            quesID: String,
            zuryUserid: String,
            assignedUsersCount: Int,
            userRejectedQues: Int,
            assignedzuryUserid: String,
            inviteuser: Int
        )

        fun search(search: String)
        /**
         * Receives the row position and the non-empty zertificate string.
         */
        fun zertificateDownload(position: Int, uri: String)

    }

}
