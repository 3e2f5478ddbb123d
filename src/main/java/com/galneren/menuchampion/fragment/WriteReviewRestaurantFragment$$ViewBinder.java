/*
 * Binds the fourteen view fields of WriteReviewRestaurantFragment to views from its review layout,
 * and clears them again. Each field is matched to a view by resource id, and unbind undoes exactly
 * the assignments that bind makes.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class WriteReviewRestaurantFragment$$ViewBinder<T extends WriteReviewRestaurantFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each field's view by id inside source, casts it to the field's declared type and
   * assigns it to target. The quoted "field '...'" text serves as the description in ButterKnife's
   * error when a required view is absent or has the wrong type, so one bad id stops binding at
   * that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each pair of lookup and cast, so a field's view must be
    // found before its cast runs.
    view = finder.findRequiredView(source, R.id.editTextWriteReviewRestaurant, "field 'editTextWriteReviewRestaurant'");
    target.editTextWriteReviewRestaurant = finder.castView(view, R.id.editTextWriteReviewRestaurant, "field 'editTextWriteReviewRestaurant'");
    view = finder.findRequiredView(source, R.id.cardViewWriteReview, "field 'cardViewWriteReview'");
    target.cardViewWriteReview = finder.castView(view, R.id.cardViewWriteReview, "field 'cardViewWriteReview'");
    view = finder.findRequiredView(source, R.id.cardViewRatingBar, "field 'cardViewRatingBar'");
    target.cardViewRatingBar = finder.castView(view, R.id.cardViewRatingBar, "field 'cardViewRatingBar'");
    view = finder.findRequiredView(source, R.id.textViewTitleRating, "field 'textViewTitleRating'");
    target.textViewTitleRating = finder.castView(view, R.id.textViewTitleRating, "field 'textViewTitleRating'");
    view = finder.findRequiredView(source, R.id.textViewTitleDelicious, "field 'textViewTitleDelicious'");
    target.textViewTitleDelicious = finder.castView(view, R.id.textViewTitleDelicious, "field 'textViewTitleDelicious'");
    view = finder.findRequiredView(source, R.id.ratingBarDelicious, "field 'ratingBarDelicious'");
    target.ratingBarDelicious = finder.castView(view, R.id.ratingBarDelicious, "field 'ratingBarDelicious'");
    view = finder.findRequiredView(source, R.id.textViewTitleAtmosphear, "field 'textViewTitleAtmosphear'");
    target.textViewTitleAtmosphear = finder.castView(view, R.id.textViewTitleAtmosphear, "field 'textViewTitleAtmosphear'");
    view = finder.findRequiredView(source, R.id.ratingBarAtmosphear, "field 'ratingBarAtmosphear'");
    target.ratingBarAtmosphear = finder.castView(view, R.id.ratingBarAtmosphear, "field 'ratingBarAtmosphear'");
    view = finder.findRequiredView(source, R.id.textViewTitleService, "field 'textViewTitleService'");
    target.textViewTitleService = finder.castView(view, R.id.textViewTitleService, "field 'textViewTitleService'");
    view = finder.findRequiredView(source, R.id.ratingBarService, "field 'ratingBarService'");
    target.ratingBarService = finder.castView(view, R.id.ratingBarService, "field 'ratingBarService'");
    view = finder.findRequiredView(source, R.id.textViewTitleWorthiness, "field 'textViewTitleWorthiness'");
    target.textViewTitleWorthiness = finder.castView(view, R.id.textViewTitleWorthiness, "field 'textViewTitleWorthiness'");
    view = finder.findRequiredView(source, R.id.ratingBarWorthiness, "field 'ratingBarWorthiness'");
    target.ratingBarWorthiness = finder.castView(view, R.id.ratingBarWorthiness, "field 'ratingBarWorthiness'");
    view = finder.findRequiredView(source, R.id.textViewTitleReview, "field 'textViewTitleReview'");
    target.textViewTitleReview = finder.castView(view, R.id.textViewTitleReview, "field 'textViewTitleReview'");
    view = finder.findRequiredView(source, R.id.buttonSentReview, "field 'buttonSentReview'");
    target.buttonSentReview = finder.castView(view, R.id.buttonSentReview, "field 'buttonSentReview'");
  }

  /**
   * Sets every field assigned in bind back to null so the target no longer holds views after its
   * layout is gone; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.editTextWriteReviewRestaurant = null;
    target.cardViewWriteReview = null;
    target.cardViewRatingBar = null;
    target.textViewTitleRating = null;
    target.textViewTitleDelicious = null;
    target.ratingBarDelicious = null;
    target.textViewTitleAtmosphear = null;
    target.ratingBarAtmosphear = null;
    target.textViewTitleService = null;
    target.ratingBarService = null;
    target.textViewTitleWorthiness = null;
    target.ratingBarWorthiness = null;
    target.textViewTitleReview = null;
    target.buttonSentReview = null;
  }
}
