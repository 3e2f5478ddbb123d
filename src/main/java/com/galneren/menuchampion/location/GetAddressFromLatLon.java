package com.galneren.menuchampion.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a point with Android's Geocoder. The lookup starts in the constructor
 * and runs off the main thread; addressCallback then runs on the main thread with the address
 * line, the province (admin area) and the country. Parts the geocoder cannot give are "".
 */
abstract public class GetAddressFromLatLon {

    private final double latitude;
    private final double longitude;
    private final Context context;

    public GetAddressFromLatLon(double latitude, double longitude, Context context) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.context = context;
        new GeocodeTask().execute();
    }

    protected abstract void addressCallback(String address, String province, String country);

    private class GeocodeTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            String[] result = new String[]{"", "", ""};
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
                        result[0] = address.getAddressLine(0);
                    }
                    if (address.getAdminArea() != null) {
                        result[1] = address.getAdminArea();
                    }
                    if (address.getCountryName() != null) {
                        result[2] = address.getCountryName();
                    }
                }
            } catch (IOException e) {
                // No network or no geocoder service: the callback still runs, with "" parts.
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String[] result) {
            addressCallback(result[0], result[1], result[2]);
        }
    }
}
