package com.ralreza.prototype;

/** A screen's view, served by presenter P. */
public interface BaseView<P> {
}
