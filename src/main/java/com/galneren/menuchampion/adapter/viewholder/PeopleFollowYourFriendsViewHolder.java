/*
 * Holds a person row with a thumbnail, a username, a follower count, a menu-review text and a
 * follow button inside a relative root, all resolved by id at construction.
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

public class PeopleFollowYourFriendsViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout root;

    public AdjustableImageView imageViewProfileThumbnail;
    public TextView textViewUsername;
    public TextView textViewFollowerQuantity;
    public TextView textViewMenuReview;
    public Button buttonFollow;

    /**
     * Same lookups as PeopleFollowFollowingYourFriendsViewHolder plus textViewFollowerQuantity and
     * textViewMenuReview, so this holder's layout needs all six ids present.
     */
    public PeopleFollowYourFriendsViewHolder(View view, Context context) {
        super(view);
        root = (RelativeLayout) view.findViewById(R.id.root);
        imageViewProfileThumbnail = (AdjustableImageView) view.findViewById(R.id.imageViewProfileThumbnail);
        textViewUsername = (TextView) view.findViewById(R.id.textViewUsername);
        textViewFollowerQuantity = (TextView) view.findViewById(R.id.textViewFollowerQuantity);
        textViewMenuReview = (TextView) view.findViewById(R.id.textViewMenuReview);
        buttonFollow = (Button) view.findViewById(R.id.buttonFollow);
    }

}
