/*
 * Shows a centered, dimmed dialog that first offers three sign-in choices (Facebook, email login,
 * email registration) and then swaps its own content view to an email login form or a registration
 * form. Cancel, the backdrop or the close icon on a form go back to the choice menu. Each swap
 * calls initLoadingAnimation and looks up its views again, so the fields point at the layout now
 * shown. Submitting a form checks fields in order, stops at the first failure and marks that field
 * with an error. On success it builds a LoginEmail or RegisterEmail helper, and the Facebook
 * choice builds a LoginFacebook helper; each helper gets the fragment or activity (chosen by
 * isFragment), this dialog, the callback listener and the current loading drawable and image.
 */
package com.galneren.menuchampion.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.helper.EmailHelper;
import com.galneren.menuchampion.login.LoginEmail;
import com.galneren.menuchampion.login.LoginFacebook;
import com.galneren.menuchampion.login.RegisterEmail;
import com.galneren.menuchampion.uti.AppConstants;

public class DialogMainLogin extends Dialog implements View.OnClickListener {

	/**
	 * Set only by the activity constructor and handed to the helpers when isFragment is false.
	 */
	private Activity activity;
	/**
	 * Used to look up the error strings shown on invalid fields.
	 */
	private Context context;

	private ImageView imageViewLoadingAnimation, imageViewCloseDialog;
	/**
	 * Taken from imageViewLoadingAnimation's drawable and replaced with it on every content swap,
	 * so helpers get the animation of the layout being shown.
	 */
	private AnimationDrawable myAnimationDrawable;
	/**
	 * Stays null until setLoginCallbackListener is called; each helper gets whatever value this
	 * holds when the helper is built.
	 */
	private LoginCallbackListener loginCallbackListener;

	private RelativeLayout relativeLayoutDismiss;
	private LinearLayout linearLayoutMainFacebookLogin,
			linearLayoutMainLoginEmail, linearLayoutMainSignUpEmail;
	private TextView textViewMainLoginFacebook, textViewMainLoginEmail,
			textViewMainSignUpEmail, textViewTitleLogin;
	private TextView textViewMainTitleLoginFacebook, textViewMainTitleLoginEmail,
			textViewMainTitleSignUpEmail;
	private Button buttonMainLoginFacebook, buttonMainLoginEmail,
			buttonMainRegisterEmail;
	/**
	 * Set only by the fragment constructor and handed to the helpers when isFragment is true.
	 */
	private Fragment fragment;
	private EditText editTextLoginEmail, editTextLoginPassword;
	private EditText editTextRegisterEmail, editTextRegisterPassword,
			editTextRegisterConfirmPassword, editTextRegisterFirstName,
			editTextRegisterLastName, editTextRegisterDisplayName;
	private TextInputLayout textInputLayoutLoginEmail, textInputLayoutLoginPassword;
	private TextInputLayout textInputLayoutRegisterEmail,
			textInputLayoutRegisterPassword,
			textInputLayoutRegisterConfirmPassword,
			textInputLayoutRegisterFirstName, textInputLayoutRegisterLastName,
			textInputLayoutRegisterDisplayName;
	private Button buttonSubmitLogin, buttonCancelLogin;
	private Button buttonSubmitRegister, buttonCancelRegister;
	/**
	 * Replaced by a new instance on each valid login submit.
	 */
	private LoginEmail loginEmail;
	/**
	 * Replaced by a new instance on each valid registration submit.
	 */
	private RegisterEmail registerEmail;
	/**
	 * Chooses which host, fragment or activity, the helpers receive; the activity constructor sets
	 * it to false and the fragment constructor takes it from the caller.
	 */
	private boolean isFragment = false;

	/**
	 * setThemeFullScreenDialog runs before setLayoutLogin because Android requires
	 * requestWindowFeature to be called before any setContentView.
	 */
	public DialogMainLogin(Context context, Activity activity,
						   boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
		this.activity = activity;
		this.isFragment = false;
		setThemeFullScreenDialog();
		setLayoutLogin();
	}

	/**
	 * Same setup order as the activity constructor, but the helpers get the fragment when
	 * isFragment is true.
	 */
	public DialogMainLogin(Context context, Fragment fragment,
						   boolean cancelable, OnCancelListener cancelListener,
						   boolean isFragment) {
		super(context, cancelable, cancelListener);
		this.context = context;
		this.fragment = fragment;
		this.isFragment = isFragment;
		setThemeFullScreenDialog();
		setLayoutLogin();
	}

