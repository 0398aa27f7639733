/*
 * Debounced click handler that passes each tapped view to PlaneDialog.onClick. It is built from a
 * PlaneDialog_ViewBinding and its dialog.
 */
package com.ralreza.prototype.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaneDialogFirstClickListener extends DebouncingOnClickListener {
    final PlaneDialog_ViewBinding binding;
    final PlaneDialog dialog;

    PlaneDialogFirstClickListener(PlaneDialog_ViewBinding planeDialog_ViewBinding, PlaneDialog planeDialog) {
        this.binding = planeDialog_ViewBinding;
        this.dialog = planeDialog;
    }

    @Override
    public void doClick(View p0) {
        // The tapped view is passed through, so onClick can branch on its id.
        dialog.onClick(p0);
    }
}
