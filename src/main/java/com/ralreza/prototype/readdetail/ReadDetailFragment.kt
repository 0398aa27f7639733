/*
 * Shows an article in a hybrid web view and runs a timed reading task on it. Once the first page
 * finishes loading, the presenter fetches the task, and a one-second MSG_PROGRESS tick on lHandler
 * advances progress toward targetCount. Progress is capped by how many touches TouchListener has
 * counted. Submission needs at least TOUCH_THRESHOLD touches plus full progress, and can come from
 * the final tick or from a later touch. A failed submit is retried, and a successful one is shown
 * as a brief reward panel; finished then stops the exit dialog and touch-triggered submits.
 * Ticking pauses in onPause and resumes in onResume.
 */
package com.ralreza.prototype.readdetail

import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewStub
import butterknife.BindView
import com.ralreza.adv.hhz.R
import com.ralreza.jsbridge.HLBridgeWebView
import com.ralreza.library.base.BaseContext
import com.ralreza.library.utils.ToastUtils
import com.ralreza.library.widget.ArticleCountDownView
import com.ralreza.library.widget.HLHub
import com.ralreza.library.widget.HLTextView
import com.ralreza.prototype.base.AccountProvider
import com.ralreza.prototype.base.Navigator
import com.ralreza.prototype.data.proto.ArticleProtos.Article
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingTask
import com.ralreza.prototype.data.proto.ReadTaskProto.SubmitTaskResponse
import com.ralreza.prototype.exception.ExceptionMessages
import com.ralreza.prototype.ui.dialog.PlaneDialog
import com.ralreza.prototype.ui.hybrid.HybridFragmentX
import com.ralreza.prototype.ui.hybrid.HybridWebViewClientX
import com.tencent.smtt.sdk.WebView
import javax.inject.Inject
import org.json.JSONObject

