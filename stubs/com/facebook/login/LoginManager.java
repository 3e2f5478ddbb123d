/*
 * Stand-in for com.facebook.login.LoginManager of the Facebook Android SDK 4.x (not served here).
 * A plain sign-in: no login screen and no network. Logging in signs in as the test account
 * (test-account.properties) with the asked permissions granted; a little later, on the main
 * thread, its token and profile become current and the registered callback gets onSuccess.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.TestAccount;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithPublishPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private void logIn(Collection<String> permissions) {
        final TestAccount account = TestAccount.get();

        // Permissions granted earlier stay granted, as when the SDK asks for more
        Set<String> granted = new HashSet<>(permissions);
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (current != null) {
            granted.addAll(current.getPermissions());
        }
        final AccessToken accessToken = new AccessToken(UUID.randomUUID().toString(), account.getId(), granted);
        final LoginResult loginResult = new LoginResult(accessToken, new HashSet<>(permissions));

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> fields = account.getFields();
                AccessToken.setCurrentAccessToken(accessToken);
                Profile.setCurrentProfile(new Profile(account.getId(),
                        fields.get("first_name"), fields.get("last_name"), fields.get("name")));
                if (callback != null) {
                    callback.onSuccess(loginResult);
                }
            }
        });
    }
}
