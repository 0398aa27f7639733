/*
 * Holds the views of the HbTime fragment layout that a caller works with: a refresh button and
 * image, a list, several text views, and an included LayoutHbCashBinding registered as contained.
 * Constructor parameters and fields differ in name and number, so match them by position against
 * the implementation's super call.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHbTimeBinding extends ViewDataBinding {

    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HLinearLayout refreshButton;
    @NonNull
    public final com.ralreza.adv.hhz.databinding.LayoutHbCashBinding includeCash;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vHongBaoNum;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vHongBaoRemain;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vHour;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vList;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vMinute;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HImageView refreshImage;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vSecond;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vTime;

    public FragmentHbTimeBinding(Object bindingComponent, View root, int localFieldCount
        , com.ralreza.adv.hhz.ui.widget.HLinearLayout refreshButton
        , androidx.constraintlayout.widget.Guideline guideline
        , com.ralreza.adv.hhz.databinding.LayoutHbCashBinding hbCashLayout
        , com.ralreza.adv.hhz.ui.widget.HTextView sectionOne
        , com.ralreza.adv.hhz.ui.widget.HTextView sectionTwo
        , com.ralreza.adv.hhz.ui.widget.StatusBar statusBar
        , com.ralreza.adv.hhz.ui.widget.HTextView t1
        , com.ralreza.adv.hhz.ui.widget.HTextView t2
        , com.ralreza.adv.hhz.ui.widget.HTextView t3
        , com.ralreza.adv.hhz.ui.widget.HTextView t4
        , com.ralreza.adv.hhz.ui.widget.HTextView hongBaoNum
        , com.ralreza.adv.hhz.ui.widget.HTextView hongBaoRemain
        , com.ralreza.adv.hhz.ui.widget.HTextView hour
        , androidx.recyclerview.widget.RecyclerView list
        , com.ralreza.adv.hhz.ui.widget.HTextView minute
        , com.ralreza.adv.hhz.ui.widget.HImageView refreshImage
        , com.ralreza.adv.hhz.ui.widget.HTextView second
        , com.ralreza.adv.hhz.ui.widget.HTextView time
    ) {
        super(bindingComponent, root, localFieldCount
        );
        // refreshButton and refreshImage receive the btn_refresh and v_refresh views, which are
        // bindings[18] and bindings[19] in the implementation.
        this.refreshButton = refreshButton;
        this.includeCash = hbCashLayout;
        // setContainedBinding links the included binding to this one, so a rebind it requests is
        // routed through this binding and both execute together.
        setContainedBinding(this.includeCash);
        this.vHongBaoNum = hongBaoNum;
        this.vHongBaoRemain = hongBaoRemain;
        // hour, minute and second are stored as vHour, vMinute and vSecond, taken from slots 12,
        // 14 and 16.
        this.vHour = hour;
        this.vList = list;
        this.vMinute = minute;
        this.refreshImage = refreshImage;
        this.vSecond = second;
        this.vTime = time;
    }
}
