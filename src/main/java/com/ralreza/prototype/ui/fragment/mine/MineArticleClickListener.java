/*
 * Opens the article stored in a clicked view's tag, using the fragment's navigator and main
 * activity.
 */
package com.ralreza.prototype.ui.fragment.mine;

import android.view.View;

import com.ralreza.prototype.data.proto.ArticleProtos;

class MineArticleClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineArticleClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Object data = view.getTag();
        // A null tag or a tag of another type fails instanceof, so such clicks do nothing.
        if (data instanceof ArticleProtos.Article) {
            fragment.navigator.openArticle(fragment.getMainActivity(), (ArticleProtos.Article) data);
        }
    }
}
