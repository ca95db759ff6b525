/*
 * Drives MyZZActivity under Robolectric against TestServer to check which bottom-navigation
 * destination it opens on and what follows. Each test signs a new user in (or nobody), sets ZZPref
 * flags or launch extras, builds the activity with open(), then reads the current NavController
 * destination through tab(). Server-side state such as assigned questions, answers and invite keys
 * is posted before signing in, so it already exists when the activity first loads. Asynchronous
 * results are awaited by loops that drain the main looper, sleep 50 ms and fail through check()
 * once a 10- or 20-second deadline passes.
 */
package com.telvilio.android

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Which tab MyZZActivity starts on (first match wins), its guarded tabs and the My ZZ badge. */
@RunWith(RobolectricTestRunner::class)
class MyZZStartTabTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter rather than a stored value, so every access builds a new ZZPref over the
     * application context.
     */
    private val pref get() = ZZPref(app)

    /**
     * Runs before every test, ahead of any signIn() or open() call the test makes.
     */
    @Before
    fun start() = startAndroid(app)

    @Test
    fun aNewSignUpStartsOnTheProfile() {
        signIn(app, TestServer.newUser("Sid", "Signup"))
        // The login type is written after signIn() and before open(), so it is already stored when
        // the activity is created.
        pref.setLogintype("signup")
        val bar = open().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(R.id.profileFragment2, bar.selectedItemId)
    }

    @Test
    fun aQuestionNotificationStartsOnMyQuestions() {
        signIn(app, TestServer.newUser("Nia", "Noti"))
        // The launch intent carries noti_type and qId extras; with these values the expected first
        // tab is My Questions, not the default.
        val activity = open(Intent(app, MyZZActivity::class.java).putExtra("noti_type", "7").putExtra("qId", "3"))
        assertEquals(R.id.questionMainTabFragment2, tab(activity))
    }

    @Test
    fun askMeBeatsTheLoginTypeAndStartsOnExplore() {
        signIn(app, TestServer.newUser("Asa", "Askme"))
        // Both flags are set, so this pins the order of the checks: ask-me must be tested before
        // the login type, or the profile tab would win.
        pref.setAskme("checked")
        pref.setLogintype("signup")
        assertEquals(R.id.exploreMainFragment2, tab(open()))
    }

    @Test
    fun withoutASessionTheAppStartsOnExploreAndMyZZOpensOnboarding() {
        // No signIn() here, so the activity starts without a session.
        val activity = open()
        assertEquals(R.id.exploreMainFragment2, tab(activity))
        // Setting selectedItemId acts like a user tapping the My ZZ item and runs the bar's
        // selection listener.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.myZZFragment
        // Drains the main looper so the listener's work, including any activity start, has been
        // recorded before the assertion.
        idle()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aQuestionAssignedWhileAwayBadgesMyZZ() {
        val me = TestServer.newUser("Bea", "Badge")
        val asker = TestServer.newUser("Ann", "Asker")
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Yes"))
            .put(JSONObject().put("option_no", "2").put("option_text", "No"))
        // The asker assigns the question to this user through user_ids before this user signs in,
        // so it is waiting on the server when the activity starts.
        TestServer.post("api/question/save/", "api_key" to asker.apiKey, "question" to "Now?", "question_for" to "1",
            "question_type" to "0", "privacy_type" to "0", "category_id" to "1", "max_time" to "1440",
            "options" to options.toString(), "user_ids" to me.id, "is_submitted" to "1")
        signIn(app, me)
        // getBadge returns null when no badge exists for the item, so the !! requires the activity
        // to have created the My ZZ badge, visible or not.
        val badge = open().findViewById<BottomNavigationView>(R.id.bottomNavigationView).getBadge(R.id.myZZFragment)!!
        val deadline = System.currentTimeMillis() + 20_000
        // The badge only becomes visible after the server reply is handled, which can take a few
        // rounds of the looper.
        while (!badge.isVisible) {
            check(System.currentTimeMillis() < deadline) { "no badge" }
            idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aMyZZInviteLinkAssignsTheQuestionAndOpensItInMyZZ() {
        val me = TestServer.newUser("Ina", "Invite")
        // The invite key is stored on the question so that a link carrying the same key matches
        // it.
        val id = save(TestServer.newUser("Ann", "Asker"), "invite_users" to JSONArray().put(JSONObject().put("unique_key", "k-myzz")).toString())
        signIn(app, me)
        // These are the values an incoming My ZZ history invite link leaves in ZZPref: question
        // id, unique key, share type and a share URL carrying the id.
        pref.apply { setInviteLink("invite_link"); setQueId(id); setUniqKey("k-myzz"); setShareType("myzz-history/?"); setUrl("https://share.example.com/myzz-history/?qid=$id") }
        val activity = open()
        val deadline = System.currentTimeMillis() + 10_000
        while (tab(activity) != R.id.myZZPendingDetailsFragment) {
            check(System.currentTimeMillis() < deadline) { "not in My ZZ" }
            idle()
            Thread.sleep(50)
        }
        // A total of 1 pending questions for this user shows that opening the link assigned the
        // question to them on the server.
        val pending = TestServer.post("api/question/pending_question", "api_key" to me.apiKey, "question_status" to "1").getJSONObject("data")
        assertEquals(1, pending.getInt("total"))
    }

    @Test
    fun aMyZZInviteLinkToADecidedQuestionOpensItFromExplore() {
        val me = TestServer.newUser("Vic", "Verdict")
        val asker = TestServer.newUser("Ann", "Asker")
        val judge = TestServer.newUser("Judy", "Judge")
        // The judge answers the first option before this user signs in, so the question is already
        // decided when the link is opened.
        val id = save(asker, "user_ids" to judge.id, "invite_users" to JSONArray().put(JSONObject().put("unique_key", "k-done")).toString())
        TestServer.post("api/answer/save/", "api_key" to judge.apiKey, "question_id" to id,
            "option_id" to option(id, 0).get("id").toString(), "comment" to "Yes", "is_anonymous" to "0")
        signIn(app, me)
        pref.apply { setInviteLink("invite_link"); setQueId(id); setUniqKey("k-done"); setShareType("myzz-history/?"); setUrl("https://share.example.com/myzz-history/?qid=$id") }
        val activity = open()
        val deadline = System.currentTimeMillis() + 10_000
        while (tab(activity) != R.id.myZZHistoryDetailsFragment) {
            check(System.currentTimeMillis() < deadline) { "no details" }
            idle()
            Thread.sleep(50)
        }
        // The entry under the details screen is Explore, so Back returns there rather than to My
        // ZZ.
        assertEquals(R.id.exploreMainFragment2, activity.findNavController(R.id.homeContainer).previousBackStackEntry!!.destination.id)
        // No toast at all means the link was handled without any error message.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun anOptionInviteLinkGivesTheOptionAndOpensMyQuestions() {
        val me = TestServer.newUser("Opal", "Option")
        val id = save(TestServer.newUser("Ann", "Asker"))
        signIn(app, me)
        // This option link names option 2, which option(id, 1) reads back, since the option array
        // is zero-based.
        pref.apply { setInviteLink("invite_link"); setQueId(id); setUniqKey("k-option"); setOption("2"); setUrl("https://share.example.com/verdict?qid=$id&rand=k-option&option=2") }
        val activity = open()
        assertEquals(R.id.questionMainTabFragment2, tab(activity))
        val deadline = System.currentTimeMillis() + 10_000
        // optJSONObject gives null while no user holds the option, so the safe calls keep the loop
        // polling instead of throwing.
        while (option(id, 1).optJSONObject("user")?.get("id")?.toString() != me.id) {
            check(System.currentTimeMillis() < deadline) { "option not given" }
            idle()
            Thread.sleep(50)
        }
    }

    /**
     * setup() takes the activity through create, start and resume; idle() then runs the work it
     * posted to the main looper.
     */
    private fun open(intent: Intent = Intent(app, MyZZActivity::class.java)): MyZZActivity =
        Robolectric.buildActivity(MyZZActivity::class.java, intent).setup().get().also { idle() }

    /** A submitted Zury question of asker's with two options (no judge chosen); its id. */
    private fun save(asker: TestUser, vararg more: Pair<String, String>): String {
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Yes"))
            .put(JSONObject().put("option_no", "2").put("option_text", "No"))
        // Arguments in more are spread after the fixed fields, which lets callers add judges or
        // invite keys to the same request.
        val answer = TestServer.post("api/question/save/", "api_key" to asker.apiKey, "question" to "Shall we?",
            "question_for" to "1", "question_type" to "0", "privacy_type" to "0", "category_id" to "1",
            "max_time" to "1440", "options" to options.toString(), "is_submitted" to "1", *more)
        // The whole reply is the failure message, so a refused save shows the server's answer;
        // error must be 0.
        assertEquals(answer.toString(), 0, answer.getInt("error"))
        // get().toString() reads the id whether the server sends it as a number or a string.
        return answer.getJSONObject("data").getJSONObject("questions_detail").get("id").toString()
    }

    /**
     * Reads the question detail without an api_key and returns the option at index; index 0 is the
     * first option.
     */
    private fun option(id: String, index: Int) = TestServer.post("api/question/detail/", "question_id" to id)
        .getJSONObject("data").getJSONObject("questions_detail").getJSONArray("option").getJSONObject(index)

    /**
     * currentDestination is non-null once setup() has set the graph on homeContainer.
     */
    private fun tab(activity: MyZZActivity) = activity.findNavController(R.id.homeContainer).currentDestination!!.id

    /**
     * Runs every task queued on the main looper up to now, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