	/**
	 * The loading image is looked up again after every content swap, so the helpers always get the
	 * current layout's image. The image's drawable must be an AnimationDrawable or the cast throws.
	 * The image starts hidden.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		initLoadingAnimation();
	}

	/**
	 * Each layout set by this dialog must contain imageViewLoadingAnimation, or the lookup returns
	 * null and the next line throws.
	 */
	private void initLoadingAnimation() {
		imageViewLoadingAnimation = (ImageView) DialogMainLogin.this.findViewById(R.id.imageViewLoadingAnimation);
		Drawable myDrawable = imageViewLoadingAnimation.getDrawable();
		myAnimationDrawable = (AnimationDrawable) myDrawable;
		imageViewLoadingAnimation.setVisibility(View.INVISIBLE);
	}

	/**
	 * Call this before the user picks a choice, because helpers are built with the value held at
	 * that moment.
	 */
	public void setLoginCallbackListener(LoginCallbackListener loginCallbackListener) {
		this.loginCallbackListener = loginCallbackListener;
	}

	private void setThemeFullScreenDialog() {
		/* Remove window caption */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Requests a full dim and a blur behind the window; if that throws, the catch adds
		// FLAG_DIM_BEHIND to the existing attributes instead.
		try {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.dimAmount = 1.0f;
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
			getWindow().setAttributes(lp);

		} catch (Exception e) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			getWindow().setAttributes(lp);
		}

		// A color of 0 is fully transparent, so only the layout's own background is drawn.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// This runs after the super constructor, so the dialog ends up cancelable whatever
		// cancelable value was passed in.
		this.setCancelable(true);

