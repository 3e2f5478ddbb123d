/*
 * Tints ImageViews with fixed ARGB colors through setColorFilter(int), which applies the color in
 * SRC_ATOP mode: the icon takes that color while keeping its own transparency. Two further methods
 * set an image resource or an arbitrary tint on an AdjustableImageView.
 */
package com.galneren.menuchampion.helper;

import android.graphics.Color;
import android.widget.ImageView;

import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class IconDrawableHelper {
    public static void setColorFilterGrayScale(ImageView view) {
        // Opaque gray tint; alpha 255 means the icon's visible pixels become solid gray.
        view.setColorFilter(Color.argb(255, 97, 97, 97));
    }
    public static void setColorFilterWhite(ImageView view) {
        view.setColorFilter(Color.argb(255, 255, 255, 255));
    }
    public static void setColorFilterYellow(ImageView view) {
        view.setColorFilter(Color.argb(255, 255, 198, 0));
    }

    public static void setColorFilterTranpalent(ImageView view) {
        // Gray with alpha 117 of 255, about 46% opacity, so the icon's own colors still partly
        // show through the tint.
        view.setColorFilter(Color.argb(117, 158, 158, 158));
    }

    public static void setColorFilterRed(ImageView view) {
        view.setColorFilter(Color.argb(255, 191, 32, 38));
    }


    public static void setIconResource(AdjustableImageView adjustableImageView, int ResId) {
        adjustableImageView.setImageResource(ResId);
    }

    /**
     * The int is a packed ARGB color; inside this method the parameter name hides
     * android.graphics.Color.
     */
    public static void setIconColor(AdjustableImageView adjustableImageView, int Color) {
        adjustableImageView.setColorFilter(Color);
    }


}
