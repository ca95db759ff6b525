package com.telvilio.android.ui.liveChat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Factory producer for the follow-status view model in hitFollowApi. Captures
// `activity`. Calls activity.defaultViewModelProviderFactory (getter).
class HitFollowApiViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    /**
     * Reads the getter on each call, so the factory is whatever the activity provides when
     * hitFollowApi first requests it.
     */
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
