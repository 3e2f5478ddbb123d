/*
 * Stand-in for com.facebook.GraphRequest of the Facebook Android SDK 4.x (not served here).
 * Asks no network: "me" and "me/friends" are answered from the test account
 * (test-account.properties), with the fields named in the "fields" parameter. The callback runs
 * later on the main thread, as after the SDK's background request.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Answers both requests from the test account through a callback posted to the main thread,
 * checking only that a token is present: the token's user and permissions are never read, so email
 * and every listed friend come back even without the email or user_friends permission, which the
 * Graph API requires for them. Unlike the SDK, executeAsync returns nothing rather than a
 * GraphRequestAsyncTask.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    // The Graph API's answer when no token is given
    private static final String NO_TOKEN_MESSAGE =
            "An active access token must be used to query information about the current user.";
    // The fields the Graph API gives when none are asked for
    private static final String DEFAULT_FIELDS = "id,name";

    private final AccessToken accessToken;
    private final String graphPath;
    private final GraphJSONObjectCallback objectCallback;
    private final GraphJSONArrayCallback arrayCallback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath,
                         GraphJSONObjectCallback objectCallback, GraphJSONArrayCallback arrayCallback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.objectCallback = objectCallback;
        this.arrayCallback = arrayCallback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", callback, null);
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "me/friends", null, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (graphPath.equals("me")) {
                    answerMe();
                } else {
                    answerFriends();
                }
            }
        });
    }

    private void answerMe() {
        if (objectCallback == null) {
            return;
        }
        if (accessToken == null) {
            objectCallback.onCompleted(null, new GraphResponse(null, new FacebookRequestError(NO_TOKEN_MESSAGE)));
            return;
        }
        JSONObject me = toJSON(TestAccount.get().getFields());
        objectCallback.onCompleted(me, new GraphResponse(me, null));
    }

    private void answerFriends() {
        if (arrayCallback == null) {
            return;
        }
        if (accessToken == null) {
            arrayCallback.onCompleted(null, new GraphResponse(null, new FacebookRequestError(NO_TOKEN_MESSAGE)));
            return;
        }
        JSONArray friends = new JSONArray();
        for (Map<String, String> friend : TestAccount.get().getFriends()) {
            friends.put(toJSON(friend));
        }
        JSONObject body = new JSONObject();
        try {
            body.put("data", friends);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        arrayCallback.onCompleted(friends, new GraphResponse(body, null));
    }

    /** The asked-for fields that the account has; "picture" comes as {"data":{"url":...}}. */
    private JSONObject toJSON(Map<String, String> fields) {
        String asked = parameters != null ? parameters.getString("fields", DEFAULT_FIELDS) : DEFAULT_FIELDS;
        JSONObject object = new JSONObject();
        try {
            for (String name : asked.split(",")) {
                name = name.trim();
                String value = fields.get(name);
                if (value == null) {
                    continue;
                }
                if (name.equals("picture")) {
                    JSONObject data = new JSONObject();
                    data.put("url", value);
                    object.put(name, new JSONObject().put("data", data));
                } else {
                    object.put(name, value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}
