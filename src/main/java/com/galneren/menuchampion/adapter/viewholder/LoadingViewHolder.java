/*
 * Drives a loading row whose image view carries a frame animation: the constructor finds the view
 * and starts the animation at once, and stopAnimation halts it and hides the view.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public AdjustableImageView imageViewLoadingAnimation;
    /**
     * Set by startAnimation and read by stopAnimation; the constructor's call ensures it is set
     * first.
     */
    private AnimationDrawable myAnimationDrawable;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        imageViewLoadingAnimation = (AdjustableImageView) itemView.findViewById(R.id.imageViewLoadingAnimation);
        startAnimation();
    }

    public void startAnimation() {
        Drawable frameAnimation = imageViewLoadingAnimation.getDrawable();
        // The cast throws if the image's drawable is not an AnimationDrawable, so the layout must
        // give this view an animation list as its source.
        myAnimationDrawable = ((AnimationDrawable) frameAnimation);
        // Start the frame animation set as the image drawable.
        myAnimationDrawable.start();
    }

    public void stopAnimation() {
        // Once the first call hides the view, later calls do nothing. A later startAnimation
        // restarts the frames but does not make the view visible again.
        if (imageViewLoadingAnimation.getVisibility()==View.VISIBLE) {
            myAnimationDrawable.stop();
            imageViewLoadingAnimation.setVisibility(View.GONE);
        }
    }
}
