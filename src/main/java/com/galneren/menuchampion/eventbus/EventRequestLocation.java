package com.galneren.menuchampion.eventbus;

import android.content.Intent;

/**
 * Hands an activity result (e.g. from the location settings screen) on to a fragment through the
 * bus.
 */
public class EventRequestLocation {
    public EventRequestLocation(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    private final int requestCode;
    private final int resultCode;
    private final Intent data;
}
