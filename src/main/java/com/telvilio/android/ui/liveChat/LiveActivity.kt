package com.telvilio.android.ui.liveChat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.firebase.NotiResponse
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.likeComment.model.LikeResponse.Results
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.QuestionsDetail
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.MyZZHistoryPendingViewModel
import com.telvilio.android.ui.question.model.my_question_detail.AssignedUser
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import com.telvilio.android.ui.shop.model.GiftListModel.Gift
import com.telvilio.android.ui.shop.viewModel.ShopViewModule
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.json.JSONArray

@AndroidEntryPoint
class LiveActivity : androidx.appcompat.app.AppCompatActivity(), View.OnClickListener, LikesAdapter.Listener,
    ShowOptionListAdapter.OnCheckBoxClickListener, MyZZPendingAdapter.OnItemClickListener,
    GiftAdapter.OnGiftClickListener, GiftStorageAdapter.OnGiftStorageClickListener,
    InstantGiftAdapter.InstantGiftClickListener {

    private val REQUESTTAKEPHOTO = 1224
    private var isTimeHappen = false
    private val mMyZZHistoryPendingViewModel: MyZZHistoryPendingViewModel by viewModels()

    private var mPref: ZZPref? = null
    lateinit var mInstantGiftAdapter: InstantGiftAdapter
    /**
     * Audio and video start in the muted state.
     */
    var isAudioMuted = true
    var isVideoMuted = true
    var isEnable = true
    var mGiftList = ArrayList<Gift>()

    var isBackground=false
    private var mRtmClient: RtmClient? = null
    private var mRtmChannel: RtmChannel? = null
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
    private var zudge_channel_name = ""
    private var scheduleTime = ""
    private var token = ""
    private var rtm_token = ""
    private var inputStream: InputStream? = null
    private var mAnswer: String? = null
    var mFrom = ""
    lateinit var chatPojo: ChatPojo
    private val joinResponse: ViewModel by viewModels()
    private var uid = 0
    private var remoteID = 0
    private var localId = 8
    private var tv_like: TextView? = null
    private var isUserJoined = false
    lateinit var local: CardView
    private var leave: ImageView? = null
    private var switchView = false
    private var role = 0
    private var mPhotoFile: File? = null
    private var photoURI: Uri? = null
    var image_1: MultipartBody.Part? = null
    var mSecfirst: Long = 0
    var mSecSecond: Long = 0
    var mSecThird: Long = 0
    lateinit var review: TextView
    private var mQueID = ""
    private var option_id = ""
    private var option_no = ""

    var userList = ArrayList<Results>()
    var likeAdapter: LikesAdapter? = null
    private var mShowOptionListAdapter: ShowOptionListAdapter? = null

    lateinit var userDetial: QuestionsDetail
    private var checkUserName = HashMap<String, String>()
    private val sendcolorcode = ArrayList<Drawable>()

    var extendCount = 0

    var mDialog: BottomSheetDialog? = null
    private var removeViewName = ""

    /**
     * Uses the default locale. currentdate is formatted once when the activity is constructed and
     * is never refreshed.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val currentdate = sdf.format(Calendar.getInstance().time)

    private val mShopViewModule: ShopViewModule by viewModels()
    lateinit var mGiftAdapter: GiftAdapter
    lateinit var mGiftStorageAdapter: GiftStorageAdapter
    private var tv_attach: TextView? = null
    lateinit var remote: CardView
    lateinit var mute: FrameLayout
    private var clvideo: FrameLayout? = null

    lateinit var iv_report: ImageView
    lateinit var iv_forward: ImageView
    lateinit var imageView24: ImageView

    private var Iv_profile: CircleImageView? = null
    private var tv_name: TextView? = null
    lateinit var data: Data
    var mGiftStoreList: ArrayList<Gift>? = null
    lateinit var giftlay: FrameLayout
    lateinit var gifticon: ImageView

    lateinit var tv_follow: TextView
    lateinit var cl_follow: ConstraintLayout
    var rv_instantGift:RecyclerView?=null
    var tv_extend: TextView? = null

    private var assigned: List<AssignedUser>? = null
    private var animBlink: Animation? = null

    var timer: CountDownTimer? = null
    var tv_audience_count: TextView? = null
    var gapdiffs: Long = 0

    var mp: MediaPlayer? = null
    var mp1: MediaPlayer? = null

    /**
     * Handles pushed notifications carrying a NotiResponse under "data". A "GiftTransfer" body
     * only updates gift counts. Any other body handles report, extension and the chosen option.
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
                        // gift_type. If the JSON or a number does not parse, the rest of the array
                        // is skipped and the failure is only logged.
                        val array: JSONArray = JSONArray(response.gifts_json)

                        for (i in 0 until array.length()) {
                            val jsonObject = array.getJSONObject(i)
                            val gift_img = jsonObject.get("gift_img")
                            val gift_qty = jsonObject.get("gift_qty")
                            val gift_type = jsonObject.get("gift_type")
                            // Each entry replays the gift animation on the shared icon and frame,
                            // so later entries replace the image of earlier ones.
                            CommonUtils.imageprogressbar(this@LiveActivity, gift_img.toString(), icon)
                            frame.visibility=View.VISIBLE
                            CommonUtils.heartOnClick(this@LiveActivity, icon, frame)
                            // The loop has no break, so every entry with the matching type is
                            // increased. For example, gift_type "2" with gift_qty "3" turns a
                            // type-2 quantity of 5 into 8.
                            for (j in 0 until mGiftList.size) {
                                // The values go through toString before parseInt, so both JSON
                                // numbers and numeric strings are accepted.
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
                val option = response.choose_option
                // After leaving the channel and going back, the rest of this branch still runs,
                // including the extension check and handleChosenOption.
                if (response.is_reported.equals("true")) {
                    // The channel is left before RtcEngine.destroy() because mRtcEngine cannot be
                    // used once the engine is destroyed.
                    mRtcEngine.leaveChannel()
                    RtcEngine.destroy()
                    onBackPressedbutton()
                }

                // Audience members ignore call extensions. Only the other roles restart the
                // countdown.
                if (!mFrom.equals("audience")) {
                    if (response.is_extend.equals("1")) {
                        // An exception from stopping mp1 or clearing the animation is logged and
                        // does not block the extension.
                        try {
                            if (mp1 != null) {
                                mp1!!.stop()
                            }
                            // tv_submit only blinks in the "myZZ" flow, so only that flow clears
                            // its animation.
                            if (mFrom.equals("myZZ")) {
                                findViewById<TextView>(R.id.tv_submit).clearAnimation()
                            }
                        } catch (e: Exception) {
                            Log.d("sdsdsd", "--" + e.message)
                        }

                        // Counts every extension received since this activity was created.
                        extendCount++

                        isTimeHappen = false
                        Log.d("livedtiemrs", "----extend")
                        // The running timer is cancelled first so two countdowns never run at
                        // once. If call_end_time is null, no new timer starts and the call is left
                        // without a countdown.
                        if (timer != null) {
                            timer!!.cancel()
                        }
                        response.call_end_time?.let { countdowntimer(it) }
                    }
                }
                // Launching on Dispatchers.Main posts handleChosenOption to run after onReceive
                // returns. delay(0) adds no wait.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(0)
                    handleChosenOption(this@LiveActivity,option)
                }}
            } catch (e: Exception) {
                Log.e("onReceive exception " , e.localizedMessage.toString())
                Log.d("GiftTransfer","erorrororro")
            }
        }
    }

    /**
     * RTC callbacks arrive off the main thread, so anything that touches views is posted with
     * runOnUiThread. The callbacks that only log still delegate to the base handler.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler =
        object : IRtcEngineEventHandler() {
            override fun onUserJoined(uid: Int, elapsed: Int) {
                super.onUserJoined(uid, elapsed)
                // The remote view is built for the uid reported by the engine, not for remoteID.
                runOnUiThread { setupRemoteVideo(uid) }
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                // Runs for every remote uid that goes offline, whatever the reason code.
                runOnUiThread { onRemoteUserLeft(uid) }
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

}