class ReadDetailFragment :
        HybridFragmentX(),
        ReadDetailContract.View,
        BaseContext.Callback {

    override fun getLayoutId() = R.layout.fragment_reading_detail

    @Inject lateinit var presenter: ReadDetailContract.Presenter
    @Inject lateinit var lHandler: BaseContext
    @Inject lateinit var router: Navigator

    @Inject lateinit var cache: AccountProvider

    @BindView(R.id.hub) lateinit var hub: HLHub

    @BindView(R.id.bridge) lateinit var mBridgeView: HLBridgeWebView

    @BindView(R.id.count_view) lateinit var mCountDownView: ArticleCountDownView

    @BindView(R.id.welfare) lateinit var welfareStub: ViewStub
    private var welfareView: View? = null
    private var numText: HLTextView? = null
    private var unitText: HLTextView? = null
    private var tipsText: HLTextView? = null

    private var itemId: Int = 0
    private var task: ReadingTask? = null
    /**
     * Counts seconds ticked, and is never allowed above the touch-based cap computed in
     * handleMessage.
     */
    private var progress: Int = 0
    /**
     * Counts failed-submit retries for the whole life of the fragment; it is never reset, so at
     * most three retries happen in total.
     */
    private var submitRetries: Int = 0
    /**
     * Becomes true once the loaded task is already finished or a gold or money reward was shown.
     * It suppresses the exit dialog, prevents the restart in onResume and blocks submitIfComplete.
     */
    private var finished = false
    /**
     * TouchListener raises this on each ACTION_DOWN; it is internal so that listener can write it.
     */
    internal var touchCount = 0

    /**
     * Sets how many touches are needed before submitIfComplete will submit, and serves as the
     * divisor of the progress cap.
     */
    private val TOUCH_THRESHOLD = 20

    /**
     * Each read of this property builds a new WebClient bound to this fragment.
     */
    override val webViewClient: WebClient
        get() = WebClient(this)

    /**
     * super gets the first chance to handle the press. The dialog appears only if super declined
     * and the task is unfinished, and showing it consumes the press.
     */
    override fun onBackPressed(): Boolean {
        var flag = super.onBackPressed()
        if (!finished && !flag) {
            PlaneDialog.show(
                    childFragmentManager, "提示",
                    "阅读任务未完成，退出后将重新计算阅读数据", "继续阅读", "退出",
                    ExitDialogListener(this)
            )
            flag = true
        }
        return flag
    }

    /**
     * Releases both the presenter and the handler, mirroring attach and setCallback in
     * onViewCreated.
     */
    override fun onDestroyView() {
        presenter.detach()
        lHandler.release()
        super.onDestroyView()
    }

    /**
     * Stops ticking while the screen is not in front, so reading time only accrues on screen;
     * onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        lHandler.removeMessages(MSG_PROGRESS)
    }

    override fun onResume() {
        super.onResume()

        val task = this.task
        if (task != null && !finished && progress < task.targetCount) {
            // Restarts ticking only while a task exists and is still short of its target. The
            // hasMessages check avoids a second chain that would advance progress twice a second.
            if (!lHandler.hasMessages(MSG_PROGRESS)) {
                lHandler.sendMessageDelayed(MSG_PROGRESS, 0, 0, null, 1000)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        // Without arguments nothing is wired up: no item id, touch counting, handler callback or
        // presenter. newInstance supplies the arguments this needs.
        if (arguments != null) {
            itemId = arguments.getInt(ARG_READING_ITEM_ID)
            // Touches are counted on the bridge's inner web view.
            mBridgeView.bridgeView.setOnTouchListener(TouchListener(this))
            lHandler.setCallback(this)
            presenter.attach(this)
        }
    }

    override fun handleMessage(msg: Message) {
        val context = context
        // Messages that arrive after the fragment has lost its context are dropped.
        if (context != null) {
            when (msg.what) {
                MSG_PROGRESS -> {
                    val task = this.task
                    if (task != null) {
                        // progress may not run ahead of the share of required touches
                        progress++
                        val p = Math.min(
                                progress, (touchCount.toFloat() / TOUCH_THRESHOLD * task.targetCount + .5).toInt()
                        )
                        // Example with targetCount 60: after 5 touches the cap is
                        // (5/20*60+0.5).toInt() = 15, so progress stays at 15 until more touches
                        // arrive. 20 touches give a cap of 60, the full target.
                        progress = p
                        // Shows the fraction done, for example 30/60 = 0.5.
                        mCountDownView.setProcess(progress.toFloat() / task.targetCount)
                    }

                    // Reaching the target ends the tick chain. If touches are still under the
                    // threshold, submitIfComplete returns early and a later touch must do the
                    // submit. With a target of 1, ten touches already lift the cap to 1
                    // (10/20*1+0.5). While the task is null the comparison is false, so ticking
                    // continues.
                    if (progress == this.task?.targetCount) {
                        submitIfComplete()
                    } else {
                        lHandler.sendMessageDelayed(MSG_PROGRESS, 0, 0, null, 1000)
                    }
                }

                // This is the retry path from onTaskSubmitted; it calls the presenter directly,
                // skipping the touch and finished checks.
                MSG_SUBMIT -> presenter.submitTask(itemId)

                // Ends the reward display that onTaskSubmitted started.
                MSG_HIDE_WELFARE -> welfareView?.visibility = View.GONE
            }
        }
    }

    /**
     * Both the final tick and every touch call this, so whichever of them comes last triggers the
     * submit.
     */
    private fun submitIfComplete() {
        if (finished || TOUCH_THRESHOLD > touchCount) {
            return
        }

        // Without a task the target defaults to 60. finished is set only when a rewarding response
        // arrives, so until then each touch that passes these checks posts another submit.
        if (progress >= (task?.targetCount ?: 60)) {
            presenter.submitTask(itemId)
        }
    }

    internal fun onTouchSubmit() {
        submitIfComplete()
    }

    override fun onTaskLoaded(task: ReadingTask?, e: Exception?) {
        if (e != null) {
            ExceptionMessages.showError(context, e)
        } else if (task != null) {
            this.task = task

            // For a task already finished on the server, this only records finished. No countdown
            // is shown and ticking never starts, so back exits without the dialog.
            if (task.status == ReadingTask.Status.finish) {
                ToastUtils.show(context, "该任务已完成")
                finished = true
            } else {
                mCountDownView.visibility = View.VISIBLE

                // Schedules the first tick a second later; once it is queued, onResume's
                // hasMessages check sees a running chain.
                lHandler.sendMessageDelayed(MSG_PROGRESS, 0, 0, null, 1000)
            }
        }
    }

    override fun onTaskSubmitted(response: SubmitTaskResponse?, e: Exception?) {
        if (e != null) {
            // Each failure schedules a resend a second later through MSG_SUBMIT; after three
            // retries the error is shown instead.
            if (submitRetries < 3) {
                submitRetries++
                lHandler.sendMessageDelayed(MSG_SUBMIT, 0, 0, null, 1000)

            } else {
                ExceptionMessages.showError(context, e)
            }
        } else if (response != null) {
            // A ViewStub can be inflated only once, so the inflated panel is kept and reused for
            // later responses.
            if (welfareView == null) {
                welfareView = welfareStub.inflate()
            }

            val view = welfareView
            if (view != null) {
                // The panel stays hidden until a recognised reward type fills it in.
                view.visibility = View.GONE
                numText = view.findViewById(R.id.num)
                unitText = view.findViewById(R.id.unit)
                tipsText = view.findViewById(R.id.tips)

                var showDialog = false

                // Only GOLD and MONEY show the panel and mark the task finished; any other reward
                // type leaves finished false.
                when (response.rewardType) {
                    SubmitTaskResponse.RewardType.GOLD -> {
                        unitText?.text = getText(R.string.fragment_article_login_header_unit_gold)
                        numText?.text = response.goldAmount.toString()
                        showDialog = true
                    }
                    SubmitTaskResponse.RewardType.MONEY -> {
                        unitText?.text = getText(R.string.fragment_article_login_header_unit_money)
                        // moneyCents is converted to whole units before the string resource
                        // formats it, e.g. 150 becomes 1.5.
                        numText?.text = getString(
                                R.string.fragment_user_login_header_award_format,
                                response.moneyCents / 100f
                        )
                        showDialog = true
                    }
                    else -> {}
                }

                if (showDialog) {
                    finished = true
                    tipsText?.text = "任务已完成"
                    welfareView?.visibility = View.VISIBLE
                    // Schedules MSG_HIDE_WELFARE to hide the panel after 2400.
                    lHandler.sendMessageDelayed(MSG_HIDE_WELFARE, 0, 0, null, 2400)
                }
            }
        }
    }

    override fun canSwipeBack(): Boolean {
        return false
    }

    inner class WebClient(fragment: HybridFragmentX) : HybridWebViewClientX(fragment) {

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

            // Fetches the task only while none is stored, so later page loads skip the fetch. If
            // loading failed, task stays null and the next finished page tries again.
            if (task == null) {
                presenter.loadTask(itemId)
            }
        }
    }

    companion object {

        private val TAG = "ReadDetailFragment"

        /**
         * These are the message codes that handleMessage dispatches on lHandler.
         */
        private val MSG_PROGRESS = 1
        private val MSG_SUBMIT = 2
        private val MSG_HIDE_WELFARE = 3

        const val ARG_READING_ITEM_ID = "arg_reading_item_id"
        const val ARG_READING_TITLE = "arg_reading_title"

        @JvmStatic
        fun newInstance(
                article: Article?,
                url: String,
                readingItemId: Int,
                title: String
        ): ReadDetailFragment {

            val args = Bundle()
            args.putString("arg_basic_url", url)
            // The article is stored as protobuf bytes, and only when it is present.
            article?.let { args.putSerializable("arg_route", it.toByteArray()) }

            // Page config comes from a query parameter run through decodeParams. A missing
            // parameter, a decode error or invalid JSON each fall back to an empty object.
            val configJsonObj = try {
                val uri = Uri.parse(url)
                val paramsObject = uri.getQueryParameter("pppppppp")
                JSONObject(decodeParams(paramsObject))
            } catch (e: Exception) {
                JSONObject()
            }

            // Defaults are added only for missing keys, so values from the URL win, including a
            // URL title over the title argument.
            if (!configJsonObj.has("backButtonImage")) {
                configJsonObj.put("backButtonImage", "nav_back")
            }
            if (!configJsonObj.has("closeButtonImage")) {
                configJsonObj.put("closeButtonImage", "icon_close")
            }

            if (!configJsonObj.has("title")) {
                configJsonObj.put("title", title)
            }

            if (!configJsonObj.has("useWebTitle")) {
                configJsonObj.put("useWebTitle", false)
            }

            args.putString("arg_hybrid_config", configJsonObj.toString())
            // Stored as a serializable Integer and read back with getInt in onViewCreated.
            args.putSerializable(ARG_READING_ITEM_ID, readingItemId)
            args.putBoolean("arg_debug", false)

            val fragment = ReadDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
