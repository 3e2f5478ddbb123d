/*
 * Keeps references to the container, profile thumbnail, name, time and comment text of one comment
 * row. They are found once by id, so the adapter can bind each comment without searching the
 * layout again.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;

public class AllCommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * All fields are final and set once in the constructor. The view with id cardview is held as a
     * FrameLayout, which also accepts a CardView because CardView extends FrameLayout.
     */
    public final FrameLayout cardView;
    public final TextView textViewCustomerName;
    public final TextView textViewCommentTime;
    public final TextView textViewCommentDetail;
    public final LinearLayout linearLayoutFeedCommentDish;
    public final ImageView imageViewProfileThumbnail;

    public AllCommentViewHolder(View itemView, Context context) {
        super(itemView);
        cardView = (FrameLayout) itemView.findViewById(R.id.cardview);
        linearLayoutFeedCommentDish = (LinearLayout) itemView.findViewById(R.id.linearLayoutFeedCommentDish);
        imageViewProfileThumbnail = (ImageView) itemView.findViewById(R.id.imageViewProfileThumbnail);
        textViewCustomerName = (TextView) itemView.findViewById(R.id.textViewCustomerName);
        textViewCommentTime = (TextView) itemView.findViewById(R.id.textViewCommentTime);
        textViewCommentDetail= (TextView) itemView.findViewById(R.id.textViewCommentDetail);
    }
}
