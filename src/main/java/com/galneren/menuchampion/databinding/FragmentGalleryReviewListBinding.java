/*
 * Wraps the inflated gallery picker layout and exposes two lists: a thumbnail strip and the main
 * grid. Every static inflate and bind path ends in the constructor, which maps the tree into three
 * slots, casts them into fields and marks the binding dirty. One dirty bit under the instance lock
 * links invalidateAll, hasPendingBindings and executeBindings. With no data bound, a binding pass
 * only clears that bit.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for fragment_gallery_review_list (GalleryMultiplePickersFragment): the thumbnail strip and
 * the picker grid. View references only: no variables, includes or observed fields, so a binding
 * pass updates no views.
 */
public class FragmentGalleryReviewListBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-found views take slots 1-2 and must match the indexes cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.recyclerViewThumbnailPicker, 1);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.recyclerView, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.RecyclerView recyclerViewThumbnailPicker;

    public FragmentGalleryReviewListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields are registered, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0);
        // Three slots: the tagged root at 0, recyclerViewThumbnailPicker at 1 and recyclerView at
        // 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag, so a second bind on this root throws instead of wrapping it
        // again.
        this.mboundView0.setTag(null);
        // Both lists share the RecyclerView type, so swapping slots 1 and 2 here would not throw;
        // it would silently give each field the other list.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerViewThumbnailPicker = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty; hasPendingBindings stays true until the pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field starts at all ones, becomes 1 here and 0 in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock because it only schedules executeBindings.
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
            // Reading and zeroing in one locked step lets a later invalidateAll keep its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
    }

    public static FragmentGalleryReviewListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGalleryReviewListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The binding is returned whether or not root takes the view as a child.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_review_list, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentGalleryReviewListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGalleryReviewListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the root without LayoutParams from its layout_
        // attributes; bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_gallery_review_list, null, false), bindingComponent);
    }

    public static FragmentGalleryReviewListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGalleryReviewListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a null tag, a tag from another layout, or a root this class already bound.
        if (!"layout/fragment_gallery_review_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGalleryReviewListBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
