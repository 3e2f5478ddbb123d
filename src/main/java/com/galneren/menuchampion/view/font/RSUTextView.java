/*
 * TextView that applies the regular RSU asset font in every constructor through init. setFontBold
 * later switches to the RSU bold file.
 */
package com.galneren.menuchampion.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RSUTextView extends TextView {
    public RSUTextView(Context context) {
        super(context);
        init();
    }
    public RSUTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public RSUTextView(Context context, AttributeSet attributeSet,int defStyleAttr) {
        super(context, attributeSet,defStyleAttr);
        init();
    }

    public void init() {
        setFontDefault();

    }
    public void setFontDefault () {
        Typeface typeface =  Typeface.createFromAsset(getContext().getAssets(),"RSU_Regular.ttf");
        setTypeface(typeface);
    }
    public void setFontBold () {
        Typeface typeface =  Typeface.createFromAsset(getContext().getAssets(),"RSU_BOLD.ttf");
        // Asset names are case-sensitive, so this bold file name must match the asset exactly.
        // Otherwise createFromAsset throws a RuntimeException.
        setTypeface(typeface);
    }
}
