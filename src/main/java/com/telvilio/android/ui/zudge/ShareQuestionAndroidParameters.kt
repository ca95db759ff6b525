/*
 * Sets the fallback URL on the Android parameters of a dynamic link, as a reusable function object
 * that can be passed to androidParameters.
 */
package com.telvilio.android.ui.zudge

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

internal object ShareQuestionAndroidParameters :
    (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(it: DynamicLink.AndroidParameters.Builder) {
        val url = Uri.parse(
            "https://www.quizapp.example/"
        );
        it.fallbackUrl = url;
    }
}
