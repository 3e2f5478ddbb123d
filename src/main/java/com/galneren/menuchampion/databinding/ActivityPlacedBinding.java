/*
 * Holds the placed screen's coordinator root, back image, toolbar title and content frame, each
 * found once by id. The static factories either inflate through DataBindingUtil or inflate
 * detached and go through bind. bind checks the root's marker tag before the constructor maps the
 * views and clears that tag. A lock-guarded dirty-flag long tracks whether a rebind is pending.
 * That rebind does nothing but reset the flag.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

/**
 * Binding for activity_placed. It has no includes, no variables and no observed fields, so it only
 * exposes views.
 */
public class ActivityPlacedBinding extends ViewDataBinding {
    /**
     * Null means this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayoutContainer;
    public final AdjustableImageView imageViewBack;
    public final HelvethaicaTextView textViewTitleToolbar;

    static {
        // Four slots: 0 is the root coordinatorLayout, and 1 to 3 are the ids mapped here. The
        // count 4 passed to mapBindings must cover them all.
        sViewsWithIds.put(R.id.imageViewBack, 1);
        sViewsWithIds.put(R.id.textViewTitleToolbar, 2);
        sViewsWithIds.put(R.id.frameLayoutContainer, 3);
    }

    public ActivityPlacedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root at 0 and the three mapped ids at 1 to 3; a smaller count would
        // leave no room for the higher slots.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's marker tag, so calling bind on this view a second time throws.
        this.coordinatorLayout.setTag(null);
        this.frameLayoutContainer = (FrameLayout) bindings[3];
        this.imageViewBack = (AdjustableImageView) bindings[1];
        this.textViewTitleToolbar = (HelvethaicaTextView) bindings[2];
        // Links this binding to the root view so the library can look it up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written inside the lock so it cannot interleave with the read-and-clear in
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction or invalidateAll until executeBindings resets the flags.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change can request a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPlacedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlacedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns this binding.
        return (ActivityPlacedBinding) DataBindingUtil.inflate(inflater, R.layout.activity_placed, root, attachToRoot, bindingComponent);
    }

    public static ActivityPlacedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlacedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_placed, null, false), bindingComponent);
    }

    public static ActivityPlacedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlacedBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check confirms the view is this layout's root before any slot is cast to a view
        // type.
        if ("layout/activity_placed_0".equals(view.getTag())) {
            return new ActivityPlacedBinding(bindingComponent, view);
        }
        // Reports the tag it found, so a view bound once already shows null here.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
