package com.ralreza.prototype.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.protobuf.ByteString;
import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.ui.base.BaseActivity;
import com.ralreza.prototype.ui.fragment.MobileLoginFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login (mobile and password) with its ways to register and to reset the password; a login returns
 * to the caller with RESULT_OK. Its route's params (what asked for the login) ride along with a
 * registration.
 */
public class OAuthActivity extends BaseActivity {

    @Inject
    ActionListener eventBus;
    @Inject
    AccountProvider accountProvider;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, MobileLoginFragment.newInstance()).commit();
        }
        eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    /** Shows a page of the login (register, reset password) above it; its back returns here. */
    public void push(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
    }

    public ByteString getRouteParams() {
        return getRoute() == null ? null : getRoute().getParams();
    }

    public void onLoginSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MediaSource event) {
        if (event.getType() == MediaSource.TYPE_PLAIN && accountProvider.isLoggedIn()) {
            onLoginSuccess();
        }
    }
}
