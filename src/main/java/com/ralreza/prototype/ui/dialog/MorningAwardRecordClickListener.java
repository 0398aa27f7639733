/*
 * Debounced click handler that passes each tapped view to MorningAwardRecordDialog.onClick. It is
 * built with the binding and the dialog it serves.
 */
package com.ralreza.prototype.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MorningAwardRecordClickListener extends DebouncingOnClickListener {
    final MorningAwardRecordDialog_ViewBinding binding;
    final MorningAwardRecordDialog dialog;

    MorningAwardRecordClickListener(MorningAwardRecordDialog_ViewBinding binding, MorningAwardRecordDialog morningAwardRecordDialog) {
        this.binding = binding;
        this.dialog = morningAwardRecordDialog;
    }

    @Override
    public void doClick(View p0) {
        // Debouncing comes from the superclass, which calls doClick.
        dialog.onClick(p0);
    }
}
