package com.lambda.library.jsbridgex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    static class PageView extends LWebView {
        PageView(Context context) {
            super(context);
        }

        @Override
        public void exitPage() {
        }
    }

    private PageView page;
    private android.webkit.WebView sysView;

    @Before
    public void openPage() {
        page = new PageView(RuntimeEnvironment.getApplication());
        page.registerHandlers();
        sysView = (android.webkit.WebView) page.getBridgeView().getView();
        page.loadUrl("https://page.example/index.html");
        shadowOf(sysView).getWebViewClient().onPageFinished(sysView, "https://page.example/index.html");
    }

    private String lastUrl() {
        return shadowOf(sysView).getLastLoadedUrl();
    }

    /** What bridge.js does: signal a queued message, then hand the queue back when the app fetches it. */
    private void pageSends(String queueJson) {
        android.webkit.WebViewClient client = shadowOf(sysView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(sysView, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", lastUrl());
        assertTrue(client.shouldOverrideUrlLoading(sysView, "yy://return/_fetchQueue/" + Uri.encode(queueJson)));
    }

    /** The message of the app's last _handleMessageFromNative('...') call, as the page would parse it. */
    private JSONObject pageReceives() throws Exception {
        String url = lastUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        assertTrue(url, url.startsWith(prefix));
        String literal = url.substring(prefix.length(), url.length() - "');".length());
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            json.append(c == '\\' && "\\\"'".indexOf(literal.charAt(i + 1)) >= 0 ? literal.charAt(++i) : c);
        }
        return new JSONObject(json.toString());
    }

    @Test
    public void pageMessageReachesHandlerAndReplyReachesPage() throws Exception {
        String[] received = new String[1];
        page.registerHandler("echo", (data, callback) -> {
            received[0] = data;
            callback.onResult("{\"got\":\"" + data.length() + "\"}");
        });
        pageSends("[{\"handlerName\":\"echo\",\"data\":\"a/b \\\"c\\\"\",\"callbackId\":\"cb_1\"}]");
        assertEquals("a/b \"c\"", received[0]);
        JSONObject reply = pageReceives();
        assertEquals("cb_1", reply.getString("responseId"));
        assertEquals("7", new JSONObject(reply.getString("responseData")).getString("got"));
    }

    @Test
    public void getCacheAfterSetCacheReturnsTheObject() throws Exception {
        pageSends("[{\"handlerName\":\"setCache\",\"data\":{\"key\":\"k\",\"obj\":{\"n\":1}}}]");
        pageSends("[{\"handlerName\":\"getCache\",\"data\":{\"key\":\"k\"},\"callbackId\":\"cb_2\"}]");
        JSONObject reply = pageReceives();
        assertEquals("cb_2", reply.getString("responseId"));
        assertEquals(1, new JSONObject(reply.getString("responseData")).getJSONObject("obj").getInt("n"));
        // the default type is "memory": nothing is written to the preferences
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("hybrid", Context.MODE_PRIVATE).contains("k"));
    }

    @Test
    public void unknownHandlerGivesNoReply() {
        pageSends("[{\"handlerName\":\"noSuchHandler\",\"data\":\"{}\",\"callbackId\":\"cb_3\"}]");
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", lastUrl());
    }

    @Test
    public void linkWithABarePercentIsLeftToTheWebView() {
        assertFalse(shadowOf(sysView).getWebViewClient().shouldOverrideUrlLoading(sysView, "https://page.example/sale?off=50%"));
    }

    @Test
    public void viewMadeInCodeHasItsPartsAndA3pxBar() {
        assertEquals(3, page.getChildCount());
        int exactly = android.view.View.MeasureSpec.EXACTLY;
        page.measure(android.view.View.MeasureSpec.makeMeasureSpec(400, exactly), android.view.View.MeasureSpec.makeMeasureSpec(800, exactly));
        assertEquals(3f, page.progressRect.height(), 0f);
    }
}
