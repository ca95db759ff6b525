/*
 * Copies the user's credit count from a profile response into the fragment's zzPref. Failure and
 * Loading are ignored, with no progress bar or message.
 */
package com.telvilio.android.ui.zury.zury99

import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

internal class UserProfileStateCollector(private val fragment: Zury24HoursFragment99) :
    FlowCollector<ApiState<UserProfileResponse>> {
    override suspend fun emit(state: ApiState<UserProfileResponse>) {
        when (state) {
            is ApiState.Success -> {
                // roundToInt gives the nearest Int, so 12.5 becomes 13 and 12.4 becomes 12. Null
                // data throws at the !!.
                fragment.zzPref.credits = state.data!!.data.credits.roundToInt()
            }
            is ApiState.Failure -> {

            }
            is ApiState.Loading -> {

            }
        }
    }

}
