/*
 * Delivers a latitude/longitude pair to a subclass through reponseLocation, either from the
 * coordinates cached in SingletonTemplate or by starting a RequestLocation. A true
 * isSearchRestaurant always asks for a new fix; otherwise the cache is used when its latitude is
 * nonzero. Each received fix is cached, passed on, and then tracking stops.
 */
package com.galneren.menuchampion.location;

import android.content.Context;

import com.galneren.menuchampion.singleton.SingletonTemplate;

abstract public class GetLocation  extends RequestLocation.LocationResult {

    private RequestLocation requestLocation;

    public GetLocation() {
    }

    /**
     * Only a nonzero cached latitude skips the request, and only when isSearchRestaurant is false.
     */
    public void onGetLocation(Context context, boolean isSearchRestaurant) {
        if(isSearchRestaurant) {
            requestLocation = new RequestLocation(context);
            requestLocation.setOnLocationListener(this);
        }else{
            // reuse the cached location when one is known
            if(SingletonTemplate.getInstance().getLatitude() != 0){
                // A latitude of 0 counts as no cached value. A failed request reports (0.0, 0.0),
                // which is cached as 0, so the next call asks for a fix again.
                reponseLocation(SingletonTemplate.getInstance().getLatitude(),
                        SingletonTemplate.getInstance().getLontitude());
            }else{
                requestLocation = new RequestLocation(context);
                requestLocation.setOnLocationListener(this);
            }
        }
    }

    @Override
    public void locationUpdated(double Lat, double lng) {
        // The fix is cached before reponseLocation runs, so the subclass can already read it back
        // from the singleton.
        SingletonTemplate.getInstance().setLatitude(Lat);
        SingletonTemplate.getInstance().setLontitude(lng);

        reponseLocation(Lat, lng);
        // This stops the 3-second update cycle after the first fix, so reponseLocation normally
        // fires once per request.
        cancelRequestLocation();
    }

    public void cancelRequestLocation(){
        // requestLocation stays null when the cached branch answered without starting a request.
        if(requestLocation!=null){
            requestLocation.stopTracking();
        }
    }

    /**
     * Receives (0.0, 0.0) when Play services are unavailable, location permission is missing or
     * the connection fails.
     */
    abstract public void reponseLocation(double lat, double lng);
}
