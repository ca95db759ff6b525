package com.telvilio.android

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import com.telvilio.android.ui.splash.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A person's way in on a 360 by 740 dp phone, by touch only: from the splash screen to the sign-in
 * form, into My ZZ and through every tab. Each control is checked to have a size, to lie on the
 * screen and to get the touch dispatched at its centre (what lies over it would take the touch).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun fromTheStartThroughSignInAndEveryTab() {
        startAndroid(app)
        val user = TestServer.newUser("Walt", "Walker")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        touch(onBoarding, R.id.loginbtn)
        assertEquals(R.id.loginFragment, onBoarding.findNavController(R.id.authContainer).currentDestination!!.id)

        onBoarding.findViewById<EditText>(R.id.edEmail).setText(user.email)
        onBoarding.findViewById<EditText>(R.id.edPassword).setText("secret1")
        touch(onBoarding, R.id.signin_btn)
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MyZZActivity::class.java.name, next.component!!.className)

        val myZZ = Robolectric.buildActivity(MyZZActivity::class.java, next).setup().get()
        val nav = myZZ.findNavController(R.id.homeContainer)
        for (tab in listOf(R.id.exploreMainFragment2, R.id.questionMainTabFragment2, R.id.myZZFragment, R.id.shopFragment2, R.id.profileFragment2)) {
            touch(myZZ, tab)
            assertEquals(app.resources.getResourceEntryName(tab), tab, nav.currentDestination!!.id)
        }
        touch(myZZ, R.id.cvShop)
        assertEquals(R.id.shopFragment2, nav.currentDestination!!.id)
    }

    /** Checks that the control has a size, lies on the screen and gets a touch at its centre; then taps it. */
    private fun touch(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        val name = app.resources.getResourceEntryName(id)
        val screen = Rect(0, 0, activity.window.decorView.width, activity.window.decorView.height)
        val place = IntArray(2).also { view.getLocationOnScreen(it) }
        val bounds = Rect(place[0], place[1], place[0] + view.width, place[1] + view.height)
        assertTrue("$name is 0 px: $bounds", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("$name is off the screen: $bounds", screen.contains(bounds.centerX(), bounds.centerY()))
        var touched: View? = null
        view.setOnTouchListener { _, _ -> touched = view; false }
        tap(view)
        view.setOnTouchListener(null)
        assertTrue("$name does not get the touch at its centre", touched === view)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
    }
}
