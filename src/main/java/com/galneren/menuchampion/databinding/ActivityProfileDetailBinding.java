/*
 * Holds typed references to the views of the activity_profile_detail layout, so callers can reach
 * them without repeated lookups. A static table maps each view id to a slot number, and the
 * constructor passes that table to mapBindings. mapBindings walks the inflated tree once and
 * returns an array, and every public field is cast from its slot. The static inflate and bind
 * methods all end in the constructor, either directly through bind or through DataBindingUtil.
 * There are no variables or observed fields, so the cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears a single dirty bit.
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
import android.widget.RelativeLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaButton;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class ActivityProfileDetailBinding extends ViewDataBinding {
    /**
     * Null because this layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left out
     * because it belongs to the root view, so the ids use slots 1 to 38 and the array needs 39
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imageViewBack, 4);
        sViewsWithIds.put(R.id.textViewTitleToolbar, 5);
        sViewsWithIds.put(R.id.imageViewSettings, 6);
        sViewsWithIds.put(R.id.imageViewSearch, 7);
        sViewsWithIds.put(R.id.viewProfile, 8);
        sViewsWithIds.put(R.id.relativeLayoutProfile, 9);
        sViewsWithIds.put(R.id.imageViewProfileThumbnail, 10);
        sViewsWithIds.put(R.id.textViewFirstName, 11);
        sViewsWithIds.put(R.id.textViewCustomerLastName, 12);
        sViewsWithIds.put(R.id.buttonFollow, 13);
        sViewsWithIds.put(R.id.imageViewBadge, 14);
        sViewsWithIds.put(R.id.textViewRanking, 15);
        sViewsWithIds.put(R.id.textViewCountMenuchampion, 16);
        sViewsWithIds.put(R.id.textViewTitleMenuchampion, 17);
        sViewsWithIds.put(R.id.imageViewIconDish, 18);
        sViewsWithIds.put(R.id.textViewCurrentCrown, 19);
        sViewsWithIds.put(R.id.textViewTitleCrown, 20);
        sViewsWithIds.put(R.id.imageViewIconCrown, 21);
        sViewsWithIds.put(R.id.linearLayoutLevel, 22);
        sViewsWithIds.put(R.id.textViewLevelCount, 23);
        sViewsWithIds.put(R.id.textViewTitleLevel, 24);
        sViewsWithIds.put(R.id.linearLayoutEXP, 25);
        sViewsWithIds.put(R.id.textViewCurrentExp, 26);
        sViewsWithIds.put(R.id.textViewTitleExp, 27);
        sViewsWithIds.put(R.id.linearLayoutFollow, 28);
        sViewsWithIds.put(R.id.textViewCurrentFollow, 29);
        sViewsWithIds.put(R.id.textViewTitleFollow, 30);
        sViewsWithIds.put(R.id.linearLayoutFollowing, 31);
        sViewsWithIds.put(R.id.textViewCurrentFollowing, 32);
        sViewsWithIds.put(R.id.textViewTitleFollowing, 33);
        sViewsWithIds.put(R.id.linearLayoutBadge, 34);
        sViewsWithIds.put(R.id.linearLayoutFavoriteRestaurant, 35);
        sViewsWithIds.put(R.id.linearLayoutCheckIn, 36);
        sViewsWithIds.put(R.id.linearLayoutTips, 37);
        sViewsWithIds.put(R.id.frameLayoutContainer, 38);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final HelvethaicaButton buttonFollow;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayoutContainer;
    public final AdjustableImageView imageViewBack;
    public final AdjustableImageView imageViewBadge;
    public final AdjustableImageView imageViewIconCrown;
    public final AdjustableImageView imageViewIconDish;
    public final AdjustableImageView imageViewProfileThumbnail;
    public final AdjustableImageView imageViewSearch;
    public final AdjustableImageView imageViewSettings;
    public final LinearLayout linearLayoutBadge;
    public final LinearLayout linearLayoutCheckIn;
    public final LinearLayout linearLayoutEXP;
    public final LinearLayout linearLayoutFavoriteRestaurant;
    public final LinearLayout linearLayoutFollow;
    public final LinearLayout linearLayoutFollowing;
    public final LinearLayout linearLayoutLevel;
    public final LinearLayout linearLayoutTips;
    /**
     * The root view has no id in the table above, so it is reached only through slot 0 and kept
     * private.
     */
    private final LinearLayout rootLayout;
    public final RelativeLayout relativeLayoutProfile;
    public final HelvethaicaTextView textViewCountMenuchampion;
    public final HelvethaicaTextView textViewCurrentCrown;
    public final HelvethaicaTextView textViewCurrentExp;
    public final HelvethaicaTextView textViewCurrentFollow;
    public final HelvethaicaTextView textViewCurrentFollowing;
    public final HelvethaicaTextView textViewCustomerLastName;
    public final HelvethaicaTextView textViewFirstName;
    public final HelvethaicaTextView textViewLevelCount;
    public final HelvethaicaTextView textViewRanking;
    public final HelvethaicaTextView textViewTitleCrown;
    public final HelvethaicaTextView textViewTitleExp;
    public final HelvethaicaTextView textViewTitleFollow;
    public final HelvethaicaTextView textViewTitleFollowing;
    public final HelvethaicaTextView textViewTitleLevel;
    public final HelvethaicaTextView textViewTitleMenuchampion;
    public final HelvethaicaTextView textViewTitleToolbar;
    public final Toolbar toolbar;
    public final LinearLayout viewProfile;
    // runtime
    private long mDirtyFlags = -1;

    /**
     * Builds the binding from a root that is already inflated. Each slot is cast to a fixed view
     * type, so the tree must come from activity_profile_detail.
     */
    public ActivityProfileDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable local fields, which is zero here. This
        // matches onFieldChange, which ignores every change.
        super(bindingComponent, root, 0);
        // Walks the tree once: the root fills slot 0, and every view whose id is in sViewsWithIds
        // fills its mapped slot. For example, R.id.buttonFollow lands in slot 13 and becomes
        // buttonFollow below.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.buttonFollow = (HelvethaicaButton) bindings[13];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.frameLayoutContainer = (FrameLayout) bindings[38];
        this.imageViewBack = (AdjustableImageView) bindings[4];
        this.imageViewBadge = (AdjustableImageView) bindings[14];
        this.imageViewIconCrown = (AdjustableImageView) bindings[21];
        this.imageViewIconDish = (AdjustableImageView) bindings[18];
        this.imageViewProfileThumbnail = (AdjustableImageView) bindings[10];
        this.imageViewSearch = (AdjustableImageView) bindings[7];
        this.imageViewSettings = (AdjustableImageView) bindings[6];
        this.linearLayoutBadge = (LinearLayout) bindings[34];
        this.linearLayoutCheckIn = (LinearLayout) bindings[36];
        this.linearLayoutEXP = (LinearLayout) bindings[25];
        this.linearLayoutFavoriteRestaurant = (LinearLayout) bindings[35];
        this.linearLayoutFollow = (LinearLayout) bindings[28];
        this.linearLayoutFollowing = (LinearLayout) bindings[31];
        this.linearLayoutLevel = (LinearLayout) bindings[22];
        this.linearLayoutTips = (LinearLayout) bindings[37];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that let mapBindings recognise the root as slot 0. The bind method
        // checks that tag before this constructor runs.
        this.rootLayout.setTag(null);
        this.relativeLayoutProfile = (RelativeLayout) bindings[9];
        this.textViewCountMenuchampion = (HelvethaicaTextView) bindings[16];
        this.textViewCurrentCrown = (HelvethaicaTextView) bindings[19];
        this.textViewCurrentExp = (HelvethaicaTextView) bindings[26];
        this.textViewCurrentFollow = (HelvethaicaTextView) bindings[29];
        this.textViewCurrentFollowing = (HelvethaicaTextView) bindings[32];
        this.textViewCustomerLastName = (HelvethaicaTextView) bindings[12];
        this.textViewFirstName = (HelvethaicaTextView) bindings[11];
        this.textViewLevelCount = (HelvethaicaTextView) bindings[23];
        this.textViewRanking = (HelvethaicaTextView) bindings[15];
        this.textViewTitleCrown = (HelvethaicaTextView) bindings[20];
        this.textViewTitleExp = (HelvethaicaTextView) bindings[27];
        this.textViewTitleFollow = (HelvethaicaTextView) bindings[30];
        this.textViewTitleFollowing = (HelvethaicaTextView) bindings[33];
        this.textViewTitleLevel = (HelvethaicaTextView) bindings[24];
        this.textViewTitleMenuchampion = (HelvethaicaTextView) bindings[17];
        this.textViewTitleToolbar = (HelvethaicaTextView) bindings[5];
        this.toolbar = (Toolbar) bindings[3];
        this.viewProfile = (LinearLayout) bindings[8];
        // Attaches this binding to the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // The flags start at -1, with all bits set. This call narrows them to bit 0 and schedules
        // the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Marks the single dirty bit and schedules a rebind; there is no included binding to
     * invalidate alongside it.
     */
    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, which reads and clears the flags, so a
        // mark set here cannot be lost between that read and clear.
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the next executeBindings pass clears the flags.
     */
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
     * No variable id is handled here, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable object is tracked, since the constructor registers zero local fields, so a
     * change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Copies and clears the dirty flags under the lock. There are no expressions to apply, so the
     * pass only resets the flags that hasPendingBindings reads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component and defers to the four-argument overload.
     */
    public static ActivityProfileDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_profile_detail into root, attaching it only when
     * attachToRoot is true, and returns this binding type for the new tree.
     */
    public static ActivityProfileDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProfileDetailBinding)DataBindingUtil.<ActivityProfileDetailBinding>inflate(inflater, com.galneren.menuchampion.R.layout.activity_profile_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityProfileDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against a
     * container. The result then goes through the tag check in bind.
     */
    public static ActivityProfileDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galneren.menuchampion.R.layout.activity_profile_detail, null, false), bindingComponent);
    }
    /**
     * Wraps a view that was inflated from activity_profile_detail elsewhere, using the default
     * component.
     */
    public static ActivityProfileDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals this exact layout marker. Any other tag, including
     * null, makes equals on the literal return false and raises RuntimeException with that tag in
     * its message.
     */
    public static ActivityProfileDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_profile_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileDetailBinding(bindingComponent, view);
    }
}
