/*
 * Sets up RecyclerViews in two steps: choosing a layout manager (vertical list, horizontal list or
 * grid) and attaching one spacing decoration. The layout methods also mark the view fixed-size and
 * clear its adapter, so the caller attaches its adapter afterwards, chaining on the returned view
 * if it likes. Every decoration method uses the same guard: the caller passes a flag saying
 * whether it already decorated this view and stores the returned flag. Repeated calls then add at
 * most one decoration. Spacing is passed to RecyclerViewDecoration as four pixel values derived
 * from the recycler_margin dimension; only addItemDecoration uses fixed numbers.
 */
package com.galneren.menuchampion.helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.decoration.RecyclerViewDecoration;

public class RecyclerViewHelper {


    // RECYCLER MANAGER
    // -------------------------------------------------------------------------------------------
    public static RecyclerView setLinearLayoutManager(Context context, RecyclerView recyclerView) {
        // A LinearLayoutManager built with only a context lays items out vertically, from top to
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells RecyclerView that adapter changes never resize the view itself, so item updates
        // skip a full layout of the parent. The view's size must therefore come from its parent,
        // not from its content.
        recyclerView.setHasFixedSize(true);
        // Detaches any previous adapter, so the list stays empty until the caller sets its own
        // adapter.
        recyclerView.setAdapter(null);

        return recyclerView;
    }
    // -------------------------------------------------------------------------------------------

    public static RecyclerView setLinearLayoutHorizontalManager(Context context, RecyclerView recyclerView) {
        // HORIZONTAL with reverseLayout false places items left to right in adapter order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(null);

        return recyclerView;
    }

    // -------------------------------------------------------------------------------------------
    public static RecyclerView setGridLayoutManager(Context context, RecyclerView recyclerView, int column) {
        // column is the span count and must be at least 1, since GridLayoutManager rejects smaller
        // values.
        recyclerView.setLayoutManager(new GridLayoutManager(context, column));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(null);

        return recyclerView;
    }
    // -------------------------------------------------------------------------------------------


    // ITEM DECORATION
    // -------------------------------------------------------------------------------------------
    public static boolean addItemDecoration(boolean bln, Context context, RecyclerView recyclerView) {
        // Flag logic traced: (false, context) adds a decoration and returns true, and (true,
        // context) adds nothing and returns true. Any flag with a null context adds nothing and
        // returns false. RecyclerView adds up the offsets of all its decorations, so the caller
        // must store the result back into its flag.
        if (context != null) {
            if (!bln) {
                // Fixed values of 2 each, not read from the recycler_margin dimension as the other
                // methods do.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 2, 2, 2, 2));
                bln = true;
            }
        } else {
            bln = false;
        }
        return bln;
    }
    // -------------------------------------------------------------------------------------------


    // -------------------------------------------------------------------------------------------
    public static boolean addItemDecorationLeftRightBottomDefault(boolean bln, Context context, RecyclerView recyclerView) {
        if (context != null) {
            if (!bln) {
                // getDimensionPixelSize rounds the dimension to whole pixels, so every division
                // that follows in this class is integer arithmetic on a pixel count.
                int VALUE = context.getResources().getDimensionPixelSize(R.dimen.recycler_margin);
                // With a margin of 12 px the four values are 12, 12, 0, 12.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(context, VALUE, VALUE, 0, VALUE));
                bln = true;
            }
        } else {
            bln = false;
        }
        return bln;
    }
    // -------------------------------------------------------------------------------------------

    // -------------------------------------------------------------------------------------------
    public static boolean addItemDecorationLeftBottomDefault(boolean bln, Context context, RecyclerView recyclerView) {
        if (context != null) {
            if (!bln) {
                int VALUE = context.getResources().getDimensionPixelSize(R.dimen.recycler_margin);
                // With a margin of 12 px the four values are 12, 0, 0, 12.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(context, VALUE, 0, 0, VALUE));
                bln = true;
            }
        } else {
            bln = false;
        }
        return bln;
    }
    // -------------------------------------------------------------------------------------------


