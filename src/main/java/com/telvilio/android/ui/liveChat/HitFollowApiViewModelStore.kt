package com.telvilio.android.ui.liveChat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Store producer for the follow-status view model in hitFollowApi. Captures
// `activity`. Calls activity.viewModelStore (getter).
class HitFollowApiViewModelStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    /**
     * Reads the store on each call, so the view model is kept for as long as this activity's
     * store.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
