package com.ralreza.prototype.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.data.proto.AccountApiProto.AccountRequest;
import com.ralreza.prototype.data.proto.ArticleProtos.Article;
import com.ralreza.prototype.data.proto.UserProto.UserInfo2;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.mvp.view.AccountBindView;
import com.ralreza.prototype.network.ApiClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

/**
 * Opens server routes and binds WeChat (through UMShareAPI's WeChat authorisation, or the data a
 * WeChat mini program hands over) to the logged-in user.
 */
public class ProtoRouter {
    private final ApiClient apiClient;
    private final AccountProvider accountProvider;
    private final BaseContext handler;
    private final ActionListener actionListener;
    private final UMShareAPI shareAPI;
    private final Navigator navigator;
    private AccountBindView view;

    @Inject
    public ProtoRouter(ApiClient apiClient, AccountProvider accountProvider, BaseContext handler, ActionListener actionListener,
                       Context context, Navigator navigator) {
        this.apiClient = apiClient;
        this.accountProvider = accountProvider;
        this.handler = handler;
        this.actionListener = actionListener;
        this.shareAPI = UMShareAPI.get(context);
        this.navigator = navigator;
    }

    public void attach(AccountBindView view) {
        this.view = view;
    }

    public void destroy() {
        view = null;
    }

    public void open(Activity activity, ByteString route, Object extra) {
        try {
            navigator.openRoute(activity, Article.parseFrom(route));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public void bindWeChat(Activity activity) {
        shareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                bind(AccountRequest.newBuilder().setCode(data.get("code")).setType(1).build());
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                if (view != null) view.onBindingCallback(1, null, new Exception(t));
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
            }
        });
    }

    /** Data from a WeChat mini program: type 1 opens the route it names, type 2 binds its WeChat. */
    public void bindMiniProgram(String data, int type) {
        bind(AccountRequest.newBuilder().setData(data).setType(type).build());
    }

    public void routeMini(String data, int type) {
        bind(AccountRequest.newBuilder().setData(data).setType(type).build());
    }

    private void bind(AccountRequest request) {
        Requests.post(apiClient, handler, "user/bindWeChat", request, (data, e) -> {
            if (e == null && data.length > 0) {
                UserInfo2 user = UserInfo2.parseFrom(data);
                accountProvider.saveUser(user);
                actionListener.post(MediaSource.ofPlain(user));
            }
            if (view != null) view.onBindingCallback(request.getType(), e == null ? "微信绑定成功" : null, e);
        });
    }
}
