package com.ralreza.prototype.ui.fragment;

import android.view.View;

import com.ralreza.adv.hhz.R;

/** Taps on an article row of BaseArticleListFragment: its share buttons, or the row itself. */
class ArticleClickListener implements View.OnClickListener {
    final BaseArticleListFragment fragment;

    ArticleClickListener(BaseArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.f) {
            fragment.shareTimeline(v);
        } else if (id == R.id.w) {
            fragment.shareWechat(v);
        } else if (id == R.id.share) {
            fragment.shareAll(v);
        } else {
            fragment.onArticleClick(v);
        }
    }
}
