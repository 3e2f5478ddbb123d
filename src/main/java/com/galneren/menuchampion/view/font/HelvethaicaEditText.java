/*
 * EditText that loads the medium Helvethaica asset font in every constructor through init.
 * setFontBold swaps it for the bold face later.
 */
package com.galneren.menuchampion.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class HelvethaicaEditText extends EditText {
    public HelvethaicaEditText (Context context) {
        super(context);
        init();
    }

    public HelvethaicaEditText(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        init();
    }

    public HelvethaicaEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context,attributeSet,defStyleAttr);
        init();
    }

    public void init() {
        setFontDefault();
    }

    public void setFontDefault() {
        // The file is loaded from assets on each construction, and a missing asset throws a
        // RuntimeException while the view is being inflated.
        Typeface fontFile = Typeface.createFromAsset(getContext().getAssets(),"DBHelvethaicaXMedv3.2.ttf");
        setTypeface(fontFile);
    }

    public void setFontBold() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"DBHelvethaicaXBdv3.2.ttf");
        setTypeface(typeface);
    }
}
