/*
 * Typed handles on the back icon and the LinearLayout root of toolbar_item_noti. The inflate
 * overloads reach the constructor either through DataBindingUtil or through bind, which first
 * checks the root's tag. The constructor maps both views, attaches this binding to the root and
 * requests a binding pass. That pass only resets mDirtyFlags, and every flag access is
 * synchronized on this binding.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

/**
 * Binding for toolbar_item_noti, the toolbar content included by activity_notification. It has no
 * includes, no variables and no observed fields, so it only exposes views.
 */
public class ToolbarItemNotiBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a freshly built binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    public final AdjustableImageView imageViewBack;
    private final LinearLayout mboundView0;

    static {
        // Two slots: 0 is the root mboundView0, and 1 is the id mapped here. The count 2 passed to
        // mapBindings must cover both.
        sViewsWithIds.put(R.id.imageViewBack, 1);
    }

    public ToolbarItemNotiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // bindings[0] is the root, located by tag; bindings[1] is imageViewBack, located by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageViewBack = (AdjustableImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag that bind tested, once the root is in the array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the flags to 1 and posts a rebind request.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the flag.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports that the id was not consumed, whatever it is.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing the flag ends the pending state; no view changes.
            this.mDirtyFlags = 0;
        }
    }

    public static ToolbarItemNotiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarItemNotiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil maps this layout id to this binding class.
        return (ToolbarItemNotiBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_item_noti, root, attachToRoot, bindingComponent);
    }

    public static ToolbarItemNotiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarItemNotiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent returns the root unattached, and bind then verifies it.
        return bind(inflater.inflate(R.layout.toolbar_item_noti, null, false), bindingComponent);
    }

    public static ToolbarItemNotiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarItemNotiBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; null or any other tag goes to the exception.
        if ("layout/toolbar_item_noti_0".equals(view.getTag())) {
            return new ToolbarItemNotiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
