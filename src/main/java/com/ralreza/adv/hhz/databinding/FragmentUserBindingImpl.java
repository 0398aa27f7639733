/*
 * Binds the user fragment layout. One tree walk over the HLinearLayout root fills a 12-slot array;
 * eleven slots go to the base type in its parameter order, and the root is kept here. There are no
 * variables or observed fields, so the dirty flag only records that a rebind was requested and is
 * cleared when the rebind runs.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralreza.adv.hhz.R;

public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Ids take slots 1 to 11, from v_status_bar to layout_ad, leaving slot 0 for the root.
        // Adding an id means raising the 12 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.v_refresh, 2);
        sViewsWithIds.put(R.id.v_avatar, 3);
        sViewsWithIds.put(R.id.v_nickname, 4);
        sViewsWithIds.put(R.id.v_user_id, 5);
        sViewsWithIds.put(R.id.t1, 6);
        sViewsWithIds.put(R.id.v_balance, 7);
        sViewsWithIds.put(R.id.v_money, 8);
        sViewsWithIds.put(R.id.btn_withdraw, 9);
        sViewsWithIds.put(R.id.layout_buttons, 10);
        sViewsWithIds.put(R.id.layout_ad, 11);
    }
    // views
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HLinearLayout rootLayout;

    public FragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }
    private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to follow the base parameters. For example,
        // btn_withdraw (slot 9) comes first and v_user_id (slot 5) last.
        super(bindingComponent, root, 0
            , (com.ralreza.adv.hhz.ui.widget.HButton) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[7]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[8]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.ralreza.adv.hhz.ui.widget.StatusBar) bindings[1]
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[5]
            );
        this.rootLayout = (com.ralreza.adv.hhz.ui.widget.HLinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // invalidateAll sets the flag to 1 and schedules a rebind, so hasPendingBindings returns
        // true until executeBindings resets the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every slot, since this binding observes no fields.
     */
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
