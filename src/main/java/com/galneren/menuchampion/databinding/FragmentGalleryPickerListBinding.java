/*
 * Wraps an inflated fragment_gallery_picker_list view tree and exposes imageViewBack and
 * recyclerView as typed fields. Each inflate or bind overload reaches the constructor. The
 * constructor maps the tree into a three-slot array, casts each slot, tags the root and calls
 * invalidateAll, which sets the one dirty bit and requests a rebind. executeBindings then zeroes
 * that bit, and hasPendingBindings reports whether it is still set. The dirty bits are the only
 * mutable state, guarded by the instance lock.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for fragment_gallery_picker_list (GallerySinglePickerFragment). View references only: no
 * variables, includes or observed fields, so a binding pass updates no views.
 */
public class FragmentGalleryPickerListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-found views take slots 1-2 and must match the indexes cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewBack, 1);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.recyclerView, 2);
    }
    // views
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewBack;
    /**
     * The root LinearLayout stays private, so callers reach it through getRoot().
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentGalleryPickerListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange never receives one.
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, imageViewBack at 1 and recyclerView at 2, matching the indexes
        // read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Throws ClassCastException if the view in slot 1 does not have this class.
        this.imageViewBack = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag bind() checks, so a second bind() on this view throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        // Links the root view back to this binding for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only flag 0, replacing the all-ones value from the field initializer.
                mDirtyFlags = 0x1L;
        }
        // Defers the work to executeBindings. hasPendingBindings is true until then.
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
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock ends the pending state. No view is updated because no
        // flag drives one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentGalleryPickerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGalleryPickerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // root and attachToRoot are passed straight through, so root supplies layout params and
        // gets the view added when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_picker_list, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentGalleryPickerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGalleryPickerListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means no container layout params. bind then applies its tag check.
        return bind(inflater.inflate(R.layout.fragment_gallery_picker_list, null, false), bindingComponent);
    }

    public static FragmentGalleryPickerListBinding bind(View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGalleryPickerListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view other than this layout's root, or one with a null tag, throws.
        if (!"layout/fragment_gallery_picker_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGalleryPickerListBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
