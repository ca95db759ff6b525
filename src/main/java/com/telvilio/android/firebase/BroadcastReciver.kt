/*
 * Starts MyFirebaseMessagingService whenever a broadcast reaches this receiver, logging the
 * action; if the platform refuses a background service start, the IllegalStateException is logged
 * and dropped.
 */
package com.telvilio.android.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BroadcastReciver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("fsefs","${intent?.action}"+context.toString())
        try {
            context!!.startService(Intent(context,MyFirebaseMessagingService::class.java))
        } catch (e: IllegalStateException) {
            Log.e("fsefs", "Service start not allowed in background", e)
        }

    }

}
