/*
 * Maps the caption-list layout to a binding holding its root FrameLayout and its RecyclerView.
 * Creation runs through the static inflate overloads and bind, which rejects a root without this
 * layout's tag; the constructor then uses mapBindings to fill a two-slot array and casts each
 * slot. A single dirty bit, set by invalidateAll and read by hasPendingBindings, is cleared by
 * executeBindings under the instance lock.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for fragment_add_caption_list: the caption list of AddCaptionFragment. View references
 * only: no variables, includes or observed fields, so a binding pass updates no views.
 */
public class FragmentAddCaptionListBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The one id-found view takes slot 1. Slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.recyclerView, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentAddCaptionListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 2 must exceed the largest index in sViewsWithIds, which is 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain layout tag that bind matched; setRootTag then attaches the binding to
        // the root.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // The mDirtyFlags initializer at the bottom of the class still runs before this
        // constructor body, since Java runs instance initializers right after super(); this call
        // then narrows all bits to 1 and queues a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as the flag mapping at the end of the class shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; after executeBindings the value is 0 and this
            // returns false.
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
        // Always false: the 0 passed to super means no observable is ever watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked block keeps a concurrent invalidateAll from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentAddCaptionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddCaptionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // No cast is needed because DataBindingUtil.inflate is generic and the return type fixes
        // the binding class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_caption_list, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentAddCaptionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddCaptionListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // resolved against a parent.
        return bind(inflater.inflate(R.layout.fragment_add_caption_list, null, false), bindingComponent);
    }

    public static FragmentAddCaptionListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddCaptionListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check is inverted here: any tag other than "layout/fragment_add_caption_list_0",
        // including a null one, throws, since equals on the literal returns false for null instead
        // of raising a NullPointerException.
        if (!"layout/fragment_add_caption_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddCaptionListBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
