// Stand-in for the Facebook SDK (com.facebook.CallbackManager), not served here: hands the login
// activity result to the callback LoginManager registered.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
