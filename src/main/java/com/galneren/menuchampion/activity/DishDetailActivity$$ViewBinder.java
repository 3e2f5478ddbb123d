/*
 * Looks up four views in a source by resource id, casts each to the type of the matching
 * DishDetailActivity field and stores it there; unbind sets those same four fields back to null.
 */
package com.galneren.menuchampion.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class DishDetailActivity$$ViewBinder<T extends com.galneren.menuchampion.activity.DishDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by a findRequiredView and castView pair on the same id, and the quoted
   * field name goes into the library's error message when a view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
    target.textViewTitleToolbar = finder.castView(view, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
    view = finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack'");
    target.imageViewBack = finder.castView(view, R.id.imageViewBack, "field 'imageViewBack'");
    view = finder.findRequiredView(source, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
    target.frameLayoutContainer = finder.castView(view, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
  }

  @Override public void unbind(T target) {
    target.textViewTitleToolbar = null;
    target.imageViewBack = null;
    target.frameLayoutContainer = null;
    target.coordinatorLayout = null;
  }
}
