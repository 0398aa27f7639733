/*
 * Concrete binding for that layout. A ten-slot array from mapBindings feeds the base's nine view
 * fields and this class's rootLayout, after which the constructor tags the root and requests a
 * first pass. No variables or observables are declared, so the remaining overrides keep only the
 * dirty flag, which invalidateAll sets to bit 0 and executeBindings clears under the same lock.
 */
package com.ralreza.adv.hhz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralreza.adv.hhz.R;

public class DialogHbBindingImpl extends DialogHbBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids fill slots 1 to 9 in layout order; the constructor below reorders them to match
        // the base's alphabetical parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_init, 1);
        sViewsWithIds.put(R.id.v_loading_indicator, 2);
        sViewsWithIds.put(R.id.layout_result, 3);
        sViewsWithIds.put(R.id.v_title, 4);
        sViewsWithIds.put(R.id.v_coin, 5);
        sViewsWithIds.put(R.id.v_sub_title, 6);
        sViewsWithIds.put(R.id.btn_double, 7);
        sViewsWithIds.put(R.id.layout_ad, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public DialogHbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the nine ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogHbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: slot 9 (btn_close) is cast to HTextView and passed first as btnClose,
        // slot 7 (btn_double) is passed second as btnDouble, and slot 4 (v_title) is passed last
        // as vTitle.
        super(bindingComponent, root, 0
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[9]
            , (com.ralreza.adv.hhz.ui.widget.HButton) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (com.ralreza.adv.hhz.ui.widget.HLinearLayout) bindings[3]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[5]
            , (com.ralreza.adv.hhz.ui.widget.HImageView) bindings[2]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[6]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag by which mapBindings found the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock so that a flag set by invalidateAll on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
