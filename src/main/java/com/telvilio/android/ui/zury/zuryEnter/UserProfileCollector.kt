/*
 * On a Success, saves the profile's credits into the fragment's zzPref, rounded with roundToInt,
 * so 4.6 is stored as 5. Loading and Failure are ignored, so nothing is shown while loading or on
 * error.
 */
package com.telvilio.android.ui.zury.zuryEnter

import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

internal class UserProfileCollector(private val enter: Zury24HoursFragmentEnter):
    FlowCollector<ApiState<UserProfileResponse>> {
    override suspend fun emit(value: ApiState<UserProfileResponse>) {
        when (value) {
            is ApiState.Success -> {
                enter.zzPref.setCredits(value.data!!.data.credits.roundToInt())
            }
            is ApiState.Failure -> {
            }
            is ApiState.Loading -> {
            }
        }
    }
}
