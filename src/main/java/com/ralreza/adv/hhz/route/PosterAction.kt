package com.ralreza.adv.hhz.route

import android.graphics.Bitmap
import android.content.Context

import androidx.annotation.Keep

import com.ralreza.adv.hhz.compat.PicassoCompat
import com.ralreza.adv.hhz.pojo.ActionBean
import com.ralreza.adv.hhz.ui.base.BaseDialog
import com.ralreza.adv.hhz.ui.dialog.PosterDialog
import com.garrotra.nonview.router.anno.RouterRule

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RouterRule("route://normal/action/poster")
class PosterAction : BaseAction<PosterAction.Params>() {

    @Keep
    data class Params(val url: String, val action: ActionBean?, val close: ActionBean?)

    override fun execute(context: Context, data: String) {
        val params = fromJson(data, Params::class.java)

        // Density is kept fractional, e.g. 2.75 stays 2.75.
        val density = context.resources.displayMetrics.density

        /**
         * A fresh scope is made per call and is not bound to any lifecycle. The empty handler
         * drops every exception, so a failed fetch or scale ends silently with no dialog.
         */
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch(
                CoroutineExceptionHandler { _, _ -> }
        ) {
            val any = withContext(Dispatchers.IO) {
                PicassoCompat.fetchBitmap(params.url)
            }
            // Any result that is not a Bitmap, null included, shows nothing.
            if (any is Bitmap) {
                val scales = 3

                // The integer division runs first. A 1000 px width gives 1000 / 3 = 333, which
                // times density 2.75 is 915.75, truncated to 915.
                val scaled = Bitmap.createScaledBitmap(
                        any,
                        (any.width / scales * density).toInt(),
                        (any.height / scales * density).toInt(),
                        true
                )
                // createScaledBitmap can return the source itself when the size is unchanged. The
                // original is recycled only when it is a distinct object, because the dialog keeps
                // scaled.
                if (scaled != any) {
                    any.recycle()
                }

                // The dialog is created and shown on the Main dispatcher, because UI work must run
                // on the main thread.
                withContext(Dispatchers.Main) {
                    BaseDialog.showOrQueue(PosterDialog().apply {
                        this@apply.bitmap = scaled
                        this@apply.clickAction = params.action
                        this@apply.closeAction = params.close
                    })
                }
            }
        }
    }

}
