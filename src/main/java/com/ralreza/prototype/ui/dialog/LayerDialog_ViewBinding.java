/*
 * Fills LayerDialog's icon and layer fields from the inflated view and puts a click listener on
 * each of the confirm and cancel views. unbind clears both fields and removes both listeners.
 */
package com.ralreza.prototype.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLImageView;

public class LayerDialog_ViewBinding implements Unbinder {
  private LayerDialog target;

  /**
   * The confirm and cancel views are kept here rather than on the dialog, only so unbind can
   * remove their listeners.
   */
  private View confirmView;

  private View cancelView;

  @UiThread
  public LayerDialog_ViewBinding(LayerDialog target, View source) {
    this.target = target;

    View view;
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIconView'", HLImageView.class);
    target.mLayer = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.layer, "field 'mLayer'");
    view = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new LayerConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new LayerCancelClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LayerDialog target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconView = null;
    target.mLayer = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
