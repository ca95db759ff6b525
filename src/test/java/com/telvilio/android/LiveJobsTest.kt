/*
 * Tests LiveActivity from start to finish under Robolectric. Each test schedules a live question
 * through TestServer's API. It then fetches a user's RTC/RTM token and builds LiveActivity with
 * the extras its callers put in the intent. Agora RtcEngine and RtmClient instances in the same
 * process then play the other party. Assertions read the activity's views, toasts, dialogs and
 * started intents, and the question detail as the server reports it. The fields owner, judge and
 * questionId are set by scheduleHearing and schedule, and activity and controller by open, so each
 * test calls scheduleHearing first. Clock-driven behaviour is advanced one looper second at a time
 * by runClock. waitUntil polls in real time for server answers.
 */
package com.telvilio.android

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.firebase.MyFirebaseMessagingService
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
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
    /**
     * owner and judge are fresh users made by each scheduleHearing call, so tests never share
     * accounts.
     */
    private lateinit var owner: TestUser
    private lateinit var judge: TestUser
    /**
     * Overwritten by every schedule call; a test that schedules twice must restore the id it wants
     * to open.
     */
    private lateinit var questionId: String
    /**
     * Assigned by open; theJudgeEntersTheHearingFromMyZZ builds the activity itself and never sets
     * controller.
     */
    private lateinit var activity: LiveActivity
    private lateinit var controller: ActivityController<LiveActivity>

    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- the whole hearing

    @Test
    fun judgeHearsTheOwnerChatsPicksAnOptionAndSubmitsTheVerdict() {
        // 255 s into the hearing leaves about 15 s before the 4:30 mark this test waits for.
        scheduleHearing(startedSecondsAgo = 255)
        open(judge, "myZZ")
        assertEquals(owner.username, text(R.id.tv_name))
        // call_end_time stays empty until the activity's join has reached the server; the
        // countdown depends on it.
        waitUntil { detail().getString("call_end_time") != "" }

        // The owner's side joins the call and the chat.
        val ownerSide = token(owner)
        val remote = activity.findViewById<ViewGroup>(R.id.remote_video_view_container)
        // The owner's engine joins the same channel name with the owner's uid; the judge's remote
        // container should then hold one video view.
        RtcEngine.create(app, ownerSide.appID, object : IRtcEngineEventHandler() {})
            .joinChannel(ownerSide.RTC_Token, ownerSide.zudge_channel_name, "", ownerSide.uid)
        waitUntil { remote.childCount == 1 }
        val channel = rtm(ownerSide)
        send(channel, "Hello judge")
        // chatRows yields (sender name, text) pairs, so this also checks that the owner's name was
        // resolved for a message that arrived over RTM.
        waitUntil { chatRows() == listOf(owner.username to "Hello judge") }

        // Before the 4:30 mark a chosen option is not yet submitted.
        tap(activity.findViewById(R.id.tv_option2))
        click(R.id.tv_submit)
        // A submit before the mark must leave the hearing open.
        assertFalse(activity.isFinishing)
        val submit = activity.findViewById<TextView>(R.id.tv_submit)
        // Advances the main looper one second per pass only while the submit button has no
        // animation. The clock therefore stops once the animation starts, after at most 60 s; from
        // 255 s that should be about 15 s.
        repeat(60) { if (submit.animation == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals("4 : 30", text(R.id.tv_timer))
        // The same submit after the mark now sends the verdict and closes the activity.
        tap(activity.findViewById(R.id.tv_submit))
        waitUntil { activity.isFinishing }

        val q = detail()
        // Server status "5" marks the verdict. Index 1 is option "2" ("Blue" as saved by
        // schedule), and it holds 100 % because it is the only vote cast.
        assertEquals("5", q.getString("question_status"))
        assertEquals("Blue", q.getJSONArray("option").getJSONObject(1).getString("option_text"))
        assertEquals(100.0, q.getJSONArray("option").getJSONObject(1).getDouble("opt_percentage"), 0.0)
    }

    // ---------------------------------------------------------------- branches

    @Test
    fun submittingWithoutAnOptionAsksForOne() {
        // 10 s in is well before any timer mark, so only the missing-option check can respond.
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
        // The end time before any extension, kept so the total shift can be measured.
        val end = detail().getString("call_end_time")
        repeat(3) { n ->
            click(R.id.tv_extend)
            // Each extension must show both in extendCount and in the server's "extend" counter
            // before the next click, so clicks never overlap a pending request.
            waitUntil { activity.extendCount == n + 1 && detail().getInt("extend") == n + 1 }
        }
        click(R.id.tv_extend)
        // The fourth click must be refused with this toast.
        assertTrue(ShadowToast.showedToast("You have reached maximum limit."))
        // The server stores end times as UTC "yyyy-MM-dd HH:mm:ss"; parsing both in UTC keeps the
        // difference independent of the device zone.
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Three accepted extensions must move the end by exactly 15 × 60 000 = 900 000 ms.
        assertEquals(15 * 60_000L, utc.parse(detail().getString("call_end_time"))!!.time - utc.parse(end)!!.time)
    }

    @Test
    fun aReportNeedsWordsThenDisablesReporting() {
        scheduleHearing(startedSecondsAgo = 10)
        open(owner, "schedule")
        click(R.id.iv_report)
        // The newest dialog is the report sheet just opened by iv_report.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.view.View>(R.id.tv_submitComplaint).performClick()
        // Lets the empty-complaint toast post before it is read.
        idle()
        assertEquals("Please write something...", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.et_complaint).setText("Rude words")
        sheet.findViewById<android.view.View>(R.id.tv_submitComplaint).performClick()
        // A complaint with text must disable the report icon and dismiss the sheet.
        waitUntil { !activity.findViewById<android.view.View>(R.id.iv_report).isEnabled }
        assertFalse(sheet.isShowing)
    }

    // ---------------------------------------------------------------- the app's own entry

    @Test
    fun theJudgeEntersTheHearingFromMyZZ() {
        scheduleHearing(startedSecondsAgo = 10)
        // This path enters through MyZZActivity rather than open(), so sign-in and permissions are
        // set up here.
        signIn(app, judge)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val home = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.myZZFragment
        idle()
        // Looks up homeContainer's fragment, then the primary fragment of its child manager; it is
        // called anew each time because navigation replaces that fragment.
        fun screen() = home.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        // The pending counter should start with "1": the one question scheduled for this judge.
        waitUntil { screen().findViewById<TextView>(R.id.txtPending).text.startsWith("1") }
        screen().findViewById<android.view.View>(R.id.txtPending).performClick()
        idle()
        val pending = home.findViewById<RecyclerView>(R.id.recycler_view)
        // The list makes no rows until measured and laid out, so each poll forces a 1080×1920
        // layout before counting children.
        waitUntil { pending.measure(0, 0); pending.layout(0, 0, 1080, 1920); pending.childCount > 0 }
        pending.getChildAt(0).findViewById<android.view.View>(R.id.btnAttend).performClick()
        waitUntil { screen().findViewById<TextView>(R.id.btntext)?.text == "Enter Hearing" }
        screen().findViewById<android.view.View>(R.id.qDsubmit).performClick()
        // Polls until home has started an activity; that intent is checked and then reused to
        // build LiveActivity.
        val started = waitFor { shadowOf(home).nextStartedActivity }

        assertEquals(LiveActivity::class.java.name, started.component!!.className)
        assertEquals("myZZ", started.getStringExtra("mFrom"))
        assertEquals(questionId, started.getStringExtra("queID"))
        // The channel name is "zudge_" followed by the question id, and uid is the judge's numeric
        // id.
        assertEquals("zudge_$questionId", started.getStringExtra("zudge_channel_name"))
        assertEquals(judge.id.toInt(), started.getIntExtra("uid", 0))
        activity = Robolectric.buildActivity(LiveActivity::class.java, started).setup().get()
        idle()
        assertEquals(owner.username, text(R.id.tv_name))
        // About 10 s into the hearing, the timer's minute field must read 0 once the server has an
        // end time.
        waitUntil { detail().getString("call_end_time") != "" && text(R.id.tv_timer).startsWith("0 : ") }
    }

    // ---------------------------------------------------------------- video

    @Test
    fun theJudgeSwapsTheBigAndSmallVideo() {
        scheduleHearing(startedSecondsAgo = 10)
        open(judge, "myZZ")
        val remote = activity.findViewById<ViewGroup>(R.id.remote_video_view_container)
        val local = activity.findViewById<androidx.cardview.widget.CardView>(R.id.local_video_view_container)
        val ownerSide = join(owner)
        waitUntil { remote.childCount == 1 }
        // Tapping the small card swaps the feeds; a corner radius of 20 is expected afterwards.
        local.performClick()
        idle()
        assertEquals(20f, local.radius, 0f)
        // The owner now shows in the small card: leaving clears that one.
        ownerSide.leaveChannel()
        waitUntil { local.childCount == 0 }
        assertTrue(remote.childCount > 0)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theJudgeMutesTheMicrophoneAndTheCamera() {
        scheduleHearing(startedSecondsAgo = 10)
        open(judge, "myZZ")
        // The resource id the ImageView's current drawable was made from, read through its shadow.
        fun icon(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId
        // cl_mute toggles: the first click shows the mute icon and the second restores the mic
        // icon.
        click(R.id.cl_mute)
        assertEquals(R.drawable.mute, icon(R.id.mic))
        click(R.id.cl_mute)
        assertEquals(R.drawable.mic, icon(R.id.mic))
        click(R.id.cl_video)
        assertEquals(R.drawable.mute_video, icon(R.id.iv_video))
    }

    // ---------------------------------------------------------------- leaving

    @Test
    fun theBackKeyStaysAndLeaveLeavesTheChannel() {
        scheduleHearing(startedSecondsAgo = 10)
        open(judge, "myZZ")
        join(owner)
        idle()
        // Back must not end the hearing for the judge; only the leave control does.
        activity.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        click(R.id.leave)
        waitUntil { activity.isFinishing }
        // offline gathers uids reported by the owner's engine, so the judge leaving the channel
        // must appear exactly once.
        assertEquals(listOf(judge.id.toInt()), offline)
    }

    @Test
    fun theAudienceLeavesWithBack() {
        scheduleHearing(startedSecondsAgo = 10)
        // A third user who is neither owner nor judge, opened with the "audience" origin.
        val viewer = TestServer.newUser("Vera", "Viewer")
        open(viewer, "audience")
        // The server must list the viewer as audience once the activity has registered it.
        waitUntil { audience(viewer) == listOf(viewer.username) }
        join(owner)
        idle()
        click(R.id.ivBack)
        waitUntil { activity.isFinishing }
        // For the audience, back finishes the activity and returns to MyZZActivity.
        assertEquals(MyZZActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(listOf(viewer.id.toInt()), offline)
        // Leaving must also remove the viewer from the server's audience list.
        waitUntil { audience(viewer).isEmpty() }
    }

    @Test
    fun theAudienceLeavesWhenTheScreenIsDestroyed() {
        scheduleHearing(startedSecondsAgo = 10)
        val viewer = TestServer.newUser("Vera", "Viewer")
        open(viewer, "audience")
        waitUntil { audience(viewer) == listOf(viewer.username) }
        // Drives the lifecycle to destroy without back; the audience entry must still be removed.
        controller.pause().stop().destroy()
        waitUntil { audience(viewer).isEmpty() }
    }

    // ---------------------------------------------------------------- audience and chat

    @Test
    fun aDestroyedHearingLeavesItsChatChannel() {
        scheduleHearing(startedSecondsAgo = 10)
        open(judge, "myZZ")
        // The owner's RTM client is joined while the hearing is alive, so the message sent after
        // destroy goes to a channel the activity should have left.
        val owners = rtm(token(owner))
        controller.pause().stop().destroy()
        send(owners, "Still there?")
        idle()
        // After destroy, no "onMsgRcv" logs may appear and the socket must keep no "gift_transfer"
        // listeners.
        assertEquals(0, ShadowLog.getLogsForTag("onMsgRcv").size)
        assertEquals(0, SocketHandler.mSocket.listeners("gift_transfer").size)
    }

    @Test
    fun theAudienceChatsAndIsCountedInTheSheet() {
        scheduleHearing(startedSecondsAgo = 10)
        val viewer = TestServer.newUser("Vera", "Viewer")
        open(viewer, "audience")
        waitUntil { audience(viewer).isNotEmpty() }
        join(owner)
        // Once the owner joins, the activity shows one audience member, the viewer.
        waitUntil { text(R.id.tv_audience_count) == "1" }
        click(R.id.tv_audience_count)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.intrestListRV)
        // Forces a 1000×1000 layout on each poll so rows exist to count.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1000, 1000); list.childCount == 1 }
        assertEquals(viewer.username, list.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        val heard = mutableListOf<String>()
        // The owner's RTM client records every channel message it receives into heard.
        rtm(token(owner), heard)
        activity.findViewById<EditText>(R.id.et_cmnt).setText("Go Blue")
        click(R.id.iv_send)
        // The comment must reach the owner, appear once in the viewer's own chat and clear the
        // input box.
        waitUntil { heard == listOf("Go Blue") }
        assertEquals("Go Blue", chatRows().single().second)
        assertEquals("", text(R.id.et_cmnt))
    }

    @Test
    fun chatFromTwoNewSendersShowsEachMessageOnceUnderItsName() {
        scheduleHearing(startedSecondsAgo = 10)
        val viewer = TestServer.newUser("Vera", "Viewer")
        open(judge, "myZZ")
        // Listener count before two unknown senders speak; it must be unchanged afterwards, so
        // resolving their names leaves no extra "userDetails" listeners.
        val listening = SocketHandler.mSocket.listeners("userDetails").size
        send(rtm(token(owner)), "Hello judge")
        send(rtm(token(viewer)), "Hi all")
        waitUntil { chatRows().size >= 2 }
        // Each message appears once, in arrival order, under its sender's user name.
        assertEquals(listOf(owner.username to "Hello judge", viewer.username to "Hi all"), chatRows())
        assertEquals(listening, SocketHandler.mSocket.listeners("userDetails").size)
    }

    @Test
    fun theProfileSheetShowsTheOtherParty() {
        scheduleHearing(startedSecondsAgo = 10)
        open(owner, "schedule")
        click(R.id.tv_name)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals(judge.username, sheet.findViewById<TextView>(R.id.tv_name).text.toString())
        // The judge is a fresh user, so the sheet shows 0 followers.
        assertEquals("0", sheet.findViewById<TextView>(R.id.tv_followers).text.toString())
    }

    @Test
    fun theJudgeFollowsTheOwner() {
        scheduleHearing(startedSecondsAgo = 10)
        open(judge, "myZZ")
        click(R.id.tv_follow)
        waitUntil { activity.findViewById<android.view.View>(R.id.tv_follow).visibility == android.view.View.GONE }
        // Reads the detail with the judge's key, because is_follow is reported from the asking
        // user's side.
        val seen = TestServer.post("api/question/detail/", "api_key" to judge.apiKey, "question_id" to questionId)
        assertTrue(seen.getJSONObject("data").getJSONObject("questions_detail").getJSONObject("user").getBoolean("is_follow"))
    }

    @Test
    fun theQuestionSheetShowsTheQuestionAndItsOptions() {
        scheduleHearing(startedSecondsAgo = 10)
        open(judge, "myZZ")
        click(R.id.tv_review)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Which colour?", sheet.findViewById<TextView>(R.id.userQuestion).text.toString())
        // Two items: the "Red" and "Blue" options saved by schedule.
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.qhistoryRV).adapter!!.itemCount)
    }

    @Test
    fun theOwnerSharesTheHearingsLink() {
        scheduleHearing(startedSecondsAgo = 10)
        open(owner, "schedule")
        click(R.id.iv_forward)
        // The share chooser is started for a result; waitFor returns that record, and .intent is
        // the ACTION_SEND intent.
        val share = waitFor { shadowOf(activity).nextStartedActivityForResult }.intent
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must end with this question's explore_verdict_detail path.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/explore_verdict_detail/$questionId"))
    }

    // ---------------------------------------------------------------- gifts

    @Test
    fun theOwnerSendsGiftsFromTheListAndInstantly() {
        scheduleHearing(startedSecondsAgo = 10)
        // Set after scheduling, because schedule resets the wallet to 10. Star costs 10 (100 →
        // 90), then Rose costs 5 (90 → 85).
        TestServer.setWallet(owner, credits = 100)
        open(owner, "schedule")
        click(R.id.gifticon)
        // Waits until the newest dialog is the gift sheet, recognised by holding giftlistRv.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<RecyclerView>(R.id.giftlistRv) != null } }
        val gifts = sheet.findViewById<RecyclerView>(R.id.giftlistRv)
        gifts.measure(0, 0); gifts.layout(0, 0, 1000, 1000)
        gifts.getChildAt(1).findViewById<android.view.View>(R.id.giftlay).performClick() // Star, 10 credits
        sheet.findViewById<android.view.View>(R.id.giftsubmit).performClick()
        waitUntil { text(R.id.tv_wallet) == "Credit Balance : 90" }
        assertFalse(sheet.isShowing)

        val instant = activity.findViewById<RecyclerView>(R.id.instantGiftRv)
        // The owner's instant gift list has a single row, Rose.
        waitUntil { instant.measure(0, 0); instant.layout(0, 0, 1000, 1000); instant.childCount == 1 } // Rose only
        instant.getChildAt(0).findViewById<android.view.View>(R.id.roseicon).performClick()
        waitUntil { text(R.id.tv_wallet) == "Credit Balance : 85" }
    }

    @Test
    fun theJudgeSeesReceivedGifts() {
        scheduleHearing(startedSecondsAgo = 10)
        open(judge, "myZZ")
        val instant = activity.findViewById<RecyclerView>(R.id.instantGiftRv)
        // The judge's instant list first loads 3 gift rows.
        waitUntil { instant.adapter?.itemCount == 3 }
        // The pushed gift of type "2" with quantity 3 is expected to update the row at index 1 and
        // reveal notigiftlay.
        push(mapOf("body" to "GiftTransfer", "gifts_json" to """[{"gift_img":"","gift_qty":"3","gift_type":"2"}]"""))
        instant.measure(0, 0); instant.layout(0, 0, 1000, 1000)
        assertEquals("3", instant.getChildAt(1).findViewById<TextView>(R.id.itemcount).text.toString())
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.notigiftlay).visibility)
    }

    // ---------------------------------------------------------------- pushed changes

    @Test
    fun aPushedExtensionRestartsTheCountdown() {
        scheduleHearing(startedSecondsAgo = 10)
        open(owner, "schedule")
        waitUntil { text(R.id.tv_timer).startsWith("0 : ") }
        val judgeSide = token(judge)
        // A joinlivestream/ call of type "2" with the judge's channel and token extends the
        // hearing on the server; error must be 0, with msg as the failure text.
        val extended = TestServer.post("api/joinlivestream/", "api_key" to judge.apiKey, "question_id" to questionId,
            "type" to "2", "cname" to judgeSide.zudge_channel_name, "rtc_token" to judgeSide.RTC_Token)
        assertEquals(extended.getString("msg"), 0, extended.getInt("error"))
        // The push carries the server's new end time; the owner's activity must count one
        // extension synchronously.
        push(mapOf("body" to "Hearing extended", "is_extend" to "1", "call_end_time" to detail().getString("call_end_time")))
        assertEquals(1, activity.extendCount)
        // Two clock seconds later the timer must still be running in minute 0 and the activity
        // still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(text(R.id.tv_timer).startsWith("0 : "))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anExtensionLaterInTheHearingRunsToTheNewEnd() {
        // 290 s in, so the extension arrives close to the end of the first period.
        scheduleHearing(startedSecondsAgo = 290)
        open(owner, "schedule")
        waitUntil { text(R.id.tv_timer).isNotEmpty() }
        // A real-time sleep, because the server computes the new end from the wall clock, not from
        // the looper's clock.
        Thread.sleep(5000) // time spent in the hearing before the extension
        val judgeSide = token(judge)
        TestServer.post("api/joinlivestream/", "api_key" to judge.apiKey, "question_id" to questionId,
            "type" to "2", "cname" to judgeSide.zudge_channel_name, "rtc_token" to judgeSide.RTC_Token)
        val end = detail().getString("call_end_time")
        push(mapOf("body" to "Hearing extended", "is_extend" to "1", "call_end_time" to end))
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Seconds from now to the new end, by the wall clock.
        val left = (utc.parse(end)!!.time - System.currentTimeMillis()) / 1000
        // The activity must finish after that many looper seconds, within 2: for example, a new
        // end 310 s away allows 308 to 312.
        assertEquals(left.toDouble(), runClock(seconds = 400) { activity.isFinishing }.toDouble(), 2.0)
    }

    @Test
    fun theSecondChimeOfAnExtendedHearingTakesTheFirstsPlace() {
        // Gives the digdong resource a 2000 ms duration so ShadowMediaPlayer can prepare and play
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.digdong}"),
            ShadowMediaPlayer.MediaInfo(2000, 0))
        // 265 s in, so the first chime is expected within 20 clock seconds.
        scheduleHearing(startedSecondsAgo = 265)
        open(owner, "schedule")
        runClock(seconds = 20) { activity.mp != null }
        val first = activity.mp!!
        val judgeSide = token(judge)
        TestServer.post("api/joinlivestream/", "api_key" to judge.apiKey, "question_id" to questionId,
            "type" to "2", "cname" to judgeSide.zudge_channel_name, "rtc_token" to judgeSide.RTC_Token)
        push(mapOf("body" to "Hearing extended", "is_extend" to "1", "call_end_time" to detail().getString("call_end_time")))
        // After the extension a later chime must replace mp, and the first player must have been
        // released (state END).
        runClock(seconds = 330) { activity.mp !== first }
        assertTrue(activity.mp !== first)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
    }

    @Test
    fun theJudgesPushedOptionShowsToTheOwner() {
        scheduleHearing(startedSecondsAgo = 10)
        open(owner, "schedule")
        // A pushed judge's choice must show to the owner as "Option 2" and make the button
        // visible.
        push(mapOf("body" to "Option chosen", "choose_option" to "2"))
        assertEquals("Option 2", text(R.id.tv_optionBtn))
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.tv_optionBtn).visibility)
    }

    // ---------------------------------------------------------------- how it ends

    @Test
    fun theHearingEndsWhenTimeRunsOut() {
        // 296 s in leaves only a few seconds of the roughly five-minute hearing.
        scheduleHearing(startedSecondsAgo = 296)
        open(judge, "myZZ")
        join(owner)
        // the countdown starts once the server answers the judge's joinlivestream/
        waitUntil { text(R.id.tv_timer).isNotEmpty() || activity.isFinishing }
        runClock(seconds = 10) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theJudgeLeavesWhenNobodyJoinsInAMinute() {
        scheduleHearing(startedSecondsAgo = 10)
        open(judge, "myZZ")
        waitUntil { text(R.id.tv_timer).startsWith("0 : ") }
        // A minute on (the hearing itself would run almost five).
        assertTrue(runClock(seconds = 75) { activity.isFinishing } in 55..62)
    }

    @Test
    fun theOwnerLeavesWhenTheJudgeGoesOffline() {
        scheduleHearing(startedSecondsAgo = 10)
        open(owner, "schedule")
        val judgeSide = join(judge)
        waitUntil { activity.findViewById<ViewGroup>(R.id.remote_video_view_container).childCount == 1 }
        assertFalse(activity.isFinishing)
        // The judge's engine leaving must end the owner's side.
        judgeSide.leaveChannel()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aPushedReportEndsTheHearing() {
        scheduleHearing(startedSecondsAgo = 10)
        open(owner, "schedule")
        // A pushed report must finish the activity during push's idle.
        push(mapOf("body" to "Hearing Reported", "is_reported" to "true"))
        assertTrue(activity.isFinishing)
    }

    // ---------------------------------------------------------------- judge's next questions, permission

    @Test
    fun theJudgeSeesTheNextScheduledQuestions() {
        scheduleHearing(startedSecondsAgo = 10)
        val first = questionId
        // A negative value schedules the second question an hour ahead. questionId is then
        // restored so open enters the first hearing.
        schedule(startedSecondsAgo = -3600, text = "Which season?")
        questionId = first
        open(judge, "myZZ")
        click(R.id.tv_schedule)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.intrestListRV)
        waitUntil { list.adapter != null }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Only the upcoming question is listed, not the live one.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Which season?", list.getChildAt(0).findViewById<TextView>(R.id.tvQuestion).text.toString())
    }

    @Test
    fun refusedCameraAndMicrophoneOpenTheSettingsAndLeave() {
        scheduleHearing(startedSecondsAgo = 10)
        // Without granted permissions the activity must ask for camera and microphone, in that
        // order.
        open(judge, "myZZ", granted = false)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // Replays a refusal of both, which must open the app's settings page and finish.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun grantedCameraAndMicrophoneJoinOnce() {
        scheduleHearing(startedSecondsAgo = 10)
        open(judge, "myZZ")
        val local = activity.findViewById<ViewGroup>(R.id.local_video_view_container)
        // The local view count before the grant; a late grant must not add a second local view.
        val views = local.childCount
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(1, views)
        assertEquals(views, local.childCount)
    }

    // ---------------------------------------------------------------- helpers

    private fun scheduleHearing(startedSecondsAgo: Long) {
        owner = TestServer.newUser("Olive", "Owner")
        judge = TestServer.newUser("Jude", "Judge")
        schedule(startedSecondsAgo, "Which colour?")
    }

    /** Another live question of owner for judge; questionId becomes its id. */
    private fun schedule(startedSecondsAgo: Long, text: String) {
        // Resets the owner's wallet to 10 on every call, so a test needing another balance sets it
        // after scheduling.
        TestServer.setWallet(owner, credits = 10)
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Option "1" is Red and option "2" is Blue; tests refer to Blue as index 1 of the server's
        // option array.
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Red"))
            .put(JSONObject().put("option_no", "2").put("option_text", "Blue"))
        // schedule_time is now minus startedSecondsAgo in UTC: 10 gives a start 10 s ago, and
        // −3600 gives an hour ahead.
        val saved = TestServer.post("api/question/save/", "api_key" to owner.apiKey, "question_for" to "0",
            "question" to text, "options" to options.toString(), "user_ids" to judge.id,
            "is_live" to "1", "schedule_time" to utc.format(Date(System.currentTimeMillis() - startedSecondsAgo * 1000)),
            "is_submitted" to "1")
        // get().toString() accepts the id whether the server sends it as a number or a string.
        questionId = saved.getJSONObject("data").getJSONObject("questions_detail").get("id").toString()
    }

    /**
     * Fails the test on a non-zero error, using msg as the failure text, and maps data onto
     * LiveVideoData with Gson.
     */
    private fun token(user: TestUser): LiveVideoResponse.LiveVideoData {
        val answer = TestServer.post("api/generate_rtctoken/", "api_key" to user.apiKey, "question_id" to questionId)
        assertEquals(answer.getString("msg"), 0, answer.getInt("error"))
        return Gson().fromJson(answer.getJSONObject("data").toString(), LiveVideoResponse.LiveVideoData::class.java)
    }

    /**
     * Sent without an api_key, so it reads the question as the server shows it to no particular
     * user.
     */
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
        // setup() runs create, start and resume; idle() then runs what they posted.
        controller = Robolectric.buildActivity(LiveActivity::class.java, Intent(app, LiveActivity::class.java).putExtras(extras))
            .setup()
        activity = controller.get()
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
            // Only text messages are recorded; the other callbacks are ignored.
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

    /**
     * Maps each joined channel to its client, because messages are created by the client but sent
     * on the channel.
     */
    private val channelClients = HashMap<RtmChannel, RtmClient>()

    /** The other party's stand-in engine joined to the hearing; who leaves it is noted in offline. */
    private fun join(user: TestUser): RtcEngine {
        val live = token(user)
        return RtcEngine.create(app, live.appID, object : IRtcEngineEventHandler() {
            override fun onUserOffline(uid: Int, reason: Int) { offline.add(uid) }
        }).also { it.joinChannel(live.RTC_Token, live.zudge_channel_name, "", live.uid) }
    }

    /**
     * uids reported offline to engines made by join, in the order reported.
     */
    private val offline = mutableListOf<Int>()

    /** The audience's user names as the server lists them (likes/list/ type 4). */
    private fun audience(asker: TestUser): List<String> {
        // Type "4" with the question id asks for the hearing's audience, seen as asker.
        val rows = TestServer.post("api/likes/list/", "api_key" to asker.apiKey, "list_type" to "4", "id" to questionId)
            .getJSONObject("data").getJSONArray("result")
        return (0 until rows.length()).map { rows.getJSONObject(it).getString("username") }
    }

    /** A push message as the messaging library hands it to the app's service. */
    private fun push(data: Map<String, String>) {
        val bundle = Bundle()
        data.forEach { (k, v) -> bundle.putString(k, v) }
        // A new service instance is created per push and onMessageReceived is called directly; the
        // idle after it makes the push's effects visible at once.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        idle()
    }

    /** Moves the clock a second at a time (letting the server answer) until done; the seconds it took. */
    private fun runClock(seconds: Int, done: () -> Boolean): Int {
        // Checks done up to seconds+1 times, advancing the looper one second between checks. It
        // returns the seconds advanced before done held, or seconds+1 if done never held.
        for (n in 0..seconds) {
            if (done()) return n
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Real time lets server answers on other threads arrive between clock steps.
            Thread.sleep(20)
        }
        return seconds + 1
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        var got: T? = null
        // Keeps the last non-null value that ended the wait.
        waitUntil { got = value(); got != null }
        return got!!
    }

    private fun send(channel: RtmChannel, text: String) {
        val message = channelClients.getValue(channel).createMessage()
        message.text = text
        channel.sendMessage(message, object : ResultCallback<Void?> {
            override fun onSuccess(v: Void?) {}
            // A failed send throws on whichever thread runs the callback.
            override fun onFailure(error: ErrorInfo) = throw AssertionError(error.toString())
        })
        idle()
    }

    private fun chatRows(): List<Pair<String, String>> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_chatList)
        // Forces layout so the RecyclerView has rows to read.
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

    /**
     * Polls in real time for up to 10 s, idling the main looper each pass and sleeping 50 ms
     * between passes; a timeout reports the latest toast.
     */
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
