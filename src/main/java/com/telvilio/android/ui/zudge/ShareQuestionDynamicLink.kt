/*
 * Fills a Firebase dynamic link builder with the my-question target, the link prefix, an Android
 * fallback and an iPad fallback to the site root. The values match ImageslinkDynamicLink, but the
 * platform settings are written as inline blocks instead of separate objects.
 */
package com.telvilio.android.ui.zudge

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters

object ShareQuestionDynamicLink : Function1<DynamicLink.Builder, Unit> {
    override fun invoke(dynamicLink: DynamicLink.Builder) {
        dynamicLink.apply {
            link = Uri.parse("https://www.sample-app.example/my-question/")
            domainUriPrefix ="https://links.sample-app.example" //dynamic Link URl prefix
            androidParameters {
                fallbackUrl = Uri.parse("https://www.sample-app.example/")//fallback URL /Link
            }
            iosParameters("com.example.sampleapp.ios") {
                ipadFallbackUrl = Uri.parse("https://www.sample-app.example/")//fallback URL /Link
            }
        }
    }
}
