/*
 * Message carrying one restID string, set at construction, read-only afterwards.
 */
package com.galneren.menuchampion.eventbus;

public class EventRemoveDish {
    public EventRemoveDish(String restID) {
        this.restID = restID;
    }
    public String getRestID() {return restID;}
    private String restID;
}
