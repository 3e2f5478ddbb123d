/*
 * Wraps an inflated comment row in a binding whose public final fields hold the card and four
 * child views, pulled from the array that mapBindings fills using the id-to-slot table in the
 * static block. The inflate overloads either hand off to DataBindingUtil or inflate without a
 * parent and pass through bind, which checks the root tag before the constructor runs. The one
 * dirty flag starts with all bits set, invalidateAll narrows it to 1, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for adapter_item_feed_comment_dish_review, one comment row that DishReviewFragment adds to
 * its comment feed. The CardView root is the row's click target. View references only: no variables,
 * includes or observed fields, so a binding pass updates no views.
 */
public class AdapterItemFeedCommentDishReviewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-found views take slots 1-4 and must match the indexes cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewProfileThumbnail, 1);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewCustomerName, 2);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewCommentTime, 3);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewCommentDetail, 4);
    }
    // views
    public final android.support.v7.widget.CardView cardview;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewProfileThumbnail;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewCommentDetail;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewCommentTime;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewCustomerName;

    /**
     * The 0 passed to super means no local fields are observed, which is why onFieldChange can
     * only return false.
     */
    public AdapterItemFeedCommentDishReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 is root slot 0 plus the four id slots, so it must stay one above the highest
        // slot in sViewsWithIds, here 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardview = (android.support.v7.widget.CardView) bindings[0];
        // Clears the tag bind() checks, so a second bind() on this view throws.
        this.cardview.setTag(null);
        this.imageViewProfileThumbnail = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[1];
        this.textViewCommentDetail = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[4];
        this.textViewCommentTime = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[3];
        this.textViewCustomerName = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[2];
        // Registers this binding on the root view. It runs after every field is assigned, so the
        // binding is complete before it can be reached from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in the mapping, so this replaces the initial all-ones
                // value with exactly that bit.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the same lock that invalidateAll and
        // hasPendingBindings use, so after a pass hasPendingBindings returns false. With no
        // expressions, there is nothing else to do.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterItemFeedCommentDishReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterItemFeedCommentDishReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate is generic, so its result takes this return type without a cast.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_item_feed_comment_dish_review, root, attachToRoot,
                bindingComponent);
    }

    public static AdapterItemFeedCommentDishReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterItemFeedCommentDishReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout parameters wait until it is attached. Going
        // through bind means the tag check still applies.
        return bind(inflater.inflate(R.layout.adapter_item_feed_comment_dish_review, null, false), bindingComponent);
    }

    public static AdapterItemFeedCommentDishReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterItemFeedCommentDishReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view other than this layout's root, or one with a null tag, throws.
        if (!"layout/adapter_item_feed_comment_dish_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterItemFeedCommentDishReviewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
