/*
 * Drives the password-reset screen. It validates the mobile number, verification code and a new
 * password entered twice, sends them to ResetPwdPresenter, and pops back on success. The resend
 * button uses the same 60-second countdown as sign-up: message 1 on the injected BaseContext
 * handler calls refreshVerifyCountdown, which re-arms itself each second. The last send time is
 * persisted through AppRouter and restored in onAttach, so the wait survives recreation.
 */
package com.ralreza.prototype.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.base.BaseContext;
import com.ralreza.library.utils.ToastUtils;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLEditText;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.exception.ExceptionMessages;
import com.ralreza.prototype.mvp.presenter.ResetPwdPresenter;
import com.ralreza.prototype.mvp.view.ResetPwdView;
import com.ralreza.prototype.ui.base.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

import javax.inject.Inject;

public class ResetPwdFragment extends BaseFragment implements ResetPwdView, BaseContext.MessageCallback {

    private final String TAG = "ResetPwdFragment";

    @Inject
    AppRouter cache;
    @Inject
    ResetPwdPresenter resetPresenter;
    @Inject
    BaseContext handler;
    @Inject
    AccountProvider session;

    @BindView(R.id.reset_pwd_mobile)
    HLEditText mobileView;
    @BindView(R.id.reset_pwd_password)
    HLEditText passwordView;
    @BindView(R.id.reset_pwd_new_pwd)
    HLEditText reNewPwdView;
    @BindView(R.id.verify_code)
    HLEditText verifyCodeView;
    @BindView(R.id.verify_code_btn)
    HLButton verifyCodeButton;

    /**
     * Epoch seconds of the last code request. A value of 0 means the button may be enabled
     * immediately.
     */
    private int lastSendTime;
    /**
     * Original resend label, captured before the countdown rewrites the button text.
     */
    private String verifyCodeText;

    private final int pageType = 1;

    public ResetPwdFragment() {
        super();
    }

    public static ResetPwdFragment newInstance() {
        Bundle args = new Bundle();
        ResetPwdFragment fragment = new ResetPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean canAutoRequestPageTips() {
        // Returns false for the base class's page-tips hook.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    public void onDestroyView() {
        resetPresenter.destroy();
        handler.release();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The persisted send time is restored after injection, so a recreated screen continues an
        // unfinished countdown.
        lastSendTime = cache.getVerifyCodeTime();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetPresenter.attachView(this);
        // The callback is registered before the first refresh schedules message 1, so the first
        // tick reaches handleMessage.
        handler.setCallback(this);
        SpannableStringBuilder ss = SpannableStringBuilder.valueOf(getResources().getString(R.string.fragment_reset_pwd_filed_hint3));
        RelativeSizeSpan ssSpan = new RelativeSizeSpan(0.80f);
        // The hint string must be at least 14 characters long, or setSpan throws. Characters 3 to
        // 13 are drawn at 80% size.
        ss.setSpan(ssSpan,3,14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        passwordView.setHint(ss);
        verifyCodeText = verifyCodeButton.getText().toString();
        refreshVerifyCountdown();
    }

    @OnClick({R.id.back, R.id.verify_code_btn, R.id.do_reset_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.verify_code_btn:
                String mobile = mobileView.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show(getContext(), getString(R.string.need_mobile));
                    return;
                }
                // The time is saved before the request so the countdown starts and persists
                // immediately. onSendVerifyCodeFailed resets it if sending fails.
                lastSendTime = (int) (System.currentTimeMillis() / 1000);
                cache.saveVerifyCodeTime(lastSendTime);
                verifyCodeButton.setClickable(false);
                handler.sendEmpty(1);
                resetPresenter.sendVerifyCode(mobile);
                break;
            case R.id.do_reset_pwd: {
                // mobile reuses the variable declared in the previous case, since all cases share
                // the switch scope.
                mobile = mobileView.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show(getContext(), getString(R.string.need_mobile));
                    return;
                }
                // Both passwords are trimmed before the equality check, so entries that differ
                // only in leading or trailing spaces are treated as matching.
                String password = passwordView.getText().toString().trim();
                String verify = verifyCodeView.getText().toString().trim();
                // Checks run in order (mobile, code, new password, repeat, match). Each stops the
                // submit with a toast.
                if (TextUtils.isEmpty(verify)) {
                    ToastUtils.show(getContext(), getString(R.string.need_verify_code));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(getContext(), "请填写新密码");
                    return;
                }
                String repassword = reNewPwdView.getText().toString().trim();
                if (TextUtils.isEmpty(repassword)) {
                    ToastUtils.show(getContext(), "请再次输入新密码");
                    return;
                }

                if (!password.equals(repassword)) {
                    ToastUtils.show(getContext(), "新密码两次输入不一致");
                    return;
                }
                // The HUD stays up until onResetPwdResult hides it.
                showHUD();
                resetPresenter.resetPassword(mobile, password, verify);
                }
                break;
        }
    }

    /**
     * Used both by the back button and after a successful reset.
     */
    private void goBack() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack();
        }
    }

    // Shows the remaining seconds of the 60-second resend wait, or re-enables the button.
    private void refreshVerifyCountdown() {
        int now = (int) (System.currentTimeMillis() / 1000);
        // Example: a send at 2000 and now 2030 gives wait 30, so the label shows 30 and the next
        // tick is queued. At 2061 the wait is 61, the label is restored and the button is enabled.
        int wait = now - lastSendTime;
        if (wait <= 60) {
            verifyCodeButton.setClickable(false);
            verifyCodeButton.setText(String.format(Locale.CHINA, "%s（%d）",
                    verifyCodeText,
                    60 - wait));
            handler.sendEmptyDelayed(1, 1000);
        } else {
            verifyCodeButton.setText(getText(R.string.fragment_reset_pwd_get_verify_code));
            verifyCodeButton.setClickable(true);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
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
        // Cancelling the tick and saving 0 makes the following refresh take the enabled branch, so
        // a failed send can be retried at once.
        handler.cancelMessage(1);
        lastSendTime = 0;
        cache.saveVerifyCodeTime(lastSendTime);
        refreshVerifyCountdown();
        ExceptionMessages.showError(context, exception);
    }

    @Override
    public void onResetPwdResult(Exception exception) {
        // With no context the fragment is detached and the result is ignored.
        Context context = getContext();
        if (context == null) {
            return;
        }
        hideHUD();
        if (exception != null) {
            ExceptionMessages.showError(context, exception);
        } else {
            ToastUtils.show(context, context.getString(R.string.fragment_reset_pwd_success));
            // Success returns to the previous screen in the back stack rather than finishing the
            // activity.
            goBack();
        }
    }
}
