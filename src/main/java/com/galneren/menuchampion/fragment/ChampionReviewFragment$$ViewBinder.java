/*
 * Connects a ChampionReviewFragment's widget fields to the views of an inflated layout through
 * ButterKnife's Finder, and clears them again. bind walks a fixed list of resource ids. For each
 * id it looks the view up in source, casts it to the field's type and stores it on the target.
 * Four of those views also get a debounced click listener that forwards to the target's onClick.
 * unbind sets every field that bind fills back to null, so bind comes first and unbind runs once
 * the views are no longer needed. The generic bound lets one binder serve any subclass of the
 * fragment.
 */
package com.galneren.menuchampion.fragment;

import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaButton;
import com.galneren.menuchampion.view.font.HelvethaicaEditText;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

/**
 * Holds no state of its own. Each call works only on the target and source it is given, so one
 * instance can bind several targets in turn.
 */
public class ChampionReviewFragment$$ViewBinder<T extends ChampionReviewFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout without any one of these ids makes bind
     * throw instead of leaving a field null. The quoted description names the field, and onClick
     * where one is wired, for that error message. The single local view is reused for each lookup,
     * so each listener below is attached before view is reassigned.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.editTextRestaurantName, "field 'editTextRestaurantName'");
        target.editTextRestaurantName = (HelvethaicaEditText) finder.castView(view, R.id.editTextRestaurantName, "field 'editTextRestaurantName'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // This id carries both a field and a click handler. The looked-up view stays in view after
        // the cast so the listener can be set on it next, and the description mentions both for
        // the error text.
        view = (View) finder.findRequiredView(source, R.id.imageViewCoverRestaurat, "field 'imageViewCoverRestaurat' and method 'onClick'");
        target.imageViewCoverRestaurat = (AdjustableImageView) finder.castView(view, R.id.imageViewCoverRestaurat, "field 'imageViewCoverRestaurat'");
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
        // after the previous one, so a quick double tap reaches onClick once. doClick passes the
        // tapped view on, and onClick dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.imageViewTitle, "field 'imageViewTitle'");
        target.imageViewTitle = (AdjustableImageView) finder.castView(view, R.id.imageViewTitle, "field 'imageViewTitle'");
        view = (View) finder.findRequiredView(source, R.id.editTextTitleName, "field 'editTextTitleName'");
        target.editTextTitleName = (HelvethaicaEditText) finder.castView(view, R.id.editTextTitleName, "field 'editTextTitleName'");
        view = (View) finder.findRequiredView(source, R.id.textInputTitleName, "field 'textInputTitleName'");
        target.textInputTitleName = (TextInputLayout) finder.castView(view, R.id.textInputTitleName, "field 'textInputTitleName'");
        view = (View) finder.findRequiredView(source, R.id.imageViewRestaurant, "field 'imageViewRestaurant'");
        target.imageViewRestaurant = (AdjustableImageView) finder.castView(view, R.id.imageViewRestaurant, "field 'imageViewRestaurant'");
        view = (View) finder.findRequiredView(source, R.id.textInputRestName, "field 'textInputRestName'");
        target.textInputRestName = (TextInputLayout) finder.castView(view, R.id.textInputRestName, "field 'textInputRestName'");
        view = (View) finder.findRequiredView(source, R.id.imageViewContent, "field 'imageViewContent'");
        target.imageViewContent = (AdjustableImageView) finder.castView(view, R.id.imageViewContent, "field 'imageViewContent'");
        view = (View) finder.findRequiredView(source, R.id.editTextWriteContent, "field 'editTextWriteContent'");
        target.editTextWriteContent = (HelvethaicaEditText) finder.castView(view, R.id.editTextWriteContent, "field 'editTextWriteContent'");
        view = (View) finder.findRequiredView(source, R.id.textInputWriteReview, "field 'textInputWriteReview'");
        target.textInputWriteReview = (TextInputLayout) finder.castView(view, R.id.textInputWriteReview, "field 'textInputWriteReview'");
        // This is the second clickable view. The fragment's onClick sends this id to the camera
        // mode chooser.
        view = (View) finder.findRequiredView(source, R.id.textViewTitleUpload, "field 'textViewTitleUpload' and method 'onClick'");
        target.textViewTitleUpload = (HelvethaicaTextView) finder.castView(view, R.id.textViewTitleUpload, "field 'textViewTitleUpload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.textViewTitleRating, "field 'textViewTitleRating'");
        target.textViewTitleRating = (HelvethaicaTextView) finder.castView(view, R.id.textViewTitleRating, "field 'textViewTitleRating'");
        view = (View) finder.findRequiredView(source, R.id.textViewTitleDelicious, "field 'textViewTitleDelicious'");
        target.textViewTitleDelicious = (HelvethaicaTextView) finder.castView(view, R.id.textViewTitleDelicious, "field 'textViewTitleDelicious'");
        view = (View) finder.findRequiredView(source, R.id.ratingBarDelicious, "field 'ratingBarDelicious'");
        target.ratingBarDelicious = (RatingBar) finder.castView(view, R.id.ratingBarDelicious, "field 'ratingBarDelicious'");
        view = (View) finder.findRequiredView(source, R.id.textViewTitleAtmosphear, "field 'textViewTitleAtmosphear'");
        target.textViewTitleAtmosphear = (HelvethaicaTextView) finder.castView(view, R.id.textViewTitleAtmosphear, "field 'textViewTitleAtmosphear'");
        view = (View) finder.findRequiredView(source, R.id.ratingBarAtmosphear, "field 'ratingBarAtmosphear'");
        target.ratingBarAtmosphear = (RatingBar) finder.castView(view, R.id.ratingBarAtmosphear, "field 'ratingBarAtmosphear'");
        view = (View) finder.findRequiredView(source, R.id.textViewTitleService, "field 'textViewTitleService'");
        target.textViewTitleService = (HelvethaicaTextView) finder.castView(view, R.id.textViewTitleService, "field 'textViewTitleService'");
        view = (View) finder.findRequiredView(source, R.id.ratingBarService, "field 'ratingBarService'");
        target.ratingBarService = (RatingBar) finder.castView(view, R.id.ratingBarService, "field 'ratingBarService'");
        view = (View) finder.findRequiredView(source, R.id.textViewTitleWorthiness, "field 'textViewTitleWorthiness'");
        target.textViewTitleWorthiness = (HelvethaicaTextView) finder.castView(view, R.id.textViewTitleWorthiness, "field 'textViewTitleWorthiness'");
        view = (View) finder.findRequiredView(source, R.id.ratingBarWorthiness, "field 'ratingBarWorthiness'");
        target.ratingBarWorthiness = (RatingBar) finder.castView(view, R.id.ratingBarWorthiness, "field 'ratingBarWorthiness'");
        view = (View) finder.findRequiredView(source, R.id.cardViewRatingBar, "field 'cardViewRatingBar'");
        target.cardViewRatingBar = (CardView) finder.castView(view, R.id.cardViewRatingBar, "field 'cardViewRatingBar'");
        view = (View) finder.findRequiredView(source, R.id.scrollVew, "field 'scrollVew'");
        target.scrollVew = (NestedScrollView) finder.castView(view, R.id.scrollVew, "field 'scrollVew'");
        // The send button is debounced as well. A second tap that lands before the listener
        // re-enables itself is dropped instead of running validation and upload again through
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.buttonSentReview, "field 'buttonSentReview' and method 'onClick'");
        target.buttonSentReview = (HelvethaicaButton) finder.castView(view, R.id.buttonSentReview, "field 'buttonSentReview'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is bound as a plain View, so it needs no castView step. It is the fourth
        // clickable id, which onClick maps to the activity's permission check.
        view = (View) finder.findRequiredView(source, R.id.view, "field 'view' and method 'onClick'");
        target.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the 25 fields that bind sets, so the target no longer holds the views. The click
     * listeners set in bind stay on the views themselves. Code that reads these fields after this
     * call gets null.
     */
    public void unbind(T target) {
        target.editTextRestaurantName = null;
        target.recyclerView = null;
        target.imageViewCoverRestaurat = null;
        target.imageViewTitle = null;
        target.editTextTitleName = null;
        target.textInputTitleName = null;
        target.imageViewRestaurant = null;
        target.textInputRestName = null;
        target.imageViewContent = null;
        target.editTextWriteContent = null;
        target.textInputWriteReview = null;
        target.textViewTitleUpload = null;
        target.textViewTitleRating = null;
        target.textViewTitleDelicious = null;
        target.ratingBarDelicious = null;
        target.textViewTitleAtmosphear = null;
        target.ratingBarAtmosphear = null;
        target.textViewTitleService = null;
        target.ratingBarService = null;
        target.textViewTitleWorthiness = null;
        target.ratingBarWorthiness = null;
        target.cardViewRatingBar = null;
        target.scrollVew = null;
        target.buttonSentReview = null;
        // The nulling order mirrors the lookup order in bind. A field added to bind needs a
        // matching line here, or it keeps its view after unbind.
        target.view = null;
    }
}
