/*
 * Connects two views found by ID in source to the matching fields of a
 * CreateNewPlaceByCurrentLocationFragment and gives each a debounced click listener that forwards
 * to the fragment's onClick. unbind later clears both fields.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galneren.menuchampion.R;

public class CreateNewPlaceByCurrentLocationFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.CreateNewPlaceByCurrentLocationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is the text of the error raised when source has no view with this ID.
    // A missing view stops binding before any field is set.
    view = finder.findRequiredView(source, R.id.editTextTitleName, "field 'editTextTitleName' and method 'onClick'");
    target.editTextTitleName = finder.castView(view, R.id.editTextTitleName, "field 'editTextTitleName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buttonCreate, "field 'buttonCreate' and method 'onClick'");
    target.buttonCreate = finder.castView(view, R.id.buttonCreate, "field 'buttonCreate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views.
    target.editTextTitleName = null;
    target.buttonCreate = null;
  }
}
