/*
 * Stand-in for com.google.android.gms.maps.model.Marker of Google Maps for Android (not served
 * here). Nothing is drawn; the marker keeps its place, its title and whether its info window
 * is shown.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private boolean infoWindowShown = false;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    @Override
    public String toString() {
        return "{Marker " + title + " at " + position + (infoWindowShown ? ", info window shown}" : "}");
    }
}
