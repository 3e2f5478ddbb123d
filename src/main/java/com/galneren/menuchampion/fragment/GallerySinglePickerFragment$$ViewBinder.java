/*
 * Binds the fragment's recyclerView and imageViewBack fields by looking each id up in the source
 * through the ButterKnife finder, and unbind sets both fields back to null.
 */
package com.galneren.menuchampion.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class GallerySinglePickerFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.GallerySinglePickerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack'");
    target.imageViewBack = finder.castView(view, R.id.imageViewBack, "field 'imageViewBack'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.imageViewBack = null;
  }
}
