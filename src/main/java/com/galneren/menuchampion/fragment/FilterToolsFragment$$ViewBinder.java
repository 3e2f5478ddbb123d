/*
 * Connects the GPU image view, the square frame and the recycler view of the filter layout to
 * fields of a FilterToolsFragment. bind finds each view by resource id as a required view, casts
 * it and assigns it to the field. unbind nulls all three fields.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class FilterToolsFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.FilterToolsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type, so the layout view must be of
    // that class.
    view = finder.findRequiredView(source, R.id.imageViewDish, "field 'imageViewDish'");
    target.imageViewDish = finder.castView(view, R.id.imageViewDish, "field 'imageViewDish'");
    view = finder.findRequiredView(source, R.id.squareFrameLayout, "field 'squareFrameLayout'");
    target.squareFrameLayout = finder.castView(view, R.id.squareFrameLayout, "field 'squareFrameLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.imageViewDish = null;
    target.squareFrameLayout = null;
    target.recyclerView = null;
  }
}
