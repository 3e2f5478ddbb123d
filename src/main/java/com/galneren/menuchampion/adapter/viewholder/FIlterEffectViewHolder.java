/*
 * Caches the position label, card root and thumbnail of one filter effect choice in a list. Each
 * is found once by id when the holder is created.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class FIlterEffectViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewPosition;
    public CardView root;
    public AdjustableImageView imageViewThumbnail;

    public FIlterEffectViewHolder(View itemView) {
        super(itemView);
        textViewPosition = (TextView) itemView.findViewById(R.id.textViewPosition);
        // The card is cast to CardView, so the layout must declare the root id with that class.
        root = (CardView) itemView.findViewById(R.id.root);
        imageViewThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewThumbnail);
    }
}
