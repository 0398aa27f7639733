/*
 * Connects a DismantleRedDialog to views found under a source view. It fills the dialog's bound
 * fields and sends debounced taps on dismantle, action and close to the methods of the same names.
 * unbind clears those fields and listeners, and throws if it is called a second time.
 */
package com.ralreza.prototype.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLImageView;
import com.ralreza.library.widget.HLTextView;

public class DismantleRedDialog_ViewBinding implements Unbinder {
    private DismantleRedDialog target;

    private View viewAction;

    private View viewDismantle;

    private View viewClose;

    @UiThread
    public DismantleRedDialog_ViewBinding(DismantleRedDialog target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click handler. castView then checks that
        // the view is an HLImageView.
        view = Utils.findRequiredView(source, R.id.dismantle, "field 'dismantle' and method 'dismantle'");
        target.dismantle = Utils.castView(view, R.id.dismantle, "field 'dismantle'", HLImageView.class);
        // The clickable views are kept in this binding so unbind can remove their listeners
        // directly.
        viewDismantle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismantle();
            }
        });
        // These fields are plain Views, so no type check or cast is needed.
        target.bg2 = Utils.findRequiredView(source, R.id.bg2, "field 'bg2'");
        target.headBg = Utils.findRequiredView(source, R.id.head_bg, "field 'headBg'");
        target.root1 = Utils.findRequiredView(source, R.id.root1, "field 'root1'");
        target.root2 = Utils.findRequiredView(source, R.id.root2, "field 'root2'");
        target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", HLTextView.class);
        target.text21 = Utils.findRequiredViewAsType(source, R.id.text21, "field 'text21'", HLTextView.class);
        target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", HLTextView.class);
        target.text31 = Utils.findRequiredViewAsType(source, R.id.text31, "field 'text31'", HLTextView.class);
        target.text22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'text22'", HLTextView.class);
        target.text32 = Utils.findRequiredViewAsType(source, R.id.text32, "field 'text32'", HLTextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", HLTextView.class);
        view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'action'");
        target.action = Utils.castView(view, R.id.action, "field 'action'", HLTextView.class);
        viewAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action();
            }
        });
        // close is stored as a plain View, so no type check is needed.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
        target.close = view;
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // fail is bound as a field only and gets no click handler.
        target.fail = Utils.findRequiredView(source, R.id.fail, "field 'fail'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DismantleRedDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismantle = null;
        target.bg2 = null;
        target.headBg = null;
        target.root1 = null;
        target.root2 = null;
        target.text11 = null;
        target.text21 = null;
        target.text12 = null;
        target.text31 = null;
        target.text22 = null;
        target.text32 = null;
        target.money = null;
        target.action = null;
        target.close = null;
        target.fail = null;

        // The listeners are removed from the retained views, so later taps no longer reach the
        // cleared dialog.
        viewDismantle.setOnClickListener(null);
        viewDismantle = null;
        viewAction.setOnClickListener(null);
        viewAction = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
