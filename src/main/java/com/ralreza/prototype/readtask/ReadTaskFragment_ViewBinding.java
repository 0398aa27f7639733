package com.ralreza.prototype.readtask;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLActionBar;
import com.ralreza.library.widget.HLRecyclerView;
import com.ralreza.prototype.ui.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout, list and action bar on top of the fields that BaseFragment_ViewBinding
 * binds.
 */
public final class ReadTaskFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReadTaskFragment target;

  @UiThread
  public ReadTaskFragment_ViewBinding(ReadTaskFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.c(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.c(source, R.id.list_view, "field 'listView'", HLRecyclerView.class);
    // The action bar id is read from com.bun.miitmdid.R, not from the R class used for the other
    // two views.
    target.actionBar = Utils.c(source, com.bun.miitmdid.R.id.action_bar, "field 'actionBar'", HLActionBar.class);
  }

  @Override
  public void unbind() {
    ReadTaskFragment target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.actionBar = null;

    // The parent's bindings are released only after this class's three fields are nulled.
    super.unbind();
  }
}
