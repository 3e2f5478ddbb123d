/*
 * Binds fragment_eat_on_air_list to typed view references and drives one included toolbar binding.
 * A 7-slot array from mapBindings holds the CoordinatorLayout root in slot 0, the toolbar in slot
 * 1, the toolbar_item_eat_on_air binding in slot 2 and four id-mapped views in slots 3 to 6. Dirty
 * bits follow the same cycle as FragmentDishFeedListBinding: invalidateAll sets 0x2, a field-0
 * change from the included binding sets 0x1, and executeBindings clears both and flushes the
 * included binding.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

public class FragmentEatOnAirListBinding extends android.databinding.ViewDataBinding  {

    /**
     * The size 7 must equal the slot count passed to mapBindings. The include is hosted by slot 1
     * and its binding is stored in slot 2.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
            new String[] {"toolbar_item_eat_on_air"},
            new int[] {2},
            new int[] {com.galneren.menuchampion.R.layout.toolbar_item_eat_on_air});
        // Only slots 3 to 6 come from ids; the root and toolbar in slots 0 and 1 are not listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.appBarLayout, 3);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.collapsingToolbarLayout, 4);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.dynamicSwipeRefreshLayout, 5);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.recyclerView, 6);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Binding of the included toolbar layout from slot 2, not a View; invalidateAll,
     * hasPendingBindings and executeBindings forward to it.
     */
    public final ToolbarItemEatOnAirBinding toolbarEatOnAIr;

    /**
     * The 1 passed to the base constructor is the one observed local field, id 0, which is the
     * included binding.
     */
    public FragmentEatOnAirListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[4];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Here the root is the public coordinatorLayout field from slot 0; its tag is cleared
        // before setRootTag(root) attaches this binding.
        this.coordinatorLayout.setTag(null);
        this.dynamicSwipeRefreshLayout = (com.galneren.menuchampion.view.DynamicSwipeRefreshLayout) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.toolbarEatOnAIr = (ToolbarItemEatOnAirBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, invalidates the included binding and schedules a rebind;
     * toolbarEatOnAIr must already be assigned, which the constructor ensures by calling this
     * last.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarEatOnAIr.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the included binding reports its own pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarEatOnAIr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only field id 0 counts: it ORs in bit 0x1 and returns true, so flags 0x2 become 0x3. Other
     * field ids return false.
     */
    private boolean onChangeToolbarEatOn(ToolbarItemEatOnAirBinding ToolbarEatOnAIr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field id 0 is the included toolbar binding; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarEatOn((ToolbarItemEatOnAirBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Zeroes the flags under the lock, then runs the included binding's pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        toolbarEatOnAIr.executePendingBindings();
    }

    public static FragmentEatOnAirListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEatOnAirListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_eat_on_air_list, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentEatOnAirListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEatOnAirListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_eat_on_air_list, null, false), bindingComponent);
    }

    public static FragmentEatOnAirListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag check rejects any view that is not this layout's root with a RuntimeException,
     * including a view with a null tag.
     */
    public static FragmentEatOnAirListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_eat_on_air_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEatOnAirListBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarEatOnAIr
        flag 1 (0x2L): null
    flag mapping end*/
}
