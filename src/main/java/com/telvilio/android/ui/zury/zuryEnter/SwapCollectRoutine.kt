package com.telvilio.android.ui.zury.zuryEnter

import com.telvilio.android.ui.profile.viewModel.SwapViewModel.SwapViewModel
import kotlin.Lazy
import okhttp3.RequestBody

/**
 * Suspends until the getSwape flow completes. Every emission goes to a SwapFlowCollector bound to
 * enter and pos, and reading value creates the lazy view model on first use.
 */
internal suspend fun collectSwape (enter: Zury24HoursFragmentEnter, mSwapid: RequestBody, categoryId: RequestBody, mUserType: RequestBody, maxTime: RequestBody, sheduleTime: RequestBody, live_z11: RequestBody, userId: RequestBody, following: RequestBody, follower: RequestBody, suggesion: RequestBody, search: RequestBody, activity_72_filter: RequestBody, assigned_users: RequestBody, mSwapViewModuleDelegate: Lazy<SwapViewModel>, pos: Int) = mSwapViewModuleDelegate.value.getSwape(mSwapid,categoryId,mUserType,maxTime,sheduleTime,live_z11,userId,following,follower,suggesion,search,activity_72_filter,assigned_users).collect(
    SwapFlowCollector(enter,pos))
