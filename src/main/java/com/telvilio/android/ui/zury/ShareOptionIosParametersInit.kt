/*
 * Sets the iPad fallback URL on the iOS parameters used by ShareOptionDynamicLinkInit.
 */
package com.telvilio.android.ui.zury

import android.net.Uri

import com.google.firebase.dynamiclinks.DynamicLink

internal object ShareOptionIosParametersInit : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(ip: DynamicLink.IosParameters.Builder) {
        ip.ipadFallbackUrl = Uri.parse("https://www.app.example/")

    }
}
