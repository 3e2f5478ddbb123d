/*
 * TextInputLayout that applies the medium Helvethaica asset font when constructed, with
 * setFontBold switching to the bold face.
 */
package com.galneren.menuchampion.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

public class HelvethaicaTextInputLayout extends TextInputLayout {
    public HelvethaicaTextInputLayout(Context context) {
        super(context);
        init();
    }
    public HelvethaicaTextInputLayout(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        init();
    }
    public HelvethaicaTextInputLayout (Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context,attributeSet,defStyleAttr);
        init();
    }

    public void init() {
        setFontDefault();
    }

    public void setFontDefault() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"DBHelvethaicaXMedv3.2.ttf");
        // TextInputLayout.setTypeface affects the hint and the label views, such as error and
        // counter text, not the EditText placed inside the layout, which keeps its own typeface.
        setTypeface(typeface);
    }
    public void setFontBold() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"DBHelvethaicaXBdv3.2.ttf");
        setTypeface(typeface);
    }
}
