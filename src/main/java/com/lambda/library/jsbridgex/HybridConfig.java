/*
 * Holds the page-level display options for an LWebView, such as navigation bar, fake status bar,
 * title, buttons, progress and transparency, and keeps some of them in step with that view's
 * widgets. applyJson parses a JSON object and, for each key it knows, stores the value and for
 * some keys pushes it straight to navBar, statusBarView or the web view when those exist. toJson
 * writes the fields back under the same keys, and refresh feeds that JSON into applyJson to push
 * the stored values again. Keys it does not know are ignored.
 */
package com.lambda.library.jsbridgex;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;

import com.lambda.library.jsbridgex.utils.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HybridConfig {

    /**
     * All widgets are reached through this view; applyJson returns at once if it is null.
     */
    public final LWebView webView;

    /**
     * 全屏
     */
    public boolean fullScreen;

    /**
     * 隐藏webView的NavigationBar
     */
    public boolean hideNavBar;

    /**
     * NavigationBar的背景颜色
     */
    public String navBarBackgroundColor = "#FFFFFF";

    /**
     * 隐藏假的StatusBar
     */
    public boolean hideFakeStatusBar = true;

    /**
     * StatusBar的占位背景
     */
    public String fakeStatusBarColor = "#000000";

    /**
     * 使用网页的标题
     */
    public boolean useWebTitle = true;

    /**
     * 自定义的标题
     */
    public String title;

    /**
     * Hex color string, turned into a color by Util.parseColor when applyJson applies it.
     */
    public String titleColor = "#333333";

    /**
     * 返回按钮
     */
    public boolean hideBackButton;

    public String backButtonImage;

    public String backButtonTitle;

    /**
     * Stored from JSON and written back by toJson; this class does not act on it.
     */
    public String backButtonTouchedHandler;

    /**
     * 关闭按钮
     */
    public boolean enableCloseButton = true;

    public String closeButtonImage;
    /**
     * 右边按钮
     */
    public float rightButtonWidth = -2f;

    public float rightButtonHeight = -2f;

    public String rightButtonTitle;

    public String rightButtonTitleColor = "#000000";

    /**
     * Holds a pixel size, because applyJson multiplies the JSON value by density.
     */
    public float rightButtonTitleFontSize = 16f;

    public String rightButtonImage;

    public String rightButtonTouchedHandler;

    public boolean rightButtonHasDot;

    /**
     * 进度条
     */
    public boolean enableProgress = true;

    public String progressColor = "#1E90FF";

    public float progressHeight = 3;

    /**
     * 下拉刷新
     */
    public boolean enablePullRefresh;

    public String pullRefreshHandle;

    /**
     * 无限滚动
     */
    public boolean enableInfiniteScrolling;

    public String infiniteScrollingHandle;

    /**
     * 透明
     */
    public boolean transparent = false;
    /**
     * Display density of the web view's resources, read once in the constructor.
     */
    public final float density;

    /**
     * A value of the wrong type throws JSONException, which is caught outside the loop, so that
     * key and every key after it are skipped while earlier keys stay applied; malformed JSON
     * changes nothing.
     */
    public void applyJson(String json){
        if(webView == null){
            return;
        }
        try{
            JSONObject object = new JSONObject(json);
            JSONArray keys = object.names();
            // names() returns null for an empty object, so {} is a no-op.
            if(keys != null && keys.length() > 0){
                int count = keys.length();
                for (int i = 0; i < count; i++){
                    String key = keys.getString(i);
                    switch (key){
                        case "transparent":{
                            setTransparent(object.getBoolean(key));
                            break;
                        }
                        case "hideNavBar":{
                            setNavBarHidden(object.getBoolean(key));
                            break;
                        }
                        case "navBarBackgroundColor":{
                            navBarBackgroundColor = object.getString(key);
                            // The field is stored even when navBar is absent, so toJson and
                            // refresh still carry it; an empty string is stored but not applied.
                            if(!TextUtils.isEmpty(navBarBackgroundColor) && webView.navBar != null){
                                webView.navBar.setBackgroundColor(Util.parseColor(navBarBackgroundColor));
                            }
                            break;
                        }
                        case "useWebTitle":{
                            // Only stored; it is not applied to any widget here.
                            useWebTitle = object.getBoolean(key);
                            break;
                        }
                        case "title":{
                            title = object.getString(key);
                            if(!TextUtils.isEmpty(title) && webView.navBar != null){
                                webView.navBar.setTitle(title);
                            }
                            break;
                        }
                        case "titleColor":{
                            titleColor = object.getString(key);
                            if(!TextUtils.isEmpty(titleColor) && webView.navBar != null){
                                webView.navBar.setTitleColor(Util.parseColor(titleColor));
                            }
                            break;
                        }
                        case "hideBackButton":{
                            hideBackButton = object.getBoolean(key);
                            break;
                        }
                        case "backButtonImage":{
                            backButtonImage = object.getString(key);
                            break;
                        }
                        case "backButtonTitle":{
                            backButtonTitle = object.getString(key);
                            break;
                        }
                        case "backButtonTouchedHandler":{
                            backButtonTouchedHandler = object.getString(key);
                            break;
                        }
                        case "enableCloseButton":{
                            enableCloseButton = object.getBoolean(key);

                            break;
                        }
                        case "closeButtonImage":{
                            closeButtonImage = object.getString(key);
                            break;
                        }
                        case "rightButtonWidth":{

                            break;
                        }
                        case "rightButtonHeight":{

                            break;
                        }
                        case "rightButtonTitle":{
                            rightButtonTitle = object.getString(key);
                            break;
                        }
                        case "rightButtonImage":{
                            rightButtonImage = object.getString(key);
                            break;
                        }
                        case "rightButtonTitleColor":{
                            rightButtonTitleColor = object.getString(key);
                            break;
                        }
                        case "rightButtonTitleFontSize": {
                            // getInt truncates, so 14.8 becomes 14, and density 3 then gives 42.
                            rightButtonTitleFontSize = object.getInt(key) * density;
                            break;
                        }
                        case "rightButtonTouchedHandler":{
                            rightButtonTouchedHandler = object.getString(key);
                            break;
                        }
                        case "rightButtonHasDot":{
                            rightButtonHasDot = object.getBoolean(key);
                            break;
                        }
                        case "enableProgress":{
                            enableProgress = object.getBoolean(key);
                            break;
                        }
                        case "progressColor":{
                            progressColor = object.getString(key);
                            // The progress color is pushed to the web view only when navBar is
                            // non-null.
                            if(!TextUtils.isEmpty(progressColor) && webView.navBar != null){
                                webView.setProgressColor(Util.parseColor(progressColor));
                            }
                            break;
                        }
                        case "progressHeight":{
                            // getInt truncates the JSON number; a zero or negative height is
                            // stored but not applied, so the current bar height stays.
                            progressHeight = object.getInt(key);
                            if(progressHeight > 0 && webView.navBar != null){
                                webView.setProgressHeight(progressHeight);
                            }
                            break;
                        }
                        case "enablePullRefresh":{

                            break;
                        }
                        case "pullRefreshHandle":{

                            break;
                        }
                        case "enableInfiniteScrolling":{

                            break;
                        }
                        case "infiniteScrollingHandle":{

                            break;
                        }
                        case "hideFakeStatusBar":{
                            setFakeStatusBarHidden(object.getBoolean(key));
                            break;
                        }
                        case "fakeStatusBarColor":{
                            // The chained assignment stores the string and parses that same value
                            // for the status bar view.
                            String statusBarColor = fakeStatusBarColor = object.getString(key);
                            if(webView.statusBarView != null){
                                webView.statusBarView.setBackgroundColor(Util.parseColor(statusBarColor));
                            }
                            break;
                        }
                        case "fullScreen":{

                            break;
                        }
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * webView must be non-null here, because reading its resources would otherwise throw
     * NullPointerException.
     */
    public HybridConfig(LWebView webView){
        this.webView = webView;
        this.density =  webView.getResources().getDisplayMetrics().density;
    }

    /**
     * Sends the fields through toJson and back through applyJson, so widgets that exist now
     * receive the stored title, colors and visibility.
     */
    public void refresh() {
        applyJson(toJson().toString());
    }

    /**
     * Only recolors the view; fakeStatusBarColor is not updated, so a later refresh repaints with
     * the stored string.
     */
    public void setFakeStatusBarColor(@ColorInt int color){
        if(webView.statusBarView == null){
            return;
        }
        webView.statusBarView.setBackgroundColor(color);
    }

    /**
     * The boxed parameter is unboxed into the field, so null throws NullPointerException; the flag
     * is stored before the view check, so it is kept even when there is no status bar view.
     */
    public void setFakeStatusBarHidden(Boolean hidden) {
        hideFakeStatusBar = hidden;
        if(webView.statusBarView == null){
            return;
        }
        webView.statusBarView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * GONE takes the bar out of layout rather than only hiding it.
     */
    public void setNavBarHidden(boolean hidden){
        hideNavBar = hidden;
        if(this.webView.navBar != null){
            webView.navBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Writes every field under the key applyJson reads. Android's put with a null value removes
     * the key, so unset strings such as title are left out and applyJson leaves them alone. A
     * JSONException, such as one from a non-finite float, stops the remaining puts, and the
     * partial object is returned.
     */
    public JSONObject toJson(){
        JSONObject json = new JSONObject();
        try {
            // 透明
            json.put("transparent", transparent);

            // 全屏 Android未启用
            json.put("fullScreen", fullScreen);

            // 隐藏webView的NavigationBar
            json.put("hideNavBar", hideNavBar);
            // NavigationBar的背景颜色
            json.put("navBarBackgroundColor", navBarBackgroundColor);

            json.put("hideFakeStatusBar", hideFakeStatusBar);
            json.put("fakeStatusBarColor", fakeStatusBarColor);
            // 使用网页的标题
            json.put("useWebTitle", useWebTitle);
            // 自定义的标题
            json.put("title", title);
            json.put("titleColor", titleColor);

            // 返回按钮
            json.put("hideBackButton", hideBackButton);
            json.put("backButtonImage", backButtonImage);
            json.put("backButtonTitle", backButtonTitle);
            json.put("backButtonTouchedHandler", backButtonTouchedHandler);
            // 关闭按钮
            json.put("enableCloseButton", enableCloseButton);
            json.put("closeButtonImage", closeButtonImage);

            // 右边按钮
            json.put("rightButtonWidth", rightButtonWidth);
            json.put("rightButtonHeight", rightButtonHeight);
            json.put("rightButtonTitle", rightButtonTitle);
            json.put("rightButtonImage", rightButtonImage);
            json.put("rightButtonTitleColor", rightButtonTitleColor);
            json.put("rightButtonTitleFontSize", rightButtonTitleFontSize);
            json.put("rightButtonTouchedHandler", rightButtonTouchedHandler);
            json.put("rightButtonHasDot", rightButtonHasDot);

            // 进度条
            json.put("enableProgress", enableProgress);
            json.put("progressColor", progressColor);
            json.put("progressHeight", progressHeight);

            // 下拉刷新
            json.put("enablePullRefresh", enablePullRefresh);
            json.put("pullRefreshHandle", pullRefreshHandle);
            // 无限滚动（靠底部触发）
            json.put("enableInfiniteScrolling", enableInfiniteScrolling);
            json.put("infiniteScrollingHandle", infiniteScrollingHandle);

        }catch (JSONException ignored){

        }
        return json;
    }

    /**
     * Stores the flag and switches the web view background between transparent and white.
     */
    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
        webView.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }
}
