package com.galneren.menuchampion.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    // ---------------------------------------------------------------
    // method display long toast
    // ---------------------------------------------------------------
    public static void display(Context context, String message){
        // messages containing "Go to App" are not shown

        if(!message.contains("Go to App")){
            // The match is case-sensitive and applies anywhere in the text. message must not be
            // null.
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
    // ---------------------------------------------------------------

}
