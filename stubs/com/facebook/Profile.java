/*
 * Stand-in for com.facebook.Profile of the Facebook Android SDK 4.x (not served here).
 * The current profile lives in memory only; changing it tells the tracking ProfileTrackers.
 */
package com.facebook;

import java.util.ArrayList;

public final class Profile {

    private static Profile currentProfile;

    private final String id;
    private final String firstName;
    private final String lastName;
    private final String name;

    public Profile(String id, String firstName, String lastName, String name) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile oldProfile = currentProfile;
        currentProfile = profile;
        if (oldProfile != profile) {
            for (ProfileTracker tracker : new ArrayList<>(ProfileTracker.TRACKERS)) {
                tracker.onCurrentProfileChanged(oldProfile, profile);
            }
        }
    }

    @Override
    public String toString() {
        return "{Profile id:" + id + " name:" + name + " (" + firstName + " " + lastName + ")}";
    }
}
