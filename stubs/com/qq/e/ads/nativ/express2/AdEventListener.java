// Stand-in for GDT's express2 AdEventListener: the callbacks of one NativeExpressADData2.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
