/*
 * Holds one photo cell of a restaurant's dish gallery: a card, the dish image and a progress bar
 * in the same item, each looked up by id when the holder is built.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class GalleryRestaurantViewHolder extends RecyclerView.ViewHolder {

    public CardView cardview;
    public AdjustableImageView imageViewDishGallery;
    public ProgressBar progressBarGallery;

    /**
     * Each lookup searches within this item only, so a cell recycled by the RecyclerView keeps
     * pointing at its own card's views.
     */
    public GalleryRestaurantViewHolder(View itemView, Context context) {
        super(itemView);
        cardview = (CardView) itemView.findViewById(R.id.cardview);
        imageViewDishGallery = (AdjustableImageView) itemView.findViewById(R.id.imageViewDishGallery);
        progressBarGallery = (ProgressBar) itemView.findViewById(R.id.progressBarGallery);
    }

}
