/*
 * Builds a vertical hybrid page of a status-bar spacer, a toolbar with back and close buttons, and
 * an X5 bridge web view, then draws a thin load-progress bar over them. The constructor sets up
 * the web view and a HybridConfig that holds page options. The status-bar, nav-bar, transparency
 * and title setters all go through that config. Script calls from the page reach native code
 * through handlers added by registerHandlers, which hands them the host, HUD view, config and
 * toolbar held here. Subclasses supply exitPage and may override the resource, cache-mode and
 * client factory hooks.
 */
package com.lambda.library.jsbridgex;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lambda.library.jsbridgex.bridge.BridgeHandler;
import com.lambda.library.jsbridgex.bridge.BridgeWebViewX5;
import com.lambda.library.jsbridgex.bridge.BridgeWebViewX5Client;
import com.lambda.library.jsbridgex.bridge.CallBackFunction;
import com.lambda.library.jsbridgex.handler.AddButtonHandler;
import com.lambda.library.jsbridgex.handler.ChooseImageHandler;
import com.lambda.library.jsbridgex.handler.GetCacheHandler;
import com.lambda.library.jsbridgex.handler.GetClipboardData;
import com.lambda.library.jsbridgex.handler.GetViewInfo;
import com.lambda.library.jsbridgex.handler.HideHUDHandler;
import com.lambda.library.jsbridgex.handler.MakePhoneCallHandler;
import com.lambda.library.jsbridgex.handler.NavigateBackHandler;
import com.lambda.library.jsbridgex.handler.NavigateToHandler;
import com.lambda.library.jsbridgex.handler.PreviewImageHandler;
import com.lambda.library.jsbridgex.handler.SaveImageToAlbumHandler;
import com.lambda.library.jsbridgex.handler.SetCacheHandler;
import com.lambda.library.jsbridgex.handler.SetClipboardData;
import com.lambda.library.jsbridgex.handler.SetViewConfig;
import com.lambda.library.jsbridgex.handler.ShowAlertHandler;
import com.lambda.library.jsbridgex.handler.ShowHUDHandler;
import com.lambda.library.jsbridgex.handler.ShowTextHUDHandler;
import com.lambda.library.jsbridgex.utils.BaseWebViewTouchListener;
import com.lambda.library.jsbridgex.utils.Cache;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

public abstract class LWebView extends LinearLayout {
  /**
   * Receives native requests from the page; registerHandlers passes it to the navigation and image
   * handlers.
   */
  public LWebViewHost bridgeHost;
  public View statusBarView;

  public LToolbar navBar;
  public ImageView navBackButton;
  public ImageView navCloseButton;
  public BridgeWebViewX5 bridgeView;
  public ContentLoadingProgressBar hudView;

  public HybridConfig config;
  public ResizeValueCallback resizeCallback;
  public Paint progressPaint;
  /**
   * Fraction of the width covered by the progress bar; only values strictly between 0 and 1 are
   * drawn.
   */
  public float progress;
  /**
   * Bar area in pixels from the top-left corner; right follows progress and bottom is the bar
   * height.
   */
  public RectF progressRect = new RectF();
  /**
   * Set by LWebViewClient 6 seconds after a page starts, and cleared when the next page starts.
   */
  public boolean loadTimedOut;

  /**
   * Calls the attribute constructor, then adds the child views itself, because onFinishInflate
   * only runs for views inflated from XML.
   */
  public LWebView(Context context) {
    this(context, null);
    addContentViews();
  }

