/*
 * Hosts the red-packet group list: start() launches the activity, optionally carrying an article
 * as protobuf bytes, and onCreate installs the list fragment.
 */
package com.ralreza.prototype.hongbaogroups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.ArticleProtos.Article
import com.ralreza.prototype.ui.base.BaseActivity

/**
 * 红包组列表页面
 */
class HongBaoGroupActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the framework restores the existing fragment,
        // so adding another would duplicate it.
        if (savedInstanceState === null) {
            showFragment(HongBaoGroupFragment.newInstance(route))
        }
    }

    companion object {
        fun start(context: Context, article: Article?) {
            val intent = Intent(context, HongBaoGroupActivity::class.java)
            if (article != null) {
                intent.putExtra("arg_base_route", article.toByteArray())
            }
            context.startActivity(intent)
        }
    }
}
