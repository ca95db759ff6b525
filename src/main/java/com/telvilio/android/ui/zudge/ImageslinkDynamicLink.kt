/*
 * Fills a Firebase dynamic link builder with the my-question target, the link prefix, and the
 * Android and iOS settings held in the matching Imageslink parameter objects.
 */
package com.telvilio.android.ui.zudge

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters

/**
 * Implementing Function1 lets this object be passed wherever a DynamicLink.Builder block is
 * expected.
 */
object ImageslinkDynamicLink : Function1<DynamicLink.Builder, Unit> {
    override fun invoke(dynamicLink: DynamicLink.Builder) {
        dynamicLink.apply {
            link = Uri.parse("https://www.sample-app.example/my-question/")
            domainUriPrefix ="https://links.sample-app.example" //dynamic Link URl prefix
            androidParameters(ImageslinkAndroidParameters)
            iosParameters("com.example.sampleapp.ios", ImageslinkIosParameters)
        }
    }
}
