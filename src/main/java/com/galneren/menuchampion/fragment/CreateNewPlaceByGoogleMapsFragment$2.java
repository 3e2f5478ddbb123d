package com.galneren.menuchampion.fragment;

import android.app.Activity;
import com.galneren.menuchampion.eventbus.EventCreateRestaurantByGoogleMap;
import com.galneren.requestwebapi.task.OkHttpClientPost;

/**
 * Handles the result of the create-shop request for one restaurant name.
 */
class CreateNewPlaceByGoogleMapsFragment$2 implements OkHttpClientPost.RequestListener {
  final CreateNewPlaceByGoogleMapsFragment fragment;

  final String restName;

  CreateNewPlaceByGoogleMapsFragment$2(CreateNewPlaceByGoogleMapsFragment fragment, String restName) {
    this.fragment = fragment;
    this.restName = restName;
  }

  @Override
  public void onResponseSuccess(String rID) {
    // Passes the server's ID and the chosen name to the map listener.
    this.fragment.mMapListener.onRecievedCheckedInByCreatePlace(new EventCreateRestaurantByGoogleMap(rID, this.restName));
  }

  @Override
  public void onResponseFailed(final String messageError) {
    // Posted with runOnUiThread so the toast is shown on the main thread, whatever thread delivers
    // the failure.
    Activity activity = this.fragment.getActivity();
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(new CreateNewPlaceByGoogleMapsFragment$2$1(this, messageError));
  }
}
