// Stand-in for the Facebook SDK (com.facebook.FacebookSdk), not served here: initialising does
// nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
