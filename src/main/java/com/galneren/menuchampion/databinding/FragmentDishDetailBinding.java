/*
 * Binds the dish-detail fragment layout to typed fields, including a nested MenuDishDetailBinding
 * for an included sub-layout. The static tables tell mapBindings that slot 1 hosts an include
 * whose binding goes into slot 2, while the listed ids fill slots 3 to 27. Dirty state is kept in
 * two bits, which are set by invalidateAll and by change notices from the nested binding, and
 * cleared by executeBindings. Invalidation, the pending check and execution each pass through to
 * the nested binding, so parent and child rebind together.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.EMVideoView;
import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaEditText;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.menuchampion.view.imageview.SquareImageView;

public class FragmentDishDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final HelvethaicaEditText editTextComment;
    public final AdjustableImageView imageViewCheckedIn;
    public final AdjustableImageView imageViewCommentCount;
    public final SquareImageView imageViewDishChampion;
    public final AdjustableImageView imageViewIconDirection;
    public final AdjustableImageView imageViewLikeAnimation;
    public final AdjustableImageView imageViewLikeCount;
    public final AdjustableImageView imageViewPlace;
    public final AdjustableImageView imageViewProfileThumbnail;
    public final AdjustableImageView imageViewReportDish;
    public final AdjustableImageView imageViewSentComment;
    public final LinearLayout linearDetail;
    public final LinearLayout linearLayoutCommentFeed;
    public final LinearLayout linearLayoutEditText;
    public final LinearLayout linearLayoutThumbnail;
    /**
     * Binding object for the included menu_dish_detail layout, stored in slot 2 instead of a plain
     * view.
     */
    public final MenuDishDetailBinding menuDishDetail;
    public final ProgressBar progressBarDish;
    public final HelvethaicaTextView textViewCommentDetail;
    public final HelvethaicaTextView textViewCommentQuantity;
    public final HelvethaicaTextView textViewDateTime;
    public final HelvethaicaTextView textViewDishName;
    public final HelvethaicaTextView textViewDishPrice;
    public final HelvethaicaTextView textViewDistance;
    public final HelvethaicaTextView textViewLikeQuantity;
    public final HelvethaicaTextView textViewProfileName;
    public final HelvethaicaTextView textViewRestaurantName;
    public final EMVideoView videoPlayerDish;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        // Sized to the 28 binding slots. The setIncludes call declares that the view in slot 1
        // holds an include of menu_dish_detail whose binding lands in slot 2, so slot 2 is absent
        // from sViewsWithIds and the id entries start at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, new String[]{"menu_dish_detail"}, new int[]{2}, new int[]{R.layout.menu_dish_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewProfileThumbnail, 3);
        sViewsWithIds.put(R.id.textViewProfileName, 4);
        sViewsWithIds.put(R.id.imageViewPlace, 5);
        sViewsWithIds.put(R.id.textViewRestaurantName, 6);
        sViewsWithIds.put(R.id.textViewDateTime, 7);
        sViewsWithIds.put(R.id.textViewDistance, 8);
        sViewsWithIds.put(R.id.imageViewIconDirection, 9);
        sViewsWithIds.put(R.id.linearLayoutThumbnail, 10);
        sViewsWithIds.put(R.id.videoPlayerDish, 11);
        sViewsWithIds.put(R.id.imageViewDishChampion, 12);
        sViewsWithIds.put(R.id.imageViewLikeAnimation, 13);
        sViewsWithIds.put(R.id.progressBarDish, 14);
        sViewsWithIds.put(R.id.textViewDishName, 15);
        sViewsWithIds.put(R.id.textViewDishPrice, 16);
        sViewsWithIds.put(R.id.imageViewLikeCount, 17);
        sViewsWithIds.put(R.id.textViewLikeQuantity, 18);
        sViewsWithIds.put(R.id.imageViewCommentCount, 19);
        sViewsWithIds.put(R.id.textViewCommentQuantity, 20);
        sViewsWithIds.put(R.id.imageViewCheckedIn, 21);
        sViewsWithIds.put(R.id.textViewCommentDetail, 22);
        sViewsWithIds.put(R.id.imageViewReportDish, 23);
        sViewsWithIds.put(R.id.linearLayoutCommentFeed, 24);
        sViewsWithIds.put(R.id.linearLayoutEditText, 25);
        sViewsWithIds.put(R.id.editTextComment, 26);
        sViewsWithIds.put(R.id.imageViewSentComment, 27);
    }

    public FragmentDishDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field: the included binding, which onFieldChange receives as local
        // field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Passing sIncludes makes mapBindings create the nested binding for slot 2; the length 28
        // must exceed the highest slot, 27.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.editTextComment = (HelvethaicaEditText) bindings[26];
        this.imageViewCheckedIn = (AdjustableImageView) bindings[21];
        this.imageViewCommentCount = (AdjustableImageView) bindings[19];
        this.imageViewDishChampion = (SquareImageView) bindings[12];
        this.imageViewIconDirection = (AdjustableImageView) bindings[9];
        this.imageViewLikeAnimation = (AdjustableImageView) bindings[13];
        this.imageViewLikeCount = (AdjustableImageView) bindings[17];
        this.imageViewPlace = (AdjustableImageView) bindings[5];
        this.imageViewProfileThumbnail = (AdjustableImageView) bindings[3];
        this.imageViewReportDish = (AdjustableImageView) bindings[23];
        this.imageViewSentComment = (AdjustableImageView) bindings[27];
        // Slot 1 is not in the id table; it is the include's parent named in setIncludes, and its
        // tag is cleared as the root's is.
        this.linearDetail = (LinearLayout) bindings[1];
        this.linearDetail.setTag(null);
        this.linearLayoutCommentFeed = (LinearLayout) bindings[24];
        this.linearLayoutEditText = (LinearLayout) bindings[25];
        this.linearLayoutThumbnail = (LinearLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuDishDetail = (MenuDishDetailBinding) bindings[2];
        this.progressBarDish = (ProgressBar) bindings[14];
        this.textViewCommentDetail = (HelvethaicaTextView) bindings[22];
        this.textViewCommentQuantity = (HelvethaicaTextView) bindings[20];
        this.textViewDateTime = (HelvethaicaTextView) bindings[7];
        this.textViewDishName = (HelvethaicaTextView) bindings[15];
        this.textViewDishPrice = (HelvethaicaTextView) bindings[16];
        this.textViewDistance = (HelvethaicaTextView) bindings[8];
        this.textViewLikeQuantity = (HelvethaicaTextView) bindings[18];
        this.textViewProfileName = (HelvethaicaTextView) bindings[4];
        this.textViewRestaurantName = (HelvethaicaTextView) bindings[6];
        this.videoPlayerDish = (EMVideoView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full invalidation, and bit 1 is left for change notices from the
            // nested binding, so the two causes stay distinct in the flags.
            this.mDirtyFlags = 2;
        }
        // Invalidates the child as well, so its views are rebound in the same pass as this
        // binding's.
        this.menuDishDetail.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released; it returns true whenever the child has
        // work, even when this binding's own flags are zero.
        if (this.menuDishDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only local field 0, the nested binding, is handled; any other id is ignored and reports
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMenuDishDeta((MenuDishDetailBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A notice for fieldId 0 ORs in bit 1 and returns true to ask for a rebind. For example, flags
     * of 0 become 1, so hasPendingBindings turns true. Any other fieldId leaves the flags as they
     * are.
     */
    private boolean onChangeMenuDishDeta(MenuDishDetailBinding menuDishDetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Clears this binding's flags atomically, then flushes the child outside the lock, so the
     * child's own synchronized work is not nested inside this monitor.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Without this call the included layout's pending bindings would wait for its own
        // scheduled pass instead of running with the parent's.
        this.menuDishDetail.executePendingBindings();
    }

    public static FragmentDishDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which creates this binding type for the fragment_dish_detail
     * layout.
     */
    public static FragmentDishDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDishDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_dish_detail, root, attachToRoot, bindingComponent);
    }

    public static FragmentDishDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the root's XML layout params are not
     * resolved against a container before bind runs.
     */
    public static FragmentDishDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_dish_detail, null, false), bindingComponent);
    }

    public static FragmentDishDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root carrying this layout's marker tag is accepted; anything else throws a
     * RuntimeException that shows the tag it found.
     */
    public static FragmentDishDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_dish_detail_0".equals(view.getTag())) {
            return new FragmentDishDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
