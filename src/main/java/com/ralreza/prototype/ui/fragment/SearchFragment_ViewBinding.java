/*
 * Connects SearchFragment's view fields to the views with matching ids in the inflated layout, and
 * clears those fields when unbound. The superclass binds the base list fields first.
 */
package com.ralreza.prototype.ui.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLEditText;
import com.ralreza.library.widget.HLGridLayout;
import com.ralreza.library.widget.HLImageView;

public class SearchFragment_ViewBinding extends BaseArticleListFragment_ViewBinding {
  private SearchFragment target;

  /**
   * Runs the superclass binding first; each lookup is required, so a missing id or wrong view type
   * fails here, naming the field.
   */
  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    super(target, source);

    this.target = target;

    target.historyLayout = Utils.findRequiredView(source, R.id.history_layout, "field 'historyLayout'");
    target.historyView = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historyView'", HLGridLayout.class);
    target.mostSearchLayout = Utils.findRequiredView(source, R.id.most_search_layout, "field 'mostSearchLayout'");
    target.mostSearchView = Utils.findRequiredViewAsType(source, R.id.most_search, "field 'mostSearchView'", RecyclerView.class);
    target.searchBarView = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBarView'", HLEditText.class);
    target.keywordListView = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'keywordListView'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", HLImageView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action, "field 'actionButton'", HLButton.class);
  }

  /**
   * Takes the target and clears it first, so a second call throws IllegalStateException; the base
   * fields are released last by super.unbind.
   */
  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyLayout = null;
    target.historyView = null;
    target.mostSearchLayout = null;
    target.mostSearchView = null;
    target.searchBarView = null;
    target.keywordListView = null;
    target.calendarView = null;
    target.actionButton = null;

    super.unbind();
  }
}
