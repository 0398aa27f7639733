package com.ralreza.prototype.ui.widget;

import android.graphics.drawable.Animatable;

/** Told when a refresh header starts its animation. */
public interface RefreshAnimationCallback {
    void startRefresh(Animatable animatable);
}
