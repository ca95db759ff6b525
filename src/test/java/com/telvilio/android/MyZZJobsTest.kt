/*
 * Drives MyZZActivity under Robolectric against TestServer: each test creates users and questions
 * through the server's HTTP endpoints, opens the activity signed in, steps through the nav graph
 * hosted in homeContainer, and then checks both the screen and what the server now returns. No UI
 * step blocks on the network. After each action the test calls waitFor or waitUntil, which keep
 * running the main looper until a condition holds, so every check follows the pattern act, wait,
 * assert. The activity field is set by openMyZZ, or directly in the socket test, and every view
 * helper reads it. Lists are measured and laid out by hand before their child rows are read.
 */
package com.telvilio.android

import android.app.Application
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZHistoryFragment
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZPendingFragment
import android.view.MotionEvent
import android.widget.RatingBar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.telvilio.android.ui.my_zz.fragments.myzz.MyZZHistoryDetailsFragmentArgs
import org.junit.Assert.assertTrue
import com.telvilio.android.ui.liveChat.LiveActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * My ZZ, the judge's side, driven from MyZZActivity signed in against the stand-in server: the My
 * ZZ tab, the Pending and History tabs, answering a question and its detail.
 */
@RunWith(RobolectricTestRunner::class)
class MyZZJobsTest {
    /**
     * The server is started once for the whole class, before the first test; each test then makes
     * its own fresh users with newUser.
     */
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    /**
     * The application context is what signIn stores the user against, and it resolves the string
     * resources that toast checks compare with.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every view helper reads this field, so calling one before openMyZZ has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MyZZActivity

    /**
     * Runs before every test, ahead of any signIn or activity launch in that test.
     */
    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- answering

    @Test
    fun aQuestionAssignedToMeShowsInPendingIsAnsweredAndShowsInHistoryWithItsChart() {
        // The judge is the signed-in user; the asker exists only so that a question is addressed
        // to the judge.
        val me = TestServer.newUser("Judy", "Judge")
        val asker = TestServer.newUser("Ann", "Asker")
        // ask returns the question id as a string; it is later used to read the answer back from
        // the server.
        val id = ask(asker, me, "Is the sky blue?")

        openMyZZ(me)
        // The Pending label reads like "1  Pending", so a leading "1" means the one question has
        // loaded.
        waitUntil { text(R.id.txtPending).startsWith("1") }
        click(R.id.txtPending)
        // Clicking the Pending count moves the home graph to the tab host destination, whose first
        // page is the Pending list.
        assertEquals(R.id.myZZMainTabFragment2, nav().currentDestination!!.id)
        // The list is read only once it has rows; until then the lambda returns null and waitFor
        // keeps looping.
        val pending = waitFor { recycler(R.id.recycler_view)?.takeIf { it.childCount > 0 } }
        assertEquals("Is the sky blue?", pending.getChildAt(0).findViewById<TextView>(R.id.tvQuestion).text.toString())

        // btnAttend opens the question's detail; idle lets the navigation finish before the
        // destination is checked.
        pending.getChildAt(0).findViewById<View>(R.id.btnAttend).performClick()
        idle()
        assertEquals(R.id.myZZPendingDetailsFragment, nav().currentDestination!!.id)
        // ask always saves two options, Yes and No, so a detail list with two rows is fully bound.
        val options = waitFor { recycler(R.id.qDetailRV)?.takeIf { it.childCount == 2 } }
        screen().findViewById<EditText>(R.id.qDanswer).setText("Yes, on a clear day")
        // Row 0 is the Yes option, so the single answer counts toward the first option.
        options.getChildAt(0).findViewById<View>(R.id.optionclikcLinear).performClick()
        click(R.id.qDsubmit)
        // A successful submit returns to the tab host, and only then has the answer reached the
        // server.
        waitUntil { nav().currentDestination!!.id == R.id.myZZMainTabFragment2 }
        // The asker's view of the question lists the judge's answer first, because it is the only
        // answer.
        val answer = question(asker, id).getJSONArray("answers").getJSONObject(0)
        assertEquals("Yes, on a clear day", answer.getString("comment"))
        // The user id arrives as a number or a string depending on the JSON, so it is compared
        // through toString.
        assertEquals(me.id, answer.getJSONObject("user").get("id").toString())

        // Tab 1 is History; selecting it brings in the list that holds answered questions.
        activity.findViewById<TabLayout>(R.id.myzz_tabLayout).getTabAt(1)!!.select()
        val history = waitFor { recycler(R.id.recycler_views)?.takeIf { it.childCount > 0 } }
        history.getChildAt(0).findViewById<View>(R.id.LinearQuesLayout).performClick()
        idle()
        assertEquals(R.id.myZZHistoryDetailsFragment, nav().currentDestination!!.id)
        // The chart has data only after the detail request returns, so its data being non-null
        // marks the load.
        val chart = waitFor { screen().findViewById<PieChart>(R.id.pieChart_view).takeIf { it.data != null } }
        // One answer out of one chose option one: 1/1 gives the "100%" centre text and entries of
        // 100 and 0 for the two options.
        assertEquals("100%", chart.centerText.toString())
        assertEquals(listOf(100f, 0f), chart.data.dataSet.entries.map { it.value })
    }


