/*
 * Callback for a finished logout and for a request for settings.
 */
package com.galneren.menuchampion.login.dialog;

public interface LogoutCallbackListener {
	public void logoutSuccess();
	public void onSettings();
}
