package com.galneren.menuchampion.view.imageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * ImageView whose adjustViewBounds keeps the drawable's aspect ratio when scaling up as well as
 * down. Before Android 4.3 the platform ImageView only ever shrank the view, so a small image in
 * a wide slot kept its own height.
 */
public class AdjustableImageView extends ImageView {

    // No initializer: ImageView's constructor sets it through setAdjustViewBounds before this
    // class's field initializers would run.
    boolean mAdjustViewBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        mAdjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable mDrawable = getDrawable();
        if (mDrawable == null || !mAdjustViewBounds
                || mDrawable.getIntrinsicWidth() <= 0 || mDrawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int drawableWidth = mDrawable.getIntrinsicWidth();
        int drawableHeight = mDrawable.getIntrinsicHeight();

        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            // The width is fixed: the height follows the drawable's ratio, e.g. a 200x100 image
            // in a 400 px wide slot is 200 px high.
            int height = widthSize * drawableHeight / drawableWidth;
            if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                height = heightSize;
            }
            setMeasuredDimension(widthSize, height);
        } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
            int width = heightSize * drawableWidth / drawableHeight;
            if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                width = widthSize;
            }
            setMeasuredDimension(width, heightSize);
        } else if (widthMode == MeasureSpec.AT_MOST && heightMode != MeasureSpec.EXACTLY
                && getLayoutParams() != null && getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            // match_parent inside a wrap_content parent: take the offered width and scale up.
            int height = widthSize * drawableHeight / drawableWidth;
            if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                height = heightSize;
            }
            setMeasuredDimension(widthSize, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
