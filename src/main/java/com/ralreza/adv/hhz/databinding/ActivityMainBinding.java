/*
 * Exposes the tab container view of one layout as a final, non-null field, set once from the
 * constructor argument that the generated subclass passes by position.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.ui.widget.tab.TabItemContainer;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final TabItemContainer tabsLayout;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
      TabItemContainer tabsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabsLayout = tabsLayout;
  }
}
