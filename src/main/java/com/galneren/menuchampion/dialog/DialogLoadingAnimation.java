/*
 * Shows a borderless, non-cancelable loading dialog whose image view runs a frame animation. Every
 * constructor applies the same window setup before any content exists. onCreate inflates the
 * layout, finds the image view and starts the animation, and stopAnimation stops it and hides the
 * view. stopAnimation therefore needs the dialog to have been shown first.
 */
package com.galneren.menuchampion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galneren.menuchampion.R;

public class DialogLoadingAnimation extends Dialog {

    private AnimationDrawable myAnimationDrawable;
    private ImageView imageViewLoadingAnimation;

    public DialogLoadingAnimation(Context context) {
        super(context);
        setThemeFullScreenDialog();
    }

    public DialogLoadingAnimation(Context context, int themeResId) {
        super(context, themeResId);
        setThemeFullScreenDialog();
    }

    protected DialogLoadingAnimation(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setThemeFullScreenDialog();
    }

    /**
     * No title is requested first, because window features must be requested before the content
     * view is set in onCreate.
     */
    private void setThemeFullScreenDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Full dim behind the dialog with blur requested; if that throws, the fallback adds
            // only the dim flag.
            lp.dimAmount = 1.0f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparent)));
        // Back presses and outside taps do not close it, so the caller must dismiss it.
        setCancelable(false);
        setFullScreenDialog();
    }

    private void setFullScreenDialog() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = getWindow();
            lp.copyFrom(window.getAttributes());
            // Despite the method name, the window wraps its content and sits centered rather than
            // filling the screen.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loadgin_animation);
        imageViewLoadingAnimation = (ImageView) findViewById(R.id.imageViewLoadingAnimation);
        startAnimation();
    }

    public void startAnimation() {
        // The layout's image drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        Drawable image = imageViewLoadingAnimation.getDrawable();
        myAnimationDrawable = (AnimationDrawable) image;
        myAnimationDrawable.start();
    }

    public void stopAnimation() {
        // After the first stop the view is GONE, so later calls do nothing. startAnimation
        // restarts the drawable but leaves the view hidden.
        if (imageViewLoadingAnimation.getVisibility() == View.VISIBLE) {
            myAnimationDrawable.stop();
            imageViewLoadingAnimation.setVisibility(View.GONE);
        }
    }
}
