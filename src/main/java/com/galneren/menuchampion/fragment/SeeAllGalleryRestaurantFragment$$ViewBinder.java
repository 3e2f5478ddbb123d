/*
 * ButterKnife view binder that finds the view with id recyclerView in the source, casts it and
 * stores it in the fragment's recyclerView field; unbind sets the field back to null.
 */
package com.galneren.menuchampion.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class SeeAllGalleryRestaurantFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.SeeAllGalleryRestaurantFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent; the string names the field in that error
    // message.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(final T target) {
    target.recyclerView = null;
  }
}
