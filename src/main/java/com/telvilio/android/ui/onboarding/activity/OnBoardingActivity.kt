/*
 * Shows the onboarding layout and, when it is started with a "logout" extra equal to "1", logs the
 * user out. Logout sends a request only if an API key is stored. It then follows the request's
 * states: a progress bar while loading, then either clearing the session or showing a message.
 */
package com.telvilio.android.ui.onboarding.activity

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.telvilio.android.R
import com.telvilio.android.comm_utils.CommonUtils
import com.telvilio.android.comm_utils.ZZProgressBar
import com.telvilio.android.di.ZZPref
import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.viewModel.UserProfileVIewModel.UserProfileViewModule

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnBoardingActivity:Hilt_OnBoardingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_on_boarding)

        // With no "logout" extra the comparison is false, so logout is skipped.
        if (intent.getStringExtra("logout") == "1"){
            logout()
        }

    }

    private fun logout(){
        val pref = ZZPref(this)
        // The view model comes from a lazy delegate scoped to this activity. It is first created
        // when the coroutine reads it.
        val mUserProfileViewModule: UserProfileViewModule by viewModels<UserProfileViewModule>()

        // With an empty stored key, no request is sent and the session is left as it is.
        if (pref.getApiKey("api_key") != ""){
            // The flow is collected in lifecycleScope, so collection stops when the activity is
            // destroyed.
            lifecycleScope.launch {
                mUserProfileViewModule.getLogoutApi().collect {status->
                    when(status){
                        is ApiState.Loading ->{
                            ZZProgressBar.showProgress(this@OnBoardingActivity)
                        }
                        is ApiState.Success ->{
                            ZZProgressBar.hideProgress()
                            status.data!!.let {
                                // Only an error of 0 clears the session and marks the user as
                                // logged out. Any other value keeps the session and shows the
                                // server's message.
                                if (it.error == 0){
                                    pref.clearSessions()
                                    pref.setIsUserLogin(false)

                                }
                                else{
                                    CommonUtils.showToast(this@OnBoardingActivity,it.msg)
                                }
                            }
                        }
                        is ApiState.Failure ->{
                            // The progress bar is hidden on failure as well as on success, so the
                            // one shown while loading does not stay on screen.
                            ZZProgressBar.hideProgress()
                            CommonUtils.showToast(this@OnBoardingActivity,status.msg)
                        }
                        else ->{
                        }
                    }
                }
            }
        }
    }
}
