package com.ralreza.prototype.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Typing asks for suggestions of the text; an empty bar hides them. */
class SearchTextWatcher implements TextWatcher {
    final SearchFragment fragment;

    SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if (text.isEmpty()) {
            fragment.keywordListView.setVisibility(View.GONE);
        } else {
            fragment.searchPresenter.loadKeywords(text);
        }
    }
}
