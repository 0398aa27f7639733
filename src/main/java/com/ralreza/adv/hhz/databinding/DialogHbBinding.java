/*
 * Holds typed references to nine views of one layout: three layouts, four text views, a button and
 * an image view. Every field is final and set only in the constructor, whose parameter order the
 * generated subclass must follow.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.ui.widget.HButton;
import com.ralreza.adv.hhz.ui.widget.HImageView;
import com.ralreza.adv.hhz.ui.widget.HLinearLayout;
import com.ralreza.adv.hhz.ui.widget.HTextView;

public abstract class DialogHbBinding extends ViewDataBinding {

  @NonNull
  public final HTextView btnClose;

  @NonNull
  public final HButton btnDouble;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final FrameLayout layoutInit;

  @NonNull
  public final HLinearLayout layoutResult;

  @NonNull
  public final HTextView vCoin;

  @NonNull
  public final HImageView vLoadingIndicator;

  @NonNull
  public final HTextView vSubTitle;

  @NonNull
  public final HTextView vTitle;

  /**
   * Parameters are in alphabetical order of field name, so btnClose, a text view, comes first even
   * though it takes the last slot, 9, in the mapping table.
   */
  public DialogHbBinding(Object _bindingComponent, View _root, int _localFieldCount, HTextView btnClose,
      HButton btnDouble, FrameLayout layoutAd, FrameLayout layoutInit, HLinearLayout layoutResult,
      HTextView vCoin, HImageView vLoadingIndicator, HTextView vSubTitle, HTextView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDouble = btnDouble;
    this.layoutAd = layoutAd;
    this.layoutInit = layoutInit;
    this.layoutResult = layoutResult;
    this.vCoin = vCoin;
    this.vLoadingIndicator = vLoadingIndicator;
    this.vSubTitle = vSubTitle;
    this.vTitle = vTitle;
  }
}
