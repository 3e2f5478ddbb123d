/*
 * Wraps two TextView setters, one for the displayed text and one for the text color.
 */
package com.galneren.menuchampion.helper;

import android.widget.TextView;

public class TextViewHelper {

    // -----------------------------------------------------------------------------
    // SET TEXT COLOR AND TEXT MESSAGE
    // -----------------------------------------------------------------------------
    public static void setTextMessage(TextView textView, String resStringMessage){
        textView.setText(resStringMessage);
    }

    public static  void setTextColor(TextView textView,int placeHolderColor){
        // Expects a resolved ARGB color value such as 0xFF000000, not a color resource ID; an
        // R.color ID would be read as a raw color.
        textView.setTextColor(placeHolderColor);
    }
}
