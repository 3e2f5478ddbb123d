/*
 * Forwards a click on whatever view it is attached to into the navigation adapter's abstract
 * onContactUs callback.
 */
package com.galneren.menuchampion.adapter;

import android.view.View;

class ContactUsClickListener implements View.OnClickListener {
    final ItemNavigationAdapter adapter;

    ContactUsClickListener(ItemNavigationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onContactUs();
    }
}
