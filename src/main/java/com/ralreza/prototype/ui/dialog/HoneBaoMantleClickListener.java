package com.ralreza.prototype.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Forwards debounced taps to the dialog's onClick. */
class HoneBaoMantleClickListener extends DebouncingOnClickListener {
    final HoneBaoMantleDialog_ViewBinding binding;
    final HoneBaoMantleDialog dialog;

    HoneBaoMantleClickListener(HoneBaoMantleDialog_ViewBinding binding, HoneBaoMantleDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.onClick(p0);
    }
}
