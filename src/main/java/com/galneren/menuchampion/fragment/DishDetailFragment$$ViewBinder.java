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
 * Binds each listed field of the target to the view found by id in source. The type bound lets
 * subclasses of DishDetailFragment reuse it.
 */
public class DishDetailFragment$$ViewBinder<T extends DishDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * With ButterKnife, findRequiredView throws if the id is absent from source, and the quoted
   * field name goes into the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up one id and casts it to the field's declared type. The cast fails unless
    // the view under that id is of that type.
    view = finder.findRequiredView(source, R.id.toolbarNoti, "field 'imageViewProfileThumbnail'");
    target.imageViewProfileThumbnail = (AdjustableImageView) finder.castView(view, R.id.toolbarNoti, "field 'imageViewProfileThumbnail'");
    view = finder.findRequiredView(source, R.id.textViewSellPriceCrown, "field 'textViewProfileName'");
    target.textViewProfileName = (HelvethaicaTextView) finder.castView(view, R.id.textViewSellPriceCrown, "field 'textViewProfileName'");
    view = finder.findRequiredView(source, R.id.imageViewIconDirection, "field 'imageViewIconDirection'");
    target.imageViewIconDirection = (AdjustableImageView) finder.castView(view, R.id.imageViewIconDirection, "field 'imageViewIconDirection'");
    view = finder.findRequiredView(source, R.id.imageViewIconReview, "field 'textViewDateTime'");
    target.textViewDateTime = (HelvethaicaTextView) finder.castView(view, R.id.imageViewIconReview, "field 'textViewDateTime'");
    view = finder.findRequiredView(source, R.id.profile_user_review_imageview, "field 'textViewDistance'");
    target.textViewDistance = (HelvethaicaTextView) finder.castView(view, R.id.profile_user_review_imageview, "field 'textViewDistance'");
    view = finder.findRequiredView(source, R.id.videoPlayerDish, "field 'videoPlayerDish'");
    // The video field is cast to ExoMedia's EMVideoView, so the view under this id must be that
    // class or a subclass.
    target.videoPlayerDish = (EMVideoView) finder.castView(view, R.id.videoPlayerDish, "field 'videoPlayerDish'");
    view = finder.findRequiredView(source, R.id.textViewPriceOneCrown, "field 'imageViewDishChampion'");
    target.imageViewDishChampion = (SquareImageView) finder.castView(view, R.id.textViewPriceOneCrown, "field 'imageViewDishChampion'");
    view = finder.findRequiredView(source, R.id.editTextNameThai, "field 'imageViewLikeAnimation'");
    target.imageViewLikeAnimation = (AdjustableImageView) finder.castView(view, R.id.editTextNameThai, "field 'imageViewLikeAnimation'");
    view = finder.findRequiredView(source, R.id.buttonCreateMenuName, "field 'progressBarDish'");
    target.progressBarDish = (ProgressBar) finder.castView(view, R.id.buttonCreateMenuName, "field 'progressBarDish'");
    view = finder.findRequiredView(source, R.id.textViewDishName, "field 'textViewDishName'");
    target.textViewDishName = (HelvethaicaTextView) finder.castView(view, R.id.textViewDishName, "field 'textViewDishName'");
    view = finder.findRequiredView(source, R.id.textViewDistance, "field 'textViewCommentDetail'");
    target.textViewCommentDetail = (HelvethaicaTextView) finder.castView(view, R.id.textViewDistance, "field 'textViewCommentDetail'");
    view = finder.findRequiredView(source, R.id.linearLayoutThumbnail, "field 'textViewDishPrice'");
    target.textViewDishPrice = (HelvethaicaTextView) finder.castView(view, R.id.linearLayoutThumbnail, "field 'textViewDishPrice'");
    view = finder.findRequiredView(source, R.id.videoPlayerDish, "field 'imageViewLikeCount'");
    target.imageViewLikeCount = (AdjustableImageView) finder.castView(view, R.id.videoPlayerDish, "field 'imageViewLikeCount'");
    view = finder.findRequiredView(source, R.id.imageViewPlace, "field 'textViewLikeQuantity'");
    target.textViewLikeQuantity = (HelvethaicaTextView) finder.castView(view, R.id.imageViewPlace, "field 'textViewLikeQuantity'");
    view = finder.findRequiredView(source, R.id.imageViewLikeAnimation, "field 'imageViewCommentCount'");
    target.imageViewCommentCount = (AdjustableImageView) finder.castView(view, R.id.imageViewLikeAnimation, "field 'imageViewCommentCount'");
    view = finder.findRequiredView(source, R.id.imageViewIconDirection, "field 'textViewCommentQuantity'");
    target.textViewCommentQuantity = (HelvethaicaTextView) finder.castView(view, R.id.imageViewIconDirection, "field 'textViewCommentQuantity'");
    view = finder.findRequiredView(source, R.id.imageViewLike, "field 'imageViewCheckedIn'");
    target.imageViewCheckedIn = (AdjustableImageView) finder.castView(view, R.id.imageViewLike, "field 'imageViewCheckedIn'");
    view = finder.findRequiredView(source, R.id.RelativeLayout1, "field 'textViewRestaurantName'");
    target.textViewRestaurantName = (HelvethaicaTextView) finder.castView(view, R.id.RelativeLayout1, "field 'textViewRestaurantName'");
    view = finder.findRequiredView(source, R.id.imageViewYummyDish, "field 'imageViewReportDish'");
    target.imageViewReportDish = (AdjustableImageView) finder.castView(view, R.id.imageViewYummyDish, "field 'imageViewReportDish'");
    view = finder.findRequiredView(source, R.id.listViewNavigation, "field 'imageViewYummy'");
    target.imageViewYummy = (AdjustableImageView) finder.castView(view, R.id.listViewNavigation, "field 'imageViewYummy'");
    view = finder.findRequiredView(source, R.id.textViewTitleNoComment, "field 'textViewYummy'");
    target.textViewYummy = (HelvethaicaTextView) finder.castView(view, R.id.textViewTitleNoComment, "field 'textViewYummy'");
    // The three menu containers and the comment feed are cast to LinearLayout. Their views must
    // extend LinearLayout.
    view = finder.findRequiredView(source, R.id.textViewIconDirection, "field 'linearYummy'");
    target.linearYummy = (LinearLayout) finder.castView(view, R.id.textViewIconDirection, "field 'linearYummy'");
    view = finder.findRequiredView(source, R.id.textViewDateTime, "field 'imageViewComment'");
    target.imageViewComment = (AdjustableImageView) finder.castView(view, R.id.textViewDateTime, "field 'imageViewComment'");
    view = finder.findRequiredView(source, R.id.imageViewIconFollow, "field 'linearComment'");
    target.linearComment = (LinearLayout) finder.castView(view, R.id.imageViewIconFollow, "field 'linearComment'");
    view = finder.findRequiredView(source, R.id.textViewWriteReview, "field 'imageViewShare'");
    target.imageViewShare = (AdjustableImageView) finder.castView(view, R.id.textViewWriteReview, "field 'imageViewShare'");
    view = finder.findRequiredView(source, R.id.linearWriteReview, "field 'linearShare'");
    target.linearShare = (LinearLayout) finder.castView(view, R.id.linearWriteReview, "field 'linearShare'");
    view = finder.findRequiredView(source, R.id.imageViewWriteReview, "field 'imageViewWriteReview'");
    target.imageViewWriteReview = (AdjustableImageView) finder.castView(view, R.id.imageViewWriteReview, "field 'imageViewWriteReview'");
    view = finder.findRequiredView(source, R.id.textViewIconCall, "field 'linearWriteReview'");
    target.linearWriteReview = (LinearLayout) finder.castView(view, R.id.textViewIconCall, "field 'linearWriteReview'");
    view = finder.findRequiredView(source, R.id.linearDetail, "field 'linearLayoutCommentFeed'");
    target.linearLayoutCommentFeed = (LinearLayout) finder.castView(view, R.id.linearDetail, "field 'linearLayoutCommentFeed'");
    view = finder.findRequiredView(source, R.id.menuRestaurantDetail, "field 'editTextComment'");
    // The comment box is cast to HelvethaicaEditText, and the text fields are cast to
    // HelvethaicaTextView.
    target.editTextComment = (HelvethaicaEditText) finder.castView(view, R.id.menuRestaurantDetail, "field 'editTextComment'");
    view = finder.findRequiredView(source, R.id.imageViewWriteReview, "field 'imageViewSentComment'");
    target.imageViewSentComment = (AdjustableImageView) finder.castView(view, R.id.imageViewWriteReview, "field 'imageViewSentComment'");
    view = finder.findRequiredView(source, R.id.cardViewMenu, "field 'linearLayoutEditText'");
    target.linearLayoutEditText = (LinearLayout) finder.castView(view, R.id.cardViewMenu, "field 'linearLayoutEditText'");
  }

  /**
   * Unbinding nulls every field that bind sets, so the target stops holding views. Any field added
   * to bind must also be added here.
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