		setFullScreenDialog();

	}

	private void setFullScreenDialog() {
		try {
			// ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the form fields
			// stay reachable.
			this.getWindow().setSoftInputMode(
					android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			Window window = this.getWindow();
			// Copying the current attributes keeps the dim settings made before while only size
			// and gravity change.
			layoutParams.copyFrom(window.getAttributes());
			layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.gravity = Gravity.CENTER;
			window.setAttributes(layoutParams);
		} catch (Exception e) {

		}
	}

	/**
	 * Also the target of every back action on the two forms; the old form's views are gone after
	 * setContentView, so every menu view is looked up again here.
	 */
	private void setLayoutLogin() {
		this.setContentView(R.layout.dialog_main_login);
		initLoadingAnimation();
		relativeLayoutDismiss = (RelativeLayout) this.findViewById(R.id.relativeLayoutDismiss);
		// The backdrop goes through onClick, where it dismisses the whole dialog; on the forms the
		// same id is rebound to return to this menu.
		relativeLayoutDismiss.setOnClickListener(DialogMainLogin.this);
		imageViewCloseDialog = (ImageView) this.findViewById(R.id.imageViewCloseDialog);
		imageViewCloseDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// The three choice buttons are wired to this class's onClick; the title and label views
		// are only looked up.
		initViewFacebook();
		initViewLogin();
		initViewRegister();
	}

	private void initViewFacebook() {
		linearLayoutMainFacebookLogin = (LinearLayout) this.findViewById(R.id.linearLayoutMainFacebookLogin);
		buttonMainLoginFacebook = (Button) this.findViewById(R.id.buttonMainLoginFacebook);
		textViewMainLoginFacebook = (TextView) this.findViewById(R.id.textViewMainLoginFacebook);
		textViewMainTitleLoginFacebook = (TextView) this.findViewById(R.id.textViewMainTitleLoginFacebook);
		buttonMainLoginFacebook.setOnClickListener(DialogMainLogin.this);
	}

	private void initViewLogin() {
		buttonMainLoginEmail = (Button) this.findViewById(R.id.buttonMainLoginEmail);
		linearLayoutMainLoginEmail = (LinearLayout) this.findViewById(R.id.linearLayoutMainLoginEmail);
		textViewMainLoginEmail = (TextView) this.findViewById(R.id.textViewMainLoginEmail);
		textViewMainTitleLoginEmail = (TextView) this.findViewById(R.id.textViewMainTitleLoginEmail);
		buttonMainLoginEmail.setOnClickListener(DialogMainLogin.this);
	}

	private void initViewRegister() {
		buttonMainRegisterEmail = (Button) this.findViewById(R.id.buttonMainRegisterEmail);
		linearLayoutMainSignUpEmail = (LinearLayout) this.findViewById(R.id.linearLayoutMainSignUpEmail);
		textViewMainSignUpEmail = (TextView) this.findViewById(R.id.textViewMainSignUpEmail);
		textViewMainTitleSignUpEmail = (TextView) this.findViewById(R.id.textViewMainTitleSignUpEmail);
		buttonMainRegisterEmail.setOnClickListener(DialogMainLogin.this);
	}

	/**
	 * The LoginFacebook helper is built without keeping a reference to it.
	 */
	public void connectWithFacebook() {
		if (isFragment) {
			new LoginFacebook(fragment, DialogMainLogin.this,
					loginCallbackListener, myAnimationDrawable, imageViewLoadingAnimation);
		} else {
			new LoginFacebook(activity, DialogMainLogin.this,
					loginCallbackListener, myAnimationDrawable, imageViewLoadingAnimation);
		}
	}

	/**
	 * Shared click handler for the menu backdrop and the three choice buttons; each choice maps
	 * both its container id and its button id to the same action.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.relativeLayoutDismiss:
				dismiss();
				break;
			case R.id.linearLayoutMainFacebookLogin:
				connectWithFacebook();
				break;
			case R.id.buttonMainLoginFacebook:
				connectWithFacebook();
				break;
			case R.id.linearLayoutMainLoginEmail:
				setViewLoginEmail();
				break;
			case R.id.buttonMainLoginEmail:
				setViewLoginEmail();
				break;
			case R.id.linearLayoutMainSignUpEmail:
				setViewRegisterEmail();
				break;
			case R.id.buttonMainRegisterEmail:
				setViewRegisterEmail();
				break;
			default:
				break;
		}
	}

	/**
	 * Replaces the choice menu with the email login form; cancel, the backdrop and the close icon
	 * on this form all call setLayoutLogin instead of dismissing.
	 */
	public void setViewLoginEmail() {
		this.setContentView(R.layout.dialog_login_email);
		initLoadingAnimation();
		this.relativeLayoutDismiss = (RelativeLayout) this.findViewById(R.id.relativeLayoutDismiss);
		this.textViewTitleLogin = (TextView) this.findViewById(R.id.textViewTitleLogin);
		this.textInputLayoutLoginEmail = (TextInputLayout) this.findViewById(R.id.textInputLayoutLoginEmail);
		this.textInputLayoutLoginPassword = (TextInputLayout) this.findViewById(R.id.textInputLayoutLoginPassword);
		this.editTextLoginEmail = (EditText) this.findViewById(R.id.editTextLoginEmail);
		this.editTextLoginPassword = (EditText) this.findViewById(R.id.editTextLoginPassword);
		this.buttonSubmitLogin = (Button) this.findViewById(R.id.buttonSubmitLogin);
		this.buttonCancelLogin = (Button) this.findViewById(R.id.buttonCancelLogin);
		buttonSubmitLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Email is checked first. An invalid email shows only the email error whatever the
				// password is; a valid email with an empty password clears the email error and
				// shows the password error, and no login starts.
				if (EmailHelper.isEmailValid(editTextLoginEmail.getText().toString())) {
					// A null message clears any earlier error on the field.
					setErrorTextInputLogin(editTextLoginEmail, null);
					if (!editTextLoginPassword.getText().toString().equals("")) {
						setErrorTextInputLogin(editTextLoginPassword, null);
						connectAppWithLoginEmail();
					} else {
						setErrorTextInputLogin(editTextLoginPassword,
								context.getResources().getString(R.string.error_email_message_password));
					}

				} else {
					setErrorTextInputLogin(editTextLoginEmail,
							context.getResources().getString(R.string.error_email_message_email_address));
				}

			}
		});
		// On this form the backdrop returns to the menu rather than closing the dialog.
		this.relativeLayoutDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setLayoutLogin();
			}
		});

		this.buttonCancelLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setLayoutLogin();
			}
		});
		// The close icon is looked up again because the menu's icon went away with the previous
		// content view.
		this.imageViewCloseDialog = (ImageView) this.findViewById(R.id.imageViewCloseDialog);
		this.imageViewCloseDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setLayoutLogin();
			}
		});
	}

	/**
	 * Passing null clears the error; the field also takes focus, so after both checks pass the
	 * password field ends up focused.
	 */
	public void setErrorTextInputLogin(EditText editText, String text) {
		editText.setError(text);
		editText.requestFocus();
	}

	/**
	 * Reads the field texts at call time; setViewLoginEmail must have run first or the EditText
	 * fields are null.
	 */
	public void connectAppWithLoginEmail() {
		if (isFragment) {
			loginEmail = new LoginEmail(fragment, DialogMainLogin.this,
					loginCallbackListener, myAnimationDrawable, imageViewLoadingAnimation);
			loginEmail.login(editTextLoginEmail.getText().toString(), editTextLoginPassword
					.getText().toString());
		} else {
			loginEmail = new LoginEmail(activity, DialogMainLogin.this,
					loginCallbackListener, myAnimationDrawable, imageViewLoadingAnimation);
			loginEmail.login(editTextLoginEmail.getText().toString(), editTextLoginPassword
					.getText().toString());
		}
	}

	/**
	 * Replaces the content with the registration form; as with the login form, every way back
	 * leads to the menu.
	 */
	public void setViewRegisterEmail() {
		this.setContentView(R.layout.dialog_register_email);
		initLoadingAnimation();
		this.relativeLayoutDismiss = (RelativeLayout) this.findViewById(R.id.relativeLayoutDismiss);
		this.textInputLayoutRegisterEmail = (TextInputLayout) this
				.findViewById(R.id.textInputLayoutRegisterEmail);
		this.textInputLayoutRegisterPassword = (TextInputLayout) this
				.findViewById(R.id.textInputLayoutRegisterPassword);
		this.textInputLayoutRegisterConfirmPassword = (TextInputLayout) this
				.findViewById(R.id.textInputLayoutRegisterConfirmPassword);
		this.textInputLayoutRegisterFirstName = (TextInputLayout) this
				.findViewById(R.id.textInputLayoutRegisterFirstName);
		this.textInputLayoutRegisterLastName = (TextInputLayout) this
				.findViewById(R.id.textInputLayoutRegisterLastName);
		this.textInputLayoutRegisterDisplayName = (TextInputLayout) this
				.findViewById(R.id.textInputLayoutRegisterDisplayName);
		this.editTextRegisterEmail = (EditText) this.findViewById(R.id.editTextRegisterEmail);
		this.editTextRegisterPassword = (EditText) this.findViewById(R.id.editTextRegisterPassword);
		this.editTextRegisterConfirmPassword = (EditText) this
				.findViewById(R.id.editTextRegisterConfirmPassword);
		this.editTextRegisterFirstName = (EditText) this
				.findViewById(R.id.editTextRegisterFirstName);
		this.editTextRegisterLastName = (EditText) this
				.findViewById(R.id.editTextRegisterLastName);
		this.editTextRegisterDisplayName = (EditText) this
				.findViewById(R.id.editTextRegisterDisplayName);
		this.buttonSubmitRegister = (Button) this.findViewById(R.id.buttonSubmitRegister);
		this.buttonCancelRegister = (Button) this.findViewById(R.id.buttonCancelRegister);

		this.relativeLayoutDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setLayoutLogin();
			}
		});

		this.buttonCancelRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setLayoutLogin();
			}
		});

		// The submit listener is a field built when the instance is created, so it exists before
		// this method first runs.
		this.buttonSubmitRegister.setOnClickListener(registerClickListener);

		this.imageViewCloseDialog = (ImageView) this.findViewById(R.id.imageViewCloseDialog);
		this.imageViewCloseDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setLayoutLogin();
			}
		});

	}

	/**
	 * Clears the email error and returns true for a valid address; otherwise shows the email error
	 * and returns false.
	 */
	public boolean checkRegisterEmail() {
		boolean success = false;
		if (EmailHelper.isEmailValid(editTextRegisterEmail.getText().toString())) {
			setErrorTextInputRegister(editTextRegisterEmail, null);
			success = true;
		} else {
			setErrorTextInputRegister(editTextRegisterEmail,
					context.getResources().getString(R.string.error_email_message_email_address));
			success = false;
		}
		return success;
	}

	/**
	 * Only the empty string fails; a password of spaces such as "   " passes.
	 */
	public boolean checkRegisterPassword() {
		boolean success = false;
		if (editTextRegisterPassword.getText().toString().equals("")) {
			setErrorTextInputRegister(editTextRegisterPassword, context.getResources()
					.getString(R.string.error_email_message_password));
			success = false;
		} else {
			setErrorTextInputRegister(editTextRegisterPassword, null);
			success = true;
		}
		return success;
	}

	/**
	 * Exact string comparison, so "abc" against "abd" fails; the error, set or cleared, goes on
	 * the password field. Two empty strings match here, but the submit listener runs
	 * checkRegisterPassword first.
	 */
	public boolean checkRegisterConfirmPassword() {
		boolean success = false;
		if (editTextRegisterPassword.getText().toString()
				.equals(editTextRegisterConfirmPassword.getText().toString())) {
			setErrorTextInputRegister(editTextRegisterPassword, null);
			success = true;
		} else {
			setErrorTextInputRegister(editTextRegisterPassword, context.getResources()
					.getString(R.string.error_email_message_confirm_password));
			success = false;
		}
		return success;
	}

	/**
	 * Fails only on an empty first name.
	 */
	public boolean checkRegisterFirstName() {
		boolean success = false;
		if (editTextRegisterFirstName.getText().toString().equals("")) {
			setErrorTextInputRegister(editTextRegisterFirstName, context.getResources()
					.getString(R.string.error_email_message_firstname));
			success = false;
		} else {
			setErrorTextInputRegister(editTextRegisterFirstName, null);
			success = true;
		}
		return success;
	}

	/**
	 * Fails only on an empty last name.
	 */
	public boolean checkRegisterLastName() {
		boolean success = false;
		if (editTextRegisterLastName.getText().toString().equals("")) {
			setErrorTextInputRegister(editTextRegisterLastName, context.getResources()
					.getString(R.string.error_email_message_lastname));
			success = false;
		} else {
			setErrorTextInputRegister(editTextRegisterLastName, null);
			success = true;
		}
		return success;
	}

	/**
	 * Fails only on an empty display name.
	 */
	public boolean checkRegisterDisplayName() {
		boolean success = false;
		if (editTextRegisterDisplayName.getText().toString().equals("")) {
			setErrorTextInputRegister(editTextRegisterDisplayName, context.getResources()
					.getString(R.string.error_email_message_display_name));
			success = false;
		} else {
			setErrorTextInputRegister(editTextRegisterDisplayName, null);
			success = true;
		}
		return success;
	}

	/**
	 * The nested checks stop at the first failure, so each tap shows at most one new error and
	 * later fields keep their earlier error state. Example: a valid email with "abc" and "abd"
	 * shows the confirm-password error, and the name fields are not checked.
	 */
	private View.OnClickListener registerClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (checkRegisterEmail()) {
				if (checkRegisterPassword()) {
					if (checkRegisterConfirmPassword()) {
						if (checkRegisterFirstName()) {
							if (checkRegisterLastName()) {
								if (checkRegisterDisplayName()) {
									connectAppWithRegisterEmail();
								}
							}
						}
					}
				}
			}
		}
	};

	/**
	 * Passing null clears the error; the field also takes focus.
	 */
	public void setErrorTextInputRegister(EditText editText, String text) {
		editText.setError(text);
		editText.requestFocus();
	}

	/**
	 * The email, password and three name fields come from the form; the empty string, "Male", "0"
	 * and AppConstants.Device_Language are passed as fixed arguments, not read from the form.
	 */
	public void connectAppWithRegisterEmail() {
		if (isFragment) {
			registerEmail = new RegisterEmail(fragment, DialogMainLogin.this,
					loginCallbackListener, myAnimationDrawable, imageViewLoadingAnimation);
			registerEmail.authenticate(editTextRegisterEmail.getText().toString(),
					editTextRegisterPassword.getText().toString(), editTextRegisterFirstName
							.getText().toString(), editTextRegisterLastName.getText().toString(),
					editTextRegisterDisplayName.getText().toString(), "", "Male", "0",
					AppConstants.Device_Language);
		} else {
			registerEmail = new RegisterEmail(activity, DialogMainLogin.this,
					loginCallbackListener, myAnimationDrawable, imageViewLoadingAnimation);
			registerEmail.authenticate(editTextRegisterEmail.getText().toString(),
					editTextRegisterPassword.getText().toString(), editTextRegisterFirstName
							.getText().toString(), editTextRegisterLastName.getText().toString(),
					editTextRegisterDisplayName.getText().toString(), "", "Male", "0",
					AppConstants.Device_Language);
		}
	}

}
