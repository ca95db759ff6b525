// Stand-in for the Facebook SDK (com.facebook.appevents.AppEventsLogger), not served here:
// activating the app does nothing.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
