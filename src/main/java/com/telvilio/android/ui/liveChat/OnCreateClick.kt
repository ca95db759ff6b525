package com.telvilio.android.ui.liveChat

import android.view.View

/**
 * Called with a dialog's view once it is built, so the caller can fill it.
 */
fun interface OnCreateClick {
    fun onCreate(view: View)
}
