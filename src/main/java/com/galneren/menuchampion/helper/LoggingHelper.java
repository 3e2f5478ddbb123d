/*
 * Writes message at error level under tag only when state is true.
 */
package com.galneren.menuchampion.helper;

import android.util.Log;

public class LoggingHelper {
    public static void onPrintLog(String tag,String message,boolean state){
       if(state)
           Log.e(tag,message);
    }
}
