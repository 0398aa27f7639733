/*
 * Binds the HbTime fragment layout, which nests an included layout_hb_cash binding inside its
 * HConstraintLayout. One tree walk fills a 20-slot array; the base type receives eighteen of those
 * entries, and this class keeps the root FrameLayout and the constraint layout. The dirty flag
 * uses two bits: 0x2 for a full invalidation and 0x1 for a change reported by the include.
 * Rebinds, invalidations, pending checks and lifecycle owner updates are all passed on to the
 * included binding as well.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentHbTimeBindingImpl extends FragmentHbTimeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the same slot count passed to mapBindings, so the two must change together.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Inside the view in slot 1, the include tagged layout_hb_cash is inflated from
        // layout_hb_cash, and its binding is placed in slot 2. That is why slot 2 is cast to
        // LayoutHbCashBinding.
        includedLayouts.setIncludes(1, 
            new String[] {"layout_hb_cash"},
            new int[] {2},
            new int[] {com.ralreza.adv.hhz.R.layout.layout_hb_cash});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 3 because slots 0, 1 and 2 are taken by the root, the constraint
        // layout and the include.
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.statusBar, 3);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.t1, 4);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_time, 5);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.t2, 6);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.t3, 7);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_hong_bao_num, 8);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.t4, 9);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_hong_bao_remain, 10);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.guideline, 11);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_hour, 12);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.s2, 13);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_minute, 14);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.s1, 15);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_second, 16);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_list, 17);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.btn_refresh, 18);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_refresh, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HConstraintLayout constraintLayout;

    public FragmentHbTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, sViewsWithIds));
    }
    private FragmentHbTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed-field slot, and onFieldChange treats slot
        // 0 as the included binding.
        super(bindingComponent, root, 1
            , (com.ralreza.adv.hhz.ui.widget.HLinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.ralreza.adv.hhz.databinding.LayoutHbCashBinding) bindings[2]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[15]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[13]
            , (com.ralreza.adv.hhz.ui.widget.StatusBar) bindings[3]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[4]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[6]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[7]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[9]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[8]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[10]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[14]
            , (com.ralreza.adv.hhz.ui.widget.HImageView) bindings[19]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[16]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintLayout = (com.ralreza.adv.hhz.ui.widget.HConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared before the include runs, so a change the include reports during its
        // own execution sets a bit again instead of being wiped.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeCash);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here, even when this binding's own
        // flag is 0.
        if (includeCash.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. For example, a later include change ORs in
                // 0x1, giving 3, and executeBindings then resets both bits to 0.
                mDirtyFlags = 2;
        }
        // The include is invalidated before requestRebind, so its own flag is already set when the
        // next rebind reaches it.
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
        // Passing the owner down keeps the include observing against the same lifecycle as this
        // binding.
        includeCash.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onHbCashChanged((com.ralreza.adv.hhz.databinding.LayoutHbCashBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onHbCashChanged(com.ralreza.adv.hhz.databinding.LayoutHbCashBinding HbCash, int fieldId) {
        // fieldId 0 is the whole-object change id: it sets bit 0x1 and returns true. Any other
        // field id on the include returns false.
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
