package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserBinding extends ViewDataBinding {

    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HButton withdrawButton;
    @NonNull
    public final android.widget.FrameLayout adLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView buttonList;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView balance;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView money;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView nickname;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView userId;

    public FragmentUserBinding(Object bindingComponent, View root, int localFieldCount
        , com.ralreza.adv.hhz.ui.widget.HButton withdrawButton
        , android.widget.FrameLayout adLayout
        , androidx.recyclerview.widget.RecyclerView buttonList
        , com.ralreza.adv.hhz.ui.widget.HTextView hTextView
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , com.ralreza.adv.hhz.ui.widget.HTextView balance
        , com.ralreza.adv.hhz.ui.widget.HTextView money
        , com.ralreza.adv.hhz.ui.widget.HTextView nickname
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.ralreza.adv.hhz.ui.widget.StatusBar statusBar
        , com.ralreza.adv.hhz.ui.widget.HTextView userId
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.withdrawButton = withdrawButton;
        this.adLayout = adLayout;
        this.buttonList = buttonList;
        this.avatar = avatar;
        this.balance = balance;
        this.money = money;
        this.nickname = nickname;
        this.refreshLayout = refreshLayout;
        this.userId = userId;
    }
}
