/*
 * Gives callers typed access to the imageViewHambergurMenu icon and the LinearLayout root of
 * toolbar_item_eat_on_air. Inflation through either DataBindingUtil or the tag-checked bind method
 * reaches the constructor. The constructor maps both views, ties the root to this binding and
 * requests a rebind. The dirty flag declared at the bottom of the class is the only mutable state,
 * and it is read and written under the lock on this binding.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for toolbar_item_eat_on_air, included by fragment_eat_on_air_list as toolbarEatOnAIr. View
 * references only: no variables, includes or observed fields, so a binding pass updates no views.
 */
public class ToolbarItemEatOnAirBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The one id-found view takes slot 1. Slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewHambergurMenu, 1);
    }
    // views
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewHambergurMenu;
    private final android.widget.LinearLayout mboundView0;

    public ToolbarItemEatOnAirBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot count 2 covers the root at 0 and imageViewHambergurMenu at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageViewHambergurMenu = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared last, but its all-ones initializer runs after super returns and
        // before this body, so the binding is already dirty here; this call narrows it to 1 and
        // schedules the pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is in use, as the flag mapping at the end of the class records.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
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
        // No observable fields are registered, so no change is reported back.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the pass's only effect; no view is touched.
            mDirtyFlags = 0;
        }
    }

    public static ToolbarItemEatOnAirBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarItemEatOnAirBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // No cast is needed because DataBindingUtil.inflate is generic and its type is inferred
        // from this method's return type.
        return DataBindingUtil.inflate(inflater, R.layout.toolbar_item_eat_on_air, root, attachToRoot,
                bindingComponent);
    }

    public static ToolbarItemEatOnAirBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarItemEatOnAirBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means no parent layout parameters are applied and nothing is attached.
        return bind(inflater.inflate(R.layout.toolbar_item_eat_on_air, null, false), bindingComponent);
    }

    public static ToolbarItemEatOnAirBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarItemEatOnAirBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails, since equals is called on the literal.
        if (!"layout/toolbar_item_eat_on_air_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarItemEatOnAirBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
