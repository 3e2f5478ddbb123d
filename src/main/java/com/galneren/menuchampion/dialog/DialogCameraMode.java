/*
 * Bottom-anchored dialog offering camera or gallery, forwarding the choice to a
 * ChooseCameraListener. The constructor sets up the window first, then the content, then the
 * button handlers; camera and gallery each call the listener and dismiss, while close only
 * dismisses. setModeSelected must be called before the user taps camera or gallery, since the
 * handlers call the listener without a null check.
 */
package com.galneren.menuchampion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.callback.ChooseCameraListener;

public class DialogCameraMode extends Dialog {
    private final Context context;
    /**
     * Used as the window animation resource for showing and hiding.
     */
    private int style;

    public Button buttonClose,buttonGallery,buttonCamera;
    private ChooseCameraListener modeSelected;

    public DialogCameraMode(final Context context,int style) {
        super(context);
        this.context = context;
        this.style = style;

        setThemeFullScreenDialog();
        this.setContentView(R.layout.dialog_choose_mode);
        initView();
    }

    public void setModeSelected(ChooseCameraListener modeSelected) {
        this.modeSelected = modeSelected;
    }

    private void setThemeFullScreenDialog() {
        // Runs before setContentView in the constructor, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // A dimAmount of 1.0 fully darkens what is behind; if setting the blur flag throws,
            // the catch falls back to the plain dim flag.
            lp.dimAmount=1.0f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

            getWindow().setAttributes(lp);
        } catch (Exception e){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            getWindow().setAttributes(lp);
        }

        // Written straight into the live attributes object; setFullScreenDialog then copies and
        // reapplies those attributes, which carries the animation along.
        getWindow().getAttributes().windowAnimations = style;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setCancelable(true);

        setFullScreenDialog();
    }

    private void setFullScreenDialog() {
        try{
            // Lets the window shrink to stay above the soft keyboard.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = this.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Spans the full width, sizes to the buttons' height, and sits at the bottom of the
            // screen; any failure leaves the default layout.
            lp.gravity = Gravity.BOTTOM;

            window.setAttributes(lp);
        }catch (Exception e ){
        }
    }

    public void initView(){
        buttonClose = (Button) findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        buttonCamera = (Button) findViewById(R.id.buttonCamera);
        buttonCamera.setOnClickListener(v -> {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            modeSelected.modeCamera();
            dismiss();
        });

        buttonGallery = (Button) findViewById(R.id.buttonGallery);
        buttonGallery.setOnClickListener(v -> {
            modeSelected.modeGallery();
            dismiss();
        });

    }
}
