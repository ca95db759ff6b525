/*
 * Sets the fallback URL on the Android parameters builder; ImageslinkDynamicLink applies it
 * through androidParameters.
 */
package com.telvilio.android.ui.random

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

internal object ImageslinkAndroidParameters : Function1<DynamicLink.AndroidParameters.Builder,Unit> {
    override fun invoke(p1: DynamicLink.AndroidParameters.Builder) {
        p1.setFallbackUrl(Uri.parse("https://www.sampleapp.example/"))
    }
}
