package com.ralreza.prototype.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Forwards debounced taps to the dialog's onClick. */
class LayerConfirmClickListener extends DebouncingOnClickListener {
    final LayerDialog_ViewBinding binding;
    final LayerDialog dialog;

    LayerConfirmClickListener(LayerDialog_ViewBinding binding, LayerDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.onClick(p0);
    }
}
