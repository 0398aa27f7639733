/*
 * Gives the pending, progress, paused, completed, warn and error download callbacks empty bodies,
 * so a subclass overrides only the events it needs.
 */
package com.ralreza.prototype.network;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class DownloadListenerAdapter extends FileDownloadListener {

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void completed(BaseDownloadTask task) {

    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    @Override
    protected void error(BaseDownloadTask task, Throwable throwable) {

    }
}
