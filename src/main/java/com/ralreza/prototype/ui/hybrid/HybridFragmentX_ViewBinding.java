package com.ralreza.prototype.ui.hybrid;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.jsbridge.HLBridgeWebView;
import com.ralreza.prototype.ui.base.BaseFragment_ViewBinding;

/**
 * Binds the page and the bar's title on top of the base fragment's bindings.
 */
public class HybridFragmentX_ViewBinding extends BaseFragment_ViewBinding {
  private HybridFragmentX target;

  @UiThread
  public HybridFragmentX_ViewBinding(HybridFragmentX target, View source) {
    super(target, source);

    this.target = target;

    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridge, "field 'bridgeWebView'", HLBridgeWebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    HybridFragmentX target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.titleView = null;

    super.unbind();
  }
}
