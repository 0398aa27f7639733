/*
 * Shows the red-packet groups in a list and asks the presenter to join a group when its row is
 * tapped. onCreate injects and attaches the presenter; onViewCreated builds the action bar and
 * adapter, shows a HUD and requests the list. The presenter answers through onGroupListLoaded and
 * onJoinResult. Each row view carries its HongBaoGroup in its tag, which ItemClickListener reads
 * to call joinGroup, and a successful join opens HongBaoListActivity.
 */
package com.ralreza.prototype.hongbaogroups

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralreza.adv.hhz.R
import com.ralreza.library.utils.ImageLoader
import com.ralreza.library.widget.HLActionBar
import com.ralreza.library.widget.HLImageView
import com.ralreza.library.widget.HLRecyclerView
import com.ralreza.library.widget.HLTextView
import com.ralreza.prototype.data.proto.ArticleProtos.Article
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBaoGroup
import com.ralreza.prototype.exception.ExceptionMessages
import com.ralreza.prototype.hongbaolist.HongBaoListActivity
import com.ralreza.prototype.ui.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import java.io.Serializable
import javax.inject.Inject

/**
 * 红包组列表界面
 */
class HongBaoGroupFragment : BaseFragment(), HongbaoGroupsScreen.View {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hong_bao_group
    }

    @Inject
    lateinit var presenter: HongbaoGroupsScreen.HongbaoGroupsPresenter

    private var adapter: GroupAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is set before anything uses it,
        // including the attach call below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topBar: HLActionBar = view.findViewById(R.id.action_bar)
        topBar.getItem(1).setIcon(R.drawable.nav_back)
        // Any action on the bar, not only the back icon, triggers back navigation.
        topBar.setOnActionClickListener { activity?.onBackPressed() }

        // One listener instance is shared by all rows; it tells rows apart by the tag set in bind.
        adapter = GroupAdapter(ItemClickListener(this))
        val groupView: HLRecyclerView = view.findViewById(R.id.group)
        groupView.adapter = adapter
        // The HUD stays until onGroupListLoaded runs, which hides it on success, error and empty
        // results alike.
        showHUD()
        presenter.loadGroupList()
    }

    override fun onGroupListLoaded(groupList: List<HongBaoGroup>?, error: Exception?) {
        if (error != null) {
            ExceptionMessages.showError(context, error)
        } else if (groupList != null && !groupList.isEmpty()) {
            adapter?.setGroups(groupList)
        }
        hideHUD()
    }

    override fun onJoinResult(result: HongBaoGroup?, error: Exception?) {
        // Returns quietly when the fragment is no longer attached, so a late join result is
        // dropped.
        val context = context ?: return
        if (error != null) {
            ExceptionMessages.showError(context, error)
        } else if (result != null) {
            HongBaoListActivity.start(context, null, result)
        }
    }

    companion object {
        private const val TAG = "HongBaoGroupFragment"

        fun newInstance(article: Article?): HongBaoGroupFragment {
            val args = Bundle()
            if (article != null) {
                // The protobuf bytes are stored as a Serializable, since a Kotlin ByteArray is a
                // Java byte[].
                args.putSerializable("arg_route", article.toByteArray() as Serializable)
            }
            val fragment = HongBaoGroupFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private inner class GroupAdapter(private val listener: View.OnClickListener) : RecyclerView.Adapter<GroupViewHolder>() {
        private val groups: ArrayList<HongBaoGroup> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_hong_bao_group,
                    parent, false)
            itemView.setOnClickListener(listener)
            return GroupViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            holder.bind(groups[position])
        }

        override fun getItemCount(): Int {
            return groups.size
        }

        /**
         * Replaces all rows with a copy of the given list and redraws the whole list.
         */
        fun setGroups(groupList: List<HongBaoGroup>) {
            groups.clear()
            groups.addAll(groupList)
            notifyDataSetChanged()
        }
    }

    private inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverImage: HLImageView = itemView.findViewById(R.id.background)
        private val titleView: HLTextView = itemView.findViewById(R.id.title)
        private val subtitleView: HLTextView = itemView.findViewById(R.id.subtitle)

        fun bind(data: HongBaoGroup) {
            // The tag is how ItemClickListener learns which group a tapped row stands for.
            itemView.tag = data
            titleView.text = data.title
            subtitleView.text = data.subtitle
            ImageLoader.load(coverImage, data.backgroundUrl)
        }
    }
}
