/*
 * Shows the progress bar handed to the constructor whenever asked, ignoring the request data and
 * never replying.
 */
package com.lambda.library.jsbridgex.handler;

import androidx.core.widget.ContentLoadingProgressBar;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;

/**
 * 显示hud
 */
public class ShowHUDHandler extends BaseBridgeHandler {

    public final ContentLoadingProgressBar progressBar;

    public ShowHUDHandler(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void handleRequest(String data, CallBackFunction function) {
        if (progressBar == null) {
            return;
        }
        // ContentLoadingProgressBar may wait before becoming visible, so a quick hide can keep it
        // from appearing at all.
        progressBar.show();
    }
}
