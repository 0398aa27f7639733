/*
 * Base type for a binding with no registered views, so its constructor only forwards to
 * ViewDataBinding.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadRewardBinding extends ViewDataBinding {

  public DialogLoadRewardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
