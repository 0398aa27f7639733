package com.ralreza.prototype.base;

import com.ralreza.prototype.data.proto.ArticleProtos.Type;

/** Screens reached without a route from the server: each is a route type. */
public enum TunnelUri {
    BIND_PHONE(Type.bindPhone);

    final Type type;

    TunnelUri(Type type) {
        this.type = type;
    }
}
