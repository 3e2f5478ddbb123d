/*
 * Captures references to the views of the restaurant detail screen, so callers can reach each view
 * without repeated lookups. The screen is a swipe-refresh container that wraps a scroll view with
 * address, opening hours, contact, rating and review sections. The constructor resolves all 41
 * views in one pass of mapBindings: slot 0 is the tagged outer container, and slots 1 to 40 are
 * views found by id through sViewsWithIds. Nothing here is observed, and setVariable rejects every
 * id, so the binding carries no data values. Its only state is a single dirty bit, which
 * invalidateAll sets and executeBindings clears.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.DynamicSwipeRefreshLayout;
import com.galneren.menuchampion.view.RecyclerViewFaster;
import com.galneren.menuchampion.view.font.HelvethaicaButton;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class FragmentRestaurantDetailBinding extends ViewDataBinding {
    /**
     * No included layouts, so no slot holds a nested binding and the layout needs no observer
     * slots.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Each entry sends a view id to its slot, and the constructor reads that slot back. For
     * example, R.id.ratingBarService maps to 33, and bindings[33] is then cast to RatingBar; if
     * that view's type in the layout changed, the cast would throw a ClassCastException in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final HelvethaicaButton buttonWriteReview;
    public final DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;
    public final AdjustableImageView imageViewCreditCard;
    public final AdjustableImageView imageViewReviewByMrChampion;
    public final LinearLayout linearLayoutFriendReviewRest;
    public final LinearLayout linearLayoutOtherReviewRest;
    /**
     * Uses one bit: it starts at -1 so the first pass is dirty, holds 1 after invalidateAll and
     * returns to 0 after executeBindings.
     */
    private long mDirtyFlags;
    public final RatingBar ratingBarAtmosphear;
    public final RatingBar ratingBarDelicious;
    public final RatingBar ratingBarRestAverage;
    public final RatingBar ratingBarService;
    public final RatingBar ratingBarWorthiness;
    public final RecyclerViewFaster recyclerView;
    public final RelativeLayout relativeLayoutReviewByMrChampion;
    /**
     * The scroll view in slot 1. Inside the constructor the bare name root means the parameter,
     * not this field, so setRootTag receives the outer view that was passed in.
     */
    public final NestedScrollView root;
    public final HelvethaicaTextView textViewRateAverage;
    public final HelvethaicaTextView textViewRestAddress;
    public final HelvethaicaTextView textViewRestCloseTime;
    public final HelvethaicaTextView textViewRestContact;
    public final HelvethaicaTextView textViewRestFavorite;
    public final HelvethaicaTextView textViewRestGPS;
    public final HelvethaicaTextView textViewRestHotMenu;
    public final HelvethaicaTextView textViewRestOpenTime;
    public final HelvethaicaTextView textViewRestParking;
    public final HelvethaicaTextView textViewReviewQuantity;
    public final HelvethaicaTextView textViewTitleAtmosphear;
    public final HelvethaicaTextView textViewTitleDelicious;
    public final HelvethaicaTextView textViewTitleFriendReview;
    public final HelvethaicaTextView textViewTitleOtherReview;
    public final HelvethaicaTextView textViewTitleRateAverage;
    public final HelvethaicaTextView textViewTitleRateReviewRest;
    public final HelvethaicaTextView textViewTitleRestAddress;
    public final HelvethaicaTextView textViewTitleRestContact;
    public final HelvethaicaTextView textViewTitleRestEdit;
    public final HelvethaicaTextView textViewTitleRestFavorite;
    public final HelvethaicaTextView textViewTitleRestGPS;
    public final HelvethaicaTextView textViewTitleRestHotMenu;
    public final HelvethaicaTextView textViewTitleRestInfo;
    public final HelvethaicaTextView textViewTitleRestOpenTime;
    public final HelvethaicaTextView textViewTitleRestParking;
    public final HelvethaicaTextView textViewTitleService;
    public final HelvethaicaTextView textViewTitleWorthiness;

    static {
        sIncludes = null;
        // To add a view by id, give it an entry here with a new slot, raise the count given to
        // mapBindings, and read that slot into a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.textViewTitleRestInfo, 3);
        sViewsWithIds.put(R.id.textViewTitleRestEdit, 4);
        sViewsWithIds.put(R.id.textViewTitleRestAddress, 5);
        sViewsWithIds.put(R.id.textViewRestAddress, 6);
        sViewsWithIds.put(R.id.textViewTitleRestOpenTime, 7);
        sViewsWithIds.put(R.id.textViewRestOpenTime, 8);
        sViewsWithIds.put(R.id.textViewRestCloseTime, 9);
        sViewsWithIds.put(R.id.textViewTitleRestContact, 10);
        sViewsWithIds.put(R.id.textViewRestContact, 11);
        sViewsWithIds.put(R.id.textViewTitleRestGPS, 12);
        sViewsWithIds.put(R.id.textViewRestGPS, 13);
        sViewsWithIds.put(R.id.textViewTitleRestParking, 14);
        sViewsWithIds.put(R.id.textViewRestParking, 15);
        sViewsWithIds.put(R.id.textViewTitleRestFavorite, 16);
        sViewsWithIds.put(R.id.textViewRestFavorite, 17);
        sViewsWithIds.put(R.id.textViewTitleRestHotMenu, 18);
        sViewsWithIds.put(R.id.textViewRestHotMenu, 19);
        sViewsWithIds.put(R.id.imageViewCreditCard, 20);
        sViewsWithIds.put(R.id.relativeLayoutReviewByMrChampion, 21);
        sViewsWithIds.put(R.id.imageViewReviewByMrChampion, 22);
        sViewsWithIds.put(R.id.textViewTitleRateReviewRest, 23);
        sViewsWithIds.put(R.id.textViewTitleRateAverage, 24);
        sViewsWithIds.put(R.id.textViewRateAverage, 25);
        sViewsWithIds.put(R.id.ratingBarRestAverage, 26);
        sViewsWithIds.put(R.id.textViewReviewQuantity, 27);
        sViewsWithIds.put(R.id.textViewTitleDelicious, 28);
        sViewsWithIds.put(R.id.ratingBarDelicious, 29);
        sViewsWithIds.put(R.id.textViewTitleAtmosphear, 30);
        sViewsWithIds.put(R.id.ratingBarAtmosphear, 31);
        sViewsWithIds.put(R.id.textViewTitleService, 32);
        sViewsWithIds.put(R.id.ratingBarService, 33);
        sViewsWithIds.put(R.id.textViewTitleWorthiness, 34);
        sViewsWithIds.put(R.id.ratingBarWorthiness, 35);
        sViewsWithIds.put(R.id.textViewTitleFriendReview, 36);
        sViewsWithIds.put(R.id.linearLayoutFriendReviewRest, 37);
        sViewsWithIds.put(R.id.textViewTitleOtherReview, 38);
        sViewsWithIds.put(R.id.linearLayoutOtherReviewRest, 39);
        sViewsWithIds.put(R.id.buttonWriteReview, 40);
    }

    public FragmentRestaurantDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observer slots, which matches onFieldChange returning false for every
        // field.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 41 is the highest slot, 40, plus one for slot 0; the array is sized by this count, so a
        // smaller value would make reading the highest slots throw ArrayIndexOutOfBoundsException.
        Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.buttonWriteReview = (HelvethaicaButton) bindings[40];
        this.dynamicSwipeRefreshLayout = (DynamicSwipeRefreshLayout) bindings[0];
        // Slot 0 is the only tagged view here, so it is the only view whose tag is cleared.
        this.dynamicSwipeRefreshLayout.setTag(null);
        this.imageViewCreditCard = (AdjustableImageView) bindings[20];
        this.imageViewReviewByMrChampion = (AdjustableImageView) bindings[22];
        this.linearLayoutFriendReviewRest = (LinearLayout) bindings[37];
        this.linearLayoutOtherReviewRest = (LinearLayout) bindings[39];
        this.ratingBarAtmosphear = (RatingBar) bindings[31];
        this.ratingBarDelicious = (RatingBar) bindings[29];
        this.ratingBarRestAverage = (RatingBar) bindings[26];
        this.ratingBarService = (RatingBar) bindings[33];
        this.ratingBarWorthiness = (RatingBar) bindings[35];
        this.recyclerView = (RecyclerViewFaster) bindings[2];
        this.relativeLayoutReviewByMrChampion = (RelativeLayout) bindings[21];
        this.root = (NestedScrollView) bindings[1];
        this.textViewRateAverage = (HelvethaicaTextView) bindings[25];
        this.textViewRestAddress = (HelvethaicaTextView) bindings[6];
        this.textViewRestCloseTime = (HelvethaicaTextView) bindings[9];
        this.textViewRestContact = (HelvethaicaTextView) bindings[11];
        this.textViewRestFavorite = (HelvethaicaTextView) bindings[17];
        this.textViewRestGPS = (HelvethaicaTextView) bindings[13];
        this.textViewRestHotMenu = (HelvethaicaTextView) bindings[19];
        this.textViewRestOpenTime = (HelvethaicaTextView) bindings[8];
        this.textViewRestParking = (HelvethaicaTextView) bindings[15];
        this.textViewReviewQuantity = (HelvethaicaTextView) bindings[27];
        this.textViewTitleAtmosphear = (HelvethaicaTextView) bindings[30];
        this.textViewTitleDelicious = (HelvethaicaTextView) bindings[28];
        this.textViewTitleFriendReview = (HelvethaicaTextView) bindings[36];
        this.textViewTitleOtherReview = (HelvethaicaTextView) bindings[38];
        this.textViewTitleRateAverage = (HelvethaicaTextView) bindings[24];
        this.textViewTitleRateReviewRest = (HelvethaicaTextView) bindings[23];
        this.textViewTitleRestAddress = (HelvethaicaTextView) bindings[5];
        this.textViewTitleRestContact = (HelvethaicaTextView) bindings[10];
        this.textViewTitleRestEdit = (HelvethaicaTextView) bindings[4];
        this.textViewTitleRestFavorite = (HelvethaicaTextView) bindings[16];
        this.textViewTitleRestGPS = (HelvethaicaTextView) bindings[12];
        this.textViewTitleRestHotMenu = (HelvethaicaTextView) bindings[18];
        this.textViewTitleRestInfo = (HelvethaicaTextView) bindings[3];
        this.textViewTitleRestOpenTime = (HelvethaicaTextView) bindings[7];
        this.textViewTitleRestParking = (HelvethaicaTextView) bindings[14];
        this.textViewTitleService = (HelvethaicaTextView) bindings[32];
        this.textViewTitleWorthiness = (HelvethaicaTextView) bindings[34];
        // Marks the view passed to bind as owned by this binding, so the binding can later be
        // looked up from that view.
        setRootTag(root);
        // Runs only after every final field is assigned, and then requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses, so a full invalidation sets just that bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * There are no nested bindings, so only this binding's own flag decides the answer, read under
     * the same lock that writes it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling any caller that the variable was not accepted.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserved no observer slots, so no field change is ever handled here.
        return false;
    }

    protected void executeBindings() {
        // Clearing the flag under the lock is all this pass does, since no variables or nested
        // bindings exist to update.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentRestaurantDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRestaurantDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding for this layout id and attaches the view to root only
        // when attachToRoot is true.
        return (FragmentRestaurantDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_restaurant_detail, root, attachToRoot, bindingComponent);
    }

    public static FragmentRestaurantDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRestaurantDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned view is detached, then lets bind check its
        // tag.
        return bind(inflater.inflate(R.layout.fragment_restaurant_detail, null, false), bindingComponent);
    }

    public static FragmentRestaurantDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRestaurantDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names this layout. A view from another layout, or one with no tag, throws below,
        // and a missing tag appears as null in the message.
        if ("layout/fragment_restaurant_detail_0".equals(view.getTag())) {
            return new FragmentRestaurantDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
