/*
 * Wraps an inflated fragment_share_dish view tree in typed fields: a private ScrollView root, a
 * square thumbnail, four text fields and two adjustable share icons. The inflate overloads reach
 * either DataBindingUtil.inflate or bind, and bind builds the binding only when the root carries
 * this layout's tag. The constructor maps an eight-slot array, casts each slot to its field type,
 * clears the root's tag, attaches itself and queues a rebind. Since no values are bound,
 * executeBindings only resets the dirty flag under the lock.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.menuchampion.view.imageview.SquareImageView;

/**
 * Typed view references for fragment_share_dish: the photo, the dish, restaurant, price and caption
 * fields, and the share icons. The layout has no variables or includes, so this class only maps
 * views and keeps a single dirty flag.
 */
public class FragmentShareDishBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText editTextComment;
    public final EditText editTextDishName;
    public final EditText editTextPriceBath;
    public final EditText editTextRestName;
    public final AdjustableImageView imageViewShareFacebook;
    public final AdjustableImageView imageViewShareIG;
    public final SquareImageView imageViewThumbnail;
    /**
     * Holds -1 at construction, 1 after invalidateAll and 0 after executeBindings. Every access
     * holds this object's monitor.
     */
    private long mDirtyFlags;
    /**
     * The ScrollView root from slot 0, kept only to clear its tag.
     */
    private final ScrollView mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the layout root; slots 1 to 7 come from these id lookups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewThumbnail, 1);
        sViewsWithIds.put(R.id.editTextDishName, 2);
        sViewsWithIds.put(R.id.editTextRestName, 3);
        sViewsWithIds.put(R.id.editTextPriceBath, 4);
        sViewsWithIds.put(R.id.editTextComment, 5);
        sViewsWithIds.put(R.id.imageViewShareFacebook, 6);
        sViewsWithIds.put(R.id.imageViewShareIG, 7);
    }

    public FragmentShareDishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots, one past the highest index, 7, assigned above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.editTextComment = (EditText) bindings[5];
        this.editTextDishName = (EditText) bindings[2];
        this.editTextPriceBath = (EditText) bindings[4];
        this.editTextRestName = (EditText) bindings[3];
        this.imageViewShareFacebook = (AdjustableImageView) bindings[6];
        this.imageViewShareIG = (AdjustableImageView) bindings[7];
        // Field order here differs from slot order. Each cast follows the slot index from
        // sViewsWithIds; for example, imageViewThumbnail reads slot 1.
        this.imageViewThumbnail = (SquareImageView) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests the first rebind.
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
            // Holding the lock keeps this read consistent with the writes in invalidateAll and
            // executeBindings.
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
        // Declines every change, since no fields are observed.
        return false;
    }

    /**
     * Takes a snapshot of the flags, then sets them to zero. No views depend on them.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentShareDishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareDishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentShareDishBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_share_dish, root, attachToRoot, bindingComponent);
    }

    public static FragmentShareDishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareDishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation, so the result must pass bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_share_dish, null, false), bindingComponent);
    }

    public static FragmentShareDishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareDishBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout fails here and throws. So does a root whose tag was already
        // cleared by an earlier binding.
        if ("layout/fragment_share_dish_0".equals(view.getTag())) {
            return new FragmentShareDishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
