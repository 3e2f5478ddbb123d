/*
 * Immutable message holding two strings, a type and an action ID, fixed at construction and read
 * through getters.
 */
package com.galneren.menuchampion.eventbus;

public class EventIntentNotification {
    public EventIntentNotification(String type, String actionID) {
        this.type = type;
        this.actionID = actionID;
    }

    public String getType() {
        return type;
    }

    public String getActionID() {
        return actionID;
    }

    private final String type;
    private final String actionID;
}
