/*
 * Holds one cell of a photo picker grid: a thumbnail image, a separate image for the selected
 * mark, and a frame layout around the cell.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class GalleryPickerViewHolder extends RecyclerView.ViewHolder {

    public AdjustableImageView imageViewPickerSelected;
    public AdjustableImageView imageViewThumbnail;
    /**
     * Named cardView but declared and cast as FrameLayout, so the element with this id must be a
     * FrameLayout or the cast throws.
     */
    public FrameLayout cardView;

    public GalleryPickerViewHolder(View itemView) {
        super(itemView);
        imageViewPickerSelected = (AdjustableImageView) itemView.findViewById(R.id.imageViewPickerSelected);
        imageViewThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewThumbnail);
        cardView = (FrameLayout) itemView.findViewById(R.id.cardView);
    }


}
