package com.telvilio.android

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.question.fragments.AllQuestionsFragment
import com.telvilio.android.ui.question.fragments.JointMainTabFragment
import com.telvilio.android.ui.question.fragments.JointMeQuestionsFragment
import com.telvilio.android.ui.question.fragments.JointOtherQuestionFragment
import com.telvilio.android.ui.question.fragments.PendingQuestionsFragment
import com.telvilio.android.ui.question.fragments.QuestionCancelFragment
import com.telvilio.android.ui.question.fragments.QuestionMainTabFragment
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

/**
 * The owner's question lists (My Question tab: All, Scheduled, Pending, Joint, Verdict, Cancelled),
 * cancelling, joint options and the random pick, driven from MyZZActivity against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner::class)
class MyQuestionsJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: MyZZActivity
    private lateinit var user: TestUser

    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- lists and cancel

    @Test
    fun aNewQuestionShowsUnderAllAndPendingThenUnderCancelledOnceCancelled() {
        user = TestServer.newUser()
        val id = ask("Which colour suits the kitchen?")
        openMyQuestions()

        assertEquals("My Question", text(R.id.toolbarTitle))
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV) == listOf("Which colour suits the kitchen?") }

        tab(2)
        waitUntil { titles<PendingQuestionsFragment>(R.id.pendingRV) == listOf("Which colour suits the kitchen?") }
        row<PendingQuestionsFragment>(R.id.pendingRV, 0).findViewById<View>(R.id.mCancel).performClick()
        waitUntil { titles<PendingQuestionsFragment>(R.id.pendingRV).isEmpty() }
        assertEquals("0", detail(id).getString("question_status"))

        tab(5)
        waitUntil { titles<QuestionCancelFragment>(R.id.scheduleRV) == listOf("Which colour suits the kitchen?") }
        assertEquals(app.getString(R.string.cancelled),
            row<QuestionCancelFragment>(R.id.scheduleRV, 0).findViewById<TextView>(R.id.TvAttendBtn).text.toString())
    }


    // ---------------------------------------------------------------- joint questions

    @Test
    fun aFriendFillsTheJointOptionAndItShowsInTheCreatorsDetails() {
        val creator = TestServer.newUser("Cara", "Creator")
        val friend = TestServer.newUser("Fred", "Friend")
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Beach"))
            .put(JSONObject().put("option_no", "2").put("user_id", friend.id))
        val id = TestServer.post("api/question/save/", "api_key" to creator.apiKey, "question" to "Where shall we go?",
            "question_for" to "2", "question_type" to "1", "is_submitted" to "1", "options" to options.toString())
            .getJSONObject("data").getJSONObject("questions_detail").get("id").toString()

        user = friend
        openMyQuestions()
        tab(3)
        jointTab(1)
        waitUntil { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV).size == 1 }
        val row = row<JointOtherQuestionFragment>(R.id.otherQuestionRV, 0)
        assertEquals(app.getString(R.string.accept), row.findViewById<TextView>(R.id.by_other_text1).text.toString())
        row.findViewById<View>(R.id.by_other_text1).performClick()
        idle()
        assertEquals(R.id.meAndOtherDetailPage, nav().currentDestination!!.id)
        waitUntil { text(R.id.qQuestion) == "Where shall we go?" }
        screen().findViewById<EditText>(R.id.qDanswer).setText("Mountains")
        screen().findViewById<View>(R.id.qDsubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        assertEquals("Mountains", detail(id).getJSONArray("option").getJSONObject(1).getString("option_text"))

        user = creator
        openMyQuestions()
        tab(3)
        waitUntil { jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV).size == 1 }
        val mine = row<JointMeQuestionsFragment>(R.id.meQuestionRV, 0).findViewById<TextView>(R.id.by_me_text1)
        assertEquals("  Next  ", mine.text.toString())
        mine.performClick()
        idle()
        assertEquals(R.id.jointRandomQuestionView, nav().currentDestination!!.id)
        waitUntil { optionTexts().size == 1 }
        // "Try" picks one of the two options at random: try until the friend's shows.
        var tries = 0
        while (optionTexts() != listOf("Mountains")) {
            check(++tries < 40) { "the friend's option never came up" }
            screen().findViewById<View>(R.id.tryBtn).performClick()
            waitUntil { optionTexts().size == 1 }
        }
        screen().findViewById<View>(R.id.jbtnSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        assertEquals("2", detail(id).getString("random_assign_option"))
        assertEquals("5", detail(id).getString("question_status"))
    }

    @Test
    fun anEmptyOptionIsRefusedARejectIsSavedAndACancelledQuestionsRejectShowsTheServersWord() {
        val creator = TestServer.newUser("Cara", "Creator")
        user = TestServer.newUser("Fred", "Friend")
        val id = jointWith(creator, "Tea or coffee?")
        openMyQuestions()
        tab(3)
        jointTab(1)
        waitUntil { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV).size == 1 }
        row<JointOtherQuestionFragment>(R.id.otherQuestionRV, 0).findViewById<View>(R.id.by_other_text1).performClick()
        idle()
        waitUntil { text(R.id.qQuestion) == "Tea or coffee?" }
        screen().findViewById<View>(R.id.qDsubmit).performClick()
        idle()
        assertEquals(app.getString(R.string.please_chose_image_video_write_text), ShadowToast.getTextOfLatestToast())
        screen().findViewById<View>(R.id.back_btn).performClick()
        idle()
        assertEquals(R.id.questionMainTabFragment2, nav().currentDestination!!.id)

        tab(3)
        jointTab(1)
        waitUntil { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV).size == 1 }
        row<JointOtherQuestionFragment>(R.id.otherQuestionRV, 0).findViewById<View>(R.id.by_other_text2).performClick()
        waitUntil { detail(id).getJSONArray("option").getJSONObject(1).getString("status") == "2" }

        val other = jointWith(creator, "Rain or shine?")
        TestServer.post("api/question/status/change/", "api_key" to creator.apiKey, "question_id" to other, "status" to "0")
        openMyQuestions()
        tab(3)
        jointTab(1)
        waitUntil { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV).contains("Rain or shine?") }
        val rows = jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV)
        row<JointOtherQuestionFragment>(R.id.otherQuestionRV, rows.indexOf("Rain or shine?")).findViewById<View>(R.id.by_other_text2).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "This question has already been cancelled" }
        assertEquals("0", detail(other).getJSONArray("option").getJSONObject(1).getString("status"))
    }

    // ---------------------------------------------------------------- helpers

    /** A submitted random joint question of creator's whose second option is user's to fill. */
    private fun jointWith(creator: TestUser, question: String): String {
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Mine"))
            .put(JSONObject().put("option_no", "2").put("user_id", user.id))
        return TestServer.post("api/question/save/", "api_key" to creator.apiKey, "question" to question,
            "question_for" to "2", "question_type" to "1", "is_submitted" to "1", "options" to options.toString())
            .getJSONObject("data").getJSONObject("questions_detail").get("id").toString()
    }

    /** A submitted Zudge question of the user's, judged by a new user, made by the test's own call. */
    private fun ask(question: String, vararg more: Pair<String, String>): String {
        val judge = TestServer.newUser("Judge", "One")
        TestServer.setWallet(user, credits = 10)
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Red"))
            .put(JSONObject().put("option_no", "2").put("option_text", "Blue"))
        val fields = mapOf("api_key" to user.apiKey, "question" to question, "question_for" to "0",
            "question_type" to "0", "user_ids" to judge.id, "is_submitted" to "1", "max_time" to "1440",
            "options" to options.toString()) + more
        val data = TestServer.post("api/question/save/", *fields.toList().toTypedArray()).getJSONObject("data")
        return data.getJSONObject("questions_detail").get("id").toString()
    }

    private fun detail(id: String): JSONObject =
        TestServer.post("api/question/detail/", "api_key" to user.apiKey, "question_id" to id)
            .getJSONObject("data").getJSONObject("questions_detail")

    /** MyZZActivity signed in as user, on its My Question tab. */
    private fun openMyQuestions() {
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.questionMainTabFragment2).performClick()
        idle()
        assertEquals(R.id.questionMainTabFragment2, nav().currentDestination!!.id)
    }

    private fun tab(index: Int) {
        screen().findViewById<TabLayout>(R.id.questionTabLyt).getTabAt(index)!!.select()
        idle()
    }

    private inline fun <reified T : Fragment> page(): T {
        val pages = (fragment() as QuestionMainTabFragment).childFragmentManager.fragments
        return (pages + pages.filterIsInstance<JointMainTabFragment>().flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<T>().first()
    }

    private fun jointTab(index: Int) {
        page<JointMainTabFragment>().requireView().findViewById<TabLayout>(R.id.jointMainTab).getTabAt(index)!!.select()
        idle()
    }

    /** The joint rows' titles, once the list shows. */
    private inline fun <reified T : Fragment> jointRows(id: Int): List<String> {
        val list = list<T>(id)
        if (list.visibility != View.VISIBLE || list.adapter == null) return emptyList()
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            idle()
            val row = list.findViewHolderForAdapterPosition(it)?.itemView ?: return emptyList()
            row.findViewById<TextView>(R.id.my_question_title).text.toString()
        }
    }

    /** The option texts the screen's option list (mRv) shows. */
    private fun optionTexts(): List<String> {
        val list = screen().findViewById<RecyclerView>(R.id.mRv)
        val count = list.adapter?.itemCount ?: return emptyList()
        return (0 until count).map {
            list.scrollToPosition(it)
            idle()
            val row = list.findViewHolderForAdapterPosition(it)?.itemView ?: return emptyList()
            row.findViewById<TextView>(R.id.meQue).text.toString()
        }
    }

    private inline fun <reified T : Fragment> list(id: Int): RecyclerView = page<T>().requireView().findViewById(id)

    private inline fun <reified T : Fragment> titles(id: Int): List<String> {
        val list = list<T>(id)
        if (list.visibility != View.VISIBLE || list.adapter == null) return emptyList()
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            idle()
            val row = list.findViewHolderForAdapterPosition(it)?.itemView ?: return emptyList()
            row.findViewById<TextView>(R.id.tvQuestionTitle).text.toString()
        }
    }

    private inline fun <reified T : Fragment> row(id: Int, position: Int): View {
        val list = list<T>(id)
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun screen(): View = fragment().requireView()

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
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
