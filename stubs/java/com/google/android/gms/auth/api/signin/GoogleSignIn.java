// Stand-in for Google Sign-In (play-services-auth GoogleSignIn). The sign-in screen is the host's:
// the host answers the ACTION_SIGN_IN intent with a result intent that carries the account as
// string extras EXTRA_ID, EXTRA_EMAIL, EXTRA_GIVEN_NAME, EXTRA_FAMILY_NAME, EXTRA_DISPLAY_NAME and,
// optionally, EXTRA_ID_TOKEN. Without an account id the sign-in counts as cancelled
// (ApiException, status 12501).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_GIVEN_NAME = "given_name";
    public static final String EXTRA_FAMILY_NAME = "family_name";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_ID_TOKEN = "id_token";
    /** Set on the sign-in intent: the server client id the id token is asked for. */
    public static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    /** Set on the sign-in intent: whether the e-mail address is asked for. */
    public static final String EXTRA_REQUEST_EMAIL = "request_email";

    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ID);
        if (id == null || id.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String given = data.getStringExtra(EXTRA_GIVEN_NAME);
        String family = data.getStringExtra(EXTRA_FAMILY_NAME);
        String display = data.getStringExtra(EXTRA_DISPLAY_NAME);
        if (display == null && given != null) display = family == null ? given : given + " " + family;
        return Tasks.forResult(new GoogleSignInAccount(id, data.getStringExtra(EXTRA_EMAIL), display,
                given, family, data.getStringExtra(EXTRA_ID_TOKEN)));
    }
}
