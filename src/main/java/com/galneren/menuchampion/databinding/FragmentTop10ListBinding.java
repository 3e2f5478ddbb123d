/*
 * Holds direct references to the thirteen views of the fragment_top10_list layout: a LinearLayout
 * root around a coordinator layout with app bar, toolbar, swipe-refresh list and floating button.
 * The static inflate and bind methods are the ways in; each ends in the constructor, which
 * resolves every view once through the id-to-slot table and keeps it in a public final field. The
 * layout binds no variables, so the dirty-flag methods only record whether a binding pass is still
 * owed, and executeBindings just clears that record.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class FragmentTop10ListBinding extends ViewDataBinding {
    /**
     * No other layout is included here, so the null tells mapBindings there are no include slots
     * to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array mapBindings returns; index 0 is kept for the
     * root, so the ids take 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imageViewHambergurMenu, 4);
        sViewsWithIds.put(R.id.textViewTitleToolbar, 5);
        sViewsWithIds.put(R.id.imageViewDishThumbnail, 6);
        sViewsWithIds.put(R.id.textViewTitleChallengeName, 7);
        sViewsWithIds.put(R.id.textViewVotedQuantity, 8);
        sViewsWithIds.put(R.id.imageViewLike, 9);
        sViewsWithIds.put(R.id.dynamicSwipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.floatingActionButton, 12);
    }
    // views
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    public final FloatingActionButton floatingActionButton;
    public final AdjustableImageView imageViewDishThumbnail;
    public final AdjustableImageView imageViewHambergurMenu;
    public final AdjustableImageView imageViewLike;

    /**
     * Starts at -1, every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll; it is read and written only under the instance lock.
     */
    private long mDirtyFlags = -1;

    public final RecyclerView recyclerView;
    public final HelvethaicaTextView textViewTitleChallengeName;
    public final HelvethaicaTextView textViewTitleToolbar;
    public final HelvethaicaTextView textViewVotedQuantity;
    public final Toolbar toolbar;
    private final LinearLayout mboundView0;
    public FragmentTop10ListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots, the root at index 0 plus the twelve ids above; each view carrying a listed id
        // lands at its mapped index, e.g. R.id.recyclerView ends up in bindings[11].
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.dynamicSwipeRefreshLayout = (DynamicSwipeRefreshLayout) bindings[10];
        this.floatingActionButton = (FloatingActionButton) bindings[12];
        this.imageViewDishThumbnail = (AdjustableImageView) bindings[6];
        this.imageViewHambergurMenu = (AdjustableImageView) bindings[4];
        this.imageViewLike = (AdjustableImageView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so calling bind again on this same root finds a
        // null tag and throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.textViewTitleChallengeName = (HelvethaicaTextView) bindings[7];
        this.textViewTitleToolbar = (HelvethaicaTextView) bindings[5];
        this.textViewVotedQuantity = (HelvethaicaTextView) bindings[8];
        this.toolbar = (Toolbar) bindings[3];
        // Records this binding on the root view so the library can look it up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables or observed fields to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, means a pass is owed; executeBindings
            // brings it back to 0.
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
        // The constructor registers 0 observers, so no field change can ever request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means an invalidateAll racing this pass either lands before
            // the snapshot or sets the flag again for the next pass.
            mDirtyFlags = 0;
        }
    }
    public static FragmentTop10ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTop10ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and DataBindingUtil returns the binding it creates
        // for the inflated root.
        return DataBindingUtil.<FragmentTop10ListBinding>inflate(inflater, R.layout.fragment_top10_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentTop10ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTop10ListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout attributes are not turned into layout
        // params; bind still checks the tag.
        return bind(inflater.inflate(R.layout.fragment_top10_list, null, false), bindingComponent);
    }
    public static FragmentTop10ListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTop10ListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's root carries this exact tag; any other view, or a root already bound
        // (its tag now null), throws with the actual tag in the message.
        if (!"layout/fragment_top10_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTop10ListBinding(bindingComponent, view);
    }
}
