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
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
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
    private lateinit var activity: MyZZActivity

    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- own profile, edit details

    @Test
    fun profileShowsTheUserAndEditingTheNameUpdatesIt() {
        val me = TestServer.newUser("Pia", "Park")
        openProfile(me)
        waitUntil { text(R.id.tvUserName) == "Pia Park  ( ${me.username} )" }
        assertEquals("My Credits: 0 | My Tokens: 0", text(R.id.tvCreditToken))

        click(R.id.profile_name)
        assertEquals(R.id.profileUpdateFragment, nav().currentDestination!!.id)
        assertEquals("Pia", screen().findViewById<EditText>(R.id.etFirstName).text.toString())
        type(R.id.etFirstName, "Paula")
        click(R.id.tvDescribe)
        dialogWith(R.id.race2).findViewById<View>(R.id.race2).performClick()
        click(R.id.cvSubmit)
        waitUntil { nav().currentDestination!!.id == R.id.profileFragment2 }
        waitUntil { text(R.id.tvUserName) == "Paula Park  ( ${me.username} )" }
        assertEquals("Paula", profileOf(me).getString("first_name"))
    }

    @Test
    fun editDetailsRefusesAnInvalidNameAnUnder18AgeAndNoGender() {
        val me = TestServer.newUser("Ida", "Ito")
        TestServer.post("api/user/profile/update/", "api_key" to me.apiKey, "gender" to "-1", "race" to "2")
        openProfile(me)
        waitUntil { text(R.id.tvUserName).startsWith("Ida Ito") }
        click(R.id.profile_name)

        type(R.id.etFirstName, " ")
        click(R.id.cvSubmit)
        assertEquals(app.getString(R.string.please_enter_valid_name), ShadowToast.getTextOfLatestToast())
        type(R.id.etFirstName, "Ida")
        click(R.id.cvSubmit)
        assertEquals(app.getString(R.string.please_select_gender), ShadowToast.getTextOfLatestToast())
        click(R.id.tvGender)
        dialogWith(R.id.gender2).findViewById<View>(R.id.gender2).performClick()
        click(R.id.tvAge)
        dialogWith(R.id.age1).findViewById<View>(R.id.age1).performClick()
        click(R.id.cvSubmit)
        assertEquals(app.getString(R.string.user_must_be_18_or_older), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.profileUpdateFragment, nav().currentDestination!!.id)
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
        assertEquals(app.getString(R.string.password_do_not_match), ShadowToast.getTextOfLatestToast())
        type(R.id.etOldPassword, "wrong1")
        type(R.id.etRepeatPassword, "newpass1")
        click(R.id.cvSubmit)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your current password is incorrect" }
        type(R.id.etOldPassword, "secret1")
        click(R.id.cvSubmit)
        waitUntil { nav().currentDestination!!.id == R.id.profileFragment2 }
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
        waitUntil { screen().findViewById<RecyclerView>(R.id.suggestionRV).adapter != null }
        search(other.username)
        val suggestions = screen().findViewById<RecyclerView>(R.id.suggestionRV)
        waitUntil { rowTexts(suggestions).contains(other.username) }
        row(suggestions, other.username).findViewById<View>(R.id.tvFollow).performClick()
        waitUntil { !rowTexts(suggestions).contains(other.username) }
        assertEquals(1, profileOf(other).getInt("followers"))

        tab(3)
        val following = screen().findViewById<RecyclerView>(R.id.followingRV)
        waitUntil { rowTexts(following).contains(other.username) }
    }

    @Test
    fun blockFromTheOtherProfileAndUnblockUnderBlocked() {
        val me = TestServer.newUser("Bo", "Berg")
        val other = TestServer.newUser("Cal", "Cruz")
        TestServer.post("api/follow/save/", "api_key" to me.apiKey, "user_id" to other.id, "follow_type" to "1")
        openProfile(me)
        click(R.id.l_tvfollowing)
        assertEquals(3, screen().findViewById<ViewPager>(R.id.friendsVP).currentItem)
        val following = screen().findViewById<RecyclerView>(R.id.followingRV)
        waitUntil { rowTexts(following).contains(other.username) }
        row(following, other.username).findViewById<View>(R.id.profileCLick).performClick()
        idle()
        assertEquals(R.id.OtherProfile, nav().currentDestination!!.id)
        waitUntil { text(R.id.tvUserName) == other.username }

        click(R.id.doticon)
        val sheet = dialogWith(R.id.dialog_block)
        assertEquals("Block", sheet.findViewById<TextView>(R.id.dialog_block).text.toString())
        sheet.findViewById<View>(R.id.dialog_block).performClick()
        idle()
        dialogWith(R.id.lable).findViewById<View>(R.id.cvYes).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "User blocked" }
        assertEquals("1", TestServer.post("api/user/profile/", "api_key" to me.apiKey, "user_id" to other.id)
            .getJSONObject("data").getString("user_blocked"))

        nav().popBackStack()
        idle()
        tab(4)
        val blocked = screen().findViewById<RecyclerView>(R.id.RvBlockuser)
        waitUntil { rowTexts(blocked).contains(other.username) }
        row(blocked, other.username).findViewById<View>(R.id.btnFollow).performClick()
        idle()
        val confirm = dialogWith(R.id.lable)
        assertEquals(app.getString(R.string.Are_You_Sure_You_Are_Unblocking) + " " + other.username + " ?",
            confirm.findViewById<TextView>(R.id.lable).text.toString())
        confirm.findViewById<View>(R.id.cvYes).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "User unblocked" }
        waitUntil { screen().findViewById<View>(R.id.RvBlockuser).visibility == View.GONE }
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
        assertTrue(activity.isFinishing)
        assertTrue(!ZZPref(app).isUserLogin)
        assertEquals(1, TestServer.post("api/user/profile/update/", "api_key" to me.apiKey).getInt("error"))
    }

    // ---------------------------------------------------------------- helpers

    /** MyZZActivity signed in as user, on the profile tab. */
    private fun openProfile(user: TestUser) {
        signIn(app, user)
        shadowOf(app).clearNextStartedActivities()
        activity = Robolectric.buildActivity(MyZZActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.profileFragment2
        idle()
        assertEquals(R.id.profileFragment2, nav().currentDestination!!.id)
    }

    private fun profileOf(user: TestUser): JSONObject =
        TestServer.post("api/user/profile/", "user_id" to user.id).getJSONObject("data")

    /** The Friends screen's search field, as a user types a name and taps search. */
    private fun search(text: String) {
        click(R.id.searchicon)
        type(R.id.searhText, text)
        click(R.id.searchicon)
    }

    private fun tab(position: Int) {
        screen().findViewById<ViewPager>(R.id.friendsVP).currentItem = position
        idle()
    }

    private fun rowTexts(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) }
    }

    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The newest dialog on screen holding a view with id. */
    private fun dialogWith(id: Int): Dialog =
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    private fun nav(): NavController = activity.findNavController(R.id.homeContainer)

    /** The view of the fragment the main graph shows now. */
    private fun screen(): View {
        val host = activity.supportFragmentManager.findFragmentById(R.id.homeContainer)!!
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
