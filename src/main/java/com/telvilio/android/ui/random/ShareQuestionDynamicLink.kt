/*
 * Configures a Firebase DynamicLink.Builder for sharing a question: it sets the deep link and the
 * domain prefix, then applies ShareQuestionAndroidParameters and ShareQuestionIosParameters.
 * ShareQuestionCollector passes it to dynamicLink.
 */
package com.telvilio.android.ui.random

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters

internal object ShareQuestionDynamicLink : Function1<DynamicLink.Builder,Unit> {
    override fun invoke(p1: DynamicLink.Builder) {
        p1.setLink(Uri.parse("https://www.sampleapp.example/my-question/"))
        p1.setDomainUriPrefix("https://links.sampleapp.example")
        p1.androidParameters(ShareQuestionAndroidParameters)
        p1.iosParameters("YOUR_IOS_BUNDLE_ID", ShareQuestionIosParameters)
    }
}
