/*
 * Wraps an inflated fragment_feedback_by_email view tree and exposes its id-found views as typed
 * fields. Every static inflate or bind path ends in the constructor. The constructor has
 * mapBindings walk the tree into a four-slot array, casts each slot to its field, tags the root
 * and calls invalidateAll. That sets the one dirty bit and requests a rebind, and executeBindings
 * later zeroes the bits so hasPendingBindings turns false. mDirtyFlags is the only mutable state,
 * and it is read and written under the instance lock.
 */
package com.galneren.menuchampion.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;

/**
 * Binding for fragment_feedback_by_email (FeedbackByUserFragment). View references only: no
 * variables, includes or observed fields, so a binding pass updates no views.
 */
public class FragmentFeedbackByEmailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no include tags. mapBindings receives it as is.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-found views take slots 1-3 and must match the indexes cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galneren.menuchampion.R.id.editTextFeedback, 1);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.editTextTel, 2);
        sViewsWithIds.put(com.galneren.menuchampion.R.id.buttonSendFeedback, 3);
    }
    // views
    public final com.galneren.menuchampion.view.font.HelvethaicaButton buttonSendFeedback;
    public final com.galneren.menuchampion.view.font.HelvethaicaEditText editTextFeedback;
    public final com.galneren.menuchampion.view.font.HelvethaicaEditText editTextTel;
    /**
     * The root LinearLayout stays private, so callers reach it through getRoot().
     */
    private final android.widget.LinearLayout mboundView0;

    public FragmentFeedbackByEmailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observed local fields, which is why
        // onFieldChange never has an id to handle.
        super(bindingComponent, root, 0);
        // 4 is the slot count: slot 0 for the root plus slots 1 to 3 from sViewsWithIds. For
        // example, buttonSendFeedback is mapped to 3, so it is read from bindings[3].
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast assumes the view in that slot has the declared class. If the layout changes a
        // widget type, this line throws ClassCastException.
        this.buttonSendFeedback = (com.galneren.menuchampion.view.font.HelvethaicaButton) bindings[3];
        this.editTextFeedback = (com.galneren.menuchampion.view.font.HelvethaicaEditText) bindings[1];
        this.editTextTel = (com.galneren.menuchampion.view.font.HelvethaicaEditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag bind() checks, so a second bind() on this view throws.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already set all 64 bits, since it runs right after
                // super returns. Writing 0x1 keeps only flag 0, the one flag this class defines.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now. hasPendingBindings stays true until
        // that pass runs.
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
        // No field is observed, so no change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock makes hasPendingBindings return false after
        // this pass. Since no view depends on a flag, nothing more happens.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentFeedbackByEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedbackByEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot through unchanged, so with attachToRoot true the inflated
        // view is added to root before DataBindingUtil builds the binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_feedback_by_email, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentFeedbackByEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedbackByEmailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container. It then
        // goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.fragment_feedback_by_email, null, false), bindingComponent);
    }

    public static FragmentFeedbackByEmailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedbackByEmailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view other than this layout's root, or one with a null tag, throws.
        if (!"layout/fragment_feedback_by_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFeedbackByEmailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
