/*
 * Holds the views of one dish card in a timeline grid. The fields are the same as in the
 * search-result dish grid holder, so the binding code for each can follow the same pattern. The
 * checked-in icon gets its tint once here and keeps it on reuse.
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

public class TimelineDishGridViewHolder extends RecyclerView.ViewHolder {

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
     * The fields are filled top to bottom. The tint call must stay after the imageViewCheckedIn
     * lookup so that it acts on a found view.
     */
    public TimelineDishGridViewHolder(View itemView, Context context) {
        super(itemView);

        cardview = (CardView) itemView.findViewById(R.id.cardview);
        imageViewCheckedIn = (AdjustableImageView) itemView.findViewById(R.id.imageViewCheckedIn);
        // Color.argb(255, 255, 198, 0) gives an opaque colour with red 255, green 198 and blue 0.
        // setColorFilter(int) applies it with SRC_ATOP, so the icon keeps its shape and alpha. If
        // the id were missing, this line would throw NullPointerException.
        imageViewCheckedIn.setColorFilter(Color.argb(255, 255, 198, 0));
        imageViewProfileThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnail);
        imageViewDishChampion = (AdjustableImageView) itemView.findViewById(R.id.imageViewDishChampion);
        textViewProfileName = (TextView) itemView.findViewById(R.id.textViewProfileName);
        textViewRestaurantName = (TextView) itemView.findViewById(R.id.textViewRestaurantName);
        textViewDishName = (TextView) itemView.findViewById(R.id.textViewDishName);
        // Holding both the profile container and its child views lets binding code toggle or
        // click-wire the whole block at once.
        linearLayoutProfile = (LinearLayout) itemView.findViewById(R.id.linearLayoutProfile);
        imageViewLike = (AdjustableImageView) itemView.findViewById(R.id.imageViewLike);
        imageViewIconReview = (AdjustableImageView) itemView.findViewById(R.id.imageViewIconReview);

    }

}
