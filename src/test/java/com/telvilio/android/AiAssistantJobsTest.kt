/*
 * Drives the assistant screens of MyZZActivity under Robolectric against TestServer. It seeds
 * users, subscriptions and saved messages through the server's HTTP API, then checks navigation
 * destinations, chat rows, the clipboard, toasts and what the server stored. Each test makes its
 * own user with newUser, writes or clears the session in ZZPref, builds the activity, and moves
 * through it with click and type. click and tap idle the main looper after acting; waitUntil keeps
 * idling and polling because replies arrive on OkHttp's threads. screen, rows and their kin read
 * whichever fragment homeContainer's graph shows at that moment, so they only mean something once
 * a navigation has settled.
 */
package com.telvilio.android

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.razzaghimahdi78.dotsloading.linear.LoadingWavy
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.cgatgpt.fragment.ChatBord
import com.telvilio.android.ui.cgatgpt.fragment.ChatSubcriptionArgs
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.splash.activity.SplashActivity
import java.net.ServerSocket
import kotlinx.coroutines.Job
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
import org.robolectric.shadows.ShadowToast

/**
 * The AI assistant (ui/cgatgpt, com/talvifen) driven from MyZZActivity against the stand-in
 * server: conversations, asking and following up, a past conversation, the pencil and back
 * buttons, and the subscription plans (billing leaves every purchase unpaid).
 */
