package com.telvilio.android

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.question.fragments.AllQuestionsFragment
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

    // ---------------------------------------------------------------- helpers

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

    private inline fun <reified T : Fragment> page(): T =
        (fragment() as QuestionMainTabFragment).childFragmentManager.fragments.filterIsInstance<T>().first()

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
