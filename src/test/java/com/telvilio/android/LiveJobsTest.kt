package com.telvilio.android

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.telvilio.android.firebase.NotiResponse
import com.telvilio.android.ui.liveChat.LiveActivity
import com.telvilio.android.ui.my_zz.model.myzzModel.zzQuestionDetail.Data
import com.telvilio.android.ui.question.model.LiveVideo.LiveVideoResponse
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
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
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The live hearing (LiveActivity), opened by intent with the extras its callers put in it after
 * generate_rtctoken/, against the stand-in server; the other party joins through the Agora
 * stand-ins in this process.
 */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var owner: TestUser
    private lateinit var judge: TestUser
    private lateinit var questionId: String
    private lateinit var activity: LiveActivity

    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- the whole hearing

    @Test
    fun judgeHearsTheOwnerChatsPicksAnOptionAndSubmitsTheVerdict() {
        scheduleHearing(startedSecondsAgo = 255)
        open(judge, "myZZ")
        assertEquals(owner.username, text(R.id.tv_name))
        waitUntil { detail().getString("call_end_time") != "" }

        // The owner's side joins the call and the chat.
        val ownerSide = token(owner)
        val remote = activity.findViewById<ViewGroup>(R.id.remote_video_view_container)
        RtcEngine.create(app, ownerSide.appID, object : IRtcEngineEventHandler() {})
            .joinChannel(ownerSide.RTC_Token, ownerSide.zudge_channel_name, "", ownerSide.uid)
        waitUntil { remote.childCount == 1 }
        val channel = rtm(ownerSide)
        send(channel, "Hello judge")
        waitUntil { chatRows() == listOf(owner.username to "Hello judge") }

        // Before the 4:30 mark a chosen option is not yet submitted.
        click(R.id.tv_option2)
        click(R.id.tv_submit)
        assertFalse(activity.isFinishing)
        val submit = activity.findViewById<TextView>(R.id.tv_submit)
        repeat(60) { if (submit.animation == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals("4 : 30", text(R.id.tv_timer))
        click(R.id.tv_submit)
        waitUntil { activity.isFinishing }

        val q = detail()
        assertEquals("5", q.getString("question_status"))
        assertEquals("Blue", q.getJSONArray("option").getJSONObject(1).getString("option_text"))
        assertEquals(100.0, q.getJSONArray("option").getJSONObject(1).getDouble("opt_percentage"), 0.0)
    }

    // ---------------------------------------------------------------- branches

    @Test
    fun submittingWithoutAnOptionAsksForOne() {
        scheduleHearing(startedSecondsAgo = 10)
        open(judge, "myZZ")
        click(R.id.tv_submit)
        assertEquals("Please Choose Option.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOwnerExtendsThreeTimesAndNoMore() {
        scheduleHearing(startedSecondsAgo = 10)
        open(owner, "schedule")
        waitUntil { detail().getString("call_end_time") != "" }
        val end = detail().getString("call_end_time")
        repeat(3) { n ->
            click(R.id.tv_extend)
            waitUntil { activity.extendCount == n + 1 && detail().getInt("extend") == n + 1 }
        }
        click(R.id.tv_extend)
        assertTrue(ShadowToast.showedToast("You have reached maximum limit."))
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals(15 * 60_000L, utc.parse(detail().getString("call_end_time"))!!.time - utc.parse(end)!!.time)
    }

    @Test
    fun aReportNeedsWordsThenDisablesReporting() {
        scheduleHearing(startedSecondsAgo = 10)
        open(owner, "schedule")
        click(R.id.iv_report)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.view.View>(R.id.tv_submitComplaint).performClick()
        idle()
        assertEquals("Please write something...", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.et_complaint).setText("Rude words")
        sheet.findViewById<android.view.View>(R.id.tv_submitComplaint).performClick()
        waitUntil { !activity.findViewById<android.view.View>(R.id.iv_report).isEnabled }
        assertFalse(sheet.isShowing)
    }

    // ---------------------------------------------------------------- helpers

    private fun scheduleHearing(startedSecondsAgo: Long) {
        owner = TestServer.newUser("Olive", "Owner")
        judge = TestServer.newUser("Jude", "Judge")
        TestServer.setWallet(owner, credits = 10)
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Red"))
            .put(JSONObject().put("option_no", "2").put("option_text", "Blue"))
        val saved = TestServer.post("api/question/save/", "api_key" to owner.apiKey, "question_for" to "0",
            "question" to "Which colour?", "options" to options.toString(), "user_ids" to judge.id,
            "is_live" to "1", "schedule_time" to utc.format(Date(System.currentTimeMillis() - startedSecondsAgo * 1000)),
            "is_submitted" to "1")
        questionId = saved.getJSONObject("data").getJSONObject("questions_detail").get("id").toString()
    }

    private fun token(user: TestUser): LiveVideoResponse.LiveVideoData {
        val answer = TestServer.post("api/generate_rtctoken/", "api_key" to user.apiKey, "question_id" to questionId)
        assertEquals(answer.getString("msg"), 0, answer.getInt("error"))
        return Gson().fromJson(answer.getJSONObject("data").toString(), LiveVideoResponse.LiveVideoData::class.java)
    }

    private fun detail(): JSONObject = TestServer.post("api/question/detail/", "question_id" to questionId)
        .getJSONObject("data").getJSONObject("questions_detail")

    /** Starts LiveActivity as the callers do after generate_rtctoken/, camera and microphone granted. */
    private fun open(user: TestUser, from: String, granted: Boolean = true) {
        signIn(app, user)
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val live = token(user)
        val data = Gson().fromJson(TestServer.post("api/question/detail/", "api_key" to user.apiKey,
            "question_id" to questionId).getJSONObject("data").toString(), Data::class.java)
        val extras = Bundle().apply {
            putString("RTC_Token", live.RTC_Token)
            putString("RTM_TOKEN", live.RTM_Token)
            putInt("uid", live.uid)
            putSerializable("dataList", data as Serializable)
            putSerializable("questionDetail", live.questions_detail as Serializable)
            putSerializable("assigned_users", live.assigned_users as Serializable)
            putString("zudge_channel_name", live.zudge_channel_name)
            putString("appID", live.appID)
            putString("mFrom", from)
            putString("queID", questionId)
            putInt("role", live.role)
        }
        activity = Robolectric.buildActivity(LiveActivity::class.java, Intent(app, LiveActivity::class.java).putExtras(extras))
            .setup().get()
        idle()
    }

    /** The other party's RTM client, logged in and joined to the hearing's channel. */
    private fun rtm(live: LiveVideoResponse.LiveVideoData, received: MutableList<String> = mutableListOf()): RtmChannel {
        val client = RtmClient.createInstance(app, live.appID, object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) {}
            override fun onMessageReceived(message: RtmMessage, peerId: String) {}
            override fun onImageMessageReceivedFromPeer(message: RtmImageMessage, peerId: String) {}
            override fun onFileMessageReceivedFromPeer(message: RtmFileMessage, peerId: String) {}
            override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress, id: Long) {}
            override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress, id: Long) {}
            override fun onTokenExpired() {}
            override fun onPeersOnlineStatusChanged(status: MutableMap<String, Int>) {}
        })
        client.login(live.RTM_Token, live.uid.toString(), null)
        idle()
        val channel = client.createChannel(live.zudge_channel_name, object : RtmChannelListener {
            override fun onMemberCountUpdated(count: Int) {}
            override fun onAttributesUpdated(attributes: List<RtmChannelAttribute>) {}
            override fun onMessageReceived(message: RtmMessage, from: RtmChannelMember) { received.add(message.text) }
            override fun onImageMessageReceived(message: RtmImageMessage, from: RtmChannelMember) {}
            override fun onFileMessageReceived(message: RtmFileMessage, from: RtmChannelMember) {}
            override fun onMemberJoined(member: RtmChannelMember) {}
            override fun onMemberLeft(member: RtmChannelMember) {}
        })
        channel.join(null)
        idle()
        channelClients[channel] = client
        return channel
    }

    private val channelClients = HashMap<RtmChannel, RtmClient>()

    private fun send(channel: RtmChannel, text: String) {
        val message = channelClients.getValue(channel).createMessage()
        message.text = text
        channel.sendMessage(message, object : ResultCallback<Void?> {
            override fun onSuccess(v: Void?) {}
            override fun onFailure(error: ErrorInfo) = throw AssertionError(error.toString())
        })
        idle()
    }

    private fun chatRows(): List<Pair<String, String>> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_chatList)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.tv_user).text.toString() to row.findViewById<TextView>(R.id.tv_msg).text.toString()
        }
    }

    private fun click(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out; latest toast: ${ShadowToast.getTextOfLatestToast()}" }
            Thread.sleep(50)
        }
    }
}
