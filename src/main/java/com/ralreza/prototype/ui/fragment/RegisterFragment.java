/*
 * Drives the mobile sign-up screen. It validates the mobile number, verification code and
 * password, then hands them with route params and client info to RegisterPresenter. The
 * registration and send-code results come back through the view callbacks. The resend button runs
 * a 60-second countdown driven by message 1 on the injected BaseContext handler: each tick calls
 * refreshVerifyCountdown, which schedules the next tick until the wait passes. The last send time
 * is persisted through AppRouter, so a recreated fragment resumes the countdown instead of
 * re-enabling the button early.
 */
package com.ralreza.prototype.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.protobuf.ByteString;
import com.ralreza.adv.hhz.R;
import com.ralreza.library.base.BaseContext;
import com.ralreza.library.utils.AppUtils;
import com.ralreza.library.utils.ToastUtils;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLEditText;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.exception.ExceptionMessages;
import com.ralreza.prototype.exception.ServerException;
import com.ralreza.prototype.mvp.presenter.AccountPresenter;
import com.ralreza.prototype.mvp.presenter.RegisterPresenter;
import com.ralreza.prototype.mvp.view.AccountView;
import com.ralreza.prototype.mvp.view.RegisterView;
import com.ralreza.prototype.ui.activity.OAuthActivity;
import com.ralreza.prototype.ui.base.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

public class RegisterFragment extends BaseFragment implements RegisterView, BaseContext.MessageCallback, AccountView {

    private final String TAG = RegisterFragment.class.getSimpleName();

    @Inject
    AppRouter cache;
    @Inject
    RegisterPresenter registerPresenter;
    @Inject
    AccountPresenter accountPresenter;
    @Inject
    BaseContext handler;
    @Inject
    AccountProvider session;

    @BindView(R.id.mobile)
    HLEditText mobileView;
    @BindView(R.id.password)
    HLEditText passwordView;
    @BindView(R.id.verify_code)
    HLEditText verifyCodeView;
    @BindView(R.id.verify_code_btn)
    HLButton verifyCodeButton;

    @BindView(R.id.invite_code)
    HLEditText inviteCodeView;
    @BindView(R.id.layout_captcha)
    ViewGroup mLayoutCaptcha;

    /**
     * Epoch seconds of the last code request, as saved to and read from AppRouter. A value of 0
     * means no pending wait.
     */
    private int lastSendTime;
    /**
     * Original button label, captured before the countdown overwrites the button text, and used as
     * the prefix of each countdown label.
     */
    private String verifyCodeText;

    private final int pageType = 1;

    public RegisterFragment() {
        super();
    }

    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onDestroyView() {
        // The presenter, handler callback and keyboard set up in onViewCreated are torn down here,
        // before the base class destroys the view.
        registerPresenter.destroy();
        handler.release();
        AppUtils.hideSoftInput(getView());
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // Injection has already filled cache at this point. Reading the persisted time here lets
        // the countdown continue after the fragment is recreated.
        lastSendTime = cache.getVerifyCodeTime();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The invite-code row is hidden when present. The inviteCodeView field is still read in
        // submitRegister and may simply be empty.
        View layoutInviteCode = view.findViewById(R.id.layout_invite_code);
        if (layoutInviteCode != null) {
            layoutInviteCode.setVisibility(View.GONE);
        }

        // The label must be captured before refreshVerifyCountdown runs, because that call
        // replaces the button text with the countdown form.
        verifyCodeText = verifyCodeButton.getText().toString();
        refreshVerifyCountdown();
        AppUtils.showSoftInput(mobileView);
        registerPresenter.attachView(this);
        accountPresenter.attachView(this);
        handler.setCallback(this);
    }

