/*
 * Copies three views from a source into the matching fields of a FilterToolsActivity, and clears
 * them again. bind looks up each view by resource ID through the ButterKnife Finder, which fails
 * if a view is missing, and casts it to the field's type. unbind sets the same three fields to
 * null.
 */
package com.galneren.menuchampion.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class FilterToolsActivity$$ViewBinder<T extends FilterToolsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageViewClosee, "field 'imageViewClosee'");
    target.imageViewClosee = finder.castView(view, R.id.imageViewClosee, "field 'imageViewClosee'");
    view = finder.findRequiredView(source, R.id.textViewNext, "field 'textViewNext'");
    target.textViewNext = finder.castView(view, R.id.textViewNext, "field 'textViewNext'");
    view = finder.findRequiredView(source, R.id.textViewTitle, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textViewTitle, "field 'textViewTitle'");
  }

  @Override public void unbind(T target) {
    target.imageViewClosee = null;
    target.textViewNext = null;
    target.textViewTitle = null;
  }
}
