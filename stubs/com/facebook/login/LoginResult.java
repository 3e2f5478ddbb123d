/*
 * Stand-in for com.facebook.login.LoginResult of the Facebook Android SDK 4.x (not served here).
 */
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

public class LoginResult {

    private final AccessToken accessToken;
    /**
     * No getter exposes these here, unlike the SDK's getRecentlyGrantedPermissions.
     */
    private final Set<String> recentlyGrantedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "{LoginResult " + accessToken + " granted:" + recentlyGrantedPermissions + "}";
    }
}
