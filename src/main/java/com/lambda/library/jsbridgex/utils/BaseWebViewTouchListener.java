package com.lambda.library.jsbridgex.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the bridge web view: leaves every touch to the web view.
 */
public class BaseWebViewTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
