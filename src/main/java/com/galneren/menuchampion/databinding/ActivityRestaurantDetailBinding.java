/*
 * Holds typed view references for activity_restaurant_detail, including a nested binding for the
 * menu_restaurant_detail layout included inside the container in slot 1. mapBindings fills an
 * 11-slot array from an id table and an include table, and the constructor casts each slot into a
 * field. The nested binding is kept in step with this one: invalidateAll, hasPendingBindings and
 * executeBindings each forward to it. A change it reports through onFieldChange sets a dirty bit
 * here. There are no variables, so the dirty flags only drive this cascade.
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
import com.galneren.menuchampion.view.pager.BannerViewPager;

public class ActivityRestaurantDetailBinding extends ViewDataBinding {
    /**
     * Sized to the 11 binding slots; it tells mapBindings which slots hold included layouts rather
     * than plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view in slot 1. Its tag name, target slot 2 and layout id
        // are given as parallel arrays, so entry i of each array belongs together.
        sIncludes.setIncludes(1,
            new String[] {"menu_restaurant_detail"},
            new int[] {2},
            new int[] {com.galneren.menuchampion.R.layout.menu_restaurant_detail});
        // Ids map to slots 3 to 10. Slots 0 to 2 are the root, the card container and the include,
        // and none of them is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 4);
        sViewsWithIds.put(R.id.viewPagerGalleryDish, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.imageViewBack, 7);
        sViewsWithIds.put(R.id.textViewTitleToolbar, 8);
        sViewsWithIds.put(R.id.imageViewWriteReview, 9);
        sViewsWithIds.put(R.id.frameLayoutContainer, 10);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final LinearLayout cardViewMenu;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayoutContainer;
    public final AdjustableImageView imageViewBack;
    public final AdjustableImageView imageViewWriteReview;
    /**
     * Binding of the included layout, created by mapBindings; this binding forwards invalidation,
     * pending checks and execution to it.
     */
    public final MenuRestaurantDetailBinding menuRestaurantDetail;
    public final HelvethaicaTextView textViewTitleToolbar;
    public final Toolbar toolbar;
    public final BannerViewPager viewPagerGalleryDish;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityRestaurantDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Registers one observable local field, which onFieldChange handles as field 0, the
        // included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.cardViewMenu = (LinearLayout) bindings[1];
        // This container is not in the id table, so mapBindings found it by its tag. The tag is
        // cleared once the container is matched to slot 1.
        this.cardViewMenu.setTag(null);
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[4];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root is handled the same way for slot 0.
        this.coordinatorLayout.setTag(null);
        this.frameLayoutContainer = (FrameLayout) bindings[10];
        this.imageViewBack = (AdjustableImageView) bindings[7];
        this.imageViewWriteReview = (AdjustableImageView) bindings[9];
        this.menuRestaurantDetail = (MenuRestaurantDetailBinding) bindings[2];
        this.textViewTitleToolbar = (HelvethaicaTextView) bindings[8];
        this.toolbar = (Toolbar) bindings[6];
        this.viewPagerGalleryDish = (BannerViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 (0x2) as the full-invalidate mark and keeps bit 0 for changes reported by the
     * include. It also invalidates the nested binding, so both run their bindings again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        menuRestaurantDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while either this binding or the nested one still has flags set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuRestaurantDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the nested binding; any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuRestaura((MenuRestaurantDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0 and returns true, which asks for a rebind. Other field ids are
     * ignored: for example, field id 5 returns false and leaves the flags unchanged.
     */
    private boolean onChangeMenuRestaura(MenuRestaurantDetailBinding MenuRestauraObj, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1l;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Clears this binding's flags, then flushes the nested binding at once, so its views update in
     * the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        menuRestaurantDetail.executePendingBindings();
    }
    public static ActivityRestaurantDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_restaurant_detail, optionally attaching it to root, and
     * returns this binding with its nested one.
     */
    public static ActivityRestaurantDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRestaurantDetailBinding)DataBindingUtil.<ActivityRestaurantDetailBinding>inflate(inflater, com.galneren.menuchampion.R.layout.activity_restaurant_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityRestaurantDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then sends the root through the tag check in bind.
     */
    public static ActivityRestaurantDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galneren.menuchampion.R.layout.activity_restaurant_detail, null, false), bindingComponent);
    }
    public static ActivityRestaurantDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not the activity_restaurant_detail marker, including an
     * untagged view, with a RuntimeException that names the tag found.
     */
    public static ActivityRestaurantDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_restaurant_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRestaurantDetailBinding(bindingComponent, view);
    }
}
