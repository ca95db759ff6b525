// Stand-in for the Facebook SDK (com.facebook.AccessToken), not served here. The token also keeps
// the profile that the host's login result intent carried, which is what GraphRequest answers with.
package com.facebook;

import android.content.Intent;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccessToken {
    private final String token;
    private final String applicationId;
    private final String userId;
    final JSONObject profile;

    public AccessToken(String token, String applicationId, String userId) {
        this(token, applicationId, userId, new JSONObject());
    }

    private AccessToken(String token, String applicationId, String userId, JSONObject profile) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    /** The token for the account a login result intent carries (see LoginManager); null without an id. */
    static AccessToken fromLoginResult(Intent data, String applicationId) {
        String id = data == null ? null : data.getStringExtra(com.facebook.login.LoginManager.EXTRA_ID);
        if (id == null || id.isEmpty()) return null;
        String first = data.getStringExtra(com.facebook.login.LoginManager.EXTRA_GIVEN_NAME);
        String last = data.getStringExtra(com.facebook.login.LoginManager.EXTRA_FAMILY_NAME);
        String name = data.getStringExtra(com.facebook.login.LoginManager.EXTRA_DISPLAY_NAME);
        if (name == null && first != null) name = last == null ? first : first + " " + last;
        JSONObject profile = new JSONObject();
        try {
            profile.put("id", id);
            profile.putOpt("first_name", first);
            profile.putOpt("last_name", last);
            profile.putOpt("name", name);
            profile.putOpt("email", data.getStringExtra(com.facebook.login.LoginManager.EXTRA_EMAIL));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String token = data.getStringExtra(com.facebook.login.LoginManager.EXTRA_ACCESS_TOKEN);
        return new AccessToken(token != null ? token : "token-" + id, applicationId, id, profile);
    }
}
