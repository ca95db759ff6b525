/*
 * Drives the Ask flow of MyZZActivity against the TestServer backend. Each test creates its users
 * through the server's own endpoints, signs the owner in through ZZPref and taps through the Ask
 * screen: category, question, options, Next, then the Assign, Live and Invite panels and their
 * dialogs. It then checks the navigation and what the server reports: the owner's questions, the
 * Zudge's pending list, credits and question detail. Server replies arrive off the main thread, so
 * the tests advance the looper in short idle() steps inside waitFor/waitUntil. layOut sizes the
 * window by hand so list rows get view holders.
 */
package com.telvilio.android

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.telvilio.android.ui.zudge.adapter.ZudgeListAdapter
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.ui.my_zz.adapter.myzzAdapters.TabViewPagerAdapter
import com.telvilio.android.ui.question.fragments.QuestionMainTabFragmentDirections
import com.telvilio.android.ui.zudge.ScheduleZudgeFragment
import com.telvilio.android.ui.zudge.ZudgeLiveFragment
import com.telvilio.android.ui.zudge.ZudgeOptionsMainTabFragment
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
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
import com.telvilio.android.ui.zudge.adapter.JointOptionsAdapter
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
        /**
         * Starts the server once, before the application is created for any test in the class, so
         * the app takes up the server addresses that TestServer sets.
         */
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by openMyZZ and replaced after each recreation. nav(), host(), screen(), layOut() and
     * shared() all read it, so each of them works only once a test has opened the activity.
     */
    private lateinit var activity: MyZZActivity
    /**
     * Set only by openMyZZ. turnWhileAnOptionsVideoIsRead recreates through it, so that helper
     * needs openMyZZ or openZudge first; the recreation test keeps its own local controller.
     */
    private lateinit var controller: ActivityController<MyZZActivity>

    @Before
    fun start() {
        startAndroid(app)
        // The Ask screen keeps the chosen category and visibility in these static fields, which
        // outlive the activity. Clearing them gives every test a fresh choice; the first Next of
        // nextAsksFor… depends on this to show the category toast.
        ZudgeMainFragment.mCategoryID = ""
        ZudgeMainFragment.mPrivacy = ""
    }

    // ---------------------------------------------------------------- ask, swap, send

    @Test
    fun askATwoOptionQuestionSwapAZudgeAndSendItToTheChosenZudge() {
        val owner = TestServer.newUser("Olive", "Owner")
        // 50 credits is enough for the send; the last assertion expects 49 afterwards, so this one
        // question to one Zudge costs one credit.
        TestServer.setWallet(owner, credits = 50)
        val judges = (1..10).map { TestServer.newUser("Jude", "J$it") }
        // Called after the judges are made, and it blocks only ids below the owner's. The judges,
        // all made later, stay on offer.
        offerOnlyLaterUsers(owner)

        openZudge(owner)
        chooseCategory()
        writeQuestion("Which colour for the door?", "Red", "Blue")
        click(R.id.btnNext)
        // Next succeeds only once category, question and options are filled in; it then moves to
        // the tabbed panel of Assign, Live and Invite.
        waitUntil { nav().currentDestination!!.id == R.id.zudgeOptionsMainTabFragment }

        // the 24-hour page of the Assign tab: nine of the ten Zudges
        val page = waitFor { pages().firstOrNull { it.time == "1440" && it.isResumed } }
        // The page's own view is looked up, not screen(), because the panel is nested in child
        // fragment managers below the main host.
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        // Ten judges yet nine rows: the page shows at most nine. The second check makes sure every
        // row is one of this test's judges and not a user left over from another test.
        waitUntil { rows(list) == 9 && page.marray.all { u -> judges.any { it.id == u.id.toString() } } }

        // swipe the first row: a Zudge not yet on the list takes its place
        val swiped = page.marray[0].id
        // The set of rows on show is taken before the swipe, so the replacement can be shown to be
        // new, and not just a row moved from further down.
        val shown = page.marray.map { it.id }.toSet()
        // The ItemTouchHelper callback is called directly, with the view holder of row 0 and LEFT
        // as the direction, in place of a real drag gesture.
        page.getSimpleItemTouchCallback().onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        waitUntil { page.marray[0].id != swiped }
        // With ten judges and nine shown, the replacement can only be the tenth judge, the one not
        // yet on the list.
        assertTrue(page.marray[0].id !in shown)

        // choose the second row, confirm the price, send
        val chosen = judges.first { it.id == page.marray[1].id.toString() }
        // layOut binds the rows, so that findViewHolderForAdapterPosition(1) finds a view holder
        // and does not return null.
        layOut()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        // Tapping a row opens a price dialog; btnsubmit confirms the choice, and only then does
        // CvSubmit send the question.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        idle()
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        // mfrom is the argument that the question tabs receive; a normal Zudge question arrives
        // with zudge_normal_question.
        assertEquals("zudge_normal_question", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))

        // The question is looked up by its text among the owner's questions, because the test
        // never learns its id from the app.
        val mine = TestServer.post("api/myquestion/", "api_key" to owner.apiKey).getJSONObject("data")
            .getJSONArray("questions_list")
        val asked = (0 until mine.length()).map { mine.getJSONObject(it) }.first { it.getString("question") == "Which colour for the door?" }
        // question_status 1 asks for the Zudge's pending questions; the new question has to be
        // among them.
        val pending = TestServer.post("api/question/pending_question", "api_key" to chosen.apiKey, "question_status" to "1")
            .getJSONObject("data").getJSONArray("questions_list")
        assertTrue((0 until pending.length()).any { pending.getJSONObject(it).getInt("id") == asked.getInt("id") })
        // Worked through: 50 credits set at the start, minus one for the single Zudge, gives 49.
        assertEquals(49, TestServer.post("api/user/profile/", "api_key" to owner.apiKey, "user_id" to owner.id).getJSONObject("data").getInt("credits"))
    }

    @Test
    fun refreshAllOffersOtherZudgesTwiceAtMost() {
        val owner = TestServer.newUser("Ref", "Resh")
        // Called before the judges are made, which works just as well: they get higher ids than
        // the owner and are not blocked.
        offerOnlyLaterUsers(owner)
        // 20 judges with nine per page: 9 on the first page, 9 after the first refresh and 2 after
        // the second, since 20 = 9 + 9 + 2.
        val judges = (1..20).map { TestServer.newUser("Jude", "R$it") }
        val page = askUpToThePanel(owner, "Hot or cold?", "Hot", "Cold")
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 9 }
        val first = page.marray.map { it.id }.toSet()

        page.mView.findViewById<View>(R.id.Cvrefresh).performClick()
        // Each refresh has to bring only users not shown before; the row count keeps a half-loaded
        // list from passing.
        waitUntil { rows(list) == 9 && page.marray.none { it.id in first } }
        val second = page.marray.map { it.id }.toSet()
        page.mView.findViewById<View>(R.id.Cvrefresh).performClick()
        // After the second refresh only the two users not yet shown remain, and none of the
        // earlier eighteen return.
        waitUntil { rows(list) == 2 && page.marray.none { it.id in first || it.id in second } }
        assertTrue(page.marray.all { u -> judges.any { it.id == u.id.toString() } })
        // Once two refreshes are spent, the refresh control no longer takes clicks.
        assertTrue(!page.mView.findViewById<View>(R.id.Cvrefresh).isClickable)
    }

    @Test
    fun sendAfterOneRefreshStillAsksTheChosenZudge() {
        val owner = TestServer.newUser("Once", "Refreshed")
        // Five credits cover the send of one question to one Zudge.
        TestServer.setWallet(owner, credits = 5)
        offerOnlyLaterUsers(owner)
        val judges = (1..10).map { TestServer.newUser("Jude", "S$it") }
        val page = askUpToThePanel(owner, "Sea or hills?", "Sea", "Hills")
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 9 }
        val first = page.marray.map { it.id }.toSet()

        page.mView.findViewById<View>(R.id.Cvrefresh).performClick()
        // Ten judges, nine shown first, so the single refresh leaves 10 - 9 = 1 row, which is the
        // Zudge who is then chosen.
        waitUntil { rows(list) == 1 && page.marray.none { it.id in first } }
        val chosen = judges.first { it.id == page.marray[0].id.toString() }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        idle()
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val asked = mine(owner).first { it.getString("question") == "Sea or hills?" }
        // The choice made after a refresh still reaches the server: the question is pending for
        // that Zudge.
        assertTrue(pendingIds(chosen).contains(asked.getInt("id")))
    }

    @Test
    fun theRoundCheckboxChoosesAZudgeAsTheRowDoes() {
        val owner = TestServer.newUser("Round", "Box")
        TestServer.setWallet(owner, credits = 5)
        val judge = TestServer.newUser("Jude", "Box")
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "Square or round?", "Square", "Round")
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        // The second condition makes sure the single row is this test's judge before the checkbox
        // is tapped.
        waitUntil { rows(list) == 1 && page.marray[0].id.toString() == judge.id }
        // The round checkbox is tapped in place of lineLy; the same price dialog and send have to
        // follow.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.roundcheckbox).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        idle()
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val asked = mine(owner).first { it.getString("question") == "Square or round?" }
        assertTrue(pendingIds(judge).contains(asked.getInt("id")))
    }

    // ---------------------------------------------------------------- what Next and Send refuse

    @Test
    fun nextAsksForTheCategoryTheQuestionAndOption1AndVisibilityCanBePrivate() {
        // Next is checked step by step: first with nothing entered, then with a category only,
        // then with a question but no option text.
        openZudge(TestServer.newUser())
        click(R.id.btnNext)
        assertEquals(app.getString(R.string.please_select_category), ShadowToast.getTextOfLatestToast())
        chooseCategory()
        // After a choice the category line starts with the Category label; the rest of the text,
        // the chosen name, is not checked.
        assertTrue(screen().findViewById<TextView>(R.id.tvCategory).text.startsWith(app.getString(R.string.Category)))

        click(R.id.tvPrivacyimg)
        // The visibility dialog's Private entry sets the label and stores 2 in the static
        // mPrivacy.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrivate).performClick()
        idle()
        assertEquals(app.getString(R.string.Visibility_Private), screen().findViewById<TextView>(R.id.tvPrivacy).text.toString())
        assertEquals("2", ZudgeMainFragment.mPrivacy)

        click(R.id.btnNext)
        assertEquals(app.getString(R.string.please_enter_question), ShadowToast.getTextOfLatestToast())
        // writeQuestion with no options leaves every option row empty, so the next refusal
        // concerns option 1.
        writeQuestion("Tea or coffee?")
        click(R.id.btnNext)
        assertEquals(app.getString(R.string.Please_Enter_Option1_option), ShadowToast.getTextOfLatestToast())
        // Every refusal keeps the app on the first Ask screen.
        assertEquals(R.id.zudgeMainFragment, nav().currentDestination!!.id)
    }

    @Test
    fun sendAsksForAZudgeAndShortCreditsOpenTheBuyCreditDialog() {
        // No wallet is set for this owner; the credit dialog that follows shows the app treats the
        // credits as too few for the send.
        val owner = TestServer.newUser("Penny", "Less")
        val judge = TestServer.newUser("Jude", "Only")
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "Left or right?", "Left", "Right")
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 1 && page.marray[0].id.toString() == judge.id }

        // Send with no Zudge chosen is refused with a toast and nothing reaches the server.
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        assertEquals(app.getString(R.string.please_select_zudge), ShadowToast.getTextOfLatestToast())

        layOut()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        // Confirming the price with too few credits opens the buy-credit dialog. Its
        // cred_available list fills from a server reply, so the test waits until the list has
        // items.
        val credits = waitFor {
            ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.cred_available)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(credits.adapter!!.itemCount > 0)
        // A second Send still asks for a Zudge: the choice made before the shortfall was not kept.
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        idle()
        assertEquals(app.getString(R.string.please_select_zudge), ShadowToast.getTextOfLatestToast())
        // The owner's question list is still empty, so no draft or question was stored.
        assertEquals(0, TestServer.post("api/myquestion/", "api_key" to owner.apiKey).getJSONObject("data").getJSONArray("questions_list").length())
    }

    // ---------------------------------------------------------------- joint question

    @Test
    fun jointQuestionInvitesAFriendIntoOption2FromTheListAndFinishes() {
        val owner = TestServer.newUser("Jo", "Int")
        TestServer.setWallet(owner, credits = 50)
        val friend = TestServer.newUser("Fred", "Friend")
        // follow_type 1 makes the owner follow the friend; the friend list behind Invite is
        // expected to show exactly this one user.
        TestServer.post("api/follow/save/", "api_key" to owner.apiKey, "user_id" to friend.id, "follow_type" to "1")
        val joint = openJoint(owner)
        // The joint tab has its own question field, reached through the fragment's view because
        // screen() gives the view of the main-graph screen.
        joint.mView.findViewById<EditText>(R.id.edQuestionText).setText("Beach or hills?")
        val options = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        // layOut makes sure the option rows have view holders before row 0's text field is filled.
        layOut()
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edMessage).setText("Beach")

        // option 2 without a friend: finishing is refused
        joint.mView.findViewById<View>(R.id.btnNext).performClick()
        idle()
        // Finishing with option 2 left without a friend is refused with the message followed by
        // the option's number, here " 2".
        assertEquals(app.getString(R.string.Please_Invite_Friend) + " 2", ShadowToast.getTextOfLatestToast())

        // invite: the friend list, a tap hands the friend back to option 2
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeListFragment }
        val friends = waitFor { screen().findViewById<RecyclerView>(R.id.zudgeListRV).takeIf { rows(it) > 0 } }
        assertEquals(1, rows(friends))
        friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        // Picking a friend returns to the Ask screen. A non-empty InviteQuestionId shows the joint
        // draft now exists on the server.
        waitUntil { nav().currentDestination!!.id == R.id.zudgeMainFragment && joint.InviteQuestionId != "" }
        layOut()
        val row = options.findViewHolderForAdapterPosition(1)!!.itemView
        // The row shows the friend's username once it is bound again, which is why layOut runs
        // first.
        assertEquals(friend.username, row.findViewById<TextView>(R.id.tvUserName).text.toString())
        val draft = TestServer.post("api/question/detail/", "api_key" to owner.apiKey, "question_id" to joint.InviteQuestionId)
        // The draft holding the friend is not yet published: is_submitted is 0.
        assertEquals(draft.toString(), "0", draft.getJSONObject("data").getJSONObject("questions_detail").getString("is_submitted"))

        // finish: the question is published and shows on My Question
        joint.mView.findViewById<View>(R.id.btnNextInvite).performClick()
        // Finish publishes the question and opens the question tabs, with mfrom jointQ.
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        assertEquals("jointQ", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))
        val detail = TestServer.post("api/question/detail/", "api_key" to owner.apiKey, "question_id" to joint.InviteQuestionId)
            .getJSONObject("data").getJSONObject("questions_detail")
        assertEquals("1", detail.getString("is_submitted"))
        val opts = detail.getJSONArray("option")
        // Option 2 of the published question now holds the friend's user id.
        assertTrue(opts.toString(), (0 until opts.length()).map { opts.getJSONObject(it) }
            .any { it.getString("option_no") == "2" && it.getJSONObject("user").getInt("id").toString() == friend.id })
    }

    @Test
    fun jointQuestionInvitesByLinkTakesTheOptionBackAndTheFriendAcceptsTheNewLink() {
        // No follow is set up: this friend joins only through the shared link.
        val owner = TestServer.newUser("Lin", "Kay")
        val friend = TestServer.newUser("Fred", "Link")
        val joint = openJoint(owner)
        joint.mView.findViewById<EditText>(R.id.edQuestionText).setText("Sea or lake?")
        val options = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        layOut()
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edMessage).setText("Sea")

        // a link for option 2: an unsubmitted draft holds the option, the link is shared
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInviteLink).performClick()
        // A share is counted only once the draft has an id and the link carries it as qid; earlier
        // or other shares are skipped.
        val first = waitFor { shared().lastOrNull { joint.InviteQuestionId != "" && it.contains("qid=${joint.InviteQuestionId}") } }
        assertTrue(first, first.contains("option=2"))
        // Making the link saved an unsubmitted draft that so far holds option 2 alone.
        assertEquals(listOf("2"), optionNos(owner, joint.InviteQuestionId))

        // the cross takes option 2 back (option/delete/): the row offers the invites again
        layOut()
        // The cross removes option 2 from the draft on the server; the wait ends when the draft
        // lists no options.
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.mcrossoption).performClick()
        waitUntil { optionNos(owner, joint.InviteQuestionId).isEmpty() }
        // After removal the row offers the link invite again.
        assertEquals(View.VISIBLE, options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInviteLink).visibility)

        // a new link, then finish: the question is published and the friend takes option 2 by the link
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInviteLink).performClick()
        // The new link has to differ from the first one while still naming the same draft.
        val link = waitFor { shared().lastOrNull { it != first && it.contains("qid=${joint.InviteQuestionId}") } }
        joint.mView.findViewById<View>(R.id.btnNextInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        // rand is the link's key, taken as its digits. The friend presents it to assignuser with
        // type 1 and option_no 2 to take the seat.
        val rand = Regex("rand=([0-9]+)").find(link)!!.groupValues[1]
        val accepted = TestServer.post("api/question/assignuser/", "api_key" to friend.apiKey, "unique_key" to rand, "type" to "1", "option_no" to "2")
        // error 0 means the server accepted the key for the new link, after the earlier one had
        // been taken back.
        assertEquals(accepted.toString(), 0, accepted.getInt("error"))
        val detail = detail(owner, joint.InviteQuestionId)
        assertEquals("1", detail.getString("is_submitted"))
        val opts = detail.getJSONArray("option")
        assertTrue(opts.toString(), (0 until opts.length()).map { opts.getJSONObject(it) }
            .any { it.getString("option_no") == "2" && it.getJSONObject("user").getInt("id").toString() == friend.id })
    }

    @Test
    fun aLinkForOption2WithAThirdOptionCarriesOption2sOwnKey() {
        val joint = openJoint(TestServer.newUser("Lin", "Three"))
        joint.mView.findViewById<EditText>(R.id.edQuestionText).setText("Sea, lake or pool?")
        val options = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        layOut()
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edMessage).setText("Sea")
        // tvAddMore adds a third option row, so option 2 is no longer the last row.
        joint.mView.findViewById<View>(R.id.tvAddMore).performClick()
        layOut()
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInviteLink).performClick()
        val link = waitFor { shared().lastOrNull { joint.InviteQuestionId != "" && it.contains("qid=${joint.InviteQuestionId}") } }
        // random_no of option 2's row, position 1, has to match the link's rand, which ties the
        // link to that option and to no other.
        val key = (options.adapter as JointOptionsAdapter).mList[1].random_no
        assertTrue(link, link.contains("rand=$key") && link.contains("option=2"))
    }

    @Test
    fun takingBackOneOfTwoInvitedFriendsOffersOnlyThatFriendAgain() {
        val owner = TestServer.newUser("Two", "Friends")
        val first = TestServer.newUser("Fred", "First")
        val second = TestServer.newUser("Fred", "Second")
        // Both friends are followed, so both appear on the friend list at first.
        for (friend in listOf(first, second)) {
            TestServer.post("api/follow/save/", "api_key" to owner.apiKey, "user_id" to friend.id, "follow_type" to "1")
        }
        val joint = openJoint(owner)
        joint.mView.findViewById<EditText>(R.id.edQuestionText).setText("Beach, hills or town?")
        val options = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        layOut()
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edMessage).setText("Beach")
        joint.mView.findViewById<View>(R.id.tvAddMore).performClick()
        // Rows 1 and 2 are options 2 and 3: the first friend goes into option 2, the second into
        // option 3.
        invite(joint, 1, first)
        invite(joint, 2, second)

        // the cross takes option 3 back: its friend list again leaves out only the friend in option 2
        layOut()
        // The cross on row 2 takes option 3 and its friend back; tvAddMore then adds a row in that
        // place again.
        options.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.mcrossoption).performClick()
        joint.mView.findViewById<View>(R.id.tvAddMore).performClick()
        val friends = friendsOffered(joint, 2)
        // The new option 3's list holds only the second friend; the first, still in option 2, is
        // left out.
        assertEquals(listOf(second.id), (friends.adapter as ZudgeListAdapter).mList.map { it.id.toString() })
    }

    @Test
    fun turningTheScreenWhileAJointOptionsVideoIsPreparedDoesNotCrash() {
        val joint = openJoint(TestServer.newUser("Vid", "Turn"))
        // The controller field set by openZudge is the one turned, and the helper is handed the
        // joint tab's option list.
        turnWhileAnOptionsVideoIsRead(joint.mView.findViewById(R.id.optionsRV))
    }

    @Test
    fun aJointOptionInImageModeStaysInImageModeWhenBoundAgain() {
        val joint = openJoint(TestServer.newUser("Ima", "Ge"))
        val options = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        layOut()
        // The gallery button puts option 1 into image mode.
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnGallery).performClick()
        idle()
        val item = (options.adapter as JointOptionsAdapter).mList[0]
        // The row is bound again twice, since a mode that flips on each bind would pass after a
        // single rebind.
        repeat(2) {
            options.adapter!!.notifyItemChanged(0)
            layOut()
            // The item must still read image on and video off after each rebind.
            assertEquals(true to false, item.imageSelected to item.videoSelected)
        }
        val row = options.findViewHolderForAdapterPosition(0)!!.itemView
        // An unset colour filter on the video button shows it is not drawn as the selected mode.
        assertEquals(null, row.findViewById<ImageView>(R.id.btnVideoType).colorFilter)
    }

    // ---------------------------------------------------------------- invite by link, Live, custom days, preview

    @Test
    fun aZudgeSeatGoesByInviteLinkAndTheQuestionIsSentOnceAFriendTakesIt() {
        val owner = TestServer.newUser("Ina", "Vite")
        TestServer.setWallet(owner, credits = 5)
        val friend = TestServer.newUser("Fred", "Seat")
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "North or south?", "North", "South")
        // Only one user was made after the owner, so once one row shows the panel is ready.
        waitUntil { rows(page.mView.findViewById(R.id.zudge24RV)) == 1 }

        // the invite tab shows the link in the share dialog; its Share saves the draft and shares the link
        page.mView.findViewById<View>(R.id.inviteTv).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.zudge_link).text.contains("rand="))
        dialog.findViewById<View>(R.id.btn_sharelink).performClick()
        // Share saves the draft and shares the link; the wait ends once InviteQuestionId is set
        // and a shared text names it.
        val link = waitFor { shared().lastOrNull { page.InviteQuestionId != "" && it.contains("qid=${page.InviteQuestionId}") } }
        // ShareSubmit appears only after sharing, and the question stays unsubmitted until it is
        // tapped.
        assertEquals(View.VISIBLE, page.mView.findViewById<View>(R.id.ShareSubmit).visibility)
        assertEquals("0", detail(owner, page.InviteQuestionId).getString("is_submitted"))

        val rand = Regex("rand=([0-9]+)").find(link)!!.groupValues[1]
        // type 0 with the key takes the invited Zudge seat, unlike the option invite, which also
        // names an option number.
        val taken = TestServer.post("api/question/assignuser/", "api_key" to friend.apiKey, "unique_key" to rand, "type" to "0")
        assertEquals(taken.toString(), 0, taken.getInt("error"))
        page.mView.findViewById<View>(R.id.ShareSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        // mfrom inviteQue marks the invite path to the question tabs.
        assertEquals("inviteQue", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))
        assertEquals("1", detail(owner, page.InviteQuestionId).getString("is_submitted"))
        assertTrue(pendingIds(friend).contains(page.InviteQuestionId.toInt()))
        // Five credits set, one spent on the invited Zudge, gives 4.
        assertEquals(4, credits(owner))
    }

    @Test
    fun theLiveTabSchedulesTheQuestionInTheFirstSlot() {
        val owner = TestServer.newUser("Liv", "Slot")
        TestServer.setWallet(owner, credits = 5)
        val judge = TestServer.newUser("Jude", "Live")
        offerOnlyLaterUsers(owner)
        openZudge(owner)
        chooseCategory()
        writeQuestion("Now or later?", "Now", "Later")
        click(R.id.btnNext)
        waitUntil { nav().currentDestination!!.id == R.id.zudgeOptionsMainTabFragment }
        // Page 1 of the options panel is the Live tab.
        screen().findViewById<ViewPager>(R.id.zudgeOptionVP).currentItem = 1
        idle()
        // The Live tab's schedule part is the ScheduleZudgeFragment with livefrom schedule. The
        // view check waits until it has drawn its slot pager.
        val schedule = waitFor { all(host().childFragmentManager).filterIsInstance<ScheduleZudgeFragment>().firstOrNull { it.livefrom == "schedule" && it.view != null } }
        val slots = schedule.requireView().findViewById<ViewPager>(R.id.scheduleTimeVP).adapter as TabViewPagerAdapter
        // getItem(0) is the fragment for the first time slot; the test expects it marked live with
        // mIslive 1.
        val page = slots.getItem(0) as Zudge24HoursFragment
        assertEquals("1", page.mIslive)
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 1 && page.marray[0].id.toString() == judge.id }
        layOut()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        idle()
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }

        // schtime is read as today's HH:mm in the JVM's default zone with 00 seconds, then written
        // in UTC. With schtime 18:30 and a zone two hours ahead of UTC, the expected value is
        // 16:30:00 on the same day.
        val local = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(SimpleDateFormat("yyyy-MM-dd").format(Date()) + " " + page.schtime + ":00")
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(local)
        val asked = mine(owner).first { it.getString("question") == "Now or later?" }
        val detail = detail(owner, asked.get("id").toString())
        assertEquals("1", detail.getString("is_live"))
        // The server has to hold the slot as that UTC time and the question as live.
        assertEquals(utc, detail.getString("schedule_time"))
        assertTrue(pendingIds(judge).contains(asked.getInt("id")))
    }

    @Test
    fun theLiveTabsNowPageAsksForTheNextFiveMinuteMark() {
        val owner = TestServer.newUser("Now", "Live")
        TestServer.setWallet(owner, credits = 5)
        val judge = TestServer.newUser("Jude", "Now")
        offerOnlyLaterUsers(owner)
        openZudge(owner)
        chooseCategory()
        writeQuestion("Call or text?", "Call", "Text")
        click(R.id.btnNext)
        waitUntil { nav().currentDestination!!.id == R.id.zudgeOptionsMainTabFragment }
        screen().findViewById<ViewPager>(R.id.zudgeOptionVP).currentItem = 1
        idle()
        val live = waitFor { all(host().childFragmentManager).filterIsInstance<ZudgeLiveFragment>().firstOrNull { it.view != null } }
        // Page 1 of the Live tab's pager holds the page marked isSendTime, the send-now page.
        live.requireView().findViewById<ViewPager>(R.id.liveVP).currentItem = 1
        idle()
        val page = waitFor { all(host().childFragmentManager).filterIsInstance<Zudge24HoursFragment>().firstOrNull { it.isSendTime == "isSendTime" && it.isResumed } }
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 1 && page.marray[0].id.toString() == judge.id }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        idle()
        // The clock is read just before Send, so the stored time can be bounded around it.
        val before = System.currentTimeMillis()
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }

        val asked = mine(owner).first { it.getString("question") == "Call or text?" }
        val detail = detail(owner, asked.get("id").toString())
        assertEquals("1", detail.getString("is_live"))
        // live_z11 1 is the flag that this test expects for a send-now question; is_live 1 alone
        // is not enough.
        assertEquals("1", detail.getString("live_z11"))
        // schedule_time is parsed as UTC in yyyy-MM-dd HH:mm:ss form, the same form the Live slot
        // test writes.
        val at = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(detail.getString("schedule_time"))!!.time
        // The time has to lie from one minute before Send to five minutes after it, on a whole
        // five-minute mark counted from the epoch in minutes. A Send at 10:02:40 UTC passes with
        // 10:05:00, whose minute count divides by 5.
        assertTrue(detail.toString(), at > before - 60_000 && at <= before + 5 * 60_000 && (at / 60_000) % 5 == 0L)
        assertTrue(pendingIds(judge).contains(asked.getInt("id")))
    }

    @Test
    fun customDaysAskTheZudgeForThreeDays() {
        val owner = TestServer.newUser("Cus", "Tom")
        TestServer.setWallet(owner, credits = 5)
        val judge = TestServer.newUser("Jude", "Days")
        offerOnlyLaterUsers(owner)
        askUpToThePanel(owner, "Paint or paper?", "Paint", "Paper")
        val assigned = all(host().childFragmentManager).filterIsInstance<ZudgeAssignedFragment>().first()
        // Tab 3 of the Assign tab is the custom-days tab; tapping it opens the choice of days.
        assigned.requireView().findViewById<TabLayout>(R.id.assignedTabLyt).getTabAt(3)!!.view.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_3d).performClick()
        idle()
        // The tab takes the three-days label once the choice is made.
        assertEquals(app.getString(R.string.three_Days), assigned.requireView().findViewById<TabLayout>(R.id.assignedTabLyt).getTabAt(3)!!.text.toString())

        // The custom page is the one whose time is 1441, not 1440.
        val page = waitFor { pages().firstOrNull { it.time == "1441" && it.isResumed } }
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 1 && page.marray[0].id.toString() == judge.id }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        idle()
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val asked = mine(owner).first { it.getString("question") == "Paint or paper?" }
        // Three days are stored as 4320 minutes, that is 3 × 1440.
        assertEquals(4320, detail(owner, asked.get("id").toString()).getInt("max_time"))
        assertTrue(pendingIds(judge).contains(asked.getInt("id")))
    }

    @Test
    fun thePreviewSendsTheQuestionToItsZudges() {
        val owner = TestServer.newUser("Pre", "View")
        TestServer.setWallet(owner, credits = 5)
        val judge = TestServer.newUser("Jude", "Preview")
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "Cat or dog?", "Cat", "Dog")
        waitUntil { rows(page.mView.findViewById(R.id.zudge24RV)) == 1 }

        // The preview is opened straight through the navigation action, with arguments naming the
        // page's Zudge and the options from the static list the Ask screen filled.
        nav().navigate(R.id.action_zudgeOptionsMainTabFragment_to_zudgeQuestionDetailsFragment, Bundle().apply {
            putSerializable("optionsItems", ZudgeOptionsMainTabFragment.mOptionsListItemm)
            putSerializable("user_list", arrayListOf(page.marray[0]))
            putString("user_ids", judge.id)
            putString("question", "Cat or dog?")
            putString("category", ZudgeMainFragment.mCategoryID)
            putString("privacy", ZudgeMainFragment.mPrivacy)
            putString("from_fragment", "zudge_normal_question")
            putString("question_img", "")
            putString("question_video", "")
            putString("is_live", "0")
            putString("scheduletime", "")
            putString("max_time", "1440")
        })
        waitUntil { nav().currentDestination!!.id == R.id.zudgeQuestionDetailsFragment }
        assertEquals("Cat or dog?", screen().findViewById<TextView>(R.id.tvQuestionTitle).text.toString())
        // The preview lists the one Zudge and the two options it was given.
        assertEquals(1, rows(screen().findViewById(R.id.zudgesRV)))
        assertEquals(2, rows(screen().findViewById(R.id.optionsRV)))
        click(R.id.btnSubmit)
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val asked = mine(owner).first { it.getString("question") == "Cat or dog?" }
        assertTrue(pendingIds(judge).contains(asked.getInt("id")))
    }

    @Test
    fun theAskPagesKeepTheQuestionWhenTheActivityIsRecreated() {
        val owner = TestServer.newUser()
        TestServer.newUser("Jude", "Judge")
        signIn(app, owner)
        // A local controller is used here, so the field keeps whatever it held before; only
        // activity is updated.
        val controller = Robolectric.buildActivity(MyZZActivity::class.java).setup()
        activity = controller.get()
        idle()
        // This repeats openZudge by hand, because openMyZZ would also replace the controller
        // field.
        activity.findViewById<View>(R.id.btnZudge).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeMainFragment }
        chooseCategory()
        writeQuestion("Rain or sun?", "Rain", "Sun")
        click(R.id.btnNext)
        waitUntil { nav().currentDestination!!.id == R.id.zudgeOptionsMainTabFragment }
        // The wait for a resumed page makes sure the panel has been built before the recreation.
        waitFor { pages().firstOrNull { it.isResumed } }
        activity = controller.recreate().get()
        // single() also checks that recreation did not leave a second Assign or Live fragment
        // behind.
        val assigned = all(host().childFragmentManager).filterIsInstance<ZudgeAssignedFragment>().single()
        val live = all(host().childFragmentManager).filterIsInstance<ZudgeLiveFragment>().single()
        assertEquals(listOf("Rain or sun?", "Rain or sun?"), listOf(assigned.mQuestion, live.mQuestion))
        // The Live tab restores its two schedule parts in order: schedule first, then live.
        assertEquals(listOf("schedule", "live"), all(live.childFragmentManager).filterIsInstance<ScheduleZudgeFragment>().map { it.livefrom })
        val restored = waitFor { all(host().childFragmentManager).filterIsInstance<Zudge24HoursFragment>().takeIf { p -> p.any { it.view != null } } }
        // Every restored page has to hold the question and the same mFrom as the Assign tab.
        assertTrue(restored.all { it.mQuestion == "Rain or sun?" && it.mFrom == assigned.mFROM })
        // Exactly one restored page is the send-now page.
        assertEquals(1, restored.count { it.isSendTime == "isSendTime" })
    }

    @Test
    fun turningTheScreenWhileAnOptionsVideoIsPreparedDoesNotCrash() {
        // openZudge sets the controller field that the turn uses.
        openZudge(TestServer.newUser("Vid", "Turn"))
        turnWhileAnOptionsVideoIsRead(screen().findViewById(R.id.optionsRV))
    }

    // ---------------------------------------------------------------- ask again, reselect

    @Test
    fun askAgainAsksTheSameQuestionOfANewZudge() {
        val owner = TestServer.newUser("Ask", "Again")
        TestServer.setWallet(owner, credits = 5)
        offerOnlyLaterUsers(owner)
        val first = TestServer.newUser("Jude", "First")
        val second = TestServer.newUser("Jude", "Second")
        // The first question is made through the server for the first judge, without the app.
        val id = askOf(owner, first, "Rain or shine?")
        val option = detail(owner, id).getJSONArray("option").getJSONObject(0).getString("id")
        // The first judge answers with the question's first option.
        TestServer.post("api/answer/save/", "api_key" to first.apiKey, "question_id" to id, "option_id" to option)

        openMyZZ(owner)
        nav().navigate(R.id.action_global_questionMainTabFragment2)
        // Ask again arrives through the navigation action with askzudge as the source, the
        // question id and the first judge's id among its arguments.
        nav().navigate(QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2("askzudge", id, "", 2, 2, first.id, 2, 2))
        val page = waitFor { pages().firstOrNull { it.time == "1440" && it.isResumed } }
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        // Only the second judge is offered, because the first has already been asked.
        waitUntil { rows(list) == 1 && page.marray[0].id.toString() == second.id }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        idle()
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val again = mine(owner).filter { it.getString("question") == "Rain or shine?" }.map { it.getInt("id") }
        // Two questions with this text show that a new question was made and the old one kept.
        assertEquals(2, again.size)
        val newId = again.first { it.toString() != id }
        assertTrue(pendingIds(second).contains(newId))
        // Five credits, minus one for each of the two questions, gives 3.
        assertEquals(3, credits(owner))
    }

    @Test
    fun reselectReplacesADecliningZudge() {
        val owner = TestServer.newUser("Re", "Select")
        TestServer.setWallet(owner, credits = 5)
        offerOnlyLaterUsers(owner)
        val first = TestServer.newUser("Jude", "Declines")
        val second = TestServer.newUser("Jude", "Takes")
        val id = askOf(owner, first, "Bus or train?")
        // Status 3 is the change the first judge makes here, after which the owner reselects.
        TestServer.post("api/question/status/change/", "api_key" to first.apiKey, "question_id" to id, "status" to "3")

        openMyZZ(owner)
        nav().navigate(R.id.action_global_questionMainTabFragment2)
        // Reselect arrives with zudge as the source and the first judge's id.
        nav().navigate(QuestionMainTabFragmentDirections.actionQuestionMainTabFragment2ToZudgeOptionsMainTabFragment2("zudge", id, "", 1440, 0, first.id, 2, 0))
        val page = waitFor { pages().firstOrNull { it.time == "1440" && it.isResumed } }
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 1 && page.marray[0].id.toString() == second.id }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnsubmit).performClick()
        idle()
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        assertEquals("zudge_normal_question", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))
        // The same question id, and not a new one, is now pending for the second judge.
        assertTrue(pendingIds(second).contains(id.toInt()))
        val judges = detail(owner, id).getJSONArray("assigned_users")
        // The declining judge has been replaced: only the second judge is assigned.
        assertEquals(listOf(second.id), (0 until judges.length()).map { judges.getJSONObject(it).get("id").toString() })
    }

    // ---------------------------------------------------------------- a Zudge's avatar

    @Test
    fun aZudgesAvatarOpensTheirProfile() {
        val owner = TestServer.newUser("Ava", "Tar")
        val judge = TestServer.newUser("Jude", "Face")
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "Up or down?", "Up", "Down")
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        waitUntil { rows(list) == 1 }
        // The avatar, userImg, is tapped rather than the row, so no dialog opens and the app goes
        // to the profile.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.userImg).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.OtherProfile }
        // The profile gets the judge's id as a serializable argument, compared here with the id
        // string.
        assertEquals(judge.id, nav().currentBackStackEntry!!.arguments!!.getSerializable("id"))
    }

    // ---------------------------------------------------------------- AI assistant

    @Test
    fun theAiButtonOpensTheAssistantChat() {
        openZudge(TestServer.newUser())
        // ai_chat leaves the Ask screen for the userChat destination.
        click(R.id.ai_chat)
        waitUntil { nav().currentDestination!!.id == R.id.userChat }
    }

    // ---------------------------------------------------------------- helpers

    /** The owner blocks everyone registered before them, so only the users made after are offered as Zudges. */
    private fun offerOnlyLaterUsers(owner: TestUser) {
        // Reports every id from 1 up to the owner's id minus one with report_type 2, assuming the
        // server hands out consecutive integer ids. An owner with id 25 sends 24 posts, so the
        // count grows with every user the JVM has made so far.
        for (id in 1 until owner.id.toInt()) {
            TestServer.post("api/report/save/", "api_key" to owner.apiKey, "id" to id.toString(), "report_type" to "2")
        }
    }

    /** The texts the screen has shared so far (ACTION_SEND), oldest first. */
    private val sent = mutableListOf<String>()
    /**
     * Drains the activity's whole started-activity queue on each call, keeping only ACTION_SEND
     * texts and dropping other intents. It returns the same growing list, so old shares stay in
     * it.
     */
    private fun shared(): List<String> {
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.action == Intent.ACTION_SEND) sent += next.getStringExtra(Intent.EXTRA_TEXT)!!
        }
        return sent
    }

    /**
     * Asked as the given user; the question detail lies under data.questions_detail.
     */
    private fun detail(user: TestUser, id: String): JSONObject =
        TestServer.post("api/question/detail/", "api_key" to user.apiKey, "question_id" to id).getJSONObject("data").getJSONObject("questions_detail")

    /**
     * The option numbers the server holds for the question. The list is empty once every option
     * has been removed.
     */
    private fun optionNos(user: TestUser, id: String): List<String> {
        val options = detail(user, id).getJSONArray("option")
        return (0 until options.length()).map { options.getJSONObject(it).getString("option_no") }
    }

    private fun mine(user: TestUser): List<JSONObject> {
        val list = TestServer.post("api/myquestion/", "api_key" to user.apiKey).getJSONObject("data").getJSONArray("questions_list")
        return (0 until list.length()).map { list.getJSONObject(it) }
    }

    /**
     * question_status 1 selects the user's pending questions; only their ids are returned.
     */
    private fun pendingIds(user: TestUser): List<Int> {
        val list = TestServer.post("api/question/pending_question", "api_key" to user.apiKey, "question_status" to "1")
            .getJSONObject("data").getJSONArray("questions_list")
        return (0 until list.length()).map { list.getJSONObject(it).getInt("id") }
    }

    private fun credits(user: TestUser): Int =
        TestServer.post("api/user/profile/", "api_key" to user.apiKey, "user_id" to user.id).getJSONObject("data").getInt("credits")

    /** A two-option Zudge question of owner's sent to judge for 24 hours, by the test's own call. */
    private fun askOf(owner: TestUser, judge: TestUser, question: String): String {
        // Two options, numbered 1 and 2, sent as a JSON string in the form field options.
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "One"))
            .put(JSONObject().put("option_no", "2").put("option_text", "Two"))
        // is_submitted 1 publishes at once and max_time 1440 gives 24 hours. The new id is read
        // from the reply's question detail.
        return TestServer.post("api/question/save/", "api_key" to owner.apiKey, "question" to question, "question_for" to "0",
            "question_type" to "0", "category_id" to "1", "privacy_type" to "1", "user_ids" to judge.id, "is_submitted" to "1",
            "max_time" to "1440", "options" to options.toString())
            .getJSONObject("data").getJSONObject("questions_detail").get("id").toString()
    }

    private fun openMyZZ(user: TestUser) {
        // The session is stored before the activity is built, so it starts signed in.
        signIn(app, user)
        // setup() creates, starts, resumes and attaches the window; idle() then runs what the
        // activity has posted.
        controller = Robolectric.buildActivity(MyZZActivity::class.java).setup()
        activity = controller.get()
        idle()
    }

    private fun openZudge(user: TestUser) {
        openMyZZ(user)
        // btnZudge is on the activity's own view, not on the main-graph screen.
        activity.findViewById<View>(R.id.btnZudge).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeMainFragment }
    }

    /** Asks a question from the Zudge screen and waits for the resumed 24-hour panel page. */
    private fun askUpToThePanel(owner: TestUser, question: String, vararg options: String): Zudge24HoursFragment {
        openZudge(owner)
        chooseCategory()
        writeQuestion(question, *options)
        click(R.id.btnNext)
        // The wait ends at the first resumed 24-hour page; rows may still be loading, so callers
        // wait for them.
        return waitFor { pages().firstOrNull { it.time == "1440" && it.isResumed } }
    }

    /** The Joint Question tab of the Ask screen, with a category chosen. */
    private fun openJoint(user: TestUser): JointQuestionsFragment {
        openZudge(user)
        chooseCategory()
        // Page 1 of the Ask screen's pager is the Joint Question tab, which sits behind the chosen
        // category.
        screen().findViewById<ViewPager>(R.id.zudgeVP).currentItem = 1
        idle()
        return waitFor { all(host().childFragmentManager).filterIsInstance<JointQuestionsFragment>().firstOrNull { it.isResumed } }
    }

    /** The turn of turnWhileAVideoIsRead, on the video button of options' first row. */
    private fun turnWhileAnOptionsVideoIsRead(options: RecyclerView) {
        layOut()
        // activity is replaced by the turned one, so later helpers read the new activity.
        activity = turnWhileAVideoIsRead(controller,
            options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btnVideoType), ::idle)
    }

    /** Invites friend into the joint question's option row through the friend list. */
    private fun invite(joint: JointQuestionsFragment, row: Int, friend: TestUser) {
        val options = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        val friends = friendsOffered(joint, row)
        // The friend's position is found through the adapter's list, not by row text.
        val at = (friends.adapter as ZudgeListAdapter).mList.indexOfFirst { it.id.toString() == friend.id }
        friends.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        // The wait also checks that the row's item holds the friend, since returning to the Ask
        // screen alone does not prove the hand-back.
        waitUntil { nav().currentDestination!!.id == R.id.zudgeMainFragment && (options.adapter as JointOptionsAdapter).mList[row].userId == friend.id }
    }

    /** Taps Invite on the joint question's option row and returns the friend list it opens, once filled. */
    private fun friendsOffered(joint: JointQuestionsFragment, row: Int): RecyclerView {
        // layOut first, so the option row has a view holder for its Invite button.
        layOut()
        joint.mView.findViewById<RecyclerView>(R.id.optionsRV).findViewHolderForAdapterPosition(row)!!
            .itemView.findViewById<View>(R.id.btnInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeListFragment }
        // The list fills from a server reply; the wait ends once it has at least one row.
        return waitFor { screen().findViewById<RecyclerView>(R.id.zudgeListRV).takeIf { rows(it) > 0 } }
    }

    private fun chooseCategory() {
        // tvCategoryimg opens the category dialog, whose list fills after the server replies.
        click(R.id.tvCategoryimg)
        val categories = waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.categoryRV)?.takeIf { it.adapter != null } }
        // The dialog's list is laid out through its own window's root, because layOut measures the
        // root view of whatever view it is given.
        layOut(categories)
        // Always the first category; its title is the part that takes the tap.
        categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvTitle).performClick()
        idle()
    }

    private fun writeQuestion(question: String, vararg options: String) {
        screen().findViewById<EditText>(R.id.edQuestionText).setText(question)
        val rv = screen().findViewById<RecyclerView>(R.id.optionsRV)
        // layOut before filling, so the option rows have view holders. Options fill rows 0, 1 and
        // on in order.
        layOut()
        options.forEachIndexed { i, text ->
            rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.edMessage).setText(text)
        }
    }

    /**
     * homeContainer hosts the main navigation graph of MyZZActivity.
     */
    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /**
     * The NavHostFragment itself; its child fragment manager holds the screens of the graph.
     */
    private fun host(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!

    /** The view of the fragment the main graph shows now. */
    private fun screen(): View = host().childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The Zudge pages of the Assign tab (24 h, 30 min, z11, custom). */
    private fun pages(): List<Zudge24HoursFragment> = all(host().childFragmentManager).filterIsInstance<ZudgeAssignedFragment>()
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<Zudge24HoursFragment>()

    /**
     * Depth first, each fragment before its own children, so nested tabs and pages are found at
     * any depth.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun rows(list: RecyclerView): Int {
        // layOut runs before counting so that the rows counted also have bound view holders for
        // the lookups that follow.
        layOut()
        return list.adapter?.itemCount ?: 0
    }

    private fun layOut(view: View = activity.window.decorView.rootView) {
        val root = view.rootView
        // A fixed 1080 by 4000 px layout, taller than a phone screen. RecyclerView binds only the
        // rows that fit, so every row of these lists gets a view holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    private fun click(id: Int) {
        // Looked up in the current main-graph screen, so the id has to be on the screen shown now.
        screen().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Moves the main looper's clock 20 ms forward and runs what falls due; it does not sleep in
     * real time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // Turns the condition into a value for waitFor: true once done, null to keep waiting.
        waitFor { if (done()) true else null }
    }

    /**
     * Uses this class's idle() as the step between checks of the value.
     */
    private fun <T : Any> waitFor(value: () -> T?): T = waitFor(::idle, value)
}

