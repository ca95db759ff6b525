/*
 * Application entry point, set up through Hilt, that forces light mode, configures the photo
 * picker, then connects the shared socket and listens for server events. A device_token_trigger
 * event carrying the stored user ID with a different device ID sends the app back to onboarding
 * with a logout flag.
 */
package com.telvilio.android

import android.app.Application
import android.content.Intent
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate

import com.telvilio.android.comm_utils.GlideImageLoader
import com.telvilio.android.comm_utils.SocketHandler
import com.telvilio.android.di.ZZPref
import com.telvilio.android.ui.onboarding.activity.OnBoardingActivity

import dagger.hilt.android.HiltAndroidApp

import lv.chi.photopicker.ChiliPhotoPicker

import org.json.JSONObject

@HiltAndroidApp
class TelviLioMain : Hilt_TelviLioMain() {
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ChiliPhotoPicker.init(
            loader = GlideImageLoader(),
            authority = "com.telvilio.android.fileprovider"
        )
        SocketHandler.getSocketConnected()
        SocketHandler.mSocket
            .on("device_token_trigger") { os ->
                val dataObj = JSONObject(os[0].toString());
                if(dataObj.length()!=0){
                    Log.d("msockett","-----"+dataObj)
                    val getSpref = ZZPref(this)
                    // Same user signed in with a different device token: log this device out
                    if(dataObj.get("user_id").toString()==getSpref.getUserID("user_id")&&dataObj.get("deviceid").toString()!=getSpref.getDeviceToken("Device token")){
                        val loginintent = Intent(this, OnBoardingActivity::class.java)
                        // NEW_TASK is needed to start an activity from the Application context,
                        // and CLEAR_TASK with it drops the existing back stack so the user cannot
                        // return to signed-in screens.
                        loginintent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                        loginintent.putExtra("logout", "1")
                        startActivity(loginintent)
                    }
                }
            }
        // These two listeners only log the payload.
        SocketHandler.mSocket
            .on("assign_new_user") { os ->
                val dataObj = JSONObject(os[0].toString())
                Log.d("msockett","---pending-----"+dataObj)

            }
            .on("userDetails") { os ->
                val dataObj = JSONObject(os[0].toString())
                Log.d("msockett","---userDetails-----"+dataObj)

            }

    }
}
