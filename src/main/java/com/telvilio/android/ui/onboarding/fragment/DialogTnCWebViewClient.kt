package com.telvilio.android.ui.onboarding.fragment

import android.webkit.WebView
import android.webkit.WebViewClient

// Keeps link navigation inside the terms and conditions WebView.
class DialogTnCWebViewClient : WebViewClient() {
    /**
     * Loads every link in this same view and returns true, so the default handling never runs; a
     * null url throws.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        view?.loadUrl(url!!)
        return true
    }
}
