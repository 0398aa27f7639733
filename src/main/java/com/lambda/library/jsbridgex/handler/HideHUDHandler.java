package com.lambda.library.jsbridgex.handler;

import androidx.core.widget.ContentLoadingProgressBar;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;

/**
 * Hides the loading indicator. The request data is ignored and no reply is ever sent.
 */
public class HideHUDHandler extends BaseBridgeHandler {
    public final ContentLoadingProgressBar progressBar;

    public HideHUDHandler(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void handleRequest(String data, CallBackFunction callback) {
        if (null == progressBar) return;
        // ContentLoadingProgressBar may delay hiding until the indicator has been shown for its
        // minimum time.
        progressBar.hide();
    }
}
