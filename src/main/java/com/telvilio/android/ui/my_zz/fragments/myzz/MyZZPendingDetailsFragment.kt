/*
 * Shows one pending question, chosen by the question_id navigation argument, and lets the user
 * pick an option and submit an answer or enter a scheduled live hearing while a countdown shows
 * the time left. onCreateView wires the fixed views and click handlers. Every onResume fetches the
 * question again, unless a ZZPref flag asks to pop back, and hands the result to
 * PendingQuestionDetailsCollector. questionDetail draws a Data object and starts the single
 * countdownTimer, which onDestroyView cancels. Option taps set option_id and the selection flags
 * in mOptionList, and saveAnswer checks them before save sends the answer through
 * AnswerSaveViewModel.
 */
package com.telvilio.android.ui.my_zz.fragments.myzz

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.util.Linkify
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Option
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.AnswerSaveViewModel
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.QuestionDetailViewModel
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * The adapter listener interface supplies catergoryclick, videoPreView and imagePreview, so the
 * option list reports option, video and image taps back to this fragment.
 */
@AndroidEntryPoint
class MyZZPendingDetailsFragment : Hilt_MyZZPendingDetailsFragment(),
    ShowOptionListAdapter.OnCheckBoxClickListener {
    lateinit var mShowOptionListAdapter: ShowOptionListAdapter
    lateinit var mView: View
    /**
     * Holds a span in milliseconds, not seconds: first the navigation argument, then the remaining
     * time that questionDetail computes and passes to CountDownTimer.
     */
    private var seconds: Long = 0
    lateinit var id: String
    lateinit var isSchedule: String
    /**
     * Zero means no option is chosen yet, and saveAnswer refuses to submit while it stays zero.
     */
    private var option_id: Int = 0
    /**
     * Parsed from questionsDetail.questionFor in questionDetail and read by saveAnswer to decide
     * whether an empty answer is rejected.
     */
    private var questionfor = 0
    private var manswer = ""
    /**
     * Holds the question text as displayed, cut to 1000 characters plus an ellipsis when it is
     * long.
     */
    private var CharLimit = ""
    /**
     * Each Option carries an isSelected flag; catergoryclick keeps exactly one of them true.
     */
    var mOptionList = mutableListOf<Option>()
    private val mQuestionDetailViewModel by viewModels<QuestionDetailViewModel>()
    private val mQuestionSaveViewModel by viewModels<AnswerSaveViewModel>()
    private lateinit var plus: ImageView

    val sendcolorcode = ArrayList<Drawable>()

    var bundle = Bundle()

    //Anonmyous
    private var is_anonymous = 0

    //dialog
    private lateinit var mDialogs: Dialog
    lateinit var data: Data
    var userid = ""

    private lateinit var mPref: ZZPref

    /**
     * Holds at most one running timer, so a refresh or a destroyed view can stop the previous one
     * before it writes to the countdown text.
     */
    private var countdownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_my_z_z_pending_details, container, false)
        plus = mView.findViewById(R.id.mPencilButton)
        plus.setOnClickListener {
            findNavController().navigate(R.id.askFragment2)
        }
        mPref = ZZPref(requireContext())
        // The invite link stored in preferences is cleared each time this view is created.
        mPref!!.setInviteLink("")
        // seconds is only read when question_id is present; otherwise both fields keep their
        // current values.
        arguments?.let {
            if (it.getString("question_id") != null) {
                id = it.getString("question_id")!!
                seconds = it.getLong("seconds")
            }
        }
        Log.e("dbgj", seconds.toString())
        Log.d("quesition", "detail--${mPref!!.getQuesId("quesId")}")
        mView.findViewById<ImageView>(R.id.backbutton).setOnClickListener {
            findNavController().navigateUp()
        }
        mView.findViewById<TextView>(R.id.mTitle).setOnClickListener {
            findNavController().navigateUp()
        }
        mView.findViewById<ImageView>(R.id.qDUserImg).setOnClickListener {
            // A tap on the author's avatar opens the user's own profile when the ids match, and
            // otherwise the other-profile screen with the author id and a "from" value of "24".
            if (mPref!!.getUserLoginID("userloginid").toString() == userid) {
                findNavController().navigate(R.id.action_myZZPendingDetailsFragment_to_profileFragment2)
            } else {
                val bundle = Bundle()
                bundle.putSerializable("id", userid.toString())
                bundle.putSerializable("isfollow", "")
                bundle.putSerializable("from", "24")
                findNavController().navigate(
                    R.id.action_myZZPendingDetailsFragment_to_otherProfile,
                    bundle
                )
            }
        }
        mView.findViewById<RecyclerView>(R.id.qDetailRV).apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            hasFixedSize()
        }
        mView.findViewById<RecyclerView>(R.id.qDetailRV).apply {
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        } // setup recy
        mView.findViewById<ImageView>(R.id.share).setOnClickListener {
            with(Bottomsheet_dialogue) { requireContext().shareData() }
        }
        // With no schedule value the tap submits an answer; otherwise it asks LiveVideoViewModel
        // for a live video token for this question and passes the stream to
        // PendingLiveVideoTokenCollector.
        mView.findViewById<CardView>(R.id.qDsubmit).setOnClickListener {
            if (isSchedule == "") {
                saveAnswer()
            } else {
                // viewModels() returns the fragment-scoped instance for this class, so repeated
                // taps reuse one LiveVideoViewModel and do not create new ones.
                val videoModel: LiveVideoViewModel by viewModels()
                lifecycleScope.launchWhenStarted {
                    videoModel.getLiveVideoToken(id)
                        .collect(PendingLiveVideoTokenCollector(this@MyZZPendingDetailsFragment))
                }
            }
        }
        // The checkbox state is read after the click, so is_anonymous always matches the visible
        // tick.
        mView.findViewById<CheckBox>(R.id.checkBox).setOnClickListener {
            is_anonymous =
                if (mView.findViewById<CheckBox>(R.id.checkBox).isChecked) {
                    1
                } else {
                    0
                }

        }
        // Clearing first keeps the list at four drawables when the view is created again, instead
        // of adding another four each time.
        sendcolorcode.clear()
        sendcolorcode.add(ContextCompat.getDrawable(requireContext(), R.drawable.round_circle1)!!)
        sendcolorcode.add(ContextCompat.getDrawable(requireContext(), R.drawable.round_circle2)!!)
        sendcolorcode.add(ContextCompat.getDrawable(requireContext(), R.drawable.round_circle3)!!)
        sendcolorcode.add(ContextCompat.getDrawable(requireContext(), R.drawable.round_circle4)!!)

        return mView
    }

    private fun saveAnswer() {

        Base64.encode(
            mView.findViewById<EditText>(R.id.qDanswer).text.toString().trim()
                .toByteArray(charset = Charsets.UTF_8), Base64.DEFAULT
        )
        // The answer text is trimmed, so input made only of spaces counts as empty.
        manswer = mView.findViewById<EditText>(R.id.qDanswer).text.toString().trim()
        // Checks run in order: a chosen option first, then a non-empty answer when questionfor is
        // 0 or 1; for any other questionfor value an empty answer is sent.
        if (option_id == 0) {
            CommonUtils.showToast(requireContext(), getString(R.string.select_option))
        } else if (manswer == "" && questionfor == 0) {
            CommonUtils.showToast(requireContext(), getString(R.string.enter_answer))
        } else if (manswer == "" && questionfor == 1) {
            CommonUtils.showToast(requireContext(), getString(R.string.enter_answer))
        } else {
            save(manswer)
        }
    }

    override fun onResume() {
        // When the flag is set it is cleared first, so the next resume fetches details normally,
        // and the screen is popped instead of refreshed.
        if (mPref.getLiveBackStatus("isBack")) {
            mPref.setLiveBackStatus(false)
            findNavController().popBackStack()
        } else {
            // Runs on every resume, so returning from likes, comments or a hearing draws fresh
            // data and restarts the countdown.
            getQuestionDetails()
        }
        super.onResume()
    }

    override fun onDestroyView() {
        // Cancelling here stops onTick from calling findViewById on a view that no longer exists.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }

    private fun save(manswer: String) {
        // launchWhenStarted pauses collection while the fragment is below STARTED, so results are
        // handled only while the fragment is started.
        lifecycleScope.launchWhenStarted {
            // The id, the chosen option, the answer text and the anonymity flag are all sent as
            // strings.
            mQuestionSaveViewModel.getSaveAnswer(
                id,
                option_id.toString(),
                manswer,
                is_anonymous.toString()
            )
                .collect(SaveAnswerCollector(this@MyZZPendingDetailsFragment))
        }
    }

    private fun getQuestionDetails() {
        lifecycleScope.launchWhenStarted {
            // The fixed strings "1" and "20" are passed with the question id each time the details
            // are fetched.
            mQuestionDetailViewModel.getQuestionDetail(
                id,
                "1",
                "20"
            ).collect(PendingQuestionDetailsCollector(this@MyZZPendingDetailsFragment))
        }
    }

    /**
     * Marks only the tapped row as selected and redraws the whole list; position must be a valid
     * index into mOptionList.
     */
    override fun catergoryclick(id: Int, position: Int, from:String,moptionclikcLinear:LinearLayout,size:Int) {
        option_id = id
        for (i in 0 until mOptionList.size) {
            mOptionList[i].isSelected = false
        }
        mOptionList[position].isSelected = true
        mShowOptionListAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    internal fun questionDetail(data: Data) {
        // Privacy value "2" hides the author's name and avatar image and stops avatar taps from
        // opening a profile.
        if (data.questionsDetail.privacy != "2") {
            var builder = Glide.with(requireContext()).load(data.questionsDetail.user.image)
                .error(R.drawable.user)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mView.findViewById(R.id.qDUserImg))
            mView.findViewById<TextView>(R.id.qDname).text = data.questionsDetail.user?.empId
            mView.findViewById<ImageView>(R.id.qDUserImg).isClickable = true

        } else {
            mView.findViewById<TextView>(R.id.qDname).text = "Anonymus"
            mView.findViewById<ImageView>(R.id.qDUserImg).isClickable = false

        }

        mView.findViewById<TextView>(R.id.qDlevel).text = data.questionsDetail.user.rankName

        // A non-empty schedule value switches the button to "Enter Hearing" and hides the answer
        // area.
        if (isSchedule != "") {
            mView.findViewById<TextView>(R.id.btntext).text = "Enter Hearing"
            mView.findViewById<LinearLayout>(R.id.mLL).visibility = View.GONE

        } else {
            mView.findViewById<TextView>(R.id.btntext).text = "Submit"
            mView.findViewById<TextView>(R.id.mComnt).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.mCmntLL).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.mLL).visibility = View.VISIBLE
        }

        // A recorded call end time overrides the hearing mode: isSchedule is cleared, so a later
        // submit tap runs saveAnswer instead of fetching a video token.
        if (data.questionsDetail.call_end_time != "") {
            mView.findViewById<TextView>(R.id.btntext).text = "Submit"
            isSchedule = ""
            mView.findViewById<TextView>(R.id.mComnt).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.mCmntLL).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.mLL).visibility = View.VISIBLE
        }
        mView.findViewById<TextView>(R.id.qDcreate).text =
            CommonUtils.dayAgoshort(data.questionsDetail.createdAt)
        mView.findViewById<TextView>(R.id.qDcreate)
            .setTextColor(resources.getColor(R.color.greylightcolor))
        // A 1200-character question shows 1003 characters, the first 1000 plus "..."; a question
        // of exactly 1000 characters also gets the ellipsis.
        CharLimit = if (data.questionsDetail.question.length >= 1000) {
            data.questionsDetail.question.substring(0, 1000) + "..."
        } else {
            data.questionsDetail.question
        }
        mView.findViewById<TextViewDrawable>(R.id.qDQuestion).text = CharLimit
        BetterLinkMovementMethod.linkify(
            Linkify.WEB_URLS,
            mView.findViewById<TextView>(R.id.qDQuestion)
        )
            .setOnLinkClickListener { _, url ->
                val action =
                    MyZZPendingDetailsFragmentDirections.actionMyZZPendingDetailsFragmentToPrivacyPolicy2(
                        url
                    )
                // Web links in the question open inside the app through the privacy-policy
                // destination, with the link URL as its argument.
                findNavController().navigate(action)
                true
            }
            .setOnLinkLongClickListener { _, _ ->
                true
            }
        // A long press copies the displayed text, which may be the shortened CharLimit version
        // rather than the full question.
        mView.findViewById<TextViewDrawable>(R.id.qDQuestion).setOnLongClickListener {
            CommonUtils.setClipboard(
                requireContext(),
                mView.findViewById<TextViewDrawable>(R.id.qDQuestion).text.toString()
            )
            true
        }
        questionfor = data.questionsDetail.questionFor.toInt()
        val calendar = Calendar.getInstance()
        val animBlink = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)

        Log.e("scdtime", data.questionsDetail.scheduleTime)
        // Current time and target time both go through this default-zone format, so their
        // difference is whole seconds in milliseconds.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var diff = 0L
        val currentTime: String = format.format(calendar.time)
        // A scheduled question counts down to the schedule time; otherwise it counts down to the
        // deadline built from createdAt and max_time.
        if (data.questionsDetail.scheduleTime.isNotEmpty()) {
            // schedule time arrives in UTC and is compared in local time
            val scheduleTime: String = data.questionsDetail.scheduleTime
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
            val parsed = sourceFormat.parse(scheduleTime) as Date
            val tz = TimeZone.getDefault()
            sourceFormat.timeZone = tz
            var s2 = sourceFormat.format(parsed)
            var s1 = currentTime
            var date1 = format.parse(s1)
            var date2 = format.parse(s2)
            diff = date2.time - date1.time

            // If the schedule passed less than a day ago and the call is finished, the countdown
            // becomes a day minus the time between the call end and now. For example, a call that
            // ended 2 hours ago gives 86,400,000 − 7,200,000 = 79,200,000 ms, shown as 22h 0m 0s.
            if (diff < 0 && diff > -86400000 && data.questionsDetail.call_finish) {
                val call_end_time: String = data.questionsDetail.call_end_time
                val sourceFormat1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                sourceFormat1.timeZone = TimeZone.getTimeZone("UTC")
                val parsed1 = sourceFormat1.parse(call_end_time) as Date
                val tz1 = TimeZone.getDefault()
                sourceFormat1.timeZone = tz1
                var s3 = sourceFormat1.format(parsed1)
                date2 = format.parse(s3)
                // Because abs is used, a call end time later than now also shortens the day by
                // that gap.
                diff = 86400000L - abs(date2.time - date1.time)
            }
            seconds = diff
            Log.e("diffff", diff.toString() + ".." + seconds.toString())
            Log.d("logtiems", (diff / 1000).toString())


        } else {
            val maxTime: String =
                CommonUtils.getUTCtoLocal(
                    data!!.questionsDetail?.createdAt.toString(),
                    data!!.questionsDetail?.max_time.toString()
                )
            val date1 = format.parse(currentTime)
            val date2 = format.parse(maxTime)
            val difference = date2.time - date1.time
            // The deadline is in milliseconds; a deadline already in the past leaves a negative
            // value.
            seconds = difference
        }


        Log.e("difff1", seconds.toString())
        // With a zero or negative span, CountDownTimer calls onFinish at once, which shows the age
        // of the question instead of a countdown.
        val countdowntimerQuestion = object : CountDownTimer(
            seconds, 1000
        ) {
            override fun onTick(millisUntilFinished: Long) {

                // Hours are not wrapped at 24, so whole days are counted as hours. For example,
                // 90061000 ms displays as 25h 1m 1s.
                val totalSeconds = millisUntilFinished / 1000
                val seconds = totalSeconds % 60
                val minutes = millisUntilFinished / (60 * 1000) % 60
                val hours = millisUntilFinished / (60 * 60 * 1000)
                mView.findViewById<TextView>(R.id.qDcreate).text =
                    "${hours}h ${minutes}m ${seconds}s"

                // In the last 30 seconds the label blinks in red; for example, 29,500 ms left
                // gives totalSeconds 29.
                if (totalSeconds <= 30) {
                    mView.findViewById<TextView>(R.id.qDcreate).startAnimation(animBlink)
                    mView.findViewById<TextView>(R.id.qDcreate)
                        .setTextColor(mView.resources.getColor(R.color.btnredcolor))

                } else {
                    mView.findViewById<TextView>(R.id.qDcreate)
                        .setTextColor(mView.resources.getColor(R.color.greylightcolor))
                }
                // Only for scheduled questions: while more than 30 seconds remain and no call end
                // time exists, the button is grey and taps do nothing; after that it turns green
                // and accepts taps.
                if (data.questionsDetail?.scheduleTime != "") {
                    if (totalSeconds > 30 && data.questionsDetail?.call_end_time == "") {
                        mView.findViewById<CardView>(R.id.qDsubmit)
                            .setBackgroundResource(R.drawable.back_btn_grey)
                        mView.findViewById<CardView>(R.id.qDsubmit).isClickable = false

                    } else {
                        mView.findViewById<CardView>(R.id.qDsubmit)
                            .setBackgroundResource(R.drawable.back_btn_green_color)
                        mView.findViewById<CardView>(R.id.qDsubmit).isClickable = true
                    }
                }
            }

            override fun onFinish() {
                mView.findViewById<TextView>(R.id.qDcreate).clearAnimation()
                mView.findViewById<TextView>(R.id.qDcreate).text =
                    CommonUtils.dayAgo(data.questionsDetail.createdAt)
                mView.findViewById<TextView>(R.id.qDcreate)
                    .setTextColor(mView.resources.getColor(R.color.greylightcolor))
            }
        }
        // Any earlier timer is stopped first, so each resume leaves only one timer updating the
        // label.
        countdownTimer?.cancel()
        countdownTimer = countdowntimerQuestion
        countdowntimerQuestion.start()

        // questionFor "0" labels the verdict by the first assigned user, "1" by the number of
        // answers, "2" with a fixed text; any other value leaves the label as it was.
        if (data.questionsDetail.questionFor == "0") {
            if (data.assignedUsers.isEmpty()) {
                mView.findViewById<TextView>(R.id.mMy_members).visibility = View.GONE
                mView.findViewById<TextView>(R.id.mMy_members).text = ""
                mView.findViewById<TextView>(R.id.mMy_members)
                    .setBackgroundColor(Color.parseColor("#FFFFFF"))
            } else if (data.assignedUsersCount == 0) {
                mView.findViewById<TextView>(R.id.mMy_members).visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.mMy_members).text =
                    "Verdict By ${data.assignedUsers[0].rankName}"
                mView.findViewById<TextView>(R.id.mMy_members)
                    .setBackgroundColor(Color.parseColor("#E5E5EA"))
            } else {
                if (data.assignedUsers[0].rankName.contains("Zury")) {
                    // Assigned-user status "2" or "3" shows the generic guest label without the
                    // rank name.
                    if (data.assignedUsers[0].assigned_user_status == "2" || data.assignedUsers[0].assigned_user_status == "3") {
                        mView.findViewById<TextView>(R.id.mMy_members).visibility = View.VISIBLE
                        mView.findViewById<TextView>(R.id.mMy_members).text =
                            "Verdict By Guest Zudge "
                    } else {
                        mView.findViewById<TextView>(R.id.mMy_members).visibility = View.VISIBLE
                        mView.findViewById<TextView>(R.id.mMy_members).text =
                            "Verdict By ${data.assignedUsers[0].rankName} (Guest Zudge)"
                    }
                    mView.findViewById<TextView>(R.id.mMy_members)
                        .setBackgroundColor(Color.parseColor("#E5E5EA"))
                } else {
                    mView.findViewById<TextView>(R.id.mMy_members).visibility = View.VISIBLE
                    mView.findViewById<TextView>(R.id.mMy_members).text =
                        "Verdict By ${data.assignedUsers[0].rankName}"
                    mView.findViewById<TextView>(R.id.mMy_members)
                        .setBackgroundColor(Color.parseColor("#E5E5EA"))
                }
            }
        } else if (data.questionsDetail.questionFor == "1") {
            mView.findViewById<TextView>(R.id.mMy_members).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.mMy_members).text =
                "Verdict By Zury Members : ${data.answers.size}"
            mView.findViewById<TextView>(R.id.mMy_members)
                .setBackgroundColor(Color.parseColor("#E5E5EA"))
        } else if (data.questionsDetail.questionFor == "2") {
            mView.findViewById<TextView>(R.id.mMy_members).visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.mMy_members).text = "Random"
            mView.findViewById<TextView>(R.id.mMy_members).text = "Random"
            mView.findViewById<TextView>(R.id.mMy_members)
                .setBackgroundColor(Color.parseColor("#E5E5EA"))
        }
        if (!data.questionsDetail.image.isNullOrEmpty()) {
            mView.findViewById<LinearLayout>(R.id.pen_history_image_Layout).visibility =
                View.VISIBLE
            // The image is fetched as a file so its path can be handed to
            // CommonUtils.bitmapChangeAspect, which gets the image view and its container, before
            // it is shown.
            Glide.with(requireContext())
                .asFile()
                .load(data.questionsDetail.image)
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        // The download can finish after the view is destroyed, and requireView
                        // would then throw.
                        if (view == null) return
                        requireView().findViewById<ImageView>(R.id.mQueImgPrev).setImageBitmap(
                            CommonUtils.bitmapChangeAspect(
                                resource.absolutePath,
                                requireView().findViewById<ImageView>(R.id.mQueImgPrev), mView.findViewById<LinearLayout>(R.id.pen_history_image_Layout),
                                requireContext()

                            )
                        )
                        requireView().findViewById<ImageView>(R.id.mQueImgPrev)
                            .setOnClickListener {
                                with(Bottomsheet_dialogue) { requireContext().showImage(data.questionsDetail.image) }
                            }
                    }
                })
        }
        // For a video, the preview container is shown, a tap plays the video in the bottom sheet,
        // and the thumbnail is loaded from video_thumb.
        if (!data.questionsDetail?.video.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.mSchQueVidPrev).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.mSchQueVidPrev).setOnClickListener {
                with(Bottomsheet_dialogue) { requireContext().playvideo(data.questionsDetail.video, requireContext()) }
            }
            CommonUtils.getMediaPlayerAllQ(
                requireActivity(),
                requireView().findViewById(R.id.mSchIVQueVidPrev),
                Uri.parse(data.questionsDetail?.video_thumb),
                requireView().findViewById(R.id.joint_q__Layout),
                requireView().findViewById<ProgressBar>(R.id.mprogressBar)
            )
        }
        if (data.questionsDetail.is_like == 1) {
            mView.findViewById<ImageView>(R.id.like)
                .setImageResource(R.drawable.heart)
        } else {
            mView.findViewById<ImageView>(R.id.like)
                .setImageResource(R.drawable.heart_btn)
        }
        mView.findViewById<ImageView>(R.id.like).setOnClickListener {
            // The current is_like is read at tap time, and the opposite status is sent: "0" to
            // unlike, "1" to like.
            if (data.questionsDetail.is_like == 1) {
                likes(data.questionsDetail.id, "0", data)
            } else {
                likes(data.questionsDetail.id, "1", data)
            }
        }
        mView.findViewById<TextView>(R.id.qDlikeCount).setOnClickListener {
            val action =
                MyZZPendingDetailsFragmentDirections.actionMyZZPendingDetailsFragmentToLike(
                    id.toString(),
                    "0"
                )
            findNavController().navigate(action)
        }
        mView.findViewById<ImageView>(R.id.comment).setOnClickListener {
            val action =
                MyZZPendingDetailsFragmentDirections.actionMyZZPendingDetailsFragmentToComment2(
                    id!!,
                    "0",
                    ""
                )
            findNavController().navigate(action)
        }
        mView.findViewById<TextView>(R.id.qDlikeCount)
            .setText("${data.questionsDetail.likeCount}")
        mView.findViewById<TextView>(R.id.qDcommentCount)
            .setText("${data.questionsDetail.commentCount}")
    }

    private fun likes(id: Int, like_status: String, data: Data) {
        // lazyOf wraps the already created instance, so the view model is created when likes is
        // called, not when LikeSaver reads it.
        val likeViewModel: LikeViewModel by viewModels()
        lifecycleScope.launchWhenStarted {
            LikeSaver(id, like_status, lazyOf(likeViewModel), this@MyZZPendingDetailsFragment, data).save()
        }
    }

    override fun videoPreView(url: String?) {
        // A null url becomes the string "null" through toString, and that string is passed to the
        // player.
        with(Bottomsheet_dialogue) { requireContext().playvideo(url.toString(), requireContext()) }
    }

    override fun imagePreview(url: String?) {
        with(Bottomsheet_dialogue) { requireContext().showImage(url.toString()) }

    }
    /**
     * Shows a full-screen progress overlay with a see-through window background; each call makes a
     * new Dialog and stores it in mDialogs.
     */
    fun showProgres() {
        mDialogs = Dialog(requireContext(), android.R.style.ThemeOverlay_Material_Light)
        mDialogs.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialogs.setContentView(R.layout.progressbar_layout)

        (mDialogs.findViewById<View>(R.id.dialog_pbar) as ProgressBar).visibility = View.VISIBLE
        if (mDialogs!!.window != null) {
            val back = ColorDrawable(Color.TRANSPARENT)
            mDialogs!!.window!!.setBackgroundDrawable(back)
        }
        // Neither the back key nor a touch outside can dismiss the progress dialog.
        mDialogs.setCancelable(false)
        mDialogs.setCanceledOnTouchOutside(false)
        if (!mDialogs.isShowing()) {
            mDialogs.show()
        }
    }
}
