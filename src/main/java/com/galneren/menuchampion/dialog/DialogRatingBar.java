/*
 * Shows a centered, title-less rating dialog with five tappable images and reports the tapped one
 * through the RatingListener as a string from "1" to "5". The constructor applies the window
 * setup, then inflates the layout and registers this class as the click handler for all five
 * images, so onClick maps each view id to its rating. The listener from setListener must be in
 * place before any tap. changeStar lets the caller swap a given image's drawable, for example to
 * mark the chosen rating.
 */
package com.galneren.menuchampion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.login.dialog.LoginCallbackListener;

public class DialogRatingBar extends Dialog implements View.OnClickListener {

    ImageView imageViewOneStar, imageViewTwoStar, imageViewThreeStar, imageViewFourStar, imageViewMenuChampion;
    private boolean isFragment = false;
    private LoginCallbackListener loginCallbackListener;
    private RatingListener listener;
    private Context context;

    public interface RatingListener {
        void onRatingChanged(String starRating);
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }


    /**
     * The cancelable argument goes to the superclass, but setThemeFullScreenDialog later calls
     * setCancelable(true), so the dialog ends up cancelable after construction whatever value is
     * passed.
     */
    public DialogRatingBar(Context context, boolean cancelable, OnCancelListener cancelListener, boolean isFragment) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.isFragment = isFragment;
        setThemeFullScreenDialog();
        setLayoutLogin();
    }

    private void setThemeFullScreenDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Blur with full dim is tried first; if it throws, only the dim flag is added.
            lp.dimAmount = 1.0f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCancelable(true);
        setFullScreenDialog();
    }

    private void setFullScreenDialog() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = getWindow();
            lp.copyFrom(window.getAttributes());
            // Wrap content with center gravity keeps the dialog at its natural size in the middle
            // of the screen.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    private void setLayoutLogin() {
        // The lookups below search this layout, so it must be set first.
        setContentView(R.layout.dialog_rating);

        imageViewOneStar = (ImageView) findViewById(R.id.imageViewOneStar);
        imageViewOneStar.setOnClickListener(this);

        imageViewTwoStar = (ImageView) findViewById(R.id.imageViewTwoStar);
        imageViewTwoStar.setOnClickListener(this);

        imageViewThreeStar = (ImageView) findViewById(R.id.imageViewThreeStar);
        imageViewThreeStar.setOnClickListener(this);

        imageViewFourStar = (ImageView) findViewById(R.id.imageViewFourStar);
        imageViewFourStar.setOnClickListener(this);

        imageViewMenuChampion = (ImageView) findViewById(R.id.imageViewMenuChampion);
        imageViewMenuChampion.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each case sends a fixed string: the one to four star images give "1" to "4", and
        // imageViewMenuChampion gives "5". Any other id does nothing.
        switch (view.getId()) {
            case R.id.imageViewOneStar:
                listener.onRatingChanged("1");
                break;
            case R.id.imageViewTwoStar:
                listener.onRatingChanged("2");
                break;
            case R.id.imageViewThreeStar:
                listener.onRatingChanged("3");
                break;
            case R.id.imageViewFourStar:
                listener.onRatingChanged("4");
                break;
            case R.id.imageViewMenuChampion:
                listener.onRatingChanged("5");
                break;
        }
    }


    /**
     * Only replaces the drawable; it neither calls the listener nor records a selected rating.
     */
    public void changeStar(ImageView imageView , int resId) {
        imageView.setImageResource(resId);
    }
}
