/*
 * Holds the views of one gallery tile: the thumbnail, an overlay image for the picked state and
 * the tile container.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class SeeAllGalleryRestaurantViewHolder extends RecyclerView.ViewHolder {

    public AdjustableImageView imageViewPickerSelected;
    public AdjustableImageView imageViewThumbnail;
    public FrameLayout cardView;

    /**
     * Unlike most holders here, it takes only the row view, so callers must not pass a Context.
     * The view with id cardView must be a FrameLayout or subclass.
     */
    public SeeAllGalleryRestaurantViewHolder(View itemView) {
        super(itemView);

        imageViewPickerSelected = (AdjustableImageView) itemView.findViewById(R.id.imageViewPickerSelected);
        imageViewThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewThumbnail);
        cardView = (FrameLayout) itemView.findViewById(R.id.cardView);
    }

}
