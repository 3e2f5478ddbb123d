/*
 * Dialog button callback that opens the system location settings for a result with request code
 * 100, the code Top10Fragment.onActivityResult waits for before it checks location again.
 */
package com.galneren.menuchampion.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingListener implements DialogInterface.OnClickListener {
    final Top10Fragment top10Fragment;

    LocationSettingListener(Top10Fragment top10Fragment) {
        this.top10Fragment = top10Fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        top10Fragment.startActivityForResult(myIntent, 100);
    }
}
