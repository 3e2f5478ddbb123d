/*
 * Binds the activity's views for ButterKnife. bind looks up each required view by id in the source
 * through the finder, casts it to the field's type and stores it on the target. The back image and
 * the share text also get a click listener that forwards to the target's onClick. unbind clears
 * the same seven fields so the target stops holding the views. Fields are only set once bind has
 * run.
 */
package com.galneren.menuchampion.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class ShareDishActivity$$ViewBinder<T extends ShareDishActivity> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string names both the field and the click method, so a missing view can
        // be reported against each of them. The single looked-up view then serves both the cast
        // and the listener.
        View view = (View) finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onClick'");
        target.imageViewBack = (AdjustableImageView) finder.castView(view, R.id.imageViewBack, "field 'imageViewBack'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap on back or share reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textViewTitleToolbar = (HelvethaicaTextView) finder.castView((View) finder.findRequiredView(source, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'"), R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
        View view2 = (View) finder.findRequiredView(source, R.id.textViewShare, "field 'textViewShare' and method 'onClick'");
        target.textViewShare = (HelvethaicaTextView) finder.castView(view2, R.id.textViewShare, "field 'textViewShare'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        target.frameLayoutContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frameLayoutContainer, "field 'frameLayoutContainer'"), R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
        target.coordinatorLayout = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'"), R.id.coordinatorLayout, "field 'coordinatorLayout'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views.
        target.imageViewBack = null;
        target.textViewTitleToolbar = null;
        target.textViewShare = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.frameLayoutContainer = null;
        target.coordinatorLayout = null;
    }
}
