/*
 * Passes the thirteen request fields to SwapViewModel.getSwape and collects the resulting flow
 * with a SwapeStateCollector bound to the fragment and list position pos. The call suspends until
 * that flow completes.
 */
package com.telvilio.android.ui.zury.zury99

import com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel
import okhttp3.RequestBody

internal suspend fun collectSwape(
    mSwapid: RequestBody,
    categoryId: RequestBody,
    mUserType: RequestBody,
    maxTime: RequestBody,
    sheduleTime: RequestBody,
    live_z11: RequestBody,
    userId: RequestBody,
    following: RequestBody,
    follower: RequestBody,
    suggesion: RequestBody,
    search: RequestBody,
    activity_72_filter: RequestBody,
    assigned_users: RequestBody,
    mSwapViewModuleDelegate: Lazy<SwapViewModel>,
    fragment: Zury24HoursFragment99,
    pos: Int
) {
    // Reading value on the Lazy creates the view model on first use. All arguments are
    // RequestBody, so their order must match getSwape's parameters exactly.
    mSwapViewModuleDelegate.value.getSwape(
        mSwapid,
        categoryId,
        mUserType,
        maxTime,
        sheduleTime,
        live_z11,
        userId,
        following,
        follower,
        suggesion,
        search,
        activity_72_filter,
        assigned_users
    ).collect(SwapeStateCollector(fragment, pos))

}
