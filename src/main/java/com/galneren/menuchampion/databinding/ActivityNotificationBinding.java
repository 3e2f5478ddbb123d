/*
 * Binds the notification screen layout: a coordinator root holding an app bar, a collapsing
 * toolbar layout, a toolbar that hosts the included toolbar_item_noti layout, and a frame. Static
 * tables give mapBindings each view's slot, and the constructor casts the slots into public
 * fields. The included toolbar binding is the only observed field. Its changes, and calls to
 * invalidateAll, set dirty bits; executeBindings clears them and runs the child's pending
 * bindings. The factories accept only a root that carries this layout's tag.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galneren.menuchampion.R;

public class ActivityNotificationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The value 1 marks a change from the included toolbar, and the value 2 marks a full
     * invalidation. Starting at -1 sets every bit until the constructor overwrites it.
     */
    private long mDirtyFlags = -1L;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;
    public final ToolbarItemNotiBinding toolbarNoti;

    static {
        // There are six slots: 0 is the root, 1 is the toolbar, 2 is the include inside the
        // toolbar, and 3 to 5 are the views found by id below.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"toolbar_item_noti"}, new int[]{2}, new int[]{R.layout.toolbar_item_noti});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
    }

    public ActivityNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the included toolbar binding, reaches onFieldChange as local
        // id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[4];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root and the toolbar were found by their layout tags, so both tags are cleared
        // before setRootTag stores this binding on the root.
        this.coordinatorLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.toolbarNoti = (ToolbarItemNotiBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits, and invalidating the child makes both
            // bindings run a full pass.
            this.mDirtyFlags = 2;
        }
        this.toolbarNoti.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero own flag answers true at once; otherwise the answer comes from the child.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarNoti.hasPendingBindings() ? true : false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarNoti((ToolbarItemNotiBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 from the child sets the value 1 and returns true, so a rebind follows. Any other
     * id changes nothing.
     */
    private boolean onChangeToolbarNoti(ToolbarItemNotiBinding ToolbarNoti, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under one lock lets a change that arrives during the
            // pass set bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.toolbarNoti.executePendingBindings();
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_notification, root, attachToRoot, bindingComponent);
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout detached (no parent, not attached), then checks its tag through bind.
     */
    public static ActivityNotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_notification, null, false), bindingComponent);
    }

    public static ActivityNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that names the tag found.
        if ("layout/activity_notification_0".equals(view.getTag())) {
            return new ActivityNotificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
