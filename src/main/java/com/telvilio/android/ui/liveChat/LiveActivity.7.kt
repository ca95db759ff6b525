package com.telvilio.android.ui.liveChat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.telvilio.android.ui.likeComment.adapter.LikesAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.MyZZPendingAdapter
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.ShowOptionListAdapter
import com.telvilio.android.ui.my_zz.viewModel.myzzViewModel.AnswerSaveViewModel
import com.telvilio.android.ui.question.model.my_question_detail.AssignedUser
import com.telvilio.android.ui.shop.adapter.GiftAdapter
import com.telvilio.android.ui.shop.adapter.GiftStorageAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

@AndroidEntryPoint
class LiveActivity : Hilt_LiveActivity() , View.OnClickListener,
    LikesAdapter.Listener , ShowOptionListAdapter.OnCheckBoxClickListener ,
    MyZZPendingAdapter.OnItemClickListener , GiftAdapter.OnGiftClickListener ,
    GiftStorageAdapter.OnGiftStorageClickListener, InstantGiftAdapter.InstantGiftClickListener {


    private var mFrom : String? = null

    private var localId : Int = 0


    private var removeViewName : String = ""


    /**
     * This is exposed as a plain field for Java callers.
     */
    @JvmField
    var mp : MediaPlayer? = null


    lateinit var local : CardView

    lateinit var remote : CardView



    private fun save() {
        val saveViewModel by viewModels<AnswerSaveViewModel>()
        // Collection runs only while the activity is at least started.
        lifecycleScope.launchWhenStarted {
            saveViewModel.getSaveAnswer(mQueID ,option_id ,"","0")
                .collect (SaveAnswerCollector(this@LiveActivity))
        }
    }


    private var switchView : Boolean = false

    private fun changeValue(){
        // The flag is read by switchLocalToRemote to choose which card shows which uid.
        switchView = !switchView
    }

    private var assigned : List<AssignedUser>? = null

    private fun switchLocalToRemote(){

        // Outside audience mode localId goes back to 0, so a stale owner id is not bound here.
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
            // The rounded corner is set only when the local card holds the other party's stream.
            local.radius = 20f
            mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView, 1, remoteID))


            // removeViewName names the card that now shows remoteID. Here that is the local card,
            // because the streams are swapped. onRemoteUserLeft clears that card.
            removeViewName = "local"

        }else{


            // Without a swap, remoteID stays in the remote card. The value "" is handled the same
            // way, since setupRemoteVideo adds the first remote view to the remote card.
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


    private var isTimeHappen : Boolean = false



    /**
     * An empty array returns true.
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
        // This checks only the camera permission, for the caller or this process.
        return checkCallingOrSelfPermission(Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        for (permission in permissions){
            // A rationale is shown only when the user denied without choosing never ask again, so
            // the permissions are requested again.
            if(ActivityCompat.shouldShowRequestPermissionRationale(
                    this, permission
                )){
                //user denied without never ask again
                requestReadStoragePermission()
            }else if(hasPermissions(permissions)){
                initAgoraEngineAndJoinChannel()
            }else{
                //user denied with never ask again
                Log.e("set to never ask again",permission)
                // This is a permanent denial. It opens this app's settings page, leaves the screen
                // and stops playback.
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

    private fun initAgoraEngineAndJoinChannel() {
        initalizeAgoraEngine()

        // Speaker routing, profile and broadcaster role are set before joinChannel.
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true)
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

        joinChannel()
        setupVideoProfile()

        if(mFrom != "audience"){
            setupLocalVideo(uid)
        }


    }


    private var uid: Int = 0
    private var remoteID : Int = 0
    private var appID : String? = null
    private var zudge_channel_name : String? = null
    private var token : String? = null
    private var isUserJoined : Boolean = false


    private fun initalizeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(this, appID, mRtcEventHandler)
        } catch (e: Exception) {
            // A failed create is only printed, and mRtcEngine is not assigned here.
            e.printStackTrace(
            )
        }

    }

    private val mRtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onUserOffline(uid: Int, reason: Int) {
            // A departure only counts while isLiveFinish is 0.
            if(isLiveFinish == 0) {
                // SDK callbacks arrive off the main thread, so view work is posted to the UI
                // thread. Departures are ignored once isLiveFinish is not 0.
                runOnUiThread { onRemoteUserLeft(uid) }
            }
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            isJoined = true
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {

                runOnUiThread {
                    setupRemoteVideo(
                        uid
                    )
                }

        }

    }

    private fun requestReadStoragePermission(){
        // Request code 888 asks for camera and microphone together.
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ),
            888)
    }


    private fun setupVideoProfile() {
        mRtcEngine.enableVideo()
        mRtcEngine.enableAudio()

        // Uses 1280x720 at 30 fps, a 400 Kbps target bitrate, and a fixed portrait orientation.
        mRtcEngine.setVideoEncoderConfiguration(VideoEncoderConfiguration(
            VideoEncoderConfiguration.VD_1280x720,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
            400,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT))



    }

    private fun setupLocalVideo(ownerID : Int) {
        if(mFrom == "audience") {


            // In audience mode the owner's stream is shown in the local card as remote video, but
            // only for a uid with a matching prefix.
            if(ownerID.toString().startsWith(userDetial.user.id.toString())){
                localId = ownerID
                val surfaceView1 = RtcEngine.CreateRendererView(this)
                surfaceView1.setZOrderMediaOverlay(true)
                local.addView(surfaceView1)
                mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView1, 1, ownerID))
            }


            // The audience sends no audio or video of its own.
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
        mRtcEngine.joinChannel(token, zudge_channel_name, "Optional Data", uid)
    }




    private fun setupRemoteVideo(id: Int) {

        audienceCount()


        Log.e("Remote id is ",id.toString())



        if(mFrom == "myZZ") {

            isUserJoined = true

            // A uid matches when its decimal text begins with the user's id. For example, user id
            // 12 matches uids 12, 120 and 1234, so ids are not compared exactly.
            if(id.toString().startsWith(userDetial.user.id.toString())){
                remoteID = id
                val surfaceView1 = RtcEngine.CreateRendererView(this)
                surfaceView1.setZOrderMediaOverlay(true)
                remote.addView(surfaceView1)
                mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView1, 1, id))
            }
        }else{
            // When assigned is null the prefix is "0", so only uid 0 matches, because no other Int
            // prints with a leading zero.
            if(id.toString().startsWith((assigned?.get(0)?.id ?: 0).toString())) {
                remoteID = id
                val surfaceView1 = RtcEngine.CreateRendererView(this)
                surfaceView1.setZOrderMediaOverlay(true)
                remote.addView(surfaceView1)
                mRtcEngine.setupRemoteVideo(VideoCanvas(surfaceView1, 1, id))
            }
        }


        if(mFrom == "audience"){
            // In audience mode the local card is set up only on an exact id match, not a prefix
            // match.
            if(id == userDetial.user.id){
                setupLocalVideo(id)
            }
        }else{
            setupLocalVideo(id)
        }




    }


    private fun onRemoteUserLeft(id : Int) {

        Log.d("livedtiemrs","userleft------$id")
        audienceCount()

        if(mFrom != "myZZ") {
            // When the first assigned user leaves, the channel is left, the engine is destroyed
            // and the screen closes.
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

}
