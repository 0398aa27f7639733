package com.ralreza.prototype.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;

public class PlaneDialog_ViewBinding implements Unbinder {
  private PlaneDialog target;

  private View view1;

  private View view2;

  @UiThread
  public PlaneDialog_ViewBinding(PlaneDialog target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    view1 = Utils.findRequiredView(source, R.id.first, "field 'firstView' and method 'onClick'");
    target.firstView = Utils.castView(view1, R.id.first, "field 'firstView'", TextView.class);
    view1.setOnClickListener(new PlaneDialogFirstClickListener(this, target));
    view2 = Utils.findRequiredView(source, R.id.second, "field 'secondView' and method 'onClick'");
    target.secondView = Utils.castView(view2, R.id.second, "field 'secondView'", TextView.class);
    view2.setOnClickListener(new PlaneDialogSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.titleView = null;
    target.messageView = null;
    target.firstView = null;
    target.secondView = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
