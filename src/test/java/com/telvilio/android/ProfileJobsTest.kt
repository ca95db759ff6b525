/*
 * Runs the profile tab of MyZZActivity and the screens it leads to under Robolectric, checking
 * both the views and TestServer's records. Each test builds users and their links (follows, gifts,
 * wallets, questions, answers, reviews) through TestServer, opens the activity signed in on the
 * profile tab with openProfile(), then clicks and types into views. Because nav(), screen(),
 * text(), type() and click() all go through the lateinit activity, they only work after
 * openProfile(). Server replies arrive off the main thread, so waitUntil() and dialogWith() poll
 * through waitFor(), while clicks drain the main looper. Lists are laid out by hand and rows
 * matched by any text inside them.
 */
package com.telvilio.android

import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvilio.android.di.ZZPref
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.ui.onboarding.activity.IntroPage
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The profile tab of MyZZActivity and the screens it opens (edit details, password, friends and
 * their tabs, another user's profile, log out) driven against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set only by openProfile(); reading it in a test that never called openProfile() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MyZZActivity

    /**
     * Runs before every test, ahead of the users and server records each test creates.
     */
    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- own profile, edit details

    @Test
    fun profileShowsTheUserAndEditingTheNameUpdatesIt() {
        val me = TestServer.newUser("Pia", "Park")
        openProfile(me)
        // The header reads first and last name, two spaces, then the username in parentheses;
        // waiting for that text means the profile reply has been shown.
        waitUntil { text(R.id.tvUserName) == "Pia Park  ( ${me.username} )" }
        // A new user starts with 0 credits and 0 tokens.
        assertEquals("My Credits: 0 | My Tokens: 0", text(R.id.tvCreditToken))

        click(R.id.profile_name)
        assertEquals(R.id.profileUpdateFragment, nav().currentDestination!!.id)
        assertEquals("Pia", screen().findViewById<EditText>(R.id.etFirstName).text.toString())
        // type() sets the text directly, without key events, on the update screen's field.
        type(R.id.etFirstName, "Paula")
        click(R.id.tvDescribe)
        // The picker is a dialog, so its choice is found through dialogWith() rather than
        // screen().
        dialogWith(R.id.race2).findViewById<View>(R.id.race2).performClick()
        click(R.id.cvSubmit)
        // A successful save returns to the profile, which then shows the new first name.
        waitUntil { nav().currentDestination!!.id == R.id.profileFragment2 }
        waitUntil { text(R.id.tvUserName) == "Paula Park  ( ${me.username} )" }
        // Reads the record back from TestServer to show the name was saved on the server, not only
        // on screen.
        assertEquals("Paula", profileOf(me).getString("first_name"))
    }

    @Test
    fun editDetailsRefusesAnInvalidNameAnUnder18AgeAndNoGender() {
        val me = TestServer.newUser("Ida", "Ito")
        // Setting gender to -1 through the API before opening leaves the form with no gender
        // chosen, which is what the toast checked below expects.
        TestServer.post("api/user/profile/update/", "api_key" to me.apiKey, "gender" to "-1", "race" to "2")
        openProfile(me)
        waitUntil { text(R.id.tvUserName).startsWith("Ida Ito") }
        click(R.id.profile_name)

        // A lone space is rejected as a name and no request is sent.
        type(R.id.etFirstName, " ")
        click(R.id.cvSubmit)
        assertEquals(app.getString(R.string.please_enter_valid_name), ShadowToast.getTextOfLatestToast())
        // Fixing each field in turn exposes the order of the checks: name first, then gender, then
        // age.
        type(R.id.etFirstName, "Ida")
        click(R.id.cvSubmit)
        assertEquals(app.getString(R.string.please_select_gender), ShadowToast.getTextOfLatestToast())
        click(R.id.tvGender)
        dialogWith(R.id.gender2).findViewById<View>(R.id.gender2).performClick()
        click(R.id.tvAge)
        // age1 is the choice the form rejects as under 18, as the next toast shows.
        dialogWith(R.id.age1).findViewById<View>(R.id.age1).performClick()
        click(R.id.cvSubmit)
        assertEquals(app.getString(R.string.user_must_be_18_or_older), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.profileUpdateFragment, nav().currentDestination!!.id)
        // The server still holds -1, so none of the refused submits reached the profile update.
        assertEquals("-1", profileOf(me).getString("gender"))
    }

    // ---------------------------------------------------------------- password

    @Test
    fun changePasswordChecksTheRepeatAndTheOldPasswordThenChangesIt() {
        val me = TestServer.newUser("Cy", "Cole")
        openProfile(me)
        click(R.id.profile_password)
        assertEquals(R.id.updatePasswordFragment, nav().currentDestination!!.id)
        type(R.id.etOldPassword, "secret1")
        type(R.id.etNewPassword, "newpass1")
        type(R.id.etRepeatPassword, "newpass2")
        click(R.id.cvSubmit)
        // Checked right after click() without polling, so the repeat check happens locally before
        // any request.
        assertEquals(app.getString(R.string.password_do_not_match), ShadowToast.getTextOfLatestToast())
        type(R.id.etOldPassword, "wrong1")
        type(R.id.etRepeatPassword, "newpass1")
        click(R.id.cvSubmit)
        // A wrong old password needs a server round trip, so this waits for the server's message
        // instead of reading it at once.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your current password is incorrect" }
        type(R.id.etOldPassword, "secret1")
        click(R.id.cvSubmit)
        waitUntil { nav().currentDestination!!.id == R.id.profileFragment2 }
        // Logging in with the new password succeeds (error 0), so the change was stored.
        assertEquals(0, TestServer.post("api/user/login/", "email" to me.email, "password" to "newpass1").getInt("error"))
    }

    // ---------------------------------------------------------------- friends

    @Test
    fun followFromSuggestionsShowsTheUserUnderFollowing() {
        val me = TestServer.newUser("Fay", "Fox")
        val other = TestServer.newUser("Gus", "Grey")
        openProfile(me)
        click(R.id.profile_friends)
        assertEquals(R.id.friendsMainTabFragment, nav().currentDestination!!.id)
        // Waiting for the adapter makes sure the suggestions list is set up before the search
        // replaces its contents.
        waitUntil { screen().findViewById<RecyclerView>(R.id.suggestionRV).adapter != null }
        search(other.username)
        val suggestions = screen().findViewById<RecyclerView>(R.id.suggestionRV)
        waitUntil { rowTexts(suggestions).contains(other.username) }
        row(suggestions, other.username).findViewById<View>(R.id.tvFollow).performClick()
        // A followed user drops out of the suggestions once the reply is handled.
        waitUntil { !rowTexts(suggestions).contains(other.username) }
        assertEquals(1, profileOf(other).getInt("followers"))

        // Page 3 of the friends pager is Following.
        tab(3)
        val following = screen().findViewById<RecyclerView>(R.id.followingRV)
        waitUntil { rowTexts(following).contains(other.username) }
    }

    @Test
    fun blockFromTheOtherProfileAndUnblockUnderBlocked() {
        val me = TestServer.newUser("Bo", "Berg")
        val other = TestServer.newUser("Cal", "Cruz")
        // The follow is made through the API before opening, so Following already holds the other
        // user.
        TestServer.post("api/follow/save/", "api_key" to me.apiKey, "user_id" to other.id, "follow_type" to "1")
        openProfile(me)
        // Tapping the following count opens Friends straight on page 3, as the next line checks.
        click(R.id.l_tvfollowing)
        assertEquals(3, screen().findViewById<ViewPager>(R.id.friendsVP).currentItem)
        val following = screen().findViewById<RecyclerView>(R.id.followingRV)
        waitUntil { rowTexts(following).contains(other.username) }
        // profileCLick is the row's area that opens that user's profile.
        row(following, other.username).findViewById<View>(R.id.profileCLick).performClick()
        idle()
        assertEquals(R.id.OtherProfile, nav().currentDestination!!.id)
        waitUntil { text(R.id.tvUserName) == other.username }

        click(R.id.doticon)
        val sheet = dialogWith(R.id.dialog_block)
        assertEquals("Block", sheet.findViewById<TextView>(R.id.dialog_block).text.toString())
        sheet.findViewById<View>(R.id.dialog_block).performClick()
        idle()
        // The confirm dialog is found by its lable view, and cvYes confirms the block.
        dialogWith(R.id.lable).findViewById<View>(R.id.cvYes).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "User blocked" }
        // The other user's profile as seen by this user reports user_blocked as 1.
        assertEquals("1", TestServer.post("api/user/profile/", "api_key" to me.apiKey, "user_id" to other.id)
            .getJSONObject("data").getString("user_blocked"))

        // Pops back from the other profile to the Friends screen.
        nav().popBackStack()
        idle()
        // Page 4 of the friends pager lists blocked users.
        tab(4)
        val blocked = screen().findViewById<RecyclerView>(R.id.RvBlockuser)
        waitUntil { rowTexts(blocked).contains(other.username) }
        // In a blocked row, btnFollow starts the unblock.
        row(blocked, other.username).findViewById<View>(R.id.btnFollow).performClick()
        idle()
        val confirm = dialogWith(R.id.lable)
        // The confirm text is the string resource, a space, the username and " ?".
        assertEquals(app.getString(R.string.Are_You_Sure_You_Are_Unblocking) + " " + other.username + " ?",
            confirm.findViewById<TextView>(R.id.lable).text.toString())
        confirm.findViewById<View>(R.id.cvYes).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "User unblocked" }
        // With its only row gone, the blocked list is hidden rather than shown empty.
        waitUntil { screen().findViewById<View>(R.id.RvBlockuser).visibility == View.GONE }
    }

    // ---------------------------------------------------------------- own profile, redeem, ratings

    @Test
    fun profileShowsCountsCreditsAndReceivedGifts() {
        val me = TestServer.newUser("Ned", "North")
        val fan = TestServer.newUser("Fan", "Fern")
        // The fan needs credits before the gift transfer below can be paid.
        TestServer.setWallet(fan, credits = 100)
        TestServer.post("api/follow/save/", "api_key" to fan.apiKey, "user_id" to me.id, "follow_type" to "1")
        // Sends two gifts of type 1, which make one row in the received-gifts list.
        TestServer.post("api/gift/transfer/", "api_key" to fan.apiKey, "user_id" to me.id, "gifts" to """[{"gift_type":1,"gift_qty":2}]""")
        // The wallet is set after the transfer, so the shown balance is exactly 7 credits and 3
        // tokens.
        TestServer.setWallet(me, credits = 7, tokens = 3)
        openProfile(me)
        waitUntil { text(R.id.tvCreditToken) == "My Credits: 7 | My Tokens: 3" }
        assertEquals("1", text(R.id.tvfollower))
        assertEquals("0", text(R.id.tvfollowing))
        // A new user's level reads Zury.
        assertEquals("Zury", text(R.id.tvLevel))
        assertEquals(1, screen().findViewById<RecyclerView>(R.id.myGiftRv).adapter!!.itemCount)
    }

    @Test
    fun redeemTurnsAReceivedGiftIntoTokensAndReloadsTheProfile() {
        val me = TestServer.newUser("Ray", "Reed")
        val fan = TestServer.newUser("Fin", "Ford")
        TestServer.setWallet(fan, credits = 100)
        TestServer.post("api/gift/transfer/", "api_key" to fan.apiKey, "user_id" to me.id, "gifts" to """[{"gift_type":1,"gift_qty":2}]""")
        // Three tokens before redeeming gives the worked sum checked below: 3 + 4 = 7.
        TestServer.setWallet(me, tokens = 3)
        openProfile(me)
        waitUntil { text(R.id.tvCreditToken) == "My Credits: 0 | My Tokens: 3" }
        click(R.id.cvRedeem)
        val redeem = dialogWith(R.id.tokenListRv)
        val gifts = redeem.findViewById<RecyclerView>(R.id.tokenListRv)
        waitUntil { gifts.adapter != null }
        assertEquals("My Tokens : 3", redeem.findViewById<TextView>(R.id.mytoken).text.toString())
        // Selects the gift whose row reads 4 Tokens, the value the redeem is expected to add.
        row(gifts, "4 Tokens").findViewById<View>(R.id.giftlay).performClick()
        redeem.findViewById<View>(R.id.submit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Gifts redeemed" }
        assertTrue(!redeem.isShowing)
        // 3 tokens plus the 4 from one redeemed gift shows 7.
        waitUntil { text(R.id.tvCreditToken) == "My Credits: 0 | My Tokens: 7" }
        // Two gifts were received and one redeemed, so the server keeps gift_qty 1.
        assertEquals(1, profileOf(me).getJSONArray("user_gifts").getJSONObject(0).getInt("gift_qty"))
    }

    @Test
    fun ratingsShowTheAskersRatingAndARowOpensTheQuestion() {
        val me = TestServer.newUser("Jo", "Judge")
        val asker = TestServer.newUser("Al", "Asker")
        TestServer.setWallet(asker, credits = 1000)
        val q = TestServer.post("api/question/save/", "api_key" to asker.apiKey, "question" to "Red or blue?",
            "question_for" to "0", "is_submitted" to "1", "user_ids" to me.id,
            "options" to """[{"option_no":1,"option_text":"Red"},{"option_no":2,"option_text":"Blue"}]""")
            .getJSONObject("data").getJSONObject("questions_detail").getString("id")
        val option = TestServer.post("api/question/detail/", "api_key" to me.apiKey, "question_id" to q)
            .getJSONObject("data").getJSONObject("questions_detail").getJSONArray("option").getJSONObject(0).getString("id")
        // This user answers the first option, so the asker can then review their verdict.
        TestServer.post("api/answer/save/", "api_key" to me.apiKey, "question_id" to q, "option_id" to option)
        val review = TestServer.post("api/review/save/", "api_key" to asker.apiKey, "question_id" to q, "user_id" to me.id,
            "rating" to "4", "comment" to "Quick and clear")
        // The server's msg becomes the failure text if the review is refused.
        assertEquals(review.getString("msg"), 0, review.getInt("error"))
        openProfile(me)
        // One review of 4 gives an average shown with one decimal place.
        waitUntil { text(R.id.qualityTv) == "Quality 4.0" }
        click(R.id.qualityTv)
        assertEquals(R.id.ratingFragment, nav().currentDestination!!.id)
        val ratings = screen().findViewById<RecyclerView>(R.id.ratingRv)
        waitUntil { rowTexts(ratings).contains(asker.username) }
        // A row shows the question, the rating and the comment wrapped in quotes with spaces
        // inside.
        assertTrue(rowTexts(ratings).containsAll(listOf("Red or blue?", "4", "\" Quick and clear \"")))
        // Tapping a rating row opens the question's history details.
        row(ratings, asker.username).findViewById<View>(R.id.ratinglay).performClick()
        idle()
        assertEquals(R.id.myZZHistoryDetailsFragment, nav().currentDestination!!.id)
    }

    @Test
    fun rankHistoryListsTheRankHeldNow() {
        val me = TestServer.newUser("Rio", "Rank")
        openProfile(me)
        click(R.id.profile_rankhistory)
        assertEquals(R.id.rankHistoryFragment, nav().currentDestination!!.id)
        val ranks = screen().findViewById<RecyclerView>(R.id.rankRv)
        // A new user's rank history holds one Zury row, the rank held now.
        waitUntil { rowTexts(ranks).contains("Zury") }
    }

    @Test
    fun likesCountOpensWhoLikedMe() {
        val me = TestServer.newUser("Liv", "Love")
        openProfile(me)
        click(R.id.l_tvlike)
        assertEquals(R.id.like, nav().currentDestination!!.id)
    }

    // ---------------------------------------------------------------- help, how it works, legal pages

    @Test
    fun helpSendsTheIssueToSupportAndCloses() {
        val me = TestServer.newUser("Hal", "Help")
        openProfile(me)
        click(R.id.help)
        val help = dialogWith(R.id.submitBtn)
        // Submitting with no issue picked is refused with a toast and the dialog stays open.
        help.findViewById<View>(R.id.submitBtn).performClick()
        assertEquals("Please Choose Issue", ShadowToast.getTextOfLatestToast())
        // idle() after the selection lets the spinner's listener run before the form is sent.
        help.findViewById<android.widget.Spinner>(R.id.spinnerIssue).setSelection(1)
        idle()
        help.findViewById<EditText>(R.id.desc).setText("The app forgets my photo")
        help.findViewById<View>(R.id.submitBtn).performClick()
        waitUntil { !help.isShowing }
        // TestServer's outbox for this user's email must hold a helpsupport message, showing the
        // issue was sent.
        assertTrue(TestServer.get("test/outbox?email=${me.email}").contains("helpsupport"))
    }

    @Test
    fun howItWorksRowsOpenTheirIntro() {
        val me = TestServer.newUser("Hu", "How")
        openProfile(me)
        click(R.id.how_zz_work)
        assertEquals(R.id.howZZWorks, nav().currentDestination!!.id)
        // A How it works row starts IntroPage and stores which row was tapped in ZZPref introPage.
        click(R.id.ask_question_my_q)
        assertEquals(IntroPage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("ask_question_my_q", ZZPref(app).introPage)
    }

    @Test
    fun termsAndPrivacyPagesLoadAndAreMarkedReadAtTheirEnd() {
        val me = TestServer.newUser("Te", "Terms")
        openProfile(me)
        click(R.id.l_t_and_c)
        assertEquals(R.id.privacyPolicy2, nav().currentDestination!!.id)
        val web = screen().findViewById<android.webkit.WebView>(R.id.webView)
        // The terms screen loads the terms page into its WebView.
        assertEquals("https://app.example/app_term_condition/", shadowOf(web).lastLoadedUrl)
        // A one-pixel scroll is enough here to set the terms flag in ZZPref.
        web.scrollTo(0, 1)
        assertTrue(ZZPref(app).getTCcheck(Constant.TCHECK))
        nav().popBackStack()
        idle()
        click(R.id.l_privac_ypolicy)
        val privacy = screen().findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals("https://app.example/privacy_policy_app/", shadowOf(privacy).lastLoadedUrl)
        // Reading the terms does not set the privacy flag; each page has its own flag.
        assertTrue(!ZZPref(app).getPVCcheck(Constant.PVCHECK))
        privacy.scrollTo(0, 1)
        assertTrue(ZZPref(app).getPVCcheck(Constant.PVCHECK))
    }

    // ---------------------------------------------------------------- credits, photo, delete account

    @Test
    fun buyCreditsListsThePacksAndBillingLeavesTheCreditsUnpaid() {
        val me = TestServer.newUser("Cat", "Cash")
        openProfile(me)
        click(R.id.profile_buycredit)
        val buy = dialogWith(R.id.buycredRv)
        val packs = buy.findViewById<RecyclerView>(R.id.buycredRv)
        waitUntil { rowTexts(packs).contains("300 Credits") }
        // The pack list shows credit amounts, a price in USD and a pack description.
        assertTrue(rowTexts(packs).containsAll(listOf("50 Credits", "0.99 USD", "700 credits")))
        // Go closes the dialog, but no purchase completes, so the credits stay at 0.
        buy.findViewById<View>(R.id.cvGo).performClick()
        idle()
        assertTrue(!buy.isShowing)
        assertEquals(0, profileOf(me).getInt("credits"))
    }

    @Test
    fun aPhotoFromTheGalleryBecomesTheProfilePhoto() {
        val me = TestServer.newUser("Phil", "Photo")
        // Both permissions are granted up front, so no permission prompt comes between the tap and
        // the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        openProfile(me)
        waitUntil { text(R.id.tvUserName).startsWith("Phil Photo") }
        click(R.id.ImgProfile)
        dialogWith(R.id.gallery_open).findViewById<View>(R.id.gallery_open).performClick()
        // The gallery choice starts an ACTION_OPEN_DOCUMENT picker for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // A 4-byte file stands for the picked photo, so the stored upload can be matched by
        // length.
        val photo = java.io.File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // receiveResult hands the picked file's URI back to whatever started the picker.
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        waitUntil { profileOf(me).getString("image").isNotEmpty() }
        // The image URL's path after /api/ is fetched from TestServer; a length of 4 shows the
        // picked bytes were uploaded unchanged.
        val stored = TestServer.get(profileOf(me).getString("image").substringAfter("/api/").let { "api/$it" })
        assertEquals(4, stored.length)
    }

    @Test
    fun aPhotoFromTheCameraBecomesTheProfilePhoto() {
        val me = TestServer.newUser("Cam", "Cole")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the capture intent resolves when the
        // app checks for a camera.
        shadowOf(app.packageManager).addResolveInfoForIntent(android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        // FileProvider keeps the roots it found first in a static cache: an earlier test's files dir.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        openProfile(me)
        waitUntil { text(R.id.tvUserName).startsWith("Cam Cole") }
        click(R.id.ImgProfile)
        dialogWith(R.id.camera_open).findViewById<View>(R.id.camera_open).performClick()
        val shot = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The camera writes its picture into the file the app handed it.
        app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles()!!
            .maxByOrNull { it.lastModified() }!!.writeBytes(byteArrayOf(1, 2, 3, 4, 5))
        // The result carries no data: the app reads the file it created, which the line above
        // wrote.
        shadowOf(activity).receiveResult(shot.intent, android.app.Activity.RESULT_OK, android.content.Intent())
        waitUntil { profileOf(me).getString("image").isNotEmpty() }
        val stored = TestServer.get(profileOf(me).getString("image").substringAfter("/api/").let { "api/$it" })
        // Five bytes were written, so a stored length of 5 shows the camera file was the one
        // uploaded.
        assertEquals(5, stored.length)
    }

    @Test
    fun deletingTheAccountEndsTheSessionAndOpensOnboarding() {
        val me = TestServer.newUser("Del", "Dunn")
        openProfile(me)
        click(R.id.delAccount)
        dialogWith(R.id.cvYes).findViewById<View>(R.id.cvYes).performClick()
        // Polls until an activity start has been recorded and returns that intent.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertTrue(!ZZPref(app).isUserLogin)
        // Logging in after deletion gets the no-account message, so the account is gone from the
        // server.
        assertEquals("No account found with this email or user ID",
            TestServer.post("api/user/login/", "email" to me.email, "password" to "secret1").getString("msg"))
    }

    // ---------------------------------------------------------------- friends' tabs, other profile

    @Test
    fun removingAFollowerAndUnfollowingFromTheTabs() {
        val me = TestServer.newUser("Tab", "Tess")
        val fan = TestServer.newUser("Fan", "Fuller")
        val idol = TestServer.newUser("Ido", "Ives")
        TestServer.post("api/follow/save/", "api_key" to fan.apiKey, "user_id" to me.id, "follow_type" to "1")
        TestServer.post("api/follow/save/", "api_key" to me.apiKey, "user_id" to idol.id, "follow_type" to "1")
        openProfile(me)
        // Tapping the follower count opens Friends on page 2, Followers.
        click(R.id.l_tvfollower)
        assertEquals(2, screen().findViewById<ViewPager>(R.id.friendsVP).currentItem)
        val followers = screen().findViewById<RecyclerView>(R.id.followerRV)
        waitUntil { rowTexts(followers).contains(fan.username) }
        // In a follower row, tvUnfollow removes that follower from this user.
        row(followers, fan.username).findViewById<View>(R.id.tvUnfollow).performClick()
        waitUntil { profileOf(me).getInt("followers") == 0 }

        tab(3)
        val following = screen().findViewById<RecyclerView>(R.id.followingRV)
        waitUntil { rowTexts(following).contains(idol.username) }
        // In a following row, tvUnfollow stops following that user.
        row(following, idol.username).findViewById<View>(R.id.tvUnfollow).performClick()
        waitUntil { !rowTexts(following).contains(idol.username) }
        assertEquals(0, profileOf(idol).getInt("followers"))
    }

    @Test
    fun aRefusedUnfollowHidesTheProgress() {
        val me = TestServer.newUser("Una", "Upton")
        val idol = TestServer.newUser("Vic", "Vance")
        TestServer.post("api/follow/save/", "api_key" to me.apiKey, "user_id" to idol.id, "follow_type" to "1")
        openProfile(me)
        click(R.id.profile_friends)
        tab(3)
        val following = screen().findViewById<RecyclerView>(R.id.followingRV)
        waitUntil { rowTexts(following).contains(idol.username) }
        // the session ends meanwhile (signed out elsewhere): the server refuses the unfollow (error 1)
        TestServer.post("api/logout/", "api_key" to me.apiKey)
        row(following, idol.username).findViewById<View>(R.id.tvUnfollow).performClick()
        // The server's refusal comes back as this toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your session has expired. Please log in again." }
        assertFalse(progressShown())
        // The row stays after the refusal, so the list did not drop it on its own.
        assertTrue(rowTexts(following).contains(idol.username))
    }

    @Test
    fun theFollowingListScrollsWhileItReloadsOnReturnAndOnSearch() {
        val me = TestServer.newUser("Wes", "Wade")
        // Ten followed users make a list long enough to scroll.
        val idols = (1..10).map { TestServer.newUser("Ido", "N$it") }
        idols.forEach { TestServer.post("api/follow/save/", "api_key" to me.apiKey, "user_id" to it.id, "follow_type" to "1") }
        openProfile(me)
        click(R.id.profile_friends)
        tab(3)
        val following = screen().findViewById<RecyclerView>(R.id.followingRV)
        // Needs both the data and at least one laid-out row before leaving the page.
        waitUntil { following.adapter?.itemCount == 10 && following.childCount > 0 }
        // Leaving Following for page 2 means coming back triggers a reload.
        tab(2)
        // back on Following the list reloads; the user scrolls before the reply
        screen().findViewById<ViewPager>(R.id.friendsVP).currentItem = 3
        // No assertion covers the scroll itself: the test fails only if scrolling while the list
        // reloads throws.
        following.scrollBy(0, 5000)
        waitUntil { following.adapter?.itemCount == 10 }
        // a search reloads it too
        click(R.id.searchicon)
        type(R.id.searhText, idols[0].username)
        // performClick() without idle(), unlike click(), so the scroll below happens before the
        // search reply is handled.
        screen().findViewById<View>(R.id.searchicon).performClick()
        following.scrollBy(0, 5000)
        waitUntil { rowTexts(following).contains(idols[0].username) }
    }

    @Test
    fun otherProfileFollowsAndReportsTheUser() {
        val me = TestServer.newUser("Oz", "Olsen")
        val other = TestServer.newUser("Pat", "Price")
        openProfile(me)
        click(R.id.profile_friends)
        search(other.username)
        val suggestions = screen().findViewById<RecyclerView>(R.id.suggestionRV)
        waitUntil { rowTexts(suggestions).contains(other.username) }
        // profileCLick opens the suggested user's profile.
        row(suggestions, other.username).findViewById<View>(R.id.profileCLick).performClick()
        idle()
        assertEquals(R.id.OtherProfile, nav().currentDestination!!.id)
        waitUntil { text(R.id.tvUserName) == other.username }
        // Every line into OtherProfile passes from "" or "24", which hide the question list.
        assertEquals(View.GONE, screen().findViewById<View>(R.id.otherRv).visibility)

        // Following plays the app's pop sound; the media shadow plays any source it is given.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo() }
        // This click plays the sound set up above, then sends the follow.
        click(R.id.btnFollow)
        waitUntil { profileOf(other).getInt("followers") == 1 }
        // Once following, the Follow button is hidden.
        waitUntil { screen().findViewById<View>(R.id.btnFollow).visibility == View.GONE }

        click(R.id.doticon)
        // The dots menu offers Report, which opens the complaint dialog.
        dialogWith(R.id.dialog_report).findViewById<View>(R.id.dialog_report).performClick()
        idle()
        val report = dialogWith(R.id.et_complaint)
        report.findViewById<View>(R.id.report).performClick()
        // An empty complaint is refused with a toast before any request.
        assertEquals("Please write something...", ShadowToast.getTextOfLatestToast())
        report.findViewById<EditText>(R.id.et_complaint).setText("Spam")
        report.findViewById<View>(R.id.report).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Reported successfully" }
        // The other user's profile as seen by this user now reports user_reported as 1.
        assertEquals("1", TestServer.post("api/user/profile/", "api_key" to me.apiKey, "user_id" to other.id)
            .getJSONObject("data").getString("user_reported"))
    }

    // ---------------------------------------------------------------- screens only the graph holds

    @Test
    fun anotherUsersFollowersAndFollowingOpenFromTheGraph() {
        val me = TestServer.newUser("Gia", "Graph")
        val other = TestServer.newUser("Hank", "Hill")
        val fan = TestServer.newUser("Ivy", "Irons")
        TestServer.post("api/follow/save/", "api_key" to fan.apiKey, "user_id" to other.id, "follow_type" to "1")
        val idol = TestServer.newUser("Jay", "Jones")
        TestServer.post("api/follow/save/", "api_key" to other.apiKey, "user_id" to idol.id, "follow_type" to "1")
        openProfile(me)
        // The same keys userArgs() builds, passed by hand to reach graph-only screens.
        val args = android.os.Bundle().apply { putString("userID", other.id); putString("userName", other.username) }
        nav().navigate(R.id.otherFollowerFragment, args)
        idle()
        val followers = screen().findViewById<RecyclerView>(R.id.followerRV)
        waitUntil { rowTexts(followers).contains(fan.username) }
        val follow = row(followers, fan.username).findViewById<TextView>(R.id.tvUnfollow)
        assertEquals("Follow", follow.text.toString())
        follow.performClick()
        // The label and the red background change as soon as the row is clicked, before the server
        // replies.
        assertEquals("Unfollow", follow.text.toString())
        assertEquals(R.drawable.back_btn_red_color, shadowOf(follow.background).createdFromResId)
        // The server records the follow: the fan now has one follower.
        waitUntil { profileOf(fan).getInt("followers") == 1 }
        row(followers, fan.username).findViewById<View>(R.id.profileCLick).performClick()
        idle()
        assertEquals(R.id.OtherProfile, nav().currentDestination!!.id)

        nav().navigate(R.id.ohterFollowingFragment, args)
        idle()
        val following = screen().findViewById<RecyclerView>(R.id.followingRV)
        waitUntil { rowTexts(following).contains(idol.username) }
        // The following screen's title is the username with its first letter in upper case.
        assertEquals(other.username.replaceFirstChar { it.uppercase() }, text(R.id.toolbarTitle))
    }

    @Test
    fun theHeartAnimationFromRankHistoryFliesAHeartAndFadesIt() {
        val me = TestServer.newUser("Ann", "Anim")
        openProfile(me)
        click(R.id.profile_rankhistory)
        nav().navigate(R.id.action_rankHistoryFragment_to_animFragment)
        idle()
        val clones = screen().findViewById<android.widget.FrameLayout>(R.id.clone_container)
        // Each click adds one heart view to the clone container.
        screen().findViewById<View>(R.id.text).performClick()
        assertEquals(1, clones.childCount)
        // Advancing the looper clock by 26 seconds lets the animation end and remove its clone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(26))
        assertEquals(0, clones.childCount)
    }

    @Test
    fun anotherUsersQuestionsListTheirVerdictsAndALikeIsCounted() {
        val me = TestServer.newUser("Kim", "Kent")
        val other = TestServer.newUser("Lea", "Lund")
        // Another user's question judged and answered, so it has a verdict to list.
        verdict(other, TestServer.newUser("Mo", "Moss"), "Tea or coffee?")
        openProfile(me)
        nav().navigate(R.id.otherMyQFragment, userArgs(other))
        idle()
        assertEquals(other.username, text(R.id.toolbarTitle))
        val list = screen().findViewById<RecyclerView>(R.id.recycler_my_question_verdict)
        waitUntil { rowTexts(list).contains("Tea or coffee?") }
        // With a verdict listed, the no-data view is hidden.
        assertEquals(View.GONE, screen().findViewById<View>(R.id.data_not_foundd).visibility)

        val row = row(list, "Tea or coffee?")
        row.findViewById<View>(R.id.likeicon).performClick()
        // The like count changes only after the server reply, so this polls.
        waitUntil { row.findViewById<TextView>(R.id.likeCount).text.toString() == "1" }
        // Reads the same list as this user sees it, to check the like was stored.
        val shown = TestServer.post("api/myquestion/", "api_key" to me.apiKey, "user_id" to other.id, "filter_by" to "5")
            .getJSONObject("data").getJSONArray("questions_list").getJSONObject(0)
        assertEquals(1, shown.getInt("like_count"))
        assertEquals(1, shown.getInt("is_like"))
    }

    @Test
    fun anotherUsersJointVerdictIsListedWithItsTitle() {
        val me = TestServer.newUser("Jo", "Joyce")
        val other = TestServer.newUser("Kai", "Kerr")
        // question_type 1 goes in through verdict()'s extra fields and still lists with its title.
        verdict(other, TestServer.newUser("Lou", "Lowe"), "Joint or alone?", "question_type" to "1")
        openProfile(me)
        nav().navigate(R.id.otherMyQFragment, userArgs(other))
        idle()
        val list = screen().findViewById<RecyclerView>(R.id.recycler_my_question_verdict)
        waitUntil { rowTexts(list).contains("Joint or alone?") }
    }

    @Test
    fun aGiftFromAnotherUsersQuestionsIsPaidInCredits() {
        val me = TestServer.newUser("Nia", "Nash")
        val other = TestServer.newUser("Oli", "Orr")
        verdict(other, TestServer.newUser("Pev", "Pike"), "Rain or shine?")
        // Fifty credits are enough for the gift below and give a known start for the sum checked
        // later.
        TestServer.setWallet(me, credits = 50)
        openProfile(me)
        nav().navigate(R.id.otherMyQFragment, userArgs(other))
        idle()
        val list = screen().findViewById<RecyclerView>(R.id.recycler_my_question_verdict)
        waitUntil { rowTexts(list).contains("Rain or shine?") }
        row(list, "Rain or shine?").findViewById<View>(R.id.gifticon).performClick()
        val sheet = dialogWith(R.id.giftsubmit)
        val gifts = sheet.findViewById<RecyclerView>(R.id.giftlistRv)
        // The gift sheet lists three gifts once loaded.
        waitUntil { gifts.adapter?.itemCount == 3 }
        assertEquals("My Credits : 50", sheet.findViewById<TextView>(R.id.mycredits).text.toString())
        // Lays the list out so a view holder exists for position 0.
        gifts.measure(0, 0); gifts.layout(0, 0, 1000, 2000)
        gifts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.giftlay).performClick()
        idle()
        sheet.findViewById<View>(R.id.giftsubmit).performClick()
        waitUntil { !sheet.isShowing }
        // The first gift costs 5 credits: 50 before sending, 45 after.
        assertEquals(45, wallet(me).getInt("my_credits"))
        // The asker of the question receives one gift.
        assertEquals(1, wallet(other).getJSONArray("gift_list").getJSONObject(0).getInt("quantity"))
    }

    @Test
    fun anotherUsersMyZZListsTheVerdictsTheyGaveAndALikeIsCounted() {
        val me = TestServer.newUser("Quin", "Quade")
        val judge = TestServer.newUser("Rex", "Rowe")
        verdict(TestServer.newUser("Sal", "Sims"), judge, "Up or down?")
        openProfile(me)
        // This screen lists the verdicts the judge gave.
        nav().navigate(R.id.otherMyZZFragment, userArgs(judge))
        idle()
        assertEquals(judge.username, text(R.id.toolbarTitle))
        val list = screen().findViewById<RecyclerView>(R.id.recycler_views)
        waitUntil { rowTexts(list).contains("Up or down?") }

        row(list, "Up or down?").findViewById<View>(R.id.likeicon).performClick()
        // The row is looked up again on each poll, after rowTexts() lays the list out anew, so a
        // rebound row is still found.
        waitUntil { rowTexts(list).isNotEmpty() && row(list, "Up or down?").findViewById<TextView>(R.id.like).text.toString() == "1" }
        val shown = judgedBy(judge, me)
        assertEquals(1, shown.getInt("like_count"))
        assertEquals(1, shown.getInt("is_like"))
    }

    @Test
    fun aQuestionIsReportedFromAnotherUsersMyZZ() {
        val me = TestServer.newUser("Tia", "Tate")
        val judge = TestServer.newUser("Uma", "Usher")
        verdict(TestServer.newUser("Vic", "Vale"), judge, "Hot or cold?")
        openProfile(me)
        nav().navigate(R.id.otherMyZZFragment, userArgs(judge))
        idle()
        val list = screen().findViewById<RecyclerView>(R.id.recycler_views)
        waitUntil { rowTexts(list).contains("Hot or cold?") }
        // sub_tab_dots opens the report sheet for that question.
        row(list, "Hot or cold?").findViewById<View>(R.id.sub_tab_dots).performClick()
        idle()
        val sheet = dialogWith(R.id.complaint_iagree)
        sheet.findViewById<View>(R.id.complaint_iagree).performClick()
        // An empty complaint is refused with a toast and the sheet stays open.
        assertEquals("Please write something...", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.et_complaint).setText("Off topic")
        sheet.findViewById<View>(R.id.complaint_iagree).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Reported successfully" }
        assertTrue(!sheet.isShowing)
        // The judge's verdict as this user sees it is now marked reported.
        assertEquals(1, judgedBy(judge, me).getInt("reported"))
    }

    // ---------------------------------------------------------------- log out

    @Test
    fun logOutEndsTheSessionAndOpensOnboarding() {
        val me = TestServer.newUser("Lu", "Lane")
        openProfile(me)
        click(R.id.profile_logout)
        dialogWith(R.id.cvYes).findViewById<View>(R.id.cvYes).performClick()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        // The profile's activity finishes as onboarding starts.
        assertTrue(activity.isFinishing)
        assertTrue(!ZZPref(app).isUserLogin)
        // The old api key is refused afterwards (error 1), so the session ended on the server too.
        assertEquals(1, TestServer.post("api/user/profile/update/", "api_key" to me.apiKey).getInt("error"))
    }

    // ---------------------------------------------------------------- helpers

    /** MyZZActivity signed in as user, on the profile tab. */
    private fun openProfile(user: TestUser) {
        // Signs the user in first, so the activity is created with a session.
        signIn(app, user)
        // Clears earlier starts so nextStartedActivity later only sees what this test launched.
        shadowOf(app).clearNextStartedActivities()
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        // Selecting the item works like a tap on the profile tab; idle() lets the navigation
        // finish before the check.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.profileFragment2
        idle()
        assertEquals(R.id.profileFragment2, nav().currentDestination!!.id)
    }

    /**
     * Posts with no api_key and returns the user's profile data.
     */
    private fun profileOf(user: TestUser): JSONObject =
        TestServer.post("api/user/profile/", "user_id" to user.id).getJSONObject("data")

    /** A question asker put to judge alone, answered by judge: a verdict. */
    private fun verdict(asker: TestUser, judge: TestUser, text: String, vararg more: Pair<String, String>) {
        // Funds the asker before putting the question.
        TestServer.setWallet(asker, credits = 1000)
        // question_for 0 with user_ids naming the judge puts the question to that judge alone; any
        // extra pairs go after these fields.
        val q = TestServer.post("api/question/save/", "api_key" to asker.apiKey, "question" to text,
            "question_for" to "0", "is_submitted" to "1", "user_ids" to judge.id,
            "options" to """[{"option_no":1,"option_text":"One"},{"option_no":2,"option_text":"Two"}]""", *more)
            .getJSONObject("data").getJSONObject("questions_detail").getString("id")
        // Reads the question as the judge to get the id of its first option.
        val option = TestServer.post("api/question/detail/", "api_key" to judge.apiKey, "question_id" to q)
            .getJSONObject("data").getJSONObject("questions_detail").getJSONArray("option").getJSONObject(0).getString("id")
        TestServer.post("api/answer/save/", "api_key" to judge.apiKey, "question_id" to q, "option_id" to option)
    }

    /** The arguments the graph's other-user screens read. */
    private fun userArgs(user: TestUser) =
        android.os.Bundle().apply { putString("userID", user.id); putString("userName", user.username) }

    /** The first verdict judge gave, as the server shows it to viewer. */
    private fun judgedBy(judge: TestUser, viewer: TestUser): JSONObject =
        TestServer.post("api/question/pending_question", "api_key" to viewer.apiKey, "question_status" to "3", "user_id" to judge.id)
            .getJSONObject("data").getJSONArray("questions_list").getJSONObject(0)

    /**
     * The data holds my_credits and gift_list, which the gift test reads.
     */
    private fun wallet(user: TestUser) = TestServer.post("api/gift/list/", "api_key" to user.apiKey).getJSONObject("data")

    /** The Friends screen's search field, as a user types a name and taps search. */
    private fun search(text: String) {
        // The first click opens the search field and the second, after typing, runs the search.
        click(R.id.searchicon)
        type(R.id.searhText, text)
        click(R.id.searchicon)
    }

    /**
     * The pager's pages used here: 2 Followers, 3 Following, 4 Blocked.
     */
    private fun tab(position: Int) {
        screen().findViewById<ViewPager>(R.id.friendsVP).currentItem = position
        idle()
    }

    private fun rowTexts(list: RecyclerView): List<String> {
        // measure(0, 0) and a 1000 by 4000 layout make the RecyclerView create child views; only
        // children laid out in that area are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) }
    }

    /**
     * Searches the current children without a new layout, so call it after rowTexts(); first()
     * throws if no row holds the text.
     */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    /**
     * Collects the text of every TextView under the view, EditTexts included, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * True while any showing dialog holds the pbb_download progress view.
     */
    private fun progressShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.pbb_download) != null }

    /** The newest dialog on screen holding a view with id. */
    private fun dialogWith(id: Int): Dialog =
        waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null } }

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /** The view of the fragment the main graph shows now. */
    private fun screen(): View {
        // The fragment in homeContainer is the NavHost; its primary navigation fragment is the
        // destination shown now.
        val host = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        // requireView() throws if that fragment's view has not been created.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)

    /**
     * Clicks the view on the current screen and drains the main looper.
     */
    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // Turns false into null, so waitFor treats an unmet condition as not done yet.
        waitFor { if (done()) true else null }
    }
}
