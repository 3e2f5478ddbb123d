/*
 * Caches the views of one dish card in the grid form of the feed: the card container, the poster's
 * thumbnail and name, the restaurant and dish names, a check-in image, a dish image, and like and
 * review icons. The constructor resolves each one by id from the inflated card, so an adapter
 * fills them on every bind without walking the view tree again.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class FeedDishItemGridViewHolder extends RecyclerView.ViewHolder {

    /**
     * Outer card of the item; every other view is found inside the same inflated item view.
     */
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
     * Every field is assigned here and nowhere else, so the holder is ready once construction
     * returns; an id missing from the layout leaves its field null.
     */
    public FeedDishItemGridViewHolder(View itemView, Context context) {
        super(itemView);
        cardview = (CardView) itemView.findViewById(R.id.cardview);

        imageViewCheckedIn = (AdjustableImageView) itemView.findViewById(R.id.imageViewCheckedIn);
        imageViewProfileThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnail);
        imageViewDishChampion = (AdjustableImageView) itemView.findViewById(R.id.imageViewDishChampion);
        textViewProfileName = (TextView) itemView.findViewById(R.id.textViewProfileName);
        textViewRestaurantName = (TextView) itemView.findViewById(R.id.textViewRestaurantName);
        textViewDishName = (TextView) itemView.findViewById(R.id.textViewDishName);
        linearLayoutProfile = (LinearLayout) itemView.findViewById(R.id.linearLayoutProfile);

        imageViewLike = (AdjustableImageView) itemView.findViewById(R.id.imageViewLike);
        imageViewIconReview = (AdjustableImageView) itemView.findViewById(R.id.imageViewIconReview);

    }

}
