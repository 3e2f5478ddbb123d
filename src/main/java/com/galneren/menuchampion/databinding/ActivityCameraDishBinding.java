/*
 * Wraps the camera-dish layout, whose single FrameLayout root is exposed as frameLayout, and keeps
 * the standard ViewDataBinding rebind bookkeeping. Every inflate and bind path ends in the
 * constructor, which requires the root's tag to name this layout.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galneren.menuchampion.R;

/**
 * Binding for activity_camera_dish. The root itself is the fragment container, and there are no
 * includes, variables or observed fields.
 */
public class ActivityCameraDishBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // No view besides the root has an id, so mapBindings gets no id table.
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets all bits, so a rebind stays pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public final FrameLayout frameLayout;

    public ActivityCameraDishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot, index 0, which holds the root itself.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the layout tag, so calling bind on this same view afterwards throws; setRootTag
        // then links the view to this binding.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 marks the single pending pass that requestRebind schedules.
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
        // There are no variables, so every id returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock, so hasPendingBindings reads false after this pass; no
            // expression needs applying.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityCameraDishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraDishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true the view joins root; with false, root only supplies the layout
        // params.
        return (ActivityCameraDishBinding) DataBindingUtil.inflate(inflater, R.layout.activity_camera_dish, root, attachToRoot, bindingComponent);
    }

    public static ActivityCameraDishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraDishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the FrameLayout's layout_ attributes are dropped.
        return bind(inflater.inflate(R.layout.activity_camera_dish, null, false), bindingComponent);
    }

    public static ActivityCameraDishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraDishBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; anything else, including a root this class
        // has already bound, ends in a RuntimeException.
        if ("layout/activity_camera_dish_0".equals(view.getTag())) {
            return new ActivityCameraDishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
