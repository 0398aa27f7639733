/*
 * Binds a HoneBaoMantleDialog's text, money and action views into its fields and sends clicks on
 * the action view through a listener. unbind clears every field and removes that listener, so the
 * dialog keeps no views afterward. Each lookup throws when an id is missing or the view is of
 * another type.
 */
package com.ralreza.prototype.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLTextView;

public class HoneBaoMantleDialog_ViewBinding implements Unbinder {
  private HoneBaoMantleDialog target;

  private View actionView;

  @UiThread
  public HoneBaoMantleDialog_ViewBinding(HoneBaoMantleDialog target, View source) {
    this.target = target;

    View view;
    target.mTextView12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'mTextView12'", HLTextView.class);
    target.mTextView22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'mTextView22'", HLTextView.class);
    target.mTextView32 = Utils.findRequiredViewAsType(source, R.id.text32, "field 'mTextView32'", HLTextView.class);
    target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoneyView'", HLTextView.class);
    // The action view is looked up once and serves both as the mActionBtnView field and as the
    // click source, so the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.action, "field 'mActionBtnView' and method 'onClick'");
    target.mActionBtnView = Utils.castView(view, R.id.action, "field 'mActionBtnView'", HLTextView.class);
    actionView = view;
    view.setOnClickListener(new HoneBaoMantleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HoneBaoMantleDialog target = this.target;
    // Guards against a second unbind, since target is set to null first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView12 = null;
    target.mTextView22 = null;
    target.mTextView32 = null;
    target.mMoneyView = null;
    target.mActionBtnView = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
