/*
 * Binds the two RecyclerViews of a GalleryMultiplePickersFragment by ID from the source into its
 * recyclerView and recyclerViewThumbnailPicker fields; unbind sets both fields back to null.
 */
package com.galneren.menuchampion.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class GalleryMultiplePickersFragment$$ViewBinder<T extends GalleryMultiplePickersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either view ID is missing from the source, findRequiredView fails, and the message names
    // the field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerViewThumbnailPicker, "field 'recyclerViewThumbnailPicker'");
    target.recyclerViewThumbnailPicker = finder.castView(view, R.id.recyclerViewThumbnailPicker, "field 'recyclerViewThumbnailPicker'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.recyclerViewThumbnailPicker = null;
  }
}
