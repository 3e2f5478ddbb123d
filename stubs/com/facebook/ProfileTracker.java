/*
 * Stand-in for com.facebook.ProfileTracker of the Facebook Android SDK 4.x (not served here).
 * As in the SDK, a new tracker starts tracking at once.
 */
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {

    static final List<ProfileTracker> TRACKERS = new ArrayList<>();

    public ProfileTracker() {
        startTracking();
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
        if (!TRACKERS.contains(this)) {
            TRACKERS.add(this);
        }
    }

    public void stopTracking() {
        TRACKERS.remove(this);
    }

    public boolean isTracking() {
        return TRACKERS.contains(this);
    }
}
