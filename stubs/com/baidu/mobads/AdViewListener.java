// Stand-in for Baidu's AdViewListener: the callbacks of a banner AdView.
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdShow(JSONObject info);

    void onAdClick(JSONObject info);

    void onAdFailed(String reason);

    void onAdSwitch();

    void onAdReady(AdView adView);

    void onAdClose(JSONObject info);
}
