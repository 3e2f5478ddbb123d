/*
 * Binds views from a finder source into a ShareDishFragment. bind looks up each required view by
 * resource id, casts it into the matching target field and gives two of the views debounced click
 * listeners that forward to the target's onClick. unbind nulls the same eight fields so the
 * fragment stops holding view references.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import com.galneren.menuchampion.R;

public class ShareDishFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.ShareDishFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The source is whatever the Finder searches, such as a view or activity. findRequiredView fails
   * with the given description text when an id is absent, so a layout lacking any of these ids
   * fails at bind time rather than later on first use.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageViewThumbnail, "field 'imageViewThumbnail'");
    // castView converts the found view to the field's declared type; a view of a different class
    // fails here, with the description in the error.
    target.imageViewThumbnail = finder.castView(view, R.id.imageViewThumbnail, "field 'imageViewThumbnail'");
    view = finder.findRequiredView(source, R.id.editTextDishName, "field 'editTextDishName'");
    target.editTextDishName = finder.castView(view, R.id.editTextDishName, "field 'editTextDishName'");
    view = finder.findRequiredView(source, R.id.editTextRestName, "field 'editTextRestName'");
    target.editTextRestName = finder.castView(view, R.id.editTextRestName, "field 'editTextRestName'");
    view = finder.findRequiredView(source, R.id.editTextPriceBath, "field 'editTextPriceBath'");
    target.editTextPriceBath = finder.castView(view, R.id.editTextPriceBath, "field 'editTextPriceBath'");
    view = finder.findRequiredView(source, R.id.editTextComment, "field 'editTextComment'");
    target.editTextComment = finder.castView(view, R.id.editTextComment, "field 'editTextComment'");
    view = finder.findRequiredView(source, R.id.textViewTiteShare, "field 'textViewTiteShare'");
    target.textViewTiteShare = finder.castView(view, R.id.textViewTiteShare, "field 'textViewTiteShare'");
    view = finder.findRequiredView(source, R.id.textViewTiteShare, "field 'imageViewShareFacebook' and method 'onClick'");
    target.imageViewShareFacebook = finder.castView(view, R.id.imageViewShareFacebook, "field 'imageViewShareFacebook'");
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageViewShareFacebook, "field 'imageViewShareIG' and method 'onClick'");
    target.imageViewShareIG = finder.castView(view, R.id.imageViewShareIG, "field 'imageViewShareIG'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that bind sets; the click listeners attached to the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.imageViewThumbnail = null;
    target.editTextDishName = null;
    target.editTextRestName = null;
    target.editTextPriceBath = null;
    target.editTextComment = null;
    target.textViewTiteShare = null;
    target.imageViewShareFacebook = null;
    target.imageViewShareIG = null;
  }
}
