package com.ralreza.prototype.readdetail;

import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.jsbridge.HLBridgeWebView;
import com.ralreza.library.widget.ArticleCountDownView;
import com.ralreza.library.widget.HLHub;
import com.ralreza.prototype.ui.hybrid.HybridFragmentX_ViewBinding;

/**
 * Binds the four views this fragment adds on top of the views the hybrid fragment's binding
 * already handles.
 */
public final class ReadDetailFragment_ViewBinding extends HybridFragmentX_ViewBinding {
  private ReadDetailFragment target;

  @UiThread
  public ReadDetailFragment_ViewBinding(ReadDetailFragment target, View source) {
    // Runs first so the parent's views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    target.mBridgeView = Utils.c(source, R.id.bridge, "field 'mBridgeView'", HLBridgeWebView.class);
    target.hub = Utils.c(source, R.id.hub, "field 'hub'", HLHub.class);
    target.welfareStub = Utils.c(source, R.id.welfare, "field 'welfareStub'", ViewStub.class);
    target.mCountDownView = Utils.c(source, R.id.count_view, "field 'mCountDownView'", ArticleCountDownView.class);
  }

  @Override
  public void unbind() {
    ReadDetailFragment target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBridgeView = null;
    target.hub = null;
    target.welfareStub = null;
    target.mCountDownView = null;

    // The parent's bindings are released only after this class has cleared its own four fields.
    super.unbind();
  }
}
