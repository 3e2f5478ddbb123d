/*
 * Wires the profile screen's views to the fields of a ProfileDetailActivity for ButterKnife, and
 * clears them again. bind walks a fixed list of layout ids. For each one it asks the Finder to
 * find the view in source, casts it to the field's declared type, and stores it on target. unbind
 * sets the same fields back to null in the same order, so the two methods must list identical
 * fields. Adding a view field means adding one lookup pair to bind and one null assignment to
 * unbind, with the R.id, the cast type and the field name all matching.
 */
package com.galneren.menuchampion.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

/**
 * The binder sits in the same package as the activity because the fields it writes are
 * package-private. Moving either class out of the package breaks these assignments. The type bound
 * T lets it serve ProfileDetailActivity or any subclass, since every write goes through the target
 * parameter.
 */
public class ProfileDetailActivity$$ViewBinder<T extends ProfileDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever root the Finder knows how to search, such as the activity itself or a
     * view, and the Finder hides that difference. Binding stops at the first id that fails, so
     * earlier fields stay set and later ones stay null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each pair of lines overwrites it before use,
        // so no value carries over from one field to the next.
        View view;
        // findRequiredView throws when the searched root has no view with this id. The quoted
        // description is what its error message names, so a missing id is reported by field name
        // rather than as a bare number.
        view = finder.findRequiredView(source, R.id.viewProfile, "field 'viewProfile'");
        // castView checks the found view against the field's type. If the layout declares
        // viewProfile as something other than a LinearLayout, binding fails here with the same
        // description instead of a ClassCastException elsewhere.
        target.viewProfile = (LinearLayout) finder.castView(view, R.id.viewProfile, "field 'viewProfile'");
        view = finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack'");
        // AdjustableImageView is the app's own image class. The layout element for this id must be
        // that class or a subclass for the cast to pass, and the same holds for every other
        // AdjustableImageView field below.
        target.imageViewBack = (AdjustableImageView) finder.castView(view, R.id.imageViewBack, "field 'imageViewBack'");
        view = finder.findRequiredView(source, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
        target.textViewTitleToolbar = (TextView) finder.castView(view, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
        view = finder.findRequiredView(source, R.id.imageViewSearch, "field 'imageViewSearch'");
        target.imageViewSearch = (AdjustableImageView) finder.castView(view, R.id.imageViewSearch, "field 'imageViewSearch'");
        view = finder.findRequiredView(source, R.id.imageViewSettings, "field 'imageViewSettings'");
        target.imageViewSettings = (AdjustableImageView) finder.castView(view, R.id.imageViewSettings, "field 'imageViewSettings'");
        view = finder.findRequiredView(source, R.id.imageViewProfileThumbnail, "field 'imageViewProfileThumbnail'");
        target.imageViewProfileThumbnail = (AdjustableImageView) finder.castView(view, R.id.imageViewProfileThumbnail, "field 'imageViewProfileThumbnail'");
        view = finder.findRequiredView(source, R.id.textViewFirstName, "field 'textViewFirstName'");
        target.textViewFirstName = (TextView) finder.castView(view, R.id.textViewFirstName, "field 'textViewFirstName'");
        view = finder.findRequiredView(source, R.id.textViewCustomerLastName, "field 'textViewCustomerLastName'");
        target.textViewCustomerLastName = (TextView) finder.castView(view, R.id.textViewCustomerLastName, "field 'textViewCustomerLastName'");
        view = finder.findRequiredView(source, R.id.imageViewBadge, "field 'imageViewBadge'");
        target.imageViewBadge = (AdjustableImageView) finder.castView(view, R.id.imageViewBadge, "field 'imageViewBadge'");
        view = finder.findRequiredView(source, R.id.textViewRanking, "field 'textViewRanking'");
        target.textViewRanking = (TextView) finder.castView(view, R.id.textViewRanking, "field 'textViewRanking'");
        view = finder.findRequiredView(source, R.id.relativeLayoutProfile, "field 'relativeLayoutProfile'");
        target.relativeLayoutProfile = (RelativeLayout) finder.castView(view, R.id.relativeLayoutProfile, "field 'relativeLayoutProfile'");
        view = finder.findRequiredView(source, R.id.textViewCountMenuchampion, "field 'textViewCountMenuchampion'");
        target.textViewCountMenuchampion = (TextView) finder.castView(view, R.id.textViewCountMenuchampion, "field 'textViewCountMenuchampion'");
        view = finder.findRequiredView(source, R.id.textViewTitleMenuchampion, "field 'textViewTitleMenuchampion'");
        target.textViewTitleMenuchampion = (TextView) finder.castView(view, R.id.textViewTitleMenuchampion, "field 'textViewTitleMenuchampion'");
        view = finder.findRequiredView(source, R.id.imageViewIconDish, "field 'imageViewIconDish'");
        target.imageViewIconDish = (AdjustableImageView) finder.castView(view, R.id.imageViewIconDish, "field 'imageViewIconDish'");
        view = finder.findRequiredView(source, R.id.textViewCurrentCrown, "field 'textViewCurrentCrown'");
        target.textViewCurrentCrown = (TextView) finder.castView(view, R.id.textViewCurrentCrown, "field 'textViewCurrentCrown'");
        view = finder.findRequiredView(source, R.id.textViewTitleCrown, "field 'textViewTitleCrown'");
        target.textViewTitleCrown = (TextView) finder.castView(view, R.id.textViewTitleCrown, "field 'textViewTitleCrown'");
        view = finder.findRequiredView(source, R.id.imageViewIconCrown, "field 'imageViewIconCrown'");
        target.imageViewIconCrown = (AdjustableImageView) finder.castView(view, R.id.imageViewIconCrown, "field 'imageViewIconCrown'");
        view = finder.findRequiredView(source, R.id.textViewLevelCount, "field 'textViewLevelCount'");
        target.textViewLevelCount = (TextView) finder.castView(view, R.id.textViewLevelCount, "field 'textViewLevelCount'");
        view = finder.findRequiredView(source, R.id.textViewTitleLevel, "field 'textViewTitleLevel'");
        target.textViewTitleLevel = (TextView) finder.castView(view, R.id.textViewTitleLevel, "field 'textViewTitleLevel'");
        view = finder.findRequiredView(source, R.id.linearLayoutLevel, "field 'linearLayoutLevel'");
        target.linearLayoutLevel = (LinearLayout) finder.castView(view, R.id.linearLayoutLevel, "field 'linearLayoutLevel'");
        view = finder.findRequiredView(source, R.id.textViewCurrentExp, "field 'textViewCurrentExp'");
        target.textViewCurrentExp = (TextView) finder.castView(view, R.id.textViewCurrentExp, "field 'textViewCurrentExp'");
        view = finder.findRequiredView(source, R.id.textViewTitleExp, "field 'textViewTitleExp'");
        target.textViewTitleExp = (TextView) finder.castView(view, R.id.textViewTitleExp, "field 'textViewTitleExp'");
        view = finder.findRequiredView(source, R.id.linearLayoutEXP, "field 'linearLayoutEXP'");
        target.linearLayoutEXP = (LinearLayout) finder.castView(view, R.id.linearLayoutEXP, "field 'linearLayoutEXP'");
        view = finder.findRequiredView(source, R.id.textViewCurrentFollow, "field 'textViewCurrentFollow'");
        target.textViewCurrentFollow = (TextView) finder.castView(view, R.id.textViewCurrentFollow, "field 'textViewCurrentFollow'");
        view = finder.findRequiredView(source, R.id.textViewTitleFollow, "field 'textViewTitleFollow'");
        target.textViewTitleFollow = (TextView) finder.castView(view, R.id.textViewTitleFollow, "field 'textViewTitleFollow'");
        view = finder.findRequiredView(source, R.id.linearLayoutFollow, "field 'linearLayoutFollow'");
        target.linearLayoutFollow = (LinearLayout) finder.castView(view, R.id.linearLayoutFollow, "field 'linearLayoutFollow'");
        view = finder.findRequiredView(source, R.id.textViewCurrentFollowing, "field 'textViewCurrentFollowing'");
        target.textViewCurrentFollowing = (TextView) finder.castView(view, R.id.textViewCurrentFollowing, "field 'textViewCurrentFollowing'");
        view = finder.findRequiredView(source, R.id.textViewTitleFollowing, "field 'textViewTitleFollowing'");
        target.textViewTitleFollowing = (TextView) finder.castView(view, R.id.textViewTitleFollowing, "field 'textViewTitleFollowing'");
        view = finder.findRequiredView(source, R.id.linearLayoutFollowing, "field 'linearLayoutFollowing'");
        target.linearLayoutFollowing = (LinearLayout) finder.castView(view, R.id.linearLayoutFollowing, "field 'linearLayoutFollowing'");
        view = finder.findRequiredView(source, R.id.linearLayoutBadge, "field 'linearLayoutBadge'");
        target.linearLayoutBadge = (LinearLayout) finder.castView(view, R.id.linearLayoutBadge, "field 'linearLayoutBadge'");
        view = finder.findRequiredView(source, R.id.linearLayoutFavoriteRestaurant, "field 'linearLayoutFavoriteRestaurant'");
        target.linearLayoutFavoriteRestaurant = (LinearLayout) finder.castView(view, R.id.linearLayoutFavoriteRestaurant, "field 'linearLayoutFavoriteRestaurant'");
        view = finder.findRequiredView(source, R.id.linearLayoutCheckIn, "field 'linearLayoutCheckIn'");
        target.linearLayoutCheckIn = (LinearLayout) finder.castView(view, R.id.linearLayoutCheckIn, "field 'linearLayoutCheckIn'");
        view = finder.findRequiredView(source, R.id.linearLayoutTips, "field 'linearLayoutTips'");
        target.linearLayoutTips = (LinearLayout) finder.castView(view, R.id.linearLayoutTips, "field 'linearLayoutTips'");
        // toolbar, appBarLayout and coordinatorLayout are support-library widget types. The layout
        // must use those exact classes, not the framework Toolbar, for these casts to succeed.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
        target.frameLayoutContainer = (FrameLayout) finder.castView(view, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
        view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        target.coordinatorLayout = (CoordinatorLayout) finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        // buttonFollow is the last lookup. The order follows this list and not the view tree, so
        // reordering pairs only changes which field a broken layout reports first.
        view = finder.findRequiredView(source, R.id.buttonFollow, "field 'buttonFollow'");
        target.buttonFollow = (Button) finder.castView(view, R.id.buttonFollow, "field 'buttonFollow'");
    }

    /**
     * Drops every reference that bind stored, so the target no longer holds the views. After this
     * call, reading any of these fields yields null, so it must not run while code still uses
     * them.
     */
    @Override public void unbind(T target) {
        target.viewProfile = null;
        target.imageViewBack = null;
        target.textViewTitleToolbar = null;
        target.imageViewSearch = null;
        target.imageViewSettings = null;
        target.imageViewProfileThumbnail = null;
        target.textViewFirstName = null;
        target.textViewCustomerLastName = null;
        target.imageViewBadge = null;
        target.textViewRanking = null;
        target.relativeLayoutProfile = null;
        target.textViewCountMenuchampion = null;
        target.textViewTitleMenuchampion = null;
        target.imageViewIconDish = null;
        target.textViewCurrentCrown = null;
        target.textViewTitleCrown = null;
        target.imageViewIconCrown = null;
        target.textViewLevelCount = null;
        target.textViewTitleLevel = null;
        target.linearLayoutLevel = null;
        target.textViewCurrentExp = null;
        target.textViewTitleExp = null;
        target.linearLayoutEXP = null;
        target.textViewCurrentFollow = null;
        target.textViewTitleFollow = null;
        target.linearLayoutFollow = null;
        target.textViewCurrentFollowing = null;
        target.textViewTitleFollowing = null;
        target.linearLayoutFollowing = null;
        target.linearLayoutBadge = null;
        target.linearLayoutFavoriteRestaurant = null;
        target.linearLayoutCheckIn = null;
        target.linearLayoutTips = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.frameLayoutContainer = null;
        target.coordinatorLayout = null;
        target.buttonFollow = null;
    }
}
