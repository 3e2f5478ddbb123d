/*
 * Gives the menu-name screen typed access to its toolbar, back button, title and container views.
 * The bind() path checks the root's layout tag and then calls the constructor, while the
 * four-argument inflate leaves creation to DataBindingUtil. The constructor maps the views and
 * calls invalidateAll(), which sets the dirty flag and requests a rebind. executeBindings() later
 * resets that flag.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

/**
 * Binding for activity_create_menu_name, the menu-name screen: a toolbar with a back button and a
 * title over the fragment container. It has no includes, no variables and no observed fields, so it
 * only exposes views.
 */
public class ActivityCreateMenuNameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll() narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    public final FrameLayout frameLayoutContainer;
    public final AdjustableImageView imageViewBack;
    private final LinearLayout mboundView0;
    public final HelvethaicaTextView textViewTitleToolbar;
    public final Toolbar toolbar;

    static {
        // Five slots: 0 is the root mboundView0, and 1 to 4 are the ids mapped here. The count 5
        // passed to mapBindings must cover them all.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageViewBack, 2);
        sViewsWithIds.put(R.id.textViewTitleToolbar, 3);
        sViewsWithIds.put(R.id.frameLayoutContainer, 4);
    }

    public ActivityCreateMenuNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and fills a 5-slot array: the tagged root goes in
        // slot 0 and each listed id goes in its own slot, for example frameLayoutContainer in 4.
        // If a view type in the XML changes, a cast below throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.frameLayoutContainer = (FrameLayout) bindings[4];
        this.imageViewBack = (AdjustableImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it is mapped, so a second bind() on this view finds
        // null and throws.
        this.mboundView0.setTag(null);
        this.textViewTitleToolbar = (HelvethaicaTextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        // Stores this binding on the root so DataBindingUtil can later look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, since no variable needs its own; any nonzero value means a
            // rebind is pending.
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
        // No variables exist, so every id is rejected with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change can request a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is the whole pass: there are no expressions to write into the views,
            // and hasPendingBindings() turns false.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityCreateMenuNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateMenuNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCreateMenuNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_menu_name, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateMenuNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateMenuNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the XML root's layout params are not resolved
        // against a container, then runs bind()'s tag check.
        return bind(inflater.inflate(R.layout.activity_create_menu_name, null, false), bindingComponent);
    }

    public static ActivityCreateMenuNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateMenuNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // The build writes this marker as the root view's tag, so views of another layout, or
        // views already bound, fail here.
        if ("layout/activity_create_menu_name_0".equals(view.getTag())) {
            return new ActivityCreateMenuNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
