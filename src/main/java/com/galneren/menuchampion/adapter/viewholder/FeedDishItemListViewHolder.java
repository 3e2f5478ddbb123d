/*
 * Caches the views of one dish card in the list form of the feed, a fuller layout than the grid
 * card. Beyond profile, restaurant and dish, it adds comment text, date and time, distance, like
 * and comment counts, and icons for direction, comment, report and a yummy mark. The constructor
 * looks each one up once by id, so an adapter's binding only sets values on the stored references.
 */
package com.galneren.menuchampion.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class FeedDishItemListViewHolder extends RecyclerView.ViewHolder {

    public CardView cardview;

    /**
     * Image views are grouped first and text views next; the two image views declared after the
     * text views are also looked up last in the constructor.
     */
    public AdjustableImageView imageViewProfileThumbnail;
    public AdjustableImageView imageViewDishChampion;
    public AdjustableImageView imageViewCheckedIn;
    public AdjustableImageView imageViewIconDirection;
    public AdjustableImageView imageViewLike;
    public AdjustableImageView imageViewComment;
    public AdjustableImageView imageViewReportDish;

    public TextView textViewProfileName;
    public TextView textViewRestaurantName;
    public TextView textViewDishName;
    public TextView textViewCommentDetail;
    /**
     * The time, distance and count fields are plain TextViews; this holder stores the views only
     * and applies no formatting to what is shown in them.
     */
    public TextView textViewDateTime;
    public TextView textViewDistance;
    public TextView textViewLikeQuantity;
    public TextView textViewCommentQuantity;
    public AdjustableImageView imageViewYummyDish;
    public AdjustableImageView imageViewIconReview;

    /**
     * Looks up all eighteen views, starting with the card; an id absent from the layout leaves the
     * matching field null, and binding code would hit it there.
     */
    public FeedDishItemListViewHolder(View itemView, Context context) {
        super(itemView);
        cardview = (CardView) itemView.findViewById(R.id.cardview);

        imageViewProfileThumbnail = (AdjustableImageView) itemView.findViewById(R.id.imageViewProfileThumbnail);
        imageViewDishChampion = (AdjustableImageView) itemView.findViewById(R.id.imageViewDishChampion);
        imageViewCheckedIn = (AdjustableImageView) itemView.findViewById(R.id.imageViewCheckedIn);
        imageViewIconDirection = (AdjustableImageView) itemView.findViewById(R.id.imageViewIconDirection);
        imageViewLike = (AdjustableImageView) itemView.findViewById(R.id.imageViewLike);
        imageViewComment = (AdjustableImageView) itemView.findViewById(R.id.imageViewComment);
        imageViewReportDish = (AdjustableImageView) itemView.findViewById(R.id.imageViewReportDish);

        textViewProfileName = (TextView) itemView.findViewById(R.id.textViewProfileName);
        textViewRestaurantName = (TextView) itemView.findViewById(R.id.textViewRestaurantName);
        textViewDishName = (TextView) itemView.findViewById(R.id.textViewDishName);
        textViewCommentDetail = (TextView) itemView.findViewById(R.id.textViewCommentDetail);
        textViewDateTime = (TextView) itemView.findViewById(R.id.textViewDateTime);
        textViewDistance = (TextView) itemView.findViewById(R.id.textViewDistance);
        textViewLikeQuantity = (TextView) itemView.findViewById(R.id.textViewLikeQuantity);
        textViewCommentQuantity = (TextView) itemView.findViewById(R.id.textViewCommentQuantity);
        imageViewYummyDish = (AdjustableImageView) itemView.findViewById(R.id.imageViewYummyDish);
        imageViewIconReview = (AdjustableImageView) itemView.findViewById(R.id.imageViewIconReview);

    }


}
