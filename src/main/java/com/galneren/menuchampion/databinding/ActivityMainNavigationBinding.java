/*
 * Holds the navigation screen's drawer layout and its two frame containers, each found once by id
 * and kept in a final field. The inflate and bind factories lead to the constructor, which maps
 * the views, takes over the root's marker tag and queues a first rebind. A dirty-flag long,
 * guarded by the instance lock, tracks whether a rebind is pending. With no variables or observed
 * fields, a rebind only resets that flag.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galneren.menuchampion.R;

/**
 * Binding for activity_main_navigation: the drawer, the section container and the container the
 * navigation drawer fragment goes into. It has no includes, no variables and no observed fields, so
 * it only exposes views.
 */
public class ActivityMainNavigationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps frameLayout to slot 1 and navigationDrawerContainer to slot 2; slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final DrawerLayout drawerLayout;
    public final FrameLayout frameLayout;
    public final FrameLayout navigationDrawerContainer;

    static {
        // Three slots: 0 is the root drawerLayout, and 1 to 2 are the ids mapped here. The count 3
        // passed to mapBindings must cover them all.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.navigationDrawerContainer, 2);
    }

    public ActivityMainNavigationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and fills the three slots; a view whose id is not in the
        // map is not stored.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clearing the root's tag means a second bind on this view sees null and throws.
        this.drawerLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.navigationDrawerContainer = (FrameLayout) bindings[2];
        setRootTag(root);
        // Comes after the fields are assigned, because the rebind it requests runs against this
        // object.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock makes hasPendingBindings true until executeBindings resets
            // it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed change ever triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMainNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the four-argument form accepts a caller's own component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and builds this binding for it.
        return (ActivityMainNavigationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main_navigation, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainNavigationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main_navigation, null, false), bindingComponent);
    }

    public static ActivityMainNavigationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainNavigationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal must match the tag on the layout's root view, or the view is rejected.
        if ("layout/activity_main_navigation_0".equals(view.getTag())) {
            return new ActivityMainNavigationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
