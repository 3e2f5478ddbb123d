/*
 * Looks up seven views in a source by resource id, stores each in a field of an EatOnAirFragment
 * target, and wires the menu image to the target's click handler. unbind clears the same seven
 * fields. bind must run before any of the fields are read, and unbind runs once the views are no
 * longer needed.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;

public class EatOnAirFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.EatOnAirFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so every view
        // here must exist in the bound layout. The menu image field is taken from the toolbarMain
        // id.
        view = finder.findRequiredView(source, R.id.toolbarMain, "field 'mImageViewHambergurMenu' and method 'onClick'");
        target.mImageViewHambergurMenu = finder.castView(view, R.id.toolbarMain, "field 'mImageViewHambergurMenu'");
        // Clicks go through a debouncing listener, so rapid repeated taps reach target.onClick
        // once rather than several times.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'");
        target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'mAppBarLayout'");
        target.mAppBarLayout = finder.castView(view, R.id.appBarLayout, "field 'mAppBarLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'mDynamicSwipeRefreshLayout'");
        target.mDynamicSwipeRefreshLayout = finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'mDynamicSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
        target.mCoordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the references to views of a discarded layout, and any read of
        // these fields after unbind sees null.
        target.mImageViewHambergurMenu = null;
        target.mToolbar = null;
        target.mCollapsingToolbarLayout = null;
        target.mAppBarLayout = null;
        target.mRecyclerView = null;
        target.mDynamicSwipeRefreshLayout = null;
        target.mCoordinatorLayout = null;
    }
}
