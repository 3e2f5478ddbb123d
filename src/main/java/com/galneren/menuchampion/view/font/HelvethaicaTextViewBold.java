/*
 * TextView whose default face is bold. setFontDefault here loads the bold Helvethaica file, and
 * init applies it in every constructor. There is no separate bold switch.
 */
package com.galneren.menuchampion.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HelvethaicaTextViewBold extends TextView {
    public HelvethaicaTextViewBold(Context context) {
        super(context);
        init();
    }
    public HelvethaicaTextViewBold(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public HelvethaicaTextViewBold(Context context, AttributeSet attributeSet,int defStyleAttr) {
        super(context, attributeSet,defStyleAttr);
        init();
    }

    public void init() {
        setFontDefault();

    }
    public void setFontDefault () {
        // Same asset that the other Helvethaica views use for setFontBold. A missing file throws a
        // RuntimeException at construction.
        Typeface typeface =  Typeface.createFromAsset(getContext().getAssets(),"DBHelvethaicaXBdv3.2.ttf");
        setTypeface(typeface);
    }
}
