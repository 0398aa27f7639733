// Stand-in for Pangle's TTAdManager: makes the stand-in TTAdNative loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /** The stand-in needs no runtime permission. */
    public void requestPermissionIfNecessary(Context context) {
    }

    /** Without a context, the one given to TTAdSdk.init makes the views. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context != null ? context : TTAdSdk.appContext);
    }
}
