/*
 * Binds seven views of SeeAllGalleryRestaurantActivity, looked up by resource id in a source, to
 * the activity's fields, and routes clicks on the back and add-photo images to its onClick. bind
 * fills the fields and attaches listeners; unbind clears the same seven fields.
 */
package com.galneren.menuchampion.activity;

import android.view.View;

import com.galneren.menuchampion.R;

/**
 * ButterKnife's ViewBinder contract: the bound type T must be the activity or a subclass, so the
 * assignments below reach its package-visible fields.
 */
public class SeeAllGalleryRestaurantActivity$$ViewBinder<T extends com.galneren.menuchampion.activity.SeeAllGalleryRestaurantActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source; the description string only
        // feeds that error message.
        view = finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onClick'");
        target.imageViewBack = finder.castView(view, R.id.imageViewBack, "field 'imageViewBack'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
        target.textViewTitleToolbar = finder.castView(view, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
        target.frameLayoutContainer = finder.castView(view, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
        view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        // Bound the same way as imageViewBack, so both clicks land in one onClick that switches on
        // the view id.
        view = finder.findRequiredView(source, R.id.imageViewAddPhoto, "field 'imageViewAddPhoto' and method 'onClick'");
        target.imageViewAddPhoto = finder.castView(view, R.id.imageViewAddPhoto, "field 'imageViewAddPhoto'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clears every field bind set, in the same order, so the activity holds no view references
        // after unbinding.
        target.imageViewBack = null;
        target.textViewTitleToolbar = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.frameLayoutContainer = null;
        target.coordinatorLayout = null;
        target.imageViewAddPhoto = null;
    }
}
