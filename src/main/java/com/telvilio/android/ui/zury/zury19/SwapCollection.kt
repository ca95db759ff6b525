/*
 * Runs one swap request. getSwape on the lazily created SwapViewModel builds a flow from thirteen
 * multipart fields. Collecting it here suspends until that flow completes and feeds each state to
 * a SwapCollector bound to the fragment and list position.
 */
package com.telvilio.android.ui.zury.zury19

import com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel
import okhttp3.RequestBody

internal suspend fun collectSwape(
    fragment: Zury24HoursFragment19,
    pos: Int,
    mSwapViewModuleDelegate: Lazy<SwapViewModel>,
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
    assigned_users: RequestBody
) {
    // Reading value creates the view model on first access, and later calls reuse the same
    // instance.
    val swape = mSwapViewModuleDelegate.value.getSwape(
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
    )
    swape.collect(SwapCollector(fragment, pos))
}
