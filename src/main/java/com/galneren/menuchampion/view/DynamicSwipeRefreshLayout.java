package com.galneren.menuchampion.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * SwipeRefreshLayout whose list need not be its direct child. The screen tells it through an
 * OnChildScrollUpListener whether the list can still scroll up; only when it cannot does a pull
 * start a refresh.
 */
public class DynamicSwipeRefreshLayout extends SwipeRefreshLayout {

    private OnChildScrollUpListener mOnChildScrollUpListener;

    public DynamicSwipeRefreshLayout(Context context) {
        super(context);
    }

    public DynamicSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChildScrollUpListener(OnChildScrollUpListener onChildScrollUpListener) {
        mOnChildScrollUpListener = onChildScrollUpListener;
    }

    @Override
    public boolean canChildScrollUp() {
        // Without a listener the layout checks its direct child, as SwipeRefreshLayout does.
        if (mOnChildScrollUpListener != null) {
            return mOnChildScrollUpListener.canChildScrollUp();
        }
        return super.canChildScrollUp();
    }

    public interface OnChildScrollUpListener {
        boolean canChildScrollUp();
    }
}
