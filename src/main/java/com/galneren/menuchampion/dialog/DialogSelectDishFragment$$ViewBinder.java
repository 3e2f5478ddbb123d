/*
 * Connects the dish-picking dialog's layout views to fields of the target fragment, and forwards
 * clicks on the close image and the floating action button to the fragment's onClick. bind looks
 * up each id through the Finder and casts the view to the field's declared type. unbind clears the
 * same nine fields so the fragment no longer holds the views. The two calls pair up: unbind undoes
 * only what bind assigned.
 */
package com.galneren.menuchampion.dialog;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.font.HelvethaicaEditText;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class DialogSelectDishFragment$$ViewBinder<T extends DialogSelectDishFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string if the id is absent from the
   * layout. A layout missing any of these nine ids therefore fails here, before any field is
   * usable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch'");
    target.editTextSearch = (HelvethaicaEditText) finder.castView(view, R.id.editTextSearch, "field 'editTextSearch'");
    // The description names both the field and the onClick method, so a missing view is reported
    // against the click binding as well.
    view = finder.findRequiredView(source, R.id.imageViewCloseDialog, "field 'imageViewCloseDialog' and method 'onClick'");
    target.imageViewCloseDialog = (AdjustableImageView) finder.castView(view, R.id.imageViewCloseDialog, "field 'imageViewCloseDialog'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    target.dynamicSwipeRefreshLayout = (DynamicSwipeRefreshLayout) finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'dynamicSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onClick'");
    target.floatingActionButton = (FloatingActionButton) finder.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = (CoordinatorLayout) finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.spinnerDishCat, "field 'spinnerDishCat'");
    target.spinnerDishCat = (Spinner) finder.castView(view, R.id.spinnerDishCat, "field 'spinnerDishCat'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.editTextSearch = null;
    target.imageViewCloseDialog = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.dynamicSwipeRefreshLayout = null;
    target.floatingActionButton = null;
    target.coordinatorLayout = null;
    target.spinnerDishCat = null;
  }
}
