/*
 * Holds one notification row: a root view, text for a username, post detail and post time, and
 * thumbnails for a profile and a dish. All are found by id when the holder is built.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    public View root;

    public TextView textViewUsername;
    public TextView textViewPostDetail;
    public TextView textViewPostTime;

    public AdjustableImageView imageViewProfileThumbnail;
    public AdjustableImageView imageViewDishThumnail;

    public NotificationViewHolder(View view) {
        super(view);
        // Root is kept as a plain View, so this id may sit on any element type without the cast
        // failing.
        root = (View) view.findViewById(R.id.root);

        textViewUsername = (TextView) view.findViewById(R.id.textViewUsername);
        textViewPostDetail = (TextView) view.findViewById(R.id.textViewPostDetail);
        textViewPostTime = (TextView) view.findViewById(R.id.textViewPostTime);

        imageViewProfileThumbnail = (AdjustableImageView) view.findViewById(R.id.imageViewProfileThumbnail);
        imageViewDishThumnail = (AdjustableImageView) view.findViewById(R.id.imageViewDishThumnail);

    }

}
