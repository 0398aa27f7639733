package com.lambda.library.jsbridgex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ralreza.adv.hhz.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Examples: the web layer and the bridge dialog, each opened on a page of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LayerAndDialogTest {
    public static class PageLayer extends LayerActivity {
        @Override
        public boolean hasCloseButton() {
            return true;
        }

        @Override
        public void onWebViewReady(LWebView webView) {
        }
    }

    private static String loadedUrl(LWebView page) {
        return shadowOf((android.webkit.WebView) page.getBridgeView().getView()).getLastLoadedUrl();
    }

    @Test
    public void layerActivityOpensTheIntentUrlAndClosesOnItsButton() {
        String url = TestServer.INSTANCE.getServer().page("invite");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageLayer.class).putExtra("intent_url", url);
        PageLayer layer = Robolectric.buildActivity(PageLayer.class, intent).setup().get();
        assertEquals(url, loadedUrl(layer.webView));
        layer.findViewById(R.id.close).performClick();
        assertTrue(layer.isFinishing());
    }

    @Test
    public void bridgeDialogOpensThePageItsSettingNames() {
        String url = TestServer.INSTANCE.getServer().page("cash");
        System.setProperty("jsbridgex.dialog.url", url);
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        BridgeDialog dialog = new BridgeDialog();
        dialog.show(activity.getSupportFragmentManager(), "bridge");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, loadedUrl(dialog.webView));
    }
}
