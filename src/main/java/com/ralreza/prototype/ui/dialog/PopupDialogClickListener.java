/*
 * Builds on the library's debouncing click listener, which drops rapid repeated clicks, and holds
 * the binding and PopupDialog given to its constructor. doClick passes the tapped view on
 * unchanged.
 */
package com.ralreza.prototype.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Forwards debounced clicks to the dialog's onClick handler.
class PopupDialogClickListener extends DebouncingOnClickListener {
  final PopupDialog_ViewBinding binding;

  final PopupDialog target;

  PopupDialogClickListener(PopupDialog_ViewBinding binding, PopupDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
