/*
 * Sets the image resource or a color-filter tint (ARGB int, SRC_ATOP on ImageView) on an
 * AdjustableImageView.
 */
package com.galneren.menuchampion.helper;

import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class IconHelper {
    public static void setIconResource(AdjustableImageView adjustableImageView, int ResId) {
        adjustableImageView.setImageResource(ResId);
    }

    public static void setIconColor(AdjustableImageView adjustableImageView, int Color) {
        adjustableImageView.setColorFilter(Color);
    }
}
