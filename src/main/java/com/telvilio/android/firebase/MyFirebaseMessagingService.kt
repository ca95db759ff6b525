/*
 * Handles incoming FCM messages. A notification payload is shown only while the app is not in the
 * foreground. The data payload is then copied into a NotiResponse, which drives navigation,
 * logout, an optional local notification and a package-scoped "Ui update" broadcast.
 * generateNotification builds a PendingIntent to MyZZActivity, makes sure the channel exists and
 * posts the notification under a random id. buildLocalNotification must use the same channelId as
 * that channel, or notifications stay hidden on Android O and later.
 */
package com.telvilio.android.firebase

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telvilio.android.R
import com.telvilio.android.ui.my_zz.activity.MyZZActivity
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity
import java.util.Random

open class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Posts one notification that opens MyZZActivity with noti_type and qId as extras; both
     * message paths below call it.
     */
    fun generateNotification(
        title: String,
        description: String,
        noti_type: String,
        qId: String
    ) {

        val intent: Intent
        intent = Intent(this, MyZZActivity::class.java)

        // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK drops
        // the existing task so the activity starts fresh.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("noti_type", noti_type)
        intent.putExtra("qId", qId)
        intent.action = noti_type
        // The second assignment replaces the first, so the action ends up as qId. PendingIntent
        // matching ignores extras but not the action, so different question ids get different
        // PendingIntents despite the shared request code 0.
        intent.action = qId
        Log.e(
            "NotificationBBB", "----" + noti_type + "---" + qId


        )

        var pendingIntent: PendingIntent

        // From Android 12 every PendingIntent must declare mutability; older versions get
        // FLAG_ONE_SHOT, so the intent fires only once.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, 0,
                intent, PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT


            )

        }

        val builder =
            buildLocalNotification(pendingIntent, title, description)
        val notification = builder.build()


        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O; creating one with an existing id adds no second
        // channel, so repeating this per notification still leaves one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    channelId,
                    channeName,
                    NotificationManager.IMPORTANCE_HIGH
                )

            notificationManager.createNotificationChannel(notificationChannel)

        }
        // Ids fall in 0 to 99, so a new notification replaces an earlier one only when both draw
        // the same number, for example 42 twice.
        val id = Random().nextInt(100)
        notificationManager.notify(id, notification)

    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
       Log.e("NotificationAA", ("${message.data["question"]}"))
        // The notification payload is shown here only while the app is not in the foreground; the
        // data handling below runs in either case when data is present.
        if (isAppIsInBackground(this@MyFirebaseMessagingService)==true){
            Log.e("sfds","njhgugug")


        // is_hide must be exactly "0"; a missing key gives null and suppresses the notification.
        if (message.notification != null && message.data["is_hide"] == "0") {

            generateNotification(
                message.notification?.title!!,
                message.notification?.body!!,
                "${message.data["notify_type"]}", "${message.data["question"]}"
            )
        }
            Log.e("NotificationCCC", ("${message.data["question"]}"))
        }
        if (message.data.isNotEmpty()) {
            try {
                val map = message.data
                val response = NotiResponse()
                // Each pass assigns the same fields from fixed keys, so the entry count and order
                // don't change the result. A missing key sets its field to null, and status is
                // never assigned, so it keeps its empty default.
                for ((key, value) in map.entries) {
                    response.type = map["type"]
                    response.choose_option = map["choose_option"]
                    response.title = map["title"]
                    response.is_hide = map["is_hide"]
                    response.badge = map["badge"]
                    response.notification_count = map["notification_count"]
                    response.body = map["body"]
                    response.user = map["user"]
                    response.live = map["live"]
                    response.question = map["question"]
                    response.notify_type = map["notify_type"]
                    response.gifts_json = map["gifts_json"]
                    response.is_reported = map["is_reported"]
                    response.is_extend = map["is_extend"]
                    response.call_end_time = map["call_end_time"]
                    response.is_logout = map["is_logout"]
                }

                Log.e("Notificationis_logout", "${map["is_logout"]}")
                Log.e("Notificationtitel", "${map["title"]}")
                // An exact match on this body text reopens MyZZActivity in a cleared task.
                if (map["body"] == "Hearing Suspended") {
                    val intent = Intent(this, MyZZActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
                // Only the string "1" triggers logout.
                if (map["is_logout"] == "1") {
                    logout()
                }

                // This notification needs both title and body in the data map; any is_hide other
                // than "0", null included, posts nothing.
                if (response.is_hide == "0") {
                    val title = response.title
                    val body = response.body
                    if (title != null && body != null) {
                        generateNotification(
                            title,
                            body,
                            "${response.notify_type}",
                            "${response.question}"
                        )
                    }

                }
                else {
                    Log.e("NotificationOnMessageReceived", "for audience")
                }
                // setPackage limits delivery to receivers in this app; NotiResponse is
                // Serializable, so it can travel as the "data" extra.
                val intent = Intent("Ui update")
                intent.setPackage(packageName)
                intent.putExtra("data", response)

                this@MyFirebaseMessagingService.sendBroadcast(intent)



            } catch (e: Exception) {
                // Only the exception message is logged, and no broadcast is sent if the failure
                // came before sendBroadcast.
                e.localizedMessage?.let { Log.e("Ui update", it) }

            }

        }

    }
    private fun buildLocalNotification(
        pendingIntent: PendingIntent?,
        title: String,
        message: String
    ): NotificationCompat.Builder {
        // PRIORITY_HIGH and the default sound take effect on versions before O, where a channel
        // does not set them.
        val builder = NotificationCompat.Builder(this, channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setTicker(getString(R.string.app_name))
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setSmallIcon(R.mipmap.app_icon)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.app_icon))
        return builder
    }

    // True unless one of this app's processes is in the foreground.
    private fun isAppIsInBackground(context: Context): Boolean {
        Log.e("NotificationDDDD", "sdfsd")
        var isInBackground = true
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Above API 20 the running-process list is scanned; older versions check only the top
        // activity of the most recent task.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            val runningProcesses = am.runningAppProcesses
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // A foreground process can host several packages, so any entry matching this
                    // app's package counts.
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
        } else {
            val taskInfo = am.getRunningTasks(1)
            val componentInfo = taskInfo[0].topActivity
            if (componentInfo!!.packageName == context.packageName) {
                isInBackground = false
            }
        }
        return isInBackground
    }

    /**
     * Opens OnBoardingActivity in a cleared task with a "logout" extra of "1", replacing the app's
     * open screens.
     */
    private fun logout() {
        val intent = Intent(this, OnBoardingActivity::class.java)

        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.action = "1"
        intent.putExtra("logout", "1")
        startActivity(intent)
    }
}
