/*
 * Wraps the menu_rating_bar layout, a LinearLayout row with a place icon and label, four star
 * images, a menu champion image and a dish icon and label. Inflating or binding checks the root
 * tag, then the constructor finds the nine id-bearing views once and stores them in public final
 * fields. Because the layout binds no data, filling stars or text happens through those fields,
 * and the dirty flag only tracks whether a binding pass is pending.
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

public class MenuRatingBarBinding extends ViewDataBinding {
    /**
     * Nothing is included from other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 9 in layout order; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageViewPlace, 1);
        sViewsWithIds.put(R.id.textViewPlace, 2);
        sViewsWithIds.put(R.id.imageViewOneStar, 3);
        sViewsWithIds.put(R.id.imageViewTwoStar, 4);
        sViewsWithIds.put(R.id.imageViewThreeStar, 5);
        sViewsWithIds.put(R.id.imageViewFourStar, 6);
        sViewsWithIds.put(R.id.imageViewMenuChampion, 7);
        sViewsWithIds.put(R.id.imageViewDish, 8);
        sViewsWithIds.put(R.id.textViewDish, 9);
    }
    // views
    public final AdjustableImageView imageViewDish;
    public final AdjustableImageView imageViewFourStar;
    public final AdjustableImageView imageViewMenuChampion;
    public final AdjustableImageView imageViewOneStar;
    public final AdjustableImageView imageViewPlace;
    public final AdjustableImageView imageViewThreeStar;
    public final AdjustableImageView imageViewTwoStar;

    /**
     * Starts fully set, so the first hasPendingBindings call is true; accessed only under the
     * lock.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout mboundView0;
    public final HelvethaicaTextView textViewDish;
    public final HelvethaicaTextView textViewPlace;
    public MenuRatingBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots, the root plus nine ids; the stars follow one another, one star at 3 through
        // four stars at 6, with the champion image at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageViewDish = (AdjustableImageView) bindings[8];
        this.imageViewFourStar = (AdjustableImageView) bindings[6];
        this.imageViewMenuChampion = (AdjustableImageView) bindings[7];
        this.imageViewOneStar = (AdjustableImageView) bindings[3];
        this.imageViewPlace = (AdjustableImageView) bindings[1];
        this.imageViewThreeStar = (AdjustableImageView) bindings[5];
        this.imageViewTwoStar = (AdjustableImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag makes a repeat bind on this root throw.
        this.mboundView0.setTag(null);
        this.textViewDish = (HelvethaicaTextView) bindings[9];
        this.textViewPlace = (HelvethaicaTextView) bindings[2];
        // Ties this binding to the root view.
        setRootTag(root);
        // Schedules the initial pass with the dirty flag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because the row has no bound values.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps an invalidateAll that arrives mid-pass
            // from being lost.
            mDirtyFlags = 0;
        }
    }
    public static MenuRatingBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuRatingBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent provides layout params; attachToRoot controls whether the row is added to it.
        return DataBindingUtil.<MenuRatingBarBinding>inflate(inflater, R.layout.menu_rating_bar, root, attachToRoot, bindingComponent);
    }
    public static MenuRatingBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MenuRatingBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the row's layout attributes are not turned into layout
        // params.
        return bind(inflater.inflate(R.layout.menu_rating_bar, null, false), bindingComponent);
    }
    public static MenuRatingBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MenuRatingBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; a null tag or another layout's tag throws,
        // naming the tag found.
        if (!"layout/menu_rating_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuRatingBarBinding(bindingComponent, view);
    }
}
