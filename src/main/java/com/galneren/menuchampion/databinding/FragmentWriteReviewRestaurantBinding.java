/*
 * Gives typed access to the review form in fragment_write_review_restaurant: a ScrollView root
 * holding a text card with an edit field and a rating card with four labelled rating bars, plus a
 * send button. Callers obtain it through inflate or bind, which check the layout tag and then run
 * the constructor. The constructor looks up every view once by id and stores it in a public final
 * field. The form has no bound variables, so the binding pass only resets a pending flag and the
 * app reads and writes the views directly.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaButton;
import com.galneren.menuchampion.view.font.HelvethaicaEditText;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;

public class FragmentWriteReviewRestaurantBinding extends ViewDataBinding {
    /**
     * Null because the form includes no nested layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of the fourteen view ids to its slot in the lookup array; slot 0 is reserved for
     * the ScrollView root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardViewWriteReview, 1);
        sViewsWithIds.put(R.id.textViewTitleReview, 2);
        sViewsWithIds.put(R.id.editTextWriteReviewRestaurant, 3);
        sViewsWithIds.put(R.id.cardViewRatingBar, 4);
        sViewsWithIds.put(R.id.textViewTitleRating, 5);
        sViewsWithIds.put(R.id.textViewTitleDelicious, 6);
        sViewsWithIds.put(R.id.ratingBarDelicious, 7);
        sViewsWithIds.put(R.id.textViewTitleAtmosphear, 8);
        sViewsWithIds.put(R.id.ratingBarAtmosphear, 9);
        sViewsWithIds.put(R.id.textViewTitleService, 10);
        sViewsWithIds.put(R.id.ratingBarService, 11);
        sViewsWithIds.put(R.id.textViewTitleWorthiness, 12);
        sViewsWithIds.put(R.id.ratingBarWorthiness, 13);
        sViewsWithIds.put(R.id.buttonSentReview, 14);
    }
    // views
    public final HelvethaicaButton buttonSentReview;
    public final CardView cardViewRatingBar;
    public final CardView cardViewWriteReview;
    public final HelvethaicaEditText editTextWriteReviewRestaurant;

    /**
     * -1 sets all bits, so a pass counts as pending from construction until executeBindings first
     * clears it; it is guarded by the instance lock.
     */
    private long mDirtyFlags = -1;

    public final RatingBar ratingBarAtmosphear;
    public final RatingBar ratingBarDelicious;
    public final RatingBar ratingBarService;
    public final RatingBar ratingBarWorthiness;
    public final HelvethaicaTextView textViewTitleAtmosphear;
    public final HelvethaicaTextView textViewTitleDelicious;
    public final HelvethaicaTextView textViewTitleRating;
    public final HelvethaicaTextView textViewTitleReview;
    public final HelvethaicaTextView textViewTitleService;
    public final HelvethaicaTextView textViewTitleWorthiness;
    private final ScrollView mboundView0;
    public FragmentWriteReviewRestaurantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots, one for the root and fourteen for the ids; for example
        // R.id.ratingBarWorthiness maps to 13 and R.id.buttonSentReview to 14, matching the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.buttonSentReview = (HelvethaicaButton) bindings[14];
        this.cardViewRatingBar = (CardView) bindings[4];
        this.cardViewWriteReview = (CardView) bindings[1];
        this.editTextWriteReviewRestaurant = (HelvethaicaEditText) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removing the layout tag after lookup means a second bind on this same ScrollView fails
        // the tag check instead of building a second binding.
        this.mboundView0.setTag(null);
        this.ratingBarAtmosphear = (RatingBar) bindings[9];
        this.ratingBarDelicious = (RatingBar) bindings[7];
        this.ratingBarService = (RatingBar) bindings[11];
        this.ratingBarWorthiness = (RatingBar) bindings[13];
        this.textViewTitleAtmosphear = (HelvethaicaTextView) bindings[8];
        this.textViewTitleDelicious = (HelvethaicaTextView) bindings[6];
        this.textViewTitleRating = (HelvethaicaTextView) bindings[5];
        this.textViewTitleReview = (HelvethaicaTextView) bindings[2];
        this.textViewTitleService = (HelvethaicaTextView) bindings[10];
        this.textViewTitleWorthiness = (HelvethaicaTextView) bindings[12];
        // Attaches this binding to the root so it can be found again from the view.
        setRootTag(root);
        // Puts the binding into the dirty state and asks for a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since nothing else in the layout is bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs, including right after construction when the flag is
            // still -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, any variable id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so an invalidateAll arriving
            // mid-pass is not lost.
            mDirtyFlags = 0;
        }
    }
    public static FragmentWriteReviewRestaurantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWriteReviewRestaurantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The given parent is used for layout params; attachToRoot decides whether the form is
        // added to it straight away.
        return DataBindingUtil.<FragmentWriteReviewRestaurantBinding>inflate(inflater, R.layout.fragment_write_review_restaurant, root, attachToRoot, bindingComponent);
    }
    public static FragmentWriteReviewRestaurantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWriteReviewRestaurantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the root keeps no layout params from its attributes; the result still
        // goes through the tag check.
        return bind(inflater.inflate(R.layout.fragment_write_review_restaurant, null, false), bindingComponent);
    }
    public static FragmentWriteReviewRestaurantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWriteReviewRestaurantBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout exactly; a null tag, as on a root already bound, also
        // throws, and the message shows the tag found.
        if (!"layout/fragment_write_review_restaurant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWriteReviewRestaurantBinding(bindingComponent, view);
    }
}
