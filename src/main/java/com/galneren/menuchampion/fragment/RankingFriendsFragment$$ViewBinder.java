/*
 * Binds the fragment's required RecyclerView and DynamicSwipeRefreshLayout from its layout by id
 * into its fields, casting each to the field's type. If either view is missing, ButterKnife throws
 * an error that names the field.
 */
package com.galneren.menuchampion.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;

public class RankingFriendsFragment$$ViewBinder<T extends RankingFriendsFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.dynamicSwipeRefreshLayout, "field 'mDynamicSwipeRefreshLayout'");
        target.mDynamicSwipeRefreshLayout = (DynamicSwipeRefreshLayout) finder.castView(view, R.id.dynamicSwipeRefreshLayout, "field 'mDynamicSwipeRefreshLayout'");
    }

    /**
     * Unbinding sets both fields to null, so the fragment stops referencing views of a destroyed
     * layout.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mDynamicSwipeRefreshLayout = null;
    }
}