@RunWith(RobolectricTestRunner::class)
class AiAssistantJobsTest {
    /**
     * JUnit builds a new instance for each test, so the counter lives here to keep unique distinct
     * across all tests of this class.
     */
    companion object {
        /**
         * Runs once before the class. TestServer.start also returns the base URL, which the
         * unreachable-assistant test puts back into telvilio.gptUrl.
         */
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
        private var n = 0
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by startFromSplash, openAssistant or startSignedOut. nav and fragment read it, so
     * calling them before one of those throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MyZZActivity

    /**
     * Must run before any activity is built: it creates the manifest's content providers and
     * switches to real view animations.
     */
    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- ask, answer, follow up

    @Test
    fun subscribedUserAsksFollowsUpAndFindsBothExchangesInTheHistory() {
        val user = newUser()
        // The subscription is recorded on the server before the app starts, so the assistant's own
        // check finds it paid.
        subscribe(user)
        signIn(user)
        activity = startFromSplash()
        click(R.id.btnAskAi)
        assertEquals(R.id.userChat, nav().currentDestination!!.id)
        // The flag is stored only after the screen hears from the server. Sending before it reads
        // true would take the unsubscribed path, which opens the plans screen instead of the chat.
        waitUntil { ZZPref(app).getSub("Subcription") == "true" }

        type(R.id.EDView, "What is 12 * 7?")
        // A real touch through the window rather than performClick, so the test fails if anything
        // covers the send button.
        tap(screen().findViewById(R.id.sendBtn))
        assertEquals(R.id.chatBord, nav().currentDestination!!.id)
        waitUntil { messages() == listOf("What is 12 * 7?", "12 * 7 = 84") }
        // Once the reply is shown, send is enabled again and the dots are INVISIBLE, not GONE.
        assertTrue(screen().findViewById<ImageView>(R.id.sendBtn).isEnabled)
        assertEquals(View.INVISIBLE, screen().findViewById<LoadingWavy>(R.id.loadingWavy).visibility)

        // send is disabled and the dots shown until the reply is in
        type(R.id.EDView, "And 84 + 16?")
        // performClick with no idle afterwards, so the reply cannot yet have reached the screen.
        // That lets the in-flight state (send disabled, dots visible) be checked before waitUntil
        // lets the reply in.
        screen().findViewById<View>(R.id.sendBtn).performClick()
        assertFalse(screen().findViewById<ImageView>(R.id.sendBtn).isEnabled)
        assertEquals(View.VISIBLE, screen().findViewById<LoadingWavy>(R.id.loadingWavy).visibility)
        waitUntil { messages() == listOf("What is 12 * 7?", "12 * 7 = 84", "And 84 + 16?", "84 + 16 = 100") }
        // The question box is emptied after sending.
        assertEquals("", screen().findViewById<EditText>(R.id.EDView).text.toString())

        // a tap copies the message
        messageView("84 + 16 = 100").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("84 + 16 = 100", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // both exchanges are saved in the conversation, which is titled by its first question; a
        // question's save and its reply's go out at once, so they may land in either order
        val both = setOf("0" to "What is 12 * 7?", "1" to "12 * 7 = 84", "0" to "And 84 + 16?", "1" to "84 + 16 = 100")
        // Saves reach the server asynchronously, so this polls until all four rows exist before
        // comparing; titleId is looked up again on every poll.
        waitUntil { history(user, titleId(user, "What is 12 * 7?")).size == 4 }
        // Compared as a set because question and reply saves may arrive in either order. With four
        // distinct pairs and size 4 already checked, no row can be missing or extra.
        assertEquals(both, history(user, titleId(user, "What is 12 * 7?")).toSet())

        click(R.id.btnBack)
        assertEquals(R.id.userChat, nav().currentDestination!!.id)
        // The new conversation is listed under its first question.
        waitUntil { titles() == listOf("What is 12 * 7?") }
        titleView("What is 12 * 7?").performClick()
        // performClick on a row does not idle, so the navigation it posts runs here.
        idle()
        assertEquals(R.id.chatBortWithoutTitel, nav().currentDestination!!.id)
        // Both checks are needed: the set alone would also match a list with one pair repeated.
        waitUntil { shown().size == 4 && shown().toSet() == both }    // shown in saved order, so either way too
    }

    // ---------------------------------------------------------------- the assistant unreachable

    @Test
    fun aQuestionTheAssistantCannotAnswerLeavesTheAppRunningWithTheQuestionListed() {
        val user = newUser()
        subscribe(user)
        openAssistant(user)
        waitUntil { ZZPref(app).getSub("Subcription") == "true" }
        val crashes = ArrayList<Throwable>()
        val main = Thread.currentThread()
        // The main thread's handler is swapped for one that collects exceptions, so a crash from
        // the refused call becomes an assertion failure below. The finally block puts the old
        // handler back.
        val handler = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        // Port 0 asks the OS for a free port, and use closes the socket at once, leaving an
        // address where nothing accepts connections.
        System.setProperty("telvilio.gptUrl", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")    // nothing listens
        try {
            type(R.id.EDView, "What is 6 * 7?")
            click(R.id.sendBtn)
            assertEquals(R.id.chatBord, nav().currentDestination!!.id)
            // the chat-completion call is refused; wait until the board's calls have ended
            val board = fragment() as ChatBord
            // The scope's Job has a child for each coroutine still active in the board's view
            // model; none left means the refused call has been handled.
            waitUntil { board.viewModel.viewModelScope.coroutineContext[Job]!!.children.none() }
            assertEquals(listOf<Throwable>(), crashes)
            assertFalse(activity.isFinishing)
            assertEquals(R.id.chatBord, nav().currentDestination!!.id)
            // Only the question is shown; no reply row is added.
            waitUntil { messages() == listOf("What is 6 * 7?") }
        } finally {
            // Restored even if an assertion fails, so later tests in this JVM reach the server
            // again.
            System.setProperty("telvilio.gptUrl", TestServer.start())
            main.uncaughtExceptionHandler = handler
        }
    }

    // ---------------------------------------------------------------- a past conversation

    @Test
    fun aPastConversationIsListedAndContinued() {
        val user = newUser()
        subscribe(user)
        // Ten digits starting with 12, the same shape as randomno. For example, unique "34521"
        // pads to "00034521", giving "1200034521"; a longer unique keeps only its last eight
        // digits.
        val unique = "12" + unique().padStart(8, '0').takeLast(8)
        for ((type, message) in listOf("0" to "What is 2 + 3?", "1" to "2 + 3 = 5")) {
            // Saved as another device would save them: type "0" is the question and "1" the reply.
            // They share unique_no, so both belong to one conversation titled by the question.
            TestServer.post("api/chat_gpt_save/", "api_key" to user.key, "type" to type, "message" to message, "unique_no" to unique)
        }
        openAssistant(user)
        waitUntil { titles() == listOf("What is 2 + 3?") }
        titleView("What is 2 + 3?").performClick()
        idle()
        assertEquals(R.id.chatBortWithoutTitel, nav().currentDestination!!.id)
        waitUntil { messages() == listOf("What is 2 + 3?", "2 + 3 = 5") }

        type(R.id.EDView, "And 5 * 5?")
        click(R.id.sendBtn)
        // shown as saved: the new question and its reply may land in either order
        val all = setOf("0" to "What is 2 + 3?", "1" to "2 + 3 = 5", "0" to "And 5 * 5?", "1" to "5 * 5 = 25")
        waitUntil { shown().size == 4 && shown().toSet() == all }
        assertTrue(screen().findViewById<ImageView>(R.id.sendBtn).isEnabled)
        // The server now holds all four messages under that same conversation.
        assertEquals(all, history(user, titleId(user, "What is 2 + 3?")).toSet())

        messageView("5 * 5 = 25").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("5 * 5 = 25", clipboard.primaryClip!!.getItemAt(0).text.toString())

        click(R.id.btnBack)
        assertEquals(R.id.userChat, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- unsubscribed, empty question

    @Test
    fun anUnsubscribedUserIsLedToThePlansAndAPlanTapSavesNoSubscription() {
        val user = newUser()
        openAssistant(user)
        // Here the flag settles to false, since this user never subscribed.
        waitUntil { ZZPref(app).getSub("Subcription") == "false" }

        click(R.id.sendBtn)    // an empty question sends nothing
        // Still on userChat: the empty box neither sends nor opens the plans.
        assertEquals(R.id.userChat, nav().currentDestination!!.id)

        type(R.id.EDView, "  Plan my week  ")
        click(R.id.sendBtn)
        assertEquals(R.id.chatSubcription, nav().currentDestination!!.id)
        val args = ChatSubcriptionArgs.fromBundle(nav().currentBackStackEntry!!.arguments!!)
        // The surrounding spaces are trimmed from the title passed to the plans screen. titleId is
        // empty because no conversation exists yet.
        assertEquals("Plan my week", args.title)
        assertEquals("", args.titleId)
        assertTrue(args.randomno.matches(Regex("[1-9][0-9]{9}")))

        for (plan in listOf(R.id.wkly_nonselect, R.id.yearlyplann)) {
            // Reset for each plan, so the wait below only accepts the toast this tap produced.
            ShadowToast.reset()
            click(plan)
            waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Error") == true }
        }
        // Neither plan tap recorded a subscription or created a conversation on the server.
        assertEquals("false", profile(user).getString("gpt_subscription"))
        assertTrue(TestServer.post("api/chat_gpt_title/list/", "api_key" to user.key)
            .getJSONObject("data").getJSONArray("titles_list").length() == 0)
    }

    // ---------------------------------------------------------------- pencil and back

    @Test
    fun pencilAndBackLeadToTheAskScreenOrWithoutAnApiKeyToOnboarding() {
        val user = newUser()
        subscribe(user)
        openAssistant(user)
        // Back from the conversation list returns to the Ask screen.
        click(R.id.btnBack)
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)
        click(R.id.btnAskAi)
        waitUntil { ZZPref(app).getSub("Subcription") == "true" }
        type(R.id.EDView, "1 + 1")
        click(R.id.sendBtn)
        waitUntil { messages() == listOf("1 + 1", "1 + 1 = 2") }
        click(R.id.mPencilButtonchat)
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)

        // signed out, userChat (which Explore opens when is_gpt is set) sends the pencil to onboarding
        ZZPref(app).clearSessions()
        // startSignedOut clears the onboarding start made by the bare activity, so the only
        // activity start checked below comes from the pencil.
        startSignedOut()
        nav().navigate(R.id.userChat)
        idle()
        // The conversation list's pencil has its own id, mPencilButtonn, unlike mPencilButtonchat
        // on the chat board.
        click(R.id.mPencilButtonn)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    // ---------------------------------------------------------------- plans, signed out

    @Test
    fun plansLoginAndSignUpOpenOnboardingForTheAssistant() {
        // Each triple holds the button, the is_gpt value it stores, and the onboarding screen that
        // value should open.
        for ((button, isGpt, screen) in listOf(Triple(R.id.login, "gpt_login", R.id.loginFragment),
                Triple(R.id.signup, "gpt_signup", R.id.signUpFragment))) {
            openPlansSignedOut()
            click(button)
            val next = shadowOf(app).nextStartedActivity
            assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
            assertEquals(isGpt, ZZPref(app).getIsGPT("is_gpt"))
            // Built from the started intent itself, so onboarding sees the same extras the plans
            // screen sent.
            val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
            idle()
            assertEquals(screen, onBoarding.findNavController(R.id.authContainer).currentDestination!!.id)
            // Cleared so the next round starts without the previous button's value.
            ZZPref(app).setIsGPT("")
        }
    }

    @Test
    fun plansSocialSignInOpensTheAssistantForAnExistingUserAndStartsTheChosenPlanForANewOne() {
        val known = newUser()
        openPlansSignedOut()
        click(R.id.imageView7)
        // An email that already has an account signs in as that user and opens the conversation
        // list.
        answerSignIn(GoogleSignIn.ACTION_SIGN_IN, Intent()
            .putExtra(GoogleSignIn.EXTRA_ID, "google-" + known.email)
            .putExtra(GoogleSignIn.EXTRA_EMAIL, known.email)
            .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Kim Known"))
        waitUntil { nav().currentDestination!!.id == R.id.userChat }
        assertEquals(known.id, ZZPref(app).getUserID("user_id"))

        val fresh = "f${unique()}@example.com"
        openPlansSignedOut()
        // With no account yet, the tapped plan is only remembered. The purchase starts after the
        // sign-in below creates the user, and billing leaves it unpaid, hence the Error toast.
        click(R.id.wkly_nonselect)    // signed out, a plan is only chosen
        click(R.id.imageView5)
        answerSignIn(LoginManager.ACTION_LOGIN, Intent()
            .putExtra(LoginManager.EXTRA_ID, "facebook-$fresh")
            .putExtra(LoginManager.EXTRA_EMAIL, fresh)
            .putExtra(LoginManager.EXTRA_GIVEN_NAME, "Nia")
            .putExtra(LoginManager.EXTRA_FAMILY_NAME, "New"))
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Error") == true }
        assertEquals(R.id.withoutLoginSubcription, nav().currentDestination!!.id)
        assertEquals(fresh, ZZPref(app).getEmail("email"))
        assertEquals("false", TestServer.post("api/user/profile/", "user_id" to ZZPref(app).getUserID("user_id")!!)
            .getJSONObject("data").getString("gpt_subscription"))
    }

    @Test
    fun plansRefusedSignInShowsTheServersMessageAndNoPlanAsksForOne() {
        openPlansSignedOut()
        click(R.id.imageView7)
        answerSignIn(GoogleSignIn.ACTION_SIGN_IN, Intent()
            .putExtra(GoogleSignIn.EXTRA_ID, "google-nomail-" + unique())
            .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Solo"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please update email in your account" }
        // The refused sign-in stores no API key.
        assertTrue(ZZPref(app).getApiKey("api_key").isNullOrEmpty())

        val fresh = "g${unique()}@example.com"
        openPlansSignedOut()
        click(R.id.imageView7)
        answerSignIn(GoogleSignIn.ACTION_SIGN_IN, Intent()
            .putExtra(GoogleSignIn.EXTRA_ID, "google-$fresh")
            .putExtra(GoogleSignIn.EXTRA_EMAIL, fresh)
            .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Gil Green"))
        // A new account with no plan chosen gets this toast and stays on the plans screen.
        waitUntil { ShadowToast.getTextOfLatestToast() == "select plan" }
        assertEquals(R.id.withoutLoginSubcription, nav().currentDestination!!.id)
    }

    @Test
    fun plansTermsAndPrivacyOpenTheirPages() {
        for ((link, title) in listOf(R.id.term_c to "Terms & Conditions", R.id.privacy_p to "Privacy Policy")) {
            openPlansSignedOut()
            click(link)
            // Both links share one destination; only the shown title tells them apart.
            assertEquals(R.id.privacyPolicy2, nav().currentDestination!!.id)
            assertEquals(title, screen().findViewById<TextView>(R.id.privacy_title).text.toString())
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A text no other test (of any class, the server lives as long as the JVM) has used. */
    private fun unique() = "${n++}${System.nanoTime() % 100000}"

    private data class User(val id: String, val key: String, val email: String)

    /** Registers and activates a user on the server, as another device would. */
    private fun newUser(): User {
        val k = unique()
        val email = "ai$k@example.com"
        /**
         * Usernames are cut to eight characters: unique "34521" gives "a34521".
         */
        val id = TestServer.post("api/user/register/", "email" to email, "password" to "secret1", "username" to "a$k".take(8))
            .getJSONObject("data").get("id").toString()
        /**
         * The email is new, so its first message in the outbox is the code sent for this
         * registration.
         */
        val code = org.json.JSONArray(TestServer.get("test/outbox?email=$email")).getJSONObject(0).getString("code")
        /**
         * Verifying with otp_type "0" activates the account and returns its API key.
         */
        val data = TestServer.post("api/verifyOtp/", "user_id" to id, "otp" to code, "otp_type" to "0").getJSONObject("data")
        return User(id, data.getString("api_key"), email)
    }

    /** A paid subscription recorded on the server by the test's own call. */
    private fun subscribe(user: User) {
        val answer = TestServer.post("api/subscription_gpt/save/", "api_key" to user.key, "gpt_token" to "test",
            "duration" to "7", "transactionId" to "t" + unique())
        assertEquals(0, answer.getInt("error"))
    }

    /** This device holds the user's session, as the sign-in screens leave it. */
    private fun signIn(user: User) = ZZPref(app).apply {
        setIsUserLogin(true); setApiKey(user.key); setUserID(user.id); setUserLoginID(user.id); setEmail(user.email)
    }

    private fun profile(user: User): JSONObject = TestServer.post("api/user/profile/", "user_id" to user.id).getJSONObject("data")

    private fun titleId(user: User, title: String): String {
        val list = TestServer.post("api/chat_gpt_title/list/", "api_key" to user.key).getJSONObject("data").getJSONArray("titles_list")
        // first throws NoSuchElementException when no conversation has that title. The id is read
        // with get and toString, so either a numeric or a text id works.
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("title") == title }.get("id").toString()
    }

    /** The conversation's saved messages, oldest first, as (type, message). */
    private fun history(user: User, titleId: String): List<Pair<String, String>> {
        val list = TestServer.post("api/chat_gpt/history/", "api_key" to user.key, "title_id" to titleId)
            .getJSONObject("data").getJSONArray("history_list")
        // Reversed to give oldest first, which means the server's list is taken to be newest
        // first.
        return (0 until list.length()).map { list.getJSONObject(it) }.map { it.getString("type") to it.getString("message") }.reversed()
    }

    /** MyZZActivity signed in as user, on the assistant's conversations (the Ask screen's AI button). */
    private fun openAssistant(user: User) {
        signIn(user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        click(R.id.btnAskAi)
        assertEquals(R.id.userChat, nav().currentDestination!!.id)
    }

    /** MyZZActivity signed out: it hands over to onboarding (nothing else of it is in the graph yet). */
    private fun startSignedOut() {
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        idle()
        // Drops the onboarding start made by the signed-out activity, so later nextStartedActivity
        // calls see only what the test caused.
        shadowOf(app).clearNextStartedActivities()
    }

    /** The plans screen signed out, as Explore opens it after onboarding's join button (login type chatGPT). */
    private fun openPlansSignedOut() {
        ZZPref(app).clearSessions()
        // Set after clearSessions, so the clear cannot wipe it.
        ZZPref(app).setLogintype("chatGPT")
        startSignedOut()
        nav().navigate(R.id.withoutLoginSubcription)
        idle()
        ShadowToast.reset()
    }

    /** Answers the sign-in screen the app started (action) with the account in data. */
    private fun answerSignIn(action: String, data: Intent) {
        // Pops the intent the app started for a result. receiveResult needs that same intent to
        // route the answer back to its caller.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        // Cleared so the sign-in screen's start does not linger for a later nextStartedActivity.
        shadowOf(app).clearNextStartedActivities()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
    }

    /** The splash screen, then the activity it starts (MyZZActivity when signed in). */
    private fun startFromSplash(): MyZZActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Polled because the splash screen may start the next activity only after some looper
        // work.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MyZZActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MyZZActivity::class.java, next).setup().get()
    }

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /** The fragment the main graph shows now. */
    private fun fragment(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!.childFragmentManager.primaryNavigationFragment!!

    /** The view of the fragment the main graph shows now. */
    private fun screen(): View = fragment().requireView()

    private fun rows(): List<View> {
        val list = screen().findViewById<RecyclerView>(R.id.RVContainer)
        // Only the children the RecyclerView has laid out, not every adapter item.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The chat's messages as shown, top to bottom (the user's and the replies). */
    private fun messages(): List<String> = rows().map { row ->
        listOf(R.id.userText, R.id.gptText).map { row.findViewById<TextView>(it) }.single { it.visibility == View.VISIBLE }.text.toString()
    }

    /** The same as (type, message): "0" the user's, "1" a reply. */
    private fun shown(): List<Pair<String, String>> = rows().map { row ->
        val reply = row.findViewById<TextView>(R.id.gptText)
        // A visible gptText marks a reply; any other row is read as the user's.
        if (reply.visibility == View.VISIBLE) "1" to reply.text.toString() else "0" to row.findViewById<TextView>(R.id.userText).text.toString()
    }

    /**
     * The first visible text among all rows; throws NoSuchElementException if none matches.
     */
    private fun messageView(text: String): View = rows().flatMap { row ->
        listOf(R.id.userText, R.id.gptText).map { row.findViewById<TextView>(it) }
    }.first { it.visibility == View.VISIBLE && it.text.toString() == text }

    /** The conversations listed on userChat. */
    private fun titles(): List<String> = rows().map { it.findViewById<TextView>(R.id.title_id).text.toString() }

    private fun titleView(title: String): View = rows().first { it.findViewById<TextView>(R.id.title_id).text.toString() == title }

    private fun type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Runs every task queued on the paused main looper that is due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // null tells waitFor to idle and poll again, up to its 10 s limit.
        waitFor { if (done()) true else null }
    }
}
