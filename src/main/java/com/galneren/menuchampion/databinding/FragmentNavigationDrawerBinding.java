/*
 * Gives the navigation drawer layout a typed handle on its root list. The bind() overloads and the
 * parentless inflate() overloads reach the constructor through a tag check; the overloads that
 * take a parent hand off to DataBindingUtil.inflate instead. The constructor fills a one-slot view
 * array, links the root back to this binding and raises the dirty flag. That flag is touched only
 * under this object's monitor: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Typed view reference for fragment_navigation_drawer: the drawer list, which is itself the root.
 * The layout has no variables or includes, so this class only maps its root and keeps a single
 * dirty flag.
 */
public class FragmentNavigationDrawerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending. Set to 1 by invalidateAll and reset to 0 by
     * executeBindings.
     */
    private long mDirtyFlags;
    public final RecyclerView recyclerView;

    static {
        sIncludes = null;
        // The root is the only view this binding holds, so no id lookups are needed.
        sViewsWithIds = null;
    }

    public FragmentNavigationDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observed-field slots, which fits onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0);
        // Every bit is set while the views are mapped; invalidateAll below narrows this to the
        // single bit 1.
        this.mDirtyFlags = -1;
        // One slot is enough because the root is the only view kept, so slot 0 is the RecyclerView
        // itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        // Clears the layout marker string that bind() tested, so the view no longer carries it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
            // There are no view values to push.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentNavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentNavigationDrawerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_navigation_drawer, root, attachToRoot, bindingComponent);
    }

    public static FragmentNavigationDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNavigationDrawerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the new root through bind(), so
        // the tag check applies.
        return bind(inflater.inflate(R.layout.fragment_navigation_drawer, null, false), bindingComponent);
    }

    public static FragmentNavigationDrawerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNavigationDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag counts as a mismatch and reaches the exception
        // instead of a NullPointerException.
        if ("layout/fragment_navigation_drawer_0".equals(view.getTag())) {
            return new FragmentNavigationDrawerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
