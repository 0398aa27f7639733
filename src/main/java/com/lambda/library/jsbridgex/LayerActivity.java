/*
 * Shows an LWebView as a transparent overlay page with its nav bar hidden and an optional close
 * control. The back key does nothing, and finishing plays no transition animation.
 */
package com.lambda.library.jsbridgex;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LayerActivity extends AppCompatActivity {
  public LWebView webView;

  @Override
  public void finish() {
    super.finish();
    // 禁用默认的切换动画，实现无动画切换
    overridePendingTransition(0, 0);
  }

  /**
   * Decides whether the close view finishes the activity or is hidden.
   */
  public abstract boolean hasCloseButton();

  @Override
  public void onBackPressed() {
    // 返回键无效
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_bridge);
    webView = findViewById(R.id.bridge);
    View close = findViewById(R.id.close);
    if (hasCloseButton()) {
      close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
    } else {
      close.setVisibility(View.GONE);
    }

    JSONObject options = new JSONObject();
    try {
      options.put("hideNavBar", true);
    } catch (JSONException e) {
    }
    webView.setNavTitle(options.toString());
    webView.setWebViewClient(new LWebViewClient(webView));
    webView.setChromeClient(new LChromeClient(webView));
    webView.setTransparent(true);
    // Runs after the clients and style are set but before the URL loads, so subclasses can
    // register handlers or change settings first.
    onWebViewReady(webView);
    // A missing or empty "intent_url" extra means nothing loads.
    String url = getIntent().getStringExtra("intent_url");
    if (!TextUtils.isEmpty(url)) {
      webView.loadUrl(url);
    }
  }

  public abstract void onWebViewReady(LWebView webView);

}
