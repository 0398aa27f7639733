package com.ralreza.prototype.push;

/** Push: the user's alias is bound to this device, or unbound. */
public interface PushManager {
    void bind(String alias);

    void unbind();
}
