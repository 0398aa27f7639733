/*
 * Maps the banner layout's root and four id-marked views into a five-slot array and hands the four
 * views to the base class in a fixed order. No expressions or variables exist. The dirty flag only
 * tracks whether a rebind is pending, and setVariable accepts every id.
 */
package com.ralreza.adv.hhz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralreza.adv.hhz.R;
import com.ralreza.adv.hhz.ui.widget.HLinearLayout;
import com.ralreza.adv.hhz.ui.widget.HTextView;

public class LayoutFragmentBannerBindingImpl extends LayoutFragmentBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers here decide the casts below: 1 more-view, 2 banner, 3 container, 4
        // indicator; slot 0 is the root linear layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_more, 1);

        sViewsWithIds.put(R.id.v_banner, 2);

        sViewsWithIds.put(R.id.layout_container, 3);

        sViewsWithIds.put(R.id.v_indicator, 4);

    }

    @NonNull
    public final HLinearLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first pass, and invalidateAll in the
     * constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    public LayoutFragmentBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and places each listed view at its slot in an
        // array of five.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private LayoutFragmentBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 0,
                (FrameLayout) bindings[3],
                (ConvenientBanner) bindings[2],
                (HTextView) bindings[4],
                (HLinearLayout) bindings[1]
        );

        this.rootLayout = (HLinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        // Marks the binding pending and requests a rebind, and executeBindings will only clear the
        // flag.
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

        return true;
    }
}
