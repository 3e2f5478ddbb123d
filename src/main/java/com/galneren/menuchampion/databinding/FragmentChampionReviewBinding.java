/*
 * Binds the champion-review fragment layout to typed view references. A static table maps each
 * view id to a slot, and the constructor has mapBindings fill a 28-slot array in one pass over the
 * hierarchy, then casts each slot into a public field. The static inflate and bind helpers are the
 * ways an instance gets created, and each path ends in the tag-checking bind or in
 * DataBindingUtil. The dirty-flag field records whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the instance lock. No
 * variables or observed fields are accepted, so running the bindings only resets that flag.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaButton;
import com.galneren.menuchampion.view.font.HelvethaicaEditText;
import com.galneren.menuchampion.view.font.HelvethaicaTextInputLayout;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class FragmentChampionReviewBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no sub-layouts that would need their own nested binding
     * objects.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * entries run from 1 to 27 and the array needs 28 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    public final HelvethaicaButton buttonSentReview;
    public final CardView cardViewRatingBar;
    public final HelvethaicaEditText editTextRestaurantName;
    public final HelvethaicaEditText editTextTitleName;
    public final HelvethaicaEditText editTextWriteContent;
    public final FrameLayout frameCoverRestaurat;
    public final AdjustableImageView imageViewContent;
    public final AdjustableImageView imageViewCoverRestaurat;
    public final AdjustableImageView imageViewRestaurant;
    public final AdjustableImageView imageViewTitle;
    public final RatingBar ratingBarAtmosphear;
    public final RatingBar ratingBarDelicious;
    public final RatingBar ratingBarService;
    public final RatingBar ratingBarWorthiness;
    public final RecyclerView recyclerView;
    public final FrameLayout relative;
    public final NestedScrollView scrollVew;
    public final HelvethaicaTextInputLayout textInputRestName;
    public final HelvethaicaTextInputLayout textInputTitleName;
    public final HelvethaicaTextInputLayout textInputWriteReview;
    public final HelvethaicaTextView textViewTitleAtmosphear;
    public final HelvethaicaTextView textViewTitleDelicious;
    public final HelvethaicaTextView textViewTitleRating;
    public final HelvethaicaTextView textViewTitleService;
    public final HelvethaicaTextView textViewTitleUpload;
    public final HelvethaicaTextView textViewTitleWorthiness;
    public final View view;
    /**
     * Bit set of pending work; any nonzero value makes hasPendingBindings report true, and every
     * read or write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * The layout's root view, taken from slot 0 of the mapped array.
     */
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollVew, 1);
        sViewsWithIds.put(R.id.imageViewTitle, 2);
        sViewsWithIds.put(R.id.textInputTitleName, 3);
        sViewsWithIds.put(R.id.editTextTitleName, 4);
        sViewsWithIds.put(R.id.frameCoverRestaurat, 5);
        sViewsWithIds.put(R.id.imageViewCoverRestaurat, 6);
        sViewsWithIds.put(R.id.imageViewRestaurant, 7);
        sViewsWithIds.put(R.id.relative, 8);
        sViewsWithIds.put(R.id.textInputRestName, 9);
        sViewsWithIds.put(R.id.editTextRestaurantName, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.imageViewContent, 12);
        sViewsWithIds.put(R.id.textInputWriteReview, 13);
        sViewsWithIds.put(R.id.editTextWriteContent, 14);
        sViewsWithIds.put(R.id.textViewTitleUpload, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.cardViewRatingBar, 17);
        sViewsWithIds.put(R.id.textViewTitleRating, 18);
        sViewsWithIds.put(R.id.textViewTitleDelicious, 19);
        sViewsWithIds.put(R.id.ratingBarDelicious, 20);
        sViewsWithIds.put(R.id.textViewTitleAtmosphear, 21);
        sViewsWithIds.put(R.id.ratingBarAtmosphear, 22);
        sViewsWithIds.put(R.id.textViewTitleService, 23);
        sViewsWithIds.put(R.id.ratingBarService, 24);
        sViewsWithIds.put(R.id.textViewTitleWorthiness, 25);
        sViewsWithIds.put(R.id.ratingBarWorthiness, 26);
        sViewsWithIds.put(R.id.buttonSentReview, 27);
    }

    public FragmentChampionReviewBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the number of observable local fields, which matches onFieldChange
        // accepting none.
        super(bindingComponent, root, 0);
        // Starts with every bit set so the binding counts as dirty before invalidateAll narrows
        // the value to 1.
        this.mDirtyFlags = -1;
        // The count 28 must be larger than the highest slot in sViewsWithIds (27), or mapBindings
        // would have nowhere to store the last button; views whose id is not in the table get no
        // slot.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.buttonSentReview = (HelvethaicaButton) bindings[27];
        this.cardViewRatingBar = (CardView) bindings[17];
        this.editTextRestaurantName = (HelvethaicaEditText) bindings[10];
        this.editTextTitleName = (HelvethaicaEditText) bindings[4];
        this.editTextWriteContent = (HelvethaicaEditText) bindings[14];
        this.frameCoverRestaurat = (FrameLayout) bindings[5];
        this.imageViewContent = (AdjustableImageView) bindings[12];
        this.imageViewCoverRestaurat = (AdjustableImageView) bindings[6];
        this.imageViewRestaurant = (AdjustableImageView) bindings[7];
        this.imageViewTitle = (AdjustableImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // bind has already matched the layout tag on this view, so it is cleared here and does not
        // stay on the root.
        this.rootLayout.setTag(null);
        this.ratingBarAtmosphear = (RatingBar) bindings[22];
        this.ratingBarDelicious = (RatingBar) bindings[20];
        this.ratingBarService = (RatingBar) bindings[24];
        this.ratingBarWorthiness = (RatingBar) bindings[26];
        this.recyclerView = (RecyclerView) bindings[16];
        this.relative = (FrameLayout) bindings[8];
        this.scrollVew = (NestedScrollView) bindings[1];
        this.textInputRestName = (HelvethaicaTextInputLayout) bindings[9];
        this.textInputTitleName = (HelvethaicaTextInputLayout) bindings[3];
        this.textInputWriteReview = (HelvethaicaTextInputLayout) bindings[13];
        this.textViewTitleAtmosphear = (HelvethaicaTextView) bindings[21];
        this.textViewTitleDelicious = (HelvethaicaTextView) bindings[19];
        this.textViewTitleRating = (HelvethaicaTextView) bindings[18];
        this.textViewTitleService = (HelvethaicaTextView) bindings[23];
        this.textViewTitleUpload = (HelvethaicaTextView) bindings[15];
        this.textViewTitleWorthiness = (HelvethaicaTextView) bindings[25];
        this.view = (View) bindings[11];
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once before the
        // first frame even though nothing is bound.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock but calls requestRebind after releasing it, so scheduling
     * happens without holding this object's monitor.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variable ids are handled here, so every call reports false and the argument is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the pending flags to zero atomically; no views are updated, because this binding has
     * no variables or expressions.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the app's default DataBindingComponent; the four-argument overload hands inflation to
     * DataBindingUtil, which returns this type for this layout.
     */
    public static FragmentChampionReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChampionReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentChampionReviewBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_champion_review, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root's XML layout params are not
     * resolved against any parent before bind checks the tag.
     */
    public static FragmentChampionReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChampionReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_champion_review, null, false), bindingComponent);
    }

    public static FragmentChampionReviewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag matches this layout's marker; a view inflated from another
     * layout, or with no tag, throws a RuntimeException that names the tag it found (null if
     * none).
     */
    public static FragmentChampionReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_champion_review_0".equals(view.getTag())) {
            return new FragmentChampionReviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
