/*
 * Binds ResetPwdFragment's views and click handlers by id. The constructor fills the fragment's
 * input and button fields and attaches separate listeners to the resend, back and reset views.
 * unbind nulls those fields, detaches the listeners and then releases the base binding; it may be
 * called only once.
 */
package com.ralreza.prototype.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLEditText;
import com.ralreza.prototype.ui.base.BaseFragment_ViewBinding;

public class ResetPwdFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private ResetPwdFragment target;

  /**
   * The clickable views are held so unbind can detach their listeners.
   */
  private View verifyCodeBtnView;

  private View backView;

  private View doResetPwdView;

  @UiThread
  public ResetPwdFragment_ViewBinding(final ResetPwdFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.reset_pwd_mobile, "field 'mobileView'", HLEditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.reset_pwd_password, "field 'passwordView'", HLEditText.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCodeView'", HLEditText.class);
    // One lookup serves both the verifyCodeButton field and the resend click listener.
    view = Utils.findRequiredView(source, R.id.verify_code_btn, "field 'verifyCodeButton' and method 'onClick'");
    target.verifyCodeButton = Utils.castView(view, R.id.verify_code_btn, "field 'verifyCodeButton'", HLButton.class);
    verifyCodeBtnView = view;
    view.setOnClickListener(new ResetPwdVerifyCodeClickListener(this, target));
    target.reNewPwdView = Utils.findRequiredViewAsType(source, R.id.reset_pwd_new_pwd, "field 'reNewPwdView'", HLEditText.class);
    // Back and reset are looked up only as click targets; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new ResetPwdBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.do_reset_pwd, "method 'onClick'");
    doResetPwdView = view;
    view.setOnClickListener(new ResetPwdSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    ResetPwdFragment target = this.target;
    // Calling unbind twice throws instead of dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileView = null;
    target.passwordView = null;
    target.verifyCodeView = null;
    target.verifyCodeButton = null;
    target.reNewPwdView = null;

    // Detaching the listeners stops the views from keeping this binding and its fragment alive.
    verifyCodeBtnView.setOnClickListener(null);
    verifyCodeBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    doResetPwdView.setOnClickListener(null);
    doResetPwdView = null;

    super.unbind();
  }
}
