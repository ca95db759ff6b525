package com.telvilio.android.ui.liveChat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Factory producer for the audience-count view model. Captures
// `activity`. Calls activity.defaultViewModelProviderFactory (getter).
class AudienceCountViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    /**
     * Reads the getter on each call, so the factory is whatever the activity provides when the
     * view model is first requested.
     */
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
