/*
 * Handles clicks on list items and their share buttons: the view id picks the action and the
 * view's tag supplies the data. The two share ids send the tagged shared article to fixed
 * channels, and any other id opens the tagged content.
 */
package com.ralreza.prototype.ui.fragment.mine;

import android.view.View;

import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.data.proto.ArticleProtos;
import com.ralreza.prototype.data.proto.ShareEnums;
import com.ralreza.prototype.data.proto.ShareProtos;

class MineItemClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Object data;
        switch (view.getId()) {
            // R.id.f shares to the timeline channel using the article's own share type and id; a
            // tag of another type makes the click a no-op.
            case R.id.f:
                data = view.getTag();
                if (data instanceof ShareProtos.Article) {
                    ShareProtos.Article article = (ShareProtos.Article) data;
                    fragment.shareService.share(article.getShareType(), article.getId(), ShareEnums.ShareChannel.timeline);
                }
                break;
            // Same as the case above but on the wechat channel.
            case R.id.w:
                data = view.getTag();
                if (data instanceof ShareProtos.Article) {
                    ShareProtos.Article article = (ShareProtos.Article) data;
                    fragment.shareService.share(article.getShareType(), article.getId(), ShareEnums.ShareChannel.wechat);
                }
                break;
            // Any other id opens content: a plain article directly, or a shared article by passing
            // its serialized protobuf bytes to the navigator.
            default:
                data = view.getTag();
                if (data instanceof ArticleProtos.Article) {
                    fragment.navigator.openArticle(fragment.getMainActivity(), (ArticleProtos.Article) data);
                } else if (data instanceof ShareProtos.Article) {
                    fragment.navigator.openSharedArticle(fragment.getMainActivity(), ((ShareProtos.Article) data).toByteString());
                }
                break;
        }
    }
}
