/*
 * Holds the HongBao fragment layout's views that a caller uses: the included LayoutHbCashBinding,
 * an ad container, a grid RecyclerView and two text views. The included binding is registered as
 * contained, so its rebinds go through this binding.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHongBaoBinding extends ViewDataBinding {

    @NonNull
    public final com.ralreza.adv.hhz.databinding.LayoutHbCashBinding includeCash;
    @NonNull
    public final android.widget.FrameLayout layoutAd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vGrid;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vHourOpe;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vRemain;

    /**
     * Receives nine views in the implementation's slot order. Parameter and field names differ,
     * for example gridView becomes vGrid and hourOperate becomes vHourOpe.
     */
    public FragmentHongBaoBinding(Object bindingComponent, View root, int localFieldCount
        , com.ralreza.adv.hhz.ui.widget.HTextView HTextView
        , androidx.constraintlayout.widget.Guideline guideLineHorizontal
        , android.view.View guideline2
        , com.ralreza.adv.hhz.databinding.LayoutHbCashBinding hbCashLayout
        , android.widget.FrameLayout layoutAd
        , com.ralreza.adv.hhz.ui.widget.HConstraintLayout layoutBoard
        , androidx.recyclerview.widget.RecyclerView gridView
        , com.ralreza.adv.hhz.ui.widget.HTextView hourOperate
        , com.ralreza.adv.hhz.ui.widget.HTextView remain
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.includeCash = hbCashLayout;
        setContainedBinding(this.includeCash);
        this.layoutAd = layoutAd;
        this.vGrid = gridView;
        this.vHourOpe = hourOperate;
        this.vRemain = remain;
    }
}
