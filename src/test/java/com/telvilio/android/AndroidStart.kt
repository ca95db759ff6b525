package com.telvilio.android

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView

/**
 * What Android does at an app's start that Robolectric leaves out: it creates the content
 * providers the manifest declares (FirebaseInitProvider initialises Firebase this way). View
 * animations run as on a device: Robolectric's own animation runner never lets the onboarding
 * screen's endless slideshow idle.
 */
fun startAndroid(app: Application) {
    ShadowView.setUseRealViewAnimations(true)
    val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
    info.providers?.forEach {
        Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
    }
}

/**
 * A finger's tap at the view's centre, dispatched through its window (ACTION_DOWN, then ACTION_UP
 * to the window's root view): whatever lies over the view there gets the touch instead.
 */
fun tap(view: View) {
    val xy = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val touch = MotionEvent.obtain(time, time, action, xy[0] + view.width / 2f, xy[1] + view.height / 2f, 0)
        view.rootView.dispatchTouchEvent(touch)
        touch.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Lets the main looper (idle) and the server's answers on OkHttp's threads run until value gives
 * something, for 10 s at most.
 */
fun <T : Any> waitFor(idle: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "timed out; latest toast: ${ShadowToast.getTextOfLatestToast()}" }
        Thread.sleep(50)
    }
}
