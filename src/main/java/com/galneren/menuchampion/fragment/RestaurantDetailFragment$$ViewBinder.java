/*
 * Wires the fragment's view fields to the views of its layout and clears them again. bind looks up
 * each view by id inside source through the ButterKnife Finder, casts it to the field's declared
 * type and stores it on the target. unbind sets the same fields back to null so the fragment stops
 * holding its views. Every lookup is required, so bind must run on a hierarchy that contains all
 * of the ids, and unbind belongs after that hierarchy is discarded.
 */
package com.galneren.menuchampion.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

/**
 * Bounded on RestaurantDetailFragment so it can write that class's fields directly; those fields
 * carry no access modifier, so this binder has to stay in the same package as the fragment.
 */
public class RestaurantDetailFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.RestaurantDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the field description when an id is absent
   * from source, and castView fails the same way when the found view is not of the field's type. A
   * layout change that drops or retypes one of these views therefore surfaces here, at bind time,
   * instead of later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; each find is immediately followed by its cast and
    // assignment, so the three parts of a pair have to be kept in step when a field is added or
    // renamed.
    View view;
    // The only pair where id and field differ: the view with id recyclerView lands in
    // recyclerViewList, and the quoted text names the field, not the id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewList'");
    target.recyclerViewList = finder.castView(view, R.id.recyclerView, "field 'recyclerViewList'");
    view = finder.findRequiredView(source, R.id.textViewTitleRestEdit, "field 'textViewTitleRestEdit'");
    target.textViewTitleRestEdit = finder.castView(view, R.id.textViewTitleRestEdit, "field 'textViewTitleRestEdit'");
    view = finder.findRequiredView(source, R.id.textViewRestAddress, "field 'textViewRestAddress'");
    target.textViewRestAddress = finder.castView(view, R.id.textViewRestAddress, "field 'textViewRestAddress'");
    view = finder.findRequiredView(source, R.id.textViewRestOpenTime, "field 'textViewRestOpenTime'");
    target.textViewRestOpenTime = finder.castView(view, R.id.textViewRestOpenTime, "field 'textViewRestOpenTime'");
    view = finder.findRequiredView(source, R.id.textViewRestCloseTime, "field 'textViewRestCloseTime'");
    target.textViewRestCloseTime = finder.castView(view, R.id.textViewRestCloseTime, "field 'textViewRestCloseTime'");
    view = finder.findRequiredView(source, R.id.textViewRestContact, "field 'textViewRestContact'");
    target.textViewRestContact = finder.castView(view, R.id.textViewRestContact, "field 'textViewRestContact'");
    view = finder.findRequiredView(source, R.id.textViewTitleRestGPS, "field 'textViewTitleRestGPS'");
    target.textViewTitleRestGPS = finder.castView(view, R.id.textViewTitleRestGPS, "field 'textViewTitleRestGPS'");
    view = finder.findRequiredView(source, R.id.textViewRestGPS, "field 'textViewRestGPS'");
    target.textViewRestGPS = finder.castView(view, R.id.textViewRestGPS, "field 'textViewRestGPS'");
    view = finder.findRequiredView(source, R.id.textViewRestParking, "field 'textViewRestParking'");
    target.textViewRestParking = finder.castView(view, R.id.textViewRestParking, "field 'textViewRestParking'");
    view = finder.findRequiredView(source, R.id.textViewRestFavorite, "field 'textViewRestFavorite'");
    target.textViewRestFavorite = finder.castView(view, R.id.textViewRestFavorite, "field 'textViewRestFavorite'");
    view = finder.findRequiredView(source, R.id.relativeLayoutReviewByMrChampion, "field 'relativeLayoutReviewByMrChampion'");
    target.relativeLayoutReviewByMrChampion = finder.castView(view, R.id.relativeLayoutReviewByMrChampion, "field 'relativeLayoutReviewByMrChampion'");
    view = finder.findRequiredView(source, R.id.imageViewReviewByMrChampion, "field 'imageViewReviewByMrChampion'");
    target.imageViewReviewByMrChampion = finder.castView(view, R.id.imageViewReviewByMrChampion, "field 'imageViewReviewByMrChampion'");
    view = finder.findRequiredView(source, R.id.textViewRateAverage, "field 'textViewRateAverage'");
    target.textViewRateAverage = finder.castView(view, R.id.textViewRateAverage, "field 'textViewRateAverage'");
    // The average bar and the four category bars below are all cast to RatingBar, while the counts
    // around them are the font text view type; changing a view's type in the layout breaks the
    // matching cast here.
    view = finder.findRequiredView(source, R.id.ratingBarRestAverage, "field 'ratingBarRestAverage'");
    target.ratingBarRestAverage = finder.castView(view, R.id.ratingBarRestAverage, "field 'ratingBarRestAverage'");
    view = finder.findRequiredView(source, R.id.textViewReviewQuantity, "field 'textViewReviewQuantity'");
    target.textViewReviewQuantity = finder.castView(view, R.id.textViewReviewQuantity, "field 'textViewReviewQuantity'");
    view = finder.findRequiredView(source, R.id.ratingBarDelicious, "field 'ratingBarDelicious'");
    target.ratingBarDelicious = finder.castView(view, R.id.ratingBarDelicious, "field 'ratingBarDelicious'");
    view = finder.findRequiredView(source, R.id.ratingBarAtmosphear, "field 'ratingBarAtmosphear'");
    target.ratingBarAtmosphear = finder.castView(view, R.id.ratingBarAtmosphear, "field 'ratingBarAtmosphear'");
    view = finder.findRequiredView(source, R.id.ratingBarService, "field 'ratingBarService'");
    target.ratingBarService = finder.castView(view, R.id.ratingBarService, "field 'ratingBarService'");
    view = finder.findRequiredView(source, R.id.ratingBarWorthiness, "field 'ratingBarWorthiness'");
    target.ratingBarWorthiness = finder.castView(view, R.id.ratingBarWorthiness, "field 'ratingBarWorthiness'");
    view = finder.findRequiredView(source, R.id.textViewTitleFriendReview, "field 'textViewTitleFriendReview'");
    target.textViewTitleFriendReview = finder.castView(view, R.id.textViewTitleFriendReview, "field 'textViewTitleFriendReview'");
    view = finder.findRequiredView(source, R.id.linearLayoutFriendReviewRest, "field 'linearLayoutFriendReviewRest'");
    target.linearLayoutFriendReviewRest = finder.castView(view, R.id.linearLayoutFriendReviewRest, "field 'linearLayoutFriendReviewRest'");
    view = finder.findRequiredView(source, R.id.textViewTitleOtherReview, "field 'textViewTitleOtherReview'");
    target.textViewTitleOtherReview = finder.castView(view, R.id.textViewTitleOtherReview, "field 'textViewTitleOtherReview'");
    view = finder.findRequiredView(source, R.id.linearLayoutOtherReviewRest, "field 'linearLayoutOtherReviewRest'");
    target.linearLayoutOtherReviewRest = finder.castView(view, R.id.linearLayoutOtherReviewRest, "field 'linearLayoutOtherReviewRest'");
    view = finder.findRequiredView(source, R.id.buttonWriteReview, "field 'buttonWriteReview'");
    target.buttonWriteReview = finder.castView(view, R.id.buttonWriteReview, "field 'buttonWriteReview'");
    // The scroll view whose id is root is bound like any other child; the name does not refer to
    // the source object passed into bind.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    target.dynamicSwipeRefreshLayout = finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textViewRestHotMenu, "field 'textViewRestHotMenu'");
    target.textViewRestHotMenu = finder.castView(view, R.id.textViewRestHotMenu, "field 'textViewRestHotMenu'");
    // This is the last lookup. If an earlier required view is missing, bind stops at that line and
    // the fields assigned before it stay set on the target.
    view = finder.findRequiredView(source, R.id.imageViewCreditCard, "field 'imageViewCreditCard'");
    target.imageViewCreditCard = finder.castView(view, R.id.imageViewCreditCard, "field 'imageViewCreditCard'");
  }

  /**
   * Nulls exactly the fields bind sets, in the same order, without touching the views themselves.
   * After this the target's view fields must not be used until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.recyclerViewList = null;
    target.textViewTitleRestEdit = null;
    target.textViewRestAddress = null;
    target.textViewRestOpenTime = null;
    target.textViewRestCloseTime = null;
    target.textViewRestContact = null;
    target.textViewTitleRestGPS = null;
    target.textViewRestGPS = null;
    target.textViewRestParking = null;
    target.textViewRestFavorite = null;
    target.relativeLayoutReviewByMrChampion = null;
    target.imageViewReviewByMrChampion = null;
    target.textViewRateAverage = null;
    target.ratingBarRestAverage = null;
    target.textViewReviewQuantity = null;
    target.ratingBarDelicious = null;
    target.ratingBarAtmosphear = null;
    target.ratingBarService = null;
    target.ratingBarWorthiness = null;
    target.textViewTitleFriendReview = null;
    target.linearLayoutFriendReviewRest = null;
    target.textViewTitleOtherReview = null;
    target.linearLayoutOtherReviewRest = null;
    target.buttonWriteReview = null;
    target.root = null;
    target.dynamicSwipeRefreshLayout = null;
    target.textViewRestHotMenu = null;
    target.imageViewCreditCard = null;
  }
}
