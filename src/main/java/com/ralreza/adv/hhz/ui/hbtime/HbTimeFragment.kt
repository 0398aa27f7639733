/*
 * Shows a timed red packet screen: it loads the time response through the view model, fills the
 * counters and a card list, then counts down to the next packet and reloads when that time passes.
 * The countdown is a chain of `ScheduleHandler` messages with `what` 1, each one sending the next
 * a second later. The rotating refresh icon also marks a load in flight, because `load` runs only
 * when that animator is absent, paused or ended. Bus events trigger a reload or refresh the
 * balance and avatar header. `onViewCreated` sets up the handler callback, the first load and the
 * bus registration, and `onDestroyView` undoes them.
 */
package com.ralreza.adv.hhz.ui.hbtime

import com.ralreza.adv.hhz.ad.routeAction
import com.ralreza.adv.hhz.ad.showError
import com.ralreza.adv.hhz.ad.loadImage
import com.ralreza.adv.hhz.ad.openPage
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.base.ScheduleHandler
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.databinding.FragmentHbTimeBinding
import com.ralreza.adv.hhz.event.HongBaoEvent
import com.ralreza.adv.hhz.event.UserEvent
import com.ralreza.adv.hhz.pojo.HbCard
import com.ralreza.adv.hhz.pojo.TimeHbResponse
import com.ralreza.adv.hhz.ui.base.BaseFragment
import com.ralreza.adv.hhz.ui.widget.HImageView
import com.ralreza.adv.hhz.ui.widget.HTextView
import com.ralreza.adv.hhz.ui.widget.RefreshCallback
import com.ralreza.adv.hhz.ui.widget.Refreshable
import com.garrotra.nonview.router.anno.RouterRule
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import pl.droidsonroids.gif.GifDrawableBuilder

