/*
 * Copies the views with ids recyclerView and dynamicSwipeRefreshLayout from the source into the
 * target fragment's fields of the same names, and clears both on unbind. findRequiredView fails
 * when a view is absent, so neither field is left holding a wrong view.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class CreateNewPlaceByGoogleMapsFragment$$ViewBinder<T extends CreateNewPlaceByGoogleMapsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    target.dynamicSwipeRefreshLayout = finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.dynamicSwipeRefreshLayout = null;
  }
}
