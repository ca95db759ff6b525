/*
 * Sets only the iPad fallback URL on the iOS parameters builder; ImageslinkDynamicLink applies it
 * through iosParameters.
 */
package com.telvilio.android.ui.random

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

internal object ImageslinkIosParameters : Function1<DynamicLink.IosParameters.Builder,Unit> {
    override fun invoke(p1: DynamicLink.IosParameters.Builder) {
        p1.setIpadFallbackUrl(Uri.parse("https://www.sampleapp.example/"))
    }
}
