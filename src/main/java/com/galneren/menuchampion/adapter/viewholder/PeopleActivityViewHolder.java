/*
 * Holds one activity row in a people screen: a linear root, username, posted-dish and date-time
 * texts, and profile and dish thumbnails, resolved once by id so that binding only sets content.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class PeopleActivityViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout root;
    public TextView textViewUsername;
    public TextView textViewPostDish;
    public TextView textViewDateTime;
    public AdjustableImageView imageViewProfileThumbnail;
    public AdjustableImageView imageViewDishChampion;

    public PeopleActivityViewHolder(View view, Context context) {
        super(view);
        // Root must be a LinearLayout in the row layout, or this cast fails when the holder is
        // created.
        root = (LinearLayout) view.findViewById(R.id.root);
        textViewUsername = (TextView) view.findViewById(R.id.textViewUsername);
        textViewPostDish = (TextView) view.findViewById(R.id.textViewPostDish);
        textViewDateTime = (TextView) view.findViewById(R.id.textViewDateTime);
        imageViewProfileThumbnail = (AdjustableImageView) view.findViewById(R.id.imageViewProfileThumbnail);
        imageViewDishChampion = (AdjustableImageView) view.findViewById(R.id.imageViewDishChampion);
    }

}
