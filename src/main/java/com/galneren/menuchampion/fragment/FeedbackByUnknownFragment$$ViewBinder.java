/*
 * ButterKnife view binder for FeedbackByUnknownFragment. bind looks up four text fields and the
 * send button by id, casts each one to its font view type and stores it in the target's field;
 * unbind sets the same five fields back to null.
 */
package com.galneren.menuchampion.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaButton;
import com.galneren.menuchampion.view.font.HelvethaicaEditText;

public class FeedbackByUnknownFragment$$ViewBinder<T extends com.galneren.menuchampion.fragment.FeedbackByUnknownFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.editTextFeedback, "field 'editTextFeedback'");
		target.editTextFeedback = (HelvethaicaEditText) finder.castView(view, R.id.editTextFeedback, "field 'editTextFeedback'");
		view = finder.findRequiredView(source, R.id.editTextName, "field 'editTextName'");
		target.editTextName = (HelvethaicaEditText) finder.castView(view, R.id.editTextName, "field 'editTextName'");
		view = finder.findRequiredView(source, R.id.editTextTel, "field 'editTextTel'");
		target.editTextTel = (HelvethaicaEditText) finder.castView(view, R.id.editTextTel, "field 'editTextTel'");
		view = finder.findRequiredView(source, R.id.editTextEMail, "field 'editTextEMail'");
		target.editTextEMail = (HelvethaicaEditText) finder.castView(view, R.id.editTextEMail, "field 'editTextEMail'");
		view = finder.findRequiredView(source, R.id.buttonSendFeedback, "field 'buttonSendFeedback'");
		target.buttonSendFeedback = (HelvethaicaButton) finder.castView(view, R.id.buttonSendFeedback, "field 'buttonSendFeedback'");
	}

	@Override
	public void unbind(T target) {
		target.editTextFeedback = null;
		target.editTextName = null;
		target.editTextTel = null;
		target.editTextEMail = null;
		target.buttonSendFeedback = null;
	}
}
