/*
 * Binds seven views of a GalleryPickersActivity by resource ID and routes clicks on two of them to
 * its onClick. bind finds each required view through the ButterKnife Finder and casts it to the
 * target field's type. For the back icon and the next label it also sets a
 * DebouncingOnClickListener that forwards to onClick. unbind sets all seven fields back to null.
 */
package com.galneren.menuchampion.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;

public class GalleryPickersActivity$$ViewBinder<T extends GalleryPickersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method; it is used in the error raised when the
    // view is missing.
    view = finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onClick'");
    target.imageViewBack = finder.castView(view, R.id.imageViewBack, "field 'imageViewBack'");
    // The listener is attached while view still holds the back icon, before view is reassigned to
    // the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
    target.textViewTitleToolbar = finder.castView(view, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
    view = finder.findRequiredView(source, R.id.textViewNext, "field 'textViewNext' and method 'onClick'");
    target.textViewNext = finder.castView(view, R.id.textViewNext, "field 'textViewNext'");
    // Same forwarding as for the back icon, attached here to the next label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
    target.frameLayoutContainer = finder.castView(view, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
  }

  /**
   * Only the fields are cleared; listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.imageViewBack = null;
    target.textViewTitleToolbar = null;
    target.textViewNext = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.frameLayoutContainer = null;
    target.coordinatorLayout = null;
  }
}
