/*
 * Gives the camera fragment typed access to the views of its layout: tab strip, pager, preview
 * frame, capture image and root frame. Every binding comes from a static factory: the inflate
 * overloads either inflate and pass the root to bind, which throws unless the root carries this
 * layout's tag, or let DataBindingUtil.inflate build it for the layout id. The constructor then
 * has mapBindings fill a five-slot array and casts slots 0 to 4 into the fields. A single dirty
 * bit links invalidateAll, hasPendingBindings and executeBindings under the instance lock, and a
 * binding pass only clears it.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for fragment_camera_dish, the layout of the dish camera fragment: the gallery and camera
 * tabs with their pager, a container for the camera preview and the capture button. View references
 * only: no variables, includes or observed fields, so a binding pass updates no views.
 */
public class FragmentCameraDishBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-found views take slots 1-4 and must match the indexes cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.tabLayout, 1);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.viewPager, 2);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.frameLayoutPreview, 3);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.imageViewCapture, 4);
    }
    // views
    public final android.support.design.widget.TabLayout tabLayout;
    /**
     * Each field below is cast from the slot its id maps to in the static block, viewPager from
     * slot 2.
     */
    public final android.support.v4.view.ViewPager viewPager;
    public final android.widget.FrameLayout frameLayoutPreview;
    /**
     * Cast as a plain ImageView, so the layout element may be any ImageView subclass.
     */
    public final android.widget.ImageView imageViewCapture;
    /**
     * Kept private: the root frame is reachable through getRoot, so it needs no public field.
     */
    private final android.widget.FrameLayout mboundView0;

    public FragmentCameraDishBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root at slot 0 plus the four id-mapped slots 1 to 4; a smaller count
        // would leave a mapped index outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        this.frameLayoutPreview = (android.widget.FrameLayout) bindings[3];
        this.imageViewCapture = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag that bind checked, leaving setRootTag to attach the binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer at the end of the class runs before this body, so here the
        // all-bits value is narrowed to 1 and a rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag listed in the mapping at the end of the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, that is from construction or an invalidateAll until
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 given to super means no observable is registered, so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step so a concurrent invalidateAll
            // stays visible to a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCameraDishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCameraDishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The generic DataBindingUtil.inflate infers FragmentCameraDishBinding from the return
        // type, so no cast appears.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_camera_dish, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentCameraDishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCameraDishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means nothing is attached and the root's layout_ attributes are not
        // applied against a parent.
        return bind(inflater.inflate(R.layout.fragment_camera_dish, null, false), bindingComponent);
    }

    public static FragmentCameraDishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCameraDishBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws first for any tag other than "layout/fragment_camera_dish_0"; a null tag also
        // fails, because equals on the literal returns false for null.
        if (!"layout/fragment_camera_dish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCameraDishBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
