/*
 * Connects a HoneBaoDismantleDialog to its inflated layout. The constructor looks up three text
 * views and a fail view by id and stores them in the dialog's fields, then puts a click listener
 * on the dismantle view; unbind undoes all of this. Each lookup throws if the id is absent or the
 * view is of another type.
 */
package com.ralreza.prototype.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLTextView;

public class HoneBaoDismantleDialog_ViewBinding implements Unbinder {
  private HoneBaoDismantleDialog target;

  /**
   * Kept only so unbind can remove the listener, because the dialog has no field for this view.
   */
  private View dismantleView;

  @UiThread
  public HoneBaoDismantleDialog_ViewBinding(HoneBaoDismantleDialog target, View source) {
    this.target = target;

    View view;
    target.mTextView11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'mTextView11'", HLTextView.class);
    target.mTextView21 = Utils.findRequiredViewAsType(source, R.id.text21, "field 'mTextView21'", HLTextView.class);
    target.mTextView31 = Utils.findRequiredViewAsType(source, R.id.text31, "field 'mTextView31'", HLTextView.class);
    target.mFailView = Utils.findRequiredViewAsType(source, R.id.fail, "field 'mFailView'", HLTextView.class);
    view = Utils.findRequiredView(source, R.id.dismantle, "method 'dismantle'");
    dismantleView = view;
    view.setOnClickListener(new HoneBaoDismantleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HoneBaoDismantleDialog target = this.target;
    // A second unbind call fails here, because target is cleared before any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView11 = null;
    target.mTextView21 = null;
    target.mTextView31 = null;
    target.mFailView = null;

    dismantleView.setOnClickListener(null);
    dismantleView = null;
  }
}
