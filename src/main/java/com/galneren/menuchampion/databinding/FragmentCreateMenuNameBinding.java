/*
 * Binds the create-menu-name fragment layout, with a title, two text-input wrappers with their
 * edit texts, and a button, to public fields. mapBindings fills a 7-slot array using the static id
 * table, and the constructor casts each slot. The static inflate and bind helpers create
 * instances, and bind rejects any view whose tag is not this layout's marker. A single dirty flag,
 * set by invalidateAll and cleared by executeBindings under the instance lock, is the only binding
 * state, since no variables or observed fields exist.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.view.font.HelvethaicaButton;
import com.galneren.menuchampion.view.font.HelvethaicaEditText;
import com.galneren.menuchampion.view.font.HelvethaicaTextView;

public class FragmentCreateMenuNameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root; the six ids take slots 1 to 6, which is why mapBindings is asked for 7
     * slots.
     */
    private static final SparseIntArray sViewsWithIds;
    public final HelvethaicaButton buttonCreateMenuName;
    public final HelvethaicaEditText editTextNameEnglish;
    public final HelvethaicaEditText editTextNameThai;
    /**
     * Nonzero while a rebind is pending; guarded by synchronized(this).
     */
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    public final TextInputLayout textInputLayoutTitleCreateMenuNameEnglish;
    public final TextInputLayout textInputLayoutTitleCreateMenuNameThai;
    public final HelvethaicaTextView textViewTitleCreateMenuName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitleCreateMenuName, 1);
        sViewsWithIds.put(R.id.textInputLayoutTitleCreateMenuNameEnglish, 2);
        sViewsWithIds.put(R.id.editTextNameEnglish, 3);
        sViewsWithIds.put(R.id.textInputLayoutTitleCreateMenuNameThai, 4);
        sViewsWithIds.put(R.id.editTextNameThai, 5);
        sViewsWithIds.put(R.id.buttonCreateMenuName, 6);
    }

    public FragmentCreateMenuNameBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, matching onFieldChange returning false for every id.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array length 7 must stay above the highest slot in sViewsWithIds (6).
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonCreateMenuName = (HelvethaicaButton) bindings[6];
        this.editTextNameEnglish = (HelvethaicaEditText) bindings[3];
        this.editTextNameThai = (HelvethaicaEditText) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout marker on the root was already checked by bind, so it is cleared once the
        // root is captured.
        this.rootLayout.setTag(null);
        this.textInputLayoutTitleCreateMenuNameEnglish = (TextInputLayout) bindings[2];
        this.textInputLayoutTitleCreateMenuNameThai = (TextInputLayout) bindings[4];
        this.textViewTitleCreateMenuName = (HelvethaicaTextView) bindings[1];
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released, so scheduling never runs while holding this object's
        // monitor.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any variable id is reported as not handled, since this binding declares none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the pending flag to zero; there are no expressions to push into views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentCreateMenuNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreateMenuNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCreateMenuNameBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_create_menu_name, root, attachToRoot, bindingComponent);
    }

    public static FragmentCreateMenuNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind's tag check.
     */
    public static FragmentCreateMenuNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_create_menu_name, null, false), bindingComponent);
    }

    public static FragmentCreateMenuNameBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the found tag when the view was not inflated from this
     * layout, for example a view from fragment_dish_detail.
     */
    public static FragmentCreateMenuNameBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_create_menu_name_0".equals(view.getTag())) {
            return new FragmentCreateMenuNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
