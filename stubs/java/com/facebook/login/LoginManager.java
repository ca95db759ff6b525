// Stand-in for the Facebook SDK (com.facebook.login.LoginManager), not served here. The login
// screen is the host's: logInWithReadPermissions starts an intent with the fixed action
// ACTION_LOGIN, addressed to the host's package, for LOGIN_REQUEST_CODE. The host answers with
// RESULT_OK and the account as string extras EXTRA_ID, EXTRA_EMAIL, EXTRA_GIVEN_NAME,
// EXTRA_FAMILY_NAME, EXTRA_DISPLAY_NAME (and optionally EXTRA_ACCESS_TOKEN), or RESULT_CANCELED;
// CallbackManager.onActivityResult hands that to the registered callback.
package com.facebook.login;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int LOGIN_REQUEST_CODE = 0xface;
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_GIVEN_NAME = "given_name";
    public static final String EXTRA_FAMILY_NAME = "family_name";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    /** Set on the login intent: the permissions asked for. */
    public static final String EXTRA_PERMISSIONS = "permissions";

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).setLoginCallback(callback);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .setPackage(fragment.requireContext().getPackageName())
                .putStringArrayListExtra(EXTRA_PERMISSIONS,
                        new ArrayList<>(permissions == null ? new ArrayList<>() : permissions));
        fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /** No session is kept here, so there is nothing to forget. */
    public void logOut() {
    }
}
