package com.ralreza.prototype.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.ui.base.BaseFragment;
import com.ralreza.library.utils.ToastUtils;
import com.ralreza.prototype.exception.ExceptionMessages;
import com.ralreza.prototype.mvp.presenter.AccountPresenter;
import com.ralreza.prototype.mvp.view.AccountView;
import com.ralreza.prototype.ui.activity.OAuthActivity;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Login with mobile and password, and the ways to register and to reset the password.
 */
public class MobileLoginFragment extends BaseFragment implements AccountView, View.OnClickListener {

    @Inject
    AccountPresenter accountPresenter;

    private EditText mobileView;
    private EditText passwordView;

    public static MobileLoginFragment newInstance() {
        return new MobileLoginFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mobile_login;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mobileView = view.findViewById(R.id.mobile);
        passwordView = view.findViewById(R.id.password);
        view.findViewById(R.id.do_login).setOnClickListener(this);
        view.findViewById(R.id.to_register).setOnClickListener(this);
        view.findViewById(R.id.to_reset_pwd).setOnClickListener(this);
        accountPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        accountPresenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        OAuthActivity activity = (OAuthActivity) getActivity();
        if (v.getId() == R.id.to_register) {
            activity.push(RegisterFragment.newInstance());
        } else if (v.getId() == R.id.to_reset_pwd) {
            activity.push(ResetPwdFragment.newInstance());
        } else {
            String mobile = mobileView.getText().toString().trim();
            String password = passwordView.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.show(activity, getString(R.string.need_mobile));
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils.show(activity, getString(R.string.need_password));
            } else {
                accountPresenter.login(mobile, password);
            }
        }
    }

    @Override
    public void onLoginResult(Exception exception) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (exception != null) {
            ExceptionMessages.showError(context, exception);
        } else {
            ToastUtils.show(context, getString(R.string.fragment_mobile_login_success));
            ((OAuthActivity) getActivity()).onLoginSuccess();
        }
    }
}
