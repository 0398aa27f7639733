/*
 * Starts a task through G for the poster url, with a PosterTaskListener built from the params and
 * context. showPosterDialog re-encodes the params with a local file path in place of url, as
 * Base64 JSON, for PosterDialog. Action and close are carried along unchanged.
 */
package com.ralreza.adv.hhz.action

import android.content.Context
import android.os.Bundle
import android.support.annotation.Keep
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField
import com.ralreza.adv.hhz.base.Router
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.ui.PosterDialog
import com.garrotra.nonview.router.anno.RouterRule
import d.n.a.G
import org.json.JSONException
import org.json.JSONObject
import java.io.File

@RouterRule("route://normal/action/poster")
class PosterAction : BaseAction() {
    @Keep
    data class Params @JSONCreator constructor(
            @JSONField(name = "url") val url: String,
            @JSONField(name = "action") val action: ActionBean?,
            @JSONField(name = "close") val close: ActionBean?)

    /**
     * Only url is replaced; action and close pass through as parsed. PosterDialog therefore gets a
     * payload with the same Params field names that this action reads.
     */
    private fun showPosterDialog(context: Context, params: Params, file: File) {
        val localImageUrl = file.absolutePath
        val bytes = JSON.toJSONBytes(Params(localImageUrl, params.action, params.close))
        PosterDialog.show(context, Base64.encodeToString(bytes, Base64.DEFAULT))
    }

    override fun handle(context: Context, bundle: Bundle) {
        val params = Router.parseBundleParams(bundle, Params::class.java)
        //显示弹窗
        G.e().a(params.url).c(PosterTaskListener(params, context)).start()
    }

    /**
     * The sample holds only url, so action and close parse as null. DEFAULT Base64 may insert line
     * breaks into the result.
     */
    companion object {
        @Throws(JSONException::class)
        fun encodedSample(): String =
                JSONObject().run {
                    put("url", "http://images.example/poster/20200705/24f1f085510d4d4999c15503599db81a.png")
                    Base64.encodeToString(this.toString().toByteArray(), Base64.DEFAULT)
                }
    }
}
