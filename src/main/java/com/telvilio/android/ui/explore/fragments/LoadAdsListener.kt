/*
 * Logs the error message when an ad fails to load; other callbacks keep the AdListener defaults.
 */
package com.telvilio.android.ui.explore.fragments

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class LoadAdsListener : AdListener() {
  override fun onAdFailedToLoad(p0: LoadAdError) {
    Log.d("errorsa", p0.message.toString())
  }
}
