/*
 * Connects an ArticleChannelsDialog to views found under a source view. The constructor looks up
 * five required views, stores them in the dialog's fields, and makes taps on the close view call
 * the dialog's close(). unbind undoes all of this and may run only once.
 */
package com.ralreza.prototype.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLTextView;
import com.ralreza.prototype.ui.widget.dragsort.DragSortView;

public class ArticleChannelsDialog_ViewBinding implements Unbinder {
  private ArticleChannelsDialog target;

  private View viewClose;

  @UiThread
  public ArticleChannelsDialog_ViewBinding(ArticleChannelsDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has the wrong type, naming the
    // field in the error text.
    target.completedView = Utils.findRequiredViewAsType(source, R.id.completed, "field 'completedView'", HLButton.class);
    target.cntChannelView = Utils.findRequiredViewAsType(source, R.id.grid_show, "field 'cntChannelView'", DragSortView.class);
    target.extraChannelView = Utils.findRequiredViewAsType(source, R.id.grid_hide, "field 'extraChannelView'", DragSortView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", HLTextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", HLTextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    // The close view is kept here so that unbind can remove its listener without finding it again.
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleChannelsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.completedView = null;
    target.cntChannelView = null;
    target.extraChannelView = null;
    target.label1 = null;
    target.label2 = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
