package com.ralreza.prototype.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.ralreza.adv.hhz.R;

/**
 * Taps of the search page: the search button (the bar's text, else its hint), clearing the
 * history, and a history, suggestion or hot word (its tag), which goes into the bar and is searched.
 */
class SearchClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.action) {
            CharSequence text = fragment.searchBarView.getText();
            fragment.performSearch((TextUtils.isEmpty(text) ? fragment.searchBarView.getHint() : text).toString().trim());
        } else if (id == R.id.clear) {
            fragment.searchHistory.clear();
            fragment.historyView.removeAllViews();
            fragment.historyLayout.setVisibility(View.GONE);
            fragment.historyStore.setSearchHistory(fragment.searchHistory);
        } else if (v.getTag() instanceof String) {
            String keyword = (String) v.getTag();
            fragment.searchBarView.removeTextChangedListener(fragment.textWatcher);
            fragment.searchBarView.setText(keyword);
            fragment.searchBarView.setSelection(keyword.length());
            fragment.searchBarView.addTextChangedListener(fragment.textWatcher);
            fragment.performSearch(keyword);
        }
    }
}
