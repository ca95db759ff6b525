/*
 * Exercises Explore, the first tab of MyZZActivity, under Robolectric, with TestServer holding the
 * data. Tests seed verdict questions for one author per test through HTTP posts and open Explore
 * as a new viewer. They then reach through the fragment tree: ExploreMainFragment holds one
 * SubExploreMainFragment per category tab, and each of those holds one AllExploreFragment per feed
 * kind. The tests check those feeds' mQuestionList and rows against what api/explore/ returns. A
 * word built from nanoTime starts every seeded question, so searching for it narrows a feed to
 * this test's questions on a server shared by all tests. Steps that depend on a server answer go
 * through waitUntil, and viewer must be set, normally by openExplore, before explore(...) or
 * shown() is called.
 */
package com.telvilio.android

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.explore.fragments.AllExploreFragment
import com.telvilio.android.ui.explore.fragments.ExploreMainFragment
import com.telvilio.android.ui.explore.fragments.SubExploreMainFragment
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.splash.activity.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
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

/**
 * Explore, MyZZActivity's first tab: one tab per category, each with its Live and Verdict feeds
 * of everyone's questions, search, filter and sort, and on each row like, gift, report, share and
 * the way on to the question, driven from the screen against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreJobsTest {
    /**
     * TestServer.start runs once before any test of the class.
     */
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: MyZZActivity
    /**
     * Set by openExplore or directly by a test. explore(...), shown and the socket log check read
     * it, and reading it while unset throws.
     */
    private lateinit var viewer: TestUser
    /**
     * Created with each test instance, so every test has its own author; verdict() resets this
     * author's credits before each save.
     */
    private val author = TestServer.newUser("Ann", "Asker")
    /**
     * Unique per test instance, from nanoTime; every seeded question starts with it.
     */
    private val word = "w" + System.nanoTime()

    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- the feed

    @Test
    fun anotherUsersVerdictShowsUnderItsCategory() {
        // Category 3 is seeded and then found under the tab titled Fashion, the pairing this test
        // relies on.
        val text = "$word Which jacket goes with grey trousers?"
        verdict(text, category = 3)
        openExplore()
        assertEquals("Explore", text(R.id.toolbarTitle))
        assertEquals("All", tabs().getTabAt(0)!!.text)
        selectCategory("Fashion")
        val feed = feed("3")
        // A category's page opens on its second sub tab, position 1, which holds the Verdict feed.
        assertEquals(1, sub("3").requireView().findViewById<TabLayout>(R.id.subExploreTabLyt).selectedTabPosition)
        // The row index is looked up by text, since other tests' questions can share this
        // category's feed.
        waitUntil { text in questions(feed) }
        val row = row(feed, questions(feed).indexOf(text))
        assertEquals(author.username, row.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals("Verdict", row.findViewById<TextView>(R.id.statustext).text.toString())
        assertEquals("0", row.findViewById<TextView>(R.id.likeCount).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.gifticon).visibility)
        // Each page loaded asks the socket server for the viewer's details, which answers their name.
        waitUntil { ShadowLog.getLogsForTag("msockett").any { "userDetails" in it.msg && viewer.username in it.msg } }

        // A page count above 1 is taken as the sign that the Food feed's first load has finished,
        // after which the question must be absent.
        selectCategory("Food")
        val food = feed("4")
        waitUntil { food.page > 1 }
        assertFalse(text in questions(food))
    }

    @Test
    fun everyThirdVerdictRowAsksForAnAdThatNeverLoads() {
        // Three questions found by one search put rows at positions 0, 1 and 2, and only position
        // 2 shows the ad area.
        repeat(3) { verdict("$word question $it") }
        openExplore()
        search(word)
        val feed = feed("")
        waitUntil { questions(feed).size == 3 }
        for (position in 0..2) {
            val row = row(feed, position)
            assertEquals(if (position == 2) View.VISIBLE else View.GONE, row.findViewById<View>(R.id.adslay).visibility)
            // The ad template stays empty, and the ad loader's "No fill." is logged under errorsa.
            assertEquals(0, row.findViewById<TemplateView>(R.id.my_template).childCount)
        }
        waitUntil { ShadowLog.getLogsForTag("errorsa").any { it.msg == "No fill." } }
    }

    @Test
    fun searchFromTheToolbarFindsTheQuestionAndClearingItReloads() {
        verdict("$word apples or pears?")
        verdict("$word tea or coffee?")
        openExplore()
        // The first tap on the icon swaps the title for the search field; the second tap, inside
        // search, runs the search.
        click(R.id.searchicon)
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.searhText).visibility)
        assertEquals(View.GONE, screen().findViewById<View>(R.id.toolbarTitle).visibility)
        search("$word tea")
        val feed = feed("")
        // Only the tea question matches "$word tea", so the feed holds exactly that one.
        waitUntil { questions(feed) == listOf("$word tea or coffee?") }

        // Emptying the field, without a tap, is enough for the feed to reload unfiltered and for
        // the title to return.
        type(R.id.searhText, "")
        waitUntil { questions(feed).size > 1 && "$word apples or pears?" in questions(feed) }
        assertEquals(View.VISIBLE, screen().findViewById<View>(R.id.toolbarTitle).visibility)
    }

    @Test
    fun scrollingLoadsTheNextPageWithoutTheRowsAlreadyShown() {
        // Twelve questions in one category exceed one page of 10, so scrolling must fetch a second
        // page.
        repeat(12) { verdict("$word page $it", category = 7) }
        openExplore()
        selectCategory("Travel")
        val feed = feed("7")
        waitUntil { questions(feed).size == 10 }
        // total comes from the server with the same category and filter_by, since other tests can
        // add to category 7.
        val total = explore("category_ids" to "7", "filter_by" to "3").getInt("total")
        val list = feed.mView.findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollBy(0, 100_000)
        // After the scroll the list holds at most two pages: with total 12 it waits for 12 rows,
        // and with total 30 it waits for 20.
        waitUntil { questions(feed).size == minOf(total, 20) }
        // The ids are compared with their set to show that the second page added no row already
        // shown.
        assertEquals(feed.mQuestionList.size, feed.mQuestionList.map { it.id }.toSet().size)
    }

    @Test
    fun filterAndSortReloadTheFeedAsTheServerOrdersIt() {
        verdict("$word zudge question", category = 2)
        openExplore()
        selectCategory("Career")
        val feed = feed("2")
        waitUntil { "$word zudge question" in questions(feed) }

        // The sort dialog's Oldest row reloads the feed, and its ids must match the server's order
        // for sort_by 1.
        click(feed, R.id.sorting)
        chooseInDialog("Oldest")
        val oldest = explore("category_ids" to "2", "filter_by" to "3", "sort_by" to "1")
        waitUntil { feed.mQuestionList.map { it.id } == ids(oldest) }

        click(feed, R.id.filter)
        chooseInDialog("Zudge")
        // After the Zudge filter every row has questionFor "0". The ids must match the server list
        // asked with filter_search 2 and no sort_by.
        waitUntil { feed.mQuestionList.isNotEmpty() && feed.mQuestionList.all { it.questionFor == "0" } }
        assertEquals(ids(explore("category_ids" to "2", "filter_by" to "3", "filter_search" to "2")), feed.mQuestionList.map { it.id })
    }

    @Test
    fun aCategoryWithNothingShowsItsEmptyViews() {
        openExplore()
        selectCategory("Entertainment")
        // This category's Live feed has no questions, so after its load the empty view replaces
        // the list.
        val live = feed("8", kind = "1")
        waitUntil { live.page > 1 }
        assertEquals(View.VISIBLE, live.mView.findViewById<View>(R.id.nolivehearing).visibility)
        assertEquals(View.GONE, live.mView.findViewById<View>(R.id.recycler_view).visibility)

        selectCategory("All")
        // A search for a word that no question holds shows the not-found view and hides the list.
        search("$word nothing")
        val feed = feed("")
        waitUntil { feed.mQuestionList.isEmpty() && feed.mView.findViewById<View>(R.id.data_not_foundd).visibility == View.VISIBLE }
        assertEquals(View.GONE, feed.mView.findViewById<View>(R.id.recycler_view).visibility)
    }

    @Test
    fun theUiUpdateBroadcastRefreshesTheLiveList() {
        openExplore()
        selectCategory("Sports")
        val live = feed("5", kind = "1")
        // The Live feed is loaded once before the question exists, so only the broadcast can bring
        // the question in.
        waitUntil { live.page > 1 }
        val judge = TestServer.newUser("Jo", "Judge")
        TestServer.setWallet(author, credits = 10)
        // is_live 1 and category 5 put the question in this Sports Live feed; the author's credits
        // are set first, as in verdict.
        TestServer.post("api/question/save/", "api_key" to author.apiKey, "question" to "$word live hearing",
            "question_for" to "0", "category_id" to "5", "is_live" to "1", "options" to OPTIONS,
            "user_ids" to judge.id, "is_submitted" to "1")
        // The "Ui update" broadcast makes the Live feed reload from the server.
        app.sendBroadcast(Intent("Ui update"))
        waitUntil { "$word live hearing" in questions(live) }
    }

    @Test
    fun tappingACategorysLiveTabShowsTheLivePage() {
        openExplore()
        val tabs = sub("").requireView().findViewById<TabLayout>(R.id.subExploreTabLyt)
        // Tapping tab 0's view selects the Live tab and moves the pager to page 0.
        tap(tabs.getTabAt(0)!!.view)
        assertEquals(0, sub("").requireView().findViewById<ViewPager>(R.id.subExploreVP).currentItem)
        assertEquals(0, tabs.selectedTabPosition)
    }

    @Test
    fun aCategorysPagesKeepTheirCategoryWhenTheActivityIsRecreated() {
        val text = "$word Which scarf goes with a blue coat?"
        verdict(text, category = 3)
        val controller = openExplore()
        selectCategory("Fashion")
        val before = feed("3")
        // recreate gives new fragment objects. The test checks that the new Fashion page still has
        // categoryID "3" and still loads the question.
        activity = controller.recreate().get()
        val after = feed("3")
        assertNotSame(before, after)
        assertEquals("3", after.categoryID)
        waitUntil { text in questions(after) }
    }

    // ---------------------------------------------------------------- row actions

    @Test
    fun aLikeAndTakingItBackChangeTheRowAndTheServer() {
        // The id is kept to read the question back from the server with shown.
        val id = verdict("$word like me")
        openExplore()
        search(word)
        val feed = feed("")
        waitUntil { questions(feed).size == 1 }
        row(feed, 0).findViewById<View>(R.id.likeicon).performClick()
        waitUntil { row(feed, 0).findViewById<TextView>(R.id.likeCount).text.toString() == "1" }
        // One tap raises the count on screen and on the server and sets is_like for the viewer; a
        // second tap returns both counts to 0.
        assertEquals(1, shown(id).getInt("like_count"))
        assertEquals(1, shown(id).getInt("is_like"))

        row(feed, 0).findViewById<View>(R.id.likeicon).performClick()
        waitUntil { row(feed, 0).findViewById<TextView>(R.id.likeCount).text.toString() == "0" }
        assertEquals(0, shown(id).getInt("like_count"))
    }

    @Test
    fun theCountsOpenTheLikersAndTheComments() {
        verdict("$word who liked it")
        openExplore()
        search(word)
        val feed = feed("")
        waitUntil { questions(feed).size == 1 }
        val id = feed.mQuestionList[0].id.toString()
        // The like count opens the likers screen with the question id as queID and liketype "0".
        row(feed, 0).findViewById<View>(R.id.likeCount).performClick()
        idle()
        assertEquals(R.id.like, nav().currentDestination!!.id)
        assertEquals(id, nav().currentBackStackEntry!!.arguments!!.getString("queID"))
        assertEquals("0", nav().currentBackStackEntry!!.arguments!!.getString("liketype"))

        // Going back rebuilds the Explore feed without the search, so the question is found by id
        // among all verdicts.
        nav().popBackStack()
        idle()
        // Back on Explore the feed reloads without the search.
        val again = feed("")
        waitUntil { again.mQuestionList.any { it.id.toString() == id } }
        // The comment icon opens the comment screen with the same question id as quesid.
        row(again, again.mQuestionList.indexOfFirst { it.id.toString() == id }).findViewById<View>(R.id.commenticon).performClick()
        idle()
        assertEquals(R.id.comment2, nav().currentDestination!!.id)
        assertEquals(id, nav().currentBackStackEntry!!.arguments!!.getString("quesid"))
    }

    @Test
    fun aReportNeedsWordsThenIsSavedAndTheFeedReloads() {
        val id = verdict("$word report me")
        openExplore()
        search(word)
        val feed = feed("")
        waitUntil { questions(feed).size == 1 }
        // The dots open a bottom sheet; submitting it empty shows a toast and keeps the sheet
        // open.
        row(feed, 0).findViewById<View>(R.id.doticon).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.submit)!!.performClick()
        idle()
        assertEquals("Please write something...", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShowing)

        sheet.findViewById<EditText>(R.id.et_complaint)!!.setText("Not a real question")
        sheet.findViewById<View>(R.id.submit)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Reported successfully" }
        assertFalse(sheet.isShowing)
        // Once reported, the server marks the question reported for this viewer, and the row's
        // dots button is disabled.
        assertEquals(1, shown(id).getInt("reported"))
        // The reload starts over without the search: the question is back among all verdicts.
        waitUntil { feed.mQuestionList.any { it.id == id && it.reported == 1 } }
        assertFalse(row(feed, feed.mQuestionList.indexOfFirst { it.id == id }).findViewById<View>(R.id.doticon).isEnabled)
    }

    @Test
    fun aGiftToTheAuthorIsPaidInCredits() {
        verdict("$word gift me")
        viewer = TestServer.newUser()
        // The viewer gets 50 credits; the first gift in the sheet costs 5, as the balance
        // afterwards is 45.
        TestServer.setWallet(viewer, credits = 50)
        openExplore(viewer)
        search(word)
        val feed = feed("")
        waitUntil { questions(feed).size == 1 }
        val sheet = openGifts(feed)
        assertEquals("My Credits : 50", sheet.findViewById<TextView>(R.id.mycredits).text.toString())
        giftRow(sheet, 0).findViewById<View>(R.id.giftlay).performClick()
        idle()
        sheet.findViewById<View>(R.id.giftsubmit).performClick()
        waitUntil { !sheet.isShowing }
        assertEquals(45, wallet(viewer).getInt("my_credits"))
        // The author receives one of that gift, read from the author's gift_list.
        assertEquals(1, wallet(author).getJSONArray("gift_list").getJSONObject(0).getInt("quantity"))
    }

    @Test
    fun aGiftNeedsAChoiceAndEnoughCreditsElseTheCreditPacksAreOffered() {
        verdict("$word gift refused")
        // The default viewer's wallet is never set, and the test expects it to hold 0 credits.
        openExplore()
        search(word)
        val feed = feed("")
        waitUntil { questions(feed).size == 1 }
        var sheet = openGifts(feed)
        // Submitting with no gift chosen shows a toast and keeps the sheet open.
        sheet.findViewById<View>(R.id.giftsubmit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please Choose 1 Gift Item" }
        assertTrue(sheet.isShowing)

        sheet.dismiss()
        sheet = openGifts(feed)
        // The third gift is chosen, and the viewer cannot pay for it, so the Insufficient Credits
        // popup appears.
        giftRow(sheet, 2).findViewById<View>(R.id.giftlay).performClick()
        idle()
        sheet.findViewById<View>(R.id.giftsubmit).performClick()
        waitUntil { dialogWith(R.id.lable) != null }
        val popup = dialogWith(R.id.lable)!!
        assertEquals("Insufficient Credits", popup.findViewById<TextView>(R.id.lable).text.toString())
        // The popup's yes button closes it and opens the list of three credit packs.
        popup.findViewById<View>(R.id.cvYes).performClick()
        waitUntil { dialogWith(R.id.credit_rv)?.findViewById<RecyclerView>(R.id.credit_rv)?.adapter?.itemCount == 3 }
        assertFalse(popup.isShowing)
        // Billing stays unpaid here: Buy closes the packs and no credits come.
        val packs = dialogWith(R.id.credit_rv)!!
        // With billing never completing, Buy closes the packs and the wallet stays at 0.
        packs.findViewById<View>(R.id.buy).performClick()
        idle()
        assertFalse(packs.isShowing)
        assertEquals(0, wallet(viewer).getInt("my_credits"))
    }

    @Test
    fun shareHandsTheQuestionsLinkToTheShareSheet() {
        val id = verdict("$word share me")
        openExplore()
        search(word)
        val feed = feed("")
        waitUntil { questions(feed).size == 1 }
        // Cleared so that the next started activity is the share intent and not one left from
        // setup.
        shadowOf(app).clearNextStartedActivities()
        row(feed, 0).findViewById<View>(R.id.shareicon).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text ends with the question's path and id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/explore_verdict_detail/$id"))
    }

    @Test
    fun tappingTheQuestionOpensItsDetails() {
        verdict("$word open me")
        openExplore()
        search(word)
        val feed = feed("")
        waitUntil { questions(feed).size == 1 }
        row(feed, 0).findViewById<View>(R.id.questionTest).performClick()
        idle()
        assertEquals(R.id.myZZHistoryDetailsFragment, nav().currentDestination!!.id)
        val args = nav().currentBackStackEntry!!.arguments!!
        // The details screen gets mFrom "explore" and the question id as an Int.
        assertEquals("explore", args.getString("mFrom"))
        assertEquals(feed.mQuestionList[0].id, args.getInt("mQueId"))
    }

    @Test
    fun theAuthorsAvatarOpensTheirProfileOrTheOwnOne() {
        verdict("$word whose avatar")
        openExplore()
        search(word)
        var feed = feed("")
        waitUntil { questions(feed).size == 1 }
        row(feed, 0).findViewById<View>(R.id.userImage).performClick()
        idle()
        assertEquals(R.id.OtherProfile, nav().currentDestination!!.id)
        val args = nav().currentBackStackEntry!!.arguments!!
        // These arguments are read with getSerializable; the author's id and from "24" are
        // checked.
        assertEquals(author.id, args.getSerializable("id"))
        assertEquals("24", args.getSerializable("from"))

        // Opened again as the author, the own row hides gift and report, and the avatar leads to
        // the own profile.
        openExplore(author)
        search(word)
        feed = feed("")
        waitUntil { questions(feed).size == 1 }
        val own = row(feed, 0)
        assertEquals(View.GONE, own.findViewById<View>(R.id.gifticon).visibility)
        assertEquals(View.GONE, own.findViewById<View>(R.id.doticon).visibility)
        own.findViewById<View>(R.id.userImage).performClick()
        idle()
        assertEquals(R.id.profileFragment2, nav().currentDestination!!.id)
    }

    @Test
    fun theAiButtonOpensTheAssistant() {
        verdict("$word ask the assistant")
        openExplore()
        search(word)
        val feed = feed("")
        waitUntil { questions(feed).size == 1 }
        row(feed, 0).findViewById<View>(R.id.expai_chat).performClick()
        idle()
        assertEquals(R.id.userChat, nav().currentDestination!!.id)
    }

    @Test
    fun aVerdictLinkOpensTheQuestionOnceTheFeedHasLoaded() {
        val id = verdict("$word shared by link")
        viewer = TestServer.newUser()
        signIn(app, viewer)
        // The link carries the question id in its path, and SplashActivity starts the next
        // activity from it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example.com/explore_verdict_detail/$id"))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // MyZZActivity is built from the intent the splash started and must then reach the
        // question's details by itself.
        activity = Robolectric.buildActivity(MyZZActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { nav().currentDestination!!.id == R.id.myZZHistoryDetailsFragment }
        assertEquals(id, nav().currentBackStackEntry!!.arguments!!.getInt("mQueId"))
        // The stored share type is empty after the link has been handled.
        assertEquals("", ZZPref(app).geShareType("share_type"))
    }

    @Test
    fun anAnonymousAuthorsAvatarOpensNothing() {
        // privacy "2" shows the author as "Anonymus", spelled as the screen shows it, and the
        // avatar tap keeps Explore in place.
        verdict("$word anonymous", privacy = "2")
        openExplore()
        search(word)
        val feed = feed("")
        waitUntil { questions(feed).size == 1 }
        val row = row(feed, 0)
        assertEquals("Anonymus", row.findViewById<TextView>(R.id.userName).text.toString())
        row.findViewById<View>(R.id.userImage).performClick()
        idle()
        assertEquals(R.id.exploreMainFragment2, nav().currentDestination!!.id)
    }

    @Test
    fun thePencilOpensAsk() {
        openExplore()
        val feed = feed("")
        click(feed, R.id.mPencilButton)
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- signed out, redirects

    @Test
    fun signedOutTheFeedShowsButALikeOrThePencilOpensOnboarding() {
        verdict("$word signed out")
        // No signIn runs here, and the activity still opens on Explore with its category tabs and
        // feed.
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.exploreMainFragment2, nav().currentDestination!!.id)
        waitUntil { tabs().tabCount > 1 }
        val feed = feed("")
        waitUntil { "$word signed out" in questions(feed) }
        shadowOf(app).clearNextStartedActivities()
        // A like while signed out starts OnBoardingActivity, and so does the pencil.
        row(feed, questions(feed).indexOf("$word signed out")).findViewById<View>(R.id.likeicon).performClick()
        idle()
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        click(feed, R.id.mPencilButton)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun backFromLiveTheExploreTabGoesToAsk() {
        viewer = TestServer.newUser()
        signIn(app, viewer)
        // With the from-live flag set, the Explore tab sends the user to Ask and clears the flag.
        ZZPref(app).setIsFromLive(true)
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.exploreMainFragment2).performClick()
        idle()
        assertEquals(R.id.askFragment2, nav().currentDestination!!.id)
        assertFalse(ZZPref(app).getIsFromLive("isLive"))
    }

    @Test
    fun withTheAssistantFlagTheExploreTabOpensTheAssistant() {
        viewer = TestServer.newUser()
        signIn(app, viewer)
        // The assistant flag "yes" makes the Explore tab open the assistant chat instead.
        ZZPref(app).setIsGPT("yes")
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.exploreMainFragment2).performClick()
        idle()
        assertEquals(R.id.userChat, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- sample screens

    @Test
    fun theSampleScreensShowTheirFixedRows() {
        openExplore()
        // The three sample screens are reached by their nav actions and show built-in rows rather
        // than server data.
        nav().navigate(R.id.action_exploreMainFragment2_to_liveDetailsFragment)
        idle()
        val live = screen().findViewById<RecyclerView>(R.id.recycler_live_person)
        assertEquals(1, live.adapter!!.itemCount)
        // The live sample's row opens the live stream screen, whose dots show a bottom sheet.
        live.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.live).performClick()
        idle()
        assertEquals(R.id.liveStreamFragment, nav().currentDestination!!.id)
        click(R.id.live_dots_btn)
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog)
        ShadowDialog.getLatestDialog().dismiss()

        // Navigating back to Explore first gives each sample action its starting destination.
        nav().navigate(R.id.exploreMainFragment2)
        nav().navigate(R.id.action_exploreMainFragment2_to_recordedDetailsFragment)
        idle()
        val recorded = screen().findViewById<RecyclerView>(R.id.recorderRV)
        assertTrue(recorded.adapter!!.itemCount > 0)
        recorded.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.live).performClick()
        idle()
        assertEquals(R.id.recordVideoPlay, nav().currentDestination!!.id)

        nav().navigate(R.id.exploreMainFragment2)
        nav().navigate(R.id.action_exploreMainFragment2_to_verdictDetailsFragment)
        idle()
        val verdicts = screen().findViewById<RecyclerView>(R.id.recycler_explore_person)
        assertTrue(verdicts.adapter!!.itemCount > 0)
        assertEquals("Lorem Ipsum is simpl the printing and type setting indust Ipsum ",
            verdicts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text1).text.toString())
    }

    // ---------------------------------------------------------------- helpers

    private val OPTIONS = """[{"option_text":"Yes"},{"option_text":"No"}]"""

    /** A question of author's in category that a judge answered, so it reached its verdict; its id. */
    private fun verdict(text: String, category: Int = 3, privacy: String = "0"): Int {
        // A new judge is made for each call, and the author's credits are reset to 10 before each
        // save.
        val judge = TestServer.newUser("Jo", "Judge")
        TestServer.setWallet(author, credits = 10)
        val q = TestServer.post("api/question/save/", "api_key" to author.apiKey, "question" to text,
            "question_for" to "0", "category_id" to category.toString(), "privacy_type" to privacy,
            "options" to OPTIONS, "user_ids" to judge.id, "is_submitted" to "1")
            .getJSONObject("data").getJSONObject("questions_detail")
        // The option id is taken from the save response, so no detail request is needed before
        // answering.
        TestServer.post("api/answer/save/", "api_key" to judge.apiKey, "question_id" to q.getString("id"),
            "option_id" to q.getJSONArray("option").getJSONObject(0).getString("id"))
        // The id is returned as an Int, matching the type of the feed's question ids.
        return q.getInt("id")
    }

    /** MyZZActivity signed in as user, on its Explore tab with the category tabs loaded; its controller. */
    private fun openExplore(user: TestUser = TestServer.newUser()): ActivityController<MyZZActivity> {
        // viewer is set before sign-in so that later server reads use this user's key; the default
        // is a new user whose wallet is never set.
        viewer = user
        signIn(app, user)
        val controller = Robolectric.buildActivity(MyZZActivity::class.java).setup()
        activity = controller.get()
        // The Explore item of the bottom navigation is tapped rather than navigated to directly.
        activity.findViewById<View>(R.id.exploreMainFragment2).performClick()
        idle()
        assertEquals(R.id.exploreMainFragment2, nav().currentDestination!!.id)
        // 9 tabs, with "All" first, is taken as the sign that the category list has loaded.
        waitUntil { tabs().tabCount == 9 }
        // The controller is returned so that a test can recreate the activity.
        return controller
    }

    private fun tabs() = screen().findViewById<TabLayout>(R.id.exporeTabLyt)

    private fun selectCategory(name: String) {
        val tabs = tabs()
        // Selects the first tab with that title; an unknown name throws.
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == name })!!.select()
        idle()
    }

    /** The search field's two taps: the first shows it, the second searches what it holds. */
    private fun search(text: String) {
        // The first tap happens only when the field is hidden.
        if (screen().findViewById<View>(R.id.searhText).visibility != View.VISIBLE) click(R.id.searchicon)
        type(R.id.searhText, text)
        click(R.id.searchicon)
    }

    /**
     * Called with no arguments, explore resolves to this fragment getter rather than to the vararg
     * server call below, since Kotlin prefers the candidate without a vararg.
     */
    private fun explore() = fragment() as ExploreMainFragment

    /**
     * The pager's pages are child fragments; "" selects the All page by its categoryID.
     */
    private fun sub(category: String) = explore().childFragmentManager.fragments
        .filterIsInstance<SubExploreMainFragment>().first { it.categoryID == category }

    /** The feed of a category ("" for All): kind "3" Verdict, "1" Live. */
    private fun feed(category: String, kind: String = "3"): AllExploreFragment {
        // Waits until a page with the wanted filter_by is among the category's child fragments,
        // then returns the first such page.
        waitUntil { sub(category).childFragmentManager.fragments.filterIsInstance<AllExploreFragment>().any { it.filter_by == kind } }
        return sub(category).childFragmentManager.fragments.filterIsInstance<AllExploreFragment>().first { it.filter_by == kind }
    }

    /**
     * The question texts, in the feed's list order.
     */
    private fun questions(feed: AllExploreFragment) = feed.mQuestionList.map { it.question }

    private fun row(feed: AllExploreFragment, position: Int): View {
        val list = feed.mView.findViewById<RecyclerView>(R.id.recycler_view)
        // The row is scrolled into view and laid out before its view holder is read; a row that is
        // still unbound fails the !!.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openGifts(feed: AllExploreFragment): Dialog {
        // Gifts always go to row 0, so the feed must hold only this test's question.
        row(feed, 0).findViewById<View>(R.id.gifticon).performClick()
        waitUntil { dialogWith(R.id.giftsubmit)?.isShowing == true }
        val sheet = dialogWith(R.id.giftsubmit)!!
        // The sheet's gift list loads from the server, and three items mark it as loaded.
        waitUntil { sheet.findViewById<RecyclerView>(R.id.giftlistRv).adapter?.itemCount == 3 }
        return sheet
    }

    private fun giftRow(sheet: Dialog, position: Int): View {
        val list = sheet.findViewById<RecyclerView>(R.id.giftlistRv)
        // The idle lays out the gift rows so that a view holder exists for the position.
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The latest dialog shown that holds a view with id. */
    private fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** Taps the sort or filter dialog's row titled title. */
    private fun chooseInDialog(title: String) {
        val dialog = dialogWith(R.id.sortfilterRv)!!
        val list = dialog.findViewById<RecyclerView>(R.id.sortfilterRv)
        idle()
        // Every row of the dialog must be laid out, since each is read through its view holder;
        // the match is on the trimmed title.
        val position = (0 until list.adapter!!.itemCount).first {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString().trim() == title
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tvTitle).performClick()
        idle()
    }

    /** What the server answers the viewer for explore/ with these fields. */
    private fun explore(vararg fields: Pair<String, String>): JSONObject =
        TestServer.post("api/explore/", "api_key" to viewer.apiKey, *fields).getJSONObject("data")

    /**
     * The ids in server order, for comparison with the feed's order.
     */
    private fun ids(data: JSONObject) = (0 until data.getJSONArray("questions_list").length())
        .map { data.getJSONArray("questions_list").getJSONObject(it).getInt("id") }

    /** The question's row as the server shows it to the viewer. */
    private fun shown(id: Int): JSONObject {
        // Searching by the test's word keeps other tests' questions out; first throws if the id is
        // absent.
        val list = explore("search" to word).getJSONArray("questions_list")
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getInt("id") == id }
    }

    /**
     * The gift list endpoint's data carries both my_credits and gift_list.
     */
    private fun wallet(user: TestUser) = TestServer.post("api/gift/list/", "api_key" to user.apiKey).getJSONObject("data")

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /**
     * The nav host's primary navigation fragment is the current destination.
     */
    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun screen(): View = fragment().requireView()

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    private fun click(feed: AllExploreFragment, id: Int) {
        // Looks inside the feed's own view, since pages share ids such as recycler_view.
        feed.mView.findViewById<View>(id).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // Polls every 50 ms for 10 seconds, idling the looper before each check; on timeout the
        // latest toast is in the failure message.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out; latest toast: ${ShadowToast.getTextOfLatestToast()}" }
            Thread.sleep(50)
        }
    }
}
