/*
 * Wraps Google Play services fused location updates and reports each fix to a LocationResult.
 * setOnLocationListener is the entry point: it checks that Play services are available, then
 * builds and connects a GoogleApiClient. onConnected starts high-accuracy updates, and each
 * onLocationChanged saves the coordinates through ProfileInfomation into default shared
 * preferences before forwarding them. Missing services, missing permission and a failed connection
 * report (0.0, 0.0) instead. stopTracking removes updates and drops the client, so later callbacks
 * are ignored.
 */
package com.galneren.menuchampion.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.galneren.menuchampion.login.ProfileInfomation;

public class RequestLocation implements LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {

    private final String TAG = "UpdateCurrentLocation";
    private Context myContext;
    public static final LocationRequest REQUEST = LocationRequest.create()
            .setInterval(3000)         // 3 seconds
            .setFastestInterval(1500)    // 1.5 seconds
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    /**
     * This is the same object as the static REQUEST, so changing it here would change it for every
     * instance.
     */
    private LocationRequest locationRequest = REQUEST;
    private GoogleApiClient mGoogleApiClient;

    private boolean isPlayService = false;

    private double default_latitude = 0.0;
    private double default_lontitude = 0.0;
    private double current_latitude = 0.0;
    private double current_lontitude = 0.0;

    public RequestLocation(Context myContext) {
        this.myContext = myContext;
    }

    /**
     * Callback type for results; GetLocation extends it and implements locationUpdated.
     */
    public static abstract class LocationResult {
        public abstract void locationUpdated(double lat,double lng);
    }

    private LocationResult locationResult;
    /**
     * The listener is stored before the availability check because the failure branch calls it
     * right away, before this method returns.
     */
    public void setOnLocationListener(LocationResult locationResult) {
        this.locationResult = locationResult;

        this.isPlayService = this.isServicesAvailable();
        if (isPlayService) {
            createApiClient();
        } else {
            Toast.makeText(myContext, "update location failed", Toast.LENGTH_SHORT).show();
            this.locationResult.locationUpdated(0.0,0.0);
        }
    }

    public boolean isServicesAvailable() {
        // Any result code other than SUCCESS is treated as unavailable.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(myContext);

        if (ConnectionResult.SUCCESS == resultCode) {
            return true;
        } else {
            return false;
        }
    }

    public void createApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(myContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // connect is asynchronous; onConnected or onConnectionFailed follows later.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // api client on connected
        startTracking();
    }

    public void startTracking() {
        // Either fine or coarse permission is enough. Permission is checked only here, so granting
        // it later needs a new request.
        if (mGoogleApiClient.isConnected() && (ActivityCompat.checkSelfPermission(myContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(myContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, RequestLocation.this);
        } else if (mGoogleApiClient.isConnected()) {
            stopTracking();
            locationResult.locationUpdated(0.0,0.0);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // On Location Changed
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            if (location != null) {
                current_latitude = location.getLatitude();
                current_lontitude = location.getLongitude();
                // Each fix is persisted to shared preferences before the listener sees it.
                ProfileInfomation profileInfomation = new ProfileInfomation(myContext);
                profileInfomation.setLatLong(current_latitude,current_lontitude,PreferenceManager.getDefaultSharedPreferences(myContext));
                locationResult.locationUpdated(location.getLatitude(),location.getLongitude());
            }
        }
    }

    public void stopTracking() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // Updates are removed while the client is still connected, before disconnecting. This
            // does nothing if the client is already null or disconnected.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, RequestLocation.this);
            mGoogleApiClient.disconnect();
            // Unregistering ensures the discarded client cannot call back into this object.
            mGoogleApiClient.unregisterConnectionCallbacks(this);
            mGoogleApiClient.unregisterConnectionFailedListener(this);
            mGoogleApiClient = null;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspension drops the client without calling the listener.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
        // Reporting (0.0, 0.0) gives the waiting caller a result even when the connection fails.
        if (locationResult != null) {
            locationResult.locationUpdated(0.0,0.0);
        }
    }

    /**
     * The framework provider callbacks are left empty; results arrive only through
     * onLocationChanged.
     */
    @Override
    public void onProviderEnabled(String s) {}

    @Override
    public void onProviderDisabled(String s) {}

    @Override
    public void onStatusChanged(String s, int i, Bundle b) {

    }
}
