package com.telvilio.android.ui.liveChat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvilio.android.R
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionsDetail
import com.telvilio.android.ui.question.model.my_question_detail.AssignedUser
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import io.agora.rtc.RtcEngine
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter

// This file shows part 3 of 10 of the LiveActivity class. This part covers the activity's
// creation: it reads the intent extras, binds the views, sets up the profile and follow
// display for each mode, and wires the click listeners. Members used here, declared in other parts:
//   var mRtcEngine: RtcEngine
//   var local: CardView
//   var remote: CardView
//   var review: TextView
//   var mute: FrameLayout
//   var video: ImageView
//   var userDetial: QuestionsDetail
//   var data: Data
//   fun loginRtm()
//   fun initilizeRtm()
//   fun msgSend()
//   fun walletAmount()
//   fun audienceCount()
//   fun initRV(layoutmanager: Int, countShow: Boolean, from: String)
//   fun gift()
//   fun locateZudgeViewItem()
//   fun hitJoinStreamApi(i: Int)
//   fun changeValue()
//   fun switchLocalToRemote()
//   fun checkWriteExternalPermission(): Boolean
//   fun initAgoraEngineAndJoinChannel()
//   fun requestReadStoragePermission()
//   fun socketOn()
@AndroidEntryPoint
class LiveActivity : BaseActivity(),
    View.OnClickListener, LikesAdapter.Listener,
    ShowOptionListAdapter.OnCheckBoxClickListener,
    MyZZPendingAdapter.OnItemClickListener, GiftAdapter.OnGiftClickListener,
    GiftStorageAdapter.OnGiftStorageClickListener,
    InstantGiftAdapter.InstantGiftClickListener {

    private var uid: Int = 0
    private var token: String = ""
    private var rtm_token: String = ""
    private var mQueID: String = ""

    private var role = 0

    private var appID: String = ""
    private var zudge_channel_name: String = ""
    private var assigned: List<AssignedUser>? = null
    private var mFrom: String = ""

    lateinit var mic: ImageView
    private lateinit var clvideo: FrameLayout

    private lateinit var leave: ImageView
    lateinit var et_cmnt: EditText
    private lateinit var animBlink: Animation
    private lateinit var mPref: ZZPref


    private lateinit var Iv_profile: CircleImageView
    private lateinit var tv_name: TextView
    private lateinit var tv_like: TextView
    lateinit var tv_follow: TextView
    lateinit var cl_follow: ConstraintLayout
    lateinit var tv_audience_count: TextView
    var extendCount = 0

    lateinit var tv_extend: TextView
    lateinit var imageView24: ImageView
    lateinit var iv_report: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        animBlink = AnimationUtils.loadAnimation(this@LiveActivity, R.anim.blink)
        super.onCreate(savedInstanceState)
        mPref = ZZPref(this@LiveActivity)
        // The screen stays on for the whole stream.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Every string extra is cast with "as String", so a missing key makes the cast throw. The
        // catch below then skips all remaining view binding and engine setup, and only logs the
        // message.
        try {
            val intents = intent.extras
            if (intents != null) {
                mQueID = intents.getString("queID") as String
                appID = intents.getString("appID") as String
                zudge_channel_name = intents.getString("zudge_channel_name") as String
                uid = intents.getInt("uid", 0)
                token = intents.getString("RTC_Token") as String
                rtm_token = intents.getString("RTM_TOKEN") as String
                role = intents.getInt("role", 0)
                mFrom = intents.getString("mFrom") as String

                assigned =
                    intents.getSerializable("assigned_users") as List<AssignedUser>?
                userDetial = intents.getSerializable("questionDetail") as QuestionsDetail
                data = intents.getSerializable("dataList") as Data
                // The extend counter starts from the question's stored extend value.
                extendCount = userDetial.extend


                // The layout is chosen by mFrom, and each branch must call setContentView before
                // any findViewById. If mFrom matches none of the three values, no layout is set.
                when (mFrom) {
                    "myZZ" -> {
                        setContentView(R.layout.fragment_live_streaming)
                        locateZudgeViewItem()
                        walletAmount()
                        initRV(0, true, "zudge")
                    }
                    "schedule" -> {
                        setContentView(R.layout.question_owner_layout)
                        walletAmount()
                        initRV(0, false, "user")
                    }
                    "audience" -> {
                        setContentView(R.layout.audience_layout)
                        tv_extend = findViewById(R.id.tv_extend)
                        // Leaving from the audience view leaves the channel and destroys the
                        // engine before opening MyZZActivity. isFromLive is set first, so the next
                        // screen sees it.
                        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                            mPref.isFromLive = true
                            mRtcEngine.leaveChannel();
                            RtcEngine.destroy();
                            startActivity(Intent(this@LiveActivity, MyZZActivity::class.java))
                            finish()
                        }
                        et_cmnt = findViewById(R.id.et_cmnt)

                        findViewById<ImageView>(R.id.iv_send).setOnClickListener {
                            // An empty comment is neither sent nor cleared.
                            if (et_cmnt.text.toString().length > 0) {
                                msgSend()
                                et_cmnt.text.clear()
                            }
                        }
                        initRV(1, false, "audience")
                        gift()
                    }
                }

                // These IDs are looked up after the mode switch, so every one of them must exist
                // in all three layouts.
                Iv_profile = findViewById(R.id.Iv_profile)
                Iv_profile.setOnClickListener(this@LiveActivity)
                tv_name = findViewById(R.id.tv_name)
                tv_name.setOnClickListener(this@LiveActivity)
                tv_like = findViewById(R.id.tv_like)
                tv_like.setOnClickListener(this@LiveActivity)
                remote = findViewById(R.id.remote_video_view_container)
                local = findViewById(R.id.local_video_view_container)
                leave = findViewById(R.id.leave)
                mute = findViewById(R.id.cl_mute)
                mic = findViewById(R.id.mic)
                video = findViewById(R.id.iv_video)
                clvideo = findViewById(R.id.cl_video)
                review = findViewById(R.id.tv_review)
                tv_audience_count = findViewById(R.id.tv_audience_count)
                tv_audience_count.setOnClickListener(this@LiveActivity)
                tv_follow = findViewById(R.id.tv_follow)
                cl_follow = findViewById(R.id.cl_follow)
                tv_audience_count.setText(userDetial.audience_count)
                iv_report = findViewById(R.id.iv_report)
                imageView24 = findViewById(R.id.imageView24)
                imageView24.setOnClickListener(this@LiveActivity)

                tv_follow.setOnClickListener(this@LiveActivity)
                iv_report.setOnClickListener(this@LiveActivity)

                when (mFrom) {
                    "myZZ" -> {

                        // Privacy "2" hides identity: the name becomes "Anonymous" and no image is
                        // loaded. An empty image string also skips loading, so the layout's
                        // default stays in place.
                        if (userDetial.privacy != "2") {
                            if (userDetial.user.image != "")
                                Glide.with(this@LiveActivity).load(userDetial.user.image)
                                    .error(R.drawable.user).circleCrop()
                                    .diskCacheStrategy(
                                        DiskCacheStrategy.ALL
                                    ).into(Iv_profile)
                            tv_name.text = userDetial.user.username
                        } else
                            tv_name.text = "Anonymous"


                        // In myZZ mode the header shows the question owner (userDetial.user). The
                        // other modes show the first assigned user instead.
                        tv_like.text = userDetial.user.followers.toString() + " Followers"
                        // Someone already followed gets no follow button; both the text and its
                        // container are hidden.
                        if (userDetial.user.isFollow) {
                            tv_follow.visibility = View.GONE
                            cl_follow.visibility = View.GONE
                        }
                    }
                    "schedule", "audience" -> {

                        if (userDetial.privacy != "2") {
                            // When assigned is null, the safe call yields null, which is not equal
                            // to "". The next line's "!!" then throws, ending setup via the catch.
                            // Schedule and audience modes therefore need at least one assigned
                            // user.
                            if (assigned?.get(0)?.image != "")
                                Glide.with(this@LiveActivity).load(assigned!![0].image)
                                    .error(R.drawable.user).circleCrop()
                                    .diskCacheStrategy(
                                        DiskCacheStrategy.ALL
                                    ).into(Iv_profile)
                            tv_name.text = assigned!![0].username
                        } else
                            tv_name.text = "Anonymous"
                        tv_like.text = assigned!![0].followers.toString() + " Followers"
                        if (assigned!![0].is_follow) {
                            tv_follow.visibility = View.GONE
                            cl_follow.visibility = View.GONE
                        }

                    }
                }

                mute.setOnClickListener(this@LiveActivity)
                review.setOnClickListener(this@LiveActivity)
                clvideo.setOnClickListener(this@LiveActivity)

                // Permission is requested up front. The engine joins the channel only if write
                // permission is already granted; otherwise permission is requested again and no
                // join happens here.
                requestReadStoragePermission()
                if (checkWriteExternalPermission()) {
                    initAgoraEngineAndJoinChannel()
                } else {
                    requestReadStoragePermission()
                }


                leave.setOnClickListener(this@LiveActivity)

                remote.setOnClickListener {
                }

                // changeValue runs before switchLocalToRemote on every tap of the local view.
                local.setOnClickListener {
                    changeValue()
                    switchLocalToRemote()
                }
            }
        } catch (e: Exception) {
            Log.e("bundleError ", e.message.toString())
        }


        // These calls sit outside the try, so they run even when the extras were absent or setup
        // threw part-way.
        hitJoinStreamApi(0)
        audienceCount()

        // The RTM client is initialised before logging in.
        initilizeRtm()
        loginRtm()

        socketOn()
    }

}
