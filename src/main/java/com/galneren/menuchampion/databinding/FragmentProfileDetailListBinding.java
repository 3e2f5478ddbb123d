/*
 * Wraps one inflated fragment_profile_detail_list view tree and exposes its CoordinatorLayout
 * root, the nested pull-to-refresh layout and the RecyclerView as typed fields. All inflate and
 * bind paths end in the constructor, which fills a three-slot array through mapBindings, assigns
 * the fields from it and then calls invalidateAll. The single rebind that follows only clears the
 * dirty flag, since the layout binds no expressions, so hasPendingBindings becomes false once it
 * has run.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;

/**
 * Typed view references for fragment_profile_detail_list: a pull-to-refresh list under a
 * CoordinatorLayout root. The layout has no variables or includes, so this class only maps views
 * and keeps a single dirty flag.
 */
public class FragmentProfileDetailListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public final DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    private long mDirtyFlags;
    public final RecyclerView recyclerView;

    static {
        sIncludes = null;
        // Slot 0 is the layout root; slots 1 and 2 come from these id lookups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dynamicSwipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentProfileDetailListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, which leaves onFieldChange with nothing to
        // handle.
        super(bindingComponent, root, 0);
        // -1 is only a placeholder; invalidateAll at the end of this constructor sets the flag to
        // 1.
        this.mDirtyFlags = -1;
        // A size of 3 covers slot 0 for the root plus slots 1 and 2 from the id table; a smaller
        // size would leave no room for the RecyclerView at slot 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Only the root's layout tag is cleared, which makes a second bind on the same root view
        // fail the tag check and throw.
        this.coordinatorLayout.setTag(null);
        // Unlike the root, the swipe layout is found through its id, so it depends on that id
        // staying in the layout.
        this.dynamicSwipeRefreshLayout = (DynamicSwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough with no variables; requestRebind schedules executeBindings to run
            // later.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the scheduled pass resets the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps an invalidateAll on another thread from being lost
            // between the read and the reset.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentProfileDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, which is what lets this
        // cast succeed.
        return (FragmentProfileDetailListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile_detail_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentProfileDetailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileDetailListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.fragment_profile_detail_list, null, false), bindingComponent);
    }

    public static FragmentProfileDetailListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileDetailListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; a null tag or another layout's tag fails equals and
        // throws with the tag in the message.
        if ("layout/fragment_profile_detail_list_0".equals(view.getTag())) {
            return new FragmentProfileDetailListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
