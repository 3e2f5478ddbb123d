package com.galneren.menuchampion.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds offsetPx above the cells of the first row of a grid with numColumns columns.
 */
public class GridTopOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOffsetPx;
    private final int mNumColumns;

    public GridTopOffsetItemDecoration(int offsetPx, int numColumns) {
        mOffsetPx = offsetPx;
        mNumColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < mNumColumns) {
            outRect.top = mOffsetPx;
        }
    }
}
