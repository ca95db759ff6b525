/*
 * Robolectric tests that drive OnBoardingActivity's auth navigation graph against TestServer: log
 * in, forgot password with OTP and reset, the sign-up OTP, Google and Facebook sign-in, the help
 * dialog and a forced logout. Each test calls openLogin first, which sets the activity field that
 * nav(), screen(), type() and click() read. Tests then type into the current fragment, click and
 * idle the main looper, and use waitUntil for answers that arrive as toasts, navigation changes or
 * a started MyZZActivity. Accounts are made directly on the server by newUser, and OTP codes are
 * read back from the server's outbox through mails() and latestCode().
 */
package com.telvilio.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.facebook.login.LoginManager
import com.goodiebag.pinview.Pinview
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.onboarding.fragment.OtpFragmentArgs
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

/**
 * The sign-in screens of the auth graph (log in, forgot password -> OTP -> reset password, the
 * sign-up OTP, Google and Facebook sign-in, the help request) driven from OnBoardingActivity
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    companion object {
        /**
         * Runs once before any test of the class, so every test shares one server and the accounts
         * and mails on it; this is why each address or name is built from unique().
         */
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
        /**
         * Lives in the companion because JUnit makes a new instance for each test, so the counter
         * keeps rising across tests.
         */
        private var n = 0
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set only by openLogin; any helper that reads views or navigation before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: OnBoardingActivity

    @Before
    fun start() = startAndroid(app)

    // ---------------------------------------------------------------- log in

    @Test
    fun logInByEmailAndByUserIdStoresTheSessionAndOpensMyZZ() {
        // The same account logs in twice, first by email and then by user id; clearSessions at the
        // end of each pass makes the second pass start logged out.
        val (email, userId) = newUser("secret1", activate = true)
        for (login in listOf(email, userId)) {
            openLogin()
            logIn(login, "secret1")
            assertMyZZStarted()
            val pref = ZZPref(app)
            assertTrue(pref.isUserLogin)
            assertEquals(userId, pref.userName)
            assertEquals(email, pref.getEmail("email"))
            assertTrue(pref.apiKey!!.isNotEmpty())
            pref.clearSessions()
        }
    }

    @Test
    fun logInRefusesEmptyFieldsAndAWrongPassword() {
        val (email, _) = newUser("secret1", activate = true)
        openLogin()
        logIn("", "secret1")
        // These checks happen in the app before any request, so the toast is already there after
        // click's idle and no wait is needed.
        assertEquals(app.getString(R.string.please_enter_email_or_userid), ShadowToast.getTextOfLatestToast())
        logIn(email, "  ")
        assertEquals(app.getString(R.string.please_enter_correct_password), ShadowToast.getTextOfLatestToast())
        logIn(email, "wrong1")
        // The wrong password is refused by the server, whose answer arrives on another thread,
        // hence the wait.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Incorrect password" }
        assertEquals(R.id.loginFragment, nav().currentDestination!!.id)
        assertTrue(!ZZPref(app).isUserLogin)
    }

    // ---------------------------------------------------------------- forgot password

    @Test
    fun forgotPasswordOtpAndResetLetTheNewPasswordLogIn() {
        val (email, _) = newUser("oldpass")
        openLogin()
        screen().findViewById<View>(R.id.forget_password).performClick()
        idle()
        assertEquals(R.id.forgotPasswordFragment, nav().currentDestination!!.id)

        type(R.id.edEmail, "not-an-email")
        click(R.id.btnVerify)
        assertEquals(app.getString(R.string.please_enter_valid_email), ShadowToast.getTextOfLatestToast())
        type(R.id.edEmail, "nobody${unique()}@example.com")
        click(R.id.btnVerify)
        waitUntil { ShadowToast.getTextOfLatestToast() == "No account found with this email" }

        type(R.id.edEmail, email)
        click(R.id.btnVerify)
        waitUntil { nav().currentDestination!!.id == R.id.otpFragment }
        // Mails come newest first, so this is the code sent by the verify click just above.
        val code = latestCode(email, "reset")
        // Picks a code that surely differs from the real one: if the real code is 1234 it sends
        // 4321, otherwise 1234.
        enterOtp(if (code == "1234") "4321" else "1234")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        enterOtp(code)
        waitUntil { nav().currentDestination!!.id == R.id.resetPasswordFragment }

        type(R.id.edNewPassword, "newpass")
        type(R.id.edConfirmPassword, "other")
        click(R.id.submit)
        assertEquals(app.getString(R.string.password_do_not_match), ShadowToast.getTextOfLatestToast())
        type(R.id.edConfirmPassword, "newpass")
        click(R.id.submit)
        waitUntil { nav().currentDestination!!.id == R.id.loginFragment }

        logIn(email, "newpass")
        assertMyZZStarted()
    }

    // ---------------------------------------------------------------- sign-up OTP

    @Test
    fun signUpOtpChecksTheCodeResendsANewOneAndSignsIn() {
        val (email, _, id) = newUser("secret1")
        openLogin()    // the sign-up screens lead here; this test starts at the OTP screen they open
        // Navigates straight to the OTP destination with the server id of the new user, the
        // "from_register" origin and "0" as the other argument.
        nav().navigate(R.id.otpFragment, OtpFragmentArgs.Builder(id, "from_register", "0").build().toBundle())
        idle()

        // A two-digit code is rejected locally, so the toast is checked at once.
        enterOtp("12")
        assertEquals(app.getString(R.string.please_etner_correct_otp), ShadowToast.getTextOfLatestToast())
        val first = latestCode(email, "register")
        enterOtp(if (first == "1234") "4321" else "1234")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }

        click(R.id.tvResend)
        waitUntil { ShadowToast.getTextOfLatestToast() == "A new OTP has been sent to your email" }
        // Exactly two register mails are expected: one from the register call in newUser and one
        // from the resend.
        assertEquals(2, mails(email).count { it.getString("purpose") == "register" })
        val second = latestCode(email, "register")
        if (second != first) {               // the old code no longer counts (one in 9000 repeats)
            enterOtp(first)
            waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        }
        enterOtp(second)
        assertMyZZStarted()
        val pref = ZZPref(app)
        assertTrue(pref.isUserLogin)
        assertEquals(id, pref.getUserID("user_id"))
        // A sign-in through the sign-up OTP stores "signup" as the login type.
        assertEquals("signup", pref.logintype)
    }

    // ---------------------------------------------------------------- Google and Facebook

    @Test
    fun googleAndFacebookSignInCreateTheAccountAndOpenMyZZ() {
        val google = "g${unique()}@example.com"
        openLogin()
        click(R.id.imageView7)
        // answerSignIn first checks that the Google button started an activity with GoogleSignIn's
        // sign-in action, then returns RESULT_OK with these account extras.
        answerSignIn(GoogleSignIn.ACTION_SIGN_IN, Intent()
            .putExtra(GoogleSignIn.EXTRA_ID, "google-$google")
            .putExtra(GoogleSignIn.EXTRA_EMAIL, google)
            .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Gina Green"))
        assertMyZZStarted()
        assertEquals(google, ZZPref(app).getEmail("email"))
        // Clears the Google session so the Facebook half starts from no stored login.
        ZZPref(app).clearSessions()

        val facebook = "f${unique()}@example.com"
        openLogin()
        click(R.id.imageView5)
        answerSignIn(LoginManager.ACTION_LOGIN, Intent()
            .putExtra(LoginManager.EXTRA_ID, "facebook-$facebook")
            .putExtra(LoginManager.EXTRA_EMAIL, facebook)
            .putExtra(LoginManager.EXTRA_GIVEN_NAME, "Fay")
            .putExtra(LoginManager.EXTRA_FAMILY_NAME, "Fisher"))
        assertMyZZStarted()
        assertEquals(facebook, ZZPref(app).getEmail("email"))
        assertTrue(ZZPref(app).isUserLogin)
    }

    // ---------------------------------------------------------------- help request

    @Test
    fun helpRequestReachesTheServer() {
        val email = "help${unique()}@example.com"
        openLogin()
        click(R.id.help)
        // The help button opens a dialog, so its views are looked up in the dialog and not through
        // screen().
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        // With no issue chosen, submit is refused at once without reaching the server.
        assertEquals("Please Choose Issue", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<Spinner>(R.id.spinnerIssue).setSelection(1)
        dialog.findViewById<EditText>(R.id.username).setText("Hana")
        dialog.findViewById<EditText>(R.id.email).setText(email)
        dialog.findViewById<EditText>(R.id.desc).setText("I cannot sign in")
        // Runs queued main-looper work, such as the spinner's selection callback, before submit
        // reads the fields.
        idle()
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your request has been submitted. Our team will contact you soon." }
        assertTrue(!dialog.isShowing)
        // single() also asserts that the fresh address received exactly one mail.
        val mail = mails(email).single()
        assertEquals("helpsupport", mail.getString("purpose"))
        assertEquals("Sign-in problem", mail.getString("title"))
    }

    // ---------------------------------------------------------------- forced logout

    @Test
    fun signInOnAnotherDeviceLogsThisOneOut() {
        val (email, _, id) = newUser("secret1", activate = true)
        // The stored token is sent with this device's login, so the server knows this session as
        // device-A.
        ZZPref(app).setDeviceToken("device-A")
        openLogin()
        logIn(email, "secret1")
        assertMyZZStarted()
        // The logout notice reaches the app over the socket, so the socket must be connected
        // before the other login.
        waitUntil { SocketHandler.mSocket.connected() }
        // This login goes straight to the server with a different device token, as if made from
        // another phone.
        TestServer.post("api/user/login/", "email" to email, "password" to "secret1", "devicetoken" to "device-B")
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("logout"))
        // The user id is still stored here; it is cleared only once the onboarding activity
        // started with the logout extra is built.
        assertEquals(id, ZZPref(app).getUserID("user_id"))
        // the onboarding screen signs this device out on the server and clears the session
        Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup()
        waitUntil { !ZZPref(app).isUserLogin && ZZPref(app).getUserID("user_id") == "" }
    }

    // ---------------------------------------------------------------- helpers

    /** A text no other test (of any class, the server lives as long as the JVM) has used. */
    private fun unique() = "${n++}${System.nanoTime() % 100000}"

    private data class User(val email: String, val userId: String, val id: String)

    /** Registers a user on the server; activate signs it in once through the sign-up OTP. */
    private fun newUser(password: String, activate: Boolean = false): User {
        val k = unique()
        val email = "user$k@example.com"
        /**
         * take(8) caps the user id at eight characters, so a longer k keeps only its first seven
         * digits after the "u".
         */
        val userId = "u$k".take(8)
        val data = TestServer.post("api/user/register/", "email" to email, "password" to password, "username" to userId)
            .getJSONObject("data")
        /**
         * get().toString() yields the id as text whether the server sends it as a number or a
         * string.
         */
        val id = data.get("id").toString()
        if (activate) {
            // Activates the account as the app's sign-up OTP would, with otp_type "0" and the
            // newest register code, and asserts that the server reports no error.
            val answer = TestServer.post("api/verifyOtp/", "user_id" to id, "otp" to latestCode(email, "register"), "otp_type" to "0")
            assertEquals(0, answer.getInt("error"))
        }
        return User(email, userId, id)
    }


    /** The mails the server would have sent to email, newest first. */
    private fun mails(email: String): List<JSONObject> {
        // The address is URL-encoded so that characters such as @ or + reach the query intact.
        val list = JSONArray(TestServer.get("test/outbox?email=" + URLEncoder.encode(email, "UTF-8")))
        return (0 until list.length()).map { list.getJSONObject(it) }
    }

    /**
     * Because the list is newest first, this returns the most recent code for that purpose; it
     * throws NoSuchElementException if no such mail exists.
     */
    private fun latestCode(email: String, purpose: String) =
        mails(email).first { it.getString("purpose") == purpose }.getString("code")

    /** OnBoardingActivity on its first screen, then its Log in button. */
    private fun openLogin() {
        // nextStartedActivity pops one started activity at a time, so starts left from earlier
        // screens are dropped first and the later checks see only what this screen starts.
        shadowOf(app).clearNextStartedActivities()
        // setup() takes the activity through create, start and resume so its first screen is
        // shown.
        activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.loginbtn).performClick()
        idle()
        assertEquals(R.id.loginFragment, nav().currentDestination!!.id)
    }

    private fun logIn(login: String, password: String) {
        type(R.id.edEmail, login)
        type(R.id.edPassword, password)
        click(R.id.signin_btn)
    }

    private fun enterOtp(code: String) {
        // Fills the whole code into the pin view at once, then presses next as a user would.
        screen().findViewById<Pinview>(R.id.pinview).setText(code)
        click(R.id.next_btn)
    }

    /** Answers the sign-in screen the app started (action) with the account in data. */
    private fun answerSignIn(action: String, data: Intent) {
        // The intent the activity started for a result, which is the sign-in screen being
        // answered.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(app).clearNextStartedActivities()    // the sign-in screen, answered here
        // Delivers the result to the activity's onActivityResult as if the sign-in screen had
        // returned RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
    }

    private fun assertMyZZStarted() {
        // nextStartedActivity is null until the app has started an activity, so waitFor is given
        // it until the server's answer leads to a start.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MyZZActivity::class.java.name, next.component!!.className)
        // The onboarding activity finishes itself after handing over to MyZZActivity.
        assertTrue(activity.isFinishing)
    }

    private fun nav(): NavController = activity.findNavController(R.id.authContainer)

    /** The view of the fragment the auth graph shows now. */
    private fun screen(): View {
        // authContainer holds the NavHostFragment; the fragment shown now is the primary
        // navigation fragment of its child manager, and requireView throws if that fragment has no
        // view.
        val host = activity.supportFragmentManager.findFragmentById(R.id.authContainer)!!
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * There is no idle here; the typed text is read when a later click runs.
     */
    private fun type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)

    private fun click(id: Int) {
        screen().findViewById<View>(id).performClick()
        // idle runs only work posted to the main looper; replies from the server still need
        // waitUntil.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the server's answer (on OkHttp's threads) run until done is true. */
    private fun waitUntil(done: () -> Boolean) {
        // Maps false to null so that waitFor keeps trying until done returns true.
        waitFor { if (done()) true else null }
    }
}
