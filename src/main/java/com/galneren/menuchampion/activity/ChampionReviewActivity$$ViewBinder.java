/*
 * Looks up five views in a source by resource id and stores each one, cast to its declared type,
 * in the matching field of a ChampionReviewActivity, then sets those fields back to null on
 * unbind. Both methods cover the same five fields, so a field added to one method needs adding to
 * the other.
 */
package com.galneren.menuchampion.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class ChampionReviewActivity$$ViewBinder<T extends ChampionReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack'");
    target.imageViewBack = finder.<AdjustableImageView>castView(view, R.id.imageViewBack, "field 'imageViewBack'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.<AppBarLayout>castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
    target.frameLayoutContainer = finder.<FrameLayout>castView(view, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.<CoordinatorLayout>castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.imageViewBack = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.frameLayoutContainer = null;
    target.coordinatorLayout = null;
  }
}
