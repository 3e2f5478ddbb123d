/*
 * Each cell's adapter position decides its role. getItemOffsets reserves a gap right of the cell
 * when it is not in the last column and a gap below when it is not in the last row. onDraw applies
 * the same two tests and paints the drawables into those gaps. Both methods use the drawables'
 * intrinsic sizes, so the space reserved matches the space painted.
 */
package com.galneren.menuchampion.view.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws divider drawables between the cells of a grid with numColumns columns: the vertical
 * divider right of every cell but the last column, the horizontal one under every cell but the
 * last row.
 */
public class ItemGridDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mHorizontalDivider;
    private final Drawable mVerticalDivider;
    private final int mNumColumns;

    public ItemGridDecoration(Drawable horizontalDivider, Drawable verticalDivider, int numColumns) {
        mHorizontalDivider = horizontalDivider;
        mVerticalDivider = verticalDivider;
        mNumColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 3 columns, positions 2, 5 and 8 are in the last column and get no right gap.
        if (!isInLastColumn(position)) {
            outRect.right = mVerticalDivider.getIntrinsicWidth();
        }
        // The item count comes from the RecyclerView state, so the last row is found from all
        // adapter items, not only the cells on screen.
        if (!isInLastRow(position, state.getItemCount())) {
            outRect.bottom = mHorizontalDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        // Only attached children are drawn, so dividers exist just for the cells laid out at the
        // moment.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (!isInLastColumn(position)) {
                // The vertical divider starts at the child's right edge plus its right margin and
                // is as tall as the child.
                int left = child.getRight() + params.rightMargin;
                int right = left + mVerticalDivider.getIntrinsicWidth();
                mVerticalDivider.setBounds(left, child.getTop(), right, child.getBottom());
                mVerticalDivider.draw(c);
            }
            if (!isInLastRow(position, itemCount)) {
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mHorizontalDivider.getIntrinsicHeight();
                // The horizontal line also spans the gap to the next cell.
                int right = child.getRight() + (isInLastColumn(position) ? 0 : mVerticalDivider.getIntrinsicWidth());
                mHorizontalDivider.setBounds(child.getLeft(), top, right, bottom);
                mHorizontalDivider.draw(c);
            }
        }
    }

    private boolean isInLastColumn(int position) {
        // Example with 3 columns: position 5 gives 5 % 3 = 2, which equals 3 - 1, so it is in the
        // last column.
        return position % mNumColumns == mNumColumns - 1;
    }

    private boolean isInLastRow(int position, int itemCount) {
        // Example with 7 items in 3 columns: the last row is (7 - 1) / 3 = 2; position 6 gives 6 /
        // 3 = 2 and is in it, position 5 gives 1 and is not.
        return position / mNumColumns == (itemCount - 1) / mNumColumns;
    }
}
