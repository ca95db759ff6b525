// Stand-in for the Facebook SDK (com.facebook.GraphRequest), not served here; no Graph API is
// reached. A request for the token's own user ("/me" or "/{user id}") is answered, on the main
// thread, with the profile the login result carried (the asked "fields" only, when given); any
// other request gets a response without JSON.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCompleted(new GraphResponse(answer()));
        });
    }

    private JSONObject answer() {
        if (accessToken == null || graphPath == null) return null;
        String path = graphPath.replaceAll("^/+|/+$", "");
        if (!path.equals("me") && !path.equals(accessToken.getUserId())) return null;
        String fields = parameters == null ? null : parameters.getString("fields");
        try {
            JSONObject out = new JSONObject(accessToken.profile.toString());
            if (fields != null) {
                java.util.Set<String> wanted = new java.util.HashSet<>();
                for (String f : fields.split(",")) wanted.add(f.trim());
                for (Iterator<String> it = out.keys(); it.hasNext(); ) {
                    if (!wanted.contains(it.next())) it.remove();
                }
            }
            return out;
        } catch (JSONException e) {
            return null;
        }
    }
}
