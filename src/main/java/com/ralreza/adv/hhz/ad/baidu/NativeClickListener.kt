/*
 * Passes clicks on a rendered native ad view to its NativeResponse, which handles them.
 */
package com.ralreza.adv.hhz.ad.baidu

import android.view.View
import com.baidu.mobad.feeds.NativeResponse

internal class NativeClickListener(private val response: NativeResponse) :
    View.OnClickListener {
    override fun onClick(v: View) {
        response.handleClick(v)
    }
}