/**
 * Picks a video through button's video sheet from a provider that is slow to hand it over, turns
 * the screen while it is read, and lets the preparation end: nothing may crash. Gives the activity
 * after the turn.
 */
fun turnWhileAVideoIsRead(controller: ActivityController<MyZZActivity>, button: View, idle: () -> Unit): MyZZActivity {
    val activity = controller.get()
    val app = activity.application
    // 3000 bytes, so a finished copy can be told apart by its length.
    val clip = ByteArray(3000) { it.toByte() }
    val uri = Uri.parse("content://com.telvilio.android.test.videos/clip.mp4")
    // The provider is registered under the uri's authority, so the app's queries on the uri reach
    // SlowVideos.
    val videos = Robolectric.buildContentProvider(SlowVideos::class.java).create(uri.authority).get()
    // Opening the uri's stream hands over the clip's bytes, while a query goes to SlowVideos and
    // can be held.
    shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { clip.inputStream() }
    // Read and camera permissions are granted, so the video sheet goes straight to its picker.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    button.performClick()
    idle()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.camera_open_video).performClick()
    var pick = shadowOf(activity).nextStartedActivityForResult
    // The sheet may start other activities first; results are taken one by one until the
    // ACTION_GET_CONTENT pick is found.
    while (pick.intent.action != Intent.ACTION_GET_CONTENT) pick = shadowOf(activity).nextStartedActivityForResult
    // The pick returns the uri as if the user had chosen the clip.
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    idle()

    // Blocks until the app's background read has reached the held query, so the turn below falls
    // inside the read.
    assertTrue(videos.reading.await(10, TimeUnit.SECONDS))
    val crashes = ArrayList<Throwable>()
    val handler = Thread.getDefaultUncaughtExceptionHandler()
    // Uncaught exceptions on any thread are collected in place of the default handler, so a crash
    // on a background thread also fails the test.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    try {
        // The screen is turned while the read is still held; only then is the query let go.
        val turned = controller.recreate().get()
        videos.release.countDown()
        // Waits for a crash or for a copy of full clip length under files/videos, whichever comes
        // first.
        waitFor(idle) { true.takeIf { crashes.isNotEmpty() || File(app.filesDir, "videos").listFiles()?.any { it.length() == clip.size.toLong() } == true } }
        idle()
        assertEquals(listOf<Throwable>(), crashes)
        return turned
    } finally {
        // The default handler is put back even when an assertion fails.
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
}

/**
 * The provider of a picked video that it still fetches (as from the cloud): asked off the main
 * thread, it answers once released.
 */
class SlowVideos : ContentProvider() {
    /**
     * reading is counted down once a background query starts; release is the latch that query
     * waits on.
     */
    val reading = CountDownLatch(1)
    val release = CountDownLatch(1)

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? {
        // A query on the main thread answers at once, so only the background read is held, and the
        // main looper stays free.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            reading.countDown()
            release.await()
        }
        // A null cursor; the test hands over the bytes through the stream registered with the
        // resolver.
        return null
    }

    /**
     * Gives the picked uri a video MIME type.
     */
    override fun getType(uri: Uri) = "video/mp4"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
