package com.ralreza.prototype.readtask

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.ralreza.adv.hhz.R
import com.ralreza.library.utils.ImageLoader
import com.ralreza.library.widget.HLActionBar
import com.ralreza.library.widget.HLImageView
import com.ralreza.library.widget.HLRecyclerView
import com.ralreza.library.widget.HLTextView
import com.ralreza.prototype.base.AccountProvider
import com.ralreza.prototype.base.Navigator
import com.ralreza.prototype.data.proto.AccountProtos.AccountDetail
import com.ralreza.prototype.data.proto.ArticleProtos.Article
import com.ralreza.prototype.data.proto.ArticleProtos.Type
import com.ralreza.prototype.data.proto.ListSubcomponents.Task
import com.ralreza.prototype.exception.ExceptionMessages
import com.ralreza.prototype.ui.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import common.kit.store.prefs.ImageConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReadTaskFragment : BaseFragment(), ReadTaskContract.ReadTaskView {

    @BindView(R.id.action_bar)
    lateinit var actionBar: HLActionBar
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.list_view)
    lateinit var listView: HLRecyclerView

    @Inject
    lateinit var presenter: ReadTaskContract.ReadTaskPresenter
    @Inject
    lateinit var hlCache: AccountProvider
    @Inject
    lateinit var router: Navigator
    @Inject
    lateinit var sharedPres: ImageConfig

    private var adapter: ReadTaskAdapter? = null
    /**
     * Even when this is true, the tips dialog is shown at most once per fragment instance, after
     * the first successful load.
     */
    private var showTips: Boolean = true

    override val layoutId: Int
        get() = R.layout.fragment_read_task

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBar.addLeftItem(1)
                .setIcon(R.drawable.nav_back)
        actionBar.addRightItem(2)
                .setIcon(R.drawable.read_nav_info)
        // Item 1 is the back button; the other item opens the detail page stored in the cache
        actionBar.setOnItemClickListener { id ->
            if (id == 1) {
                activity?.finish()
            } else {
                val detailRaw = hlCache.getAccount()?.getDetail()
                // A missing or empty detail makes the click do nothing, and a detail that fails to
                // parse is silently ignored.
                if (detailRaw != null && !detailRaw.isEmpty()) {
                    try {
                        val detail = AccountDetail.parseFrom(detailRaw)
                        router.navigate(context, detail.getRoute())
                    } catch (ignore: Exception) {
                    }

                }
            }
            true
        }

        refreshLayout.t(false)
        refreshLayout.setOnRefreshListener { presenter.loadItems() }

        // Rows are identified by the Task stored in their view tag in onBindViewHolder; clicks on
        // views without a Task tag are ignored.
        adapter = ReadTaskAdapter { clickedView ->
            val tag = clickedView.tag
            if (tag is Task) {
                val route: Article
                // Tasks without their own route open the reading detail page
                if (!tag.hasRoute()) {
                    // The whole task is serialized into the payload so the detail page gets every
                    // field.
                    route = Article.newBuilder()
                            .setPayload(tag.toByteString())
                            .setEnabled(true)
                            .setType(Type.readingDetail)
                            .build()
                } else {
                    route = tag.route
                }
                router.navigate(context, route)
            }
        }
        listView.adapter = adapter
        // Attach before loading so the result has a view to be delivered to.
        presenter.attach(this)
        presenter.loadItems()
    }

    override fun onDestroyView() {
        // Detach before the view is torn down, so no loaded result is delivered to dead views.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before sharedPres is read a few lines below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Defaults to showing the tips, and stays off only once the user has pressed btn2 in the
        // dialog.
        showTips = sharedPres.getBoolean(TIPS_KEY, true)
    }

    /**
     * An error takes precedence over tasks; if both are null, the list and tips are left
     * unchanged.
     */
    override fun onTasksLoaded(tasks: List<Task>?, e: Exception?) {
        refreshLayout.c()
        if (e != null) {
            ExceptionMessages.showError(context, e)
        } else if (tasks != null) {
            adapter?.updateTasks(tasks)
            if (showTips) {
                showTips = false
                ReadTaskTipsDialog.show(childFragmentManager) { view ->
                    if (view.id == R.id.btn2) {
                        sharedPres.putBoolean(TIPS_KEY, false)
                    }
                }
            }
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bgImage: HLImageView = itemView.findViewById(R.id.bg) as HLImageView
        private val titleView: HLTextView = itemView.findViewById(R.id.title) as HLTextView
        private val subtitleView: HLTextView = itemView.findViewById(R.id.subtitle) as HLTextView

        fun bind(task: Task) {
            ImageLoader.load(bgImage, task.bgUrl)
            titleView.text = task.title
            subtitleView.text = task.subtitle
        }
    }

    inner class ReadTaskAdapter(val listener: (View) -> Unit) : RecyclerView.Adapter<ItemViewHolder>() {
        private val tasks: MutableList<Task>

        init {
            this.tasks = ArrayList()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.recycler_item_fragment_read_task, parent, false)
            // One shared listener serves all rows, which is why each row must carry its Task in
            // its tag.
            itemView.setOnClickListener(listener)
            return ItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val task = tasks[position]
            holder.itemView.tag = task
            holder.bind(task)
        }

        /**
         * Copies into the adapter's own list, replacing all previous items, so later changes to
         * the caller's list do not affect what is shown.
         */
        fun updateTasks(tasks: List<Task>) {
            this.tasks.clear()
            this.tasks.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return tasks.size
        }
    }

    companion object {
        private val TAG = "ReadTaskFragment"
        private val TIPS_KEY = "tips"

        @JvmStatic
        fun newInstance(route: Article?): ReadTaskFragment {
            val fragment = ReadTaskFragment()
            val args = Bundle()
            if (route != null) {
                // With no route the arguments bundle is empty but still set.
                args.putSerializable("arg_route", route.toByteArray())
            }
            fragment.arguments = args
            return fragment
        }
    }
}
