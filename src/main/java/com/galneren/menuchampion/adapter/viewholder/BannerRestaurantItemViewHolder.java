/*
 * Holds a header row that shows a restaurant title, a progress bar, and an image slider with its
 * page indicator. The slider's automatic cycling is turned off as soon as the holder is built, so
 * it stays on its current slide until cycling is started again or the user swipes.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.galneren.menuchampion.R;

public class BannerRestaurantItemViewHolder extends RecyclerView.ViewHolder {
    public SliderLayout banner_restaurant_slider;
    public CardView cardView;
    public PagerIndicator banner_restaurant_indicator;
    public TextView restaurant_textview;
    public ProgressBar progress_banner_Restaurant;

    public BannerRestaurantItemViewHolder(View headerListView, Context context) {
        super(headerListView);

        cardView = (CardView) headerListView.findViewById(R.id.cardView);
        restaurant_textview = (TextView) headerListView.findViewById(R.id.restaurant_textview);

        progress_banner_Restaurant = (ProgressBar) headerListView.findViewById(R.id.progress_banner_restaurant);

        banner_restaurant_slider = (SliderLayout) headerListView.findViewById(R.id.banner_restaurant_slider);
        // This runs once per holder, not on each bind, so a recycled holder keeps whatever cycling
        // state was last set on its slider.
        banner_restaurant_slider.stopAutoCycle();

        banner_restaurant_indicator = (PagerIndicator) headerListView.findViewById(R.id.banner_restaurant_indicator);

    }
}
