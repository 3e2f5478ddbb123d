/*
 * Binds the fragment_dish_feed_list layout to typed view references and keeps one included toolbar
 * binding in step with it. Static tables map layout ids and the single include to slots in a
 * 13-entry array. The constructor fills that array through mapBindings and casts each slot into a
 * field. A long of dirty bits tracks pending work: invalidateAll marks this binding, a change
 * reported by the included toolbar binding sets bit 0x1, and executeBindings clears the bits and
 * flushes the toolbar binding. The static inflate and bind methods create instances, and bind
 * rejects any view whose tag is not this layout's tag.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

public class FragmentDishFeedListBinding extends android.databinding.ViewDataBinding  {

    /**
     * The size 13 must equal the slot count passed to mapBindings in the constructor, so the two
     * change together.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps each layout view id to its slot in the bindings array. Only slots 3 to 12 come from
     * here; slot 0 (root frame), slot 1 (toolbar) and slot 2 (included binding) are not listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 hosts the toolbar_item_feed_dish include, and its binding object is
        // stored in slot 2. That is why itemToolbar casts bindings[2] to
        // ToolbarItemFeedDishBinding rather than to a View.
        sIncludes.setIncludes(1,
            new String[] {"toolbar_item_feed_dish"},
            new int[] {2},
            new int[] {com.galneren.menuchampion.R.layout.toolbar_item_feed_dish});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.coordinatorLayout, 3);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.appBarLayout, 4);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.collapsingToolbarLayout, 5);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.dynamicSwipeRefreshLayout, 6);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.recyclerView, 7);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.frameLayoutBlank, 8);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.fab_vdo, 9);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.fab_cam, 10);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.fab_review, 11);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.floatingActionButton, 12);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView fabCam;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView fabReview;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView fabVdo;
    public final android.support.design.widget.FloatingActionButton floatingActionButton;
    public final android.widget.FrameLayout frameLayoutBlank;
    /**
     * Binding of the included toolbar layout rather than a View; invalidateAll, hasPendingBindings
     * and executeBindings all forward to it.
     */
    public final ToolbarItemFeedDishBinding itemToolbar;
    private final android.widget.FrameLayout rootFrameLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * The 1 passed to the base constructor is the number of locally observed fields. It matches
     * the single local field id 0 that onFieldChange routes to onChangeItemToolbar.
     */
    public FragmentDishFeedListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks root's view tree once and returns 13 slots indexed as in sIncludes and
        // sViewsWithIds. Each cast below must match the view class the layout places at that slot,
        // or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[4];
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[5];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[3];
        this.dynamicSwipeRefreshLayout = (com.galneren.menuchampion.view.DynamicSwipeRefreshLayout) bindings[6];
        this.fabCam = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[10];
        this.fabReview = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[11];
        this.fabVdo = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[9];
        this.floatingActionButton = (android.support.design.widget.FloatingActionButton) bindings[12];
        this.frameLayoutBlank = (android.widget.FrameLayout) bindings[8];
        this.itemToolbar = (ToolbarItemFeedDishBinding) bindings[2];
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // The root frame comes from slot 0 rather than from an id, and its tag is cleared once the
        // reference is taken; setRootTag(root) below then attaches this binding to the root view.
        this.rootFrameLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll dereferences itemToolbar.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it in, which replaces the all-ones starting value. It then
     * invalidates the included binding and schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        itemToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included binding has its own.
     * The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables exist here, so every variableId is declined with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only field id 0 from the included binding counts: it ORs in bit 0x1 and returns true, for
     * example turning flags 0x2 into 0x3. Any other field id returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeItemToolbar(ToolbarItemFeedDishBinding ItemToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field id 0 is the included toolbar binding; every other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemToolbar((ToolbarItemFeedDishBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Swaps the flags to zero under the lock, so a change arriving during the flush sets fresh
     * bits for the next pass. It then runs the toolbar binding's pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        itemToolbar.executePendingBindings();
    }

    /**
     * Inflates under the given parent using the default DataBindingComponent.
     */
    public static FragmentDishFeedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDishFeedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dish_feed_list, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates with no parent and attachToRoot false, then validates the result through bind.
     */
    public static FragmentDishFeedListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDishFeedListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_dish_feed_list, null, false), bindingComponent);
    }

    public static FragmentDishFeedListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag check rejects any view that is not this layout's root with a RuntimeException that
     * names the tag found. A null tag is rejected too, because equals is called on the literal.
     */
    public static FragmentDishFeedListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_dish_feed_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDishFeedListBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
