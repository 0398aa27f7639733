/*
 * Builds the binding for that layout from twelve mapped slots and wraps the stub slot in a
 * ViewStubProxy. The root here is a field of the base type rather than of this class, so the
 * constructor touches it only after super returns. Each executeBindings pass clears the dirty flag
 * and then runs the stub's own binding once the stub has been inflated.
 */
package com.ralreza.adv.hhz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralreza.adv.hhz.R;

public class ActivitySpalshBindingImpl extends ActivitySpalshBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids fill slots 1 to 11; for example, v_content is slot 5, which the constructor
        // casts to HTextView and passes last, as vContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ad, 1);
        sViewsWithIds.put(R.id.HImageView2, 2);
        sViewsWithIds.put(R.id.HImageView, 3);
        sViewsWithIds.put(R.id.dialog_license, 4);
        sViewsWithIds.put(R.id.v_content, 5);
        sViewsWithIds.put(R.id.btn_no, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
        sViewsWithIds.put(R.id.dialog_permission, 8);
        sViewsWithIds.put(R.id.btn_denied, 9);
        sViewsWithIds.put(R.id.btn_permit, 10);
        sViewsWithIds.put(R.id.stub_retry, 11);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivitySpalshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the eleven ids above plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySpalshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order: slot 3, the view registered
        // as HImageView, comes first, and slot 0, the root, is passed tenth and becomes
        // rootLayout.
        super(bindingComponent, root, 0
            , (com.ralreza.adv.hhz.ui.widget.HImageView) bindings[3]
            , (com.ralreza.adv.hhz.ui.widget.HImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.ralreza.adv.hhz.ui.widget.HButton) bindings[6]
            , (com.ralreza.adv.hhz.ui.widget.HButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Gives the proxy this binding, whose component the proxy uses when it binds the layout
        // inflated from the stub.
        this.stubRetry.setContainingBinding(this);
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
        // the retry stub only has a binding once it has been inflated
        if (this.stubRetry.getBinding() != null) {
            // Runs the inflated layout's pending bindings within this same pass.
            executeBindingsOn(this.stubRetry.getBinding());
        }
    }
}
