/*
 * Connects the twelve view fields of Top10Fragment to the views in an inflated layout, and later
 * clears them. bind looks each view up by its resource id in the given source through the Finder.
 * It then casts the view to the field's declared type and stores it on the target. unbind sets the
 * same fields back to null. The target's fields are package-private, so this binder has to sit in
 * Top10Fragment's package, and between bind and unbind the fields hold views from source.
 */
package com.galneren.menuchampion.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

/**
 * The type parameter accepts Top10Fragment or any subclass, since only the inherited fields are
 * touched.
 */
public class Top10Fragment$$ViewBinder<T extends Top10Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The string in each call names the field and is the text
    // used to describe the failure when a required id is absent or the view has another type.
    View view;
    view = finder.findRequiredView(source, R.id.imageViewHambergurMenu, "field 'imageViewHambergurMenu'");
    target.imageViewHambergurMenu = finder.castView(view, R.id.imageViewHambergurMenu, "field 'imageViewHambergurMenu'");
    view = finder.findRequiredView(source, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
    target.textViewTitleToolbar = finder.castView(view, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
    view = finder.findRequiredView(source, R.id.imageViewDishThumbnail, "field 'imageViewDishThumbnail'");
    target.imageViewDishThumbnail = finder.castView(view, R.id.imageViewDishThumbnail, "field 'imageViewDishThumbnail'");
    view = finder.findRequiredView(source, R.id.textViewTitleChallengeName, "field 'textViewTitleChallengeName'");
    target.textViewTitleChallengeName = finder.castView(view, R.id.textViewTitleChallengeName, "field 'textViewTitleChallengeName'");
    view = finder.findRequiredView(source, R.id.textViewVotedQuantity, "field 'textViewVotedQuantity'");
    target.textViewVotedQuantity = finder.castView(view, R.id.textViewVotedQuantity, "field 'textViewVotedQuantity'");
    view = finder.findRequiredView(source, R.id.imageViewLike, "field 'imageViewLike'");
    target.imageViewLike = finder.castView(view, R.id.imageViewLike, "field 'imageViewLike'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    // The layout id is recyclerView while the field is recyclerViewList, so a rename on either
    // side must keep this pair in step.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewList'");
    target.recyclerViewList = finder.castView(view, R.id.recyclerView, "field 'recyclerViewList'");
    view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    target.dynamicSwipeRefreshLayout = finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton'");
    target.floatingActionButton = finder.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
  }

  /**
   * Nulls all twelve fields set in bind, in the same order, so the fragment stops holding those
   * views.
   */
  @Override
  public void unbind(T target) {
    target.imageViewHambergurMenu = null;
    target.textViewTitleToolbar = null;
    target.imageViewDishThumbnail = null;
    target.textViewTitleChallengeName = null;
    target.textViewVotedQuantity = null;
    target.imageViewLike = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerViewList = null;
    target.dynamicSwipeRefreshLayout = null;
    target.floatingActionButton = null;
    target.coordinatorLayout = null;
  }
}
