/*
 * Counterpart for the iOS link parameters: a single function object that sets only the iPad
 * fallback URL on the given builder.
 */
package com.telvilio.android.ui.zudge

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

internal object ShareQuestionIosParameters :
    (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(it: DynamicLink.IosParameters.Builder) {
        val url =
            Uri.parse(
                "https://www.quizapp.example/"
            );
        it.ipadFallbackUrl = url;
    }
}
