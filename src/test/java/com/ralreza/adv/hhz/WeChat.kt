package com.ralreza.adv.hhz

import android.app.Application
import android.os.Bundle
import com.ralreza.adv.hhz.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Plays the WeChat app's part (no WeChat app runs here): its answer reaches WXEntryActivity. */
object WeChat {
    /** Sends [resp] to the app the way the SDK sends a message to an app, and starts WXEntryActivity. */
    fun answer(app: Application, resp: SendAuth.Resp) {
        val bundle = Bundle()
        resp.toBundle(bundle)
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            this.bundle = bundle
            launchMode = 0 // a plain startActivity (the default goes through a PendingIntent)
        })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }
}
