/*
 * Maps fragment_main's inflated tree into typed fields: the root, the toolbar, eight views found
 * by id, and the binding of the included toolbar layout. The constructor must call mapBindings
 * before any cast, then setRootTag and invalidateAll so a first binding pass is queued. Two dirty
 * bits are kept: invalidateAll sets bit 1, and onFieldChange sends local field 0 to
 * onChangeToolbarMain, which sets bit 0. invalidateAll, hasPendingBindings and executeBindings
 * each pass on to toolbarMain, so the include rebinds along with this binding.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for fragment_main. The FrameLayout root holds the list and the FAB menu; the toolbar (slot
 * 1, found by its binding_1 tag) holds the included toolbar_item_main.
 */
public class FragmentMainBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 (the toolbar) holds the include, whose binding object goes into slot
        // 2. The constructor casts slot 2 to ToolbarItemMainBinding, so the two must match.
        sIncludes.setIncludes(1,
            new String[] {"toolbar_item_main"},
            new int[] {2},
            new int[] {com.galneren.menuchampion.R.layout.toolbar_item_main});
        // Id-found views take slots 3-10 and must match the indexes cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.dynamicSwipeRefreshLayout, 4);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.recyclerView, 5);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.frameLayoutBlank, 6);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.fab_vdo, 7);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.fab_cam, 8);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.fab_review, 9);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.floatingActionButton, 10);
    }
    // views
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    public final com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView fabCam;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView fabReview;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView fabVdo;
    public final android.support.design.widget.FloatingActionButton floatingActionButton;
    public final android.widget.FrameLayout frameLayoutBlank;
    private final android.widget.FrameLayout mboundView0;
    private final android.support.v7.widget.Toolbar mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final ToolbarItemMainBinding toolbarMain;

    public FragmentMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: toolbarMain is local field 0, routed by onFieldChange.
        super(bindingComponent, root, 1);
        // One walk of the root fills all 11 slots: slot 0 by position, slots 1 and 2 from the
        // include table, and slots 3 to 10 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
        this.dynamicSwipeRefreshLayout = (com.galneren.menuchampion.view.DynamicSwipeRefreshLayout) bindings[4];
        this.fabCam = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[8];
        this.fabReview = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[9];
        this.fabVdo = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[7];
        this.floatingActionButton = (android.support.design.widget.FloatingActionButton) bindings[10];
        this.frameLayoutBlank = (android.widget.FrameLayout) bindings[6];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag bind() checks, so a second bind() on this view throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.Toolbar) bindings[1];
        // As with the root, the toolbar's tag is cleared once it has been mapped.
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        // Slot 2 holds the included layout's binding object, not a View.
        this.toolbarMain = (ToolbarItemMainBinding) bindings[2];
        setRootTag(root);
        // toolbarMain is already assigned at this point. That matters because invalidateAll calls
        // it, and a null field there would throw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only. Flag 0 is raised just by a change reported from the included
                // layout.
                mDirtyFlags = 0x2L;
        }
        // Marks the include dirty too, so the next pass also refreshes the toolbar's views.
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0 and returns true. Any other id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeToolbarMain(ToolbarItemMainBinding ToolbarMain, int fieldId) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds only while local field 0 stays the included toolbar binding. Any
                // other local id returns false.
                return onChangeToolbarMain((ToolbarItemMainBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading the flags and clearing them happen together under the lock. A change reported
        // during the pass sets a new bit, so another pass picks it up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The only binding work is flushing the included layout.
        toolbarMain.executePendingBindings();
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent supplies layout params from the XML. The view is added to it only when
     * attachToRoot is true.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Goes through bind, so the tag check still applies to the freshly inflated view.
        return bind(inflater.inflate(R.layout.fragment_main, null, false), bindingComponent);
    }

    public static FragmentMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view other than this layout's root, or one with a null tag, throws.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            // The message shows the tag that was found, or null if the view had none.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMain
        flag 1 (0x2L): null
    flag mapping end*/
}
