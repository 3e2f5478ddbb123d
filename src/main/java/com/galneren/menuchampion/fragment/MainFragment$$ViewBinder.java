/*
 * Binds the views of a MainFragment, or a subclass of it, through ButterKnife's Finder. Each view
 * is looked up by resource id in the given source and cast into the matching field of the target.
 * Seven of the ten views also get a click listener that forwards to target.onClick. bind must run
 * before the target reads those fields, and unbind nulls the same ten fields so the target keeps
 * no reference to the bound views.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;

public class MainFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before the next findRequiredView reassigns the variable.
    View view;
    // The description string only labels the lookup: findRequiredView raises an error that names
    // it when the id is absent from the source, so a layout missing any one of these ids fails the
    // whole bind.
    view = finder.findRequiredView(source, R.id.frameLayoutBlank, "field 'frameLayoutBlank' and method 'onClick'");
    target.frameLayoutBlank = finder.castView(view, R.id.frameLayoutBlank, "field 'frameLayoutBlank'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every listener
    // in this method funnels into the same target.onClick, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewHambergurMenu, "field 'mImageViewHambergurMenu' and method 'onClick'");
    target.mImageViewHambergurMenu = finder.castView(view, R.id.imageViewHambergurMenu, "field 'mImageViewHambergurMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewNotification, "field 'mImageViewNotification' and method 'onClick'");
    target.mImageViewNotification = finder.castView(view, R.id.imageViewNotification, "field 'mImageViewNotification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view, coordinator layout and swipe refresh layout are bound as fields only, and
    // no listener is attached to them here.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'mDynamicSwipeRefreshLayout'");
    target.mDynamicSwipeRefreshLayout = finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'mDynamicSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onClick'");
    target.floatingActionButton = finder.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_cam, "field 'fabCam' and method 'onClick'");
    target.fabCam = finder.castView(view, R.id.fab_cam, "field 'fabCam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_vdo, "field 'fabVdo' and method 'onClick'");
    target.fabVdo = finder.castView(view, R.id.fab_vdo, "field 'fabVdo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_review, "field 'fabReview' and method 'onClick'");
    target.fabReview = finder.castView(view, R.id.fab_review, "field 'fabReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field that bind set, in the same order. The click listeners already attached to
   * the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.frameLayoutBlank = null;
    target.mImageViewHambergurMenu = null;
    target.mImageViewNotification = null;
    target.mRecyclerView = null;
    target.mCoordinatorLayout = null;
    target.mDynamicSwipeRefreshLayout = null;
    target.floatingActionButton = null;
    target.fabCam = null;
    target.fabVdo = null;
    target.fabReview = null;
  }
}
