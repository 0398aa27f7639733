/*
 * Receives native requests from the page, such as alerts, image picking, previews and navigation;
 * every method has an empty default, so subclasses override only what they support.
 */
package com.lambda.library.jsbridgex;

import com.lambda.library.jsbridgex.bridge.CallBackFunction;

import java.util.List;

/**
 * 客户端原生方法
 */
public abstract class LWebViewHost {

  public LWebViewHost() {
  }

  public void onAlert(String title, String message) {

  }

  public void onChooseImage(int count, int sizeType, CallBackFunction callback) {

  }

  public void onPreviewImages(List<String> imageUrls, int current) {

  }

  public void onStatusBarColor(int color) {
  }

  public void onNavigateBack(int delta) {
  }

  public void onNavigateTo(String url, String config) {
  }

}
