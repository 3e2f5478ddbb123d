/*
 * Wraps the inflated follower and following list layout and exposes its swipe-refresh root and the
 * list inside it. Every static inflate and bind path ends in the constructor, which maps the tree
 * into two slots, casts them into fields and marks the binding dirty. One dirty bit under the
 * instance lock is shared by invalidateAll, hasPendingBindings and executeBindings. Nothing is
 * bound to data, so a binding pass only clears the bit.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for fragment_follower_followwing_list (FreindsFollowerFragment). The
 * DynamicSwipeRefreshLayout is the root and holds the list. View references only: no variables,
 * includes or observed fields, so a binding pass updates no views.
 */
public class FragmentFollowerFollowwingListBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The one id-found view takes slot 1. Slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.recyclerView, 1);
    }
    // views
    public final com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentFollowerFollowwingListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no fields are observed, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, matched by its layout tag, and slot 1 holds the list, matched by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The root is slot 0, so this field and the view passed in are one object.
        this.dynamicSwipeRefreshLayout = (com.galneren.menuchampion.view.DynamicSwipeRefreshLayout) bindings[0];
        // Removes the layout tag, so bind rejects this root if it is passed in again.
        this.dynamicSwipeRefreshLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings is true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag: all ones when the field is initialised, 1 after this
                // line, 0 after executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Only schedules a pass, so it needs no lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The locked read and reset keep a later invalidateAll from being lost.
            mDirtyFlags = 0;
        }
    }

    public static FragmentFollowerFollowwingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFollowerFollowwingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The binding is returned whether or not the view is attached, as attachToRoot decides.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_follower_followwing_list, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentFollowerFollowwingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFollowerFollowwingListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes give no LayoutParams; bind then verifies
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_follower_followwing_list, null, false), bindingComponent);
    }

    public static FragmentFollowerFollowwingListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFollowerFollowwingListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, another layout's tag, or an already-bound root all fail this equals check.
        if (!"layout/fragment_follower_followwing_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFollowerFollowwingListBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