    @OnClick({R.id.back, R.id.do_register, R.id.verify_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                FragmentManager fm = getFragmentManager();
                // The back stack is only popped while state is not saved, since a fragment
                // transaction after onSaveInstanceState would throw.
                if (fm != null && !fm.isStateSaved()) {
                    fm.popBackStack();
                }
                break;
            case R.id.verify_code_btn:
                String mobile = mobileView.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show(getContext(), getString(R.string.need_mobile));
                    return;
                }
                // The timestamp is saved before the request is sent, so the countdown starts at
                // once and survives recreation even if the request is slow. A failure resets it in
                // onSendVerifyCodeFailed.
                lastSendTime = (int) (System.currentTimeMillis() / 1000);
                cache.saveVerifyCodeTime(lastSendTime);
                verifyCodeButton.setClickable(false);
                // Message 1 reaches handleMessage, which starts the countdown ticks.
                handler.sendEmpty(1);
                registerPresenter.sendVerifyCode(mobile);
                break;
            case R.id.do_register:
                submitRegister();
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields in a fixed order (mobile, verify code, password). The first empty one shows
     * its toast and stops the submit. The invite code is not checked.
     */
    private void submitRegister() {
        String mobile = mobileView.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getContext(), getString(R.string.need_mobile));
            return;
        }
        String verifyCode = verifyCodeView.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(getContext(), getString(R.string.need_verify_code));
            return;
        }
        String password = passwordView.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getContext(), getString(R.string.need_password));
            return;
        }
        OAuthActivity oAuthActivity = ((OAuthActivity) getMainActivity());
        // Route params come only from an OAuthActivity host. With no main activity, null is passed
        // as the biz argument.
        ByteString biz = oAuthActivity != null ? oAuthActivity.getRouteParams() : null;
        String inviteCode = inviteCodeView.getText().toString().trim();

        showHUD();
        // The HUD shown above stays up until onRegisterResult hides it.
        registerPresenter.register(mobile, password, verifyCode, inviteCode, null, biz, AppUtils.getClientInfo(getMainActivity()));
    }

    // Shows the remaining seconds of the 60-second resend wait, or re-enables the button.
    private void refreshVerifyCountdown() {
        int now = (int) (System.currentTimeMillis() / 1000);
        // Example: with lastSendTime 1000 and now 1015, wait is 15, so the label shows the
        // captured text with 45 and another tick is scheduled. At now 1061, wait is 61 and the
        // button is re-enabled. With lastSendTime 0, wait is far above 60, so the button is
        // enabled at once.
        int wait = now - lastSendTime;
        if (wait <= 60) {
            verifyCodeButton.setClickable(false);
            verifyCodeButton.setText(String.format(Locale.CHINA, "%s（%d）",
                    verifyCodeText,
                    60 - wait));
            // This call re-arms the tick, so ticks repeat about once a second until the else
            // branch stops scheduling them.
            handler.sendEmptyMessageDelayed(1, 1000L);
        } else {
            verifyCodeButton.setText(getText(R.string.fragment_register_get_verify_code));
            verifyCodeButton.setClickable(true);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Message 1 is the only message handled. It is both the first tick sent from
                // onClick and the self-rescheduled tick.
                refreshVerifyCountdown();
                break;
        }
    }

    @Override
    public void onSendVerifyCodeFailed(Exception exception) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The pending tick is cancelled and the saved time is reset to 0, so the refresh that
        // follows lands in the enabled branch and the user can request a code again right away.
        handler.cancelMessage(1);
        lastSendTime = 0;
        cache.saveVerifyCodeTime(lastSendTime);
        refreshVerifyCountdown();
        ExceptionMessages.showError(context, exception);
    }

    @Override
    public void onRegisterResult(Exception exception) {
        // A detached fragment has no activity, so the result is dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        hideHUD();
        if (exception != null) {
            if (exception instanceof ServerException)  {
                // code -101: show the captcha input and request a new code
                if (((ServerException) exception).getCode() == -101) {
                    mLayoutCaptcha.setVisibility(View.VISIBLE);
                    verifyCodeView.requestFocus();
                    verifyCodeButton.performClick();
                } else
                    ExceptionMessages.showError(activity, exception);
            } else
                ExceptionMessages.showError(activity, exception);
        } else {
            ToastUtils.show(activity, activity.getString(R.string.fragment_register_success));
            // On success the whole host activity is closed, not just this fragment.
            activity.finish();
        }
    }

    /**
     * Login outcome from AccountView. On success it shows a toast and tells an OAuthActivity host;
     * any other host gets only the toast.
     */
    @Override
    public void onLoginResult(Exception exception) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        hideHUD();
        if (exception != null) {
            ExceptionMessages.showError(context, exception);
        } else {
            ToastUtils.show(context, context.getString(R.string.fragment_mobile_login_success));
            Activity activity = getActivity();
            if (activity instanceof OAuthActivity) {
                ((OAuthActivity) activity).onLoginSuccess();
            }
        }
    }
}
