// Stand-in for Umeng's share SDK (com.umeng.socialize, not served): one instance per process, as the SDK's get(Context) gives; WeChat authorisation through the WeChat open SDK; written from its callers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.BusUtils;
import com.ralreza.adv.hhz.compat.BusCompat;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;
    private UMAuthListener authListener;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    /**
     * WeChat's authorisation through its open SDK: the request goes to the WeChat app, whose answer
     * (WXEntryActivity, on the app's bus) completes with the code WeChat gave.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        authListener = listener;
        listener.onStart(media);
        BusCompat.INSTANCE.register(this);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        WXAPIFactory.createWXAPI(activity, null, true).sendReq(req);
    }

    @BusUtils.Bus(tag = "_Bind_Wx_", threadMode = BusUtils.ThreadMode.MAIN)
    public void onWxAnswer(Intent intent) {
        BusCompat.INSTANCE.unregister(this);
        final UMAuthListener listener = authListener;
        authListener = null;
        WXAPIFactory.createWXAPI(context, null, true).handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                if (listener == null || !(resp instanceof SendAuth.Resp)) {
                    return;
                }
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    listener.onComplete(SHARE_MEDIA.WEIXIN, 0, Collections.singletonMap("code", ((SendAuth.Resp) resp).code));
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.onCancel(SHARE_MEDIA.WEIXIN, 0);
                } else {
                    listener.onError(SHARE_MEDIA.WEIXIN, 0, new Throwable(resp.errStr));
                }
            }
        });
    }
}