  /**
   * Builds the children but does not add them; when inflated from XML they are added in
   * onFinishInflate. The overridable hooks getNavLeftRes, getCloseRes, getCacheMode,
   * getWebViewClient and getWebChromeClient run here, during construction, before any subclass
   * fields are initialised.
   */
  public LWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
    statusBarView = new View(context);
    Resources resources = getResources();
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    int statusBarHeight = 0;
    // If the platform dimen is missing, the id is 0, the lookup throws, and the spacer keeps a
    // height of 0.
    try {
      statusBarHeight = resources.getDimensionPixelSize(resourceId);
    } catch (Exception ignore) {
    }
    statusBarView.setLayoutParams(new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight
    ));

    navBar = new LToolbar(context);
    navBar.setId(R.id.hybrid_tool_bar);
    LayoutInflater inflater = LayoutInflater.from(context);
    navBackButton = (ImageView) inflater.inflate(R.layout.layout_image_button, navBar.leftContainer, false);
    navBackButton.setId(R.id.hybrid_nav_back);
    navBackButton.setImageResource(getNavLeftRes());
    navBackButton.setOnClickListener(navClickListener);
    navBar.leftContainer.addView(navBackButton);

    navCloseButton = (ImageView) inflater.inflate(R.layout.layout_image_button, navBar.leftContainer, false);
    navCloseButton.setId(R.id.hybrid_nav_close);
    navCloseButton.setImageResource(getCloseRes());
    navCloseButton.setOnClickListener(navClickListener);
    // Hidden until the web view has history to go back through; LWebViewClient.onPageFinished
    // toggles it.
    navCloseButton.setVisibility(View.GONE);
    navBar.leftContainer.addView(navCloseButton);

    bridgeView = new BridgeWebViewX5(context);
    bridgeView.setId(R.id.hybrid_bridge);
    bridgeView.setOnTouchListener(new BaseWebViewTouchListener());
    WebSettings setting = bridgeView.getSettings();
    setting.setDomStorageEnabled(true);
    setting.setAllowFileAccess(false);
    setting.setAllowFileAccessFromFileURLs(false);
    setting.setAllowUniversalAccessFromFileURLs(false);
    setting.setDatabaseEnabled(true);
    setting.setLoadsImagesAutomatically(true);
    setting.setUseWideViewPort(true);
    setting.setLoadWithOverviewMode(true);
    setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
    setting.setAppCacheEnabled(true);
    // Uses the overridable getCacheMode, 1 by default; setDebugMode can switch it later.
    setting.setCacheMode(getCacheMode());
    setting.setAppCachePath(context.getCacheDir().getAbsolutePath() + "/webkit");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // mixed content mode 2: compatibility (no scripts or frames over http)
      setting.setMixedContentMode(2);
    }

    bridgeView.setWebViewClient(getWebViewClient());
    bridgeView.setWebChromeClient(getWebChromeClient());

    progressPaint = new Paint();
    progressPaint.setColor(0xFF1E90FF);
    progressPaint.setStyle(Paint.Style.FILL);

    // Created only after every child view exists, because it is handed this whole view.
    config = new HybridConfig(this);
    config.refresh();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    addContentViews();
  }

  private void addContentViews() {
    addView(statusBarView);
    addView(navBar);
    addView(bridgeView, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    ));
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // height() is bottom minus top, and top stays 0, so the bar is kept at least 3 pixels tall.
    // With the default empty rect, bottom becomes 3, while a setProgressHeight of 6 stays 6.
    progressRect.bottom = Math.max(3, progressRect.height());
  }

  /**
   * 退出页面
   */
  public abstract void exitPage();

  public BridgeWebViewX5 getBridgeView() {
    return bridgeView;
  }

  public int getCacheMode() {
    // cache mode 1: use cache, fall back to network
    return 1;
  }

  public int getCloseRes() {
    return R.drawable.ic_nav_close;
  }

  public LToolbar getNavBar() {
    return navBar;
  }

  public int getNavLeftRes() {
    return R.drawable.ic_nav_back;
  }

  public LChromeClient getWebChromeClient() {
    return new LChromeClient(this);
  }

  public BridgeWebViewX5Client getWebViewClient() {
    return new LWebViewClient(this);
  }

  public void loadUrl(String url) {
    // A null or empty URL is ignored.
    if (!TextUtils.isEmpty(url)) {
      bridgeView.loadUrl(url);
    }
  }

  /**
   * Back button: if config names a backButtonTouchedHandler, that page handler runs; otherwise the
   * view steps back in web history when it can. Only when neither applies does it fall through to
   * exitPage. The close button always exits, and clicks from any other view are ignored.
   */
  public final OnClickListener navClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.hybrid_nav_back) {
        if (!TextUtils.isEmpty(config.backButtonTouchedHandler)) {
          bridgeView.callHandler(config.backButtonTouchedHandler, null, null);
          return;
        } else if (bridgeView.canGoBack()) {
          bridgeView.goBack();
          return;
        }
      } else if (v.getId() != R.id.hybrid_nav_close) {
        return;
      }

      exitPage();
    }
  };

  public void registerHandler(String channel, BridgeHandler handler) {
    if (bridgeView != null) {
      bridgeView.registerHandler(channel, handler);
    }
  }

  public void callHandler(String channel, String data, CallBackFunction callback) {
    // Logs every call at error level.
    Log.e("LWebView", "Call handle(" + channel + ")");
    if (bridgeView != null) {
      bridgeView.callHandler(channel, data, callback);
    }
  }

  /**
   * Resizes the web view to the height of the page body.
   */
  public void fitContentHeight() {
    // The callback is made once and kept, so its lastValue survives between calls and an unchanged
    // height does no relayout.
    if (resizeCallback == null) {
      resizeCallback = new ResizeValueCallback();
    }
    bridgeView.evaluateJavascript("document.body.getBoundingClientRect().height", resizeCallback);
  }

  public void setBridgeClient(LWebViewHost host) {
    this.bridgeHost = host;
  }

  public void setChromeClient(WebChromeClient client) {
    bridgeView.setWebChromeClient(client);
  }

  public void setDebugMode(boolean isDebug) {
    if (bridgeView != null) {
      // cache mode 2: no cache while debugging
      bridgeView.getSettings().setCacheMode(isDebug ? 2 : 1);
    }
  }

  public void setHUDView(ContentLoadingProgressBar HUDView) {
    this.hudView = HUDView;
  }

  public void setStatusBarHidden(boolean hidden) {
    config.setFakeStatusBarHidden(Boolean.valueOf(hidden));
  }

  public void setOnScrollChangedListener(BridgeWebViewX5.OnScrollChangedListener listener) {
    bridgeView.setOnScrollChangedListener(listener);
  }

  /**
   * Handlers receive the bridgeHost and hudView values held at this moment, so setBridgeClient and
   * setHUDView reach them only if called before this. setCache and getCache share one Cache
   * instance.
   */
  public void registerHandlers() {
    Cache cache = new Cache(getContext());
    bridgeView.registerHandler("setCache", new SetCacheHandler(cache));
    bridgeView.registerHandler("getCache", new GetCacheHandler(cache));
    bridgeView.registerHandler("navigateBack", new NavigateBackHandler(bridgeHost));
    bridgeView.registerHandler("navigateTo", new NavigateToHandler(bridgeHost));
    bridgeView.registerHandler("getViewInfo", new GetViewInfo(bridgeView, config));
    bridgeView.registerHandler("setViewConfig", new SetViewConfig(config));
    bridgeView.registerHandler("showHUD", new ShowHUDHandler(hudView));
    bridgeView.registerHandler("hideHUD", new HideHUDHandler(hudView));
    bridgeView.registerHandler("showTextHUD", new ShowTextHUDHandler(getContext()));
    bridgeView.registerHandler("chooseImage", new ChooseImageHandler(bridgeHost));
    bridgeView.registerHandler("previewImage", new PreviewImageHandler(bridgeHost));
    bridgeView.registerHandler("makePhoneCall", new MakePhoneCallHandler(getContext()));
    bridgeView.registerHandler("setClipboardData", new SetClipboardData(getContext()));
    bridgeView.registerHandler("getClipboardData", new GetClipboardData(getContext()));
    bridgeView.registerHandler("showAlert", new ShowAlertHandler(getContext()));
    bridgeView.registerHandler("saveImageToAlbum", new SaveImageToAlbumHandler(getContext()));
    bridgeView.registerHandler("addButtonHandler", new AddButtonHandler(this, navBar));
  }

  public void setNavTitle(String navTitle) {
    // Takes a JSON options string rather than plain title text, for example {"hideNavBar":true}
    // from LayerActivity; empty input is ignored.
    if (!TextUtils.isEmpty(navTitle)) {
      config.applyJson(navTitle);
    }
  }

  public void setProgress(float progress) {
    this.progress = progress;
    // Converts the fraction to a right edge in pixels: 0.5 on a 1080-pixel-wide view gives 540. It
    // uses the last measured width, so a call before the first measure gives 0.
    progressRect.right = progress * getMeasuredWidth();
    ViewCompat.postInvalidateOnAnimation(this);
  }

  public void setProgressColor(int progressBarColor) {
    progressPaint.setColor(progressBarColor);
  }

  public void setProgressHeight(float progressBarHeight) {
    // Sets bottom directly because top is 0; values below 3 are raised back to 3 at the next
    // measure.
    progressRect.bottom = progressBarHeight;
  }

  public void setStatusBarColor(int color) {
    config.setFakeStatusBarColor(color);
  }

  public void setNavBarHidden(boolean hidden) {
    config.setNavBarHidden(hidden);
  }

  /**
   * 设置透明样式
   */
  public void setTransparent(boolean isTransparent) {
    config.setTransparent(isTransparent);
  }

  public void setWebViewClient(BridgeWebViewX5Client client) {
    bridgeView.setWebViewClient(client);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Drawn after the children so it sits on top. A progress of 0, 1 or anything outside that
    // range draws nothing, so setting 1 hides the bar once loading is done.
    if (progress < 1F && progress > 0) {
      canvas.drawRect(progressRect, progressPaint);
    }
  }

  //region Class: ResizeValueCallback
  private class ResizeValueCallback implements ValueCallback<String> {
    /**
     * Height string from the last resize that succeeded.
     */
    public String lastValue;

    public ResizeValueCallback() {
    }

    @Override
    public void onReceiveValue(String value) {
      // Skips relayout when the page reports the same height as last time.
      if (TextUtils.equals(lastValue, value)) {
        return;
      }
      try {
        float ratio = Float.parseFloat(value);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = bridgeView.getLayoutParams();
        // The script reports CSS pixels, and multiplying by density gives device pixels. For
        // example, "600" at density 3.0 gives 1800, with any fraction dropped by the int cast.
        int finalRatio = (int) (ratio * metrics.density);
        params.height = finalRatio;
        bridgeView.setLayoutParams(params);
        // Recorded only after a successful resize, so a value that fails to parse is tried again
        // on the next call.
        lastValue = value;
      } catch (Exception ignore) {
      }
    }
  }
  //endregion
}
