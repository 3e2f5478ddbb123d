/*
 * Callback for a login result: success, or failure with a message.
 */
package com.galneren.menuchampion.login.dialog;

public interface LoginCallbackListener {

	public void loginSuccess();

	public void loginFailed(String textMessage);

}
