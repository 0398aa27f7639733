package com.ralreza.prototype.domain.repository.impl;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.domain.repository.ShareService;
import com.ralreza.prototype.data.proto.ShareProtos;
import com.ralreza.prototype.network.ApiCallback;
import com.ralreza.prototype.network.ApiClient;

import org.greenrobot.eventbus.EventBus;

/** ShareService over the API client and what AppModule2 builds it with. */
public class ShareServiceImpl implements ShareService {
    private final ApiClient apiClient;
    private final BaseContext baseContext;

    public ShareServiceImpl(ApiClient apiClient, BaseContext baseContext) {
        this.apiClient = apiClient;
        this.baseContext = baseContext;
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
                EventBus.getDefault().post(ShareProtos.ShareArticle.parseFrom(data));
            }
        });
    }
}
