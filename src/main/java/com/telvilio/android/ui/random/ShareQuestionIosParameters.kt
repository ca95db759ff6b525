/*
 * Function object that sets the iPad fallback URL on an iOS dynamic-link parameters builder when
 * invoked.
 */
package com.telvilio.android.ui.random

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

object ShareQuestionIosParameters : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.IosParameters.Builder) {
        builder.setIpadFallbackUrl(Uri.parse("https://www.quizapp.example/"))
    }
}
