/*
 * Stores the credit balance from a user-profile response in preferences and ignores the Failure
 * and Loading states.
 */
package com.telvilio.android.ui.zury

import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileStateCollector(
    private val fragment: Zury24HoursFragment
) : FlowCollector<ApiState<UserProfileResponse>> {


    override suspend fun emit(it: ApiState<UserProfileResponse>) {
        if (it is ApiState.Success) {

            // The balance is rounded to the nearest whole number before saving, so 12.5 becomes 13
            // and 12.4 becomes 12.
            fragment.zzPref.setCredits(it.data!!.data.credits.roundToInt())
        } else if (it is ApiState.Failure) {
        } else if (it is ApiState.Loading) {

        }
    }

}
