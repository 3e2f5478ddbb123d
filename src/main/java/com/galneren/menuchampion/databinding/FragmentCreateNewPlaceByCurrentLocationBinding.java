/*
 * Wraps the inflated create-by-current-location layout and exposes its title text field and create
 * button, typed as the app's font widgets. Every static inflate and bind path ends in the
 * constructor, which maps the view tree into slots, casts those slots into fields and marks the
 * binding dirty. One dirty bit under the instance lock ties invalidateAll, hasPendingBindings and
 * executeBindings together. Nothing is bound to data, so a binding pass only clears that bit.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for fragment_create_new_place_by_current_location. The map is a <fragment> the code finds
 * through the child FragmentManager, so it has no field here. View references only: no variables,
 * includes or observed fields, so a binding pass updates no views.
 */
public class FragmentCreateNewPlaceByCurrentLocationBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-found views take slots 1-2 and must match the indexes cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.editTextTitleName, 1);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.buttonCreate, 2);
    }
    // views
    public final com.galneren.menuchampion.view.font.HelvethaicaButton buttonCreate;
    public final com.galneren.menuchampion.view.font.HelvethaicaEditText editTextTitleName;
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateNewPlaceByCurrentLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed local fields; onFieldChange is consistent with that and never reports
        // a change.
        super(bindingComponent, root, 0);
        // Three slots: the tagged root at 0, editTextTitleName at 1 and buttonCreate at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The fields are read in a different order from their slots, so the index on each cast,
        // not the order of these lines, must track sViewsWithIds.
        this.buttonCreate = (com.galneren.menuchampion.view.font.HelvethaicaButton) bindings[2];
        this.editTextTitleName = (com.galneren.menuchampion.view.font.HelvethaicaEditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag so a later bind on this root fails its tag check instead of
        // wrapping the view twice.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. The field begins at all ones, becomes 1 here and 0 after
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swaps the flags out under the lock; with no bound expressions, nothing reads the
            // copy.
            mDirtyFlags = 0;
        }
    }

    public static FragmentCreateNewPlaceByCurrentLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreateNewPlaceByCurrentLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The binding comes back whether or not the view is attached; attachToRoot decides only
        // whether root gains the view as a child.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_new_place_by_current_location, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentCreateNewPlaceByCurrentLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreateNewPlaceByCurrentLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the inflated root gets no LayoutParams from its layout_ attributes;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_create_new_place_by_current_location, null, false), bindingComponent);
    }

    public static FragmentCreateNewPlaceByCurrentLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreateNewPlaceByCurrentLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag and a root
        // this class has already bound.
        if (!"layout/fragment_create_new_place_by_current_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreateNewPlaceByCurrentLocationBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
