/*
 * Holds the views of a nearby-restaurant card. It has the same set of fields as the
 * last-checked-in holder, but here the card root is typed as a CardView. The adapter fills the
 * texts, image and rating on bind. The yellow tint on the filled stars is set once in the
 * constructor and then kept for every reuse.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class RestaurantNearByViewHolder extends RecyclerView.ViewHolder {

    /**
     * The layout's view with id cardview must be a CardView. Card-specific calls such as elevation
     * or corner radius can then be made without another cast.
     */
    public CardView cardview;
    public RelativeLayout relativeLayoutItemChampion;
    public RelativeLayout relativeLayoutItem;
    public AdjustableImageView imageViewRestaurnat;
    public TextView textViewRestaurantName;
    public TextView textViewReviewQuantity;
    public TextView textViewDishQuantity;
    public TextView textViewDistance;
    public TextView textViewTotalDish;
    public TextView textViewLikeRestaurantQuantity;
    public AdjustableImageView imageViewIconGallery;
    public RatingBar ratingBarRestaurant;
    public LinearLayout linearLayoutViewDetail;
    public AdjustableImageView imageViewSeeDetail;
    public TextView textViewSeeDetail;

    /**
     * The order matters: ratingBarRestaurant is looked up before the star tint below reads it.
     * Moving the tint lines above that lookup would throw NullPointerException.
     */
    public RestaurantNearByViewHolder(View itemView, Context context) {
        super(itemView);

        cardview = (CardView) itemView.findViewById(R.id.cardview);
        relativeLayoutItemChampion = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutItemChampion);
        relativeLayoutItem = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutItem);
        imageViewRestaurnat = (AdjustableImageView) itemView.findViewById(R.id.imageViewRestaurnat);
        textViewRestaurantName = (TextView) itemView.findViewById(R.id.textViewRestaurantName);
        textViewReviewQuantity = (TextView) itemView.findViewById(R.id.textViewReviewQuantity);
        textViewDishQuantity = (TextView) itemView.findViewById(R.id.textViewDishQuantity);
        textViewDistance = (TextView) itemView.findViewById(R.id.textViewDistance);
        textViewTotalDish = (TextView) itemView.findViewById(R.id.textViewTotalDish);
        textViewLikeRestaurantQuantity = (TextView) itemView.findViewById(R.id.textViewLikeRestaurantQuantity);
        imageViewIconGallery = (AdjustableImageView) itemView.findViewById(R.id.imageViewIconGallery);
        ratingBarRestaurant = (RatingBar) itemView.findViewById(R.id.ratingBarRestaurant);
        linearLayoutViewDetail = (LinearLayout) itemView.findViewById(R.id.linearLayoutViewDetail);
        imageViewSeeDetail = (AdjustableImageView) itemView.findViewById(R.id.imageViewSeeDetail);
        textViewSeeDetail = (TextView) itemView.findViewById(R.id.textViewSeeDetail);

        // The progress drawable is read from this holder's own RatingBar. It must be a
        // LayerDrawable with at least three layers, or this line or the next one throws.
        LayerDrawable stars = (LayerDrawable) ratingBarRestaurant.getProgressDrawable();
        // Layer 2 of a standard RatingBar layer list draws the filled stars. SRC_ATOP tints only
        // the opaque pixels, so the star shapes and the empty-star layers stay unchanged. The
        // context is needed only to resolve R.color.yellow.
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);


    }

}
