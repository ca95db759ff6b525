package com.telvilio.android

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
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
 * My ZZ, the judge's side, driven from MyZZActivity signed in against the stand-in server: the My
 * ZZ tab, the Pending and History tabs, answering a question and its detail.
 */
@RunWith(RobolectricTestRunner::class)
class MyZZJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: MyZZActivity

    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- answering

    @Test
    fun aQuestionAssignedToMeShowsInPendingIsAnsweredAndShowsInHistoryWithItsChart() {
        val me = TestServer.newUser("Judy", "Judge")
        val asker = TestServer.newUser("Ann", "Asker")
        val id = ask(asker, me, "Is the sky blue?")

        openMyZZ(me)
        waitUntil { text(R.id.txtPending).startsWith("1") }
        click(R.id.txtPending)
        assertEquals(R.id.myZZMainTabFragment2, nav().currentDestination!!.id)
        val pending = waitFor { recycler(R.id.recycler_view)?.takeIf { it.childCount > 0 } }
        assertEquals("Is the sky blue?", pending.getChildAt(0).findViewById<TextView>(R.id.tvQuestion).text.toString())

        pending.getChildAt(0).findViewById<View>(R.id.btnAttend).performClick()
        idle()
        assertEquals(R.id.myZZPendingDetailsFragment, nav().currentDestination!!.id)
        val options = waitFor { recycler(R.id.qDetailRV)?.takeIf { it.childCount == 2 } }
        screen().findViewById<EditText>(R.id.qDanswer).setText("Yes, on a clear day")
        options.getChildAt(0).findViewById<View>(R.id.optionclikcLinear).performClick()
        click(R.id.qDsubmit)
        waitUntil { nav().currentDestination!!.id == R.id.myZZMainTabFragment2 }
        val answer = question(asker, id).getJSONArray("answers").getJSONObject(0)
        assertEquals("Yes, on a clear day", answer.getString("comment"))
        assertEquals(me.id, answer.getJSONObject("user").get("id").toString())

        activity.findViewById<TabLayout>(R.id.myzz_tabLayout).getTabAt(1)!!.select()
        val history = waitFor { recycler(R.id.recycler_views)?.takeIf { it.childCount > 0 } }
        history.getChildAt(0).findViewById<View>(R.id.LinearQuesLayout).performClick()
        idle()
        assertEquals(R.id.myZZHistoryDetailsFragment, nav().currentDestination!!.id)
        val chart = waitFor { screen().findViewById<PieChart>(R.id.pieChart_view).takeIf { it.data != null } }
        assertEquals("100%", chart.centerText.toString())
        assertEquals(listOf(100f, 0f), chart.data.dataSet.entries.map { it.value })
    }

    // ---------------------------------------------------------------- helpers

    /** A Zury question (free for one judge) asked by asker of judge; its id. */
    private fun ask(asker: TestUser, judge: TestUser, text: String): String {
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Yes"))
            .put(JSONObject().put("option_no", "2").put("option_text", "No"))
        val answer = TestServer.post("api/question/save/", "api_key" to asker.apiKey, "question" to text,
            "question_for" to "1", "question_type" to "0", "privacy_type" to "0", "category_id" to "1",
            "max_time" to "1440", "options" to options.toString(), "user_ids" to judge.id, "is_submitted" to "1")
        assertEquals(answer.toString(), 0, answer.getInt("error"))
        return answer.getJSONObject("data").getJSONObject("questions_detail").get("id").toString()
    }

    /** The question's detail as its asker sees it on the server. */
    private fun question(asker: TestUser, id: String) =
        TestServer.post("api/question/detail/", "api_key" to asker.apiKey, "question_id" to id, "page" to "1", "limit" to "10")
            .getJSONObject("data")

    /** MyZZActivity signed in as user, on its My ZZ tab. */
    private fun openMyZZ(user: TestUser) {
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.myZZFragment
        idle()
        assertEquals(R.id.myZZFragment, nav().currentDestination!!.id)
    }

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /** The view of the fragment the home graph shows now. */
    private fun screen(): View {
        val host = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** A list anywhere on the screen (the tabs' lists sit in the view pager). */
    private fun recycler(id: Int): RecyclerView? = activity.findViewById<RecyclerView>(id)?.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        waitFor { if (done()) true else null }
    }

    /** Same, until value gives something. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out; latest toast: ${ShadowToast.getTextOfLatestToast()}" }
            Thread.sleep(50)
        }
    }
}
