/*
 * Maps the LinearLayout root of toolbar_item_rest_nearby and its imageViewHambergurMenu,
 * imageViewPrivillege and imageViewSearch icons into typed fields. All inflate and bind overloads
 * reach the constructor. It fills a four-slot array, assigns the fields by slot number, attaches
 * this binding to the root and calls invalidateAll. The binding pass clears mDirtyFlags and
 * changes nothing else, and each flag access holds the lock on this binding.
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
 * Typed view references for toolbar_item_rest_nearby, the toolbar row included by
 * fragment_restaurant_nearby_list: the menu, privilege and search icons. The layout has no
 * variables or includes, so this class only maps views and keeps a single dirty flag.
 */
public class ToolbarItemRestNearbyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AdjustableImageView imageViewHambergurMenu;
    public final AdjustableImageView imageViewPrivillege;
    public final AdjustableImageView imageViewSearch;
    /**
     * Non-zero while a binding pass is pending; bit 0 is the only one set after construction.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the layout root; slots 1 to 3 come from these id lookups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewHambergurMenu, 1);
        sViewsWithIds.put(R.id.imageViewPrivillege, 2);
        sViewsWithIds.put(R.id.imageViewSearch, 3);
    }

    public ToolbarItemRestNearbyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit set, so the binding already counts as dirty before invalidateAll runs.
        this.mDirtyFlags = -1;
        // Four slots: 0 for the root, found by its tag, and 1 to 3 for the ids mapped in the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the view with that id in the layout is not an
        // AdjustableImageView.
        this.imageViewHambergurMenu = (AdjustableImageView) bindings[1];
        this.imageViewPrivillege = (AdjustableImageView) bindings[2];
        this.imageViewSearch = (AdjustableImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag is cleared after mapping, since bind already tested it before
        // construction.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // True from construction and after each invalidateAll until executeBindings zeroes the
            // flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no change causes a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flag under the lock is the pass's only effect.
            this.mDirtyFlags = 0;
        }
    }

    public static ToolbarItemRestNearbyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarItemRestNearbyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping this layout id to this class.
        return (ToolbarItemRestNearbyBinding) DataBindingUtil.inflate(inflater, R.layout.toolbar_item_rest_nearby, root, attachToRoot, bindingComponent);
    }

    public static ToolbarItemRestNearbyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarItemRestNearbyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is unattached when bind checks its tag.
        return bind(inflater.inflate(R.layout.toolbar_item_rest_nearby, null, false), bindingComponent);
    }

    public static ToolbarItemRestNearbyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarItemRestNearbyBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/toolbar_item_rest_nearby_0".equals(view.getTag())) {
            return new ToolbarItemRestNearbyBinding(bindingComponent, view);
        }
        // Reached for a null tag or a view from another layout; the message shows the actual tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
