/*
 * Binds and clears CameraDishActivity's frameLayout field. bind looks up the required view with id
 * frameLayout through the finder and casts it to FrameLayout. unbind sets the field back to null.
 */
package com.galneren.menuchampion.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class CameraDishActivity$$ViewBinder<T extends CameraDishActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.frameLayout = null;
    }
}
