/*
 * Checks the chat screens, the support list and push handling under Robolectric, with TestServer
 * running. The screen tests sign in a fresh server user, build MyZZActivity, switch its bottom
 * navigation to the profile tab and tap through with click, which idles the main looper. They then
 * check destinations of homeContainer's graph and the rows of RecyclerViews. The push tests hand a
 * RemoteMessage built from a Bundle straight to a new MyFirebaseMessagingService. They then read
 * what the shadow application and NotificationManager recorded: broadcasts, posted notifications,
 * and started activities and services.
 */
package com.telvilio.android

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.di.ZZPref
import com.telvilio.android.firebase.BroadcastReciver
import com.telvilio.android.firebase.MyFirebaseMessagingService
import com.telvilio.android.firebase.NotiResponse
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The chat screens (list, chat show, the socket test), the support list, and pushes handed to
 * MyFirebaseMessagingService as the messaging library hands them: notifications, the "Ui update"
 * broadcast, the suspended and logout messages.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSupportPushJobsTest {
    companion object {
        /**
         * Started once before the class; signIn and TestServer.newUser rely on it.
         */
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set only by open and by the notification-tap test; nav and screen read it.
     */
    private lateinit var activity: MyZZActivity

    /**
     * Creates the manifest's providers, Firebase's among them, before any service or activity is
     * built.
     */
    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- chat

    @Test
    fun chatListShowsItsRowsAndOpensAChatThenTheChatScreen() {
        open(R.id.profile_chat)
        assertEquals(R.id.chatListFragment, nav().currentDestination!!.id)
        val list = screen().findViewById<RecyclerView>(R.id.chat_list_recyclerview)
        // itemCount counts every adapter item, while row can only reach those laid out.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(listOf("Robin", "Alex", "Sam"), (0..2).map { row(list, it).findViewById<TextView>(R.id.chat_title).text.toString() })
        // Position 1 is the Alex row. performClick does not idle, so idle follows.
        row(list, 1).findViewById<View>(R.id.click_chat).performClick()
        idle()
        assertEquals(R.id.chatShowFragment, nav().currentDestination!!.id)
        click(R.id.search_chat)
        assertEquals(R.id.chatFragment2, nav().currentDestination!!.id)
    }

    @Test
    fun pencilOnTheChatListAndTheChatOpensAsk() {
        open(R.id.profile_chat)
        click(R.id.mPencilButton)
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)
        openChat()
        click(R.id.mPencilButton)
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)
    }

    @Test
    fun socketTestIsAnsweredByTheServerAndLeavingClosesTheSocket() {
        openChat()
        // Captured before connecting, so the disconnect check at the end watches this same socket
        // object.
        val socket = SocketHandler.mSocket
        waitUntil { socket.connected() }
        click(R.id.socketbtn)
        // The reply is logged under tag msockett as ---4-, then JSON, then ---; the first such
        // entry is taken.
        val answer = waitFor { ShadowLog.getLogsForTag("msockett").map { it.msg }.firstOrNull { it.startsWith("---4-") } }
        // Stripping both markers leaves the JSON: ---4-{"user_id":"1365"}--- becomes
        // {"user_id":"1365"}.
        val data = JSONObject(answer.removePrefix("---4-").removeSuffix("---"))
        assertEquals("1365", data.getString("user_id"))
        assertEquals("YOUR_DEVICE_TOKEN", data.getString("deviceid"))

        // Leaving the chat screen closes the socket, which the wait below confirms.
        activity.onBackPressed()
        idle()
        assertEquals(R.id.chatShowFragment, nav().currentDestination!!.id)
        waitUntil { !socket.connected() }
    }

    // ---------------------------------------------------------------- support

    @Test
    fun supportListOpensTheHelpDialogAndTheDetailAndGoesBack() {
        open(R.id.profile_search)
        assertEquals(R.id.supportFragment, nav().currentDestination!!.id)
        val list = screen().findViewById<RecyclerView>(R.id.recycler_support)
        assertEquals(18, list.adapter!!.itemCount)
        row(list, 0).findViewById<View>(R.id.support_text).performClick()
        idle()
        // The help dialog opens from a row's support_text. Its close button hides it at once, with
        // no idle needed.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.close).performClick()
        assertFalse(dialog.isShowing)

        // A row's title, unlike its support_text, opens the detail screen.
        row(list, 2).findViewById<View>(R.id.sopportTitle).performClick()
        idle()
        assertEquals(R.id.supportDetailFragment, nav().currentDestination!!.id)
        activity.onBackPressed()
        idle()
        assertEquals(R.id.supportFragment, nav().currentDestination!!.id)
        click(R.id.back_btn)
        assertEquals(R.id.profileFragment2, nav().currentDestination!!.id)
        // Reopens support from the profile to check its second back button, support_back.
        click(R.id.profile_search)
        click(R.id.support_back)
        assertEquals(R.id.profileFragment2, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- pushes

    @Test
    fun pushWithDataIsBroadcastAsUiUpdateWithItsKeys() {
        push(mapOf("type" to "3", "live" to "12", "question" to "42", "notify_type" to "4", "is_hide" to "1"))
        // single fails if the push sent this broadcast more than once or not at all; the broadcast
        // is limited to the app's own package.
        val sent = shadowOf(app).broadcastIntents.single { it.action == "Ui update" }
        assertEquals(app.packageName, sent.`package`)
        val data = sent.getSerializableExtra("data") as NotiResponse
        assertEquals(listOf("3", "12", "42", "4", "1"), listOf(data.type, data.live, data.question, data.notify_type, data.is_hide))
        assertNull(data.body)
        assertEquals(0, notifications().activeNotifications.size)    // is_hide other than "0"
    }

    @Test
    fun pushNotificationTapOpensMyZZOnTheMyZZTab() {
        // Signed in, so the activity built from the tap opens My ZZ rather than handing over to
        // onboarding.
        signIn(app, TestServer.newUser())
        push(mapOf("is_hide" to "0", "notify_type" to "6", "question" to "42", "title" to "Verdict", "body" to "Your question was judged"))
        val posted = shadowOf(notifications()).allNotifications.single()
        assertEquals("ZUDGE_ZURY", posted.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications().getNotificationChannel("ZUDGE_ZURY").importance)
        assertEquals("Verdict", shadowOf(posted).contentTitle)
        assertEquals("Your question was judged", shadowOf(posted).contentText)

        // The intent stored in the notification's PendingIntent; the activity is then built from
        // it as a tap would start it.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MyZZActivity::class.java.name, tap.component!!.className)
        assertEquals("6", tap.getStringExtra("noti_type"))
        assertEquals("42", tap.getStringExtra("qId"))
        activity = Robolectric.buildActivity(MyZZActivity::class.java, tap).setup().get()
        idle()
        // the My ZZ tab takes noti_type "6" on to its Pending list, which opens the pushed question
        assertEquals(R.id.myZZPendingDetailsFragment, nav().currentDestination!!.id)
        assertEquals(R.id.myZZMainTabFragment2, nav().previousBackStackEntry!!.destination.id)
        // The stored noti_type is cleared once used.
        assertEquals("", ZZPref(app).getNotiType("notitype"))
        assertEquals(0, notifications().activeNotifications.size)   // opening My ZZ clears them
    }

    @Test
    fun noNotificationWithoutABodyAndNoBroadcastWithoutData() {
        push(mapOf("is_hide" to "0", "title" to "Verdict"))
        assertEquals(0, notifications().activeNotifications.size)
        // Cleared so the next push's broadcasts are judged on their own.
        shadowOf(app).clearBroadcastIntents()

        push(emptyMap(), notification = "Verdict" to "Judged")    // app in the foreground: not shown
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == "Ui update" })
        assertEquals(0, notifications().activeNotifications.size)

        // in the background the notification part is shown when is_hide is "0"
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
                .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        // The process list now reports this package as cached, so the same message is handled as
        // arriving in the background.
        push(mapOf("is_hide" to "0"), notification = "Verdict" to "Judged")
        assertEquals("Verdict", shadowOf(shadowOf(notifications()).allNotifications.single()).contentTitle)
    }

    @Test
    fun hearingSuspendedPushOpensMyZZInANewTask() {
        push(mapOf("body" to "Hearing Suspended", "is_hide" to "1"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MyZZActivity::class.java.name, next.component!!.className)
        // The flags must be exactly these two: any other flag set on the intent fails the
        // equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun logoutPushEndsOnOnboardingSignedOut() {
        signIn(app, TestServer.newUser())
        push(mapOf("is_logout" to "1", "is_hide" to "1"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("logout"))
        Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup()
        // Onboarding, started with logout "1", clears the session; polled because that may finish
        // after setup.
        waitUntil { !ZZPref(app).isUserLogin && ZZPref(app).getUserID("user_id") == "" }
    }

    @Test
    fun broadcastReceiverStartsTheMessagingService() {
        // An intent with an arbitrary action is enough to start the messaging service.
        BroadcastReciver().onReceive(app, Intent("any"))
        assertEquals(MyFirebaseMessagingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    // ---------------------------------------------------------------- helpers

    /** MyZZActivity signed in, on the profile tab, then the profile's button (chat or search). */
    private fun open(button: Int) {
        signIn(app, TestServer.newUser())
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        // Selecting the item navigates as a tap on it would; idle lets the navigation finish
        // before the profile's button is clicked.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.profileFragment2
        idle()
        click(button)
    }

    /** The chat screen: Profile's chat button, a chat of the list, its search button. */
    private fun openChat() {
        open(R.id.profile_chat)
        // Row 0 is the first chat; its search button then opens the chat screen itself.
        row(screen().findViewById(R.id.chat_list_recyclerview), 0).findViewById<View>(R.id.click_chat).performClick()
        idle()
        click(R.id.search_chat)
        assertEquals(R.id.chatFragment2, nav().currentDestination!!.id)
    }

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /** The view of the fragment the main graph shows now. */
    private fun screen(): View {
        val host = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        // The NavHost's primaryNavigationFragment is the destination currently shown.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * Null, failing at !!, when that position has not been laid out.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    /** A message as the messaging library hands it: data keys, and a notification part if given. */
    private fun push(data: Map<String, String>, notification: Pair<String, String>? = null) {
        val bundle = Bundle()
        data.forEach { (k, v) -> bundle.putString(k, v) }
        notification?.let {
            // Setting gcm.n.e to "1" marks the bundle as carrying a notification part, so
            // getNotification gives the title and body below. Without it, only the data keys are
            // seen.
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", it.first)
            bundle.putString("gcm.n.body", it.second)
        }
        // A new service for each push, with onCreate run by create, then the message handed over
        // as the library would hand it.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        // Runs anything the service posted to the main looper, such as the broadcast or the
        // activity start.
        idle()
    }

    private fun notifications() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) {
        // Returns true or null, as waitFor expects, so polling ends at the first true.
        waitFor { if (done()) true else null }
    }
}
