/*
 * Stand-in for com.google.android.gcm.GCMBroadcastReceiver of the legacy GCM client library
 * gcm.jar (not served here). Starts the app's <package>.GCMIntentService with the intent it
 * received.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        intent.setClassName(context, getGCMIntentServiceClassName(context));
        context.startService(intent);
    }

    static String getGCMIntentServiceClassName(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
