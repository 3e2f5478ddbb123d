package com.galneren.menuchampion.uti;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galneren.menuchampion.R;

/**
 * Plays the "yummy" feedback on a dish: the heart image fades in, then fades out again.
 */
public class EventDishYummy {

    public EventDishYummy() {
    }

    /**
     * Makes the image visible and fades it in, then out. The image is left invisible and the
     * callback runs when the fade-out ends; callers hide the view or show a toast there.
     */
    public void startFateInFadeOutYummyAnimation(Context context, final ImageView imageView, final OnFinishFadeOut onFinishFadeOut) {
        final Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        final Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setVisibility(View.INVISIBLE);
                onFinishFadeOut.onAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        imageView.setVisibility(View.VISIBLE);
        imageView.startAnimation(fadeIn);
    }
}
