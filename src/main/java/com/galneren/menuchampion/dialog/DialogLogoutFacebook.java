/*
 * Shows a cancelable dialog pinned to the bottom of the screen at full width, with a login button
 * and a close button. The constructor applies the window setup, then sets the content and wires
 * the buttons, so the views exist as soon as the object is built. The login button only forwards
 * to the listener from setListener, which must be set before it is tapped. The close button
 * dismisses the dialog.
 */
package com.galneren.menuchampion.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.galneren.menuchampion.R;

public class DialogLogoutFacebook  extends Dialog {

    public Button buttonLoginFacebook, buttonClose;
    private LoginWithFacebookListener listener;
    /**
     * Window animation style resource applied to this dialog's window.
     */
    private int style;
    private final Context context;
    private final Activity activity;


    public DialogLogoutFacebook(Context context, Activity activity, int style) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.style = style;
        setThemeFullScreenDialog();
        // Content is set after the window setup because the no-title feature must be requested
        // before any content view.
        setContentView(R.layout.dialog_logout_facebook);
        initView();
    }

    public interface LoginWithFacebookListener {
        void onLogin();
    }

    public void setListener(LoginWithFacebookListener listener) {
        this.listener = listener;
    }

    private void setThemeFullScreenDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount = 1.0f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }

        // This changes the live attributes object without applying it. setFullScreenDialog then
        // copies these attributes and calls setAttributes, which applies the animation style.
        getWindow().getAttributes().windowAnimations = style;
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCancelable(true);
        setFullScreenDialog();
    }

    private void setFullScreenDialog() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = getWindow();
            lp.copyFrom(window.getAttributes());
            // Full width, natural height and bottom gravity place the dialog as a bar along the
            // bottom edge.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    private void initView() {
        buttonLoginFacebook = (Button) findViewById(R.id.buttonLoginFacebook);
        buttonLoginFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no dismiss here; whether the dialog closes is left to the listener.
                listener.onLogin();
            }
        });
        buttonClose = (Button) findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
