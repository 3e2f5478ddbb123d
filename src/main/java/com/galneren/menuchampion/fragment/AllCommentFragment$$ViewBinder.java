/*
 * Binds two required views from source into the target fragment, recyclerView and
 * dynamicSwipeRefreshLayout, each found by its id and cast to the field's type. unbind sets both
 * fields back to null.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class AllCommentFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.AllCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // findRequiredView throws when the id is absent and names the quoted field in the message, so
    // the layout must hold both views.
    view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    target.dynamicSwipeRefreshLayout = finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.dynamicSwipeRefreshLayout = null;
  }
}
