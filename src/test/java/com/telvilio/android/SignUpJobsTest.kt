/*
 * Drives the sign-up screens of OnBoardingActivity against TestServer: each test opens the login
 * screen, switches to sign-up, fills the fields through their views and then checks the navigation
 * destination, the toast or the profile the server stored. Each user ID and email comes from a
 * shared counter, so no test collides with an account another test already registered. Replies
 * arrive on other threads, so the tests poll through waitFor between looper idles. The Google and
 * Facebook flows catch the sign-in activity request and answer it with a result intent.
 * assertSignedInAs then checks the launch of MyZZActivity and the stored session.
 */
package com.telvilio.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.telvilio.android.comm_utils.Constant
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import org.json.JSONArray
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
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * The sign-up jobs, driven from the screens against the stand-in server: OnBoardingActivity, its
 * "Log in" and then the login screen's "Sign up", the three sign-up steps with their pickers, the
 * OTP screen, and the Google and Facebook sign-ups through the sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {
    /**
     * Starts the server once for the class. The counter below is shared by every instance in the
     * JVM.
     */
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }

        /** Server state lives as long as the JVM: every test signs up under new names. */
        private val serial = AtomicInteger((System.currentTimeMillis() % 50000).toInt())
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by openSignUp. All lookups and the sign-in checks read through it.
     */
    private lateinit var activity: OnBoardingActivity

    @Before
    fun start() = startAndroid(app)

    // ------------------------------------------------------------------ jobs

    @Test
    fun signUpRegistersAndTheMailedOtpSignsIn() {
        val id = freshId()
        val email = "$id@example.com"
        openSignUp()
        stepOne(email, id)
        // Step two shows the email and user ID carried over from step one.
        waitFor("step 2") { destination == R.id.signUpStep2Fragment }
        assertEquals(email, text(R.id.email))
        assertEquals(id, text(R.id.userid))
        // The terms link opens the privacy policy page, and its back button returns to step two.
        click(R.id.check_condition_text)
        assertEquals(R.id.privacyPolicy, destination)
        assertEquals(app.getString(R.string.Terms_and_Conditions), text(R.id.privacy_title))
        click(R.id.back_btn)
        assertEquals(R.id.signUpStep2Fragment, destination)

        // Without the follower box ticked, step two submits the registration directly and opens
        // the OTP screen.
        stepTwo(follower = false)
        waitFor("the OTP screen") { destination == R.id.otpFragment }
        // The OTP screen's arguments carry the new user's id, which is used to read the stored
        // profile.
        val args = screen.requireArguments()
        assertEquals("from_register", args.getString("from"))
        assertEquals("0", args.getString("otp_type"))
        // The profile holds the names typed in and the values of the picker rows chosen in
        // stepTwo. is_celeb is "0" because the follower box stayed clear.
        val user = profile(args.getString("userID")!!)
        assertEquals(id, user.getString("username"))
        assertEquals("Ada", user.getString("first_name"))
        assertEquals("1", user.getString("age_range"))
        assertEquals("1", user.getString("gender"))
        assertEquals("2", user.getString("race"))
        assertEquals("5", user.getString("region"))
        assertEquals("0", user.getString("is_celeb"))

        // The server's mail outbox for this address, URL-encoded, lists the OTP sent at
        // registration.
        val code = JSONArray(TestServer.get("test/outbox?email=" + URLEncoder.encode(email, "UTF-8")))
            .getJSONObject(0).getString("code")
        // Typing the code into the pin view and tapping next completes the sign-in.
        type(R.id.pinview, code)
        click(R.id.next_btn)
        assertSignedInAs(email)
    }

    @Test
    fun followerAddsSocialLinksOnStepThreeThenRegisters() {
        val id = freshId()
        openSignUp()
        stepOne("$id@example.com", id)
        waitFor("step 2") { destination == R.id.signUpStep2Fragment }
        stepTwo(follower = true)
        waitFor("step 3") { destination == R.id.signUpStep3Fragment }

        type(R.id.edAbout, "I judge cooking shows")
        // With an about text but no social link, sign-up is refused with a toast.
        click(R.id.btnSignUp)
        assertEquals(app.getString(R.string.please_enter_social_media_link), ShadowToast.getTextOfLatestToast())
        type(R.id.edFacebook, "https://facebook.example/ada")
        // add_more reveals the extra link field.
        click(R.id.add_more)
        assertEquals(View.VISIBLE, view(R.id.otherEt).visibility)
        type(R.id.otherEt, "https://blog.example/ada")
        click(R.id.btnSignUp)
        waitFor("the OTP screen") { destination == R.id.otpFragment }

        val user = profile(screen.requireArguments().getString("userID")!!)
        assertEquals(id, user.getString("username"))
        // Registering through step three marks the user with is_celeb "1" and stores the about
        // text and the link.
        assertEquals("1", user.getString("is_celeb"))
        assertEquals("I judge cooking shows", user.getString("about_celeb"))
        assertEquals("https://facebook.example/ada", user.getString("facebook_link"))
    }

    @Test
    fun googleSignUpSignsIn() {
        val email = freshId() + "@gmail.example"
        openSignUp()
        click(R.id.imageView7)
        // The tap starts the Google sign-in activity for a result. The test catches that request
        // and answers it with an id, an email and a display name.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(GoogleSignIn.EXTRA_ID, "g-$email")
            .putExtra(GoogleSignIn.EXTRA_EMAIL, email)
            .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Grace Hopper"))
        assertSignedInAs(email)
        // The first name is the first word of the display name "Grace Hopper". The profile is
        // found through the user id the app stored.
        assertEquals("Grace", profile(ZZPref(app).getUserID(Constant.USER_ID)).getString("first_name"))
    }

    @Test
    fun facebookSignUpSignsIn() {
        val email = freshId() + "@fb.example"
        openSignUp()
        click(R.id.imageView5)
        // Same pattern for Facebook: the login request is answered with the given and family names
        // as separate extras.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LoginManager.ACTION_LOGIN, request.action)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(LoginManager.EXTRA_ID, "fb-$email")
            .putExtra(LoginManager.EXTRA_EMAIL, email)
            .putExtra(LoginManager.EXTRA_GIVEN_NAME, "Alan")
            .putExtra(LoginManager.EXTRA_FAMILY_NAME, "Turing"))
        assertSignedInAs(email)
    }

    // ------------------------------------------------------------------ step 1 refusals

    @Test
    fun emptyOrBadEmailAndEmptyPasswordAreRefused() {
        openSignUp()
        val id = freshId()
        // An empty email and one with no "@" get the same refusal. A password of spaces alone
        // counts as empty.
        stepOne("", id)
        refused(R.string.please_enter_valid_email)
        stepOne("not-an-email", id)
        refused(R.string.please_enter_valid_email)
        stepOne("$id@example.com", id, password = "   ")
        refused(R.string.please_enter_valid_password)
    }

    @Test
    fun userIdRulesAreChecked() {
        openSignUp()
        val email = freshId() + "@example.com"
        // A space, 3 characters, 9 characters and an underscore all fail the 4 to 8 alphanumeric
        // rule.
        stepOne(email, "ab cd")
        refused(R.string.Please_Enter_4_8_Alphanumeric_Only)
        stepOne(email, "abc")
        refused(R.string.Please_Enter_4_8_Alphanumeric_Only)
        stepOne(email, "abcdefghi")
        refused(R.string.Please_Enter_4_8_Alphanumeric_Only)
        stepOne(email, "ab_cd")
        refused(R.string.Please_Enter_4_8_Alphanumeric_Only)
        // Both of these pass the length rule and are refused as restricted instead.
        stepOne(email, "zudge12")
        refused(R.string.Specialty_User_ID_Is_Restricted)
        stepOne(email, "myJudge")
        refused(R.string.Specialty_User_ID_Is_Restricted)
    }

    @Test
    fun takenEmailOrUserIdShowsTheServersMessage() {
        val taken = freshId()
        // Registers the taken account straight through the server. An error of 0 confirms it
        // exists before the screen tries it.
        assertEquals(0, TestServer.post("api/user/register/", "email" to "$taken@example.com", "password" to "pw",
            "username" to taken).getInt("error"))
        openSignUp()
        stepOne("$taken@example.com", freshId())
        // The duplicate is found only by the server, so the toast is awaited, not read at once.
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        stepOne(freshId() + "@example.com", taken)
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This user ID is already taken", ShadowToast.getTextOfLatestToast())
        // After both refusals the screen stays on step one.
        assertEquals(R.id.signUpFragment, destination)
    }

    // ------------------------------------------------------------------ helpers

    private fun freshId() = "su" + serial.incrementAndGet()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until cond holds: Retrofit answers on OkHttp threads. */
    private fun waitFor(what: String, cond: () -> Boolean) {
        // Allows fifteen seconds before failing with the name of what it waited for.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    /**
     * The current destination of the auth graph inside OnBoardingActivity.
     */
    private val destination get() = activity.findNavController(R.id.authContainer).currentDestination!!.id

    /**
     * The fragment the auth NavHostFragment currently shows as its primary navigation fragment.
     */
    private val screen: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.authContainer)!!
            .childFragmentManager.primaryNavigationFragment!!

    private fun view(id: Int): View = screen.requireView().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun type(id: Int, text: String) = (view(id) as EditText).setText(text)
    /**
     * Idles after the click so that navigation and dialogs settle before the next lookup.
     */
    private fun click(id: Int) { view(id).performClick(); idle() }

    /** Opens a picker dialog through its field and taps one of its rows. */
    private fun pick(field: Int, row: Int) {
        click(field)
        // Clicks the row in the most recently shown dialog, so it must be the picker that the
        // field click opened.
        ShadowDialog.getLatestDialog().findViewById<View>(row).performClick()
        idle()
    }

    /** The onboarding screen's "Log in", then the login screen's "Sign up". */
    private fun openSignUp() {
        activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        click(R.id.loginbtn)
        click(R.id.signuptext)
        assertEquals(R.id.signUpFragment, destination)
    }

    /**
     * Clearing the toasts first lets refused() and waitFor see only this attempt's message.
     */
    private fun stepOne(email: String, userId: String, password: String = "secret1", promo: String = "") {
        ShadowToast.reset()
        type(R.id.edEmail, email)
        type(R.id.edPassword, password)
        type(R.id.edUserID, userId)
        type(R.id.edPromoCode, promo)
        click(R.id.next_btn)
    }

    private fun stepTwo(follower: Boolean) {
        type(R.id.edFirstName, "Ada")
        type(R.id.edLastName, "Lovelace")
        pick(R.id.tvAge, R.id.age2)
        pick(R.id.tvGender, R.id.gender2)
        pick(R.id.tvDescribe, R.id.race2)
        pick(R.id.tvCountry, R.id.country5)
        // Picking country row 5 fills the field with the Europe string.
        assertEquals(app.getString(R.string.europe), text(R.id.tvCountry))
        click(R.id.check_condition)
        click(R.id.check_privacy)
        if (follower) click(R.id.check_follower)
        // The button reads "Next" when the follower box leads to step three, and "Submit"
        // otherwise.
        assertEquals(if (follower) "Next" else "Submit", text(R.id.next_btn_text))
        click(R.id.next_btn)
    }

    /** The step-1 check refused the input: its message shows and the screen stays. */
    private fun refused(message: Int) {
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.signUpFragment, destination)
    }

    /** The app went on to MyZZActivity, closed onboarding and stored the session. */
    private fun assertSignedInAs(email: String) {
        // Onboarding finishes once it has started MyZZActivity, so its finishing marks the end of
        // the sign-in.
        waitFor("MyZZActivity") { activity.isFinishing }
        // Drains every start recorded on the activity until none is left, then looks for
        // MyZZActivity among them.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == MyZZActivity::class.java.name })
        val pref = ZZPref(app)
        assertTrue(pref.isUserLogin)
        // The session needs a non-empty API key as well as the login flag.
        assertTrue(!pref.apiKey.isNullOrEmpty())
        assertEquals(email, pref.getEmail(Constant.EMAIL))
    }

    /**
     * Reads the profile by user id from the server, the same source the screens write to.
     */
    private fun profile(userId: String): JSONObject =
        TestServer.post("api/user/profile/", "user_id" to userId).getJSONObject("data")

}
