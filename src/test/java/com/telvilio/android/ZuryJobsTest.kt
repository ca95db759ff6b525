package com.telvilio.android

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.zury.Zury24HoursFragment
import com.telvilio.android.ui.zury.ZuryMainFragment
import com.telvilio.android.ui.zury.ZuryMemberFragment
import org.junit.Assert.assertEquals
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
 * Asking a Zury question from the Ask screen: the question and its options, the panel of
 * members (picked by the server, a swipe swaps one), submitting, and what the owner and a member
 * then find on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ZuryJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: MyZZActivity

    @Before
    fun start() {
        startAndroid(app)
        ZuryMainFragment.mCategoryIDs = ""
        ZuryMainFragment.mPrivacys = ""
    }

    // ---------------------------------------------------------------- ask, swap, submit

    @Test
    fun askAZuryOfNineFor24HoursSwapAMemberSubmitAndTheMemberFindsItPending() {
        val owner = TestServer.newUser("Zoe", "Owner")
        val members = (1..11).map { TestServer.newUser("Mem", "M$it") }
        offerOnlyLaterUsers(owner)

        openZury(owner)
        chooseCategory()
        writeQuestion("Which logo is clearer?", "Round", "Square")
        click(R.id.cvNextBtn)
        waitUntil { nav().currentDestination!!.id == R.id.zuryAssignedFragment2 }

        // the 24-hour page of the 9-member tab: nine of the eleven members, all chosen
        val page = waitFor { pages().firstOrNull { it.mTime == "1440" && it.mZuryMember == "9" && it.userVisibleHint && it.view != null } }
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 9 && page.marray.all { u -> members.any { it.id == u.id.toString() } } }

        // swipe the first row: a member not yet on the panel takes its place
        val swiped = page.marray[0].id
        val shown = page.marray.map { it.id }.toSet()
        page.simpleItemTouchCallback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        waitUntil { page.marray[0].id != swiped }
        assertTrue(page.marray[0].id !in shown)
        val panel = page.marray.map { it.id.toString() }.toSet()

        // 9 members for 24 hours is free: no fee dialog, straight to My Question
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        assertEquals("zury_normal_question", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))

        val mine = TestServer.post("api/myquestion/", "api_key" to owner.apiKey).getJSONObject("data")
            .getJSONArray("questions_list")
        val asked = (0 until mine.length()).map { mine.getJSONObject(it) }.first { it.getString("question") == "Which logo is clearer?" }
        assertEquals("1", asked.getString("question_for"))
        val member = members.first { it.id in panel }
        val pending = TestServer.post("api/question/pending_question", "api_key" to member.apiKey, "question_status" to "1")
            .getJSONObject("data").getJSONArray("questions_list")
        assertTrue((0 until pending.length()).any { pending.getJSONObject(it).getInt("id") == asked.getInt("id") })
        val left = members.first { it.id == swiped.toString() }
        val none = TestServer.post("api/question/pending_question", "api_key" to left.apiKey, "question_status" to "1")
            .getJSONObject("data").getJSONArray("questions_list")
        assertTrue((0 until none.length()).none { none.getJSONObject(it).getInt("id") == asked.getInt("id") })
    }

    // ---------------------------------------------------------------- what Next, the size dialog and Submit refuse

    @Test
    fun nextAsksForTheQuestionAndOption2() {
        openZury(TestServer.newUser())
        chooseCategory()
        click(R.id.cvNextBtn)
        assertEquals(app.getString(R.string.please_enter_question), ShadowToast.getTextOfLatestToast())
        writeQuestion("Tea or coffee?", "Tea")
        click(R.id.cvNextBtn)
        assertEquals(app.getString(R.string.Please_Enter_Option2_option), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.zuryMainFragment, nav().currentDestination!!.id)
    }

    @Test
    fun aOneDigitPanelSizeIsRefusedAndSubmitWithNobodyAsksForAMember() {
        val owner = TestServer.newUser("Nia", "Alone")
        offerOnlyLaterUsers(owner)
        openZury(owner)
        chooseCategory()
        writeQuestion("Up or down?", "Up", "Down")
        click(R.id.cvNextBtn)
        waitUntil { nav().currentDestination!!.id == R.id.zuryAssignedFragment2 }

        // the entered-number tab: "5" has one digit
        screen().findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(3)!!.view.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.zurynumber).setText("5")
        dialog.findViewById<View>(R.id.add).performClick()
        idle()
        assertEquals(app.getString(R.string.enter_valid_zury_number), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.close).performClick()
        idle()

        // nobody is left to offer: Submit asks for a member
        val page = waitFor { pages().firstOrNull { it.mTime == "1440" && it.mZuryMember == "9" && it.view != null } }
        waitUntil { page.mView.findViewById<View>(R.id.insuff_zury).visibility == View.VISIBLE }
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        idle()
        assertEquals(app.getString(R.string.please_select_zury), ShadowToast.getTextOfLatestToast())
        assertEquals(0, TestServer.post("api/myquestion/", "api_key" to owner.apiKey).getJSONObject("data").getJSONArray("questions_list").length())
    }

    // ---------------------------------------------------------------- helpers

    /** The owner blocks everyone registered before them, so only the users made after are offered. */
    private fun offerOnlyLaterUsers(owner: TestUser) {
        for (id in 1 until owner.id.toInt()) {
            TestServer.post("api/report/save/", "api_key" to owner.apiKey, "id" to id.toString(), "report_type" to "2")
        }
    }

    private fun openZury(user: TestUser) {
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.btnZury).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zuryMainFragment }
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

    /** The time pages of the 9-member tab (24 h, 30 min, 5 min, custom). */
    private fun pages(): List<Zury24HoursFragment> = all(host().childFragmentManager)
        .filter { it::class == ZuryMemberFragment::class }
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<Zury24HoursFragment>()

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
