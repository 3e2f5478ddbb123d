/*
 * Dialog cancel callback that starts Top10Fragment's top-10 load, which does nothing while that
 * fragment is paused.
 */
package com.galneren.menuchampion.fragment;

import android.content.DialogInterface;

class GetApiOnCancelListener implements DialogInterface.OnCancelListener {
    final Top10Fragment top10Fragment;

    GetApiOnCancelListener(Top10Fragment top10Fragment) {
        this.top10Fragment = top10Fragment;
    }

    public void onCancel(DialogInterface dialog) {
        top10Fragment.getAPITop10();
    }
}
