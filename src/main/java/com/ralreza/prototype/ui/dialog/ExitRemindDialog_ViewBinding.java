/*
 * Connects an ExitRemindDialog to five required views under a source view. Both the main and the
 * exit button send debounced taps to the dialog's onClick with the tapped view. unbind clears the
 * fields and listeners, and throws if called again.
 */
package com.ralreza.prototype.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLTextView;

/**
 * Binds the dialog's views from the app's R, matching the ids
 * in the dialog's annotations.
 */
public class ExitRemindDialog_ViewBinding implements Unbinder {
  private ExitRemindDialog target;

  private View viewButton;

  private View viewExit;

  @UiThread
  public ExitRemindDialog_ViewBinding(ExitRemindDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", HLTextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", HLTextView.class);
    // The fully qualified R is the same class as the imported R.
    target.mTipsLinearView = Utils.findRequiredViewAsType(source, com.ralreza.adv.hhz.R.id.list_tips, "field 'mTipsLinearView'", LinearLayout.class);
    // The view found here fills mButtonView and also gets the click handler.
    view = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.button, "field 'mButtonView' and method 'onClick'");
    target.mButtonView = Utils.castView(view, com.ralreza.adv.hhz.R.id.button, "field 'mButtonView'", HLButton.class);
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed on so onClick can tell the two buttons apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.exit, "field 'mExitView' and method 'onClick'");
    target.mExitView = Utils.castView(view, com.ralreza.adv.hhz.R.id.exit, "field 'mExitView'", HLButton.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitRemindDialog target = this.target;
    // Clearing target first makes any repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mContentView = null;
    target.mTipsLinearView = null;
    target.mButtonView = null;
    target.mExitView = null;

    // The retained button views lose their listeners, so no taps reach the dialog once the fields
    // are cleared.
    viewButton.setOnClickListener(null);
    viewButton = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
