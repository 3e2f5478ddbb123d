/*
 * Delivers either a chosen restaurant name or a check-in with its id, name and coordinates.
 */
package com.galneren.menuchampion.callback;

public interface SearchRestaurantListener {

    void onSelectedRestaurantName(String resName);

    void onEventCheckdIn(String id,String resName,double latitude,double longitude);

}
