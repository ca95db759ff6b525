/*
 * Stores the profile's credit balance in the fragment's preferences when the request succeeds.
 * Failure and Loading are ignored, with no progress indicator or message shown.
 */
package com.telvilio.android.ui.zury.zury19

import com.telvilio.android.network.ApiState
import com.telvilio.android.ui.profile.model.UserProfile.UserProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

internal class UserProfileCollector(
    private val fragment: Zury24HoursFragment19
) : FlowCollector<ApiState<UserProfileResponse>> {

    override suspend fun emit(uistate: ApiState<UserProfileResponse>) =
        when(uistate){
            is ApiState.Success ->{
                val zzPref = fragment.zzPref
                // roundToInt rounds to the nearest whole number, so 12.4 gives 12 and 12.5 gives
                // 13.
                zzPref.setCredits(uistate.data!!.data.credits.roundToInt())

            }
            is ApiState.Failure ->{

            }
            ApiState.Loading ->{

            }
            else -> {

            }
        }
}
