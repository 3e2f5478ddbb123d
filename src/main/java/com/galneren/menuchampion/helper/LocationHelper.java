package com.galneren.menuchampion.helper;

import android.content.Context;
import android.location.LocationManager;

public class LocationHelper {

    // ---------------------------------------------------------------
    // true when GPS or the network location provider is switched on;
    // callers ask the user to enable location otherwise
    // ---------------------------------------------------------------
    public static boolean checkLocationService(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    // ---------------------------------------------------------------
}
