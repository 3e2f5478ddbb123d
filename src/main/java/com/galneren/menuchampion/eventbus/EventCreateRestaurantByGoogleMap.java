package com.galneren.menuchampion.eventbus;

/**
 * Id and name of a restaurant the server has just created or checked in; handed to the map
 * listener directly, not posted on the bus.
 */
public class EventCreateRestaurantByGoogleMap {
    public EventCreateRestaurantByGoogleMap(String rID, String restaurantName) {
        this.rID = rID;
        this.restaurantName = restaurantName;
    }

    public String getrID() {
        return rID;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    private final String rID;
    private final String restaurantName;
}
