/*
 * Handles a tap on the logout row by checking the CHID in SingletonTemplate: "0" asks the
 * navigation adapter to show the login dialog, and any other value asks it to log out.
 */
package com.galneren.menuchampion.adapter;

import android.view.View;

import com.galneren.menuchampion.singleton.SingletonTemplate;

class LogoutClickListener implements View.OnClickListener {
    final ItemNavigationAdapter adapter;

    LogoutClickListener(ItemNavigationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // getCHID() must return non-null, because equals is called on its result.
        if (SingletonTemplate.getInstance().getCHID().equals("0")) {
            adapter.onShowDialogLogin();
        } else {
            adapter.onLogout();
        }
    }
}
