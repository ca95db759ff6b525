/*
 * A no-argument function that returns the given activity's ViewModelStore on every call, for use
 * wherever a store producer is expected.
 */
package com.telvilio.android.ui.liveChat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class LiveActivityViewModelStoreLambda(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.getViewModelStore()
}