    // ---------------------------------------------------------------- the My ZZ tab

    @Test
    fun myZZTabShowsRankPendingLivePriceAndAvailability() {
        val me = TestServer.newUser("Fay", "Fill")
        ask(TestServer.newUser("Ann", "Asker"), me, "Tea or coffee?")
        // The profile is updated before the activity opens, so the very first load already shows
        // price 7 and av_duration 30.
        TestServer.post("api/user/profile/update/", "api_key" to me.apiKey, "av_duration" to "30", "live_hearing_price" to "7")
        openMyZZ(me)
        waitUntil { text(R.id.txtPending) == "1  Pending" }
        // No pass has been bought, so the role label reads Zury; compare
        // aZudgePassIsPaidInCredits, where it becomes Zudge.
        assertEquals("Zury", text(R.id.mAcceptingCases))
        assertEquals("Live Hearing Price = 7 Credits", text(R.id.mtvLiveHearing))
        // With av_duration set to "30", the row for the 30 choice shows and the general time text
        // stays hidden.
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.available30).visibility)
        assertEquals(View.GONE, screen().findViewById<View>(R.id.availableTimeTv).visibility)
    }

    /**
     * Counts the socket's "userDeviceTokens" listeners after the first resume and expects the same
     * count after two more pause and resume cycles, so resuming must not add a second handler.
     */
    @Test
    fun resumingAgainKeepsOneDeviceCheckListenerOnTheSocket() {
        signIn(app, TestServer.newUser("Res", "Ume"))
        // Built here rather than through openMyZZ, because the controller is needed to drive pause
        // and resume.
        val controller = Robolectric.buildActivity(MyZZActivity::class.java).setup()
        activity = controller.get()
        idle()
        val listening = SocketHandler.mSocket.listeners("userDeviceTokens").size
        controller.pause().resume().pause().resume()
        assertEquals(listening, SocketHandler.mSocket.listeners("userDeviceTokens").size)
    }

    @Test
    fun livePriceIsRefusedEmptyThenSaved() {
        val me = TestServer.newUser("Pia", "Price")
        openMyZZ(me)
        // A new user starts at price 0; waiting for that text means the profile has loaded before
        // the dialog opens.
        waitUntil { text(R.id.mtvLiveHearing) == "Live Hearing Price = 0 Credits" }
        click(R.id.live_price_update)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.updateView).performClick()
        assertEquals(app.getString(R.string.enter_live_hearing_price), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.enterPrice).setText("15")
        dialog.findViewById<View>(R.id.updateView).performClick()
        // The server check comes before the label check; the label refreshes only after the save
        // has landed.
        waitUntil { profile(me).getInt("live_hearing_price") == 15 }
        waitUntil { text(R.id.mtvLiveHearing) == "Live Hearing Price = 15 Credits" }
    }

    @Test
    fun availabilityDialogSavesTheChosenRespondTime() {
        val me = TestServer.newUser("Ava", "Avail")
        openMyZZ(me)
        // Waits until the label has loaded and the server profile has an av_duration key; the idle
        // that follows drains what the load queued.
        waitUntil { text(R.id.mtvLiveHearing).isNotEmpty() && profile(me).has("av_duration") }
        idle()
        click(R.id.availBtn)
        // The dialog offers three rows; row 0 is the one whose saved value is checked as 1440.
        val rows = waitFor { dialogRecycler(R.id.myzzRV)?.takeIf { it.childCount == 3 } }
        rows.getChildAt(0).findViewById<View>(R.id.layout).performClick()
        // Only membership in the split list is checked, so the other durations stored alongside
        // 1440 do not matter.
        waitUntil { profile(me).getString("av_duration").split(",").contains("1440") }
        waitUntil { screen().findViewById<View>(R.id.availableTimeTv).visibility == View.VISIBLE }
    }

    @Test
    fun liveDurationDialogSavesTheChosenDuration() {
        val me = TestServer.newUser("Liv", "Long")
        openMyZZ(me)
        idle()
        click(R.id.liveBtn)
        val rows = waitFor { dialogRecycler(R.id.myzzRV)?.takeIf { it.childCount == 3 } }
        rows.getChildAt(1).findViewById<View>(R.id.layout).performClick()
        // This check runs with no wait, so the label is set on the click itself, before any server
        // reply.
        assertEquals("1h", text(R.id.liveHearingTime))
        waitUntil { profile(me).getString("live_duration") == "1h" }
    }

    @Test
    fun goingLiveKeepsTheAcceptSettingsAndTheZuryToggleIsSaved() {
        val me = TestServer.newUser("Tom", "Toggle")
        openMyZZ(me)
        waitUntil { text(R.id.mtvLiveHearing).isNotEmpty() }
        click(R.id.imgStatus)
        val zury = screen().findViewById<SwitchCompat>(R.id.mZuryToggle)
        // saved() is part of the condition so the toggle is not tapped while a reload could still
        // reset it.
        waitUntil { profile(me).getString("live") == "true" && zury.isChecked && saved() }
        assertEquals("1", profile(me).getString("accept_zury_que"))
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.myzz_button).visibility)
        tap(zury)
        // With only the Zury kind switched off, live stays "true", as the following assert shows.
        waitUntil { profile(me).getString("accept_zury_que") == "0" && saved() }
        assertEquals("true", profile(me).getString("live"))
    }

    @Test
    fun aZudgeSwitchesOffEachKindOfCaseAndSoGoesOffline() {
        val me = TestServer.newUser("Zoe", "Zudge")
        // Ten credits are enough for pass 1, which is saved straight on the server rather than
        // through the dialog.
        TestServer.setWallet(me, credits = 10)
        TestServer.post("api/buyzudgepass/save/", "api_key" to me.apiKey, "id" to "1")
        TestServer.post("api/user/profile/update/", "api_key" to me.apiKey, "is_live" to "1")
        openMyZZ(me)
        // Each pair is a switch on screen and the profile key that switch saves to.
        val toggles = listOf(R.id.mZuryToggle to "accept_zury_que", R.id.mZudgeToggle to "accept_zudge_que",
            R.id.mLiveHearingToggle to "accept_zudge_live_que")
        // The toggles are tapped only once all three show checked and the loader is gone, so the
        // state has fully loaded.
        waitUntil { toggles.all { screen().findViewById<SwitchCompat>(it.first).isChecked } && saved() }
        for ((id, key) in toggles) {
            tap(screen().findViewById(id))
            // Each tap waits for its own key to read "0" and for the reload, so the next tap
            // starts from saved state.
            waitUntil { profile(me).getString(key) == "0" && saved() }
        }
        // After the third switch is off, the server profile reports the user as not live.
        assertEquals("false", profile(me).getString("live"))
        assertEquals(View.GONE, screen().findViewById<View>(R.id.myzz_button).visibility)
    }


    // ---------------------------------------------------------------- the Pending tab

    @Test
    fun pendingTabSortsFiltersAndSearches() {
        val me = TestServer.newUser("Sam", "Sort")
        val asker = TestServer.newUser("Ann", "Asker")
        ask(asker, me, "Apples or pears?")
        ask(asker, me, "Boats or trains?")
        openPending(me, 2)
        // Boats was asked second, so newest first puts it on top.
        assertEquals(listOf("Boats or trains?", "Apples or pears?"), rows())

        pick(inTab<MyZZPendingFragment>(R.id.sorting), "Oldest")
        waitUntil { rows() == listOf("Apples or pears?", "Boats or trains?") }

        pick(inTab<MyZZPendingFragment>(R.id.fitler), "Zudge")
        // ask sends question_for "1" for both questions, and the Zudge filter leaves no rows.
        waitUntil { rows().isEmpty() }

        // The search icon is clicked before the text is typed and again after it.
        click(R.id.searchicon)
        screen().findViewById<EditText>(R.id.searhText).setText("Boat")
        click(R.id.searchicon)
        // The search result shows Boats even though the Zudge filter had just emptied the list,
        // which is what this check expects.
        waitUntil { rows() == listOf("Boats or trains?") }
    }

    @Test
    fun historyTabSortsFiltersAndSearches() {
        val me = TestServer.newUser("Hal", "History")
        val asker = TestServer.newUser("Ann", "Asker")
        val apples = ask(asker, me, "Apples or pears?")
        answer(me, asker, apples)
        answer(me, asker, ask(asker, me, "Boats or trains?"))
        // The asker's like is saved directly on the server; like_type, like_status and the id are
        // what the save call takes.
        TestServer.post("api/like/save/", "api_key" to asker.apiKey, "id" to apples, "like_type" to "0", "like_status" to "1")
        openMyZZ(me)
        // History opens here from the My ZZ tab's own link rather than by selecting the tab.
        click(R.id.mtvHistory)
        waitUntil { recycler(R.id.recycler_views)?.childCount == 2 }
        assertEquals(listOf("Boats or trains?", "Apples or pears?"), rows(R.id.recycler_views))

        pick(inTab<MyZZHistoryFragment>(R.id.sorting), "Likes (Highest)")
        waitUntil { rows(R.id.recycler_views) == listOf("Apples or pears?", "Boats or trains?") }

        pick(inTab<MyZZHistoryFragment>(R.id.fitler), "Zudge")
        waitUntil { rows(R.id.recycler_views).isEmpty() }

        click(R.id.searchicon)
        screen().findViewById<EditText>(R.id.searhText).setText("Boat")
        click(R.id.searchicon)
        waitUntil { rows(R.id.recycler_views) == listOf("Boats or trains?") }
    }

    @Test
    fun declinedQuestionLeavesThePendingList() {
        val me = TestServer.newUser("Dan", "Decline")
        ask(TestServer.newUser("Ann", "Asker"), me, "Cats or dogs?")
        openPending(me, 1)
        recycler(R.id.recycler_view)!!.getChildAt(0).findViewById<View>(R.id.tvCancel).performClick()
        waitUntil { rows().isEmpty() }
        assertEquals(0, pending(me).getInt("total"))
    }

    @Test
    fun likeFromThePendingListCountsOnTheServer() {
        val me = TestServer.newUser("Lee", "Like")
        val asker = TestServer.newUser("Ann", "Asker")
        val id = ask(asker, me, "Sun or rain?")
        openPending(me, 1)
        recycler(R.id.recycler_view)!!.getChildAt(0).findViewById<View>(R.id.likeicon).performClick()
        waitUntil { recycler(R.id.recycler_view)!!.getChildAt(0).findViewById<TextView>(R.id.like).text.toString() == "1" }
        // The count is read through the asker's detail request, so the like was stored on the
        // question itself.
        assertEquals(1, question(asker, id).getJSONObject("questions_detail").getInt("like_count"))
    }

    @Test
    fun aRowsCountdownStopsOnceThePendingListIsLeft() {
        val me = TestServer.newUser("Cal", "Clock")
        ask(TestServer.newUser("Ann", "Asker"), me, "Now or later?")
        openPending(me, 1)
        val time = recycler(R.id.recycler_view)!!.getChildAt(0).findViewById<TextView>(R.id.tvTime)
        val shown = time.text.toString()
        // idleFor moves the looper clock two seconds and runs what falls due, so a running
        // countdown redraws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(shown, time.text.toString())
        // The pencil button leaves the list for askFragment2, while the old row's TextView stays
        // referenced.
        inTab<MyZZPendingFragment>(R.id.mPencilButton).performClick()
        idle()
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)
        val left = time.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three more seconds pass with no change, so nothing is still writing to the old row.
        assertEquals(left, time.text.toString())
    }

    @Test
    fun answerNeedsAnOptionThenAText() {
        val me = TestServer.newUser("Ned", "Needs")
        ask(TestServer.newUser("Ann", "Asker"), me, "Left or right?")
        openPending(me, 1)
        recycler(R.id.recycler_view)!!.getChildAt(0).findViewById<View>(R.id.btnAttend).performClick()
        val options = waitFor { recycler(R.id.qDetailRV)?.takeIf { it.childCount == 2 } }
        click(R.id.qDsubmit)
        assertEquals(app.getString(R.string.select_option), ShadowToast.getTextOfLatestToast())
        // Row 1 is the second option; any option is enough to move past the first check.
        options.getChildAt(1).findViewById<View>(R.id.optionclikcLinear).performClick()
        click(R.id.qDsubmit)
        assertEquals(app.getString(R.string.enter_answer), ShadowToast.getTextOfLatestToast())
        assertEquals(1, pending(me).getInt("total"))
    }


    // ---------------------------------------------------------------- interests, pass, credits

    @Test
    fun interestsAreRefusedEmptyThenSavedAndShownAsChips() {
        val me = TestServer.newUser("Ivy", "Interest")
        openMyZZ(me)
        click(R.id.intrestAdd)
        val dialog = ShadowDialog.getLatestDialog()
        val list = waitFor { dialogRecycler(R.id.intrestListRV)?.takeIf { it.childCount > 0 } }
        dialog.findViewById<View>(R.id.mButtonSave).performClick()
        assertEquals(app.getString(R.string.please_select_zudge), ShadowToast.getTextOfLatestToast())
        // The name is read from the dialog row before saving, since the chip and the server list
        // are compared with it.
        val name = list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString()
        list.getChildAt(0).findViewById<View>(R.id.checkBox).performClick()
        dialog.findViewById<View>(R.id.mButtonSave).performClick()
        val chips = waitFor { screen().findViewById<ChipGroup>(R.id.chipGroup).takeIf { it.childCount == 1 } }
        assertEquals(name, (chips.getChildAt(0) as Chip).text.toString())
        val saved = TestServer.post("api/interest/list/", "api_key" to me.apiKey).getJSONObject("data").getJSONArray("interest_list")
        assertEquals(name, saved.getJSONObject(0).getString("name"))
    }

    @Test
    fun aZudgePassIsPaidInCredits() {
        val me = TestServer.newUser("Pat", "Pass")
        TestServer.setWallet(me, credits = 12)
        openMyZZ(me)
        waitUntil { text(R.id.mAcceptingCases) == "Zury" }
        buyFirstPass()
        waitUntil { text(R.id.mAcceptingCases) == "Zudge" }
        assertEquals(2, profile(me).getInt("credits"))
    }

    @Test
    fun tooFewCreditsForAPassOfferCreditPacksThatBillingLeavesUnpaid() {
        val me = TestServer.newUser("Sue", "Short")
        TestServer.setWallet(me, credits = 5)
        openMyZZ(me)
        waitUntil { text(R.id.mAcceptingCases) == "Zury" }
        buyFirstPass()
        // The popup is told apart from other dialogs by having a lable view.
        val popup = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<TextView>(R.id.lable) != null } }
        assertEquals("Insufficient Credits", popup.findViewById<TextView>(R.id.lable).text.toString())
        popup.findViewById<View>(R.id.cvYes).performClick()
        val packs = waitFor { dialogRecycler(R.id.buycredRv)?.takeIf { it.childCount > 0 } }
        // The packs dialog is captured after its list shows, so the buy button below belongs to
        // it.
        val buy = ShadowDialog.getLatestDialog()
        packs.getChildAt(0).performClick()
        idle()
        buy.findViewById<View>(R.id.buy_creditBtn).performClick()
        idle()
        // Credits stay at 5 and the role stays Zury, so nothing from the pack purchase reached the
        // server.
        assertEquals(5, profile(me).getInt("credits"))
        assertEquals("Zury", profile(me).getString("role"))
    }

    // ---------------------------------------------------------------- history details

    @Test
    fun theAskerRatesTheJudgesAnswer() {
        val asker = TestServer.newUser("Ann", "Asker")
        val judge = TestServer.newUser("Judy", "Judge")
        val id = ask(asker, judge, "Is it late?")
        answer(judge, asker, id)
        openMyZZ(asker)
        // The arguments are passed as they stand; the question id is taken as an Int here.
        nav().navigate(R.id.myZZHistoryDetailsFragment, MyZZHistoryDetailsFragmentArgs.Builder("Verdicts", id.toInt(), 0, "no", "", "").build().toBundle())
        val answers = waitFor { recycler(R.id.recycler_history_person)?.takeIf { it.childCount == 1 } }
        // The rating view gets a raw ACTION_DOWN touch at (1, 1) rather than performClick, and the
        // rating dialog opens from it.
        answers.getChildAt(0).findViewById<View>(R.id.qualityrating)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.rating).rating = 4f
        dialog.findViewById<EditText>(R.id.review).setText("Well argued")
        dialog.findViewById<View>(R.id.submit).performClick()
        // A single rating of 4 makes the answer's q_rating_avg exactly 4.0.
        waitUntil { question(asker, id).getJSONArray("answers").getJSONObject(0).getDouble("q_rating_avg") == 4.0 }
        assertEquals("Well argued", question(asker, id).getJSONArray("answers").getJSONObject(0).getString("q_rating_comment"))
    }

    @Test
    fun aGiftIsRefusedWhenShortThenSentToTheAsker() {
        val asker = TestServer.newUser("Ann", "Asker")
        val judge = TestServer.newUser("Judy", "Judge")
        val me = TestServer.newUser("Gil", "Giver")
        val id = ask(asker, judge, "Is it snowing?")
        answer(judge, asker, id)
        openMyZZ(me)
        nav().navigate(R.id.myZZHistoryDetailsFragment, MyZZHistoryDetailsFragmentArgs.Builder("explore", id.toInt(), 0, "no", "", "").build().toBundle())
        waitUntil { screen().findViewById<View>(R.id.mGift).visibility == View.VISIBLE }
        click(R.id.mGift)
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.giftlistRv) != null } }
        val gifts = waitFor { dialogRecycler(R.id.giftlistRv)?.takeIf { it.childCount > 0 } }
        gifts.getChildAt(0).findViewById<View>(R.id.giftlay).performClick()
        sheet.findViewById<View>(R.id.giftsubmit).performClick()
        val popup = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<TextView>(R.id.lable) != null } }
        assertEquals("Insufficient Credits", popup.findViewById<TextView>(R.id.lable).text.toString())
        // cvNo closes only the popup; the gift sheet stays open for the second submit.
        popup.findViewById<View>(R.id.cvNo).performClick()

        TestServer.setWallet(me, credits = 1000)
        sheet.findViewById<View>(R.id.giftsubmit).performClick()
        // The gift lands on the asker's profile, so exactly one entry in user_gifts means it was
        // sent once.
        waitUntil { profile(asker).getJSONArray("user_gifts").length() == 1 }
        assertTrue(profile(me).getInt("credits") < 1000)
    }

    @Test
    fun theOwnerEntersTheHearingFromTheDetailsOnceTheJudgeHasJoined() {
        val owner = TestServer.newUser("Olive", "Owner")
        val judge = TestServer.newUser("Jude", "Judge")
        TestServer.setWallet(owner, credits = 10)
        // schedule_time is written in UTC as yyyy-MM-dd HH:mm:ss; ten seconds in the past means
        // the hearing has already begun.
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Red"))
            .put(JSONObject().put("option_no", "2").put("option_text", "Blue"))
        val other = TestServer.newUser("Ann", "Other")
        // Two users are named in user_ids: the judge, who joins the stream, and another user who
        // answers.
        val saved = TestServer.post("api/question/save/", "api_key" to owner.apiKey, "question_for" to "0", "question" to "Which colour?",
            "options" to options.toString(), "user_ids" to "${judge.id},${other.id}", "is_live" to "1", "is_submitted" to "1",
            "schedule_time" to utc.format(Date(System.currentTimeMillis() - 10_000)))
            .getJSONObject("data").getJSONObject("questions_detail")
        val id = saved.get("id").toString()
        // An answer already given puts its user into the details that travel to LiveActivity.
        TestServer.post("api/answer/save/", "api_key" to other.apiKey, "question_id" to id,
            "option_id" to saved.getJSONArray("option").getJSONObject(0).get("id").toString())
        // The judge's token and channel come from the server, and the join uses exactly these
        // values.
        val token = TestServer.post("api/generate_rtctoken/", "api_key" to judge.apiKey, "question_id" to id).getJSONObject("data")
        TestServer.post("api/joinlivestream/", "api_key" to judge.apiKey, "question_id" to id, "type" to "0",
            "rtc_token" to token.getString("RTC_Token"), "cname" to token.getString("zudge_channel_name"))
        openMyZZ(owner)
        // The third argument here is 60_000L, where the other tests pass 0.
        nav().navigate(R.id.myZZHistoryDetailsFragment, MyZZHistoryDetailsFragmentArgs.Builder("schedule", id.toInt(), 60_000L, "no", "", "").build().toBundle())
        // The button is used only once it is visible, clickable and has a listener.
        val live = waitFor { screen().findViewById<View>(R.id.btnLive).takeIf { it.hasOnClickListeners() && it.isClickable && it.visibility == View.VISIBLE } }
        live.performClick()
        // nextStartedActivity is null until the click has started something, so waitFor loops
        // until then.
        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(LiveActivity::class.java.name, started.component!!.className)
        assertEquals("schedule", started.getStringExtra("mFrom"))
        assertEquals(id, started.getStringExtra("queID"))
        // The channel name is "zudge_" followed by the question id, for example "zudge_42" for id
        // 42.
        assertEquals("zudge_$id", started.getStringExtra("zudge_channel_name"))
        // The owner's id is a string in TestUser but travels as an Int extra; 0 is only the
        // fallback when it is missing.
        assertEquals(owner.id.toInt(), started.getIntExtra("uid", 0))
        assertTrue(started.getStringExtra("RTC_Token")!!.isNotEmpty())
        assertTrue(started.getSerializableExtra("dataList") != null)
        // Writing the extras into a Parcel serializes dataList and throws if anything in it cannot
        // be written.
        Parcel.obtain().apply { writeBundle(started.extras); recycle() }
    }

    // ---------------------------------------------------------------- helpers

    /** A Zury question (free for one judge) asked by asker of judge; its id. */
    private fun ask(asker: TestUser, judge: TestUser, text: String): String {
        // Every question asked here has exactly two options, so detail lists show two rows and
        // answer() picks Yes.
        val options = JSONArray().put(JSONObject().put("option_no", "1").put("option_text", "Yes"))
            .put(JSONObject().put("option_no", "2").put("option_text", "No"))
        val answer = TestServer.post("api/question/save/", "api_key" to asker.apiKey, "question" to text,
            "question_for" to "1", "question_type" to "0", "privacy_type" to "0", "category_id" to "1",
            "max_time" to "1440", "options" to options.toString(), "user_ids" to judge.id, "is_submitted" to "1")
        // The full response is the message on failure, so a server error shows its body.
        assertEquals(answer.toString(), 0, answer.getInt("error"))
        // The id may come back as a number; toString gives the form the other calls send.
        return answer.getJSONObject("data").getJSONObject("questions_detail").get("id").toString()
    }

    /** The question's detail as its asker sees it on the server. */
    private fun question(asker: TestUser, id: String) =
        TestServer.post("api/question/detail/", "api_key" to asker.apiKey, "question_id" to id, "page" to "1", "limit" to "10")
            .getJSONObject("data")

    /** MyZZActivity signed in as user, on its My ZZ tab. */
    private fun openMyZZ(user: TestUser) {
        // signIn comes first so the activity reads the signed-in user when it is created.
        signIn(app, user)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        // Selecting the bottom item navigates the home graph; idle lets that navigation land
        // before the assert.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.myZZFragment
        idle()
        assertEquals(R.id.myZZFragment, nav().currentDestination!!.id)
    }

    /** The user's profile as the server holds it. */
    private fun profile(user: TestUser) = TestServer.post("api/user/profile/", "user_id" to user.id).getJSONObject("data")

    /** A list in the dialog shown last. */
    private fun dialogRecycler(id: Int): RecyclerView? = ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(id)?.also {
        // Laying the list out at 1080 by 1920 makes the RecyclerView bind rows, so childCount
        // reflects the rows shown.
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    /** Opens the Pending tab from the My ZZ tab once count questions wait there. */
    private fun openPending(user: TestUser, count: Int) {
        // Waiting for the count label first keeps the click from landing on a tab that has not
        // loaded yet.
        openMyZZ(user)
        waitUntil { text(R.id.txtPending).startsWith("$count") }
        click(R.id.txtPending)
        // The result is not used; the call only blocks until exactly count rows are bound.
        waitFor { recycler(R.id.recycler_view)?.takeIf { it.childCount == count } }
    }

    /** The questions the Pending (or History) list shows, top down. */
    private fun rows(id: Int = R.id.recycler_view): List<String> {
        // recycler() also lays the list out, so the rows are bound before they are read.
        val list = recycler(id)!!
        // Only bound children are read, so the result is what fits in the 1920-pixel layout.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvQuestion).text.toString() }
    }

    /** The user's pending questions as the server holds them. */
    private fun pending(user: TestUser) = TestServer.post("api/question/pending_question", "api_key" to user.apiKey,
        "question_status" to "1", "page" to "1", "limit" to "10").getJSONObject("data")

    /** A view of the My ZZ tab page of type T. */
    private inline fun <reified T : Fragment> inTab(id: Int): View {
        // The nav host fragment in homeContainer owns the current destination, and that
        // destination's child manager holds the pager's pages.
        val host = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        val tabs = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // first throws if no page of type T exists, and requireView throws if the page has no view
        // yet.
        return tabs.fragments.first { it is T }.requireView().findViewById(id)
    }

    /** Opens the sort or filter dialog with button and picks the row named label. */
    private fun pick(button: View, label: String) {
        // The idle after the click lets the sort or filter dialog show before its list is looked
        // up.
        button.performClick()
        idle()
        // The dialog is assumed open by now; a null list fails here.
        val list = dialogRecycler(R.id.sortfilterRv)!!
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle) }
            .first { it.text.toString().trim() == label }.performClick()
        idle()
    }

    /** The judge answers the asker's question with its first option, as another device. */
    private fun answer(judge: TestUser, asker: TestUser, id: String) {
        // Option 0 is the first option, which for ask()'s questions is Yes.
        val option = question(asker, id).getJSONObject("questions_detail").getJSONArray("option").getJSONObject(0).get("id").toString()
        // The answer is posted with the judge's key, so the server records the judge as its
        // author.
        val answer = TestServer.post("api/answer/save/", "api_key" to judge.apiKey, "question_id" to id,
            "option_id" to option, "comment" to "Because", "is_anonymous" to "0")
        assertEquals(answer.toString(), 0, answer.getInt("error"))
    }

    /** Opens the pass dialog, picks the first pass and buys it. */
    private fun buyFirstPass() {
        // The pass dialog is captured right after the click, so the buy button below belongs to
        // it.
        click(R.id.buypass)
        val dialog = ShadowDialog.getLatestDialog()
        val passes = waitFor { dialogRecycler(R.id.zudgePassRv)?.takeIf { it.childCount > 0 } }
        // linear1 is the part of the row that takes the pass choice.
        passes.getChildAt(0).findViewById<View>(R.id.linear1).performClick()
        dialog.findViewById<View>(R.id.buy_passBtn).performClick()
        idle()
    }

    /** A finger's tap on a switch: pressed while it clicks, as a touch is. */
    private fun tap(view: View) {
        // The switch is pressed while performClick runs and released straight after.
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        // Idling after release lets the save that the click starts go out before saved() is
        // polled.
        idle()
    }

    /** My ZZ's save and the profile reload after it have landed: its loader is hidden. */
    private fun saved() = screen().findViewById<View>(R.id.mLoader).visibility == View.GONE

    /**
     * The controller of the nav host in homeContainer; destination checks compare its
     * currentDestination id.
     */
    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /** The view of the fragment the home graph shows now. */
    private fun screen(): View {
        // findFragmentById returns the nav host, and its primaryNavigationFragment is the fragment
        // being shown; !! fails before the graph has one.
        val host = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** A list anywhere on the screen (the tabs' lists sit in the view pager). */
    private fun recycler(id: Int): RecyclerView? = activity.findViewById<RecyclerView>(id)?.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    /**
     * Looks the view up on the current screen only, so ids that live in dialogs or pager pages are
     * not found here.
     */
    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        // The view is taken from the current screen, and the idle that follows runs what the click
        // posted to the main thread.
        screen().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Runs the main-looper tasks that are due now without moving the clock; timed work needs
     * idleFor, as the countdown test uses.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // A true result is passed on to waitFor as a value, and false becomes null, so waitFor
        // keeps looping.
        waitFor { if (done()) true else null }
    }
}
