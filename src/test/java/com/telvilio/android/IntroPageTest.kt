/*
 * Drives the intro slides under Robolectric. The first test stores a signed-in user and the intro
 * key "ask_question_my_q" through ZZPref. It then lets MyZZActivity start IntroPage and reuses
 * that started intent to build IntroPage. It checks that the pager and the dot row agree in count,
 * that only the current dot turns white, and that skip returns to MyZZActivity and leaves the
 * stored intro value empty. The second test builds IntroPage directly under the "live_hearing" key
 * and checks that there is one dot per slide.
 */
package com.telvilio.android

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.IntroPage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The intro slides MyZZActivity opens after sign-up. */
@RunWith(RobolectricTestRunner::class)
class IntroPageTest {
    companion object {
        /**
         * TestServer is started once per class, before any test; startAndroid(app) then runs
         * before each test.
         */
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() = startAndroid(app)

    @Test
    fun slidesFollowTheDotsAndSkipLeavesForMyZZ() {
        // A logged-in user with key, id and this intro key is what the test expects to make
        // MyZZActivity start IntroPage during setup.
        ZZPref(app).apply { setIsUserLogin(true); setApiKey("key-1"); setUserID("1"); setIntroPage("ask_question_my_q") }
        Robolectric.buildActivity(MyZZActivity::class.java).setup()
        // nextStartedActivity consumes the oldest intent recorded by the shadow application; it is
        // passed on to buildActivity so IntroPage sees the same extras.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(IntroPage::class.java.name, next.component!!.className)

        val intro = Robolectric.buildActivity(IntroPage::class.java, next).setup().get()
        val pager = intro.findViewById<ViewPager>(R.id.slideViewPager)
        val dots = intro.findViewById<LinearLayout>(R.id.dotLayout)
        assertEquals(8, pager.adapter!!.count)
        assertEquals(8, dots.childCount)
        // Moving to slide 2 must recolour the dots through the pager's page listener: dot 2
        // becomes white and dot 0 stays greylightcolor.
        pager.currentItem = 2
        assertEquals(Color.WHITE, (dots.getChildAt(2) as TextView).currentTextColor)
        assertEquals(app.getColor(R.color.greylightcolor), (dots.getChildAt(0) as TextView).currentTextColor)

        intro.findViewById<TextView>(R.id.btnskip).performClick()
        assertEquals(MyZZActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // After skip, reading the intro value back must give an empty string.
        assertEquals("", ZZPref(app).getIntroPage("intro_page"))
    }

    @Test
    fun liveHearingDrawsOneDotPerSlide() {
        ZZPref(app).setIntroPage("live_hearing")
        // Built with no intent, so the slide set can come only from the stored "live_hearing" key;
        // it expects two slides and two dots.
        val intro = Robolectric.buildActivity(IntroPage::class.java).setup().get()
        val pager = intro.findViewById<ViewPager>(R.id.slideViewPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(pager.adapter!!.count, intro.findViewById<LinearLayout>(R.id.dotLayout).childCount)
    }
}
