/*
 * Binds the HongBao fragment layout, whose root AbsoluteNestedScrollView wraps a RelativeLayout
 * holding an included layout_hb_cash binding. One tree walk fills an 11-slot array; nine entries
 * go to the base type, and the scroll view and relative layout are kept here. Bit 0x2 of the dirty
 * flag marks a full invalidation and bit 0x1 a change reported by the include. Rebinds,
 * invalidations, pending checks and the lifecycle owner are all passed on to the include.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentHongBaoBindingImpl extends FragmentHongBaoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include inside slot 1, the RelativeLayout, becomes slot 2. Id slots therefore run
        // from 3 to 10, matching the count of 11.
        includedLayouts.setIncludes(1, 
            new String[] {"layout_hb_cash"},
            new int[] {2},
            new int[] {com.ralreza.adv.hhz.R.layout.layout_hb_cash});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.layout_board, 3);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.guideline2, 4);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.HTextView, 5);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_remain, 6);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_hourOpe, 7);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.guide_line_horizontal, 8);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_grid, 9);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.layout_ad, 10);
    }
    // views
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.AbsoluteNestedScrollView rootScrollView;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    public FragmentHongBaoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }
    private FragmentHongBaoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the view whose id is literally HTextView. Slot 4 is a plain View passed as
        // guideline2, and slot 3 is the HConstraintLayout layout_board.
        super(bindingComponent, root, 1
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[4]
            , (com.ralreza.adv.hhz.databinding.LayoutHbCashBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (com.ralreza.adv.hhz.ui.widget.HConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[7]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[6]
            );
        this.rootScrollView = (com.ralreza.adv.hhz.ui.widget.AbsoluteNestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings right after this flag is cleared, so one
        // executeBindings call covers both bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeCash);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include keeps hasPendingBindings true even when this binding's flag is already
        // 0.
        if (includeCash.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, the flags are 2 after this call. If the include then reports
                // fieldId 0 they become 3, and the next executeBindings resets them to 0.
                mDirtyFlags = 2;
        }
        includeCash.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the include's observers follow the same lifecycle as this
        // binding.
        includeCash.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHbCashChanged((com.ralreza.adv.hhz.databinding.LayoutHbCashBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onHbCashChanged(com.ralreza.adv.hhz.databinding.LayoutHbCashBinding HbCash, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id returns false without
        // touching the flag.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = -1L;
}
