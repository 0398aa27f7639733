/*
 * Shows the hongbao of one group as a list, counts down to the group's next release time, and lets
 * the user open a confirm dialog to grab one. The group arrives as serialized bytes in the
 * arguments. Presenter calls go out and come back through onGroupListLoaded, onGrabResult and
 * onLatestHongBao, which update the adapter. lHandler drives the one-second countdown ticks, the
 * delayed error toasts and the first result dialog, and it gets its callback in onViewCreated
 * before any of these are posted. The requesting flag is shared by the click, dialog and result
 * paths as a debounce.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Bundle
import android.os.Message
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralreza.adv.hhz.R
import com.ralreza.library.base.BaseContext
import com.ralreza.library.utils.ToastUtils
import com.ralreza.library.widget.HLActionBar
import com.ralreza.library.widget.HLRecyclerView
import com.ralreza.library.widget.HLTextView
import com.ralreza.prototype.base.AccountProvider
import com.ralreza.prototype.base.Navigator
import com.ralreza.prototype.base.TunnelUri
import com.ralreza.prototype.data.proto.ArticleProtos.Article
import com.ralreza.prototype.data.proto.HongBaoMessages.GrabRecord
import com.ralreza.prototype.data.proto.HongBaoMessages.Response as GrabResult
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBao
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBaoGroup
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBaoResult
import com.ralreza.prototype.data.proto.UserProto.Major
import com.ralreza.prototype.data.proto.UserProto.School
import com.ralreza.prototype.exception.ExceptionMessages
import com.ralreza.prototype.util.TimeFormatter
import com.ralreza.prototype.ui.base.BaseFragment
import com.ralreza.prototype.ui.widget.SquareTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dagger.android.support.AndroidSupportInjection
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class HongBaoListFragment : BaseFragment(), HongBaoListScreen.HongBaoListView, BaseContext.Callback {

    companion object {

        private const val TAG = "HongBaoListFragment"

        const val ARG_HONGBAO_GROUP = "arg_hongbao_group"

        private const val MSG_COUNTDOWN_TICK = 1
        private const val MSG_SHOW_ERROR = 2
        private const val MSG_SHOW_RESULT = 4

        /**
         * bytes is stored unchanged, and onCreate casts it to ByteArray and parses it as a
         * HongBaoGroup, so callers must pass the group's serialized bytes. When an article is
         * given, its bytes go under "arg_route", which this class never reads back.
         */
        fun newInstance(article: Article?, bytes: Serializable): HongBaoListFragment {
            return HongBaoListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_HONGBAO_GROUP, bytes)
                    article?.apply {
                        putSerializable("arg_route", toByteArray())
                    }
                }
            }
        }
    }

    @Inject
    lateinit var lHandler: BaseContext
    @Inject
    lateinit var presenter: HongBaoListScreen.HongBaoListPresenter
    @Inject
    lateinit var hlRouter: Navigator
    @Inject
    lateinit var hlCache: AccountProvider

    private lateinit var group: HongBaoGroup

    private lateinit var adapter: HongBaoListAdapter

    /**
     * Target time in seconds on the group's clock (device seconds plus group.timeOffset).
     * scheduleCountDown sets it, and both the tick handler and startDialog use it to work out the
     * remaining seconds.
     */
    private var nextTime: Int = 0

    private var refreshing: Boolean = false // 指示当前是否正在刷新
    private var requesting: Boolean = false // 作为防抖的标志

    /**
     * Takes the first entry in the group's next times that is later than now, in list order. For
     * example, with now 1000 and times [900, 1200, 1500], nextTime becomes 1200 and 200 seconds
     * show as 00:03:20. If no time is later, it shows the no-hongbao text and hides the refresh
     * button.
     */
    private fun scheduleCountDown() {
        val now = (System.currentTimeMillis() / 1000).toInt() + group.timeOffset
        val count = group.nextTimesCount
        var hasNext = false
        for (i in 0 until count) {
            val time = group.getNextTimes(i)
            if (now < time) {
                hasNext = true
                nextTime = time
                // nextTime * 1000L turns seconds into milliseconds in Long arithmetic, so the
                // product cannot overflow Int. The pattern is formatted in the device's default
                // time zone.
                val format = SimpleDateFormat("HH:mm", Locale.CHINA)
                view?.findViewById<HLTextView>(R.id.count_down_time)?.text = getString(R.string.fragment_hong_bao_list_next_time, format.format(nextTime * 1000L))
                updateCountDown(nextTime - now)
                // Ticks once a second. handleMessage keeps re-posting the tick until the target
                // time passes. A tick chain already running is dropped first.
                lHandler.removeMessages(MSG_COUNTDOWN_TICK)
                lHandler.sendMessageDelayed(MSG_COUNTDOWN_TICK, 0, 0, null, 1000)
                break
            }
        }
        if (!hasNext) {
            view?.findViewById<HLTextView>(R.id.count_down_time)?.text = getString(R.string.fragment_hong_bao_had_no_hong_bao)
            view?.findViewById<AppCompatImageButton>(R.id.btn_refresh)?.visibility = View.GONE
        }
    }

    /**
     * Splits a count of seconds into hh:mm:ss. For 3725 you get hours 1, leaving 125, then minutes
     * 2, leaving 5, then seconds 5, which shows as 01:02:05. Hours are not wrapped at 24. A
     * negative input shows 00 in every field because each step checks for >= before dividing.
     */
    private fun updateCountDown(timeLeft: Int) {
        val hours = if (timeLeft >= 3600) timeLeft / 3600 else 0
        var tmp = timeLeft - hours * 3600
        view?.findViewById<SquareTextView>(R.id.tv_hour)?.text = String.format("%02d", hours)
        val minutes = if (tmp >= 60) tmp / 60 else 0
        tmp = tmp - minutes * 60
        view?.findViewById<SquareTextView>(R.id.tv_minute)?.text = String.format("%02d", minutes)
        val seconds = if (tmp >= 1) tmp / 1 else 0
        view?.findViewById<SquareTextView>(R.id.tv_second)?.text = String.format("%02d", seconds)
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_COUNTDOWN_TICK -> {
                val now = (System.currentTimeMillis() / 1000).toInt()
                // Subtracts the offset from nextTime instead of adding it to now, which gives the
                // same result as scheduleCountDown. For example, nextTime 1200, device time 995
                // and offset 5 leave 200 seconds.
                val timeLeft = nextTime - now - group.timeOffset
                // At exactly zero it still shows 00:00:00 and posts one more tick. Only the
                // following tick finds a negative value.
                if (timeLeft >= 0) {
                    updateCountDown(timeLeft)
                    lHandler.sendMessageDelayed(MSG_COUNTDOWN_TICK, 0, 0, null, 1000)
                } else {
                    // Once the target has passed, it asks for hongbao newer than the first item
                    // and schedules the next target. With an empty list it posts no further tick,
                    // so the display stays at 00:00:00.
                    if (adapter.itemCount > 0) {
                        showHUD()
                        presenter.loadNewer(group.id, adapter.getFirstId())
                        scheduleCountDown()
                    }
                }
            }
            MSG_SHOW_ERROR -> {
                // obj must be a String. onGrabResult posts the grab response's message here.
                ToastUtils.showToast(context, msg.obj as String)
                requesting = false
            }
            MSG_SHOW_RESULT -> {
                // Shows the group's latestResult. onViewCreated posts this only when
                // group.latestAvailable is set.
                val resp = group.latestResult
                ResultDialog.show(fragmentManager, resp, ResultListener(resp))
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that lHandler, presenter, hlRouter and hlCache are set before
        // any later lifecycle method uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // arguments!! throws if the fragment was created without newInstance.
        arguments!!.apply {
            group = HongBaoGroup.parseFrom(getSerializable(ARG_HONGBAO_GROUP) as ByteArray)
        }
    }

    override fun onDestroyView() {
        // onViewCreated calls setCallback again, so a recreated view attaches itself to the
        // handler once more.
        lHandler.release()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hong_bao_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HLActionBar>(R.id.action_bar).getItem(0).setIcon(R.drawable.nav_back)
        view.findViewById<HLActionBar>(R.id.action_bar).setTitle(group.title)
        view.findViewById<HLActionBar>(R.id.action_bar).setOnActionListener(ActionBarListener())
        view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(true)
        // Only pull-down refresh is enabled. It reloads the whole list through RefreshListener.
        view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
        view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(RefreshListener())
        view.findViewById<AppCompatImageButton>(R.id.btn_refresh).setOnClickListener(RefreshClickListener())
        view.findViewById<HLRecyclerView>(R.id.list_group).apply {
            val layoutManager = layoutManager as LinearLayoutManager
            // With reverseLayout, item 0 is drawn at the bottom. The code treats index 0 as the
            // newest entry (getFirstId, prependItem, scrollToPosition(0)).
            layoutManager.reverseLayout = true
        }
        adapter = HongBaoListAdapter(AdapterClickListener())
        view.findViewById<HLRecyclerView>(R.id.list_group)?.adapter = adapter
        // The callback and presenter must be attached before scheduleCountDown posts the first
        // tick and before the list load can call back.
        lHandler.setCallback(this)
        presenter.attachView(this)
        scheduleCountDown()
        // refreshing is false at this point, so onGroupListLoaded closes this HUD with hideHUD.
        showHUD()
        presenter.loadHongBaoList(group.id, true)
        if (group.latestAvailable) lHandler.sendMessage(MSG_SHOW_RESULT, null)
    }

    /**
     * On an error, or on null or empty data, the adapter is left as it was and the refresh button
     * is not shown. The refreshing flag decides whether to finish the pull-refresh animation or
     * hide the HUD.
     */
    override fun onGroupListLoaded(pullUp: Boolean, data: List<HongBao>?, e: Exception?) {
        if (e != null) {
            ExceptionMessages.showError(context, e)
        } else {
            data?.also {
                if (it.isNotEmpty()) {
                    if (pullUp) adapter.appendItems(it) else adapter.replaceItems(it)
                    view?.findViewById<AppCompatImageButton>(R.id.btn_refresh)?.visibility = View.VISIBLE
                }
            }
        }
        if (refreshing) {
            refreshing = false
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
        } else {
            hideHUD()
        }
    }

    override fun onGrabResult(result: GrabResult?, e: Exception?) {
        if (e != null) {
            ExceptionMessages.showError(context, e)
        } else {
            result?.apply {
                // Code -101 shows the server's message as a toast after group.delay ms through
                // MSG_SHOW_ERROR. Every other code opens the result dialog.
                if (code != -101) {
                    ResultDialog.show(fragmentManager, this, GrabResultListener(this))
                } else {
                    lHandler.sendMessageDelayed(MSG_SHOW_ERROR, 0, 0, message, group.delay)
                }
            }
        }
        hideHUD()
        // requesting is cleared on every path here, including errors, so the next tap can start a
        // grab again.
        requesting = false
    }

    override fun onLatestHongBao(hongbao: HongBao?, e: Exception?) {
        if (e != null) {
            ExceptionMessages.showError(context, e)
        } else {
            // Puts the single newer hongbao at index 0 and scrolls to it. A null result only hides
            // the HUD.
            hongbao?.apply {
                adapter.prependItem(this)
                view?.findViewById<HLRecyclerView>(R.id.list_group)?.scrollToPosition(0)
            }
        }
        hideHUD()
    }

    private inner class RefreshListener : OnRefreshListener {
        override fun onRefresh(layout: RefreshLayout) {
            // Refresh shows no HUD. The flag tells onGroupListLoaded to end the refresh animation
            // instead.
            refreshing = true
            presenter.loadHongBaoList(group.id, false)
        }

    }

    private inner class AdapterClickListener : View.OnClickListener {

        private fun startDialog(hongbao: HongBao) {
            // The dialog gets a copy whose timeLeft is the seconds until nextTime, using the same
            // formula as the tick handler. The value is negative once the target has passed.
            val hb = HongBao.newBuilder(hongbao).also {
                it.timeLeft = nextTime - (System.currentTimeMillis() / 1000).toInt() - group.timeOffset
            }.build()
            ConfirmDialog.fire(fragmentManager, group, hb, ConfirmListener(group, hb))
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.get_envelopes_btn -> {
                    // With no profile nothing happens. An incomplete profile (empty phone, unknown
                    // or unrecognized school, or other school with unknown major) goes to phone
                    // binding instead of grabbing.
                    hlCache.profile?.also { profile ->
                        if (
                            profile.phone.isEmpty() ||
                            profile.school == School.UNRECOGNIZED || profile.school == School.UNKNOWN_SCHOOL ||
                            (profile.school == School.OTHER_SCHOOL && profile.major == Major.UNKNOWN_MAJOR)
                        ) {
                            hlRouter.navigateTo(TunnelUri.BIND_PHONE)
                        } else {
                            // requesting stays true until the confirm dialog is cancelled or a
                            // grab result or error arrives, so repeated taps do not open several
                            // dialogs.
                            if (!requesting) {
                                if (group.delay > 0) {
                                    (view.findViewById<View>(R.id.get_envelopes_btn) as? AppCompatButton)?.apply {
                                        isEnabled = false
                                        lHandler.postDelayed(Runnable { isEnabled = true }, group.delay)
                                    }
                                }
                                requesting = true
                                startDialog(view.tag as HongBao)
                            }
                        }
                    }
                }
                R.id.hongbao_content_tv -> {
                    // Tapping the content text starts the same grab flow, but without the profile
                    // check.
                    if (!requesting) {
                        if (group.delay > 0) {
                            (view.findViewById<View>(R.id.hongbao_content_tv) as? HLTextView)?.apply {
                                isEnabled = false
                                lHandler.postDelayed(Runnable { isEnabled = true }, group.delay)
                            }
                        }
                        requesting = true
                        startDialog(view.tag as HongBao)
                    }
                }
                R.id.get_envelopes_rank_btn -> {
                    // Opens the rank list for the tapped hongbao. fragmentManager!! throws if the
                    // fragment is detached.
                    RankListFragment.newInstance(view.tag as HongBao).show(fragmentManager!!, "RankListFragment")
                }
                else -> {
                }
            }
        }
    }

    private inner class RefreshClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            showHUD()
            // getFirstId returns 0 when the list is empty.
            presenter.loadNewer(group.id, adapter.getFirstId())
        }
    }

    /**
     * Runs when the grab result dialog is fired. Code 0 reloads the whole list, and any other code
     * only fetches newer items. Either way the countdown is scheduled again.
     */
    private inner class GrabResultListener(var result: GrabResult) : ResultDialog.ResultListener {
        override fun onEnvelopeFired() {
            if (result.getCode() == 0) {
                requesting = false
                presenter.loadHongBaoList(group.id, false)
            } else {
                presenter.loadNewer(group.id, adapter.getFirstId())
            }
            scheduleCountDown()
        }
    }

    /**
     * Runs when the dialog for the group's latest result is fired. It acts only when that result's
     * code is 0.
     */
    private inner class ResultListener(var response: HongBaoResult) : ResultDialog.ResultListener {
        override fun onEnvelopeFired() {
            if (response.getResult().getCode() == 0) {
                requesting = false
                presenter.loadHongBaoList(group.id, false)
                scheduleCountDown()
            }
        }
    }

    private inner class ActionBarListener : HLActionBar.OnActionListener {
        override fun onNavigationPressed() {
            activity!!.finish()
        }

        override fun onItemSelected(index: Int) {
            // do nothing
        }
    }

    private inner class ConfirmListener(
        private var hongBaoGroup: HongBaoGroup,
        private var hongbao: HongBao
    ) :
        ConfirmDialog.ConfirmListener {
        /**
         * The grab uses the hongbao copy made in startDialog and the group's time offset.
         */
        override fun onConfirmed(dialog: HongBaoConfirmDialog, password: String) {
            dialog.dismiss()
            showHUD()
            presenter.grab(hongBaoGroup.timeOffset, hongbao.id, password)
        }

        override fun onCancelled(dialog: HongBaoConfirmDialog) {
            dialog.dismiss()
            // Cancelling is one of the places that clears the debounce set by the click.
            requesting = false
        }
    }

    /**
     * Holds hongbao with the newest at index 0. Each mutation method sends the matching change
     * notification.
     */
    private inner class HongBaoListAdapter(private val listener: View.OnClickListener) : RecyclerView.Adapter<HongBaoViewHolder>() {

        private val items = ArrayList<HongBao>()

        fun replaceItems(items: List<HongBao>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        fun appendItems(items: List<HongBao>) {
            // The start index is taken before addAll, so the inserted range begins at the old
            // size. For example, 5 items plus 3 gives notifyItemRangeInserted(5, 3).
            var index = this.items.size
            this.items.addAll(items)
            notifyItemRangeInserted(index, items.size)
        }

        fun prependItem(hongbao: HongBao) {
            this.items.add(0, hongbao)
            notifyItemInserted(0)
        }

        fun getFirstId(): Int {
            return if (items.isEmpty()) 0 else items[0].id
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HongBaoViewHolder {
            // All three views share one listener, which tells them apart by view id and reads the
            // hongbao from the tag set in bindHongBao.
            return HongBaoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_hong_bao_item, parent, false).apply {
                findViewById<View>(R.id.get_envelopes_btn).setOnClickListener(listener)
                findViewById<View>(R.id.hongbao_content_tv).setOnClickListener(listener)
                findViewById<View>(R.id.get_envelopes_rank_btn).setOnClickListener(listener)
            })
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: HongBaoViewHolder, position: Int) {
            holder.bindHongBao(items[position])
        }

    }

    private inner class HongBaoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var fastestLayout: View = itemView.findViewById(R.id.fastest_layout)
        private var fastestText: HLTextView = fastestLayout.findViewById(R.id.fastest)

        private var luckiestLayout: View = itemView.findViewById(R.id.luckiest_layout)
        private var luckiestText: HLTextView = luckiestLayout.findViewById(R.id.luckiest)

        private var bestLayout: View = itemView.findViewById(R.id.best_layout)
        private var bestText: HLTextView = bestLayout.findViewById(R.id.best)

        private var publishTimeText: HLTextView = itemView.findViewById(R.id.publish_envelopes_time_tv)
        private var publisherName: HLTextView = itemView.findViewById(R.id.publish_user_name)
        private var hongBaoName: HLTextView = itemView.findViewById(R.id.hongbao_name)
        private var contentText: HLTextView = itemView.findViewById(R.id.hongbao_content_tv)
        private var rankButton: View = itemView.findViewById(R.id.get_envelopes_rank_btn)
        private var getEnvelopesButton: View = itemView.findViewById(R.id.get_envelopes_btn)
        private var contentView: View = itemView.findViewById(R.id.hongbao_content_tv)

        /**
         * The tags must be set here, because AdapterClickListener casts view.tag to HongBao. The
         * publish time is formatted as a range from the group's start to the hongbao's time, both
         * converted from seconds to milliseconds.
         */
        fun bindHongBao(hongbao: HongBao) {

            getEnvelopesButton.tag = hongbao
            contentView.tag = hongbao
            rankButton.tag = hongbao
            val res = itemView.context
            var pub = hongbao.pusher
            publisherName.text = pub.nickname
            hongBaoName.text = hongbao.name
            contentText.text = hongbao.content
            publishTimeText.text = TimeFormatter.formatRange(group.startTime * 1000L, hongbao.time * 1000L)

            // All three award rows are hidden first because holders are recycled. Otherwise rows
            // from a previous item could stay visible.
            fastestLayout.visibility = View.GONE
            bestLayout.visibility = View.GONE
            luckiestLayout.visibility = View.GONE
            hongbao.run {
                if (resultsCount > 0) {
                    for (it in getResultsList()) {
                        var u = it.getUser()
                        var nickName = u.getNickname()
                        // The amount is money or gold depending on the reward type, or 0 for other
                        // types. It is shown divided by 100, so 1234 becomes 12.34. If several
                        // records carry the same award, the last one in the list is shown.
                        val value = when (it.reward) {
                            GrabRecord.Reward.MONEY -> it.money
                            GrabRecord.Reward.GOLD -> it.gold
                            else -> 0
                        }
                        when (it.getAward()) {
                            GrabRecord.Award.highest -> {
                                bestLayout.visibility = View.VISIBLE
                                bestText.text = Html.fromHtml(res.getString(R.string.activity_hong_bao_list_item_best, nickName, value / 100f))
                            }
                            GrabRecord.Award.luckiest -> {
                                luckiestLayout.visibility = View.VISIBLE
                                luckiestText.text = Html.fromHtml(res.getString(R.string.activity_hong_bao_list_item_luckiest, nickName, value / 100f))
                            }
                            GrabRecord.Award.fastest -> {
                                fastestLayout.visibility = View.VISIBLE
                                fastestText.text = Html.fromHtml(res.getString(R.string.activity_hong_bao_list_item_fastest, nickName, value / 100f))
                            }
                            else -> {
                            }
                        }
                    }
                    // The rank button appears only when the hongbao has at least one grab record.
                    rankButton.visibility = View.VISIBLE
                } else {
                    rankButton.visibility = View.GONE
                }
            }
        }
    }
}
