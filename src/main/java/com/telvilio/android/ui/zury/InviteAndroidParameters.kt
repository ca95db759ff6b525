/*
 * Sets the Android fallback for invite links: the page opened when the app isn't installed.
 */
package com.telvilio.android.ui.zury

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

internal val InviteAndroidParameters = fun DynamicLink.AndroidParameters.Builder.() {
    this.setFallbackUrl(Uri.parse("https://web.staging.example/"))

}
