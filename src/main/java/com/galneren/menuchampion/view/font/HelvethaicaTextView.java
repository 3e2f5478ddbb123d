/*
 * TextView that applies the medium Helvethaica asset font in each constructor through init.
 * setFontBold replaces it with the bold face.
 */
package com.galneren.menuchampion.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HelvethaicaTextView extends TextView {
    public HelvethaicaTextView(Context context) {
        super(context);
        init();
    }
    public HelvethaicaTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public HelvethaicaTextView(Context context, AttributeSet attributeSet,int defStyleAttr) {
        super(context, attributeSet,defStyleAttr);
        init();
    }

    public void init() {
        setFontDefault();

    }
    public void setFontDefault () {
        // The typeface is created from assets for every instance, and a missing file throws a
        // RuntimeException during inflation.
        Typeface typeface =  Typeface.createFromAsset(getContext().getAssets(),"DBHelvethaicaXMedv3.2.ttf");
        setTypeface(typeface);
    }
    public void setFontBold () {
        Typeface typeface =  Typeface.createFromAsset(getContext().getAssets(),"DBHelvethaicaXBdv3.2.ttf");
        setTypeface(typeface);
    }
}
