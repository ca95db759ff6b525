// Stand-in for AdMob (com.google.android.gms.ads.MobileAds): the served 19.0.1 lacks the newer API
// the app calls, and no ad service can be reached. Initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
