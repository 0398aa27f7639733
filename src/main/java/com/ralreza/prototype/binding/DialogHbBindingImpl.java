/*
 * Fills the DialogHbBinding fields from one walk over the inflated tree and keeps a one-bit rebind
 * state. The public constructor asks mapBindings for a ten-slot array, with slot 0 holding the
 * root and slots 1 to 9 holding the ids registered in sViewsWithIds. The private constructor then
 * casts those slots into the base fields. With no variables or observed fields, the binding pass
 * only resets mDirtyFlags under the instance lock.
 */
package com.ralreza.prototype.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralreza.adv.hhz.R;

public class DialogHbBindingImpl extends DialogHbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot number that the private constructor reads back by index, so
        // changing a number here needs the same change there. For example, btn_close maps to 9,
        // and bindings[9] becomes btnClose.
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
    // views
    @NonNull
    private final FrameLayout rootView;

    public DialogHbBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the root slot 0 plus the nine ids above; the array must be at least one larger
        // than the highest index, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogHbBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (Button) bindings[7]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Slot 0 holds the root, which must be a FrameLayout or this cast throws
        // ClassCastException.
        this.rootView = (FrameLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind even though nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value counts as pending. requestRebind asks the base class to schedule
            // executeBindings, which sets it back to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers hold, so an update from invalidateAll or
        // executeBindings on another thread is seen whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and any value, null included.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observable is ever registered and
        // there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
