/*
 * Runs one live video session around a question in one of three modes chosen by the mFrom extra:
 * "myZZ", "schedule" or "audience". Each mode has its own layout and controls. onCreate reads the
 * session extras and binds views. It then asks for camera and microphone, starts the video engine
 * and joins the channel. It also logs in to the messaging client, whose success joins a chat
 * channel of the same name. The join is reported through hitJoinStreamApi(0); the same call's type
 * codes also mark leaving, extending and picking an option. A broadcast receiver, registered only
 * between onResume and onPause, applies gift transfers, reports, extensions and the chosen option.
 * Meanwhile countdowntimer, timersfun and updatedata turn the session clock into chimes and button
 * states. Network results go to separate collector objects, each handed this activity.
 */
package com.telvilio.android.ui.liveChat

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.telvilio.android.R
import com.telvilio.android.comm_utils.Bottomsheet_dialogue
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.comm_utils.TextViewDrawable
import com.telvilio.android.di.ZZPref
import com.telvilio.android.firebase.NotiResponse
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.likeComment.model.LikeResponse.Results
import com.telvilio.android.ui.likeComment.viewmodel.LikeViewModel
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionsDetail
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.AnswerSaveViewModel
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyZZHistoryPendingViewModel
import com.telvilio.android.ui.profile.viewModel.FollowStatusViewModule
import com.telvilio.android.ui.question.model.my_question_detail.AssignedUser
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import io.agora.rtc.Constants as RtcConstants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.socket.emitter.Emitter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements several adapter listener interfaces so it can be passed as their listener. Among the
 * overrides near the end, only onGiftClick, onGiftStorageClick and clickitem do any work.
 * onBackPressed has an empty body, so the system back key does nothing. Every exit goes through
 * onBackPressedbutton, which calls super.onBackPressed itself.
 */
