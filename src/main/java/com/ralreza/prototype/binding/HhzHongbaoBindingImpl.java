/*
 * Fills the HhzHongbaoBinding fields from one mapBindings pass over the inflated
 * activity_hhz_hongbao tree and keeps a single rebind flag. sViewsWithIds gives each of the
 * eighteen ids a slot from 1 to 18, and the public constructor requests a 19-slot array with the
 * root in slot 0. The private constructor then casts each slot to its field type. With no
 * variables or observed fields, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear mDirtyFlags under the instance lock.
 */
package com.ralreza.prototype.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class HhzHongbaoBindingImpl extends HhzHongbaoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are the contract with the private constructor's casts. For example,
        // HTextView gets 9, so bindings[9] becomes hTextView, and btn_cancel gets 18, read back as
        // bindings[18].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.layout_cash, 1);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_anim_image, 2);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.layout_draw, 3);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_avatar, 4);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_label1, 5);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_money, 6);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.layout_board, 7);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.guideline2, 8);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.HTextView, 9);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_remain, 10);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_hourOpe, 11);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.guide_line_horizontal, 12);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_grid, 13);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.layout_ad, 14);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.layout_loading, 15);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_message, 16);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.v_circle, 17);
        sViewsWithIds.put(com.ralreza.adv.hhz.R.id.btn_cancel, 18);
    }
    // views
    @NonNull
    private final FrameLayout rootView;

    public HhzHongbaoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: index 0 for the root plus indices 1 to 18 above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HhzHongbaoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or it throws ClassCastException.
        // Slot 8, guideline2, is cast only to View.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (Button) bindings[18]
            , (Guideline) bindings[12]
            , (View) bindings[8]
            , (FrameLayout) bindings[14]
            , (ConstraintLayout) bindings[7]
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (FrameLayout) bindings[15]
            , (GifImageView) bindings[2]
            , (CircleImageView) bindings[4]
            , (ContentLoadingProgressBar) bindings[17]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        // The root is expected to be a FrameLayout. Its tag is cleared, and the root is then
        // tagged with this binding.
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks a pending rebind right away and asks the base class to schedule one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit ever set here; any non-zero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers, so the read sees a completed update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables and returns true for every id, null value included.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable is ever registered, so nothing here
        // triggers a rebind.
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
