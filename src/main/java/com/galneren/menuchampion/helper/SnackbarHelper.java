/*
 * Shows a short-lived message bar for a given view, in a short and a long duration variant.
 */
package com.galneren.menuchampion.helper;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarHelper {

    // -------------------------------------------------------------------------------------------------
    // DISPLAY SNACKBAR
    // -------------------------------------------------------------------------------------------------
    public static void showSnackbar(View view,String message){
        // Snackbar.make walks up from view to a suitable parent, such as a CoordinatorLayout or
        // the window content. The view must therefore sit in an attached layout. LENGTH_SHORT
        // keeps the bar up briefly.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
    // -------------------------------------------------------------------------------------------------

    // -------------------------------------------------------------------------------------------------
    // DISPLAY SNACKBAR LONG
    // -------------------------------------------------------------------------------------------------
    public static void showSnackbarLong(View view,String message){
        // Identical to showSnackbar except that LENGTH_LONG keeps the bar visible longer.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
    // -------------------------------------------------------------------------------------------------


}
