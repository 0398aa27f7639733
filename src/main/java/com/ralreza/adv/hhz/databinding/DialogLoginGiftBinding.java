package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.ui.widget.HButton;
import com.ralreza.adv.hhz.ui.widget.HTextView;

public abstract class DialogLoginGiftBinding extends ViewDataBinding {

  /**
   * All five views are received but none is stored. They are reachable only through the root view.
   */
  public DialogLoginGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HButton btn1, HButton btn2, HTextView vContent, HTextView vSubTitle, HTextView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
