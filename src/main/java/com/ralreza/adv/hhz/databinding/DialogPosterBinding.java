package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.ui.widget.HImageView;

public abstract class DialogPosterBinding extends ViewDataBinding {

  @NonNull
  public final HImageView btnClose;

  @NonNull
  public final HImageView secondPoster;

  /**
   * Both posters share a type, so the argument order alone decides which view becomes btnClose.
   */
  public DialogPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HImageView firstPoster, HImageView secondPoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = firstPoster;
    this.secondPoster = secondPoster;
  }
}