@RouterRule("route://normal/fragment/hbtime")
class HbTimeFragment : BaseFragment<FragmentHbTimeBinding>(),
        ScheduleHandler.MessageCallback, View.OnClickListener, Refreshable {
    override fun getLayoutRes(): Int = R.layout.fragment_hb_time

    private val viewModel by inject<HbTimeViewModel>()
    private val userDataMng by inject<UserDataMng>()
    private val appDataMng by inject<AppDataMng>()

    /**
     * Formats epoch milliseconds as hour and minute; the default time zone applies, and the locale
     * only affects symbols.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    private val scheduleHandler = ScheduleHandler()

    private var rotateAnimator: ObjectAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the first `load` so that the first tick message it sends reaches this
        // fragment.
        scheduleHandler.setMessageCallback(this)
        mViewBind.run {
            refreshButton.setOnClickListener { load() }
            includeCash.vGif.setImageDrawable(
                    GifDrawableBuilder().from(requireContext().assets, "top2.gif").build())
            userDataMng.getUserInfo()?.let {
                includeCash.vAvatar.loadImage(it.avatar)
                includeCash.vMoney.text = it.balance
            }
            includeCash.vCash.setOnClickListener {
                appDataMng.getAppConfig().openPage("cash", { url -> RouteCompat.openWeb(it.context, url) })
            }
        }
        load()
        BusCompat.register(this)
    }

    /**
     * `time` is the whole number of seconds left, truncated toward zero. For example, 3725 s gives
     * hour 1, minute 2 and second 5. From 0 to 999 ms past the target, `time` is still 0, so 0:0:0
     * shows for up to one more second before the reload.
     */
    override fun handleMessage(msg: Message) {
        val time = (timeResponse.nextTimespan * 1000L - System.currentTimeMillis()) / 1000L
        if (time >= 0) {
            val hour = time / 3600L
            val minute = (time - hour * 3600L) / 60L
            mViewBind.vHour.text = "$hour"
            mViewBind.vMinute.text = "$minute"
            mViewBind.vSecond.text = "${time - hour * 3600 - minute * 60}"
            scheduleHandler.sendEmptyMessageDelayed(1, 1000L)
        } else {
            load()
        }
    }

    /**
     * Assigned only by a successful load, before that load sends the first tick. `handleMessage`
     * therefore never runs before it is set.
     */
    private lateinit var timeResponse: TimeHbResponse

    override fun refresh(callback: RefreshCallback) {
        // A null job means a load is already running, so the spinner stops at once. Otherwise it
        // stops when the job completes, whether that load succeeds, fails or is cancelled.
        load()?.invokeOnCompletion { callback.stopRefreshAnimation() } ?: callback.stopRefreshAnimation()
    }

    private fun load(): Job? {
        // Proceeds only when no animator exists yet or it is paused, or has ended (with animations
        // turned off it ends at its first frame), so a load that is still running makes a new call
        // do nothing; the animator is paused again on success or failure.
        if (rotateAnimator?.run { isPaused || !isStarted } != false) {
            // A paused animator resumes, an ended one restarts, and a missing one is created and
            // started.
            rotateAnimator?.run { if (isPaused) resume() else start() } ?: run {
                rotateAnimator = ObjectAnimator.ofFloat(mViewBind.refreshImage, View.ROTATION, 0f, 360f)
                        .also {
                            it.duration = 500
                            it.repeatMode = ValueAnimator.RESTART
                            it.repeatCount = ValueAnimator.INFINITE
                            it.start()
                        }
            }
            // Runs on the view lifecycle scope, so leaving the view cancels the load. On failure
            // the error is shown and the animator is paused, which lets the next call proceed.
            return viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                (throwable as Exception).showError()
                rotateAnimator?.pause()
            }) {
                viewModel.loadTimeHb().run {
                    // `nextTimespan` is in seconds; it is scaled to milliseconds for the formatter
                    // and for every comparison below.
                    mViewBind.vTime.text = timeFormat.format(nextTimespan * 1000L)
                    mViewBind.vHongBaoNum.text = "${sentCount}"
                    mViewBind.vHongBaoRemain.text = "${waitCount}"
                    // the list is shown reversed while it still holds a red packet card
                    val reverseLayout = list.any { it.type == HbCard.TYPE_CARD }
                    // The stored flag starts as null, so the first load for a view always installs
                    // a layout manager. Later loads replace it only when the direction changes.
                    if (reverseLayout != this@HbTimeFragment.reverseLayout) {
                        this@HbTimeFragment.reverseLayout = reverseLayout
                        mViewBind.vList.layoutManager = LinearLayoutManager(requireContext(),
                                RecyclerView.VERTICAL, reverseLayout)
                    }
                    timeResponse = this
                    // A new adapter is built on each load, and it reads from the response that was
                    // just stored.
                    mViewBind.vList.adapter = HongBaoAdapter(timeResponse, this@HbTimeFragment)

                    rotateAnimator?.pause()
                    // Keeps a reload from starting a second tick chain while one is already
                    // pending, and a next packet already past (a clock running ahead) from
                    // reloading at once, over and over.
                    if (!scheduleHandler.hasMessages(1) && nextTimespan * 1000L + 1000L > System.currentTimeMillis())
                        scheduleHandler.sendEmptyMessage(1)
                }
            }
        }
        return null
    }

    /**
     * Holds the direction of the installed layout manager; null means the current view has none
     * yet.
     */
    private var reverseLayout: Boolean? = null

    /**
     * Every view type inflates the same layout, and `bind` toggles between the card and text
     * parts. The click listener is attached once per holder, and the clicked card is recovered
     * from the tag that `bind` sets.
     */
    private inner class HongBaoAdapter(val response: TimeHbResponse,
                                       val listener: View.OnClickListener)
        : RecyclerView.Adapter<HongBaoHolder>() {
        override fun getItemViewType(position: Int): Int = response.list[position].type
        override fun getItemCount(): Int = response.list.size
        override fun onBindViewHolder(holder: HongBaoHolder, i: Int) = holder.bind(response.list[i])
        override fun onCreateViewHolder(parent: ViewGroup, i: Int) =
                HongBaoHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.item_fragment_hong_bao_card,
                                parent, false).apply {
                            findViewById<View>(R.id.layout_card).setOnClickListener(listener)
                        }, response)
    }

    private inner class HongBaoHolder(itemView: View, val response: TimeHbResponse)
        : RecyclerView.ViewHolder(itemView) {
        val rootView = itemView
        val avatarView = itemView.findViewById<HImageView>(R.id.v_avatar)
        val timeView = itemView.findViewById<HTextView>(R.id.v_time)
        val nameView = itemView.findViewById<HTextView>(R.id.v_name)
        val titleView = itemView.findViewById<HTextView>(R.id.v_title)
        val statusView = itemView.findViewById<HTextView>(R.id.v_status)
        val bottomView = itemView.findViewById<HTextView>(R.id.v_bottom)
        val textView = itemView.findViewById<HTextView>(R.id.v_text)
        val layoutCard = itemView.findViewById<View>(R.id.layout_card)
        val redpView = itemView.findViewById<HImageView>(R.id.v_redp)

        /**
         * Holders are recycled, so each branch sets visibility both ways rather than relying on
         * earlier state. A status of 1 gets the `gift1` background and the full icon. Any other
         * status gets `gift2` and the half-alpha icon. A null or blank time hides the time view.
         */
        fun bind(card: HbCard) {
            layoutCard.tag = card
            avatarView.loadImage(response.avatar)
            nameView.text = response.name
            if (card.type == HbCard.TYPE_CARD) {
                textView.visibility = View.GONE
                layoutCard.visibility = View.VISIBLE
                if (card.status == 1) {
                    layoutCard.setBackgroundResource(R.drawable.gift1)
                    redpView.setImageResource(R.drawable.redp_icon_redp)
                } else {
                    layoutCard.setBackgroundResource(R.drawable.gift2)
                    redpView.setImageResource(R.drawable.redp_icon_redp_alpha50)
                }
                titleView.text = card.title
                statusView.text = card.statusText
                bottomView.text = card.bottom
            } else {
                textView.visibility = View.VISIBLE
                layoutCard.visibility = View.GONE
                textView.text = card.text
            }
            if (card.time.isNullOrBlank()) {
                timeView.visibility = View.GONE
            } else {
                timeView.visibility = View.VISIBLE
                timeView.text = card.time
            }
        }
    }

    /**
     * Clicks reach here from card layouts only. A tag that is not an `HbCard`, or a card with no
     * click action, does nothing.
     */
    override fun onClick(v: View) {
        (v.tag as? HbCard)?.click?.run {
            routeAction(requireActivity())
        }
    }


    override fun onDestroyView() {
        // The animator targets the old view's icon, so it is dropped, and the next load builds one
        // for the new view.
        rotateAnimator?.cancel()
        rotateAnimator = null
        // The next view has no layout manager yet, so the next load must set one.
        reverseLayout = null
        // Runs before `super` so that no tick or bus event touches the binding of a view that is
        // being torn down.
        scheduleHandler.clearCallback()
        BusCompat.unregister(this)
        super.onDestroyView()
    }

    /**
     * Only a UI update for the time packet type reloads, and the guard in `load` ignores it while
     * a load is running.
     */
    @BusUtils.Bus(tag = "_Hong_Bao_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onEvent(event: HongBaoEvent) {
        if (event.code == HongBaoEvent.UI_UPDATE) {
            if (event.type == HongBaoEvent.TIME_HB) {
                load()
            }
        }
    }

    /**
     * Refreshes the header from stored user info on an update event; if no user info is stored,
     * the header keeps its old values.
     */
    @BusUtils.Bus(tag = "_User_Info_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        if (event.type == UserEvent.UPDATE) {
            userDataMng.getUserInfo()?.run {
                mViewBind.includeCash.vMoney.text = balance
                mViewBind.includeCash.vAvatar.loadImage(avatar)
            }
        }
    }
}
