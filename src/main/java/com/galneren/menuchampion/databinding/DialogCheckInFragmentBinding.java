/*
 * Wraps an inflated dialog_check_in_fragment tree and gives callers its root and five id-found
 * views as final fields. The static inflate overloads either go through DataBindingUtil.inflate,
 * or inflate the layout themselves and hand the root to bind, which checks the root tag before
 * constructing. The constructor fills the fields from mapBindings, tags the root with this binding
 * and invalidates. mDirtyFlags is the one mutable field declared here and is read and written
 * under synchronized(this): invalidateAll sets it and executeBindings clears it.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for dialog_check_in_fragment (DialogCheckInRestaurantFragment). The CoordinatorLayout root
 * is the snackbar anchor. View references only: no variables, includes or observed fields, so a
 * binding pass updates no views.
 */
public class DialogCheckInFragmentBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-found views take slots 1-5 and must match the indexes cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewCloseDialog, 1);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.editTextSearch, 2);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.dynamicSwipeRefreshLayout, 3);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.recyclerView, 4);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.floatingActionButton, 5);
    }
    // views
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    public final com.galneren.menuchampion.view.font.HelvethaicaEditText editTextSearch;
    public final android.support.design.widget.FloatingActionButton floatingActionButton;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewCloseDialog;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public DialogCheckInFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed is the number of observed local fields, which matches the onFieldChange
        // below that reacts to nothing.
        super(bindingComponent, root, 0);
        // Size 6 is root slot 0 plus the five ids mapped above; adding an id to sViewsWithIds
        // needs this count raised too, or its slot falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag bind() checks, so a second bind() on this view throws.
        this.coordinatorLayout.setTag(null);
        this.dynamicSwipeRefreshLayout = (com.galneren.menuchampion.view.DynamicSwipeRefreshLayout) bindings[3];
        this.editTextSearch = (com.galneren.menuchampion.view.font.HelvethaicaEditText) bindings[2];
        this.floatingActionButton = (android.support.design.widget.FloatingActionButton) bindings[5];
        this.imageViewCloseDialog = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Marks the binding dirty, so a first binding pass is scheduled and hasPendingBindings
        // reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit 0x1; any nonzero value counts as pending, so this has
                // the same effect as the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings to ask, this binding's own flag is the whole answer.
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
        // Nothing is observed, so a field change never requests a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step: an invalidateAll that lands before the
        // clear is absorbed by this pass, and one that lands after it leaves a new pass pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogCheckInFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCheckInFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root when attachToRoot is true and builds this binding
        // from the layout's root tag.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_check_in_fragment, root, attachToRoot,
                bindingComponent);
    }

    public static DialogCheckInFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCheckInFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root without LayoutParams until a caller adds it
        // to a parent.
        return bind(inflater.inflate(R.layout.dialog_check_in_fragment, null, false), bindingComponent);
    }

    public static DialogCheckInFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCheckInFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view other than this layout's root, or one with a null tag, throws.
        if (!"layout/dialog_check_in_fragment_0".equals(view.getTag())) {
            // The message embeds the tag that was found, which reads null for an untagged view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCheckInFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
