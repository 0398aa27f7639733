/*
 * Holds typed, non-null references to two views of one layout, a text view and an image button, so
 * callers use them directly instead of looking them up; the generated subclass supplies both views
 * from its mapped array.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.ui.widget.HImageButton;
import com.ralreza.adv.hhz.ui.widget.HTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final HTextView btnLicense;

  @NonNull
  public final HImageButton btnLogin;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HTextView btnLicense, HImageButton btnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLicense = btnLicense;
    this.btnLogin = btnLogin;
  }
}
