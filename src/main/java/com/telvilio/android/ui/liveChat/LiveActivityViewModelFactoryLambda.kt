/*
 * Returns the given activity's default ViewModelProvider.Factory each time it is invoked with no
 * arguments. This lets it serve as a factory-producing function.
 */
package com.telvilio.android.ui.liveChat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class LiveActivityViewModelFactoryLambda(
    private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
