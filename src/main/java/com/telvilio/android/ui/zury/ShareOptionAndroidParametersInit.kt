/*
 * Sets the Android fallback URL for the option share links built by ShareOptionDynamicLinkInit.
 */
package com.telvilio.android.ui.zury

import android.net.Uri

import com.google.firebase.dynamiclinks.DynamicLink

internal object ShareOptionAndroidParametersInit :
    (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(ap: DynamicLink.AndroidParameters.Builder) {
        ap.fallbackUrl = Uri.parse("https://www.app.example/")
    }
}
