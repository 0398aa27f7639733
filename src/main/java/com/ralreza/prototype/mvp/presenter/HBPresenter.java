package com.ralreza.prototype.mvp.presenter;

import com.ralreza.library.base.BaseContext;
import com.ralreza.prototype.data.proto.AccountApiProto.TabTips;
import com.ralreza.prototype.mvp.view.TabTipsListener;
import com.ralreza.prototype.network.ApiClient;

import javax.inject.Inject;

/**
 * The main screen's tab tips: refresh asks the server for them and for the action to run on exit.
 */
public class HBPresenter {
    private final ApiClient apiClient;
    private final BaseContext handler;
    private TabTipsListener listener;

    @Inject
    public HBPresenter(ApiClient apiClient, BaseContext handler) {
        this.apiClient = apiClient;
        this.handler = handler;
    }

    public void attachView(TabTipsListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public void refresh() {
        Requests.post(apiClient, handler, "app/tabTips", null, (data, e) -> {
            if (e != null || listener == null) return;
            TabTips tips = TabTips.parseFrom(data);
            listener.onTabTipsUpdated(tips.getTipsMap());
            listener.onExitResult(tips.hasExitResult() ? tips.getExitResult() : null);
        });
    }
}
