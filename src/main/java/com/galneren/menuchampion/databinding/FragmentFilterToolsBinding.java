/*
 * Wraps the inflated filter tools layout and exposes a square frame, a GPUImageView that shows the
 * dish, and a list. Every static inflate and bind path ends in the constructor, which maps the
 * tree into four slots, casts them into fields and marks the binding dirty. A single dirty bit
 * under the instance lock links invalidateAll, hasPendingBindings and executeBindings. No data is
 * bound, so a binding pass only clears that bit.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for fragment_filter_tools. The root is a RelativeLayout and squareFrameLayout a
 * FrameLayout, since FilterToolsFragment gives them RelativeLayout and FrameLayout params. View
 * references only: no variables, includes or observed fields, so a binding pass updates no views.
 */
public class FragmentFilterToolsBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-found views take slots 1-3 and must match the indexes cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.squareFrameLayout, 1);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewDish, 2);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.recyclerView, 3);
    }
    // views
    public final jp.co.cyberagent.android.gpuimage.GPUImageView imageViewDish;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout squareFrameLayout;

    public FragmentFilterToolsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Registers 0 observed local fields, consistent with onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0);
        // Four slots: the tagged root at 0, then squareFrameLayout, imageViewDish and recyclerView
        // at 1, 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The field order here differs from the slot order, so each cast index must stay in step
        // with sViewsWithIds; a wrong index or widget type throws ClassCastException.
        this.imageViewDish = (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag so a second bind on it fails the tag check.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.squareFrameLayout = (android.widget.FrameLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty; hasPendingBindings reports true until the scheduled pass clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field starts at all ones, becomes 1 here and 0 in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Left outside the lock since it only schedules executeBindings.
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
            // Read and reset under one lock, so an invalidateAll that lands afterwards keeps its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static FragmentFilterToolsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFilterToolsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The binding comes back whether or not root takes the view as a child.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_filter_tools, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentFilterToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFilterToolsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, the root gets no LayoutParams from XML; the FrameLayout and
        // RelativeLayout params the class comment mentions must come from code. Bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_filter_tools, null, false), bindingComponent);
    }

    public static FragmentFilterToolsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFilterToolsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a null tag, a foreign layout's tag, or a root this class has already bound.
        if (!"layout/fragment_filter_tools_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterToolsBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
