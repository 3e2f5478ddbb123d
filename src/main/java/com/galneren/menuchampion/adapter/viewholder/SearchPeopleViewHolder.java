/*
 * Holds the views of one person in search results. These are the thumbnail, username, follower
 * count, menu-review text and a follow button. The adapter binds them and wires the follow button
 * on each reuse.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class SearchPeopleViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout root;
    public AdjustableImageView imageViewProfileThumbnail;
    public TextView textViewUsername;
    public TextView textViewFollowerQuantity;
    public TextView textViewMenuReview;
    public Button buttonFollow;

    /**
     * Each lookup is done inside this row only. Because the holder is reused, the follow button's
     * listener and text must be set again on every bind, or the old values from the previous
     * person stay.
     */
    public SearchPeopleViewHolder(View itemView, Context context) {
        super(itemView);

        root = (RelativeLayout) itemView.findViewById(R.id.root);
        imageViewProfileThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnail);
        textViewUsername = (TextView) itemView.findViewById(R.id.textViewUsername);
        textViewFollowerQuantity = (TextView) itemView.findViewById(R.id.textViewFollowerQuantity);
        textViewMenuReview = (TextView) itemView.findViewById(R.id.textViewMenuReview);
        buttonFollow = (Button) itemView.findViewById(R.id.buttonFollow);

    }

}
