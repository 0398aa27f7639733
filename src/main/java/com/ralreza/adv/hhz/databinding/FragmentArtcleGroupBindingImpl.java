/*
 * Binds the article group fragment layout. One tree walk maps the root HLinearLayout, the tab
 * layout and the view pager, and the tab layout and pager are handed to the base type. The layout
 * has no variables, so the dirty flag only tracks whether a requested rebind has run.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralreza.adv.hhz.R;

public class FragmentArtcleGroupBindingImpl extends FragmentArtcleGroupBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // layout_tabs maps to slot 1 and v_pager to slot 2, matching the casts of bindings[1] and
        // bindings[2] below. A new id added here also needs the mapBindings length of 3 raised.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_tabs, 1);
        sViewsWithIds.put(R.id.v_pager, 2);
    }
    // views
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HLinearLayout rootLayout;

    public FragmentArtcleGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private FragmentArtcleGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (com.ralreza.adv.hhz.ui.widget.HLinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // invalidateAll runs last, after every field is assigned, so the scheduled rebind starts
        // from a fully built binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    // dirty flag
    public  long mDirtyFlags = -1L;
}
