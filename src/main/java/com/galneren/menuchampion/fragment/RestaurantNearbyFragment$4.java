package com.galneren.menuchampion.fragment;

import android.content.DialogInterface;

/**
 * Dismissing the location dialog still loads banners without a location.
 */
class RestaurantNearbyFragment$4 implements DialogInterface.OnCancelListener {

    final RestaurantNearbyFragment fragment;

    RestaurantNearbyFragment$4(RestaurantNearbyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.getBannerItem();
    }
}
