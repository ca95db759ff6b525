package com.telvilio.android

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.zudge.Zudge24HoursFragment
import com.telvilio.android.ui.zudge.ZudgeMainFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.time.Duration

/**
 * Asking a Zudge question from the Ask screen: category and visibility, the question and its
 * options, choosing and swapping the Zudges, sending, and what the server and the Zudge then see.
 */
@RunWith(RobolectricTestRunner::class)
class ZudgeJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: MyZZActivity

    @Before
    fun start() {
        startAndroid(app)
        ZudgeMainFragment.mCategoryID = ""
        ZudgeMainFragment.mPrivacy = ""
    }

    // ---------------------------------------------------------------- ask, swap, send

    @Test
    fun askATwoOptionQuestionSwapAZudgeAndSendItToTheChosenZudge() {
        val owner = TestServer.newUser("Olive", "Owner")
        TestServer.setWallet(owner, credits = 50)
        val judges = (1..10).map { TestServer.newUser("Jude", "J$it") }
        judges.forEach { TestServer.post("api/follow/save/", "api_key" to owner.apiKey, "user_id" to it.id, "follow_type" to "1") }

        openZudge(owner)
        chooseCategory()
        writeQuestion("Which colour for the door?", "Red", "Blue")
        click(R.id.btnNext)
        waitUntil { nav().currentDestination!!.id == R.id.zudgeOptionsMainTabFragment }

        // the 24-hour page of the Assign tab, Following: the owner's ten Zudges
        val page = waitFor { pages().firstOrNull { it.time == "1440" && it.isResumed } }
        page.mView.findViewById<View>(R.id.followingTv).performClick()
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 9 && page.marray.all { u -> judges.any { it.id == u.id.toString() } } }

        // swipe the first row: a Zudge not yet on the list takes its place
        val swiped = page.marray[0].id
        val shown = page.marray.map { it.id }.toSet()
        page.getSimpleItemTouchCallback().onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        waitUntil { page.marray[0].id != swiped }
        assertTrue(page.marray[0].id !in shown)

        // choose the second row, confirm the price, send
        val chosen = judges.first { it.id == page.marray[1].id.toString() }
        layOut()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        idle()
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        assertEquals("zudge_normal_question", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))

        val mine = TestServer.post("api/myquestion/", "api_key" to owner.apiKey).getJSONObject("data")
            .getJSONArray("questions_list")
        val asked = (0 until mine.length()).map { mine.getJSONObject(it) }.first { it.getString("question") == "Which colour for the door?" }
        val pending = TestServer.post("api/question/pending_question", "api_key" to chosen.apiKey, "question_status" to "1")
            .getJSONObject("data").getJSONArray("questions_list")
        assertTrue((0 until pending.length()).any { pending.getJSONObject(it).getInt("id") == asked.getInt("id") })
        assertEquals(49, TestServer.post("api/user/profile/", "api_key" to owner.apiKey, "user_id" to owner.id).getJSONObject("data").getInt("credits"))
    }

    // ---------------------------------------------------------------- helpers

    private fun openZudge(user: TestUser) {
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        idle()
        addStandIn(R.id.questionMainTabFragment2)
        activity.findViewById<View>(R.id.btnZudge).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeMainFragment }
    }

    /** My Question is another area's screen: a plain destination stands in so that arriving there shows. */
    private fun addStandIn(id: Int) {
        if (nav().graph.findNode(id) != null) return
        val navigator = nav().navigatorProvider.getNavigator(FragmentNavigator::class.java)
        nav().graph.addDestination(navigator.createDestination().apply { this.id = id; className = Fragment::class.java.name })
    }

    private fun chooseCategory() {
        click(R.id.tvCategoryimg)
        val categories = waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.categoryRV)?.takeIf { it.adapter != null } }
        layOut(categories)
        categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvTitle).performClick()
        idle()
    }

    private fun writeQuestion(question: String, vararg options: String) {
        screen().findViewById<EditText>(R.id.edQuestionText).setText(question)
        val rv = screen().findViewById<RecyclerView>(R.id.optionsRV)
        layOut()
        options.forEachIndexed { i, text ->
            rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.edMessage).setText(text)
        }
    }

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    private fun host(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!

    /** The view of the fragment the main graph shows now. */
    private fun screen(): View = host().childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun pages(): List<Zudge24HoursFragment> = all(host().childFragmentManager).filterIsInstance<Zudge24HoursFragment>()

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun rows(list: RecyclerView): Int {
        layOut()
        return list.adapter?.itemCount ?: 0
    }

    private fun layOut(view: View = activity.window.decorView.rootView) {
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        waitFor { if (done()) true else null }
    }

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
