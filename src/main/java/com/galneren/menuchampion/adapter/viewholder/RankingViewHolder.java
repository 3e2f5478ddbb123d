/*
 * Holds every view of one ranking row. These cover the rank text, profile texts for likes and
 * shares, the badge and experience totals and level, the weekly rank, and four images: champion,
 * weekly rank, badge and profile thumbnail. The adapter sets their contents on bind.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class RankingViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout root;
    // Ranking
    public TextView textViewRanking;
    // Profile
    public TextView textViewUsername;
    /**
     * This field and the profile text fields below it are plain TextViews. Values that are numbers
     * must be turned into strings before setText, because setText(int) treats its argument as a
     * string resource id.
     */
    public TextView textViewLikedShared;
    public TextView textViewBadge;
    /**
     * The title label and its value have separate views, so the binding code can change or hide
     * the number without touching the label.
     */
    public TextView textViewTitleTotalEXP;
    public TextView textViewTotalEXP;
    public TextView textViewTotalLevel;
    // Weekly Ranking
    public TextView textViewWeeklyRanking;
    /**
     * Both images are found in the same row as textViewWeeklyRanking. They are looked up once here
     * and reused for each later row bound to this holder.
     */
    public AdjustableImageView imageViewDishChampion;
    public AdjustableImageView imageViewWeeklyRanking;
    // Badge
    public AdjustableImageView imageViewBadge;
    // Profile thumbnail
    public AdjustableImageView imageViewProfileThumbnail;

    /**
     * The fields are filled in the same order as they are declared. Fields that share a group
     * comment are looked up together.
     */
    public RankingViewHolder(View itemView, Context context) {
        super(itemView);

        root = (RelativeLayout) itemView.findViewById(R.id.root);
        // Ranking
        textViewRanking = (TextView) itemView.findViewById(R.id.textViewRanking);
        // Profile
        textViewUsername = (TextView) itemView.findViewById(R.id.textViewUsername);
        textViewLikedShared = (TextView) itemView.findViewById(R.id.textViewLikedShared);
        textViewBadge = (TextView) itemView.findViewById(R.id.textViewBadge);
        textViewTitleTotalEXP = (TextView) itemView.findViewById(R.id.textViewTitleTotalEXP);
        textViewTotalEXP = (TextView) itemView.findViewById(R.id.textViewTotalEXP);
        textViewTotalLevel = (TextView) itemView.findViewById(R.id.textViewTotalLevel);
        // Weekly Ranking
        textViewWeeklyRanking = (TextView) itemView.findViewById(R.id.textViewWeeklyRanking);
        imageViewDishChampion = (AdjustableImageView) itemView.findViewById(R.id.imageViewDishChampion);
        imageViewWeeklyRanking = (AdjustableImageView) itemView.findViewById(R.id.imageViewWeeklyRanking);
        // Badge
        imageViewBadge = (AdjustableImageView) itemView.findViewById(R.id.imageViewBadge);
        // Profile thumbnail
        imageViewProfileThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnail);

    }

}
