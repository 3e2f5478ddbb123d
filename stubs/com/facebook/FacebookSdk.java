/*
 * Stand-in for com.facebook.FacebookSdk of the Facebook Android SDK 4.x (not served here).
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * The stand-in has nothing to set up: it reads its account from test-account.properties the
     * first time it is asked.
     */
    public static void sdkInitialize(Context applicationContext) {
    }
}
