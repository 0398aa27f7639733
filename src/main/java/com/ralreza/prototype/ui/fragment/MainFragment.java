package com.ralreza.prototype.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.ui.base.BaseFragment;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.proto.AccountProtos.AccountData;
import com.ralreza.prototype.data.proto.AppProtos.DynamicData;
import com.ralreza.prototype.data.proto.UserProto.UserInfo2;
import com.ralreza.prototype.mapper.ContentValue;
import com.ralreza.prototype.mapper.MediaSource;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen's container after the splash: it shows who is logged in and keeps that current
 * on each of its four events.
 */
public class MainFragment extends BaseFragment {

    @Inject
    AccountProvider accountProvider;
    @Inject
    ActionListener eventBus;

    private TextView userView;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userView = view.findViewById(R.id.main_user);
        showUser(accountProvider.getUser());
        eventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        eventBus.unregister(this);
        super.onDestroyView();
    }

    private void showUser(UserInfo2 user) {
        userView.setText(user != null ? user.getNickname() : getString(R.string.p4_not_logged_in));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(ContentValue event) {
        showUser(accountProvider.getUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicData(DynamicData dynamicData) {
        showUser(accountProvider.getUser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MediaSource event) {
        if (event.getType() == MediaSource.TYPE_PLAIN) {
            showUser(event.getItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigEvent(AccountData account) {
        showUser(accountProvider.getUser());
    }
}
