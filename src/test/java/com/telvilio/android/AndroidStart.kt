package com.telvilio.android

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowView

/**
 * What Android does at an app's start that Robolectric leaves out: it creates the content
 * providers the manifest declares (FirebaseInitProvider initialises Firebase this way). View
 * animations run as on a device: Robolectric's own animation runner never lets the onboarding
 * screen's endless slideshow idle.
 */
fun startAndroid(app: Application) {
    ShadowView.setUseRealViewAnimations(true)
    val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
    info.providers?.forEach {
        Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
    }
}
