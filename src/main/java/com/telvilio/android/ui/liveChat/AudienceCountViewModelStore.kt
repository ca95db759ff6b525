package com.telvilio.android.ui.liveChat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Store producer for the audience-count view model. Captures
// `activity`. Calls activity.viewModelStore (getter).
class AudienceCountViewModelStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    /**
     * Reads the store on each call, so the view model lives as long as this activity's store.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
