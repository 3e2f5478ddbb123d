/*
 * Stand-in for com.facebook.applinks.AppLinkData of the Facebook Android SDK 4.x (not served here).
 * There are no Facebook servers to hold a deferred app link, so the handler always gets null,
 * which is what the SDK passes when there is none.
 */
package com.facebook.applinks;

import android.content.Context;

public class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private AppLinkData() {
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }
}
