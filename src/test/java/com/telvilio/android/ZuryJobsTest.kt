/*
 * Drives the Zury ask flow of MyZZActivity under Robolectric against a test server started once
 * for the class, then checks each result on screen (navigation destination, toasts, dialogs) and
 * through direct server posts made as the owner or as a member. Most tests create an owner and
 * then members, block every user registered before the owner so only the new members can be
 * offered, open the Zury screen, and reach the assigned panel or the joint-question page through
 * the helpers at the end. The helpers find fragments by walking the nested fragment managers below
 * the nav host, force a layout so RecyclerView rows get view holders, and advance the main looper
 * in small steps while polling a condition. The activity and controller fields are set by openZury
 * and read by every helper, and the static category and privacy strings of ZuryMainFragment are
 * cleared before each test.
 */
package com.telvilio.android

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.telvilio.android.ui.zury.ZuryAssignedFragmentArgs
import com.telvilio.android.ui.zury.ZuryJointQuestionsFragment
import org.json.JSONObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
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

    /**
     * Robolectric's application context, used for string resources, the cache directory for video
     * files and permission grants.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by openZury and replaced after each recreation; nav(), host(), screen() and layOut() all
     * read it, so they can only run once openZury has been called.
     */
    private lateinit var activity: MyZZActivity
    /**
     * Stored by openZury so the video test can hand the same controller to turnWhileAVideoIsRead.
     */
    private lateinit var controller: ActivityController<MyZZActivity>

    /**
     * Both strings are static on ZuryMainFragment and so outlive a single test in the same JVM;
     * clearing them keeps a category or privacy picked in one test from carrying into the next.
     */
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
        // Eleven members for a nine-member panel, so at least two are left over for the swipe to
        // bring one in.
        val members = (1..11).map { TestServer.newUser("Mem", "M$it") }
        // Members are made after the owner, so the owner's blocks cover only earlier users and the
        // panel can hold nothing but these eleven.
        offerOnlyLaterUsers(owner)

        openZury(owner)
        chooseCategory()
        writeQuestion("Which logo is clearer?", "Round", "Square")
        click(R.id.cvNextBtn)
        waitUntil { nav().currentDestination!!.id == R.id.zuryAssignedFragment2 }

        // the 24-hour page of the 9-member tab: nine of the eleven members, all chosen
        val page = waitFor { pages().firstOrNull { it.mTime == "1440" && it.mZuryMember == "9" && it.userVisibleHint && it.view != null } }
        // The page is picked by its time "1440", its member count "9", a true user-visible hint
        // and an attached view, so a hidden or not yet created page is skipped.
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        // Waits both for nine rows and for every panel id to be one of the new members; u.id is
        // compared through toString because TestUser ids are strings.
        waitUntil { rows(list) == 9 && page.marray.all { u -> members.any { it.id == u.id.toString() } } }

        // swipe the first row: a member not yet on the panel takes its place
        val swiped = page.marray[0].id
        // Snapshot of the panel before the swipe, so the replacement can be shown to be a member
        // who was not already listed.
        val shown = page.marray.map { it.id }.toSet()
        // Calls the swipe callback directly with row 0's view holder instead of simulating a drag;
        // the row exists because rows() above laid the list out.
        page.simpleItemTouchCallback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        waitUntil { page.marray[0].id != swiped }
        assertTrue(page.marray[0].id !in shown)
        // The panel after the swap, as strings to match TestUser ids; the member checked below is
        // taken from this set, not from the first nine.
        val panel = page.marray.map { it.id.toString() }.toSet()

        // 9 members for 24 hours is free: no fee dialog, straight to My Question
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        // The destination's "mfrom" argument tells which path submitted the question; this path
        // passes "zury_normal_question".
        assertEquals("zury_normal_question", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))

        val mine = TestServer.post("api/myquestion/", "api_key" to owner.apiKey).getJSONObject("data")
            .getJSONArray("questions_list")
        // first throws if the question is missing, which fails the test with no further assertion.
        val asked = (0 until mine.length()).map { mine.getJSONObject(it) }.first { it.getString("question") == "Which logo is clearer?" }
        assertEquals("1", asked.getString("question_for"))
        val member = members.first { it.id in panel }
        // A panel member must find the new question among their pending questions (status "1").
        val pending = TestServer.post("api/question/pending_question", "api_key" to member.apiKey, "question_status" to "1")
            .getJSONObject("data").getJSONArray("questions_list")
        assertTrue((0 until pending.length()).any { pending.getJSONObject(it).getInt("id") == asked.getInt("id") })
        // The swapped-out member, whose pending list must not hold the question.
        val left = members.first { it.id == swiped.toString() }
        val none = TestServer.post("api/question/pending_question", "api_key" to left.apiKey, "question_status" to "1")
            .getJSONObject("data").getJSONArray("questions_list")
        assertTrue((0 until none.length()).none { none.getJSONObject(it).getInt("id") == asked.getInt("id") })
    }

    @Test
    fun theZuryPagesKeepTheQuestionWhenTheActivityIsRecreated() {
        // Nine members exactly fill the nine-member panel.
        val owner = TestServer.newUser("Rae", "Turn")
        (1..9).map { TestServer.newUser("Mem", "R$it") }
        offerOnlyLaterUsers(owner)
        val controller = openZury(owner)
        chooseCategory()
        writeQuestion("Hot or cold?", "Hot", "Cold")
        click(R.id.cvNextBtn)
        waitUntil { nav().currentDestination!!.id == R.id.zuryAssignedFragment2 }
        // The panel list is loaded before recreating, so the restore starts from a fully built
        // page.
        panelPage("1440")
        // recreate() builds a new activity instance; the field is replaced so nav() and host()
        // read the live one.
        activity = controller.recreate().get()
        // Matches the exact class, not subclasses, across every nested fragment manager of the
        // restored nav host.
        val member = all(host().childFragmentManager).first { it::class == ZuryMemberFragment::class } as ZuryMemberFragment
        assertEquals(listOf("Hot or cold?", "9"), listOf(member.mQuestion, member.zuryMember))
        val restored = waitFor { pages().takeIf { p -> p.any { it.view != null } } }
        // All four time pages come back, and each still carries the question text and the member
        // count.
        assertEquals(setOf("1440", "30", "5", "1441"), restored.map { it.mTime }.toSet())
        assertTrue(restored.all { it.mQuestion == "Hot or cold?" && it.mZuryMember == "9" })
        // the shown 24-hour page loads its panel again
        val page = waitFor { restored.firstOrNull { it.mTime == "1440" && it.view != null && it.isResumed } }
        waitUntil { rows(page.mView.findViewById(R.id.zudge24RV)) == 9 }
    }

    // ---------------------------------------------------------------- what Next, the size dialog and Submit refuse

    @Test
    fun nextAsksForTheQuestionAndOption2() {
        // A fresh user with no members created after them; the test never leaves the main screen,
        // so nobody is needed.
        openZury(TestServer.newUser())
        chooseCategory()
        // Next with an empty question is refused first; the option-2 toast can only show once a
        // question is written.
        click(R.id.cvNextBtn)
        assertEquals(app.getString(R.string.please_enter_question), ShadowToast.getTextOfLatestToast())
        writeQuestion("Tea or coffee?", "Tea")
        click(R.id.cvNextBtn)
        assertEquals(app.getString(R.string.Please_Enter_Option2_option), ShadowToast.getTextOfLatestToast())
        // Both refusals leave the app on the main Zury screen.
        assertEquals(R.id.zuryMainFragment, nav().currentDestination!!.id)
    }

    @Test
    fun aOneDigitPanelSizeIsRefusedAndSubmitWithNobodyAsksForAMember() {
        val owner = TestServer.newUser("Nia", "Alone")
        // No members are made after this owner, so after the blocks nobody can be offered.
        offerOnlyLaterUsers(owner)
        openZury(owner)
        chooseCategory()
        writeQuestion("Up or down?", "Up", "Down")
        click(R.id.cvNextBtn)
        waitUntil { nav().currentDestination!!.id == R.id.zuryAssignedFragment2 }

        // the entered-number tab: "5" has one digit
        screen().findViewById<TabLayout>(R.id.assignedOptionTabLyt).getTabAt(3)!!.view.performClick()
        // Tab index 3 is the entered-number tab; idling lets its dialog show before
        // getLatestDialog reads it.
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // A one-digit entry is refused with the enter_valid_zury_number toast, and the dialog is
        // closed by hand.
        dialog.findViewById<EditText>(R.id.zurynumber).setText("5")
        dialog.findViewById<View>(R.id.add).performClick()
        idle()
        assertEquals(app.getString(R.string.enter_valid_zury_number), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.close).performClick()
        idle()

        // nobody is left to offer: Submit asks for a member
        val page = waitFor { pages().firstOrNull { it.mTime == "1440" && it.mZuryMember == "9" && it.view != null } }
        // insuff_zury turns visible once the 24-hour page's list comes back with nobody in it.
        waitUntil { page.mView.findViewById<View>(R.id.insuff_zury).visibility == View.VISIBLE }
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        idle()
        assertEquals(app.getString(R.string.please_select_zury), ShadowToast.getTextOfLatestToast())
        // The refused Submit saved nothing, so the owner's question list is empty.
        assertEquals(0, TestServer.post("api/myquestion/", "api_key" to owner.apiKey).getJSONObject("data").getJSONArray("questions_list").length())
    }

    // ---------------------------------------------------------------- the fee, buying credits, inviting by link

    @Test
    fun aPanelFor30MinutesShowsTheFeeAndProceedsToMyQuestion() {
        val owner = TestServer.newUser("Fay", "Fee")
        // Enough credits for the fee: 20 credits against a 9-credit fee.
        TestServer.setWallet(owner, credits = 20)
        (1..9).map { TestServer.newUser("Mem", "F$it") }
        offerOnlyLaterUsers(owner)
        // The "30" time tab is the one that charges a fee here; the 24-hour panel of nine in the
        // first test went straight through.
        val page = askUpToThePanel(owner, "Red or blue?", "30")

        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        idle()
        val fee = ShadowDialog.getLatestDialog()
        // The fee for a panel of nine on the 30-minute tab is shown as 9 credits, and with credits
        // enough the button reads Proceed.
        assertEquals("You have to pay 9 Credits", fee.findViewById<TextView>(R.id.Price).text.toString())
        assertEquals("Proceed", fee.findViewById<TextView>(R.id.btn_text).text.toString())
        fee.findViewById<View>(R.id.cvCreate).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val asked = myQuestions(owner).first { it.getString("question") == "Red or blue?" }
        // The saved question keeps the 30-minute tab's time as its max_time.
        assertEquals("30", asked.getString("max_time"))
        // The fee is taken from the wallet: 20 - 9 = 11 credits left.
        assertEquals(11, TestServer.post("api/user/profile/", "user_id" to owner.id).getJSONObject("data").getInt("credits"))
    }

    @Test
    fun shortOfCreditsTheFeeOpensTheBuyCreditDialogAndNothingIsPaid() {
        // No setWallet call, so the owner starts with the 0 credits checked at the end, short of
        // the fee.
        val owner = TestServer.newUser("Sho", "Rt")
        (1..9).map { TestServer.newUser("Mem", "S$it") }
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "Now or later?", "30")

        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        idle()
        val fee = ShadowDialog.getLatestDialog()
        // With too few credits the same fee dialog offers Buy Credits instead of Proceed.
        assertEquals("Buy Credits", fee.findViewById<TextView>(R.id.btn_text).text.toString())
        fee.findViewById<View>(R.id.cvCreate).performClick()
        // Waits for the buy-credit dialog to list at least one pack before pressing Proceed.
        val packs = waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.buycredRv)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        assertTrue(packs.adapter!!.itemCount > 0)
        // billing answers unpaid: Proceed buys nothing and asks nothing
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.procedBtn).performClick()
        idle()
        // The failed purchase keeps the app on the assigned screen, asks no question and leaves
        // credits at 0.
        assertEquals(R.id.zuryAssignedFragment2, nav().currentDestination!!.id)
        assertEquals(0, myQuestions(owner).size)
        assertEquals(0, TestServer.post("api/user/profile/", "user_id" to owner.id).getJSONObject("data").getInt("credits"))
    }

    @Test
    fun creditsSpentMeanwhileTheServersRefusalHidesTheProgress() {
        val owner = TestServer.newUser("Spe", "Nt")
        // Credits enough when the fee dialog opens, so it shows Proceed; they are emptied only
        // just before Proceed is pressed.
        TestServer.setWallet(owner, credits = 20)
        (1..9).map { TestServer.newUser("Mem", "P$it") }
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "Stay or go?", "30")

        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        idle()
        val fee = ShadowDialog.getLatestDialog()
        assertEquals("Proceed", fee.findViewById<TextView>(R.id.btn_text).text.toString())
        // the credits go elsewhere before Proceed: the server refuses the question (code 0)
        TestServer.setWallet(owner, credits = 0)
        fee.findViewById<View>(R.id.cvCreate).performClick()
        // Checked straight after the click with no idle, so the progress dialog must be shown by
        // the click itself.
        assertTrue(progressShown())
        // The server's refusal must hide the progress dialog again, with no navigation and nothing
        // saved.
        waitUntil { !progressShown() }
        assertEquals(R.id.zuryAssignedFragment2, nav().currentDestination!!.id)
        assertEquals(0, myQuestions(owner).size)
    }

    @Test
    fun inviteByLinkSharesTheQuestionsLinkAndSendsIt() {
        val owner = TestServer.newUser("Lin", "K")
        // One member suffices here; panelPage only waits for more than zero rows.
        TestServer.newUser("Mem", "L1")
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "Cats or dogs?", "1440")

        page.mView.findViewById<View>(R.id.inviteTv).performClick()
        // The invite first sets InviteQuestionId and shows ShareZury; both are needed before the
        // share intent and the send.
        waitUntil { page.InviteQuestionId != "" && page.mView.findViewById<View>(R.id.ShareZury).visibility == View.VISIBLE }
        val shared = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text carries the question id as "qid=<id>".
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("qid=" + page.InviteQuestionId))

        page.mView.findViewById<View>(R.id.ShareZury).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        // Sending through ShareZury reaches My Question with "inviteQue" as its "mfrom", and the
        // server marks the question submitted.
        assertEquals("inviteQue", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))
        val detail = TestServer.post("api/question/detail/", "api_key" to owner.apiKey, "question_id" to page.InviteQuestionId)
            .getJSONObject("data").getJSONObject("questions_detail")
        assertEquals("Cats or dogs?", detail.getString("question"))
        assertEquals("1", detail.getString("is_submitted"))
    }

    @Test
    fun aRefusedSendOfTheInvitedQuestionHidesTheProgress() {
        val owner = TestServer.newUser("Can", "Cel")
        TestServer.newUser("Mem", "C1")
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "Tea or coffee?", "1440")
        page.mView.findViewById<View>(R.id.inviteTv).performClick()
        waitUntil { page.InviteQuestionId != "" && page.mView.findViewById<View>(R.id.ShareZury).visibility == View.VISIBLE }
        // the question is cancelled meanwhile: the server refuses the send (code 0)
        TestServer.post("api/question/status/change/", "api_key" to owner.apiKey, "question_id" to page.InviteQuestionId, "status" to "0")
        page.mView.findViewById<View>(R.id.ShareZury).performClick()
        // Same rule as the credits case: progress shows on the click and hides after the refusal,
        // leaving the assigned screen in place.
        assertTrue(progressShown())
        waitUntil { !progressShown() }
        assertEquals(R.id.zuryAssignedFragment2, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- asking again, reselecting, a member's profile

    @Test
    fun askAgainSendsTheOldQuestionToANewPanel() {
        val owner = TestServer.newUser("Ag", "Ain")
        val members = (1..9).map { TestServer.newUser("Mem", "A$it") }
        offerOnlyLaterUsers(owner)
        // The old question is made on the server directly, not through the screens.
        val old = oldQuestion(owner, "Stay or go?")
        openZury(owner)
        // Jumps straight to the assigned screen with "askzury" arguments naming the old question,
        // skipping the main screen's form.
        nav().navigate(R.id.zuryAssignedFragment2, ZuryAssignedFragmentArgs.Builder("askzury", old, "", 0, 0, "", 0, 1440).build().toBundle())
        val page = panelPage("1440")
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        // This path reports "zudge_normal_question", not the "zury_normal_question" of a fresh
        // ask.
        assertEquals("zudge_normal_question", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))
        val again = myQuestions(owner).filter { it.getString("question") == "Stay or go?" }
        // Asking again adds a second question with the same text rather than reusing the old one.
        assertEquals(2, again.size)
        val id = again.map { it.getInt("id") }.first { it.toString() != old }
        // With nine members and a panel of nine, every member, members[0] included, is on the
        // panel.
        val pending = TestServer.post("api/question/pending_question", "api_key" to members[0].apiKey, "question_status" to "1")
            .getJSONObject("data").getJSONArray("questions_list")
        assertTrue((0 until pending.length()).any { pending.getJSONObject(it).getInt("id") == id })
    }

    @Test
    fun reselectingMoreMembersThanDeclinedAsksForTheRightCount() {
        val owner = TestServer.newUser("Re", "Select")
        (1..9).map { TestServer.newUser("Mem", "R$it") }
        offerOnlyLaterUsers(owner)
        val old = oldQuestion(owner, "Left or right?")
        openZury(owner)
        // "reselectzury" arguments for the old question; the comment below reads them as two
        // members having declined.
        nav().navigate(R.id.zuryAssignedFragment2, ZuryAssignedFragmentArgs.Builder("reselectzury", old, "", 9, 2, "", 0, 1440).build().toBundle())
        val page = panelPage("1440")
        // two members declined; one is chosen
        page.mView.findViewById<RecyclerView>(R.id.zudge24RV).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        idle()
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        idle()
        // The toast joins the two strings around the needed count with two spaces on each side,
        // e.g. "…  2  …".
        assertEquals(app.getString(R.string.please_select) + "  2  " + app.getString(R.string.zury), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.zuryAssignedFragment2, nav().currentDestination!!.id)
    }

    @Test
    fun aRefusedReselectionHidesTheProgress() {
        val owner = TestServer.newUser("Re", "Fused")
        (1..9).map { TestServer.newUser("Mem", "X$it") }
        offerOnlyLaterUsers(owner)
        val old = oldQuestion(owner, "North or south?")
        openZury(owner)
        nav().navigate(R.id.zuryAssignedFragment2, ZuryAssignedFragmentArgs.Builder("reselectzury", old, "", 9, 2, "", 0, 1440).build().toBundle())
        val page = panelPage("1440")
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        // Selects the first two rows, matching the two that declined; layOut before each tap makes
        // sure the view holder exists.
        for (row in 0..1) {
            layOut()
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
            idle()
        }
        // the question is cancelled meanwhile: the server refuses the new panel (code 0)
        TestServer.post("api/question/status/change/", "api_key" to owner.apiKey, "question_id" to old, "status" to "0")
        page.mView.findViewById<View>(R.id.CvSubmit).performClick()
        assertTrue(progressShown())
        waitUntil { !progressShown() }
        // After the refusal the app stays on the assigned screen.
        assertEquals(R.id.zuryAssignedFragment2, nav().currentDestination!!.id)
    }

    @Test
    fun aMembersAvatarOpensTheirProfile() {
        val owner = TestServer.newUser("Ava", "Zury")
        val member = TestServer.newUser("Mem", "Face")
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "Hot or cold?", "1440")
        val list = page.mView.findViewById<RecyclerView>(R.id.zudge24RV)
        // The lone member is the only row.
        waitUntil { rows(list) == 1 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.userImg).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.OtherProfile }
        // The profile destination receives the tapped member's id; it is compared as a string.
        assertEquals(member.id, nav().currentBackStackEntry!!.arguments!!.get("id").toString())
    }

    // ---------------------------------------------------------------- joint Zury

    @Test
    fun jointZuryInvitesAFriendIntoOption2DropsOption3AndSubmits() {
        val owner = TestServer.newUser("Jo", "Zury")
        val friend = TestServer.newUser("Fred", "Friend")
        // The owner follows the friend before opening the joint tab, so the friend list opened
        // below has a row to tap.
        TestServer.post("api/follow/save/", "api_key" to owner.apiKey, "user_id" to friend.id, "follow_type" to "1")
        val joint = openJoint(owner)
        joint.mView.findViewById<EditText>(R.id.edQuestionText).setText("Beach or hills?")
        val options = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        // tvAddMore adds a third option row to the two shown at start.
        joint.mView.findViewById<View>(R.id.tvAddMore).performClick()
        idle()
        assertEquals(3, rows(options))

        // invite: the friend list, a tap hands the friend back to option 2
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInvite).performClick()
        // The invite button on option 2 opens the friend list.
        waitUntil { nav().currentDestination!!.id == R.id.zudgeListFragment }
        val friends = waitFor { screen().findViewById<RecyclerView>(R.id.zudgeListRV).takeIf { rows(it) > 0 } }
        friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zuryMainFragment }
        // Waits for the row to be drawn again with a name, then checks it is the friend's
        // username.
        waitUntil { rows(options) == 3 && options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvUserName).text.isNotEmpty() }
        assertEquals(friend.username, options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvUserName).text.toString())

        // option 3 has nobody: Next refuses; its cross removes it (the rows are drawn again, option 1 keeps its text)
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edMessage).setText("Beach")
        // Option 3 has no invited friend, so Next refuses with Please_Invite_Friend followed by "
        // 3".
        joint.mView.findViewById<View>(R.id.btnNext).performClick()
        idle()
        assertEquals(app.getString(R.string.Please_Invite_Friend) + " 3", ShadowToast.getTextOfLatestToast())
        options.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.mcrossoption).performClick()
        idle()
        assertEquals(2, rows(options))
        // Dropping to two options brings tvAddMore back.
        assertEquals(View.VISIBLE, joint.mView.findViewById<View>(R.id.tvAddMore).visibility)
        assertEquals("Beach", options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edMessage).text.toString())

        // Next: the question is asked with the friend on option 2 and shows on My Question
        joint.mView.findViewById<View>(R.id.btnNext).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        assertEquals("ZuryjointQ", nav().currentBackStackEntry!!.arguments!!.getString("mfrom"))
        // Several questions may carry this text; each is fetched in detail and the submitted one
        // is kept.
        val asked = myQuestions(owner).filter { it.getString("question") == "Beach or hills?" }
            .map { TestServer.post("api/question/detail/", "api_key" to owner.apiKey, "question_id" to it.getString("id")).getJSONObject("data").getJSONObject("questions_detail") }
            .first { it.getString("is_submitted") == "1" }
        assertEquals("1", asked.getString("question_for"))
        val opts = asked.getJSONArray("option")
        // Two options reach the server since option 3 was removed, and option 2 belongs to the
        // friend; opts.toString() is the failure message.
        assertEquals(2, opts.length())
        assertTrue(opts.toString(), (0 until opts.length()).map { opts.getJSONObject(it) }
            .any { it.getString("option_no") == "2" && it.getJSONObject("user").getInt("id").toString() == friend.id })
    }

    @Test
    fun jointZurysInviteLinkOnOption2OfThreeAsksForOption2() {
        val owner = TestServer.newUser("Li", "Nk")
        val joint = openJoint(owner)
        joint.mView.findViewById<EditText>(R.id.edQuestionText).setText("Sun or snow?")
        val options = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        joint.mView.findViewById<View>(R.id.tvAddMore).performClick()
        idle()
        assertEquals(3, rows(options))
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edMessage).setText("Sun")
        // the draft (not submitted, so not on My Question) the link makes is the next question after this one
        val draftId = oldQuestion(owner, "Before").toInt() + 1
        // The invite-link button on option 2 makes the draft on the server.
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInviteLink).performClick()
        // optJSONObject returns null while the draft is missing, so waitFor keeps polling until it
        // exists.
        val draft = waitFor {
            TestServer.post("api/question/detail/", "api_key" to owner.apiKey, "question_id" to draftId.toString())
                .optJSONObject("data")?.optJSONObject("questions_detail")
        }
        assertEquals("Sun or snow?", draft.getString("question"))
        // The draft's first saved option is option 2, the one whose link was pressed.
        assertEquals("2", draft.getJSONArray("option").getJSONObject(0).getString("option_no"))
        // the draft's link is shared, and the next invite goes to the same draft
        val shared = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND } }
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("qid=$draftId"))
        // The fragment keeps the draft id, so the next invite goes to the same draft.
        assertEquals(draftId.toString(), joint.InviteQuestionId)
    }

    // ---------------------------------------------------------------- the preview

    @Test
    fun aJointZuryQuestionWithAVideoAndItsThumbnailIsAskedOnce() {
        val owner = TestServer.newUser("Vi", "Deo")
        val friend = TestServer.newUser("Fred", "Friend")
        TestServer.post("api/follow/save/", "api_key" to owner.apiKey, "user_id" to friend.id, "follow_type" to "1")
        val joint = openJoint(owner)
        // Storage and camera permissions are granted before the video type is chosen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        joint.mView.findViewById<EditText>(R.id.edQuestionText).setText("Sea or lake?")
        joint.mView.findViewById<View>(R.id.btnVideoType).performClick()
        idle()
        // The camera_open_video entry of the type dialog starts the picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.camera_open_video).performClick()
        idle()
        // 3000 bytes written to the cache directory stand in as the picked clip.
        val clip = File(app.cacheDir, "sea.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // Skips started-for-result activities until the content picker's ACTION_GET_CONTENT
        // intent.
        var started = shadowOf(activity).nextStartedActivityForResult
        while (started.intent.action != Intent.ACTION_GET_CONTENT) started = shadowOf(activity).nextStartedActivityForResult
        // Delivers the clip's file Uri as the picker's RESULT_OK answer.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        // compressed, and its two-second cut made the thumbnail
        waitUntil { joint.mQuestionVideothumb != "" }
        val options = joint.mView.findViewById<RecyclerView>(R.id.optionsRV)
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edMessage).setText("Sea")
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnInvite).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zudgeListFragment }
        val friends = waitFor { screen().findViewById<RecyclerView>(R.id.zudgeListRV).takeIf { rows(it) > 0 } }
        friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lineLy).performClick()
        // Waits both for the return to the main screen and for the two option rows.
        waitUntil { nav().currentDestination!!.id == R.id.zuryMainFragment && rows(options) == 2 }
        joint.mView.findViewById<View>(R.id.btnNext).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        // the thumbnail's load adds the question: Next asks it once, not again straight away
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Exactly one question with this text is saved.
        assertEquals(1, myQuestions(owner).count { it.getString("question") == "Sea or lake?" })
    }

    @Test
    fun turningTheScreenWhileTheJointQuestionsVideoIsPreparedDoesNotCrash() {
        val joint = openJoint(TestServer.newUser("Vid", "Turn"))
        // The helper gets the controller, the video button and the idle step, and returns the new
        // activity, which replaces the field.
        activity = turnWhileAVideoIsRead(controller, joint.mView.findViewById(R.id.btnVideoType), ::idle)
    }

    @Test
    fun thePreviewSendsTheQuestionToThePanel() {
        val owner = TestServer.newUser("Pre", "View")
        // Nine members fill the panel, so members[0] is on it.
        val members = (1..9).map { TestServer.newUser("Mem", "P$it") }
        offerOnlyLaterUsers(owner)
        val page = askUpToThePanel(owner, "Sun or rain?", "1440")
        val clip = File(app.cacheDir, "rain.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // what the assigned screen holds, handed to the preview by its action
        val args = Bundle().apply {
            // The bundle carries the assigned page's own fields, plus an empty image and the
            // clip's file Uri as the video.
            putSerializable("optionsItems", page.mOptionsListItem)
            putString("user_ids", page.mUserIds)
            putString("question", page.mQuestion)
            putSerializable("user_list", page.mZudgesList)
            putString("category", page.mCategory)
            putString("privacy", page.mPrivacy)
            putString("from_fragment", page.mFROM)
            putString("question_img", "")
            putString("question_video", Uri.fromFile(clip).toString())
            putString("max_time", page.mTime)
        }
        // Navigates by the action id from the assigned screen to the preview.
        nav().navigate(R.id.action_zuryAssignedFragment2_to_zuryQuestionDetailsFragment, args)
        idle()
        assertEquals("Sun or rain?", screen().findViewById<TextView>(R.id.tvQuestionTitle).text.toString())
        click(R.id.btnSubmit)
        waitUntil { nav().currentDestination!!.id == R.id.questionMainTabFragment2 }
        val asked = myQuestions(owner).first { it.getString("question") == "Sun or rain?" }
        // the picked video reaches the server as the question's video
        assertEquals(clip.length().toInt(), URL(asked.getString("video")).readBytes().size)
        val pending = TestServer.post("api/question/pending_question", "api_key" to members[0].apiKey, "question_status" to "1")
            .getJSONObject("data").getJSONArray("questions_list")
        assertTrue((0 until pending.length()).any { pending.getJSONObject(it).getInt("id") == asked.getInt("id") })
    }

    // ---------------------------------------------------------------- helpers

    /** The owner blocks everyone registered before them, so only the users made after are offered. */
    private fun offerOnlyLaterUsers(owner: TestUser) {
        // Reports every id below the owner's with report_type "2": an owner with id 5 reports ids
        // 1 to 4.
        for (id in 1 until owner.id.toInt()) {
            TestServer.post("api/report/save/", "api_key" to owner.apiKey, "id" to id.toString(), "report_type" to "2")
        }
    }

    /** Asks a question from the Zury screen and waits for the 9-member panel page of the given time tab. */
    private fun askUpToThePanel(owner: TestUser, question: String, time: String): Zury24HoursFragment {
        // Asks with the fixed options "One" and "Two", then waits for the assigned screen and the
        // panel page.
        openZury(owner)
        chooseCategory()
        writeQuestion(question, "One", "Two")
        click(R.id.cvNextBtn)
        waitUntil { nav().currentDestination!!.id == R.id.zuryAssignedFragment2 }
        return panelPage(time)
    }

    /** The 9-member tab's page of the given time (1440, 30, 5), its tab chosen, once its list has loaded. */
    private fun panelPage(time: String): Zury24HoursFragment {
        // Waits until the member fragment has its view, since its tab layout is read next.
        val member = waitFor { all(host().childFragmentManager).firstOrNull { it::class == ZuryMemberFragment::class && it.view != null } }
        // "1440" gives tab 0, "30" tab 1 and "5" tab 2; any other time gives -1 and no tab is
        // clicked.
        val tab = listOf("1440", "30", "5").indexOf(time)
        // Tab 0 is already chosen, so only tabs 1 and 2 are clicked.
        if (tab > 0) {
            member.requireView().findViewById<TabLayout>(R.id.zuryMemberTabLyt).getTabAt(tab)!!.view.performClick()
            idle()
        }
        // Only a resumed page of the nine-member tab with the asked time is taken.
        val page = waitFor { pages().firstOrNull { it.mTime == time && it.mZuryMember == "9" && it.view != null && it.isResumed } }
        // a later list reply would build a new adapter and drop the rows chosen before it; each
        // request logs "xgerh" and each listed reply "fddfw"
        waitUntil { rows(page.mView.findViewById(R.id.zudge24RV)) > 0 && ShadowLog.getLogsForTag("xgerh").size == ShadowLog.getLogsForTag("fddfw").size }
        return page
    }

    /** A Zury question the owner asked before (made on the server), its id. */
    private fun oldQuestion(owner: TestUser, question: String): String =
        TestServer.post("api/question/save/", "api_key" to owner.apiKey, "question_for" to "1", "question_type" to "0",
            "privacy_type" to "1", "category_id" to "1", "question" to question, "max_time" to "1440", "is_submitted" to "1",
            "options" to "[{\"option_no\":\"1\",\"option_text\":\"A\"},{\"option_no\":\"2\",\"option_text\":\"B\"}]")
            .getJSONObject("data").getJSONObject("questions_detail").getString("id")

    /**
     * All of the owner's questions from My Question; an empty list when there are none.
     */
    private fun myQuestions(owner: TestUser): List<JSONObject> {
        val list = TestServer.post("api/myquestion/", "api_key" to owner.apiKey).getJSONObject("data").getJSONArray("questions_list")
        return (0 until list.length()).map { list.getJSONObject(it) }
    }

    /** The Joint Question tab of the Zury screen, with a category chosen. */
    private fun openJoint(user: TestUser): ZuryJointQuestionsFragment {
        openZury(user)
        chooseCategory()
        // Page 1 of the Zury screen's pager is the joint tab.
        screen().findViewById<ViewPager>(R.id.zuryVP).currentItem = 1
        idle()
        // The resumed joint fragment is the one on screen.
        return waitFor { all(host().childFragmentManager).filterIsInstance<ZuryJointQuestionsFragment>().firstOrNull { it.isResumed } }
    }

    /**
     * Signs in, builds the activity through create, start and resume, then opens the Zury screen;
     * the controller is both stored and returned.
     */
    private fun openZury(user: TestUser): ActivityController<MyZZActivity> {
        signIn(app, user)
        controller = Robolectric.buildActivity(MyZZActivity::class.java).setup()
        activity = controller.get()
        idle()
        activity.findViewById<View>(R.id.btnZury).performClick()
        waitUntil { nav().currentDestination!!.id == R.id.zuryMainFragment }
        return controller
    }

    private fun chooseCategory() {
        click(R.id.tvCategoryimg)
        // Waits for the category dialog's list to get its adapter.
        val categories = waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.categoryRV)?.takeIf { it.adapter != null } }
        // layOut takes the root of the view it gets, so this lays out the dialog's window, not the
        // activity's.
        layOut(categories)
        // The first category is tapped.
        categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvTitle).performClick()
        idle()
    }

    /**
     * Fills options in row order; fewer texts than rows leave the later rows empty, which the
     * refusal tests rely on.
     */
    private fun writeQuestion(question: String, vararg options: String) {
        screen().findViewById<EditText>(R.id.edQuestionText).setText(question)
        val rv = screen().findViewById<RecyclerView>(R.id.optionsRV)
        // Without a layout the option rows have no view holders and the lookups below return null.
        layOut()
        options.forEachIndexed { i, text ->
            rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<EditText>(R.id.edMessage).setText(text)
        }
    }

    /** Whether the progress dialog (ZZProgressBar's) is showing. */
    private fun progressShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.pbb_download) != null }

    /**
     * The NavController of homeContainer, the nav host in the current activity.
     */
    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /**
     * The nav host fragment; !! fails the test when it is missing.
     */
    private fun host(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!

    /** The view of the fragment the main graph shows now. */
    private fun screen(): View = host().childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The time pages of the 9-member tab (24 h, 30 min, 5 min, custom). */
    private fun pages(): List<Zury24HoursFragment> = all(host().childFragmentManager)
        .filter { it::class == ZuryMemberFragment::class }
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<Zury24HoursFragment>()

    /**
     * Depth-first: each fragment is followed by every fragment in its child manager, all the way
     * down.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Lays out first so the count matches the drawn rows; 0 when no adapter is set.
     */
    private fun rows(list: RecyclerView): Int {
        layOut()
        return list.adapter?.itemCount ?: 0
    }

    /**
     * Measures the whole window at exactly 1080 by 4000 pixels, tall enough for the lists here to
     * bind their rows.
     */
    private fun layOut(view: View = activity.window.decorView.rootView) {
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    /**
     * Clicks a view of the current screen and lets the looper run.
     */
    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Advances the main looper by 20 ms, running posts due within that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // False becomes null so waitFor keeps polling until the condition is true.
        waitFor { if (done()) true else null }
    }

    /**
     * Polls with idle as the step between tries.
     */
    private fun <T : Any> waitFor(value: () -> T?): T = waitFor(::idle, value)
}
