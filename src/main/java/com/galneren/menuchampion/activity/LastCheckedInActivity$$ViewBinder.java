/*
 * Binds four views of a LastCheckedInActivity into its fields and clears them again. bind looks up
 * each view by resource id through the Finder, casts it to the field's type and assigns it. A
 * required view that is missing makes the lookup fail, with the quoted field description in the
 * message. unbind nulls the same four fields.
 */
package com.galneren.menuchampion.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class LastCheckedInActivity$$ViewBinder<T extends LastCheckedInActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn and is reused for all four lookups, so it
        // only ever refers to the view being cast at that moment.
        View title;
        title = (View) finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        target.coordinatorLayout = (CoordinatorLayout) finder.castView(title, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        title = (View) finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack'");
        target.imageViewBack = (AdjustableImageView) finder.castView(title, R.id.imageViewBack, "field 'imageViewBack'");
        title = (View) finder.findRequiredView(source, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
        target.textViewTitleToolbar = (TextView) finder.castView(title, R.id.textViewTitleToolbar, "field 'textViewTitleToolbar'");
        title = (View) finder.findRequiredView(source, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");
        target.frameLayoutContainer = (FrameLayout) finder.castView(title, R.id.frameLayoutContainer, "field 'frameLayoutContainer'");


    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind assigned, so the activity holds no view references after
        // unbinding.
        target.coordinatorLayout = null;
        target.imageViewBack = null;
        target.textViewTitleToolbar = null;
        target.frameLayoutContainer = null;
    }
}
