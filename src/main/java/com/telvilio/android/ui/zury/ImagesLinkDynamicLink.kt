/*
 * Holds a reusable dynamic link builder block that sets the deep link, the link domain prefix, and
 * Android and iPad fallback URLs.
 */
package com.telvilio.android.ui.zury

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters

val imagesLinkDynamicLink: DynamicLink.Builder.() -> Unit = {
    link = Uri.parse("https://www.app-site.example/my-question/") //Main app link or URL
    // App URI prefix starts with below
    domainUriPrefix = "https://app-links.example"
    androidParameters {
        // With Firebase Dynamic Links, this URL opens on Android when the app is not installed,
        // instead of the store page.
        fallbackUrl = Uri.parse("https://web.app-staging.example/")
    }

    iosParameters("com.example.app.ios") {
        ipadFallbackUrl = Uri.parse("https://web.app-staging.example/")
    }
}
