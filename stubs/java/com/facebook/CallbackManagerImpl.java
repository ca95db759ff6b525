// Stand-in for the Facebook SDK (com.facebook.internal.CallbackManagerImpl), not served here:
// turns the host's login result (LoginManager.LOGIN_REQUEST_CODE) into the callback's success,
// cancel or error.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public final class CallbackManagerImpl implements CallbackManager {
    private FacebookCallback<LoginResult> loginCallback;

    CallbackManagerImpl() {
    }

    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        this.loginCallback = callback;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.LOGIN_REQUEST_CODE || loginCallback == null) return false;
        if (resultCode == Activity.RESULT_CANCELED) {
            loginCallback.onCancel();
            return true;
        }
        AccessToken token = AccessToken.fromLoginResult(data, "stand-in");
        if (token == null) {
            loginCallback.onError(new FacebookException("The login result carries no account"));
        } else {
            loginCallback.onSuccess(new LoginResult(token));
        }
        return true;
    }
}
