/*
 * Chrome client for LWebView that logs page console messages and passes load progress to the web
 * view's progress bar.
 */
package com.lambda.library.jsbridgex;

import android.util.Log;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class LChromeClient extends WebChromeClient {

    public final LWebView webView;

    public LChromeClient(LWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ConsoleMessage.MessageLevel level = consoleMessage.messageLevel();
        String message = consoleMessage.message();
        Log.i("WebViewConsole", level.name() + ": " + message);
        // Returning false keeps the default console handling.
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(webView.config.enableProgress && !webView.loadTimedOut){
            // Scales 0–100 to a fraction, so 45 becomes 0.45; this is skipped when progress is
            // disabled in config or the load has timed out.
            float progress = newProgress / 100f;
            webView.setProgress(progress);
        }
    }
}
