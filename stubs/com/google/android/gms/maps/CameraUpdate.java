/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of Google Maps for Android (not served
 * here): a move of the camera to a point, or a change of zoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    // null when the update does not move the camera
    final LatLng target;
    // NaN when the update does not zoom
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
