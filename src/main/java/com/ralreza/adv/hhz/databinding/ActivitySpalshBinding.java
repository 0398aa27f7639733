/*
 * Gives typed, non-null access to the views of one layout: four buttons, three frame layouts, a
 * text view, the root ConstraintLayout and a retry stub. The stub is kept as a ViewStubProxy
 * rather than a View because its content exists only after inflation. The generated subclass
 * passes every view by position, so the parameter order here is the contract it relies on.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.ralreza.adv.hhz.ui.widget.HButton;
import com.ralreza.adv.hhz.ui.widget.HImageView;
import com.ralreza.adv.hhz.ui.widget.HTextView;

public abstract class ActivitySpalshBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnDenied;

  @NonNull
  public final HButton btnNo;

  @NonNull
  public final HButton btnOk;

  @NonNull
  public final AppCompatButton btnPermit;

  @NonNull
  public final FrameLayout dialogLicense;

  @NonNull
  public final FrameLayout dialogPermission;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewStubProxy stubRetry;

  @NonNull
  public final HTextView vContent;

  /**
   * Takes twelve views in ASCII order of their names, so HImageView and HImageView2 come before
   * btnDenied; each stored field is assigned from its same-named parameter.
   */
  public ActivitySpalshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HImageView HImageView, HImageView HImageView2, AppCompatButton btnDenied, HButton btnNo,
      HButton btnOk, AppCompatButton btnPermit, FrameLayout dialogLicense,
      FrameLayout dialogPermission, FrameLayout layoutAd, ConstraintLayout rootLayout,
      ViewStubProxy stubRetry, HTextView vContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDenied = btnDenied;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.btnPermit = btnPermit;
    this.dialogLicense = dialogLicense;
    this.dialogPermission = dialogPermission;
    this.layoutAd = layoutAd;
    this.rootLayout = rootLayout;
    this.stubRetry = stubRetry;
    this.vContent = vContent;
  }
}
