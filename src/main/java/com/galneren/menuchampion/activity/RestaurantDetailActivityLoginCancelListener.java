/*
 * Supplies one shared cancel listener for the login dialog: create always returns the same static
 * instance, and its onCancel passes the dialog to RestaurantDetailActivity.onLoginDialogCancel.
 */
package com.galneren.menuchampion.activity;

import android.content.DialogInterface;

final class RestaurantDetailActivityLoginCancelListener implements DialogInterface.OnCancelListener {
  private static final RestaurantDetailActivityLoginCancelListener instance=new RestaurantDetailActivityLoginCancelListener();

  private RestaurantDetailActivityLoginCancelListener() {

  }

  private static DialogInterface.OnCancelListener createInstance() {
    return instance;
  }
  public static DialogInterface.OnCancelListener create() {
    return createInstance ();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    RestaurantDetailActivity.onLoginDialogCancel (dialog);
  }
}
