/*
 * Fills a Dynamic Link builder for sharing a question option with four settings: the deep link
 * target, the links domain prefix, Android parameters from ShareOptionAndroidParametersInit, and
 * iOS parameters with a bundle id and iPad fallback.
 */
package com.telvilio.android.ui.zury

import android.net.Uri

import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters

internal object ShareOptionDynamicLinkInit : (DynamicLink.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.Builder) {
        builder.link = Uri.parse("https://www.app.example/my-question/")
        builder.domainUriPrefix = "https://links.app.example"
        builder.androidParameters(ShareOptionAndroidParametersInit)
        builder.iosParameters("com.example.ios", ShareOptionIosParametersInit)
    }
}
