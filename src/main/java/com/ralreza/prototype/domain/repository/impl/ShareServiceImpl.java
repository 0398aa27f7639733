package com.ralreza.prototype.domain.repository.impl;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.core.view.SocialView;
import com.ralreza.prototype.data.proto.ShareEnums;
import com.ralreza.prototype.exception.ServerException;
import com.ralreza.prototype.network.ApiCallback;
import com.ralreza.prototype.domain.repository.ShareService;
import com.ralreza.prototype.data.proto.ShareProtos;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.network.Result;

import org.greenrobot.eventbus.EventBus;

/** ShareService over the API client and what AppModule2 builds it with. */
public class ShareServiceImpl implements ShareService {
    private final ApiClient apiClient;
    private final BaseContext baseContext;

    public ShareServiceImpl(ApiClient apiClient, BaseContext baseContext) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
    }

    private SocialView view;

    @Override
    public void share(int socialId, int type, ShareEnums.ShareTarget target) {
        byte[] request = ShareEnums.ShareRequest.newBuilder().setSocialId(socialId).setType(type).setTarget(target).build().toByteArray();
        apiClient.post("share/getShareInfo", request, new ApiCallback() {
            @Override
            public void onResult(int code, String message, byte[] data, String extra) throws InvalidProtocolBufferException {
                if (code == 1) baseContext.sendMessage(1, ShareEnums.ShareBarInfo.parseFrom(data));
                else onError(new ServerException(code, message));
            }

            @Override
            public void onError(Exception e) {
                baseContext.sendMessage(1, e);
            }
        });
    }

    @Override
    public void attach(SocialView view) {
        this.view = view;
        baseContext.setCallback(msg -> {
            if (this.view == null) return;
            if (msg.obj instanceof Exception) this.view.onOpenShareBar(null, (Exception) msg.obj);
            else this.view.onOpenShareBar((ShareEnums.ShareBarInfo) msg.obj, null);
        });
    }

    @Override
    public void destroy() {
        view = null;
        baseContext.release();
    }

    @Override
    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    @Override
    public void share(String title, long id, ShareProtos.ShareChannel channel) {
        byte[] body = ShareProtos.ShareArticle.newBuilder().setId(id).setTitle(title).build().toByteArray();
        apiClient.postBytes("share/" + channel.name(), body, new ApiCallback() {
            @Override
            public void onSuccess(int code, String message, byte[] data, String extra) throws com.google.protobuf.InvalidProtocolBufferException {
                EventBus.getDefault().post(Result.of(code, ShareProtos.ShareArticle.parseFrom(data)));
            }

            @Override
            public void onFailure(Exception e) {
                EventBus.getDefault().post(Result.of(0, e));
            }
        });
    }
}
