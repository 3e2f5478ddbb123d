/*
 * Wires the feed fragment's views for ButterKnife. bind looks up each required view in the source
 * by id and stores it in the fragment field of the same name. For the clickable views it also
 * attaches a listener that sends every click to the fragment's single onClick, which switches on
 * the view id. unbind clears the same fields, so the fragment keeps no view references once it has
 * run. bind has to run before any of these fields is read.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;

public class NewFeedFragment$$ViewBinder<T extends NewFeedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once when its id is missing from source, so a layout that
   * lacks any of these views stops binding there. The views before it are then already assigned
   * and the rest are left null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only goes into the failure message and names the field and the method
    // that needed this view.
    view = finder.findRequiredView(source, R.id.frameLayoutBlank, "field 'frameLayoutBlank' and method 'onClick'");
    target.frameLayoutBlank = finder.castView(view, R.id.frameLayoutBlank, "field 'frameLayoutBlank'");
    // DebouncingOnClickListener merges rapid repeat taps into one doClick, so a double tap opens
    // one dialog or runs one toggle, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onClick'");
    target.floatingActionButton = finder.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_cam, "field 'fabCam' and method 'onClick'");
    target.fabCam = finder.castView(view, R.id.fab_cam, "field 'fabCam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_vdo, "field 'fabVdo' and method 'onClick'");
    target.fabVdo = finder.castView(view, R.id.fab_vdo, "field 'fabVdo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_review, "field 'fabReview' and method 'onClick'");
    target.fabReview = finder.castView(view, R.id.fab_review, "field 'fabReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbarMain, "field 'imageViewHambergurMenu' and method 'onClick'");
    target.imageViewHambergurMenu = finder.castView(view, R.id.imageViewHambergurMenu, "field 'imageViewHambergurMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here most views are only stored and get no click listener; imageViewSearch at the end
    // is the one exception and routes to onClick like the views above.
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
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned. The click listeners stay on the views, but they
   * only reach the fragment while those views are alive.
   */
  @Override public void unbind(T target) {
    target.frameLayoutBlank = null;
    target.floatingActionButton = null;
    target.fabCam = null;
    target.fabVdo = null;
    target.fabReview = null;
    target.imageViewHambergurMenu = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.dynamicSwipeRefreshLayout = null;
    target.coordinatorLayout = null;
    target.imageViewSearch = null;
  }
}
