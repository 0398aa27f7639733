/*
 * Builds on the library's debouncing click listener, which drops rapid repeated clicks, and holds
 * the binding and TakeRewardsDialog given to its constructor. doClick passes the tapped view on
 * unchanged.
 */
package com.ralreza.prototype.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Forwards debounced clicks to the dialog's onClick handler.
class TakeRewardsDialogClickListener extends DebouncingOnClickListener {
  final TakeRewardsDialog_ViewBinding binding;

  final TakeRewardsDialog target;

  TakeRewardsDialogClickListener(TakeRewardsDialog_ViewBinding binding,
      TakeRewardsDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
