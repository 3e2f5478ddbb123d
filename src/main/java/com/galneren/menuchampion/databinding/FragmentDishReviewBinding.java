/*
 * Binds the fragment_dish_review layout to 40 typed view references plus its NestedScrollView
 * root. The layout has no includes, variables or observed fields, so the binding only locates
 * views. The constructor maps a 41-slot array through mapBindings and casts each slot into a
 * public final field. The dirty-flag long still runs the usual cycle: invalidateAll sets it and
 * executeBindings clears it, but no view is updated from it. The static inflate and bind methods
 * create instances and reject views whose tag is not this layout's tag.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

public class FragmentDishReviewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout embeds no other layout, so mapBindings receives no include table and
     * no slot holds a child binding.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id a unique slot from 1 to 40; slot 0 is the root view, which is not listed.
     * Adding a view means giving it a new slot and raising the 41 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 hold the review card, profile thumbnail and name, place icon, restaurant
        // name, date-time, distance, direction icon, dish image, like animation and progress bar.
        sViewsWithIds.put(com.galneren.menuchampion.R.id.review_cardview, 1);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewProfileThumbnail, 2);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewProfileName, 3);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewPlace, 4);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewRestaurantName, 5);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewDateTime, 6);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewDistance, 7);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewIconDirection, 8);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewDishChampion, 9);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewLikeAnimation, 10);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.progressBarDish, 11);
        // Slots 12 to 23 hold the comment card, topic title, check-in icon, review rating bar with
        // its quantity, review text, the like, comment and share controls with their counts, and
        // the gallery layout.
        sViewsWithIds.put(com.galneren.menuchampion.R.id.cardViewReviewComment, 12);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewTitleTopic, 13);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewCheckedIn, 14);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.ratingBarReviewDish, 15);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewRatingQuantity, 16);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewConentReview, 17);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewLike, 18);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewLikeQuantity, 19);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewComment, 20);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewCommentQuantity, 21);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewIconShare, 22);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.linearLayoutGallery, 23);
        // Slots 24 to 28 hold the rate-review title and the average review title, text, rating bar
        // and count.
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewTitleRateReview, 24);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewTitleAverageReview, 25);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewAverageReview, 26);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.ratingBarReviewDishAverage, 27);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewReviewQuantity, 28);
        // Slots 29 to 36 come in title and rating-bar pairs: Delicious 29/30, Atmosphear 31/32,
        // Service 33/34, Worthiness 35/36. Each rating bar sits one slot after its title.
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewTitleDelicious, 29);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.ratingBarDishDelicious, 30);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewTitleAtmosphear, 31);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.ratingBarDishAtmosphear, 32);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewTitleService, 33);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.ratingBarDishService, 34);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.textViewTitleWorthiness, 35);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.ratingBarDishWorthiness, 36);
        // Slots 37 to 40 hold the comment feed layout, the edit-text container, the comment input
        // and the send button. The last slot is 40, so the array needs 41 entries.
        sViewsWithIds.put(com.galneren.menuchampion.R.id.linearLayoutFeedComment, 37);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.linearLayoutEditText, 38);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.editTextComment, 39);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.buttonSentComment, 40);
    }
    // views
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView buttonSentComment;
    public final android.support.v7.widget.CardView cardViewReviewComment;
    /**
     * Typed as the project's HelvethaicaEditText, so the view at slot 39 must be of that class for
     * the cast to succeed.
     */
    public final com.galneren.menuchampion.view.font.HelvethaicaEditText editTextComment;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewCheckedIn;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewComment;
    /**
     * Typed SquareImageView, unlike the AdjustableImageView image fields, so the view at slot 9
     * must be a SquareImageView.
     */
    public final com.galneren.menuchampion.view.imageview.SquareImageView imageViewDishChampion;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewIconDirection;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewIconShare;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewLike;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewLikeAnimation;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewPlace;
    public final com.galneren.menuchampion.view.imageview.AdjustableImageView imageViewProfileThumbnail;
    public final android.widget.LinearLayout linearLayoutEditText;
    public final android.widget.LinearLayout linearLayoutFeedComment;
    public final android.widget.LinearLayout linearLayoutGallery;
    public final android.widget.ProgressBar progressBarDish;
    public final android.widget.RatingBar ratingBarDishAtmosphear;
    public final android.widget.RatingBar ratingBarDishDelicious;
    public final android.widget.RatingBar ratingBarDishService;
    public final android.widget.RatingBar ratingBarDishWorthiness;
    public final android.widget.RatingBar ratingBarReviewDish;
    public final android.widget.RatingBar ratingBarReviewDishAverage;
    public final android.support.v7.widget.CardView reviewCardview;
    /**
     * The root view from slot 0. Because this field is named root, the constructor parameter of
     * the same name shadows it inside the constructor.
     */
    public final android.support.v4.widget.NestedScrollView root;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewAverageReview;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewCommentQuantity;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewConentReview;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewDateTime;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewDistance;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewLikeQuantity;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewProfileName;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRatingQuantity;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewRestaurantName;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewReviewQuantity;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleAtmosphear;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleAverageReview;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleDelicious;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleRateReview;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleService;
    /**
     * The only field typed HelvethaicaTextViewBold; the view at slot 13 must be of that class, not
     * a plain HelvethaicaTextView.
     */
    public final com.galneren.menuchampion.view.font.HelvethaicaTextViewBold textViewTitleTopic;
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewTitleWorthiness;

    /**
     * The 0 passed to the base constructor means no local fields are observed, which is why
     * onFieldChange has no id to handle.
     */
    public FragmentDishReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 41 slots. A cast below that disagrees with the view class the layout places at
        // that slot throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.buttonSentComment = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[40];
        this.cardViewReviewComment = (android.support.v7.widget.CardView) bindings[12];
        this.editTextComment = (com.galneren.menuchampion.view.font.HelvethaicaEditText) bindings[39];
        this.imageViewCheckedIn = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[14];
        this.imageViewComment = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[20];
        this.imageViewDishChampion = (com.galneren.menuchampion.view.imageview.SquareImageView) bindings[9];
        this.imageViewIconDirection = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[8];
        this.imageViewIconShare = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[22];
        this.imageViewLike = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[18];
        this.imageViewLikeAnimation = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[10];
        this.imageViewPlace = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[4];
        this.imageViewProfileThumbnail = (com.galneren.menuchampion.view.imageview.AdjustableImageView) bindings[2];
        this.linearLayoutEditText = (android.widget.LinearLayout) bindings[38];
        this.linearLayoutFeedComment = (android.widget.LinearLayout) bindings[37];
        this.linearLayoutGallery = (android.widget.LinearLayout) bindings[23];
        this.progressBarDish = (android.widget.ProgressBar) bindings[11];
        this.ratingBarDishAtmosphear = (android.widget.RatingBar) bindings[32];
        this.ratingBarDishDelicious = (android.widget.RatingBar) bindings[30];
        this.ratingBarDishService = (android.widget.RatingBar) bindings[34];
        this.ratingBarDishWorthiness = (android.widget.RatingBar) bindings[36];
        this.ratingBarReviewDish = (android.widget.RatingBar) bindings[15];
        this.ratingBarReviewDishAverage = (android.widget.RatingBar) bindings[27];
        this.reviewCardview = (android.support.v7.widget.CardView) bindings[1];
        // Inside the constructor the bare name root is the View parameter and this.root is the
        // field; the field gets the NestedScrollView from slot 0.
        this.root = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root taken from slot 0 after mapping, before setRootTag(root)
        // attaches this binding to the view.
        this.root.setTag(null);
        this.textViewAverageReview = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[26];
        this.textViewCommentQuantity = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[21];
        this.textViewConentReview = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[17];
        this.textViewDateTime = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[6];
        this.textViewDistance = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[7];
        this.textViewLikeQuantity = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[19];
        this.textViewProfileName = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[3];
        this.textViewRatingQuantity = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[16];
        this.textViewRestaurantName = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[5];
        this.textViewReviewQuantity = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[28];
        this.textViewTitleAtmosphear = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[31];
        this.textViewTitleAverageReview = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[25];
        this.textViewTitleDelicious = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[29];
        this.textViewTitleRateReview = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[24];
        this.textViewTitleService = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[33];
        this.textViewTitleTopic = (com.galneren.menuchampion.view.font.HelvethaicaTextViewBold) bindings[13];
        this.textViewTitleWorthiness = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[35];
        // Uses the View parameter, the same view whose tag bind checked.
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind; the resulting executeBindings pass only clears it.
        invalidateAll();
    }

    /**
     * Assigns the single flag 0x1, replacing the all-ones starting value. Unlike the
     * toolbar-hosting bindings, there is no included binding to invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while mDirtyFlags is nonzero, that is, from invalidateAll until executeBindings
     * runs; there is no child binding to ask.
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
     * No layout variables exist here, so every variableId is declined with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With a local field count of 0, every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock. No view is updated from them, so the pass changes
     * nothing on screen.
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
     * Inflates under the given parent using the default DataBindingComponent.
     */
    public static FragmentDishReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil.inflate with this layout's resource id and the given component.
     */
    public static FragmentDishReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dish_review, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates with the default DataBindingComponent and no parent.
     */
    public static FragmentDishReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then validates the result through bind.
     */
    public static FragmentDishReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_dish_review, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default DataBindingComponent.
     */
    public static FragmentDishReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag check rejects any view that is not this layout's root with a RuntimeException that
     * names the tag found. A null tag is rejected too, because equals is called on the literal.
     */
    public static FragmentDishReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_dish_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDishReviewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
