package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHongBaoBinding extends ViewDataBinding {

    @NonNull
    public final com.ralreza.adv.hhz.databinding.LayoutHbCashBinding hbCashLayout;
    @NonNull
    public final android.widget.FrameLayout adLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gridView;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView hourOperate;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView remain;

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
        this.hbCashLayout = hbCashLayout;
        setContainedBinding(this.hbCashLayout);
        this.adLayout = layoutAd;
        this.gridView = gridView;
        this.hourOperate = hourOperate;
        this.remain = remain;
    }
}
