package lib.http.request;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity the app's requests are built for (the main screen attaches itself), without
 * keeping it alive.
 */
public final class HttpRequestBuilder {
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    private HttpRequestBuilder() {
    }

    public static void attach(Activity host) {
        activity = new WeakReference<>(host);
    }

}
