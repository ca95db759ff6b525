/*
 * Function object that sets the web fallback URL on an Android dynamic-link parameters builder
 * when invoked.
 */
package com.telvilio.android.ui.random

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

object ShareQuestionAndroidParameters : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.AndroidParameters.Builder) {
        builder.setFallbackUrl(Uri.parse("https://www.quizapp.example/"))
    }
}
