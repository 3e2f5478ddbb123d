/*
 * Connects a DishReviewFragment to the views of its layout. bind looks up each view by its
 * resource id in the given source, casts it to the type of the matching field and stores it in the
 * fragment; unbind clears those same fields again. Only the comment icon also gets behaviour, a
 * click listener that forwards to the fragment's onClick. bind must run after the layout exists
 * and before the fields are read, and unbind after the views are no longer needed. The fields it
 * writes are package-private, so this class has to stay in the fragment's package.
 */
package com.galneren.menuchampion.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaEditText;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.menuchampion.view.imageview.SquareImageView;

/**
 * The type bound lets the same binder fill a subclass of DishReviewFragment, since every field it
 * writes is declared on DishReviewFragment itself.
 */
public class DishReviewFragment$$ViewBinder<T extends DishReviewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of statements resolves one view and assigns one field, reusing the local view
   * variable throughout. The Finder decides how the lookup is done for whatever source is passed,
   * such as an activity, a dialog or a view. The first required view that is absent or of the
   * wrong type stops the method with an exception, leaving earlier fields set and later ones still
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source's hierarchy instead of returning
    // null; the quoted description names the field in that error message, so it has to match the
    // field it feeds.
    view = finder.findRequiredView(source, R.id.imageViewProfileThumbnail, "field 'imageViewProfileThumbnail'");
    // castView infers the target type from the field being assigned, here AdjustableImageView; if
    // the found view is of another class it fails with the same description rather than a bare
    // ClassCastException.
    target.imageViewProfileThumbnail = finder.castView(view, R.id.imageViewProfileThumbnail, "field 'imageViewProfileThumbnail'");
    view = finder.findRequiredView(source, R.id.textViewProfileName, "field 'textViewProfileName'");
    target.textViewProfileName = finder.castView(view, R.id.textViewProfileName, "field 'textViewProfileName'");
    view = finder.findRequiredView(source, R.id.imageViewIconDirection, "field 'imageViewIconDirection'");
    target.imageViewIconDirection = finder.castView(view, R.id.imageViewIconDirection, "field 'imageViewIconDirection'");
    view = finder.findRequiredView(source, R.id.textViewDateTime, "field 'textViewDateTime'");
    target.textViewDateTime = finder.castView(view, R.id.textViewDateTime, "field 'textViewDateTime'");
    view = finder.findRequiredView(source, R.id.textViewDistance, "field 'textViewDistance'");
    target.textViewDistance = finder.castView(view, R.id.textViewDistance, "field 'textViewDistance'");
    view = finder.findRequiredView(source, R.id.imageViewDishChampion, "field 'imageViewDishChampion'");
    target.imageViewDishChampion = finder.castView(view, R.id.imageViewDishChampion, "field 'imageViewDishChampion'");
    view = finder.findRequiredView(source, R.id.imageViewLikeAnimation, "field 'imageViewLikeAnimation'");
    target.imageViewLikeAnimation = finder.castView(view, R.id.imageViewLikeAnimation, "field 'imageViewLikeAnimation'");
    view = finder.findRequiredView(source, R.id.progressBarDish, "field 'progressBarDish'");
    target.progressBarDish = finder.castView(view, R.id.progressBarDish, "field 'progressBarDish'");
    // Here the resource id and the field name differ, and the description follows the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.review_cardview, "field 'reviewCardview'");
    target.reviewCardview = finder.castView(view, R.id.review_cardview, "field 'reviewCardview'");
    view = finder.findRequiredView(source, R.id.textViewTitleTopic, "field 'textViewTitleTopic'");
    target.textViewTitleTopic = finder.castView(view, R.id.textViewTitleTopic, "field 'textViewTitleTopic'");
    view = finder.findRequiredView(source, R.id.imageViewCheckedIn, "field 'imageViewCheckedIn'");
    target.imageViewCheckedIn = finder.castView(view, R.id.imageViewCheckedIn, "field 'imageViewCheckedIn'");
    view = finder.findRequiredView(source, R.id.textViewRestaurantName, "field 'textViewRestaurantName'");
    target.textViewRestaurantName = finder.castView(view, R.id.textViewRestaurantName, "field 'textViewRestaurantName'");
    view = finder.findRequiredView(source, R.id.ratingBarReviewDish, "field 'ratingBarReviewDish'");
    target.ratingBarReviewDish = finder.castView(view, R.id.ratingBarReviewDish, "field 'ratingBarReviewDish'");
    view = finder.findRequiredView(source, R.id.textViewRatingQuantity, "field 'textViewRatingQuantity'");
    target.textViewRatingQuantity = finder.castView(view, R.id.textViewRatingQuantity, "field 'textViewRatingQuantity'");
    view = finder.findRequiredView(source, R.id.textViewConentReview, "field 'textViewConentReview'");
    target.textViewConentReview = finder.castView(view, R.id.textViewConentReview, "field 'textViewConentReview'");
    view = finder.findRequiredView(source, R.id.imageViewLike, "field 'imageViewLike'");
    target.imageViewLike = finder.castView(view, R.id.imageViewLike, "field 'imageViewLike'");
    view = finder.findRequiredView(source, R.id.textViewLikeQuantity, "field 'textViewLikeQuantity'");
    target.textViewLikeQuantity = finder.castView(view, R.id.textViewLikeQuantity, "field 'textViewLikeQuantity'");
    // This description also names the method, because this one lookup serves both the field and
    // the click binding below; a missing view is reported for both.
    view = finder.findRequiredView(source, R.id.imageViewComment, "field 'imageViewComment' and method 'onClick'");
    target.imageViewComment = finder.castView(view, R.id.imageViewComment, "field 'imageViewComment'");
    // The listener goes on the looked-up view itself. DebouncingOnClickListener drops further
    // clicks until the main thread has run the re-enable it posts after the first, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is declared final so the anonymous listener can reach it; the clicked view is
        // passed on, and its id selects the branch in the fragment's onClick.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textViewCommentQuantity, "field 'textViewCommentQuantity'");
    target.textViewCommentQuantity = finder.castView(view, R.id.textViewCommentQuantity, "field 'textViewCommentQuantity'");
    view = finder.findRequiredView(source, R.id.imageViewIconShare, "field 'imageViewIconShare'");
    target.imageViewIconShare = finder.castView(view, R.id.imageViewIconShare, "field 'imageViewIconShare'");
    view = finder.findRequiredView(source, R.id.cardViewReviewComment, "field 'cardViewReviewComment'");
    target.cardViewReviewComment = finder.castView(view, R.id.cardViewReviewComment, "field 'cardViewReviewComment'");
    view = finder.findRequiredView(source, R.id.linearLayoutGallery, "field 'linearLayoutGallery'");
    target.linearLayoutGallery = finder.castView(view, R.id.linearLayoutGallery, "field 'linearLayoutGallery'");
    view = finder.findRequiredView(source, R.id.textViewTitleRateReview, "field 'textViewTitleRateReview'");
    target.textViewTitleRateReview = finder.castView(view, R.id.textViewTitleRateReview, "field 'textViewTitleRateReview'");
    view = finder.findRequiredView(source, R.id.textViewTitleAverageReview, "field 'textViewTitleAverageReview'");
    target.textViewTitleAverageReview = finder.castView(view, R.id.textViewTitleAverageReview, "field 'textViewTitleAverageReview'");
    view = finder.findRequiredView(source, R.id.textViewAverageReview, "field 'textViewAverageReview'");
    target.textViewAverageReview = finder.castView(view, R.id.textViewAverageReview, "field 'textViewAverageReview'");
    view = finder.findRequiredView(source, R.id.ratingBarReviewDishAverage, "field 'ratingBarReviewDishAverage'");
    target.ratingBarReviewDishAverage = finder.castView(view, R.id.ratingBarReviewDishAverage, "field 'ratingBarReviewDishAverage'");
    view = finder.findRequiredView(source, R.id.textViewReviewQuantity, "field 'textViewReviewQuantity'");
    target.textViewReviewQuantity = finder.castView(view, R.id.textViewReviewQuantity, "field 'textViewReviewQuantity'");
    view = finder.findRequiredView(source, R.id.textViewTitleDelicious, "field 'textViewTitleDelicious'");
    target.textViewTitleDelicious = finder.castView(view, R.id.textViewTitleDelicious, "field 'textViewTitleDelicious'");
    view = finder.findRequiredView(source, R.id.ratingBarDishDelicious, "field 'ratingBarDishDelicious'");
    target.ratingBarDishDelicious = finder.castView(view, R.id.ratingBarDishDelicious, "field 'ratingBarDishDelicious'");
    view = finder.findRequiredView(source, R.id.textViewTitleAtmosphear, "field 'textViewTitleAtmosphear'");
    target.textViewTitleAtmosphear = finder.castView(view, R.id.textViewTitleAtmosphear, "field 'textViewTitleAtmosphear'");
    view = finder.findRequiredView(source, R.id.ratingBarDishAtmosphear, "field 'ratingBarDishAtmosphear'");
    target.ratingBarDishAtmosphear = finder.castView(view, R.id.ratingBarDishAtmosphear, "field 'ratingBarDishAtmosphear'");
    view = finder.findRequiredView(source, R.id.textViewTitleService, "field 'textViewTitleService'");
    target.textViewTitleService = finder.castView(view, R.id.textViewTitleService, "field 'textViewTitleService'");
    view = finder.findRequiredView(source, R.id.ratingBarDishService, "field 'ratingBarDishService'");
    target.ratingBarDishService = finder.castView(view, R.id.ratingBarDishService, "field 'ratingBarDishService'");
    view = finder.findRequiredView(source, R.id.textViewTitleWorthiness, "field 'textViewTitleWorthiness'");
    target.textViewTitleWorthiness = finder.castView(view, R.id.textViewTitleWorthiness, "field 'textViewTitleWorthiness'");
    view = finder.findRequiredView(source, R.id.ratingBarDishWorthiness, "field 'ratingBarDishWorthiness'");
    target.ratingBarDishWorthiness = finder.castView(view, R.id.ratingBarDishWorthiness, "field 'ratingBarDishWorthiness'");
    view = finder.findRequiredView(source, R.id.linearLayoutFeedComment, "field 'linearLayoutFeedComment'");
    target.linearLayoutFeedComment = finder.castView(view, R.id.linearLayoutFeedComment, "field 'linearLayoutFeedComment'");
    view = finder.findRequiredView(source, R.id.editTextComment, "field 'editTextComment'");
    target.editTextComment = finder.castView(view, R.id.editTextComment, "field 'editTextComment'");
    view = finder.findRequiredView(source, R.id.buttonSentComment, "field 'buttonSentComment'");
    target.buttonSentComment = finder.castView(view, R.id.buttonSentComment, "field 'buttonSentComment'");
    view = finder.findRequiredView(source, R.id.linearLayoutEditText, "field 'linearLayoutEditText'");
    target.linearLayoutEditText = finder.castView(view, R.id.linearLayoutEditText, "field 'linearLayoutEditText'");
    // The scrolling container is looked up inside source like every other view; its id is root,
    // but it is not the source itself.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  /**
   * Nulls every field bind assigned, in the same order, so the fragment stops holding references
   * to the views. It touches only fields; the click listener set in bind remains on its view.
   */
  @Override public void unbind(T target) {
    target.imageViewProfileThumbnail = null;
    target.textViewProfileName = null;
    target.imageViewIconDirection = null;
    target.textViewDateTime = null;
    target.textViewDistance = null;
    target.imageViewDishChampion = null;
    target.imageViewLikeAnimation = null;
    target.progressBarDish = null;
    target.reviewCardview = null;
    target.textViewTitleTopic = null;
    target.imageViewCheckedIn = null;
    target.textViewRestaurantName = null;
    target.ratingBarReviewDish = null;
    target.textViewRatingQuantity = null;
    target.textViewConentReview = null;
    target.imageViewLike = null;
    target.textViewLikeQuantity = null;
    target.imageViewComment = null;
    target.textViewCommentQuantity = null;
    target.imageViewIconShare = null;
    target.cardViewReviewComment = null;
    target.linearLayoutGallery = null;
    target.textViewTitleRateReview = null;
    target.textViewTitleAverageReview = null;
    target.textViewAverageReview = null;
    target.ratingBarReviewDishAverage = null;
    target.textViewReviewQuantity = null;
    target.textViewTitleDelicious = null;
    target.ratingBarDishDelicious = null;
    target.textViewTitleAtmosphear = null;
    target.ratingBarDishAtmosphear = null;
    target.textViewTitleService = null;
    target.ratingBarDishService = null;
    target.textViewTitleWorthiness = null;
    target.ratingBarDishWorthiness = null;
    target.linearLayoutFeedComment = null;
    target.editTextComment = null;
    target.buttonSentComment = null;
    target.linearLayoutEditText = null;
    // After this line every one of these fields reads as null in the fragment until bind runs
    // again.
    target.root = null;
  }
}
