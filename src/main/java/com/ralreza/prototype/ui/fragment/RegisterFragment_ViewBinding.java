/*
 * Binds RegisterFragment's views and click handlers by id. The constructor looks up each required
 * view, assigns it to the fragment's fields and attaches a dedicated click listener to the resend,
 * back and register views. unbind reverses all of this and may run only once.
 */
package com.ralreza.prototype.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLEditText;
import com.ralreza.prototype.ui.base.BaseFragment_ViewBinding;

public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private RegisterFragment target;

  /**
   * The click targets are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View verifyCodeBtnView;

  private View backView;

  private View doRegisterView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileView'", HLEditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", HLEditText.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCodeView'", HLEditText.class);
    // The resend button is fetched once and used both as the verifyCodeButton field and as a click
    // target, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.verify_code_btn, "field 'verifyCodeButton' and method 'onClick'");
    target.verifyCodeButton = Utils.castView(view, R.id.verify_code_btn, "field 'verifyCodeButton'", HLButton.class);
    verifyCodeBtnView = view;
    view.setOnClickListener(new RegisterVerifyCodeClickListener(this, target));
    target.inviteCodeView = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCodeView'", HLEditText.class);
    target.mLayoutCaptcha = Utils.findRequiredViewAsType(source, R.id.layout_captcha, "field 'mLayoutCaptcha'", ViewGroup.class);
    // Back and register are click-only targets with no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new RegisterBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.do_register, "method 'onClick'");
    doRegisterView = view;
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind fails fast, because target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileView = null;
    target.passwordView = null;
    target.verifyCodeView = null;
    target.verifyCodeButton = null;
    target.inviteCodeView = null;
    target.mLayoutCaptcha = null;

    // Listeners are detached before the references are dropped, so the views no longer hold this
    // binding or the fragment.
    verifyCodeBtnView.setOnClickListener(null);
    verifyCodeBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    doRegisterView.setOnClickListener(null);
    doRegisterView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
