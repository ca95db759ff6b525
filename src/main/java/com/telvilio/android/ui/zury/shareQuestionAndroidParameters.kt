/*
 * Shared Android parameters block that sets the fallback URL opened when the app is not installed.
 */
package com.telvilio.android.ui.zury

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

val shareQuestionAndroidParameters: DynamicLink.AndroidParameters.Builder.() -> Unit = {
    fallbackUrl = Uri.parse("https://web.app-staging.example/")
}
