package com.ralreza.prototype.mvp.view;

import com.ralreza.prototype.data.proto.ActionProto.Action;

import java.util.Map;

public interface TabTipsListener {
    void onExitResult(Action result);

    void onTabTipsUpdated(Map<String, String> tabTipList);
}
