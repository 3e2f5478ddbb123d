/*
 * Holds the views of one people row: profile thumbnail, username, follower count and a follow
 * button. An adapter that creates this holder once can then set text and listeners on these fields
 * for each row it binds.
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

public class PeopleYummyDishViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout root;
    public AdjustableImageView imageViewProfileThumbnail;
    public TextView textViewUsername;
    public TextView textViewFollowerQuantity;
    public Button buttonFollow;

    /**
     * super(itemView) has to run first so that RecyclerView owns the row. Each field is then
     * looked up once inside that row only, so ids from other rows cannot be picked up.
     */
    public PeopleYummyDishViewHolder(View itemView, Context context) {
        super(itemView);

        root = (RelativeLayout) itemView.findViewById(R.id.root);
        imageViewProfileThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnail);
        textViewUsername = (TextView) itemView.findViewById(R.id.textViewUsername);
        textViewFollowerQuantity = (TextView) itemView.findViewById(R.id.textViewFollowerQuantity);
        buttonFollow = (Button) itemView.findViewById(R.id.buttonFollow);

    }

}
