/*
 * Sets the iPad fallback for invite links: the page opened when the app isn't installed.
 */
package com.telvilio.android.ui.zury

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

internal val InviteIosParameters = fun DynamicLink.IosParameters.Builder.() {
    setIpadFallbackUrl(Uri.parse("https://web.staging.example/"))

}
