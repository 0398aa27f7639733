/*
 * Holds typed references to the four registered views of one layout, two buttons and two text
 * views, each final and set once in the constructor.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.ui.widget.HButton;
import com.ralreza.adv.hhz.ui.widget.HTextView;

public abstract class DialogAlertBinding extends ViewDataBinding {

  @NonNull
  public final HButton btnCancel;

  @NonNull
  public final HButton btnConfirm;

  @NonNull
  public final HTextView vContent;

  @NonNull
  public final HTextView vTitle;

  /**
   * Parameters run cancel, confirm, content, title; the subclass passes slots 3, 4, 2 and 1 in
   * that order.
   */
  public DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, HButton btnCancel,
      HButton btnConfirm, HTextView vContent, HTextView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.vContent = vContent;
    this.vTitle = vTitle;
  }
}
