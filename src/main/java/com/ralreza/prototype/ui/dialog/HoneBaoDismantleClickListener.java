package com.ralreza.prototype.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Forwards debounced taps to the dialog's dismantle. */
class HoneBaoDismantleClickListener extends DebouncingOnClickListener {
    final HoneBaoDismantleDialog_ViewBinding binding;
    final HoneBaoDismantleDialog dialog;

    HoneBaoDismantleClickListener(HoneBaoDismantleDialog_ViewBinding binding, HoneBaoDismantleDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.dismantle(p0);
    }
}
