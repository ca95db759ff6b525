// Stand-in for the Facebook SDK (com.facebook.GraphResponse), not served here.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /** The answer; null when the request failed. */
    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
