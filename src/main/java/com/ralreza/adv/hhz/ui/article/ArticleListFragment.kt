/*
 * Shows a paged list of articles for one category, with pull-to-refresh and load-more driven by
 * the refresh layout. The category id travels through the fragment arguments from newInstance to
 * onCreate. The first onResume starts a refresh; refresh resets page to 1, while load-more
 * requests whatever page holds. load fetches that page through ArticleViewModel in lifecycleScope,
 * ends the running animation, then replaces or appends rows in the adapter and stores the returned
 * next page. Tapping a row routes the Article that bind stored in the row's tag.
 */
package com.ralreza.adv.hhz.ui.article

import com.ralreza.adv.hhz.ad.routeAction
import com.ralreza.adv.hhz.ad.showError
import com.ralreza.adv.hhz.ad.loadImage
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.databinding.FragmentArticleListBinding
import com.ralreza.adv.hhz.pojo.Article
import com.ralreza.adv.hhz.ui.base.BaseFragment
import com.ralreza.adv.hhz.ui.widget.HImageView
import com.ralreza.adv.hhz.ui.widget.HTextView
import com.ralreza.adv.hhz.ui.widget.LinearItemDecoration
import com.ralreza.adv.hhz.ui.widget.RefreshCallback
import com.ralreza.adv.hhz.ui.widget.Refreshable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

internal class ArticleListFragment : BaseFragment<FragmentArticleListBinding>(), Refreshable {
    companion object {
        /**
         * Stores cateId under the same key that onCreate reads back; a fragment created without
         * these arguments keeps cateId 0.
         */
        fun newInstance(cateId: Int): ArticleListFragment {
            val fragment = ArticleListFragment()
            val bundle = Bundle()
            bundle.putInt("_arg_cate_id_", cateId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by inject<ArticleViewModel>()

    override fun getLayoutRes(): Int = R.layout.fragment_article_list
    /**
     * Makes the automatic refresh happen only on the first onResume, so coming back to the
     * fragment does not reload the list.
     */
    private var hasLoaded = false
    private var cateId = 0
    /**
     * Page to request next, shared by the listeners, load and finishLoad; it is 1 for a refresh
     * and becomes -1 once the last page has arrived.
     */
    private var page = 1
    /**
     * Rows whose tag is not an Article are ignored; bind sets the tag before a row can be tapped.
     */
    private val adapter = ArticleAdapter(View.OnClickListener { view ->
        (view.tag as? Article)?.let { it.click.routeAction(requireActivity()) }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { cateId = it.getInt("_arg_cate_id_") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            hasLoaded = true
            // Starts the layout's refresh, which loads through the refresh listener set in
            // onViewCreated.
            mViewBind.refreshLayout.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = mViewBind
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            load(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            load(false)
        }
        binding.vRecycler.adapter = adapter
        binding.vRecycler.addItemDecoration(LinearItemDecoration(0xFFEEEEEE.toInt(), 1))
    }

    /**
     * Loads like a pull refresh, but stops the caller's animation when the job completes, whether
     * it succeeded or failed.
     */
    override fun refresh(callback: RefreshCallback) {
        page = 1
        load(true).invokeOnCompletion { callback.stopRefreshAnimation() }
    }

    private fun load(refresh: Boolean): Job {
        // A failure in loadArticles, such as RespFailure, comes here, so the error is shown and
        // the running animation still ends.
        return lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable as Exception
            throwable.showError()
            finishLoad()
        }) {
            val resp = viewModel.loadArticles(cateId, page)
            // Runs before page is overwritten, so it still sees the page that was requested: 1
            // ends the refresh, any other value ends load-more.
            finishLoad()
            adapter.updateItems(resp.articles, refresh)
            // With page 1 returning nextPage 2, the next load-more asks for page 2.
            this@ArticleListFragment.page = resp.nextPage
            // -1 marks the last page
            if (this@ArticleListFragment.page == -1) {
                mViewBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun finishLoad() {
        if (page == 1) {
            mViewBind.refreshLayout.finishRefresh()
        } else {
            mViewBind.refreshLayout.finishLoadMore()
        }
    }

    private class ArticleAdapter(
        private val listener: View.OnClickListener
    ) : RecyclerView.Adapter<ArticleHolder>() {
        private val items: MutableList<Article> = mutableListOf()

        /**
         * An empty page leaves the current rows unchanged, even on a refresh.
         */
        fun updateItems(items: List<Article>, refresh: Boolean) {
            if (items.isEmpty()) {
                return
            }
            if (refresh) {
                this.items.clear()
                this.items.addAll(items)
                notifyDataSetChanged()
            } else {
                // With 20 rows and 10 new ones, the insert is reported at positions 20 to 29.
                val start = this.items.size
                this.items.addAll(items)
                notifyItemRangeInserted(start, items.size)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_fragment_article_list,
                parent,
                false
            )
            // All rows share one listener; the tapped article is taken from the view's tag.
            view.setOnClickListener(listener)
            return ArticleHolder(view)
        }

        override fun onBindViewHolder(holder: ArticleHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    private class ArticleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView = itemView.findViewById<HImageView>(R.id.v_image)
        private val titleView = itemView.findViewById<HTextView>(R.id.v_title)
        private val timeView = itemView.findViewById<HTextView>(R.id.v_time)

        fun bind(article: Article) {
            itemView.tag = article
            imageView.loadImage(article.cover)
            titleView.text = article.title
            timeView.text = article.time
        }
    }
}
