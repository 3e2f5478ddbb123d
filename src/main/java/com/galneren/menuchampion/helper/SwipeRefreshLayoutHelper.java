/*
 * Styles and toggles the loading spinner of a DynamicSwipeRefreshLayout, and each method does
 * nothing when given null. setColorSwipeReresh sets the spinner color once, and show and hide
 * switch the refreshing state on and off around a load.
 */
package com.galneren.menuchampion.helper;

import android.content.Context;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;

public class SwipeRefreshLayoutHelper {

    // ---------------------------------------------------------------
    // SET COLOR SWIPE REFRESH
    // ---------------------------------------------------------------
    public static DynamicSwipeRefreshLayout setColorSwipeReresh(DynamicSwipeRefreshLayout mainSwipeRefreshLayout) {
        if (mainSwipeRefreshLayout != null) {
            // colorPrimary becomes the only spinner color. The same layout is returned so the call
            // can be chained.
            mainSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        }
        return mainSwipeRefreshLayout;
    }
    // ---------------------------------------------------------------


    // ---------------------------------------------------------------
    // SWIPE TO REFRESH
    // ---------------------------------------------------------------
    // public method show swipe refresh layout is showing
    public static void show(Context context, DynamicSwipeRefreshLayout swipeRefreshLayout) {
        // The context serves only as a guard: passing null, for example from a screen already
        // gone, turns this into a no-op.
        if (context != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }
    // ---------------------------------------------------------------

    // ---------------------------------------------------------------
    // public method hide swipe refresh layout is hide
    public static void hide(Context context, DynamicSwipeRefreshLayout swipeRefreshLayout) {
        if (context != null && swipeRefreshLayout != null) {
            // isShown() is true only when the layout and all its ancestors are visible and
            // attached, so a hidden or detached layout keeps its current refreshing state.
            if (swipeRefreshLayout.isShown()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
    // ---------------------------------------------------------------

}
