/*
 * Stand-in for com.google.android.gms.common.ConnectionResult of Google Play services (not served
 * here).
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
