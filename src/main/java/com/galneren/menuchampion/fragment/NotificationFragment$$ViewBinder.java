/*
 * ButterKnife binder for NotificationFragment: bind finds three views in source by id and casts
 * each to its field's type, and unbind sets those fields back to null.
 */
package com.galneren.menuchampion.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, when the id is absent, so all three views
    // must be in the bound layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'mDynamicSwipeRefreshLayout'");
    target.mDynamicSwipeRefreshLayout = finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'mDynamicSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerViewThumbnailPicker, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.recyclerViewThumbnailPicker, "field 'mLinearLayout'");
  }

  /**
   * Drops the view references so the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mDynamicSwipeRefreshLayout = null;
    target.mLinearLayout = null;
  }
}
