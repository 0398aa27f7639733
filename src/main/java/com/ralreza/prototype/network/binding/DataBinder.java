package com.ralreza.prototype.network.binding;

/** Named by AppModule2 only; no screen that builds calls it yet. */
public interface DataBinder {
}
