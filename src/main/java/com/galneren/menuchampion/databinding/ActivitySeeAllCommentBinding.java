/*
 * Holds typed references to the root and nine id-bearing views of activity_see_all_comment. Every
 * static inflate and bind method ends in the constructor, which has mapBindings fill a 10-slot
 * array and casts each slot into a field. There are no variables or observed fields, so the
 * dirty-flag methods only set and clear one bit. As a result, hasPendingBindings is true from
 * construction until the first executeBindings pass.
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
import com.galneren.menuchampion.view.font.HelvethaicaEditText;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class ActivitySeeAllCommentBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 9. Slot 0 is the root, found by its tag, giving 10 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imageViewBack, 4);
        sViewsWithIds.put(R.id.textViewTitleToolbar, 5);
        sViewsWithIds.put(R.id.frameLayoutContainer, 6);
        sViewsWithIds.put(R.id.linearLayoutEditText, 7);
        sViewsWithIds.put(R.id.editTextComment, 8);
        sViewsWithIds.put(R.id.imageViewSentComment, 9);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final HelvethaicaEditText editTextComment;
    public final FrameLayout frameLayoutContainer;
    public final AdjustableImageView imageViewBack;
    public final AdjustableImageView imageViewSentComment;
    public final LinearLayout linearLayoutEditText;
    /**
     * The root has no id in the table, so it is reachable only through this private field.
     */
    private final LinearLayout rootLayout;
    public final HelvethaicaTextView textViewTitleToolbar;
    public final Toolbar toolbar;
    // runtime
    private long mDirtyFlags = -1;

    public ActivitySeeAllCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, which is why onFieldChange returns false for every change.
        super(bindingComponent, root, 0);
        // For example, the view with id editTextComment lands in slot 8 and is cast to
        // HelvethaicaEditText below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.editTextComment = (HelvethaicaEditText) bindings[8];
        this.frameLayoutContainer = (FrameLayout) bindings[6];
        this.imageViewBack = (AdjustableImageView) bindings[4];
        this.imageViewSentComment = (AdjustableImageView) bindings[9];
        this.linearLayoutEditText = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that identified the root as slot 0; bind checked that tag before this
        // constructor ran.
        this.rootLayout.setTag(null);
        this.textViewTitleToolbar = (HelvethaicaTextView) bindings[5];
        this.toolbar = (Toolbar) bindings[3];
        // Links the binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial -1 flags with bit 0 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock shared with executeBindings, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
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

    /**
     * No variable ids are handled, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Only resets the flags under the lock, since there are no expressions to bind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivitySeeAllCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil into the optional parent, attaching only when attachToRoot
     * is true.
     */
    public static ActivitySeeAllCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySeeAllCommentBinding)DataBindingUtil.<ActivitySeeAllCommentBinding>inflate(inflater, com.galneren.menuchampion.R.layout.activity_see_all_comment, root, attachToRoot, bindingComponent);
    }
    public static ActivitySeeAllCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, then passes the root through the tag check in bind.
     */
    public static ActivitySeeAllCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galneren.menuchampion.R.layout.activity_see_all_comment, null, false), bindingComponent);
    }
    public static ActivitySeeAllCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged with the activity_see_all_comment marker. A null or any other tag
     * raises RuntimeException.
     */
    public static ActivitySeeAllCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_see_all_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySeeAllCommentBinding(bindingComponent, view);
    }
}
