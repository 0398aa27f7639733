// Stand-in for the MSA OAID SDK's MdidSdkHelper: no device here has an OAID provider, so it reports no support.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** What InitSdk returns: the device has no OAID provider. */
    public static final int DEVICE_NOT_SUPPORTED = 1;

    private MdidSdkHelper() {
    }

    /** Tells the listener, at once, that no OAID is supported (its supplier gives an empty one). */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, () -> "");
        return DEVICE_NOT_SUPPORTED;
    }
}
