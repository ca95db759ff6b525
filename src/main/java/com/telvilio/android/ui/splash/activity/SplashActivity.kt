/*
 * Shows a splash screen with the app version, resets two stored values, starts the messaging
 * service and requests an FCM token when none is stored. After a 3-second delay it resolves a
 * Firebase Dynamic Link from the launching intent to pick the next screen. onResume schedules that
 * delay and onPause cancels it, so leaving early means the lookup runs again on the next resume. A
 * parsed link is saved into ZZPref (question id, key, option, share type, URL) for later screens
 * to read. A missing or unparseable link clears the invite link and share type, and routing then
 * follows the stored login flag.
 */
package com.telvilio.android.ui.splash.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.di.ZZPref
import com.telvilio.android.firebase.MyFirebaseMessagingService
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * These four start empty and are filled from the deep link, so any part a link lacks is logged
     * and stored as an empty string.
     */
    var Qid : String = ""
    var Uniqkey : String = ""
    var option_no : String = ""
    var share_type : String = ""

    lateinit var mZZPref: ZZPref;
    /**
     * Kept so onPause can cancel the pending delay; it is null whenever no delay is scheduled.
     */
    private var splashTimer: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash__screen)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        mZZPref = ZZPref(this@SplashActivity)
        // Both values are cleared on every creation of this screen, before any link is read.
        mZZPref.explore = ""
        mZZPref.setIsGPT("")
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(application);
        var intent = Intent(this@SplashActivity, MyFirebaseMessagingService::class.java)
        startService(intent)
        // A stored non-empty token skips the fetch; only an empty or null token triggers
        // getfcmToken.
        val deviceToken = mZZPref.getDeviceToken("Device token")
        if (deviceToken != "" && deviceToken != null) {
            Log.e("Token", "Token not found")
        } else {
            CommonUtils.getfcmToken(this@SplashActivity)
        }

        try {
            // On NameNotFoundException the version label keeps whatever text the layout gives it.
            val pInfo = this.packageManager.getPackageInfo(packageName, 0)
            val versionName = pInfo.versionName
            findViewById<TextView>(R.id.version_code).setText("Version : "+versionName)
            Log.e("version", versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // The task runs on the timer's own thread, but the listeners below are registered with
        // this activity, so their callbacks run on the main thread where starting activities is
        // allowed.
        var timer = Timer(false)
        splashTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                var splash = this
                // On failure only a warning is logged and no screen is started, so the splash
                // stays up.
                Firebase.dynamicLinks
                    .getDynamicLink(intent)
                    .addOnSuccessListener(
                        this@SplashActivity
                    ) { pendingDynamicLinkData ->
                        // Get deep link from result (may be null if no link is found)
                        var deepLink: Uri? = null

                        // A null result means the intent carried no dynamic link.
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.link
                            try {
                                // Example: "….com/explore_verdict_detail/42" gives split[1] =
                                // "explore_verdict_detail/42". Without ".com/", split[1] throws,
                                // and the catch routes to the default screen instead.
                                var split = "$deepLink".split(".com/").toTypedArray()
                                var spli = split[1]
                                Log.e("gjhgfr", split.toString())
                                // Path-style link: "explore_verdict_detail/42" splits into
                                // share_type "explore_verdict_detail" and Qid "42"; Uniqkey and
                                // option_no stay at their current values.
                                if (spli.contains("explore_verdict_detail/") || spli.contains("myzz-history-verdict/")) {
                                    var splits = spli.split("/")
                                    var s = splits[0]
                                    var gh = splits[1]
                                    share_type = s
                                    Qid = gh
                                    Log.e("dfnjgr", gh)
                                    Log.e("share_type", share_type)
                                } else {
                                    var parse = Uri.parse("$deepLink")
                                    Qid = parse.getQueryParameter("qid").toString()
                                    Uniqkey = parse.getQueryParameter("rand").toString()
                                    option_no = parse.getQueryParameter("option") ?: ""
                                    // Share type is the text between ".com/" and "qid=" in the
                                    // part before the first "&"; in the example above, "vote?".
                                    var strings = "$deepLink".split("&")
                                    var jkhj = strings[0]
                                    var splitq = jkhj.split("qid=")
                                    var jhgfdfgh = splitq[0]
                                    var yhjtuy = jhgfdfgh.split(".com/")
                                    share_type = yhjtuy[1]
                                    Log.e("sharetype", share_type)
                                }

                                Log.v("hghsfh", "$Qid,$Uniqkey,$option_no,$share_type")
                                // All values are stored before navigating so the next screen can
                                // read them from preferences.
                                mZZPref.setInviteLink("invite_link")
                                mZZPref.setQueId(Qid)
                                mZZPref.setUniqKey(Uniqkey)
                                mZZPref.setOption(option_no)
                                mZZPref.setShareType(share_type)
                                mZZPref.setUrl("$deepLink")
                                // This repeats the check above, so path-style verdict links open
                                // MyZZActivity whatever the login state.
                                if (spli.contains("explore_verdict_detail/") || spli.contains("myzz-history-verdict/")) {
                                    val intent = Intent(this@SplashActivity, MyZZActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    // Every other parsed link goes to MyZZActivity only when the
                                    // stored login flag is set, otherwise to onboarding.
                                    if (mZZPref.getsUserLogin("is_login")) {
                                        val intent =
                                            Intent(this@SplashActivity, MyZZActivity::class.java)
                                        startActivity(intent)
                                        finish()
                                        Log.e(
                                            "MyZZActivity",
                                            "${mZZPref.getInviteLink("invite_link")}"
                                        )
                                    } else {
                                        val intent = Intent(
                                            this@SplashActivity,
                                            OnBoardingActivity::class.java
                                        )
                                        startActivity(intent)
                                        finish()
                                        Log.e(
                                            "OnBoardingActivity",
                                            "${mZZPref.getInviteLink("invite_link")}"
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // Any parsing exception, including a link without ".com/", lands
                                // here; only the invite link and share type are reset, so values
                                // stored earlier are kept.
                                Log.e("deeplink", "Unparsed link", e)
                                mZZPref.setInviteLink("")
                                mZZPref.setShareType("")
                                // The fallback routes by the same login flag as the branches
                                // above.
                                val next = if (mZZPref.getsUserLogin("is_login")) MyZZActivity::class.java else OnBoardingActivity::class.java
                                startActivity(Intent(this@SplashActivity, next))
                                finish()

                            }
                        } else {
                            // With no link, both branches clear the invite link and share type
                            // before routing, so no earlier link is carried forward.
                            Log.e("linknulll", "jhjgyt")
                            if (mZZPref.getsUserLogin("is_login")) {
                                mZZPref.setInviteLink("")
                                mZZPref.setShareType("")
                                val intent = Intent(this@SplashActivity, MyZZActivity::class.java)
                                startActivity(intent)
                                finish()
                            } else {
                                mZZPref.setInviteLink("")
                                mZZPref.setShareType("")
                                val intent = Intent(this@SplashActivity, OnBoardingActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                    .addOnFailureListener(
                        this@SplashActivity
                    ) { e -> Log.w("ContentValues", "getDynamicLink:onFailure", e) }

            }

        }, 3000)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops a task that has not yet fired; a lookup already started still completes
        // and may navigate.
        splashTimer?.cancel()
        splashTimer = null
    }
}
