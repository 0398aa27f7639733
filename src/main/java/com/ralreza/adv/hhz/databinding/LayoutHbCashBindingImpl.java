/*
 * Maps the cash layout's root and five id-marked views into a six-slot array and passes them to
 * the base class. Nothing is bound to expressions. The single dirty bit only reports a pending
 * rebind, and executeBindings clears it without touching any view.
 */
package com.ralreza.adv.hhz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.R;
import com.ralreza.adv.hhz.ui.widget.HImageView;
import com.ralreza.adv.hhz.ui.widget.HRelativeLayout;
import com.ralreza.adv.hhz.ui.widget.HTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutHbCashBindingImpl extends LayoutHbCashBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 5 as gif, cash, avatar, label and money, and slot 0 is the root
        // FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_gif, 1);

        sViewsWithIds.put(R.id.v_cash, 2);

        sViewsWithIds.put(R.id.v_avatar, 3);

        sViewsWithIds.put(R.id.v_label1, 4);

        sViewsWithIds.put(R.id.v_money, 5);

    }

    /**
     * -1 marks the binding pending until invalidateAll sets it to 1 in the constructor and the
     * first pass clears it.
     */
    public long dirtyFlags = -1L;

    public LayoutHbCashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private LayoutHbCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table. Slot 2 is passed as the cash layout and slot 1 as the
        // gif image, matching the base constructor's parameter order rather than slot order.
        super(
                bindingComponent, root, 0,
                (FrameLayout) bindings[0], 
                (HRelativeLayout) bindings[2], 
                (HImageView) bindings[1], 
                (CircleImageView) bindings[3], 
                (HTextView) bindings[4], 
                (HTextView) bindings[5]
        );

        this.rootLayout.setTag(null);

        // Records this binding on the root view for later lookup.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to bind; just clear the dirty flags
            long dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int _localId, Object _object, int _fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id, though no variable is kept.
        return true;
    }
}