@AndroidEntryPoint
class LiveActivity : Hilt_LiveActivity(), View.OnClickListener, LikesAdapter.Listener,
    ShowOptionListAdapter.OnCheckBoxClickListener, MyZZPendingAdapter.OnItemClickListener,
    GiftAdapter.OnGiftClickListener, GiftStorageAdapter.OnGiftStorageClickListener,
    InstantGiftAdapter.InstantGiftClickListener {

    /**
     * Request code for the camera capture started in openCamera and matched in onActivityResult.
     */
    private val REQUESTTAKEPHOTO = 1224
    /**
     * Gate for the submit button in the myZZ layout: tv_submit calls save() only while this is
     * true. updatedata sets it at the x:30 chime, and onRemoteUserLeft sets it when the question's
     * user leaves. Each extension broadcast resets it to false.
     */
    private var isTimeHappen = false
    private val mMyZZHistoryPendingViewModel: MyZZHistoryPendingViewModel by viewModels()

    private lateinit var mPref: ZZPref
    lateinit var mInstantGiftAdapter: InstantGiftAdapter
    /**
     * True means the local audio is still being sent. A tap on cl_mute while true mutes the stream
     * and flips this to false; the next tap undoes both.
     */
    var isAudioMuted = true
    /**
     * Same convention as isAudioMuted, for the camera stream toggled by clvideocheck.
     */
    var isVideoMuted = true
    var isEnable = true
    /**
     * Instant gifts whose quantity the GiftTransfer broadcast raises, matched by gift_type. After
     * each change, the row at the same index in mInstantGiftAdapter is redrawn.
     */
    var mGiftList = ArrayList<Gift>()

    var isBackground=false
    private var mRtmClient: RtmClient? = null
    private var mRtmChannel: RtmChannel? = null
    /**
     * Chat rows shown by mChatAdapter. They are appended by msgSend for own messages and by
     * checkUserName for incoming ones, once the sender's name is known.
     */
    private var mList: MutableList<ChatPojo> = ArrayList()
    private var mChatAdapter: ChatAdapter? = null
    lateinit var rv_list: RecyclerView
    lateinit var mic: ImageView
    lateinit var video: ImageView
    lateinit var frame:FrameLayout
    lateinit var icon:ImageView
    lateinit var et_cmnt: EditText
    lateinit var mRtcEngine: RtcEngine
    private var appID = ""
    /**
     * Used both as the video channel name in joinChannel and as the chat channel name in
     * joinRtmChannel, so both sides of the session meet on the same name.
     */
    private var zudge_channel_name = ""
    var scheduleTime = ""
    private var token = ""
    private var rtm_token = ""
    private var inputStream: InputStream? = null
    private var mAnswer: String? = null
    var mFrom = ""
    lateinit var chatPojo: ChatPojo
    private val joinResponse: ViewModel by viewModels()
    /**
     * The local user id, used for the video join, the messaging login and the local preview.
     */
    private var uid = 0
    /**
     * Set by setupRemoteVideo to the uid of the remote stream being shown. switchLocalToRemote
     * uses it to swap containers.
     */
    private var remoteID = 0
    /**
     * Starts at 8. switchLocalToRemote replaces it with 0 for non-audience modes, and
     * setupLocalVideo replaces it with the shown uid in audience mode.
     */
    private var localId = 8
    private lateinit var tv_like: TextView
    private var isUserJoined = false
    lateinit var local: CardView
    private lateinit var leave: ImageView
    private var switchView = false
    private var role = 0
    private var mPhotoFile: File? = null
    private var photoURI: Uri? = null
    var image_1: MultipartBody.Part? = null
    var mSecfirst: Long = 0
    var mSecSecond: Long = 0
    var mSecThird: Long = 0
    lateinit var review: TextView
    var mQueID = ""
    private var option_id = ""
    private var option_no = ""

    var userList = ArrayList<Results>()
    lateinit var likeAdapter: LikesAdapter
    private var mShowOptionListAdapter: ShowOptionListAdapter? = null

    lateinit var userDetial: QuestionsDetail
    /**
     * Cache of user_id to username, filled from every "userDetails" socket reply. getUserName
     * skips the socket request for ids already present.
     */
    private var checkUserName = HashMap<String, String>()
    private val sendcolorcode = ArrayList<Drawable>()

    /**
     * Starts at the question's extend value and rises by one with each is_extend broadcast. The
     * extend button only sends a request while it is below 3, and countdowntimer picks its offset
     * from it.
     */
    var extendCount = 0

    lateinit var mDialog: BottomSheetDialog
    /**
     * Names the container currently showing the remote stream, so onRemoteUserLeft clears the
     * right one. It is "" before any swap, and that case is treated like "remote".
     */
    private var removeViewName = ""

    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Formatted once, when the activity is constructed, in the default time zone. countdowntimer
     * therefore measures the gap from activity creation, not from the moment it runs.
     */
    val currentdate: String = sdf.format(Calendar.getInstance().time)

    private val mShopViewModule: ShopViewModule by viewModels()
    lateinit var mGiftAdapter: GiftAdapter
    lateinit var mGiftStorageAdapter: GiftStorageAdapter
    private lateinit var tv_attach: TextView
    lateinit var remote: CardView
    lateinit var mute: FrameLayout
    private lateinit var clvideo: FrameLayout

    lateinit var iv_report: ImageView
    lateinit var iv_forward: ImageView
    lateinit var imageView24: ImageView

    private lateinit var Iv_profile: CircleImageView
    private lateinit var tv_name: TextView
    lateinit var data: Data
    lateinit var mGiftStoreList: ArrayList<Gift>
    lateinit var giftlay: FrameLayout
    lateinit var gifticon: ImageView

    lateinit var tv_follow: TextView
    lateinit var cl_follow: ConstraintLayout
    lateinit var rv_instantGift:RecyclerView
    lateinit var tv_extend: TextView

    /**
     * Users assigned to the question. In schedule and audience modes, entry 0 is the person shown
     * in the header, followed and reported against. Entry 0 also receives sent gifts.
     */
    private var assigned: List<AssignedUser>? = null
    private lateinit var animBlink: Animation

    var timer: CountDownTimer? = null
    lateinit var tv_audience_count: TextView
    /**
     * Whole seconds between the session start and activity creation, set by countdowntimer when
     * creation came after the start.
     */
    var gapdiffs: Long = 0

    /**
     * Looping chime for schedule and audience modes, started by updatedata and stopped by the
     * extend button.
     */
    var mp: MediaPlayer? = null
    /**
     * Looping chime for myZZ mode, started by updatedata and stopped by an extension broadcast or
     * a later updatedata call.
     */
    var mp1: MediaPlayer? = null

    private var isLiveFinish = 0
    private var isJoined = false

    // The option the judge chose, as the other roles see it (applyBroadcastOption).
    var option = ""
        set(value) {
            // Every write to option also shows the value on tv_optionBtn through setOption, so the
            // field and the button stay in step.
            field = value
            setOption(value)
        }

    /**
     * Handles pushes forwarded by CommonUtils.registerUiUpdateReceiver. It is registered in
     * onResume and unregistered in onPause, so pushes that arrive while the screen is paused do
     * not reach it. The intent must carry a NotiResponse under "data".
     */
    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val response = intent?.getSerializableExtra("data") as NotiResponse
            try {
                Log.d("GiftTransfer","1-------"+response)
                if (response.body.equals("GiftTransfer")) {

                    Log.d("GiftTransfer","2-------"+response.gifts_json)
                    try {
                        // gifts_json is a JSON array of objects with gift_img, gift_qty and
                        // gift_type. Any malformed entry stops the loop and is only logged. For
                        // example, a gift_type of "2" with a gift_qty of "3" raises an mGiftList
                        // entry of type 2 from 1 to 4.
                        val array: JSONArray = JSONArray(response.gifts_json)

                        for (i in 0 until array.length()) {
                            val jsonObject = array.getJSONObject(i)
                            val gift_img = jsonObject.get("gift_img")
                            val gift_qty = jsonObject.get("gift_qty")
                            val gift_type = jsonObject.get("gift_type")
                            // Each array element replays the icon animation in the notification
                            // frame. With several elements, the later ones replace the icon shown
                            // by the earlier ones.
                            CommonUtils.imageprogressbar(this@LiveActivity, gift_img.toString(), icon)
                            frame.visibility=View.VISIBLE
                            CommonUtils.heartOnClick(this@LiveActivity, icon, frame)
                            for (j in 0 until mGiftList.size) {
                                if (mGiftList[j].gift_type == Integer.parseInt(gift_type.toString())) {
                                    mGiftList[j].quantity += Integer.parseInt(gift_qty.toString())
                                    mInstantGiftAdapter.notifyItemChanged(j)
                                }
                            }
                        }

                    }catch (e: Exception)
                    {
                        Log.d("GiftTransfer","--"+e.message)
                    }


                }
                else{
                // Every push other than GiftTransfer goes through the report, extension and option
                // steps below, in that order.
                val option = response.choose_option
                // A reported session tears down the video engine and leaves the screen. The
                // remaining steps still run on the same response.
                if (response.is_reported.equals("true")) {
                    mRtcEngine.leaveChannel()
                    RtcEngine.destroy()
                    onBackPressedbutton()
                }

                // Extensions only affect myZZ and schedule modes. An audience member keeps its
                // running timer.
                if (!mFrom.equals("audience")) {
                    if (response.is_extend.equals("1")) {
                        try {
                            // Stops the myZZ chime and, in myZZ mode, the blinking submit button.
                            // The extension starts a new period, so the current chime no longer
                            // applies.
                            if (mp1 != null) {
                                mp1!!.stop()
                            }
                            if (mFrom.equals("myZZ")) {
                                findViewById<TextView>(R.id.tv_submit).clearAnimation()
                            }
                        } catch (e: Exception) {
                            Log.d("sdsdsd", "--" + e.message)
                        }

                        // Counting here, not at the extend tap, means the limit of 3 checked in
                        // walletAmount follows the extensions actually confirmed by a push.
                        extendCount++

                        isTimeHappen = false
                        Log.d("livedtiemrs", "----extend")
                        // The old countdown must stop before countdowntimer starts a new one.
                        // Without an end time in the push, the countdown simply stays cancelled.
                        if (timer != null) {
                            timer!!.cancel()
                        }
                        response.call_end_time?.let { countdowntimer(it) }
                    }
                }
                // The launch posts the option update to the main thread. delay(0) returns at once
                // and adds no wait. A missing choose_option is passed on as "".
                CoroutineScope(Dispatchers.Main).launch {
                    delay(0)
                    applyBroadcastOption(option ?: "")
                }}
            } catch (e: Exception) {
                Log.e("onReceive exception " , e.localizedMessage.toString())
                Log.d("GiftTransfer","erorrororro")
            }
        }
    }

    /**
     * Engine callbacks arrive off the main thread, so any view work is moved over with
     * runOnUiThread. Apart from join, leave and join-success, the overrides here only log and call
     * super.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler =
        object : IRtcEngineEventHandler() {
            override fun onUserJoined(uid: Int, elapsed: Int) {
                super.onUserJoined(uid, elapsed)
                // Each remote join refreshes the audience count and, if the uid matches the other
                // party, attaches its video. See setupRemoteVideo.
                runOnUiThread { setupRemoteVideo(uid) }
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                // Runs for every remote uid that goes offline, whatever the reason code, while
                // isLiveFinish is 0.
                if(isLiveFinish == 0) {
                    runOnUiThread { onRemoteUserLeft(uid) }
                }
            }

            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                // Records the engine's confirmation that the local user is in the video channel.
                isJoined = true
            }


            override fun onVirtualBackgroundSourceEnabled(enabled: Boolean, reason: Int) {
                Log.d("onVirtualBackgroundSourceEnabled",enabled.toString()+"---"+reason)
                super.onVirtualBackgroundSourceEnabled(enabled, reason)
            }

            override fun onRemoteVideoStateChanged(
                uid: Int,
                state: Int,
                reason: Int,
                elapsed: Int
            ) {
                Log.d("onVirtualBackgroundSourceEnabled-","onRemoteVideoStateChanged----"+uid+"---"+state+"--"+reason+"--"+elapsed)

                super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            }

            override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
                Log.d("onVirtualBackgroundSourceEnabled-","onLocalVideoStateChanged---"+localVideoState+"---"+error+"--")

                super.onLocalVideoStateChanged(localVideoState, error)
            }

            override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
                Log.d("onVirtualBackgroundSourceEnabled-","onUserEnableLocalVideo"+enabled+"---"+uid)


                super.onUserEnableLocalVideo(uid, enabled)
            }


            override fun onConnectionLost() {
                Log.d("onVirtualBackgroundSourceEnabled","onConnectionLost")

                super.onConnectionLost()
            }

            override fun onConnectionStateChanged(state: Int, reason: Int) {
                Log.d("onVirtualBackgroundSourceEnabled","onConnectionStateChanged---"+state+"---"+reason)

                super.onConnectionStateChanged(state, reason)
            }



            override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
                Log.d("onVirtualBackgroundSourceEnabled","onNetworkQuality---"+uid+"---"+txQuality+"---"+rxQuality)

                super.onNetworkQuality(uid, txQuality, rxQuality)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Loaded before the layout is set, because updatedata later starts this blink on tv_submit
        // or tv_extend.
        animBlink = AnimationUtils.loadAnimation(this@LiveActivity, R.anim.blink)
        super.onCreate(savedInstanceState)
        mPref = ZZPref(this@LiveActivity)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // getString results are cast to String, so a missing extra throws and lands in the catch.
        // That skips the rest of the view setup, while the join report, audience count, messaging
        // setup and socket listener after the try still run.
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
                // Seeds the extension count from the server's question detail, so a reopened
                // session keeps earlier extensions toward the limit of 3.
                extendCount = userDetial.extend


                // mFrom picks the layout before any findViewById call, because every lookup below
                // expects the views of that layout. The initRV arguments select the gift list
                // orientation (0 vertical, 1 horizontal), whether counts show, and the source
                // label.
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
                        // Leaving as audience marks the preference flag and reports type 1. It
                        // then tears down the engine and opens MyZZActivity in place of going
                        // back.
                        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                            mPref.isFromLive = true
                            hitJoinStreamApi(1)
                            mRtcEngine.leaveChannel();
                            RtcEngine.destroy();
                            startActivity(Intent(this@LiveActivity, MyZZActivity::class.java))
                            finish()
                        }
                        et_cmnt = findViewById(R.id.et_cmnt)

                        // msgSend reads et_cmnt itself, so the text is cleared only after it has
                        // been sent. Empty text sends nothing.
                        findViewById<ImageView>(R.id.iv_send).setOnClickListener {
                            if (et_cmnt.text.toString().length > 0) {
                                msgSend()
                                et_cmnt.text.clear()
                            }
                        }
                        initRV(1, false, "audience")
                        gift()
                    }
                }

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

                        // Privacy "2" hides the identity: the name shows "Anonymous" and no image
                        // is loaded. The follower count is still shown.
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


                        tv_like.text = userDetial.user.followers.toString() + " Followers"
                        if (userDetial.user.isFollow) {
                            tv_follow.visibility = View.GONE
                            cl_follow.visibility = View.GONE
                        }
                    }
                    "schedule", "audience" -> {

                        if (userDetial.privacy != "2") {
                            // In schedule and audience modes, the header shows the first assigned
                            // user instead of the question's user.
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

                // The request is always made. If the camera is already granted, the engine starts
                // here; otherwise it starts in onRequestPermissionsResult once both permissions
                // are granted. checkWriteExternalPermission only checks CAMERA.
                requestReadStoragePermission()
                if (checkWriteExternalPermission()) {
                    initAgoraEngineAndJoinChannel()
                } else {
                    requestReadStoragePermission()
                }


                leave.setOnClickListener(this@LiveActivity)

                remote.setOnClickListener {
                }

                // Each tap on the small view flips switchView and swaps which stream each
                // container renders.
                local.setOnClickListener {
                    changeValue()
                    switchLocalToRemote()
                }
            }
        } catch (e: Exception) {
            Log.e("bundleError ", e.message.toString())
        }


        // These steps run whatever happened in the try. The join is reported as type 0 and the
        // audience count is fetched. The messaging client must be created before loginRtm, since
        // the login dereferences it, and the login's success callback is what joins the chat
        // channel.
        hitJoinStreamApi(0)
        audienceCount()

        initilizeRtm()
        loginRtm()

        socketOn()
    }

    /**
     * Creates the chat channel on the same name as the video channel and joins it. Only text
     * messages are handled. Member, attribute, image and file callbacks are empty.
     */
    private fun joinRtmChannel() {
        Log.d("chekcses","joinRtmChannel")
        try {
            val listener = object : RtmChannelListener {

                override fun onAttributesUpdated(list: List<RtmChannelAttribute>) {
                }

                override fun onMemberCountUpdated(i: Int) {
                }

                override fun onMemberJoined(member: RtmChannelMember) {
                }

                override fun onMemberLeft(member: RtmChannelMember) {
                }

                // Each message replaces the shared chatPojo. checkUserName captures that instance
                // before any wait, so a later message cannot overwrite a row still waiting for its
                // sender's name.
                override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
                    Log.d("chekcses","onMessageReivedjoin--"+message+"--"+fromMember.channelId)
                    val msg = message.text
                    val userId = fromMember.userId
                    Log.e("onMsgRcv", "Message received from $fromMember : $msg\n")
                    chatPojo = ChatPojo()
                    chatPojo.msg = message.text
                    // getUserName sends a "userDetails" request for an uncached sender.
                    // checkUserName then either appends the row at once or waits for that reply.
                    // The name returned by getUserName is not used.
                    getUserName(userId)
                    checkUserName(userId)

                }

                override fun onImageMessageReceived(rtmImageMessage: RtmImageMessage, rtmChannelMember: RtmChannelMember) {
                }

                override fun onFileMessageReceived(rtmFileMessage: RtmFileMessage, rtmChannelMember: RtmChannelMember) {
                }
            }
            try {
                mRtmChannel = mRtmClient!!.createChannel(zudge_channel_name, listener)
            } catch (e: RuntimeException) {
                // a failed creation leaves any previous channel in place
            }
            // A join failure shows a toast on the main thread. The chat then stays silent, while
            // the video session carries on.
            mRtmChannel!!.join(object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    Log.e("channelJoin", responseInfo.toString())
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    val errorMsg = "User: " + uid + " failed to join the channel!" + errorInfo
                    runOnUiThread {
                        Toast.makeText(
                            applicationContext,
                            errorMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })
        }catch (e:Exception){
            Log.e("joinRTmchannel 394",e.message.toString())
        }
    }
    /**
     * Logs in with the messaging token under the numeric uid as text. Success joins the chat
     * channel; failure shows a toast and calls loginRtm again at once.
     */
    private fun loginRtm() {
        try {
            mRtmClient!!.login(rtm_token, uid.toString(), object :
                ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    Log.e("RTMLogin", responseInfo.toString())
                    joinRtmChannel()
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    val errorMsg =
                        "User: " + uid + " failed to log in to the RTM system!" + errorInfo
                    Log.e("onFailure 424", errorMsg.toString())
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(this@LiveActivity, errorMsg, Toast.LENGTH_SHORT).show()
                    }
                    loginRtm()
                }
            })
        }catch (e:Exception){
            Log.e("loginRtm 419",e.message.toString())
        }
    }

    /**
     * Creates the messaging client used by loginRtm, joinRtmChannel and msgSend. Peer-to-peer text
     * messages go through the same name lookup as channel messages. A creation failure is rethrown
     * as a RuntimeException, which the onCreate caller does not catch.
     */
    private fun initilizeRtm() {
        Log.d("chekcses","initilizeRtm")
        try {
            mRtmClient = RtmClient.createInstance(baseContext, appID, object : RtmClientListener {

                override fun onTokenExpired() {

                }

                override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
                    Log.d("chekcses","onMessageReivedinitilizeRtm--"+rtmMessage)
                    Log.e("onMsgRcv", "Message received from " + peerId +" Message: " + rtmMessage.text)
                    chatPojo = ChatPojo()
                    chatPojo.msg = rtmMessage.text
                    getUserName(peerId).toString()
                    checkUserName(peerId)
                }

                override fun onImageMessageReceivedFromPeer(rtmImageMessage: RtmImageMessage, s: String) {
                }

                override fun onFileMessageReceivedFromPeer(rtmFileMessage: RtmFileMessage, s: String) {
                }

                override fun onConnectionStateChanged(state: Int, reason: Int) {
                    ("Connection state changed to " + state + "Reason: " + reason + " ").trimIndent()

                }
                override fun onMediaUploadingProgress(rtmMediaOperationProgress: RtmMediaOperationProgress, l: Long) {
                }

                override fun onMediaDownloadingProgress(rtmMediaOperationProgress: RtmMediaOperationProgress, l: Long) {
                }

                override fun onPeersOnlineStatusChanged(map: MutableMap<String, Int>) {
                }

            })
        } catch (e: Exception) {
            Log.e("RTM 466",e.message.toString())
            throw RuntimeException("RTM initialization failed!")
        }
    }

    /**
     * Always returns userId unchanged. Its effect is the "userDetails" socket request for ids not
     * yet in checkUserName, so several quick messages from one new sender each send a request.
     */
    private fun getUserName(userId: String):String {
        var displayName = userId
        if (!checkUserName!!.containsKey(userId)) {
            val jsonObject = JSONObject()
            jsonObject.put("user_id", userId)
            SocketHandler.mSocket.emit("userDetails", jsonObject.toString())
            Log.d("userdeial", "---sockets")

        }
        return displayName

    }


    /**
     * With a cached name, the row is appended and shown at once. From the fifth row on, the list
     * gets a 120 px fading edge and scrolls to the last index. For example, with five rows it
     * scrolls to index 4. Otherwise the row waits for the socket reply below.
     */
    private fun  checkUserName(userId: String){
        if (checkUserName!!.containsKey(userId)) {
            chatPojo.userName = checkUserName[userId].toString()
            mList.add(chatPojo)
            runOnUiThread {
                mChatAdapter!!.notifyDataSetChanged()
                if (mList.size > 4) {
                    rv_list!!.setFadingEdgeLength(120)
                }
                rv_list!!.smoothScrollToPosition(mList.size - 1)
            }
        } else {
            // A reply caches the name under the reply's own user_id, so later messages from that
            // user take the cached branch. Each waiting message keeps its own listener, which
            // shows it on its sender's reply and then removes itself.
            val pojo = chatPojo
            lateinit var listener: Emitter.Listener
            listener = Emitter.Listener { args ->
                val msg = JSONObject(args[0].toString())
                Log.d("userdeial", "-----$msg")
                checkUserName!!.put(msg.getString("user_id"), msg.getString("username"))
                if (msg.getString("user_id") != userId) return@Listener
                SocketHandler.mSocket.off("userDetails", listener)

                pojo.userName = msg.getString("username")
                mList.add(pojo)
                runOnUiThread {
                    mChatAdapter!!.notifyDataSetChanged()
                    if (mList.size > 4) {
                        rv_list!!.setFadingEdgeLength(120)
                    }
                    rv_list!!.smoothScrollToPosition(mList.size - 1)
                }


            }
            SocketHandler.mSocket.on("userDetails", listener)
        }
    }
    /**
     * The message is echoed into mList under the name stored in preferences before sending. A
     * failed send shows a toast but leaves the echoed row in the list.
     */
    private fun msgSend(){

        val message: RtmMessage = mRtmClient!!.createMessage()
        message.text = et_cmnt.text.toString()
        chatPojo = ChatPojo()
        chatPojo.msg = message.text
        chatPojo.userName = mPref.getUserName("user_name").toString()
        mList.add(chatPojo)
        mChatAdapter!!.notifyDataSetChanged()
        if (mList.size > 4) {
            rv_list!!.setFadingEdgeLength(120)
        }
        rv_list!!.smoothScrollToPosition(mList.size - 1)
        mRtmChannel!!.sendMessage(message, object : ResultCallback<Void?> {
            override fun onSuccess(aVoid: Void?) {
                val s: String = "Message sent to channel " + mRtmChannel!!.id + " : " + message.text
                Log.e("MsgSend", message.text)
            }

            override fun onFailure(errorInfo: ErrorInfo) {

                    val s: String = "Message fails to send to channel " + mRtmChannel!!.id + " Error: " + errorInfo
                    CommonUtils.showToast(this@LiveActivity,s)

            }
        })



    }

     /**
      * Looks up tv_optionBtn in the current layout each time, makes it visible and shows the given
      * text.
      */
     internal fun setOption(str:String){
        val tv_optionBtn = findViewById<TextView>(R.id.tv_optionBtn)
        tv_optionBtn.visibility=View.VISIBLE
        tv_optionBtn.setText(str)
    }

    override fun onResume() {
        // Paired with the unregister in onPause, so the receiver is registered only while the
        // activity is resumed.
        CommonUtils.registerUiUpdateReceiver(this, broadcastReceiver)
        Log.d("isbackground","-onResume---"+isVideoMuted+"---"+mFrom+"---"+(!isVideoMuted&&mFrom!="audience"))
        super.onResume()
        Log.e("onResume", "onResume")
    }
    override fun onPause() {
        unregisterReceiver(broadcastReceiver)
        super.onPause()
        Log.e("dgre", "backgroiungf")
    }

     /**
      * Used by myZZ and schedule modes. Binds the extend button and gift icon, and shows credits:
      * for schedule from the question's user with a label, for myZZ from the first assigned user
      * with a " CR" suffix. toPlainString prints the amount without exponent notation.
      */
     private fun walletAmount(){
        val tv_wallet = findViewById<TextView>(R.id.tv_wallet)
        tv_extend = findViewById(R.id.tv_extend)
        gifticon =findViewById(R.id.gifticon)
        giftlay=findViewById(R.id.giftlay)
        gifticon.setOnClickListener{
            giftDesign()
        }
        if(mFrom=="schedule") {
            val amount=userDetial.user.credits
            tv_wallet.setText("Credit Balance : "+ BigDecimal(amount).toPlainString())
        }else if(mFrom=="myZZ"){
            val amount = assigned!!.get(0).credits
            tv_wallet.setText(BigDecimal(amount).toPlainString() + " CR")
        }
        // A tap stops the chime, disables the button and stops its blink. Type 2 is sent only
        // while extendCount is under 3. For example, at 2 the request goes out; after the push
        // raises the count to 3, a later tap only shows the limit toast. The button becomes
        // clickable again only through updatedata.
        tv_extend.setOnClickListener{
            mp?.stop()
            Log.d("extes","click")
            tv_extend.isClickable=false
            tv_extend.clearAnimation()
            if(extendCount<3) {
                hitJoinStreamApi(2)
            }else{
                CommonUtils.showToast(this, "You have reached maximum limit.")

            }
        }

    }


    /**
     * Requests type "4" for the question id from LikeViewModel and hands the flow to
     * AudienceCountCollector. It runs on create and again on every remote join and leave.
     * viewModels returns the activity's single LikeViewModel each time.
     */
    private fun audienceCount() {
        val likeResponse by viewModels<LikeViewModel>()
        lifecycleScope.launchWhenStarted {
            likeResponse.like(
                userDetial.id.toString(), "4", "", ""
            ).collect(AudienceCountCollector(this@LiveActivity))
        }
    }

    /**
     * Shared by all three modes. It binds the notification frame and icon used by the GiftTransfer
     * handler, the chat list, and the instant gift list. The layout argument 0 gives a vertical
     * list, any other value a horizontal one. from and countShow are passed on to
     * InstantGiftCollector.
     */
    private fun initRV(layoutmanager: Int, countShow: Boolean, from: String) {
        frame = findViewById(R.id.notigiftlay)
        icon = findViewById(R.id.notigifticon)

        if (from == "audience" || from == "user") {
            iv_forward = findViewById(R.id.iv_forward)

            // The share button turns itself off and builds a long link with the question id. The
            // short link replaces it only when shortening succeeds, and the share sheet opens
            // either way. The button is re-enabled only when request 12 comes back without
            // RESULT_OK.
            iv_forward.setOnClickListener {
                iv_forward.isClickable = false
                var shorturl = "https://links.example/?apn=ANDROID_PACKAGE_NAME&ibi=IOS_BUNDLE_ID&link=https://www.site.example/explore_verdict_detail/$mQueID"
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(Uri.parse(shorturl))
                    .buildShortDynamicLink()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Short link created
                            val shortLink = task.result?.shortLink
                            val flowchartLink = task.result?.previewLink
                            shorturl = "$shortLink"
                            Log.i("CHEOK", "shortLink = $shortLink")
                            Log.i("CHEOK", "shorturl = $shorturl")
                            Log.i("CHEOK", "flowchartLink = $flowchartLink")
                        } else {
                            // Error
                            Log.i("CHEOK", "error : ${task.exception}")
                        }

                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_TEXT, shorturl)
                        intent.type = "text/plain"
                        startActivityForResult(intent, 12)
                    }
            }
        }

        rv_list = findViewById(R.id.rv_chatList)
        rv_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).also {
            it.stackFromEnd = true//isko true krne se recyclerview hmesha down se start hoga//
        }
        mChatAdapter = ChatAdapter(this, mList)
        rv_list.adapter = mChatAdapter

        rv_instantGift = findViewById(R.id.instantGiftRv)
        if (layoutmanager == 0) {
            rv_instantGift.layoutManager =
                LinearLayoutManager(rv_instantGift.context, LinearLayoutManager.VERTICAL, false)
        } else {
            rv_instantGift.layoutManager =
                LinearLayoutManager(rv_instantGift.context, LinearLayoutManager.HORIZONTAL, false)
        }

        rv_instantGift.hasFixedSize()

        // Starts the selection empty for this list load; getGiftList resets it again for the gift
        // sheet.
        mGiftStoreList = ArrayList<Gift>() //initialize mGiftStoreList

        lifecycleScope.launchWhenStarted {

            mShopViewModule.getGiftList().collect(InstantGiftCollector(from, this@LiveActivity, countShow))
        }
    }

    /**
     * Audience mode binds the gift icon here, because it never calls walletAmount.
     */
    private fun gift() {
        gifticon = findViewById(R.id.gifticon)
        giftlay = findViewById(R.id.giftlay)

        gifticon.setOnClickListener {
            giftDesign()
        }
    }

    private fun giftDesign() {
        getGiftList()
    }

    /**
     * callEndTime and scheduleTime are parsed as UTC. They are then written as local text and read
     * back with sdf, which also uses the default zone, so they compare directly against
     * currentdate. scheduleTime must already hold a time in the same pattern; otherwise parsing
     * throws into the catch and no countdown starts. diff1 is creation minus start, diff is end
     * minus start.
     */
    internal fun countdowntimer(callEndTime: String) {
        try {
            val sdf2 = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
            )
            sdf2.timeZone = TimeZone.getTimeZone("UTC")//set timezone to UTC

            val currentdateneww = sdf2.parse(
                callEndTime
            )

            val startdateneww = sdf2.parse(
                scheduleTime//schedulier call
            )
            sdf2.setTimeZone(TimeZone.getDefault())//converts UTC to local time when formatting//

            //chnage to string format
            val startds = sdf2.format(currentdateneww)
            val gjh = sdf2.format(startdateneww)
            val currentdateneww1 = startds.toString()
            val gjh1 = gjh.toString()

            val currentdate = sdf.parse(this.currentdate)
            val prev = sdf.parse(gjh1)
            val convetrasianstart = sdf.parse(currentdateneww1)
            val diff1 = currentdate.time - prev.time
            var diff = convetrasianstart.time - prev.time
            Log.d(
                "livedtiemrss",
                " " + convetrasianstart + " - " + prev + "-" + diff + "=" + diff1 + "=" + extendCount
            )

            // A non-negative diff1 means the activity was created at or after the start. The
            // remaining time is then counted down at once.
            if (diff1 >= 0) {
                gapdiffs = diff1 / 1000

                // Remaining time is the call length minus the time already elapsed, which is
                // simply end minus now. For example, a 30-minute call joined 10 minutes in gives
                // 1,800,000 - 600,000 = 1,200,000 ms. The elapsed time runs to now rather than to
                // creation, since an extension restarts the countdown later in the call.
                diff -= Calendar.getInstance().timeInMillis - prev.time
                timersfun(diff)

            } else {

                // The activity was created before the start. For extendCount 0, the full call
                // length starts after a delay equal to the gap. Otherwise, a fixed amount is taken
                // off the length and the gap is added. For example, with extendCount 1, a length
                // of 900000 ms and a gap of 60000 ms gives 900000 - 300000 + 60000 = 660000 ms.
                // With extendCount 2, the same inputs give 900000 - 630000 + 60000 = 330000 ms.
                var newdiff: Long
                when (extendCount) {
                    0 -> {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(Runnable { timersfun(diff) }, Math.abs(diff1))
                    }
                    1 -> {
                        newdiff = diff - 300000
                        newdiff += Math.abs(diff1)
                        diff = newdiff
                        timersfun(diff)
                    }
                    else -> {
                        newdiff = diff - 630000
                        newdiff += Math.abs(diff1)
                        diff = newdiff
                        timersfun(diff)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.d("livedtiemrs", "--" + e.message)
        }
    }

    /**
     * Replaces any running countdown with a new LiveActivityCountdownTimer for dif ms. In myZZ
     * mode, each call also launches its own one-minute join check, including calls made after an
     * extension.
     */
    private fun timersfun(dif: Long) {
        timer?.cancel()

        timer = LiveActivityCountdownTimer(dif, this).start()
        if (mFrom == "myZZ") {
            // leave the call if nobody has joined within a minute
            lifecycleScope.launch {
                delay(60000)

                // isUserJoined is set by setupRemoteVideo when any remote uid joins in myZZ mode.
                // Without a join within the 60 s, the screen is left through onBackPressedbutton.
                if (isUserJoined) {
                    Log.e("1 min ", "user  joined")
                } else {
                    onBackPressedbutton()
                    Log.e("1 min ", "user not joined")
                }
            }
        }
    }

    /**
     * Loads pending questions with fixed request arguments into the given list through
     * PendingQuestionCollector. It is used by the tv_schedule sheet.
     */
    fun getPendingQuestion(intrestListRV: RecyclerView) {
        lifecycleScope.launchWhenStarted {
            mMyZZHistoryPendingViewModel.getAllPendingHistoryQuestions(
                "1", "1", "100", "", "8", "", ""
            ).collect(PendingQuestionCollector(this@LiveActivity, intrestListRV))
        }
    }

    /**
     * Only the myZZ layout has these views. It wires the schedule sheet, the submit button and the
     * four option buttons to the question's options.
     */
    private fun locateZudgeViewItem() {
        val op1: TextView = findViewById(R.id.tv_option1)
        val op2: TextView = findViewById(R.id.tv_option2)
        val op3: TextView = findViewById(R.id.tv_option3)
        val op4: TextView = findViewById(R.id.tv_option4)
        val tv_submit: TextView = findViewById(R.id.tv_submit)
        val tv_schedule: TextView = findViewById(R.id.tv_schedule)





        tv_schedule.setOnClickListener {
            mDialog = BottomSheetDialog(this@LiveActivity)
            mDialog.setContentView(R.layout.audience_list)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)

            val view1 = mDialog.findViewById<ImageView>(R.id.ImgBtn)
            mDialog.findViewById<TextView>(R.id.textView29)?.visibility = TextView.INVISIBLE
            val view3 = mDialog.findViewById<RecyclerView>(R.id.intrestListRV)
            // Rows are recycled when the sheet closes, which stops their countdowns.
            view3?.layoutManager = LinearLayoutManager(this@LiveActivity, RecyclerView.VERTICAL, false).apply { recycleChildrenOnDetach = true }
            view1?.setOnClickListener {
                mDialog.dismiss()
            }

            view3?.let { getPendingQuestion(it) }
            mDialog.show()
        }


        tv_submit.isClickable = false
        tv_submit.setOnClickListener {

            tv_submit.clearAnimation()
            // Submitting needs a picked option and an open time window (isTimeHappen). Without an
            // option a toast asks for one; outside the window the tap is only logged.
            if (option_id != "") {
                if (isTimeHappen) {
                    save()
                } else {
                    Log.e("Not on time", "time ${isTimeHappen}")

                }
            } else {
                CommonUtils.showToast(this@LiveActivity, "Please Choose Option.")

            }
        }

        // Hides buttons beyond the option count. For example, 2 options leaves op3 and op4
        // invisible. Sizes of 0, or 4 and above, hide nothing.
        val size = userDetial.option.size
        when (size) {
            1 -> {

                op2.visibility = TextView.INVISIBLE
                op3.visibility = TextView.INVISIBLE
                op4.visibility = TextView.INVISIBLE
            }
            2 -> {

                op3.visibility = TextView.INVISIBLE
                op4.visibility = TextView.INVISIBLE
            }
            3 -> {
                op4.visibility = TextView.INVISIBLE
            }
        }

        // The catch only covers registering the listeners. The userDetial.option lookups run
        // later, at tap time, outside it.
        try {

            // Each option tap stores the option id and its number (1 to 4), reports type 3 with
            // that number, and highlights the tapped button and the submit button. Only the first
            // option also stores mAnswer.
            op1.setOnClickListener {

                option_id = userDetial.option[0].id.toString()
                option_no = "1"
                hitJoinStreamApi(3)
                mAnswer = userDetial.option[0].optionText
                op1.setBackgroundResource(R.drawable.live_buttons_style)
                op3.setBackgroundResource(R.drawable.greybackground)
                op2.setBackgroundResource(R.drawable.greybackground)
                op4.setBackgroundResource(R.drawable.greybackground)
                tv_submit.setBackgroundResource(R.drawable.live_buttons_style)
            }

            op2.setOnClickListener {
                option_id = userDetial.option[1].id.toString()
                option_no = "2"
                hitJoinStreamApi(3)
                op2.setBackgroundResource(R.drawable.live_buttons_style)
                op3.setBackgroundResource(R.drawable.greybackground)
                op4.setBackgroundResource(R.drawable.greybackground)
                op1.setBackgroundResource(R.drawable.greybackground)
                tv_submit.setBackgroundResource(R.drawable.live_buttons_style)
            }
            op3.setOnClickListener {
                option_id = userDetial.option[2].id.toString()
                option_no = "3"
                hitJoinStreamApi(3)
                tv_submit.setBackgroundResource(R.drawable.live_buttons_style)

                op3.setBackgroundResource(R.drawable.live_buttons_style)
                op4.setBackgroundResource(R.drawable.greybackground)
                op2.setBackgroundResource(R.drawable.greybackground)
                op1.setBackgroundResource(R.drawable.greybackground)
            }
            op4.setOnClickListener {
                option_id = userDetial.option[3].id.toString()
                option_no = "4"
                hitJoinStreamApi(3)
                op4.setBackgroundResource(R.drawable.live_buttons_style)
                op3.setBackgroundResource(R.drawable.greybackground)
                op2.setBackgroundResource(R.drawable.greybackground)
                op1.setBackgroundResource(R.drawable.greybackground)
                tv_submit.setBackgroundResource(R.drawable.live_buttons_style)
            }
        } catch (e: Exception) {
            Log.e("OptionButton view", "not found")
        }
    }




    /**
     * Reports a session event for the question to the server. It sends the type code, the flag,
     * the last picked option number ("" before any pick), the channel, the uid and the token.
     * Codes used here: 0 on create, 1 on leaving, 2 for extend, 3 for an option pick. The answer
     * goes to JoinStreamCollector along with the code.
     */
    internal fun hitJoinStreamApi(i: Int) {
        // Type 1 is sent with the "recording" flag, every other type with an empty one
        var isReal = ""
        if (i == 1) {
            isReal = "recording"
        }
        // From onDestroy the activity never reaches STARTED again, so the request goes out in
        // GlobalScope and its answer is not handed to the destroyed screen.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            GlobalScope.launch { joinResponse.joinLive(mQueID, i.toString(), isReal, option_no, zudge_channel_name, uid.toString(), token).collect() }
            return
        }
        // launchWhenStarted holds the request while the activity is below STARTED and sends it
        // once it is started again.
        lifecycleScope.launchWhenStarted {
            Log.d("livedata", "--${zudge_channel_name}---${uid}---${token}")
            joinResponse.joinLive(mQueID, i.toString(), isReal, option_no, zudge_channel_name, uid.toString(), token).collect(JoinStreamCollector(i, this@LiveActivity))
        }
    }


    @SuppressLint("ResourceType")

   internal  fun updatedata(seconds: Long, minuts: Long) {
        if (((minuts == 4L) || (minuts == 9L))) {
            if (seconds == 30L) {
                if (mFrom == "myZZ") {
                    isTimeHappen = true
                    // The 4:30 chime is let go before the 9:30 one takes its place.
                    mp1?.release()
                    mp1 = MediaPlayer.create(this@LiveActivity, R.raw.digdong)
                    mp1?.start()
                    Log.d("mpasasa", "mp1-----")
                    mp1?.isLooping = true


                    val tv_submit = findViewById<TextView>(R.id.tv_submit)
                    tv_submit.startAnimation(animBlink)
                } else {
                    mp?.release()
                    mp = MediaPlayer.create(this@LiveActivity, R.raw.digdong)
                    mp?.start()
                    Log.d("mpasasa", "mp-----")
                    mp?.isLooping = true

                    tv_extend.startAnimation(animBlink)
                    tv_extend.isClickable = true
                    Log.d("extendislue", "trues")
                }
            }

        } else {
            tv_extend.isClickable = false

             if (mFrom == "myZZ") {
                 Log.e("sdfw","fw")
                 mp1?.stop()
                 findViewById<TextView>(R.id.tv_submit).clearAnimation()
             }

        }
    }




    override fun onDestroy() {
        mp?.release()
        mp1?.release()
        try {
            mp?.stop()
        } catch (e: java.lang.Exception) {
            Log.d("sds",e.message.toString())
        }
        try {
            mp1?.stop()
        } catch (e: java.lang.Exception) {
            Log.d("sds",e.message.toString())
        }
        // Reports type 1 on every destroy, whatever path led here. The timer is then cancelled so
        // it no longer calls back into this activity.
        hitJoinStreamApi(1)
        timer?.cancel()
        // The chat channel is left, the messaging client let go, and the gift listener removed.
        mRtmChannel?.leave(null)
        mRtmClient?.logout(null)
        mRtmClient?.release()
        SocketHandler.mSocket.off("gift_transfer")
        super.onDestroy()

    }


    /**
     * Sets the back-status preference, leaves the video channel and destroys the engine. It then
     * calls super.onBackPressed directly, bypassing the empty override, and swallows any exception
     * from it. It is the shared exit for the report, timeout, remote-leave, leave-button and
     * permission paths.
     */
    fun onBackPressedbutton() {
        mPref.setLiveBackStatus(true)
        // The engine does not exist yet when camera or microphone were refused.
        if (this::mRtcEngine.isInitialized) mRtcEngine.leaveChannel()
        RtcEngine.destroy()
        try {
            super.onBackPressed()
        } catch (_: Exception) {
        }
    }


    /**
     * Saves the picked option_id for the question through AnswerSaveViewModel, with the results
     * handled by SaveCollector.
     */
    private fun save() {
        val saveViewModel by viewModels<AnswerSaveViewModel>()
        lifecycleScope.launchWhenStarted {
            saveViewModel.getSaveAnswer(mQueID ,option_id ,"","0")
                .collect (SaveCollector(this@LiveActivity))
        }
    }



    private fun changeValue(){
        switchView = !switchView
    }


    /**
     * When switchView is true, the big container renders localId and the small one renders
     * remoteID with rounded corners. When false, the assignment is reversed. removeViewName
     * records which container now holds remoteID, so onRemoteUserLeft can clear it.
     */
    private fun switchLocalToRemote(){

        if(mFrom != "audience"){
            localId = 0
        }

        if(switchView){

            val surfaceView1 = RtcEngine.CreateRendererView(this)
            surfaceView1.setZOrderMediaOverlay(true)
            remote.addView(surfaceView1)
            mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView1, 1, localId))



            val surfaceView = RtcEngine.CreateRendererView(this)
            surfaceView.setZOrderMediaOverlay(true)
            local.addView(surfaceView)
            local.radius = 20f
            mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView, 1, remoteID))


            removeViewName = "local"

        }else{


            removeViewName = "remote"

            val surfaceView1 = RtcEngine.CreateRendererView(this)
            surfaceView1.setZOrderMediaOverlay(true)
            remote.addView(surfaceView1)
            mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView1, 1, remoteID))



            val surfaceView = RtcEngine.CreateRendererView(this)
            surfaceView.setZOrderMediaOverlay(true)
            local.addView(surfaceView)
            mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView, 1, localId))

        }
    }





    /**
     * Returns false at the first permission not granted, and true for an empty array.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED)
                return false
        }
        return true
    }

    private fun checkWriteExternalPermission():
            Boolean{
        return checkCallingOrSelfPermission(Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Any request code is handled the same way. An empty result, as with a cancelled request, does
     * nothing. For each permission, a still-askable denial asks again, so two such denials ask
     * twice. If all are granted, the engine starts once. A permanent denial opens the app settings
     * and leaves the session.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        for (permission in permissions){
            if(ActivityCompat.shouldShowRequestPermissionRationale(
                    this, permission
                )){
                //user denied without never ask again
                requestReadStoragePermission()
            }else if(hasPermissions(permissions)){
                // One engine and one join, whichever permission or onCreate got there first.
                if (!::mRtcEngine.isInitialized) initAgoraEngineAndJoinChannel()
            }else{
                //user denied with never ask again
                Log.e("set to never ask again",permission)
                val i = Intent()
                i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                i.addCategory(Intent.CATEGORY_DEFAULT)
                i.data = Uri.parse("package:$packageName")
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(i)

                onBackPressedbutton()
                mp?.stop()
            }
        }

    }

    /**
     * The order matters: the engine must exist before routing, profile and role are set. The join
     * comes before the video profile. Non-audience modes then attach their own camera. If engine
     * creation fails, mRtcEngine stays uninitialized and the next line throws.
     */
    private fun initAgoraEngineAndJoinChannel() {
        initalizeAgoraEngine()

        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true)
        mRtcEngine.setChannelProfile(RtcConstants.CHANNEL_PROFILE_COMMUNICATION)
        mRtcEngine.setClientRole(RtcConstants.CLIENT_ROLE_BROADCASTER)

        joinChannel()
        setupVideoProfile()

        if(mFrom != "audience"){
            setupLocalVideo(uid)
        }


    }




    private fun initalizeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(this, appID, mRtcEventHandler)
        } catch (e: Exception) {
            e.printStackTrace(
            )
        }

    }


    private fun requestReadStoragePermission(){
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ),
            888)
    }


    /**
     * Enables audio and video, then fixes the encoder at 1280x720, 30 fps, a 400 Kbps bitrate and
     * portrait orientation.
     */
    private fun setupVideoProfile() {
        mRtcEngine.enableVideo()
        mRtcEngine.enableAudio()

        mRtcEngine.setVideoEncoderConfiguration(VideoEncoderConfiguration(
            VideoEncoderConfiguration.VD_1280x720,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
            400,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT))



    }

    /**
     * In audience mode, the question user's stream is attached to the small container when the
     * uid's digits start with that user's id. For example, id 12 matches uid 12345 and also uid
     * 120. The viewer's own audio and video are always muted. Other modes ignore ownerID and
     * attach their own camera under uid.
     */
    private fun setupLocalVideo(ownerID : Int) {
        if(mFrom == "audience") {


            if(ownerID.toString().startsWith(userDetial.user.id.toString())){
                localId = ownerID
                val surfaceView1 = RtcEngine.CreateRendererView(this)
                surfaceView1.setZOrderMediaOverlay(true)
                local.addView(surfaceView1)
                mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView1, 1, ownerID))
            }


            mRtcEngine.muteLocalAudioStream(true)
            mRtcEngine.muteLocalVideoStream(true)


        }else{
            val surfaceView = RtcEngine.CreateRendererView(this)
            surfaceView.setZOrderMediaOverlay(true)
            local.addView(surfaceView)
            mRtcEngine.setupLocalVideo(VideoCanvas(surfaceView, 1, uid))

        }
    }

    private fun joinChannel() {
        // Joins with the token, the shared channel name, an info string and the local uid.
        mRtcEngine.joinChannel(token, zudge_channel_name, "Optional Data", uid)
    }




    /**
     * Runs on the main thread for each remote join. It refreshes the audience count first, then
     * attaches the joining uid to the big container if it matches the other party. Afterwards, the
     * small container is set up through setupLocalVideo.
     */
    private fun setupRemoteVideo(id: Int) {

        audienceCount()


        Log.e("Remote id is ",id.toString())



        if(mFrom == "myZZ") {

            // Set before the id check, so any remote join satisfies the one-minute check in
            // timersfun, even one that is not shown.
            isUserJoined = true

            // Matching is by leading digits. For example, with the question's user id 57, uid 5701
            // is shown and uid 640 is not.
            if(id.toString().startsWith(userDetial.user.id.toString())){
                remoteID = id
                val surfaceView1 = RtcEngine.CreateRendererView(this)
                surfaceView1.setZOrderMediaOverlay(true)
                remote.addView(surfaceView1)
                mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView1, 1, id))
            }
        }else{
            // Outside myZZ mode, the other party is the first assigned user, with prefix "0" when
            // the list is missing or empty.
            if(id.toString().startsWith((assigned?.get(0)?.id ?: 0).toString())) {
                remoteID = id
                val surfaceView1 = RtcEngine.CreateRendererView(this)
                surfaceView1.setZOrderMediaOverlay(true)
                remote.addView(surfaceView1)
                mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView1, 1, id))
            }
        }


        // An audience member attaches the question user only on an exact uid match. Other modes
        // call setupLocalVideo on every join, which adds their own camera view again.
        if(mFrom == "audience"){
            if(id == userDetial.user.id){
                setupLocalVideo(id)
            }
        }else{
            setupLocalVideo(id)
        }




    }


    /**
     * Refreshes the count. Outside myZZ mode, the first assigned user leaving ends the session.
     * The question's user leaving opens the submit window and clears the container named by
     * removeViewName. In myZZ mode, only the question's user leaving is handled, in the same way.
     */
    private fun onRemoteUserLeft(id : Int) {

        Log.d("livedtiemrs","userleft------$id")
        audienceCount()

        if(mFrom != "myZZ") {
            if(id.toString().startsWith(assigned!![0].id.toString())) {
                mRtcEngine.leaveChannel()
                RtcEngine.destroy()
                Log.e("Remote user left ", "when not zudge")
                onBackPressedbutton()
            }else{

                if(id.toString().startsWith(userDetial.user.id.toString())){
                    isTimeHappen = true

                    when(removeViewName){

                        "remote", "" -> {
                            remote.removeAllViews()
                        }

                        "local" -> {
                            local.removeAllViews()
                        }
                    }
                }

            }
        }else{
            if(mFrom == "myZZ" &&
                id.toString().startsWith(userDetial.user.id.toString())
            ) {

                isTimeHappen = true

                when(removeViewName){

                    "remote", "" -> {
                        remote.removeAllViews()
                    }

                    "local" -> {
                        local.removeAllViews()
                    }
                }

            }
        }

    }

    /**
     * Dispatches taps by view id. The else branch compares the view against getters whose views no
     * layout here holds.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.cl_video -> {
                clvideocheck()
            }

            // Uses the inverted flag convention of isAudioMuted: a true flag mutes and shows the
            // mute icon.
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

            // Reports type 1, tears down the engine and leaves.
            R.id.leave -> {
                hitJoinStreamApi(1)
                mRtcEngine.leaveChannel()
                RtcEngine.destroy()
                onBackPressedbutton()
            }
            R.id.tv_review -> {

                // Reuses the history detail layout as a sheet capped at 40% of the screen height.
                // It hides the parts that do not apply and fills in the question, its options, its
                // image or video preview, and the asker.
                val mBottomSheetDialog = BottomSheetDialog(this)
                mBottomSheetDialog.behavior.maxHeight =
                    (resources.displayMetrics.heightPixels * 0.4).toInt()
                val sheetView =
                    this.layoutInflater.inflate(R.layout.fragment_my_z_z_history_details, null)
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
                if(userDetial.image.length > 0){
                    sheetView.findViewById<ImageView>(R.id.mQueImgPrev).visibility = View.VISIBLE
                    sheetView.findViewById<LinearLayout>(R.id.qhistory_image_Layout).visibility = View.VISIBLE
                    // The image is fetched as a file and shown from its Uri. A failed load leaves
                    // the preview empty.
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
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                }
                if (userDetial.video!=null &&userDetial.video!!.isNotEmpty()) {
                    sheetView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev).visibility = View.VISIBLE
                    sheetView.findViewById<ConstraintLayout>(R.id.mSchQueVidPrev).setOnClickListener(View.OnClickListener {
                        with(Bottomsheet_dialogue) { playvideo(userDetial.video, this@LiveActivity) }
                    })

                    CommonUtils.getMediaPlayerAllQ(this,
                        sheetView.findViewById(R.id.mSchIVQueVidPrev),
                        Uri.parse(userDetial.video_thumb),
                        sheetView.findViewById(R.id.joint_q__Layout), sheetView.findViewById(R.id.progressBar)
                    )

                }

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

                    // With privacy "2" the asker's picture is not loaded and the name shows
                    // "Anonymous". Otherwise the name field shows empId.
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


            R.id.imageView24 -> {
                // The audience icon opens the list only when userList has entries. The count text
                // opens it even when empty.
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
            // Opens the report sheet. tv_attach is bound here because onActivityResult writes the
            // chosen file name into it. Closing the sheet closes any picked attachment stream. An
            // empty complaint only shows a toast.
            R.id.iv_report -> {
                try {
                    mDialog = BottomSheetDialog(this)

                    mDialog.behavior.maxHeight =
                        (resources.displayMetrics.heightPixels * 0.4).toInt()
                    mDialog.setContentView(R.layout.report)
                    mDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    mDialog.window?.setLayout(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    val rl_close = mDialog.findViewById<ImageView>(R.id.close)
                    val iv_attach = mDialog.findViewById<ImageView>(R.id.iv_attach);
                    tv_attach = mDialog.findViewById<TextView>(R.id.tv_attach)!!;

                    iv_attach?.setOnClickListener {
                        imageclick()
                    }

                    rl_close?.setOnClickListener {
                        inputStream?.close()
                        inputStream = null
                        mDialog.dismiss()
                    }
                    val et_complaint = mDialog.findViewById<EditText>(R.id.et_complaint);
                    val tv_submitComplaint =
                        mDialog.findViewById<TextView>(R.id.tv_submitComplaint)
                    tv_submitComplaint?.setOnClickListener {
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

            else -> when (p0) {
                iv_back_btn -> {
                    onBackPressed()
                }
                iv_upload -> {
                    imageclick()
                }
                iv_forward -> {
                    var sample=WaveList(500000,"https://media.example/public/uploads/QmskG8gR7XkVGutu7bBkbQTn2otltMUlIW6b1LoX.m4a")
                    val db = SocketHandler.mSocket
                    val gson = Gson()
                    val chatdata = gson.toJson(sample)
                    db.emit("dummy_forconfirm",chatdata)
                }
                tv_sendGift -> {
                    var intent: Intent = Intent(this, GiftPayActivity::class.java)
                    startActivity(intent)
                }
                tv_instantGift->{
                    with(Bottomsheet_dialogue) { InstantGiftDialogue(this@LiveActivity, OnCreateClick{view->onCreateClick(view)}) }
                }
            }


        }
    }

    /**
     * Same inverted convention as cl_mute: a true isVideoMuted stops the camera stream and shows
     * the muted icon.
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

    /**
     * Shows a profile sheet capped at 40% of the screen height. myZZ mode fills it from the
     * question's user, other modes from the first assigned user. Privacy "2" hides the picture and
     * name, but the counts and ratings are still shown.
     */
    private fun viewProfile() {


        try {

            mDialog = BottomSheetDialog(this)
            mDialog.behavior.maxHeight = (resources.displayMetrics.heightPixels * 0.4).toInt()
            mDialog.setContentView(R.layout.live_profile)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val close = mDialog.findViewById<ImageView>(R.id.close)
            val picture = mDialog.findViewById<CircleImageView>(R.id.iv_userProfile)
            val username = mDialog.findViewById<TextView>(R.id.tv_name)
            val userLevel = mDialog.findViewById<TextView>(R.id.tv_level)
            val myZz = mDialog.findViewById<TextView>(R.id.tv_myzz)
            val myQ = mDialog.findViewById<TextView>(R.id.tv_myQ)
            val following = mDialog.findViewById<TextView>(R.id.tv_following)
            val followers = mDialog.findViewById<TextView>(R.id.tv_followers)
            val likes = mDialog.findViewById<TextView>(R.id.tv_likesprofiles)

            val qualityRating = mDialog.findViewById<TextView>(R.id.tv_lQuality)
            val timeRating = mDialog.findViewById<TextView>(R.id.tv_lTime)



            when (mFrom) {
                "myZZ" -> {

                    if (userDetial.privacy != "2") {
                        picture?.let {
                            Glide.with(this).load(userDetial.user.image).error(R.drawable.user)
                                .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(
                                    it
                                )
                        }
                        username?.text = userDetial.user.username


                    } else {
                        username?.text = "Anonymous"
                    }


                    likes?.text = userDetial.user.likes
                    userLevel?.text = userDetial.user.rankName
                    following?.text = userDetial.user.following.toString()
                    followers?.text = userDetial.user.followers.toString()
                    myQ?.text = userDetial.user.myQuestionsCount.toString()
                    myZz?.text = userDetial.user.myzzCount.toString()
                    qualityRating?.text = "Quality " + userDetial.user.q_rating_avg
                    timeRating?.text = "Time " + userDetial.user.t_rating_avg

                }

                "schedule" ,"audience"-> {
                    if (userDetial.privacy != "2") {
                        picture?.let {
                            Glide.with(this).load(
                                assigned!![0].image
                            ).error(R.drawable.user)
                                .circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(it)
                        }
                        username?.text = assigned?.get(0)?.username
                    } else {
                        username?.text = "Anonymous"
                    }
                    likes?.text = assigned?.get(0)?.like_count.toString()
                    userLevel?.text = assigned?.get(0)?.rank_name
                    followers?.text = assigned?.get(0)?.followers.toString()
                    following?.text = assigned?.get(0)?.following.toString()
                    myZz?.text = assigned?.get(0)?.myzz_count.toString()
                    myQ?.text = assigned?.get(0)?.my_questions_count.toString()
                    qualityRating?.text = "Quality " + assigned?.get(0)?.q_rating_avg
                    timeRating?.text = "Time " + assigned?.get(0)?.t_rating_avg


                }
            }

            close?.setOnClickListener {
                mDialog.dismiss()

            }


            mDialog.show()

        } catch (e: Exception) {
            Log.e("iv_report", e.localizedMessage)
        }


    }


    private fun reportApi(remark: Editable?, mDialog: BottomSheetDialog) {
        val submitPostViewModel = viewModels<ReportViewModel>()
        try {
            // The attachment part is built only when inputStream is set, else image_1 keeps its
            // earlier value. A failure while reading it is shown and the report is not sent.
            if (inputStream != null) {
                val mediaType: MediaType? = "multipart/form-data".toMediaTypeOrNull()
               val inputData: ByteArray = CommonUtils.getBytes(inputStream!!)!!
                inputStream?.close()
                inputStream = null
                val BODY =
                    RequestBody.create(mediaType, inputData)

                image_1 =
                    MultipartBody.Part.createFormData(
                        "attachment",
                        "image.jpg",
                        BODY
                    )

            }
        } catch (e: Exception) {
            CommonUtils.showToast(this, "Unable to read the attachment")
            return
        }

        Log.e("er", mQueID)

        // The multipart text fields are the question id, the fixed values "1" and "0", and the
        // complaint text. ReportSubmitter sends them together with the view model.
        val queId = CommonUtils.createPartFromString(mQueID)

        val assigned = CommonUtils.createPartFromString("1")
        val type = CommonUtils.createPartFromString("0")
        val comment = CommonUtils.createPartFromString(remark.toString())

        lifecycleScope.launchWhenStarted {

            ReportSubmitter(queId, this@LiveActivity, comment, assigned, type, submitPostViewModel).submit()
        }



    }




    /**
     * Shows the current userList in a new LikesAdapter, stored in likeAdapter, inside a sheet
     * capped at 40% of the screen height.
     */
    private fun showAudienceList() {
        try {

            mDialog = BottomSheetDialog(this)
            mDialog.behavior.maxHeight = (resources.displayMetrics.heightPixels * 0.4).toInt()
            mDialog.setContentView(R.layout.audience_list)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val close = mDialog.findViewById<ImageView>(R.id.ImgBtn)
            val recyclerView = mDialog.findViewById<RecyclerView>(R.id.intrestListRV)
            val llm = LinearLayoutManager(this)
            llm.orientation = RecyclerView.VERTICAL
            recyclerView?.layoutManager = llm

            close?.setOnClickListener {
                mDialog.dismiss()

            }

            likeAdapter =
                LikesAdapter(this, userList,this,false,false)
            recyclerView?.adapter = likeAdapter






            mDialog.show()

        } catch (e: Exception) {
            Log.e("audience_count", e.localizedMessage)
        }


    }
   

    /**
     * Chooses whom to follow and the status code. Audience mode sends the first assigned user with
     * status 0. myZZ mode sends the question's user, and schedule mode the first assigned user,
     * each with 1 when not yet followed and 2 when already followed. For example, isFollow false
     * gives 1. Both values go to collectFollowStatus wrapped in IntRef.
     */
    private fun hitFollowApi() {

        var toFollowId = 0
        var status = 0

        when (mFrom) {
            "audience" -> {
                toFollowId = assigned!![0].id
            }
            "myZZ" -> {
                toFollowId = userDetial.user.id
                status = if (!userDetial.user.isFollow) 1 else 2

            }
            "schedule" -> {
                toFollowId = assigned!![0].id
                status = if (!assigned!![0].is_follow) 1 else 2

            }
        }

        val followInfo = viewModels<FollowStatusViewModule>()
        lifecycleScope.launchWhenStarted {


            collectFollowStatus(Ref.IntRef().also { it.element = toFollowId }, Ref.IntRef().also { it.element = status }, followInfo)
        }


    }



    // The views, session and sockets this part's initView, setStatus and onClick use: no layout
    // holds these views, so the getters give null.
    private val iv_back_btn: View? get() = findViewById(R.id.iv_back_btn)
    private val iv_upload: View? get() = findViewById(R.id.iv_upload)
    private val tv_sendGift: View? get() = findViewById(R.id.tv_sendGift)
    private val tv_instantGift: View? get() = findViewById(R.id.tv_instantGift)
    private val rl_status: View get() = findViewById(R.id.rl_status)
    private val View.tv_Status: TextView get() = findViewById(R.id.tv_Status)
    /**
     * Wraps the stored user id in an object so it reads as getUserId.
     */
    private fun getMuserSessionManager() = object { val getUserId = mPref.getUserID("user_id") }
    /**
     * Both connection helpers make the same SocketHandler call.
     */
    private fun getZudgeSocketConnection() = SocketHandler.getSocketConnected()
    private fun getUserSocketConnection() = SocketHandler.getSocketConnected()
    private fun getLiveChatDetail() = hitJoinStreamApi(0)

    // Fills the instant gift sheet with the instant gifts.
    private fun onCreateClick(view: View) {
        // Reuses the adapter built for the instant gift list, so the sheet and the main list show
        // the same items.
        view.findViewById<RecyclerView>(R.id.giftlistRv)?.adapter = mInstantGiftAdapter
    }

    /**
     * Reads the question id and assigned users under the Constants keys. It then picks a socket
     * connection by comparing the first assigned user's id with the stored user id; both branches
     * make the same call. Finally it starts the socket listener, status label and gift list.
     */
    private fun initView() {

        mQueID=intent.getStringExtra(Constants.QUES_ID)
        assigned=intent.getSerializableExtra(Constants.ASSIGNED_TO) as List<AssignedUser>?
        mGiftStoreList=ArrayList()
        getLiveChatDetail()
        if (assigned!![0]?.id.toString()== getMuserSessionManager().getUserId)
            getZudgeSocketConnection()
        else
            getUserSocketConnection()
        socketOn()
        setStatus()
        getGiftList()


    }
    /**
     * Maps the published flag Y, P, S and R to a label. Any other value leaves the label
     * unchanged.
     */
    private fun setStatus() {
        if (intent.getStringExtra(Constants.IS_PUBLISHED) == "Y")
            rl_status.tv_Status.text = "Published"
        else if (intent.getStringExtra(Constants.IS_PUBLISHED) == "P")
            rl_status.tv_Status.text = "Private"
        else if (intent.getStringExtra(Constants.IS_PUBLISHED) == "S")
            rl_status.tv_Status.text = "Submitted"
        else if (intent.getStringExtra(Constants.IS_PUBLISHED) == "R")
            rl_status.tv_Status.text = "Rejected"

    }

    override fun onClickItem(id: Int, s: String, position: Int, secnd: Long) {

    }

    override fun profileCLick(id: Int, isFollow: String?, privacy: String) {
        Log.e("fbdgsf", "nfdgf")

    }

    override fun profileCLick(id: Int, privacy: String) {

    }

    override fun follow(position: Int, btnFollow: TextView) {

    }

    override fun catergoryclick(
        id: Int,
        position: Int,
        from: String,
        moptionclikcLinear: LinearLayout,
        size: Int
    ) {
    }

    override fun likesave(id: Int, position: Int, s: String) {

    }

    override fun countclick(id: Int, position: Int, status: String) {

    }

    override fun videoPreView(url: String?) {

    }

    override fun searchapi(search: String) {

    }

    override fun imagePreview(url: String?) {

    }

    override fun onItemCLick(question_id: String?) {

    }

    /**
     * Offers camera or gallery for the report attachment. The gallery option closes the sheet
     * first; the camera option leaves it open behind the camera.
     */
    private fun imageclick(){

        val builder = BottomSheetDialog(this,R.style.BottomSheetDialogTheme)
        builder.setCancelable(true)
        val builderView = LayoutInflater.from(this).inflate(R.layout.open_camera_gallry, null)
        val camera_open =
            builderView.findViewById<LinearLayout>(R.id.camera_open)
        val gallery_open =
            builderView.findViewById<LinearLayout>(R.id.gallery_open)
        val vid_cross =
            builderView.findViewById<ImageView>(R.id.vid_cross)

        val window = builder.getWindow()
        window?.setBackgroundDrawableResource(android.R.color.transparent);


        builder.setContentView(builderView)
        builder.show()
        camera_open.setOnClickListener {
            openCamera()
        }

        vid_cross.setOnClickListener {
            builder.dismiss()
        }

        gallery_open.setOnClickListener {
            builder.dismiss()
            openGallery()
        }

    }
    /**
     * Runs only when a camera app can handle the intent. The photo is written to a file from
     * CommonUtils.createImageFile and shared through a FileProvider under packageName plus
     * ".fileprovider", which must match the manifest. mPhotoFile keeps the path for
     * onActivityResult.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go

            var photoFile: File? =null
            try {
                photoFile = CommonUtils.createImageFile(this)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                photoURI = FileProvider.getUriForFile(
                    this,
                    packageName + ".fileprovider",
                    photoFile
                )
                mPhotoFile = photoFile
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUESTTAKEPHOTO)
            }
        }
    }
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, Constant.SELECT_IMAGE)

    }
    /**
     * Both image results close any earlier attachment stream before opening a new one, and show
     * the file's last path segment on tv_attach. Request 12 re-enables the share button only when
     * the share was not completed.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            //image picked from gallery
            Constant.SELECT_IMAGE -> if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        inputStream?.close()
                        inputStream =
                            contentResolver.openInputStream(data.data!!)!!

                        tv_attach.text = data.data!!.lastPathSegment + " "
                    } catch (e: IOException) {
                        e.printStackTrace()

                    }

                }
            } else if (resultCode == RESULT_CANCELED) {

                Log.e("Result", "cancelled")
            }

            REQUESTTAKEPHOTO -> if (resultCode == RESULT_OK) {
                try {
                    mPhotoFile?.absolutePath
                    inputStream?.close()
                    inputStream = contentResolver.openInputStream(Uri.fromFile(mPhotoFile))!!
                    tv_attach.text = Uri.fromFile(mPhotoFile).lastPathSegment + " "

                } catch (e: IOException) {
                    e.printStackTrace()

                }
            }




            12 -> if (resultCode != RESULT_OK) {
                Log.e("Resultttt", "cancelled")
                iv_forward.isClickable = true
            } else {
                Log.e("Resultttt", "ok")
            }


        }

    }
    /**
     * Clears the gift selection before each sheet load, so counts from an earlier sheet are not
     * sent again. The list goes to GiftListCollector.
     */
    private fun getGiftList() {
        mGiftStoreList= ArrayList()
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftList().collect(GiftListCollector(this@LiveActivity))
        }
    }
    /**
     * Builds the gift array. In multiple mode, each selected gift contributes its type, itemCount
     * and image. Otherwise one object is built from the arguments: for example, type 2 and
     * quantity 1 give one entry with gift_qty 1. The array is sent to the first assigned user, or
     * the text "null" when there is none, and GiftSendCollector also receives it.
     */
    internal fun giftSendButtonApi(isMultipleType: Boolean, position: Int, giftType: Int, giftQTY: Int, image: String,holder:InstantGiftAdapter.InstantGifts?) {
        Log.d("giftcheck","gifatcheck")
        val giftSendData=JSONArray()
        if (isMultipleType)
        {
            for (item in mGiftStoreList.indices)
        {
            val `object` = JSONObject()
            `object`.put("gift_type",mGiftStoreList.get(item).gift_type)
            `object`.put("gift_qty",mGiftStoreList.get(item).itemCount)
            `object`.put("gift_img",mGiftStoreList.get(item).image)
            giftSendData.put(`object`)
       }
        }
        else
        {
            val `object` = JSONObject()
            `object`.put("gift_type",giftType)
            `object`.put("gift_qty",giftQTY)
            `object`.put("gift_img",image)
            giftSendData.put(`object`)
        }


        Log.d("giftckgiftcheck","gifatcheck-"+giftSendData)
        lifecycleScope.launchWhenStarted {
            mShopViewModule.getGiftSend(giftSendData.toString(),"1",assigned?.get(0)?.id.toString(),mQueID).collect(GiftSendCollector(isMultipleType,this@LiveActivity,holder,giftSendData))
        }
    }


    /**
     * Only logs incoming gift_transfer events. onDestroy removes every listener for that event.
     */
    private fun socketOn(){
        SocketHandler.mSocket.on("gift_transfer") { objects: Array<Any> ->
            Log.d("userlisting","--jsonObject---"+JSONObject(objects[0].toString()))
        }


    }
     /**
      * Sends the question's user id, the first assigned user's id, the sender's credits, the
      * question id and the gift array as one gift_transfer event.
      */
     internal fun socketEmit(giftSendDataToSend: JSONArray){
        val `object`= JSONObject()
        `object`.put("user_id",userDetial.user.id.toString())
        `object`.put("zudge_id",assigned!!.get(0).id.toString())
        `object`.put("sender_credits",userDetial.user.credits.toString())
        `object`.put("question_id",mQueID)
        `object`.put("user_gifts",giftSendDataToSend)

        SocketHandler.mSocket.emit("gift_transfer",`object`)
        Log.d("giftcheck","-----"+`object`)
    }


    /**
     * check true deselects the gift and false selects it. The total label shows gift.total
     * truncated to an integer, for example 12.7 shows 12, and is reset to "0" once the selection
     * is empty.
     */
    override fun onGiftClick(gift: Gift, check: Boolean) {
      if (check)
      {
          mGiftStoreList.remove(gift)
      }
        else
      {
          mGiftStoreList.add(gift)
      }

        with(Bottomsheet_dialogue) { totalcredits() }.setText(gift.total.toInt().toString())
        if (mGiftStoreList.size==0)
            with(Bottomsheet_dialogue) { totalcredits() }.setText("0")
        mGiftStorageAdapter.notifyDataSetChanged()

    }

    override fun onGiftStorageClick(position: Int) {

        mGiftStorageAdapter.notifyDataSetChanged()

    }

    override fun totalupdate(position: String) {

    }

    override fun refresh() {

    }

    override fun onBackPressed() {

    }

    /**
     * A single instant gift is sent on its own through the non-multiple path.
     */
    override fun clickitem(position: Int,giftType: Int, giftQty: Int, image: String,holder:InstantGiftAdapter.InstantGifts) {
        giftSendButtonApi(false,position,giftType, giftQty,image,holder)
    }

}
