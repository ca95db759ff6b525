/*
 * Sets the iPad fallback for shared links: the page opened when the app isn't installed.
 */
package com.telvilio.android.ui.zury

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

internal val ShareIosParameters = fun DynamicLink.IosParameters.Builder.() {
    setIpadFallbackUrl(Uri.parse("https://www.app.example/"))

}
