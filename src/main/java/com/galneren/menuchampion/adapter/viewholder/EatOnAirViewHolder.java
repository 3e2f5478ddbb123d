/*
 * Caches the card, video thumbnail and title of one video list entry, found by id once per holder.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class EatOnAirViewHolder extends RecyclerView.ViewHolder {

    public CardView root;
    public AdjustableImageView imageViewVideoThumbnail;
    public TextView textViewTitleEatOnAir;


    public EatOnAirViewHolder(View view, Context context) {
        super(view);
        // The view with id cardview is exposed under the name root, so the whole card is reachable
        // as one view.
        root = (CardView) view.findViewById(R.id.cardview);
        imageViewVideoThumbnail = (AdjustableImageView) view.findViewById(R.id.imageViewVideoThumbnail);
        textViewTitleEatOnAir = (TextView) view.findViewById(R.id.textViewTitleEatOnAir);

    }
}
