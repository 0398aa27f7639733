/*
 * Shows an indeterminate ProgressBar on a white square centred in an otherwise transparent dialog.
 * Every view is built in code; no layout resource is used.
 */
package com.ralreza.prototype.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.ralreza.adv.hhz.R;

public class LoadingDialog extends Dialog {
  public LoadingDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Window window = getWindow();
    // getWindow can return null, so the transparent background is set only when a window exists.
    if (null != window) {
      window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    super.onCreate(savedInstanceState);
    Context context = getContext();
    Resources res = context.getResources();
    // The bar is a square of this size, with the second dimension as padding on all four sides.
    int width = res.getDimensionPixelSize(R.dimen.ralreza_dimen_96);
    int pad = res.getDimensionPixelSize(R.dimen.ralreza_dimen_24);

    ProgressBar progressBar = new ProgressBar(context);
    // White fills the padded square behind the bar, while the window itself stays transparent.
    progressBar.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
    progressBar.setPadding(pad, pad, pad, pad);

    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width);
    lp.gravity = Gravity.CENTER;

    FrameLayout layout = new FrameLayout(context);
    layout.addView(progressBar, lp);
    setContentView(layout);
  }
}
