package com.ralreza.prototype.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.ui.base.BaseFragment;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.data.proto.AccountProtos.AccountData;
import com.ralreza.prototype.mvp.presenter.AccountPresenter;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shown while the app's config loads; once it is in (the account event), the host's Listener
 * takes over.
 */
public class SplashFragment extends BaseFragment {

    public interface Listener {
        void onSplashCompleted(Fragment fragment);
    }

    @Inject
    AccountPresenter configLoader;
    @Inject
    ActionListener eventBus;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eventBus.register(this);
        configLoader.loadConfig();
    }

    @Override
    public void onDestroyView() {
        eventBus.unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigEvent(AccountData account) {
        if (getActivity() instanceof Listener) {
            ((Listener) getActivity()).onSplashCompleted(this);
        }
    }
}
