package com.telvilio.android.ui.liveChat

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.question.model.my_question_detail.AssignedUser
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import dagger.hilt.android.AndroidEntryPoint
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
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Live chat screen. Chat runs over an RTM client and channel, sender names come from a socket
 * "userDetails" lookup, and the screen also handles gifts, the wallet display and stream
 * extension.
 */
@AndroidEntryPoint
class LiveActivity : BaseActivity(), View.OnClickListener, LikesAdapter.Listener,ShowOptionListAdapter.OnCheckBoxClickListener,
     MyZZPendingAdapter.OnItemClickListener, GiftAdapter.OnGiftClickListener,GiftStorageAdapter.OnGiftStorageClickListener
    ,InstantGiftAdapter.InstantGiftClickListener{


    private var mRtmClient: RtmClient? = null

    private lateinit var mList: MutableList<ChatPojo>
    var uid:Int=0
    private var isVideoMuted = false
    private var assigned:List<AssignedUser>?=null
    lateinit var chatPojo: ChatPojo
    private lateinit var mFrom: String
    private lateinit var mPref: ZZPref
    private lateinit var broadcastReceiver: BroadcastReceiver
    private var mRtmChannel: RtmChannel? = null


    private lateinit var mChatAdapter: ChatAdapter

    private lateinit var appID: String
    private lateinit var zudge_channel_name: String
    private lateinit var rtm_token: String
    // Cache of user id to username, filled from "userDetails" socket replies.
    private lateinit var checkUserName: HashMap<String, String>
    internal lateinit var tv_extend: TextView
    internal var mp: MediaPlayer? = null
    private var extendCount: Int = 0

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

                override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {
                    Log.d("chekcses","onMessageReivedjoin--"+message+"--"+fromMember.channelId)
                    val msg = message.text
                    val userId = fromMember.userId
                    Log.e("onMsgRcv", "Message received from $fromMember : $msg\n")
                    chatPojo = ChatPojo()
                    chatPojo.msg = message.text
                    getUserName(userId)
                    checkUserName(userId)

                }

                override fun onImageMessageReceived(rtmImageMessage: RtmImageMessage, rtmChannelMember: RtmChannelMember) {
                }

                override fun onFileMessageReceived(rtmFileMessage: RtmFileMessage, rtmChannelMember: RtmChannelMember) {
                }
            }
            // If creation throws, mRtmChannel keeps its previous value. If there was none, the
            // join below throws a null error, which the outer catch only logs.
            try {
                mRtmChannel = mRtmClient!!.createChannel(zudge_channel_name, listener)
            } catch (e: RuntimeException) {
                // a failed creation leaves any previous channel in place
            }
            mRtmChannel!!.join(object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    Log.e("channelJoin", responseInfo.toString())
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    val errorMsg = "User: " + uid + " failed to join the channel!" + errorInfo
                    // Join callbacks arrive off the main thread, so the toast is posted to the UI
                    // thread.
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
    // Logs in with rtm_token and uid as the user id. The channel is joined only after login
    // succeeds.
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
                    // On failure the login is retried at once, with no delay or count, so it
                    // repeats until a login succeeds.
                    loginRtm()
                }
            })
        }catch (e:Exception){
            Log.e("loginRtm 419",e.message.toString())
        }
    }

    private fun initilizeRtm() {
        Log.d("chekcses","initilizeRtm")
        try {
            // Holds null until this runs. loginRtm and msgSend dereference the client with !!, so
            // this must come first.
            mRtmClient = RtmClient.createInstance(baseContext, appID, object : RtmClientListener {

                override fun onTokenExpired() {

                }

                // Peer messages take the same path as channel messages: a fresh ChatPojo, then
                // name resolution, then appending.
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
            // Any creation failure is rethrown unchecked, so the caller fails unless it catches
            // it.
            throw RuntimeException("RTM initialization failed!")
        }
    }

    // Always returns userId unchanged. Callers ignore the result. Its only effect is to request
    // details for an id that is not yet cached.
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


    // Appends chatPojo right away if the sender's name is cached. Otherwise it waits for a socket
    // reply.
    private fun  checkUserName(userId: String){
        if (checkUserName!!.containsKey(userId)) {
            chatPojo.userName = checkUserName[userId].toString()
            mList.add(chatPojo)
            runOnUiThread {
                mChatAdapter!!.notifyDataSetChanged()
                // The fading edge is applied only once more than four messages are shown.
                if (mList.size > 4) {
                    rv_list!!.setFadingEdgeLength(120)
                }
                // The list was just appended to, so size - 1 is a valid last index.
                rv_list!!.smoothScrollToPosition(mList.size - 1)
            }
        } else {
            // A reply caches the name under the reply's own user_id, so later messages from that
            // user take the cached branch.
            SocketHandler.mSocket.on("userDetails") { args ->
                val msg = JSONObject(args[0].toString())
                Log.d("userdeial", "-----$msg")
                checkUserName!!.put(msg.getString("user_id"), msg.getString("username"))

                chatPojo.userName = msg.getString("username")
                mList.add(chatPojo)
                runOnUiThread {
                    mChatAdapter!!.notifyDataSetChanged()
                    if (mList.size > 4) {
                        rv_list!!.setFadingEdgeLength(120)
                    }
                    rv_list!!.smoothScrollToPosition(mList.size - 1)
                }


            }
        }
    }
    private fun msgSend(){

        val message: RtmMessage = mRtmClient!!.createMessage()
        message.text = et_cmnt.text.toString()
        chatPojo = ChatPojo()
        chatPojo.msg = message.text
        chatPojo.userName = mPref.getUserName("user_name").toString()
        // The message is shown locally before sending and stays in the list even if the send
        // fails.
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

     internal fun setOption(str:String){
        val tv_optionBtn = findViewById<TextView>(R.id.tv_optionBtn)
        tv_optionBtn.visibility=View.VISIBLE
        tv_optionBtn.setText(str)
    }

    override fun onResume() {
        // Registered here and unregistered in onPause, so "Ui update" broadcasts are handled only
        // while the screen is in the foreground. The two calls must stay paired.
        registerReceiver(broadcastReceiver, IntentFilter("Ui update"))
        Log.d("isbackground","-onResume---"+isVideoMuted+"---"+mFrom+"---"+(!isVideoMuted&&mFrom!="audience"))
        super.onResume()
        Log.e("onResume", "onResume")
    }
    override fun onPause() {
        unregisterReceiver(broadcastReceiver)
        super.onPause()
        Log.e("dgre", "backgroiungf")
    }

     private fun walletAmount(){
        val tv_wallet = findViewById<TextView>(R.id.tv_wallet)
        tv_extend = findViewById(R.id.tv_extend)
        gifticon =findViewById(R.id.gifticon)
        giftlay=findViewById(R.id.giftlay)
        gifticon.setOnClickListener{
            giftDesign()
        }
        // "schedule" reads credits from userDetial. "myZZ" reads the first assigned user and needs
        // assigned to be non-null and non-empty. Any other mFrom leaves the wallet text untouched.
        if(mFrom=="schedule") {
            val amount=userDetial.user.credits
            // toPlainString prints without exponent notation. For example, BigDecimal("1E+3")
            // shows as "1000".
            tv_wallet.setText("Credit Balance : "+ BigDecimal(amount).toPlainString())
        }else if(mFrom=="myZZ"){
            val amount = assigned!!.get(0).credits
            tv_wallet.setText(BigDecimal(amount).toPlainString() + " CR")
        }
        tv_extend.setOnClickListener{
            mp?.stop()
            Log.d("extes","click")
            // Clicks are disabled before the request so that repeated taps cannot fire it more
            // than once.
            tv_extend.isClickable=false
            tv_extend.clearAnimation()
            // Extension is requested only while extendCount is 0, 1 or 2. From 3 upward the user
            // gets a limit toast instead.
            if(extendCount<3) {
                hitJoinStreamApi(2)
            }else{
                CommonUtils.showToast(this, "You have reached maximum limit.")

            }
        }

    }


}
