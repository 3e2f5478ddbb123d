/*
 * Fills the fragment's view fields from a layout source. bind looks up eight views by id, casts
 * each to its field's type and stores it on the target. The floating action button also gets a
 * click listener that forwards to target.onClick. unbind clears the same eight fields, so the two
 * methods must stay in step when a view is added or removed.
 */
package com.galneren.menuchampion.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;

public class DialogCheckInRestaurantFragment$$ViewBinder<T extends DialogCheckInRestaurantFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, and puts the description
    // string in the error, so each description names the field it feeds.
    view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onClick'");
    target.floatingActionButton = finder.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'");
    // ButterKnife's DebouncingOnClickListener drops clicks that come right after one already being
    // handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch'");
    target.editTextSearch = finder.castView(view, R.id.editTextSearch, "field 'editTextSearch'");
    view = finder.findRequiredView(source, R.id.imageViewCloseDialog, "field 'imageViewCloseDialog'");
    target.imageViewCloseDialog = finder.castView(view, R.id.imageViewCloseDialog, "field 'imageViewCloseDialog'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    target.dynamicSwipeRefreshLayout = finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
  }

  /**
   * Sets every field bind assigned back to null, so the target holds no views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.floatingActionButton = null;
    target.editTextSearch = null;
    target.imageViewCloseDialog = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.dynamicSwipeRefreshLayout = null;
    target.coordinatorLayout = null;
  }
}
