/*
 * Connects a DishDetailFragment to the views of an inflated layout, and later lets go of them.
 * bind looks up each view by its resource id inside source, casts it to the type of the target
 * field with the same name and stores it there. unbind sets those same fields back to null. The
 * two methods must stay in step: a field added to one needs its matching line in the other, and
 * each id must exist in whatever layout source holds.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.EMVideoView;
import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaEditText;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.menuchampion.view.imageview.SquareImageView;

/**
 * The type parameter lets the same binder fill a DishDetailFragment or any subclass of it. It
 * writes the target's fields directly, which works because those fields have package access and
 * this class is in the same package. Making a bound field private would stop this file compiling.
 */
public class DishDetailFragment$$ViewBinder<T extends DishDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how to search source, so the same body serves whatever container ButterKnife
   * passes in. Each field takes two steps: findRequiredView looks up the id and fails if it is
   * absent, then castView turns the View into the field's declared type. The quoted text names the
   * field, so a failure says which one went wrong. The order of the pairs does not change the
   * result, since each pair writes a different field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries a view from findRequiredView to the
    // castView right after it.
    View view;
    // The profile thumbnail, the direction icon and the other AdjustableImageView fields are cast
    // to that class. The layout must declare these ids with that view type or a subclass of it, or
    // the cast step fails.
    view = finder.findRequiredView(source, R.id.imageViewProfileThumbnail, "field 'imageViewProfileThumbnail'");
    target.imageViewProfileThumbnail = (AdjustableImageView) finder.castView(view, R.id.imageViewProfileThumbnail, "field 'imageViewProfileThumbnail'");
    view = finder.findRequiredView(source, R.id.textViewProfileName, "field 'textViewProfileName'");
    target.textViewProfileName = (HelvethaicaTextView) finder.castView(view, R.id.textViewProfileName, "field 'textViewProfileName'");
    view = finder.findRequiredView(source, R.id.imageViewIconDirection, "field 'imageViewIconDirection'");
    target.imageViewIconDirection = (AdjustableImageView) finder.castView(view, R.id.imageViewIconDirection, "field 'imageViewIconDirection'");
    view = finder.findRequiredView(source, R.id.textViewDateTime, "field 'textViewDateTime'");
    target.textViewDateTime = (HelvethaicaTextView) finder.castView(view, R.id.textViewDateTime, "field 'textViewDateTime'");
    view = finder.findRequiredView(source, R.id.textViewDistance, "field 'textViewDistance'");
    target.textViewDistance = (HelvethaicaTextView) finder.castView(view, R.id.textViewDistance, "field 'textViewDistance'");
    // The video field is typed as the ExoMedia EMVideoView, so the layout element with this id has
    // to be that widget.
    view = finder.findRequiredView(source, R.id.videoPlayerDish, "field 'videoPlayerDish'");
    target.videoPlayerDish = (EMVideoView) finder.castView(view, R.id.videoPlayerDish, "field 'videoPlayerDish'");
    // This one is cast to SquareImageView, not to AdjustableImageView like the other image fields.
    view = finder.findRequiredView(source, R.id.imageViewDishChampion, "field 'imageViewDishChampion'");
    target.imageViewDishChampion = (SquareImageView) finder.castView(view, R.id.imageViewDishChampion, "field 'imageViewDishChampion'");
    view = finder.findRequiredView(source, R.id.imageViewLikeAnimation, "field 'imageViewLikeAnimation'");
    target.imageViewLikeAnimation = (AdjustableImageView) finder.castView(view, R.id.imageViewLikeAnimation, "field 'imageViewLikeAnimation'");
    view = finder.findRequiredView(source, R.id.progressBarDish, "field 'progressBarDish'");
    target.progressBarDish = (ProgressBar) finder.castView(view, R.id.progressBarDish, "field 'progressBarDish'");
    view = finder.findRequiredView(source, R.id.textViewDishName, "field 'textViewDishName'");
    target.textViewDishName = (HelvethaicaTextView) finder.castView(view, R.id.textViewDishName, "field 'textViewDishName'");
    view = finder.findRequiredView(source, R.id.textViewCommentDetail, "field 'textViewCommentDetail'");
    target.textViewCommentDetail = (HelvethaicaTextView) finder.castView(view, R.id.textViewCommentDetail, "field 'textViewCommentDetail'");
    view = finder.findRequiredView(source, R.id.textViewDishPrice, "field 'textViewDishPrice'");
    target.textViewDishPrice = (HelvethaicaTextView) finder.castView(view, R.id.textViewDishPrice, "field 'textViewDishPrice'");
    view = finder.findRequiredView(source, R.id.imageViewLikeCount, "field 'imageViewLikeCount'");
    target.imageViewLikeCount = (AdjustableImageView) finder.castView(view, R.id.imageViewLikeCount, "field 'imageViewLikeCount'");
    view = finder.findRequiredView(source, R.id.textViewLikeQuantity, "field 'textViewLikeQuantity'");
    target.textViewLikeQuantity = (HelvethaicaTextView) finder.castView(view, R.id.textViewLikeQuantity, "field 'textViewLikeQuantity'");
    view = finder.findRequiredView(source, R.id.imageViewCommentCount, "field 'imageViewCommentCount'");
    target.imageViewCommentCount = (AdjustableImageView) finder.castView(view, R.id.imageViewCommentCount, "field 'imageViewCommentCount'");
    view = finder.findRequiredView(source, R.id.textViewCommentQuantity, "field 'textViewCommentQuantity'");
    target.textViewCommentQuantity = (HelvethaicaTextView) finder.castView(view, R.id.textViewCommentQuantity, "field 'textViewCommentQuantity'");
    view = finder.findRequiredView(source, R.id.imageViewCheckedIn, "field 'imageViewCheckedIn'");
    target.imageViewCheckedIn = (AdjustableImageView) finder.castView(view, R.id.imageViewCheckedIn, "field 'imageViewCheckedIn'");
    view = finder.findRequiredView(source, R.id.textViewRestaurantName, "field 'textViewRestaurantName'");
    target.textViewRestaurantName = (HelvethaicaTextView) finder.castView(view, R.id.textViewRestaurantName, "field 'textViewRestaurantName'");
    view = finder.findRequiredView(source, R.id.imageViewReportDish, "field 'imageViewReportDish'");
    target.imageViewReportDish = (AdjustableImageView) finder.castView(view, R.id.imageViewReportDish, "field 'imageViewReportDish'");
    view = finder.findRequiredView(source, R.id.imageViewYummy, "field 'imageViewYummy'");
    target.imageViewYummy = (AdjustableImageView) finder.castView(view, R.id.imageViewYummy, "field 'imageViewYummy'");
    view = finder.findRequiredView(source, R.id.textViewYummy, "field 'textViewYummy'");
    target.textViewYummy = (HelvethaicaTextView) finder.castView(view, R.id.textViewYummy, "field 'textViewYummy'");
    // The yummy, comment, share and write-review rows are bound as plain LinearLayout fields, each
    // next to its icon field.
    view = finder.findRequiredView(source, R.id.linearYummy, "field 'linearYummy'");
    target.linearYummy = (LinearLayout) finder.castView(view, R.id.linearYummy, "field 'linearYummy'");
    view = finder.findRequiredView(source, R.id.imageViewComment, "field 'imageViewComment'");
    target.imageViewComment = (AdjustableImageView) finder.castView(view, R.id.imageViewComment, "field 'imageViewComment'");
    view = finder.findRequiredView(source, R.id.linearComment, "field 'linearComment'");
    target.linearComment = (LinearLayout) finder.castView(view, R.id.linearComment, "field 'linearComment'");
    view = finder.findRequiredView(source, R.id.imageViewShare, "field 'imageViewShare'");
    target.imageViewShare = (AdjustableImageView) finder.castView(view, R.id.imageViewShare, "field 'imageViewShare'");
    view = finder.findRequiredView(source, R.id.linearShare, "field 'linearShare'");
    target.linearShare = (LinearLayout) finder.castView(view, R.id.linearShare, "field 'linearShare'");
    view = finder.findRequiredView(source, R.id.imageViewWriteReview, "field 'imageViewWriteReview'");
    target.imageViewWriteReview = (AdjustableImageView) finder.castView(view, R.id.imageViewWriteReview, "field 'imageViewWriteReview'");
    view = finder.findRequiredView(source, R.id.linearWriteReview, "field 'linearWriteReview'");
    target.linearWriteReview = (LinearLayout) finder.castView(view, R.id.linearWriteReview, "field 'linearWriteReview'");
    view = finder.findRequiredView(source, R.id.linearLayoutCommentFeed, "field 'linearLayoutCommentFeed'");
    target.linearLayoutCommentFeed = (LinearLayout) finder.castView(view, R.id.linearLayoutCommentFeed, "field 'linearLayoutCommentFeed'");
    // The comment input is the only edit field here, cast to HelvethaicaEditText.
    view = finder.findRequiredView(source, R.id.editTextComment, "field 'editTextComment'");
    target.editTextComment = (HelvethaicaEditText) finder.castView(view, R.id.editTextComment, "field 'editTextComment'");
    view = finder.findRequiredView(source, R.id.imageViewSentComment, "field 'imageViewSentComment'");
    target.imageViewSentComment = (AdjustableImageView) finder.castView(view, R.id.imageViewSentComment, "field 'imageViewSentComment'");
    view = finder.findRequiredView(source, R.id.linearLayoutEditText, "field 'linearLayoutEditText'");
    // This is the last pair; after it, every listed field refers to a view found in source.
    target.linearLayoutEditText = (LinearLayout) finder.castView(view, R.id.linearLayoutEditText, "field 'linearLayoutEditText'");
  }

  /**
   * Drops every reference that bind set, so the fragment does not keep hold of views from a layout
   * that is gone. It reads nothing from the views and does no checks, so calling it twice, or
   * before bind, just writes null again. Any field added to bind needs its null line here too, or
   * that view would stay reachable through the fragment.
   */
  @Override public void unbind(T target) {
    target.imageViewProfileThumbnail = null;
    target.textViewProfileName = null;
    target.imageViewIconDirection = null;
    target.textViewDateTime = null;
    target.textViewDistance = null;
    target.videoPlayerDish = null;
    target.imageViewDishChampion = null;
    target.imageViewLikeAnimation = null;
    target.progressBarDish = null;
    target.textViewDishName = null;
    target.textViewCommentDetail = null;
    target.textViewDishPrice = null;
    target.imageViewLikeCount = null;
    target.textViewLikeQuantity = null;
    target.imageViewCommentCount = null;
    target.textViewCommentQuantity = null;
    target.imageViewCheckedIn = null;
    target.textViewRestaurantName = null;
    target.imageViewReportDish = null;
    target.imageViewYummy = null;
    target.textViewYummy = null;
    target.linearYummy = null;
    target.imageViewComment = null;
    target.linearComment = null;
    target.imageViewShare = null;
    target.linearShare = null;
    target.imageViewWriteReview = null;
    target.linearWriteReview = null;
    target.linearLayoutCommentFeed = null;
    target.editTextComment = null;
    target.imageViewSentComment = null;
    target.linearLayoutEditText = null;
  }
}
