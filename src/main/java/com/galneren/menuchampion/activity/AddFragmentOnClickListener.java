/*
 * Dialog button listener that ignores which button was pressed and makes the given
 * RestaurantDetailActivity run addFragment, so the detail screen still loads.
 */
package com.galneren.menuchampion.activity;

import android.content.DialogInterface;

class AddFragmentOnClickListener implements DialogInterface.OnClickListener {
  final RestaurantDetailActivity activity;
  AddFragmentOnClickListener(RestaurantDetailActivity activity) {

		this.activity = activity;
	}

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.addFragment ();
  }
}
