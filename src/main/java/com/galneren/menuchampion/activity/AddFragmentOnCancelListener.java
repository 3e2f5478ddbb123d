/*
 * Dialog cancel listener that makes the given RestaurantDetailActivity run addFragment when the
 * dialog is cancelled, so loading continues.
 */
package com.galneren.menuchampion.activity;

import android.content.DialogInterface;

class AddFragmentOnCancelListener implements DialogInterface.OnCancelListener {
  final RestaurantDetailActivity activity;
  AddFragmentOnCancelListener(RestaurantDetailActivity activity) {

		this.activity = activity;
	}

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.addFragment ();
  }
}
