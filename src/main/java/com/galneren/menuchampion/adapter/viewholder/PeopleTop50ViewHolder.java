/*
 * Holds the views of one top-50 people row so that an adapter can fill in a username, like count,
 * date-time text, profile thumbnail and champion image without searching the row layout again each
 * time it binds.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class PeopleTop50ViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout root;
    public TextView textViewUsername;
    public TextView textViewLikeQuantity;
    public TextView textViewDateTime;
    public AdjustableImageView imageViewProfileThumbnail;
    public AdjustableImageView imageViewDishChampion;

    /**
     * The lookups run only when the holder is built, and RecyclerView then reuses the holder for
     * other rows. A field whose id is absent from the inflated layout stays null on every later
     * bind. An id that belongs to a view of another type throws ClassCastException here.
     */
    public PeopleTop50ViewHolder(View itemView, Context context) {
        super(itemView);

        root = (LinearLayout) itemView.findViewById(R.id.root);
        textViewUsername = (TextView) itemView.findViewById(R.id.textViewUsername);
        textViewLikeQuantity = (TextView) itemView.findViewById(R.id.textViewLikeQuantity);
        textViewDateTime = (TextView) itemView.findViewById(R.id.textViewDateTime);
        imageViewProfileThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnail);
        imageViewDishChampion = (AdjustableImageView) itemView.findViewById(R.id.imageViewDishChampion);

    }

}
