/*
 * A second debounced click handler for PlaneDialog that also passes each tapped view to its
 * onClick. It is built from the same binding type.
 */
package com.ralreza.prototype.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaneDialogSecondClickListener extends DebouncingOnClickListener {
    final PlaneDialog_ViewBinding binding;
    final PlaneDialog dialog;

    PlaneDialogSecondClickListener(PlaneDialog_ViewBinding planeDialog_ViewBinding, PlaneDialog planeDialog) {
        this.binding = planeDialog_ViewBinding;
        this.dialog = planeDialog;
    }

    @Override
    public void doClick(View p0) {
        // Both PlaneDialog click handlers land in the same onClick method.
        dialog.onClick(p0);
    }
}
