package com.ralreza.prototype;

import com.ralreza.library.base.BaseContext;

/** A screen's presenter: attached to its view, detached when the view goes; replies reach it as messages. */
public interface BasePresenter<V> extends BaseContext.Callback {
    void attach(V view);

    void detach();
}
