/*
 * Moves and animates floating buttons. expandFAB pushes an image button outward by margins scaled
 * to its own size and makes it clickable. hideFAB takes away the same offsets and makes it
 * unclickable. rotateFAB only plays the animation.
 */
package com.galneren.menuchampion.helper;

import android.support.design.widget.FloatingActionButton;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class FabAnimationHelper {

    public void rotateFAB(FloatingActionButton fab, Animation animation) {
        fab.startAnimation(animation);
    }

    /**
     * The button's parent must be a FrameLayout, or the cast fails. Example: a width of 56 with
     * rightMarginMake 1.7 adds (int)95.2 = 95 to rightMargin. Before layout, getWidth is 0 and the
     * button does not move.
     */
    public AdjustableImageView expandFAB(AdjustableImageView fab, Animation animation, double rightMarginMake, double bottomMarginMake) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fab.getLayoutParams();
        int rightMagrin = (int) (fab.getWidth() * rightMarginMake);
        int bottomMargin = (int) (fab.getHeight() * bottomMarginMake);
        params.rightMargin += rightMagrin;
        params.bottomMargin += bottomMargin;
        fab.setLayoutParams(params);
        fab.startAnimation(animation);
        fab.setClickable(true);
        return fab;
    }

    /**
     * This restores the position set by expandFAB only when it is called with the same factors and
     * the button is still the same size.
     */
    public AdjustableImageView hideFAB(AdjustableImageView fab, Animation animation, double rightMarginMake, double bottomMarginMake) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fab.getLayoutParams();
        int rightMagrin = (int) (fab.getWidth() * rightMarginMake);
        int bottomMargin = (int) (fab.getHeight() * bottomMarginMake);
        params.rightMargin -= rightMagrin;
        params.bottomMargin -= bottomMargin;
        fab.setLayoutParams(params);
        fab.startAnimation(animation);
        fab.setClickable(false);
        return fab;
    }
}
