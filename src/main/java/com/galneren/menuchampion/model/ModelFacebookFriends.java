package com.galneren.menuchampion.model;

import org.json.JSONObject;

/**
 * A Facebook friend from the Graph API friend list: id and name.
 */
public class ModelFacebookFriends {

    private String friendID = "";
    private String friendName = "";

    /**
     * Reads the "id" and "name" fields. A missing field, or a null friend (an entry that failed
     * to parse), leaves the values at "" and only prints the trace.
     */
    public ModelFacebookFriends(JSONObject friend) {
        try {
            friendID = friend.getString("id");
            friendName = friend.getString("name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getFriendID() {
        return friendID;
    }

    public String getFriendName() {
        return friendName;
    }
}
