/*
 * Configures the Android parameters of a Firebase Dynamic Link, setting the web page that opens
 * when the app can't handle the link.
 */
package com.telvilio.android.ui.zury

import android.net.Uri

import com.google.firebase.dynamiclinks.DynamicLink

internal object ShareCreateQuestionAndroidParametersInit :
    (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(ap: DynamicLink.AndroidParameters.Builder) {
        ap.fallbackUrl = Uri.parse("https://www.app.example/")

    }
}
