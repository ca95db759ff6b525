/*
 * Zero-argument function that yields the activity's ViewModelStore, tying stored view models to
 * that activity.
 */
package com.telvilio.android.ui.liveChat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SaveViewModelStore(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
