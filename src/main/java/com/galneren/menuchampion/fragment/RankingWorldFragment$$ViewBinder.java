/*
 * Connects RankingWorldFragment's recycler and swipe-refresh fields to views of the given source
 * by id, and clears them again. bind finds each required view through the finder and casts it into
 * the target field; unbind sets both fields back to null, so it must follow bind.
 */
package com.galneren.menuchampion.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;

public class RankingWorldFragment$$ViewBinder<T extends RankingWorldFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'mDynamicSwipeRefreshLayout'");
    target.mDynamicSwipeRefreshLayout = finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'mDynamicSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mDynamicSwipeRefreshLayout = null;
  }
}
