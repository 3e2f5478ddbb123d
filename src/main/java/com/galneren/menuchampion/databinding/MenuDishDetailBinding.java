/*
 * Exposes the twelve views of the menu_dish_detail layout: four action groups (write review,
 * yummy, comment, share), each a LinearLayout with an icon and a label, under a LinearLayout root.
 * inflate and bind validate the root's layout tag and construct the binding, whose constructor
 * maps each id to its view once. No variables are bound, so the app sets labels, icons and clicks
 * on the public fields itself, and the binding pass only resets the pending flag.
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
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class MenuDishDetailBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are numbered in groups of three, container then icon then label: write review uses 1 to
     * 3, yummy 4 to 6, comment 7 to 9, share 10 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearWriteReview, 1);
        sViewsWithIds.put(R.id.imageViewWriteReview, 2);
        sViewsWithIds.put(R.id.textViewWriteReview, 3);
        sViewsWithIds.put(R.id.linearYummy, 4);
        sViewsWithIds.put(R.id.imageViewYummy, 5);
        sViewsWithIds.put(R.id.textViewYummy, 6);
        sViewsWithIds.put(R.id.linearComment, 7);
        sViewsWithIds.put(R.id.imageViewComment, 8);
        sViewsWithIds.put(R.id.textViewComment, 9);
        sViewsWithIds.put(R.id.linearShare, 10);
        sViewsWithIds.put(R.id.imageViewShare, 11);
        sViewsWithIds.put(R.id.textViewShare, 12);
    }
    // views
    public final AdjustableImageView imageViewComment;
    public final AdjustableImageView imageViewShare;
    public final AdjustableImageView imageViewWriteReview;
    public final AdjustableImageView imageViewYummy;
    public final LinearLayout linearComment;
    public final LinearLayout linearShare;
    public final LinearLayout linearWriteReview;
    public final LinearLayout linearYummy;

    /**
     * All bits set at first, so the binding reports a pending pass until executeBindings runs;
     * changed only under the instance lock.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout mboundView0;
    public final HelvethaicaTextView textViewComment;
    public final HelvethaicaTextView textViewShare;
    public final HelvethaicaTextView textViewWriteReview;
    public final HelvethaicaTextView textViewYummy;
    public MenuDishDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots, the root at 0 and the twelve ids after it; for example bindings[7] is the
        // comment group's LinearLayout and bindings[9] its label.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.imageViewComment = (AdjustableImageView) bindings[8];
        this.imageViewShare = (AdjustableImageView) bindings[11];
        this.imageViewWriteReview = (AdjustableImageView) bindings[2];
        this.imageViewYummy = (AdjustableImageView) bindings[5];
        this.linearComment = (LinearLayout) bindings[7];
        this.linearShare = (LinearLayout) bindings[10];
        this.linearWriteReview = (LinearLayout) bindings[1];
        this.linearYummy = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once used, so binding the same root again fails in
        // bind.
        this.mboundView0.setTag(null);
        this.textViewComment = (HelvethaicaTextView) bindings[9];
        this.textViewShare = (HelvethaicaTextView) bindings[12];
        this.textViewWriteReview = (HelvethaicaTextView) bindings[3];
        this.textViewYummy = (HelvethaicaTextView) bindings[6];
        // Keeps this binding reachable from the root view.
        setRootTag(root);
        // Sets the dirty flag and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit covers the whole layout because nothing in it is bound to
                // data.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is still owed; only executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so none can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers were registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset shares the lock with invalidateAll, so a concurrent invalidation sets the
            // flag again rather than being lost.
            mDirtyFlags = 0;
        }
    }
    public static MenuDishDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuDishDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent and returns the binding DataBindingUtil creates for the
        // root.
        return DataBindingUtil.<MenuDishDetailBinding>inflate(inflater, R.layout.menu_dish_detail, root, attachToRoot, bindingComponent);
    }
    public static MenuDishDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MenuDishDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so layout attributes on the root do not become layout params.
        return bind(inflater.inflate(R.layout.menu_dish_detail, null, false), bindingComponent);
    }
    public static MenuDishDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuDishDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a root already
        // bound, whose tag is null.
        if (!"layout/menu_dish_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuDishDetailBinding(bindingComponent, view);
    }
}
