/*
 * Stand-in for com.facebook.appevents.AppEventsLogger of the Facebook Android SDK 4.x (not served
 * here). The stand-in sends no app events anywhere, so both calls do nothing.
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}
