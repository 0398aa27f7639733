package com.ralreza.prototype.hongbaolist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLTextView;

/**
 * Binds the dialog's four texts and its button, and routes the button and the close to onClick.
 */
public class ResultDialog_ViewBinding implements Unbinder {
  private ResultDialog target;

  private View viewBtn;

  private View viewClose;

  @UiThread
  public ResultDialog_ViewBinding(final ResultDialog target, View source) {
    this.target = target;

    View view;
    target.errorContent = Utils.findRequiredViewAsType(source, R.id.error_content, "field 'errorContent'", HLTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", HLTextView.class);
    target.incomeView = Utils.findRequiredViewAsType(source, R.id.income, "field 'incomeView'", HLTextView.class);
    target.unitView = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unitView'", HLTextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.btn, "field 'button'", HLButton.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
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
    ResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorContent = null;
    target.titleView = null;
    target.incomeView = null;
    target.unitView = null;
    target.button = null;

    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
