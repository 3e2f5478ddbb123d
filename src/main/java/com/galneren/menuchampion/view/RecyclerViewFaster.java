package com.galneren.menuchampion.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView inflated from the restaurant detail layout. The screen drives it through the
 * plain RecyclerView API only.
 */
public class RecyclerViewFaster extends RecyclerView {

    public RecyclerViewFaster(Context context) {
        super(context);
    }

    public RecyclerViewFaster(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFaster(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
