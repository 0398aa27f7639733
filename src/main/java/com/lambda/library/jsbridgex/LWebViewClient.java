package com.lambda.library.jsbridgex;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.lambda.library.jsbridgex.bridge.BridgeWebViewX5Client;
import com.lambda.library.jsbridgex.bridge.Message;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class LWebViewClient extends BridgeWebViewX5Client {
  /**
   * The LWebView wrapper; super.webView, used below, is the bridge view held by the parent client.
   */
  public final LWebView webView;
  public final Runnable hideProgressTask = new Runnable() {
    @Override
    public void run() {
      webView.setProgress(0);
      webView.loadTimedOut = true;
    }
  };

  public LWebViewClient(LWebView webView) {
    super(webView.getBridgeView());
    this.webView = webView;
  }

  /**
   * Concatenates the listed asset files in order into one buffer. An asset that fails to open or
   * read is skipped, keeping any bytes already read, and an empty array gives an empty stream.
   */
  public ByteArrayOutputStream readAssetsToStream(Context context, String[] assetsFolders) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream(1024 * 512);

    for (String assetsFolder : assetsFolders) {
      InputStream fis = null;
      try {
        fis = context.getAssets().open(assetsFolder);
        byte[] buffer = new byte[1024];
        int read;
        while ((read = fis.read(buffer)) != -1) {
          baos.write(buffer, 0, read);
        }
      } catch (IOException e) {
      } finally {
        if (fis != null) {
          try {
            fis.close();
          } catch (IOException e) {
            // 关闭流时发生异常
          }
        }
      }
    }

    return baos;
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    String url = request.getUrl().toString();
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    // Answers favicon requests with a blank 16x16 WEBP so no network fetch happens; if encoding
    // fails, null lets the request load normally.
    if (url.endsWith("favicon.ico")) {
      try {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_4444);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getByteCount());
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, baos);
        return new WebResourceResponse("image/webp", null, new ByteArrayInputStream(baos.toByteArray()));
      } catch (Exception ignore) {
        return null;
      }
    }

    return super.shouldInterceptRequest(view, request);
  }

  @Override
  public void onPageFinished(WebView view, String s) {
    // Sends messages queued before the page was ready, then clears the queue so each goes out
    // once.
    if (super.webView.getStartupMessage() != null) {
      for (Message m : super.webView.getStartupMessage()) {
        super.webView.dispatchMessage(m);
      }
      super.webView.setStartupMessage(null);
    }
    // The close button shows only when there is web history to leave.
    this.webView.navCloseButton.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
    if (this.webView.config.useWebTitle) {
      String webTitle = view.getTitle();
      if (!TextUtils.isEmpty(webTitle)) {
        this.webView.navBar.setTitle(webTitle);
      }
    }
  }

  @Override
  public void onPageStarted(WebView view, String s, Bitmap bitmap) {
    super.onPageStarted(view, s, bitmap);

    // Cancels the timer of any earlier load before starting a new one, so only the latest page's
    // timer can fire.
    this.webView.removeCallbacks(hideProgressTask);
    this.webView.loadTimedOut = false;
    this.webView.postDelayed(hideProgressTask, 6000);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean handled = false;
    String decodedUrl = url;
    try {
      // If decoding fails, the raw URL is checked instead.
      decodedUrl = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
    } catch (UnsupportedEncodingException | IllegalArgumentException ignore) {
    }
    if (decodedUrl.startsWith("yy://return/")) {
      super.webView.handleResponse(decodedUrl);
      handled = true;
    } else if (decodedUrl.startsWith("yy://")) {
      super.webView.fetchQueue();
      handled = true;
    }
    // Bridge URLs are consumed. Otherwise http and https URLs return false and load in the view,
    // while other schemes such as tel: return true and are not loaded. This check uses the raw
    // URL, not the decoded one.
    return !handled ? !url.startsWith("http") : true;
  }
}
