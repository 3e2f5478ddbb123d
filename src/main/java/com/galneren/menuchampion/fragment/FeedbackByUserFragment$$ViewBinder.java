/*
 * Connects three views of the feedback layout to fields of a FeedbackByUserFragment. bind finds
 * each view by resource id as a required view, casts it to the field's type and assigns it. unbind
 * sets the same three fields back to null, so the fragment stops holding the views.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;

public class FeedbackByUserFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.FeedbackByUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when a required view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.editTextFeedback, "field 'editTextFeedback'");
    target.editTextFeedback = finder.castView(view, R.id.editTextFeedback, "field 'editTextFeedback'");
    view = finder.findRequiredView(source, R.id.editTextTel, "field 'editTextTel'");
    target.editTextTel = finder.castView(view, R.id.editTextTel, "field 'editTextTel'");
    view = finder.findRequiredView(source, R.id.buttonSendFeedback, "field 'buttonSendFeedback'");
    target.buttonSendFeedback = finder.castView(view, R.id.buttonSendFeedback, "field 'buttonSendFeedback'");
  }

  @Override
  public void unbind(T target) {
    target.editTextFeedback = null;
    target.editTextTel = null;
    target.buttonSendFeedback = null;
  }
}
