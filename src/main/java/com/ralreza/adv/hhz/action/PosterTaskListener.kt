/*
 * Reacts to a finished poster download by showing PosterDialog. The original Params are rebuilt
 * with the downloaded file's path, serialized to JSON and passed as one Base64 string.
 */
package com.ralreza.adv.hhz.action

import android.content.Context
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.ralreza.adv.hhz.ui.PosterDialog
import java.io.File

internal class PosterTaskListener(private val params: PosterAction.Params, private val context: Context) :
        d.n.a.a_2.a_3 {

    override fun a(task: d.n.a.a_2) {
        // -3: download completed
        if (task.n() == -3) {
            val path = task.D()
            // If the downloaded file is missing, nothing is shown and no error is reported.
            if (File(path).exists()) {
                val data = JSON.toJSONBytes(PosterAction.Params(path, params.action, params.close))
                // Flag 0 is Base64.DEFAULT, so the encoded string may contain line breaks.
                PosterDialog.show(context, Base64.encodeToString(data, 0))
            }
        }
    }
}
