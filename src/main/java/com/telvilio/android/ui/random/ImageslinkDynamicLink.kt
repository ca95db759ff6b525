/*
 * Configures a Firebase DynamicLink.Builder with the question deep link and the link domain
 * prefix. It then applies ImageslinkAndroidParameters and ImageslinkIosParameters to the platform
 * builders, passing the iOS bundle ID to iosParameters.
 */
package com.telvilio.android.ui.random

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters

internal object ImageslinkDynamicLink : Function1<DynamicLink.Builder,Unit> {
    override fun invoke(p1: DynamicLink.Builder) {
        p1.setLink(Uri.parse("https://www.sampleapp.example/my-question/"))
        p1.setDomainUriPrefix("https://links.sampleapp.example")
        p1.androidParameters(ImageslinkAndroidParameters)
        p1.iosParameters("YOUR_IOS_BUNDLE_ID", ImageslinkIosParameters)
    }
}
