/*
 * Holds a person row with a thumbnail, a username and a follow button inside a relative root. It
 * uses the same ids as PeopleFollowYourFriendsViewHolder, minus the follower count and menu-review
 * texts.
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

public class PeopleFollowFollowingYourFriendsViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout root;

    public AdjustableImageView imageViewProfileThumbnail;
    public TextView textViewUsername;
    public Button buttonFollow;

    public PeopleFollowFollowingYourFriendsViewHolder(View view, Context context) {
        super(view);
        root = (RelativeLayout) view.findViewById(R.id.root);
        imageViewProfileThumbnail = (AdjustableImageView) view.findViewById(R.id.imageViewProfileThumbnail);
        textViewUsername = (TextView) view.findViewById(R.id.textViewUsername);
        // The holder attaches no listener to the button; any click handling must be set on this
        // reference during binding.
        buttonFollow = (Button) view.findViewById(R.id.buttonFollow);
    }

}
