/*
 * Holds one banner slot: a card, the banner image and a progress bar, each found by id in the
 * constructor and reused across binds.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class MainBannerViewHolder extends RecyclerView.ViewHolder {

    public CardView cardview;
    public AdjustableImageView imageViewBanner;
    public ProgressBar progressBarBanner;

    /**
     * A layout missing any of the three ids leaves that field null.
     */
    public MainBannerViewHolder(View view) {
        super(view);
        cardview = (CardView) view.findViewById(R.id.cardview);
        imageViewBanner = (AdjustableImageView) view.findViewById(R.id.imageViewBanner);
        progressBarBanner = (ProgressBar) view.findViewById(R.id.progressBarBanner);
    }

}