    // -------------------------------------------------------------------------------------------
    public static boolean addItemDecorationLeftRightTopBottom(boolean bln, Context context, RecyclerView recyclerView) {
        if (context != null) {
            if (!bln) {
                int VALUE = context.getResources().getDimensionPixelSize(R.dimen.recycler_margin);
                // VALUE / 1.5 is computed as a double and truncated by the cast: 12 px gives 8,
                // and 13 px gives 8 as well, since 8.67 is cut to 8.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(context, VALUE, VALUE, (int) (VALUE / 1.5), VALUE));
                bln = true;
            }
        } else {
            bln = false;
        }
        return bln;
    }
    // -------------------------------------------------------------------------------------------
    // -------------------------------------------------------------------------------------------

    public static boolean addItemDecorationTopBottom(boolean bln, Context context, RecyclerView recyclerView) {
        if (context != null) {
            if (!bln) {
                int VALUE = context.getResources().getDimensionPixelSize(R.dimen.recycler_margin);
                // Integer division truncates: 12 px gives 0, 0, 6, 4, and 10 px gives 0, 0, 5, 3.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(context, 0, 0, VALUE / 2, VALUE / 3));
                bln = true;
            }
        } else {
            bln = false;
        }
        return bln;
    }
    // -------------------------------------------------------------------------------------------


    // -------------------------------------------------------------------------------------------
    public static boolean addItemDecorationLeftRightBottom(boolean bln, Context context, RecyclerView recyclerView) {
        if (context != null) {
            if (!bln) {
                int VALUE = context.getResources().getDimensionPixelSize(R.dimen.recycler_margin);
                // 12 px gives 12, 12, 0, 6, and an odd 13 px gives 13, 13, 0, 6 because 13 / 2
                // truncates to 6.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(context, VALUE, VALUE, 0, VALUE / 2));
                bln = true;
            }
        } else {
            bln = false;
        }
        return bln;
    }
    // -------------------------------------------------------------------------------------------

    // -------------------------------------------------------------------------------------------
    public static boolean addItemDecorationLeftBottom(boolean bln, Context context, RecyclerView recyclerView) {
        if (context != null) {
            if (!bln) {
                int VALUE = context.getResources().getDimensionPixelSize(R.dimen.recycler_margin);
                // 12 px gives 12, 0, 0, 6.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(context, VALUE, 0, 0, VALUE / 2));
                bln = true;
            }
        } else {
            bln = false;
        }
        return bln;
    }
    // -------------------------------------------------------------------------------------------


    // -------------------------------------------------------------------------------------------
    public static boolean addItemDecorationLeftTopBottom(boolean bln, Context context, RecyclerView recyclerView) {
        if (context != null) {
            if (!bln) {
                int VALUE = context.getResources().getDimensionPixelSize(R.dimen.recycler_margin);
                // 12 px gives 12, 12, 12, 6, which differs from the grid variant below only in the
                // second value.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(context, VALUE, VALUE, VALUE, VALUE / 2));
                bln = true;
            }
        } else {
            bln = false;
        }
        return bln;
    }
    // -------------------------------------------------------------------------------------------

    public static boolean addItemDecorationLeftTopBottomGrid(boolean bln, Context context, RecyclerView recyclerView) {
        if (context != null) {
            if (!bln) {
                int VALUE = context.getResources().getDimensionPixelSize(R.dimen.recycler_margin);
                // Same as the previous method except that the second value is 0: 12 px gives 12,
                // 0, 12, 6.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(context, VALUE, 0, VALUE, VALUE / 2));
                bln = true;
            }
        } else {
            bln = false;
        }
        return bln;
    }
    // -------------------------------------------------------------------------------------------


    // -------------------------------------------------------------------------------------------
    public static boolean addItemDecorationHorizontal(boolean bln, Context context, RecyclerView recyclerView) {
        if (context != null) {
            if (!bln) {
                int VALUE = context.getResources().getDimensionPixelSize(R.dimen.recycler_margin);
                // All four values equal the full margin, so 12 px gives 12 on every side argument.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(context, VALUE, VALUE, VALUE, VALUE));
                bln = true;
            }
        } else {
            bln = false;
        }
        return bln;
    }


}
