/*
 * Stand-in for com.facebook.GraphResponse of the Facebook Android SDK 4.x (not served here).
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject graphObject;
    private final FacebookRequestError error;

    GraphResponse(JSONObject graphObject, FacebookRequestError error) {
        this.graphObject = graphObject;
        this.error = error;
    }

    /** The answer's JSON body, or null when the request failed. */
    public JSONObject getJSONObject() {
        return graphObject;
    }

    /** Why the request failed, or null when it did not. */
    public FacebookRequestError getError() {
        return error;
    }
}
