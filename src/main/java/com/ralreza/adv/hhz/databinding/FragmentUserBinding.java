/*
 * Holds the user fragment layout's views that a caller works with: the withdraw button, ad
 * container, button list, avatar, the balance, money, nickname and user id text views, and the
 * refresh layout. Each arrives once through the constructor in the implementation's slot order and
 * is final.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserBinding extends ViewDataBinding {

    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HButton withdrawButton;
    @NonNull
    public final android.widget.FrameLayout layoutAd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView layoutButtons;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView vAvatar;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vBalance;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vMoney;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vNickname;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.ralreza.adv.hhz.ui.widget.HTextView vUserId;

    /**
     * Parameter names differ from field names: adLayout becomes layoutAd, buttonList becomes
     * layoutButtons, and avatar, balance, money, nickname and userId gain a v prefix.
     */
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
        this.layoutAd = adLayout;
        this.layoutButtons = buttonList;
        this.vAvatar = avatar;
        this.vBalance = balance;
        this.vMoney = money;
        this.vNickname = nickname;
        // refreshLayout is the view with id v_refresh, slot 2 in the implementation, not the
        // layout root.
        this.refreshLayout = refreshLayout;
        this.vUserId = userId;
    }
}
