/*
 * Adds a suspending helper on Zury24HoursFragment that sends a swap request through
 * SwapViewModel.getSwape with thirteen multipart fields. It collects the resulting flow with a
 * SwapStateCollector, which applies each state to the given fragment at list position pos.
 */
package com.telvilio.android.ui.zury

import com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel

import kotlin.Lazy

import okhttp3.RequestBody

internal suspend fun Zury24HoursFragment.swapRequest(
    mSwapid: RequestBody,
    categoryId: RequestBody,
    mUserType: RequestBody,
    maxTime: RequestBody,
    sheduleTime: RequestBody,
    liveZ11: RequestBody,
    userId: RequestBody,
    following: RequestBody,
    follower: RequestBody,
    suggesion: RequestBody,
    search: RequestBody,
    activity72Filter: RequestBody,
    assignedUsers: RequestBody,
    mSwapViewModule: Lazy<SwapViewModel>,
    fragment: Zury24HoursFragment,
    pos: Int
) {

    // Reading value creates the Lazy view model on first use. collect suspends until the flow
    // completes, and the collector gets the explicit fragment argument, not the receiver.
    mSwapViewModule.value.getSwape(
        mSwapid,
        categoryId,
        mUserType,
        maxTime,
        sheduleTime,
        liveZ11,
        userId,
        following,
        follower,
        suggesion,
        search,
        activity72Filter,
        assignedUsers
    ).collect(SwapStateCollector(fragment, pos))


}
