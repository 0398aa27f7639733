/*
 * Shows the outcome of a HongBao action in a dialog, either as an amount of money or gold with its
 * unit, or as a text message. Companion factories turn a Params, Content, Response or
 * HongBaoResult into an argument Bundle, set the dismiss callback and social id as fields outside
 * the arguments, and show the dialog. onCreate reads the Bundle and onViewCreated fills the views.
 * While socialId is positive a click starts a share instead of closing, and the share callbacks
 * set it back to zero.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import butterknife.BindView
import butterknife.OnClick
import com.ralreza.adv.hhz.R
import com.ralreza.library.base.BaseContext
import com.ralreza.library.widget.HLButton
import com.ralreza.library.widget.HLTextView
import com.ralreza.prototype.base.AccountProvider
import com.ralreza.prototype.base.ActionListener as MessageBus
import com.ralreza.prototype.base.Navigator
import com.ralreza.prototype.domain.repository.ShareService
import com.ralreza.prototype.core.view.SocialView
import com.ralreza.prototype.data.proto.ActionProto
import com.ralreza.prototype.data.proto.HongBaoMessages.Content
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBaoResult
import com.ralreza.prototype.data.proto.HongBaoMessages.Response
import com.ralreza.prototype.data.proto.HongBaoMessages.Response.Type
import com.ralreza.prototype.data.proto.RewardProtos.RewardAction.Params
import com.ralreza.prototype.data.proto.RewardProtos.RewardAction.Params.Kind
import com.ralreza.prototype.data.proto.ShareEnums
import com.ralreza.prototype.exception.ExceptionMessages.showError
import com.ralreza.prototype.ui.base.BaseDialogFragment
import com.ralreza.prototype.ui.widget.share.ShareBar
import com.ralreza.prototype.manager.PreferenceStore
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

class ResultDialog : BaseDialogFragment(), View.OnClickListener, SocialView {

    @BindView(R.id.error_content)
    lateinit var errorContent: HLTextView

    @BindView(R.id.title)
    lateinit var titleView: HLTextView
    @BindView(R.id.income)
    lateinit var incomeView: HLTextView
    @BindView(R.id.unit)
    lateinit var unitView: HLTextView

    @BindView(R.id.btn)
    lateinit var button: HLButton

    /**
     * Read from the arguments in onCreate; a non-null content selects the message layout over the
     * amount layout.
     */
    private var title: String? = null
    /**
     * In hundredths: onViewCreated divides by 100, so 1234 shows as 12.34.
     */
    private var money: Int = 0
    private var gold: Int = 0
    private var buttonTitle: String? = null
    private var content: String? = null

    @Inject
    lateinit var socialCtrler: ShareService

    @Inject
    lateinit var lHandler: BaseContext
    @Inject
    lateinit var hlCache: AccountProvider
    @Inject
    lateinit var hlRouter: Navigator
    @Inject
    lateinit var shareUtils: PreferenceStore

    /**
     * Runs after dismiss, and only when the main button is pressed.
     */
    private var onDismiss: (() -> Unit)? = null

    /**
     * Positive while a share is pending; onShare and onOpenShareBar reset it to 0.
     */
    private var socialId: Int = 0

    // Starts the pending social share, if any; returns true when it took over the click.
    private fun shareSocial(): Boolean {
        if (socialId > 0) {
            socialCtrler.share(socialId, 0, ShareEnums.ShareTarget.all)
            return true
        }
        return false
    }

    @OnClick(R.id.close, R.id.btn)
    override fun onClick(v: View) {
        // Until a share callback resets socialId, each click on close or the button retries the
        // share and the dialog stays open.
        if (!shareSocial())
            when (v.id) {
                R.id.btn -> {
                    dismiss()
                    onDismiss?.invoke()
                }
                R.id.close -> dismiss()
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hong_bao_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are set before the
        // fragment's setup runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay: null texts and zero amounts, which the amount
        // layout shows as "0".
        val arguments = arguments
        if (arguments != null) {
            title = arguments.getString(KEY_TITLE)
            content = arguments.getString(KEY_CONTENT)
            money = arguments.getInt(KEY_MONEY)
            gold = arguments.getInt(KEY_GOLD)
            buttonTitle = arguments.getString(KEY_BUTTON_TITLE)

        }
    }

    override fun onDestroyView() {
        lHandler.clear()
        socialCtrler.destroy()
        super.onDestroyView()
    }

    /**
     * If the fragment has no context it returns early and socialId stays set. Otherwise it shows
     * the error or opens a ShareBar with the info, then clears socialId.
     */
    override fun onOpenShareBar(info: ShareEnums.ShareBarInfo?, e: Exception?) {
        val context = context ?: return
        if (e != null)
            showError(context, e)
        else {
            val shareBar = ShareBar(activity as AppCompatActivity,
                    info, hlRouter, shareUtils)
            shareBar.show()
        }
        socialId = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null content selects the amount layout; any content string, even an empty one, selects
        // the message layout.
        if (content == null) {
            titleView.visibility = View.VISIBLE
            // A null or blank title leaves the title view with its layout text.
            if (title?.isNotBlank() == true) {
                titleView.text = title
            }
            incomeView.visibility = View.VISIBLE
            unitView.visibility = View.VISIBLE
            val string: String
            // Money takes precedence: money 250 with gold 30 shows 2.50 with the money unit. If
            // neither is positive, the text is 0 and the unit view keeps its layout text.
            if (money > 0) {
                unitView.text = getString(R.string.income_unit_money)
                // Locale.CHINA keeps a dot as the decimal separator in any device locale.
                string = String.format(Locale.CHINA, "%.2f", (money / 100.0f))
            } else if (gold > 0) {
                unitView.text = getString(R.string.income_unit_gold)
                string = String.format(Locale.CHINA, "%d", gold)
            } else {
                string = "0"
            }
            incomeView.text = string
        } else {
            errorContent.visibility = View.VISIBLE
            errorContent.text = content
        }
        view.setOnClickListener(RootViewClickListener(this))
        button.text = buttonTitle
        // Registers this SocialView with the share service; onDestroyView destroys the service.
        socialCtrler.attach(this)
    }

    /**
     * Shows the error, or passes a non-null result to the preference store's share. Without an
     * activity it returns before resetting socialId.
     */
    override fun onShare(result: ShareEnums.ShareResult?, e: Exception?) {
        val activity = activity ?: return
        if (e != null)
            showError(activity, e)
        else if (result != null)
            shareUtils.share(activity as AppCompatActivity, result)
        socialId = 0
    }

    interface ResultListener {
        fun onEnvelopeFired()
    }

    companion object Factory {

        private const val TAG = "ResultDialog"

        private const val KEY_TITLE = "arg_title"
        private const val KEY_MONEY = "arg_money"
        private const val KEY_GOLD = "arg_gold"
        private const val KEY_BUTTON_TITLE = "arg_button_title"
        private const val KEY_CONTENT = "arg_content"
        private const val KEY_ADID = "arg_adid"

        /**
         * Builds a dialog that taps outside cannot cancel; no title is stored, so the title view
         * keeps its layout text.
         */
        private fun createDialog(money: Int = 0, gold: Int = 0, buttonTitle: String, content: String?): ResultDialog {
            val args = Bundle()
            args.putInt(KEY_MONEY, money)
            args.putInt(KEY_GOLD, gold)
            args.putString(KEY_CONTENT, content)
            args.putString(KEY_BUTTON_TITLE, buttonTitle)

            val dialog = ResultDialog()
            dialog.setArguments(args)
            dialog.setTouchOutsideCancelable(false)
            return dialog
        }

        /**
         * Stores only one of money, gold or message, chosen by kind, and any other kind falls back
         * to gold. The button's callback is a SetupAction built from the bus and an action
         * carrying the params' route.
         */
        fun showResult(manager: FragmentManager?, params: Params, msgBus: MessageBus) {
            if (manager == null)
                return
            val args = Bundle()
            args.putString(KEY_TITLE, params.getTitle())
            when (params.getKind()) {
                Kind.MONEY -> args.putInt(KEY_MONEY, params.getMoney())
                Kind.GOLD -> args.putInt(KEY_GOLD, params.getGold())
                Kind.MESSAGE -> args.putString(KEY_CONTENT, params.getMessage())
                else -> args.putInt(KEY_GOLD, params.getGold())
            }
            args.putString(KEY_BUTTON_TITLE, params.getButtonTitle())
            args.putString(KEY_ADID, params.getAdid())
            val dialog = ResultDialog()
            dialog.setArguments(args)
            dialog.setTouchOutsideCancelable(false)
            // socialId and onDismiss are fields, not arguments, so they are set after construction
            // and before showing.
            dialog.socialId = params.getSocialId()
            dialog.onDismiss = SetupAction(msgBus, ActionProto.Action.newBuilder().setRoute(params.route))
            dialog.showDialog(manager, TAG)
        }

        fun showContent(manager: FragmentManager?, response: Content, listener: () -> Unit) {
            if (manager == null)
                return
            val dialog = createDialog(0, 0, response.getButtonTitle(), response.getContent())
            dialog.onDismiss = listener
            dialog.showDialog(manager, TAG)
        }

        /**
         * A grab's reply, shown by its kind; the listener hears when its button was pressed.
         */
        fun show(manager: FragmentManager?, response: Response, listener: ResultListener) =
                showResponse(manager, response) { listener.onEnvelopeFired() }

        /**
         * The result of the user's last grab in a group: its message.
         */
        fun show(manager: FragmentManager?, latest: HongBaoResult, listener: ResultListener) {
            // A protobuf message getter gives a string, so content is non-null and the message
            // layout is always used. When the manager is null, the dialog built here is simply not
            // shown.
            val dialog = createDialog(0, 0, "", latest.result.message)
            dialog.onDismiss = { listener.onEnvelopeFired() }
            dialog.showDialog(manager ?: return, TAG)
        }

        /**
         * MONEY, GOLD and TIPS each build a dialog; any other type shows nothing, and the listener
         * never runs.
         */
        fun showResponse(manager: FragmentManager?, response: Response, listener: () -> Unit) {
            if (manager == null)
                return
            var dialog: ResultDialog? = null
            when (response.getType()) {
                Type.MONEY -> dialog = createDialog(response.getMoney(), 0, response.getButtonTitle(), null)
                Type.GOLD -> dialog = createDialog(0, response.getGold(), response.getButtonTitle(), null)
                Type.TIPS -> dialog = createDialog(0, 0, response.getButtonTitle(), response.getTips())
                else -> {
                }
            }
            if (dialog != null) {
                dialog.onDismiss = listener
                dialog.socialId = response.getSocialId()
                dialog.showDialog(manager, TAG)
            }
        }
    }
}
