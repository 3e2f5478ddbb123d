/*
 * Looks up the required view with id recyclerView in source, casts it and stores it in the target
 * fragment's recyclerView field. unbind sets that field back to null.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class AddCaptionFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.AddCaptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
