/*
 * Android settings for the Imageslink dynamic link: a device that cannot open the link in the app
 * is sent to the fallback site instead.
 */
package com.telvilio.android.ui.zudge

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

object ImageslinkAndroidParameters : Function1<DynamicLink.AndroidParameters.Builder, Unit> {
    override fun invoke(androidParameters: DynamicLink.AndroidParameters.Builder) {
        androidParameters.apply {
            fallbackUrl = Uri.parse("https://www.sample-app.example/")//fallback URL /Link
        }
    }
}
