/*
 * Holds one cell of a review's photo strip with two image views, found by id at construction and
 * then shown or filled by binding code.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class GalleryReviewViewHolder extends RecyclerView.ViewHolder {

    public AdjustableImageView imageViewDeletedImage;
    /**
     * Field and id both keep the spelling Restaurnat; the R.id name must match the layout exactly
     * for the lookup to succeed.
     */
    public AdjustableImageView imageViewAddRestaurnatPhoto;

    public GalleryReviewViewHolder(View itemView, Context context) {
        super(itemView);
        imageViewDeletedImage = (AdjustableImageView)itemView.findViewById(R.id.imageViewDeletedImage);
        imageViewAddRestaurnatPhoto = (AdjustableImageView)itemView.findViewById(R.id.imageViewAddRestaurnatPhoto);
    }

}
