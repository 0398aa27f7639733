/*
 * Holds typed references to five registered views of one layout, two buttons and three text views,
 * each final and set once in the constructor.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.ui.widget.HButton;
import com.ralreza.adv.hhz.ui.widget.HTextView;

public abstract class DialogLoginGiftBinding extends ViewDataBinding {

  @NonNull
  public final HButton btn1;

  @NonNull
  public final HButton btn2;

  @NonNull
  public final HTextView vContent;

  @NonNull
  public final HTextView vSubTitle;

  @NonNull
  public final HTextView vTitle;

  /**
   * Parameters come in alphabetical order of name; the subclass passes slots 4, 5, 2, 3 and 1 to
   * match.
   */
  public DialogLoginGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HButton btn1, HButton btn2, HTextView vContent, HTextView vSubTitle, HTextView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.vContent = vContent;
    this.vSubTitle = vSubTitle;
    this.vTitle = vTitle;
  }
}
