/*
 * Robolectric tests that drive MyZZActivity on its My Question screen and check each list, button
 * and navigation step against the records TestServer keeps. Each test builds its data through
 * TestServer.post by way of ask, verdict and joint, then signs in and opens the screen with
 * openMyQuestions, picks a tab and polls with waitUntil, because server replies land on OkHttp
 * threads while assertions run on the main looper. Afterwards it reads the stored question back
 * through detail. The helpers share three mutable fields: activity, which openMyQuestions
 * rebuilds; user, whose key and id detail and jointWith use; and judge, which each ask replaces.
 * So user must be set before any of those calls. The row readers scroll each position into view
 * first, because a RecyclerView only binds the rows it lays out.
 */
package com.telvilio.android

import android.app.Application
import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.core.os.bundleOf
import com.telvilio.android.ui.likeComment.view.CommentArgs
import com.telvilio.android.ui.likeComment.view.LikeArgs
import com.telvilio.android.ui.question.fragments.MeAndOtherDetailPageArgs
import com.telvilio.android.ui.question.fragments.QuestionMainTabFragmentDirections
import com.telvilio.android.ui.question.fragments.ScheduleQuestionsFragment
import com.telvilio.android.ui.question.fragments.VerdictsQuestionsFragment
import java.io.File
import java.io.RandomAccessFile
import java.net.URL
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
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
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.question.fragments.AllQuestionsFragment
import com.telvilio.android.ui.question.fragments.JointMainTabFragment
import com.telvilio.android.ui.question.fragments.JointMeQuestionsFragment
import com.telvilio.android.ui.question.fragments.JointOtherQuestionFragment
import com.telvilio.android.ui.question.fragments.PendingQuestionsFragment
import com.telvilio.android.ui.question.fragments.QuestionCancelFragment
import com.telvilio.android.ui.question.fragments.QuestionMainTabFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
        /**
         * Starts TestServer once for the whole class, before any test runs. upload calls start
         * again and prefixes its return value to a path, so start also yields the server's base
         * address.
         */
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    /**
     * The Robolectric application context. It is used for signing in, string resources, the cache
     * directory and system-service shadows.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Replaced by every openMyQuestions call and by the tests that build the activity directly;
     * nav, fragment, screen, answer and refuse all read whichever instance is current.
     */
    private lateinit var activity: MyZZActivity
    /**
     * The account the app signs in as. detail sends this account's api key, and jointWith gives
     * the second option to this id, so tests reassign it to switch sides.
     */
    private lateinit var user: TestUser

    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- lists and cancel

    @Test
    fun aNewQuestionShowsUnderAllAndPendingThenUnderCancelledOnceCancelled() {
        // Each test creates a fresh user, so the lists hold only the questions this test made.
        user = TestServer.newUser()
        val id = ask("Which colour suits the kitchen?")
        openMyQuestions()

        assertEquals("My Question", text(R.id.toolbarTitle))
        // Tab 0 is All. The tab indices used throughout are 1 Scheduled, 2 Pending, 3 Joint, 4
        // Verdict and 5 Cancelled.
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV) == listOf("Which colour suits the kitchen?") }

        tab(2)
        waitUntil { titles<PendingQuestionsFragment>(R.id.pendingRV) == listOf("Which colour suits the kitchen?") }
        // The Pending row's cancel button posts the cancel; the row must then drop out of the list
        // once the server accepts it.
        row<PendingQuestionsFragment>(R.id.pendingRV, 0).findViewById<View>(R.id.pending_cancel).performClick()
        waitUntil { titles<PendingQuestionsFragment>(R.id.pendingRV).isEmpty() }
        // Status "0" is the cancelled state; the tests that cancel through the server post the
        // same value.
        assertEquals("0", detail(id).getString("question_status"))

        tab(5)
        // The Cancelled page reuses the scheduleRV id for its list, so the fragment type passed to
        // titles is what picks the right one.
        waitUntil { titles<QuestionCancelFragment>(R.id.scheduleRV) == listOf("Which colour suits the kitchen?") }
        // The Cancelled row's action text comes from R.string.cancelled rather than a literal, so
        // the check follows the string resource.
        assertEquals(app.getString(R.string.cancelled),
            row<QuestionCancelFragment>(R.id.scheduleRV, 0).findViewById<TextView>(R.id.TvAttendBtn).text.toString())
    }

    @Test
    fun aScheduledQuestionCancelledMeanwhileStaysListedWithTheServersWord() {
        // The schedule time is one hour ahead: 3,600,000 ms added to now and formatted by utc as a
        // UTC wall-clock string.
        user = TestServer.newUser()
        val soon = utc.format(Date(System.currentTimeMillis() + 3_600_000))
        // The is_live and schedule_time pair makes the question show on the Scheduled tab (index
        // 1) as well as under All.
        val id = ask("Paint the fence?", "is_live" to "1", "schedule_time" to soon)
        openMyQuestions()
        tab(1)
        waitUntil { titles<ScheduleQuestionsFragment>(R.id.scheduleRV) == listOf("Paint the fence?") }
        // cancelled elsewhere meanwhile: the server refuses the cancel
        TestServer.post("api/question/status/change/", "api_key" to user.apiKey, "question_id" to id, "status" to "0")
        row<ScheduleQuestionsFragment>(R.id.scheduleRV, 0).findViewById<View>(R.id.mCancel).performClick()
        // The toast text comes from the server's refusal, so the wait only ends once that reply
        // has been handled on the main looper.
        waitUntil { ShadowToast.getTextOfLatestToast() == "This question has already been cancelled" }
        // After the refusal the row is still shown, so a refused cancel must not remove it from
        // the adapter.
        assertEquals(listOf("Paint the fence?"), titles<ScheduleQuestionsFragment>(R.id.scheduleRV))
    }

    @Test
    fun theCancelledTabSearchesItsQuestions() {
        // Both questions are cancelled straight through the server, so the app's cancel path plays
        // no part here.
        user = TestServer.newUser()
        listOf(ask("Paint the fence?"), ask("Plant a tree?")).forEach {
            TestServer.post("api/question/status/change/", "api_key" to user.apiKey, "question_id" to it, "status" to "0")
        }
        openMyQuestions()
        tab(5)
        // Rows come newest first, so the question asked second is listed first.
        waitUntil { titles<QuestionCancelFragment>(R.id.scheduleRV) == listOf("Plant a tree?", "Paint the fence?") }
        // The search runs through the toolbar on whichever tab is shown; here that is the
        // Cancelled tab.
        search("fence")
        waitUntil { titles<QuestionCancelFragment>(R.id.scheduleRV) == listOf("Paint the fence?") }
    }

    // ---------------------------------------------------------------- joint questions

    @Test
    fun aFriendFillsTheJointOptionAndItShowsInTheCreatorsDetails() {
        // jointWith hands the second option to the current user's id, so user is set to the friend
        // before the question is made. The first option already reads "Beach".
        val creator = TestServer.newUser("Cara", "Creator")
        user = TestServer.newUser("Fred", "Friend")
        val friend = user
        val id = jointWith(creator, "Where shall we go?", JSONObject().put("option_text", "Beach"))

        openMyQuestions()
        tab(3)
        // Joint page 1 lists questions by others; page 0, the default, lists questions by me.
        jointTab(1)
        waitUntil { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV).size == 1 }
        val row = row<JointOtherQuestionFragment>(R.id.otherQuestionRV, 0)
        assertEquals(app.getString(R.string.accept), row.findViewById<TextView>(R.id.by_other_text1).text.toString())
        // Accepting opens meAndOtherDetailPage, where the friend writes the second option.
        row.findViewById<View>(R.id.by_other_text1).performClick()
        idle()
        assertEquals(R.id.meAndOtherDetailPage, nav().currentDestination!!.id)
        waitUntil { text(R.id.qQuestion) == "Where shall we go?" }
        screen().findViewById<EditText>(R.id.qDanswer).setText("Mountains")
        screen().findViewById<View>(R.id.qDsubmit).performClick()
        // A successful submit navigates back to the question main tab, which is the signal that
        // the save finished.
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        // Index 1 of the option array is the second option, now holding the friend's text.
        assertEquals("Mountains", detail(id).getJSONArray("option").getJSONObject(1).getString("option_text"))

        // Switching user and calling openMyQuestions again builds a new activity signed in as the
        // creator.
        user = creator
        openMyQuestions()
        tab(3)
        waitUntil { jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV).size == 1 }
        val mine = row<JointMeQuestionsFragment>(R.id.meQuestionRV, 0).findViewById<TextView>(R.id.by_me_text1)
        // The label includes its surrounding spaces, so the comparison is exact.
        assertEquals("  Next  ", mine.text.toString())
        mine.performClick()
        idle()
        // Next opens the random-pick screen, which shows one option at a time.
        assertEquals(R.id.jointRandomQuestionView, nav().currentDestination!!.id)
        waitUntil { optionTexts().size == 1 }
        // "Try" picks one of the two options at random: try until the friend's shows.
        var tries = 0
        while (optionTexts() != listOf("Mountains")) {
            // check runs before each retry, so tries climbs 1, 2, … and the test fails on the 40th
            // pass, after at most 39 taps of Try.
            check(++tries < 40) { "the friend's option never came up" }
            screen().findViewById<View>(R.id.tryBtn).performClick()
            waitUntil { optionTexts().size == 1 }
        }
        screen().findViewById<View>(R.id.jbtnSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        // random_assign_option "2" records that the second option was picked. Status "5" is the
        // verdict state that the verdict helper also checks for.
        assertEquals("2", detail(id).getString("random_assign_option"))
        assertEquals("5", detail(id).getString("question_status"))

        tab(3)
        waitUntil { jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV).size == 1 }
        val verdict = row<JointMeQuestionsFragment>(R.id.meQuestionRV, 0).findViewById<TextView>(R.id.by_me_text1)
        // Once decided, the same by-me row shows "Verdict" and leads to the history details
        // instead of the random pick.
        assertEquals("Verdict", verdict.text.toString())
        verdict.performClick()
        idle()
        assertEquals(R.id.myZZHistoryDetailsFragment, nav().currentDestination!!.id)
        // The details destination gets mFrom "AllQue" and the id as an Int; the id string from the
        // server is parsed to compare.
        assertEquals("AllQue", nav().currentBackStackEntry!!.arguments!!.getString("mFrom"))
        assertEquals(id.toInt(), nav().currentBackStackEntry!!.arguments!!.getInt("mQueId"))
    }

    @Test
    fun aJointQuestionByOthersShowsItsAskersPhotoNotItsPicture() {
        // Here the creator has both a profile photo and a question picture. The row must show the
        // photo, read back from Glide's view tag by loaded, which takes the text between "[model="
        // and ", transcodeClass=".
        val creator = TestServer.newUser("Cara", "Creator")
        user = TestServer.newUser("Fred", "Friend")
        val id = jointWith(creator, "Tea or coffee?")
        // The creator's profile image is sent as the multipart part "image" to the profile update
        // call.
        upload("api/user/profile/update/", creator, "image")
        // The question picture goes to question/save with the existing id, so the question is
        // edited rather than a new one created.
        upload("api/question/save/", creator, "question_image", "id" to id)
        openMyQuestions()
        tab(3)
        jointTab(1)
        waitUntil { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV).size == 1 }
        val avatar = row<JointOtherQuestionFragment>(R.id.otherQuestionRV, 0).findViewById<View>(R.id.mUserImg)
        // The expected address is the asker's image from the user object in the detail reply, not
        // the question's picture.
        assertEquals(detail(id).getJSONObject("user").getString("image"), loaded(avatar))
    }

    @Test
    fun anEmptyOptionIsRefusedARejectIsSavedAndACancelledQuestionsRejectShowsTheServersWord() {
        // This covers three cases in order: an empty option is refused, a reject is saved, and
        // rejecting a question already cancelled is refused.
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
        // Submitting with no text, image or video must be refused on the device with the
        // please-choose toast.
        screen().findViewById<View>(R.id.qDsubmit).performClick()
        idle()
        assertEquals(app.getString(R.string.please_chose_image_video_write_text), ShadowToast.getTextOfLatestToast())
        // The page's own back button has to return to the question main tab.
        screen().findViewById<View>(R.id.back_btn).performClick()
        idle()
        assertEquals(R.id.questionMainTabFragment2, nav().currentDestination!!.id)

        tab(3)
        jointTab(1)
        waitUntil { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV).size == 1 }
        // by_other_text2 is the reject action; the saved option status then becomes "2".
        row<JointOtherQuestionFragment>(R.id.otherQuestionRV, 0).findViewById<View>(R.id.by_other_text2).performClick()
        waitUntil { detail(id).getJSONArray("option").getJSONObject(1).getString("status") == "2" }

        val other = jointWith(creator, "Rain or shine?")
        // The creator cancels the second question through the server before the friend opens the
        // list, so its reject must be refused.
        TestServer.post("api/question/status/change/", "api_key" to creator.apiKey, "question_id" to other, "status" to "0")
        openMyQuestions()
        tab(3)
        jointTab(1)
        // contains is used because the first question may still be listed alongside the new one.
        waitUntil { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV).contains("Rain or shine?") }
        val rows = jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV)
        row<JointOtherQuestionFragment>(R.id.otherQuestionRV, rows.indexOf("Rain or shine?")).findViewById<View>(R.id.by_other_text2).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "This question has already been cancelled" }
        // The refused reject leaves the option's status at "0".
        assertEquals("0", detail(other).getJSONArray("option").getJSONObject(1).getString("status"))
    }


    // ---------------------------------------------------------------- tabs, search, sort, filter, first tab

    @Test
    fun theScheduledTabSearchesItsQuestionsAndTheLiveButtonFetchesTheHearingsTokens() {
        // Two scheduled live questions and one plain question: All shows all three, and Scheduled
        // shows only the two.
        user = TestServer.newUser()
        val soon = utc.format(Date(System.currentTimeMillis() + 3_600_000))
        val fence = ask("Paint the fence?", "is_live" to "1", "schedule_time" to soon)
        ask("Plant a tree?", "is_live" to "1", "schedule_time" to soon)
        ask("Fix the roof?")
        openMyQuestions()
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV).size == 3 }
        // An unscheduled pending question is drawn as Pending (its cancel button), a scheduled one as Scheduled.
        assertEquals("Cancel", row<AllQuestionsFragment>(R.id.questionRV, 0).findViewById<TextView>(R.id.pending_cancel).text.toString())

        tab(1)
        waitUntil { titles<ScheduleQuestionsFragment>(R.id.scheduleRV) == listOf("Plant a tree?", "Paint the fence?") }
        search("fence")
        waitUntil { titles<ScheduleQuestionsFragment>(R.id.scheduleRV) == listOf("Paint the fence?") }

        // The live button asks the server for hearing tokens and stores them in the fragment's
        // bundle.
        row<ScheduleQuestionsFragment>(R.id.scheduleRV, 0).findViewById<View>(R.id.liveBtn).performClick()
        val bundle = page<ScheduleQuestionsFragment>().bundle
        // The bundle is read from the fragment, and the test waits until the server's RTC_Token
        // has been put into it.
        waitUntil { bundle.getString("RTC_Token") != null }
        // The channel name is "zudge_" followed by the question id, so question 42 would give
        // "zudge_42".
        assertEquals("zudge_$fence", bundle.getString("zudge_channel_name"))
        assertEquals(user.id.toInt(), bundle.getInt("uid"))
        // Fetching tokens leaves the app on the question main tab.
        assertEquals(R.id.questionMainTabFragment2, nav().currentDestination!!.id)
    }

    @Test
    fun theVerdictTabPagesByTenSortsAndFilters() {
        // Eleven verdicts are one more than a page of ten, so reaching the last one needs a second
        // page load.
        user = TestServer.newUser()
        (1..11).forEach { verdict("Verdict $it?") }
        openMyQuestions()
        tab(4)
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).size == 10 }
        // Newest first: "Verdict 11?" heads the first page.
        assertEquals("Verdict 11?", titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).first())
        // Scrolling to the top, idling, and then scrolling far down reaches the end of the list,
        // which triggers the next page load.
        list<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).apply { scrollToPosition(0); idle(); scrollBy(0, 100_000) }
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).size == 11 }

        // Choosing Oldest in the sort dialog reverses the order, so "Verdict 1?" comes first.
        pick(page<VerdictsQuestionsFragment>().requireView().findViewById(R.id.sorting), "Oldest")
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).firstOrNull() == "Verdict 1?" }

        // None of these questions were asked with question_for "1", so filtering Zury leaves
        // nothing and the not-found view appears.
        pick(page<VerdictsQuestionsFragment>().requireView().findViewById(R.id.fitler), "Zury")
        waitUntil { page<VerdictsQuestionsFragment>().requireView().findViewById<View>(R.id.data_not_foundd).visibility == View.VISIBLE }
    }

    @Test
    fun theVerdictTabListsAJointVerdictWithItsTitle() {
        // A joint question whose second option is already chosen counts as a verdict and is listed
        // under its title.
        user = TestServer.newUser("Cara", "Creator")
        val friend = TestServer.newUser("Fred", "Friend")
        joint(user, "Where shall we go?", JSONObject().put("option_text", "Beach"),
            JSONObject().put("user_id", friend.id).put("option_text", "Hills"), "random_assign_option" to "2")
        openMyQuestions()
        tab(4)
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict) == listOf("Where shall we go?") }
    }

    @Test
    fun theAllScheduledPendingAndCancelledTabsSortOldestFirstAndFilterZury() {
        // question_for "1" marks the questions the Zury filter keeps. The expected filtered lists
        // come back newest first, so choosing a filter drops the Oldest order.
        user = TestServer.newUser()
        val soon = utc.format(Date(System.currentTimeMillis() + 3_600_000))
        ask("Paint the fence?")
        ask("Plant a tree?", "question_for" to "1")
        // A schedule_time without is_live still places the question on the Scheduled tab.
        ask("Fix the roof?", "schedule_time" to soon)
        ask("Build a wall?", "question_for" to "1", "schedule_time" to soon)
        // The last two are cancelled through the server, so they appear only under All and
        // Cancelled.
        listOf(ask("Sell the car?"), ask("Buy a bike?", "question_for" to "1")).forEach {
            TestServer.post("api/question/status/change/", "api_key" to user.apiKey, "question_id" to it, "status" to "0")
        }
        openMyQuestions()
        sortAndFilter<AllQuestionsFragment>(listOf("Paint the fence?", "Plant a tree?", "Fix the roof?", "Build a wall?",
            "Sell the car?", "Buy a bike?"), "Zury", listOf("Buy a bike?", "Build a wall?", "Plant a tree?")) { titles<AllQuestionsFragment>(R.id.questionRV) }
        tab(1)
        sortAndFilter<ScheduleQuestionsFragment>(listOf("Fix the roof?", "Build a wall?"), "Zury", listOf("Build a wall?")) {
            titles<ScheduleQuestionsFragment>(R.id.scheduleRV) }
        tab(2)
        sortAndFilter<PendingQuestionsFragment>(listOf("Paint the fence?", "Plant a tree?"), "Zury", listOf("Plant a tree?")) {
            titles<PendingQuestionsFragment>(R.id.pendingRV) }
        tab(5)
        sortAndFilter<QuestionCancelFragment>(listOf("Sell the car?", "Buy a bike?"), "Zury", listOf("Buy a bike?")) {
            titles<QuestionCancelFragment>(R.id.scheduleRV) }
    }

    @Test
    fun theJointPagesSortOldestFirstAndFilterLiveHearings() {
        // user is set before jointWith runs below, so that question's second option belongs to
        // this user and appears on the by-others page.
        val creator = TestServer.newUser("Olga", "Other")
        user = TestServer.newUser("Cara", "Creator")
        val friend = TestServer.newUser("Fred", "Friend")
        // Only the first by-me question is live, so the Live Hearing filter keeps just that one.
        joint(user, "Where shall we go?", JSONObject().put("option_text", "Mine"), JSONObject().put("user_id", friend.id), "is_live" to "1")
        joint(user, "What shall we eat?", JSONObject().put("option_text", "Mine"), JSONObject().put("user_id", friend.id))
        jointWith(creator, "Tea or coffee?")
        // A joint question by another user with this user on the second option, marked live, is
        // the one the by-others filter keeps.
        joint(creator, "Rain or shine?", JSONObject().put("option_text", "Tea"), JSONObject().put("user_id", user.id), "is_live" to "1")
        openMyQuestions()
        tab(3)
        sortAndFilter<JointMeQuestionsFragment>(listOf("Where shall we go?", "What shall we eat?"), "Live Hearing",
            listOf("Where shall we go?")) { jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV) }
        jointTab(1)
        sortAndFilter<JointOtherQuestionFragment>(listOf("Tea or coffee?", "Rain or shine?"), "Live Hearing",
            listOf("Rain or shine?")) { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV) }
    }

    @Test
    fun theCancelledTabPagesByTen() {
        // Eleven cancelled questions need two pages of ten on the Cancelled tab.
        user = TestServer.newUser()
        (1..11).forEach {
            TestServer.post("api/question/status/change/", "api_key" to user.apiKey, "question_id" to ask("Cancelled $it?"), "status" to "0")
        }
        openMyQuestions()
        tab(5)
        waitUntil { titles<QuestionCancelFragment>(R.id.scheduleRV).size == 10 }
        list<QuestionCancelFragment>(R.id.scheduleRV).apply { scrollToPosition(0); idle(); scrollBy(0, 100_000) }
        waitUntil { titles<QuestionCancelFragment>(R.id.scheduleRV).size == 11 }
        // Newest first, so the earliest question, "Cancelled 1?", ends the list once page two
        // arrives.
        assertEquals("Cancelled 1?", titles<QuestionCancelFragment>(R.id.scheduleRV).last())
    }

    @Test
    fun theAllTabKeepsItsSortOnTheNextPage() {
        // After sorting by Oldest, the second page must continue in that order instead of falling
        // back to newest first.
        user = TestServer.newUser()
        (1..11).forEach { ask("Question $it?") }
        openMyQuestions()
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV).size == 10 }
        pick(page<AllQuestionsFragment>().requireView().findViewById(R.id.sorting), "Oldest")
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV).firstOrNull() == "Question 1?" }
        list<AllQuestionsFragment>(R.id.questionRV).apply { scrollToPosition(0); idle(); scrollBy(0, 100_000) }
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV).size == 11 }
        // The whole list runs 1 to 11 in asking order, which shows the page loaded by scrolling
        // kept the chosen sort.
        assertEquals((1..11).map { "Question $it?" }, titles<AllQuestionsFragment>(R.id.questionRV))
    }

    @Test
    fun aNotificationOrTheAskingScreenChoosesTheFirstTab() {
        // A noti_type of "5" in the launch intent opens the question screen on tab 3 (Joint).
        user = TestServer.newUser()
        signIn(app, user)
        val intent = Intent(app, MyZZActivity::class.java).putExtra("noti_type", "5")
        activity = Robolectric.buildActivity(MyZZActivity::class.java, intent).setup().get()
        idle()
        assertEquals(R.id.questionMainTabFragment2, nav().currentDestination!!.id)
        assertEquals(3, screen().findViewById<TabLayout>(R.id.questionTabLyt).selectedTabPosition)

        openMyQuestions()
        // The mfrom argument chooses the first tab: "zudge_normal_question" gives 0 and "schedule"
        // gives 1.
        nav().navigate(R.id.action_global_questionMainTabFragment2, bundleOf("mfrom" to "zudge_normal_question"))
        idle()
        assertEquals(0, screen().findViewById<TabLayout>(R.id.questionTabLyt).selectedTabPosition)
        nav().navigate(R.id.action_global_questionMainTabFragment2, bundleOf("mfrom" to "schedule"))
        idle()
        assertEquals(1, screen().findViewById<TabLayout>(R.id.questionTabLyt).selectedTabPosition)
    }

    @Test
    fun theAllPendingAndVerdictTabsSearchTheirQuestions() {
        // All lists the two pending questions and the two verdicts, so it starts with four rows.
        user = TestServer.newUser()
        ask("Paint the fence?")
        ask("Plant a tree?")
        verdict("Sell the car?")
        verdict("Buy a bike?")
        openMyQuestions()
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV).size == 4 }
        search("tree")
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV) == listOf("Plant a tree?") }
        // Clearing the search between tabs makes the next tab load without the previous term.
        clearSearch()

        tab(2)
        waitUntil { titles<PendingQuestionsFragment>(R.id.pendingRV).size == 2 }
        search("fence")
        waitUntil { titles<PendingQuestionsFragment>(R.id.pendingRV) == listOf("Paint the fence?") }
        clearSearch()

        tab(4)
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).size == 2 }
        search("car")
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict) == listOf("Sell the car?") }
    }

    @Test
    fun theJointTabsSearchTheQuestionsByMeAndByOthers() {
        // user is set before jointWith, so the two questions by the other user are this user's to
        // fill and appear on the by-others page.
        val creator = TestServer.newUser("Olga", "Other")
        user = TestServer.newUser("Cara", "Creator")
        val friend = TestServer.newUser("Fred", "Friend")
        listOf("Where shall we go?", "What shall we eat?").forEach {
            joint(user, it, JSONObject().put("option_text", "Mine"), JSONObject().put("user_id", friend.id))
        }
        jointWith(creator, "Tea or coffee?")
        jointWith(creator, "Rain or shine?")
        openMyQuestions()
        tab(3)
        waitUntil { jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV).size == 2 }
        search("go")
        waitUntil { jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV) == listOf("Where shall we go?") }
        clearSearch()

        jointTab(1)
        waitUntil { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV).size == 2 }
        // Lowercase "tea" has to find "Tea or coffee?", so the matching ignores case.
        search("tea")
        waitUntil { jointRows<JointOtherQuestionFragment>(R.id.otherQuestionRV) == listOf("Tea or coffee?") }
    }

    @Test
    fun anOptionInviteLinkOpensTheJointTabOnItsOthersPage() {
        val creator = TestServer.newUser("Cara", "Creator")
        user = TestServer.newUser("Fred", "Friend")
        // The second option carries a unique_key instead of a user id, which is what the stored
        // invite refers to.
        val id = joint(creator, "Tea or coffee?", JSONObject().put("option_text", "Tea"), JSONObject().put("unique_key", "k-joint"))
        // The invite values are written to ZZPref before the activity starts, so the activity
        // reads them during its own startup.
        ZZPref(app).apply { setInviteLink("invite_link"); setQueId(id); setUniqKey("k-joint"); setOption("2"); setUrl("https://share.example.com/verdict?qid=$id&rand=k-joint&option=2") }
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.questionMainTabFragment2, nav().currentDestination!!.id)
        assertEquals(3, screen().findViewById<TabLayout>(R.id.questionTabLyt).selectedTabPosition)
        // An option invite lands on Joint (tab 3) with its inner tab set to 1, the by-others page.
        assertEquals(1, page<JointMainTabFragment>().requireView().findViewById<TabLayout>(R.id.jointMainTab).selectedTabPosition)
    }

    @Test
    fun theJointScreensPencilOpensAsk() {
        // The joint screen is reached by navigating straight to its destination; its pencil button
        // must lead to the ask screen.
        user = TestServer.newUser()
        openMyQuestions()
        nav().navigate(R.id.jointMainTabFragment)
        idle()
        screen().findViewById<View>(R.id.mPencilButton).performClick()
        idle()
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- a row's actions

    @Test
    fun aPendingRowOpensItsDetailsIsLikedAndLeadsToItsLikersCommentsAndShare() {
        // The one pending question's row is tested action by action. The test returns with back
        // and waits for the list to reload before taking the next row.
        user = TestServer.newUser()
        val id = ask("Which colour suits the kitchen?")
        openMyQuestions()
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV).size == 1 }
        // Tapping the row body opens history details with mFrom "AllQue" and the question id as an
        // Int.
        allRow().findViewById<View>(R.id.pendquestionLinear).performClick()
        idle()
        assertEquals(R.id.myZZHistoryDetailsFragment, nav().currentDestination!!.id)
        assertEquals("AllQue", nav().currentBackStackEntry!!.arguments!!.getString("mFrom"))
        assertEquals(id.toInt(), nav().currentBackStackEntry!!.arguments!!.getInt("mQueId"))
        back()
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV).size == 1 }

        allRow().findViewById<View>(R.id.SaveLike).performClick()
        // The like count on the row becomes "1" after SaveLike, and the server records is_like 1.
        waitUntil { allRow().findViewById<TextView>(R.id.Like).text.toString() == "1" }
        assertEquals(1, detail(id).getInt("is_like"))
        // Tapping the count itself opens the likers list for this question.
        allRow().findViewById<View>(R.id.Like).performClick()
        idle()
        assertEquals(R.id.like, nav().currentDestination!!.id)
        assertEquals(id, LikeArgs.fromBundle(nav().currentBackStackEntry!!.arguments!!).queID)
        back()
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV).size == 1 }

        allRow().findViewById<View>(R.id.commenticon).performClick()
        idle()
        assertEquals(R.id.comment2, nav().currentDestination!!.id)
        assertEquals(id, CommentArgs.fromBundle(nav().currentBackStackEntry!!.arguments!!).quesid)
        back()
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV).size == 1 }

        // Share starts a plain-text ACTION_SEND; Robolectric records it instead of launching
        // anything.
        allRow().findViewById<View>(R.id.share).performClick()
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("text/plain", shared.type)
    }

    @Test
    fun aDeclinedJudgeTurnsCancelIntoReselectZudge() {
        // The judge that ask created declines the question by posting status "3" with the judge's
        // own key.
        user = TestServer.newUser()
        val id = ask("Which colour suits the kitchen?")
        TestServer.post("api/question/status/change/", "api_key" to judge.apiKey, "question_id" to id, "status" to "3")
        openMyQuestions()
        waitUntil { titles<AllQuestionsFragment>(R.id.questionRV).size == 1 }
        val reselect = allRow().findViewById<TextView>(R.id.pending_cancel)
        // After a decline, the Pending button reads "Reselect Zudge" instead of "Cancel".
        assertEquals("Reselect Zudge", reselect.text.toString())
        reselect.performClick()
        idle()
        assertEquals(R.id.zudgeOptionsMainTabFragment2, nav().currentDestination!!.id)
        val args = nav().currentBackStackEntry!!.arguments!!
        assertEquals("zudge", args.getString("from"))
        assertEquals(id, args.getString("id"))
        // The reselect screen gets from "zudge", the question id, and the declining judge's id as
        // assignedzuryUserid.
        assertEquals(judge.id, args.getString("assignedzuryUserid"))
    }

    @Test
    fun aVerdictRowAsksAgainOpensTheAssistantAndDownloadsTheCertificate() {
        // Ask again, the assistant chat and the certificate download are tested from the same
        // verdict row. The test selects tab 4 again after each return and waits for its list
        // before taking the next row.
        user = TestServer.newUser()
        val id = verdict("Which colour suits the kitchen?")
        openMyQuestions()
        tab(4)
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).size == 1 }
        verdictRow().findViewById<View>(R.id.ask_again).performClick()
        idle()
        assertEquals(R.id.zudgeOptionsMainTabFragment2, nav().currentDestination!!.id)
        // A verdict on an ordinary question asks again through zudgeOptionsMainTabFragment2 with
        // from "askzudge".
        assertEquals("askzudge", nav().currentBackStackEntry!!.arguments!!.getString("from"))
        assertEquals(id, nav().currentBackStackEntry!!.arguments!!.getString("id"))
        back()

        tab(4)
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).size == 1 }
        verdictRow().findViewById<View>(R.id.qai_chat).performClick()
        idle()
        assertEquals(R.id.userChat, nav().currentDestination!!.id)
        back()

        tab(4)
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).size == 1 }
        // mTvCancel on a verdict row starts the certificate download, queuing exactly one
        // DownloadManager request.
        verdictRow().findViewById<View>(R.id.mTvCancel).performClick()
        idle()
        // From Android 10 the download manager needs no write permission.
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        val url = detail(id).getString("zertificate")
        // The queued request's URI must be the zertificate address from the detail reply, and that
        // address must serve a non-empty body.
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        assertTrue(URL(url).readBytes().isNotEmpty())
    }

    @Test
    fun aZuryVerdictAsksAgainThroughTheZuryScreen() {
        // question_for "1" makes this a Zury question, so asking again goes to the Zury screen
        // with from "askzury".
        user = TestServer.newUser()
        val id = verdict("Which colour suits the hall?", "question_for" to "1")
        openMyQuestions()
        tab(4)
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).size == 1 }
        verdictRow().findViewById<View>(R.id.ask_again).performClick()
        idle()
        assertEquals(R.id.zuryAssignedFragment2, nav().currentDestination!!.id)
        assertEquals("askzury", nav().currentBackStackEntry!!.arguments!!.getString("from"))
        assertEquals(id, nav().currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun aVerdictRowsCommentIconOpensItsQuestionsComments() {
        // The comment icon on a Verdict row has its own id, commenticonv, but leads to the same
        // comment destination with the question id.
        user = TestServer.newUser()
        val id = verdict("Which colour suits the kitchen?")
        openMyQuestions()
        tab(4)
        waitUntil { titles<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict).size == 1 }
        verdictRow().findViewById<View>(R.id.commenticonv).performClick()
        idle()
        assertEquals(R.id.comment2, nav().currentDestination!!.id)
        assertEquals(id, CommentArgs.fromBundle(nav().currentBackStackEntry!!.arguments!!).quesid)
    }

    // ---------------------------------------------------------------- joint by me, options, previews

    @Test
    fun aJointQuestionAwaitingItsFriendOpensTheOptionPageAsMineAndIsCancelled() {
        // The friend has not filled the second option yet, so the creator's row reads "Await
        // Friend".
        user = TestServer.newUser("Cara", "Creator")
        val friend = TestServer.newUser("Fred", "Friend")
        val id = joint(user, "Where shall we go?", JSONObject().put("option_text", "Beach"), JSONObject().put("user_id", friend.id))
        openMyQuestions()
        tab(3)
        waitUntil { jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV).size == 1 }
        val await = row<JointMeQuestionsFragment>(R.id.meQuestionRV, 0).findViewById<TextView>(R.id.by_me_text1)
        assertEquals("Await Friend", await.text.toString())
        await.performClick()
        idle()
        assertEquals(R.id.meAndOtherDetailPage, nav().currentDestination!!.id)
        val args = MeAndOtherDetailPageArgs.fromBundle(nav().currentBackStackEntry!!.arguments!!)
        // The option page opens as "ByMe" with the question id, so the creator sees their own
        // side.
        assertEquals("ByMe", args.mFrom)
        assertEquals(id, args.queID)
        waitUntil { text(R.id.qQuestion) == "Where shall we go?" }
        back()

        tab(3)
        waitUntil { jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV).size == 1 }
        // by_me_text2 cancels the question; the row must leave the list and the server must record
        // status "0".
        row<JointMeQuestionsFragment>(R.id.meQuestionRV, 0).findViewById<View>(R.id.by_me_text2).performClick()
        waitUntil { jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV).isEmpty() }
        assertEquals("0", detail(id).getString("question_status"))
    }

    @Test
    fun aJointQuestionCancelledMeanwhileStaysListedWithTheServersWord() {
        // This is the same refusal as on the Scheduled tab, reached through the by-me cancel
        // action.
        user = TestServer.newUser("Cara", "Creator")
        val friend = TestServer.newUser("Fred", "Friend")
        val id = joint(user, "Where shall we go?", JSONObject().put("option_text", "Beach"), JSONObject().put("user_id", friend.id))
        openMyQuestions()
        tab(3)
        waitUntil { jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV) == listOf("Where shall we go?") }
        // cancelled elsewhere meanwhile: the server refuses the cancel
        TestServer.post("api/question/status/change/", "api_key" to user.apiKey, "question_id" to id, "status" to "0")
        row<JointMeQuestionsFragment>(R.id.meQuestionRV, 0).findViewById<View>(R.id.by_me_text2).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "This question has already been cancelled" }
        assertEquals(listOf("Where shall we go?"), jointRows<JointMeQuestionsFragment>(R.id.meQuestionRV))
    }

    @Test
    fun aFriendsOptionTakesAnImageButNoVideoOverTheLimitAndARefusedPermissionIsSaid() {
        // First case: the gallery is opened before any permission is granted, so the request is
        // refused through refuse.
        val creator = TestServer.newUser("Cara", "Creator")
        user = TestServer.newUser("Fred", "Friend")
        val id = jointWith(creator, "Tea or coffee?")
        openMyQuestions()
        nav().navigate(QuestionMainTabFragmentDirections.actionMyZZMainTabFragment2ToMeAndOtherDetailPage("ByOther", id))
        waitUntil { text(R.id.qQuestion) == "Tea or coffee?" }

        screen().findViewById<View>(R.id.btnGallery).performClick()
        sheetChoice(R.id.gallery_open)
        // refuse answers the last permission request with every entry denied and returns the toast
        // that follows.
        assertEquals(app.getString(R.string.permission_is_denied), refuse())

        // With read and camera permissions granted, the picker intents are actually started.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        screen().findViewById<View>(R.id.btnVideoType).performClick()
        sheetChoice(R.id.camera_open_video)
        val big = File(app.cacheDir, "big.mp4")
        // 41 × 1024 × 1024 = 42,991,616 bytes. The file is sized without writing its contents, and
        // it is over the 20 MB limit the toast names.
        RandomAccessFile(big, "rw").use { it.setLength(41L * 1024 * 1024) }
        // The video picker is answered with ACTION_GET_CONTENT and the gallery picker with
        // ACTION_OPEN_DOCUMENT, so answer has to skip any other pending requests.
        answer(Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(big)))
        assertEquals(app.getString(R.string.please_select_video_less_than_or_equal_to_20mb), ShadowToast.getTextOfLatestToast())

        screen().findViewById<View>(R.id.btnGallery).performClick()
        sheetChoice(R.id.gallery_open)
        val png = File(app.cacheDir, "cup.png")
        // A real 40 × 30 PNG is written so the app can decode the chosen image.
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        answer(Intent.ACTION_OPEN_DOCUMENT, Intent().setData(Uri.fromFile(png)))
        screen().findViewById<View>(R.id.qDsubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val image = detail(id).getJSONArray("option").getJSONObject(1).getString("image")
        // The stored image must be exactly as long as the file picked, so the upload sends it
        // unchanged.
        assertEquals(png.length().toInt(), URL(image).readBytes().size)
    }

    @Test
    fun aFriendsOptionTakesACompressedVideo() {
        // Permissions are granted before the screen opens, so the video picker starts at once.
        val creator = TestServer.newUser("Cara", "Creator")
        user = TestServer.newUser("Fred", "Friend")
        val id = jointWith(creator, "Tea or coffee?")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        openMyQuestions()
        nav().navigate(QuestionMainTabFragmentDirections.actionMyZZMainTabFragment2ToMeAndOtherDetailPage("ByOther", id))
        waitUntil { text(R.id.qQuestion) == "Tea or coffee?" }

        screen().findViewById<View>(R.id.btnVideoType).performClick()
        sheetChoice(R.id.camera_open_video)
        val clip = File(app.cacheDir, "clip.mp4")
        // 3000 bytes counting 0, 1, 2… as bytes; the stored video must match them exactly.
        clip.writeBytes(ByteArray(3000) { it.toByte() })
        answer(Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(clip)))
        // The other-option media view becomes visible once the chosen video has been handled.
        waitUntil { screen().findViewById<View>(R.id.audioVideoLytOther).visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the compressor's progress views are hidden 50 ms later
        screen().findViewById<View>(R.id.qDsubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val video = detail(id).getJSONArray("option").getJSONObject(1).getString("video")
        // A byte-for-byte comparison: the uploaded video equals the picked file.
        assertTrue(URL(video).readBytes().contentEquals(clip.readBytes()))
    }

    @Test
    fun anOptionsVideoOpensThePreviewThatPlaysItAndTheLinkPageOpensItsUrl() {
        // The first option carries a video and thumbnail address on the local loopback host, so
        // tapping it opens the preview.
        val creator = TestServer.newUser("Cara", "Creator")
        user = TestServer.newUser("Fred", "Friend")
        val id = jointWith(creator, "Tea or coffee?", JSONObject().put("option_text", "Tea")
            .put("video", "http://127.0.0.1/clip.mp4").put("video_thumb", "http://127.0.0.1/clip.mp4"))
        openMyQuestions()
        nav().navigate(QuestionMainTabFragmentDirections.actionMyZZMainTabFragment2ToMeAndOtherDetailPage("ByOther", id))
        waitUntil { text(R.id.qQuestion) == "Tea or coffee?" }
        // The options list is scrolled to 0 and idled so row 0's holder is bound before its video
        // button is tapped.
        val options = screen().findViewById<RecyclerView>(R.id.mRv)
        options.scrollToPosition(0)
        idle()
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.optionQuestionVideo).performClick()
        idle()
        assertEquals(R.id.videoPreview, nav().currentDestination!!.id)
        // The preview adds its VideoView as the first child of its layout.
        val video = screen().findViewById<LinearLayout>(R.id.layout).getChildAt(0) as VideoView
        assertEquals("http://127.0.0.1/clip.mp4", shadowOf(video).videoURIString)
        assertTrue(video.isPlaying)
        back()
        // Two pops: one leaves the preview and one leaves the option page.
        back()

        // The link page is reached straight from the question main tab; its title reads "Back" and
        // its WebView loads the given address.
        nav().navigate(QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToLinkOpenPage("http://127.0.0.1/page"))
        idle()
        assertEquals(R.id.linkOpenPage, nav().currentDestination!!.id)
        assertEquals("Back", text(R.id.privacy_title))
        assertEquals("http://127.0.0.1/page", shadowOf(screen().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    // ---------------------------------------------------------------- helpers


    private lateinit var judge: TestUser
    /**
     * Formats schedule times in UTC with Locale.US, so the string does not depend on the device's
     * zone or digits.
     */
    private val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** A question of the user's that its judge has answered: a verdict. */
    private fun verdict(question: String, vararg more: Pair<String, String>): String {
        // Asks the question, takes the id of option 0, and has the judge from that same ask answer
        // it.
        val id = ask(question, *more)
        val option = detail(id).getJSONArray("option").getJSONObject(0).getString("id")
        TestServer.post("api/answer/save/", "api_key" to judge.apiKey, "question_id" to id, "option_id" to option)
        // check throws IllegalStateException if the answer did not move the question to status
        // "5", the verdict state.
        check(detail(id).getString("question_status") == "5")
        return id
    }

    /**
     * Row 0 of All, which after a reload is again the newest question.
     */
    private fun allRow() = row<AllQuestionsFragment>(R.id.questionRV, 0)

    /**
     * Row 0 of the Verdict list.
     */
    private fun verdictRow() = row<VerdictsQuestionsFragment>(R.id.recycler_my_question_verdict, 0)

    private fun back() {
        // Pops the nav back stack and then idles the main looper, so the previous destination's
        // views exist before the next lookup.
        nav().popBackStack()
        idle()
    }

    /** The toolbar's search: the first tap opens the field, the second searches the shown tab. */
    private fun search(text: String) {
        // The first tap opens the search field, so setText must come after it; the second tap runs
        // the search on the tab shown.
        screen().findViewById<View>(R.id.searchicon).performClick()
        screen().findViewById<EditText>(R.id.searhText).setText(text)
        screen().findViewById<View>(R.id.searchicon).performClick()
        idle()
    }

    /** Empties the toolbar's search field and taps search: the shown tab reloads unsearched and the title comes back. */
    private fun clearSearch() {
        // An empty field followed by a tap runs the search with no term, so the shown tab reloads
        // in full.
        screen().findViewById<EditText>(R.id.searhText).setText("")
        screen().findViewById<View>(R.id.searchicon).performClick()
        idle()
    }

    /** Opens a sort or filter dialog by its button and taps its row labelled label. */
    private fun pick(button: View, label: String) {
        // The button opens the dialog; idling lets it show before ShadowDialog returns it as the
        // latest.
        button.performClick()
        idle()
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.sortfilterRv)
        // The dialog's list is measured and laid out by hand in a 1000 by 5000 box, so its rows
        // are bound as children. Only those children are searched.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 5000)
        val labels = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvTitle) }
        // first throws NoSuchElementException when no row's label matches, which fails the test
        // with a clear cause.
        labels.first { it.text.toString() == label }.performClick()
        idle()
    }

    /** The page's rows come newest first; its sort dialog's Oldest turns them round, then its filter dialog's label keeps kept. */
    private inline fun <reified T : Fragment> sortAndFilter(oldest: List<String>, label: String, kept: List<String>, noinline rows: () -> List<String>) {
        // The list must first read in reverse of oldest. For Scheduled, oldest [Fix the roof?,
        // Build a wall?] is waited for as [Build a wall?, Fix the roof?].
        waitUntil { rows() == oldest.reversed() }
        pick(page<T>().requireView().findViewById(R.id.sorting), "Oldest")
        waitUntil { rows() == oldest }
        // After the sort, the filter is picked and the list must equal kept exactly, in that
        // order.
        pick(page<T>().requireView().findViewById(R.id.fitler), label)
        waitUntil { rows() == kept }
    }

    /** Taps a choice of the bottom sheet that was shown last. */
    private fun sheetChoice(id: Int) {
        idle()
        // Idling first lets the bottom sheet appear, so ShadowDialog's latest dialog is the sheet
        // and not an earlier one.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    /** Answers the picker (an activity with that action) that the screen started for a result. */
    private fun answer(action: String, data: Intent) {
        // Takes started-for-result intents in order and skips those with other actions. If none
        // match, started runs out and the loop fails with an exception.
        var started = shadowOf(activity).nextStartedActivityForResult
        while (started.intent.action != action) started = shadowOf(activity).nextStartedActivityForResult
        // Returns RESULT_OK with data to the matching request, as if the picker had answered.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
    }

    /** Refuses the permissions the screen asked for last; the toast then shown. */
    private fun refuse(): String? {
        val asked = shadowOf(activity).lastRequestedPermission
        // Builds one PERMISSION_DENIED per requested permission, so the result array matches the
        // request's length.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        // Returns null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast()
    }

    /** A submitted random joint question of creator's whose second option is user's to fill. */
    private fun jointWith(creator: TestUser, question: String, first: JSONObject = JSONObject().put("option_text", "Mine")) =
        joint(creator, question, first, JSONObject().put("user_id", user.id))

    /** A submitted random joint question of creator's with these two options; its id. */
    private fun joint(creator: TestUser, question: String, first: JSONObject, second: JSONObject, vararg more: Pair<String, String>): String {
        // put adds option_no 1 and 2 to the caller's own objects and returns them, so the objects
        // passed in are changed too.
        val options = JSONArray().put(first.put("option_no", "1")).put(second.put("option_no", "2"))
        // question_for "2" with question_type "1" makes a submitted random joint question; the
        // extra pairs are added after the fixed fields.
        return TestServer.post("api/question/save/", "api_key" to creator.apiKey, "question" to question,
            "question_for" to "2", "question_type" to "1", "is_submitted" to "1", "options" to options.toString(), *more)
            .getJSONObject("data").getJSONObject("questions_detail").get("id").toString()
    }

    /** A multipart POST of user's with a small picture under part, as the app's uploads send it. */
    private fun upload(path: String, user: TestUser, part: String, vararg form: Pair<String, String>) {
        // Sends the user's api key as an ordinary form field, followed by any extra form pairs.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("api_key", user.apiKey)
        form.forEach { (k, v) -> body.addFormDataPart(k, v) }
        // A 16-byte body typed image/png, named after the part, e.g. part "image" gives file name
        // "image.png".
        body.addFormDataPart(part, "$part.png", ByteArray(16).toRequestBody("image/png".toMediaType()))
        // The response is closed unread; only the server's stored result is checked later, through
        // detail.
        OkHttpClient().newCall(Request.Builder().url(TestServer.start() + path).post(body.build()).build()).execute().close()
    }

    /** The address Glide was last asked to load into view. */
    private fun loaded(view: View) = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        .substringAfter("[model=").substringBefore(", transcodeClass=")

    /** A submitted Zudge question of the user's, judged by a new user, made by the test's own call. */
    private fun ask(question: String, vararg more: Pair<String, String>): String {
        // Every ask makes a fresh judge and overwrites the judge field, so verdict and the decline
        // test act as the judge of the latest question.
        judge = TestServer.newUser("Judge", "One")
        // The wallet is set to 10 credits before each ask.
        TestServer.setWallet(user, credits = 10)
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Red"))
            .put(JSONObject().put("option_no", "2").put("option_text", "Blue"))
        val fields = mapOf("api_key" to user.apiKey, "question" to question, "question_for" to "0",
            "question_type" to "0", "user_ids" to judge.id, "is_submitted" to "1", "max_time" to "1440",
            "options" to options.toString()) + more
        // The map is turned back into pairs for TestServer.post; the new id is read from
        // questions_detail.
        val data = TestServer.post("api/question/save/", *fields.toList().toTypedArray()).getJSONObject("data")
        return data.getJSONObject("questions_detail").get("id").toString()
    }

    private fun detail(id: String): JSONObject =
        TestServer.post("api/question/detail/", "api_key" to user.apiKey, "question_id" to id)
            .getJSONObject("data").getJSONObject("questions_detail")

    /** MyZZActivity signed in as user, on its My Question tab. */
    private fun openMyQuestions() {
        // Signs in before building the activity, so the activity starts with the session already
        // present.
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        // Clicks the activity view that shares its id with the question destination; then it
        // checks that navigation arrived there.
        activity.findViewById<View>(R.id.questionMainTabFragment2).performClick()
        idle()
        assertEquals(R.id.questionMainTabFragment2, nav().currentDestination!!.id)
    }

    private fun tab(index: Int) {
        // getTabAt returns null for an index beyond the tabs, and !! turns that into a failure.
        screen().findViewById<TabLayout>(R.id.questionTabLyt).getTabAt(index)!!.select()
        idle()
    }

    private inline fun <reified T : Fragment> page(): T {
        // Searches the question screen's child fragments and the inner pages of any
        // JointMainTabFragment among them; first throws if no fragment of type T is found.
        val pages = (fragment() as QuestionMainTabFragment).childFragmentManager.fragments
        return (pages + pages.filterIsInstance<JointMainTabFragment>().flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<T>().first()
    }

    private fun jointTab(index: Int) {
        // Selects a page of the joint screen's inner tab layout, 0 for by-me and 1 for by-others.
        page<JointMainTabFragment>().requireView().findViewById<TabLayout>(R.id.jointMainTab).getTabAt(index)!!.select()
        idle()
    }

    /** The joint rows' titles, once the list shows. */
    private inline fun <reified T : Fragment> jointRows(id: Int): List<String> {
        // Reads my_question_title instead of tvQuestionTitle. Any hidden list, missing adapter or
        // unbound row gives an empty list, so waitUntil keeps polling.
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
        // A missing adapter gives an empty list, and so does a row that is not bound after
        // scrolling.
        val count = list.adapter?.itemCount ?: return emptyList()
        return (0 until count).map {
            list.scrollToPosition(it)
            idle()
            val row = list.findViewHolderForAdapterPosition(it)?.itemView ?: return emptyList()
            row.findViewById<TextView>(R.id.meQue).text.toString()
        }
    }

    /**
     * Finds the RecyclerView with this id inside the view of the page of type T.
     */
    private inline fun <reified T : Fragment> list(id: Int): RecyclerView = page<T>().requireView().findViewById(id)

    private inline fun <reified T : Fragment> titles(id: Int): List<String> {
        // Each position is scrolled to and the looper idled before its holder is read, because
        // only laid-out rows have holders.
        val list = list<T>(id)
        if (list.visibility != View.VISIBLE || list.adapter == null) return emptyList()
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            idle()
            // Returns empty instead of a partial list, so a comparison such as size == 10 never
            // passes early.
            val row = list.findViewHolderForAdapterPosition(it)?.itemView ?: return emptyList()
            row.findViewById<TextView>(R.id.tvQuestionTitle).text.toString()
        }
    }

    private inline fun <reified T : Fragment> row(id: Int, position: Int): View {
        // Scrolls the row into view so its holder exists; !! fails if it still does not.
        val list = list<T>(id)
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The NavController of the activity's homeContainer host.
     */
    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /**
     * The fragment the host currently shows; both !! fail if the host or its primary fragment is
     * missing.
     */
    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * The view of the current destination; most lookups go through it, so they follow navigation.
     */
    private fun screen(): View = fragment().requireView()

    /**
     * The text of a TextView on the current screen.
     */
    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    /**
     * Runs every task queued on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // Gives the condition 10 seconds. Each pass idles the looper, tests done, fails on the
        // deadline and otherwise sleeps 50 ms, so it polls about 200 times at most.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            // The failure message includes the latest toast, which often carries the server's
            // refusal.
            check(System.currentTimeMillis() < deadline) { "timed out; latest toast: ${ShadowToast.getTextOfLatestToast()}" }
            Thread.sleep(50)
        }
    }
}
