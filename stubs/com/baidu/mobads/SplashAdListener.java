// Stand-in for Baidu's SplashAdListener: the callbacks of a SplashAd.
package com.baidu.mobads;

public interface SplashAdListener {
    void onADLoaded();

    void onAdPresent();

    void onAdFailed(String reason);

    void onAdDismissed();

    void onAdClick();
}
