/*
 * Dialog button callback that runs Top10Fragment's top-10 load whichever button was pressed; the
 * load does nothing while the fragment is paused.
 */
package com.galneren.menuchampion.fragment;

import android.content.DialogInterface;

class GetApiOnClickListener implements DialogInterface.OnClickListener {

    final Top10Fragment top10Fragment;

    GetApiOnClickListener(Top10Fragment top10Fragment) {
        this.top10Fragment = top10Fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        top10Fragment.getAPITop10();
    }

}
