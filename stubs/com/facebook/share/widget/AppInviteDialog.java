/*
 * Stand-in for com.facebook.share.widget.AppInviteDialog of the Facebook Android SDK 4.x (not
 * served here). There is no Facebook app or web page to invite through; showing it opens a plain
 * dialog with the app link and the test account's friends (test-account.properties) to invite.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.facebook.TestAccount;
import com.facebook.share.model.AppInviteContent;

import java.util.List;
import java.util.Map;

public final class AppInviteDialog {

    private AppInviteDialog() {
    }

    public static boolean canShow() {
        return true;
    }

    public static void show(Activity activity, AppInviteContent appInviteContent) {
        List<Map<String, String>> friends = TestAccount.get().getFriends();
        String[] names = new String[friends.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = friends.get(i).get("name");
        }
        new AlertDialog.Builder(activity)
                .setTitle(appInviteContent.getApplinkUrl())
                .setItems(names, null)
                .setPositiveButton("Invite", null)
                .show();
    }
}
