/*
 * Receives ImageLoader's result for PlaneDialog's header image. When the dialog's headerView or
 * the bitmap is null it drops the result. Otherwise it posts a HeaderPostRunnable carrying the
 * bitmap onto the header view's UI-thread queue.
 */
package com.ralreza.prototype.ui.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralreza.library.utils.ImageLoader;

class PlaneHeaderImageCallback implements ImageLoader.Callback {
    final PlaneDialog dialog;

    PlaneHeaderImageCallback(PlaneDialog planeDialog) {
        this.dialog = planeDialog;
    }

    @Override
    public void onComplete(Bitmap bitmap, Exception e) {
        ImageView mImageViewPlane = dialog.headerView;
        if (mImageViewPlane == null || bitmap == null) {
            return;
        }
        // View.post queues the work on the UI thread, whichever thread delivered the bitmap.
        mImageViewPlane.post(new HeaderPostRunnable(this, bitmap));
    }
}
