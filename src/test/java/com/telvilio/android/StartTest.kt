/*
 * Checks where SplashActivity sends the app next: a signed-out start goes to onboarding, a session
 * stored in ZZPref goes to the Ask screen of MyZZActivity, and ACTION_VIEW launch links leave
 * their parts in ZZPref. Each test builds the splash through splash(), which returns the first
 * intent the splash started. The test then compares that intent's class or builds the activity it
 * names and reads the current destination of its navigation host.
 */
package com.telvilio.android

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.splash.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start: the splash screen routes on by who is signed in and by the launch link. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /**
         * Runs once before any test in the class, ahead of the application's creation as
         * TestServer requires, so the app reads the server addresses TestServer has set as system
         * properties.
         */
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    /**
     * Read when each test instance is constructed; JUnit makes a new instance per test, so every
     * test holds the application Robolectric prepared for it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startAndroid(app)

    /** Shows the splash screen for the launch intent until its timer has started the next screen. */
    private fun splash(intent: Intent = Intent(app, SplashActivity::class.java)): Intent {
        // setup() creates, starts and resumes the splash. Whatever it starts next is left in the
        // shadow application's started-activity queue, which the loop below polls.
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // Up to 100 rounds of 100 ms of real sleep, about ten seconds in all. idle() runs what has
        // been posted to the main looper, and the sleep lets real time pass for a timer that does
        // not run on the looper's clock.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the intent off the queue. The return leaves splash()
            // itself, since repeat is inline.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        error("the splash screen started nothing")
    }

    @Test
    fun signedOutEndsOnTheOnboardingScreen() {
        val next = splash()
        // component!! requires an explicit intent; an implicit one would end the test with a
        // NullPointerException.
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        assertEquals(R.id.onBoardingFragment, onBoarding.findNavController(R.id.authContainer).currentDestination!!.id)
    }

    @Test
    fun signedInEndsInMyZZOnTheAskScreen() {
        // The session is stored before the splash is built, so the splash reads it as signed in
        // when it decides where to go.
        ZZPref(app).apply { setIsUserLogin(true); setApiKey("key-1"); setUserID("1") }
        val next = splash()
        assertEquals(MyZZActivity::class.java.name, next.component!!.className)
        val myZZ = Robolectric.buildActivity(MyZZActivity::class.java, next).setup().get()
        assertEquals(R.id.askFragment2, myZZ.findNavController(R.id.homeContainer).currentDestination!!.id)
    }

    @Test
    fun shareLinkPartsAreStored() {
        // The test expects qid 7 as the question id, rand ab12 as the unique key, option 2 as the
        // option number, and the path up to and including its question mark ("verdict?") as the
        // share type.
        val next = splash(Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example.com/verdict?qid=7&rand=ab12&option=2")))
        val pref = ZZPref(app)
        assertEquals("invite_link", pref.getInviteLink("invite_link"))
        assertEquals("7", pref.getQueId("que_id"))
        assertEquals("ab12", pref.getUniqKey("uniq_key"))
        assertEquals("2", pref.geOption("option_no"))
        assertEquals("verdict?", pref.geShareType("share_type"))
        assertEquals("https://share.example.com/verdict?qid=7&rand=ab12&option=2", pref.getUrl("url"))
        // The link is stored, yet with no session the splash still goes to onboarding.
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun verdictLinkOpensMyZZWithoutSignIn() {
        // The test expects the last path segment (42) as the question id and the segment before it
        // as the share type. This test stores no session, yet MyZZActivity is still started.
        val next = splash(Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example.com/explore_verdict_detail/42")))
        val pref = ZZPref(app)
        assertEquals("42", pref.getQueId("que_id"))
        assertEquals("explore_verdict_detail", pref.geShareType("share_type"))
        assertEquals(MyZZActivity::class.java.name, next.component!!.className)
    }
}
