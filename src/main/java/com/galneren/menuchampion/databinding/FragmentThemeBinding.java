/*
 * Wraps an inflated fragment_theme view tree in typed fields and keeps an included
 * MenuRatingBarBinding in step with it. mapBindings fills eight slots from the root, the id table
 * and the include table, and puts the include's own binding object in slot 2. Dirty state is split
 * across two bits, and every invalidate, pending check and execute also reaches the included
 * binding, so the pair behaves as one. The inflate overloads end in DataBindingUtil.inflate or
 * bind, and bind requires the root's layout tag.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;
import com.galneren.menuchampion.view.imageview.SquareImageView;

/**
 * Typed view references for fragment_theme. The layout has no variables, so the only work done on
 * rebind is keeping the included rating bar binding in step with this one.
 */
public class FragmentThemeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AdjustableImageView imageViewRibbin;
    public final SquareImageView imageViewThumbnail;
    /**
     * Value 2 is this binding's own dirty bit and value 1 marks a change reported by the include.
     * The constructor's -1 sets both bits until invalidateAll writes 2.
     */
    private long mDirtyFlags;
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    /**
     * A binding object, not a view, taken from slot 2.
     */
    public final MenuRatingBarBinding menuRatingBar;
    public final RecyclerView recyclerView;
    public final FrameLayout squareFrameLayout;
    public final ViewPager viewPagerThemeGallery;

    static {
        // 8 slots, the same count passed to mapBindings. The view in slot 1 holds one include,
        // bound into slot 2 from R.layout.menu_rating_bar.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"menu_rating_bar"}, new int[]{2}, new int[]{R.layout.menu_rating_bar});
        // Slot 0 is the layout root; slots 3 to 7 come from these id lookups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.squareFrameLayout, 3);
        sViewsWithIds.put(R.id.imageViewThumbnail, 4);
        sViewsWithIds.put(R.id.viewPagerThemeGallery, 5);
        sViewsWithIds.put(R.id.imageViewRibbin, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public FragmentThemeBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, the included binding, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Passing sIncludes is what makes slot 2 hold the include's binding instead of a plain
        // view.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageViewRibbin = (AdjustableImageView) bindings[6];
        this.imageViewThumbnail = (SquareImageView) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Slot 1 holds the include's container, and its tag is cleared like the root's.
        this.mboundView1.setTag(null);
        this.menuRatingBar = (MenuRatingBarBinding) bindings[2];
        this.recyclerView = (RecyclerView) bindings[7];
        this.squareFrameLayout = (FrameLayout) bindings[3];
        this.viewPagerThemeGallery = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks this binding as dirty; bit 1 is set only by a change in the include.
            this.mDirtyFlags = 2;
        }
        // Invalidating the include here means one call dirties both bindings.
        this.menuRatingBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after releasing this lock. A pending rebind in the include alone still reports
        // true even when this binding's flags are 0.
        if (this.menuRatingBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding; any other id is declined.
                return onChangeMenuRatingBar((MenuRatingBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMenuRatingBar(MenuRatingBarBinding menuRatingBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The OR keeps bit 2 if it is already set. For example, flags of 2 become 3,
                    // and flags of 0 become 1.
                    this.mDirtyFlags |= 1;
                }
                // True reports the change as relevant, while unhandled field ids return false.
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass as this one.
        this.menuRatingBar.executePendingBindings();
    }

    public static FragmentThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentThemeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_theme, root, attachToRoot, bindingComponent);
    }

    public static FragmentThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThemeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_theme, null, false), bindingComponent);
    }

    public static FragmentThemeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentThemeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the layout, and a root from any other layout throws below.
        if ("layout/fragment_theme_0".equals(view.getTag())) {
            return new FragmentThemeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
