/*
 * Gives image views a pressed look and reports a finished tap. Touch down applies a color filter
 * to the view's drawable, and touch up or cancel clears it. On touch up the registered
 * TouchCallBack receives the view, so setOnTouchCallback must be called before any touch-up
 * reaches a view with a drawable.
 */
package com.galneren.menuchampion.adapter.listerner;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class OnTouchImageListener implements View.OnTouchListener  {
    /*
        TOUCH CALLBACK INTERFACE
     */
    public TouchCallBack touchCallback;

    public Activity activity;

    public OnTouchImageListener(Activity activity) {
        this.activity   = activity;
    }

    /*
        SET TOUCH CALL BACK METHOD
     */
    public void setOnTouchCallback(TouchCallBack touchCallback) {
        this.touchCallback = touchCallback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast means this listener may be attached only to ImageView or its subclasses.
        final ImageView view = (ImageView) v;
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                if(view.getDrawable() != null) {
                    // runOnUiThread runs the action at once when called on the UI thread, where
                    // touch events arrive, so the filter changes before this method returns.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                            view.invalidate();
                        }
                    });
                }
                break;

            case MotionEvent.ACTION_UP:

                // The callback fires only when the view has a drawable, so an image that has not
                // loaded reports no tap.
                if(view.getDrawable() != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.getDrawable().clearColorFilter();
                            view.invalidate();
                        }
                    });

                    /*
                        CALL BACK onTouchActionUp(view) Method
                    */
                    touchCallback.onTouchActionUp(view);
                }
                // falls through to ACTION_CANCEL

            case MotionEvent.ACTION_CANCEL:
                // Reached on cancel and also by fall-through after touch up, where it clears the
                // filter a second time.
                if(view.getDrawable() != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.getDrawable().clearColorFilter();
                            view.invalidate();
                        }
                    });
                }
                break;
            default: break;
        }
        // Returning true consumes every event, which keeps ACTION_UP coming after ACTION_DOWN but
        // also keeps these touches from the view's own click handling.
        return true;
    }

    public interface TouchCallBack {
        public void onTouchActionUp(View view);
    }
}
