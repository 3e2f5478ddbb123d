/*
 * Stand-in for com.facebook.share.widget.AppInviteDialog of the Facebook Android SDK 4.x (not
 * served here). There is no Facebook app or web page to invite through, so showing it does
 * nothing visible.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

public final class AppInviteDialog {

    private AppInviteDialog() {
    }

    public static boolean canShow() {
        return true;
    }

    public static void show(Activity activity, AppInviteContent appInviteContent) {
    }
}
