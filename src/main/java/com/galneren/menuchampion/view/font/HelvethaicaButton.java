/*
 * Button that replaces its typeface with a bundled asset font as soon as it is created. Every
 * constructor, including the XML-inflation ones, runs init, which applies the medium Helvethaica
 * face. setFontBold can switch to the bold face afterwards.
 */
package com.galneren.menuchampion.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class HelvethaicaButton extends Button {
    public HelvethaicaButton(Context context) {
        super(context);
        init();
    }

    public HelvethaicaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HelvethaicaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setFontDefault();
    }
    public void setFontDefault() {
        // createFromAsset reads the asset file again on every call; if the file is missing from
        // assets it throws a RuntimeException during construction.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "DBHelvethaicaXMedv3.2.ttf");
        setTypeface(typeface);
    }
    public void setFontBold() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "DBHelvethaicaXBdv3.2.ttf");
        setTypeface(typeface);
    }


}
