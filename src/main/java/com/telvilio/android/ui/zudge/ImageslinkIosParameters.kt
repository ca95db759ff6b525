/*
 * iOS settings for the Imageslink dynamic link: only the iPad fallback is set, sending iPads that
 * cannot open the link to the site root.
 */
package com.telvilio.android.ui.zudge

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

object ImageslinkIosParameters : Function1<DynamicLink.IosParameters.Builder, Unit> {
    override fun invoke(iosParameters: DynamicLink.IosParameters.Builder) {
        iosParameters.apply {
            ipadFallbackUrl = Uri.parse("https://www.sample-app.example/")//fallback URL /Link
        }
    }
}
