package com.ralreza.adv.hhz.wxapi

import android.app.Activity
import android.os.Bundle
import com.ralreza.adv.hhz.compat.BusCompat
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat's callback (`<applicationId>.wxapi.WXEntryActivity`): the answer goes to the bus, whose
 * subscriber (BindWxHandler) reads it with the SDK; no layout.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusCompat.postWxBind(intent)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
    }
}
