/*
 * Saves the returned credit balance to the fragment's preferences when a user-profile request
 * succeeds, then logs it. Failure and Loading states change nothing.
 */
package com.telvilio.android.ui.zudge

import android.util.Log

import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse

import kotlinx.coroutines.flow.FlowCollector

import kotlin.math.roundToInt

class UserProfileStateCollector(
    private val fragment: Zudge24HoursFragment
) : FlowCollector<ApiState<UserProfileResponse>> {
    override suspend fun emit(state: ApiState<UserProfileResponse>) {
        when (state) {
            is ApiState.Success -> {
                // roundToInt rounds to the nearest Int with ties going up, so 12.5 is stored as
                // 13.
                fragment.mZZPref.setCredits(state.data!!.data.credits.roundToInt())
                Log.e("credits",state.data!!.data.credits.toString())
            }

            is ApiState.Failure -> {
            }

            is ApiState.Loading -> {}
            else -> Unit
        }
    }
}
