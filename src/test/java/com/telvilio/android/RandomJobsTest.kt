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
import com.telvilio.android.ui.question.fragments.QuestionMainTabFragment
import com.telvilio.android.ui.random.RandomJointQuestion
import com.telvilio.android.ui.random.Random_main
import org.json.JSONObject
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
 * Random questions from the Ask screen: write the question and its options, preview them, let the
 * app pick one, publish, and find the question on My Question; the joint random question's tab.
 */
@RunWith(RobolectricTestRunner::class)
class RandomJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: MyZZActivity
    private lateinit var user: TestUser

    @Before
    fun start() {
        startAndroid(app)
        Random_main.mCategoryID = ""
        Random_main.mPrivacy = ""
    }

    // ---------------------------------------------------------------- ask, preview, pick, publish

    @Test
    fun aThreeOptionRandomQuestionIsPreviewedPickedPublishedAndShownOnMyQuestion() {
        open(R.id.btnRandom, R.id.randomQuestionFragment)
        chooseCategory()
        click(R.id.tvAddMore)
        writeQuestion("Which film tonight?", "Comedy", "Drama", "Western")
        click(R.id.btnNext)
        waitUntil { nav().currentDestination!!.id == R.id.randomQuestionDetailFragment }

        assertEquals("Which film tonight?", text(R.id.tvQuestionTitle))
        assertEquals(listOf("Comedy", "Drama", "Western"), optionTexts())
        click(R.id.btnSubmit)
        assertEquals(R.id.randomQuestionViewFragment, nav().currentDestination!!.id)

        // the first pick is option 1; each try picks one of the three again
        assertEquals(listOf("Comedy"), optionTexts())
        val picks = (1..30).map { click(R.id.tryBtn); optionTexts().single() }.toSet()
        assertEquals(setOf("Comedy", "Drama", "Western"), picks)
        val picked = optionTexts().single()

        click(R.id.btnSubmit)
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }

        val mine = TestServer.post("api/myquestion/", "api_key" to user.apiKey).getJSONObject("data")
            .getJSONArray("questions_list")
        assertEquals(1, mine.length())
        val id = mine.getJSONObject(0).getString("id")
        val detail = TestServer.post("api/question/detail/", "api_key" to user.apiKey, "question_id" to id)
            .getJSONObject("data").getJSONObject("questions_detail")
        assertEquals("2", detail.getString("question_for"))
        val options = detail.getJSONArray("option")
        val chosen = (0 until options.length()).map { options.getJSONObject(it) }
            .first { it.getString("option_no") == detail.getString("random_assign_option") }
        assertEquals(picked, chosen.getString("option_text"))
        waitUntil { titles() == listOf("Which film tonight?") }
    }

    // ---------------------------------------------------------------- what Next refuses

    @Test
    fun nextAsksForTheCategoryTheQuestionAndOption1AndVisibilityCanBePrivate() {
        open(R.id.btnRandom, R.id.randomQuestionFragment)
        click(R.id.btnNext)
        assertEquals(app.getString(R.string.please_select_category), ShadowToast.getTextOfLatestToast())
        chooseCategory()
        assertTrue(text(R.id.tvCategory).contains("Category"))

        click(R.id.tvPrivacyimg)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrivate).performClick()
        idle()
        assertEquals(app.getString(R.string.Visibility_Private), text(R.id.tvPrivacy))

        click(R.id.btnNext)
        assertEquals(app.getString(R.string.please_enter_question), ShadowToast.getTextOfLatestToast())
        writeQuestion("Tea or coffee?")
        click(R.id.btnNext)
        assertEquals(app.getString(R.string.Please_Enter_Option1_option), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.randomQuestionFragment, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- joint random question

    @Test
    fun aJointRandomQuestionAsksForAFriendInItsSecondOption() {
        open(R.id.btnRandomJoint, R.id.random_main)
        assertEquals(app.getString(R.string.Random), text(R.id.toolbarTitle))
        chooseCategory()
        screen().findViewById<TabLayout>(R.id.zudgeTabLyt).getTabAt(1)!!.select()
        idle()
        val joint = (fragment() as Random_main).childFragmentManager.fragments.filterIsInstance<RandomJointQuestion>().single().requireView()
        joint.findViewById<EditText>(R.id.edQuestionText).setText("Beach or hills?")
        layOut()
        val rv = joint.findViewById<RecyclerView>(R.id.optionsRV)
        assertEquals(2, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edMessage).setText("Beach")
        joint.findViewById<View>(R.id.btnNext).performClick()
        idle()
        assertEquals(app.getString(R.string.Please_Invite_Friend) + " 2", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.random_main, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- helpers

    /** MyZZActivity signed in as a new user, on the Ask screen; the button leads to the destination. */
    private fun open(button: Int, destination: Int) {
        user = TestServer.newUser()
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(button).performClick()
        waitUntil { nav().currentDestination!!.id == destination }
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

    /** The option texts the preview list shows. */
    private fun optionTexts(): List<String> {
        val list = screen().findViewById<RecyclerView>(R.id.optionsRV)
        layOut()
        return (0 until (list.adapter?.itemCount ?: 0)).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvQuestion).text.toString()
        }
    }

    /** The titles on My Question's All tab. */
    private fun titles(): List<String> {
        val page = (fragment() as? QuestionMainTabFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<AllQuestionsFragment>()?.firstOrNull() ?: return emptyList()
        val list = page.view?.findViewById<RecyclerView>(R.id.questionRV) ?: return emptyList()
        if (list.adapter == null) return emptyList()
        layOut()
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvQuestionTitle)?.text.toString()
        }
    }

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    private fun fragment(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun screen(): View = fragment().requireView()

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun layOut(view: View = activity.window.decorView.rootView) {
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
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
