package com.telvilio.android

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Starts the app as a launcher would: the manifest's MAIN/LAUNCHER activity, then every activity it
 * starts (startActivity), letting each run for start.wait ms (Handler delays on the main looper's
 * clock and Timer/executor threads in real time). Prints the visible texts of each activity (and
 * its dialogs) and writes shots/<Activity>.png.
 *   mvn -q test -Dtest=StartApp [-Dstart.wait=5000]
 * The app talks to the stand-in server in stubs/server (started here, see TestServer).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)       // real Skia drawing; LEGACY (the default) draws nothing
@Config(qualifiers = "w360dp-h640dp-xhdpi")   // phone-sized screen: 720x1280 px
class StartApp {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.start() }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAndroid(app)
        val waitMs = System.getProperty("start.wait", "5000").toLong()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        var top: ActivityController<out Activity>? = null
        for (hop in 1..10) {
            val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            if (info == null || info.packageName != app.packageName) { println("leaves the app: $intent"); break }
            val name = info.targetActivity ?: info.name    // activity-alias -> its target
            println("start: $name")
            top?.run {                                 // the previous activity goes to the back
                pause().stop()
                if (get().isFinishing) destroy() else get().window.decorView.visibility = View.INVISIBLE
            }
            top = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent)
                .setup()                               // create, start, resume, attach window
            settle(waitMs)
            show(top!!.get())                          // what this screen shows, before moving on
            intent = shadowOf(app).nextStartedActivity ?: break    // the last one started
            shadowOf(app).clearNextStartedActivities()
        }
    }

    /** Prints the texts of the visible windows and saves them as shots/<Activity>.png. */
    private fun show(activity: Activity) {
        println("screen: ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else "")
        val roots = windows()
        roots.forEach { printTexts(it) }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }
        val png = File(System.getProperty("start.shots", "shots"), activity.javaClass.simpleName + ".png")
        png.parentFile.mkdirs()
        png.outputStream().use { screenshot(activity, roots).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    /** Runs the main looper's clock and real time forward together, in 100 ms steps. */
    private fun settle(ms: Long) {
        val main = shadowOf(Looper.getMainLooper())
        repeat((ms / 100).toInt()) { main.idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        main.idle()
    }

    /** Root views of the visible windows (activity, dialogs, popups), bottom to top. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    private fun printTexts(v: View) {
        if (!v.isShown) return
        if (v is TextView) {
            val text = v.text?.toString().orEmpty()
            if (text.isNotBlank()) println("  ${v.javaClass.simpleName}: $text")
            else if (v is EditText && !v.hint.isNullOrBlank()) println("  ${v.javaClass.simpleName} (hint): ${v.hint}")
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }

    /** Every visible window drawn at its place on a screen-sized bitmap (software rendering). */
    private fun screenshot(activity: Activity, roots: List<View>): Bitmap {
        val size = Point().also { activity.windowManager.defaultDisplay.getRealSize(it) }
        val bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots) {
            val lp = root.layoutParams as? WindowManager.LayoutParams
            if (lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))   // dialog scrim
            val xy = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(xy[0].toFloat(), xy[1].toFloat()); root.draw(canvas); canvas.restore()
        }
        return bitmap
    }
}
