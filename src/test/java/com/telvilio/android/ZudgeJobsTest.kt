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
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.zudge.JointQuestionsFragment
import com.telvilio.android.ui.zudge.Zudge24HoursFragment
import com.telvilio.android.ui.zudge.ZudgeAssignedFragment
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
        offerOnlyLaterUsers(owner)

        openZudge(owner)
        chooseCategory()
        writeQuestion("Which colour for the door?", "Red", "Blue")
        click(R.id.btnNext)
        waitUntil { nav().currentDestination!!.id == R.id.zudgeOptionsMainTabFragment }

        // the 24-hour page of the Assign tab: nine of the ten Zudges
        val page = waitFor { pages().firstOrNull { it.time == "1440" && it.isResumed } }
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

    // ---------------------------------------------------------------- what Next and Send refuse

    @Test
    fun nextAsksForTheCategoryTheQuestionAndOption1AndVisibilityCanBePrivate() {
        openZudge(TestServer.newUser())
        click(R.id.btnNext)
        assertEquals(app.getString(R.string.please_select_category), ShadowToast.getTextOfLatestToast())
        chooseCategory()
        assertTrue(screen().findViewById<TextView>(R.id.tvCategory).text.startsWith(app.getString(R.string.Category)))

        click(R.id.tvPrivacyimg)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrivate).performClick()
        idle()
        assertEquals(app.getString(R.string.Visibility_Private), screen().findViewById<TextView>(R.id.tvPrivacy).text.toString())
        assertEquals("2", ZudgeMainFragment.mPrivacy)

        click(R.id.btnNext)
        assertEquals(app.getString(R.string.please_enter_question), ShadowToast.getTextOfLatestToast())
        writeQuestion("Tea or coffee?")
        click(R.id.btnNext)
        assertEquals(app.getString(R.string.Please_Enter_Option1_option), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.zudgeMainFragment, nav().currentDestination!!.id)
    }

    @Test
    fun sendAsksForAZudgeAndShortCreditsOpenTheBuyCreditDialog() {
        val owner = TestServer.newUser("Penny", "Less")
        val judge = TestServer.newUser("Jude", "Only")
        offerOnlyLaterUsers(owner)
        openZudge(owner)
        chooseCategory()
        writeQuestion("Left or right?", "Left", "Right")
        click(R.id.btnNext)
        val page = waitFor { pages().firstOrNull { it.time == "1440" && it.isResumed } }
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 1 && page.marray[0].id.toString() == judge.id }

        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        assertEquals(app.getString(R.string.please_select_zudge), ShadowToast.getTextOfLatestToast())

        layOut()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        val credits = waitFor {
            ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.cred_available)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(credits.adapter!!.itemCount > 0)
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        idle()
        assertEquals(app.getString(R.string.please_select_zudge), ShadowToast.getTextOfLatestToast())
        assertEquals(0, TestServer.post("api/myquestion/", "api_key" to owner.apiKey).getJSONObject("data").getJSONArray("questions_list").length())
    }

    // ---------------------------------------------------------------- joint question

    @Test
    fun jointQuestionInvitesAFriendIntoOption2FromTheListAndFinishes() {
        val owner = TestServer.newUser("Jo", "Int")
        TestServer.setWallet(owner, credits = 50)
        val friend = TestServer.newUser("Fred", "Friend")
        TestServer.post("api/follow/save/", "api_key" to owner.apiKey, "user_id" to friend.id, "follow_type" to "1")
        val joint = openJoint(owner)
        joint.mView.findViewById<EditText>(R.id.edQuestionText).setText("Beach or hills?")
        val options = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        layOut()
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edMessage).setText("Beach")

        // option 2 without a friend: finishing is refused
        joint.mView.findViewById<View>(R.id.btnNext).performClick()
        idle()
        assertEquals(app.getString(R.string.Please_Invite_Friend) + " 2", ShadowToast.getTextOfLatestToast())

        // invite: the friend list, a tap hands the friend back to option 2
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeListFragment }
        val friends = waitFor { screen().findViewById<RecyclerView>(R.id.zudgeListRV).takeIf { rows(it) > 0 } }
        assertEquals(1, rows(friends))
        friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeMainFragment && joint.InviteQuestionId != "" }
        layOut()
        val row = options.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(friend.username, row.findViewById<TextView>(R.id.tvUserName).text.toString())
        val draft = TestServer.post("api/question/detail/", "api_key" to owner.apiKey, "question_id" to joint.InviteQuestionId)
        assertEquals(draft.toString(), "0", draft.getJSONObject("data").getJSONObject("questions_detail").getString("is_submitted"))

        // finish: the question is published and shows on My Question
        joint.mView.findViewById<View>(R.id.btnNextInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        assertEquals("jointQ", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))
        val detail = TestServer.post("api/question/detail/", "api_key" to owner.apiKey, "question_id" to joint.InviteQuestionId)
            .getJSONObject("data").getJSONObject("questions_detail")
        assertEquals("1", detail.getString("is_submitted"))
        val opts = detail.getJSONArray("option")
        assertTrue(opts.toString(), (0 until opts.length()).map { opts.getJSONObject(it) }
            .any { it.getString("option_no") == "2" && it.getJSONObject("user").getInt("id").toString() == friend.id })
    }

    // ---------------------------------------------------------------- a Zudge's avatar

    @Test
    fun aZudgesAvatarOpensTheirProfile() {
        val owner = TestServer.newUser("Ava", "Tar")
        val judge = TestServer.newUser("Jude", "Face")
        offerOnlyLaterUsers(owner)
        openZudge(owner)
        chooseCategory()
        writeQuestion("Up or down?", "Up", "Down")
        click(R.id.btnNext)
        val page = waitFor { pages().firstOrNull { it.time == "1440" && it.isResumed } }
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.userImg).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.OtherProfile }
        assertEquals(judge.id, nav().currentBackStackEntry!!.arguments!!.getSerializable("id"))
    }

    // ---------------------------------------------------------------- AI assistant

    @Test
    fun theAiButtonOpensTheAssistantChat() {
        openZudge(TestServer.newUser())
        click(R.id.ai_chat)
        waitUntil { nav().currentDestination!!.id == R.id.userChat }
    }

    // ---------------------------------------------------------------- helpers

    /** The owner blocks everyone registered before them, so only the users made after are offered as Zudges. */
    private fun offerOnlyLaterUsers(owner: TestUser) {
        for (id in 1 until owner.id.toInt()) {
            TestServer.post("api/report/save/", "api_key" to owner.apiKey, "id" to id.toString(), "report_type" to "2")
        }
    }

    private fun openZudge(user: TestUser) {
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.btnZudge).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeMainFragment }
    }

    /** The Joint Question tab of the Ask screen, with a category chosen. */
    private fun openJoint(user: TestUser): JointQuestionsFragment {
        openZudge(user)
        chooseCategory()
        screen().findViewById<ViewPager>(R.id.zudgeVP).currentItem = 1
        idle()
        return waitFor { all(host().childFragmentManager).filterIsInstance<JointQuestionsFragment>().firstOrNull { it.isResumed } }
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

    /** The Zudge pages of the Assign tab (24 h, 30 min, z11, custom). */
    private fun pages(): List<Zudge24HoursFragment> = all(host().childFragmentManager).filterIsInstance<ZudgeAssignedFragment>()
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<Zudge24HoursFragment>()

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
