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
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.exception.ExceptionMessages;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.mvp.presenter.RegisterPresenter;
import com.ralreza.prototype.mvp.presenter.UserInfoPresenter;
import com.ralreza.prototype.mvp.view.RegisterView;
import com.ralreza.prototype.mvp.view.UserInfoView;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds a mobile to the logged-in user with a verify code sent to it; the screen closes once the
 * user comes back with the phone.
 */
public class BindPhoneFragment extends BaseFragment implements RegisterView, UserInfoView, View.OnClickListener {

    @Inject
    RegisterPresenter codeSender;
    @Inject
    UserInfoPresenter binder;
    @Inject
    ActionListener eventBus;

    private EditText mobileView;
    private EditText codeView;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mobileView = view.findViewById(R.id.mobile);
        codeView = view.findViewById(R.id.verify_code);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.verify_code_btn).setOnClickListener(this);
        view.findViewById(R.id.do_bind).setOnClickListener(this);
        codeSender.attachView(this);
        binder.attach(this);
        eventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        eventBus.unregister(this);
        codeSender.destroy();
        binder.destroy();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        String mobile = mobileView.getText().toString().trim();
        String code = codeView.getText().toString().trim();
        if (v.getId() == R.id.back) {
            getActivity().finish();
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getContext(), getString(R.string.need_mobile));
        } else if (v.getId() == R.id.verify_code_btn) {
            codeSender.sendVerifyCode(mobile);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(getContext(), getString(R.string.need_verify_code));
        } else {
            binder.bindPhone(mobile, code);
        }
    }

    @Override
    public void onSendVerifyCodeFailed(Exception exception) {
        onException(exception);
    }

    @Override
    public void onRegisterResult(Exception exception) {
    }

    @Override
    public void onException(Exception e) {
        if (getContext() != null) {
            ExceptionMessages.showError(getContext(), e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MediaSource event) {
        if (event.getType() == MediaSource.TYPE_PLAIN && event.getItem() != null && !TextUtils.isEmpty(event.getItem().getPhone())) {
            ToastUtils.show(getContext(), getString(R.string.p4_bind_phone_success));
            getActivity().finish();
        }
    }
}
