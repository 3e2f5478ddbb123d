/*
 * Asks the system connectivity service for the active network and reports whether it is usable
 * right now.
 */
package com.galneren.menuchampion.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetHelper {

    // ---------------------------------------------------------------
    // true when the device has an active, connected network
    // ---------------------------------------------------------------
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null result means there is no default network at all, and a network that is still
        // connecting also counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
    // ---------------------------------------------------------------
}
