package com.galneren.menuchampion.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds offsetPx below the cells of the last row of a grid with numColumns columns. With 7 items
 * in 3 columns only item 6 is in the last row.
 */
public class GridBottomOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOffsetPx;
    private final int mNumColumns;

    public GridBottomOffsetItemDecoration(int offsetPx, int numColumns) {
        mOffsetPx = offsetPx;
        mNumColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position >= 0 && position / mNumColumns == (itemCount - 1) / mNumColumns) {
            outRect.bottom = mOffsetPx;
        }
    }
}
