/*
 * Tells a single click from a double click by counting clicks within a 250 ms window.
 */
package com.galneren.menuchampion.adapter.listerner;

import android.os.Handler;
import android.view.View;

public abstract class YummyTapClickListener implements View.OnClickListener{
    /** ONCLICK COUNT */
    public int doubleTappedCount = 0;

    @Override
    public void onClick(View v) {

        // One click: the count is 1, and the delayed task sees 1 and calls onSingleTapped. Two
        // clicks within 250 ms: the second calls onDoubleTapped at once, and the pending task sees
        // 2, skips the single tap and resets the count.
        doubleTappedCount++;

        Handler handler = new Handler();
        Runnable r = new Runnable()
        {
            public void run()
            {
                if(doubleTappedCount != 2) {
                    onSingleTapped();
                }
                doubleTappedCount = 0;
            }
        };

        if(doubleTappedCount != 2) {
            handler.postDelayed(r, 250);
        }
        else {
            onDoubleTapped();
        }
    }

    public abstract void onSingleTapped();
    public abstract void onDoubleTapped();

}
