/*
 * Caches the single image view of a row used to add a photo to a restaurant gallery. It is found
 * by id once, so binding needn't search the layout again.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class AddGalleryRestaurantViewHolder extends RecyclerView.ViewHolder {

    public AdjustableImageView imageViewAddRestaurnatPhoto;

    public AddGalleryRestaurantViewHolder(View itemView, Context context) {
        super(itemView);
        imageViewAddRestaurnatPhoto = (AdjustableImageView) itemView.findViewById(R.id.imageViewAddRestaurnatPhoto);
    }
}
