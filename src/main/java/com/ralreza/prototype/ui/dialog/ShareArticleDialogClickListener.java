/*
 * Builds on the library's debouncing click listener, which drops rapid repeated clicks, and holds
 * the binding and ShareArticleDialog given to its constructor. doClick passes the tapped view on
 * unchanged.
 */
package com.ralreza.prototype.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Forwards debounced clicks to the dialog's onClick handler.
class ShareArticleDialogClickListener extends DebouncingOnClickListener {
  final ShareArticleDialog_ViewBinding binding;

  final ShareArticleDialog target;

  ShareArticleDialogClickListener(ShareArticleDialog_ViewBinding binding,
      ShareArticleDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
