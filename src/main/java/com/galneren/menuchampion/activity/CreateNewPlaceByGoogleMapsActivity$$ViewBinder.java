/*
 * Finds seven views by id in the given source and stores each on the matching field of the target
 * activity. The back image view also gets a click listener that forwards to target.onClick. unbind
 * clears the same seven fields to null, so it must be kept in step with bind.
 */
package com.galneren.menuchampion.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;

public class CreateNewPlaceByGoogleMapsActivity$$ViewBinder<T extends CreateNewPlaceByGoogleMapsActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, and the view is cast to its field's type before
    // the next lookup.
    View view;
    // The description string names the field and method, so a missing id fails with a message
    // naming what could not be bound.
    view = finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onClick'");
    target.imageViewBack = finder.castView(view, R.id.imageViewBack, "field 'imageViewBack'");
    // ButterKnife's debouncing listener turns rapid repeated taps into one call of target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
    target.textViewTitleToolbar = finder.castView(view, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
    target.frameLayoutContainer = finder.castView(view, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.imageViewBack = null;
    target.textViewTitleToolbar = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.frameLayoutContainer = null;
    target.coordinatorLayout = null;
  }
}
