/*
 * Wraps an inflated fragment_settings view tree in typed fields. The root LinearLayout is kept
 * private, while the radio group, both radio buttons and the logout button are public. The inflate
 * overloads lead into DataBindingUtil.inflate or into bind, which accepts only a root tagged for
 * this layout. The constructor fills a five-slot array from the root and the id table, casts each
 * slot to its field, attaches itself to the root and queues a rebind that only clears the dirty
 * flag.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galneren.menuchampion.R;

/**
 * Typed view references for fragment_settings: the language choice and the log-out button. The
 * layout has no variables or includes, so this class only maps views and keeps a single dirty flag.
 */
public class FragmentSettingsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button buttonLogout;
    private long mDirtyFlags;
    /**
     * The root view, taken from slot 0. Only its tag is touched here.
     */
    private final LinearLayout mboundView0;
    public final RadioButton radioButtonEnglish;
    public final RadioButton radioButtonThai;
    public final RadioGroup radioGroupLanguage;

    static {
        sIncludes = null;
        // Slot 0 is the layout root; slots 1 to 4 come from these id lookups.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroupLanguage, 1);
        sViewsWithIds.put(R.id.radioButtonThai, 2);
        sViewsWithIds.put(R.id.radioButtonEnglish, 3);
        // Each number is a fixed array index. The constructor's casts must read the same slot, or
        // a ClassCastException follows at construction.
        sViewsWithIds.put(R.id.buttonLogout, 4);
    }

    public FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root at 0 plus the four ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonLogout = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, removing the layout marker that bind relied on. The
        // other views keep their tags.
        this.mboundView0.setTag(null);
        this.radioButtonEnglish = (RadioButton) bindings[3];
        this.radioButtonThai = (RadioButton) bindings[2];
        this.radioGroupLanguage = (RadioGroup) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty. requestRebind below schedules the pass that clears the
            // flag.
            this.mDirtyFlags = 1;
        }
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

    public boolean setVariable(int variableId, Object variable) {
        // No variables in this layout, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil picks the binding class from the layout id.
        return (FragmentSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Unlike the ViewGroup overloads, the root here has no parent.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    public static FragmentSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_settings_0".equals(view.getTag())) {
            return new FragmentSettingsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
