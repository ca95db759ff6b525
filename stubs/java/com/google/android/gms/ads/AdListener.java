// Stand-in for AdMob (com.google.android.gms.ads.AdListener): the stand-in only ever reports a
// failure to load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
