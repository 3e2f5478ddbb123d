/*
 * Holds the views of one dish card in a grid of dish search results. It has a checked-in icon, a
 * profile thumbnail and name, a champion image, restaurant and dish names, a like icon and a
 * review icon. The checked-in icon is tinted in the constructor. Every row bound to the holder
 * keeps that tint unless binding code changes it.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class ResultSearchDishItemGridViewHolder extends RecyclerView.ViewHolder {

    public CardView cardview;
    public AdjustableImageView imageViewCheckedIn;
    public AdjustableImageView imageViewProfileThumbnail;
    public AdjustableImageView imageViewDishChampion;
    public TextView textViewProfileName;
    public TextView textViewRestaurantName;
    public TextView textViewDishName;
    public LinearLayout linearLayoutProfile;
    public AdjustableImageView imageViewLike;
    public AdjustableImageView imageViewIconReview;

    /**
     * The context is not needed for the tint, because Color.argb builds the colour value directly.
     */
    public ResultSearchDishItemGridViewHolder(View itemView, Context context) {
        super(itemView);

        cardview = (CardView) itemView.findViewById(R.id.cardview);
        imageViewCheckedIn = (AdjustableImageView) itemView.findViewById(R.id.imageViewCheckedIn);
        // Color.argb(255, 255, 198, 0) is a fully opaque colour with red 255, green 198 and blue
        // 0. setColorFilter(int) uses SRC_ATOP, so only the icon's own pixels are recoloured. This
        // call comes right after the lookup; if the id were missing, it would throw
        // NullPointerException.
        imageViewCheckedIn.setColorFilter(Color.argb(255, 255, 198, 0));
        imageViewProfileThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnail);
        imageViewDishChampion = (AdjustableImageView) itemView.findViewById(R.id.imageViewDishChampion);
        textViewProfileName = (TextView) itemView.findViewById(R.id.textViewProfileName);
        textViewRestaurantName = (TextView) itemView.findViewById(R.id.textViewRestaurantName);
        textViewDishName = (TextView) itemView.findViewById(R.id.textViewDishName);
        // Holding the container as well as its thumbnail and name lets the adapter hide or show,
        // or attach one click listener to, the whole profile block.
        linearLayoutProfile = (LinearLayout) itemView.findViewById(R.id.linearLayoutProfile);
        imageViewLike = (AdjustableImageView) itemView.findViewById(R.id.imageViewLike);
        imageViewIconReview = (AdjustableImageView) itemView.findViewById(R.id.imageViewIconReview);

    }

}
