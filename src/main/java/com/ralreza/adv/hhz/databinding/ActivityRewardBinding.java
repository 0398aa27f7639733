/*
 * Base type for the binding of a layout with one registered button; it forwards the component,
 * root and field count to ViewDataBinding.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.ui.widget.HButton;

public abstract class ActivityRewardBinding extends ViewDataBinding {

  public ActivityRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HButton btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
