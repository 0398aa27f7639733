package com.lambda.library.jsbridgex.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebViewX5 extends WebView implements WebViewBridge {
    /**
     * Read in the constructor, so it must be set before the view is created. The WebView debugging
     * switch it feeds applies to the whole process.
     */
    public static boolean debugEnabled = false;


    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Notified only from onScrollChanged, not from super_onScrollChanged.
     */
    public OnScrollChangedListener scrollListener;

    public SwipeRefreshLayout swipeRefreshLayout;
    public boolean refreshEnabled;

    /**
     * Keys are JAVA_CB_ ids from callHandler and tag keys from loadUrlWithCallback, such as
     * "_fetchQueue". Each entry is removed once its result arrives.
     */
    public Map<String, CallBackFunction> callbacks = new HashMap<>();
    /**
     * Maps handler names to handlers for requests sent by the page. Registering a name again
     * replaces the earlier handler.
     */
    public Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Used for page requests that carry no handler name. It is null after detach, so such requests
     * are then skipped.
     */
    public BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * Stays non-null until the first page finishes loading. While it is non-null, outgoing
     * messages are buffered here instead of being sent.
     */
    public List<Message> startupMessages = new ArrayList<>();
    /**
     * Incremented for each callHandler call that has a callback, so the ids in callbacks do not
     * repeat within one view.
     */
    public long callbackId = 0;

    public BridgeWebViewX5(Context context) {
        super(context, null, 0, false);
        getView().setVerticalScrollBarEnabled(false);
        getView().setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        int currentVersion = Build.VERSION.SDK_INT;
        WebView.setWebContentsDebuggingEnabled(debugEnabled);
        setWebViewClient(new BridgeWebViewX5Client(this));
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops every pending callback and handler. Late replies from the page then find nothing
        // to call.
        callbacks.clear();
        handlers.clear();
        defaultHandler = null;
        // The client is removed before loading about:blank, so the blank page's load is neither
        // intercepted nor flushed by the bridge client.
        setWebViewClient(null);
        loadUrl("about:blank");
        super.onDetachedFromWindow();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        scrollListener = onScrollChangedListener;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }


    public final void updateSwipeRefresh(int T) {
        if (null == swipeRefreshLayout) return;
        // Refresh is enabled only at the very top. For example, t = 0 enables it and t = 120
        // disables it.
        swipeRefreshLayout.setEnabled(T == 0);//刷新控件
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnabled = enable;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout layout) {
        swipeRefreshLayout = layout;
    }

    @Override
    public void super_onScrollChanged(int l, int t, int oldl, int oldt) {
        // Scroll hook of the X5 core. It applies the same top-of-page refresh rule but does not
        // notify scrollListener.
        super.super_onScrollChanged(l, t, oldl, oldt);
        if (refreshEnabled) updateSwipeRefresh(t);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (refreshEnabled) updateSwipeRefresh(t);
        if (null != scrollListener) scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 给生命周期的 onPageFinished 调用
     * 获取所有发送给JS的消息
     */
    public List<Message> getStartupMessage() {
        return startupMessages;
    }

    /**
     * 给生命周期的 onPageFinished 调用
     * 设置所有发送给JS的消息
     */
    public void setStartupMessage(List<Message> startupMessage) {
        startupMessages = startupMessage;
    }

    /**
     * 将消息加入启动队列，队列已清空时直接分发给JS
     */
    public static void sendMessageTo(BridgeWebViewX5 webView, Message msg) {
        // Static form of queueMessage, called from the reply functions built in fetchQueue.
        List<Message> list = webView.startupMessages;
        if (list != null) {
            list.add(msg);
        } else {
            webView.dispatchMessage(msg);
        }
    }

    /**
     * 主动发送消息给JS
     */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        Message msg = new Message();
        if (!TextUtils.isEmpty(data)) msg.setData(data);
        if (responseCallback != null) {
            // The first call produces an id such as "JAVA_CB_1_<thread CPU ms>". The page echoes
            // it back as responseId, and fetchQueue uses it to find this callback.
            String callbackStr = String.format("JAVA_CB_%s", ((++callbackId) + "_" + SystemClock.currentThreadTimeMillis()));
            callbacks.put(callbackStr, responseCallback);
            msg.setCallbackId(callbackStr);
        }
        if (!TextUtils.isEmpty(handlerName)) msg.setHandlerName(handlerName);
        queueMessage(msg);
    }

    /**
     * 处理返回数据
     */
    public void handleResponse(String url) {
        String functionName = url.replace("yy://return/", "");
        String[] split = functionName.split("/");
        String callbackId = split.length >= 1 ? split[0] : null;
        CallBackFunction function = callbacks.get(callbackId);
        String funcIdOrData = null;
        if (url.startsWith("yy://return/_fetchQueue/")) {
            funcIdOrData = url.replace("yy://return/_fetchQueue/", "");
        } else {
            functionName = url.replace("yy://return/", "");
            split = functionName.split("/");
            if (split.length >= 2) {
                StringBuilder builder = new StringBuilder();
                for (int i = 1; i < split.length; i++) {
                    builder.append(split[i]);
                }
                funcIdOrData = builder.toString();
            }
        }

        // A key with no stored callback is ignored.
        if (function != null) {
            function.onResult(funcIdOrData);
            callbacks.remove(callbackId);
        }
    }

    /**
     * 主动加载JS
     */
    public void loadUrlWithCallback(String jsUrl, CallBackFunction returnCallback) {
        loadUrl(jsUrl);
        // Derives the callback key from the script.
        // "javascript:WebViewJavascriptBridge._fetchQueue();" loses its prefix and then "();",
        // leaving "_fetchQueue", which matches the key handleResponse extracts.
        String tagKey = jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", "");
        callbacks.put(tagKey, returnCallback);
    }

    /**
     * 分发消息给JS
     */
    @SuppressLint("NewApi")
    public void dispatchMessage(Message msg) {
        String jsUrl = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", msg.toJson().replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2").replaceAll("(?<=[^\\\\])(\")", "\\\\\""));
        // The script is loaded only on the main thread. Called from any other thread, the message
        // is not sent.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.loadUrl(jsUrl);
        }
    }

    /**
     * 注册一个默认的回调方法
     */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * 注册一个回调方法
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * 向队列中添加消息
     */
    public final void queueMessage(Message msg) {
        // Buffers until the first onPageFinished sets the list to null, then dispatches
        // immediately.
        if (startupMessages != null) {
            startupMessages.add(msg);
        } else {
            dispatchMessage(msg);
        }
    }

    /**
     * 拉取JS消息并发送回调
     */
    public void fetchQueue() {
        // Called from any thread other than the main thread, nothing is fetched.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrlWithCallback("javascript:WebViewJavascriptBridge._fetchQueue();", new CallBackFunction() {
                @Override
                public void onResult(String messageQueueString) {
                    List<Message> list;
                    try {
                        // If the queue text fails to parse, the whole batch is dropped after the
                        // stack trace is printed.
                        list = Message.toArrayList(messageQueueString);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    if (list.size() == 0) return;

                    for (int i = 0; i < list.size(); i++) {
                        Message m = list.get(i);
                        final String responseId = m.getResponseId();
                        // A message with a responseId is the page's reply to an earlier
                        // callHandler. Its data goes to the stored callback, and that entry is
                        // removed.
                        if (!TextUtils.isEmpty(responseId)) {
                            CallBackFunction function = callbacks.get(responseId);
                            function.onResult(m.getResponseData());
                            callbacks.remove(responseId);

                        } else {
                            // Otherwise the message is a request from the page. If it carries a
                            // callbackId, the reply is sent back as a message whose responseId is
                            // that id. Without one, the reply is discarded.
                            final String callbackId = m.getCallbackId();
                            CallBackFunction responseFunction = !TextUtils.isEmpty(callbackId) ? new CallBackFunction() {
                                @Override
                                public void onResult(String data) {
                                    Message responseMsg = new Message();
                                    responseMsg.setResponseId(callbackId);
                                    responseMsg.setResponseData(data);
                                    sendMessageTo(BridgeWebViewX5.this, responseMsg);
                                }
                            } : new CallBackFunction() {
                                @Override
                                public void onResult(String data) {
                                }
                            };

                            // A named request uses the handler registered under that name, and a
                            // request without a name uses defaultHandler. An unknown name finds no
                            // handler, so the request gets no reply.
                            BridgeHandler handler = !TextUtils.isEmpty(m.getHandlerName()) ? handlers.get(m.getHandlerName()) : defaultHandler;
                            if (null != handler) handler.handle(m.getData(), responseFunction);
                        }
                    }
                }
            });
        }
    }
}
