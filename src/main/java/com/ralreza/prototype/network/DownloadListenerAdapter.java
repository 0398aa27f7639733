package com.ralreza.prototype.network;

import d.n.a.t;

public abstract class DownloadListenerAdapter extends t {

    @Override
    protected void a(d.n.a.a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void b(d.n.a.a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void c(d.n.a.a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void b(d.n.a.a_2 task) {

    }

    @Override
    protected void d(d.n.a.a_2 task) {

    }

    @Override
    protected void a(d.n.a.a_2 task, Throwable throwable) {

    }
}
