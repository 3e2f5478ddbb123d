/*
 * Connects the fragment's toolbar, list, refresh and layout views to the fields of the same names
 * on the fragment, and sends clicks on three of them to the fragment's single onClick method. bind
 * looks up each view in turn from the source and stores it on the target, and unbind later clears
 * every field that bind set. The fragment tells the three clickable views apart by their view id.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;

public class RestaurantNearbyFragment$$ViewBinder<T extends RestaurantNearbyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception that quotes its description text when the
   * view is absent, so binding stops at the first required view that is missing.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener is attached to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbarMain, "field 'imageViewHambergurMenu' and method 'onClick'");
    target.imageViewHambergurMenu = finder.castView(view, R.id.imageViewHambergurMenu, "field 'imageViewHambergurMenu'");
    // The debouncing listener lets only one of several rapid taps through, so one quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    target.dynamicSwipeRefreshLayout = finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.imageViewSearch, "field 'imageViewSearch' and method 'onClick'");
    target.imageViewSearch = finder.castView(view, R.id.imageViewSearch, "field 'imageViewSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewNavigationBack, "field 'imageViewPrivillege' and method 'onClick'");
    target.imageViewPrivillege = finder.castView(view, R.id.imageViewPrivillege, "field 'imageViewPrivillege'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all nine fields that bind sets, so the target keeps no view references after its layout
   * is gone. Any field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.imageViewHambergurMenu = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.dynamicSwipeRefreshLayout = null;
    target.coordinatorLayout = null;
    target.imageViewSearch = null;
    target.imageViewPrivillege = null;
  }
}
