/*
 * Holds direct references to the views of the menu_restaurant_detail layout, so callers can reach
 * the rating row and the call, favourite, gallery and direction icon groups without repeated
 * lookups. The static id table gives each view id an index, and the constructor has the data
 * binding base class walk the root once to fill a 14-slot array, from which each field is cast.
 * The static inflate overloads either let DataBindingUtil inflate the layout or inflate it here
 * and pass the view to bind, which checks the root tag first. The layout declares no variables, so
 * the dirty-flag methods track a single flag and executeBindings writes nothing.
 */
package com.galneren.menuchampion.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galneren.menuchampion.R;

public class MenuRestaurantDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Each value is the view's slot in the bindings array; slot 0 is left for the root, so the
        // ids take 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuRatingRest, 1);
        sViewsWithIds.put(R.id.linearIconCall, 2);
        sViewsWithIds.put(R.id.imageViewIconCall, 3);
        sViewsWithIds.put(R.id.textViewIconCall, 4);
        sViewsWithIds.put(R.id.linearIconFav, 5);
        sViewsWithIds.put(R.id.imageViewIconFav, 6);
        sViewsWithIds.put(R.id.textViewIconFav, 7);
        sViewsWithIds.put(R.id.linearIconGallery, 8);
        sViewsWithIds.put(R.id.imageViewIconGallery, 9);
        sViewsWithIds.put(R.id.textViewIconGallery, 10);
        sViewsWithIds.put(R.id.linearIconDirection, 11);
        sViewsWithIds.put(R.id.imageViewIconDirection, 12);
        sViewsWithIds.put(R.id.textViewIconDirection, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageViewIconCall;
    @NonNull
    public final android.widget.ImageView imageViewIconDirection;
    @NonNull
    public final android.widget.ImageView imageViewIconFav;
    @NonNull
    public final android.widget.ImageView imageViewIconGallery;
    @NonNull
    public final android.widget.LinearLayout linearIconCall;
    @NonNull
    public final android.widget.LinearLayout linearIconDirection;
    @NonNull
    public final android.widget.LinearLayout linearIconFav;
    @NonNull
    public final android.widget.LinearLayout linearIconGallery;
    /**
     * Root FrameLayout (slot 0); kept private because only its tag is touched.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout menuRatingRest;
    @NonNull
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewIconCall;
    @NonNull
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewIconDirection;
    @NonNull
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewIconFav;
    @NonNull
    public final com.galneren.menuchampion.view.font.HelvethaicaTextView textViewIconGallery;

    public MenuRestaurantDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Array size 14 is the root plus the 13 mapped ids, i.e. highest index 13 plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imageViewIconCall = (android.widget.ImageView) bindings[3];
        this.imageViewIconDirection = (android.widget.ImageView) bindings[12];
        this.imageViewIconFav = (android.widget.ImageView) bindings[6];
        this.imageViewIconGallery = (android.widget.ImageView) bindings[9];
        this.linearIconCall = (android.widget.LinearLayout) bindings[2];
        this.linearIconDirection = (android.widget.LinearLayout) bindings[11];
        this.linearIconFav = (android.widget.LinearLayout) bindings[5];
        this.linearIconGallery = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then stores this binding on
        // the root view so the library can find it from the view.
        this.mboundView0.setTag(null);
        this.menuRatingRest = (android.widget.LinearLayout) bindings[1];
        this.textViewIconCall = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[4];
        this.textViewIconDirection = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[13];
        this.textViewIconFav = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[7];
        this.textViewIconGallery = (com.galneren.menuchampion.view.font.HelvethaicaTextView) bindings[10];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout defines, per the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every id is rejected and false is returned, letting callers
        // detect an unknown variable.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock so an invalidateAll running
            // concurrently is not lost; with no expressions, nothing is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static MenuRestaurantDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuRestaurantDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MenuRestaurantDetailBinding>inflate(inflater, R.layout.menu_restaurant_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MenuRestaurantDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuRestaurantDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against any parent.
        return bind(inflater.inflate(R.layout.menu_restaurant_detail, null, false), bindingComponent);
    }
    @NonNull
    public static MenuRestaurantDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenuRestaurantDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root created from menu_restaurant_detail carries this tag; any other view fails
        // with a RuntimeException naming the tag it found.
        if (!"layout/menu_restaurant_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuRestaurantDetailBinding(bindingComponent, view);
    }
}
