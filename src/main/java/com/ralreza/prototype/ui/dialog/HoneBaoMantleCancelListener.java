package com.ralreza.prototype.ui.dialog;

import android.content.DialogInterface;

/** Tells the dialog's listener that the dialog was cancelled (back, or a touch outside). */
class HoneBaoMantleCancelListener implements DialogInterface.OnCancelListener {
    final HoneBaoMantleDialog dialog;

    HoneBaoMantleCancelListener(HoneBaoMantleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialog.listener != null) {
            dialog.listener.onCancel(dialog);
        }
    }
}
