/*
 * Stand-in for com.facebook.share.ShareApi of the Facebook Android SDK 4.x (not served here).
 * Posts nothing anywhere. As in the SDK, sharing needs a current token with the
 * "publish_actions" permission; with one, the callback gets onSuccess, without, onError. The
 * callback runs later on the main thread.
 */
package com.facebook.share;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

public final class ShareApi {

    private ShareApi() {
    }

    public static void share(ShareContent shareContent, final FacebookCallback<Sharer.Result> callback) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        final boolean canShare = accessToken != null && accessToken.getPermissions().contains("publish_actions");

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (canShare) {
                    callback.onSuccess(new Sharer.Result());
                } else {
                    callback.onError(new FacebookException("Insufficient permissions for sharing content via Api."));
                }
            }
        });
    }
}
