/*
 * Stand-in for com.devbrackets.android.exomedia.EMVideoView of ExoMedia 2.x (not served here).
 * A plain Android VideoView: setOnPreparedListener(MediaPlayer.OnPreparedListener),
 * setVideoURI, start and pause are VideoView's own.
 */
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class EMVideoView extends VideoView {

    public EMVideoView(Context context) {
        super(context);
    }

    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
