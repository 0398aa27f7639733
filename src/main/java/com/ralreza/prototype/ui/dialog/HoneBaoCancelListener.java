package com.ralreza.prototype.ui.dialog;

import android.content.DialogInterface;

/** Tells the dialog's listener that the dialog was cancelled (back, or a touch outside). */
class HoneBaoCancelListener implements DialogInterface.OnCancelListener {
    final HoneBaoDismantleDialog dialog;

    HoneBaoCancelListener(HoneBaoDismantleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialog.listener != null) {
            dialog.listener.onCancel(dialog);
        }
    }
}
