/*
 * Holds direct references to the views of the nearby restaurant list: a coordinator layout with a
 * collapsing app bar, a toolbar, a swipe-refresh container and a recycler view. It also holds a
 * nested binding for the layout included in the toolbar. The constructor fills seven slots with
 * mapBindings: slots 0 and 1 are tagged views, slot 2 is the nested binding and slots 3 to 6 are
 * views found by id. In mDirtyFlags, bit 1 marks a full invalidation and bit 0 a whole-object
 * change reported by the nested binding. Each pass clears both bits and forwards to the nested
 * binding.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;

public class FragmentRestaurantNearbyListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    public final ToolbarItemRestNearbyBinding itemToolbar;
    /**
     * The starting value of -1 sets every bit, so the first pass after construction always runs.
     */
    private long mDirtyFlags;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    static {
        // The view in slot 1 holds toolbar_item_rest_nearby; its binding goes to slot 2, which is
        // why the array has seven slots.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"toolbar_item_rest_nearby"}, new int[]{2}, new int[]{R.layout.toolbar_item_rest_nearby});
        // Only these four views are found by id; the outer coordinator and the toolbar are reached
        // through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 4);
        sViewsWithIds.put(R.id.dynamicSwipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public FragmentRestaurantNearbyListBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, local field id 0, is reserved for the nested toolbar binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[4];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root coordinator sits in slot 0 and loses its tag once captured, as the toolbar does
        // below.
        this.coordinatorLayout.setTag(null);
        this.dynamicSwipeRefreshLayout = (DynamicSwipeRefreshLayout) bindings[5];
        this.itemToolbar = (ToolbarItemRestNearbyBinding) bindings[2];
        this.recyclerView = (RecyclerView) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Called after all final fields are set, because it reaches into itemToolbar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 0, since a full rebind already covers a toolbar change.
            this.mDirtyFlags = 2;
        }
        this.itemToolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the nested binding still makes this binding report pending
        // work.
        if (this.itemToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemToolbar((ToolbarItemRestNearbyBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks bit 0 and is reported as handled; other ids change nothing.
     */
    private boolean onChangeItemToolbar(ToolbarItemRestNearbyBinding itemToolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Reading and resetting under one lock keeps any mark set after the reset for the next
        // pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The nested binding applies its own pending changes as part of this pass.
        this.itemToolbar.executePendingBindings();
    }

    public static FragmentRestaurantNearbyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRestaurantNearbyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentRestaurantNearbyListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_restaurant_nearby_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentRestaurantNearbyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRestaurantNearbyListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the view is inflated detached, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_restaurant_nearby_list, null, false), bindingComponent);
    }

    public static FragmentRestaurantNearbyListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRestaurantNearbyListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, leads to the exception below.
        if ("layout/fragment_restaurant_nearby_list_0".equals(view.getTag())) {
            return new FragmentRestaurantNearbyListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
