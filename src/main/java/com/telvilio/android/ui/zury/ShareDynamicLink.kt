/*
 * Builder block for shared-question dynamic links: a deep link under the domain prefix, with
 * platform settings from ShareAndroidParameters and ShareIosParameters.
 */
package com.telvilio.android.ui.zury

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters

internal val ShareDynamicLink =
    fun DynamicLink.Builder.() {
        setLink(Uri.parse("https://www.app.example/history/"))
        domainUriPrefix = "https://links.app.example"

        androidParameters(ShareAndroidParameters)
        // The first argument is the iOS app's bundle ID.
        iosParameters("com.example.ios", ShareIosParameters)
    }
