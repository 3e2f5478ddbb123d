/*
 * Holds the views of one top-10 restaurant card so an adapter can fill them without searching the
 * layout again. The constructor looks up every view by id once and stores it in a public field,
 * which the adapter then reads and writes directly. It also tints the horizontal vote bar on
 * devices where DeviceHelper.isAndroidLollipop() returns false. The context is used only for that
 * color lookup.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.helper.DeviceHelper;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class Top10RestaurantItemViewHolder extends RecyclerView.ViewHolder {

    public CardView cardview;
    public ProgressBar progressBarTop10;
    public RelativeLayout relativeLayoutBGVoted;
    public CardView cardVoteRestaurant;
    public AdjustableImageView imageViewDishThumbnail;
    public HelvethaicaTextView textViewVoteRestaurant;
    public AdjustableImageView imageViewProfileThumbnailST;
    public AdjustableImageView imageViewProfileThumbnailND;
    public AdjustableImageView imageViewProfileThumbnailRD;
    public TextView textViewVotedQuantity;
    public TextView textViewRestaurantName;
    public ProgressBar progressHorizontalVoted;

    public Top10RestaurantItemViewHolder(View itemView, Context context) {
        super(itemView);

        // Each cast must match the view type in the item layout, or creating the holder throws
        // ClassCastException. An id that is missing from the layout leaves its field null.
        this.cardview = (CardView) itemView.findViewById(R.id.cardview);
        this.progressBarTop10 = (ProgressBar) itemView.findViewById(R.id.progressBarTop10);
        this.relativeLayoutBGVoted = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutBGVoted);
        this.cardVoteRestaurant = (CardView) itemView.findViewById(R.id.cardVoteRestaurant);
        this.imageViewDishThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewDishThumbnail);
        this.textViewVoteRestaurant = (HelvethaicaTextView) itemView.findViewById(R.id.textViewVoteRestaurant);
        this.imageViewProfileThumbnailST = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnailST);
        this.imageViewProfileThumbnailND = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnailND);
        this.imageViewProfileThumbnailRD = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnailRD);
        this.textViewVotedQuantity = (TextView) itemView.findViewById(R.id.textViewVotedQuantity);
        this.textViewRestaurantName = (TextView) itemView.findViewById(R.id.textViewRestaurantName);
        this.progressHorizontalVoted = (ProgressBar) itemView.findViewById(R.id.progressHorizontalVoted);

        // When the check is false, the bar's progress drawable is recolored to colorPrimary with
        // SRC_IN, which keeps the drawable's shape and alpha but replaces its color. When the
        // check is true, the drawable stays as the layout defines it.
        if (!DeviceHelper.isAndroidLollipop())
            progressHorizontalVoted.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }
}
