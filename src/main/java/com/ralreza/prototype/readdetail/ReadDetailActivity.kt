/*
 * Screen that shows a reading item's detail page inside a single ReadDetailFragment. The static
 * start method turns an Article into launch extras: the serialized article plus the URL, id and
 * title parsed from its params. onCreate reads those extras back to build the fragment, and back
 * presses go to the fragment first.
 */
package com.ralreza.prototype.readdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.ArticleProtos
import com.ralreza.prototype.data.proto.ListSubcomponents
import com.ralreza.prototype.ui.base.BaseActivity
import com.ralreza.prototype.ui.base.BaseFragment

class ReadDetailActivity : BaseActivity() {

    override fun onBackPressed() {
        // The fragment in the content container can consume the back press by returning true;
        // otherwise, or when there is no such BaseFragment, the default back handling runs.
        if ((supportFragmentManager?.findFragmentById(com.ralreza.adv.hhz.R.id.content) as? BaseFragment)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a first launch, because after recreation the fragment
        // manager restores it and adding it again would stack a duplicate.
        if (null == savedInstanceState) {
            // Missing extras fall back to an empty URL, item id 0 and an empty title.
            addFragment(ReadDetailFragment.newInstance(baseRoute, intent.getStringExtra("arg_basic_url") ?: "",
                    intent.getIntExtra("arg_reading_item_id", 0),
                    intent.getStringExtra("arg_reading_title") ?: ""))
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, article: ArticleProtos.Article?) {
            // Any exception, such as params that do not parse as a ReadingItem, is swallowed, so
            // nothing is launched; a null article or null context also launches nothing.
            try {
                if (article != null) {
                    val readingItem = ListSubcomponents.ReadingItem.parseFrom(article.params)
                    val intent = Intent(context, ReadDetailActivity::class.java)
                    intent.putExtra("arg_base_route", article.toByteArray())
                    intent.putExtra("arg_basic_url", readingItem.url)
                    intent.putExtra("arg_reading_item_id", readingItem.id)
                    intent.putExtra("arg_reading_title", readingItem.title)
                    context?.startActivity(intent)
                }
            } catch (ignored: Exception) {
            }
        }
    }

}
