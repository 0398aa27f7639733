package com.ralreza.adv.hhz.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.base.loggingHandler
import com.ralreza.adv.hhz.compat.PicassoCompat
import com.ralreza.adv.hhz.compat.ToastCompat
import com.ralreza.adv.hhz.databinding.DialogShareBinding
import com.ralreza.adv.hhz.route.ShareAction
import com.ralreza.adv.hhz.ui.base.BaseDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Shares params to WeChat (scene 0 chat, 1 moments; type 1 image, 2 text, else web page) with the
 * app id the config's share SDKs give for that scene, then closes; the dim screen is all it shows.
 */
class ShareDialog : BaseDialog<DialogShareBinding>() {

    var params: ShareAction.Params? = null

    private val appDataMng: AppDataMng by inject()

    override fun getLayoutRes(): Int = R.layout.dialog_share

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val params = params ?: return dismiss()
        val shareConfig = appDataMng.getAppConfig()?.shareConfig
        val sdks = if (params.scene == SendMessageToWX.Req.WXSceneTimeline) shareConfig?.wxTimelineSDKs else shareConfig?.sdks
        val appId = sdks?.sortedBy { it.idx }?.firstOrNull { !it.appid.isNullOrBlank() }?.appid
        if (appId == null) {
            ToastCompat.showPlain("分享未配置")
            return dismiss()
        }
        lifecycleScope.launch(loggingHandler) {
            try {
                val message = withContext(Dispatchers.IO) { buildMessage(params) }
                val api = WXAPIFactory.createWXAPI(requireContext(), appId, true)
                api.registerApp(appId)
                val sent = api.sendReq(SendMessageToWX.Req().apply {
                    transaction = "share${System.currentTimeMillis()}"
                    this.message = message
                    scene = params.scene
                })
                if (!sent) ToastCompat.showPlain("分享失败，请确认已安装微信")
            } finally {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun buildMessage(params: ShareAction.Params): WXMediaMessage {
        val media = when (params.type) {
            1 -> WXImageObject(PicassoCompat.fetchBitmap(params.imageURLs!!.first()) as Bitmap)
            2 -> WXTextObject(params.content)
            else -> WXWebpageObject(params.url)
        }
        return WXMediaMessage(media).apply {
            title = params.title
            description = params.content
            params.thumbURL?.also {
                setThumbImage(Bitmap.createScaledBitmap(PicassoCompat.fetchBitmap(it) as Bitmap, 120, 120, true))
            }
        }
    }
}
