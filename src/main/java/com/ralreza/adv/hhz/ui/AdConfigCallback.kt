/*
 * Takes an ad config result and posts its display to the activity's UI thread; only the config is
 * forwarded, never the error.
 */
package com.ralreza.adv.hhz.ui

import com.ralreza.adv.hhz.pojo.AdConfigResponse

internal class AdConfigCallback(
    val activity: HongbaoActivity) : Function2<AdConfigResponse?, Exception?, Unit?> {
    override fun invoke(config: AdConfigResponse?, err: Exception?) {
        activity.runOnUiThread(
            AdConfigShowRunnable(
                this,
                config))
    }

}
